package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.evmerix.taijiquan.ui.AnswerActivity;
import com.fortytwotaijiquan.R;

public final class AnswerBackClickListener implements OnClickListener {
	final AnswerActivity activity;

	public AnswerBackClickListener(AnswerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.fade, R.anim.hold);
	}
}
