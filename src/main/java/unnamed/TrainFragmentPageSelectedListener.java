/*
 * Keeps the banner's row of indicator dots in step with the selected banner. The dot at the stored
 * current position is reset to the plain focus image and the new one gets the selected image. The
 * new position is saved on the fragment for the next call.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ImageView;

import com.evmerix.taijiquan.ui.vediotab.TrainFragment;
import com.fortytwotaijiquan.R;

public final class TrainFragmentPageSelectedListener implements OnItemSelectedListener {
	final TrainFragment fragment;

	
	public TrainFragmentPageSelectedListener(TrainFragment fragment) {
		this.fragment = fragment;
	}

	// moves the highlighted indicator dot to the selected banner
	@Override
	public final void onItemSelected(final AdapterView<?> gallery, final View view,
			final int position, final long id) {

		// Dots are found by view ids equal to their index, so the position is first folded onto
		// the image count. With 3 images, position 7 gives dot 1.
		int realPosition = position	% TrainFragment.getBannerAdapter(fragment).getImgListSize();
		((ImageView)TrainFragment.getIndicatorContainer(fragment).findViewById(TrainFragment.getCurrentPosition(fragment))).setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_focus));
		((ImageView)TrainFragment.getIndicatorContainer(fragment).findViewById(realPosition)).setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_focus_select));
		// Saving the position is what lets the next selection reset the right dot.
		TrainFragment.setCurrentPosition(fragment, realPosition);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> gallery) {

	}
}
