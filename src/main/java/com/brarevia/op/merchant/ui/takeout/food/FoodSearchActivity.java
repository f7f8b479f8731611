/*
 * Searches the logged-in merchant's foods by keyword and shows them as one flat list. A search can
 * start from the keyboard's editor action, from the two presenter shortcuts, or from
 * onActivityResult, and each path runs through search(). search() records the searched key in
 * currentKey and keeps at most one request live in queryScription. The text watcher and the
 * response handler both compare the trimmed input with the searched key, so the result page is
 * visible only while the input still matches what was searched.
 */
package com.brarevia.op.merchant.ui.takeout.food;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.api.ApiServiceManager;
import com.brarevia.op.merchant.api.PostBean.food.FoodInfoRequest;
import com.brarevia.op.merchant.bean.response.food.FoodCategory;
import com.brarevia.op.merchant.bean.response.food.FoodInfo;
import com.brarevia.op.merchant.bean.response.food.FoodSearchCategoryList;
import com.brarevia.op.merchant.component.net.NetworkControl;
import com.brarevia.op.merchant.databinding.ActivityFoodSearchBinding;
import com.brarevia.op.merchant.ui.takeout.food.adapter.FoodSearchAdapter;
import com.brarevia.op.merchant.ui.widget.parallaxswipeback.ParallaxSwipeBackActivity;
import com.brarevia.op.merchant.util.LoginUtil;
import com.brarevia.op.merchant.util.T;

import java.util.ArrayList;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FoodSearchActivity extends ParallaxSwipeBackActivity {

    private ActivityFoodSearchBinding binding;

    /**
     * The request in flight, if any. search() cancels it before starting another, and onDestroy
     * cancels it so no callback touches the views after the screen is gone.
     */
    private Subscription queryScription;

    private FoodSearchAdapter adapter;

    /**
     * Trimmed key of the latest search that passed the empty and network checks. It is null until
     * then, which keeps the result page hidden while typing.
     */
    private String currentKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_food_search, null, false);
        binding.setPresenter(new Presenter(this));
        setContentView(binding.getRoot());
        setStatusBarMainColor();
        // Any editor action, such as the keyboard's search key, starts a search. Returning false
        // leaves the event unconsumed, so the default handling for that action still runs.
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search();
                return false;
            }
        });
        adapter = new FoodSearchAdapter(this, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // Start state: shortcuts shown, with results and the empty view hidden until a search
        // answers.
        binding.foodSearchShortcut.setVisibility(View.VISIBLE);
        binding.searchResultPage.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.GONE);
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Input is trimmed the same way as in search(). After searching "rice", typing a
                // trailing space keeps the results visible, deleting to "ric" hides them, and
                // clearing the field brings the shortcuts back.
                final String key = binding.searchInput.getText().toString().trim();
                binding.foodSearchShortcut.setVisibility(TextUtils.isEmpty(key) ? View.VISIBLE : View.GONE);
                if (currentKey != null && currentKey.equals(key)) {
                    binding.searchResultPage.setVisibility(View.VISIBLE);
                } else {
                    binding.searchResultPage.setVisibility(View.GONE);
                }
            }
        });
    }

    public static class Presenter {

        private FoodSearchActivity activity;

        public Presenter(FoodSearchActivity activity) {
            this.activity = activity;
        }

        public void back(View view) {
            activity.scrollToFinish();
        }

        public void yishangjia(View view) {
            // Setting the text fires the watcher first. That hides the shortcuts and, since the
            // phrase differs from currentKey, the result page too, until the response for that
            // phrase arrives.
            activity.binding.searchInput.setText("已上架的菜品");
            activity.search();
        }

        public void yixiajia(View view) {
            // Same flow as the other shortcut, with a different fixed phrase.
            activity.binding.searchInput.setText("已下架的菜品");
            activity.search();
        }

    }

    public void search() {
        final String key = binding.searchInput.getText().toString().trim();
        // An empty key only shows a prompt; the previous request and results stay as they are.
        if (TextUtils.isEmpty(key)) {
            T.t(this, "请输入关键字");
        } else {
            if (!NetworkControl.isNetworkAvailable(getApplication())) {
                T.t(getApplication(), R.string.network_unavailable);
                return;
            }
            // The key is recorded before the request goes out, so text typed while waiting is
            // already compared against it.
            currentKey = key;
            // Cancelling the earlier request means its callbacks never run, so a slow older
            // response cannot replace newer results. Its dismissPD is skipped as well, and the new
            // request's callbacks dismiss the indicator instead.
            if (queryScription != null) {
                queryScription.unsubscribe();
            }
            showPD();
            // Queries by the saved user's merchant id plus the key. Network work runs on the IO
            // scheduler and callbacks on the main thread, where they can touch the views.
            FoodInfoRequest request = new FoodInfoRequest(LoginUtil.getSavedUser(this).getMerchantId(), key);
            queryScription = ApiServiceManager.get().selectTofFoodInfoBySearchText(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<FoodSearchCategoryList>() {
                        @Override
                        public void onCompleted() {
                            dismissPD();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissPD();
                            T.t(getApplication(), "查询失败");
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(FoodSearchCategoryList list) {
                            // A null result list counts as a failure, and only its message is
                            // shown.
                            if (list.getResults() != null) {
                                ArrayList<FoodInfo> allFoods = new ArrayList<>();
                                // Categories are flattened into one list, and each food is stamped
                                // with its category's name and id (as a string). Two categories
                                // holding three and two foods give five rows, in category order.
                                for (FoodCategory category : list.getResults()) {
                                    for (FoodInfo info : category.getTofFoodInfoList()) {
                                        info.setCategoryName(category.getCategoryName());
                                        info.setCategoryId(category.getCategoryId() + "");
                                        allFoods.add(info);
                                    }
                                }
                                adapter.setFoodList(allFoods);
                                // Shown only while the input still holds the searched key.
                                binding.searchResultPage.setVisibility(key.equals(binding.searchInput.getText()
                                        .toString().trim()) ? View.VISIBLE : View.GONE);
                                // The empty view follows the category count: no categories shows
                                // it, any category hides it.
                                if (list.getResults() != null && !list.getResults().isEmpty()) {
                                    binding.emptyView.setVisibility(View.GONE);
                                } else {
                                    binding.emptyView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                T.t(getApplication(), list.getMessage());
                            }
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        if (queryScription != null) {
            queryScription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 with RESULT_OK reruns the search from whatever the input holds now,
        // refreshing the list. Other results go to the superclass.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            search();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
