/*
 * Opens the detail screen for a tapped list row, passing its id and title. Before leaving it
 * clears the entry's first-click flag and notifies the adapter so the list rebinds.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.evmerix.taijiquan.ui.TaijiDetailAtivity;
import com.evmerix.taijiquan.ui.teachtab.GaojiaminFragment;
import com.fortytwotaijiquan.R;

public final class GaojiaminListItemClickListener implements OnItemClickListener {
    final GaojiaminFragment fragment;

    public GaojiaminListItemClickListener(GaojiaminFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        view.setBackgroundResource(R.drawable.listitemcolor);
        // The header views occupy the first positions, so with one header a tap at position 1 maps
        // to the first entity, index 0.
        position -= GaojiaminFragment.getListView(fragment).getRefreshableView().getHeaderViewsCount();
        Intent intent = new Intent(fragment.getActivity(), TaijiDetailAtivity.class);
        // The flag change lives on the adapter's own entity, so the notify call that follows
        // redraws rows with it.
        GaojiaminFragment.getTaijiAdapter(fragment).entities.get(position).setFirstclick(false);
        GaojiaminFragment.getTaijiAdapter(fragment).notifyDataSetChanged();
        intent.putExtra("extras_42_id", GaojiaminFragment.getTaijiAdapter(fragment).entities.get(position).id);
        intent.putExtra("extras_42_title", GaojiaminFragment.getTaijiAdapter(fragment).entities.get(position).title);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.fade, R.anim.hold);
    }
}
