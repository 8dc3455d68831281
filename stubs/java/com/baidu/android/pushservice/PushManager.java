// Stand-in for the push service's client, which cannot be had here: it registers nothing and
// sends nothing.
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {

	public static void startWork(Context context, int loginType, String apiKey) {
	}
}
