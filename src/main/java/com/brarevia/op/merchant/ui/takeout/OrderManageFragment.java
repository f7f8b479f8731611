/*
 * Shows one day's takeout orders for the selected status tab, loading pages as the list scrolls,
 * with per-tab order counts for that day above it. refreshData is the single reset point: it
 * clears the list and paging, cancels both running requests, then starts queryOrder and
 * queryTakeOutOrderDaySum, and it is called on resume, on swipe, after a date pick, on a tab
 * change and after an order's status update succeeds. The nested Presenter is bound to the layout
 * and sends tab, calendar and search clicks back through PresenterListener. The fragment then
 * changes currentStatus and moves the selectNav indicator. The selected day (calendar),
 * currentStatus and the paging fields are shared by every query.
 */
package com.brarevia.op.merchant.ui.takeout;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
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
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.api.ApiServiceManager;
import com.brarevia.op.merchant.api.PostBean.QueryTakeOutOrderBean;
import com.brarevia.op.merchant.api.PostBean.QueryTakeOutOrderDaySumBean;
import com.brarevia.op.merchant.bean.bindbean.TakeoutOrderList;
import com.brarevia.op.merchant.bean.response.QueryTakeOutOrderDaySumResponse;
import com.brarevia.op.merchant.component.net.NetworkControl;
import com.brarevia.op.merchant.databinding.FragmentOrderManageBinding;
import com.brarevia.op.merchant.ui.takeout.adapter.TakeoutOrderAdapter;
import com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter;
import com.brarevia.op.merchant.ui.takeout.presenter.PresenterListener;
import com.brarevia.op.merchant.ui.widget.parallaxswipeback.ParallaxSwipeBackActivity;
import com.brarevia.op.merchant.util.LoginUtil;
import com.brarevia.op.merchant.util.T;
import com.brarevia.op.merchant.util.Util;

import java.util.Calendar;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderManageFragment extends Fragment implements PresenterListener{
    private FragmentOrderManageBinding binding;

    /**
     * currentPage is the last page requested that has not failed, and 0 means none yet. totalPage
     * stays at MAX_VALUE until the first response arrives, so the currentPage == totalPage guard
     * cannot block page 1.
     */
    private int currentPage = 0;
    private int totalPage = Integer.MAX_VALUE;
    /**
     * True from sending a page request until its onCompleted or onError runs; queryOrder and the
     * scroll listener both check it, so only one page request is outstanding at a time.
     */
    private boolean isLoadingMore = false;
    private Subscription queryScription;
    private Subscription queryTakeOutOrderDaySumScription;

    /**
     * Order status sent with every page request; 3 is the starting tab and matches the layout
     * marked selected in onCreateView and in Presenter's constructor.
     */
    private int currentStatus = 3;

    private TakeoutOrderAdapter adapter;
    /**
     * Selected day, starting at the current time; its formatted date goes into both requests and
     * is compared with today in getCurrentDayString.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Built once, so later openings reuse the same dialog and its last picked date.
     */
    private DatePickerDialog datePickerDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept after onDestroyView, so setup runs only when the view is first built
        // and the same view tree is returned afterwards.
        if(binding == null || binding.getRoot() == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_manage, container, false);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.recyclerView.setOnScrollListener(onScrollListener);
            binding.swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
            binding.swipeRefreshLayout.setNestedScrollingEnabled(true);
            binding.setPresenter(new OrderManageFragment.Presenter(getActivity(), binding, this));
            ((LinearLayout)(binding.querenNum.getParent())).setSelected(true);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.selectNav.getLayoutParams();
            // Four tabs share the screen width, so the indicator is a quarter wide and
            // changeStatus moves it in quarter steps.
            layoutParams.width = getResources().getDisplayMetrics().widthPixels / 4;
            binding.selectNav.setLayoutParams(layoutParams);
        }
        if(adapter == null){
            // After a successful status change the order may belong to another tab, so the list
            // and counts are reloaded.
            adapter = new TakeoutOrderAdapter((ParallaxSwipeBackActivity) getActivity(), new OrderPresenter.UpdateStatusListener() {
                @Override
                public void callBack(String newStatus, boolean isSucceed) {
                    if(isSucceed){
                        binding.swipeRefreshLayout.setRefreshing(false);
                        refreshData();
                    }
                }
            });
            binding.recyclerView.setAdapter(adapter);
        }
        binding.dateOfMonth.setText(calendar.get(Calendar.DAY_OF_MONTH)+"");
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((TakeoutMainActivity)getActivity()).setStatusBarColor(getResources().getColor(R.color.main));
        binding.swipeRefreshLayout.setRefreshing(false);
        // Reloads on every resume, for example after coming back from OrderSearchActivity.
        refreshData();
    }

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refreshData();
        }
    };

    /**
     * Unsubscribing both requests keeps a stale page from being appended to the new list.
     * isLoadingMore is reset here because a cancelled subscriber gets no onCompleted or onError to
     * clear it.
     */
    private void refreshData(){
        adapter.setOrderList(null);
        currentPage = 0;
        totalPage = Integer.MAX_VALUE;
        if(queryScription != null)
            queryScription.unsubscribe();
        if(queryTakeOutOrderDaySumScription != null)
            queryTakeOutOrderDaySumScription.unsubscribe();
        isLoadingMore = false;
        queryOrder();
        queryTakeOutOrderDaySum();
    }

    @Override
    public void onDestroyView() {
        if(queryScription != null)
            queryScription.unsubscribe();
        if(queryTakeOutOrderDaySumScription != null)
            queryTakeOutOrderDaySumScription.unsubscribe();
        super.onDestroyView();
    }

    /**
     * Offline, it only shows a toast and stops the spinner, leaving paging as it was. Online, it
     * sends no request once currentPage equals totalPage or while a page is pending.
     */
    private void queryOrder(){
        if(!NetworkControl.isNetworkAvailable(getActivity())){
            T.t(getActivity(), R.string.network_unavailable);
            binding.swipeRefreshLayout.setRefreshing(false);
        }else{
            if(currentPage == totalPage || isLoadingMore) {
                return;
            }
            QueryTakeOutOrderBean sendBean = new QueryTakeOutOrderBean(LoginUtil.getSavedUser(getActivity()).getMerchantId());
            sendBean.setOrderStatus(currentStatus+"");
            sendBean.setDayInfo(Util.dateFormatYMD(calendar.getTime()));
            // The page number is advanced before the response; with totalPage 3, scrolling
            // requests pages 2 and 3, after which currentPage == totalPage blocks more.
            sendBean.setPage(++currentPage);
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
                            T.t(getActivity(), "获取列表失败");
                        }

                        @Override
                        public void onNext(TakeoutOrderList takeoutOrderList) {
                            binding.swipeRefreshLayout.setRefreshing(false);
                            adapter.addOrderList(takeoutOrderList.getResults());
                            // Header text combines the day label with the total record count and
                            // actual price total, formatted through order_num_tip and rendered as
                            // HTML.
                            binding.takeoutDayOrderInfo.setText(Html.fromHtml("下单时间 " + getCurrentDayString() + " "  + getString(R.string.order_num_tip, takeoutOrderList.getTotalRecord(), takeoutOrderList.getExtendData().getActualPriceTotal())));
                            // Each response replaces totalPage, so the MAX_VALUE placeholder lasts
                            // only until page 1 answers.
                            totalPage = takeoutOrderList.getTotalPages();
                            // The empty view depends on the server's total record count, not on
                            // the size of this page.
                            binding.emptyView.setVisibility(takeoutOrderList.getTotalRecord() >= 1 ? View.GONE : View.VISIBLE);
                        }
                    });
            // Callbacks are observed on the main thread, which is running this method, so they
            // arrive only after the flag is set here.
            isLoadingMore = true;
            // Only the first page shows the pull spinner; later pages load without it.
            if(currentPage == 1)
                binding.swipeRefreshLayout.setRefreshing(true);
        }
    }

    /**
     * Gives "今日" when year, month and day all equal today's; otherwise month plus one, since
     * Calendar.MONTH counts from 0, so 5 March becomes "3月5日".
     */
    private String getCurrentDayString(){
        String result = "";

        Calendar today = Calendar.getInstance();
        if(today.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH) && today.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) && today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR))
            result = "今日";
        else{
            result += (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日";
        }
        return result;
    }

    /**
     * Fills the four tab counters for the selected day. Being offline, a failed request or a
     * response code other than 0 all show 0 in every counter.
     */
    private void queryTakeOutOrderDaySum(){
        if(!NetworkControl.isNetworkAvailable(getActivity())){
            binding.querenNum.setText("0");
            binding.peisongNum.setText("0");
            binding.wanchengNum.setText("0");
            binding.quxiaoNum.setText("0");
        }else{
            queryTakeOutOrderDaySumScription = ApiServiceManager.get().queryTakeOutOrderDaySum(new QueryTakeOutOrderDaySumBean(LoginUtil.getSavedUser(getActivity()).getMerchantId(), Util.dateFormatYMD(calendar.getTime())))//已确认 配送中 已完成 已取消
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<QueryTakeOutOrderDaySumResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            binding.querenNum.setText("0");
                            binding.peisongNum.setText("0");
                            binding.wanchengNum.setText("0");
                            binding.quxiaoNum.setText("0");
                        }

                        @Override
                        public void onNext(QueryTakeOutOrderDaySumResponse response) {
                            if(response.getCode() == 0){
                                binding.querenNum.setText(response.getData().getCNT_YQR()+"");
                                binding.peisongNum.setText(response.getData().getCNT_PSZ()+"");
                                binding.wanchengNum.setText(response.getData().getCNT_YWC()+"");
                                binding.quxiaoNum.setText(response.getData().getCNT_YJJ()+"");
                            }else{
                                binding.querenNum.setText("0");
                                binding.peisongNum.setText("0");
                                binding.wanchengNum.setText("0");
                                binding.quxiaoNum.setText("0");
                            }
                        }
                    });
        }
    }

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Loads the next page when the last visible row is within three of the end during a
            // downward scroll. For example, with 20 rows, row index 17 gives 17 >= 17.
            int lastVisibleItem = ((LinearLayoutManager)binding.recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            int totalItemCount = binding.recyclerView.getLayoutManager().getItemCount();

            if(lastVisibleItem >= totalItemCount - 3){
                if(dy > 0 && !isLoadingMore){
                    queryOrder();
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    @Override
    public void calendarClick() {
        showDateDialog();
    }

    private void showDateDialog(){
        if(datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // Only a date that differs from the current selection updates the calendar,
                    // the day label and the data.
                    if(year != calendar.get(Calendar.YEAR) || monthOfYear != calendar.get(Calendar.MONTH) || dayOfMonth != calendar.get(Calendar.DAY_OF_MONTH)){
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        binding.dateOfMonth.setText("" + dayOfMonth);
                        binding.swipeRefreshLayout.setRefreshing(false);
                        refreshData();
                    }
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
        }
        // Recomputed on every show because the dialog is reused. This keeps the limit at one
        // minute past the current time, so later days cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis() + 1000 * 60);
        datePickerDialog.show();
    }

    @Override
    public void searchClick() {
        startActivity(new Intent(getActivity(), OrderSearchActivity.class));
    }

    @Override
    public boolean changeStatus(int status) {
        if(currentStatus != status){
            currentStatus = status;
            refreshData();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.selectNav.getLayoutParams();
            switch (status){
                case 3:
                    layoutParams.leftMargin = 0;
                    break;
                case 4:
                    layoutParams.leftMargin = getResources().getDisplayMetrics().widthPixels * 3 / 4;
                    break;
                case 5:
                    layoutParams.leftMargin = getResources().getDisplayMetrics().widthPixels / 4;
                    break;
                case 6:
                    layoutParams.leftMargin = getResources().getDisplayMetrics().widthPixels / 2;
                    break;
            }
            binding.selectNav.setLayoutParams(layoutParams);
        }
        return true;
    }

    /**
     * Holds the highlighted tab in selectedLayout so that only one tab appears selected. Each tab
     * handler casts the clicked view to LinearLayout, so the handlers must be bound to the tab
     * layouts themselves.
     */
    public static class Presenter {
        private PresenterListener listener;
        private Activity activity;
        private FragmentOrderManageBinding binding;
        private LinearLayout selectedLayout;

        public Presenter(Activity activity, FragmentOrderManageBinding binding, PresenterListener listener) {
            this.activity = activity;
            this.binding = binding;
            this.listener = listener;
            selectedLayout = (LinearLayout)(binding.querenNum.getParent());
        }

        public void calendarClick(View view){
            listener.calendarClick();
        }

        public void searchClick(View view){
            listener.searchClick();
        }

        public void querenClick(View view){
            if(listener.changeStatus(3)){
                selectedLayout.setSelected(false);
                view.setSelected(true);
                selectedLayout = (LinearLayout)view;
            }
        }

        public void peisongClick(View view){
            if(listener.changeStatus(5)){
                selectedLayout.setSelected(false);
                view.setSelected(true);
                selectedLayout = (LinearLayout)view;
            }
        }

        public void wanchengClick(View view){
            if(listener.changeStatus(6)){
                selectedLayout.setSelected(false);
                view.setSelected(true);
                selectedLayout = (LinearLayout)view;
            }
        }

        public void quxiaoClick(View view){
            if(listener.changeStatus(4)){
                selectedLayout.setSelected(false);
                view.setSelected(true);
                selectedLayout = (LinearLayout)view;
            }
        }
    }
}
