/*
 * Feeds WebView load progress and full-screen video events into TaijiDetailAtivity. Progress
 * drives the activity's progress bar and, once loading completes, reveals the web view. Showing a
 * custom view swaps it for the web view in the same parent, and hiding swaps them back. The custom
 * view and callback stored on the activity mark which state is current.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.evmerix.taijiquan.ui.TaijiDetailAtivity;

public final class DetailChromeClient extends WebChromeClient {
    final TaijiDetailAtivity detailActivity;

    public DetailChromeClient(TaijiDetailAtivity activity) {
        this.detailActivity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        this.detailActivity.progressBar.setProgress(progress);
        // Only the final value 100 hides the progress bar and the loading text; a partial value
        // such as 40 just moves the bar.
        if (progress == 100) {
            this.detailActivity.progressBar.setVisibility(View.GONE);
        	TaijiDetailAtivity.getLoadingText(this.detailActivity).setVisibility(View.GONE);
            TaijiDetailAtivity.getWebView(this.detailActivity).setVisibility(View.VISIBLE);
        }

        super.onProgressChanged(view, progress);
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        // If a callback is still stored, that callback is told its view is hidden and is then
        // cleared, and the new view is not added.
        if (TaijiDetailAtivity.getCustomViewCallback(this.detailActivity) != null) {
            TaijiDetailAtivity.getCustomViewCallback(this.detailActivity).onCustomViewHidden();
            TaijiDetailAtivity.setCustomViewCallback(this.detailActivity, null);
        } else {
            // swap the web view for the full-screen custom view
            ViewGroup parent = (ViewGroup) TaijiDetailAtivity.getWebView(this.detailActivity).getParent();
            parent.removeView(TaijiDetailAtivity.getWebView(this.detailActivity));
            parent.addView(view);
            TaijiDetailAtivity.setCustomView(this.detailActivity, view);
            TaijiDetailAtivity.setCustomViewCallback(this.detailActivity, callback);
        }
    }

    @Override
    public final void onHideCustomView() {
        // This runs only when a custom view is in place. The callback is told first, then the web
        // view takes the custom view's place in its parent.
        if (TaijiDetailAtivity.getCustomView(this.detailActivity) != null) {
            if (TaijiDetailAtivity.getCustomViewCallback(this.detailActivity) != null) {
                TaijiDetailAtivity.getCustomViewCallback(this.detailActivity).onCustomViewHidden();
                TaijiDetailAtivity.setCustomViewCallback(this.detailActivity, null);
            }

            ViewGroup parent = (ViewGroup) TaijiDetailAtivity.getCustomView(this.detailActivity).getParent();
            parent.removeView(TaijiDetailAtivity.getCustomView(this.detailActivity));
            parent.addView(TaijiDetailAtivity.getWebView(this.detailActivity));
            TaijiDetailAtivity.setCustomView(this.detailActivity, null);
        }
    }
}
