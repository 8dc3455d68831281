package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ImageView;

import com.evmerix.taijiquan.ui.vediotab.CollectiveFragment;
import com.fortytwotaijiquan.R;

public final class CollectiveBannerSelectedListener implements OnItemSelectedListener {
	final CollectiveFragment fragment;

	public CollectiveBannerSelectedListener(CollectiveFragment fragment) {
		this.fragment = fragment;
	}

	// moves the highlighted indicator dot to the selected banner
	@Override
	public final void onItemSelected(final AdapterView<?> gallery, final View view,
			final int position, final long id) {
		int realPosition = position % CollectiveFragment.getBannerAdapter(fragment).getImgListSize();
		((ImageView) CollectiveFragment.getIndicatorContainer(fragment).findViewById(CollectiveFragment.getCurrentPosition(fragment))).setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_focus));
		((ImageView) CollectiveFragment.getIndicatorContainer(fragment).findViewById(realPosition)).setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_focus_select));
		CollectiveFragment.setCurrentPosition(fragment, realPosition);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> gallery) {
	}
}
