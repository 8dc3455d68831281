/*
 * Handles one page of the fragment's paged list load. onStart shows the pull-to-refresh spinner
 * and onFinish stops it, both only while the fragment's loading flag is false. onDo parses the
 * JSON array into TaijiListBean items and sets the pull mode from the page size. It then appends
 * the items, shows the list and hides the loading bar.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.evmerix.taijiquan.bean.TaijiListBean;
import com.evmerix.taijiquan.http.JsonHttpHandler;
import com.evmerix.taijiquan.ui.teachtab.LiyindeFragment;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.List;

import org.json.JSONArray;

public final class LiyindeFragmentListHandler extends JsonHttpHandler {
	final LiyindeFragment fragment;

	public LiyindeFragmentListHandler(LiyindeFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public final void onDo(final JSONArray jsonArray) {

		super.onDo(jsonArray);
		Gson gson = new Gson();
		List<TaijiListBean> list = gson.fromJson(jsonArray.toString(),
				new LiyindeFragmentListTypeToken(this).getType());

		// a full page keeps pull-up loading, a short page disables pulling
		if (list.size() == LiyindeFragment.getPageSize(fragment)) {
			// With a page size of 10, a response of 10 items keeps pulling from the end for the
			// next page. A response of 7 items is taken as the last page, so pulling is disabled.
			LiyindeFragment.getListView(fragment).onRefreshComplete();
			LiyindeFragment.getListView(fragment).setMode(Mode.PULL_FROM_END);
		} else if (list.size() < LiyindeFragment.getPageSize(fragment)) {
			LiyindeFragment.getListView(fragment).onRefreshComplete();
			LiyindeFragment.getListView(fragment).setMode(Mode.DISABLED);
		}

		// Runs for every response. One longer than the page size skips both branches above and
		// leaves the mode and spinner unchanged.
		LiyindeFragment.getTaijiAdapter(fragment).entities.addAll(list);
		LiyindeFragment.getTaijiAdapter(fragment).notifyDataSetChanged();
		LiyindeFragment.getListView(fragment).setVisibility(View.VISIBLE);
		// The first successful page swaps the loading bar for the list.
		LiyindeFragment.getLoadingBar(fragment).setVisibility(View.GONE);

	}

	@Override
	public final void onFinish() {
		super.onFinish();
		if (!LiyindeFragment.isLoading(fragment)) {
			LiyindeFragment.getListView(fragment).onRefreshComplete();
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
		if (!LiyindeFragment.isLoading(fragment)) {
			LiyindeFragment.getListView(fragment).setRefreshing(true);
		}
	}
}
