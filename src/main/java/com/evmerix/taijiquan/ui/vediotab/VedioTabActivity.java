/*
 * Hosts a four-tab screen with a header and a slide-out menu. onCreate wires the header buttons
 * and calls mymenu to bind the right header button to the SlideMenu. It then builds the tabs
 * through a TabManager, which swaps fragments in the content container. The selected tab's tag is
 * saved in onSaveInstanceState and reselected when the activity is recreated. Each click handler
 * sends the SlideMenu the same three synthetic touch events, then starts another activity; some
 * use CLEAR_TOP, and those opening AnswerActivity pass id and title extras. Back finishes the
 * activity with a custom transition.
 */
package com.evmerix.taijiquan.ui.vediotab;

import Mymenu.SlideMenu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.evmerix.taijiquan.ui.AboutActivity;
import com.evmerix.taijiquan.ui.AnswerActivity;
import com.evmerix.taijiquan.ui.Fb_list_Activity;
import com.evmerix.taijiquan.ui.SearchActivity;
import com.evmerix.taijiquan.ui.TaijiquanActivity;
import com.evmerix.taijiquan.ui.teachtab.TeachTabActivity;
import com.fortytwotaijiquan.R;

public class VedioTabActivity extends FragmentActivity {
	
	private ImageButton headRightImageButton;
	/**
	 * Static accessor for code holding the activity. It returns null until onCreate has run
	 * mymenu.
	 */
	public static ImageButton getHeadRightImageButton(VedioTabActivity activity) {
		return activity.headRightImageButton;
	}

	private SlideMenu slideMenu;
	/**
	 * Like the button accessor, this is null before mymenu assigns the field.
	 */
	public static SlideMenu getSlideMenu(VedioTabActivity activity) {
		return activity.slideMenu;
	}

	private TabHost tabHost;
	private TabManager tabManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tabsandmenu);

        TextView tv = (TextView)findViewById(R.id.headTitle);
		tv.setText("视频");
		
		// mymenu later sets this button to GONE, so the listener attached below cannot fire while
		// it stays hidden.
		ImageButton headBackImageButton = (ImageButton)this.findViewById(R.id.bt_back);
		
		ImageButton searchButton = (ImageButton) this.findViewById(R.id.bt_search);
		searchButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(VedioTabActivity.this, SearchActivity.class));
			}
		});

		headBackImageButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getSlideMenu(VedioTabActivity.this).OpenMenu();
			}
		});
		
		// Must run before any click handler can be used, because it assigns slideMenu, which every
		// handler dereferences without a check.
		mymenu();
		
        tabHost = (TabHost)findViewById(android.R.id.tabhost);
        // setup() is required before adding tabs to a TabHost that was found by id rather than
        // hosted by a TabActivity.
        tabHost.setup();

        // Created before any tab is added, so its listener receives the selection TabHost makes
        // when the first tab goes in.
        tabManager = new TabManager(this, tabHost, R.id.containertabcontent);
        
        
        RelativeLayout train_tab = (RelativeLayout)getLayoutInflater().inflate(R.layout.train_tab_layout, null);
        
        // The tag strings here are both TabManager's map keys and the values saved under "tag".
        // Renaming one means a saved selection under the old name no longer matches any tab.
        tabManager.addTab(tabHost.newTabSpec("Apps").setIndicator(train_tab), TrainFragment.class, null);
        
        RelativeLayout person_tab = (RelativeLayout)getLayoutInflater().inflate(R.layout.person_tab_layout, null);
        
        
        tabManager.addTab(tabHost.newTabSpec("Contact").setIndicator(person_tab), PersonFragment.class, null);
        
        RelativeLayout collective_tab = (RelativeLayout)getLayoutInflater().inflate(R.layout.collective_tab_layout, null);
        
        tabManager.addTab(tabHost.newTabSpec("Message").setIndicator(collective_tab), CollectiveFragment.class, null);
        
        RelativeLayout match_tab = (RelativeLayout)getLayoutInflater().inflate(R.layout.match_tab_layout, null);
        
        tabManager.addTab(tabHost.newTabSpec("Match").setIndicator(match_tab), MatchFragment.class, null);
        // Runs only after all four tabs exist. addTab has already detached any restored fragments,
        // and this selection reattaches the saved one through onTabChanged.
        if (savedInstanceState != null) {
            tabHost.setCurrentTabByTag(savedInstanceState.getString("tag"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate.
        outState.putString("tag", tabHost.getCurrentTabTag());
    }

	 //覆盖返回按钮事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Only the key press is handled. finish is paired with the fade and hold animations in
    	// place of the default transition, and returning true stops the default back handling.
    	if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
    		finish();
    		overridePendingTransition(R.anim.fade, R.anim.hold);
    		return true;
    	}
    	return super.onKeyDown(keyCode, event);
    }
    
    /**
     * Binds the header: it hides the back button, shows the right button and makes that button
     * open the SlideMenu found in the layout.
     */
    public void mymenu(){
		headRightImageButton = (ImageButton)this.findViewById(R.id.headRightImageButton);
		ImageButton headBackImageButton = (ImageButton)this.findViewById(R.id.bt_back);
		headBackImageButton.setVisibility(View.GONE);
		headRightImageButton.setVisibility(View.VISIBLE);

		slideMenu = (SlideMenu)this.findViewById(R.id.slidemenu);
		headRightImageButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				slideMenu.OpenMenu();
			}
		});

	}
	/**
	 * The public void (View) signature fits a handler named by a layout's onClick attribute. Every
	 * click handler below begins with the same gesture.
	 */
	public void clickhome(View v){
		//1.当前屏幕宽度
		DisplayMetrics dm = new DisplayMetrics();
		// The x positions use integer division. For a screen 1080 pixels wide, the drag starts at
		// 1080/5*4+2 = 866 and moves to 1080/5*2+2 = 434 before ACTION_UP, all at y 100, with
		// event times 0 and then 332.
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		//2.用滑动事件模拟滑动效果
		//2.1隐藏菜单
		//起始滑动
		slideMenu.onTouchEvent(MotionEvent.obtain(0,0, MotionEvent.ACTION_MOVE, dm.widthPixels/5*4+2, 100, 0));
		//滑动效果
		slideMenu.onTouchEvent(MotionEvent.obtain(332,332, MotionEvent.ACTION_MOVE, dm.widthPixels/5*2+2, 100, 0));
		//松开效果
		slideMenu.onTouchEvent(MotionEvent.obtain(332,332, MotionEvent.ACTION_UP, dm.widthPixels/5*2+2, 100, 0));
		
		Intent intent = new Intent(VedioTabActivity.this, TaijiquanActivity.class);
		// CLEAR_TOP removes any activities that sit above an existing TaijiquanActivity in the
		// task, this one among them.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
	
	/**
	 * Same gesture as clickhome. With no CLEAR_TOP flag, the search screen is stacked on this one,
	 * just as the header search button does.
	 */
	public void clicksearch(View v){
		//1.当前屏幕宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		//2.用滑动事件模拟滑动效果
		//2.1隐藏菜单
		//起始滑动
		slideMenu.onTouchEvent(MotionEvent.obtain(0,0, MotionEvent.ACTION_MOVE, dm.widthPixels/5*4+2, 100, 0));
		//滑动效果
		slideMenu.onTouchEvent(MotionEvent.obtain(332,332, MotionEvent.ACTION_MOVE, dm.widthPixels/5*2+2, 100, 0));
		//松开效果
		slideMenu.onTouchEvent(MotionEvent.obtain(332,332, MotionEvent.ACTION_UP, dm.widthPixels/5*2+2, 100, 0));
		
		Intent intent = new Intent(VedioTabActivity.this, SearchActivity.class);
		startActivity(intent);
	}
	/**
	 * Same gesture, then opens the feedback list on top of this activity without clearing the
	 * task.
	 */
	public void clickfeebback(View v){
		//1.当前屏幕宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		//2.用滑动事件模拟滑动效果
		//2.1隐藏菜单
		//起始滑动
		slideMenu.onTouchEvent(MotionEvent.obtain(0,0, MotionEvent.ACTION_MOVE, dm.widthPixels/5*4+2, 100, 0));
		//滑动效果
		slideMenu.onTouchEvent(MotionEvent.obtain(332,332, MotionEvent.ACTION_MOVE, dm.widthPixels/5*2+2, 100, 0));
		//松开效果
		slideMenu.onTouchEvent(MotionEvent.obtain(332,332, MotionEvent.ACTION_UP, dm.widthPixels/5*2+2, 100, 0));
		
		Intent intent = new Intent(VedioTabActivity.this, Fb_list_Activity.class);
		startActivity(intent);
	}
	/**
	 * Same gesture, then stacks the about screen on this activity.
	 */
	public void clickabout(View v){
		//1.当前屏幕宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		//2.用滑动事件模拟滑动效果
		//2.1隐藏菜单
		//起始滑动
		slideMenu.onTouchEvent(MotionEvent.obtain(0,0, MotionEvent.ACTION_MOVE, dm.widthPixels/5*4+2, 100, 0));
		//滑动效果
		slideMenu.onTouchEvent(MotionEvent.obtain(332,332, MotionEvent.ACTION_MOVE, dm.widthPixels/5*2+2, 100, 0));
		//松开效果
		slideMenu.onTouchEvent(MotionEvent.obtain(332,332, MotionEvent.ACTION_UP, dm.widthPixels/5*2+2, 100, 0));
		
		Intent intent = new Intent(VedioTabActivity.this,AboutActivity.class);
		startActivity(intent);
	}
	public void clickVedio(View v){
		//1.当前屏幕宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		//2.用滑动事件模拟滑动效果
		//2.1隐藏菜单
		//起始滑动
		slideMenu.onTouchEvent(MotionEvent.obtain(0,0, MotionEvent.ACTION_MOVE, dm.widthPixels/5*4+2, 100, 0));
		//滑动效果
		slideMenu.onTouchEvent(MotionEvent.obtain(332,332, MotionEvent.ACTION_MOVE, dm.widthPixels/5*2+2, 100, 0));
		//松开效果
		slideMenu.onTouchEvent(MotionEvent.obtain(332,332, MotionEvent.ACTION_UP, dm.widthPixels/5*2+2, 100, 0));
		
		// Targets this very class. With CLEAR_TOP, any activities above an existing instance of it
		// in the task are removed.
		Intent intent = new Intent(VedioTabActivity.this,VedioTabActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
	
	public void clickteach(View v){
		//1.当前屏幕宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		//2.用滑动事件模拟滑动效果
		//2.1隐藏菜单
		//起始滑动
		slideMenu.onTouchEvent(MotionEvent.obtain(0,0, MotionEvent.ACTION_MOVE, dm.widthPixels/5*4+2, 100, 0));
		//滑动效果
		slideMenu.onTouchEvent(MotionEvent.obtain(332,332, MotionEvent.ACTION_MOVE, dm.widthPixels/5*2+2, 100, 0));
		//松开效果
		slideMenu.onTouchEvent(MotionEvent.obtain(332,332, MotionEvent.ACTION_UP, dm.widthPixels/5*2+2, 100, 0));
		Intent intent = new Intent(VedioTabActivity.this,TeachTabActivity.class);
		// CLEAR_TOP here also removes whatever sits above an existing TeachTabActivity, including
		// this screen if it is above it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
	
	public void clickanswer(View v){
		//1.当前屏幕宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		//2.用滑动事件模拟滑动效果
		//2.1隐藏菜单
		//起始滑动
		slideMenu.onTouchEvent(MotionEvent.obtain(0,0, MotionEvent.ACTION_MOVE, dm.widthPixels/5*4+2, 100, 0));
		//滑动效果
		slideMenu.onTouchEvent(MotionEvent.obtain(332,332, MotionEvent.ACTION_MOVE, dm.widthPixels/5*2+2, 100, 0));
		//松开效果
		slideMenu.onTouchEvent(MotionEvent.obtain(332,332, MotionEvent.ACTION_UP, dm.widthPixels/5*2+2, 100, 0));
		
		
		Intent intent = new Intent(VedioTabActivity.this,AnswerActivity.class);
		// The four handlers that open AnswerActivity differ only in the "id" and "tt" extras they
		// pass; the flag and the gesture are the same in each.
		intent.putExtra("id", "34");
		intent.putExtra("tt", "太极问答");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
	/**
	 * Uses the same AnswerActivity launch as clickanswer, with its own id and title pair.
	 */
	public void clickmatch(View v){
		//1.当前屏幕宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		//2.用滑动事件模拟滑动效果
		//2.1隐藏菜单
		//起始滑动
		slideMenu.onTouchEvent(MotionEvent.obtain(0,0, MotionEvent.ACTION_MOVE, dm.widthPixels/5*4+2, 100, 0));
		//滑动效果
		slideMenu.onTouchEvent(MotionEvent.obtain(332,332, MotionEvent.ACTION_MOVE, dm.widthPixels/5*2+2, 100, 0));
		//松开效果
		slideMenu.onTouchEvent(MotionEvent.obtain(332,332, MotionEvent.ACTION_UP, dm.widthPixels/5*2+2, 100, 0));
		
		
		Intent intent = new Intent(VedioTabActivity.this,AnswerActivity.class);
		intent.putExtra("tt", "活动竞赛");
		intent.putExtra("id", "18");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
	/**
	 * Same AnswerActivity launch, with a third id and title pair.
	 */
	public void clickperson(View v){
		//1.当前屏幕宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		//2.用滑动事件模拟滑动效果
		//2.1隐藏菜单
		//起始滑动
		slideMenu.onTouchEvent(MotionEvent.obtain(0,0, MotionEvent.ACTION_MOVE, dm.widthPixels/5*4+2, 100, 0));
		//滑动效果
		slideMenu.onTouchEvent(MotionEvent.obtain(332,332, MotionEvent.ACTION_MOVE, dm.widthPixels/5*2+2, 100, 0));
		//松开效果
		slideMenu.onTouchEvent(MotionEvent.obtain(332,332, MotionEvent.ACTION_UP, dm.widthPixels/5*2+2, 100, 0));
		
		
		Intent intent = new Intent(VedioTabActivity.this,AnswerActivity.class);
		intent.putExtra("id", "3");
		intent.putExtra("tt", "拳师风采");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
	/**
	 * Last menu handler. Any new menu entry added here would need the same three touch events
	 * before its launch, to match the others.
	 */
	public void clickyanjiu(View v){
		//1.当前屏幕宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		//2.用滑动事件模拟滑动效果
		//2.1隐藏菜单
		//起始滑动
		slideMenu.onTouchEvent(MotionEvent.obtain(0,0, MotionEvent.ACTION_MOVE, dm.widthPixels/5*4+2, 100, 0));
		//滑动效果
		slideMenu.onTouchEvent(MotionEvent.obtain(332,332, MotionEvent.ACTION_MOVE, dm.widthPixels/5*2+2, 100, 0));
		//松开效果
		slideMenu.onTouchEvent(MotionEvent.obtain(332,332, MotionEvent.ACTION_UP, dm.widthPixels/5*2+2, 100, 0));

		Intent intent = new Intent(VedioTabActivity.this,AnswerActivity.class);
		intent.putExtra("tt", "研究技法");
		intent.putExtra("id", "23");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
}
