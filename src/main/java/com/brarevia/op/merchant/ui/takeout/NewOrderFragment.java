/*
 * Paged list of takeout orders queried with order status "2", with pull-to-refresh and
 * scroll-triggered loading. refreshData resets the paging state and calls getNewOrder. getNewOrder
 * asks for the next page unless the last page is reached or a request is already in flight. Each
 * reply appends to the adapter and updates the summary line, the host's tip count and totalPage. A
 * full refresh also happens on resume, after the adapter reports a successful status change, and
 * on a push message while resumed. The fragment registers as a push listener in onCreateView and
 * unregisters in onDestroyView.
 */
package com.brarevia.op.merchant.ui.takeout;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.api.ApiServiceManager;
import com.brarevia.op.merchant.api.PostBean.QueryTakeOutOrderBean;
import com.brarevia.op.merchant.bean.bean.PushMsg;
import com.brarevia.op.merchant.bean.bindbean.TakeoutOrderList;
import com.brarevia.op.merchant.component.net.NetworkControl;
import com.brarevia.op.merchant.databinding.FragmentNewOrderBinding;
import com.brarevia.op.merchant.ui.takeout.adapter.TakeoutOrderAdapter;
import com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter;
import com.brarevia.op.merchant.ui.widget.parallaxswipeback.ParallaxSwipeBackActivity;
import com.brarevia.op.merchant.util.LoginUtil;
import com.brarevia.op.merchant.util.PushMsgController;
import com.brarevia.op.merchant.util.T;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 外卖新订单
 */
public class NewOrderFragment extends Fragment implements PushMsgController.MsgListener {

	private FragmentNewOrderBinding binding;
	private TakeoutOrderAdapter adapter;
	private Subscription queryScription;
	/**
	 * Holds the last requested page that has not failed, or 0 before any request. totalPage stays
	 * at MAX_VALUE until the first response gives the real count.
	 */
	private int currentPage = 0;
	private int totalPage = Integer.MAX_VALUE;
	private boolean isLoadingMore = false;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		// Binding and adapter are kept across view recreation. Because addListener runs on each
		// onCreateView, the removal in onDestroyView keeps the registrations paired.
		if (binding == null || binding.getRoot() == null) {
			binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_order, container, false);
			binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
			binding.recyclerView.setOnScrollListener(onScrollListener);
			binding.swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
			binding.swipeRefreshLayout.setNestedScrollingEnabled(true);
		}
		if (adapter == null) {
			adapter = new TakeoutOrderAdapter((ParallaxSwipeBackActivity) getActivity(),
					new OrderPresenter.UpdateStatusListener() {
						@Override
						public void callBack(String newStatus, boolean isSucceed) {
							// After an order's status changes successfully, the whole list is
							// reloaded from page 1.
							if (isSucceed) refreshData();
						}
					});
			binding.recyclerView.setAdapter(adapter);
		}
		PushMsgController.getInstance().addListener(this);
		return binding.getRoot();
	}

	@Override
	public void onResume() {
		super.onResume();
		((TakeoutMainActivity) getActivity()).setStatusBarColor(getResources().getColor(R.color.main));
		refreshData();
	}

	private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);

			LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
			int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
			int totalItemCount = linearLayoutManager.getItemCount();

			// Loads more when the last visible item is within 3 of the end during a downward
			// scroll. For example, with 20 items, last visible position 17 satisfies 17 >= 17 and
			// triggers a load.
			if (lastVisibleItem >= totalItemCount - 3 && dy > 0) {
				if (!isLoadingMore) getNewOrder();
			}
		}

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
		}
	};

	private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh() {
			refreshData();
		}
	};

	private void refreshData() {
		// The list is cleared first so page 1 starts from empty. isLoadingMore must be reset here
		// because an unsubscribed request never reaches onCompleted, and otherwise the guard in
		// getNewOrder would block the new request.
		adapter.setOrderList(null);
		currentPage = 0;
		totalPage = Integer.MAX_VALUE;
		if (queryScription != null) queryScription.unsubscribe();
		isLoadingMore = false;

		getNewOrder();
	}

	@Override
	public void onDestroyView() {
		if (queryScription != null) queryScription.unsubscribe();

		PushMsgController.getInstance().removeListener(this);
		super.onDestroyView();
	}

	private void getNewOrder() {
		// Offline, the spinner stops. On the first page (currentPage 0 or 1), zero totals are
		// shown and the host's tip count is cleared. currentPage is left unchanged, so a later
		// call asks for the same page.
		if (!NetworkControl.isNetworkAvailable(getActivity())) {
			T.t(getActivity(), R.string.network_unavailable);
			binding.swipeRefreshLayout.setRefreshing(false);
			if (currentPage < 2) {
				// 显示0数据
				binding.newOrderGeneralInfo.setText(Html.fromHtml(getString(R.string.new_order_general_info,
						0, 0.0)));
				((TakeoutMainActivity) getActivity()).setNewOrderTipNum(0);
			}
			return;
		}

		// totalPage starts at MAX_VALUE, so the first request always passes. After a reply
		// reporting 3 pages, requests stop once page 3 has been requested.
		if (currentPage == totalPage || isLoadingMore) return;
		QueryTakeOutOrderBean sendBean = new QueryTakeOutOrderBean(LoginUtil.getSavedUser(getActivity())
				.getMerchantId());
		sendBean.setOrderStatus("2");
		// The pre-increment makes pages 1-based: the first call after a reset sends page 1.
		sendBean.setPage(++currentPage);

		queryScription = ApiServiceManager.get()
				.queryTakeOutOrderAPP(sendBean)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<TakeoutOrderList>() {

					@Override
					public void onCompleted() {
						isLoadingMore = false;
					}

					// currentPage still holds the failed page number in this callback, so the
					// check for 1 means the first page failed.
					@Override
					public void onError(Throwable e) {
						isLoadingMore = false;

						binding.swipeRefreshLayout.setRefreshing(false);
						if (currentPage == 1) {
							// 首页显示0数据
							binding.newOrderGeneralInfo.setText(Html.fromHtml(getString(R.string.new_order_general_info, 0, 0.0)));
						}
						// Taken back so the next scroll asks for the failed page again.
						currentPage--;
						T.t(getActivity(), "获取列表失败");
					}

					@Override
					public void onNext(TakeoutOrderList takeoutOrderList) {
						binding.swipeRefreshLayout.setRefreshing(false);
						// Results are appended; for page 1 the list was emptied by refreshData
						// beforehand.
						adapter.addOrderList(takeoutOrderList.getResults());

						binding.newOrderGeneralInfo.setText(Html.fromHtml(getString(R.string.new_order_general_info,
								takeoutOrderList.getTotalRecord(), takeoutOrderList.getExtendData().getActualPriceTotal())));

						((TakeoutMainActivity) getActivity()).setNewOrderTipNum(takeoutOrderList.getTotalRecord());

						// Updated from every reply, so the stop condition follows the server's
						// latest page count.
						totalPage = takeoutOrderList.getTotalPages();

						binding.emptyView.setVisibility(takeoutOrderList.getTotalRecord() < 1 ?
								View.VISIBLE : View.GONE);
					}
				});
		// Setting the flag after subscribe is fine: results are delivered on the main thread
		// through observeOn, so no callback can run before this line finishes.
		isLoadingMore = true;
		// The spinner is shown only for the first page; later pages load without it.
		if (currentPage == 1 && !binding.swipeRefreshLayout.isRefreshing())
			binding.swipeRefreshLayout.setRefreshing(true);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onNewMsg(PushMsg info) {
		// Pushes that arrive while not resumed are ignored, and onResume refreshes anyway.
		if (isResumed()) {
			// Clearing the spinner first lets the isRefreshing check in getNewOrder turn it back
			// on for the new page 1 load.
			binding.swipeRefreshLayout.setRefreshing(false);
			refreshData();
		}
	}

}
