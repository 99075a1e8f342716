/*
 * Keeps one lazily made button and the container it lives in, so attach, detach, add and remove
 * can come in any order. add puts the button into the current container if there is one, and
 * attach moves it to a new one. The listener is stored, so a button made later still gets it. icon
 * and layoutParams are lost once remove drops the button.
 */
package rentebex.floatview;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import rentebex.utils.Utils;

/**
 * The one floating magnet button; icon and layoutParams apply to the one that add() made.
 */
public class FloatingView implements IFloatingView {
    private static FloatingView mInstance;

    private EnFloatingView mEnFloatingView;
    private FrameLayout mContainer;
    private MagnetViewListener mListener;

    public static FloatingView get() {
        if (mInstance == null) {
            mInstance = new FloatingView();
        }
        return mInstance;
    }

    @Override
    public FloatingView add() {
        if (mEnFloatingView == null) {
            // Needs Utils to hold a context, which BaseActivity.onCreate sets.
            mEnFloatingView = new EnFloatingView(Utils.getContext().getApplicationContext());
            // Default placement is the container's bottom-start corner at the button's own size.
            mEnFloatingView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
            mEnFloatingView.setMagnetViewListener(mListener);
            if (mContainer != null) {
                mContainer.addView(mEnFloatingView);
            }
        }
        return this;
    }

    @Override
    public FloatingView remove() {
        if (mEnFloatingView != null) {
            // The button leaves its container first, then the listener hears of it, then the
            // reference is dropped; the next add builds a new one.
            detach(mContainer);
            if (mListener != null) {
                mListener.onRemove(mEnFloatingView);
            }
            mEnFloatingView = null;
        }
        return this;
    }

    @Override
    public FloatingView icon(@DrawableRes int id) {
        if (mEnFloatingView != null) {
            mEnFloatingView.setIconImage(id);
        }
        return this;
    }

    @Override
    public FloatingView layoutParams(ViewGroup.LayoutParams params) {
        if (mEnFloatingView != null) {
            mEnFloatingView.setLayoutParams(params);
        }
        return this;
    }

    @Override
    public FloatingView listener(MagnetViewListener listener) {
        mListener = listener;
        if (mEnFloatingView != null) {
            mEnFloatingView.setMagnetViewListener(listener);
        }
        return this;
    }

    @Override
    public FloatingView attach(Activity activity) {
        return attach((FrameLayout) activity.findViewById(android.R.id.content));
    }

    @Override
    public FloatingView attach(FrameLayout frameLayout) {
        // Detaching from the old container first keeps the button from having two parents.
        detach(mContainer);
        mContainer = frameLayout;
        if (mEnFloatingView != null) {
            frameLayout.addView(mEnFloatingView);
        }
        return this;
    }

    @Override
    public FloatingView detach(Activity activity) {
        return detach((FrameLayout) activity.findViewById(android.R.id.content));
    }

    @Override
    public FloatingView detach(FrameLayout frameLayout) {
        if (frameLayout != null) {
            frameLayout.removeView(mEnFloatingView);
        }
        // The current container is forgotten only if it is the one passed, so detaching another
        // activity's frame leaves the button where it is.
        if (mContainer == frameLayout) {
            mContainer = null;
        }
        return this;
    }

    @Override
    public EnFloatingView getView() {
        return mEnFloatingView;
    }
}
