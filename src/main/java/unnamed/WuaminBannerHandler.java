/*
 * Handles the banner reply for a WuaminFragment. The JSON array is parsed into BannerBean objects
 * and appended to the fragment's gallery adapter, which is then redrawn.
 */
package unnamed;

import android.content.Context;

import com.evmerix.taijiquan.bean.BannerBean;
import com.evmerix.taijiquan.http.JsonHttpHandler;
import com.evmerix.taijiquan.ui.teachtab.WuaminFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;

/**
 * Parses banner entries from the JSON response and adds them to the banner adapter.
 */
public final class WuaminBannerHandler extends JsonHttpHandler {
	final WuaminFragment fragment;

	public WuaminBannerHandler(WuaminFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public final void onDo(final JSONArray jsonArray) {
		super.onDo(jsonArray);
		// The anonymous TypeToken keeps the List<BannerBean> element type, so Gson builds typed
		// banners from the array's text.
		List<BannerBean> list = new Gson().fromJson(jsonArray.toString(),
				new TypeToken<List<BannerBean>>() {
				}.getType());
		// Appends to whatever the gallery already holds, so a second reply adds its banners after
		// the first. notifyDataSetChanged must follow so the gallery sees the new size.
		WuaminFragment.getGalleryAdapter(fragment).imgList.addAll(list);
		WuaminFragment.getGalleryAdapter(fragment).notifyDataSetChanged();
	}
}
