/*
 * Sets up, a single time, a tab with a banner gallery of four images above a list that pages in
 * rows, both fetched over HTTP with typeid 13. The first onCreateView builds the views, sends the
 * banner request and the first list request, and registers handler and listener objects
 * constructed with this fragment. Each later call detaches the same view from any old parent and
 * returns it. Static accessors let code holding a fragment reference reach its private fields, and
 * loadMore asks for the page after the rows already in the adapter.
 */
package com.evmerix.taijiquan.ui.teachtab;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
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

import unnamed.LiyindeFragmentBannerClickListener;
import unnamed.LiyindeFragmentBannerHandler;
import unnamed.LiyindeFragmentItemClickListener;
import unnamed.LiyindeFragmentListHandler;
import unnamed.LiyindeFragmentPageSelectedListener;
import unnamed.LiyindeFragmentRefreshListener;

public class LiyindeFragment extends Fragment {

	private PullToRefreshListView listView;
	private ProgressBar loadingBar;
	private View contentView;
	private View headerView;

	private ImageAdapter bannerAdapter;
	private TaijiAdapter taijiAdapter;

	/**
	 * Rows per page, sent as the limit both on the first request and in loadMore.
	 */
	private int pageSize = 11;
	/**
	 * Only the first request reads this, so the list starts at offset 0.
	 */
	private int offset = 0;
	private boolean loading = false;
	// 顶部图片轮播
	private LinearLayout indicatorContainer = null;
	private MyGallery banner = null;
	private int bannerPosition = 0;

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
		// Non-null only after the first build, and this branch reuses that view instead of
		// inflating and fetching again.
		if (contentView != null) {
			ViewGroup parent = (ViewGroup) contentView.getParent();
			if (parent != null) {
				// Android throws if a view that still has a parent is added to another, so it is
				// detached first.
				parent.removeView(contentView);
			}
		} else {
			super.onCreateView(inflater, container, savedInstanceState);

			// attachToRoot is false because the fragment's container attaches the returned view
			// itself.
			contentView = inflater.inflate(R.layout.tab_fragment_layout, container, false);

			//加载头部图片布局
			headerView = View.inflate(getActivity(), R.layout.head_taiji_list, null);
			bannerAdapter = new ImageAdapter(getActivity());
			//获取头部轮播图网络数据
			HttpUtil.get("http://www.tutorial-site.example/api/get_topfourpic.php?typeid=13", new LiyindeFragmentBannerHandler(this,getActivity()));	
			
			indicatorContainer = (LinearLayout)headerView.findViewById(R.id.ll_focus_indicator_container);
			
			// One dot per banner image: four ImageViews with ids 0 to 3, each 24 by 24 pixels with
			// 5 pixels of padding.
			for (int i = 0; i < 4; i++) {
				ImageView iv = new ImageView(getActivity());
				iv.setId(i);
				iv.setScaleType(ScaleType.FIT_XY);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(24, 24);
				iv.setLayoutParams(params);
				iv.setPadding(5, 5, 5, 5);
				iv.setImageResource(R.drawable.ic_focus);
				indicatorContainer.addView(iv);
			}
			
			banner = (MyGallery) headerView.findViewById(R.id.banner_gallery);
			banner.setAdapter(bannerAdapter);
			banner.setFocusable(true);
			banner.setOnItemSelectedListener(new LiyindeFragmentPageSelectedListener(this));
			banner.setOnItemClickListener(new LiyindeFragmentBannerClickListener(this));
	

			loadingBar = (ProgressBar)contentView.findViewById(R.id.progressBar);
			listView = (PullToRefreshListView)contentView.findViewById(R.id.taijiList);
			// Hidden at creation, and this class never shows it again.
			listView.setVisibility(View.GONE);
			taijiAdapter = new TaijiAdapter(getActivity());
			// The header is added before the adapter, the order older ListView versions need, so
			// list click positions count the header as position 0.
			listView.getRefreshableView().addHeaderView(headerView);
			listView.getRefreshableView().setDividerHeight(0);
			listView.getRefreshableView().setSelector(R.color.transparent);
			listView.setAdapter(taijiAdapter);
			// With pull gestures disabled, the refresh listener added below cannot be set off by
			// pulling.
			listView.setMode(Mode.DISABLED);
			
			//加载更多
			listView.setOnRefreshListener(new LiyindeFragmentRefreshListener(this));
			listView.setOnItemClickListener(new LiyindeFragmentItemClickListener(this));
				
			//加载更多 要用到
			loading = true;
			//获取网络数据
			RequestParams params = new RequestParams();
			// The first page asks for 11 rows at offset 0.
			params.put("offset", String.valueOf(offset));
			params.put("limit", String.valueOf(pageSize));
			params.put("typeid", "13");
			HttpUtil.get("http://www.tutorial-site.example/api/get_list.php", params, new LiyindeFragmentListHandler(this,getActivity()));
			

		}

		return contentView;
	}

	public static PullToRefreshListView getListView(LiyindeFragment fragment) {
		return fragment.listView;
	}

	public static ProgressBar getLoadingBar(LiyindeFragment fragment) {
		return fragment.loadingBar;
	}

	public static void loadMore(LiyindeFragment fragment) {
		// Sets loading back to false after onCreateView had set it to true.
		fragment.loading = false;
		// Uses the adapter's row count, with the header excluded, as the next offset. For example,
		// 11 loaded rows lead to offset 11 with limit 11.
		int offset2 = fragment.taijiAdapter.getCount();
		RequestParams params = new RequestParams();
		params.put("offset", String.valueOf(offset2));
		params.put("limit", String.valueOf(fragment.pageSize));
		params.put("typeid", "13");
		
		HttpUtil.get("http://www.tutorial-site.example/api/get_list.php", params, new LiyindeFragmentListHandler(fragment,fragment.getActivity()));
		
	}

	public static LinearLayout getIndicatorContainer(LiyindeFragment fragment) {
		return fragment.indicatorContainer;
	}

	public static ImageAdapter getBannerAdapter(LiyindeFragment fragment) {
		return fragment.bannerAdapter;
	}

	public static int getBannerPosition(LiyindeFragment fragment) {
		return fragment.bannerPosition;
	}

	/**
	 * Saves the position and returns the same value.
	 */
	public static int setBannerPosition(LiyindeFragment fragment, int bannerPosition) {
		fragment.bannerPosition = bannerPosition;
		return bannerPosition;
	}

	public static boolean isLoading(LiyindeFragment fragment) {
		return fragment.loading;
	}

	public static int getPageSize(LiyindeFragment fragment) {
		return fragment.pageSize;
	}

	public static TaijiAdapter getTaijiAdapter(LiyindeFragment fragment) {
		return fragment.taijiAdapter;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// banner exists only once onCreateView has built the layout, which this call depends on.
		banner.destroy();
	}	
}
