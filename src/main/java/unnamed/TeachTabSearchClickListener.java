/*
 * Starts the search screen from the activity on click. It uses a plain Intent with no extras and,
 * unlike the back listener, no fade transition.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.evmerix.taijiquan.ui.SearchActivity;
import com.evmerix.taijiquan.ui.teachtab.TeachTabActivity;

public final class TeachTabSearchClickListener implements OnClickListener{
	final TeachTabActivity activity;

	public TeachTabSearchClickListener(TeachTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		Intent intent = new Intent(activity, SearchActivity.class);
		activity.startActivity(intent);	
		
	}
}
