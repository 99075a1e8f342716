/*
 * ApiHandler's reply callbacks; both run on the main thread.
 */
package rentebex.listeners;

import org.json.JSONObject;

public interface PostListener {
	void onSuccess(JSONObject data);

	void onError(String err);
}
