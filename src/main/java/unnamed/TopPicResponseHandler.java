/*
 * Handles a JSON array reply meant for the home screen's banners. Gson converts the array's text
 * into BannerBean objects, which are appended to the TaijiquanActivity's gallery adapter before
 * the adapter is told to redraw. super.onDo runs first, before any adapter change.
 */
package unnamed;

import android.content.Context;

import com.evmerix.taijiquan.bean.BannerBean;
import com.evmerix.taijiquan.http.JsonHttpHandler;
import com.evmerix.taijiquan.ui.TaijiquanActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;

/**
 * Fills the home banner gallery from a JSON array.
 */
public final class TopPicResponseHandler extends JsonHttpHandler {
	final TaijiquanActivity activity;

	public TopPicResponseHandler(TaijiquanActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onDo(JSONArray array) {
		super.onDo(array);
		// The anonymous TypeToken subclass carries the full List<BannerBean> type, so Gson builds
		// typed BannerBean elements instead of generic maps.
		List<BannerBean> list = new Gson().fromJson(array.toString(),
				new TypeToken<List<BannerBean>>() {
				}.getType());
		// addAll appends rather than replaces, so each reply adds its banners after any already
		// held. An empty array adds nothing but still triggers the redraw.
		TaijiquanActivity.getGalleryAdapter(activity).imgList.addAll(list);
		TaijiquanActivity.getGalleryAdapter(activity).notifyDataSetChanged();
	}
}
