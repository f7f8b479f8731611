/*
 * Lets a merchant pick coupons to give to one customer, whose id, phone and avatar arrive as
 * intent extras. onCreate shows the customer and requests the coupons that can be given. That
 * response fills ScanCouponAdapter, whose rows send add, minus and detail taps back to this
 * activity's onClick through a ViewHolder tag. The taps change each coupon's select count in
 * place, and updateCouponNum redraws the list and puts the total into the save button label.
 * Saving posts the selection with the customer id; on success a dialog confirms the count, and
 * when it closes the activity finishes with RESULT_OK.
 */
package com.brarevia.op.merchant.ui.couponauth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarevia.op.merchant.OPMApplication;
import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.api.ApiServiceManager;
import com.brarevia.op.merchant.bean.request.SaveScanCouponRequest;
import com.brarevia.op.merchant.bean.response.GetSupportScanCouponResponse;
import com.brarevia.op.merchant.bean.response.Response;
import com.brarevia.op.merchant.common.Constants;
import com.brarevia.op.merchant.ui.base.WebViewIntentBuilder2;
import com.brarevia.op.merchant.ui.widget.parallaxswipeback.ParallaxSwipeBackActivity;
import com.brarevia.op.merchant.util.LoginUtil;
import com.brarevia.op.merchant.util.T;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SaveScanCouponActivity extends ParallaxSwipeBackActivity implements View.OnClickListener {

    @Bind(R.id.user_avatar)
    SimpleDraweeView userAvatarImage;
    @Bind(R.id.user_phone)
    TextView userPhoneTv;
    @Bind(R.id.listView)
    ListView scanCouponListView;
    @Bind(R.id.save_scan_coupon)
    TextView saveCoupon;

    /**
     * Both subscriptions are kept so onDestroy can cancel requests still in flight.
     */
    private Subscription getScanCouponSubscription;
    private Subscription saveScanCouponSubscription;
    private String userPhone;
    private String userAvatar;
    private String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_scan_coupon);
        userPhone = getIntent().getStringExtra("userPhone");
        userAvatar = getIntent().getStringExtra("userAvatar");
        userId = getIntent().getStringExtra("userId");
        // Without a customer id nothing can be saved, so the screen leaves before views are bound
        // or coupons requested.
        if(TextUtils.isEmpty(userId)){
            scrollToFinish();
        }else {
            initView();
            userPhoneTv.setText(userPhone);
            if(!TextUtils.isEmpty(userAvatar)){
                Uri uri = Uri.parse(userAvatar);
                // A relative avatar path, one with no scheme, is prefixed with the image domain; a
                // value that has a scheme such as https is used as given.
                if(uri.isRelative()){
                    uri = Uri.parse(Constants.getImageDomain()+userAvatar);
                }
                userAvatarImage.setImageURI(uri);
            }

            getScanCoupons();
        }
    }

    /**
     * Binding must happen before any bound field is touched, which is why onCreate calls this
     * before setting the phone text.
     */
    private void initView() {
        //将初始化Activity的ButterKnife代码统一放到initView里去
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.title_bar_title)).setText("赠送优惠券");
        //ListView设置一下emptyView
        scanCouponListView.setEmptyView(findViewById(R.id.empty));
    }


    public void getScanCoupons() {
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // because onNext sets the list adapter.
        getScanCouponSubscription = ApiServiceManager.get().getSupportScanCoupon()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetSupportScanCouponResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list keeps no adapter, so the empty view stays visible
                        // and getTotalCount reports zero.
                        T.t(OPMApplication.context, "网络请求失败，请检查网络设置");
                    }

                    @Override
                    public void onNext(GetSupportScanCouponResponse getSupportScanCouponResponse) {
                        //处理正常请求返回结果啦
                        if (getSupportScanCouponResponse.getRESULT_CODE() == Response.SUCCESS) {
                            // A new adapter replaces any earlier one, and the coupon objects in
                            // RESULT become the state that the add and minus taps change.
                            scanCouponListView.setAdapter(new ScanCouponAdapter(SaveScanCouponActivity.this, getSupportScanCouponResponse.RESULT));
                        } else {
                            T.t(SaveScanCouponActivity.this, getSupportScanCouponResponse.getMSG());
                        }
                    }
                });
    }


    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        //注意在activity销毁的时候取消订阅
        if (getScanCouponSubscription != null) {
            // Unsubscribing keeps a late response from calling back into this destroyed activity
            // and its unbound views.
            getScanCouponSubscription.unsubscribe();
        }
        if (saveScanCouponSubscription != null) {
            saveScanCouponSubscription.unsubscribe();
        }
        super.onDestroy();
    }


    /**
     * 点击监听统一放到一个方法里，方便整理
     *
     * @param view
     */
    @OnClick({R.id.save_scan_coupon, R.id.title_back_btn})
    public void viewClick(View view) {
        //把点击监听也都统一放到Activity里来写，而不是放在ListView的item中写
        switch (view.getId()) {
            case R.id.save_scan_coupon://赠送优惠券
                saveCoupon();
                break;
            case R.id.title_back_btn:
                scrollToFinish();
                break;
        }
    }

    /**
     * The checks run in order, missing customer id first and then a zero total, and each stops
     * with a message before any request is sent; the total is also zero when the coupon list never
     * loaded.
     */
    private void saveCoupon() {
        if (TextUtils.isEmpty(userId)) {
            T.t(this, "获取客户信息失败");
            return;
        }
        if (getTotalCount() < 1) {
            T.t(this, "请选择优惠券");
            return;
        }
        // The request carries new objects built by getSelectedCouponsForRequest, each holding a
        // selected coupon's couponId and COUPON_CNT, not the list items themselves.
        saveScanCouponSubscription = ApiServiceManager.get().saveScanCoupon(new SaveScanCouponRequest(userId, ( (ScanCouponAdapter) scanCouponListView.getAdapter()).getSelectedCouponsForRequest()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        T.t(OPMApplication.context, "网络请求失败，请检查网络设置");
                    }

                    @Override
                    public void onNext(Response basicResp) {
                        if (basicResp.getRESULT_CODE() == Response.SUCCESS) {
                            // Only a success code opens the dialog; any other code shows the
                            // server's message and the screen stays open for another try.
                            showSucceedTipDialog();
                        } else {
                            T.t(SaveScanCouponActivity.this, basicResp.getMSG());
                        }
                    }
                });
    }

    /**
     * The count in the dialog is read from getTotalCount when the response arrives, so it reflects
     * the selection at that moment.
     */
    private void showSucceedTipDialog() {
        final Dialog dialog = new Dialog(this, R.style.common_notice_dialog);

        // A null parent works here because setContentView on the dialog gives the view its parent.
        @SuppressLint("InflateParams") View customView = LayoutInflater.from(this).inflate(R.layout.dialog_save_scan_coupon_succeed, null);
        ((TextView) customView.findViewById(R.id.user_phone)).setText(userPhone);
        ((TextView) customView.findViewById(R.id.coupon_num)).setText(getTotalCount() + "");

        customView.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(customView);
        // Every way of closing the dialog, the OK button included, ends here, so the activity
        // reports RESULT_OK and finishes after a successful save.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                //need finish current Activity
                setResult(RESULT_OK);
                SaveScanCouponActivity.this.finish();
            }
        });
        Window dialogWindow = dialog.getWindow();

        dialogWindow.setGravity(Gravity.CENTER);
        // Setting the window size after setContentView makes the dialog span the screen width and
        // only as tall as its content.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.show();
    }

    /**
     * 列表item上子view的点击统一在这里处理，监听只在getView()创建item时设置一次。
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // getView tags each child view with its row's ViewHolder, and the holder's coupon field
        // points at the coupon now shown in that row. A recycled row therefore still changes the
        // right coupon.
        switch (v.getId()) {
            case R.id.scan_coupon_minus:
                ViewHolder vh = (ViewHolder) v.getTag();
                // The count never drops below zero: minus at zero changes nothing and skips the
                // redraw.
                if (vh.coupon.getSelectCount() > 0) {
                    vh.coupon.minusSelectCount();
                    updateCouponNum();
                }
                break;
            case R.id.scan_coupon_add:
                vh = (ViewHolder) v.getTag();
                // The count is capped at getUseCount; with a use count of 2 and two already
                // selected, further taps on add do nothing.
                if (vh.coupon.getSelectCount() < vh.coupon.getUseCount()) {
                    vh.coupon.addSelectCount();
                    updateCouponNum();
                }
                break;
            case R.id.item_info_bg:
                vh = (ViewHolder) v.getTag();
                GetSupportScanCouponResponse.ScanCoupon coupon = vh.coupon;
                LoginUtil.getSavedUser(this);
                // The detail page URL is the server root joined with the coupon's relative detail
                // path.
                startActivity(new WebViewIntentBuilder2(this, "优惠券", Constants.SERVER_URL + coupon.getDetailUrl()).getIntent());
                break;
            default:
                break;
        }
    }

    /**
     * notifyDataSetChanged redraws the visible rows so their icons and numbers show the new
     * counts.
     */
    private void updateCouponNum() {
        //刷新列表、更新底部按钮的赠送数量
        ((BaseAdapter) scanCouponListView.getAdapter()).notifyDataSetChanged();
        int total = getTotalCount();
        // With select counts 2, 0 and 3 the total is 5 and the button reads 赠送(5).
        saveCoupon.setText("赠送(" + total + ")");
    }

    /**
     * Sums the select counts of coupons whose count is positive; before the first response sets an
     * adapter the sum is zero.
     */
    private int getTotalCount() {
        int total = 0;
        if (scanCouponListView.getAdapter() == null) {
            return total;
        }
        GetSupportScanCouponResponse.ScanCoupon coupon;
        for (int i = 0, count = ((ScanCouponAdapter) scanCouponListView.getAdapter()).getSelectedCoupons().size(); i < count; i++) {
            coupon = ((ScanCouponAdapter) scanCouponListView.getAdapter()).getSelectedCoupons().get(i);
            total += coupon.getSelectCount();
        }
        return total;
    }

    /**
     * Works on the server's coupon list directly, so select counts live on the coupon objects and
     * survive row recycling.
     */
    public static class ScanCouponAdapter extends BaseAdapter {
        private Activity mContext;
        private List<GetSupportScanCouponResponse.ScanCoupon> mCoupons;
        private View.OnClickListener clickListener;

        public ScanCouponAdapter(Activity context, List<GetSupportScanCouponResponse.ScanCoupon> coupons) {
            mContext = context;
            mCoupons = coupons;
            // Only a context that implements View.OnClickListener receives row taps; with any
            // other context no listener is attached to the row controls.
            if (context instanceof View.OnClickListener) {
                clickListener = (View.OnClickListener) context;
            }
        }

        @Override
        public int getCount() {
            return mCoupons == null ? 0 : mCoupons.size();
        }

        @Override
        public GetSupportScanCouponResponse.ScanCoupon getItem(int i) {
            return mCoupons == null ? null : mCoupons.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Returns the live coupon objects whose select count is above zero, in list order; an
         * absent list gives an empty result.
         */
        public List<GetSupportScanCouponResponse.ScanCoupon> getSelectedCoupons() {
            List<GetSupportScanCouponResponse.ScanCoupon> selectedCoupons = new ArrayList<>();
            if (mCoupons == null) {
                return selectedCoupons;
            }
            for (GetSupportScanCouponResponse.ScanCoupon coupon : mCoupons) {
                if (coupon.getSelectCount() > 0) {
                    selectedCoupons.add(coupon);
                }
            }
            return selectedCoupons;
        }

        /**
         * Builds new ScanCoupon objects from couponId and COUPON_CNT for each coupon with a
         * positive select count, for the save request body.
         */
        public List<GetSupportScanCouponResponse.ScanCoupon> getSelectedCouponsForRequest() {
            List<GetSupportScanCouponResponse.ScanCoupon> selectedCoupons = new ArrayList<>();
            for (GetSupportScanCouponResponse.ScanCoupon coupon : mCoupons) {
                if (coupon.getSelectCount() > 0) {
                    selectedCoupons.add(new GetSupportScanCouponResponse.ScanCoupon(coupon.couponId, coupon.COUPON_CNT));
                }
            }
            return selectedCoupons;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // A new row is inflated and wired once; add, minus, the info area and the row itself
            // all carry the same ViewHolder as tag, which onClick reads back.
            if (null == convertView) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_save_scan_coupon_list_item, viewGroup, false);
                viewHolder = new ViewHolder();
                viewHolder.add = (ImageView) convertView.findViewById(R.id.scan_coupon_add);
                viewHolder.count = (TextView) convertView.findViewById(R.id.scan_coupon_amount);
                viewHolder.minus = (ImageView) convertView.findViewById(R.id.scan_coupon_minus);
                viewHolder.num = (TextView) convertView.findViewById(R.id.scan_coupon_num);
                viewHolder.shopIcon = (ImageView) convertView.findViewById(R.id.scan_coupon_shop_icon);
                viewHolder.title = (TextView) convertView.findViewById(R.id.scan_coupon_name);
                viewHolder.validity = (TextView) convertView.findViewById(R.id.scan_coupon_valid);


                viewHolder.add.setOnClickListener(clickListener);
                viewHolder.minus.setOnClickListener(clickListener);

                convertView.findViewById(R.id.item_info_bg).setOnClickListener(clickListener);

                viewHolder.add.setTag(viewHolder);
                viewHolder.minus.setTag(viewHolder);

                convertView.findViewById(R.id.item_info_bg).setTag(viewHolder);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            GetSupportScanCouponResponse.ScanCoupon coupon = getItem(i);
            // Pointing the holder at this position's coupon on every call is what lets a recycled
            // row's buttons act on the coupon now shown.
            viewHolder.coupon = coupon;
            // Without a detail icon the row uses a built-in drawable, which also replaces an image
            // left over from a recycled row.
            if(!TextUtils.isEmpty(coupon.getDetailIcon())){
                ImageLoader.getInstance().displayImage(Constants.getImageDomain()+coupon.getDetailIcon(),viewHolder.shopIcon);
            }else {
                viewHolder.shopIcon.setImageResource(R.drawable.home_menu_coupon_his);
            }

            viewHolder.title.setText(coupon.getTitle());
            // Each date keeps only the part before its first space, with dashes turned into dots,
            // so YYYY-MM-DD hh:mm becomes YYYY.MM.DD; a string with no space, or one that starts
            // with a space, is kept whole. Two dates give a range, one date gives an open start or
            // end, and no date falls back to remaining days.
            if(!TextUtils.isEmpty(coupon.getStartTime()) && !TextUtils.isEmpty(coupon.getEndTime())){
                viewHolder.validity.setText("有效期 "+coupon.getStartTime().substring(0,coupon.getStartTime().indexOf(" ")>0?coupon.getStartTime().indexOf(" "):coupon.getStartTime().length()).replaceAll("-",".")+"-"+coupon.getEndTime().substring(0,coupon.getEndTime().indexOf(" ")>0?coupon.getEndTime().indexOf(" "):coupon.getEndTime().length()).replaceAll("-","."));
            }else if(!TextUtils.isEmpty(coupon.getStartTime())){
                viewHolder.validity.setText("使用期限:从"+coupon.getStartTime().substring(0,coupon.getStartTime().indexOf(" ")>0?coupon.getStartTime().indexOf(" "):coupon.getStartTime().length()).replaceAll("-",".")+"开始");
            }else if(!TextUtils.isEmpty(coupon.getEndTime())){
                viewHolder.validity.setText("使用期限:至"+coupon.getEndTime().substring(0,coupon.getEndTime().indexOf(" ")>0?coupon.getEndTime().indexOf(" "):coupon.getEndTime().length()).replaceAll("-","."));
            }else {
                // A remaining day count of zero or less is shown as 0.
                viewHolder.validity.setText("使用期限:剩余"+(coupon.getRemainDays()>0?coupon.getRemainDays():0)+"天");
            }

            // The minus icon greys out at zero and the add icon at the use count; with a use count
            // of 3 and 3 selected, add is grey and minus is active.
            viewHolder.minus.setImageResource(coupon.getSelectCount() > 0 ? R.drawable.scan_coupon_list_item_minus : R.drawable.scan_coupon_list_item_minus_gray);
            viewHolder.add.setImageResource(coupon.getSelectCount() < coupon.getUseCount() ? R.drawable.scan_coupon_list_item_add : R.drawable.scan_coupon_list_item_add_gray);
            viewHolder.num.setText(coupon.getSelectCount() + "");
            viewHolder.num.setTextColor(mContext.getResources().getColor(coupon.getSelectCount() > 0 ? R.color.scan_coupon_num_orange : R.color.scan_coupon_num_gray));
            viewHolder.count.setText("剩余" + coupon.getUseCount() + "张");


            return convertView;
        }
    }

    /**
     * The coupon field is set again in every getView call and read in onClick; the view fields are
     * looked up once per inflated row.
     */
    static class ViewHolder {
        ImageView add;
        TextView count;
        ImageView minus;
        TextView num;
        ImageView shopIcon;
        TextView title;
        TextView validity;

        GetSupportScanCouponResponse.ScanCoupon coupon;
    }
}
