/*
 * Handles one page of list results for MatchFragment. Gson parses the JSON array into
 * TaijiListBean items, the refresh mode is chosen from the page's fill, and the items are appended
 * to the list adapter before the list is shown and the spinner hidden. onStart and onFinish touch
 * the refresh indicator only while the fragment's isLoading flag is false.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.evmerix.taijiquan.http.JsonHttpHandler;
import com.evmerix.taijiquan.ui.vediotab.MatchFragment;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.List;

import org.json.JSONArray;

/**
 * <p>HTTP响应处理器,响应json字符串</p>
 */
public final class MatchResultHandler extends JsonHttpHandler {
	final MatchFragment matchFragment;

    public MatchResultHandler(MatchFragment fragment, Context context) {
        super(context);
    	matchFragment = fragment;
    }

	@Override
	public final void onDo(JSONArray array) {
	    super.onDo(array);
	    Gson gson = new Gson();

	    List list = gson.fromJson(array.toString(), new MatchResultListType(this).getType());
	    // A full page, e.g. 10 items with a page size of 10, keeps pulling from the end on for the
	    // next page. A shorter page, e.g. 3 items, disables pulling because nothing further is
	    // expected. A larger page leaves both the mode and the refresh state as they were.
	    if (list.size() == MatchFragment.getPageSize(this.matchFragment)) {
	    	MatchFragment.getListView(this.matchFragment).onRefreshComplete();
	    	MatchFragment.getListView(this.matchFragment).setMode(Mode.PULL_FROM_END);
	    } else if (list.size() < MatchFragment.getPageSize(this.matchFragment)) {
	    	MatchFragment.getListView(this.matchFragment).onRefreshComplete();
	    	MatchFragment.getListView(this.matchFragment).setMode(Mode.DISABLED);
	    }

	    MatchFragment.getAdapter(this.matchFragment).entities.addAll(list);
	    MatchFragment.getAdapter(this.matchFragment).notifyDataSetChanged();
	    MatchFragment.getListView(this.matchFragment).setVisibility(View.VISIBLE);
	    MatchFragment.getLoadingProgress(this.matchFragment).setVisibility(View.GONE);
    }

	@Override
	public final void onFinish() {
        super.onFinish();
        if (!MatchFragment.isLoading(this.matchFragment)) {
            MatchFragment.getListView(this.matchFragment).onRefreshComplete();
        }
    }

    @Override
    public final void onStart() {
	    super.onStart();
        if (!MatchFragment.isLoading(this.matchFragment)) {
            MatchFragment.getListView(this.matchFragment).setRefreshing(true);
        }
    }
}
