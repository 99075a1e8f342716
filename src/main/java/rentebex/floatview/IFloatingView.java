/*
 * Declares a chainable set of operations on a floating view: each method but getView returns a
 * FloatingView so calls can be strung together, while getView hands back the EnFloatingView
 * itself.
 */
package rentebex.floatview;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public interface IFloatingView {
    FloatingView add();

    FloatingView remove();

    FloatingView icon(@DrawableRes int id);

    FloatingView layoutParams(ViewGroup.LayoutParams params);

    FloatingView listener(MagnetViewListener listener);

    FloatingView attach(Activity activity);

    FloatingView attach(FrameLayout frameLayout);

    FloatingView detach(Activity activity);

    FloatingView detach(FrameLayout frameLayout);

    EnFloatingView getView();
}
