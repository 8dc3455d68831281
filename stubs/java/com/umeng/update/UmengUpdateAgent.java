// Stand-in for the update check service's client, which cannot be had here: it finds no update,
// so it never shows a dialog or downloads anything, and the settings change nothing.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

	public static void update(Context context) {
	}

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	public static void setUpdateAutoPopup(boolean autoPopup) {
	}

	public static void setDownloadListener(Object listener) {
	}

	public static void setDialogListener(Object listener) {
	}
}
