/*
 * Lists the merchant's food categories in a RecyclerView with pull-to-refresh. getCategoryList is
 * the single loading path. onResume and the refresh gesture both call it. It checks the network,
 * shows the spinner, cancels any earlier load still running, and requests the list. On a success
 * code, the adapter's contents are replaced. One subscription field tracks the current load, and
 * onDestroy cancels it. The Presenter handles the layout's back and search actions.
 */
package com.brarevia.op.merchant.ui.takeout.food;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.api.ApiServiceManager;
import com.brarevia.op.merchant.api.PostBean.food.FoodInfoRequest;
import com.brarevia.op.merchant.bean.response.food.FoodCategoryList;
import com.brarevia.op.merchant.component.net.NetworkControl;
import com.brarevia.op.merchant.databinding.ActivityFoodCategoryListBinding;
import com.brarevia.op.merchant.ui.takeout.food.adapter.FoodCategoryAdapter;
import com.brarevia.op.merchant.ui.widget.parallaxswipeback.ParallaxSwipeBackActivity;
import com.brarevia.op.merchant.util.LoginUtil;
import com.brarevia.op.merchant.util.T;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FoodCategoryListActivity extends ParallaxSwipeBackActivity {

    private ActivityFoodCategoryListBinding binding;

    private FoodCategoryAdapter adapter;

    private Subscription subscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_food_category_list,
                null, false);
        binding.setPresenter(new Presenter(this));
        setContentView(binding.getRoot());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before any data exists; the first load, started from onResume,
        // fills it.
        adapter = new FoodCategoryAdapter(this, null);
        binding.recyclerView.setAdapter(adapter);
        // A pull gesture runs the same load path as resuming the screen.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getCategoryList();
            }
        });
    }

    static public class Presenter {

        private FoodCategoryListActivity activity;

        public Presenter(FoodCategoryListActivity activity) {
            this.activity = activity;
        }

        public void back(View view) {
            // Closes through the swipe-back activity's scrollToFinish rather than a plain finish.
            activity.scrollToFinish();
        }

        public void toSearch(View view) {
            activity.startActivity(new Intent(activity, FoodSearchActivity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
       // Loading here instead of in onCreate refreshes the list every time the screen comes back
       // to the front, such as when returning from another activity.
       getCategoryList();
    }

    private void getCategoryList() {
        // Offline: no request is sent, the spinner is stopped if it is showing, and the list
        // currently shown stays as it was.
        if (!NetworkControl.isNetworkAvailable(this)) {
            if (binding.swipeRefreshLayout.isRefreshing()) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }
            T.t(this, R.string.network_unavailable);
        } else {
            // A pull gesture has already turned the spinner on, so it is turned on here only for
            // loads started from onResume.
            if (!binding.swipeRefreshLayout.isRefreshing())
                binding.swipeRefreshLayout.setRefreshing(true);
            // Categories are always fetched for the merchant of the user saved at login.
            FoodInfoRequest request = new FoodInfoRequest(LoginUtil.getSavedUser(this).getMerchantId());
            // A newer load replaces an earlier one still on its way.
            if (subscription != null) {
                subscription.unsubscribe();
            }
            // The request runs on an IO thread, and its callbacks run on the main thread, where
            // they touch the spinner and the adapter.
            subscription = ApiServiceManager.get().selectCategoryAndFoodNumForApp(request)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<FoodCategoryList>() {
                        @Override
                        public void onCompleted() {
                            binding.swipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            binding.swipeRefreshLayout.setRefreshing(false);
                            // The toast uses the application context instead of the activity.
                            T.t(getApplication(), "获取数据失败");
                        }

                        @Override
                        public void onNext(FoodCategoryList foodCategoryList) {
                            // The spinner stops as soon as a reply arrives; onCompleted stopping
                            // it again afterwards has no further effect.
                            binding.swipeRefreshLayout.setRefreshing(false);
                            // Code 0 replaces all rows with the result; any other code keeps the
                            // old rows and shows the server's message.
                            if (foodCategoryList.getCode() == 0) {
                                adapter.setCategoryList(foodCategoryList.getResult());
                            } else {
                                T.t(getApplication(), foodCategoryList.getMsg());
                            }
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending load so its callbacks cannot act on a destroyed activity.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
