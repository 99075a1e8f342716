package rentebex.handler;

import android.app.Activity;

import rentebex.activitys.AlertDialog;
import rentebex.listeners.ExchangeListener;

/**
 * The game's redeem code: shows the dialog on the activity; the listener hears the server's reply.
 */
public class ExchangeCodeHandler {

    /**
     * Constructing it shows the dialog; the confirm listener holds the dialog from then on.
     */
    public ExchangeCodeHandler(Activity activity, ExchangeListener listener) {
        AlertDialog dialog = new AlertDialog(activity);
        dialog.setConfirmListener(new ExchangeConfirmListener(listener, dialog));
        dialog.show();
    }
}
