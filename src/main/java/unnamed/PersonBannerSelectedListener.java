/*
 * Keeps PersonFragment's banner dots in step with the selected banner: the previously marked dot
 * returns to the plain image and the new one gets the selected image.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.evmerix.taijiquan.ui.vediotab.PersonFragment;
import com.fortytwotaijiquan.R;

public final class PersonBannerSelectedListener implements AdapterView.OnItemSelectedListener {
	final PersonFragment personFragment;

    public PersonBannerSelectedListener(PersonFragment fragment) {
        this.personFragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    	// Each dot is found by a view id equal to its image index, so the position is first
    	// reduced modulo the image count; with 4 images, position 6 lights dot 2.
    	position %= PersonFragment.getBannerAdapter(this.personFragment).getImgListSize();
        ((ImageView) PersonFragment.getIndicatorContainer(this.personFragment).findViewById(
        		PersonFragment.getCurrentPosition(this.personFragment))).setImageDrawable(
        		        this.personFragment.getResources().getDrawable(R.drawable.ic_focus));
        ((ImageView) PersonFragment.getIndicatorContainer(personFragment).findViewById(position)).setImageDrawable(
        		this.personFragment.getResources().getDrawable(R.drawable.ic_focus_select));
        // The stored position is updated last, so the next selection knows which dot to reset.
        PersonFragment.setCurrentPosition(this.personFragment, position);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
