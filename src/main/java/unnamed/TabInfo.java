/*
 * Describes one tab by its tag, class and argument Bundle. Only the fragment field is mutable, to
 * hold the instance once it is set.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public final class TabInfo {
	public final String tag;
	public final Class<?> clazz;
	public final Bundle args;
	public Fragment fragment;

	public TabInfo(final String tag, final Class<?> clazz, final Bundle args) {
		this.tag = tag;
		this.clazz = clazz;
		this.args = args;
	}
}
