/*
 * Builds, once, a tab that shows a four-image banner gallery above a paged list, both filled by
 * HTTP requests sent with typeid 14. The first onCreateView inflates the layout, starts the banner
 * request and the first list request, and wires gallery and list events to handler and listener
 * objects that each receive this fragment. Later calls detach the cached view from any old parent
 * and return it. Static accessors expose the private state to code holding a fragment reference,
 * and loadMore fetches each further page.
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

import unnamed.ChensitanBannerClickListener;
import unnamed.ChensitanBannerHandler;
import unnamed.ChensitanBannerSelectListener;
import unnamed.ChensitanListHandler;
import unnamed.ChensitanListItemClickListener;
import unnamed.ChensitanRefreshListener;

public class ChensitanFragment  extends Fragment{

	private PullToRefreshListView listView;
	private ProgressBar loadingBar;
	private View contentView;
	private View headerView;
	private ImageAdapter bannerAdapter;

	/**
	 * Used as the limit on the first request and on every loadMore.
	 */
	private int pageSize = 11;
	private int offset = 0;
	private boolean loading = false;
	
	// 顶部图片轮播
	private LinearLayout indicatorContainer = null;
	private MyGallery banner = null;
	private int bannerPosition = 0;
	private TaijiAdapter taijiAdapter;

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
		// A non-null view means the layout was built before, and reusing it avoids rebuilding the
		// views and fetching the data again.
		if (contentView != null) {
			ViewGroup parent = (ViewGroup) contentView.getParent();
			if (parent != null) {
				// A view can have only one parent, so it is detached before being returned for
				// reattachment.
				parent.removeView(contentView);
			}
		} else {
			super.onCreateView(inflater, container, savedInstanceState);

			contentView = inflater.inflate(R.layout.tab_fragment_layout, container,
					false);

			//加载头部图片布局
			headerView = View.inflate(getActivity(), R.layout.head_taiji_list, null);
			// Created before the banner request is sent, so getBannerAdapter returns an adapter
			// from here on.
			bannerAdapter = new ImageAdapter(getActivity());
			//获取头部轮播图网络数据
			HttpUtil.get("http://www.tutorial-site.example/api/get_topfourpic.php?typeid=14", new ChensitanBannerHandler(this,getActivity()));	
			
			indicatorContainer = (LinearLayout)headerView.findViewById(R.id.ll_focus_indicator_container);
			
			// Four indicator dots, one per banner image, with ids 0 to 3 matching their index.
			for (int i = 0; i < 4; i++) {
				ImageView iv = new ImageView(getActivity());
				iv.setId(i);
				iv.setScaleType(ScaleType.FIT_XY);
				// Sizes are in pixels: each dot is 24 by 24, with 5 pixels of padding.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(24, 24);
				iv.setLayoutParams(params);
				iv.setPadding(5, 5, 5, 5);
				iv.setImageResource(R.drawable.ic_focus);
				indicatorContainer.addView(iv);
			}
			
			banner = (MyGallery) headerView.findViewById(R.id.banner_gallery);
			banner.setAdapter(bannerAdapter);
			banner.setFocusable(true);
			banner.setOnItemSelectedListener(new ChensitanBannerSelectListener(this));
			banner.setOnItemClickListener(new ChensitanBannerClickListener(this));
	

			loadingBar = (ProgressBar)contentView.findViewById(R.id.progressBar);
			listView = (PullToRefreshListView)contentView.findViewById(R.id.taijiList);
			listView.setVisibility(View.GONE);
			taijiAdapter = new TaijiAdapter(getActivity());
			// The header goes in before setAdapter, as older ListView versions require, and it
			// takes position 0 in the positions that click listeners receive.
			listView.getRefreshableView().addHeaderView(headerView);
			listView.getRefreshableView().setDividerHeight(0);
			listView.getRefreshableView().setSelector(R.color.transparent);
			listView.setAdapter(taijiAdapter);
			// Pull gestures are off, so pulling does not trigger the refresh listener set below.
			listView.setMode(Mode.DISABLED);
			
			//加载更多
			listView.setOnRefreshListener(new ChensitanRefreshListener(this));
			listView.setOnItemClickListener(new ChensitanListItemClickListener(this));
				
			//加载更多 要用到
			loading = true;
			//获取网络数据
			RequestParams params = new RequestParams();
			// The first page asks for 11 rows starting at offset 0.
			params.put("offset", String.valueOf(offset));
			params.put("limit", String.valueOf(pageSize));
			params.put("typeid", "14");
			HttpUtil.get("http://www.tutorial-site.example/api/get_list.php", params, new ChensitanListHandler(this,getActivity()));
			

		}

		return contentView;
	}

	public static PullToRefreshListView getListView(ChensitanFragment fragment) {
		return fragment.listView;
	}

	public static ProgressBar getLoadingBar(ChensitanFragment fragment) {
		return fragment.loadingBar;
	}

	/**
	 * The next offset is the adapter's own row count, which excludes the header. After a first
	 * page of 11 rows, the request asks for offset 11 and limit 11.
	 */
	public static void loadMore(ChensitanFragment fragment) {
		// Clears the flag set before the first request, and isLoading reports it.
		fragment.loading = false;
		int offset2 = fragment.taijiAdapter.getCount();
		RequestParams params = new RequestParams();
		params.put("offset", String.valueOf(offset2));
		params.put("limit", String.valueOf(fragment.pageSize));
		params.put("typeid", "14");
		
		HttpUtil.get("http://www.tutorial-site.example/api/get_list.php", params, new ChensitanListHandler(fragment,fragment.getActivity()));
		
	}

	public static LinearLayout getIndicatorContainer(ChensitanFragment fragment) {
		return fragment.indicatorContainer;
	}

	public static ImageAdapter getBannerAdapter(ChensitanFragment fragment) {
		return fragment.bannerAdapter;
	}

	public static int getBannerPosition(ChensitanFragment fragment) {
		return fragment.bannerPosition;
	}

	/**
	 * Returns the stored value, so a caller can set it and use it in one step.
	 */
	public static int setBannerPosition(ChensitanFragment fragment, int bannerPosition) {
		fragment.bannerPosition = bannerPosition;
		return bannerPosition;
	}

	public static boolean isLoading(ChensitanFragment fragment) {
		return fragment.loading;
	}

	public static int getPageSize(ChensitanFragment fragment) {
		return fragment.pageSize;
	}

	public static TaijiAdapter getTaijiAdapter(ChensitanFragment fragment) {
		return fragment.taijiAdapter;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// banner is assigned only when onCreateView builds the layout, so this call needs that to
		// have happened.
		banner.destroy();
	}

}
