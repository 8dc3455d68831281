/*
 * On a click, opens SearchActivity from the detail screen. The detail activity is not finished, so
 * going back from the search returns to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.evmerix.taijiquan.ui.SearchActivity;
import com.evmerix.taijiquan.ui.TaijiDetailAtivity;

public final class DetailSearchListener implements View.OnClickListener {
	final TaijiDetailAtivity detailActivity;

    public DetailSearchListener(TaijiDetailAtivity activity) {
        this.detailActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.detailActivity, SearchActivity.class);
        this.detailActivity.startActivity(intent);
    }
}
