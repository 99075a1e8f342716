/*
 * Binds each row map through SimpleAdapter and loads image columns from URLs. It then replaces the
 * button's text and click action per row, using the row's installed flag and package name.
 */
package rentebex.activitys;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

import rentebex.baseframe.kengsdk.R;
import rentebex.data.RecommendData;
import rentebex.utils.Utils;

/**
 * The more-games rows: the button opens the game when it is installed, else its market page.
 */
public class MoreGameAdapter extends SimpleAdapter {

	private final Context context;

	public MoreGameAdapter(Context context, List<? extends Map<String, ?>> data, int resource,
			String[] from, int[] to) {
		super(context, data, resource, from, to);
		this.context = context;
	}

	/**
	 * SimpleAdapter calls this for a String image value, so the value is taken as a URL and
	 * fetched in the background instead of being parsed as a resource.
	 */
	@Override
	public void setViewImage(ImageView view, String url) {
		Utils.loadImage(view, url);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		Map<?, ?> item = (Map<?, ?>) getItem(position);
		// Each row map must hold a Boolean under "button" and a RecommendData under "apkdata"; a
		// missing "button" fails on unboxing.
		final boolean installed = (Boolean) item.get("button");
		final String packageName = ((RecommendData) item.get("apkdata")).getChannelPackageName();
		Button button = (Button) row.findViewById(R.id.moregame_listview_button);
		button.setText(installed ? R.string.rentebex_open : R.string.rentebex_download);
		// A new listener is set on every call because rows are recycled; it captures this row's
		// flag and package.
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = installed
						? context.getPackageManager().getLaunchIntentForPackage(packageName)
						: new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
				context.startActivity(intent);
			}
		});
		return row;
	}
}
