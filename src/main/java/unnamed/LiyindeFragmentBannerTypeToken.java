/*
 * A TypeToken subclass whose generic superclass tells Gson to parse a JSON array as a List of
 * BannerBean.
 */
package unnamed;

import com.evmerix.taijiquan.bean.BannerBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class LiyindeFragmentBannerTypeToken extends TypeToken<List<BannerBean>> {
	final LiyindeFragmentBannerHandler handler;

	LiyindeFragmentBannerTypeToken(LiyindeFragmentBannerHandler handler) {
		this.handler = handler;
	}
}
