package com.evmerix.taijiquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import com.fortytwotaijiquan.R;

import contentserver.ContentServer;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * What the tests share: the content server stand-in, the app's start through the launcher intent,
 * the host's part of starting an activity that another one asked for, and waiting for replies.
 */
public abstract class AppRun {

	@BeforeClass
	public static void startServer() {
		ContentServer.start();
	}

	/** Lets the main looper run until the condition holds, as replies come in on it. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 400; i++) {
			idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(50);
		}
		fail("timed out");
	}

	/** Taps the row of the given adapter index, counting the list's header views, and gives
	 * the activity that the tap started. */
	public static Intent tapRow(Activity activity, PullToRefreshListView view, int index) {
		ListView list = view.getRefreshableView();
		int position = list.getHeaderViewsCount() + index;
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return shadowOf(activity).getNextStartedActivity();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the activity that the given one asked for last, as Android would. */
	public static <T extends Activity> T next(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started", intent);
		return start(intent);
	}

	@SuppressWarnings("unchecked")
	public static <T extends Activity> T start(Intent intent) throws Exception {
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		ActivityController<T> controller = Robolectric.buildActivity(type, intent);
		return controller.setup().get();
	}

	/** The launcher's start: the manifest's launcher activity, then the splash delay. */
	public static Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Activity loading = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		return next(loading);
	}

	/** A user's pull on a list's end, as the library hands it to the list's refresh listener. */
	@SuppressWarnings("unchecked")
	public static void pull(PullToRefreshListView list) throws Exception {
		assertEquals("the list can't be pulled", Mode.PULL_FROM_END, list.getMode());
		Field field = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener");
		field.setAccessible(true);
		((OnRefreshListener<ListView>) field.get(list)).onRefresh(list);
	}

	/** Taps the slide menu's item that shows the given label. */
	public static void tapMenu(Activity screen, int label) {
		tapMenu(screen, screen.getString(label));
	}

	public static void tapMenu(Activity screen, String label) {
		ArrayList<View> found = new ArrayList<>();
		screen.findViewById(R.id.slidemenu).findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	/** The server's own answer to a path, for comparing with what a screen shows. */
	public static JSONArray fetch(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return new JSONArray(new String(in.readAllBytes(), "UTF-8"));
		}
	}
}
