/*
 * Searches takeout orders by keyword and pages the results as the list scrolls. refreshData clears
 * the list, cancels any running request and asks for page 1. It runs on an editor action in the
 * search box, on swipe, on resume when a keyword is present, and after an order's status update
 * succeeds. getNewOrder sends one page request with the trimmed keyword; its subscriber appends
 * results, updates totalPage and steps currentPage back on failure.
 */
package com.brarevia.op.merchant.ui.takeout;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.api.ApiServiceManager;
import com.brarevia.op.merchant.api.PostBean.QueryTakeOutOrderBean;
import com.brarevia.op.merchant.bean.bindbean.TakeoutOrderList;
import com.brarevia.op.merchant.component.net.NetworkControl;
import com.brarevia.op.merchant.databinding.ActivityOrderSearchBinding;
import com.brarevia.op.merchant.ui.takeout.adapter.TakeoutOrderAdapter;
import com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter;
import com.brarevia.op.merchant.ui.widget.parallaxswipeback.ParallaxSwipeBackActivity;
import com.brarevia.op.merchant.util.LoginUtil;
import com.brarevia.op.merchant.util.T;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderSearchActivity extends ParallaxSwipeBackActivity {
    private ActivityOrderSearchBinding binding;

    private int currentPage = 0;
    private int totalPage = Integer.MAX_VALUE;
    /**
     * Set while a page request is pending; only the scroll listener checks it before calling
     * getNewOrder.
     */
    private boolean isLoadingMore = false;
    private Subscription queryScription;
    private TakeoutOrderAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, then used as the whole content view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_order_search, null, false);
        setContentView(binding.getRoot());
        setStatusBarMainColor();
        binding.setPresenter(new OrderSearchActivity.Presenter(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setOnScrollListener(onScrollListener);
        binding.swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        binding.swipeRefreshLayout.setNestedScrollingEnabled(true);
        // A successful status change reruns the search from page 1.
        adapter = new TakeoutOrderAdapter(this, new OrderPresenter.UpdateStatusListener() {
            @Override
            public void callBack(String newStatus, boolean isSucceed) {
                if(isSucceed){
                    refreshData();
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // Any editor action reruns the search. Returning false leaves the event unconsumed, so the
        // default handling still runs.
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                refreshData();
                return false;
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped for a blank keyword so that opening the screen does not show the "请输入关键字" toast
        // from getNewOrder.
        if(!TextUtils.isEmpty(binding.searchInput.getText().toString().trim()))
            refreshData();
    }

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refreshData();
        }
    };

    /**
     * Clears the list and paging, then requests page 1. The empty-view text is cleared so an
     * earlier "没有搜索到相关订单" does not show while loading; onNext sets it again. A request
     * still running is cancelled so its orders are not added to the new search's, and
     * isLoadingMore is cleared by hand because its onCompleted or onError will never run.
     */
    private void refreshData(){
        adapter.setOrderList(null);
        currentPage = 0;
        totalPage = Integer.MAX_VALUE;
        if(queryScription != null)
            queryScription.unsubscribe();
        isLoadingMore = false;
        binding.emptyView.setText(null);
        binding.swipeRefreshLayout.setRefreshing(true);
        getNewOrder();
    }

    private void getNewOrder() {
        if(!NetworkControl.isNetworkAvailable(this)){
            T.t(this, R.string.network_unavailable);
            binding.swipeRefreshLayout.setRefreshing(false);
        }else{
            // A blank or whitespace-only keyword sends no request, leaves paging unchanged and
            // stops the spinner.
            if(TextUtils.isEmpty(binding.searchInput.getText().toString().trim())){
                T.t(getApplication(), "请输入关键字");
                binding.swipeRefreshLayout.setRefreshing(false);
                return;
            }
            // After the last page there is nothing more to request.
            if(currentPage == totalPage)
                return;
            QueryTakeOutOrderBean sendBean = new QueryTakeOutOrderBean(LoginUtil.getSavedUser(getApplication()).getMerchantId());
            // The request carries only the page and the trimmed keyword, with no status or day, so
            // it is not filtered by the tabs or date of OrderManageFragment.
            sendBean.setPage(++currentPage);
            sendBean.setSearchText(binding.searchInput.getText().toString().trim());
            queryScription = ApiServiceManager.get().queryTakeOutOrderAPP(sendBean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<TakeoutOrderList>() {
                        @Override
                        public void onCompleted() {
                            isLoadingMore = false;
                        }

                        @Override
                        public void onError(Throwable e) {
                            isLoadingMore = false;
                            // Taken back so the next scroll asks for the failed page again.
                            currentPage--;
                            binding.swipeRefreshLayout.setRefreshing(false);
                            T.t(getApplication(), "获取列表失败");
                        }

                        @Override
                        public void onNext(TakeoutOrderList takeoutOrderList) {
                            binding.swipeRefreshLayout.setRefreshing(false);
                            adapter.addOrderList(takeoutOrderList.getResults());
                            // The first response replaces the MAX_VALUE placeholder, so later
                            // scrolls stop at the real last page.
                            totalPage = takeoutOrderList.getTotalPages();
                            // Visibility follows the server's total record count. The text is set
                            // on every response but is seen only when there are no records.
                            binding.emptyView.setVisibility(takeoutOrderList.getTotalRecord() >= 1 ? View.GONE : View.VISIBLE);
                            binding.emptyView.setText("没有搜索到相关订单");
                        }
                    });
            // Callbacks come on the main thread after this method returns, so setting the flag
            // after subscribe still comes before they clear it.
            isLoadingMore = true;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending request so its callbacks do not update the views after the activity
        // is destroyed.
        if(queryScription != null)
            queryScription.unsubscribe();
        super.onDestroy();
    }

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int lastVisibleItem = ((LinearLayoutManager)binding.recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            int totalItemCount = binding.recyclerView.getLayoutManager().getItemCount();

            // Same rule as the fragment: a downward scroll with the last visible row within three
            // of the end requests the next page.
            if(lastVisibleItem >= totalItemCount - 3){
                if(dy > 0 && !isLoadingMore){
                    getNewOrder();
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };


    /**
     * Bound to the layout; its only handler passes the back button click to onBackPressed.
     */
    public static class Presenter {
        private OrderSearchActivity activity;

        public Presenter(OrderSearchActivity activity) {
            this.activity = activity;
        }


        public void back(View view){
            activity.onBackPressed();
        }
    }
}
