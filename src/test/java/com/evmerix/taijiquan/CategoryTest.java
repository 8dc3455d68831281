/*
 * Tests the category screens that are opened from the slide menu. Each test launches the app,
 * opens a category through open, and waits until both its rows and its banners have arrived. It
 * then compares them with the test content server's own replies for that category's type id. Rows
 * are matched by id in server order, banners by count and first id.
 */
package com.evmerix.taijiquan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evmerix.taijiquan.adapter.ImageAdapter;
import com.evmerix.taijiquan.adapter.TaijiAdapter;
import com.evmerix.taijiquan.ui.AnswerActivity;
import com.evmerix.taijiquan.ui.TaijiDetailAtivity;
import com.fortytwotaijiquan.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;


import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest extends AppRun {
	/**
	 * Base path of the content server's API; the tests append paths and query strings to it.
	 */
	static final String API = "http://www.martial-portal.example/api/";

	/** Opens a category from the given screen's menu and waits for its first rows and banners. */
	static AnswerActivity open(Activity from, String item) throws Exception {
		tapMenu(from, item);
		AnswerActivity category = next(from);
		// Both adapters must be non-empty, because the list and banner replies arrive separately
		// on the main looper in either order.
		waitFor(() -> AnswerActivity.getAdapter(category).getCount() > 0
				&& AnswerActivity.getBannerAdapter(category).getImgListSize() > 0);
		return category;
	}

	/**
	 * Asserts equal length first, then each id position by position, so both a missing row and a
	 * reordered row fail.
	 */
	static void assertRows(JSONArray expected, TaijiAdapter adapter) throws Exception {
		assertEquals(expected.length(), adapter.getCount());
		for (int i = 0; i < expected.length(); i++) {
			assertEquals(expected.getJSONObject(i).getInt("id"), adapter.entities.get(i).id);
		}
	}

	@Test
	public void homeMenuOpensCategoryWithItsRowsAndBannersAndRowTapOpensArticle() throws Exception {
		AnswerActivity category = open(launch(), "太极问答");
		assertEquals("太极问答", ((TextView) category.findViewById(R.id.headTitle)).getText().toString());
		TaijiAdapter adapter = AnswerActivity.getAdapter(category);
		// offset 0 with limit 11 is the first page the screen asks for, so the adapter should hold
		// exactly that page.
		assertRows(fetch(API + "get_list.php?offset=0&limit=11&typeid=34"), adapter);
		JSONArray top = fetch(API + "get_topfourpic.php?typeid=34");
		ImageAdapter banners = AnswerActivity.getBannerAdapter(category);
		assertEquals(top.length(), banners.getImgListSize());
		assertEquals(top.getJSONObject(0).getInt("id"), banners.imgList.get(0).id);
		assertEquals(View.GONE, AnswerActivity.getProgressBar(category).getVisibility());
		assertEquals(View.VISIBLE, AnswerActivity.getListView(category).getVisibility());

		// Index 1 skips the list's header views inside tapRow. The started intent must carry that
		// entity's id and title.
		Intent intent = tapRow(category, AnswerActivity.getListView(category), 1);
		assertEquals(TaijiDetailAtivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(adapter.entities.get(1).id, intent.getIntExtra(TaijiDetailAtivity.EXTRAS_ID, -1));
		assertEquals(adapter.entities.get(1).title, intent.getStringExtra(TaijiDetailAtivity.EXTRAS_TITLE));
	}

	@Test
	public void listHandlerTakesTheReplyTextAndPagesUntilAShortPage() throws Exception {
		AnswerActivity category = open(launch(), "太极问答");
		PullToRefreshListView view = AnswerActivity.getListView(category);
		assertEquals(PullToRefreshBase.Mode.PULL_FROM_END, view.getMode());

		// The first page was full (mode PULL_FROM_END), so one pull requests the next page. The
		// wait ends once more than the first 11 rows are shown.
		pull(view);
		waitFor(() -> AnswerActivity.getAdapter(category).getCount() > 11);
		// With limit 99 this returns the category's whole list. Matching it after one pull
		// requires the second page to be the last and shorter than 11, which is also why the mode
		// is expected to be DISABLED.
		JSONArray all = fetch(API + "get_list.php?offset=0&limit=99&typeid=34");
		assertRows(all, AnswerActivity.getAdapter(category));
		assertEquals(PullToRefreshBase.Mode.DISABLED, view.getMode());
	}

	@Test
	public void anotherCategoryFromTheMenuShowsOnlyItsOwnRowsAndBanners() throws Exception {
		AnswerActivity first = open(launch(), "太极问答");
		// Opens the second category from the first category's own slide menu. The second screen
		// must show only type 18's rows and banners, none left over from type 34.
		AnswerActivity second = open(first, "活动竞赛");
		assertEquals("活动竞赛", ((TextView) second.findViewById(R.id.headTitle)).getText().toString());
		assertRows(fetch(API + "get_list.php?offset=0&limit=11&typeid=18"), AnswerActivity.getAdapter(second));
		assertEquals(fetch(API + "get_topfourpic.php?typeid=18").length(),
				AnswerActivity.getBannerAdapter(second).getImgListSize());
	}
}
