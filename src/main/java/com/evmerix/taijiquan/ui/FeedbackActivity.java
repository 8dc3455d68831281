package com.evmerix.taijiquan.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.fortytwotaijiquan.R;

import unnamed.FeedbackCloseListener;
import unnamed.FeedbackSubmitTask;

/**
 * Feedback form. The submit task reads name, mail and body through the static getters when it is
 * created, then sends them on its own thread.
 */
public class FeedbackActivity extends Activity{
		private String name;
		private String mail;
		private String body;
		
		private EditText nameEdit;
		private EditText mailEdit;
		private EditText bodyEdit;
		
		/**
		 * Every tap replaces this with a new task holding that tap's fields, run on a new thread.
		 */
		Runnable submitTask = new FeedbackSubmitTask(this);
		

		public static String getName(FeedbackActivity activity) {
			return activity.name;
		}


		public static String getMail(FeedbackActivity activity) {
			return activity.mail;
		}


		public static String getBody(FeedbackActivity activity) {
			return activity.body;
		}
		
		
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			this.setContentView(R.layout.activity_feedback);
			
			nameEdit = (EditText) this.findViewById(R.id.fd_name);
			mailEdit = (EditText) this.findViewById(R.id.fb_mail);
			bodyEdit = (EditText) this.findViewById(R.id.fd_body);
			
			
			ImageButton searchButton = (ImageButton) this.findViewById(R.id.bt_search);
			ImageButton backButton = (ImageButton) this.findViewById(R.id.bt_back);
			
			
			searchButton.setVisibility(View.GONE);
			backButton.setOnClickListener(new FeedbackCloseListener(this));
		}
		
		/**
		 * The fields are read on the UI thread before the thread starts. Empty input is not
		 * checked here, and the thanks toast shows at once, without waiting for the submission.
		 */
		public void myfb(View v){
			
			name = nameEdit.getText().toString().trim();
			mail = mailEdit.getText().toString().trim();
			body = bodyEdit.getText().toString().trim();
			
			submitTask = new FeedbackSubmitTask(this);
			new Thread(submitTask).start();
				
			Toast.makeText(this, "谢谢！", Toast.LENGTH_SHORT).show();
			
		}
		
		
		
}
