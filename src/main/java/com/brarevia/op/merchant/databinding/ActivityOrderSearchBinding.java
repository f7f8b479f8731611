/*
 * Binds the order search layout's views to fields and attaches a click listener only to back,
 * which forwards to OrderSearchActivity.Presenter.back. The constructor maps the slots once and
 * calls invalidateAll, and setPresenter marks the presenter bit. Each executeBindings pass takes
 * and clears mDirtyFlags; if either bit was set, it attaches or removes the single listener. The
 * search box, swipe refresh layout, list and empty view are exposed for the activity to drive
 * directly.
 */
package com.brarevia.op.merchant.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.brarevia.op.merchant.BR;
import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.ui.takeout.OrderSearchActivity;

/**
 * Order search screen: only back is bound; the search box, the refreshable list and the empty
 * text are driven from OrderSearchActivity.
 */
public class ActivityOrderSearchBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot lookup for views that have an id but no expression.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views without an expression are found by id in slots 2 to 5; the root and the tagged
        // views take slots 0 to 1.
        sViewsWithIds.put(R.id.search_input, 2);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
    }

    // views
    public final android.widget.LinearLayout back;

    public final android.widget.TextView emptyView;

    /**
     * Root view, held from slot 0.
     */
    private final android.widget.LinearLayout mboundView0;

    public final android.support.v7.widget.RecyclerView recyclerView;

    public final android.widget.EditText searchInput;

    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    // variables
    private OrderSearchActivity.Presenter mPresenter;
    // listeners
    private OnClickListenerImpl mPresenterBackAndroidViewViewOnClickListener;

    // runtime
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityOrderSearchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots cover the root in 0, back in 1 and the four id-only views in 2 to 5. The read
        // of bindings[5] below needs a count of at least 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.back = (android.widget.LinearLayout) bindings[1];
        // Clears the tag mapBindings used to find this view, now that the field holds it.
        this.back.setTag(null);
        this.emptyView = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.searchInput = (android.widget.EditText) bindings[2];
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[3];
        // Ties this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and queues the first pass. That pass runs
        // even with no presenter, leaving back without a listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate bit and 0x1 the presenter bit. executeBindings only tests
            // their union 0x3, so assigning here drops nothing it needs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a pass has zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id but BR.presenter, telling the caller this layout has no such
        // variable. A wrong presenter type throws ClassCastException on the cast.
        switch (variableId) {
        case BR.presenter:
            setPresenter((OrderSearchActivity.Presenter) variable);
            return true;
        }
        return false;
    }

    /**
     * A null presenter is accepted and removes the click listeners on the next rebind.
     */
    public void setPresenter(OrderSearchActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Example: on a fresh binding 0x2 becomes 0x3, and the next pass rebinds back.
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's property observers before the rebind is queued.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    public OrderSearchActivity.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered no observable fields, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and zero under one lock, so a change made during the pass sets a new bit for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works with one presenter.
        OrderSearchActivity.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterBackAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null presenter the locals stay null and the views lose their listeners.
            // Listener objects are created once and retargeted through setValue on later passes.
            if (presenter != null) {
                // read presenter::back
                presenterBackAndroidViewViewOnClickListener = (((mPresenterBackAndroidViewViewOnClickListener == null)
                        ? (mPresenterBackAndroidViewViewOnClickListener = new OnClickListenerImpl())
                        : mPresenterBackAndroidViewViewOnClickListener)
                                .setValue(presenter));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener clears whatever an earlier pass set.
            this.back.setOnClickListener(presenterBackAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private OrderSearchActivity.Presenter value;

        /**
         * Returns null for a null presenter, so the view would get no listener. It is only
         * called with a non-null presenter, so value is set whenever onClick can run.
         */
        public OnClickListenerImpl setValue(OrderSearchActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the presenter's back method.
            this.value.back(arg0);
        }
    }

    public static ActivityOrderSearchBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderSearchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root and builds this binding for the result.
        return android.databinding.DataBindingUtil.<ActivityOrderSearchBinding>inflate(inflater,
                R.layout.activity_order_search, root, attachToRoot, bindingComponent);
    }

    public static ActivityOrderSearchBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderSearchBinding inflate(android.view.LayoutInflater inflater,
            android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and attachToRoot false, so the root comes back detached.
        return bind(inflater.inflate(R.layout.activity_order_search, null, false), bindingComponent);
    }

    public static ActivityOrderSearchBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderSearchBinding bind(android.view.View view,
            android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from activity_order_search, or one with no tag, is rejected before
        // any slot is cast.
        if (!"layout/activity_order_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderSearchBinding(bindingComponent, view);
    }
}
