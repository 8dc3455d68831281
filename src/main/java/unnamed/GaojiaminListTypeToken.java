/*
 * Captures the generic type List<TaijiListBean> so Gson can decode a list response into typed
 * TaijiListBean elements.
 */
package unnamed;

import com.evmerix.taijiquan.bean.TaijiListBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class GaojiaminListTypeToken extends TypeToken<List<TaijiListBean>> {
    final GaojiaminListHandler handler;

    GaojiaminListTypeToken(GaojiaminListHandler gaojiaminListHandler) {
        handler = gaojiaminListHandler;
    }
}
