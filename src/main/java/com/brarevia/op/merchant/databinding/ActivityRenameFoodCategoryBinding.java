/*
 * Binds the rename-food-category screen's views to a presenter and turns clicks into presenter
 * calls. The constructor finds five views under the root and then marks the whole binding dirty.
 * Setting the presenter raises bit 0x1 in a shared dirty mask and asks for a rebind.
 * executeBindings later copies and clears that mask under a lock; when either bit is set it gives
 * the back row and the save text view listeners that call the presenter's back and save methods.
 * The static inflate and bind methods create instances, and bind first checks the root view's tag.
 */
package com.brarevia.op.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevia.op.merchant.BR;
import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.ui.takeout.food.RenameFoodCategoryActivity;

public class ActivityRenameFoodCategoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression, with their slot in the bindings
     * array: title_text goes to 3 and category_name to 4, after the three tagged views in slots 0
     * to 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.category_name, 4);
    }
    // views
    public final LinearLayout back;
    public final EditText categoryName;
    private final LinearLayout mboundView0;
    private final TextView mboundView2;
    public final TextView titleText;
    // variables
    private RenameFoodCategoryActivity.Presenter mPresenter;
    private OnClickListenerImpl mSaveListener;
    private OnClickListenerImpl1 mBackListener;
    /**
     * Bit 0x1 means the presenter changed and 0x2 means everything must be rebound. Starting at
     * -1L sets every bit, so a binding is pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityRenameFoodCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 root, 1 back, 2 save text, 3 title, 4 name input. These indices must match
        // the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.back = (LinearLayout) bindings[1];
        // The tag used to find this view during mapping is cleared once the view has been found.
        this.back.setTag(null);
        this.categoryName = (EditText) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleText = (TextView) bindings[3];
        setRootTag(root);
        // This sets the full-rebind bit, so the first executeBindings pass sets the click
        // listeners even if no presenter is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped; nothing is lost because
            // executeBindings reacts to either bit the same way.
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
     * Only BR.presenter is accepted, and any other id returns false. A value of the wrong type
     * makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // presenter variable id
            case BR.presenter :
                setPresenter((RenameFoodCategoryActivity.Presenter) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(RenameFoodCategoryActivity.Presenter presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            // The bit is set under the same monitor that executeBindings uses to read and clear
            // the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public RenameFoodCategoryActivity.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the presenter never trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step, so a change made during binding sets
            // fresh bits and causes another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl presenterSaveAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 presenterBackAndroidViewViewOnClickListener = null;
        com.brarevia.op.merchant.ui.takeout.food.RenameFoodCategoryActivity.Presenter presenter = mPresenter;

        // Dirty flags of 0x1 (presenter set) or 0x2 (invalidateAll) both match 0x3. With a null
        // presenter both listener locals stay null, and the views below end up with no click
        // handler.
        if ((dirtyFlags & 0x3L) != 0) {

                if (presenter != null) {
                    // read presenter::save
                    if (mSaveListener == null) {
                        // Each listener object is created once and reused; setValue only swaps the
                        // presenter it forwards to.
                        mSaveListener = new OnClickListenerImpl();
                    }
                    presenterSaveAndroidViewViewOnClickListener = mSaveListener.setValue(presenter);

                    // read presenter::back
                    if (mBackListener == null) {
                        mBackListener = new OnClickListenerImpl1();
                    }
                    presenterBackAndroidViewViewOnClickListener = mBackListener.setValue(presenter);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.back.setOnClickListener(presenterBackAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(presenterSaveAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private RenameFoodCategoryActivity.Presenter value;
        public OnClickListenerImpl setValue(RenameFoodCategoryActivity.Presenter value){
            this.value = value;
            // Returning null for a null presenter means the view gets no listener, rather than one
            // whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.save(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private RenameFoodCategoryActivity.Presenter value;
        public OnClickListenerImpl1 setValue(RenameFoodCategoryActivity.Presenter value){
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through to the presenter's back method.
            this.value.back(arg0); 
        }
    }
    public static ActivityRenameFoodCategoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRenameFoodCategoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityRenameFoodCategoryBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_rename_food_category, root, attachToRoot, bindingComponent);
    }
    public static ActivityRenameFoodCategoryBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRenameFoodCategoryBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // This inflates with no parent and then goes through bind, so the tag check below also
        // applies here.
        return bind(inflater.inflate(R.layout.activity_rename_food_category, null, false), bindingComponent);
    }
    public static ActivityRenameFoodCategoryBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRenameFoodCategoryBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from any other layout carries a different tag, so bind fails fast with a
        // RuntimeException instead of casting the wrong views.
        if (!"layout/activity_rename_food_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRenameFoodCategoryBinding(bindingComponent, view);
    }
}
