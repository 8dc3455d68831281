package com.evmerix.taijiquan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.evmerix.taijiquan.bean.BannerBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pictures of a gallery. Positions run on past the last picture and wrap to the first, so
 * the gallery can move on without end; listeners take the position modulo getImgListSize().
 */
public class ImageAdapter extends BaseAdapter {
	private Context context;
	public List<BannerBean> imgList = new ArrayList<BannerBean>();

	public ImageAdapter(Context context) {
		this.context = context;
	}

	public int getImgListSize() {
		return imgList.size();
	}

	@Override
	public int getCount() {
		return imgList.isEmpty() ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		return imgList.get(position % imgList.size());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setLayoutParams(new Gallery.LayoutParams(
					Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));
		}
		ImageLoader.getInstance().displayImage(((BannerBean) getItem(position)).litpic, imageView);
		return imageView;
	}
}
