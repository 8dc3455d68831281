package com.evmerix.taijiquan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evmerix.taijiquan.bean.FeedbackBean;
import com.fortytwotaijiquan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Guestbook rows: author, message and time.
 */
public class FeedbackAdapter extends BaseAdapter {
	private Context context;
	public List<FeedbackBean> entities = new ArrayList<FeedbackBean>();

	public FeedbackAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return entities.size();
	}

	@Override
	public Object getItem(int position) {
		return entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.feedback_list_item, null);
		}
		FeedbackBean bean = entities.get(position);
		((TextView) convertView.findViewById(R.id.fb_user)).setText(bean.user);
		((TextView) convertView.findViewById(R.id.fb_msg)).setText(bean.msg);
		((TextView) convertView.findViewById(R.id.fb_time)).setText(bean.time);
		return convertView;
	}
}
