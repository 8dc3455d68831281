package com.evmerix.taijiquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.evmerix.taijiquan.adapter.ImageAdapter;
import com.evmerix.taijiquan.adapter.TaijiAdapter;
import com.evmerix.taijiquan.ui.TaijiquanActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppRun {

	@Test
	public void launcherLeadsToHomeWithTheServersNewestArticlesAndBanners() throws Exception {
		Activity activity = launch();
		assertTrue(activity instanceof TaijiquanActivity);
		TaijiquanActivity home = (TaijiquanActivity) activity;
		TaijiAdapter adapter = TaijiquanActivity.getAdapter(home);
		ImageAdapter banners = TaijiquanActivity.getGalleryAdapter(home);
		waitFor(() -> adapter.getCount() > 0 && banners.getimgListSize() > 0);

		JSONArray newest = fetch("http://www.content-host.example/api/get_homelist.php?offset=0&limit=11");
		assertEquals(11, adapter.getCount());
		for (int i = 0; i < 11; i++) {
			assertEquals(newest.getJSONObject(i).getString("title"), adapter.entities.get(i).title);
		}
		JSONArray top = fetch("http://www.content-host.example/api/get_toppic.php");
		assertEquals(top.length(), banners.getimgListSize());
		assertEquals(top.getJSONObject(0).getInt("id"), banners.imgList.get(0).id);
		assertEquals(View.VISIBLE, TaijiquanActivity.getListView(home).getVisibility());
		assertEquals(View.GONE, TaijiquanActivity.getProgressBar(home).getVisibility());
	}
}
