/*
 * Shows one ordered food line in three text views: the menu name, the order count and the price.
 * setFood stores the item and raises bit 0x1, and invalidateAll raises 0x2. executeBindings copies
 * and clears that mask, reads the item's values, turns the count into a string and prefixes the
 * price with the money_cny string resource, then writes all three texts. The static inflate and
 * bind methods create instances, and bind first checks the root tag.
 */
package com.brarevia.op.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevia.op.merchant.BR;
import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.bean.bindbean.TakeoutOrderDetail;

public class ActivityTakeoutOrderDetailFoodItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because this layout has no views reached by id alone; every bound view is found through
     * its tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    // variables
    private TakeoutOrderDetail.DetailInfoEntity.TakeOutOrderMenuEntity mFood;
    private long mDirtyFlags = -1L;

    public ActivityTakeoutOrderDetailFoodItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 root row, 1 menu name, 2 count, 3 price.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting the full-rebind bit makes the next pass reformat all three texts from the
            // current food item.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.food, the food item, is accepted. Any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.food is accepted, and any other id returns false. A value of the wrong type
        // makes the cast throw ClassCastException.
        boolean variableSet = true;
        switch(variableId) {
            // food variable id
            case BR.food :
                setFood((TakeoutOrderDetail.DetailInfoEntity.TakeOutOrderMenuEntity) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setFood(TakeoutOrderDetail.DetailInfoEntity.TakeOutOrderMenuEntity food) {
        this.mFood = food;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses when it reads and clears the
            // mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.food);
        super.requestRebind();
    }
    public TakeoutOrderDetail.DetailInfoEntity.TakeOutOrderMenuEntity getFood() {
        return mFood;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The food item is not observed, so changes to its fields show only after setFood or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing happen together, so a setFood during binding leaves a new bit
            // set and causes another pass.
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so all three texts come from the same item even if
        // setFood runs meanwhile.
        com.brarevia.op.merchant.bean.bindbean.TakeoutOrderDetail.DetailInfoEntity.TakeOutOrderMenuEntity food = mFood;
        int orderCntFood = 0;
        String orderCntFoodInt = null;
        double orderPriceFood = 0.0;
        String menuNameFood = null;
        String orderPriceStringBuilderAndro = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the defaults stand: the name becomes null, the count "0", and
                // the price the currency text followed by "0.0".
                if (food != null) {
                    // read food.orderCnt
                    orderCntFood = food.getOrderCnt();
                    // read food.orderPrice
                    orderPriceFood = food.getOrderPrice();
                    // read food.menuName
                    menuNameFood = food.getMenuName();
                }
            // read (food.orderCnt)
            orderCntFoodInt = String.valueOf(orderCntFood);
            // read (money_cny + food.orderPrice)
            orderPriceStringBuilderAndro = mboundView3.getResources().getString(R.string.money_cny) + orderPriceFood;
        }
        // This repeats the mask test so that the view writes happen only in a pass where the food
        // or full-rebind bit was set.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, menuNameFood);
            TextViewBindingAdapter.setText(this.mboundView2, orderCntFoodInt);
            TextViewBindingAdapter.setText(this.mboundView3, orderPriceStringBuilderAndro);
        }
    }

    public static ActivityTakeoutOrderDetailFoodItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTakeoutOrderDetailFoodItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityTakeoutOrderDetailFoodItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_takeout_order_detail_food_item, root, attachToRoot, bindingComponent);
    }
    public static ActivityTakeoutOrderDetailFoodItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTakeoutOrderDetailFoodItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // This inflates with no parent and then passes through bind, so the root tag is still
        // checked.
        return bind(inflater.inflate(R.layout.activity_takeout_order_detail_food_item, null, false), bindingComponent);
    }
    public static ActivityTakeoutOrderDetailFoodItemBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTakeoutOrderDetailFoodItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root view from any other layout has a different tag, so a RuntimeException is thrown
        // rather than casting unrelated views.
        if (!"layout/activity_takeout_order_detail_food_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTakeoutOrderDetailFoodItemBinding(bindingComponent, view);
    }
}
