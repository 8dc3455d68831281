package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.evmerix.taijiquan.ui.TaijiquanActivity;
import com.evmerix.taijiquan.ui.TaijiDetailAtivity;
import com.fortytwotaijiquan.R;

/**
 * Opens the tapped list entry in the detail screen.
 */
public final class HomeItemClickListener implements OnItemClickListener {
    final TaijiquanActivity activity;

    public HomeItemClickListener(TaijiquanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        view.setBackgroundResource(R.drawable.listitemcolor);
        // ListView positions count header views, so they are subtracted to index entities. With
        // one header, position 3 is entity 2.
        position -= TaijiquanActivity.getListView(activity).getRefreshableView().getHeaderViewsCount();
        Intent intent = new Intent(activity, TaijiDetailAtivity.class);
        // Clearing the first-click flag and notifying lets the row redraw before the new screen
        // opens.
        TaijiquanActivity.getAdapter(activity).entities.get(position).setFirstclick(false);
        TaijiquanActivity.getAdapter(activity).notifyDataSetChanged();
        intent.putExtra("extras_42_id", TaijiquanActivity.getAdapter(activity).entities.get(position).id);
        intent.putExtra("extras_42_title", TaijiquanActivity.getAdapter(activity).entities.get(position).title);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade, R.anim.hold);
    }
}
