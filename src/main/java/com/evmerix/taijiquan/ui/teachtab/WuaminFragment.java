/*
 * Shows one list page: a header holding a banner gallery with four indicator dots, above a
 * pull-to-refresh list filled by paged HTTP list requests. The first call to onCreateView builds
 * all views and starts the banner request and the first-page request. Later calls reuse the same
 * view, so these requests run once per fragment instance. The static accessors give the handlers
 * and listeners created here read and write access to the fragment's private state. loadList
 * fetches the next page, starting at the adapter's current item count.
 */
package com.evmerix.taijiquan.ui.teachtab;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.evmerix.taijiquan.adapter.ImageAdapter;
import com.evmerix.taijiquan.adapter.TaijiAdapter;
import com.evmerix.taijiquan.banner.MyGallery;
import com.evmerix.taijiquan.http.HttpUtil;
import com.fortytwotaijiquan.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import unnamed.WuaminFragmentPageSelectedListener;
import unnamed.WuaminBannerClickListener;
import unnamed.WuaminRefreshListener;
import unnamed.WuaminListItemClickListener;
import unnamed.WuaminListHandler;
import unnamed.WuaminBannerHandler;

public class WuaminFragment extends Fragment {
	private ProgressBar progressBar;
	private PullToRefreshListView listView;
	private TaijiAdapter taijiAdapter;
	private View contentView;
	private View headerView;
	private ImageAdapter galleryAdapter;
	/**
	 * Number of items asked for in each request, sent as the limit parameter.
	 */
	private int pageSize = 11;
	private int offset = 0;
	/**
	 * Set to true when the first page is requested and set back to false by loadList; other code
	 * reads it through isLoading.
	 */
	private boolean loading = false;
	private LinearLayout indicatorContainer = null;
	private MyGallery bannerGallery = null;
	private int bannerIndex = 0;

	/**
	 * Returns the value it stored, so a caller can set the index and use it in one expression.
	 */
	public static int setBannerIndex(WuaminFragment fragment, int bannerIndex) {
		fragment.bannerIndex = bannerIndex;
		return bannerIndex;
	}

	public static ImageAdapter getGalleryAdapter(WuaminFragment fragment) {
		return fragment.galleryAdapter;
	}

	public static int getBannerIndex(WuaminFragment fragment) {
		return fragment.bannerIndex;
	}

	public static LinearLayout getIndicatorContainer(WuaminFragment fragment) {
		return fragment.indicatorContainer;
	}

	public static void loadList(WuaminFragment fragment) {
		fragment.loading = false;
		// The next page starts after the rows already in the adapter: with 11 rows loaded, offset
		// is 11 and limit is 11.
		int offset = fragment.taijiAdapter.getCount();
		RequestParams params = new RequestParams();
		params.put("offset", String.valueOf(offset));
		params.put("limit", String.valueOf(fragment.pageSize));
		params.put("typeid", "12");
		HttpUtil.get("http://www.martialapp.example/api/get_list.php", params,
				new WuaminListHandler(fragment, fragment.getActivity()));
	}

	public static PullToRefreshListView getListView(WuaminFragment fragment) {
		return fragment.listView;
	}

	public static TaijiAdapter getTaijiAdapter(WuaminFragment fragment) {
		return fragment.taijiAdapter;
	}

	public static int getPageSize(WuaminFragment fragment) {
		return fragment.pageSize;
	}

	public static ProgressBar getProgressBar(WuaminFragment fragment) {
		return fragment.progressBar;
	}

	public static boolean isLoading(WuaminFragment fragment) {
		return fragment.loading;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Detach and reattach from TabManager call onCreateView again. The cached view is reused,
		// and it first leaves any parent it still has, because a View with a parent cannot be
		// added to a new container; adding it would throw IllegalStateException.
		if (contentView != null) {
			ViewGroup parent = (ViewGroup) contentView.getParent();
			if (parent != null) {
				parent.removeView(contentView);
			}
		} else {
			super.onCreateView(inflater, container, savedInstanceState);
			contentView = inflater.inflate(R.layout.tab_fragment_layout,
					container, false);
			headerView = View.inflate(getActivity(),
					R.layout.head_taiji_list, null);
			galleryAdapter = new ImageAdapter(getActivity());
			HttpUtil.get(
					"http://www.martialapp.example/api/get_topfourpic.php?typeid=12",
					new WuaminBannerHandler(this, getActivity()));
			// indicator dots for the gallery
			indicatorContainer = (LinearLayout) headerView
					.findViewById(R.id.ll_focus_indicator_container);
			// Adds four dots of 24 by 24 raw pixels, because LayoutParams takes pixels, not dp,
			// each with 5 pixels of padding; the ids 0 to 3 match each dot's position.
			for (int i = 0; i < 4; i++) {
				ImageView imageView = new ImageView(getActivity());
				imageView.setId(i);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(24, 24);
				imageView.setLayoutParams(layoutParams);
				imageView.setPadding(5, 5, 5, 5);
				imageView.setImageResource(R.drawable.ic_focus);
				indicatorContainer.addView(imageView);
			}
			bannerGallery = (MyGallery) headerView
					.findViewById(R.id.banner_gallery);
			bannerGallery.setAdapter(galleryAdapter);
			bannerGallery.setFocusable(true);
			bannerGallery
					.setOnItemSelectedListener(new WuaminFragmentPageSelectedListener(this));
			bannerGallery
					.setOnItemClickListener(new WuaminBannerClickListener(this));
			progressBar = (ProgressBar) contentView
					.findViewById(R.id.progressBar);
			listView = (PullToRefreshListView) contentView
					.findViewById(R.id.taijiList);
			// The list starts hidden; nothing in this method makes it visible again.
			listView.setVisibility(View.GONE);
			taijiAdapter = new TaijiAdapter(getActivity());
			// The header is added before setAdapter, which older ListView versions require.
			listView.getRefreshableView().addHeaderView(headerView);
			listView.getRefreshableView().setDividerHeight(0);
			listView.getRefreshableView().setSelector(R.color.transparent);
			listView.setAdapter(taijiAdapter);
			// Pull gestures start disabled, so the refresh listener set below fires only once a
			// refresh mode is enabled.
			listView.setMode(Mode.DISABLED);
			listView.setOnRefreshListener(new WuaminRefreshListener(this));
			listView.setOnItemClickListener(new WuaminListItemClickListener(this));
			loading = true;
			RequestParams params = new RequestParams();
			// The first page uses the offset field, which starts at 0 and never changes here,
			// while loadList derives its offset from the adapter instead.
			params.put("offset", String.valueOf(offset));
			params.put("limit", String.valueOf(pageSize));
			params.put("typeid", "12");
			HttpUtil.get("http://www.martialapp.example/api/get_list.php", params,
					new WuaminListHandler(this, getActivity()));

		}
		return contentView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Runs only when the fragment itself is destroyed; tab switches only detach the fragment
		// and do not reach this call.
		bannerGallery.destroy();
	}

}
