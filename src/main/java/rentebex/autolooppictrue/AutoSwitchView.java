package rentebex.autolooppictrue;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that moves to its next page every few seconds while it is shown, from the last page
 * back to the first.
 */
public class AutoSwitchView extends ViewPager {
	private static final long SWITCH_DELAY_MS = 3000;

	private final Runnable switchNext = new Runnable() {
		@Override
		public void run() {
			if (getAdapter() != null && getAdapter().getCount() > 0) {
				// Modulo wraps the last page back to the first: with 2 pages, 0 → 1 → 0.
				setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
			}
			// Reposts even with no pages, so the loop picks up once an adapter has some.
			postDelayed(this, SWITCH_DELAY_MS);
		}
	};

	public AutoSwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		postDelayed(switchNext, SWITCH_DELAY_MS);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the loop while off screen; onAttachedToWindow starts it again.
		removeCallbacks(switchNext);
		super.onDetachedFromWindow();
	}
}
