/*
 * Shows a settings screen with the app version, a push-notification toggle and a logout action.
 * The toggle's selected state is loaded from SettingConfig at start and written back on each tap.
 * Logout is handed to LoginUtil.logoutPopup, and the server-address entry is hidden when the view
 * is set up.
 */
package com.brarevia.op.merchant.ui.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.common.SettingConfig;
import com.brarevia.op.merchant.ui.widget.parallaxswipeback.ParallaxSwipeBackActivity;
import com.brarevia.op.merchant.util.LoginUtil;

@Deprecated
public class SettingActivity extends ParallaxSwipeBackActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
    }

    private void initView() {
        ((TextView)findViewById(R.id.title_bar_title)).setText("设置");
        ((TextView)findViewById(R.id.version)).setText("当前版本：v" + getVersion());
        findViewById(R.id.push_toggle).setSelected(SettingConfig.isPushEnabled(this));
        findViewById(R.id.title_bar_search).setVisibility(View.GONE);
        findViewById(R.id.title_back_btn).setOnClickListener(this);
        findViewById(R.id.push_toggle).setOnClickListener(this);
        findViewById(R.id.logout).setOnClickListener(this);
        findViewById(R.id.ip_setting).setVisibility(View.GONE);
    }

    /**
     * Reads versionName for this package from PackageManager. It returns an empty string if the
     * lookup throws, so the label then reads just "v".
     */
    public String getVersion() {
        String versionName = "";

        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = null;

            info = manager.getPackageInfo(getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionName;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_btn:
                onBackPressed();
                break;
            case R.id.push_toggle:
                // The view's selected state acts as the toggle's value: it is flipped first, and
                // the new state is then saved, so the screen and the stored setting stay in step.
                v.setSelected(!v.isSelected());
                SettingConfig.setPushEnabled(this, v.isSelected());
                break;
            case R.id.logout:
                LoginUtil.logoutPopup(this);
                break;
            case R.id.ip_setting:
                startActivity(new Intent(this, IPSettingActivity.class));
                break;
        }
    }


}
