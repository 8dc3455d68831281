/*
 * Handles a tap on a row of MatchFragment's list: it clears the tapped entry's first-click flag,
 * redraws the list, and opens TaijiDetailAtivity with the entry's id and title under a fade
 * transition.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evmerix.taijiquan.ui.TaijiDetailAtivity;
import com.evmerix.taijiquan.ui.vediotab.MatchFragment;
import com.fortytwotaijiquan.R;

public final class MatchItemClickListener implements AdapterView.OnItemClickListener {
	final MatchFragment matchFragment;

    public MatchItemClickListener(MatchFragment fragment) {
        this.matchFragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id){
        view.setBackgroundResource(R.drawable.listitemcolor);

        // The list's positions count header views but the adapter's entities do not; with one
        // header, a tap at position 3 maps to entity index 2.
        position -= MatchFragment.getListView(this.matchFragment).getRefreshableView().getHeaderViewsCount();
        Intent intent = new Intent(this.matchFragment.getActivity(), TaijiDetailAtivity.class);
        // The flag changes before the detail screen opens, so the adapter can redraw this row with
        // the new flag.
        MatchFragment.getAdapter(this.matchFragment).entities.get(position).setFirstclick(false);
        MatchFragment.getAdapter(this.matchFragment).notifyDataSetChanged();
        intent.putExtra("extras_42_id", MatchFragment.getAdapter(this.matchFragment).entities.get(position).id);
        intent.putExtra("extras_42_title", MatchFragment.getAdapter(this.matchFragment).entities.get(position).title);
        this.matchFragment.startActivity(intent);
        this.matchFragment.getActivity().overridePendingTransition(R.anim.fade, R.anim.hold);
    }
}
