/*
 * Keeps the gallery's row of indicator dots in step with the selected image. The dot at the stored
 * banner index is reset to the plain focus image and the new one gets the selected image. The new
 * index is saved on the fragment for the next call.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ImageView;

import com.evmerix.taijiquan.ui.teachtab.WuaminFragment;
import com.fortytwotaijiquan.R;

public final class WuaminFragmentPageSelectedListener implements OnItemSelectedListener {
	final WuaminFragment fragment;

	
	public WuaminFragmentPageSelectedListener(WuaminFragment fragment) {
		this.fragment = fragment;
	}

	// moves the highlighted indicator dot to the selected banner
	@Override
	public final void onItemSelected(final AdapterView<?> gallery, final View view,
			final int position, final long id) {

		// Dots are found by view ids equal to their index, so the position is first folded onto
		// the gallery adapter's image count. With 3 images, position 7 gives dot 1.
		int realPosition = position	% WuaminFragment.getGalleryAdapter(fragment).getImgListSize();
		((ImageView)WuaminFragment.getIndicatorContainer(fragment).findViewById(WuaminFragment.getBannerIndex(fragment))).setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_focus));
		((ImageView)WuaminFragment.getIndicatorContainer(fragment).findViewById(realPosition)).setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_focus_select));
		// Saving the index is what lets the next selection reset the right dot.
		WuaminFragment.setBannerIndex(fragment, realPosition);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> gallery) {

	}
}
