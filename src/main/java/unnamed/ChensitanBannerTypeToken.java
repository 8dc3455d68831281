/*
 * Captures the generic type List<BannerBean> so Gson can decode a banner JSON array into typed
 * BannerBean elements.
 */
package unnamed;

import com.evmerix.taijiquan.bean.BannerBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class ChensitanBannerTypeToken extends TypeToken<List<BannerBean>> {
    final ChensitanBannerHandler handler;

    ChensitanBannerTypeToken(ChensitanBannerHandler chensitanBannerHandler) {
        handler = chensitanBannerHandler;
    }
}
