/*
 * Handles a tap on a list row. It works out the row's index in the fragment's adapter and clears
 * that entry's first-click flag so the list redraws it. It then opens the detail screen with the
 * entry's id and title as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.evmerix.taijiquan.ui.TaijiDetailAtivity;
import com.evmerix.taijiquan.ui.teachtab.LiyindeFragment;
import com.fortytwotaijiquan.R;

public final class LiyindeFragmentItemClickListener implements OnItemClickListener {
	final LiyindeFragment fragment;

	public LiyindeFragmentItemClickListener(LiyindeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {

		// The tapped row gets the list item background straight away, before the adapter refresh
		// below.
		view.setBackgroundResource(R.drawable.listitemcolor);
		// position within the adapter, excluding the list's header views
		int realposition = position - LiyindeFragment.getListView(fragment).getRefreshableView().getHeaderViewsCount();

		// With one header view, a tap reported at position 3 maps to entities index 2.
		Intent intent = new Intent(fragment.getActivity(), TaijiDetailAtivity.class);
		
		
		// The flag is cleared before notifyDataSetChanged so that the redraw already sees the new
		// value.
		LiyindeFragment.getTaijiAdapter(fragment).entities.get(realposition).setFirstclick(false);
		LiyindeFragment.getTaijiAdapter(fragment).notifyDataSetChanged();

		intent.putExtra("extras_42_id",
				LiyindeFragment.getTaijiAdapter(fragment).entities.get(realposition).id);
		intent.putExtra("extras_42_title", LiyindeFragment.getTaijiAdapter(fragment).entities.get(realposition).title);
		

		fragment.startActivity(intent);
		// Called after startActivity so that the fade and hold animations apply to this
		// transition.
		fragment.getActivity().overridePendingTransition(R.anim.fade, R.anim.hold);
	}
}
