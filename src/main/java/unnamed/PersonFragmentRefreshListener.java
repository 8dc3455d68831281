/*
 * Connects the pull-to-refresh list to the fragment. Every refresh gesture the list reports calls
 * PersonFragment.loadMore for this fragment.
 */
package unnamed;

import android.widget.ListView;

import com.evmerix.taijiquan.ui.vediotab.PersonFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public final class PersonFragmentRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	
	final PersonFragment fragment;

	public PersonFragmentRefreshListener(PersonFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh(final PullToRefreshBase<ListView> refreshView) {
		PersonFragment.loadMore(fragment);
	}
}
