/*
 * Shows a three-page swipeable intro built from three distinct layouts drawn at random from
 * fifteen, with one indicator dot per page. onCreate picks the portrait or landscape container,
 * fills the pages in initViews, then binds the dots in initDots, which reads the page count and so
 * must run second. Swiping reaches onPageSelected, which moves the selected dot and shows the
 * start image only on the last page. Tapping that image records the intro as shown, finishes, and
 * launches the activity whose class name Utils.getMetaDataKey returns for KENG_ACTIVITY.
 */
package rentebex.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import rentebex.baseframe.kengsdk.R;
import rentebex.utils.SharedObject;
import rentebex.utils.Utils;
import rentebex.utils.ZLog;

public class IntroductoryPagesActivity extends BaseActivity implements
		ViewPager.OnPageChangeListener {

	private ViewPager vp;
	private ImageView nextgame;
	private ViewPagerAdapter vpAdapter;
	/**
	 * Holds exactly three inflated pages once initViews has run; the dot array and the position
	 * guard in setCurrentDot are sized against it.
	 */
	private List<View> views;

	private ImageView[] dots; // 记录小圆点的数组
	private int currentIndex; // 当前显示的是第几页

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ZLog.log("引导页界面");
		if (Utils.getIsLandScape()) {
			setContentView(R.layout.keng_guide);
		} else {
			setContentView(R.layout.keng_guide_v);
		}
		initViews();
		initDots();

		this.hideBottomUIMenu();

		nextgame = (ImageView) findViewById(R.id.iv_start);
		nextgame.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The marker is written before runActivity, so it is stored even when the class
				// lookup fails and nothing is started.
				SharedObject.updateKey("k_show_introductorypages",
						"showed");
				finish();
				ZLog.log("输出当前活动："
						+ Utils.getMetaDataKey("KENG_ACTIVITY"));
				runActivity(Utils.getMetaDataKey("KENG_ACTIVITY"));
			}
		});
	}

	/**
	 * Starts the activity class named by className with CLEAR_TOP. On an empty name or a class that
	 * cannot be found, pClass stays null and nothing is started.
	 */
	public static void runActivity(String className) {

		ZLog.log("输出当前游戏主活动入口" + className);
		Class<?> pClass = null;
		try {
			// className must be non-null because equals is called on it; an empty name skips the
			// lookup and leaves pClass null.
			if (!className.equals("")) {
				pClass = Class.forName(className);
				ZLog.log("输出当前游戏主活动入口" + pClass);
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		if (pClass == null) {
			return;
		}

		Intent intent = new Intent(Utils.getContext(), pClass);
		// CLEAR_TOP brings an existing instance of the target activity on the task to the top,
		// finishing the activities above it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Utils.getContext().startActivity(intent);
	}

	/**
	 * 初始化组件
	 * 
	 */
	private void initViews() {
		LayoutInflater inflater = LayoutInflater.from(this);
		int num1 = 0;
		int num2 = 0;
		int num3 = 0;
		views = new ArrayList<View>();

		// 从1到15中随机取三个不同的页面
		Random ran = new Random();
		// The set absorbs duplicate draws, so the loop keeps drawing until it holds three distinct
		// values; nextInt(15) yields 0..14, shifted to 1..15.
		HashSet hs = new HashSet();
		while (true) {
			int tmp = ran.nextInt(15) + 1;
			hs.add(tmp);
			if (hs.size() == 3) {
				break;
			}
		}
		// The three numbers come out in the set's iteration order, not the order in which they
		// were drawn.
		Iterator iterator = hs.iterator();
		num1 = (Integer) iterator.next();
		num2 = (Integer) iterator.next();
		num3 = (Integer) iterator.next();
		ZLog.log("输出1:" + num1);
		ZLog.log("输出2:" + num2);
		ZLog.log("输出3:" + num3);

		// 初始化引导图片列表
		views.add(inflater.inflate(getLayout(num1), null));
		views.add(inflater.inflate(getLayout(num2), null));
		views.add(inflater.inflate(getLayout(num3), null));

		// 初始化Adapter
		vpAdapter = new ViewPagerAdapter(views, this);

		vp = (ViewPager) findViewById(R.id.viewpager);
		vp.setAdapter(vpAdapter);
		// 绑定回调
		vp.setOnPageChangeListener(this);
	}

	/**
	 * Maps 1..15 to a what_new layout, using the l_ prefixed set in landscape; e.g. 4 in landscape
	 * gives l_what_new_four. Any other number leaves page at 1.
	 */
	private int getLayout(int num) {

		int page = 1;

		if (!Utils.getIsLandScape()) {
			switch (num) {
			case 1:
				page = R.layout.what_new_one;
				break;
			case 2:
				page = R.layout.what_new_two;
				break;
			case 3:
				page = R.layout.what_new_three;
				break;
			case 4:
				page = R.layout.what_new_four;
				break;
			case 5:
				page = R.layout.what_new_five;
				break;
			case 6:
				page = R.layout.what_new_six;
				break;
			case 7:
				page = R.layout.what_new_seven;
				break;
			case 8:
				page = R.layout.what_new_eight;
				break;
			case 9:
				page = R.layout.what_new_nine;
				break;
			case 10:
				page = R.layout.what_new_ten;
				break;
			case 11:
				page = R.layout.what_new_eleven;
				break;
			case 12:
				page = R.layout.what_new_twelve;
				break;
			case 13:
				page = R.layout.what_new_thirteen;
				break;
			case 14:
				page = R.layout.what_new_fourteen;
				break;
			case 15:
				page = R.layout.what_new_fifteen;
				break;
			}
		} else {
			switch (num) {
			case 1:
				page = R.layout.l_what_new_one;
				break;
			case 2:
				page = R.layout.l_what_new_two;
				break;
			case 3:
				page = R.layout.l_what_new_three;
				break;
			case 4:
				page = R.layout.l_what_new_four;
				break;
			case 5:
				page = R.layout.l_what_new_five;
				break;
			case 6:
				page = R.layout.l_what_new_six;
				break;
			case 7:
				page = R.layout.l_what_new_seven;
				break;
			case 8:
				page = R.layout.l_what_new_eight;
				break;
			case 9:
				page = R.layout.l_what_new_nine;
				break;
			case 10:
				page = R.layout.l_what_new_ten;
				break;
			case 11:
				page = R.layout.l_what_new_eleven;
				break;
			case 12:
				page = R.layout.l_what_new_twelve;
				break;
			case 13:
				page = R.layout.l_what_new_thirteen;
				break;
			case 14:
				page = R.layout.l_what_new_fourteen;
				break;
			case 15:
				page = R.layout.l_what_new_fifteen;
				break;
			}
		}
		return page;
	}

	/**
	 * Ignores both arguments and always returns 0.
	 */
	private int getRandom(int i, int j) {
		return 0;

	}

	/**
	 * 初始化底部小点
	 */
	private void initDots() {
		// Uses the first views.size() children of the ll container as dots, so that container
		// needs at least three ImageView children, and views must already be filled.
		LinearLayout ll = (LinearLayout) findViewById(R.id.ll);

		dots = new ImageView[views.size()];

		// 循环取得小点图片
		for (int i = 0; i < views.size(); i++) {
			dots[i] = (ImageView) ll.getChildAt(i);
			dots[i].setEnabled(true);// 都设为未选中状态
		}

		currentIndex = 0;
		dots[currentIndex].setEnabled(false);// 设为选中状态
	}

	/**
	 * 
	 * 设置当前的引导页
	 */
	private void setCurrentDot(int position) {
		// Skips positions outside 0..views.size()-1 and a repeat of the current page, so dot
		// states are swapped only on a real change.
		if (position < 0 || position > views.size() - 1
				|| currentIndex == position) {
			return;
		}

		dots[position].setEnabled(false);
		dots[currentIndex].setEnabled(true);

		currentIndex = position;

		// Position 2 is the last of the three pages, so the start image appears only there and
		// hides again when the user swipes back.
		if (position == 2) {
			nextgame.setVisibility(View.VISIBLE);
		} else {
			nextgame.setVisibility(View.GONE);
		}
	}

	/**
	 * Scroll state and offsets are not used; only a page selection updates the dots.
	 */
	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		// 设置底部小点选中状态
		setCurrentDot(position);
	}
}
