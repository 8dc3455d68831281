/*
 * Captures List<BannerBean> as a Gson type token, so MatchBannerHandler can parse a banner JSON
 * array into typed beans.
 */
package unnamed;

import com.evmerix.taijiquan.bean.BannerBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class MatchBannerListType extends TypeToken<List<BannerBean>> {
    final MatchBannerHandler matchBannerHandler;

    MatchBannerListType(MatchBannerHandler matchBannerHandler) {
        this.matchBannerHandler = matchBannerHandler;
    }
}
