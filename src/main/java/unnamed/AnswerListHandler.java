/*
 * Takes one page of list entries as a JSON string, decodes it into TaijiListBean objects and
 * appends them to the activity's list adapter, then shows the list and hides the progress bar. The
 * page length sets the pull mode: a full page leaves pulling from the end on for the next page,
 * and a short page turns pulling off. onStart and onFinish show and clear the refresh spinner only
 * while the activity's isLoading check returns false.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.evmerix.taijiquan.http.JsonHttpHandler;
import com.evmerix.taijiquan.ui.AnswerActivity;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.List;

public final class AnswerListHandler extends JsonHttpHandler {
    final AnswerActivity activity;

    public AnswerListHandler(AnswerActivity answerActivity, Context context) {
        super(context);
        activity = answerActivity;
    }

    @Override
    public final void onDo(String str) {
        super.onDo(str);
        List list = new Gson().fromJson(str, new AnswerListTypeToken(this).getType());
        // With a page size of 10, 10 items keeps PULL_FROM_END and 7 or 0 items disables pulling;
        // more than 10 matches neither branch, so the mode stays unchanged and onRefreshComplete
        // is not called here.
        if (list.size() == AnswerActivity.getPageSize(activity)) {
            AnswerActivity.getListView(activity).onRefreshComplete();
            AnswerActivity.getListView(activity).setMode(Mode.PULL_FROM_END);
        } else if (list.size() < AnswerActivity.getPageSize(activity)) {
            AnswerActivity.getListView(activity).onRefreshComplete();
            AnswerActivity.getListView(activity).setMode(Mode.DISABLED);
        }
        AnswerActivity.getAdapter(activity).entities.addAll(list);
        AnswerActivity.getAdapter(activity).notifyDataSetChanged();
        AnswerActivity.getListView(activity).setVisibility(View.VISIBLE);
        AnswerActivity.getProgressBar(activity).setVisibility(View.GONE);
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        if (!AnswerActivity.isLoading(activity)) {
            AnswerActivity.getListView(activity).onRefreshComplete();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!AnswerActivity.isLoading(activity)) {
            AnswerActivity.getListView(activity).setRefreshing(true);
        }
    }
}
