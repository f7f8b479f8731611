/*
 * Shows a takeout order so the merchant can reject it. onCreate builds a RejectOrderPresenter
 * whose callback closes the screen with RESULT_OK on success, then reads the order id from the
 * intent. queryOrder loads the order details and binds them to the layout. The query's
 * subscription is kept so that onDestroy can cancel it.
 */
package com.brarevia.op.merchant.ui.takeout;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.api.ApiServiceManager;
import com.brarevia.op.merchant.api.PostBean.QueryTakeoutOrderDetailBean;
import com.brarevia.op.merchant.bean.bindbean.TakeoutOrderDetail;
import com.brarevia.op.merchant.component.net.NetworkControl;
import com.brarevia.op.merchant.databinding.ActivityRejectTakeoutOrderBinding;
import com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter;
import com.brarevia.op.merchant.ui.takeout.presenter.RejectOrderPresenter;
import com.brarevia.op.merchant.ui.widget.parallaxswipeback.ParallaxSwipeBackActivity;
import com.brarevia.op.merchant.util.T;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RejectTakeoutOrderActivity extends ParallaxSwipeBackActivity {

	private ActivityRejectTakeoutOrderBinding binding;
	private RejectOrderPresenter presenter;
	private String orderId;
	private Subscription queryScription;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_reject_takeout_order, null, false);
		this.setContentView(binding.getRoot());
		// When the update fails, the callback does nothing and the screen stays open.
		presenter = new RejectOrderPresenter(this, new OrderPresenter.UpdateStatusListener() {

			@Override
			public void callBack(String newStatus, boolean isSucceed) {
				if (isSucceed) {
					RejectTakeoutOrderActivity.this.setResult(RESULT_OK);
					RejectTakeoutOrderActivity.this.finish();
				}
			}
		});
		binding.setPresenter(presenter);

		orderId = this.getIntent().getStringExtra("orderId");
		// Without an order id there is nothing to load, so a toast is shown and the activity
		// closes without querying.
		if (TextUtils.isEmpty(orderId)) {
			T.t(this, "获取数据失败");
			this.finish();
		} else {
			queryOrder();
		}
	}

	public ActivityRejectTakeoutOrderBinding getBinding() {
		return binding;
	}

	private void queryOrder() {
		// With no network, only a toast is shown; no request is made and the layout has no order.
		if (!NetworkControl.isNetworkAvailable(this)) {
			T.t(this, R.string.network_unavailable);
		} else {
			// The request runs on an io thread and its callbacks run on the main thread, because
			// they touch the binding and the progress dialog.
			queryScription = ApiServiceManager.get().queryTakeOutOrder(new QueryTakeoutOrderDetailBean(orderId)).subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TakeoutOrderDetail>() {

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
							// Only the first entry of the results list is bound to the layout.
							binding.setOrder(orderDetail.getResults().get(0));
						}
					});
			// The progress dialog is shown after subscribing and closed by either onCompleted or
			// onError.
			showPD();
		}
	}

	@Override
	protected void onDestroy() {
		// Unsubscribing keeps callbacks from reaching the binding after the activity is destroyed.
		// The subscription is null when no query was started.
		if (queryScription != null) {
			queryScription.unsubscribe();
		}
		super.onDestroy();
	}
}
