/*
 * Runs the login screen. It prefills the saved user name, and the password too when
 * remember-password is on, then checks input and starts a login through LoginUtil. Progress comes
 * back as LoginResult events that EventBus delivers on the main thread. The subscription is
 * sticky, so a result posted before registration is still delivered, and onDestroy removes it so a
 * later instance does not replay it. On success the screen opens the role's main screen and
 * finishes.
 */
package com.brarevia.op.merchant.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.ui.base.BaseActivity;
import com.brarevia.op.merchant.ui.home.HomeActivity;
import com.brarevia.op.merchant.ui.setting.IPSettingActivity;
import com.brarevia.op.merchant.ui.takeout.TakeoutMainActivity;
import com.brarevia.op.merchant.ui.widget.parallaxswipeback.ParallaxSwipeBackActivity;
import com.brarevia.op.merchant.util.LoginUtil;
import com.brarevia.op.merchant.util.T;
import com.brarevia.op.merchant.util.ViewTool;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends ParallaxSwipeBackActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setStatusBarMainColor();
        setSwipeBackEnabled(false);
        initViews();
        initData();
        // Registration comes last, after the views are bound and filled, because a sticky
        // LoginResult can be delivered during this call and its handler touches the progress
        // dialog and starts activities.
        EventBus.getDefault().register(this);
    }

    @Bind(R.id.userName)
    EditText userName;
    @Bind(R.id.pwd)
    EditText password;

    /**
     * Filled by checkInput from the two fields and sent untrimmed to startLoginSticky.
     */
    private String userNameStr = "";
    private String passwordStr;

    private void initViews() {
        // Must run before initData, which reads the userName and password fields that this call
        // assigns.
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.title_bar_title)).setText(R.string.app_name);
        findViewById(R.id.title_back_btn).setVisibility(View.GONE);
    }

    private void initData() {
        MerchantUser user = LoginUtil.getSavedUser(this);
        if (user != null) {
            userName.setText(user.getName());
            // Focus moves to the password so the user only has to type it; when the password is
            // remembered, the cursor is also put after the filled text.
            password.requestFocus();
            if (LoginUtil.isRememberPWD(this)) {
                password.setText(user.getPassword());
                password.requestFocus();
                ViewTool.moveEditTextCursorToEnd(password);
            }
        }
    }

    /**
     * Passed to the progress dialog, so cancelling the dialog cancels the login that LoginUtil is
     * running.
     */
    private BaseActivity.PDCancelListener cancelListener = new BaseActivity.PDCancelListener() {
        @Override
        public void onPDCancel() {
            LoginUtil.getInstance().cancel();
        }
    };

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoginResult(LoginUtil.LoginResult loginResult) {
        // BEING_LOGIN shows the dialog again, which covers a sticky in-progress state received by
        // a new instance. The other statuses dismiss the dialog and toast the message.
        switch (loginResult.getStatus()) {
            case LOGIN_SUCCESS:
                dismissPD();
                // Only the TAKEOUT role goes to TakeoutMainActivity; every other role goes to
                // HomeActivity. finish keeps the login screen off the back stack.
                startActivity(new Intent(this, loginResult.getUser().getRole() == MerchantUser.Role.TAKEOUT ? TakeoutMainActivity.class : HomeActivity.class));
                finish();
                break;
            case LOGIN_FAIL:
                dismissPD();
                T.t(getApplicationContext(), loginResult.getLoginMsg());
                break;
            case BEING_LOGIN:
                showPD(cancelListener);
                T.t(getApplicationContext(), loginResult.getLoginMsg());
                break;
            case NOT_LOGIN:
                dismissPD();
                T.t(getApplicationContext(), loginResult.getLoginMsg());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        // Removing the sticky result stops the next LoginActivity from receiving an old success
        // and jumping straight to the home screen.
        EventBus.getDefault().removeStickyEvent(LoginUtil.LoginResult.class);
    }

    private boolean checkInput() {
        boolean flag = true;
        userNameStr = userName.getText().toString();
        passwordStr = password.getText().toString();
        // trim makes an input of only spaces count as empty. For example, a user name of "  "
        // fails this check and no request is sent.
        if (userNameStr.trim().equals("") || passwordStr.trim().equals("")) {
            T.t(getApplicationContext(), R.string.input_null);
            flag = false;
        }
        return flag;
    }

    @OnClick(R.id.login)
    void login() {
        if (checkInput()) {
            showPD(cancelListener);
            // The saved password and the logout flag are reset before the request starts.
            LoginUtil.clearSavedPwd(this);
            LoginUtil.setLogout(this,false);
            LoginUtil.getInstance().startLoginSticky(userNameStr, passwordStr);
        }
    }

    @OnEditorAction(R.id.pwd)
    boolean onEditorAction(TextView v, int actionId,
                           KeyEvent event) {
        // Accepts the soft keyboard's Done action, or a hardware Enter key where event is not
        // null. performClick sends the action through login, so the same input check applies.
        if (actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            findViewById(R.id.login).performClick();
            return true;
        }
        return false;
    }

    @OnClick(R.id.title_bar_search)
    void ipSetting() {
        startActivity(new Intent(this, IPSettingActivity.class));
    }

    @Override
    public void onBackPressed() {
        // Back exits the whole application instead of returning to an earlier screen.
        exitApplication();
    }
}
