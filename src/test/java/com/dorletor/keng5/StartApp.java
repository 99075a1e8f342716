/*
 * Offers two helpers to the other tests. launch builds the manifest's launcher activity and drains
 * the main looper. idleUntil alternates short sleeps with looper drains so replies from background
 * threads get delivered.
 */
package com.dorletor.keng5;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric (mvn test -Dtest=StartApp), not a test: it starts the launcher
 * that the manifest names, as a device does, and prints the views on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Activity screen = launch();
		System.out.println("Started " + screen.getClass().getName() + ":");
		print(screen.getWindow().getDecorView(), "  ");
	}

	public static Activity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The class is found by name from the launch intent and built with that intent.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<?> launcher = Class.forName(intent.getComponent().getClassName());
		Activity screen = Robolectric.buildActivity(launcher.asSubclass(Activity.class), intent).setup().get();
		// Draining the looper runs work the screens posted while starting.
		shadowOf(getMainLooper()).idle();
		return screen;
	}

	/** Runs the main thread until done holds, for ten seconds at most. */
	public static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// 500 rounds of 20 ms give the ten seconds; it returns quietly if done never holds, so
		// callers assert afterwards.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(getMainLooper()).idle();
		}
	}

	private static void print(View view, String indent) {
		// Hidden views are skipped with their whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Masking with 0xffffff drops alpha, so an opaque colour 0xff3366cc prints as colour
		// #3366cc.
		System.out.println(indent + view.getClass().getSimpleName()
				+ (view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "")
				+ (view.getBackground() instanceof ColorDrawable ? String.format(" colour #%06x",
						((ColorDrawable) view.getBackground()).getColor() & 0xffffff) : "")
				+ (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "")
				+ (view.isEnabled() ? "" : " (disabled)"));
		// The instanceof check in the loop condition lets leaf views end the recursion.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i), indent + "  ");
		}
	}
}
