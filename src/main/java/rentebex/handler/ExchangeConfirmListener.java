/*
 * Builds the request at click time, so each click sends the text the field holds then, under the
 * single key "code".
 */
package rentebex.handler;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import rentebex.activitys.AlertDialog;
import rentebex.listeners.ExchangeListener;

/**
 * The redeem dialog's confirm button: posts the typed code, and ExchangeCodeCallback takes the
 * reply.
 */
class ExchangeConfirmListener implements View.OnClickListener {
    private final ExchangeListener listener;
    private final AlertDialog dialog;

    ExchangeConfirmListener(ExchangeListener listener, AlertDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Map<String, String> params = new HashMap<>();
        params.put("code", dialog.getCode());
        // ApiHandler delivers the reply to this callback on the main thread, where it may touch
        // the dialog.
        ApiHandler.post("api/exchangeCode", params, new ExchangeCodeCallback(this, listener, dialog));
    }
}
