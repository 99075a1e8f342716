/*
 * The concrete magnet button: a FloatingMagnetView holding one ImageView that starts with the
 * SDK's float icon, and setIconImage, used by FloatingView.icon, swaps its drawable.
 */
package rentebex.floatview;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import rentebex.baseframe.kengsdk.R;

public class EnFloatingView extends FloatingMagnetView {
    private final ImageView mIcon;

    public EnFloatingView(Context context) {
        super(context);
        mIcon = new ImageView(context);
        mIcon.setImageResource(R.drawable.rentebex_float_icon);
        addView(mIcon);
    }

    public void setIconImage(@DrawableRes int resId) {
        mIcon.setImageResource(resId);
    }
}
