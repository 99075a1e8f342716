/*
 * Turns the server's reply to an exchange-code request into ExchangeListener calls: a reply code
 * of 0 is a success and closes the dialog, while any other code, an unreadable reply or a failed
 * request goes to onError.
 */
package rentebex.handler;

import org.json.JSONException;
import org.json.JSONObject;

import rentebex.activitys.AlertDialog;
import rentebex.listeners.ExchangeListener;
import rentebex.listeners.PostListener;

class ExchangeCodeCallback implements PostListener {
    final ExchangeConfirmListener owner;
    private final ExchangeListener listener;
    private final AlertDialog myDialog;

    ExchangeCodeCallback(ExchangeConfirmListener owner, ExchangeListener listener, AlertDialog dialog) {
        this.owner = owner;
        this.listener = listener;
        this.myDialog = dialog;
    }

    public void onSuccess(JSONObject data) {
        try {
            int code = data.getInt("code");

            if (code == 0) {
                this.listener.onSuccess(data);
                // The dialog is dismissed only on success, so it stays open after an error.
                this.myDialog.dismiss();
            } else
                this.listener.onError(code, data.getString("message"));
        } catch (JSONException e) {
            // A reply missing code or message goes to onError, with code -1 when it has none.
            e.printStackTrace();
            this.listener.onError(data.optInt("code", -1), data.optString("message"));
        }

    }

    public void onError(String err) {
        // The err text is dropped; a failed request always reports code 404 with a fixed message.
        this.listener.onError(404, "请检查网络，无法进行兑换");
    }
}
