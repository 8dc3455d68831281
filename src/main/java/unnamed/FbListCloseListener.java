/*
 * Closes the list screen on click, then replaces the default exit animation with the fade and hold
 * pair.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.evmerix.taijiquan.ui.Fb_list_Activity;
import com.fortytwotaijiquan.R;

public final class FbListCloseListener implements OnClickListener {
    final Fb_list_Activity activity;

    public FbListCloseListener(Fb_list_Activity listActivity) {
        activity = listActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.fade, R.anim.hold);
    }
}
