/*
 * Opens TaijiDetailAtivity with the id of the tapped banner image from PersonFragment's banner
 * adapter, under a fade transition. Unlike a list tap, it sends no title extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evmerix.taijiquan.ui.TaijiDetailAtivity;
import com.evmerix.taijiquan.ui.vediotab.PersonFragment;
import com.fortytwotaijiquan.R;

public final class PersonBannerClickListener implements AdapterView.OnItemClickListener {
	final PersonFragment personFragment;

    public PersonBannerClickListener(PersonFragment fragment) {
        this.personFragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The banner position can run past the image count, so it is reduced modulo that count;
        // with 5 images, position 12 selects image 2.
        position %= PersonFragment.getBannerAdapter(this.personFragment).getImgListSize();
        Intent intent = new Intent(this.personFragment.getActivity(), TaijiDetailAtivity.class);
        intent.putExtra("extras_42_id", PersonFragment.getBannerAdapter(this.personFragment).imgList.get(position).id);
        this.personFragment.startActivity(intent);
        this.personFragment.getActivity().overridePendingTransition(R.anim.fade, R.anim.hold);
    }
}
