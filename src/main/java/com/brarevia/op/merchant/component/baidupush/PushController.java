/*
 * Starts and stops the push service at most once per start/stop pair, and while started a
 * broadcast receiver turns each message's JSON extra into a PushMsg for PushMsgController.
 * bindUser keeps the channel id from the bind callback and uploads it with the push user id and
 * the saved user's id. updatePushState later sends that channel id, the saved user's id and the
 * push setting, so channelId stays null until a bind callback has arrived. Both uploads go through
 * send, which runs them on a new thread and ignores the outcome.
 */
package com.brarevia.op.merchant.component.baidupush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.brarevia.op.merchant.OPMApplication;
import com.brarevia.op.merchant.api.ApiServiceManager;
import com.brarevia.op.merchant.api.PostBean.SetPushStateBean;
import com.brarevia.op.merchant.api.PostBean.UploadUserInfoBean;
import com.brarevia.op.merchant.bean.bean.PushMsg;
import com.brarevia.op.merchant.bean.response.Response;
import com.brarevia.op.merchant.common.SettingConfig;
import com.brarevia.op.merchant.util.LoginUtil;
import com.brarevia.op.merchant.util.PushMsgController;
import com.google.gson.Gson;

import push.PushService;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 消息推送：启动/停止推送服务，绑定用户并把推送id上传到服务器，推送开关告诉服务器，收到的消息交给PushMsgController
 */
public class PushController {

    /**
     * Created eagerly, so getInstance never returns null and every caller shares started and
     * channelId.
     */
    private static PushController instance = new PushController();

    /**
     * Read and written only inside the synchronized start and stop, so repeated calls neither
     * start the service twice nor register or unregister the receiver twice.
     */
    private boolean started;

    /**
     * Set only by the bind callback; before that, updatePushState sends null here.
     */
    private String channelId;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Gson yields null when the extra is missing, and that value is handed on as it is.
            PushMsg msg = new Gson().fromJson(intent.getStringExtra(PushService.EXTRA_MESSAGE), PushMsg.class);
            PushMsgController.getInstance().ntf(context, msg);
        }
    };

    public static PushController getInstance() {
        return instance;
    }

    public synchronized void start() {
        if (!started) {
            PushService.startWork(OPMApplication.context);
            // Registered on the application context, so it lives past any activity until stop
            // unregisters it with the same context.
            OPMApplication.context.registerReceiver(receiver, new IntentFilter(PushService.ACTION_MESSAGE));
            started = true;
        }
    }

    public synchronized void stop() {
        if (started) {
            PushService.stopWork(OPMApplication.context);
            OPMApplication.context.unregisterReceiver(receiver);
            started = false;
        }
    }

    /**
     * 绑定推送服务，并把推送的用户id和渠道id上传到服务器
     */
    public void bindUser() {
        PushService.bind(OPMApplication.context, new PushService.BindListener() {
            @Override
            public void onBind(String userId, String channelId) {
                PushController.this.channelId = channelId;
                // The saved user must exist here, since getUserId is called on it directly.
                String appUserId = LoginUtil.getSavedUser(OPMApplication.context).getUserId();
                send(ApiServiceManager.get().uploadUserInfo(new UploadUserInfoBean(userId, channelId, appUserId)));
            }
        });
    }

    /**
     * 把推送开关（SettingConfig.isPushEnabled）告诉服务器：关闭后服务器不再向本机推送
     */
    public void updatePushState() {
        String appUserId = LoginUtil.getSavedUser(OPMApplication.context).getUserId();
        boolean isPush = SettingConfig.isPushEnabled(OPMApplication.context);
        send(ApiServiceManager.get().setPushState(new SetPushStateBean(appUserId, channelId, isPush)));
    }

    /**
     * 发送请求，不处理结果
     */
    private static void send(Observable<Response> request) {
        // Runs on a fresh thread with empty callbacks, so callers return at once and never learn
        // whether the server accepted the update.
        request.subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<Response>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Response response) {
                    }
                });
    }

    public void unbind() {
        // Leaves started and channelId as they are; stopping the service is a separate stop call.
        PushService.unbind(OPMApplication.context);
    }
}
