/*
 * Shows a splash screen for 500 ms while a login with the saved account may run, then opens the
 * next screen. onCreate starts the login only for a saved user with a name and password who has
 * not logged out. It registers for the sticky login result before starting the login, so a result
 * posted earlier is delivered too. onLoginResult records the outcome, and the delayed runnable
 * reads it to choose the login, takeout or home screen.
 */
package com.brarevia.op.merchant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.ui.base.BaseActivity;
import com.brarevia.op.merchant.ui.home.HomeActivity;
import com.brarevia.op.merchant.ui.login.LoginActivity;
import com.brarevia.op.merchant.ui.login.MerchantUser;
import com.brarevia.op.merchant.ui.takeout.TakeoutMainActivity;
import com.brarevia.op.merchant.util.LoginUtil;
import com.brarevia.op.merchant.util.pic.ImageDomainUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BaseActivity {
    private final static int SPLASH_TIME = 500;
    private Handler handler;
    private Runnable delayForward;
    /**
     * Starts true, so if no result has arrived when the delay ends, the login screen opens.
     */
    private boolean isGoToLoginActivity = true;
    private LoginUtil.LoginResult loginResult;

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoginResult(LoginUtil.LoginResult loginResult) {
        if (loginResult.getStatus() == LoginUtil.LoginStatus.LOGIN_SUCCESS) {
            // Only a successful result is removed; a failed one stays sticky and reaches later
            // subscribers.
            EventBus.getDefault().removeStickyEvent(LoginUtil.LoginResult.class);
            isGoToLoginActivity = false;
        } else {
            isGoToLoginActivity = true;
        }
        this.loginResult = loginResult;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        setStatusBarTransparent();

        ImageDomainUtil.getInstance().getImageDomain(); // 获取图片域名

        MerchantUser user = LoginUtil.getSavedUser(this);
        boolean hasSavedUser = user != null &&
                !TextUtils.isEmpty(user.getName()) &&
                !TextUtils.isEmpty(user.getPassword());
        if (hasSavedUser && !LoginUtil.isLogout(this)) {
            EventBus.getDefault().register(this);

            LoginUtil.getInstance().startLoginSticky();
        }

        handler = new Handler();
        delayForward = new Runnable() {
            @Override
            public void run() {
                Intent it = new Intent();
                boolean isTakeoutUser = loginResult != null
                        && loginResult.getUser() != null
                        && loginResult.getUser().getRole() == MerchantUser.Role.TAKEOUT;
                // Success with the TAKEOUT role opens TakeoutMainActivity. Success with any other
                // role, or with no user in the result, opens HomeActivity. Anything else opens
                // LoginActivity.
                it.setClass(SplashActivity.this,
                        isGoToLoginActivity ? LoginActivity.class //未登录或登录失败，要到登录界面
                                : isTakeoutUser ? TakeoutMainActivity.class : HomeActivity.class);
                startActivity(it);
                overridePendingTransition(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                );
                finish();
            }
        };
        handler.postDelayed(delayForward, SPLASH_TIME);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash recreated within the delay forwards on its own, so this one's forward is dropped.
        if (delayForward != null) handler.removeCallbacks(delayForward);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Cancels the pending forward, so leaving with Back does not open another screen
        // afterwards.
        if (delayForward != null) handler.removeCallbacks(delayForward);
        super.onBackPressed();
    }
}
