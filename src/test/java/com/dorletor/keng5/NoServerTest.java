/*
 * With nothing listening at the server address, the wall is expected to show its first tip and
 * hide the lists. A redeem is expected to report error code 404 while its dialog stays open.
 */
package com.dorletor.keng5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rentebex.activitys.MoreGameActivity;
import rentebex.baseframe.kengsdk.R;

/** No SDK server runs in this test's JVM. */
@RunWith(RobolectricTestRunner.class)
public class NoServerTest {

	@Test
	public void wallShowsTipsAndRedeemReportsNoNetwork() throws Exception {
		Activity guide = StartApp.launch();
		MoreGameActivity wall = Robolectric.buildActivity(MoreGameActivity.class).setup().get();
		assertEquals(View.VISIBLE, wall.findViewById(R.id.moregame_tips1).getVisibility());
		assertEquals(View.GONE, wall.findViewById(R.id.moregame_listviewalllist).getVisibility());

		// Reuses the redeem helper on the guide screen; it returns once the listener has heard the
		// error.
		ExchangeCodeTest.Redeem redeem = ExchangeCodeTest.Redeem.type(guide, "KENG7780");
		assertEquals(404, redeem.errorCode);
		assertTrue(redeem.dialog.isShowing());
	}
}
