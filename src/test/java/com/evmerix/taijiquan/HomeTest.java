/*
 * Tests the home screen reached from the launcher. It checks the first page of rows and the
 * banners against the test content server, banner and row taps, the header and slide menu buttons,
 * paging to the end, and the gallery's timed advance and indicator dots. It also checks the double
 * back press exit and the behavior when the server is unreachable. openHome launches the app and
 * waits for both the rows and the banners.
 */
package com.evmerix.taijiquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evmerix.taijiquan.adapter.ImageAdapter;
import com.evmerix.taijiquan.adapter.TaijiAdapter;
import com.evmerix.taijiquan.banner.MyGallery;
import com.evmerix.taijiquan.ui.AboutActivity;
import com.evmerix.taijiquan.ui.SearchActivity;
import com.evmerix.taijiquan.ui.TaijiDetailAtivity;
import com.evmerix.taijiquan.ui.TaijiquanActivity;
import com.fortytwotaijiquan.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import contentserver.ContentServer;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.HomeListResponseHandler;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppRun {

	/**
	 * Set by openHome; the lambdas passed to waitFor read it, so it must be assigned before they
	 * run.
	 */
	private TaijiquanActivity home;

	private TaijiquanActivity openHome() throws Exception {
		home = (TaijiquanActivity) launch();
		waitFor(() -> TaijiquanActivity.getAdapter(home).getCount() > 0
				&& TaijiquanActivity.getGalleryAdapter(home).getImgListSize() > 0);
		return home;
	}

	@Test
	public void launcherLeadsToHomeWithTheServersNewestArticlesAndBanners() throws Exception {
		openHome();
		TaijiAdapter adapter = TaijiquanActivity.getAdapter(home);
		ImageAdapter banners = TaijiquanActivity.getGalleryAdapter(home);
		// The first page is 11 rows, which is what the adapter must hold after launch.
		JSONArray newest = fetch("http://www.content-host.example/api/get_homelist.php?offset=0&limit=11");
		assertEquals(11, adapter.getCount());
		for (int i = 0; i < 11; i++) {
			assertEquals(newest.getJSONObject(i).getString("title"), adapter.entities.get(i).title);
		}
		JSONArray top = fetch("http://www.content-host.example/api/get_toppic.php");
		assertEquals(top.length(), banners.getImgListSize());
		assertEquals(top.getJSONObject(0).getInt("id"), banners.imgList.get(0).id);
		assertEquals(View.VISIBLE, TaijiquanActivity.getListView(home).getVisibility());
		assertEquals(View.GONE, TaijiquanActivity.getProgressBar(home).getVisibility());
	}

	@Test
	public void bannerAndRowTapsOpenTheirArticles() throws Exception {
		openHome();
		MyGallery gallery = (MyGallery) home.findViewById(R.id.banner_gallery);
		ImageAdapter banners = TaijiquanActivity.getGalleryAdapter(home);
		// a position past the last banner wraps to the first
		gallery.performItemClick(null, banners.getImgListSize(), 0);
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(TaijiDetailAtivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(banners.imgList.get(0).id, intent.getIntExtra(TaijiDetailAtivity.EXTRAS_ID, -1));
		// A banner tap sends only the id, so the title extra is absent.
		assertNull(intent.getStringExtra(TaijiDetailAtivity.EXTRAS_TITLE));

		TaijiAdapter adapter = TaijiquanActivity.getAdapter(home);
		// Row index 2 is counted past the header views by tapRow.
		intent = tapRow(home, TaijiquanActivity.getListView(home), 2);
		assertEquals(adapter.entities.get(2).id, intent.getIntExtra(TaijiDetailAtivity.EXTRAS_ID, -1));
		assertEquals(adapter.entities.get(2).title, intent.getStringExtra(TaijiDetailAtivity.EXTRAS_TITLE));
		// Only the tapped entity loses firstclick; a neighbouring row keeps it true.
		assertFalse(adapter.entities.get(2).firstclick);
		assertTrue(adapter.entities.get(1).firstclick);
	}

	@Test
	public void headerButtonsOpenSearchAndTheMenuAndAMenuItemOpensItsScreen() throws Exception {
		openHome();
		home.findViewById(R.id.bt_search).performClick();
		assertEquals(SearchActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		// Child 1 of the slide menu is the content pane. Its left edge shows whether the menu is
		// open: above 100 px when open, 0 when closed.
		View content = TaijiquanActivity.getSlideMenu(home).getChildAt(1);
		View menuButton = home.findViewById(R.id.headRightImageButton);
		menuButton.performClick();
		idle();
		assertTrue(content.getLeft() > 100);
		menuButton.performClick();
		idle();
		assertEquals(0, content.getLeft());

		// Opens the menu again so that clickabout can be checked to close it and start
		// AboutActivity in the same step.
		menuButton.performClick();
		idle();
		home.clickabout(null);
		idle();
		assertEquals(0, content.getLeft());
		assertEquals(AboutActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void pagesSetThePullModeAndAPullAppendsTheNextPage() throws Exception {
		openHome();
		PullToRefreshListView list = TaijiquanActivity.getListView(home);
		TaijiAdapter adapter = TaijiquanActivity.getAdapter(home);
		// limit 1000 fetches the whole list in one reply, giving the total that paging must reach.
		JSONArray all = fetch("http://www.content-host.example/api/get_homelist.php?offset=0&limit=1000");
		int total = all.length();
		assertEquals(Mode.PULL_FROM_END, list.getMode());
		// Each pull appends one page. The loop ends when a short page sets the mode to DISABLED.
		while (list.getMode() == Mode.PULL_FROM_END) {
			int shown = adapter.getCount();
			pull(list);
			waitFor(() -> adapter.getCount() > shown || list.getMode() == Mode.DISABLED);
		}
		assertEquals(total, adapter.getCount());
		assertEquals(all.getJSONObject(total - 1).getInt("id"), adapter.entities.get(total - 1).id);

		// a page longer than the limit leaves the mode as it was
		JSONArray longPage = new JSONArray();
		for (int i = 0; i < 12; i++) {
			longPage.put(new JSONObject().put("id", 100 + i).put("title", "t" + i));
		}
		// Feeds 12 rows straight to the home list handler. A page larger than the limit leaves the
		// mode at DISABLED and still appends all 12.
		new HomeListResponseHandler(home, home).onDo(longPage);
		assertEquals(Mode.DISABLED, list.getMode());
		assertEquals(total + 12, adapter.getCount());
	}

	@Test
	public void galleryMovesOnByItselfAndTheLitDotFollowsItPastTheLastBanner() throws Exception {
		openHome();
		MyGallery gallery = (MyGallery) home.findViewById(R.id.banner_gallery);
		LinearLayout dots = TaijiquanActivity.getIndicatorContainer(home);
		int count = TaijiquanActivity.getGalleryAdapter(home).getImgListSize();
		int before = gallery.getSelectedItemPosition();
		// Four seconds of main looper time advance the gallery by exactly one position.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals(before + 1, gallery.getSelectedItemPosition());
		// Dots are found by view id equal to the banner index, so the gallery position is reduced
		// modulo the banner count.
		assertTrue(lit(dots, (before + 1) % count));
		assertFalse(lit(dots, before % count));

		// Selecting position count, one past the last banner, must light dot 0 and unlight the
		// last dot.
		gallery.setSelection(count - 1);
		idle();
		gallery.setSelection(count);
		idle();
		assertTrue(lit(dots, 0));
		assertFalse(lit(dots, count - 1));
	}

	/**
	 * A dot counts as lit when its drawable was created from ic_focus_select.
	 */
	private static boolean lit(LinearLayout dots, int i) {
		ImageView dot = (ImageView) dots.findViewById(i);
		return shadowOf(dot.getDrawable()).getCreatedFromResId() == R.drawable.ic_focus_select;
	}

	@Test
	public void backTwiceWithinTwoSecondsEndsTheApp() throws Exception {
		openHome();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// A SecurityManager that throws on checkExit turns System.exit into a catchable exception
		// carrying the status. checkPermission is overridden to allow everything else.
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(java.security.Permission perm) {
			}
		});
		String exit = null;
		try {
			home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
			assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
			// Sleeping past two seconds makes the second press count as a new first press, so it
			// only shows the toast again.
			Thread.sleep(2100);
			home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
			assertFalse(home.isFinishing());
			assertEquals(2, ShadowToast.shownToastCount());
			// The third press comes within two seconds of the second, so it exits with status 0.
			home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		} catch (SecurityException e) {
			exit = e.getMessage();
		} finally {
			// Restores the previous manager so later tests can exit and run normally.
			System.setSecurityManager(old);
		}
		assertEquals("exit 0", exit);
		assertTrue(home.isFinishing());
	}

	@Test
	public void aFailedRequestIsToldAndTheScreenStays() throws Exception {
		openHome();
		// With the server stopped, a pull must fail. The screen must stay open, keep its rows and
		// list, and show the network error toast.
		ContentServer.stop();
		try {
			int shown = TaijiquanActivity.getAdapter(home).getCount();
			pull(TaijiquanActivity.getListView(home));
			waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
			assertEquals("网络连接失败，请稍后再试", ShadowToast.getTextOfLatestToast());
			assertFalse(home.isFinishing());
			assertEquals(shown, TaijiquanActivity.getAdapter(home).getCount());
			assertEquals(View.VISIBLE, TaijiquanActivity.getListView(home).getVisibility());
		} finally {
			// Restarts the server in finally so the later tests in the class still have replies.
			ContentServer.start();
		}
	}
}
