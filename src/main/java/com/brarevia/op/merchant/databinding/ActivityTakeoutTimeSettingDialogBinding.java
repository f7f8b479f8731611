/*
 * Binds the dialog layout by storing its root, two time pickers and two text views in fields, each
 * found by id during mapBindings in the constructor. The only mutable state is mDirtyFlags:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and executeBindings
 * reads and clears it under the instance lock without touching any view. The static factories
 * reach the constructor either through DataBindingUtil.inflate or through bind, which first checks
 * the root's tag.
 */
package com.brarevia.op.merchant.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.brarevia.op.merchant.R;

/**
 * Time range dialog of TakeoutTimeSettingActivity. It has no variables; the activity sets the
 * click listeners and reads the pickers itself.
 */
public class ActivityTakeoutTimeSettingDialogBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings resolves no views from includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views without an expression are found by id in slots 1 to 4; the
        // root takes slot 0.
        sViewsWithIds.put(R.id.start_time_picker, 1);
        sViewsWithIds.put(R.id.end_time_picker, 2);
        sViewsWithIds.put(R.id.dialog_cancel, 3);
        sViewsWithIds.put(R.id.dialog_ok, 4);
    }

    // views
    public final android.widget.TextView dialogCancel;

    public final android.widget.TextView dialogOk;

    public final android.widget.TimePicker endTimePicker;

    /**
     * The root stays private; callers reach it through getRoot().
     */
    private final android.widget.LinearLayout mboundView0;

    public final android.widget.TimePicker startTimePicker;

    // runtime
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 0 passed to super means no observable fields are tracked, which is why onFieldChange has
     * nothing to report.
     */
    public ActivityTakeoutTimeSettingDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 5 must cover every slot index read below, 0 through 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Each cast throws ClassCastException if the view at that id in the layout is of another
        // type.
        this.dialogCancel = (android.widget.TextView) bindings[3];
        this.dialogOk = (android.widget.TextView) bindings[4];
        this.endTimePicker = (android.widget.TimePicker) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.startTimePicker = (android.widget.TimePicker) bindings[1];
        // Stores this binding on the root view so DataBindingUtil can return it later for the same
        // view.
        setRootTag(root);
        // This layout has no variables, so the first pass only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x1 is the only flag bit this layout uses.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use, so a half-done
        // update is never seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are declared, so every id falls through and the false return tells the
        // caller the value was ignored.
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
        // Taking and clearing the flags together keeps any invalidation that arrives during this
        // pass for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static ActivityTakeoutTimeSettingDialogBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTakeoutTimeSettingDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout by id and builds this class from its root.
        return android.databinding.DataBindingUtil.<ActivityTakeoutTimeSettingDialogBinding>inflate(inflater,
                R.layout.activity_takeout_time_setting_dialog, root, attachToRoot, bindingComponent);
    }

    public static ActivityTakeoutTimeSettingDialogBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTakeoutTimeSettingDialogBinding inflate(android.view.LayoutInflater inflater,
            android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the new root is not attached anywhere.
        return bind(inflater.inflate(R.layout.activity_takeout_time_setting_dialog, null, false), bindingComponent);
    }

    public static ActivityTakeoutTimeSettingDialogBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Use only on a view inflated from this layout, whose root carries the "_0" tag.
     */
    public static ActivityTakeoutTimeSettingDialogBinding bind(android.view.View view,
            android.databinding.DataBindingComponent bindingComponent) {
        // A null tag also fails this check and throws, with "null" in the message.
        if (!"layout/activity_takeout_time_setting_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call creates a new binding and looks the views up again.
        return new ActivityTakeoutTimeSettingDialogBinding(bindingComponent, view);
    }
}
