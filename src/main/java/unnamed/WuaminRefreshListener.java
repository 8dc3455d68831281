package unnamed;

import android.widget.ListView;

import com.evmerix.taijiquan.ui.teachtab.WuaminFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public final class WuaminRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final WuaminFragment fragment;

	public WuaminRefreshListener(WuaminFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Any pull gesture on the list is taken as a request for the next page.
	 */
	@Override
	public final void onRefresh(final PullToRefreshBase<ListView> refreshView) {
		WuaminFragment.loadList(fragment);
	}
}
