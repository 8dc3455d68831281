/*
 * A TypeToken subclass whose generic superclass tells Gson to parse a JSON array as a List of
 * TaijiListBean.
 */
package unnamed;

import com.evmerix.taijiquan.bean.TaijiListBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class PersonFragmentListTypeToken extends TypeToken<List<TaijiListBean>> {
	final PersonFragmentListHandler handler;

	PersonFragmentListTypeToken(PersonFragmentListHandler handler) {
		this.handler = handler;
	}
}
