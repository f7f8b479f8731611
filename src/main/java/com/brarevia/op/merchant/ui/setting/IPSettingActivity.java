/*
 * Lets the user change the server base address. The field starts with the saved address, or
 * Constants.SERVER_URL when none is saved, and the radio buttons fill in preset addresses. OK is
 * enabled only when the text is non-empty and differs from the saved value. Confirming adds a
 * trailing slash if missing, stores the address through SettingConfig, calls
 * ApiServiceManager.clean and then exits the application.
 */
package com.brarevia.op.merchant.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.api.ApiServiceManager;
import com.brarevia.op.merchant.common.Constants;
import com.brarevia.op.merchant.common.SettingConfig;
import com.brarevia.op.merchant.ui.widget.parallaxswipeback.ParallaxSwipeBackActivity;
import com.brarevia.op.merchant.util.ViewTool;

public class IPSettingActivity extends ParallaxSwipeBackActivity implements View.OnClickListener {

    private EditText edit;
    /**
     * Address read once at creation. It is compared with the field text to decide whether OK is
     * enabled.
     */
    private String savedUrl;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ip_setting);
        savedUrl = SettingConfig.getSavedUrl(this);
        initView();
    }

    private void initView() {
        ((TextView)findViewById(R.id.title_bar_title)).setText("设置服务器地址");
        edit = (EditText) findViewById(R.id.ip_edit);
        findViewById(R.id.title_bar_search).setVisibility(View.GONE);
        findViewById(R.id.title_back_btn).setOnClickListener(this);
        findViewById(R.id.ok).setOnClickListener(this);
        ((RadioGroup)findViewById(R.id.ip_group)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each preset replaces the whole field text, which runs the text watcher again and
                // so re-evaluates OK.
                if (checkedId == R.id.higoin) {
                    edit.setText("http://www.server-one.example/");
                } else if (checkedId == R.id.e_yi) {
                    edit.setText("http://www.server-two.example/");
                } else if (checkedId == R.id.custom) {
                    edit.setText("http://192.168.2.105:8080/");
                }
                ViewTool.moveEditTextCursorToEnd(edit);
            }
        });

        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Compares with the exact saved text, so an address that differs only by a
                // trailing slash still enables OK.
                findViewById(R.id.ok).setEnabled(!s.toString().equals(savedUrl) && !TextUtils.isEmpty(s.toString()));
            }
        });

        // Set after the watcher is registered so the initial text already decides OK's state. When
        // the saved address is shown, OK starts disabled.
        edit.setText(TextUtils.isEmpty(savedUrl)? Constants.SERVER_URL: savedUrl);
        ViewTool.moveEditTextCursorToEnd(edit);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_btn:
                onBackPressed();
                break;
            case R.id.ok:

                String ip = edit.getText().toString();
                // Makes the address end in "/"; for example "host:8080" becomes "host:8080/".
                if (!ip.endsWith("/")) {
                    ip += "/";
                }
                SettingConfig.setServerUrl(this, ip);
                ApiServiceManager.clean();
                exitApplication();
                break;
        }
    }

    /**
     * Starts this package's launch activity with FLAG_ACTIVITY_CLEAR_TOP and suppresses the
     * transition animation.
     */
    private void restartApplication() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }
}
