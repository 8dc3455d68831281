/*
 * Opens the detail screen for a tapped banner. The clicked position is folded onto the banner
 * list, and the matching item's id is passed as an extra. The screen change uses a fade animation.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.evmerix.taijiquan.ui.TaijiDetailAtivity;
import com.evmerix.taijiquan.ui.teachtab.LiyindeFragment;
import com.fortytwotaijiquan.R;

public final class LiyindeFragmentBannerClickListener implements OnItemClickListener {
	
	final LiyindeFragment fragment;

	public LiyindeFragmentBannerClickListener(LiyindeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {

		// Folds any position onto the image list. With 4 images, position 9 gives 9 % 4 = 1, the
		// second banner.
		int realPosition = position	% LiyindeFragment.getBannerAdapter(fragment).getImgListSize();
		
		// jump to detail
		Intent intent = new Intent(fragment.getActivity(), TaijiDetailAtivity.class);
		
		intent.putExtra("extras_42_id",
				LiyindeFragment.getBannerAdapter(fragment).imgList.get(realPosition).id);

		fragment.startActivity(intent);
		// Called after startActivity so that the fade and hold animations apply to this
		// transition.
		fragment.getActivity().overridePendingTransition(R.anim.fade, R.anim.hold);
	}

}
