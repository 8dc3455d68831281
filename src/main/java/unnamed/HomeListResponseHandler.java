package unnamed;

import android.content.Context;
import android.view.View;

import com.evmerix.taijiquan.bean.TaijiListBean;
import com.evmerix.taijiquan.http.JsonHttpHandler;
import com.evmerix.taijiquan.ui.TaijiquanActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.List;

import org.json.JSONArray;

/**
 * Consumes one page of the home list and sets pull mode from its size.
 */
public final class HomeListResponseHandler extends JsonHttpHandler {
	final TaijiquanActivity activity;

	public HomeListResponseHandler(TaijiquanActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onDo(JSONArray array) {
		super.onDo(array);
		List<TaijiListBean> list = new Gson().fromJson(array.toString(),
				new TypeToken<List<TaijiListBean>>() {
				}.getType());
		// a full page keeps pull-up loading, a short page disables pulling
		if (list.size() == TaijiquanActivity.getPageLimit(activity)) {
			TaijiquanActivity.getListView(activity).onRefreshComplete();
			TaijiquanActivity.getListView(activity).setMode(Mode.PULL_FROM_END);
		} else if (list.size() < TaijiquanActivity.getPageLimit(activity)) {
			TaijiquanActivity.getListView(activity).onRefreshComplete();
			TaijiquanActivity.getListView(activity).setMode(Mode.DISABLED);
		}
		TaijiquanActivity.getAdapter(activity).entities.addAll(list);
		TaijiquanActivity.getAdapter(activity).notifyDataSetChanged();
		TaijiquanActivity.getListView(activity).setVisibility(View.VISIBLE);
		TaijiquanActivity.getProgressBar(activity).setVisibility(View.GONE);
	}

	@Override
	public final void onFinish() {
		super.onFinish();
		if (!TaijiquanActivity.isLoading(activity)) {
			TaijiquanActivity.getListView(activity).onRefreshComplete();
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
		if (!TaijiquanActivity.isLoading(activity)) {
			TaijiquanActivity.getListView(activity).setRefreshing(true);
		}
	}
}
