/*
 * Opens the article detail screen for a tapped banner in a WuaminFragment's gallery. It maps the
 * gallery position onto a banner index and passes only that banner's id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.evmerix.taijiquan.ui.TaijiDetailAtivity;
import com.evmerix.taijiquan.ui.teachtab.WuaminFragment;
import com.fortytwotaijiquan.R;

public final class WuaminBannerClickListener implements OnItemClickListener {
	final WuaminFragment fragment;

	public WuaminBannerClickListener(WuaminFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		// The gallery's positions can run past the banner count, so the remainder folds them back.
		// For example, with 4 banners, position 9 maps to index 1. A size of zero makes the
		// integer remainder throw ArithmeticException.
		int realPosition = position % WuaminFragment.getGalleryAdapter(fragment).getImgListSize();
		// Only the id is passed; unlike list clicks, no title extra is sent.
		Intent intent = new Intent(fragment.getActivity(), TaijiDetailAtivity.class);
		intent.putExtra("extras_42_id", WuaminFragment.getGalleryAdapter(fragment).imgList.get(realPosition).id);
		fragment.startActivity(intent);
		// Comes right after startActivity so the fade and hold animations apply to this
		// transition.
		fragment.getActivity().overridePendingTransition(R.anim.fade, R.anim.hold);
	}
}
