package com.google.zxing.decoding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.api.ApiServiceManager;
import com.brarevia.op.merchant.api.PostBean.UseCouponBean;
import com.brarevia.op.merchant.bean.response.GetAppUserInfoResponse;
import com.brarevia.op.merchant.bean.response.Response;
import com.brarevia.op.merchant.common.Constants;
import com.brarevia.op.merchant.component.net.NetworkControl;
import com.brarevia.op.merchant.ui.couponauth.SaveScanCouponActivity;
import com.brarevia.op.merchant.ui.widget.parallaxswipeback.ParallaxSwipeBackActivity;
import com.brarevia.op.merchant.util.T;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The app's scan screen (扫一扫). The camera and its decoder are a device: whatever decodes a code
 * hands the text to handleDecode, and so does the field for typing a code in. A customer's code is
 * the address of their user info on the app's server; the screen loads it and opens
 * SaveScanCouponActivity for that customer. Once coupons were given, it closes. Any other code is
 * a coupon's code, which is checked off (核销); the server's message says how that went.
 */
public class MipcaActivityCapture extends ParallaxSwipeBackActivity implements View.OnClickListener {

    private static final int REQUEST_SAVE_SCAN_COUPON = 1;

    private EditText codeInput;
    private Subscription requestSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        setStatusBarMainColor();
        codeInput = (EditText) findViewById(R.id.capture_code_input);
        findViewById(R.id.title_back_btn).setOnClickListener(this);
        findViewById(R.id.capture_code_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_btn:
                scrollToFinish();
                break;
            case R.id.capture_code_ok:
                handleDecode(codeInput.getText().toString().trim());
                break;
        }
    }

    /**
     * The text of a decoded code: an address on the app's server is a customer's, anything else a
     * coupon's.
     */
    public void handleDecode(String text) {
        if (!NetworkControl.isNetworkAvailable(this)) {
            T.t(this, R.string.network_unavailable);
            return;
        }
        showPD();
        if (!text.startsWith(Constants.SERVER_URL)) {
            useCoupon(text);
            return;
        }
        requestSubscription = ApiServiceManager.get().getUserInfo(text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetAppUserInfoResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissPD();
                        T.t(MipcaActivityCapture.this, R.string.connect_failed);
                    }

                    @Override
                    public void onNext(GetAppUserInfoResponse response) {
                        dismissPD();
                        if (response.getRESULT_CODE() == Response.SUCCESS) {
                            Intent intent = new Intent(MipcaActivityCapture.this, SaveScanCouponActivity.class);
                            intent.putExtra("userId", response.getUSER_ID());
                            intent.putExtra("userPhone", response.getPHONE_NUM());
                            intent.putExtra("userAvatar", response.getAVATAR());
                            startActivityForResult(intent, REQUEST_SAVE_SCAN_COUPON);
                        } else {
                            T.t(MipcaActivityCapture.this, response.getMSG());
                        }
                    }
                });
    }

    private void useCoupon(String code) {
        requestSubscription = ApiServiceManager.get().useCoupon(new UseCouponBean(code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissPD();
                        T.t(MipcaActivityCapture.this, R.string.connect_failed);
                    }

                    @Override
                    public void onNext(Response response) {
                        dismissPD();
                        T.t(MipcaActivityCapture.this, response.getMSG());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coupons were given: done. Otherwise the screen stays for the next code.
        if (requestCode == REQUEST_SAVE_SCAN_COUPON && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (requestSubscription != null) {
            requestSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
