/*
 * Holds the views of one time range row. The constructor maps the root and the start and end text
 * views into fields. The static inflate and bind methods build the binding after checking the
 * root's layout tag. The binding has no variables and no observed fields, so setVariable returns
 * false for every id and a binding pass only clears the dirty flags.
 */
package com.brarevia.op.merchant.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.brarevia.op.merchant.R;

/**
 * One time range row. It is bound both as an include of activity_takeout_time_setting and on
 * its own when the activity adds rows; the activity fills in the two times.
 */
public class ActivityTakeoutTimeSettingItemBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings builds no child bindings here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views without an expression are found by id in slots 1 to 2; the
        // root takes slot 0.
        sViewsWithIds.put(R.id.takeout_time_set_start, 1);
        sViewsWithIds.put(R.id.takeout_time_set_end, 2);
    }

    // views
    private final android.widget.LinearLayout mboundView0;

    public final android.widget.TextView takeoutTimeSetEnd;

    public final android.widget.TextView takeoutTimeSetStart;

    // runtime
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTakeoutTimeSettingItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are watched, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        // The count 3 must cover every slot index read below, 0 through 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The root in slot 0 carries no expression and is only held.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.takeoutTimeSetEnd = (android.widget.TextView) bindings[2];
        this.takeoutTimeSetStart = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // This layout has no variables, so the first pass only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses, and it stands for a full invalidation.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are nonzero only between invalidateAll and the next pass, since nothing
            // else sets them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The switch has no cases because the layout declares no variables, so every variableId
        // falls through to false.
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing here can ever trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock is the whole pass, and afterwards
        // hasPendingBindings reports false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static ActivityTakeoutTimeSettingItemBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot) {
        // This and the other overloads without a component use DataBindingUtil's default
        // component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTakeoutTimeSettingItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityTakeoutTimeSettingItemBinding>inflate(inflater,
                R.layout.activity_takeout_time_setting_item, root, attachToRoot, bindingComponent);
    }

    public static ActivityTakeoutTimeSettingItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTakeoutTimeSettingItemBinding inflate(android.view.LayoutInflater inflater,
            android.databinding.DataBindingComponent bindingComponent) {
        // The row is inflated without a parent, so the caller must add it to a container itself.
        return bind(inflater.inflate(R.layout.activity_takeout_time_setting_item, null, false), bindingComponent);
    }

    public static ActivityTakeoutTimeSettingItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTakeoutTimeSettingItemBinding bind(android.view.View view,
            android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted, so passing a view from a different
        // layout throws instead of producing wrong casts in the constructor.
        if (!"layout/activity_takeout_time_setting_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTakeoutTimeSettingItemBinding(bindingComponent, view);
    }
}
