/*
 * Lists the foods of one category in a RecyclerView, optionally with a header row first, and lets
 * the merchant reorder them by dragging or change their sale status. Outside sort mode a header
 * may sit at position 0, so every food position is shifted by one; in sort mode the header is
 * dropped and each row's sort handle starts a drag through the supplied listener. The nested
 * Presenter is bound into every row layout and handles its clicks: it opens the edit screen,
 * toggles each food's operation panel, and sends status changes to the server. After a successful
 * status change it asks the activity to reload the list.
 */
package com.brarevia.op.merchant.ui.takeout.food.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.brarevia.op.merchant.databinding.ActivityFoodListItemBinding;
import com.brarevia.op.merchant.ui.takeout.adapter.SortBindingViewHolder;
import com.brarevia.op.merchant.ui.takeout.food.FoodEditActivity;
import com.brarevia.op.merchant.ui.takeout.food.FoodListActivity;
import com.brarevia.op.merchant.ui.takeout.food.helper.ItemTouchHelperAdapter;
import com.brarevia.op.merchant.ui.takeout.food.helper.OnStartDragListener;
import com.brarevia.op.merchant.util.LoginUtil;
import com.brarevia.op.merchant.util.T;

import java.util.ArrayList;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FoodAdapter extends RecyclerView.Adapter<SortBindingViewHolder> implements ItemTouchHelperAdapter {
    /**
     * Hosting screen; it opens edit screens, shows and hides the progress dialog, and reloads the
     * food list.
     */
    private FoodListActivity activity;
    private Presenter presenter;
    private LayoutInflater layoutInflater;
    /**
     * Backing list, shared with the caller rather than copied; onItemMove reorders it in place.
     */
    private ArrayList<FoodInfo> foodInfoList;
    /**
     * Category passed to the edit screen; addFood does nothing until it is set.
     */
    private FoodCategory category;
    /**
     * Sort mode hides the header row and is also bound into each food row as isInSort.
     */
    private boolean isInsort = false;
    private static final int ITEM_TYPE_FOOD = 0;
    private static final int ITEM_TYPE_HEADER = 1;
    private final OnStartDragListener mDragStartListener;
    /**
     * Whether a header row is shown at position 0 while not in sort mode.
     */
    private boolean isHeader;

    public FoodAdapter(FoodListActivity activity, ArrayList<FoodInfo> foodInfoList, boolean isHeader, OnStartDragListener dragStartListener) {
        this.activity = activity;
        this.isHeader = isHeader;
        presenter = new Presenter(this);
        this.foodInfoList = foodInfoList;
        layoutInflater = LayoutInflater.from(activity);
        mDragStartListener = dragStartListener;
    }

    public void setCategory(FoodCategory category) {
        this.category = category;
    }

    public void setInsort(boolean isInsort) {
        this.isInsort = isInsort;
        // A full refresh is needed because the header appears or disappears, which changes both
        // the item count and every position.
        notifyDataSetChanged();
    }

    public void setFoodList(ArrayList<FoodInfo> foodInfoList) {
        this.foodInfoList = foodInfoList;
        notifyDataSetChanged();
    }
    public ArrayList<FoodInfo> getFoodInfoList() {
        // A null list yields a new empty list, so adding to that result does not reach the
        // adapter.
        return foodInfoList==null?new ArrayList<FoodInfo>():foodInfoList;
    }

    @Override
    public int getItemCount() {
        // Foods plus one header row unless sorting or no header is wanted. Example: 5 foods with a
        // header outside sort mode gives 6; in sort mode it gives 5; a null list gives 1 or 0.
        return foodInfoList == null ? (isInsort||!isHeader ? 0 : 1) : foodInfoList.size()+(isInsort||!isHeader ? 0 : 1);
    }

    @Override
    public SortBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type chooses the layout, so header and food rows never share a holder.
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, viewType == ITEM_TYPE_FOOD ? R.layout.activity_food_list_item : R.layout.activity_food_list_header, parent, false);
        // Both layouts receive the same presenter, so clicks in any row reach the shared Presenter
        // state.
        binding.setVariable(BR.presenter, presenter);
        binding.setVariable(BR.isInSort, isInsort);
        return new SortBindingViewHolder(binding);
    }

    @Override
    public int getItemViewType(int position) {
        if (!isInsort &&isHeader && position == 0) {
            return ITEM_TYPE_HEADER;
        } else {
            return ITEM_TYPE_FOOD;
        }
    }

    @Override
    public void onBindViewHolder(SortBindingViewHolder holder, int position) {
        ViewDataBinding binding = holder.getBinding();
        if (binding instanceof ActivityFoodListItemBinding) {
            ActivityFoodListItemBinding foodListItemBinding = (ActivityFoodListItemBinding) binding;
            // Subtracts the header offset. Example: with the header shown, position 3 binds food
            // index 2; in sort mode position 3 binds index 3.
            foodListItemBinding.setFood(foodInfoList.get(position-(!isInsort &&isHeader ? 1 : 0)));
            foodListItemBinding.setIsInSort(isInsort);
            // The touch listener reads the holder back from this tag to know which row is being
            // dragged.
            foodListItemBinding.itemSort.setTag(holder);
            foodListItemBinding.itemSort.setOnTouchListener(touchListener);
            foodListItemBinding.executePendingBindings();
        }
    }

    /**
     * A single listener is shared by every row's sort handle. ACTION_DOWN starts a drag at once,
     * with no long press. It returns false, so the event still reaches the view's other handlers.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            SortBindingViewHolder holder = (SortBindingViewHolder) v.getTag();
            if (holder != null) {
                if (mDragStartListener != null && MotionEventCompat.getActionMasked(event) ==
                        MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onStartDrag(holder);
                }
            }
            return false;
        }
    };

    @Override
    public void onItemDismiss(int position) {
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Remove then insert at the target index. Example: [A,B,C] moving 0 to 2 gives [B,C] then
        // [B,C,A]. The list order changes only locally here.
        foodInfoList.add(toPosition, foodInfoList.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    public static class Presenter {
        private FoodAdapter adapter;
        /**
         * The one food whose operation panel is open; opening another closes this one.
         */
        private FoodInfo showOperateFood;
        /**
         * The food that the next status update or delete confirmation acts on; set by stop, pause
         * and delete.
         */
        private FoodInfo currentFood;
        private AlertDialog deleteTipDialog;

        public Presenter(FoodAdapter adapter) {
            this.adapter = adapter;
        }

        public void addFood(View view) {
            if (null != adapter.category) {
                Intent intent = new Intent(adapter.activity, FoodEditActivity.class);
                intent.putExtra("category", adapter.category);
                // Request code 1 is shared with detail, so the activity handles add and edit
                // results the same way.
                adapter.activity.startActivityForResult(intent, 1);
            }
        }

        public void stop(View view) {
            if (!NetworkControl.isNetworkAvailable(adapter.activity.getApplication())) {
                T.t(adapter.activity.getApplication(), R.string.network_unavailable);
                return;
            }
            FoodInfo foodInfo = (FoodInfo) view.getTag();
            if (foodInfo != null) {
                this.currentFood = foodInfo;
                // Toggles between status 3 and 1: a food at 3 is sent 1, and any other status is
                // sent 3.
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
                this.currentFood = foodInfo;
                // Toggles between status 2 and 1 in the same way as stop.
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
                this.currentFood = foodInfo;
                showDeleteDialog();
            }
        }

        public void detail(View view) {
            FoodInfo foodInfo = (FoodInfo) view.getTag();
            if (foodInfo != null) {
                Intent intent = new Intent(adapter.activity, FoodEditActivity.class);
                intent.putExtra("category", adapter.category);
                intent.putExtra("food", foodInfo);
                adapter.activity.startActivityForResult(intent, 1);
            }
        }

        public void upDownOperate(View view) {
            FoodInfo foodInfo = (FoodInfo) view.getTag();
            if (foodInfo != null) {
                // A null value (never opened) becomes 1, and otherwise 0 and 1 swap.
                foodInfo.setOperate(foodInfo.getOperate()==null?1:1 - foodInfo.getOperate());
                if (foodInfo.getOperate()==1) {
                    if (null != showOperateFood) {
                        showOperateFood.setOperate(0);
                    }
                    showOperateFood = foodInfo;
                } else {
                    showOperateFood = null;
                }
                // A full refresh redraws both the row just opened and the row whose panel was
                // closed.
                adapter.notifyDataSetChanged();
            }
        }

        private void showDeleteDialog() {
            // The dialog is built once and reused. Its button reads currentFood when clicked, so
            // it always acts on the food most recently passed to delete.
            if (null == deleteTipDialog) {
                deleteTipDialog = new AlertDialog.Builder(adapter.activity)
                        .setTitle("提示")
                        .setMessage("确认移除该菜品吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                updateFoodState(4);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create();
            }
            deleteTipDialog.show();
        }

        private void updateFoodState(final int state) {
            // Checked again here because the delete dialog may be confirmed after the connection
            // has dropped.
            if (!NetworkControl.isNetworkAvailable(adapter.activity.getApplication())) {
                T.t(adapter.activity.getApplication(), R.string.network_unavailable);
                return;
            }
            adapter.activity.showPD();
            // The merchant id comes from the saved login; the map id is sent as a string.
            FoodInfoRequest request = new FoodInfoRequest(LoginUtil.getSavedUser(adapter.activity).getMerchantId());
            request.setFoodId(currentFood.getFoodId());
            request.setMapId(currentFood.getMapId() + "");
            request.setStatus(state);
            // The request runs on the IO scheduler and its result is delivered on the main thread,
            // so the callbacks can touch views and show toasts.
            ApiServiceManager.get().updateTofFoodInfoStatus(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UpdateResponse>() {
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
                    // On success the message is picked from the requested state and the food's
                    // status before the update. Example: status 2 with state 1 gets its own
                    // message, and state 4 always gets the removal message. The list is then
                    // reloaded.
                    if (updateResponse.getCode() == 0) {
                        String msg = "更新成功";
                        if (4 == state) {
                            msg = "移除成功";
                        } else if (currentFood.getStatus() == 2 && state == 1) {
                            msg = "菜品恢复售卖成功";
                        } else if (state == 2) {
                            msg = "菜品暂停售卖成功";
                        } else if (state == 3) {
                            msg = "菜品下架成功";
                        } else if (currentFood.getStatus() == 3 && state == 1) {
                            msg = "菜品上架成功";
                        }
                        T.t(adapter.activity, msg);
                        adapter.activity.getFoodList();//update ui
                    } else {
                        // Only the failure paths hide the progress dialog here.
                        adapter.activity.dismissPD();
                        T.t(adapter.activity, updateResponse.getMsg());
                    }
                }
            });
        }
    }
}
