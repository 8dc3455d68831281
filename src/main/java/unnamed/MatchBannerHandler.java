/*
 * Turns a banner JSON array into BannerBean objects with Gson, appends them to MatchFragment's
 * banner adapter and refreshes that adapter.
 */
package unnamed;

import android.content.Context;

import com.evmerix.taijiquan.http.JsonHttpHandler;
import com.evmerix.taijiquan.ui.vediotab.MatchFragment;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;

/**
 * <p>HTTP响应处理器,响应json字符串</p>
 */
public final class MatchBannerHandler extends JsonHttpHandler {
	final MatchFragment matchFragment;

    public MatchBannerHandler(MatchFragment fragment, Context context) {
        super(context);
    	matchFragment = fragment;
    }

	@Override
	public final void onDo(JSONArray array) {
	    super.onDo(array);
	    Gson gson = new Gson();
	    List list = gson.fromJson(array.toString(), new MatchBannerListType(this).getType());
	    // Because items are appended, repeated responses add to the existing images rather than
	    // replacing them, and the adapter's image count grows with each response.
	    MatchFragment.getBannerAdapter(this.matchFragment).imgList.addAll(list);
	    MatchFragment.getBannerAdapter(this.matchFragment).notifyDataSetChanged();
	}
}
