/*
 * Starts the feedback entry screen from the message list on click, keeping the list activity open
 * underneath, and uses the fade and hold transition.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.evmerix.taijiquan.ui.Fb_list_Activity;
import com.evmerix.taijiquan.ui.FeedbackActivity;
import com.fortytwotaijiquan.R;

public final class FeedbackOpenListener implements OnClickListener {
    final Fb_list_Activity activity;

    public FeedbackOpenListener(Fb_list_Activity listActivity) {
        activity = listActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade, R.anim.hold);
    }
}
