/*
 * Renames one food category. The category comes from the intent, its name is prefilled in the
 * input, and save() sends the trimmed new name with the category id under the merchant's id. A
 * response code of 0 closes the screen, and the request kept in update is cancelled in onDestroy.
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
import com.brarevia.op.merchant.bean.response.food.FoodCategory;
import com.brarevia.op.merchant.databinding.ActivityRenameFoodCategoryBinding;
import com.brarevia.op.merchant.ui.widget.parallaxswipeback.ParallaxSwipeBackActivity;
import com.brarevia.op.merchant.util.LoginUtil;
import com.brarevia.op.merchant.util.T;
import com.brarevia.op.merchant.util.Util;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RenameFoodCategoryActivity extends ParallaxSwipeBackActivity {

    private ActivityRenameFoodCategoryBinding binding;

    private FoodCategory category;

    /**
     * Latest rename request; each save overwrites it.
     */
    private Subscription update;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_rename_food_category, null, false);
        binding.setPresenter(new RenameFoodCategoryActivity.Presenter(this));
        setContentView(binding.getRoot());
        setStatusBarMainColor();
        category = getIntent().getParcelableExtra("category");
        // Without a category the screen closes at once and the input is left empty.
        if(category == null){
            T.t(this, "获取数据失败");
            scrollToFinish();
        }else{
            binding.categoryName.setText(category.getCategoryName());
            // Puts the cursor at the end of the prefilled name so typing appends to it.
            binding.categoryName.setSelection(category.getCategoryName().length());
        }
    }

    public static class Presenter {

        private RenameFoodCategoryActivity activity;

        public Presenter(RenameFoodCategoryActivity activity) {
            this.activity = activity;
        }

        public void back(View view) {
            // Goes through onBackPressed, so the activity's own back handling applies.
            activity.onBackPressed();
        }

        public void save(View view) {
            // Trimmed, so a name of only spaces counts as empty and only shows a prompt.
            final String name = activity.binding.categoryName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                T.t(activity, "请输入分类名称");
            } else {
                // The keyboard is hidden before the request. No progress indicator or network
                // check is used here, so a failure shows only through onError.
                Util.hiddenSoft(activity);
                FoodInfoRequest request = new FoodInfoRequest(LoginUtil.getSavedUser(activity).getMerchantId());
                request.setCategoryId(activity.category.getCategoryId());
                request.setCategoryName(name);
                activity.update = ApiServiceManager.get().updateTofFoodCategory(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<UpdateResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                T.t(activity, "修改分类失败");
                            }

                            @Override
                            public void onNext(UpdateResponse updateResponse) {
                                // Code 0 shows success and closes the screen. Any other code shows
                                // the server's message and keeps the input for another try.
                                if(updateResponse.getCode() == 0){
                                    T.t(activity, "修改分类成功");
                                    activity.scrollToFinish();
                                }else{
                                    T.t(activity, updateResponse.getMsg());
                                }
                            }
                        });
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps a late response from toasting or finishing a destroyed screen.
        if(update != null){
            update.unsubscribe();
        }
        super.onDestroy();
    }
}
