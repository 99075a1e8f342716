package rentebex.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import rentebex.core.KengSDK;
import rentebex.utils.Utils;

/**
 * The SDK's screens: each records itself as the SDK's context, and the first one starts the SDK.
 */
public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Recorded before KengSDK.getInstance(), so the SDK finds a context in Utils when it is
		// first made; each new screen replaces the last.
		Utils.setContext(this);
		KengSDK.getInstance();
	}

	/**
	 * Sticky immersive mode: the navigation bar hides, and hides again by itself after a swipe
	 * shows it.
	 */
	protected void hideBottomUIMenu() {
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}
}
