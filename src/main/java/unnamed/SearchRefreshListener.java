/*
 * Forwards a pull-to-refresh gesture on SearchActivity's list to SearchActivity.loadMore. The
 * handler enables pulling from the end only after a full page, so this fires when the user pulls
 * at the list's end.
 */
package unnamed;

import android.widget.ListView;

import com.evmerix.taijiquan.ui.SearchActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

public final class SearchRefreshListener implements OnRefreshListener<ListView> {
	final SearchActivity searchActivity;

    public SearchRefreshListener(SearchActivity activity) {
        this.searchActivity = activity;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView){
        SearchActivity.loadMore(this.searchActivity);
    }
}
