/*
 * Binds a footer layout, a LinearLayout root holding one TextView, to a
 * FoodCategoryAdapter.Presenter so that tapping the text calls the presenter's addCategory with
 * the tapped view. setPresenter and invalidateAll each set a bit in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object's lock and, if either
 * bit is set, rebuilds the click listener. One OnClickListenerImpl is created lazily and reused,
 * with its presenter swapped on each pass. The static inflate and bind methods build the binding
 * from the layout resource, and bind rejects a view whose tag does not name that layout.
 */
package com.brarevia.op.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevia.op.merchant.BR;
import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.ui.takeout.food.adapter.FoodCategoryAdapter;

public class ActivityFoodCategoryListFooterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-change bits: 0x1 means the presenter changed and 0x2 means everything must be
     * redone. The field starts at -1 (all bits set), but the constructor's invalidateAll replaces
     * it with 0x2.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private FoodCategoryAdapter.Presenter mPresenter;

    public ActivityFoodCategoryListFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns the two bound views by index: 0 is the root LinearLayout and 1 is the clickable
        // TextView.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so the listener state is applied even if
        // setPresenter is never called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 0x2 alone already passes the 0x3 mask in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // Only BR.presenter is accepted; any other id returns false so the caller can tell it was
        // ignored. A wrong type for it fails the cast.
        switch(variableId) {
            case BR.presenter :
                setPresenter((FoodCategoryAdapter.Presenter) variable);
                return true;
        }
        return variableSet;
    }

    public void setPresenter(FoodCategoryAdapter.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Only this bit is set; executeBindings rebuilds the listener from the stored
            // presenter on its next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public FoodCategoryAdapter.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass rather than having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener presenterAddCategoryAndroidViewViewOnClickListener = null;
        // The field is read once, so the whole pass uses one presenter even if setPresenter runs
        // meanwhile.
        FoodCategoryAdapter.Presenter presenter = mPresenter;

        // Mask 0x3 covers both the presenter bit and the redo-all bit. With a null presenter the
        // listener stays null, and setting it removes any click handler from the TextView.
        if ((dirtyFlags & 0x3L) != 0) {



                if (presenter != null) {
                    // read presenter::addCategory
                    presenterAddCategoryAndroidViewViewOnClickListener = (((mClickListener == null) ? (mClickListener = new OnClickListenerImpl()) : mClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(presenterAddCategoryAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private FoodCategoryAdapter.Presenter value;
        public OnClickListenerImpl setValue(FoodCategoryAdapter.Presenter value) {
            this.value = value;
            // Returns null for a null presenter, so the caller installs no listener at all rather
            // than one that would call through null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addCategory(arg0); 
        }
    }
    /**
     * Created on the first pass that has a presenter and reused afterwards; only its presenter
     * changes.
     */
    private OnClickListenerImpl mClickListener;
    public static ActivityFoodCategoryListFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFoodCategoryListFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityFoodCategoryListFooterBinding)DataBindingUtil.<ActivityFoodCategoryListFooterBinding>inflate(inflater, R.layout.activity_food_category_list_footer, root, attachToRoot, bindingComponent);
    }
    public static ActivityFoodCategoryListFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFoodCategoryListFooterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_food_category_list_footer, null, false), bindingComponent);
    }
    public static ActivityFoodCategoryListFooterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFoodCategoryListFooterBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's marker string; a view from any other layout
        // throws.
        if (!"layout/activity_food_category_list_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFoodCategoryListFooterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
