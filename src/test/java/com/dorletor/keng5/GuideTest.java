/*
 * Checks the launcher's guide screen: its three pages, and the dots that mark the shown page. It
 * checks the start button that appears on the last page and, when clicked, saves that the guide
 * was shown and opens the game screen. It also checks that a class name that does not exist opens
 * nothing.
 */
package com.dorletor.keng5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rentebex.activitys.IntroductoryPagesActivity;
import rentebex.baseframe.kengsdk.R;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

	@Test
	public void guideShowsThreePagesThenStartsTheGame() throws Exception {
		Activity guide = StartApp.launch();
		ViewPager pager = guide.findViewById(R.id.viewpager);
		ViewGroup dots = guide.findViewById(R.id.ll);
		View start = guide.findViewById(R.id.iv_start);

		// At page 1 the pager's default offscreen limit of one keeps pages 0 to 2 all as children,
		// so every page's colour can be read.
		pager.setCurrentItem(1, false);
		Set<Integer> colours = new HashSet<>();
		for (int i = 0; i < pager.getChildCount(); i++) {
			colours.add(((ColorDrawable) pager.getChildAt(i).getBackground()).getColor());
		}
		assertEquals("three different pages", 3, colours.size());
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals("the shown page's dot is disabled", "tft", enabled(dots));
		assertEquals(View.GONE, start.getVisibility());

		pager.setCurrentItem(2, false);
		assertEquals("ttf", enabled(dots));
		assertEquals(View.VISIBLE, start.getVisibility());

		start.performClick();
		// Mode 0 is MODE_PRIVATE, the same file SharedObject writes to.
		assertEquals("showed", guide.getSharedPreferences("SharedObject", 0)
				.getString("k_show_introductorypages", null));
		assertTrue(guide.isFinishing());
		Intent game = shadowOf(guide).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), game.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, game.getFlags());
	}

	@Test
	public void missingGameClassStartsNothing() throws Exception {
		Activity guide = StartApp.launch();
		IntroductoryPagesActivity.runActivity("com.dorletor.keng5.Missing");
		assertNull(shadowOf(guide).getNextStartedActivity());
	}

	/**
	 * One letter per dot, t for enabled and f for disabled, e.g. "tft" when the middle page shows.
	 */
	private static String enabled(ViewGroup dots) {
		String states = "";
		for (int i = 0; i < dots.getChildCount(); i++) {
			states += dots.getChildAt(i).isEnabled() ? "t" : "f";
		}
		return states;
	}
}
