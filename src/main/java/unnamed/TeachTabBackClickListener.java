/*
 * Closes the activity on click and plays the fade and hold animations. overridePendingTransition
 * comes right after finish so that it applies to this exit.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.evmerix.taijiquan.ui.teachtab.TeachTabActivity;
import com.fortytwotaijiquan.R;

public final class TeachTabBackClickListener implements OnClickListener {
	final TeachTabActivity activity;

	public TeachTabBackClickListener(TeachTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.fade, R.anim.hold);
	}
}
