/*
 * Lets the merchant switch between two store states, shown as the stateSetZhengchang and
 * stateSetZhanting views. At most one is selected at a time. onCreate requests the merchant config
 * and shows a progress dialog, and getConfigCallBack selects the view that matches the returned
 * status. A click in the Presenter selects the view at once and sends an update with status "1" or
 * "0" through EditNoticeActivity.updateMerchentConfig. Both request subscriptions are held in
 * fields and cancelled in onDestroy.
 */
package com.brarevia.op.merchant.ui.takeout;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.api.PostBean.TofMerchantConfig;
import com.brarevia.op.merchant.bean.response.SelectTofMerchantConfigOne;
import com.brarevia.op.merchant.databinding.ActivityTakeoutStateSettingBinding;
import com.brarevia.op.merchant.ui.takeout.listener.GetConfigListener;
import com.brarevia.op.merchant.ui.takeout.listener.UpdateConfigListener;
import com.brarevia.op.merchant.ui.widget.parallaxswipeback.ParallaxSwipeBackActivity;
import com.brarevia.op.merchant.util.LoginUtil;

import rx.Subscription;

public class TakeoutStateSettingActivity extends ParallaxSwipeBackActivity implements GetConfigListener, UpdateConfigListener {

    public static class Presenter {
        private TakeoutStateSettingActivity activity;

        public Presenter(TakeoutStateSettingActivity activity) {
            this.activity = activity;
        }

        public void back(View view) {
            activity.onBackPressed();
        }

        public void zhengchang(View view) {
            // Clicking the already selected option does nothing, so no duplicate update is sent.
            if (!view.isSelected()) {
                view.setSelected(true);
                activity.binding.stateSetZhanting.setSelected(false);
                // The saved merchant id is parsed with Integer.valueOf, which throws
                // NumberFormatException if it is not numeric.
                TofMerchantConfig config = new TofMerchantConfig(Integer.valueOf(LoginUtil.getSavedUser(activity).getMerchantId()));
                config.setStatus("1");
                // The previous subscription is passed in and the returned one replaces it. This
                // activity is both the context and the update listener.
                activity.updateSubscription = EditNoticeActivity.updateMerchentConfig(activity.updateSubscription, config, activity, activity);
            }
        }

        public void zhanting(View view) {
            if(!view.isSelected()) {
                view.setSelected(true);
                activity.binding.stateSetZhengchang.setSelected(false);
                TofMerchantConfig config = new TofMerchantConfig(Integer.valueOf(LoginUtil.getSavedUser(activity).getMerchantId()));
                config.setStatus("0");
                activity.updateSubscription = EditNoticeActivity.updateMerchentConfig(activity.updateSubscription, config, activity, activity);
            }
        }

    }

    private ActivityTakeoutStateSettingBinding binding;
    private Subscription getConfigSubscription;
    private Subscription updateSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_takeout_state_setting, null, false);
        binding.setPresenter(new Presenter(this));
        setContentView(binding.getRoot());
        getConfigSubscription = TakeoutMainActivity.selectTofMerchantConfigOne(getConfigSubscription, this, this);
        showPD();
    }

    @Override
    public void getConfigCallBack(boolean isSucceed, SelectTofMerchantConfigOne configOne) {
        dismissPD();
        // On failure, or when no config is returned, neither option is selected by this callback.
        if(isSucceed && configOne != null && configOne.getTofMerchantConfig() != null) {
            // Only status "1" selects stateSetZhengchang. Any other value, including null, selects
            // stateSetZhanting.
            if("1".equals(configOne.getTofMerchantConfig().getStatus())) {
                binding.stateSetZhengchang.setSelected(true);
                binding.stateSetZhanting.setSelected(false);
            } else {
                binding.stateSetZhengchang.setSelected(false);
                binding.stateSetZhanting.setSelected(true);
            }
        }
    }

    @Override
    public void updateCallBack(boolean isSucceed) {
    }

    @Override
    protected void onDestroy() {
        if(getConfigSubscription != null) {
            getConfigSubscription.unsubscribe();
        }
        if(updateSubscription != null) {
            updateSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
