/*
 * Shows a list screen for one content category chosen by the launching Intent: the "id" extra is
 * sent as typeid and "tt" becomes the header title. onCreate builds a list header holding a banner
 * gallery and four indicator dots. It then sends one request for banner images and one for the
 * first page of rows, each answered by a handler built with this activity. loadList fetches later
 * pages, using the adapter's current row count as the offset. Static accessors expose private
 * state such as loading, focusIndex and the list views to other classes. Each slide-menu click
 * method drives the SlideMenu with synthetic touch events and then starts another screen.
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
import android.widget.TextView;

import com.evmerix.taijiquan.adapter.ImageAdapter;
import com.evmerix.taijiquan.adapter.TaijiAdapter;
import com.evmerix.taijiquan.banner.MyGallery;
import com.evmerix.taijiquan.http.HttpUtil;
import com.evmerix.taijiquan.ui.teachtab.TeachTabActivity;
import com.evmerix.taijiquan.ui.vediotab.VedioTabActivity;
import com.fortytwotaijiquan.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import unnamed.AnswerSearchClickListener;
import unnamed.AnswerBackClickListener;
import unnamed.AnswerBannerSelectedListener;
import unnamed.AnswerBannerClickListener;
import unnamed.AnswerRefreshListener;
import unnamed.AnswerListItemClickListener;
import unnamed.AnswerMenuClickListener;
import unnamed.AnswerListHandler;
import unnamed.AnswerBannerHandler;

public class AnswerActivity extends Activity{
		
		
		/**
		 * Category id from the "id" extra, sent as typeid with both the banner request and every
		 * list request.
		 */
		public String inid;
		public String tt_title;
		private PullToRefreshListView listView;
		private TaijiAdapter adapter;
		/**
		 * Rows asked for per request, sent as limit by both onCreate and loadList.
		 */
		private int pageSize = 11;
		/**
		 * Used only for the first request in onCreate; loadList computes its own offset from the
		 * adapter and never updates this field.
		 */
		private int offset=0;

		/**
		 * Written through setFocusIndex and read through getFocusIndex.
		 */
		private int focusIndex = 0;
		/**
		 * Set to true just before the first list request; loadList sets it back to false before
		 * sending its own request. Other classes read it through isLoading.
		 */
		private boolean loading = false;
		private ImageButton searchButton;
		private ImageAdapter bannerAdapter;
		private View headerView;
		private LinearLayout indicatorContainer = null;
		private MyGallery bannerGallery = null;
		private ProgressBar progressBar;
		
		
		
	 
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			this.setContentView(R.layout.main);
			// mymenu must run after setContentView because it looks up header views. It also hides
			// the back button, and stays hidden even though it is wired below.
			mymenu();
			// The launching Intent must carry extras, since getExtras() returns null when there
			// are none and this call would then throw. A missing "id" key gives null, which
			// String.valueOf and string concatenation turn into the text "null" in typeid.
			inid = this.getIntent().getExtras().getString("id");
			tt_title = this.getIntent().getExtras().getString("tt");
			
			TextView headTitle = (TextView) this.findViewById(R.id.headTitle);
			headTitle.setText(tt_title);
			
			searchButton = (ImageButton) this.findViewById(R.id.bt_search);
			ImageButton backButton = (ImageButton) this.findViewById(R.id.bt_back);
			
			// The header is inflated with no parent so it can be added to the list below. The
			// indicator container and banner gallery are found inside it, not in the activity
			// layout.
			this.headerView = View.inflate(this, R.layout.head_taiji_list, null);
			searchButton.setOnClickListener(new AnswerSearchClickListener(this));
			backButton.setOnClickListener(new AnswerBackClickListener(this));
			bannerAdapter = new ImageAdapter(this);
			//加载焦点图

			String topfourpicurl = "http://www.martial-portal.example/api/get_topfourpic.php?typeid="+inid;
			// bannerAdapter is created before this request, and the gallery gets that same adapter
			// a few lines below.
			HttpUtil.get(topfourpicurl, new AnswerBannerHandler(this, this));		
			
			//初始化焦点图
			indicatorContainer = (LinearLayout) headerView.findViewById(R.id.ll_focus_indicator_container);
			// indicatorContainer must be looked up first, because addIndicators adds its dots to
			// it.
			addIndicators();
			//初始化轮播广告
			bannerGallery = (MyGallery) headerView.findViewById(R.id.banner_gallery);
			bannerGallery.setAdapter(bannerAdapter);
			bannerGallery.setFocusable(true);
			bannerGallery.setOnItemSelectedListener(new AnswerBannerSelectedListener(this));
			bannerGallery.setOnItemClickListener(new AnswerBannerClickListener(this));
			
			progressBar = (ProgressBar) this.findViewById(R.id.progressBar);
			listView = (PullToRefreshListView) this.findViewById(R.id.taijiList);
			// The list starts hidden, and nothing in this class makes it visible again; other
			// classes reach it through getListView and getProgressBar.
			listView.setVisibility(View.GONE);
			
			adapter = new TaijiAdapter(this);
	    	
			// The header is added before setAdapter, because older Android versions throw if a
			// header is added to a ListView after its adapter is set.
			listView.getRefreshableView().addHeaderView(headerView);
			listView.getRefreshableView().setDividerHeight(2);
			listView.getRefreshableView().setSelector(R.color.transparent);
			listView.setAdapter(adapter);
			listView.setMode(PullToRefreshBase.Mode.DISABLED);
			listView.setOnRefreshListener(new AnswerRefreshListener(this));
			  
			listView.setOnItemClickListener(new AnswerListItemClickListener(this));
	    
			//第一次加载
			loading = true;
			
			// The first page uses offset 0 and limit 11 for the category in inid.
			RequestParams params = new RequestParams();
			params.put("offset", String.valueOf(offset));
			params.put("limit", String.valueOf(pageSize));
			params.put("typeid", String.valueOf(inid));
			String url = "http://www.martial-portal.example/api/get_list.php";
			HttpUtil.get(url, params, new AnswerListHandler(this, this));
		}
		 
	    

		/**
		 * Adds exactly four dot views with ids equal to their index, 0 to 3. Each is 24×24 raw
		 * pixels with 5 px padding on every side, leaving 14×14 px for the ic_focus image. The
		 * count is fixed and does not follow how many banner images arrive.
		 */
		private void addIndicators() {
			for (int i = 0; i < 4; i++) {
				ImageView iv = new ImageView(this);
				iv.setId(i);
				iv.setScaleType(ImageView.ScaleType.FIT_XY);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(24,24);
				iv.setLayoutParams(lp);
				iv.setPadding(5, 5, 5, 5);
				iv.setImageResource(R.drawable.ic_focus);
				indicatorContainer.addView(iv);
			}
		}
		
		@Override
		public void onDestroy() {
			super.onDestroy();
			// Runs after super.onDestroy(). bannerGallery is assigned in onCreate, so this relies
			// on onCreate having reached that line.
			bannerGallery.destroy();
		}
		
		/**
		 * Requests the next page, using the adapter's current row count as the offset: with 11
		 * rows shown it sends offset 11 and limit 11 for the same typeid. The loading flag is
		 * cleared before the request is sent, not when the reply comes back.
		 */
		public static void loadList(AnswerActivity activity) {
			activity.loading = false;
			int offset = activity.adapter.getCount();
			RequestParams params = new RequestParams();
			params.put("offset", String.valueOf(offset));
			params.put("limit", String.valueOf(activity.pageSize));
			params.put("typeid", String.valueOf(activity.inid));
			String url = "http://www.martial-portal.example/api/get_list.php";
			HttpUtil.get(url, params, new AnswerListHandler(activity, activity));
		}



		private ImageButton menuButton;//mymenu
		private SlideMenu slideMenu;
		
		/**
		 * Looks up the header's right-hand button and the SlideMenu in the activity layout. It
		 * hides the back button, shows the menu button and wires it to AnswerMenuClickListener.
		 */
		public void mymenu()
		{
			menuButton = (ImageButton) this.findViewById(R.id.headRightImageButton);
			ImageButton backButton = (ImageButton) this.findViewById(R.id.bt_back);
			backButton.setVisibility(View.GONE);
			menuButton.setVisibility(View.VISIBLE);
			
			
			slideMenu = (SlideMenu) findViewById(R.id.slidemenu);
			menuButton.setOnClickListener(new AnswerMenuClickListener(this));
		}

		
		
		
		
		/**
		 * Public with one View parameter, the form Android needs for an XML onClick handler. Three
		 * synthetic events move the SlideMenu's touch point at y = 100 from x = widthPixels/5*4 +
		 * 2 to widthPixels/5*2 + 2, then release it. On a 1080 px wide screen that is 866, then
		 * 434, and because the integer division runs first, 1083 px gives the same values. No
		 * ACTION_DOWN is sent, and the last two events share time 332 ms. It then returns to
		 * TaijiquanActivity with FLAG_ACTIVITY_CLEAR_TOP.
		 */
		public void clickhome(View v){

			final DisplayMetrics menu_dm = new DisplayMetrics();
		    this.getWindowManager().getDefaultDisplay().getMetrics(menu_dm);
		    
		    
		    long downTime = 0;
		    long eventTime = 0;
		    MotionEvent event = null;
		    
		    event = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_MOVE, menu_dm.widthPixels/5*4 + 2, 100, 0);
		    slideMenu.onTouchEvent(event);
		    
		    event = MotionEvent.obtain(downTime + 332, downTime + 332, MotionEvent.ACTION_MOVE, menu_dm.widthPixels/5*2 + 2, 100, 0);
		    slideMenu.onTouchEvent(event);
		    
		    event = MotionEvent.obtain(downTime + 332, downTime + 332, MotionEvent.ACTION_UP, menu_dm.widthPixels/5*2 + 2, 100, 0);
		    slideMenu.onTouchEvent(event);

			Intent i = new Intent(this,TaijiquanActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		}
		
		/**
		 * Runs the same menu gesture as clickhome, then opens SearchActivity with no flags, so
		 * each tap stacks a new instance.
		 */
		public void clicksearch(View v){

			final DisplayMetrics menu_dm = new DisplayMetrics();
		    this.getWindowManager().getDefaultDisplay().getMetrics(menu_dm);
		    
		    
		    long downTime = 0;
		    long eventTime = 0;
		    MotionEvent event = null;
		    
		    event = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_MOVE, menu_dm.widthPixels/5*4 + 2, 100, 0);
		    slideMenu.onTouchEvent(event);
		    
		    event = MotionEvent.obtain(downTime + 332, downTime + 332, MotionEvent.ACTION_MOVE, menu_dm.widthPixels/5*2 + 2, 100, 0);
		    slideMenu.onTouchEvent(event);
		    
		    event = MotionEvent.obtain(downTime + 332, downTime + 332, MotionEvent.ACTION_UP, menu_dm.widthPixels/5*2 + 2, 100, 0);
		    slideMenu.onTouchEvent(event);

			Intent i = new Intent(this,SearchActivity.class);
			startActivity(i);
		}

		/**
		 * Runs the same menu gesture, then opens the feedback message list, Fb_list_Activity, on
		 * top of this screen.
		 */
		public void clickfeebback(View v){
			
			final DisplayMetrics menu_dm = new DisplayMetrics();
		    this.getWindowManager().getDefaultDisplay().getMetrics(menu_dm);
		    
		    
		    long downTime = 0;
		    long eventTime = 0;
		    MotionEvent event = null;
		    
		    event = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_MOVE, menu_dm.widthPixels/5*4 + 2, 100, 0);
		    slideMenu.onTouchEvent(event);
		    
		    event = MotionEvent.obtain(downTime + 332, downTime + 332, MotionEvent.ACTION_MOVE, menu_dm.widthPixels/5*2 + 2, 100, 0);
		    slideMenu.onTouchEvent(event);
		    
		    event = MotionEvent.obtain(downTime + 332, downTime + 332, MotionEvent.ACTION_UP, menu_dm.widthPixels/5*2 + 2, 100, 0);
		    slideMenu.onTouchEvent(event);
		    
			Intent i = new Intent(this,Fb_list_Activity.class);
			startActivity(i);
			
		}
		
		/**
		 * Runs the same menu gesture, then opens AboutActivity on top of this screen.
		 */
		public void clickabout(View v){
			final DisplayMetrics menu_dm = new DisplayMetrics();
		    this.getWindowManager().getDefaultDisplay().getMetrics(menu_dm);
		    
		    
		    long downTime = 0;
		    long eventTime = 0;
		    MotionEvent event = null;
		    
		    event = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_MOVE, menu_dm.widthPixels/5*4 + 2, 100, 0);
		    slideMenu.onTouchEvent(event);
		    
		    event = MotionEvent.obtain(downTime + 332, downTime + 332, MotionEvent.ACTION_MOVE, menu_dm.widthPixels/5*2 + 2, 100, 0);
		    slideMenu.onTouchEvent(event);
		    
		    event = MotionEvent.obtain(downTime + 332, downTime + 332, MotionEvent.ACTION_UP, menu_dm.widthPixels/5*2 + 2, 100, 0);
		    slideMenu.onTouchEvent(event);
			Intent i = new Intent(this,AboutActivity.class);
			startActivity(i);
			
		}

		/**
		 * Runs the same menu gesture, then opens VedioTabActivity with CLEAR_TOP, so activities
		 * above an existing instance in the task are finished.
		 */
		public void clickVedio(View v){
			
			final DisplayMetrics menu_dm = new DisplayMetrics();
		    this.getWindowManager().getDefaultDisplay().getMetrics(menu_dm);
		    
		    
		    long downTime = 0;
		    long eventTime = 0;
		    MotionEvent event = null;
		    
		    event = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_MOVE, menu_dm.widthPixels/5*4 + 2, 100, 0);
		    slideMenu.onTouchEvent(event);
		    
		    event = MotionEvent.obtain(downTime + 332, downTime + 332, MotionEvent.ACTION_MOVE, menu_dm.widthPixels/5*2 + 2, 100, 0);
		    slideMenu.onTouchEvent(event);
		    
		    event = MotionEvent.obtain(downTime + 332, downTime + 332, MotionEvent.ACTION_UP, menu_dm.widthPixels/5*2 + 2, 100, 0);
		    slideMenu.onTouchEvent(event);
		    
			Intent i = new Intent(this,VedioTabActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			
		}
		
		
		
		/**
		 * Runs the same menu gesture, then opens TeachTabActivity with CLEAR_TOP.
		 */
		public void clickteach(View v){
			
			final DisplayMetrics menu_dm = new DisplayMetrics();
		    this.getWindowManager().getDefaultDisplay().getMetrics(menu_dm);
		    
		    
		    long downTime = 0;
		    long eventTime = 0;
		    MotionEvent event = null;
		    
		    event = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_MOVE, menu_dm.widthPixels/5*4 + 2, 100, 0);
		    slideMenu.onTouchEvent(event);
		    
		    event = MotionEvent.obtain(downTime + 332, downTime + 332, MotionEvent.ACTION_MOVE, menu_dm.widthPixels/5*2 + 2, 100, 0);
		    slideMenu.onTouchEvent(event);
		    
		    event = MotionEvent.obtain(downTime + 332, downTime + 332, MotionEvent.ACTION_UP, menu_dm.widthPixels/5*2 + 2, 100, 0);
		    slideMenu.onTouchEvent(event);
		    
			Intent i = new Intent(this,TeachTabActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			
		}

		/**
		 * Relaunches this same class with "id" set to "34" and its own title. In the standard
		 * launch mode, CLEAR_TOP finishes an existing AnswerActivity in the task along with
		 * everything above it and creates a fresh one. onCreate then reads the new extras and
		 * reloads both the banner and the list.
		 */
		public void clickanswer(View v){
			
			final DisplayMetrics menu_dm = new DisplayMetrics();
		    this.getWindowManager().getDefaultDisplay().getMetrics(menu_dm);
		    
		    
		    long downTime = 0;
		    long eventTime = 0;
		    MotionEvent event = null;
		    
		    event = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_MOVE, menu_dm.widthPixels/5*4 + 2, 100, 0);
		    slideMenu.onTouchEvent(event);
		    
		    event = MotionEvent.obtain(downTime + 332, downTime + 332, MotionEvent.ACTION_MOVE, menu_dm.widthPixels/5*2 + 2, 100, 0);
		    slideMenu.onTouchEvent(event);
		    
		    event = MotionEvent.obtain(downTime + 332, downTime + 332, MotionEvent.ACTION_UP, menu_dm.widthPixels/5*2 + 2, 100, 0);
		    slideMenu.onTouchEvent(event);
		    
			Intent i = new Intent(this,AnswerActivity.class);
			i.putExtra("id", "34");
			i.putExtra("tt", "太极问答");
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			
		}

		/**
		 * Works as clickanswer does, with "id" set to "18".
		 */
		public void clickmatch(View v){
			
			final DisplayMetrics menu_dm = new DisplayMetrics();
		    this.getWindowManager().getDefaultDisplay().getMetrics(menu_dm);
		    
		    
		    long downTime = 0;
		    long eventTime = 0;
		    MotionEvent event = null;
		    
		    event = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_MOVE, menu_dm.widthPixels/5*4 + 2, 100, 0);
		    slideMenu.onTouchEvent(event);
		    
		    event = MotionEvent.obtain(downTime + 332, downTime + 332, MotionEvent.ACTION_MOVE, menu_dm.widthPixels/5*2 + 2, 100, 0);
		    slideMenu.onTouchEvent(event);
		    
		    event = MotionEvent.obtain(downTime + 332, downTime + 332, MotionEvent.ACTION_UP, menu_dm.widthPixels/5*2 + 2, 100, 0);
		    slideMenu.onTouchEvent(event);
			Intent i = new Intent(this,AnswerActivity.class);
			i.putExtra("tt", "活动竞赛");
			i.putExtra("id", "18");
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			
		}

		
		/**
		 * Works as clickanswer does, with "id" set to "3".
		 */
		public void clickperson(View v){
			
			final DisplayMetrics menu_dm = new DisplayMetrics();
		    this.getWindowManager().getDefaultDisplay().getMetrics(menu_dm);
		    
		    
		    long downTime = 0;
		    long eventTime = 0;
		    MotionEvent event = null;
		    
		    event = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_MOVE, menu_dm.widthPixels/5*4 + 2, 100, 0);
		    slideMenu.onTouchEvent(event);
		    
		    event = MotionEvent.obtain(downTime + 332, downTime + 332, MotionEvent.ACTION_MOVE, menu_dm.widthPixels/5*2 + 2, 100, 0);
		    slideMenu.onTouchEvent(event);
		    
		    event = MotionEvent.obtain(downTime + 332, downTime + 332, MotionEvent.ACTION_UP, menu_dm.widthPixels/5*2 + 2, 100, 0);
		    slideMenu.onTouchEvent(event);
			Intent i = new Intent(this,AnswerActivity.class);
			i.putExtra("id", "3");
			i.putExtra("tt", "拳师风采");
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			
		}

		/**
		 * Works as clickanswer does, with "id" set to "23".
		 */
		public void clickyanjiu(View v){
			
			final DisplayMetrics menu_dm = new DisplayMetrics();
		    this.getWindowManager().getDefaultDisplay().getMetrics(menu_dm);
		    
		    
		    long downTime = 0;
		    long eventTime = 0;
		    MotionEvent event = null;
		    
		    event = MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_MOVE, menu_dm.widthPixels/5*4 + 2, 100, 0);
		    slideMenu.onTouchEvent(event);
		    
		    event = MotionEvent.obtain(downTime + 332, downTime + 332, MotionEvent.ACTION_MOVE, menu_dm.widthPixels/5*2 + 2, 100, 0);
		    slideMenu.onTouchEvent(event);
		    
		    event = MotionEvent.obtain(downTime + 332, downTime + 332, MotionEvent.ACTION_UP, menu_dm.widthPixels/5*2 + 2, 100, 0);
		    slideMenu.onTouchEvent(event);
			Intent i = new Intent(this,AnswerActivity.class);
			i.putExtra("tt", "研究技法");
			i.putExtra("id", "23");
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			
		}

	
		
		/**
		 * Handles only the down event of the Back key: it finishes with the fade/hold animation
		 * pair and returns true so the default Back handling does not run too. All other keys go
		 * to the superclass.
		 */
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent msg) {
			if (keyCode == KeyEvent.KEYCODE_BACK
					&& msg.getAction() == KeyEvent.ACTION_DOWN) {
				finish();
				overridePendingTransition(R.anim.fade, R.anim.hold);
				return true;
			}
			return super.onKeyDown(keyCode, msg);
		}



		/**
		 * Each static accessor from here down takes the activity as an argument and gives other
		 * classes access to one private field.
		 */
		public static int getPageSize(AnswerActivity activity) {
			return activity.pageSize;
		}



		public static PullToRefreshListView getListView(AnswerActivity activity) {
			return activity.listView;
		}



		public static TaijiAdapter getAdapter(AnswerActivity activity) {
			return activity.adapter;
		}



		/**
		 * Stores the index and returns the same value it was given.
		 */
		public static int setFocusIndex(AnswerActivity activity, int focusIndex) {
			activity.focusIndex = focusIndex;
			return focusIndex;
		}



		public static ImageAdapter getBannerAdapter(AnswerActivity activity) {
			return activity.bannerAdapter;
		}



		/**
		 * Reports the flag that onCreate sets before the first request and loadList clears.
		 */
		public static boolean isLoading(AnswerActivity activity) {
			return activity.loading;
		}



		public static int getFocusIndex(AnswerActivity activity) {
			return activity.focusIndex;
		}



		public static LinearLayout getIndicatorContainer(AnswerActivity activity) {
			return activity.indicatorContainer;
		}

		public static ProgressBar getProgressBar(AnswerActivity activity) {
			return activity.progressBar;
		}

		public static ImageButton getMenuButton(AnswerActivity activity) {
			return activity.menuButton;
		}

		public static SlideMenu getSlideMenu(AnswerActivity activity) {
			return activity.slideMenu;
		}



	

}
