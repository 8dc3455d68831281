// The host's part of starting the app here, where Robolectric plays Android: it starts the content
// server stand-in, starts the app from the manifest's launcher intent, lets the splash delay pass,
// waits for the home screen's replies, prints the titles of its rows and writes what the screen
// shows to target/home.png. Run by the README's start command; it is not a test.
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.evmerix.taijiquan.AppRun;
import com.evmerix.taijiquan.bean.TaijiListBean;
import com.evmerix.taijiquan.ui.TaijiquanActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppRun {

	@Test
	public void start() throws Exception {
		TaijiquanActivity home = (TaijiquanActivity) launch();
		waitFor(() -> TaijiquanActivity.getAdapter(home).getCount() > 0
				&& TaijiquanActivity.getGalleryAdapter(home).getImgListSize() > 0);
		// time for the pictures to come in
		for (int i = 0; i < 20; i++) {
			Thread.sleep(100);
			shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
		for (TaijiListBean row : TaijiquanActivity.getAdapter(home).entities) {
			System.out.println(row.title);
		}
		View screen = home.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/home.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote target/home.png");
	}
}
