/*
 * On a click, closes SearchActivity. The fade and hold transition is set right after finish, so it
 * applies to this exit.
 */
package unnamed;

import android.view.View;

import com.evmerix.taijiquan.ui.SearchActivity;
import com.fortytwotaijiquan.R;

public final class SearchCloseListener implements View.OnClickListener {
	final SearchActivity searchActivity;

    public SearchCloseListener(SearchActivity activity) {
        this.searchActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.searchActivity.finish();
        this.searchActivity.overridePendingTransition(R.anim.fade, R.anim.hold);
    }
}
