/*
 * Runs the redeem flow end to end against the stub SDK server: the game screen opens, and Redeem
 * types a code into a fresh dialog and confirms. The test expects the first use to succeed with
 * code 0 and close the dialog. It expects the same code again to fail with code 1 and keep the
 * dialog open.
 */
package com.dorletor.keng5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import rentebex.activitys.AlertDialog;
import rentebex.baseframe.kengsdk.R;
import rentebex.handler.ExchangeCodeHandler;
import rentebex.listeners.ExchangeListener;

@RunWith(RobolectricTestRunner.class)
public class ExchangeCodeTest {

	@Test
	public void codeRedeemsOnceThenIsRefused() throws Exception {
		sdkserver.SdkServer.start(new File("stubs/sdk-data.json"));
		StartApp.launch();
		Activity game = Robolectric.buildActivity(MainActivity.class).setup().get();

		Redeem first = Redeem.type(game, "KENG7780");
		assertEquals(0, first.success.getInt("code"));
		assertFalse("dialog closes", first.dialog.isShowing());

		Redeem again = Redeem.type(game, "KENG7780");
		assertEquals(1, again.errorCode);
		assertEquals("Unknown or used code", again.errorMessage);
		assertTrue("dialog stays", again.dialog.isShowing());
	}

	/** The game's redeem dialog, with code typed and confirmed, once the listener has heard. */
	static class Redeem implements ExchangeListener {
		AlertDialog dialog;
		/**
		 * Stays null until onSuccess, as errorMessage does until onError; idleUntil watches both.
		 */
		JSONObject success;
		int errorCode;
		String errorMessage;

		static Redeem type(Activity game, String code) throws InterruptedException {
			Redeem redeem = new Redeem();
			new ExchangeCodeHandler(game, redeem);
			// ExchangeCodeHandler shows the dialog itself, so the newest dialog Robolectric saw is
			// this one.
			redeem.dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			((EditText) redeem.dialog.findViewById(R.id.rentebex_exchange_code)).setText(code);
			redeem.dialog.findViewById(R.id.rentebex_exchange_confirm).performClick();
			// The reply comes on a background thread and is posted to the main looper, so waiting
			// means pumping it until either field is set.
			StartApp.idleUntil(() -> redeem.success != null || redeem.errorMessage != null);
			return redeem;
		}

		@Override
		public void onSuccess(JSONObject data) {
			success = data;
		}

		@Override
		public void onError(int code, String message) {
			errorCode = code;
			errorMessage = message;
		}
	}
}
