package com.evmerix.taijiquan.banner;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A banner gallery that moves on to the next picture by itself every few seconds while it has
 * pictures; destroy() stops it.
 */
public class MyGallery extends Gallery {
	private static final int INTERVAL = 4000;
	private Handler handler = new Handler();
	private Runnable next = new Runnable() {
		@Override
		public void run() {
			if (getCount() > 0) {
				setSelection(getSelectedItemPosition() + 1);
			}
			handler.postDelayed(this, INTERVAL);
		}
	};

	public MyGallery(Context context) {
		this(context, null);
	}

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		handler.postDelayed(next, INTERVAL);
	}

	public void destroy() {
		handler.removeCallbacks(next);
	}
}
