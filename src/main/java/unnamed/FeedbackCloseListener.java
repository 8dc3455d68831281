/*
 * On a click, closes FeedbackActivity. The transition override comes right after finish, so the
 * fade and hold animations apply to this exit.
 */
package unnamed;

import android.view.View;

import com.evmerix.taijiquan.ui.FeedbackActivity;
import com.fortytwotaijiquan.R;

public final class FeedbackCloseListener implements View.OnClickListener {
    final FeedbackActivity feedbackActivity;

    public FeedbackCloseListener(FeedbackActivity activity) {
        this.feedbackActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.feedbackActivity.finish();
        this.feedbackActivity.overridePendingTransition(R.anim.fade, R.anim.hold);
    }
}
