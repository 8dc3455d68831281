package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ImageView;

import com.evmerix.taijiquan.ui.TaijiquanActivity;
import com.fortytwotaijiquan.R;

public final class GallerySelectedListener implements OnItemSelectedListener {
	final TaijiquanActivity activity;

	public GallerySelectedListener(TaijiquanActivity activity) {
		this.activity = activity;
	}

	// moves the highlighted indicator dot to the selected banner
	@Override
	public final void onItemSelected(final AdapterView<?> gallery, final View view,
			final int position, final long id) {
		int realPosition = position % TaijiquanActivity.getGalleryAdapter(activity).getImgListSize();
		((ImageView) TaijiquanActivity.getIndicatorContainer(activity).findViewById(TaijiquanActivity.getCurrentBannerIndex(activity))).setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_focus));
		((ImageView) TaijiquanActivity.getIndicatorContainer(activity).findViewById(realPosition)).setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_focus_select));
		TaijiquanActivity.setCurrentBannerIndex(activity, realPosition);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> gallery) {
	}
}
