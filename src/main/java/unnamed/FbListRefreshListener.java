package unnamed;

import android.widget.ListView;

import com.evmerix.taijiquan.ui.Fb_list_Activity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

/**
 * Every pull calls loadMessages, whatever its direction. The list handler decides afterwards
 * whether pulling stays enabled.
 */
public final class FbListRefreshListener implements OnRefreshListener<ListView> {
    final Fb_list_Activity activity;

    public FbListRefreshListener(Fb_list_Activity listActivity) {
        activity = listActivity;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        Fb_list_Activity.loadMessages(activity);
    }
}
