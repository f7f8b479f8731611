/*
 * Lets a merchant add a food category. The layout is inflated through data binding, and a
 * Presenter handles its back and save actions. Save trims the typed name and rejects an empty one.
 * Otherwise it sends the name with the saved user's merchant id to the API off the main thread.
 * The reply is handled on the main thread: success closes the screen, and failure shows a message.
 * The pending request is kept in a field so that onDestroy can cancel it.
 */
package com.brarevia.op.merchant.ui.takeout.food;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.api.ApiServiceManager;
import com.brarevia.op.merchant.api.PostBean.food.FoodInfoRequest;
import com.brarevia.op.merchant.bean.response.UpdateResponse;
import com.brarevia.op.merchant.databinding.ActivityAddFoodTypeBinding;
import com.brarevia.op.merchant.ui.widget.parallaxswipeback.ParallaxSwipeBackActivity;
import com.brarevia.op.merchant.util.LoginUtil;
import com.brarevia.op.merchant.util.T;
import com.brarevia.op.merchant.util.Util;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddFoodCategoryActivity extends ParallaxSwipeBackActivity {

    private ActivityAddFoodTypeBinding binding;

    /**
     * Holds the most recently started add request; onDestroy cancels it.
     */
    private Subscription update;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_add_food_type,
                null, false);
        binding.setPresenter(new Presenter(this));
        setContentView(binding.getRoot());
        setStatusBarMainColor();
    }

    /**
     * Static nested class holding an explicit activity reference; being nested, it can reach the
     * activity's private binding and update fields.
     */
    public static class Presenter {
        private AddFoodCategoryActivity activity;
        public Presenter(AddFoodCategoryActivity activity) {
            this.activity = activity;
        }
        public void back(View view) {
            activity.onBackPressed();
        }

        public void save(View view) {
            // Because of the trim, a name made only of spaces counts as empty and is rejected
            // before any request is made.
            String categoryName = activity.binding.categoryName.getText().toString().trim();
            if (TextUtils.isEmpty(categoryName)) {
                T.t(activity, "请输入分类名称");
            } else {
                Util.hiddenSoft(activity);
                // The category is always created under the merchant of the user saved at login.
                FoodInfoRequest request = new FoodInfoRequest(LoginUtil.getSavedUser(activity)
                        .getMerchantId());
                request.setCategoryName(categoryName);

                // The call runs on an IO thread and delivers results on the main thread, so the
                // callbacks below can show toasts and close the activity.
                activity.update = ApiServiceManager.get().addTofFoodCategory(request).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<UpdateResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Network or parsing failures end here with a generic toast; the
                                // screen stays open with the typed name kept for another try.
                                T.t(activity, "添加分类失败");
                            }

                            @Override
                            public void onNext(UpdateResponse updateResponse) {
                                // Code 0 means the server accepted the category; any other code
                                // shows the server's own message and leaves the screen open.
                                if (updateResponse.getCode() == 0) {
                                    T.t(activity, "添加分类成功");
                                    activity.scrollToFinish();
                                } else {
                                    T.t(activity, updateResponse.getMsg());
                                }
                            }
                        });
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing drops any reply still pending, so its callbacks cannot toast or finish an
        // activity that is already destroyed.
        if (null != update) {
            update.unsubscribe();
        }
        super.onDestroy();
    }
}
