/*
 * Binds the food search layout's views to fields and wires three click targets to a
 * FoodSearchActivity.Presenter: back, and the two shortcut texts in slots 2 and 3. The constructor
 * maps the layout once through mapBindings, then invalidateAll marks everything dirty and requests
 * a rebind; setPresenter adds the presenter bit and requests another. executeBindings, run later
 * by the base class, takes and clears mDirtyFlags under the lock and, when either bit was set,
 * attaches or clears the three listeners. Listener objects are kept in fields and reused across
 * passes. The other views carry no expression and are exposed for the activity to drive directly.
 */
package com.brarevia.op.merchant.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.brarevia.op.merchant.BR;
import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.ui.takeout.food.FoodSearchActivity;

/**
 * Food search screen: a search box in the title bar, a shortcut panel (slots 2 and 3 inside it)
 * shown while the box is empty, and the result page holding the list and its empty view.
 */
public class ActivityFoodSearchBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other layouts, so mapBindings has nothing to resolve
     * for includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps a view id to its slot in the bindings array, for views that have an id but no binding
     * expression.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views without an expression are found by id in slots 4 to 8; the root and the tagged
        // views take slots 0 to 3.
        sViewsWithIds.put(R.id.search_input, 4);
        sViewsWithIds.put(R.id.food_search_shortcut, 5);
        sViewsWithIds.put(R.id.search_result_page, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.empty_view, 8);
    }

    // views
    public final android.widget.LinearLayout back;

    public final android.widget.TextView emptyView;

    public final android.widget.LinearLayout foodSearchShortcut;

    /**
     * Root view, held from slot 0.
     */
    private final android.widget.LinearLayout mboundView0;

    /**
     * Private because only executeBindings touches it, to attach the presenter's yishangjia
     * listener.
     */
    private final android.widget.TextView mboundView2;

    /**
     * Private for the same reason; it receives the yixiajia listener.
     */
    private final android.widget.TextView mboundView3;

    public final android.support.v7.widget.RecyclerView recyclerView;

    public final android.widget.EditText searchInput;

    public final android.widget.FrameLayout searchResultPage;
    // variables
    private FoodSearchActivity.Presenter mPresenter;
    // listeners
    private OnClickListenerImpl mPresenterBackAndroidViewViewOnClickListener;

    /**
     * Like the other listener fields, null until a pass sees a non-null presenter, then reused on
     * every later pass.
     */
    private OnClickListenerImpl1 mPresenterYishangjiaAndroidViewViewOnClickListener;

    private OnClickListenerImpl2 mPresenterYixiajiaAndroidViewViewOnClickListener;

    // runtime
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Expects a root inflated from activity_food_search, which bind checks first. The super call
     * passes 0 observable fields, so onFieldChange never has work to do.
     */
    public ActivityFoodSearchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 9 must cover every slot index read below, 0 through 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.back = (android.widget.LinearLayout) bindings[1];
        // The tag that let mapBindings find this view is cleared once the field holds it.
        this.back.setTag(null);
        this.emptyView = (android.widget.TextView) bindings[8];
        this.foodSearchShortcut = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[7];
        this.searchInput = (android.widget.EditText) bindings[4];
        this.searchResultPage = (android.widget.FrameLayout) bindings[6];
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Overwrites the all-ones starting flags with just the invalidate bit 0x2 and queues the
        // first pass, so listeners are settled even if no presenter is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means invalidate everything; bit 0x1 means the presenter changed. Assigning
            // instead of OR-ing loses nothing, because executeBindings only tests their union 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the all-ones starting value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.presenter is known. Any other id returns false, so the caller can tell the
        // variable is not part of this layout. A presenter of the wrong type fails with
        // ClassCastException on the cast.
        switch (variableId) {
        case BR.presenter:
            setPresenter((FoodSearchActivity.Presenter) variable);
            return true;
        }
        return false;
    }

    /**
     * A null presenter is accepted and removes the click listeners on the next rebind.
     */
    public void setPresenter(FoodSearchActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Example: on a fresh binding the flags are 0x2 and become 0x3. The next pass sees 0x3
            // & 0x3 != 0 and rebinds all three listeners.
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's property observers that presenter changed, before the rebind is
        // queued.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    public FoodSearchActivity.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no field change can ever mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock means a setPresenter that lands during this pass sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all three listeners target the same presenter even if
        // mPresenter changes mid-pass.
        FoodSearchActivity.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterBackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterYishangjiaAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterYixiajiaAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null presenter the locals stay null and the views lose their listeners.
            // Listener objects are created once and retargeted through setValue on later passes.
            if (presenter != null) {
                // read presenter::back
                presenterBackAndroidViewViewOnClickListener = (((mPresenterBackAndroidViewViewOnClickListener == null)
                        ? (mPresenterBackAndroidViewViewOnClickListener = new OnClickListenerImpl())
                        : mPresenterBackAndroidViewViewOnClickListener)
                                .setValue(presenter));
                // read presenter::yishangjia
                presenterYishangjiaAndroidViewViewOnClickListener = (((mPresenterYishangjiaAndroidViewViewOnClickListener == null)
                        ? (mPresenterYishangjiaAndroidViewViewOnClickListener = new OnClickListenerImpl1())
                        : mPresenterYishangjiaAndroidViewViewOnClickListener)
                                .setValue(presenter));
                // read presenter::yixiajia
                presenterYixiajiaAndroidViewViewOnClickListener = (((mPresenterYixiajiaAndroidViewViewOnClickListener == null)
                        ? (mPresenterYixiajiaAndroidViewViewOnClickListener = new OnClickListenerImpl2())
                        : mPresenterYixiajiaAndroidViewViewOnClickListener)
                                .setValue(presenter));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null here removes any listener an earlier pass set.
            this.back.setOnClickListener(presenterBackAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(presenterYishangjiaAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(presenterYixiajiaAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private FoodSearchActivity.Presenter value;

        /**
         * Returns null for a null presenter, so the view would get no listener. It is only
         * called with a non-null presenter, so value is set whenever onClick can run.
         */
        public OnClickListenerImpl setValue(FoodSearchActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the presenter's back method.
            this.value.back(arg0);
        }
    }

    /**
     * Same pattern as OnClickListenerImpl, dispatching to yishangjia.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private FoodSearchActivity.Presenter value;

        public OnClickListenerImpl1 setValue(FoodSearchActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.yishangjia(arg0);
        }
    }

    /**
     * Same pattern, dispatching to yixiajia.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private FoodSearchActivity.Presenter value;

        public OnClickListenerImpl2 setValue(FoodSearchActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.yixiajia(arg0);
        }
    }

    public static ActivityFoodSearchBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFoodSearchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and builds this binding for the result.
        return android.databinding.DataBindingUtil.<ActivityFoodSearchBinding>inflate(inflater,
                R.layout.activity_food_search, root, attachToRoot, bindingComponent);
    }

    public static ActivityFoodSearchBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFoodSearchBinding inflate(android.view.LayoutInflater inflater,
            android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and attachToRoot false, so the root view comes back detached.
        return bind(inflater.inflate(R.layout.activity_food_search, null, false), bindingComponent);
    }

    public static ActivityFoodSearchBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFoodSearchBinding bind(android.view.View view,
            android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag names the layout it came from. A view from any other layout, or one with
        // no tag, is rejected here before mapBindings could cast slots to the wrong types.
        if (!"layout/activity_food_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFoodSearchBinding(bindingComponent, view);
    }
}
