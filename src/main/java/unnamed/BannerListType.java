/*
 * Captures List<BannerBean> as a Gson type token, so CollectiveBannerHandler can parse a banner
 * JSON array into typed beans.
 */
package unnamed;

import com.evmerix.taijiquan.bean.BannerBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class BannerListType extends TypeToken<List<BannerBean>> {
    final CollectiveBannerHandler collectiveBannerHandler;

    BannerListType(CollectiveBannerHandler handler) {
        this.collectiveBannerHandler = handler;
    }
}
