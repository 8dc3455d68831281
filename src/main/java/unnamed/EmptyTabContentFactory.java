/*
 * Lets a TabHost show tabs whose content lives elsewhere. createTabContent ignores the tag and
 * returns a new View with zero minimum size, built from the Context given at construction.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Supplies an empty placeholder view as tab content.
 */
public final class EmptyTabContentFactory implements TabHost.TabContentFactory {
	private Context context;

	public EmptyTabContentFactory(final Context context) {
		this.context = context;
	}

	@Override
	public final View createTabContent(final String tag) {
		View v = new View(context);
		v.setMinimumHeight(0);
		v.setMinimumWidth(0);
		return v;
	}
};
