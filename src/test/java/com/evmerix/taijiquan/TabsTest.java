/*
 * Robolectric tests for the two tabbed screens that the home screen's slide menu opens, one for
 * teaching and one for video. Each screen has four tabs selected by tag, and each tab's fragment
 * loads a list page and banners for its own typeid. The helpers reach a tab's rows and banner
 * adapter through the pull-to-refresh list's header-wrapping adapter, and the shared checks
 * compare these with the API's replies fetched directly. The checks also cover returning to a
 * loaded tab, the banner dots and taps, the header's search and menu buttons, and the back key.
 */
package com.evmerix.taijiquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.evmerix.taijiquan.adapter.ImageAdapter;
import com.evmerix.taijiquan.adapter.TaijiAdapter;
import com.evmerix.taijiquan.banner.MyGallery;
import com.evmerix.taijiquan.ui.AboutActivity;
import com.evmerix.taijiquan.ui.SearchActivity;
import com.evmerix.taijiquan.ui.TaijiDetailAtivity;
import com.evmerix.taijiquan.ui.teachtab.TeachTabActivity;
import com.evmerix.taijiquan.ui.vediotab.VedioTabActivity;
import com.fortytwotaijiquan.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabsTest extends AppRun {
	/**
	 * Tab tags in tab order. TEACH and VIDEO hold each tab's typeid at the same index, so tag
	 * Contact on the teach screen lists typeid 15 and on the video screen typeid 26.
	 */
	private static final String[] TAGS = {"Apps", "Contact", "Message", "Match"};
	private static final int[] TEACH = {13, 15, 12, 14};
	private static final int[] VIDEO = {25, 26, 27, 28};
	private static final String API = "http://www.content-host.example/api/";

	@Test
	public void teachMenuItemOpensTabsEachListingItsOwnCategory() throws Exception {
		FragmentActivity screen = fromMenu(R.string.menu_teach);
		// The menu item must open the matching screen class, not just any activity.
		assertTrue(screen instanceof TeachTabActivity);
		tabsListTheirCategories(screen, "分解教学", TEACH);
	}

	@Test
	public void videoMenuItemOpensTabsEachListingItsOwnCategory() throws Exception {
		FragmentActivity screen = fromMenu(R.string.menu_video);
		assertTrue(screen instanceof VedioTabActivity);
		tabsListTheirCategories(screen, "视频", VIDEO);
	}

	@Test
	public void teachTabShownAgainKeepsItsListWithoutAskingAgain() throws Exception {
		returningReusesTheList(fromMenu(R.string.menu_teach));
	}

	@Test
	public void videoTabShownAgainKeepsItsListWithoutAskingAgain() throws Exception {
		returningReusesTheList(fromMenu(R.string.menu_video));
	}

	@Test
	public void teachTabsBannersAndDots() throws Exception {
		bannersAndDots(fromMenu(R.string.menu_teach), TEACH);
	}

	@Test
	public void videoTabsBannersAndDots() throws Exception {
		bannersAndDots(fromMenu(R.string.menu_video), VIDEO);
	}

	@Test
	public void teachHeaderSearchMenuAndBackKey() throws Exception {
		FragmentActivity screen = fromMenu(R.string.menu_teach);
		View content = searchAndOpenMenu(screen);
		// The menu button toggles, so a second tap must slide the content back to left 0.
		screen.findViewById(R.id.headRightImageButton).performClick();
		idle();
		assertEquals(0, content.getLeft());
		backKeyFinishesWithFade(screen);
	}

	@Test
	public void videoHeaderSearchMenuItemAndBackKey() throws Exception {
		FragmentActivity screen = fromMenu(R.string.menu_video);
		View content = searchAndOpenMenu(screen);
		// Tapping a menu item must close the menu and start the about screen.
		tapMenu(screen, R.string.menu_about);
		idle();
		assertEquals(0, content.getLeft());
		assertEquals(AboutActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
		backKeyFinishesWithFade(screen);
	}

	/**
	 * For each of the four tabs, this waits until rows and banners have arrived and checks that
	 * only that tab's view sits in the content container. It then checks that the rows equal the
	 * first 11 articles of the tab's typeid, in order.
	 */
	private static void tabsListTheirCategories(FragmentActivity screen, String title, int[] typeids) throws Exception {
		assertEquals(title, ((TextView) screen.findViewById(R.id.headTitle)).getText().toString());
		for (int t = 0; t < 4; t++) {
			Fragment tab = loaded(show(screen, TAGS[t]));
			ViewGroup container = (ViewGroup) screen.findViewById(R.id.containertabcontent);
			assertEquals(1, container.getChildCount());
			assertSame(tab.getView(), container.getChildAt(0));
			JSONArray page = fetch(API + "get_list.php?typeid=" + typeids[t] + "&offset=0&limit=11");
			TaijiAdapter rows = rows(tab);
			assertEquals(page.length(), rows.getCount());
			for (int i = 0; i < page.length(); i++) {
				assertEquals(page.getJSONObject(i).getInt("id"), rows.entities.get(i).id);
			}
			assertEquals(View.VISIBLE, list(tab).getVisibility());
			assertEquals(View.GONE, tab.getView().findViewById(R.id.progressBar).getVisibility());
			assertEquals(Mode.DISABLED, list(tab).getMode());

			// The wait in loaded() guarantees at least one row, and the count equals
			// page.length(), so last is never -1 here.
			int last = page.length() - 1;
			Intent detail = tapRow(screen, list(tab), last);
			assertEquals(TaijiDetailAtivity.class.getName(), detail.getComponent().getClassName());
			// The extras are read by their literal keys, so these strings must stay equal to the
			// keys the list puts into the intent.
			assertEquals(page.getJSONObject(last).getInt("id"), detail.getIntExtra("extras_42_id", -1));
			assertEquals(page.getJSONObject(last).getString("title"), detail.getStringExtra("extras_42_title"));
		}
	}

	/**
	 * This loads Apps, switches to Contact and back to Apps, and then expects the same fragment
	 * and list objects, reattached under the tab content container.
	 */
	private static void returningReusesTheList(FragmentActivity screen) throws Exception {
		Fragment first = loaded(show(screen, "Apps"));
		PullToRefreshListView list = list(first);
		int count = rows(first).getCount(), banners = banners(first).getImgListSize();
		loaded(show(screen, "Contact"));
		Fragment again = show(screen, "Apps");
		assertSame(first, again);
		assertSame(list, list(again));
		assertEquals(R.id.containertabcontent, ((View) again.getView().getParent()).getId());
		// Ten rounds of idling with 50 ms sleeps give any second request time to arrive before the
		// counts are compared.
		for (int i = 0; i < 10; i++) {
			idle();
			Thread.sleep(50);
		}
		// each reply appends, so a second request would have doubled the rows and banners
		assertEquals(count, rows(again).getCount());
		assertEquals(banners, banners(again).getImgListSize());
	}

	/**
	 * For each tab, the banners must match get_topfourpic for the typeid by id, in order, and the
	 * indicator must always have four dots.
	 */
	private static void bannersAndDots(FragmentActivity screen, int[] typeids) throws Exception {
		for (int t = 0; t < 4; t++) {
			Fragment tab = loaded(show(screen, TAGS[t]));

			JSONArray top = fetch(API + "get_topfourpic.php?typeid=" + typeids[t]);
			ImageAdapter banners = banners(tab);
			assertEquals(top.length(), banners.getImgListSize());
			for (int i = 0; i < top.length(); i++) {
				assertEquals(top.getJSONObject(i).getInt("id"), banners.imgList.get(i).id);
			}
			MyGallery gallery = (MyGallery) header(tab).findViewById(R.id.banner_gallery);
			ViewGroup dots = (ViewGroup) header(tab).findViewById(R.id.ll_focus_indicator_container);
			assertEquals(4, dots.getChildCount());
			// The checks expect gallery positions to wrap over four banners: position 6 lights dot
			// 2 (6 % 4), and a click at 5 opens banner 1 (5 % 4).
			gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 6, 6);
			for (int d = 0; d < 4; d++) {
				// getCreatedFromResId tells which drawable each dot was built from, selected or
				// plain.
				assertEquals(d == 2 ? R.drawable.ic_focus_select : R.drawable.ic_focus,
						shadowOf(((ImageView) dots.getChildAt(d)).getDrawable()).getCreatedFromResId());
			}
			gallery.performItemClick(null, 5, 5);
			assertEquals(top.getJSONObject(1).getInt("id"), nextStarted(screen).getIntExtra("extras_42_id", -1));
		}
	}

	/**
	 * This checks that the search button starts SearchActivity, then that the header menu button
	 * slides the content view, child 1 of slidemenu, to the right. It returns that view so the
	 * caller can check that the menu closes.
	 */
	private static View searchAndOpenMenu(FragmentActivity screen) throws Exception {
		screen.findViewById(R.id.bt_search).performClick();
		assertEquals(SearchActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
		View content = ((ViewGroup) screen.findViewById(R.id.slidemenu)).getChildAt(1);
		assertEquals(0, content.getLeft());
		screen.findViewById(R.id.headRightImageButton).performClick();
		// The left edge is read only after idle(), so the slide has run on the main looper first.
		idle();
		assertTrue(content.getLeft() > 0);
		return content;
	}

	private static void backKeyFinishesWithFade(Activity screen) {
		// onKeyDown must consume the back key by returning true, finish the screen, and set fade
		// as the entering transition.
		assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(screen.isFinishing());
		assertEquals(R.anim.fade, shadowOf(screen).getPendingTransitionEnterAnimationResourceId());
	}

	/** The home screen's header menu button, then the slide menu's item, as a user taps them. */
	private static FragmentActivity fromMenu(int item) throws Exception {
		Activity home = launch();
		home.findViewById(R.id.headRightImageButton).performClick();
		tapMenu(home, item);
		// next(home) must yield the tabbed screen that the menu item started, which is cast to
		// FragmentActivity.
		return next(home);
	}

	/** Selects a tab as a user taps it. */
	private static Fragment show(FragmentActivity screen, String tag) {
		((TabHost) screen.findViewById(android.R.id.tabhost)).setCurrentTabByTag(tag);
		// The fragment is looked up by the same string as the tab, so each tab's fragment must be
		// added under its tab tag.
		return screen.getSupportFragmentManager().findFragmentByTag(tag);
	}

	private static Fragment loaded(Fragment tab) throws Exception {
		// Both the rows and the banners must be non-empty, so a tab whose typeid has no articles
		// never counts as loaded.
		waitFor(() -> rows(tab).getCount() > 0 && banners(tab).getImgListSize() > 0);
		return tab;
	}

	private static PullToRefreshListView list(Fragment tab) {
		return (PullToRefreshListView) tab.getView().findViewById(R.id.taijiList);
	}

	private static HeaderViewListAdapter all(Fragment tab) {
		// The list's header views make ListView wrap the row adapter in a HeaderViewListAdapter;
		// rows() unwraps it.
		return (HeaderViewListAdapter) list(tab).getRefreshableView().getAdapter();
	}

	private static TaijiAdapter rows(Fragment tab) {
		return (TaijiAdapter) all(tab).getWrappedAdapter();
	}

	/** The banner header: the list's last header view. */
	private static View header(Fragment tab) {
		// At header positions, HeaderViewListAdapter returns the header view itself, so this gives
		// the banner header that is already in the list, not a new view.
		return all(tab).getView(all(tab).getHeadersCount() - 1, null, list(tab).getRefreshableView());
	}

	private static ImageAdapter banners(Fragment tab) {
		return (ImageAdapter) ((MyGallery) header(tab).findViewById(R.id.banner_gallery)).getAdapter();
	}

	private static Intent nextStarted(Activity screen) {
		Intent intent = shadowOf(screen).getNextStartedActivity();
		// Each call takes the next started intent off Robolectric's queue. In the video header
		// test, the search intent is therefore consumed before the about intent is read.
		assertTrue("nothing started", intent != null);
		return intent;
	}
}
