/*
 * Opens the detail screen for a tapped banner image, passing only that image's id under
 * "extras_42_id", then plays a fade in over a held outgoing screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.evmerix.taijiquan.ui.AnswerActivity;
import com.evmerix.taijiquan.ui.TaijiDetailAtivity;
import com.fortytwotaijiquan.R;

public final class AnswerBannerClickListener implements OnItemClickListener {
    final AnswerActivity activity;

    public AnswerBannerClickListener(AnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Folds the tapped position into the image list's range, so with 4 images position 9
        // becomes index 1; if getImgListSize returns 0 the modulo throws ArithmeticException.
        position %= AnswerActivity.getBannerAdapter(activity).getImgListSize();
        Intent intent = new Intent(activity, TaijiDetailAtivity.class);
        intent.putExtra("extras_42_id", AnswerActivity.getBannerAdapter(activity).imgList.get(position).id);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade, R.anim.hold);
    }
}
