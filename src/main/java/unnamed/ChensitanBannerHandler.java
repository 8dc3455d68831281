/*
 * Decodes a banner JSON array into BannerBean objects with Gson and appends them to the fragment's
 * banner adapter before asking it to redraw.
 */
package unnamed;

import android.content.Context;

import com.evmerix.taijiquan.http.JsonHttpHandler;
import com.evmerix.taijiquan.ui.teachtab.ChensitanFragment;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;

public final class ChensitanBannerHandler extends JsonHttpHandler {
    final ChensitanFragment fragment;

    public ChensitanBannerHandler(ChensitanFragment chensitanFragment, Context context) {
        super(context);
        fragment = chensitanFragment;
    }

    @Override
    public final void onDo(JSONArray array) {
        super.onDo(array);
        List list = new Gson().fromJson(array.toString(), new ChensitanBannerTypeToken(this).getType());
        // Each response is added after the images already held; nothing earlier is cleared.
        ChensitanFragment.getBannerAdapter(fragment).imgList.addAll(list);
        ChensitanFragment.getBannerAdapter(fragment).notifyDataSetChanged();
    }
}
