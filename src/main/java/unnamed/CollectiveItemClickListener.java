/*
 * Handles a tap on a row of CollectiveFragment's list: it clears the tapped entry's first-click
 * flag, redraws the list, and opens TaijiDetailAtivity with the entry's id and title under a fade
 * transition.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evmerix.taijiquan.ui.TaijiDetailAtivity;
import com.evmerix.taijiquan.ui.vediotab.CollectiveFragment;
import com.fortytwotaijiquan.R;

public final class CollectiveItemClickListener implements AdapterView.OnItemClickListener {
	final CollectiveFragment collectiveFragment;

    public CollectiveItemClickListener(CollectiveFragment fragment) {
        this.collectiveFragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        view.setBackgroundResource(R.drawable.listitemcolor);
        // The list's positions count header views but the adapter's entities do not; with one
        // header, a tap at position 3 maps to entity index 2.
        position -= CollectiveFragment.getListView(this.collectiveFragment).getRefreshableView().getHeaderViewsCount();
        Intent intent = new Intent(this.collectiveFragment.getActivity(), TaijiDetailAtivity.class);
        // The flag changes before the detail screen opens, so the adapter can redraw this row with
        // the new flag.
        CollectiveFragment.getAdapter(this.collectiveFragment).entities.get(position).setFirstclick(false);
        CollectiveFragment.getAdapter(this.collectiveFragment).notifyDataSetChanged();
        intent.putExtra("extras_42_id", CollectiveFragment.getAdapter(this.collectiveFragment).entities.get(position).id);
        intent.putExtra("extras_42_title", CollectiveFragment.getAdapter(this.collectiveFragment).entities.get(position).title);
        this.collectiveFragment.startActivity(intent);
        this.collectiveFragment.getActivity().overridePendingTransition(R.anim.fade, R.anim.hold);
    }
}
