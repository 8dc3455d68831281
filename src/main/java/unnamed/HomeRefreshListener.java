package unnamed;

import android.widget.ListView;

import com.evmerix.taijiquan.ui.TaijiquanActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

/**
 * Every pull calls loadList, whatever its direction. The list handler decides afterwards whether
 * pulling stays enabled.
 */
public final class HomeRefreshListener implements OnRefreshListener<ListView> {
    final TaijiquanActivity activity;

    public HomeRefreshListener(TaijiquanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        TaijiquanActivity.loadMore(activity);
    }
}
