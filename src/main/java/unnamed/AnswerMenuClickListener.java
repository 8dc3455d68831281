/*
 * Toggles the activity's slide menu by feeding it three synthetic touch events at y 100: a move, a
 * second move and an up. Together they imitate a horizontal drag. The menu button's current screen
 * x picks the drag direction. The end points are fractions of the display width, read fresh on
 * each click.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;

import com.evmerix.taijiquan.ui.AnswerActivity;

public final class AnswerMenuClickListener implements OnClickListener {
    final AnswerActivity activity;

    public AnswerMenuClickListener(AnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int[] location = new int[2];
        AnswerActivity.getMenuButton(activity).getLocationOnScreen(location);
        DisplayMetrics displayMetrics;
        // Simulates a drag gesture on the slide menu, direction depending on where the button currently sits
        if (location[0] > 100) {
            displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // On a 1080 px wide screen this drags from x 866 to x 434.
            AnswerActivity.getSlideMenu(activity).onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, displayMetrics.widthPixels / 5 * 4 + 2, 100.0f, 0));
            AnswerActivity.getSlideMenu(activity).onTouchEvent(MotionEvent.obtain(332, 332, MotionEvent.ACTION_MOVE, displayMetrics.widthPixels / 5 * 2 + 2, 100.0f, 0));
            AnswerActivity.getSlideMenu(activity).onTouchEvent(MotionEvent.obtain(332, 332, MotionEvent.ACTION_UP, displayMetrics.widthPixels / 5 * 2 + 2, 100.0f, 0));
            return;
        }
        displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The rightward drag starts near the left edge at x 5; on a 1080 px wide screen it ends at
        // 1080 / 5 * 3 + 2 = 650.
        AnswerActivity.getSlideMenu(activity).onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5.0f, 100.0f, 0));
        AnswerActivity.getSlideMenu(activity).onTouchEvent(MotionEvent.obtain(332, 332, MotionEvent.ACTION_MOVE, displayMetrics.widthPixels / 5 * 3 + 2, 100.0f, 0));
        AnswerActivity.getSlideMenu(activity).onTouchEvent(MotionEvent.obtain(332, 332, MotionEvent.ACTION_UP, displayMetrics.widthPixels / 5 * 3 + 2, 100.0f, 0));
    }
}
