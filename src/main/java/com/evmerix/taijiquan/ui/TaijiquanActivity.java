/*
 * Sets up the home screen. It starts an update check and push service, initialises the image
 * loader and builds a list whose header holds a banner gallery above five indicator dots. Two
 * requests start in onCreate: top pictures for the gallery, and the first page of the home list at
 * offset 0. loadMore() fetches later pages, taking the offset from the adapter's row count. Static
 * accessors let the listeners and response handlers reach the private list, adapter, gallery
 * adapter, indicators, progress bar and slide menu. The click methods each feed the slide menu the
 * same synthetic drag before most of them open another screen, and back must be pressed twice
 * within two seconds to quit.
 */
package com.evmerix.taijiquan.ui;

import Mymenu.SlideMenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.evmerix.taijiquan.Utils;
import com.evmerix.taijiquan.adapter.ImageAdapter;
import com.evmerix.taijiquan.adapter.TaijiAdapter;
import com.evmerix.taijiquan.banner.MyGallery;
import com.evmerix.taijiquan.http.HttpUtil;
import com.evmerix.taijiquan.ui.teachtab.TeachTabActivity;
import com.evmerix.taijiquan.ui.vediotab.VedioTabActivity;
import com.fortytwotaijiquan.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.update.UmengUpdateAgent;

import unnamed.HomeSearchClickListener;
import unnamed.HomeRightClickListener;
import unnamed.GallerySelectedListener;
import unnamed.GalleryItemClickListener;
import unnamed.HomeRefreshListener;
import unnamed.HomeItemClickListener;
import unnamed.HomeListResponseHandler;
import unnamed.TopPicResponseHandler;

public class TaijiquanActivity extends Activity {

	// 列表页
	private TaijiAdapter adapter;
	private PullToRefreshListView listView;
	/**
	 * Used only for the first request, so the home list always starts at row 0.
	 */
	private int offset = 0; // 网络访问位置
	private boolean loading = false; // 是否正在加载
	/**
	 * Page size sent as limit with the first request and every loadMore.
	 */
	private int pageLimit = 11;

	private ProgressBar progressBar;

	private View header;// 头部轮换

	// 画廊
	private LinearLayout indicatorContainer = null;
	private MyGallery gallery = null;
	private ImageAdapter galleryAdapter;
	/**
	 * Changed only through setCurrentBannerIndex, which is handed to the gallery's selection
	 * listener via the activity.
	 */
	private int currentBannerIndex = 0;// 当前的焦点指示器
	private ImageButton rightButton;
	private ImageButton searchButton;
	private SlideMenu slideMenu;// 滑动菜单

	/**
	 * Starting at 0 makes the first back press always fall into the toast branch, since the
	 * current time minus 0 is far over 2000 ms.
	 */
	private long lastBackPressTime = 0;

	/**
	 * Static accessors take the activity explicitly so the helper listeners and handlers can read
	 * and write private state.
	 */
	public static int setCurrentBannerIndex(TaijiquanActivity taijiquanActivity,
			int currentBannerIndex) {
		taijiquanActivity.currentBannerIndex = currentBannerIndex;
		return currentBannerIndex;
	}

	public static ImageButton getRightButton(TaijiquanActivity taijiquanActivity) {
		return taijiquanActivity.rightButton;
	}

	public static SlideMenu getSlideMenu(TaijiquanActivity taijiquanActivity) {
		return taijiquanActivity.slideMenu;
	}

	public static ImageAdapter getGalleryAdapter(TaijiquanActivity taijiquanActivity) {
		return taijiquanActivity.galleryAdapter;
	}

	public static int getCurrentBannerIndex(TaijiquanActivity taijiquanActivity) {
		return taijiquanActivity.currentBannerIndex;
	}

	public static LinearLayout getIndicatorContainer(TaijiquanActivity taijiquanActivity) {
		return taijiquanActivity.indicatorContainer;
	}

	/**
	 * The header is added to the ListView, not the adapter, so getCount counts only loaded rows.
	 * With 11 rows shown the request asks for offset 11, limit 11.
	 */
	public static void loadMore(TaijiquanActivity taijiquanActivity) {
		taijiquanActivity.loading = false;
		int offset2 = taijiquanActivity.adapter.getCount();
		RequestParams params = new RequestParams();
		params.put("offset", String.valueOf(offset2));
		params.put("limit", String.valueOf(taijiquanActivity.pageLimit));
		HttpUtil.get("http://www.content-host.example/api/get_homelist.php", params,
				new HomeListResponseHandler(taijiquanActivity,
						taijiquanActivity));
	}

	public static PullToRefreshListView getListView(TaijiquanActivity taijiquanActivity) {
		return taijiquanActivity.listView;
	}

	public static TaijiAdapter getAdapter(TaijiquanActivity taijiquanActivity) {
		return taijiquanActivity.adapter;
	}

	public static int getPageLimit(TaijiquanActivity taijiquanActivity) {
		return taijiquanActivity.pageLimit;
	}

	public static ProgressBar getProgressBar(TaijiquanActivity taijiquanActivity) {
		return taijiquanActivity.progressBar;
	}

	public static boolean isLoading(TaijiquanActivity taijiquanActivity) {
		return taijiquanActivity.loading;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// The update agent checks on every network type and shows its own dialog with no download
		// or dialog listeners. Push work then starts with the api_key value read from the app's
		// meta-data.
		UmengUpdateAgent.update(this);

		UmengUpdateAgent.setUpdateOnlyWifi(false);
		// 有更新提示
		UmengUpdateAgent.setUpdateAutoPopup(true);

		// 设置更新下载回调监听
		UmengUpdateAgent.setDownloadListener(null);

		// 设置更新对话框回调监听
		UmengUpdateAgent.setDialogListener(null);

		// 初始化Push
		PushManager.startWork(getApplicationContext(),
				0, Utils.getMetaValue(this,
						"api_key"));

		slideMenu = (SlideMenu) findViewById(R.id.slidemenu);

		ImageLoaderConfiguration config = ImageLoaderConfiguration
				.createDefault(this);
		// The image loader is a process-wide singleton that must be initialised before any image
		// is displayed, so it is set up before the adapters are created.
		ImageLoader.getInstance().init(config);

		searchButton = (ImageButton) findViewById(R.id.bt_search);
		rightButton = (ImageButton) findViewById(R.id.headRightImageButton);
		ImageButton backButton = (ImageButton) findViewById(R.id.bt_back);
		// On the home screen the back button is hidden and the right-hand menu button shown in its
		// place.
		backButton.setVisibility(View.GONE);
		rightButton.setVisibility(View.VISIBLE);
		// Inflated with no parent because it becomes a list header later; the gallery and
		// indicator container are found inside it, not in the activity layout.
		header = View.inflate(this, R.layout.head_taiji_list, null);
		searchButton.setOnClickListener(new HomeSearchClickListener(
				TaijiquanActivity.this));
		rightButton.setOnClickListener(new HomeRightClickListener(
				TaijiquanActivity.this));

		// The gallery adapter exists before the top-picture request starts, so the handler can
		// fill it through getGalleryAdapter.
		galleryAdapter = new ImageAdapter(TaijiquanActivity.this);
		HttpUtil.get("http://www.content-host.example/api/get_toppic.php",
				new TopPicResponseHandler(TaijiquanActivity.this,
						TaijiquanActivity.this));

		// 进度小点容器
		indicatorContainer = (LinearLayout) header
				.findViewById(R.id.ll_focus_indicator_container);
		// 创建图像焦点
		for (int i = 0; i < 5; i++) {
			// Five dots are made whatever number of banner images arrives. Each gets its loop
			// index as its view id, is 24 by 24 pixels with 5 pixels of padding, and starts with
			// the same drawable.
			ImageView imageView = new ImageView(this);
			imageView.setId(i);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(
					24, 24);
			imageView.setLayoutParams(imageViewParams);
			imageView.setPadding(5, 5, 5, 5);
			imageView.setImageResource(R.drawable.ic_focus);
			indicatorContainer.addView(imageView);
		}
		// 轮换的广告设置
		gallery = (MyGallery) header.findViewById(R.id.banner_gallery);
		gallery.setAdapter(galleryAdapter);
		gallery.setFocusable(true);
		// 添加滚动效果
		gallery.setOnItemSelectedListener(new GallerySelectedListener(
				TaijiquanActivity.this));
		// 添加点击监听
		gallery.setOnItemClickListener(new GalleryItemClickListener(
				TaijiquanActivity.this));

		// The progress bar is visible while the list starts hidden; the list handler reaches both
		// through getProgressBar and getListView.
		progressBar = (ProgressBar) findViewById(R.id.progressBar);

		listView = (PullToRefreshListView) findViewById(R.id.taijiList);
		listView.setVisibility(View.GONE);
		adapter = new TaijiAdapter(TaijiquanActivity.this);
		// The header is added before setAdapter, because older ListView versions reject
		// addHeaderView once an adapter is set.
		listView.getRefreshableView().addHeaderView(header);
		listView.getRefreshableView().setDividerHeight(2);
		listView.getRefreshableView()
				.setSelector(R.color.transparent);
		// 设置适配器
		listView.setAdapter(adapter);

		// 设置不允许下拉，刷新
		listView.setMode(Mode.DISABLED);
		// 刷新监听事件
		listView.setOnRefreshListener(new HomeRefreshListener(
				TaijiquanActivity.this));
		// 单条监听事件
		listView.setOnItemClickListener(new HomeItemClickListener(
				TaijiquanActivity.this));

		// The loading flag is raised before the first page request so isLoading reports true while
		// it is in flight.
		loading = true;
		RequestParams params = new RequestParams();
		params.put("offset", String.valueOf(offset));
		params.put("limit", String.valueOf(pageLimit));
		HttpUtil.get("http://www.content-host.example/api/get_homelist.php",
				params,
				new HomeListResponseHandler(TaijiquanActivity.this,
						TaijiquanActivity.this));

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		gallery.destroy();
	}

	/**
	 * Feeds the slide menu a synthetic leftward drag and release at y 100. On a 1080 pixel wide
	 * screen it moves from 1080/5*4+2 = 866 to 1080/5*2+2 = 434 and lifts there. The integer
	 * division rounds each fifth down before the 2 is added. Every other click method repeats this
	 * drag before it acts.
	 */
	public void clickhome(View v) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int curX = dm.widthPixels / 5 * 4 + 2;
		int curY = 100;
		slideMenu.onTouchEvent(MotionEvent.obtain(0, 0,
				MotionEvent.ACTION_MOVE, curX, curY, 0));
		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_MOVE, dm.widthPixels / 5 * 2 + 2, curY, 0));

		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_UP, dm.widthPixels / 5 * 2 + 2, curY, 0));

	}

	/**
	 * Same drag as clickhome, then the search screen is opened as a new activity.
	 */
	public void clicksearch(View v) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int curX = dm.widthPixels / 5 * 4 + 2;
		int curY = 100;
		slideMenu.onTouchEvent(MotionEvent.obtain(0, 0,
				MotionEvent.ACTION_MOVE, curX, curY, 0));
		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_MOVE, dm.widthPixels / 5 * 2 + 2, curY, 0));

		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_UP, dm.widthPixels / 5 * 2 + 2, curY, 0));
		// 跳转到查询界面
		Intent intent = new Intent(this, SearchActivity.class);
		startActivity(intent);

	}

	/**
	 * Same drag, then the feedback list screen is opened.
	 */
	public void clickfeebback(View v) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int curX = dm.widthPixels / 5 * 4 + 2;
		int curY = 100;
		slideMenu.onTouchEvent(MotionEvent.obtain(0, 0,
				MotionEvent.ACTION_MOVE, curX, curY, 0));
		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_MOVE, dm.widthPixels / 5 * 2 + 2, curY, 0));

		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_UP, dm.widthPixels / 5 * 2 + 2, curY, 0));
		Intent intent = new Intent(this, Fb_list_Activity.class);
		startActivity(intent);

	}

	/**
	 * Same drag, then the about screen is opened.
	 */
	public void clickabout(View v) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int curX = dm.widthPixels / 5 * 4 + 2;
		int curY = 100;
		slideMenu.onTouchEvent(MotionEvent.obtain(0, 0,
				MotionEvent.ACTION_MOVE, curX, curY, 0));
		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_MOVE, dm.widthPixels / 5 * 2 + 2, curY, 0));

		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_UP, dm.widthPixels / 5 * 2 + 2, curY, 0));
		Intent intent = new Intent(this, AboutActivity.class);
		startActivity(intent);
	}

	/**
	 * CLEAR_TOP brings an existing instance of the target to the front and drops any activities
	 * above it, instead of stacking a second copy.
	 */
	public void clickVedio(View v) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int curX = dm.widthPixels / 5 * 4 + 2;
		int curY = 100;
		slideMenu.onTouchEvent(MotionEvent.obtain(0, 0,
				MotionEvent.ACTION_MOVE, curX, curY, 0));
		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_MOVE, dm.widthPixels / 5 * 2 + 2, curY, 0));

		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_UP, dm.widthPixels / 5 * 2 + 2, curY, 0));
		Intent intent = new Intent(this, VedioTabActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * Same drag and CLEAR_TOP start as clickVedio, with the teach tab screen as target.
	 */
	public void clickteach(View v) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int curX = dm.widthPixels / 5 * 4 + 2;
		int curY = 100;
		slideMenu.onTouchEvent(MotionEvent.obtain(0, 0,
				MotionEvent.ACTION_MOVE, curX, curY, 0));
		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_MOVE, dm.widthPixels / 5 * 2 + 2, curY, 0));

		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_UP, dm.widthPixels / 5 * 2 + 2, curY, 0));
		Intent intent = new Intent(this, TeachTabActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);

	}

	/**
	 * clickanswer, clickmatch, clickperson and clickyanjiu all open AnswerActivity the same way.
	 * They differ only in the string extras "id" and "tt" they pass.
	 */
	public void clickanswer(View v) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int curX = dm.widthPixels / 5 * 4 + 2;
		int curY = 100;
		slideMenu.onTouchEvent(MotionEvent.obtain(0, 0,
				MotionEvent.ACTION_MOVE, curX, curY, 0));
		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_MOVE, dm.widthPixels / 5 * 2 + 2, curY, 0));

		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_UP, dm.widthPixels / 5 * 2 + 2, curY, 0));
		Intent intent = new Intent(this, AnswerActivity.class);
		intent.putExtra("id", "34");
		intent.putExtra("tt", "太极问答");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);

	}

	/**
	 * Same as clickanswer with a different id and label.
	 */
	public void clickmatch(View v) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int curX = dm.widthPixels / 5 * 4 + 2;
		int curY = 100;
		slideMenu.onTouchEvent(MotionEvent.obtain(0, 0,
				MotionEvent.ACTION_MOVE, curX, curY, 0));
		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_MOVE, dm.widthPixels / 5 * 2 + 2, curY, 0));

		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_UP, dm.widthPixels / 5 * 2 + 2, curY, 0));
		Intent intent = new Intent(this, AnswerActivity.class);
		intent.putExtra("tt", "活动竞赛");
		intent.putExtra("id", "18");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);

	}

	/**
	 * Same as clickanswer with a different id and label.
	 */
	public void clickperson(View v) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int curX = dm.widthPixels / 5 * 4 + 2;
		int curY = 100;
		slideMenu.onTouchEvent(MotionEvent.obtain(0, 0,
				MotionEvent.ACTION_MOVE, curX, curY, 0));
		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_MOVE, dm.widthPixels / 5 * 2 + 2, curY, 0));

		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_UP, dm.widthPixels / 5 * 2 + 2, curY, 0));
		Intent intent = new Intent(this, AnswerActivity.class);
		intent.putExtra("id", "3");
		intent.putExtra("tt", "拳师风采");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);

	}

	/**
	 * Same as clickanswer with a different id and label.
	 */
	public void clickyanjiu(View v) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int curX = dm.widthPixels / 5 * 4 + 2;
		int curY = 100;
		slideMenu.onTouchEvent(MotionEvent.obtain(0, 0,
				MotionEvent.ACTION_MOVE, curX, curY, 0));
		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_MOVE, dm.widthPixels / 5 * 2 + 2, curY, 0));

		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_UP, dm.widthPixels / 5 * 2 + 2, curY, 0));
		Intent intent = new Intent(this, AnswerActivity.class);
		intent.putExtra("tt", "研究技法");
		intent.putExtra("id", "23");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// A press more than 2000 ms after the last recorded one shows a toast and records the
			// time; a press within 2000 ms quits. With a toast at 10000 ms, a press at 11500
			// quits. A press at 12500 instead shows the toast again and resets the mark.
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出程序",
						Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				finish();
				overridePendingTransition(R.anim.fade, R.anim.hold);
				// finish() ends only this activity; System.exit(0) then ends the whole process.
				System.exit(0);
			}
			// Both branches consume the back key so the default handling never runs.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
