package com.evmerix.taijiquan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmerix.taijiquan.bean.TaijiListBean;
import com.fortytwotaijiquan.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Article rows: picture and title; a row already opened (firstclick false) shows its title grey.
 */
public class TaijiAdapter extends BaseAdapter {
	private Context context;
	public List<TaijiListBean> entities = new ArrayList<TaijiListBean>();

	public TaijiAdapter(Context context) {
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
			convertView = View.inflate(context, R.layout.taiji_list_item, null);
		}
		TaijiListBean bean = entities.get(position);
		TextView title = (TextView) convertView.findViewById(R.id.item_title);
		title.setText(bean.title);
		title.setTextColor(bean.firstclick ? Color.rgb(0x33, 0x33, 0x33) : Color.rgb(0x99, 0x99, 0x99));
		ImageLoader.getInstance().displayImage(bean.litpic,
				(ImageView) convertView.findViewById(R.id.item_pic));
		return convertView;
	}
}
