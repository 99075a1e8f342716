/*
 * Turns banner models into center-cropped ImageViews, one per model in order, and serves them
 * through ViewPagerAdapter; each bitmap arrives later from its model's image URL.
 */
package rentebex.autolooppictrue;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import rentebex.activitys.ViewPagerAdapter;
import rentebex.utils.Utils;

public class AutoSwitchAdapter extends ViewPagerAdapter {

	public AutoSwitchAdapter(Context context, List<LoopModel> models) {
		super(images(context, models), context);
	}

	/**
	 * Static because it runs inside the super call, before the instance exists.
	 */
	private static List<View> images(Context context, List<LoopModel> models) {
		List<View> images = new ArrayList<>();
		for (LoopModel model : models) {
			ImageView image = new ImageView(context);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			Utils.loadImage(image, model.getImage());
			images.add(image);
		}
		return images;
	}
}
