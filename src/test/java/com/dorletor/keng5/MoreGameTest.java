/*
 * Tests the more-games wall against the stub SDK server, which is started once for the class. It
 * checks that the recommendation fields reach RecommendData and that the banner switches every
 * three seconds and wraps. It checks that list rows say download or open by install state and open
 * the market page, that tabs swap the lists and that the close button finishes. In landscape the
 * banner gives way to the lists.
 */
package com.dorletor.keng5;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rentebex.activitys.MoreGameActivity;
import rentebex.baseframe.kengsdk.R;
import rentebex.core.KengSDK;
import rentebex.data.RecommendData;

@RunWith(RobolectricTestRunner.class)
public class MoreGameTest {

	@BeforeClass
	public static void startServer() throws Exception {
		sdkserver.SdkServer.start(new File("stubs/sdk-data.json"));
	}

	/** Starts the app as a player does; the SDK's list comes while the guide shows. */
	private static MoreGameActivity openWallWhenListCame() throws Exception {
		StartApp.launch();
		// Waits, up to idleUntil's ten seconds, until the recommend handler holds a config for
		// more_game_list_3 before the wall is built.
		StartApp.idleUntil(() -> KengSDK.getInstance().getRecommend().getRecommendConfig("more_game_list_3") != null);
		return Robolectric.buildActivity(MoreGameActivity.class).setup().get();
	}

	@Test
	public void recommendationsArriveByButtonKey() throws Exception {
		openWallWhenListCame();
		RecommendData second = KengSDK.getInstance().getRecommend().getRecommendConfig("more_game_list_1")
				.getDataList().get(1);
		assertEquals("Keng Chess", second.getName());
		assertEquals("Think ahead", second.getNote());
		assertEquals("com.example.kengchess", second.getChannelPackageName());
		assertEquals("http://127.0.0.1:8765/img/icon2.png", second.getImage());
	}

	@Test
	public void wallShowsBannerTabsAndGames() throws Exception {
		// Marking this package installed in the shadow package manager is what turns its row's
		// button to the open text.
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.kengchess";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
		MoreGameActivity wall = openWallWhenListCame();

		ViewPager banner = wall.findViewById(R.id.loopswitch);
		assertEquals(2, banner.getAdapter().getCount());
		// Three seconds is AutoSwitchView's delay, so one idle moves page 0 to 1 and the next
		// wraps (1 + 1) % 2 back to 0.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals("switches by itself", 1, banner.getCurrentItem());
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals("loops back to the first", 0, banner.getCurrentItem());

		ListView list1 = wall.findViewById(R.id.moregame_listview1);
		View run = list1.getChildAt(0);
		assertEquals(View.VISIBLE, list1.getVisibility());
		assertEquals("Keng Run", ((TextView) run.findViewById(R.id.moregame_listview_name)).getText());
		assertEquals(wall.getString(R.string.rentebex_download), word(run));
		assertEquals(wall.getString(R.string.rentebex_open), word(list1.getChildAt(1)));
		// Keng Run is not installed, so the click starts a market view intent for its package.
		run.findViewById(R.id.moregame_listview_button).performClick();
		assertEquals("market://details?id=com.example.kengrun", shadowOf(wall).getNextStartedActivity().getDataString());
		ImageView icon = run.findViewById(R.id.moregame_listview_image);
		// The icon loads on a background thread, so the test pumps the main looper until the
		// bitmap is set.
		StartApp.idleUntil(() -> icon.getDrawable() instanceof BitmapDrawable);
		assertTrue("icon loaded from its URL", icon.getDrawable() instanceof BitmapDrawable);

		// The second tab hides the first list and shows the second.
		wall.findViewById(R.id.rentebex_moregame_baoxiao).performClick();
		assertEquals(View.GONE, list1.getVisibility());
		assertEquals(View.VISIBLE, wall.findViewById(R.id.moregame_listview2).getVisibility());
		wall.findViewById(R.id.moregame_view_closebtu).performClick();
		assertTrue(wall.isFinishing());
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeWallGivesTheBannerPlaceToTheLists() throws Exception {
		MoreGameActivity wall = openWallWhenListCame();
		View lists = wall.findViewById(R.id.moregame_listviewalllist);
		assertEquals(View.GONE, wall.findViewById(R.id.loopswitch_view).getVisibility());
		assertEquals(View.VISIBLE, lists.getVisibility());
		// The list area's height is two thirds of its width, and it must be a real positive size,
		// not a match or wrap constant.
		assertEquals(lists.getLayoutParams().width * 2 / 3, lists.getLayoutParams().height);
		assertTrue(lists.getLayoutParams().height > 0);
	}

	private static String word(View row) {
		return ((TextView) row.findViewById(R.id.moregame_listview_button)).getText().toString();
	}
}
