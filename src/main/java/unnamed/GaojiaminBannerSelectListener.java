/*
 * Moves the highlight among the banner's dot indicators when the selection changes. It resets the
 * dot at the stored position to ic_focus, highlights the new dot with ic_focus_select, then stores
 * the new index.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ImageView;

import com.evmerix.taijiquan.ui.teachtab.GaojiaminFragment;
import com.fortytwotaijiquan.R;

public final class GaojiaminBannerSelectListener implements OnItemSelectedListener {
    final GaojiaminFragment fragment;

    public GaojiaminBannerSelectListener(GaojiaminFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The dot views are looked up with the image index as their view id, so they need ids 0 to
        // n-1; with 4 images, position 10 highlights dot 2.
        int realPosition = position % GaojiaminFragment.getBannerAdapter(fragment).getImgListSize();
        ((ImageView) GaojiaminFragment.getIndicatorContainer(fragment).findViewById(GaojiaminFragment.getBannerPosition(fragment))).setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_focus));
        ((ImageView) GaojiaminFragment.getIndicatorContainer(fragment).findViewById(realPosition)).setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_focus_select));
        GaojiaminFragment.setBannerPosition(fragment, realPosition);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
