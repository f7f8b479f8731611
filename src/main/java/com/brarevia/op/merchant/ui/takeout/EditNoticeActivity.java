/*
 * Lets the merchant edit the notice text. onCreate shows a progress dialog and loads the merchant
 * config through TakeoutMainActivity.selectTofMerchantConfigOne; the result comes back in
 * getConfigCallBack, which fills the text field. Save in the Presenter trims the text, builds a
 * TofMerchantConfig from the saved user's merchant id with the notice set, and sends it through
 * the static updateMerchentConfig, which reports back through updateCallBack. Both subscriptions
 * are kept in fields so onDestroy can cancel them, and a text watcher keeps a remaining-characters
 * counter against 300.
 */
package com.brarevia.op.merchant.ui.takeout;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.api.ApiServiceManager;
import com.brarevia.op.merchant.api.PostBean.TofMerchantConfig;
import com.brarevia.op.merchant.bean.response.SelectTofMerchantConfigOne;
import com.brarevia.op.merchant.bean.response.UpdateResponse;
import com.brarevia.op.merchant.component.net.NetworkControl;
import com.brarevia.op.merchant.databinding.ActivityEditNoticeBinding;
import com.brarevia.op.merchant.ui.takeout.listener.GetConfigListener;
import com.brarevia.op.merchant.ui.takeout.listener.UpdateConfigListener;
import com.brarevia.op.merchant.ui.widget.parallaxswipeback.ParallaxSwipeBackActivity;
import com.brarevia.op.merchant.util.LoginUtil;
import com.brarevia.op.merchant.util.T;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditNoticeActivity extends ParallaxSwipeBackActivity
								implements UpdateConfigListener, GetConfigListener {

	private ActivityEditNoticeBinding binding;
	private Subscription getConfigSubscription;

	/**
	 * Data-binding click handlers. They read the activity's binding directly, so they only work
	 * after onCreate has set it.
	 */
	public static class Presenter {
		private EditNoticeActivity activity;

		public Presenter(EditNoticeActivity activity) {
			this.activity = activity;
		}

		public void back(View view) {
			activity.onBackPressed();
		}

		public void save(View view) {
			// Trimming means whitespace-only input counts as empty and is rejected before any
			// request is made.
			String notice = activity.binding.merchantNotice.getText().toString().trim();
			if (TextUtils.isEmpty(notice)) {
				T.t(activity, "请输入公告内容");
				return;
			}

			TofMerchantConfig config = new TofMerchantConfig(Integer.valueOf(LoginUtil
					.getSavedUser(activity).getMerchantId()));
			config.setMerchantNotice(notice);

			// The returned subscription replaces the field, so onDestroy cancels the most recent
			// save request.
			activity.updateSubscription = EditNoticeActivity.updateMerchentConfig(activity.updateSubscription, config,
					activity, activity);
			// The dialog opened here is dismissed in the helper's onNext or onError.
			activity.showPD();
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.inflate(LayoutInflater.from(this),
				R.layout.activity_edit_notice, null, false);
		binding.setPresenter(new Presenter(this));
		setContentView(binding.getRoot());
		setStatusBarMainColor();

		// getConfigCallBack dismisses this dialog on every outcome, success or failure.
		showPD();
		getConfigSubscription = TakeoutMainActivity.selectTofMerchantConfigOne(getConfigSubscription, this, this);

		binding.merchantNotice.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Shows how many characters are left, counted on the untrimmed text. For example,
				// 120 typed characters give "180/300".
				binding.length.setText(300 -
						binding.merchantNotice.getText().toString().length() + "/300");
			}
		});
	}

	public ActivityEditNoticeBinding getBinding() {
		return binding;
	}

	@Override
	public void updateCallBack(boolean isSucceed) {
		// A non-zero response code arrives here as false, and the screen then stays open with no
		// message.
		if (isSucceed) {
			T.t(this, "更新成功！");
			scrollToFinish();
		}
	}

	@Override
	public void getConfigCallBack(boolean isSucceed, SelectTofMerchantConfigOne configOne) {
		dismissPD();

		// A successful reply with no config leaves the field unchanged. Only a failure shows a
		// message, chosen by whether the network is currently reachable.
		if (isSucceed && configOne != null && configOne.getTofMerchantConfig() != null) {
			binding.merchantNotice.setText(configOne.getTofMerchantConfig().getMerchantNotice());
		} else if (!isSucceed) {
			if (!NetworkControl.isNetworkAvailable(this))
				T.t(this, R.string.network_unavailable);
			else T.t(this, "获取信息失败");
		}
	}

	@Override
	protected void onDestroy() {
		if (getConfigSubscription != null) getConfigSubscription.unsubscribe();
		if (updateSubscription != null) updateSubscription.unsubscribe();
		super.onDestroy();
	}

	// 修改配置
	private Subscription updateSubscription;

	/**
	 * Runs the update on the io scheduler and delivers the result on the main thread. onNext
	 * dismisses the dialog and passes code == 0 to the listener as success. onError dismisses the
	 * dialog and shows a failure message without calling the listener. The updateSubscription
	 * parameter is not read.
	 */
	public static Subscription updateMerchentConfig(Subscription updateSubscription,
													TofMerchantConfig config,
													final ParallaxSwipeBackActivity activity,
													final UpdateConfigListener listener) {
		// This check only warns; the request below is still sent.
		if (!NetworkControl.isNetworkAvailable(activity)) {
			T.t(activity, R.string.network_unavailable);
		}

		return ApiServiceManager.get().updateTofMerchantConfigForApp(config)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<UpdateResponse>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						activity.dismissPD();
						T.t(activity, "更新失败");
					}

					@Override
					public void onNext(UpdateResponse response) {
						activity.dismissPD();
						// The listener may be null, in which case the response is dropped after
						// the dialog closes.
						if (listener != null)
							listener.updateCallBack(response.getCode() == 0);
					}
				});
	}

}
