/*
 * Tracks a drag in screen coordinates from the touch-down point and moves the view by that offset.
 * On release it either reports a click to the listener or snaps horizontally to an edge.
 */
package rentebex.floatview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A view that follows the finger and, when let go, sticks to the nearer side of its parent. A touch
 * that does not move is a click.
 */
public class FloatingMagnetView extends FrameLayout {
    private MagnetViewListener mMagnetViewListener;
    /**
     * Finger position at touch-down in raw screen coordinates, with the view's x and y at that
     * moment; every move is applied relative to both.
     */
    private float mDownRawX;
    private float mDownRawY;
    private float mDownX;
    private float mDownY;

    public FloatingMagnetView(Context context) {
        super(context);
    }

    public void setMagnetViewListener(MagnetViewListener listener) {
        mMagnetViewListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw coordinates are used because event-relative ones shift as the view moves under the
        // finger; on ACTION_DOWN these values are stale and unused.
        float dx = event.getRawX() - mDownRawX;
        float dy = event.getRawY() - mDownRawY;
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            mDownRawX = event.getRawX();
            mDownRawY = event.getRawY();
            mDownX = getX();
            mDownY = getY();
            break;
        case MotionEvent.ACTION_MOVE:
            setX(mDownX + dx);
            setY(mDownY + dy);
            break;
        case MotionEvent.ACTION_UP:
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(dx) < slop && Math.abs(dy) < slop) {
                if (mMagnetViewListener != null) {
                    mMagnetViewListener.onClick(this);
                }
            } else {
                moveToEdge();
            }
            break;
        }
        // Consuming every event, down included, is what makes the view receive the later MOVE and
        // UP.
        return true;
    }

    private void moveToEdge() {
        int parentWidth = ((View) getParent()).getWidth();
        // Example: parent 1000 wide, view 100 wide at x 600; its centre 650 is past 500, so x
        // becomes 900.
        setX(getX() + getWidth() / 2f < parentWidth / 2f ? 0 : parentWidth - getWidth());
    }
}
