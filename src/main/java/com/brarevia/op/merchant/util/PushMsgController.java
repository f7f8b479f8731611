package com.brarevia.op.merchant.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.widget.RemoteViews;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.bean.bean.PushMsg;
import com.brarevia.op.merchant.ui.home.IntentFactory;
import com.brarevia.op.merchant.ui.login.MerchantUser;
import com.brarevia.op.merchant.ui.takeout.TakeoutOrderDetailActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class PushMsgController {

    private List<MsgListener> listeners = new ArrayList<MsgListener>();
    private Vibrator vibrator;
    private MediaPlayer player;
    private List<PushMsg> unreadMsgs = new ArrayList<>();

    private PushMsgController() {

    }

    private static Bitmap drawable2bitmap(Drawable drawable) {
        return ((BitmapDrawable) drawable).getBitmap();
    }

    /**
     * 本类单例对象持有类
     */
    private static class InstanceClass {
        static PushMsgController instance = new PushMsgController();
    }

    /**
     * 获取本类对象
     */
    public static PushMsgController getInstance() {
        return InstanceClass.instance;
    }

    public synchronized void removeListener(MsgListener l) {
        listeners.remove(l);
    }

    public synchronized void addListener(MsgListener l) {
        if (!listeners.contains(l)) {
            listeners.add(l);
        }
    }

    private synchronized void dispatch(PushMsg info) {
        for (MsgListener l : listeners) {
            if (l != null) {
                l.onNewMsg(info);
            }
        }
    }

    public void ntf(Context context, PushMsg info) {
        Intent intent = null;
        if (info.pushType == 1) {//跳转到外卖订单信息Activity
            intent = new Intent(context, TakeoutOrderDetailActivity.class);
            intent.putExtra("orderId", info.orderId);
        } else {
            if (info.isTip()) {
                intent = IntentFactory.createMyTipIntent(context);
            } else {
                intent = IntentFactory.createMsgCenterIntent(context, info.isCoupon(), info.orderId);
            }
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pi = PendingIntent.getActivity(context, (int) info.pushTime, intent,
            PendingIntent.FLAG_UPDATE_CURRENT);

        RemoteViews contentView =
            new RemoteViews(context.getPackageName(), R.layout.notification);
        contentView.setTextViewText(R.id.txt, info.toString());
        contentView.setTextViewText(R.id.time,
            new SimpleDateFormat("HH:mm:ss").format(new Date()));

        Notification notification = new Notification();
        notification.icon = R.drawable.ic_launcher;
        notification.tickerText = info.toString();
        notification.when = System.currentTimeMillis();
        if (info.pushType != 1) {
            notification.defaults = Notification.DEFAULT_ALL;//声音和震动
        }
        notification.flags |= Notification.FLAG_AUTO_CANCEL;// 点击后自动消失

        notification.contentView = contentView;
        notification.contentIntent = pi;

        NotificationManager nm =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        nm.notify(info.toString() + info.pushTime + info.createTime,
            (int) info.pushTime, notification);

        if (info.pushType != 1) {
            save(context, info);
        }

        dispatch(info);

        if (1 == info.pushType) {
            try {
                if (player != null) {
                    player.release();
                }
                player = MediaPlayer.create(context, R.raw.new_order);
                player.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            //需要判断接外卖的震动是否开启
            if (LoginUtil.getTakeoutVibrate(context)) {
                //震动
                try {
                    if (vibrator == null) {
                        vibrator =
                            (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                    }
                    vibrator.vibrate(new long[] { 500, 200, 500, 200 }, -1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void cancelNtf(Context context, PushMsg msg) {
        NotificationManager nm =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(msg.toString() + msg.pushTime + msg.createTime, (int) msg.pushTime);
    }

    private void cancelAllNtf(Context context) {
        NotificationManager nm =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
    }

    private void save(Context context, PushMsg info) {
        MerchantUser user = LoginUtil.getSavedUser(context);
        SharedPreferences sp =
            context.getSharedPreferences("sp_name", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        unreadMsgs = getUnreadMsgs(context);
        unreadMsgs.add(0, info);
        editor.putString("unread_msg" + user.getUserId(),
            Util.objToString(unreadMsgs));
        editor.apply();
    }

    public void readed(Context context, PushMsg info) {
        MerchantUser user = LoginUtil.getSavedUser(context);
        SharedPreferences sp =
            context.getSharedPreferences("sp_name", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        unreadMsgs = getUnreadMsgs(context);
        unreadMsgs.remove(info);
        editor.putString("unread_msg" + user.getUserId(),
            Util.objToString(unreadMsgs));
        editor.apply();
        cancelNtf(context, info);
    }

    public void allReaded(Context context) {
        MerchantUser user = LoginUtil.getSavedUser(context);
        SharedPreferences sp =
            context.getSharedPreferences("sp_name", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (unreadMsgs != null) {
            unreadMsgs.clear();
        }
        editor.putString("unread_msg" + user.getUserId(), "");
        editor.apply();
        cancelAllNtf(context);
    }

    private List<PushMsg> getSaved(Context context) {
        MerchantUser user = LoginUtil.getSavedUser(context);
        SharedPreferences sp =
            context.getSharedPreferences("sp_name", Context.MODE_PRIVATE);
        List<PushMsg> infos =
            (List<PushMsg>) Util.stringToObj(sp.getString(
                "unread_msg" + user.getUserId(), ""));
        if (infos == null) {
            infos = new ArrayList<>();
        }
        Collections.sort(infos);
        return infos;
    }

    public void clearRAM(Context context) {
        if (unreadMsgs != null) {
            unreadMsgs.clear();
        }
        if (listeners != null) {
            listeners.clear();
        }
        cancelAllNtf(context);
    }

    public interface MsgListener {
        void onNewMsg(PushMsg msg);
    }

    public List<PushMsg> getUnreadMsgs(Context context) {
        if (unreadMsgs == null || unreadMsgs.size() == 0) {
            unreadMsgs = getSaved(context);
        }
        return unreadMsgs;
    }

}
