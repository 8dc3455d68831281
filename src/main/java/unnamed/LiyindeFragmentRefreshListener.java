/*
 * Connects the pull-to-refresh list to the fragment. Every refresh gesture the list reports calls
 * LiyindeFragment.loadMore for this fragment.
 */
package unnamed;

import android.widget.ListView;

import com.evmerix.taijiquan.ui.teachtab.LiyindeFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public final class LiyindeFragmentRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final LiyindeFragment fragment;

	public LiyindeFragmentRefreshListener(LiyindeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh(final PullToRefreshBase<ListView> refreshView) {
		LiyindeFragment.loadMore(fragment);
	}
}
