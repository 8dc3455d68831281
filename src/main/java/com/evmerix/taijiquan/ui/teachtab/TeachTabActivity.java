/*
 * Hosts a screen with a header, a slide-out menu and four tabs whose pages are fragments that
 * TabManager switches inside the containertabcontent view. onCreate has to run setContentView
 * first, then mymenu, then TabHost.setup, and only then add the tabs, because each later step
 * looks up views in that layout. The selected tab's tag is saved with the instance state and
 * selected again when the activity is recreated. Every menu click method feeds slideMenu the same
 * synthetic touch sequence and then starts another activity. Some of them add
 * FLAG_ACTIVITY_CLEAR_TOP, and some pass id and title extras to AnswerActivity.
 */
package com.evmerix.taijiquan.ui.teachtab;

import Mymenu.SlideMenu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.evmerix.taijiquan.ui.AboutActivity;
import com.evmerix.taijiquan.ui.AnswerActivity;
import com.evmerix.taijiquan.ui.Fb_list_Activity;
import com.evmerix.taijiquan.ui.SearchActivity;
import com.evmerix.taijiquan.ui.TaijiquanActivity;
import com.evmerix.taijiquan.ui.vediotab.VedioTabActivity;
import com.fortytwotaijiquan.R;

import unnamed.TeachTabSearchClickListener;
import unnamed.TeachTabBackClickListener;
import unnamed.TeachTabScrollClickListener;

public class TeachTabActivity extends FragmentActivity {
	private TabHost tabHost;
	private TabManager tabManager;
	private SlideMenu slideMenu;
	private ImageButton rightButton;

	/**
	 * Static accessors that expose the private rightButton and slideMenu to code holding an
	 * activity reference; both are null until mymenu has run from onCreate.
	 */
	public static ImageButton getRightButton(TeachTabActivity activity) {
		return activity.rightButton;
	}

	public static SlideMenu getSlideMenu(TeachTabActivity activity) {
		return activity.slideMenu;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tabsandmenu);
		TextView headTitle = (TextView) findViewById(R.id.headTitle);
		headTitle.setText("分解教学");
		ImageButton backButton = (ImageButton) findViewById(R.id.bt_back);
		ImageButton searchButton = (ImageButton) findViewById(R.id.bt_search);
		searchButton.setOnClickListener(new TeachTabSearchClickListener(this));
		backButton.setOnClickListener(new TeachTabBackClickListener(this));
		// mymenu must follow setContentView because it looks up views in the inflated layout; it
		// also hides bt_back, which got its click listener just above.
		mymenu();
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		// setup() is required before adding tabs to a TabHost obtained with findViewById rather
		// than through a TabActivity.
		tabHost.setup();
		// Constructing the manager registers it as the TabHost's change listener, so it must exist
		// before any tab is added.
		tabManager = new TabManager(this, tabHost, R.id.containertabcontent);
		RelativeLayout liyindeTab = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.liyinde_tab_layout, null);
		// Tags such as Apps are the keys of TabManager's map, the fragment tags and the value
		// saved in onSaveInstanceState; a repeated tag would overwrite the earlier map entry.
		tabManager.addTab(tabHost.newTabSpec("Apps").setIndicator(liyindeTab),
				LiyindeFragment.class, null);
		RelativeLayout gaojiaminTab = (RelativeLayout) getLayoutInflater()
				.inflate(R.layout.gaijiamin_tab_layout, null);
		tabManager.addTab(tabHost.newTabSpec("Contact")
				.setIndicator(gaojiaminTab), GaojiaminFragment.class, null);
		RelativeLayout wuaminTab = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.wuamin_tab_layout, null);
		tabManager.addTab(tabHost.newTabSpec("Message").setIndicator(wuaminTab),
				WuaminFragment.class, null);
		RelativeLayout chensitanTab = (RelativeLayout) getLayoutInflater()
				.inflate(R.layout.chensitan_tab_layout, null);
		tabManager.addTab(
				tabHost.newTabSpec("Match").setIndicator(chensitanTab),
				ChensitanFragment.class, null);
		// Restoring happens only after all four tabs exist, because setCurrentTabByTag can select
		// only a tag that has already been added; on a fresh start the first tab added stays
		// selected.
		if (savedInstanceState != null) {
			tabHost.setCurrentTabByTag(savedInstanceState.getString("tag"));
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under the key tag, which onCreate reads back.
		outState.putString("tag", tabHost.getCurrentTabTag());
	}

	// 控制方法
	public void mymenu() {
		// Caches rightButton and slideMenu for the click methods below, which would throw on a
		// null slideMenu if this had not run. It also shows the right button and hides the back
		// button.
		rightButton = (ImageButton) findViewById(R.id.headRightImageButton);
		ImageButton backImageBtn = (ImageButton) findViewById(R.id.bt_back);
		backImageBtn.setVisibility(View.GONE);
		rightButton.setVisibility(View.VISIBLE);

		slideMenu = (SlideMenu) findViewById(R.id.slidemenu);
		// 箭头点击滚动
		rightButton.setOnClickListener(new TeachTabScrollClickListener(this));
	}

	// 首页
	public void clickhome(View v) {
		// Reads the display metrics so the synthetic touch points scale with the screen width.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Feeds slideMenu a synthetic drag: a move at four fifths of the width, a move at two
		// fifths, then a release at two fifths, always at y 100. The integer division runs first,
		// so on a screen 1080 pixels wide x goes 866, 434, 434. The first two arguments are
		// downTime and eventTime in milliseconds.
		slideMenu.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE,
				dm.widthPixels / 5 * 4 + 2, 100, 0));
		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_MOVE, dm.widthPixels / 5 * 2 + 2, 100, 0));
		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_UP, dm.widthPixels / 5 * 2 + 2, 100, 0));
		Intent intent = new Intent(TeachTabActivity.this,
				TaijiquanActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP: if TaijiquanActivity already runs in this task, the activities
		// above it, this one included, are finished instead of a new copy being stacked on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	// 搜索
	public void clicksearch(View v) {
		// Same synthetic drag as clickhome. Search, feedback and about start without CLEAR_TOP, so
		// they stack on top of this activity.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		slideMenu.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE,
				dm.widthPixels / 5 * 4 + 2, 100, 0));
		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_MOVE, dm.widthPixels / 5 * 2 + 2, 100, 0));
		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_UP, dm.widthPixels / 5 * 2 + 2, 100, 0));
		Intent intent = new Intent(TeachTabActivity.this,
				SearchActivity.class);
		startActivity(intent);
	}

	// 反馈
	public void clickfeebback(View v) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		slideMenu.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE,
				dm.widthPixels / 5 * 4 + 2, 100, 0));
		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_MOVE, dm.widthPixels / 5 * 2 + 2, 100, 0));
		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_UP, dm.widthPixels / 5 * 2 + 2, 100, 0));
		Intent intent = new Intent(TeachTabActivity.this,
				Fb_list_Activity.class);
		startActivity(intent);
	}

	// 关于
	public void clickabout(View v) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		slideMenu.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE,
				dm.widthPixels / 5 * 4 + 2, 100, 0));
		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_MOVE, dm.widthPixels / 5 * 2 + 2, 100, 0));
		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_UP, dm.widthPixels / 5 * 2 + 2, 100, 0));
		Intent intent = new Intent(TeachTabActivity.this,
				AboutActivity.class);
		startActivity(intent);
	}

	// 视频点击事件
	public void clickVedio(View v) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		slideMenu.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE,
				dm.widthPixels / 5 * 4 + 2, 100, 0));
		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_MOVE, dm.widthPixels / 5 * 2 + 2, 100, 0));
		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_UP, dm.widthPixels / 5 * 2 + 2, 100, 0));
		Intent intent = new Intent(TeachTabActivity.this,
				VedioTabActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	// 分解指导点击事件
	public void clickteach(View v) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		slideMenu.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE,
				dm.widthPixels / 5 * 4 + 2, 100, 0));
		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_MOVE, dm.widthPixels / 5 * 2 + 2, 100, 0));
		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_UP, dm.widthPixels / 5 * 2 + 2, 100, 0));
		// Starts this same activity class under the same CLEAR_TOP rule as clickhome.
		Intent intent = new Intent(TeachTabActivity.this,
				TeachTabActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * clickanswer, clickmatch, clickperson and clickyanjiu differ only in the extras they pass to
	 * AnswerActivity: id and the title tt. Both are put as Strings, so the receiver has to read
	 * them with getStringExtra, not getIntExtra.
	 */
	public void clickanswer(View v) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		slideMenu.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE,
				dm.widthPixels / 5 * 4 + 2, 100, 0));
		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_MOVE, dm.widthPixels / 5 * 2 + 2, 100, 0));
		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_UP, dm.widthPixels / 5 * 2 + 2, 100, 0));
		Intent intent = new Intent(TeachTabActivity.this,
				AnswerActivity.class);
		intent.putExtra("id", "34");
		intent.putExtra("tt", "太极问答");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	public void clickmatch(View v) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		slideMenu.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE,
				dm.widthPixels / 5 * 4 + 2, 100, 0));
		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_MOVE, dm.widthPixels / 5 * 2 + 2, 100, 0));
		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_UP, dm.widthPixels / 5 * 2 + 2, 100, 0));
		Intent intent = new Intent(TeachTabActivity.this,
				AnswerActivity.class);
		intent.putExtra("tt", "活动竞赛");
		intent.putExtra("id", "18");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	public void clickperson(View v) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		slideMenu.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE,
				dm.widthPixels / 5 * 4 + 2, 100, 0));
		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_MOVE, dm.widthPixels / 5 * 2 + 2, 100, 0));
		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_UP, dm.widthPixels / 5 * 2 + 2, 100, 0));
		Intent intent = new Intent(TeachTabActivity.this,
				AnswerActivity.class);
		intent.putExtra("id", "3");
		intent.putExtra("tt", "拳师风采");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	public void clickyanjiu(View v) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		slideMenu.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE,
				dm.widthPixels / 5 * 4 + 2, 100, 0));
		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_MOVE, dm.widthPixels / 5 * 2 + 2, 100, 0));
		slideMenu.onTouchEvent(MotionEvent.obtain(332, 332,
				MotionEvent.ACTION_UP, dm.widthPixels / 5 * 2 + 2, 100, 0));
		Intent intent = new Intent(TeachTabActivity.this,
				AnswerActivity.class);
		intent.putExtra("tt", "研究技法");
		intent.putExtra("id", "23");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	// 返回方法
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Acts only on the key-down action of Back. finish() closes the screen, and
		// overridePendingTransition, called right after it, replaces the default exit animation
		// with the fade and hold pair; returning true stops the default Back handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
			finish();
			overridePendingTransition(R.anim.fade, R.anim.hold);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
