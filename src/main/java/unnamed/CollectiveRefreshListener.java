package unnamed;

import android.widget.ListView;

import com.evmerix.taijiquan.ui.vediotab.CollectiveFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public final class CollectiveRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final CollectiveFragment fragment;

	public CollectiveRefreshListener(CollectiveFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Any pull gesture on the list is taken as a request for the next page.
	 */
	@Override
	public final void onRefresh(final PullToRefreshBase<ListView> refreshView) {
		CollectiveFragment.loadMore(fragment);
	}
}
