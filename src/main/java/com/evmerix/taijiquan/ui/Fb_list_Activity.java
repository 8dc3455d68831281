/*
 * Shows a paged list of feedback messages. onCreate hides search, shows a button that opens the
 * feedback form, sets up a pull-to-refresh list backed by a FeedbackAdapter and requests page 1.
 * loadMessages asks for later pages by dividing the adapter's row count by the page size. Every
 * reply goes to an FbListHandler built with this activity. Static accessors expose the list,
 * adapter, page size and loading flag to other classes. On onRestart the adapter's rows are
 * emptied and page 1 is loaded again.
 */
package com.evmerix.taijiquan.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evmerix.taijiquan.adapter.FeedbackAdapter;
import com.evmerix.taijiquan.http.HttpUtil;
import com.fortytwotaijiquan.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import unnamed.FeedbackOpenListener;
import unnamed.FbListCloseListener;
import unnamed.FbListRefreshListener;
import unnamed.FbListHandler;

public class Fb_list_Activity extends Activity{
		
		public String inid;
		public String tt_title;
		private PullToRefreshListView listView;
		private FeedbackAdapter adapter;
		private int pageSize = 10;
		/**
		 * Read only by loadFirstPage and never changed, so both the first load and every restart
		 * ask for page 1.
		 */
		private int pageNo=1;

		private boolean loading = false;
		private ImageButton searchButton,feedbackButton;
		
		
		
		 
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			this.setContentView(R.layout.fragment_taijiquan);
			
			
			TextView headTitle = (TextView) this.findViewById(R.id.headTitle);
			headTitle.setText("反馈留言");
			
			searchButton = (ImageButton) this.findViewById(R.id.bt_search);
			searchButton.setVisibility(View.GONE);
			ImageButton backButton = (ImageButton) this.findViewById(R.id.bt_back);
			feedbackButton =(ImageButton) this.findViewById(R.id.bt_fb);
			feedbackButton.setVisibility(View.VISIBLE);
			

			feedbackButton.setOnClickListener(new FeedbackOpenListener(this));
			backButton.setOnClickListener(new FbListCloseListener(this));
			

			listView = (PullToRefreshListView) this.findViewById(R.id.taijiList);
			adapter = new FeedbackAdapter(this);
	    	

			listView.getRefreshableView().setDividerHeight(2);
			listView.getRefreshableView().setSelector(R.color.transparent);
			listView.setAdapter(adapter);
			
			
			listView.setMode(PullToRefreshBase.Mode.DISABLED);
			listView.setOnRefreshListener(new FbListRefreshListener(this));
		
			loadFirstPage();
		}
		
		/**
		 * Sets loading, then sends only pageno. pageSize is never sent; it only turns the row
		 * count into a page number in loadMessages.
		 */
		private void loadFirstPage() {
			loading = true;
			RequestParams params = new RequestParams();
			params.put("pageno", String.valueOf(pageNo));
			String url = "http://www.martial-portal.example/42/wapapis/user/msgbook_list.php";
			HttpUtil.get(url, params, new FbListHandler(this, this));
		}
		 
	    

		
		/**
		 * Asks the page after the rows already shown, so with 10 items loaded it asks for pageno 2.
		 * The loading flag is cleared before the request.
		 */
		public static void loadMessages(Fb_list_Activity activity) {
			activity.loading = false;
			// Integer division: 0 rows gives page 1, and 15 rows gives page 2, the same as 10
			// rows.
			int pageno = activity.adapter.getCount() / activity.pageSize + 1;
			RequestParams params = new RequestParams();
			params.put("pageno", String.valueOf(pageno));
			String url = "http://www.martial-portal.example/42/wapapis/user/msgbook_list.php";
			HttpUtil.get(url, params, new FbListHandler(activity, activity));
		}


		@Override
		protected void onRestart() {
			super.onRestart();
			// Clears the adapter's entities list directly before reloading, so page 1 is not
			// appended to the rows already shown.
			this.adapter.entities.clear();
			loadFirstPage();
		}
		
		
		public static int getPageSize(Fb_list_Activity activity) {
			return activity.pageSize;
		}



		public static PullToRefreshListView getListView(Fb_list_Activity activity) {
			return activity.listView;
		}


		public static FeedbackAdapter getAdapter(Fb_list_Activity activity) {
			return activity.adapter;
		}


		public static boolean isLoading(Fb_list_Activity activity) {
			return activity.loading;
		}
		

		


	

}
