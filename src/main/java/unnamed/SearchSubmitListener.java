/*
 * Copies the trimmed search text into the activity's body field before calling load, so load sees
 * the query without surrounding spaces; for example, "  taiji " becomes "taiji".
 */
package unnamed;

import android.view.View;

import com.evmerix.taijiquan.ui.SearchActivity;

public final class SearchSubmitListener implements View.OnClickListener {
	final SearchActivity searchActivity;

    public SearchSubmitListener(SearchActivity activity) {
        this.searchActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.searchActivity.body = SearchActivity.getSearchInput(this.searchActivity).getText().toString().trim();
        this.searchActivity.load();
    }
}
