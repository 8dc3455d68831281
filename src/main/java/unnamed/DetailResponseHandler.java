package unnamed;

import android.content.Context;

import com.evmerix.taijiquan.bean.DetailBean;
import com.evmerix.taijiquan.http.JsonHttpHandler;
import com.evmerix.taijiquan.ui.TaijiDetailAtivity;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Keeps the article of the reply and loads its body into the web view.
 */
public final class DetailResponseHandler extends JsonHttpHandler {
	final TaijiDetailAtivity detailActivity;

	public DetailResponseHandler(TaijiDetailAtivity activity, Context context) {
		super(context);
		this.detailActivity = activity;
	}

	@Override
	public final void onDo(JSONArray array) {
		super.onDo(array);
		try {
			DetailBean detail = new Gson().fromJson(array.getJSONObject(0).toString(), DetailBean.class);
			TaijiDetailAtivity.setDetail(detailActivity, detail);
			TaijiDetailAtivity.getWebView(detailActivity).loadDataWithBaseURL(null, detail.body,
					"text/html", "utf-8", null);
		} catch (JSONException e) {
			// an empty reply leaves the page blank
		}
	}
}
