/*
 * Builds the recommended-games screen: a rotating banner fed by the more_game_head recommend
 * config, and three tabbed lists fed by more_game_list_1 to more_game_list_3 from KengSDK.
 * onCreate fills the banner first, because that sets isShowLB, then loads the three configs, then
 * calls showAllView, which reads both to choose between the empty-state tip image, the banner and
 * the lists. getData converts each config into row maps that addListview wraps in a
 * MoreGameAdapter. Tapping a tab header colours its label green (#43c01a) and the others black,
 * and leaves only that tab's list visible if it has entries.
 */
package rentebex.activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rentebex.autolooppictrue.AutoSwitchAdapter;
import rentebex.autolooppictrue.AutoSwitchView;
import rentebex.autolooppictrue.LoopModel;
import rentebex.baseframe.kengsdk.R;
import rentebex.config.RecommendConfig;
import rentebex.core.KengSDK;
import rentebex.data.RecommendData;
import rentebex.utils.Utils;

public class MoreGameActivity extends BaseActivity {

	private Button closeBtu;

	private TextView textView1;
	private TextView textView2;
	private TextView textView3;

	private ImageView imageTips1;

	private LinearLayout headlist;
	private LinearLayout listviewalllist;

	private ImageView imageline1;
	private ImageView imageline2;

	private LinearLayout looplayout;

	/**
	 * Boxed flag for whether the banner has entries; it is set to false before
	 * autoLoopSwitchBaseView so showAllView never unboxes a null.
	 */
	private Boolean isShowLB;
	// 循环轮播切换
	private AutoSwitchView mAutoSwitchView;
	private AutoSwitchAdapter mAdapter;

	private RecommendConfig config1;
	private RecommendConfig config2;
	private RecommendConfig config3;

	private ListView listview1;
	private ListView listview2;
	private ListView listview3;

	/**
	 * Reused for all three lists; after onCreate it refers to the third list's adapter.
	 */
	private MoreGameAdapter adapter;

	private LinearLayout kengView;
	private LinearLayout baoxiaoView;
	private LinearLayout otherView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rentebex_moregame_view);

		textView1 = (TextView) findViewById(R.id.rentebex_textJP);
		textView2 = (TextView) findViewById(R.id.rentebex_textXZ);
		textView3 = (TextView) findViewById(R.id.rentebex_textWF);

		imageTips1 = (ImageView) findViewById(R.id.moregame_tips1);
		headlist = (LinearLayout) findViewById(R.id.moregame_headlist);
		listviewalllist = (LinearLayout) findViewById(R.id.moregame_listviewalllist);
		imageline1 = (ImageView) findViewById(R.id.moregame_image_line1);
		imageline2 = (ImageView) findViewById(R.id.moregame_image_line2);

		isShowLB = false;
		looplayout = (LinearLayout) findViewById(R.id.loopswitch_view);
		mAutoSwitchView = (AutoSwitchView) findViewById(R.id.loopswitch);
		autoLoopSwitchBaseView();

		// The three configs must be loaded before showAllView, since its isShowLS checks read
		// them; those checks treat a null config as empty.
		config1 = KengSDK.getInstance().getRecommend()
				.getRecommendConfig("more_game_list_1");
		config2 = KengSDK.getInstance().getRecommend()
				.getRecommendConfig("more_game_list_2");
		config3 = KengSDK.getInstance().getRecommend()
				.getRecommendConfig("more_game_list_3");

		//更新全部推荐页面布局
		showAllView();
		
		listview1 = (ListView) findViewById(R.id.moregame_listview1);
		listview2 = (ListView) findViewById(R.id.moregame_listview2);
		listview3 = (ListView) findViewById(R.id.moregame_listview3);

		listview1.setOverScrollMode(View.OVER_SCROLL_NEVER);
		listview2.setOverScrollMode(View.OVER_SCROLL_NEVER);
		listview3.setOverScrollMode(View.OVER_SCROLL_NEVER);

		kengView = (LinearLayout) findViewById(R.id.rentebex_moregame_keng);
		baoxiaoView = (LinearLayout) findViewById(R.id.rentebex_moregame_baoxiao);
		otherView = (LinearLayout) findViewById(R.id.rentebex_moregame_otherkeng);

		// Each list gets an adapter even when its config is empty; in that case getData returns an
		// empty list and also hides both divider lines.
		adapter = addListview(getData(config1));
		listview1.setAdapter(adapter);

		// The label of the first list that has entries starts green: e.g. list 1 empty and list 2
		// filled makes textView2 green and textView3 black. Every list with entries starts
		// visible; only a tab tap narrows the view to one list.
		if (isShowLS1()) {
			listview1.setVisibility(View.VISIBLE);
			kengView.setVisibility(View.VISIBLE);
			textView1.setTextColor(Color.parseColor("#43c01a"));
		} else {
			listview1.setVisibility(View.GONE);
			kengView.setVisibility(View.GONE);
			textView1.setTextColor(Color.parseColor("#000000"));
		}

		adapter = addListview(getData(config2));
		listview2.setAdapter(adapter);

		if (isShowLS2()) {
			listview2.setVisibility(View.VISIBLE);
			baoxiaoView.setVisibility(View.VISIBLE);
			if (isShowLS1()) {
				textView2.setTextColor(Color.parseColor("#000000"));
			} else {
				textView2.setTextColor(Color.parseColor("#43c01a"));
			}
		} else {
			listview2.setVisibility(View.GONE);
			baoxiaoView.setVisibility(View.GONE);
			textView2.setTextColor(Color.parseColor("#000000"));
		}

		adapter = addListview(getData(config3));
		listview3.setAdapter(adapter);

		if (isShowLS3()) {
			listview3.setVisibility(View.VISIBLE);
			otherView.setVisibility(View.VISIBLE);
			if (isShowLS1() || isShowLS2()) {
				textView3.setTextColor(Color.parseColor("#000000"));
			} else {
				textView3.setTextColor(Color.parseColor("#43c01a"));
			}
		} else {
			listview3.setVisibility(View.GONE);
			otherView.setVisibility(View.GONE);
			textView3.setTextColor(Color.parseColor("#000000"));
		}
		// Each header listener repeats the isShowLS test inline on its own config, so a tab with
		// no entries still turns its label green but shows no list.
		kengView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				textView1.setTextColor(Color.parseColor("#43c01a"));
				textView2.setTextColor(Color.parseColor("#000000"));
				textView3.setTextColor(Color.parseColor("#000000"));

				if ((config1 != null) && (config1.getDataList().size() != 0)) {
					listview1.setVisibility(View.VISIBLE);
				} else {
					listview1.setVisibility(View.GONE);
				}

				listview2.setVisibility(View.GONE);
				listview3.setVisibility(View.GONE);
			}
		});
		baoxiaoView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				textView1.setTextColor(Color.parseColor("#000000"));
				textView2.setTextColor(Color.parseColor("#43c01a"));
				textView3.setTextColor(Color.parseColor("#000000"));

				listview1.setVisibility(View.GONE);
				if ((config2 != null) && (config2.getDataList().size() != 0)) {
					listview2.setVisibility(View.VISIBLE);
				} else {
					listview2.setVisibility(View.GONE);
				}

				listview3.setVisibility(View.GONE);
			}
		});
		otherView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				textView1.setTextColor(Color.parseColor("#000000"));
				textView2.setTextColor(Color.parseColor("#000000"));
				textView3.setTextColor(Color.parseColor("#43c01a"));

				listview1.setVisibility(View.GONE);
				listview2.setVisibility(View.GONE);
				if ((config3 != null) && (config3.getDataList().size() != 0)) {
					listview3.setVisibility(View.VISIBLE);
				} else {
					listview3.setVisibility(View.GONE);
				}
			}
		});

		closeBtu = (Button) findViewById(R.id.moregame_view_closebtu);
		closeBtu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}

	/**
	 * Shows the banner container only when the more_game_head config exists and has entries,
	 * recording the result in isShowLB; otherwise it hides the container and returns before any
	 * adapter is created.
	 */
	public void autoLoopSwitchBaseView() {
		// 更新轮播图图片
		RecommendConfig config = KengSDK.getInstance().getRecommend()
				.getRecommendConfig("more_game_head");
		if ((config != null) && (config.getDataList().size() != 0)) {
			isShowLB = true;
			looplayout.setVisibility(View.VISIBLE);
		} else {
			isShowLB = false;
			looplayout.setVisibility(View.GONE);
			return;
		}

		List<LoopModel> mDatas = new ArrayList<LoopModel>();
		LoopModel mLoopModel;
		RecommendData recommendData;
		// Null entries are skipped, so the banner can hold fewer items than the config list.
		for (int i = 0; i < config.getDataList().size(); i++) {
			recommendData = config.getDataList().get(i);
			if (recommendData == null) {
				continue;
			}
			mLoopModel = new LoopModel(recommendData);
			mDatas.add(mLoopModel);
		}

		mAdapter = new AutoSwitchAdapter(this, mDatas);
		mAutoSwitchView.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Binds each row map to the item layout by position: image, name, msg and button go to the
	 * matching moregame_listview views. apkdata is not in the key array, so these arrays do not
	 * bind it, but it stays in each row map.
	 */
	public MoreGameAdapter addListview(ArrayList<Map<String, Object>> data) {

		// 生成适配器的ImageItem <====> 动态数组的元素，两者一一对应

		MoreGameAdapter saImageItems = new MoreGameAdapter(Utils.getContext(),
				data, R.layout.rentebex_moregame_listview_item, new String[] {
						"image", "name", "msg", "button" }, new int[] {
						R.id.moregame_listview_image,
						R.id.moregame_listview_name, R.id.moregame_listview_msg,
						R.id.moregame_listview_button });

		return saImageItems;
	}

	/**
	 * Turns a recommend config into one map per non-null entry, carrying its image, its note as
	 * msg, the Boolean from Utils.cheakApp on its channel package name as button, and the
	 * RecommendData itself as apkdata.
	 */
	private ArrayList<Map<String, Object>> getData(RecommendConfig config) {
		ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		RecommendData recommendData;
		Boolean isinstall = false;

		// A null or empty config hides both divider images; because this runs for each of the
		// three lists, any one empty list hides both.
		if ((config == null) || (config.getDataList().size() == 0)) {
			imageline1.setVisibility(View.GONE);
			imageline2.setVisibility(View.GONE);
			return data;
		}

		for (int i = 0; i < config.getDataList().size(); i++) {
			recommendData = config.getDataList().get(i);
			Map<String, Object> map = new HashMap<String, Object>();
			if (recommendData == null) {
				continue;
			}
			map.put("image", recommendData.getImage());
			map.put("name", recommendData.getName());
			map.put("msg", recommendData.getNote());

			isinstall = Utils.cheakApp(recommendData.getChannelPackageName());
			map.put("button", isinstall);
			map.put("apkdata",recommendData);
			data.add(map);
		}

		return data;
	}

	/**
	 * True only for a non-null config with at least one entry; isShowLS2 and isShowLS3 apply the
	 * same test to config2 and config3.
	 */
	public Boolean isShowLS1() {
		if ((config1 != null) && (config1.getDataList().size() != 0)) {
			return true;
		}
		return false;
	}

	public Boolean isShowLS2() {
		if ((config2 != null) && (config2.getDataList().size() != 0)) {
			return true;
		}
		return false;
	}

	public Boolean isShowLS3() {
		if ((config3 != null) && (config3.getDataList().size() != 0)) {
			return true;
		}
		return false;
	}

	/**
	 * Chooses what is visible from isShowLB and the three isShowLS flags, so it must run after the
	 * banner and the configs are set up. In landscape it first sizes the list area; the last
	 * landscape case is a subset of the one before it and sets the same state.
	 */
	public void showAllView() {

		if (Utils.getIsLandScape()) {
			// listviewalllist 按测量宽度设置，高度为宽度的2/3
			listviewalllist.measure(0, 0);
			int width = listviewalllist.getMeasuredWidth();

			ViewGroup.LayoutParams lp = listviewalllist.getLayoutParams();
			lp.width = width;
			// Integer arithmetic: a measured width of 600 gives a height of 400, and 601 gives
			// 1202 / 3 = 400.
			lp.height = width * 2 / 3;
			listviewalllist.setLayoutParams(lp);

			// Nothing to show at all: only the tip image remains visible.
			if (!isShowLB && !isShowLS1() && !isShowLS2() && !isShowLS3()) {
				headlist.setVisibility(View.GONE);
				imageTips1.setVisibility(View.VISIBLE);
				listviewalllist.setVisibility(View.GONE);
			}
			// Banner only: the tip, tab headers and list area are hidden, leaving the banner that
			// autoLoopSwitchBaseView made visible.
			if (isShowLB && !isShowLS1() && !isShowLS2() && !isShowLS3()) {
				// 三列表都没有内容
				imageTips1.setVisibility(View.GONE);
				headlist.setVisibility(View.GONE);
				listviewalllist.setVisibility(View.GONE);
			}
			// Lists without a banner: the headers and list area are shown and the tip is hidden.
			if (!isShowLB && (isShowLS1() || isShowLS2() || isShowLS3())) {
				imageTips1.setVisibility(View.GONE);
				headlist.setVisibility(View.VISIBLE);
				listviewalllist.setVisibility(View.VISIBLE);
			}
			// Banner plus at least one list: in landscape the banner is hidden so the lists take
			// its place.
			if (isShowLB && (isShowLS1() || isShowLS2() || isShowLS3())) {
				looplayout.setVisibility(View.GONE);
				imageTips1.setVisibility(View.GONE);
				headlist.setVisibility(View.VISIBLE);
				listviewalllist.setVisibility(View.VISIBLE);
			}
			if (isShowLB && isShowLS1() && isShowLS2() && isShowLS3()) {
				looplayout.setVisibility(View.GONE);
				headlist.setVisibility(View.VISIBLE);
				imageTips1.setVisibility(View.GONE);
				listviewalllist.setVisibility(View.VISIBLE);
			}

		} else {
			// Portrait handles the same first three cases without resizing; with both a banner and
			// lists nothing changes here, so the banner and lists keep the visibility set by
			// autoLoopSwitchBaseView and the layout.
			if (!isShowLB && !isShowLS1() && !isShowLS2() && !isShowLS3()) {
				headlist.setVisibility(View.GONE);
				imageTips1.setVisibility(View.VISIBLE);
				listviewalllist.setVisibility(View.GONE);
			}
			if (isShowLB && !isShowLS1() && !isShowLS2() && !isShowLS3()) {
				// 三列表都没有内容
				imageTips1.setVisibility(View.GONE);
				headlist.setVisibility(View.GONE);
				listviewalllist.setVisibility(View.GONE);
			}
			if (!isShowLB && (isShowLS1() || isShowLS2() || isShowLS3())) {
				imageTips1.setVisibility(View.GONE);
				headlist.setVisibility(View.VISIBLE);
				listviewalllist.setVisibility(View.VISIBLE);
			}
		}
	}
}
