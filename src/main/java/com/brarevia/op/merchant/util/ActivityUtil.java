/*
 * Asks the ActivityManager about the most recent task to tell whether this app is in front and
 * whether only one activity is left in it.
 */
package com.brarevia.op.merchant.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

public class ActivityUtil {
	public static boolean isAppRunningForeground(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the top task is fetched; its top activity's package is compared with ours.
		ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
		String currentPackageName = cn.getPackageName();
		String thisPackageName = context.getPackageName();
		// An empty package name counts as not foreground; the comparison ignores case.
		return !TextUtils.isEmpty(currentPackageName) && currentPackageName.equalsIgnoreCase(thisPackageName);
	}

	public static boolean isLastActivityInApp(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// One or zero activities in the top task counts as the last one.
		return am.getRunningTasks(1).get(0).numActivities <= 1;
	}
}
