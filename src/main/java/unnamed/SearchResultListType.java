/*
 * Captures List<TaijiListBean> as a Gson type token, so SearchResultHandler can parse a search
 * JSON array into typed beans.
 */
package unnamed;

import com.evmerix.taijiquan.bean.TaijiListBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class SearchResultListType extends TypeToken<List<TaijiListBean>> {
	final SearchResultHandler searchHandler;

    SearchResultListType(SearchResultHandler handler) {
        this.searchHandler = handler;
    }
}
