/*
 * Shows the personal center for the saved user: name, phone, nickname, employee number, app
 * version, push switch and avatar. The cached avatar path is shown at once, then refreshed from
 * the server and written back into the saved user. Tapping the avatar lets the user take a photo
 * or pick one from the gallery through PicUtil, then uploads it as multipart parts and shows the
 * new image. Nickname edits happen in ProfileSimpleEditActivity, and onResume re-reads the
 * nickname so a change shows on return. onDestroy cancels the avatar fetch before unbinding views.
 */
package com.brarevia.op.merchant.ui.mycenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarevia.op.merchant.OPMApplication;
import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.api.ApiServiceManager;
import com.brarevia.op.merchant.api.PostBean.GetAvatarBean;
import com.brarevia.op.merchant.api.util.RequestBodyMapBuilder;
import com.brarevia.op.merchant.bean.bean.Avatar;
import com.brarevia.op.merchant.bean.response.GetAvatarResponse;
import com.brarevia.op.merchant.bean.response.Response;
import com.brarevia.op.merchant.bean.response.UploadAvatarResponse;
import com.brarevia.op.merchant.common.Constants;
import com.brarevia.op.merchant.common.SettingConfig;
import com.brarevia.op.merchant.component.baidupush.PushController;
import com.brarevia.op.merchant.component.net.NetworkControl;
import com.brarevia.op.merchant.ui.login.MerchantUser;
import com.brarevia.op.merchant.ui.setting.IPSettingActivity;
import com.brarevia.op.merchant.ui.widget.parallaxswipeback.ParallaxSwipeBackActivity;
import com.brarevia.op.merchant.util.LoginUtil;
import com.brarevia.op.merchant.util.T;
import com.brarevia.op.merchant.util.Util;
import com.brarevia.op.merchant.util.pic.PicUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyCenterActivity extends ParallaxSwipeBackActivity implements View.OnClickListener {
    /**
     * Log tag used when printing the picked picture path.
     */
    private static final String TAG = MyCenterActivity.class.getSimpleName();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_center);
        initView();
        // show the cached avatar first, then refresh it from the server
            MerchantUser user = LoginUtil.getSavedUser(this);
            // Relies on a saved user existing. The image URI is the image domain, a slash and the
            // stored relative path, so a path of "a/b.jpg" becomes the domain followed by
            // "/a/b.jpg".
            if (!TextUtils.isEmpty(user.getAvatarUrl())) {
                avatarImgView.setImageURI(Uri.parse(Constants.getImageDomain() + "/" + user.getAvatarUrl()));
            }
        getAvatar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MerchantUser user = LoginUtil.getSavedUser(this);
        String nickName = user.getNickName();
        TextView nickNameView = (TextView)findViewById(R.id.nickNameText);
        // A null nickname is shown as an empty string, not the text "null".
        nickNameView.setText(nickName == null ? "" : nickName);
    }

    @Bind(R.id.avatar_image)
    SimpleDraweeView avatarImgView;
    @Bind(R.id.push_toggle_img)
    View toggleImg;

    /**
     * Kept so onDestroy can unsubscribe a fetch still running.
     */
    private Subscription getAvatarSubscription;

    private void initView() {

        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.title_bar_title)).setText("个人中心");
        ((TextView) findViewById(R.id.version)).setText("当前版本：v" + Util.getVersionName(this));
        // The toggle image's selected state mirrors the stored push setting, and the push_toggle
        // click flips both together.
        toggleImg.setSelected(SettingConfig.isPushEnabled(this));
        findViewById(R.id.title_bar_search).setVisibility(View.GONE);
        MerchantUser user = LoginUtil.getSavedUser(this);
        String name = user.getRealName();
        String nickName = user.getNickName();
        String phoneNum = user.getPhoneNum();
        // When the real name is empty, its row and its divider are both hidden; the phone number
        // below follows the same rule.
        if (TextUtils.isEmpty(name)) {
            findViewById(R.id.name).setVisibility(View.GONE);
            findViewById(R.id.name_div).setVisibility(View.GONE);
        } else
            ((TextView)findViewById(R.id.nameText)).setText(name);
        if (TextUtils.isEmpty(phoneNum)) {
            findViewById(R.id.phoneNum).setVisibility(View.GONE);
            findViewById(R.id.phone_num_div).setVisibility(View.GONE);
        } else
            ((TextView)findViewById(R.id.phoneNumText)).setText(phoneNum);
        ((TextView)findViewById(R.id.nickNameText)).setText(nickName);
        ((TextView)findViewById(R.id.empNoText)).setText(user.getEmpNo());
        // The IP setting row is hidden on this screen.
        findViewById(R.id.ip_setting).setVisibility(View.GONE);
    }
    /**
     * Requests the avatar for the saved user's id. When the response has no avatar, the path
     * becomes empty, so the URI is just the domain plus "/". The path is saved back into the
     * stored user, so the next onCreate shows it right away.
     */
    private void getAvatar() {
        // The request runs off the main thread, and its results come back on the main thread for
        // the view and toast updates. onDestroy unsubscribes it before the views are unbound.
        getAvatarSubscription = ApiServiceManager.get().getAvatar(new GetAvatarBean(LoginUtil.getSavedUser(this).getUserId()))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetAvatarResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed fetch only shows the error message; the cached avatar stays on
                        // screen.
                        T.t(getApplication(), e.getMessage());
                    }

                    @Override
                    public void onNext(GetAvatarResponse getAvatarResponse) {
                        Avatar avatar = getAvatarResponse.getAvatar();
                        String avatarUrl = avatar == null ? "" : avatar.avatarUrl;
                        Uri uri = Uri.parse(Constants.getImageDomain() + "/" + avatarUrl);
                        avatarImgView.setImageURI(uri);
                        // The user is read and saved through the application context, not this
                        // activity.
                        MerchantUser user = LoginUtil.getSavedUser(OPMApplication.context);
                        user.setAvatarUrl(avatarUrl);
                        LoginUtil.saveUser(OPMApplication.context, user);
                    }
                });
    }
    /**
     * Every bound view ends up here. The switch on the view id chooses the action, and ids without
     * a case do nothing.
     */
    @OnClick({R.id.title_back_btn, R.id.push_toggle, R.id.avatar, R.id.ip_setting, R.id.logout,R.id.nickName})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_btn:
                onBackPressed();
                break;
            case R.id.avatar:
                choosePicType();
                break;
            case R.id.nickName:
                Intent intent = new Intent(this, ProfileSimpleEditActivity.class);
                intent.putExtra(ProfileSimpleEditActivity.TITLE, "昵称");
                intent.putExtra(ProfileSimpleEditActivity.TYPE, ProfileSimpleEditActivity.TYPE_NICK_NAME);
                startActivity(intent);
                break;
            case R.id.push_toggle:
                // The new selected state is saved before PushController updates, so the stored
                // setting already matches the toggle when that call runs.
                toggleImg.setSelected(!toggleImg.isSelected());
                SettingConfig.setPushEnabled(this, toggleImg.isSelected());
                PushController.getInstance().updatePushState();
                break;
            case R.id.ip_setting:
                startActivity(new Intent(this, IPSettingActivity.class));
                break;
            case R.id.logout:
                LoginUtil.logoutPopup(this);
                break;
            default:
                break;
        }
    }

    private void choosePicType() {
        // The item index goes to PicUtil as a camera flag: 0 (take a photo) passes true, and 1
        // (pick from the album) passes false.
        final String[] items = {"拍照", "从相册中选"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // An index of -1 means no item is preselected. Choosing an item closes the dialog right
        // away, before the picture flow starts.
        builder.setSingleChoiceItems(items, -1,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        new PicUtil(MyCenterActivity.this,
                                which == 0, 500, 500, true)
                                .getPicPathObservable()
                                .subscribeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<String>() {
                                    @Override
                                    public void call(String s) {
                                        Log.d(TAG, "picture path : "+ s);
                                        // An empty or null path from PicUtil is logged and
                                        // ignored, so no upload starts.
                                        if (!TextUtils.isEmpty(s))
                                            onPicSelect(s);
                                    }
                                });
                    }
                }).create().show();
    }

    private void onPicSelect(String picPath) {
        // With no network, only a toast is shown and no progress dialog appears.
        if (!NetworkControl.isNetworkAvailable(this)) {
            T.t(getApplicationContext(), R.string.network_unavailable);
        } else {
            showPD();
            RequestBodyMapBuilder builder = new RequestBodyMapBuilder();
            // Builds the multipart parts: merchantId and userId as text, and the chosen image file
            // under "avatar".
            Map<String, RequestBody> map = builder
                    .addText("merchantId", Constants.MERCHANT_ID)
                    .addText("userId", LoginUtil.getSavedUser(this).getUserId())
                    .addFile("avatar", picPath)
                    .getMap();

            ApiServiceManager.get().uploadAvatar(map)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<UploadAvatarResponse>() {
                        @Override
                        public void onCompleted() {
                            // The progress dialog is dismissed on both completion and error, so it
                            // closes whichever way the upload ends.
                            dismissPD();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissPD();
                            T.t(getApplicationContext(), "上传头像失败");
                        }

                        @Override
                        public void onNext(UploadAvatarResponse uploadAvatarResponse) {
                            // Counts as success only when the result code equals Response.SUCCESS
                            // and an avatar is present. The new URL is then stored through
                            // LoginUtil.setAvatar and shown.
                            if (uploadAvatarResponse.getRESULT_CODE() == Response.SUCCESS&&uploadAvatarResponse != null && uploadAvatarResponse.avatar != null) {
                                LoginUtil.setAvatar(uploadAvatarResponse.avatar.avatarUrl);
                                // An empty URL falls back to "", which makes the URI just the
                                // image domain plus "/".
                                String avatarUrl = uploadAvatarResponse != null&&uploadAvatarResponse.avatar != null&& ! TextUtils.isEmpty(uploadAvatarResponse.avatar.avatarUrl) ? uploadAvatarResponse.avatar.avatarUrl : "";
                                Uri uri = Uri.parse(Constants.getImageDomain() + "/" + avatarUrl);
                                avatarImgView.setImageURI(uri);
                                T.t(getApplicationContext(), "上传成功");
                            } else {
                                // For any other result, the server's message is shown as a toast.
                                T.t(getApplicationContext(),uploadAvatarResponse.getMSG());
                            }

                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing before ButterKnife.unbind means a late avatar response cannot reach
        // avatarImgView after unbind sets it to null.
        if (getAvatarSubscription != null) {
            getAvatarSubscription.unsubscribe();
        }
        ButterKnife.unbind(this);
    }
}
