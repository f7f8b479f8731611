/*
 * Hosts the takeout screens as four tabs over one content container. onCreate adds all the
 * fragments in one transaction, builds a tab view for each TabItem and selects the first tab.
 * selectTab keeps every fragment added but attaches only the chosen one. onCreate also starts a
 * config request, whose result LoginUtil caches. It reconnects the saved Bluetooth printer when
 * the private-printer setting is on. The static selectTofMerchantConfigOne can be called by any
 * activity with a GetConfigListener.
 */
package com.brarevia.op.merchant.ui.takeout;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.api.ApiServiceManager;
import com.brarevia.op.merchant.bean.bindbean.TabItem;
import com.brarevia.op.merchant.bean.response.SelectTofMerchantConfigOne;
import com.brarevia.op.merchant.databinding.TakeoutTabItemBinding;
import com.brarevia.op.merchant.ui.takeout.listener.GetConfigListener;
import com.brarevia.op.merchant.ui.widget.parallaxswipeback.ParallaxSwipeBackActivity;
import com.brarevia.op.merchant.util.LoginUtil;
import com.torvirel.sdk.printer.PrintService;
import com.torvirel.sdk.printer.PrinterClass;

import okhttp3.FormBody;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 外卖主页：新订单、订单管理、店铺管理、设置四个标签
 */
public class TakeoutMainActivity extends ParallaxSwipeBackActivity implements GetConfigListener {

    /**
     * Index i of fragments, tabItems and tabs is the same tab, so the arrays must keep the same
     * order, and tabItems must be at least as long as fragments; tabs takes its size from
     * fragments.
     */
    private final Fragment[] fragments = {new NewOrderFragment(), new OrderManageFragment(),
            new MerchantManageFragment(), new TakeoutSettingFragment()};
    private final TabItem[] tabItems = {new TabItem("新订单", R.drawable.takeout_tab_new_order, 0),
            new TabItem("订单管理", R.drawable.takeout_tab_order_manage, 0),
            new TabItem("店铺管理", R.drawable.takeout_tab_merchant_manage, 0),
            new TabItem("设置", R.drawable.takeout_tab_setting, 0)};
    private final View[] tabs = new View[fragments.length];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takeout_main);
        // Turned off so a horizontal swipe cannot close this screen.
        setSwipeBackEnabled(false);

        ViewGroup tabLayout = (ViewGroup) findViewById(R.id.takeout_tabs);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Passing true adds each tab view to tabLayout, so the tabs appear in array order.
            TakeoutTabItemBinding tabBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                    R.layout.takeout_tab_item, tabLayout, true);
            tabBinding.setTabItem(tabItems[i]);
            tabs[i] = tabBinding.getRoot();
            // Copied to a final local because the anonymous listener cannot capture the loop
            // variable i, which keeps changing.
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            // Every fragment is added up front, so selectTab only needs attach and detach, never
            // add.
            transaction.add(R.id.takeout_content, fragments[i]);
        }
        transaction.commit();
        // Runs after the add commit. executePendingTransactions inside selectTab carries out that
        // add before its own attach and detach.
        selectTab(0);

        // 缓存外卖配置，订单距离和打印设置会用到
        selectTofMerchantConfigOne(null, this, this);

        // 重新连接上次保存的蓝牙打印机，新订单才能自动打印
        String printerAddress = LoginUtil.getBluetoothAddress(this);
        // No printer listener is set on this screen, so the result of this connect is not shown
        // here.
        if (LoginUtil.getPrinterPrivate(this) && !TextUtils.isEmpty(printerAddress)
                && PrintService.pl().getState() != PrinterClass.STATE_CONNECTED) {
            PrintService.pl().connect(printerAddress);
        }
    }

    /**
     * 只有所选标签的fragment是attach的：切换时它立即重建视图并onResume，列表随之刷新
     */
    private void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            tabs[i].setSelected(i == index);
            if (i == index) {
                transaction.attach(fragments[i]);
            } else {
                transaction.detach(fragments[i]);
            }
        }
        transaction.commit();
        // Runs the switch at once, so the chosen fragment is resumed before selectTab returns.
        getSupportFragmentManager().executePendingTransactions();
    }

    public void setStatusBarColor(int color) {
        // Window.setStatusBarColor exists only from API 21; on older versions this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }

    /**
     * Writes to the first TabItem, the one bound to the new-order tab.
     */
    public void setNewOrderTipNum(int num) {
        tabItems[0].setTipNum(num);
    }

    @Override
    public void getConfigCallBack(boolean success, SelectTofMerchantConfigOne config) {
    }

    /**
     * 获取外卖配置并缓存，结果在主线程交给listener. Returns the request's subscription, for the
     * caller to keep and cancel.
     */
    public static Subscription selectTofMerchantConfigOne(Subscription subscription, final Activity activity,
                                                          final GetConfigListener listener) {
        // Cancels the previous request, so only the newest one reports to the listener. Pass null
        // on a first call.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        FormBody body = new FormBody.Builder()
                .add("merchantId", LoginUtil.getSavedUser(activity).getMerchantId())
                .build();
        return ApiServiceManager.get().selectTofMerchantConfigOne(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SelectTofMerchantConfigOne>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure nothing is cached, and the listener gets false with a null
                        // config.
                        listener.getConfigCallBack(false, null);
                    }

                    @Override
                    public void onNext(SelectTofMerchantConfigOne config) {
                        // The config is cached before the listener runs, so a listener that reads
                        // LoginUtil sees the new config.
                        LoginUtil.saveMerchantTakeoutConfigInfo(activity, config);
                        listener.getConfigCallBack(true, config);
                    }
                });
    }
}
