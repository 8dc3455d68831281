/*
 * Captures List<TaijiListBean> as a Gson type token, so CollectiveResultHandler can parse a result
 * JSON array into typed beans.
 */
package unnamed;

import com.evmerix.taijiquan.bean.TaijiListBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class CollectiveResultListType extends TypeToken<List<TaijiListBean>> {
    final CollectiveResultHandler collectiveHandler;

    CollectiveResultListType(CollectiveResultHandler handler) {
        this.collectiveHandler = handler;
    }
}
