/*
 * Shows a fixed information screen. It sets the shared header title, hides the search button and
 * shows the back button wired to AboutBackClickListener. It then fills the about text view with
 * text built in a StringBuilder and draws it in black.
 */
package com.evmerix.taijiquan.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fortytwotaijiquan.R;

import unnamed.AboutBackClickListener;

public class AboutActivity extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_about);
		TextView headTitle = (TextView) this.findViewById(R.id.headTitle);
		headTitle.setText("关于我们");
		
		ImageButton searchBtn = (ImageButton) this.findViewById(R.id.bt_search);
		searchBtn.setVisibility(View.GONE);
		ImageButton backButton = (ImageButton) this.findViewById(R.id.bt_back);
		
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new AboutBackClickListener(this));
		TextView about=(TextView)this.findViewById(R.id.abouttext);
		// Sections are split by double newlines, so each is followed by one blank line. Each body
		// paragraph starts with two full-width spaces as a first-line indent.
		StringBuilder builder = new StringBuilder();
		builder.append("42式太极拳\n\n");
		builder.append("　　42式太极拳竞赛套路是以杨式太极拳为基调，吸收了陈、吴、孙式太极拳的动作，继承了传统太极拳连绵不断，轻松柔和，圆活自然的动作特点，充分突出了太极拳意领身随，刚柔相济的技术要求，有一定难度、强度和运动量。\n");
		builder.append("　　42式太极拳是一国套路武术比赛中指定套路，是广大太极拳爱好者的必练套路。以杨式太极拳为主，吸取陈式、吴式、孙式太极拳之长，动作严格规范、舒展大方。该套路结构严谨，内容充实，是大众强身健本、修身养性的热门套路。\n\n");
		builder.append("联系我们：\n");
		builder.append("官网：http://www.martial-portal.example/\n");
		builder.append("QQ群联盟：123456789");
		about.setText(builder.toString());
		about.setTextColor(Color.BLACK);
		
	}
	
	
	
}
