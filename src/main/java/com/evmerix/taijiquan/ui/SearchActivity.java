/*
 * Runs a paged keyword search and shows the results in a pull-to-refresh list that starts with
 * pulling disabled. onCreate only swaps the header title for the search input and wires the search
 * and back buttons. load() builds the list and a fresh adapter and sends the first request with
 * body as the key. loadMore() then asks for further rows from the current row count. The static
 * accessors give helper classes the private input, list, adapter and page size, so load() must
 * have run before getListView, getAdapter or loadMore are used.
 */
package com.evmerix.taijiquan.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evmerix.taijiquan.adapter.TaijiAdapter;
import com.evmerix.taijiquan.http.HttpUtil;
import com.fortytwotaijiquan.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import unnamed.SearchSubmitListener;
import unnamed.SearchCloseListener;
import unnamed.SearchRefreshListener;
import unnamed.SearchItemClickListener;
import unnamed.SearchResultHandler;

public class SearchActivity extends Activity {
	private TextView titleView;
	private EditText searchInput = null;
	/**
	 * Search key read by both load() and loadMore(); it must be set before load() runs, or the
	 * request goes out with a null key.
	 */
	public String body;
	private ImageButton backButton;
	private ImageButton searchButton;

	private TaijiAdapter adapter;
	private PullToRefreshListView listView;
	private int pageSize = 15;
	boolean isLoading = false;

	/**
	 * Static accessors take the activity explicitly so code outside the class can reach its
	 * private fields.
	 */
	public static EditText getSearchInput(SearchActivity searchActivity) {
		return searchActivity.searchInput;
	}

	/**
	 * Pages from the current row count, so with 15 rows shown the next request asks the search for
	 * offset 15. The key is the same body text that load() sent.
	 */
	public static void loadMore(SearchActivity searchActivity) {
		searchActivity.isLoading = false;
		int offset2 = searchActivity.adapter.getCount();
		System.out
				.println("===================String.valueOf(offset2)========================="
						+ String.valueOf(offset2));
		RequestParams params = new RequestParams();
		params.put("offset", String.valueOf(offset2));
		params.put("key", searchActivity.body);
		HttpUtil.get("http://www.content-host.example/api/search.php", params, new SearchResultHandler(
				searchActivity, searchActivity));
	}

	public static PullToRefreshListView getListView(
			SearchActivity searchActivity) {
		return searchActivity.listView;
	}

	public static TaijiAdapter getAdapter(SearchActivity searchActivity) {
		return searchActivity.adapter;
	}

	public static int getPageSize(SearchActivity searchActivity) {
		return searchActivity.pageSize;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title view is hidden and the input shown in the same header layout, so the search
		// box takes the title's place.
		setContentView(R.layout.activity_search);
		searchButton = (ImageButton) findViewById(R.id.bt_search);
		searchInput = (EditText) findViewById(R.id.et_search);
		titleView = (TextView) findViewById(R.id.headTitle);
		titleView.setVisibility(View.GONE);
		searchInput.setVisibility(View.VISIBLE);
		
		searchButton.setOnClickListener(new SearchSubmitListener(this));
		backButton = (ImageButton) findViewById(R.id.bt_back);
		backButton.setOnClickListener(new SearchCloseListener(this));
	}

	/**
	 * Each call replaces listView's adapter with a new, empty TaijiAdapter, so rows from an
	 * earlier search are dropped. This is also where listView and adapter first get values.
	 */
	public void load() {
		listView = (PullToRefreshListView) findViewById(R.id.search_List);
		adapter = new TaijiAdapter(SearchActivity.this);
		listView.getRefreshableView().setDividerHeight(0);
		listView.getRefreshableView()
				.setSelector(R.color.transparent);
		listView.setAdapter(adapter);
		// 设置不允许下拉，刷新
		listView.setMode(Mode.DISABLED);

		// 刷新监听事件
		listView.setOnRefreshListener(new SearchRefreshListener(this));
		// 单条监听事件
		listView.setOnItemClickListener(new SearchItemClickListener(this));

		// The first request carries no offset, only the key; the offset is added by loadMore once
		// rows exist.
		isLoading = true;
		RequestParams params = new RequestParams();
		params.put("key", body);
		HttpUtil.get("http://www.content-host.example/api/search.php", params, new SearchResultHandler(this,
				SearchActivity.this));

	}
}
