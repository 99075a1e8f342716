package rentebex.utils;

import android.content.Context;

/**
 * The SDK's saved values, in the preferences file named after this class.
 */
public class SharedObject {
	public static void updateKey(String key, String value) {
		// apply() writes to disk in the background, but a read right after already sees the value.
		Utils.getContext().getSharedPreferences("SharedObject", Context.MODE_PRIVATE).edit()
				.putString(key, value).apply();
	}
}
