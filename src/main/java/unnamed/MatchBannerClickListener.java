/*
 * Opens TaijiDetailAtivity with the id of the tapped banner image from MatchFragment's banner
 * adapter, under a fade transition. Unlike a list tap, it sends no title extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evmerix.taijiquan.ui.TaijiDetailAtivity;
import com.evmerix.taijiquan.ui.vediotab.MatchFragment;
import com.fortytwotaijiquan.R;

public final class MatchBannerClickListener implements AdapterView.OnItemClickListener {
	final MatchFragment matchFragment;

    public MatchBannerClickListener(MatchFragment fragment) {
        this.matchFragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The banner position can run past the image count, so it is reduced modulo that count;
        // with 4 images, position 9 selects image 1.
        position %= MatchFragment.getBannerAdapter(this.matchFragment).getImgListSize();
        Intent intent = new Intent(this.matchFragment.getActivity(), TaijiDetailAtivity.class);
        intent.putExtra("extras_42_id", MatchFragment.getBannerAdapter(this.matchFragment).imgList.get(position).id);
        this.matchFragment.startActivity(intent);
        this.matchFragment.getActivity().overridePendingTransition(R.anim.fade, R.anim.hold);
    }
}
