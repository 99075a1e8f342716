/*
 * Drives the floating button through the singleton as an app would: attach, add, tap, drag,
 * detach, reattach and remove. The test itself is the listener and records which view was clicked
 * and which was removed.
 */
package com.dorletor.keng5;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rentebex.floatview.EnFloatingView;
import rentebex.floatview.FloatingMagnetView;
import rentebex.floatview.FloatingView;
import rentebex.floatview.MagnetViewListener;

@RunWith(RobolectricTestRunner.class)
public class FloatingViewTest implements MagnetViewListener {
	private FloatingMagnetView clicked;
	private FloatingMagnetView removed;

	@Test
	public void magnetButtonTapsSticksToTheNearerEdgeAndGoes() throws Exception {
		Activity activity = StartApp.launch();
		View content = activity.findViewById(android.R.id.content);
		EnFloatingView button = FloatingView.get().listener(this).attach(activity).add().getView();
		assertSame(content, button.getParent());
		// Runs the pending layout so the content and the button have real widths before drags are
		// measured.
		shadowOf(getMainLooper()).idle();

		touch(button, MotionEvent.ACTION_DOWN, 10);
		touch(button, MotionEvent.ACTION_UP, 10);
		assertSame(button, clicked);

		// The finger moves by three quarters of the width, so the button's centre lands in the
		// right half and snaps to width minus button width; with content 480 wide, x goes from 10
		// to 370.
		int rightHalf = 10 + content.getWidth() * 3 / 4;
		touch(button, MotionEvent.ACTION_DOWN, 10);
		touch(button, MotionEvent.ACTION_MOVE, rightHalf);
		touch(button, MotionEvent.ACTION_UP, rightHalf);
		assertEquals(content.getWidth() - button.getWidth(), button.getX(), 0.5f);

		FloatingView.get().detach(activity);
		assertNull(button.getParent());
		FloatingView.get().attach(activity).remove();
		assertSame(button, removed);
		assertNull(button.getParent());
	}

	private static void touch(View view, int action, float x) {
		// y stays 10 so only x changes; both time fields are zero.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10, 0));
	}

	@Override
	public void onRemove(FloatingMagnetView magnetView) {
		removed = magnetView;
	}

	@Override
	public void onClick(FloatingMagnetView magnetView) {
		clicked = magnetView;
	}
}
