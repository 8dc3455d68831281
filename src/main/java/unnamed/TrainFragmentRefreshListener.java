/*
 * Connects the pull-to-refresh list to the fragment. Every refresh gesture the list reports calls
 * TrainFragment.loadMore for this fragment.
 */
package unnamed;

import android.widget.ListView;

import com.evmerix.taijiquan.ui.vediotab.TrainFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public final class TrainFragmentRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final TrainFragment fragment;

	public TrainFragmentRefreshListener(TrainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh(final PullToRefreshBase<ListView> refreshView) {
		TrainFragment.loadMore(fragment);
	}
}
