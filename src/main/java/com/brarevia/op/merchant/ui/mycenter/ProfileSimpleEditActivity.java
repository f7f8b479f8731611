/*
 * Edits one text value of the saved merchant user, and only the nickname type does anything. init
 * reads the type and title extras, pre-fills the field and wires the title-bar buttons. The
 * keyboard's Done or Enter key is routed into the same save button. onClick checks that the field
 * is not empty, then calls updateNickName. That method sends a login request and the nickname
 * update together. On success it stores the new nickname locally and closes the screen.
 */
package com.brarevia.op.merchant.ui.mycenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.api.ApiServiceManager;
import com.brarevia.op.merchant.api.PostBean.LoginBean;
import com.brarevia.op.merchant.api.PostBean.UpdateNickNameBean;
import com.brarevia.op.merchant.bean.response.LoginResponse;
import com.brarevia.op.merchant.bean.response.Response;
import com.brarevia.op.merchant.component.net.NetworkControl;
import com.brarevia.op.merchant.ui.login.MerchantUser;
import com.brarevia.op.merchant.ui.widget.parallaxswipeback.ParallaxSwipeBackActivity;
import com.brarevia.op.merchant.util.LoginUtil;
import com.brarevia.op.merchant.util.T;
import com.brarevia.op.merchant.util.ViewTool;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class ProfileSimpleEditActivity extends ParallaxSwipeBackActivity implements View.OnClickListener {

    private static final String TAG = ProfileSimpleEditActivity.class.getSimpleName();
    /**
     * The only type this screen acts on, and the default when the intent has no TYPE extra.
     */
    public static final int TYPE_NICK_NAME = 1;
    /**
     * Intent extra keys read by init.
     */
    public static final String TYPE = "type";
    public static final String TITLE = "title";

    /**
     * 分类
     */
    private int type;
    /**
     * 标题
     */
    private String title;

    private EditText editText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_simple_profile);
        init();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            ViewTool.showKeyboard(editText, this, 200);
        }
    }

    private void init() {
        type = getIntent().getIntExtra(TYPE, TYPE_NICK_NAME);
        title = getIntent().getStringExtra(TITLE);
        editText = (EditText) findViewById(R.id.edit);
        ((TextView) findViewById(R.id.title_bar_title)).setText(title == null ? "" : title);
        findViewById(R.id.title_bar_right).setOnClickListener(this);
        findViewById(R.id.title_back_btn).setOnClickListener(this);

        // Only the nickname type is pre-filled from the saved user, and the cursor is then moved
        // after that text.
        if (type == TYPE_NICK_NAME) {
            editText.setText(LoginUtil.getSavedUser(this).getNickName());
        }
        ViewTool.moveEditTextCursorToEnd(editText);

        editText.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;

                // IME actions may arrive with a null KeyEvent, so the event is null-checked before
                // its key code is read.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {// 编辑器完成键|回车键
                    // Going through performClick runs the same validation and save path as tapping
                    // the button.
                    findViewById(R.id.title_bar_right).performClick();
                    result = true;
                }
                return result;
            }
        });
    }

    private boolean checkInput() {
        // TextUtils.isEmpty only rejects zero-length text, so a value of only spaces passes.
        boolean result = !TextUtils.isEmpty(editText.getText().toString());
        if (!result) {
            T.t(getApplicationContext(), "输入为空");
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.title_back_btn:
                onBackPressed();
                break;

            case R.id.title_bar_right:
                // For any type other than TYPE_NICK_NAME, the input is checked but nothing is
                // sent.
                if (checkInput()) {
                    if (type == TYPE_NICK_NAME) {
                        updateNickName();
                    }
                }
                break;

            default:

                break;
        }
    }


    private void updateNickName() {
        if (!NetworkControl.isNetworkAvailable(this)) {
            T.t(getApplicationContext(), R.string.network_unavailable);
        } else {
            showPD();
            MerchantUser saveUser = LoginUtil.getSavedUser(this);

            // A login request is built from the saved name and password, alongside the nickname
            // request built from the field text and saved user id.
            LoginBean requestBean = new LoginBean(saveUser.getName(), saveUser.getPassword());
            Observable<LoginResponse> loginObs = ApiServiceManager.get().login(requestBean);
            Observable<Response> nickNameObs = ApiServiceManager.get().setNickName(new UpdateNickNameBean(editText.getText().toString(), saveUser.getUserId()));
            // zip subscribes to both requests and emits once both have answered. The login result
            // is discarded and only the nickname response reaches onNext. An error from either
            // request goes to onError.
            Observable.zip(loginObs, nickNameObs, new Func2<LoginResponse, Response, Response>() {
                @Override
                public Response call(LoginResponse loginResponse, Response response) {
                    return response;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Response>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    dismissPD();
                    T.t(getApplication(), "保存失败");
                }

                @Override
                public void onNext(final Response response) {
                    dismissPD();
                    // The stored nickname is read again from the field at the moment the response
                    // arrives.
                    if (response.getRESULT_CODE() == Response.SUCCESS) {
                        // 更新用户信息
                        LoginUtil.setNickName(editText.getText().toString());
                        T.t(getApplication(), "保存成功");
                        onBackPressed();
                    } else {
                        T.t(getApplication(), "保存失败(" + response.getMSG() + ")");
                    }
                }
            });
        }
    }

}
