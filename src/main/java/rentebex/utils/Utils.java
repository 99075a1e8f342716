/*
 * Static helpers around one remembered Context. They read the orientation, the app's manifest
 * meta-data and whether a package is installed, and they load an image from a URL on a new thread.
 */
package rentebex.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class Utils {
	/**
	 * Every helper except loadImage reads this, so it must be set before they are called; it holds
	 * the last screen set.
	 */
	private static Context context;

	/** BaseActivity records each screen here, so the SDK starts activities from the one shown. */
	public static void setContext(Context current) {
		context = current;
	}

	public static Context getContext() {
		return context;
	}

	public static boolean getIsLandScape() {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	public static String getMetaDataKey(String key) {
		try {
			return context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData
					.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			// A missing own package gives null, as does a key absent from the meta-data.
			return null;
		}
	}

	public static boolean cheakApp(String packageName) {
		try {
			// Flags 0 asks for no extra data; only whether the lookup throws matters.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** Shows the image at url in view once it has loaded; on failure the view keeps what it had. */
	public static void loadImage(final ImageView view, final String url) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					InputStream in = new URL(url).openStream();
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					// The bitmap is set through view.post because only the main thread may change
					// the view.
					view.post(new Runnable() {
						@Override
						public void run() {
							view.setImageBitmap(bitmap);
						}
					});
				} catch (Exception e) {
					ZLog.error("图片加载失败：" + url + " " + e);
				}
			}
		}).start();
	}
}
