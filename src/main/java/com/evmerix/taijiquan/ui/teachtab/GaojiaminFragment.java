/*
 * Creates a tab with a four-image banner gallery over a paged list, both loaded over HTTP with
 * typeid 15, and keeps the built view for reuse. The first onCreateView inflates the layout, fires
 * the banner request and the first list request, and attaches handler and listener objects that
 * each get this fragment. Any later call detaches the cached view from an old parent and returns
 * it. Static accessors open the private fields to code holding a fragment reference, and loadMore
 * requests the rows after those already in the list adapter.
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

import unnamed.GaojiaminBannerClickListener;
import unnamed.GaojiaminBannerSelectListener;
import unnamed.GaojiaminFragmentBannerHandler;
import unnamed.GaojiaminListHandler;
import unnamed.GaojiaminListItemClickListener;
import unnamed.GaojiaminRefreshListener;

public class GaojiaminFragment extends Fragment {
	private PullToRefreshListView listView;
	private ProgressBar loadingBar;
	private View contentView;
	private View headerView;
	private ImageAdapter bannerAdapter;

	/**
	 * Every list request, first or later, asks for at most this many rows (11).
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
		// Only the first call builds anything. After that, the same view, with its loaded rows and
		// banner, is handed back.
		if (contentView != null) {
			ViewGroup parent = (ViewGroup) contentView.getParent();
			if (parent != null) {
				// Detaching is required because a view still attached to a parent cannot be added
				// to another.
				parent.removeView(contentView);
			}
		} else {System.out.println("===========================================================");
			super.onCreateView(inflater, container, savedInstanceState);

			contentView = inflater.inflate(R.layout.tab_fragment_layout, container,
					false);

			//加载头部图片布局
			headerView = View.inflate(getActivity(), R.layout.head_taiji_list, null);
			bannerAdapter = new ImageAdapter(getActivity());
			//获取头部轮播图网络数据
			HttpUtil.get("http://www.tutorial-site.example/api/get_topfourpic.php?typeid=15", new GaojiaminFragmentBannerHandler(this,getActivity()));	
			
			indicatorContainer = (LinearLayout)headerView.findViewById(R.id.ll_focus_indicator_container);
			
			// Creates the four indicator dots under the banner, with ids 0 to 3 in order.
			for (int i = 0; i < 4; i++) {
				ImageView iv = new ImageView(getActivity());
				iv.setId(i);
				iv.setScaleType(ScaleType.FIT_XY);
				// Pixel units: each dot is 24 by 24 and padded by 5 on each side.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(24, 24);
				iv.setLayoutParams(params);
				iv.setPadding(5, 5, 5, 5);
				iv.setImageResource(R.drawable.ic_focus);
				indicatorContainer.addView(iv);
			}
			
			banner = (MyGallery) headerView.findViewById(R.id.banner_gallery);
			banner.setAdapter(bannerAdapter);
			banner.setFocusable(true);
			banner.setOnItemSelectedListener(new GaojiaminBannerSelectListener(this));
			banner.setOnItemClickListener(new GaojiaminBannerClickListener(this));
	

			loadingBar = (ProgressBar)contentView.findViewById(R.id.progressBar);
			listView = (PullToRefreshListView)contentView.findViewById(R.id.taijiList);
			listView.setVisibility(View.GONE);
			taijiAdapter = new TaijiAdapter(getActivity());
			// Adding the header before setAdapter keeps this working on older ListView versions,
			// and the header occupies list position 0.
			listView.getRefreshableView().addHeaderView(headerView);
			listView.getRefreshableView().setDividerHeight(0);
			listView.getRefreshableView().setSelector(R.color.transparent);
			listView.setAdapter(taijiAdapter);
			// Mode.DISABLED blocks pull gestures, so the refresh listener registered next does not
			// fire from pulling.
			listView.setMode(Mode.DISABLED);
			
			//加载更多
			listView.setOnRefreshListener(new GaojiaminRefreshListener(this));
			listView.setOnItemClickListener(new GaojiaminListItemClickListener(this));
				
			//加载更多 要用到
			loading = true;
			//获取网络数据
			RequestParams params = new RequestParams();
			// The opening request uses offset 0 with limit 11.
			params.put("offset", String.valueOf(offset));
			params.put("limit", String.valueOf(pageSize));
			params.put("typeid", "15");
			HttpUtil.get("http://www.tutorial-site.example/api/get_list.php", params, new GaojiaminListHandler(this,getActivity()));
			

		}

		return contentView;
	}

	public static PullToRefreshListView getListView(GaojiaminFragment fragment) {
		return fragment.listView;
	}

	public static ProgressBar getLoadingBar(GaojiaminFragment fragment) {
		return fragment.loadingBar;
	}

	public static void loadMore(GaojiaminFragment fragment) {
		// Resets loading to false, after onCreateView set it to true before its own request.
		fragment.loading = false;
		// The adapter count excludes the header, so it equals the rows already loaded. With 22
		// rows loaded, the next request uses offset 22 and limit 11, and that offset is also
		// printed to standard output.
		int offset2 = fragment.taijiAdapter.getCount();
		System.out.println("===================String.valueOf(offset2)=========================" + String.valueOf(offset2));
		RequestParams params = new RequestParams();
		params.put("offset", String.valueOf(offset2));
		params.put("limit", String.valueOf(fragment.pageSize));
		params.put("typeid", "15");
		
		HttpUtil.get("http://www.tutorial-site.example/api/get_list.php", params, new GaojiaminListHandler(fragment,fragment.getActivity()));
		
	}

	public static LinearLayout getIndicatorContainer(GaojiaminFragment fragment) {
		return fragment.indicatorContainer;
	}

	public static ImageAdapter getBannerAdapter(GaojiaminFragment fragment) {
		return fragment.bannerAdapter;
	}

	public static int getBannerPosition(GaojiaminFragment fragment) {
		return fragment.bannerPosition;
	}

	/**
	 * Writes the position and echoes it back as the return value.
	 */
	public static int setBannerPosition(GaojiaminFragment fragment, int bannerPosition) {
		fragment.bannerPosition = bannerPosition;
		return bannerPosition;
	}

	public static boolean isLoading(GaojiaminFragment fragment) {
		return fragment.loading;
	}

	public static int getPageSize(GaojiaminFragment fragment) {
		return fragment.pageSize;
	}

	public static TaijiAdapter getTaijiAdapter(GaojiaminFragment fragment) {
		return fragment.taijiAdapter;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Relies on onCreateView having built the layout, since banner is only assigned there.
		banner.destroy();
	}
}
