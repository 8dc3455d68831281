/*
 * Robolectric tests that drive the search screen, the article detail screen and a banner tap as a
 * user would, and check each screen against the JSON that the same API endpoints return when the
 * test fetches them itself. Every test starts with launch() and follows the chain of started
 * activities. The helpers below open the search screen from the home screen's button, type a key
 * and tap search, and compare rows by id. The detail checks cover the web view's body, title,
 * visibility at progress 100, and the full-screen view swap.
 */
package com.evmerix.taijiquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.TextView;

import com.evmerix.taijiquan.adapter.TaijiAdapter;
import com.evmerix.taijiquan.ui.AnswerActivity;
import com.evmerix.taijiquan.ui.SearchActivity;
import com.evmerix.taijiquan.ui.TaijiDetailAtivity;
import com.evmerix.taijiquan.ui.TaijiquanActivity;
import com.fortytwotaijiquan.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class SearchArticleTest extends AppRun {
	/**
	 * Base of the endpoints the tests query directly to get the expected ids, titles and bodies.
	 */
	static final String API = "http://www.content-host.example/api/";

	/** The home screen's search button, then the search screen. */
	static SearchActivity openSearch() throws Exception {
		Activity home = launch();
		home.findViewById(R.id.bt_search).performClick();
		return next(home);
	}

	/** Types the key and taps the search button; waits until the reply has set the pull mode. */
	static TaijiAdapter search(SearchActivity search, String key) throws Exception {
		((EditText) search.findViewById(R.id.et_search)).setText(key);
		// The adapter is read only after the tap, so it is the one the search screen holds at that
		// point.
		search.findViewById(R.id.bt_search).performClick();
		TaijiAdapter adapter = SearchActivity.getAdapter(search);
		// The condition is met once rows arrive or a toast has been shown, so it also ends for a
		// key with no hits.
		waitFor(() -> adapter.getCount() > 0 || ShadowToast.shownToastCount() > 0);
		return adapter;
	}

	/**
	 * Only ids are compared, pairing expected[i] with adapter row from+i. With from 15 and 15
	 * expected rows, it checks rows 15 to 29 and ignores any rows outside that range.
	 */
	static void assertRows(JSONArray expected, TaijiAdapter adapter, int from) throws Exception {
		for (int i = 0; i < expected.length(); i++) {
			assertEquals(expected.getJSONObject(i).getInt("id"), adapter.entities.get(from + i).id);
		}
	}

	/**
	 * The key is percent-encoded as UTF-8 so that a Chinese key forms a valid query string.
	 */
	static String enc(String s) throws Exception {
		return URLEncoder.encode(s, "UTF-8");
	}

	@Test
	public void keyFromHomeSearchShowsTheServersResultsAndRowTapOpensArticle() throws Exception {
		SearchActivity search = openSearch();
		// The typed key has surrounding spaces, while the expected fetch uses the trimmed key, so
		// the equal count and ids below hold only if the screen trims the key before searching.
		TaijiAdapter adapter = search(search, "  推手 ");
		JSONArray found = fetch(API + "search.php?key=" + enc("推手"));
		assertEquals(found.length(), adapter.getCount());
		assertRows(found, adapter, 0);

		// Row 1 is the second result, so this key must find at least two articles.
		Intent intent = tapRow(search, SearchActivity.getListView(search), 1);
		assertEquals(TaijiDetailAtivity.class.getName(), intent.getComponent().getClassName());
		// The extras must carry the tapped row's id and title, which are taken from the same reply
		// the list was checked against.
		assertEquals(found.getJSONObject(1).getInt("id"), intent.getIntExtra(TaijiDetailAtivity.EXTRAS_ID, -1));
		assertEquals(found.getJSONObject(1).getString("title"), intent.getStringExtra(TaijiDetailAtivity.EXTRAS_TITLE));
	}

	@Test
	public void homeRowTapLoadsThatArticlesBodyWithItsTitleAndShowsItAt100() throws Exception {
		TaijiquanActivity home = (TaijiquanActivity) launch();
		TaijiAdapter rows = TaijiquanActivity.getAdapter(home);
		waitFor(() -> rows.getCount() > 0);
		// Position 2 is the third loaded entity; the detail screen must show that entity's id and
		// title.
		TaijiDetailAtivity detail = start(tapRow(home, TaijiquanActivity.getListView(home), 2));
		WebView web = TaijiDetailAtivity.getWebView(detail);
		ShadowWebView shadow = shadowOf(web);
		// The wait ends once the detail screen has loaded the body into the web view with
		// loadDataWithBaseURL.
		waitFor(() -> shadow.getLastLoadDataWithBaseURL() != null);
		JSONArray article = fetch(API + "get_detail.php?article_id=" + rows.entities.get(2).id);
		// The loaded data must equal the reply's body field unchanged, with no wrapping or
		// rewriting.
		assertEquals(article.getJSONObject(0).getString("body"), shadow.getLastLoadDataWithBaseURL().data);
		assertEquals(rows.entities.get(2).id, TaijiDetailAtivity.getDetail(detail).id);
		assertEquals(rows.entities.get(2).title, ((TextView) detail.findViewById(R.id.detail_title)).getText().toString());
		// Until progress reaches 100, the page stays hidden.
		assertEquals(View.INVISIBLE, web.getVisibility());

		// The test delivers progress 100 itself through the chrome client. At that value the
		// progress bar and the loading text must be gone and the page shown.
		shadow.getWebChromeClient().onProgressChanged(web, 100);
		assertEquals(View.GONE, detail.progressBar.getVisibility());
		assertEquals(View.GONE, TaijiDetailAtivity.getLoadingText(detail).getVisibility());
		assertEquals(View.VISIBLE, web.getVisibility());

		detail.findViewById(R.id.bt_search).performClick();
		assertEquals(SearchActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		detail.findViewById(R.id.bt_back).performClick();
		// Back must first load about:blank into the web view and then finish the activity.
		assertEquals("about:blank", shadow.getLastLoadedUrl());
		assertTrue(detail.isFinishing());
	}

	@Test
	public void keyThatFindsNothingToastsEmptiesTheBoxAndListThenBackCloses() throws Exception {
		SearchActivity search = openSearch();
		assertTrue(search(search, "推手").getCount() > 0);
		// The first search filled the list, so the zero count below shows that a search with no
		// hits removes the earlier rows rather than leaving them.
		TaijiAdapter second = search(search, "无此文章");
		assertEquals("亲！ 未能为您找到，请重新输入！", ShadowToast.getTextOfLatestToast());
		assertEquals("", ((EditText) search.findViewById(R.id.et_search)).getText().toString());
		assertEquals(0, second.getCount());
		// An empty result must also turn pulling off, so no further page can be asked for.
		assertEquals(PullToRefreshBase.Mode.DISABLED, SearchActivity.getListView(search).getMode());

		search.findViewById(R.id.bt_back).performClick();
		assertTrue(search.isFinishing());
	}

	@Test
	public void pullAfterAFullPageAppendsTheSearchsNextPageUntilAShortPageStopsIt() throws Exception {
		SearchActivity search = openSearch();
		TaijiAdapter adapter = search(search, "太极");
		PullToRefreshListView view = SearchActivity.getListView(search);
		// A full first page of 15 rows must leave pull-from-end on.
		assertEquals(15, adapter.getCount());
		assertEquals(PullToRefreshBase.Mode.PULL_FROM_END, view.getMode());

		// Each pass fetches the page at the current offset, pulls, and then expects exactly offset
		// plus that page's length. The loop stops once a short or empty reply turns the mode to
		// DISABLED. For example, 40 hits give passes at offsets 15 and 30, with 15 and then 10
		// rows, ending at 40.
		for (int offset = 15; view.getMode() == PullToRefreshBase.Mode.PULL_FROM_END; offset += 15) {
			JSONArray more = fetch(API + "search.php?key=" + enc("太极") + "&offset=" + offset);
			// before copies offset because the lambda needs an effectively final variable.
			int before = offset;
			pull(view);
			// Waiting on either growth or DISABLED lets a pull that adds no rows, which happens
			// when the hits are an exact multiple of 15, end the wait too.
			waitFor(() -> adapter.getCount() > before || view.getMode() == PullToRefreshBase.Mode.DISABLED);
			assertEquals(offset + more.length(), adapter.getCount());
			assertRows(more, adapter, offset);
		}
		// More than 30 rows means at least two pulls added rows, and the first page must still
		// head the list unchanged.
		assertTrue(adapter.getCount() > 30);
		assertRows(fetch(API + "search.php?key=" + enc("太极")), adapter, 0);
	}

	@Test
	public void bannerArticleIsCalledPictureDetailAndFullScreenViewSwapsWithThePage() throws Exception {
		AnswerActivity category = CategoryTest.open(launch(), "太极问答");
		((Gallery) category.findViewById(R.id.banner_gallery)).performItemClick(null, 1, 1);
		TaijiDetailAtivity detail = next(category);
		// A banner opens the detail screen with this fixed title rather than the article's own
		// title.
		assertEquals("图片详情", ((TextView) detail.findViewById(R.id.detail_title)).getText().toString());
		int bannerId = AnswerActivity.getBannerAdapter(category).imgList.get(1).id;
		// The article id is known only after its reply arrives, so the test waits for getDetail to
		// be set.
		waitFor(() -> TaijiDetailAtivity.getDetail(detail) != null);
		assertEquals(bannerId, TaijiDetailAtivity.getDetail(detail).id);

		WebView web = TaijiDetailAtivity.getWebView(detail);
		ViewGroup parent = (ViewGroup) web.getParent();
		WebChromeClient chrome = shadowOf(web).getWebChromeClient();
		View video = new View(detail);
		boolean[] hidden = {false};
		// Showing a custom view must take the web view out of its parent and put the custom view
		// in its place. The callback records whether hiding invokes it.
		chrome.onShowCustomView(video, () -> hidden[0] = true);
		assertNull(web.getParent());
		assertSame(parent, video.getParent());
		// Hiding must call the callback, detach the custom view and put the web view back into the
		// same parent.
		chrome.onHideCustomView();
		assertTrue(hidden[0]);
		assertNull(video.getParent());
		assertSame(parent, web.getParent());
	}
}
