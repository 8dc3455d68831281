/*
 * Takes one page of list entries as a JSON array, turns it into TaijiListBean objects with Gson
 * and adds them to the fragment's adapter, then reveals the list and hides the loading bar. The
 * number of items received decides whether a further page can be pulled from the bottom. The
 * spinner changes in onStart and onFinish happen only when the fragment's isLoading check returns
 * false.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.evmerix.taijiquan.http.JsonHttpHandler;
import com.evmerix.taijiquan.ui.teachtab.GaojiaminFragment;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.List;

import org.json.JSONArray;

public final class GaojiaminListHandler extends JsonHttpHandler {
    final GaojiaminFragment fragment;

    public GaojiaminListHandler(GaojiaminFragment gaojiaminFragment, Context context) {
        super(context);
        fragment = gaojiaminFragment;
    }

    @Override
    public final void onDo(JSONArray array) {
        super.onDo(array);
        List list = new Gson().fromJson(array.toString(), new GaojiaminListTypeToken(this).getType());
        // For a page size of 20, exactly 20 items keeps pulling from the end enabled, and 13 or 0
        // items disables it; above 20 neither branch runs and the mode is kept.
        if (list.size() == GaojiaminFragment.getPageSize(fragment)) {
            GaojiaminFragment.getListView(fragment).onRefreshComplete();
            GaojiaminFragment.getListView(fragment).setMode(Mode.PULL_FROM_END);
        } else if (list.size() < GaojiaminFragment.getPageSize(fragment)) {
            GaojiaminFragment.getListView(fragment).onRefreshComplete();
            GaojiaminFragment.getListView(fragment).setMode(Mode.DISABLED);
        }
        GaojiaminFragment.getTaijiAdapter(fragment).entities.addAll(list);
        GaojiaminFragment.getTaijiAdapter(fragment).notifyDataSetChanged();
        GaojiaminFragment.getListView(fragment).setVisibility(View.VISIBLE);
        GaojiaminFragment.getLoadingBar(fragment).setVisibility(View.GONE);
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        if (!GaojiaminFragment.isLoading(fragment)) {
            GaojiaminFragment.getListView(fragment).onRefreshComplete();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!GaojiaminFragment.isLoading(fragment)) {
            GaojiaminFragment.getListView(fragment).setRefreshing(true);
        }
    }
}
