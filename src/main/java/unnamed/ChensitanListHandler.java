/*
 * Takes one page of list entries as a JSON array, decodes it with Gson into TaijiListBean objects
 * and appends them to the fragment's list adapter, then shows the list and hides the loading bar.
 * The page length decides whether pulling from the end stays available for the next page. onStart
 * and onFinish show and clear the refresh spinner only while the fragment's isLoading check
 * returns false.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.evmerix.taijiquan.http.JsonHttpHandler;
import com.evmerix.taijiquan.ui.teachtab.ChensitanFragment;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.List;

import org.json.JSONArray;

public final class ChensitanListHandler extends JsonHttpHandler {
    final ChensitanFragment fragment;

    public ChensitanListHandler(ChensitanFragment chensitanFragment, Context context) {
        super(context);
        fragment = chensitanFragment;
    }

    @Override
    public final void onDo(JSONArray array) {
        super.onDo(array);
        List list = new Gson().fromJson(array.toString(), new ChensitanListTypeToken(this).getType());
        // With a page size of 10, a page of exactly 10 may have more behind it and keeps
        // PULL_FROM_END; 6 or 0 items ends paging by disabling pulls. A page larger than 10 leaves
        // the mode as it was.
        if (list.size() == ChensitanFragment.getPageSize(fragment)) {
            ChensitanFragment.getListView(fragment).onRefreshComplete();
            ChensitanFragment.getListView(fragment).setMode(Mode.PULL_FROM_END);
        } else if (list.size() < ChensitanFragment.getPageSize(fragment)) {
            ChensitanFragment.getListView(fragment).onRefreshComplete();
            ChensitanFragment.getListView(fragment).setMode(Mode.DISABLED);
        }
        ChensitanFragment.getTaijiAdapter(fragment).entities.addAll(list);
        ChensitanFragment.getTaijiAdapter(fragment).notifyDataSetChanged();
        ChensitanFragment.getListView(fragment).setVisibility(View.VISIBLE);
        ChensitanFragment.getLoadingBar(fragment).setVisibility(View.GONE);
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        if (!ChensitanFragment.isLoading(fragment)) {
            ChensitanFragment.getListView(fragment).onRefreshComplete();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!ChensitanFragment.isLoading(fragment)) {
            ChensitanFragment.getListView(fragment).setRefreshing(true);
        }
    }
}
