/*
 * Shows the loading layout, then 1500 ms later runs a LoadingNavigateTask on the UI thread through
 * a Handler created there.
 */
package com.evmerix.taijiquan.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.fortytwotaijiquan.R;

import unnamed.LoadingNavigateTask;

public class LoadingActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_loading);
		new Handler().postDelayed(new LoadingNavigateTask(this), 1500);
	}

}
