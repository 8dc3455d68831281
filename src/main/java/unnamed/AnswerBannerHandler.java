/*
 * Decodes a banner JSON array into BannerBean objects with Gson and appends them to the activity's
 * banner adapter, then asks the adapter to redraw.
 */
package unnamed;

import android.content.Context;

import com.evmerix.taijiquan.http.JsonHttpHandler;
import com.evmerix.taijiquan.ui.AnswerActivity;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;

public final class AnswerBannerHandler extends JsonHttpHandler {
    final AnswerActivity activity;

    public AnswerBannerHandler(AnswerActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onDo(JSONArray array) {
        super.onDo(array);
        List list = new Gson().fromJson(array.toString(), new AnswerBannerTypeToken(this).getType());
        // Appending keeps images from earlier responses, so a second response lands after the
        // first.
        AnswerActivity.getBannerAdapter(activity).imgList.addAll(list);
        AnswerActivity.getBannerAdapter(activity).notifyDataSetChanged();
    }
}
