/*
 * Starts SearchActivity from the held TaijiquanActivity on any click. The clicked view is not
 * consulted, so every view this listener is attached to opens the same screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.evmerix.taijiquan.ui.SearchActivity;
import com.evmerix.taijiquan.ui.TaijiquanActivity;

public final class HomeSearchClickListener implements OnClickListener {
	final TaijiquanActivity activity;

	public HomeSearchClickListener(TaijiquanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		Intent intent = new Intent(activity, SearchActivity.class);
		activity.startActivity(intent);
	}
}
