/*
 * Redeem-code dialog built from one layout: getCode reads the code field's current text and
 * setConfirmListener wires the confirm button; ExchangeCodeHandler creates and shows it.
 */
package rentebex.activitys;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import rentebex.baseframe.kengsdk.R;

public class AlertDialog extends Dialog {

	public AlertDialog(Context context) {
		super(context);
		setContentView(R.layout.rentebex_exchange_dialog);
	}

	public String getCode() {
		return ((EditText) findViewById(R.id.rentebex_exchange_code)).getText().toString();
	}

	public void setConfirmListener(View.OnClickListener listener) {
		findViewById(R.id.rentebex_exchange_confirm).setOnClickListener(listener);
	}
}
