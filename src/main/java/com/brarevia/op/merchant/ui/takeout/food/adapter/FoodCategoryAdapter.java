/*
 * Shows the merchant's food categories in a RecyclerView that always ends with one footer row, and
 * handles row actions through a nested Presenter bound into every layout. The presenter opens the
 * add, rename and food-list screens and keeps at most one category's operation panel open.
 * Deleting takes two steps: delete remembers the category and shows a reused confirmation dialog.
 * Confirming sends the delete request, and on success the category is removed from the shared list
 * and the view refreshed.
 */
package com.brarevia.op.merchant.ui.takeout.food.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarevia.op.merchant.BR;
import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.api.ApiServiceManager;
import com.brarevia.op.merchant.api.PostBean.food.FoodInfoRequest;
import com.brarevia.op.merchant.bean.response.UpdateResponse;
import com.brarevia.op.merchant.bean.response.food.FoodCategory;
import com.brarevia.op.merchant.component.net.NetworkControl;
import com.brarevia.op.merchant.databinding.ActivityFoodCategoryListItemBinding;
import com.brarevia.op.merchant.ui.takeout.adapter.BindingViewHolder;
import com.brarevia.op.merchant.ui.takeout.food.AddFoodCategoryActivity;
import com.brarevia.op.merchant.ui.takeout.food.FoodListActivity;
import com.brarevia.op.merchant.ui.takeout.food.RenameFoodCategoryActivity;
import com.brarevia.op.merchant.ui.widget.parallaxswipeback.ParallaxSwipeBackActivity;
import com.brarevia.op.merchant.util.LoginUtil;
import com.brarevia.op.merchant.util.T;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FoodCategoryAdapter extends RecyclerView.Adapter<BindingViewHolder> {
    private ParallaxSwipeBackActivity activity;
    private Presenter presenter;
    private LayoutInflater layoutInflater;
    /**
     * Shared with the caller rather than copied; a successful delete removes the entry from it.
     */
    private List<FoodCategory> categoryList;
    private static final int ITEM_TYPE_CATEGORY = 0;
    private static final int ITEM_TYPE_FOOTER = 1;

    public FoodCategoryAdapter(ParallaxSwipeBackActivity activity, List<FoodCategory> categoryList) {
        this.activity = activity;
        presenter = new Presenter(this);
        this.categoryList = categoryList;
        layoutInflater = LayoutInflater.from(activity);
    }

    public void setCategoryList(List<FoodCategory> categoryList) {
        this.categoryList = categoryList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One footer row follows the categories. Example: 3 categories gives 4 rows, and a null
        // list gives only the footer.
        return categoryList == null ? 1 : categoryList.size() + 1;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, viewType == ITEM_TYPE_CATEGORY ? R.layout.activity_food_category_list_item : R.layout.activity_food_category_list_footer, parent, false);
        binding.setVariable(BR.presenter, presenter);
        return new BindingViewHolder(binding);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is always the last position. Example: with 3 categories, position 3 is the
        // footer and positions 0 to 2 are categories.
        if (position == getItemCount() - 1) {
            return ITEM_TYPE_FOOTER;
        } else {
            return ITEM_TYPE_CATEGORY;
        }
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // The footer binding is not an item binding, so it is skipped and gets only the presenter
        // set in onCreateViewHolder.
        if (holder.getBinding() instanceof ActivityFoodCategoryListItemBinding) {
            ActivityFoodCategoryListItemBinding categoryListItemBinding = (ActivityFoodCategoryListItemBinding) holder.getBinding();
            // No offset is needed because the footer comes after every category.
            categoryListItemBinding.setCategory(categoryList.get(position));
            categoryListItemBinding.executePendingBindings();
        }
    }

    public static class Presenter {
        private FoodCategoryAdapter adapter;
        /**
         * The only category whose operation panel is open, or null if none is open.
         */
        private FoodCategory showOperateCategory;
        private FoodCategory currentCategory;
        private AlertDialog deleteTipDialog;

        public Presenter(FoodCategoryAdapter adapter) {
            this.adapter = adapter;
        }

        public void addCategory(View view) {
            // Started without a result request, so the list is not refreshed from here after a
            // category is added.
            adapter.activity.startActivity(new Intent(adapter.activity, AddFoodCategoryActivity.class));
        }

        public void rename(View view) {
            FoodCategory category = (FoodCategory) view.getTag();
            if (category != null) {
                Intent intent = new Intent(adapter.activity, RenameFoodCategoryActivity.class);
                intent.putExtra("category", category);
                adapter.activity.startActivity(intent);
            }
        }

        public void upDownOperate(View view) {
            FoodCategory category = (FoodCategory) view.getTag();
            if (category != null) {
                // Flips the flag; opening a panel closes the previously open one, and the full
                // refresh redraws both rows.
                category.setOperate(!category.isOperate());
                if (category.isOperate()) {
                    if (null != showOperateCategory) {
                        showOperateCategory.setOperate(false);
                    }
                    showOperateCategory = category;
                } else {
                    showOperateCategory = null;
                }
                adapter.notifyDataSetChanged();
            }
        }

        public void delete(View view) {
            FoodCategory category = (FoodCategory) view.getTag();
            if (category != null) {
                if (!NetworkControl.isNetworkAvailable(adapter.activity)) {
                    T.t(adapter.activity, R.string.network_unavailable);
                    return;
                }
                // Remembered so the shared dialog acts on this category; doDelete keeps it for
                // its own response.
                currentCategory = category;
                showDeleteDialog();
            }
        }

        public void detail(View view) {
            FoodCategory category = (FoodCategory) view.getTag();
            if (category != null) {
                Intent intent = new Intent(adapter.activity, FoodListActivity.class);
                intent.putExtra("category", category);
                adapter.activity.startActivity(intent);
            }
        }

        private void showDeleteDialog() {
            if (null == deleteTipDialog) {
                // Built once and reused; confirming calls doDelete, which reads currentCategory at
                // that moment.
                deleteTipDialog = new AlertDialog.Builder(adapter.activity)
                        .setTitle("提示")
                        .setMessage("确认删除该菜品分类吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                doDelete();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create();
            }
            deleteTipDialog.show();
        }

        private void doDelete() {
            // Captured in a final local so the response removes the category that was requested,
            // even if delete has changed currentCategory in the meantime.
            final FoodCategory category = currentCategory;
            // The network is checked only in delete, before the dialog; no progress dialog is
            // shown while the request runs.
            FoodInfoRequest request = new FoodInfoRequest(LoginUtil.getSavedUser(adapter.activity).getMerchantId());
            request.setCategoryId(currentCategory.getCategoryId());

            // The request is made on the IO scheduler and its callbacks run on the main thread.
            ApiServiceManager.get().deleteTofFoodCategory(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UpdateResponse>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    T.t(adapter.activity, "删除分类失败");
                }

                @Override
                public void onNext(UpdateResponse updateResponse) {
                    if (updateResponse.getCode() == 0) {
                        T.t(adapter.activity, "删除分类成功");
                        // Removal is by object, so it works even if the category's position has
                        // shifted since the request was sent.
                        adapter.categoryList.remove(category);
                        adapter.notifyDataSetChanged();
                    } else {
                        T.t(adapter.activity, updateResponse.getMsg());
                    }
                }
            });
        }
    }
}
