/*
 * What a redeem attempt reports to the game: the reply object, or an error code with message.
 */
package rentebex.listeners;

import org.json.JSONObject;

public interface ExchangeListener {
	void onSuccess(JSONObject data);

	void onError(int code, String message);
}
