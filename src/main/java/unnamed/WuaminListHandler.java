/*
 * Handles each reply to a WuaminFragment's list request. Gson parses the JSON array into
 * TaijiListBean rows, which are appended to the fragment's adapter. Comparing the row count with
 * the fragment's page size decides whether the pull-to-refresh list stays pullable from its end.
 * onStart and onFinish show and close the refresh indicator around the request unless the fragment
 * reports it is loading.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.evmerix.taijiquan.bean.TaijiListBean;
import com.evmerix.taijiquan.http.JsonHttpHandler;
import com.evmerix.taijiquan.ui.teachtab.WuaminFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.List;

import org.json.JSONArray;

/**
 * Turns one JSON page of list items into adapter rows and sets the pull-to-refresh mode from the
 * page's length.
 */
public final class WuaminListHandler extends JsonHttpHandler {
	final WuaminFragment fragment;

	public WuaminListHandler(WuaminFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public final void onDo(final JSONArray jsonArray) {
		super.onDo(jsonArray);
		List<TaijiListBean> list = new Gson().fromJson(jsonArray.toString(),
				new TypeToken<List<TaijiListBean>>() {
				}.getType());
		// a full page keeps pull-up loading, a short page disables pulling
		if (list.size() == WuaminFragment.getPageSize(fragment)) {
			// Ends the current refreshing state before the mode is switched.
			WuaminFragment.getListView(fragment).onRefreshComplete();
			WuaminFragment.getListView(fragment).setMode(Mode.PULL_FROM_END);
		} else if (list.size() < WuaminFragment.getPageSize(fragment)) {
			WuaminFragment.getListView(fragment).onRefreshComplete();
			WuaminFragment.getListView(fragment).setMode(Mode.DISABLED);
		}
		// A page longer than the page size matches neither branch, so the mode and refreshing
		// state stay as they were. All of its rows are still appended.
		WuaminFragment.getTaijiAdapter(fragment).entities.addAll(list);
		WuaminFragment.getTaijiAdapter(fragment).notifyDataSetChanged();
		WuaminFragment.getListView(fragment).setVisibility(View.VISIBLE);
		// The list is revealed and the progress bar hidden only after a page has been parsed and
		// added.
		WuaminFragment.getProgressBar(fragment).setVisibility(View.GONE);
	}

	@Override
	public final void onFinish() {
		super.onFinish();
		// When the fragment reports it is loading, the refresh state is left alone here. Otherwise
		// the refreshing indicator opened in onStart is closed when the request ends.
		if (!WuaminFragment.isLoading(fragment)) {
			WuaminFragment.getListView(fragment).onRefreshComplete();
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
		// Shows the refreshing indicator at the request's start, under the same loading check that
		// onFinish uses to close it.
		if (!WuaminFragment.isLoading(fragment)) {
			WuaminFragment.getListView(fragment).setRefreshing(true);
		}
	}
}
