/*
 * Gson type token for List<FeedbackBean>. It keeps the FbListHandler it was built with.
 */
package unnamed;

import com.evmerix.taijiquan.bean.FeedbackBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class FeedbackListType extends TypeToken<List<FeedbackBean>> {
    final FbListHandler holder;

    FeedbackListType(FbListHandler handler) {
        this.holder = handler;
    }
}
