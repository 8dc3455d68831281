/*
 * Handles a tap on a search result row: it clears the entry's first-click flag, redraws the list,
 * and opens TaijiDetailAtivity with the entry's title and id under a fade transition.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evmerix.taijiquan.ui.SearchActivity;
import com.evmerix.taijiquan.ui.TaijiDetailAtivity;
import com.fortytwotaijiquan.R;

public final class SearchItemClickListener implements AdapterView.OnItemClickListener {
	final SearchActivity searchActivity;

    public SearchItemClickListener(SearchActivity activity) {
        this.searchActivity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	view.setBackgroundResource(R.drawable.listitemcolor);
        // The list's positions count header views but the adapter's entities do not; with one
        // header, a tap at position 3 maps to entity index 2.
        position -= SearchActivity.getListView(this.searchActivity).getRefreshableView().getHeaderViewsCount();
        Intent intent = new Intent(this.searchActivity, TaijiDetailAtivity.class);
        // The flag changes before the detail screen opens, so the adapter can redraw this row with
        // the new flag.
        SearchActivity.getAdapter(this.searchActivity).entities.get(position).setFirstclick(false);
        SearchActivity.getAdapter(this.searchActivity).notifyDataSetChanged();
        intent.putExtra("extras_42_title",
                SearchActivity.getAdapter(this.searchActivity).entities.get(position).title);
        intent.putExtra("extras_42_id",
                SearchActivity.getAdapter(this.searchActivity).entities.get(position).id);
        this.searchActivity.startActivity(intent);
        this.searchActivity.overridePendingTransition(R.anim.fade, R.anim.hold);
    }
}
