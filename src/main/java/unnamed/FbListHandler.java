/*
 * Takes one page of messages as a JSON string, decodes it with the FeedbackListType token and
 * appends the items to the activity's adapter. It changes no view visibility. The page length sets
 * the pull mode for the next load. onStart and onFinish toggle the refresh spinner only while
 * isLoading returns false.
 */
package unnamed;

import android.content.Context;

import com.evmerix.taijiquan.http.JsonHttpHandler;
import com.evmerix.taijiquan.ui.Fb_list_Activity;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.List;

public final class FbListHandler extends JsonHttpHandler {
    final Fb_list_Activity activity;

    public FbListHandler(Fb_list_Activity listActivity, Context context) {
        super(context);
        activity = listActivity;
    }

    @Override
    public final void onDo(String str) {
        super.onDo(str);
        List list = new Gson().fromJson(str, new FeedbackListType(this).getType());
        // With a page size of 10, a full page of 10 keeps PULL_FROM_END, and 4 or 0 messages
        // disables pulling; more than 10 changes neither mode nor spinner here.
        if (list.size() == Fb_list_Activity.getPageSize(activity)) {
            Fb_list_Activity.getListView(activity).onRefreshComplete();
            Fb_list_Activity.getListView(activity).setMode(Mode.PULL_FROM_END);
        } else if (list.size() < Fb_list_Activity.getPageSize(activity)) {
            Fb_list_Activity.getListView(activity).onRefreshComplete();
            Fb_list_Activity.getListView(activity).setMode(Mode.DISABLED);
        }
        Fb_list_Activity.getAdapter(activity).entities.addAll(list);
        Fb_list_Activity.getAdapter(activity).notifyDataSetChanged();
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        if (!Fb_list_Activity.isLoading(activity)) {
            Fb_list_Activity.getListView(activity).onRefreshComplete();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!Fb_list_Activity.isLoading(activity)) {
            Fb_list_Activity.getListView(activity).setRefreshing(true);
        }
    }
}
