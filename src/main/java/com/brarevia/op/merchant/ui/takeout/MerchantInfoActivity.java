/*
 * Shows the merchant's business status and order-taking times. It reloads the config on every
 * onResume through TakeoutMainActivity.selectTofMerchantConfigOne and caches the result in
 * configOne. The Presenter's two handlers open the status-setting and time-setting screens unless
 * the cached status is "2". Coming back from those screens triggers onResume, so the changes
 * appear after a fresh load.
 */
package com.brarevia.op.merchant.ui.takeout;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.bean.response.SelectTofMerchantConfigOne;
import com.brarevia.op.merchant.databinding.ActivityMerchantInfoBinding;
import com.brarevia.op.merchant.ui.takeout.listener.GetConfigListener;
import com.brarevia.op.merchant.ui.widget.parallaxswipeback.ParallaxSwipeBackActivity;

import rx.Subscription;

public class MerchantInfoActivity extends ParallaxSwipeBackActivity implements GetConfigListener {

	private ActivityMerchantInfoBinding binding;
	private Subscription getConfigSubscription;
	private SelectTofMerchantConfigOne configOne;

	public static class Presenter {
		private MerchantInfoActivity activity;

		public Presenter(MerchantInfoActivity activity) {
			this.activity = activity;
		}

		public void back(View view) {
			activity.onBackPressed();
		}

		/**
		 * A null configOne or inner config does not count as "2", so navigation is allowed before
		 * the first load completes.
		 */
		public void state(View view) {
			if (activity.configOne == null || activity.configOne.getTofMerchantConfig() == null ||
					!"2".equals(activity.configOne.getTofMerchantConfig().getStatus())) {
				activity.startActivity(new Intent(activity, TakeoutStateSettingActivity.class));
			}
		}

		public void setTime(View view) {
			if (activity.configOne == null || activity.configOne.getTofMerchantConfig() == null ||
					!"2".equals(activity.configOne.getTofMerchantConfig().getStatus())) {
				activity.startActivity(new Intent(activity, TakeoutTimeSettingActivity.class));
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.inflate(LayoutInflater.from(this),
				R.layout.activity_merchant_info, null, false);
		binding.setPresenter(new Presenter(this));
		setContentView(binding.getRoot());
		setStatusBarMainColor();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume rather than only at creation, so the labels update after returning
		// from a setting screen.
		getConfigSubscription = TakeoutMainActivity.selectTofMerchantConfigOne(getConfigSubscription, this, this);
	}

	@Override
	protected void onDestroy() {
		if (getConfigSubscription != null) getConfigSubscription.unsubscribe();
		super.onDestroy();
	}

	@Override
	public void getConfigCallBack(boolean isSucceed, SelectTofMerchantConfigOne configOne) {
		// Stored even on failure or null, so a failed load clears the cached status and re-enables
		// both handlers.
		this.configOne = configOne;
		dismissPD();

		if (isSucceed && configOne != null && configOne.getTofMerchantConfig() != null) {
			// "1" and "2" each get their own label; any other value, including null, gets the
			// third label.
			binding.merchantState.setText("1".equals(configOne.getTofMerchantConfig().getStatus()) ?
					"正常营业" : "2".equals(configOne.getTofMerchantConfig().getStatus()) ?
					"冻结" : "暂停营业");

			// The tag keeps the raw status code alongside the display text.
			binding.merchantState.setTag(configOne.getTofMerchantConfig().getStatus());

			binding.merchantTime.setText(configOne.getTofMerchantConfig().getReceivingOrderTimesString());
		}
	}

}
