/*
 * Forwards a pull-to-refresh gesture on MatchFragment's list to MatchFragment.loadMore.
 * MatchResultHandler sets the mode to pull from the end after a full page, so this fires when the
 * user pulls at the list's end.
 */
package unnamed;

import android.widget.ListView;

import com.evmerix.taijiquan.ui.vediotab.MatchFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

public final class MatchRefreshListener implements OnRefreshListener<ListView> {
	final MatchFragment matchFragment;

    public MatchRefreshListener(MatchFragment fragment) {
        this.matchFragment = fragment;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView){
        MatchFragment.loadMore(this.matchFragment);
    }
}
