/*
 * Loads one takeout order by the id passed in the intent, fills the data-bound layout with its
 * food items, totals, distance and status history, and lets the user act on it through an
 * OrderPresenter. The root view stays invisible from onCreate until updateView has filled it, so a
 * failed or empty query leaves nothing half-drawn. When the presenter reports a successful status
 * change, the screen closes. For status "3" with auto-print enabled, it first prints the bill or,
 * if no printer is connected, shows a warning before closing. Back and swipe-back both go through
 * toHomeActivityIfNoActivityBehind, so leaving the app's last activity opens TakeoutMainActivity.
 */
package com.brarevia.op.merchant.ui.takeout;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.api.ApiServiceManager;
import com.brarevia.op.merchant.api.PostBean.QueryTakeoutOrderDetailBean;
import com.brarevia.op.merchant.bean.bindbean.TakeoutOrderDetail;
import com.brarevia.op.merchant.component.net.NetworkControl;
import com.brarevia.op.merchant.databinding.ActivityTakeoutOrderDetailBinding;
import com.brarevia.op.merchant.databinding.ActivityTakeoutOrderDetailFoodItemBinding;
import com.brarevia.op.merchant.databinding.ActivityTakeoutOrderDetailStateItemBinding;
import com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter;
import com.brarevia.op.merchant.ui.widget.parallaxswipeback.ParallaxSwipeBackActivity;
import com.brarevia.op.merchant.util.ActivityUtil;
import com.brarevia.op.merchant.util.LoginUtil;
import com.brarevia.op.merchant.util.T;
import com.torvirel.sdk.printer.PrintService;
import com.torvirel.sdk.printer.PrinterClass;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TakeoutOrderDetailActivity extends ParallaxSwipeBackActivity {

    private ActivityTakeoutOrderDetailBinding binding;
    /**
     * Held so onDestroy can cancel an order query that is still in flight.
     */
    private Subscription queryScription;
    /**
     * Read from the intent in onCreate. It is used both by the query and later by the print call
     * in the presenter callback.
     */
    private String orderId;
    private OrderPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_takeout_order_detail, null, false);
        setContentView(binding.getRoot());
        setStatusBarMainColor();
        // Failed updates do nothing here and the screen stays open. Every successful update leads
        // to onBackPressed, either at once or after the printer dialog is dismissed.
        presenter = new OrderPresenter(this, new OrderPresenter.UpdateStatusListener() {
            @Override
            public void callBack(String orderStatus, boolean isSucceed) {
                if (isSucceed) {
                    if ("3".equals(orderStatus) && LoginUtil.getTakeoutAutoPrintBill(getApplication())) {
                        if(PrintService.pl().getState() == PrinterClass.STATE_CONNECTED) {
                            OrderPresenter.printBill(getApplication(), orderId, presenter.getHandler());
                            onBackPressed();
                        } else {
                            // The dialog cannot be cancelled, so its only button is the only way
                            // out and it still closes the screen.
                            new AlertDialog.Builder(TakeoutOrderDetailActivity.this)
                                    .setTitle("提示")
                                    .setMessage("打印机未连接，请检查打印机设置，成功连接后可自动打印订单小票。")
                                    .setCancelable(false)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            onBackPressed();
                                        }
                                    })
                                    .show();
                        }
                    } else {
                        onBackPressed();
                    }
                }
            }
        });
        binding.setPresenter(presenter);
        // Kept invisible until updateView makes it visible, so the empty bound layout is never
        // shown.
        binding.getRoot().setVisibility(View.INVISIBLE);
        orderId = getIntent().getStringExtra("orderId");
        // A missing or empty id means there is nothing to query, so the screen closes after a
        // toast.
        if (TextUtils.isEmpty(orderId)) {
            T.t(this, "获取数据失败");
            scrollToFinish();
        } else {
            queryOrder();
        }
    }

    private void queryOrder() {
        // Without network no request is made and the view stays invisible, leaving only swipe or
        // back to exit.
        if (!NetworkControl.isNetworkAvailable(this)) {
            T.t(this, R.string.network_unavailable);
        } else {
            queryScription = ApiServiceManager.get()
                    .queryTakeOutOrder(new QueryTakeoutOrderDetailBean(orderId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<TakeoutOrderDetail>() {
                        @Override
                        public void onCompleted() {
                            dismissPD();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissPD();
                            T.t(getApplicationContext(), "获取数据失败");
                        }

                        @Override
                        public void onNext(TakeoutOrderDetail orderDetail) {
                            // Only the first result is displayed. An empty or null result list is
                            // treated as not found and closes the screen with the server's
                            // message.
                            if (orderDetail.getResults() != null && !orderDetail.getResults().isEmpty()) {
                                updateView(orderDetail.getResults().get(0));
                            } else {
                                T.t(getApplicationContext(), orderDetail.getMessage());
                                onBackPressed();
                            }
                        }
                    });
            // This runs on the main thread right after subscribing, and results are observed on
            // the main thread. Any onCompleted or onError therefore runs after this call, so its
            // dismissPD always comes after the progress dialog is shown.
            showPD();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Closes this screen when the activity started for request code 1001 returns RESULT_OK.
        if(requestCode == 1001 && resultCode == RESULT_OK) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void updateView(final TakeoutOrderDetail.DetailInfoEntity order) {
        binding.setOrder(order);
        // The address title and detail are joined and parsed as HTML, so any markup in either part
        // is rendered.
        binding.address.setText(Html.fromHtml(order.getReceivingAddressTitle() + order.getReceivingAddressDetail()));
        int titleStatusId = R.string.takeout_order_detail_title;
        // Statuses 2 through 6 pick their own title text. Any other value keeps the generic title.
        switch (order.getOrderStatus()) {
            case 2:
                titleStatusId = R.string.takeout_order_detail_title_2;
                break;
            case 3:
                titleStatusId = R.string.takeout_order_detail_title_3;
                break;
            case 4:
                titleStatusId = R.string.takeout_order_detail_title_4;
                break;
            case 5:
                titleStatusId = R.string.takeout_order_detail_title_5;
                break;
            case 6:
                titleStatusId = R.string.takeout_order_detail_title_6;
                break;
        }
        // Example: day number 12 gives "#12" followed by the status text.
        binding.titleText.setText("#" + order.getDayNumber() + getString(titleStatusId));
        int foodTotalCount = 0;
        int boxTotalCount = 0;
        // Each food row is inflated against the food container without attaching, then added. Its
        // order count and box count are summed into the two totals.
        for (TakeoutOrderDetail.DetailInfoEntity.TakeOutOrderMenuEntity food : order.getTakeOutOrderMenu()) {
            ActivityTakeoutOrderDetailFoodItemBinding foodBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_takeout_order_detail_food_item, binding.takeoutOrderDetailFoodLayout, false);
            foodBinding.setFood(food);
            foodTotalCount += food.getOrderCnt();
            boxTotalCount += food.getFoodBoxCnt();
            binding.takeoutOrderDetailFoodLayout.addView(foodBinding.getRoot());
        }
        binding.boxTotalNum.setText("" + boxTotalCount);
        binding.foodTotalNum.setText("" + foodTotalCount);
        binding.distance.setText(getDistance(order) + " m");
        // The same list object as the order's own list, so the sort below reorders the entity's
        // list in place.
        List<TakeoutOrderDetail.UpdateInfo> updateInfos = order.getUpdateInfoList();
        // 取第一条状态为 3 或 4 的记录时间作为接单时间
        for(TakeoutOrderDetail.UpdateInfo info : order.getUpdateInfoList()) {
            // This runs over the list before it is sorted, so the first matching record in the
            // server's order wins.
            if(3 == info.getSTATUS()) {
                binding.acceptTime.setText(info.getTIME());
                break;
            } else if(info.getSTATUS() == 4) {
                binding.acceptTime.setText(info.getTIME());
                break;
            }
        }
        // Sorts ascending by status, so the record with the highest status ends up last.
        Collections.sort(updateInfos, new Comparator<TakeoutOrderDetail.UpdateInfo>() {
            @Override
            public int compare(TakeoutOrderDetail.UpdateInfo lhs, TakeoutOrderDetail.UpdateInfo rhs) {
                return lhs.getSTATUS() - rhs.getSTATUS();
            }
        });
        // Cleared first so that repeated calls do not stack duplicate status rows.
        binding.orderStatusLayout.removeAllViews();
        // update info 按 status 排序
        for (int i = updateInfos.size() - 1; i > -1; i--) { // 依次添加到 update info container
            TakeoutOrderDetail.UpdateInfo info = updateInfos.get(i);
            ActivityTakeoutOrderDetailStateItemBinding stateBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_takeout_order_detail_state_item, binding.orderStatusLayout, false);
            stateBinding.setStatus(info);
            stateBinding.setPresenter(presenter);
            // Only the first row added, the highest status, gets the "on" icon and the highlight
            // colour. All others get the muted colour.
            if (i == updateInfos.size() - 1) { // 高亮显示 status 最大的 update info
                stateBinding.orderStatusIcon.setImageResource(R.drawable.takeout_order_status_on);
                stateBinding.orderStatusDesc.setTextColor(Color.parseColor("#1BBE35"));
                stateBinding.orderStatusTime.setTextColor(Color.parseColor("#1BBE35"));
            } else {
                stateBinding.orderStatusDesc.setTextColor(Color.parseColor("#666666"));
                stateBinding.orderStatusTime.setTextColor(Color.parseColor("#666666"));
            }
            binding.orderStatusLayout.addView(stateBinding.getRoot());
        }
        binding.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * 计算商家与订单收货地址之间的距离
     *
     * @param detailInfoEntity 返回的订单
     * @return 距离，单位米
     */
    private int getDistance(TakeoutOrderDetail.DetailInfoEntity detailInfoEntity) {
        // Default used when coordinates are missing, contain no comma, or fail to parse. It makes
        // the method return (int)(49999.01 + 1) = 50000.
        float[] distance = {49999.01f};
        if (!TextUtils.isEmpty(detailInfoEntity.getReceivingCoordinates()) && detailInfoEntity.getReceivingCoordinates().contains(",")) {
            try {
                double[] merchantLatLong = LoginUtil.getMerchantLatLong(this);
                double[] addLatLong = {0, 0};
                // Expects "latitude,longitude". Only the first two parts are read, and a bad
                // number or a missing part throws and is caught below.
                String[] addLatLongString = detailInfoEntity.getReceivingCoordinates().split(",");
                addLatLong[0] = Double.valueOf(addLatLongString[0]);
                addLatLong[1] = Double.valueOf(addLatLongString[1]);
                Location.distanceBetween(merchantLatLong[0], merchantLatLong[1], addLatLong[0], addLatLong[1], distance);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Adds one metre and then truncates. For example, 123.4 m becomes 124, and an exact 123.0
        // m also becomes 124.
        return (int) (distance[0] + 1f);
    }

    @Override
    protected void onDestroy() {
        if (queryScription != null) queryScription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // On the last activity, this also starts TakeoutMainActivity with a slide animation before
        // the normal back handling closes this one.
        toHomeActivityIfNoActivityBehind(true);
        super.onBackPressed();
    }

    @Override
    public void onPanelOpened(View view) {
        // When the swipe opens the panel on the last activity, the home screen is started without
        // animation and the default panel handling is skipped.
        if (!toHomeActivityIfNoActivityBehind(false)) super.onPanelOpened(view);
    }

    /**
     * Starts TakeoutMainActivity when this is the task's last activity, and returns true only in
     * that case.
     */
    private boolean toHomeActivityIfNoActivityBehind(boolean withAnima) {
        boolean redirected = false;
        if (ActivityUtil.isLastActivityInApp(this)) {
            startActivity(new Intent(this, TakeoutMainActivity.class));
            if (withAnima) {
                overridePendingTransition(R.anim.base_slide_left_in, R.anim.base_slide_right_out);
            } else {
                overridePendingTransition(0, 0);
            }
            redirected = true;
        }
        return redirected;
    }
}
