/*
 * Binds the food list header layout to a presenter from the food adapter, so that its one text
 * view calls the presenter's addFood when tapped. setPresenter sets bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags under the lock, then reattaches the listener when bit
 * 0x1 or the full refresh bit 0x2 is set.
 */
package com.brarevia.op.merchant.databinding;

import android.view.View;

import com.brarevia.op.merchant.BR;

public class ActivityFoodListHeaderBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
    null;
    /**
     * No views are found by id here; both views are located through binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    // variables
    private com.brarevia.op.merchant.ui.takeout.food.adapter.FoodAdapter.Presenter mPresenter;
    // listeners
    private OnClickListenerImpl mAddFoodListener;
    // dirty flags: 0x1 presenter, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    /**
     * Finds the root and the text view, clears the text view's tag and runs invalidateAll. The
     * first pass then attaches the listener, or a null listener if no presenter has been set yet.
     */
    public ActivityFoodListHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x2, which the mask 0x3 in executeBindings includes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only BR.presenter belongs to this layout. Any other id returns false.
            case BR.presenter :
                setPresenter((com.brarevia.op.merchant.ui.takeout.food.adapter.FoodAdapter.Presenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the presenter, sets bit 0x1, notifies BR.presenter and requests a rebind; the
     * listener changes only when that rebind runs.
     */
    public void setPresenter(com.brarevia.op.merchant.ui.takeout.food.adapter.FoodAdapter.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public com.brarevia.op.merchant.ui.takeout.food.adapter.FoodAdapter.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Both steps test the mask 0x3. After setPresenter the flags are 0x1, and 0x1 & 0x3 is 0x1, so
     * the listener is reattached; after invalidateAll they are 0x2, with the same result.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setPresenter call made during this pass keeps its
        // bit for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brarevia.op.merchant.ui.takeout.food.adapter.FoodAdapter.Presenter Presenter = mPresenter;
        android.view.View.OnClickListener AddFoodAddFoodAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null presenter leaves the listener null, which removes the click handling from
                // the text view.
                if (Presenter != null) {
                    // read presenter::addFood
                    AddFoodAddFoodAndroidViewViewOnClickListener = (((mAddFoodListener == null) ? (mAddFoodListener = new OnClickListenerImpl()) : mAddFoodListener).setValue(Presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(AddFoodAddFoodAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.brarevia.op.merchant.ui.takeout.food.adapter.FoodAdapter.Presenter value;
        /**
         * Returns null for a null presenter, so the text view's handler is cleared; otherwise
         * returns this object, which is reused across rebinds.
         */
        public OnClickListenerImpl setValue(com.brarevia.op.merchant.ui.takeout.food.adapter.FoodAdapter.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the tapped view to the presenter's addFood.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addFood(arg0); 
        }
    }
    public static ActivityFoodListHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFoodListHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityFoodListHeaderBinding>inflate(inflater, com.brarevia.op.merchant.R.layout.activity_food_list_header, root, attachToRoot, bindingComponent);
    }
    public static ActivityFoodListHeaderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFoodListHeaderBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.brarevia.op.merchant.R.layout.activity_food_list_header, null, false), bindingComponent);
    }
    public static ActivityFoodListHeaderBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only a view tagged "layout/activity_food_list_header_0" is accepted; any other tag throws a
     * RuntimeException that names the tag found.
     */
    public static ActivityFoodListHeaderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_food_list_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFoodListHeaderBinding(bindingComponent, view);
    }
}
