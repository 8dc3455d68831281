/*
 * Builds the video-list tab for typeid 26: a pull-to-refresh list whose header holds a banner
 * gallery and four indicator dots. On the first onCreateView the tab inflates its layout, starts
 * the banner request and the first list request, and wires the gallery and list to listener
 * objects built with this fragment. contentView is cached, so later calls only detach and return
 * it. The static accessors take the fragment as a parameter and give those outside classes a route
 * to its private fields. loadMore continues paging from the adapter's item count.
 */
package com.evmerix.taijiquan.ui.vediotab;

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

import unnamed.PersonBannerClickListener;
import unnamed.PersonBannerSelectedListener;
import unnamed.PersonFragmentBannerHandler;
import unnamed.PersonFragmentItemClickListener;
import unnamed.PersonFragmentListHandler;
import unnamed.PersonFragmentRefreshListener;

/**
 * Every view and adapter field stays null until the first onCreateView pass, so accessors called
 * before it return null.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class PersonFragment extends Fragment {

	private PullToRefreshListView listView;
	private TaijiAdapter adapter;

	// Page size sent as limit with the first request and with each loadMore.
	private int pageSize = 11;
	// Used once, for the first request; no code here changes it, so that request starts at 0.
	private int offset = 0;
	// Set true right before the first list request and false by loadMore; read through isLoading.
	private boolean loading = false;

	// Its presence decides which branch onCreateView takes, so the tab is built and loaded once
	// per fragment instance.
	private View contentView;

	private LinearLayout indicatorContainer = null; // 指示点所在的ViewGroup
	private View headerView;
	private MyGallery banner = null; // 轮播
	private int currentPosition = 0;
	private ProgressBar loadingProgress;

	private ImageAdapter bannerAdapter;

	// Saves the new position and returns it, so a caller can use the value directly.
	public static int setCurrentPosition(PersonFragment personFragment,
			int position) {
		personFragment.currentPosition = position;
		return position;
	}

	public static ImageAdapter getBannerAdapter(PersonFragment personFragment) {
		return personFragment.bannerAdapter;
	}

	public static int getCurrentPosition(PersonFragment personFragment) {
		return personFragment.currentPosition;
	}

	public static LinearLayout getIndicatorContainer(
			PersonFragment personFragment) {
		return personFragment.indicatorContainer;
	}

	// Continues paging from the adapter's item count. For example, 11 loaded items give offset=11,
	// limit=11, typeid=26.
	public static void loadMore(PersonFragment personFragment) {
		// 加载更多
		personFragment.loading = false;
		int offset2 = personFragment.adapter.getCount();
		RequestParams params = new RequestParams();
		params.put("offset", String.valueOf(offset2));
		params.put("limit", String.valueOf(personFragment.pageSize));
		params.put("typeid", "26");
		HttpUtil.get("http://www.videohost.example/api/get_list.php", params,
				new PersonFragmentListHandler(personFragment, personFragment
						.getActivity()));
	}

	public static PullToRefreshListView getListView(
			PersonFragment personFragment) {
		return personFragment.listView;
	}

	public static TaijiAdapter getAdapter(PersonFragment personFragment) {
		return personFragment.adapter;
	}

	public static int getPageSize(PersonFragment personFragment) {
		return personFragment.pageSize;
	}

	public static ProgressBar getLoadingProgress(PersonFragment personFragment) {
		return personFragment.loadingProgress;
	}

	public static boolean isLoading(PersonFragment personFragment) {
		return personFragment.loading;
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

		// The reused view may still belong to a previous container, and a view can't be added to a
		// second parent, so it is detached before returning.
		if (contentView != null) {
			ViewGroup parent = (ViewGroup) contentView.getParent();
			if (parent != null) {
				parent.removeView(contentView);
			}
		} else {
			System.out
					.println("===========================================================");
			super.onCreateView(inflater, container, savedInstanceState);
			contentView = inflater.inflate(R.layout.tab_fragment_layout,
					container, false);

			headerView = View
					.inflate(getActivity(), R.layout.head_taiji_list, null);


			// Exists before the banner request starts, so the handler given this fragment can get
			// it through getBannerAdapter.
			bannerAdapter = new ImageAdapter(getActivity());

			HttpUtil.get(
					"http://www.videohost.example/api/get_topfourpic.php?typeid=26",
					new PersonFragmentBannerHandler(this, getActivity()));
			indicatorContainer = (LinearLayout) headerView
					.findViewById(R.id.ll_focus_indicator_container);

			// Exactly four dots are added, with ids 0 to 3, each 24 by 24 raw pixels with 5
			// padding on each side.
			for (int i = 0; i < 4; i++) {
				ImageView iView = new ImageView(getActivity());
				iView.setId(i);
				iView.setScaleType(ImageView.ScaleType.FIT_XY);
				iView.setLayoutParams(new LinearLayout.LayoutParams(24, 24));
				iView.setPadding(5, 5, 5, 5);
				iView.setImageResource(R.drawable.ic_focus);
				indicatorContainer.addView(iView);
			}
			banner = (MyGallery) headerView.findViewById(R.id.banner_gallery);
			banner.setAdapter(bannerAdapter);
			banner.setFocusable(true);
			banner.setOnItemSelectedListener(new PersonBannerSelectedListener(
					this));

			banner.setOnItemClickListener(new PersonBannerClickListener(this));

			loadingProgress = (ProgressBar) contentView
					.findViewById(R.id.progressBar);
			listView = (PullToRefreshListView) contentView
					.findViewById(R.id.taijiList);
			// Starts hidden; this class never sets it visible again.
			listView.setVisibility(View.GONE);

			
			adapter = new TaijiAdapter(getActivity());

			// The header is added before setAdapter, as older ListView versions require. It
			// becomes row 0, which shifts item positions in clicks by one.
			listView.getRefreshableView().addHeaderView(headerView);
			listView.getRefreshableView().setDividerHeight(0);
			listView.getRefreshableView().setSelector(R.color.transparent);
			listView.setAdapter(adapter);


			// Pulling can't fire the refresh listener registered below while the mode is DISABLED.
			listView.setMode(Mode.DISABLED);
			listView.setOnRefreshListener(new PersonFragmentRefreshListener(
					this));
			// 设置item点击事件
			listView.setOnItemClickListener(new PersonFragmentItemClickListener(
					this));

			// The flag is raised before the first page request is sent.
			loading = true;

			// Initial page: offset 0, limit 11, typeid 26.
			RequestParams params = new RequestParams();
			params.put("offset", String.valueOf(offset));
			params.put("limit", String.valueOf(pageSize));
			params.put("typeid", "26");
			HttpUtil.get("http://www.videohost.example/api/get_list.php", params,
					new PersonFragmentListHandler(this, getActivity()));

		}

		return contentView;
	}

	// The banner is tied to the fragment's lifetime, like the cached view. This requires
	// onCreateView to have run, since banner is null before then.
	@Override
	public void onDestroy() {
		super.onDestroy();
		banner.destroy();
	}

}
