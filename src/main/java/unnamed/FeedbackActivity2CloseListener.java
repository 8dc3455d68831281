/*
 * On a click, closes FeedbackActivity2. overridePendingTransition is called after finish, so the
 * fade and hold animations apply to this exit.
 */
package unnamed;

import android.view.View;

import com.evmerix.taijiquan.ui.FeedbackActivity2;
import com.fortytwotaijiquan.R;

public final class FeedbackActivity2CloseListener implements View.OnClickListener {
	final FeedbackActivity2 feedbackActivity2;

    public FeedbackActivity2CloseListener(FeedbackActivity2 activity) {
        this.feedbackActivity2 = activity;
    }

    @Override
    public final void onClick(View view) {
        this.feedbackActivity2.finish();
        this.feedbackActivity2.overridePendingTransition(R.anim.fade, R.anim.hold);
    }
}
