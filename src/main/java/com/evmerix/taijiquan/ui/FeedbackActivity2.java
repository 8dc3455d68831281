/*
 * Shows the feedback page as web content. It hides search, wires the back button to
 * FeedbackActivity2CloseListener and loads a fixed page into a WebView with JavaScript enabled.
 */
package com.evmerix.taijiquan.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.fortytwotaijiquan.R;

import unnamed.FeedbackActivity2CloseListener;

/**
 * 反馈留言
 */
public class FeedbackActivity2 extends Activity{
	
	private ImageButton backButton = null;
	private ImageButton searchButton = null;
	private WebView webView = null;
	private View customView = null;
	private WebChromeClient.CustomViewCallback customViewCallback = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_feedback_activity2);
		// init search button
		searchButton = (ImageButton) this.findViewById(R.id.bt_search);
		searchButton.setVisibility(View.GONE);
		// bind back click event
		backButton = (ImageButton) this.findViewById(R.id.bt_back);
		backButton.setOnClickListener(new FeedbackActivity2CloseListener(this));
		// config web view
		webView = (WebView) this.findViewById(R.id.webView);
		WebSettings webSettings = webView.getSettings();
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(false);
		webSettings.setLoadWithOverviewMode(true);
		// Lets page scripts open new windows with window.open without a user gesture.
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setSupportZoom(true);
		// NARROW_COLUMNS rewraps text to the screen width, working together with overview mode and
		// zoom support.
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		// html5
		webView.setWebChromeClient(new WebChromeClient());
		
		// load url
		webView.loadUrl("http://www.martial-portal.example/plus/msgbook.php");
	}
	
}
