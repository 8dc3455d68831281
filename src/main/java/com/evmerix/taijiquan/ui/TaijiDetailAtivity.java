/*
 * Shows one article by id: onCreate reads the id and a title from the launching intent's extras
 * and requests the article's detail. It then binds the header views and sets up a WebView with a
 * chrome client. The response handler and chrome client both receive this activity. The static
 * getters and setters let them store the parsed DetailBean and a custom view with its callback,
 * and reach the WebView and loading text. Pressing back blanks the WebView before finishing with a
 * fade transition.
 */
package com.evmerix.taijiquan.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evmerix.taijiquan.bean.DetailBean;
import com.evmerix.taijiquan.http.HttpUtil;
import com.fortytwotaijiquan.R;
import com.loopj.android.http.RequestParams;

import unnamed.DetailResponseHandler;
import unnamed.DetailCloseListener;
import unnamed.DetailSearchListener;
import unnamed.DetailChromeClient;

public class TaijiDetailAtivity extends Activity {
	/**
	 * Intent extra keys callers must use; the id is read with getInt, so it has to be put as an
	 * int.
	 */
	public static final String EXTRAS_ID = "extras_42_id";
	public static final String EXTRAS_TITLE = "extras_42_title";

	private TextView loadingText;// 正在加载
	public ProgressBar progressBar;// 加载进度条
	private ImageButton backButton;// 关闭按钮
	private ImageButton searchButton;
	
	private TextView titleView;//标题
	private WebView webView;

	int articleId;
	private String title;// 标题
	
	private DetailBean detail;
	
	/**
	 * Both start null and change only through setCustomView and setCustomViewCallback. Those
	 * setters return the value they store, so a caller can assign and use it in one expression.
	 */
	private View customView = null;
	private WebChromeClient.CustomViewCallback customViewCallback = null;
	
	public static View setCustomView(TaijiDetailAtivity taijiDetailAtivity,
			View customView) {
		taijiDetailAtivity.customView = customView;
		return customView;
	}

	public static WebChromeClient.CustomViewCallback setCustomViewCallback(
			TaijiDetailAtivity taijiDetailAtivity,
			WebChromeClient.CustomViewCallback customViewCallback) {
		taijiDetailAtivity.customViewCallback = customViewCallback;
		return customViewCallback;
	}

	public static WebView getWebView(TaijiDetailAtivity taijiDetailAtivity) {
		return taijiDetailAtivity.webView;
	}

	public static DetailBean setDetail(TaijiDetailAtivity taijiDetailAtivity,
			DetailBean detail) {
		taijiDetailAtivity.detail = detail;
		return detail;
	}

	public static TextView getLoadingText(
			TaijiDetailAtivity taijiDetailAtivity) {
		return taijiDetailAtivity.loadingText;
	}

	public static WebChromeClient.CustomViewCallback getCustomViewCallback(
			TaijiDetailAtivity taijiDetailAtivity) {
		return taijiDetailAtivity.customViewCallback;
	}

	public static View getCustomView(TaijiDetailAtivity taijiDetailAtivity) {
		return taijiDetailAtivity.customView;
	}

	public static DetailBean getDetail(TaijiDetailAtivity taijiDetailAtivity) {
		return taijiDetailAtivity.detail;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_taiji_detail_ativity);
		
		Bundle extras = getIntent().getExtras();
		// Callers must start this activity with extras, since getExtras() is dereferenced
		// directly; an absent id reads as 0 and is sent as article_id 0.
		articleId = extras.getInt(EXTRAS_ID);
		title = extras.getString(EXTRAS_TITLE);
		// A missing title falls back to a fixed label so the header is never set to null.
		if (title == null) {
			title = "图片详情";
		}
		String url = "http://www.content-host.example/api/get_detail.php";
		RequestParams params = new RequestParams();
		params.put("article_id", String.valueOf(articleId));
		// The request starts before the views below are looked up, so the handler must reach them
		// through the static getters rather than capture them here.
		HttpUtil.get(url, params, new DetailResponseHandler(
				TaijiDetailAtivity.this, this));
		
		//获取控件
		loadingText = (TextView) findViewById(R.id.tv_jiazai);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		titleView = (TextView) findViewById(R.id.detail_title);
		titleView.setText(title);
		backButton = (ImageButton) findViewById(R.id.bt_back);
		backButton.setOnClickListener(new DetailCloseListener(TaijiDetailAtivity.this));
		
		searchButton = (ImageButton) findViewById(R.id.bt_search);
		searchButton.setOnClickListener(new DetailSearchListener(TaijiDetailAtivity.this));
		
		webView = (WebView) findViewById(R.id.wb_detail);
		// The page may run JavaScript and open windows, but may not read local files. Text is
		// fixed at 18 as both default and minimum size and laid out in one column, untagged text
		// is decoded as UTF-8, and network images are loaded.
		WebSettings settings = webView.getSettings();
		settings.setPluginState(WebSettings.PluginState.ON);
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(false);
		settings.setLoadWithOverviewMode(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setSupportZoom(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setDefaultFontSize(18);
		settings.setMinimumFontSize(18);
		settings.setDefaultTextEncodingName("utf-8");
		settings.setBlockNetworkImage(false);

		// The chrome client is handed this activity, which lets it record a custom view and
		// callback through the static setters.
		webView.setWebChromeClient(new DetailChromeClient(TaijiDetailAtivity.this));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the key-down of back is handled, so the matching key-up does not finish the
		// activity a second time.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// Loading a blank page replaces the article and ends any script or media it was
			// running before the activity closes.
			webView.loadUrl("about:blank");
			finish();
			overridePendingTransition(R.anim.fade, R.anim.hold);
			// Returning true keeps the default back handling from also running.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	
}
