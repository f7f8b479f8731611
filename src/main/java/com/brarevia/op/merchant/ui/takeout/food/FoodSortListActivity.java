/*
 * Lets the merchant pick foods from the parent merchant's food dictionary for one category,
 * reorder them by dragging, and save the choice. The category and its current foods arrive in the
 * launching intent, and the adapter starts with those foods selected. The dictionary is loaded
 * into the adapter on every resume. Drags run through the ItemTouchHelper, which the adapter
 * reaches via onStartDrag, and save() reads the selected foods back from the adapter and posts
 * their ids under this category.
 */
package com.brarevia.op.merchant.ui.takeout.food;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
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
import com.brarevia.op.merchant.bean.response.food.FoodInfo;
import com.brarevia.op.merchant.bean.response.food.FoodInfoList;
import com.brarevia.op.merchant.component.net.NetworkControl;
import com.brarevia.op.merchant.databinding.ActivityFoodSortListBinding;
import com.brarevia.op.merchant.ui.takeout.food.adapter.FoodSortAdapter;
import com.brarevia.op.merchant.ui.takeout.food.helper.OnStartDragListener;
import com.brarevia.op.merchant.ui.takeout.food.helper.SimpleItemTouchHelperCallback;
import com.brarevia.op.merchant.ui.widget.parallaxswipeback.ParallaxSwipeBackActivity;
import com.brarevia.op.merchant.util.LoginUtil;
import com.brarevia.op.merchant.util.T;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FoodSortListActivity extends ParallaxSwipeBackActivity implements OnStartDragListener {

    private ActivityFoodSortListBinding binding;

    /**
     * Dictionary load; it is replaced on each resume and cancelled in onDestroy.
     */
    private Subscription subscription;

    private FoodSortAdapter adapter;

    private ItemTouchHelper mItemTouchHelper;

    private FoodCategory category;

    private ArrayList<FoodInfo> categoryFoods;

    /**
     * Save request, cancelled in onDestroy so its callbacks cannot toast or close a destroyed
     * screen.
     */
    private Subscription addSubcription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_food_sort_list, null, false);
        binding.setPresenter(new Presenter(this));
        setContentView(binding.getRoot());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed in as the drag listener, so the adapter's drag requests reach
        // onStartDrag.
        adapter = new FoodSortAdapter(this, null, this);
        binding.recyclerView.setAdapter(adapter);
        category = getIntent().getParcelableExtra("category");
        categoryFoods = getIntent().getParcelableArrayListExtra("foodlist");
        // finish() does not end onCreate, so the lines below still run with a null category.
        // onResume then skips the dictionary load.
        if (category == null) {
            T.t(this, "获取数据失败");
            finish();
        }
        adapter.setCategory(category);
        // The foods from the intent become the initial selection; the full list arrives later from
        // getFoodDict.
        adapter.setSelectedFoods(categoryFoods);
        binding.setCategory(category);
        // The callback wraps the adapter, and attaching the helper to the list enables drag
        // gestures on its rows.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(binding.recyclerView);
    }

    public static class Presenter {

        private FoodSortListActivity activity;

        public Presenter(FoodSortListActivity activity){
            this.activity = activity;
        }

        public void back(View view) {
            activity.scrollToFinish();
        }

        public void save(View view) {
            final List<FoodInfo> foodInfos = activity.adapter.getSelectedFoods();
            String foodIds = "";
            // Joins ids with commas: ids 3 and 7 give "3,7," and the trailing comma is cut to
            // "3,7". With nothing selected the string stays empty, the guard skips the cut, and an
            // empty id list is still posted.
            for (FoodInfo info : foodInfos) {
                foodIds = foodIds + info.getId() + ",";
            }
            if (foodIds.length() > 0)
                foodIds = foodIds.substring(0, foodIds.length() - 1);
            activity.showPD();
            // Saving posts under the merchant's own id, while getFoodDict reads the dictionary
            // under the parent merchant id.
            FoodInfoRequest request = new FoodInfoRequest(LoginUtil.getSavedUser(activity).getMerchantId());
            // The category id comes from the intent's category, so save() relies on it being
            // present.
            request.setCategoryId(activity.category.getCategoryId());
            request.setFoodIds(foodIds);
            activity.addSubcription = ApiServiceManager.get().addTofFoodInfoFromDict(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UpdateResponse>() {
                        @Override
                        public void onCompleted() {
                            activity.dismissPD();
                        }

                        @Override
                        public void onError(Throwable e) {
                            activity.dismissPD();
                            T.t(activity, "保存失败");
                        }

                        @Override
                        public void onNext(UpdateResponse response) {
                            // Code 0 shows success and closes the screen. Any other code shows the
                            // server's message and leaves the screen open.
                            if (response.getCode() == 0) {
                                T.t(activity, "保存成功");
                                activity.scrollToFinish();
                            } else {
                                T.t(activity.getApplication(), response.getMsg());
                            }
                        }
                    });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the dictionary after returning from another screen;
        // with no category nothing is loaded.
        if (category != null) {
            getFoodDict();
        }
    }

    private void getFoodDict() {
        if (!NetworkControl.isNetworkAvailable(this)) {
            T.t(this, R.string.network_unavailable);
            return;
        }
        FoodInfoRequest request = new FoodInfoRequest(LoginUtil.getSavedUser(this).getParentMerchantId());
        // One page asking for up to 1000 entries, so at most that many dictionary foods are
        // requested.
        request.setPage(1);
        request.setPageSize(1000);
        // A newer load replaces an earlier one still on its way.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = ApiServiceManager.get().selectTofFoodDict(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FoodInfoList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        T.t(getApplication(), "获取数据失败");
                    }

                    @Override
                    public void onNext(FoodInfoList list) {
                        // Results replace the adapter's food list. A list without results only
                        // shows its message, and a null list is ignored.
                        if (list != null && list.getResults() != null) {
                            adapter.setFoodList(list.getResults());
                        } else if (list != null) {
                            T.t(getApplication(), list.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (addSubcription != null) {
            addSubcription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Starts a drag of that row in the touch helper attached in onCreate.
        mItemTouchHelper.startDrag(viewHolder);
    }
}
