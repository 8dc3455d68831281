/*
 * Keeps MatchFragment's banner dots in step with the selected banner: the previously marked dot
 * returns to the plain image and the new one gets the selected image.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.evmerix.taijiquan.ui.vediotab.MatchFragment;
import com.fortytwotaijiquan.R;

public final class MatchBannerSelectedListener implements AdapterView.OnItemSelectedListener {
	final MatchFragment matchFragment;

    public MatchBannerSelectedListener(MatchFragment fragment) {
        this.matchFragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    	// Each dot is found by a view id equal to its image index, so the position is first
    	// reduced modulo the image count; with 3 images, position 7 lights dot 1.
    	position %= MatchFragment.getBannerAdapter(this.matchFragment).getImgListSize();
        ((ImageView) MatchFragment.getIndicatorContainer(this.matchFragment).findViewById(MatchFragment.getCurrentPosition(this.matchFragment)))
        .setImageDrawable(this.matchFragment.getResources().getDrawable(R.drawable.ic_focus));
        ((ImageView) MatchFragment.getIndicatorContainer(this.matchFragment).findViewById(position))
        .setImageDrawable(this.matchFragment.getResources().getDrawable(R.drawable.ic_focus_select));
        // The stored position is updated last, so the next selection knows which dot to reset.
        MatchFragment.setCurrentPosition(this.matchFragment, position);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
