/*
 * Handles the banner reply for a TrainFragment. The JSON array is parsed into BannerBean objects
 * and appended to the fragment's banner adapter, which is then redrawn.
 */
package unnamed;

import android.content.Context;

import com.evmerix.taijiquan.bean.BannerBean;
import com.evmerix.taijiquan.http.JsonHttpHandler;
import com.evmerix.taijiquan.ui.vediotab.TrainFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;

/**
 * Parses banner entries from the JSON response and adds them to the banner adapter.
 */
public final class TrainBannerResponseHandler extends JsonHttpHandler {
	final TrainFragment fragment;

	public TrainBannerResponseHandler(TrainFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public final void onDo(final JSONArray jsonArray) {
		super.onDo(jsonArray);
		// Gson reads the array's text, and the anonymous TypeToken keeps the List<BannerBean>
		// element type so each entry becomes a BannerBean rather than a generic map.
		List<BannerBean> list = new Gson().fromJson(jsonArray.toString(),
				new TypeToken<List<BannerBean>>() {
				}.getType());
		// Entries go after existing ones, so repeated replies accumulate instead of replacing the
		// banner list. The redraw follows the change so the gallery shows the new entries.
		TrainFragment.getBannerAdapter(fragment).imgList.addAll(list);
		TrainFragment.getBannerAdapter(fragment).notifyDataSetChanged();
	}
}
