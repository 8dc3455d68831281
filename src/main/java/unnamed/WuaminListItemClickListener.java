/*
 * Opens the detail screen for a tapped row of a WuaminFragment's list. It converts the list
 * position to an adapter index, marks that entity as clicked, and sends the entity's id and title
 * as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.evmerix.taijiquan.ui.TaijiDetailAtivity;
import com.evmerix.taijiquan.ui.teachtab.WuaminFragment;
import com.fortytwotaijiquan.R;

public final class WuaminListItemClickListener implements OnItemClickListener {
	final WuaminFragment fragment;

	public WuaminListItemClickListener(WuaminFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		// Changes the tapped row's background immediately, before the adapter redraw below.
		view.setBackgroundResource(R.drawable.listitemcolor);
		// position within the adapter, excluding the list's header views
		int realposition = position - WuaminFragment.getListView(fragment).getRefreshableView().getHeaderViewsCount();
		Intent intent = new Intent(fragment.getActivity(), TaijiDetailAtivity.class);
		// firstclick is cleared on the entity itself. notifyDataSetChanged then makes the adapter
		// re-render its rows from that state.
		WuaminFragment.getTaijiAdapter(fragment).entities.get(realposition).setFirstclick(false);
		WuaminFragment.getTaijiAdapter(fragment).notifyDataSetChanged();
		// For example, with one header view, a tap at position 3 reads entity 2 for both the id
		// and the title extra.
		intent.putExtra("extras_42_id", WuaminFragment.getTaijiAdapter(fragment).entities.get(realposition).id);
		intent.putExtra("extras_42_title", WuaminFragment.getTaijiAdapter(fragment).entities.get(realposition).title);
		fragment.startActivity(intent);
		fragment.getActivity().overridePendingTransition(R.anim.fade, R.anim.hold);
	}
}
