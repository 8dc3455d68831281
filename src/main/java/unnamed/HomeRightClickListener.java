package unnamed;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;

import com.evmerix.taijiquan.ui.TaijiquanActivity;

public final class HomeRightClickListener implements OnClickListener {
	final TaijiquanActivity activity;

	public HomeRightClickListener(TaijiquanActivity activity) {
		this.activity = activity;
	}
    
	// simulates a horizontal swipe on the slide menu, direction depending on the button's position
	@Override
	public final void onClick(final View v) {
		 int[] location = new int[2];
		 TaijiquanActivity.getRightButton(activity).getLocationOnScreen(location);
		 // location[0] is the button's x on screen in pixels. The 100-pixel threshold alone picks
		 // the swipe direction.
		 if(location[0]>100)
		 {
			final DisplayMetrics dm = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			//屏幕宽度（像素）
			
			//手指坐标X
			float touchX = dm.widthPixels / 5 * 4 + 2;
			//手指坐标Y
			float touchY = 100;
		    // The drag runs from 4/5 to 2/5 of the width. Integer division comes first, so a
		    // 1080-pixel width gives x 866, then 434. No ACTION_DOWN is sent, only move, move, up.
		    MotionEvent touch = MotionEvent.obtain(0,
		     0,
		     MotionEvent.ACTION_MOVE,
		     touchX,
		     touchY,
		     0);
		    TaijiquanActivity.getSlideMenu(activity).onTouchEvent(touch);
		    // ACTION_MOVE 手指移动
		    
		    touch = MotionEvent.obtain(332,
		     332,
		     MotionEvent.ACTION_MOVE,
		     touchX = dm.widthPixels / 5 * 2 + 2,
		     touchY,
		     0);
		    // touchX was reassigned inside the call above, so the up event ends where the last
		    // move did.
		    TaijiquanActivity.getSlideMenu(activity).onTouchEvent(touch);
		    
		    //ACTION_UP 手指离开屏幕。
		    touch = MotionEvent.obtain(332,
		     332,
		     MotionEvent.ACTION_UP,
		     touchX,
		     touchY,
		     0);
		    TaijiquanActivity.getSlideMenu(activity).onTouchEvent(touch);
		 }
		 else
		 {
			 
			 final DisplayMetrics dm = new DisplayMetrics();
			 activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			 //屏幕宽度（像素）
			
			//手指坐标X
			float touchX = 5;
			//手指坐标Y
			float touchY = 100;
		    // Rightward drag from x 5 to 3/5 of the width, e.g. 650 on a 1080-pixel width.
		    MotionEvent touch = MotionEvent.obtain(0,
		     0,
		     MotionEvent.ACTION_MOVE,
		     touchX,
		     touchY,
		     0);
		    TaijiquanActivity.getSlideMenu(activity).onTouchEvent(touch);
		    // ACTION_MOVE 手指移动
		    
		    touch = MotionEvent.obtain(332,
		     332,
		     MotionEvent.ACTION_MOVE,
		     touchX = dm.widthPixels / 5 * 3 + 2,
		     touchY,
		     0);
		    TaijiquanActivity.getSlideMenu(activity).onTouchEvent(touch);
		    
		    //ACTION_UP 手指离开屏幕。
		    touch = MotionEvent.obtain(332,
		     332,
		     MotionEvent.ACTION_UP,
		     touchX,
		     touchY,
		     0);
		    TaijiquanActivity.getSlideMenu(activity).onTouchEvent(touch);
		 }
	}
}
