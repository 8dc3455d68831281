/*
 * Sends every pull-to-refresh gesture on the activity's list to AnswerActivity.loadList in either
 * direction; AnswerListHandler's mode changes then govern later pulls.
 */
package unnamed;

import android.widget.ListView;

import com.evmerix.taijiquan.ui.AnswerActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

public final class AnswerRefreshListener implements OnRefreshListener<ListView> {
    final AnswerActivity activity;

    public AnswerRefreshListener(AnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        AnswerActivity.loadList(activity);
    }
}
