/*
 * A Runnable that moves from LoadingActivity to TaijiquanActivity.
 */
package unnamed;

import android.content.Intent;

import com.evmerix.taijiquan.ui.LoadingActivity;
import com.evmerix.taijiquan.ui.TaijiquanActivity;

public final class LoadingNavigateTask implements Runnable {
	final LoadingActivity loadingActivity;

    public LoadingNavigateTask(LoadingActivity activity) {
        this.loadingActivity = activity;
    }

    @Override
    public final void run() {
    	// 跳转至主界面
        Intent intent = new Intent(this.loadingActivity, TaijiquanActivity.class);
        this.loadingActivity.startActivity(intent);
        // Finishing the loading screen removes it from the back stack, so Back from the main
        // screen does not return to it.
        this.loadingActivity.finish();
    }
}
