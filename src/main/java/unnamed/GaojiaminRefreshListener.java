/*
 * Sends every pull-to-refresh gesture on the fragment's list to GaojiaminFragment.loadMore in
 * either direction; GaojiaminListHandler's mode changes then govern later pulls.
 */
package unnamed;

import android.widget.ListView;

import com.evmerix.taijiquan.ui.teachtab.GaojiaminFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

public final class GaojiaminRefreshListener implements OnRefreshListener<ListView> {
    final GaojiaminFragment fragment;

    public GaojiaminRefreshListener(GaojiaminFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        GaojiaminFragment.loadMore(fragment);
    }
}
