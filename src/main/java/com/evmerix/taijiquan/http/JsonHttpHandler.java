package com.evmerix.taijiquan.http;

import android.content.Context;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Base of every reply handler: the reply body goes to onDo(String), whose base form parses it and
 * hands the JSON array to onDo(JSONArray). A failed request is told to the user.
 */
public class JsonHttpHandler extends AsyncHttpResponseHandler {
	private Context context;

	public JsonHttpHandler(Context context) {
		this.context = context;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		onDo(responseBody == null ? "" : new String(responseBody, StandardCharsets.UTF_8));
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		Toast.makeText(context, "网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
	}

	public void onDo(String str) {
		try {
			onDo(new JSONArray(str));
		} catch (JSONException e) {
			Toast.makeText(context, "数据解析失败", Toast.LENGTH_SHORT).show();
		}
	}

	public void onDo(JSONArray array) {
	}
}
