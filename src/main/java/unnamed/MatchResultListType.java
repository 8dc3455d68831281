/*
 * Captures List<TaijiListBean> as a Gson type token, so MatchResultHandler can parse a result JSON
 * array into typed beans.
 */
package unnamed;

import com.evmerix.taijiquan.bean.TaijiListBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class MatchResultListType extends TypeToken<List<TaijiListBean>> {
	final MatchResultHandler matchHandler;

    MatchResultListType(MatchResultHandler matchResultHandler) {
        this.matchHandler = matchResultHandler;
    }
}
