/*
 * Wraps the new-orders layout: mapBindings finds the root, a summary text view, a swipe-refresh
 * container, a recycler view and an empty-state text view by id, and the constructor stores them
 * in fields. No view is bound to an expression, so the rebind cycle only moves mDirtyFlags between
 * set and cleared: invalidateAll sets it, hasPendingBindings reports it and executeBindings clears
 * it. Instances come from the inflate overloads or from bind, which rejects a view whose tag
 * belongs to another layout.
 */
package com.brarevia.op.merchant.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.brarevia.op.merchant.R;

/**
 * New orders tab. It has no variables; NewOrderFragment drives the summary line, the list and
 * the empty view.
 */
public class FragmentNewOrderBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other bound layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Filled once in the static block and shared by every instance.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views without an expression are found by id in slots 1 to 4; the
        // root takes slot 0.
        sViewsWithIds.put(R.id.new_order_general_info, 1);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
    }

    // views
    public final android.widget.TextView emptyView;

    /**
     * Kept private; getRoot() returns the same view.
     */
    private final android.widget.LinearLayout mboundView0;

    public final android.widget.TextView newOrderGeneralInfo;

    /**
     * The layout must use these support library classes, or the casts in the constructor throw.
     */
    public final android.support.v7.widget.RecyclerView recyclerView;

    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;

    // runtime
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentNewOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // A local field count of 0: nothing observable is watched, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        // The count 5 must cover every slot index read below, 0 through 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.emptyView = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.newOrderGeneralInfo = (android.widget.TextView) bindings[1];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        // Tags the root with this binding before the first rebind is requested.
        setRootTag(root);
        // This layout has no variables, so the first pass only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 exists, so setting it marks the whole layout dirty.
            mDirtyFlags = 0x1L;
        }
        // The rebind runs later, on the framework's schedule, not inside this call.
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
        // The switch has no cases, so every variable id returns false.
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to zero under the lock means a request that arrives mid-pass stays
        // pending.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static FragmentNewOrderBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNewOrderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the new view is added to root; with false root only supplies
        // layout parameters.
        return android.databinding.DataBindingUtil.<FragmentNewOrderBinding>inflate(inflater,
                R.layout.fragment_new_order, root, attachToRoot, bindingComponent);
    }

    public static FragmentNewOrderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNewOrderBinding inflate(android.view.LayoutInflater inflater,
            android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the new root is not attached anywhere.
        return bind(inflater.inflate(R.layout.fragment_new_order, null, false), bindingComponent);
    }

    /**
     * Same check as the two-argument form, using the default component.
     */
    public static FragmentNewOrderBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNewOrderBinding bind(android.view.View view,
            android.databinding.DataBindingComponent bindingComponent) {
        // A null tag also fails this check and throws, with "null" in the message.
        if (!"layout/fragment_new_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // A new binding each time; an earlier binding for the same view is not reused here.
        return new FragmentNewOrderBinding(bindingComponent, view);
    }
}
