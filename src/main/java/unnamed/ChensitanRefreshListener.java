/*
 * Sends every pull-to-refresh gesture on the fragment's list to ChensitanFragment.loadMore in
 * either direction; ChensitanListHandler's mode changes then govern later pulls.
 */
package unnamed;

import android.widget.ListView;

import com.evmerix.taijiquan.ui.teachtab.ChensitanFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

public final class ChensitanRefreshListener implements OnRefreshListener<ListView> {
    final ChensitanFragment fragment;

    public ChensitanRefreshListener(ChensitanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        ChensitanFragment.loadMore(fragment);
    }
}
