/*
 * Opens the detail screen for a tapped banner image in the fragment, passing only the image id
 * under "extras_42_id". The activity starts through the fragment, while the fade and hold
 * transition is set on its host activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.evmerix.taijiquan.ui.TaijiDetailAtivity;
import com.evmerix.taijiquan.ui.teachtab.ChensitanFragment;
import com.fortytwotaijiquan.R;

public final class ChensitanBannerClickListener implements OnItemClickListener {
    final ChensitanFragment fragment;

    public ChensitanBannerClickListener(ChensitanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Maps the position into the image list, so 4 images and position 9 give index 1.
        position %= ChensitanFragment.getBannerAdapter(fragment).getImgListSize();
        Intent intent = new Intent(fragment.getActivity(), TaijiDetailAtivity.class);
        intent.putExtra("extras_42_id", ChensitanFragment.getBannerAdapter(fragment).imgList.get(position).id);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.fade, R.anim.hold);
    }
}
