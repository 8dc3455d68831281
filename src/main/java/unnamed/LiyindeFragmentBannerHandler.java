/*
 * Receives the JSON array from an HTTP request and turns it into BannerBean objects with Gson. It
 * appends them to the fragment's banner adapter and then asks the adapter to redraw.
 */
package unnamed;

import android.content.Context;

import com.evmerix.taijiquan.bean.BannerBean;
import com.evmerix.taijiquan.http.JsonHttpHandler;
import com.evmerix.taijiquan.ui.teachtab.LiyindeFragment;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;

public final class LiyindeFragmentBannerHandler extends JsonHttpHandler {
	final LiyindeFragment fragment;

	public LiyindeFragmentBannerHandler(LiyindeFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

		@Override
		public final void onDo(final JSONArray jsonArray) {

			super.onDo(jsonArray);
			
			Gson gson = new Gson();
			// Gson reads the element type from the token subclass, because List.class alone would
			// lose BannerBean at runtime.
			List<BannerBean> list = gson.fromJson(jsonArray.toString(),
					new LiyindeFragmentBannerTypeToken(this).getType());

			// Items are appended rather than replacing the list, so each response adds to what
			// earlier responses loaded.
			LiyindeFragment.getBannerAdapter(fragment).imgList.addAll(list);
			LiyindeFragment.getBannerAdapter(fragment).notifyDataSetChanged();
		}
}
