/*
 * Dashboard fragment hosted by TakeoutMainActivity. It shows the merchant name and today's order
 * totals, and its Presenter opens the notice, merchant info and food category screens. Each
 * onResume sets the status bar color and asks for the totals by merchant id and today's date as
 * yyyyMMdd. Only one query is kept alive at a time. Errors are ignored, so the labels keep
 * whatever they showed before.
 */
package com.brarevia.op.merchant.ui.takeout;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.api.ApiServiceManager;
import com.brarevia.op.merchant.api.PostBean.QueryDayTakeoutOrderTotalBody;
import com.brarevia.op.merchant.bean.response.QueryDayTakeoutOrderTotalResponse;
import com.brarevia.op.merchant.databinding.FragmentMerchantManageBinding;
import com.brarevia.op.merchant.ui.takeout.food.FoodCategoryListActivity;
import com.brarevia.op.merchant.util.LoginUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MerchantManageFragment extends Fragment {

	private FragmentMerchantManageBinding binding;
	private Subscription queeryDayTotal;
	/**
	 * Formats in the default time zone, so "today" is the device's local date.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

	public static class Presenter {
		private Activity activity;

		public Presenter(Activity activity) {
			this.activity = activity;
		}

		public void notice(View view) {
			activity.startActivity(new Intent(activity, EditNoticeActivity.class));
		}

		public void merchant(View view) {
			activity.startActivity(new Intent(activity, MerchantInfoActivity.class));
		}

		public void food(View view) {
			activity.startActivity(new Intent(activity, FoodCategoryListActivity.class));
		}

	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		// The binding outlives view destruction. A recreated view reuses the same root, so the
		// header sizing and the merchant name are set only once.
		if (binding == null) {
			binding = DataBindingUtil.inflate(inflater, R.layout.fragment_merchant_manage,
					container, false);
			binding.setPresenter(new Presenter(getActivity()));
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.topLayout.getLayoutParams();
			// The header height is 3/5 of the screen width in integer pixels; for example, 1080 px
			// wide gives 1080*3/5 = 648 px.
			lp.height = getResources().getDisplayMetrics().widthPixels * 3 / 5;
			binding.topLayout.setLayoutParams(lp);

			binding.merchantName.setText(LoginUtil.getSavedUser(getActivity()).getMerchantName());
		}
		return binding.getRoot();
	}

	@Override
	public void onResume() {
		super.onResume();
		((TakeoutMainActivity) getActivity()).setStatusBarColor(Color.parseColor("#FD8C3B"));
		queryData();
	}

	private void queryData() {
		// Cancels the earlier query so a late reply cannot overwrite the newer one.
		if (queeryDayTotal != null) queeryDayTotal.unsubscribe();
		queeryDayTotal = ApiServiceManager.get()
				.countByDayInfo(new QueryDayTakeoutOrderTotalBody(LoginUtil.getSavedUser(getActivity()).getMerchantId(),
						dateFormat.format(new Date())))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<QueryDayTakeoutOrderTotalResponse>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onNext(QueryDayTakeoutOrderTotalResponse response) {
						// Only the first result element is read. A null or empty result leaves all
						// four labels untouched.
						if (response != null && response.getResult() != null && !response.getResult().isEmpty()) {
							// With zero valid orders, both the count and the amount show
							// placeholder text. Yesterday's figures are always shown with their
							// units.
							binding.orderNum.setText(response.getResult().get(0).getValidCnt() > 0 ?
									"" + response.getResult().get(0).getValidCnt() : "暂无订单");
							binding.totalPrice.setText(response.getResult().get(0).getValidCnt() > 0 ?
									"" + response.getResult().get(0).getValidActualPrice() : "暂无流水");

							binding.yesterdayOrderNum.setText("昨日：" + response.getResult().get(0).getYesterdayValidCnt()
									+ "单");
							binding.yesterdayOrderPrice.setText("昨日：" + response.getResult().get(0).getYesterdayValidActualPrice()
									+ "元");
						}
					}
				});
	}

	@Override
	public void onDestroy() {
		if (queeryDayTotal != null) queeryDayTotal.unsubscribe();
		super.onDestroy();
	}

}
