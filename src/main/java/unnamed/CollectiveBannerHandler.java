/*
 * Takes a JSON array delivered by an HTTP request, turns it into banner beans with Gson, appends
 * them to CollectiveFragment's banner adapter and then refreshes that adapter.
 */
package unnamed;

import android.content.Context;

import com.evmerix.taijiquan.http.JsonHttpHandler;
import com.evmerix.taijiquan.ui.vediotab.CollectiveFragment;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;

/**
 * <p>HTTP响应处理器,响应json字符串</p>
 */
public final class CollectiveBannerHandler extends JsonHttpHandler {
    final CollectiveFragment collectiveFragment;

    public CollectiveBannerHandler(CollectiveFragment fragment, Context context) {
        super(context);
        this.collectiveFragment = fragment;
    }

    @Override
    public final void onDo(JSONArray array) {
        super.onDo(array);
        Gson gson = new Gson();
        List list = gson.fromJson(array.toString(), new BannerListType(this).getType());
        // Items are appended, not replaced, so each response adds to whatever images the adapter
        // already holds.
        CollectiveFragment.getBannerAdapter(this.collectiveFragment).imgList.addAll(list);
        CollectiveFragment.getBannerAdapter(this.collectiveFragment).notifyDataSetChanged();
    }
}
