package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.evmerix.taijiquan.ui.TaijiDetailAtivity;
import com.evmerix.taijiquan.ui.vediotab.CollectiveFragment;
import com.fortytwotaijiquan.R;

public final class CollectiveBannerClickListener implements OnItemClickListener {
	final CollectiveFragment fragment;

	public CollectiveBannerClickListener(CollectiveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		int realPosition = position % CollectiveFragment.getBannerAdapter(fragment).getImgListSize();
		// Only the id is passed; unlike list clicks, no title extra is sent.
		Intent intent = new Intent(fragment.getActivity(), TaijiDetailAtivity.class);
		intent.putExtra("extras_42_id", CollectiveFragment.getBannerAdapter(fragment).imgList.get(realPosition).id);
		fragment.startActivity(intent);
		fragment.getActivity().overridePendingTransition(R.anim.fade, R.anim.hold);
	}
}
