package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.evmerix.taijiquan.ui.AboutActivity;
import com.fortytwotaijiquan.R;

public final class AboutBackClickListener implements OnClickListener {
	final AboutActivity activity;

	public AboutBackClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.fade, R.anim.hold);
	}
}
