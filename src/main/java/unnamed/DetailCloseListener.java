/*
 * On a click, closes TaijiDetailAtivity with a fade transition.
 */
package unnamed;

import android.view.View;

import com.evmerix.taijiquan.ui.TaijiDetailAtivity;
import com.fortytwotaijiquan.R;

public final class DetailCloseListener implements View.OnClickListener {
    final TaijiDetailAtivity detailActivity;

    public DetailCloseListener(TaijiDetailAtivity activity) {
        this.detailActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A blank page replaces the current one, so its content stops before the activity
        // finishes.
        TaijiDetailAtivity.getWebView(this.detailActivity).loadUrl("about:blank");
        this.detailActivity.finish();
        this.detailActivity.overridePendingTransition(R.anim.fade, R.anim.hold);
    }
}
