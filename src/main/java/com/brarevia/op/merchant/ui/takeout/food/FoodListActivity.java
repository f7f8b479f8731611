/*
 * Shows the dishes of one category, reloads them on every resume and on pull-to-refresh, and lets
 * the user reorder them by dragging. getFoodList fetches the whole category in one request and
 * hands the results to FoodAdapter. The sort button shows only when there are at least two dishes.
 * The sort button toggles a sort mode: the first press enters it, and the second sends the
 * adapter's current order to the server. Back leaves sort mode without sending anything. Loading
 * and sort saving share one subscription field.
 */
package com.brarevia.op.merchant.ui.takeout.food;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.api.ApiServiceManager;
import com.brarevia.op.merchant.api.PostBean.food.FoodInfoRequest;
import com.brarevia.op.merchant.bean.response.UpdateResponse;
import com.brarevia.op.merchant.bean.response.food.FoodCategory;
import com.brarevia.op.merchant.bean.response.food.FoodInfoList;
import com.brarevia.op.merchant.component.net.NetworkControl;
import com.brarevia.op.merchant.databinding.ActivityFoodListBinding;
import com.brarevia.op.merchant.ui.takeout.food.adapter.FoodAdapter;
import com.brarevia.op.merchant.ui.takeout.food.helper.OnStartDragListener;
import com.brarevia.op.merchant.ui.takeout.food.helper.SimpleItemTouchHelperCallback;
import com.brarevia.op.merchant.ui.widget.parallaxswipeback.ParallaxSwipeBackActivity;
import com.brarevia.op.merchant.util.LoginUtil;
import com.brarevia.op.merchant.util.T;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @brief  菜品列表
 */
public class FoodListActivity extends ParallaxSwipeBackActivity implements OnStartDragListener {

    private ActivityFoodListBinding binding;

    /**
     * Holds either the latest list load or the sort save. Each new load unsubscribes whatever is
     * stored here, so a refresh can also cancel a pending sort save.
     */
    private Subscription subscription;
    private FoodAdapter adapter;

    private FoodCategory category;
    private boolean isInSort = false;

    private ItemTouchHelper mItemTouchHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_food_list, null, false);
        binding.setPresenter(new Presenter(this));
        setContentView(binding.getRoot());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with a null list and gets this activity as its drag-start listener.
        // The list arrives later from getFoodList.
        adapter = new FoodAdapter(this, null, true, this);
        binding.recyclerView.setAdapter(adapter);

        category = getIntent().getParcelableExtra("category");
        // finish does not stop onCreate, so the rest of onCreate still runs with a null category.
        // The null check in onResume then keeps getFoodList from running.
        if (category == null) {
            T.t(this, "获取数据失败");
            finish();
        }
        adapter.setCategory(category);
        binding.setCategory(category);
        // The touch callback wraps the adapter, so moves made in the list change the adapter's
        // order. Dragging starts through onStartDrag.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(binding.recyclerView);

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getFoodList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes dishes added or edited on the edit screen appear when
        // the user returns.
        if (category != null) {
            getFoodList();
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    public void getFoodList() {
        if (!NetworkControl.isNetworkAvailable(this)) {
            T.t(this, R.string.network_unavailable);
            if (binding.swipeRefreshLayout.isRefreshing()) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        } else {
            if (!binding.swipeRefreshLayout.isRefreshing()) {
                binding.swipeRefreshLayout.setRefreshing(true);
            }
            FoodInfoRequest param = new FoodInfoRequest(LoginUtil.getSavedUser(this).getMerchantId());
            param.setCategoryId(category.getCategoryId());
            param.setPage(1);

            // Page 1 with a page size of 1000 fetches up to 1000 dishes of the category in a
            // single request.
            param.setPageSize(1000);
            // A newer load replaces an earlier request still on its way.
            if (subscription != null) {
                subscription.unsubscribe();
            }
            subscription = ApiServiceManager.get().selectTofFoodInfoByCategoryId(param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<FoodInfoList>() {

                        @Override
                        public void onCompleted() {
                            dismissPD();
                            binding.swipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissPD();
                            binding.swipeRefreshLayout.setRefreshing(false);
                            T.t(getApplication(), "获取数据失败");
                        }

                        @Override
                        public void onNext(FoodInfoList foodInfoList) {
                            dismissPD();
                            binding.swipeRefreshLayout.setRefreshing(false);
                            // A response with results replaces the adapter's list. A response
                            // without results only shows its message and leaves the current list
                            // as it is.
                            if (foodInfoList != null && foodInfoList.getResults() != null) {
                                adapter.setFoodList(foodInfoList.getResults());
                                binding.sort.setVisibility(foodInfoList.getResults().size() < 2 ? View
                                        .INVISIBLE : View.VISIBLE);
                            } else if (foodInfoList != null) {
                                T.t(getApplication(), foodInfoList.getMessage());
                            }
                        }
                    });
        }
    }

    @Override
    public void onBackPressed() {
        // While in sort mode, back only leaves sort mode. The dragged order stays local and is not
        // sent; the next reload shows the server's order.
        if (isInSort) {
            isInSort = false;
            adapter.setInsort(isInSort);
            binding.sort.setText("排序");
        } else {
            if (subscription != null) {
                subscription.unsubscribe();
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending request so its callbacks cannot act on a destroyed activity.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    public static class Presenter {
        private FoodListActivity activity;

        public Presenter(FoodListActivity activity) {
            this.activity = activity;
        }

        public void back(View view) {
            activity.onBackPressed();
        }

        public void sort(View view) {
            if (activity.isInSort) {
                sortOnServer();
            } else {
                activity.isInSort = true;
                activity.binding.sort.setText("完成");
            }
            // This runs in both branches. When saving, isInSort is still true at this point, so
            // the adapter stays in sort mode until the server confirms.
            activity.adapter.setInsort(activity.isInSort);
        }

        private void sortOnServer() {
            if (!NetworkControl.isNetworkAvailable(activity)) {
                T.t(activity, R.string.network_unavailable);
                activity.isInSort = false;
                activity.adapter.setInsort(activity.isInSort);
                activity.binding.sort.setText("排序");
            } else {
                FoodInfoRequest param = new FoodInfoRequest(LoginUtil.getSavedUser(activity).getMerchantId());
                param.setCategoryId(activity.category.getCategoryId());
                String sort = "";
                // Joins the map ids in the adapter's current order with commas, then trims the
                // trailing comma. For example, ids 3, 7, 5 give "3,7,5", and an empty list sends
                // "".
                for (int i = 0; i < activity.adapter.getFoodInfoList().size(); i++) {
                    sort += activity.adapter.getFoodInfoList().get(i).getMapId() + ",";
                }
                if (sort.length() > 0) {
                    sort = sort.substring(0, sort.length() - 1);
                }
                param.setSort(sort);
                activity.subscription = ApiServiceManager.get().updateTofFoodCategorySort(param)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<UpdateResponse>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A network failure only shows a toast, and the screen stays in
                                // sort mode so the user can press the button again.
                                T.t(activity.getApplication(), "获取数据失败");
                            }

                            @Override
                            public void onNext(UpdateResponse updateResponse) {
                                // Only code 0 leaves sort mode. Any other code shows the server's
                                // message and keeps sort mode on for a retry.
                                if (updateResponse.getCode() == 0) {
                                    activity.isInSort = false;
                                    activity.adapter.setInsort(activity.isInSort);
                                    activity.binding.sort.setText("排序");
                                    T.t(activity, "更新排序成功");
                                } else {
                                    T.t(activity, updateResponse.getMsg());
                                }
                            }
                        });
            }
        }
    }
}
