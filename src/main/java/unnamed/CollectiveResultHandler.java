/*
 * Handles one page of list results for CollectiveFragment. Gson parses the JSON array into
 * TaijiListBean items, the pull-to-refresh mode is set from how full the page is, and the items
 * are appended to the list adapter before the list is shown and the loading spinner hidden.
 * onStart and onFinish drive the refresh indicator only while the fragment's isLoading flag is
 * false.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.evmerix.taijiquan.http.JsonHttpHandler;
import com.evmerix.taijiquan.ui.vediotab.CollectiveFragment;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.List;

import org.json.JSONArray;

/**
 * <p>HTTP响应处理器,响应json字符串</p>
 */
public final class CollectiveResultHandler extends JsonHttpHandler {
    final CollectiveFragment collectiveFragment;

    public CollectiveResultHandler(CollectiveFragment fragment, Context context) {
        super(context);
        this.collectiveFragment = fragment;
    }

    @Override
    public final void onDo(JSONArray array) {  // array是已经解析到Json串的内容
        super.onDo(array);
        Gson gson = new Gson();  // com.google.gson.Gson
        List list = gson.fromJson(array.toString(), new CollectiveResultListType(this).getType());

        // A full page, e.g. 10 items with a page size of 10, keeps pulling from the end on for the
        // next page. A shorter page, e.g. 4 items, disables pulling because no further rows are
        // expected. A page larger than the page size changes neither the mode nor the refresh
        // state.
        if (list.size() == CollectiveFragment.getPageSize(this.collectiveFragment)) {
            CollectiveFragment.getListView(this.collectiveFragment).onRefreshComplete();
            CollectiveFragment.getListView(this.collectiveFragment).setMode(Mode.PULL_FROM_END);
        } else if (list.size() < CollectiveFragment.getPageSize(this.collectiveFragment)) {
            CollectiveFragment.getListView(this.collectiveFragment).onRefreshComplete();
            CollectiveFragment.getListView(this.collectiveFragment).setMode(Mode.DISABLED);
        }

        CollectiveFragment.getAdapter(this.collectiveFragment).entities.addAll(list);
        CollectiveFragment.getAdapter(this.collectiveFragment).notifyDataSetChanged();
        CollectiveFragment.getListView(this.collectiveFragment).setVisibility(View.VISIBLE);
        CollectiveFragment.getLoadingProgress(this.collectiveFragment).setVisibility(View.GONE);
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        if (!CollectiveFragment.isLoading(this.collectiveFragment)) {
            CollectiveFragment.getListView(this.collectiveFragment).onRefreshComplete();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!CollectiveFragment.isLoading(this.collectiveFragment)) {
            CollectiveFragment.getListView(this.collectiveFragment).setRefreshing(true);
        }
    }
}
