/*
 * Opens the detail screen for a tapped list row, passing its id and title, after clearing the
 * entry's first-click flag and asking the adapter to rebind its rows.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.evmerix.taijiquan.ui.AnswerActivity;
import com.evmerix.taijiquan.ui.TaijiDetailAtivity;
import com.fortytwotaijiquan.R;

public final class AnswerListItemClickListener implements OnItemClickListener {
    final AnswerActivity activity;

    public AnswerListItemClickListener(AnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        view.setBackgroundResource(R.drawable.listitemcolor);
        // ListView positions count header views, so with one header a tap at position 3 maps to
        // entity index 2.
        position -= AnswerActivity.getListView(activity).getRefreshableView().getHeaderViewsCount();
        Intent intent = new Intent(activity, TaijiDetailAtivity.class);
        // The flag is changed on the entity held by the adapter, and the notifyDataSetChanged that
        // follows makes the list redraw rows from the changed data.
        AnswerActivity.getAdapter(activity).entities.get(position).setFirstclick(false);
        AnswerActivity.getAdapter(activity).notifyDataSetChanged();
        intent.putExtra("extras_42_id", AnswerActivity.getAdapter(activity).entities.get(position).id);
        intent.putExtra("extras_42_title", AnswerActivity.getAdapter(activity).entities.get(position).title);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade, R.anim.hold);
    }
}
