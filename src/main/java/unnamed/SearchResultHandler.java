package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.evmerix.taijiquan.http.JsonHttpHandler;
import com.evmerix.taijiquan.ui.SearchActivity;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.List;

import org.json.JSONArray;

public final class SearchResultHandler extends JsonHttpHandler {
    final SearchActivity searchActivity;

    public SearchResultHandler(SearchActivity activity, Context context) {
        super(context);
        this.searchActivity = activity;
    }

    @Override
    public final void onDo(JSONArray array) {
        super.onDo(array);
        Gson gson = new Gson();
        // Parse the raw array into TaijiListBean items through the type token.
        List list = gson.fromJson(array.toString(), new SearchResultListType(this).getType());
        // An empty result with no rows shown yet shows a toast and clears the input; an empty later
        // page does not. The paging step below still runs and disables pulling, since 0 is below
        // the page size.
        if (list.size() == 0 && SearchActivity.getAdapter(this.searchActivity).getCount() == 0) {
            Toast.makeText(this.searchActivity, "亲！ 未能为您找到，请重新输入！", Toast.LENGTH_SHORT).show();
            SearchActivity.getSearchInput(this.searchActivity).setText("");
        }

        // A full page means more may follow, so pulling from the end stays on. A short page is the
        // last, so pulling is disabled. A list larger than the page size leaves the mode
        // unchanged.
        if (list.size() == SearchActivity.getPageSize(this.searchActivity)) {
            SearchActivity.getListView(this.searchActivity).onRefreshComplete();
            SearchActivity.getListView(this.searchActivity).setMode(Mode.PULL_FROM_END);
        } else if (list.size() < SearchActivity.getPageSize(this.searchActivity)) {
            SearchActivity.getListView(this.searchActivity).onRefreshComplete();
            SearchActivity.getListView(this.searchActivity).setMode(Mode.DISABLED);
        }

        // Results are appended after earlier pages, not replacing them.
        SearchActivity.getAdapter(this.searchActivity).entities.addAll(list);
        SearchActivity.getAdapter(this.searchActivity).notifyDataSetChanged();
    }
}
