/*
 * Tests the feedback screens against the test content server. The list screen must show the
 * server's newest page of messages in order, page further on pulls, and refresh after a message is
 * sent from the form. A guestbook screen must load the server's guestbook page in a WebView. post
 * adds messages directly to the server so the paging test has enough rows.
 */
package com.evmerix.taijiquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.evmerix.taijiquan.adapter.FeedbackAdapter;
import com.evmerix.taijiquan.ui.Fb_list_Activity;
import com.evmerix.taijiquan.ui.FeedbackActivity;
import com.evmerix.taijiquan.ui.FeedbackActivity2;
import com.fortytwotaijiquan.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends AppRun {

	/**
	 * Page numbers are appended to this URL and start at 1.
	 */
	static final String LIST = "http://www.martial-portal.example/42/wapapis/user/msgbook_list.php?pageno=";

	/** The list's rows from the given one on are the server's page, in its order. */
	static void assertRows(FeedbackAdapter adapter, int from, JSONArray page) throws Exception {
		// Checks user, msg and time of each server entry against the adapter rows starting at
		// index from. It does not check the adapter's length.
		for (int i = 0; i < page.length(); i++) {
			assertEquals(page.getJSONObject(i).getString("user"), adapter.entities.get(from + i).user);
			assertEquals(page.getJSONObject(i).getString("msg"), adapter.entities.get(from + i).msg);
			assertEquals(page.getJSONObject(i).getString("time"), adapter.entities.get(from + i).time);
		}
	}

	@Test
	public void menuOpensTheServersNewestMessagesAndBackCloses() throws Exception {
		Activity home = launch();
		tapMenu(home, R.string.menu_feedback);
		Fb_list_Activity list = next(home);
		FeedbackAdapter adapter = Fb_list_Activity.getAdapter(list);
		waitFor(() -> adapter.getCount() > 0);

		JSONArray page = fetch(LIST + 1);
		assertEquals(page.length(), adapter.getCount());
		assertRows(adapter, 0, page);
		list.findViewById(R.id.bt_back).performClick();
		assertTrue(list.isFinishing());
	}

	@Test
	public void formSendsTheMessageThatListsFirstOnReturn() throws Exception {
		Activity home = launch();
		tapMenu(home, R.string.menu_feedback);
		// The list activity is built by hand from the started intent so its controller can later
		// be stopped and restarted like a screen going to the background.
		Intent intent = shadowOf(home).getNextStartedActivity();
		ActivityController<Fb_list_Activity> controller = Robolectric.buildActivity(Fb_list_Activity.class, intent).setup();
		Fb_list_Activity list = controller.get();
		FeedbackAdapter adapter = Fb_list_Activity.getAdapter(list);
		waitFor(() -> adapter.getCount() > 0);

		list.findViewById(R.id.bt_fb).performClick();
		FeedbackActivity form = next(list);
		// Pauses and stops the list as Android would once the form covers it, so the later restart
		// can be checked to reload.
		controller.pause().stop();
		// nanoTime makes the message unique, so the waits below match only this run's post and not
		// an older one with the same text.
		String msg = "第二段怎么练？" + System.nanoTime();
		((EditText) form.findViewById(R.id.fd_name)).setText("小李");
		((EditText) form.findViewById(R.id.fb_mail)).setText("li@example.org");
		((EditText) form.findViewById(R.id.fd_body)).setText(msg);
		ArrayList<View> send = new ArrayList<>();
		form.getWindow().getDecorView().findViewsWithText(send, form.getString(R.string.submit), View.FIND_VIEWS_WITH_TEXT);
		send.get(0).performClick();
		assertEquals("谢谢！", ShadowToast.getTextOfLatestToast());
		// Polls the server itself until the new message leads page 1, so the list check after the
		// restart does not race the post.
		waitFor(() -> fetch(LIST + 1).getJSONObject(0).getString("msg").equals(msg));
		form.findViewById(R.id.bt_back).performClick();
		assertTrue(form.isFinishing());

		// Restart and resume bring the list back. The wait requires the adapter to show the new
		// message first, so the list must reload on return rather than keep its old rows.
		controller.restart().resume();
		waitFor(() -> adapter.getCount() > 0 && msg.equals(adapter.entities.get(0).msg));
		JSONArray page = fetch(LIST + 1);
		assertEquals(page.length(), adapter.getCount());
		assertRows(adapter, 0, page);
		assertEquals("小李", adapter.entities.get(0).user);
	}

	@Test
	public void guestbookPageLoadsTheServersGuestbookAndBackCloses() throws Exception {
		// Started from a plain explicit intent; this screen is not reached through the menu in
		// this test.
		FeedbackActivity2 page = start(new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity2.class));
		WebView webView = (WebView) page.findViewById(R.id.webView);
		assertEquals("http://www.martial-portal.example/plus/msgbook.php", shadowOf(webView).getLastLoadedUrl());
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		assertFalse(webView.getSettings().getAllowFileAccess());
		page.findViewById(R.id.bt_back).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void fullPageLetsPullAskTheNextPageUntilAShortPageStopsIt() throws Exception {
		// Counts the messages on the first two pages and posts enough to reach 11. Page 1 then
		// holds a full 10 and a second page exists. For example, with 4 known, 7 are posted.
		int known = fetch(LIST + 1).length() + fetch(LIST + 2).length();
		for (int i = known; i < 11; i++) {
			post("练习第" + i + "天 " + System.nanoTime());
		}
		Activity home = launch();
		tapMenu(home, R.string.menu_feedback);
		Fb_list_Activity list = next(home);
		FeedbackAdapter adapter = Fb_list_Activity.getAdapter(list);
		PullToRefreshListView listView = Fb_list_Activity.getListView(list);
		// Page 1 holds 10 rows, so the list should start pullable from its end.
		waitFor(() -> adapter.getCount() == 10);
		assertEquals(Mode.PULL_FROM_END, listView.getMode());

		// Each pass compares one pull with that page number's server reply. The loop stops once
		// the mode is no longer PULL_FROM_END.
		for (int page = 2; listView.getMode() == Mode.PULL_FROM_END; page++) {
			JSONArray expected = fetch(LIST + page);
			int before = adapter.getCount();
			pull(listView);
			// Waits for either a full page of 10 or the mode switching to DISABLED, which is how a
			// short page shows up.
			waitFor(() -> adapter.getCount() == before + 10 || listView.getMode() == Mode.DISABLED);
			assertEquals(before + expected.length(), adapter.getCount());
			assertRows(adapter, before, expected);
			// A page of exactly 10 keeps pulling enabled, and any shorter page disables it.
			assertEquals(expected.length() == 10, listView.getMode() == Mode.PULL_FROM_END);
		}
		assertEquals(Mode.DISABLED, listView.getMode());
	}

	/**
	 * Adds one message through the server's action endpoint as user "test". The body is a UTF-8,
	 * url-encoded form, and the call fails the test unless the reply is 200.
	 */
	static void post(String msg) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(
				"http://www.taiji-portal.example/42/wapapis/user/msgbook_action.php").openConnection();
		connection.setDoOutput(true);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(("user=test&msg=" + URLEncoder.encode(msg, "UTF-8")).getBytes("UTF-8"));
		}
		assertEquals(200, connection.getResponseCode());
	}
}
