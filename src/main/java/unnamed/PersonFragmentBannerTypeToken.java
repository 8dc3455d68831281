/*
 * A TypeToken subclass whose generic superclass tells Gson to parse a JSON array as a List of
 * BannerBean.
 */
package unnamed;

import com.evmerix.taijiquan.bean.BannerBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class PersonFragmentBannerTypeToken extends TypeToken<List<BannerBean>> {
	final PersonFragmentBannerHandler handler;

	PersonFragmentBannerTypeToken(PersonFragmentBannerHandler handler) {
		this.handler = handler;
	}
}
