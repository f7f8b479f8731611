package com.brarevia.op.merchant.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast处理类
 */
public class T {
	private static Handler handler = new Handler(Looper.getMainLooper());
	private static Toast toast = null;
	private static Object synObj = new Object();

	public static void t(final Context act, String msg) {
		t(act, msg, Toast.LENGTH_SHORT);
	}

	public static void t(final Context act, int msg) {
		t(act, msg, Toast.LENGTH_SHORT);
	}

	public static void t(final Context act, final String msg,
			final int len) {
		if (act == null || (act instanceof Activity) && ((Activity) act).isFinishing()) {
			return;
		}
		if (act instanceof Activity) {
			if (((Activity) act).isDestroyed()) {
				return;
			}
		}
		new Thread(new Runnable() {

			@Override
			public void run() {
				handler.post(new Runnable() {

					@Override
					public void run() {
						synchronized (synObj) {
							if (toast != null) {
								toast.cancel();
								toast = Toast.makeText(act, msg, len);
							} else {
								toast = Toast.makeText(act, msg, len);
							}
							toast.show();
						}
					}
				});
			}
		}).start();
	}

	public static void t(Context act, int msg, int len) {
		t(act, act.getString(msg), len);
	}

}
