/*
 * Shows one category's foods in a list that can be reordered by dragging and in which foods can be
 * checked. Pressing a row's sort handle passes its view holder to the drag listener, and moves
 * reported through onItemMove reorder foodInfoList to match the view. Checked foods are kept in
 * selectedFoods and compared by equals. When a new list arrives, setFoodList moves them to the
 * front, and getSelectedFoods returns them in the list's current order.
 */
package com.brarevia.op.merchant.ui.takeout.food.adapter;

import android.databinding.DataBindingUtil;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.bean.response.food.FoodCategory;
import com.brarevia.op.merchant.bean.response.food.FoodInfo;
import com.brarevia.op.merchant.databinding.ActivityFoodSortListItemBinding;
import com.brarevia.op.merchant.ui.takeout.adapter.SortBindingViewHolder;
import com.brarevia.op.merchant.ui.takeout.food.FoodSortListActivity;
import com.brarevia.op.merchant.ui.takeout.food.helper.ItemTouchHelperAdapter;
import com.brarevia.op.merchant.ui.takeout.food.helper.OnStartDragListener;

import java.util.ArrayList;
import java.util.List;

public class FoodSortAdapter extends RecyclerView.Adapter<SortBindingViewHolder> implements ItemTouchHelperAdapter{

    private List<FoodInfo> foodInfoList;
    private LayoutInflater layoutInflater;
    private FoodSortListActivity activity;
    private final OnStartDragListener mDragStartListener;

    /**
     * Checkbox changes in the rows update this list.
     */
    private ArrayList<FoodInfo> selectedFoods = new ArrayList<>();

    private FoodCategory category;

    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The checkbox's tag is set to its food in onBindViewHolder before setChecked, so a
            // change fired while rebinding a recycled row updates the right food.
            FoodInfo food = (FoodInfo) buttonView.getTag();
            if (food != null) {
                if (isChecked) {
                    if (!selectedFoods.contains(food)) {
                        selectedFoods.add(food);
                    }
                } else {
                    selectedFoods.remove(food);
                }
            }
        }
    };


    public FoodSortAdapter(FoodSortListActivity activity, List<FoodInfo> foodInfoList, OnStartDragListener dragListener) {
        this.activity = activity;
        this.foodInfoList = foodInfoList;
        this.layoutInflater = LayoutInflater.from(activity);
        mDragStartListener = dragListener;
    }

    public void setSelectedFoods(ArrayList<FoodInfo> selectedFoods) {
        // The caller's list is stored as is, not copied, so later checkbox changes also change
        // that list. Null becomes a new empty list.
        this.selectedFoods = selectedFoods == null ? new ArrayList<FoodInfo>() : selectedFoods;
    }

    public List<FoodInfo> getSelectedFoods() {
        // Returns the checked foods in the order they have in the list, not the order they were
        // checked. With list [B, C, A] and selected [A, B], the result is [B, A].
        ArrayList<FoodInfo> sortSelectedFoods = new ArrayList<FoodInfo>(selectedFoods.size());
        for (int i = 0; i < foodInfoList.size(); i ++) {
            if (selectedFoods.contains(foodInfoList.get(i))) {
                sortSelectedFoods.add(foodInfoList.get(i));
            }
        }
        return sortSelectedFoods;
    }

    public void setCategory(FoodCategory category) {
        this.category = category;
    }

    public void setFoodList(List<FoodInfo> foodList) {
        this.foodInfoList = foodList;
        // Changes the given list in place. Each selected food found in it by equals takes that
        // entry's id, then every equal entry is removed and the selected foods are put first in
        // selection order. With list [A, B, C, D] and selected [C, A], the list becomes [C, A, B,
        // D].
        if (selectedFoods != null && !selectedFoods.isEmpty()) {
            for (FoodInfo foodInfo : selectedFoods) {
                int i = foodInfoList.indexOf(foodInfo);
                if (i > -1) {
                    foodInfo.setId(foodInfoList.get(i).getId());
                }
            }
            foodInfoList.removeAll(selectedFoods);
            foodInfoList.addAll(0, selectedFoods);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return foodInfoList == null ? 0 : foodInfoList.size();
    }

    @Override
    public SortBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ActivityFoodSortListItemBinding itemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_food_sort_list_item, parent, false);
        itemBinding.itemSort.setOnTouchListener(touchListener);
        itemBinding.selected.setOnCheckedChangeListener(onCheckedChangeListener);
        return new SortBindingViewHolder(itemBinding);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(SortBindingViewHolder holder, int position) {
        FoodInfo food = foodInfoList.get(position);
        ActivityFoodSortListItemBinding itemBinding =  (ActivityFoodSortListItemBinding)holder.getBinding();
        itemBinding.setFood(food);
        // The sort handle's tag holds the view holder, which touchListener hands to the drag
        // listener.
        itemBinding.itemSort.setTag(holder);
        itemBinding.selected.setTag(food);
        itemBinding.selected.setChecked(selectedFoods.contains(food));
        itemBinding.executePendingBindings();
    }

    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The item moves to its new place and the items between shift by one, as the view shows.
        foodInfoList.add(toPosition, foodInfoList.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            SortBindingViewHolder viewHolder = (SortBindingViewHolder) v.getTag();
            if (viewHolder != null && MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                // Only the initial press starts a drag, which is handed to the listener. Returning
                // false leaves the event to the view's other handlers.
                mDragStartListener.onStartDrag(viewHolder);
            }
            return false;
        }
    };
}
