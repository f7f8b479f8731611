/*
 * Shows the merchant's coupon-giving history as a paged pull-to-refresh list. onCreate binds
 * views, wires the title bar, sets up the list and requests the first page. Pulling down clears
 * the shared scanCouponHises list and reloads from page 1; pulling up asks for the next page
 * unless every page has already arrived. Requests run on the io scheduler and deliver on the main
 * thread, appending to the list the adapter reads. Every outcome ends through refreshComplete, and
 * onDestroy drops pending handler callbacks, the view binding and the subscription.
 */
package com.brarevia.op.merchant.ui.couponauth;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.api.ApiServiceManager;
import com.brarevia.op.merchant.bean.request.GetScanCouponHisRequest;
import com.brarevia.op.merchant.bean.response.GetSaveGetScanCouponHisResponse;
import com.brarevia.op.merchant.ui.widget.parallaxswipeback.ParallaxSwipeBackActivity;
import com.brarevia.op.merchant.util.T;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CouponHisActivity extends ParallaxSwipeBackActivity {
	@Bind(R.id.listView) PullToRefreshListView listView;
	/**
	 * Set from each successful response. It stays 0 until the first one arrives, and the page
	 * checks treat 0 as not yet known.
	 */
	private int totalPage = 0;
	private ScanCouponHisAdapter adapter;
	/**
	 * Shared with the adapter by reference, so appending here and calling notifyDataSetChanged
	 * updates the rows.
	 */
	private List<GetSaveGetScanCouponHisResponse.ScanCouponHis> scanCouponHises = 
			new ArrayList<GetSaveGetScanCouponHisResponse.ScanCouponHis>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupon_history);
		ButterKnife.bind(this);
		
		//titleBar
		TextView titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
		titleBarTitle.setText("送券记录");
		findViewById(R.id.title_back_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				scrollToFinish();
			}
		});
		
		initListView();
		getScanCouponHistory();
	}
	
	private void initListView() {
		adapter = new ScanCouponHisAdapter(this);
		adapter.setData(scanCouponHises);
		listView.setAdapter(adapter);
		// BOTH turns on both pull-down refresh and pull-up loading of the next page.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setEmptyView(findViewById(R.id.empty));
		listView.getRefreshableView().setDivider(new ColorDrawable(Color.parseColor("#F5F5F5")));
		listView.getRefreshableView().setDividerHeight(12);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Clearing first makes getCurrentPage return 1, so the reload starts from the
				// first page.
				scanCouponHises.clear();
				adapter.notifyDataSetChanged();
				getScanCouponHistory();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Example: totalPage 3 and 60 items give page 4, so nothing is requested and only
				// the done message shows.
				if (totalPage > 0 && getCurrentPage() > totalPage) {
					T.t(CouponHisActivity.this, "全部数据加载完成");
					refreshComplete();
				} else {
					getScanCouponHistory();
				}
			}

		});
	}
	
	/**
	 * Assumes pages of 20 items. An empty list means page 1; otherwise the result is the page
	 * after the last one started. Example: 20 items give 19/20+2=2, and 21 items give 20/20+2=3.
	 */
	private int getCurrentPage() {
		if (scanCouponHises == null || scanCouponHises.isEmpty()) {
			return 1;
		}
		return (scanCouponHises.size() - 1) / 20 + 2;
	}
	
	private Subscription getScanCouponHisSubscription;
	
	private void getScanCouponHistory() {
		// The progress dialog shows only while the list is empty, so load-more requests do not
		// show it.
		if (scanCouponHises == null || scanCouponHises.isEmpty()) {
			showPD();
		}
		// The subscription is kept so that onDestroy can unsubscribe from a request still in
		// flight.
		getScanCouponHisSubscription = ApiServiceManager.get().getSaveGetScanCouponHis(new GetScanCouponHisRequest(getCurrentPage()))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<GetSaveGetScanCouponHisResponse>() {

					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						T.t(CouponHisActivity.this, "请求数据失败，请检查网络");
						refreshComplete();
					}
					
					@Override
					public void onNext(GetSaveGetScanCouponHisResponse response) {
						// The page is computed again after appending, so going past totalPage here
						// triggers the done tip.
						if (response.isSuccess()) {
							totalPage = response.getTotalPages();
							scanCouponHises.addAll(response.getResults());
							adapter.notifyDataSetChanged();
							if (totalPage > 0 && getCurrentPage() > totalPage) {
								loadAlldataTip();
							}
						} else {
							T.t(CouponHisActivity.this, response.getMessage());
						}
						// Runs on success and on a failed response alike, so the dialog and the
						// refresh indicator always end.
						refreshComplete();
					}
				});
	}
	
	private Handler handler = new Handler();
	/**
	 * Shows the done message 500 ms later through handler, so onDestroy can cancel it.
	 */
	private void loadAlldataTip() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				T.t(CouponHisActivity.this, "全部数据加载完成");
			}
		}, 500);
	}
	
	private Runnable refreshComplete = new Runnable() {
		@Override
		public void run() {
			listView.onRefreshComplete();
		}
	};
	
	/**
	 * Dismisses the dialog at once and ends the list's refreshing state 500 ms later.
	 */
	private void refreshComplete() {
		dismissPD();
		handler.postDelayed(refreshComplete, 500);
	}
	
	@Override
	protected void onDestroy() {
		// pending callbacks would touch listView after it is unbound
		handler.removeCallbacksAndMessages(null);
		ButterKnife.unbind(this);
		// Stops a pending response from reaching the activity after it is destroyed.
		if (getScanCouponHisSubscription != null) {
			getScanCouponHisSubscription.unsubscribe();
		}
		super.onDestroy();
	}
	
	private static class ScanCouponHisAdapter extends BaseAdapter {
		private List<GetSaveGetScanCouponHisResponse.ScanCouponHis> hises;
		/**
		 * %1$s takes getMsisdn() and %2$s takes getGetCouponInfo(); the font tags color both once
		 * Html.fromHtml parses the string.
		 */
		private String text = "赠送<font color=\"#FF7B19\">%1$s</font>的会员<font color=\"#FF7B19\">%2$s</font>";
		private Activity mContext;
		
		public ScanCouponHisAdapter(Activity context) {
			mContext = context;
		}
		
		public void setData(List<GetSaveGetScanCouponHisResponse.ScanCouponHis> hises) {
			this.hises = hises;
		}

		@Override
		public int getCount() {
			return hises == null? 0 : hises.size();
		}

		@Override
		public GetSaveGetScanCouponHisResponse.ScanCouponHis getItem(int position) {
			return hises == null? null : hises.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused. A new row is inflated only when none is offered, with
			// attachToRoot false because the ListView adds the row itself.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_coupon_history_list_item, parent, false);
			}
			GetSaveGetScanCouponHisResponse.ScanCouponHis his = getItem(position); 
			((TextView) convertView.findViewById(R.id.time)).setText(his.getCreateTime());
			((TextView) convertView.findViewById(R.id.detail)).setText(Html.fromHtml(String.format(text, his.getMsisdn(), his.getGetCouponInfo())));
			return convertView;
		}
		
	}
	
}
