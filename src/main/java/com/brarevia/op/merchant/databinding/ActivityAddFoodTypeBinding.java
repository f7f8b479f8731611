/*
 * Wires the add-food-category screen to an AddFoodCategoryActivity.Presenter, so that tapping the
 * save text calls the presenter's save and tapping the back layout calls back. The static inflate
 * and bind methods build the binding from the activity_add_food_type layout. The constructor finds
 * the views once and schedules the first pass. setPresenter and invalidateAll only set dirty bits
 * and request a rebind. executeBindings later takes and clears those bits under a lock and
 * re-attaches both listeners, so the views change only during that pass.
 */
package com.brarevia.op.merchant.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.brarevia.op.merchant.BR;
import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.ui.takeout.food.AddFoodCategoryActivity;

public class ActivityAddFoodTypeBinding extends ViewDataBinding {
    /**
     * The layout includes no other layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the ids of views that have no binding expression to their slots in the bindings array.
     * Slots 0 to 2 are taken by the root, the back layout and the save text, so these views start
     * at slot 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.category_name, 4);
    }

    // views
    public final android.widget.LinearLayout back;

    /**
     * Found through its id in sViewsWithIds, slot 4. It is only exposed to the caller, and no
     * binding sets it.
     */
    public final android.widget.EditText categoryName;

    private final android.widget.LinearLayout rootLayout;

    private final android.widget.TextView saveText;

    public final android.widget.TextView titleText;
    // variables
    private AddFoodCategoryActivity.Presenter mPresenter;
    // listeners
    private OnClickListenerImpl mPresenterSaveAndroidViewViewOnClickListener;

    /**
     * The two listener objects are created on first use and reused on every later pass, so each
     * rebind calls setValue rather than allocating.
     */
    private OnClickListenerImpl1 mPresenterBackAndroidViewViewOnClickListener;

    // runtime
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 0 passed to super means no observable fields are watched, which is why onFieldChange
     * always returns false. mapBindings fills 5 slots, indices 0 to 4.
     */
    public ActivityAddFoodTypeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.back = (android.widget.LinearLayout) bindings[1];
        // Clears the tag used to find this view in the inflated tree, so that tag does not stay on
        // the view.
        this.back.setTag(null);
        this.categoryName = (android.widget.EditText) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.saveText = (android.widget.TextView) bindings[2];
        this.saveText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        // Stores this binding on the root view's tag.
        setRootTag(root);
        // Forces a first pass even if setPresenter is never called. That pass sets both click
        // listeners to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-everything bit. Plain assignment here also replaces the
            // all-ones starting value. The 0x3 mask in executeBindings covers both bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.presenter is accepted. Any other id returns false. A value of the wrong type
        // throws ClassCastException in the cast.
        switch (variableId) {
        case BR.presenter:
            setPresenter((AddFoodCategoryActivity.Presenter) variable);
            return true;
        }
        return false;
    }

    public void setPresenter(AddFoodCategoryActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 0x1 marks the presenter as changed. For example, flags 0x1 masked with 0x3 gives
            // 0x1, which is nonzero, so the next pass rebinds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    public AddFoodCategoryActivity.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setPresenter that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddFoodCategoryActivity.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterSaveAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterBackAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null presenter, both locals stay null, and the lines below remove any earlier
            // click handlers.
            if (presenter != null) {
                // read presenter::save
                presenterSaveAndroidViewViewOnClickListener = (((mPresenterSaveAndroidViewViewOnClickListener == null)
                        ? (mPresenterSaveAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterSaveAndroidViewViewOnClickListener)
                        .setValue(presenter));
                // read presenter::back
                presenterBackAndroidViewViewOnClickListener = (((mPresenterBackAndroidViewViewOnClickListener == null)
                        ? (mPresenterBackAndroidViewViewOnClickListener = new OnClickListenerImpl1())
                        : mPresenterBackAndroidViewViewOnClickListener)
                                .setValue(presenter));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs whenever either bit was set, even with null listeners, so a cleared presenter
            // also detaches the clicks.
            this.back.setOnClickListener(presenterBackAndroidViewViewOnClickListener);
            this.saveText.setOnClickListener(presenterSaveAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private AddFoodCategoryActivity.Presenter value;

        public OnClickListenerImpl setValue(AddFoodCategoryActivity.Presenter value) {
            this.value = value;
            // Returning null for a null presenter makes the caller attach no listener. setValue is
            // only called with a non-null presenter, so onClick never sees a null value.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.save(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private AddFoodCategoryActivity.Presenter value;

        public OnClickListenerImpl1 setValue(AddFoodCategoryActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.back(arg0);
        }
    }

    public static ActivityAddFoodTypeBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddFoodTypeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityAddFoodTypeBinding>inflate(inflater,
                R.layout.activity_add_food_type, root, attachToRoot, bindingComponent);
    }

    public static ActivityAddFoodTypeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddFoodTypeBinding inflate(android.view.LayoutInflater inflater,
            android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, and the result goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_add_food_type, null, false), bindingComponent);
    }

    public static ActivityAddFoodTypeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddFoodTypeBinding bind(android.view.View view,
            android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not mark it as the root of this layout, so a binding is
        // never built over the wrong view tree.
        if (!"layout/activity_add_food_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddFoodTypeBinding(bindingComponent, view);
    }
}
