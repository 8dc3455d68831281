package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.evmerix.taijiquan.ui.SearchActivity;
import com.evmerix.taijiquan.ui.AnswerActivity;

public final class AnswerSearchClickListener implements OnClickListener {
	final AnswerActivity activity;

	public AnswerSearchClickListener(AnswerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		Intent intent = new Intent(activity, SearchActivity.class);
		activity.startActivity(intent);
	}
}
