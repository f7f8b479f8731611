/*
 * Shows food search results as data-bound rows and lets the merchant change a food's sale status,
 * delete it, open it for editing or toggle its operation panel. The adapter builds every row with
 * one shared Presenter, so the food last acted on and the single open operation panel are held
 * once for the whole list. Row views carry their FoodInfo as a tag, and each Presenter handler
 * reads it from there. A status change goes to the server off the main thread. On success it
 * reruns the activity's search, which refreshes the list, and on failure it hides the progress
 * dialog and shows a message.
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
import com.brarevia.op.merchant.bean.response.food.FoodInfo;
import com.brarevia.op.merchant.component.net.NetworkControl;
import com.brarevia.op.merchant.databinding.ActivityFoodSearchListItemBinding;
import com.brarevia.op.merchant.ui.takeout.adapter.BindingViewHolder;
import com.brarevia.op.merchant.ui.takeout.food.FoodEditActivity;
import com.brarevia.op.merchant.ui.takeout.food.FoodSearchActivity;
import com.brarevia.op.merchant.util.LoginUtil;
import com.brarevia.op.merchant.util.T;

import java.util.ArrayList;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FoodSearchAdapter extends RecyclerView.Adapter<BindingViewHolder>{

    private static final int ITEM_TYPE_FOOD = 0;
    private static final int ITEM_TYPE_HEADER = 1;

    private ArrayList<FoodInfo> foodInfoList;
    private LayoutInflater layoutInflater;
    private FoodSearchActivity activity;
    private Presenter presenter;

    public FoodSearchAdapter(FoodSearchActivity activity, ArrayList<FoodInfo> foodInfoList) {
        this.activity = activity;
        this.presenter = new Presenter(this);
        this.foodInfoList = foodInfoList;
        this.layoutInflater = LayoutInflater.from(activity);
    }

    public void setFoodList(ArrayList<FoodInfo> foodInfoList) {
        this.foodInfoList = foodInfoList;
        notifyDataSetChanged();
    }

    public ArrayList<FoodInfo> getFoodInfoList() {
        // When the field is null, a fresh empty list is returned but not stored, so anything a
        // caller adds to it never reaches the adapter.
        return foodInfoList == null ? new ArrayList<FoodInfo>() : foodInfoList;
    }

    @Override
    public int getItemCount() {
        return foodInfoList == null ? 0 : foodInfoList.size();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row gets the same Presenter instance, so currentFood and showOperateFood are
        // shared across all rows.
        ViewDataBinding itemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_food_search_list_item, parent, false);
        itemBinding.setVariable(BR.presenter, presenter);
        return new BindingViewHolder(itemBinding);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses the one food layout, so onBindViewHolder always takes the food
        // branch.
        return ITEM_TYPE_FOOD;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        ViewDataBinding binding = holder.getBinding();
        switch (getItemViewType(position)) {
            case ITEM_TYPE_FOOD:
                ActivityFoodSearchListItemBinding foodItemBinding = (ActivityFoodSearchListItemBinding)binding;
                foodItemBinding.setFood(foodInfoList.get(position));
                foodItemBinding.executePendingBindings();
                // Rows are expected to arrive grouped by category: the name and its divider show
                // only on the first row of a run of equal category ids. For ids ["5","5","7"],
                // rows 0 and 2 show the name and row 1 hides it.
                if (position != 0 && foodInfoList.get(position).getCategoryId().equals(foodInfoList.get(position - 1).getCategoryId())) {
                    foodItemBinding.categoryName.setVisibility(View.GONE);
                    foodItemBinding.categoryDivider.setVisibility(View.GONE);
                } else {
                    foodItemBinding.categoryName.setVisibility(View.VISIBLE);
                    foodItemBinding.categoryDivider.setVisibility(View.VISIBLE);
                }
                // A row followed by one of the same category gets the inner divider, while the
                // last row of a run, or of the list, gets the outer one. For ids ["5","5","7"],
                // row 0 gets the inner divider and rows 1 and 2 get the outer.
                if (position != getItemCount() - 1 && foodInfoList.get(position).getCategoryId().equals(foodInfoList.get(position + 1).getCategoryId())) {
                    foodItemBinding.childDivider.setVisibility(View.VISIBLE);
                    foodItemBinding.parentDivider.setVisibility(View.GONE);
                } else {
                    foodItemBinding.childDivider.setVisibility(View.GONE);
                    foodItemBinding.parentDivider.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }

    }

    public static class Presenter {
        private FoodSearchAdapter adapter;
        /**
         * The food that the pending status request or delete dialog acts on. updateFoodState and
         * its response handler read it.
         */
        private FoodInfo currentFood;

        //上下架调整的菜品
        private FoodInfo showOperateFood;

        public Presenter(FoodSearchAdapter adapter) {
            this.adapter = adapter;
        }

        public void stop(View view) {
            if (!NetworkControl.isNetworkAvailable(adapter.activity.getApplication())) {
                T.t(adapter.activity.getApplication(), R.string.network_unavailable);
                return;
            }
            FoodInfo foodInfo = (FoodInfo) view.getTag();
            if (foodInfo != null) {
                currentFood = foodInfo;
                // Toggles status 3: a food at 3 is sent 1, and a food at any other status is sent
                // 3.
                updateFoodState(foodInfo.getStatus() == 3 ? 1 : 3);
            }
        }

        public void pause(View view) {
            if (!NetworkControl.isNetworkAvailable(adapter.activity.getApplication())) {
                T.t(adapter.activity.getApplication(), R.string.network_unavailable);
                return;
            }
            FoodInfo foodInfo = (FoodInfo) view.getTag();
            if (foodInfo != null) {
                currentFood = foodInfo;
                // Toggles status 2: a food at 2 is sent 1, and a food at any other status, 3
                // included, is sent 2.
                updateFoodState(foodInfo.getStatus() == 2 ? 1 : 2);
            }
        }

        public void delete(View view) {
            if (!NetworkControl.isNetworkAvailable(adapter.activity.getApplication())) {
                T.t(adapter.activity.getApplication(), R.string.network_unavailable);
                return;
            }
            FoodInfo foodInfo = (FoodInfo) view.getTag();
            if (foodInfo != null) {
                currentFood = foodInfo;
                showDeleteDialog();
            }
        }

        public void detail(View view) {
            FoodInfo foodInfo = (FoodInfo) view.getTag();
            if (foodInfo != null) {
                FoodCategory foodCategory = new FoodCategory();
                // The food's category id is a string here and is parsed into the int that
                // FoodCategory holds. A non-numeric id throws NumberFormatException.
                foodCategory.setCategoryId(Integer.parseInt(foodInfo.getCategoryId()));
                foodCategory.setCategoryName(foodInfo.getCategoryName());
                Intent intent = new Intent(adapter.activity, FoodEditActivity.class);
                intent.putExtra("category", foodCategory);
                intent.putExtra("food", foodInfo);
                // Opens the edit screen with request code 1, so the search activity gets the
                // outcome in its result callback.
                adapter.activity.startActivityForResult(intent, 1);
            }
        }

        public void upDownOperate(View view) {
            FoodInfo foodInfo = (FoodInfo) view.getTag();
            if (foodInfo != null) {
                // A null operate (never opened) becomes 1. Otherwise the value flips between 0 and 1
                // (1 - 0 = 1, 1 - 1 = 0).
                if (foodInfo.getOperate() == null) {
                    foodInfo.setOperate(1);
                } else {
                    foodInfo.setOperate(1 - foodInfo.getOperate());
                }
                // Keeps at most one panel open: opening one closes the one opened before, and
                // closing one clears the record. The full refresh then rebinds every row so the
                // changed operate values appear.
                if (foodInfo.getOperate().intValue() == 1) {
                    if (showOperateFood != null) {
                        showOperateFood.setOperate(0);
                    }
                    showOperateFood = foodInfo;
                } else {
                    showOperateFood = null;
                }
                adapter.notifyDataSetChanged();
            }
        }

        private AlertDialog deleteTipDialog;

        private void showDeleteDialog() {
            if (!NetworkControl.isNetworkAvailable(adapter.activity.getApplication())) {
                T.t(adapter.activity.getApplication(), R.string.network_unavailable);
                return;
            }
            // The dialog is built once and reused. Its confirm button sends status 4 for whatever
            // currentFood holds when it is pressed.
            if (deleteTipDialog == null) {
                deleteTipDialog = new AlertDialog.Builder(adapter.activity).setTitle("提示").setMessage("确认移除该菜品吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        updateFoodState(4);
                    }
                }).setNegativeButton("取消", null).create();
            }
            deleteTipDialog.show();
        }

        private void updateFoodState(final int foodState) {
            if (!NetworkControl.isNetworkAvailable(adapter.activity.getApplication())) {
                T.t(adapter.activity.getApplication(), R.string.network_unavailable);
                return;
            }
            // The progress dialog stays up on success, because search() takes over from here. Only
            // the error and non-zero-code paths dismiss it.
            adapter.activity.showPD();
            FoodInfoRequest request = new FoodInfoRequest(LoginUtil.getSavedUser(adapter.activity).getMerchantId());
            request.setFoodId(currentFood.getFoodId());
            // mapId is sent as a string, built by concatenating it with an empty string.
            request.setMapId(currentFood.getMapId() + "");
            request.setStatus(foodState);
            // The request runs on the IO scheduler and its callbacks run on the main thread, so
            // they can touch the activity's views directly.
            ApiServiceManager.get().updateTofFoodInfoStatus(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UpdateResponse>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    adapter.activity.dismissPD();
                    T.t(adapter.activity, "操作失败");
                    e.printStackTrace();
                }

                @Override
                public void onNext(UpdateResponse updateResponse) {
                    // A code of 0 counts as success. Any other code shows the server's own
                    // message.
                    if (updateResponse.getCode() == 0) {
                        String tip = "更新成功";
                        // The message is picked by checking the sent status and the food's status
                        // before the change, in this order: 4 first, then 2 to 1, then 2, then 3,
                        // then 3 to 1. Any other pair keeps the generic message.
                        if (4 == foodState) {
                            tip = "移除成功";
                        } else if (currentFood.getStatus() == 2 && foodState == 1) {
                            tip = "菜品恢复售卖成功";
                        } else if (foodState == 2) {
                            tip = "菜品暂停售卖成功";
                        } else if (foodState == 3) {
                            tip = "菜品下架成功";
                        } else if (currentFood.getStatus() == 3 && foodState == 1) {
                            tip = "菜品上架成功";
                        }
                        T.t(adapter.activity, tip);
                        adapter.activity.search();
                    } else {
                        adapter.activity.dismissPD();
                        T.t(adapter.activity, updateResponse.getMsg());
                    }
                }
            });
        }

    }
}
