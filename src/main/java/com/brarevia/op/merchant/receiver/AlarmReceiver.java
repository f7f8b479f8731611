/*
 * Repeats the saved-account login in the background about every half hour. setAlarm schedules an
 * inexact repeating wakeup alarm whose broadcast comes back to this receiver. Each onReceive
 * restarts the login only when a saved user has a name and password and has not logged out.
 */
package com.brarevia.op.merchant.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brarevia.op.merchant.OPMApplication;
import com.brarevia.op.merchant.ui.login.MerchantUser;
import com.brarevia.op.merchant.util.LoginUtil;

public class AlarmReceiver extends BroadcastReceiver {
    private AlarmManager alarmMgr;
    private PendingIntent alarmIntent;

    @Override
    public void onReceive(Context context, Intent intent) {
        MerchantUser user = LoginUtil.getSavedUser(OPMApplication.context);
        boolean hasSavedUser = user != null &&
                !TextUtils.isEmpty(user.getName()) &&
                !TextUtils.isEmpty(user.getPassword());
        if (hasSavedUser && !LoginUtil.isLogout(OPMApplication.context)) {
            LoginUtil.getInstance().startLoginSticky();
        }
    }

    public void setAlarm(Context context) {
        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);
        // Request code 0 and an explicit intent to this class identify the alarm, so calling
        // setAlarm again replaces the same schedule.
        alarmIntent = PendingIntent.getBroadcast(context, 0, intent, 0);

        // 1000 × 60 × 30 = 1,800,000 ms, used both as the delay to the first alarm and as the
        // repeat interval.
        long alarmDuration = 1000 * 60 * 30; // 每隔半个小时登录一次
        // Set the alarm to start at approximately 30 minute.
        alarmMgr.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + alarmDuration,
                alarmDuration, alarmIntent);
    }

    public void cancelAlarm() {
        // Only the instance that ran setAlarm holds the manager and intent; on any other instance
        // this does nothing.
        if (alarmMgr != null) {
            alarmMgr.cancel(alarmIntent);
        }
    }
}
