package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ImageView;

import com.evmerix.taijiquan.ui.AnswerActivity;
import com.fortytwotaijiquan.R;

public final class AnswerBannerSelectedListener implements OnItemSelectedListener {
	final AnswerActivity activity;

	public AnswerBannerSelectedListener(AnswerActivity activity) {
		this.activity = activity;
	}

	// moves the highlighted indicator dot to the selected banner
	@Override
	public final void onItemSelected(final AdapterView<?> gallery, final View view,
			final int position, final long id) {
		int realPosition = position % AnswerActivity.getBannerAdapter(activity).getImgListSize();
		((ImageView) AnswerActivity.getIndicatorContainer(activity).findViewById(AnswerActivity.getFocusIndex(activity))).setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_focus));
		((ImageView) AnswerActivity.getIndicatorContainer(activity).findViewById(realPosition)).setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_focus_select));
		AnswerActivity.setFocusIndex(activity, realPosition);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> gallery) {
	}
}
