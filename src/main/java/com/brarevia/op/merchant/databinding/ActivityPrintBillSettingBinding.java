/*
 * Binds the receipt copies layout's views to fields and routes clicks on back, numMinus and numAdd
 * to PrintBillSettingActivity.Presenter. Construction maps the eight slots and calls
 * invalidateAll; setPresenter sets the presenter bit and requests a rebind. Each executeBindings
 * pass takes and clears mDirtyFlags under the lock. When either bit was set, it attaches three
 * cached listener objects retargeted at the current presenter, or removes them all when the
 * presenter is null. The check boxes and the printNum text carry no expression and are left for
 * the activity to read and update.
 */
package com.brarevia.op.merchant.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.brarevia.op.merchant.BR;
import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.ui.takeout.PrintBillSettingActivity;

/**
 * Receipt copies screen. The three check boxes keep their ids, because the activity's shared
 * listener tells them apart by getId().
 */
public class ActivityPrintBillSettingBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Id-to-slot lookup for views that have an id but no expression.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views without an expression are found by id in slots 4 to 7; the root and the tagged
        // views take slots 0 to 3.
        sViewsWithIds.put(R.id.print_for_user, 4);
        sViewsWithIds.put(R.id.print_for_sender, 5);
        sViewsWithIds.put(R.id.print_for_cook, 6);
        sViewsWithIds.put(R.id.print_num, 7);
    }

    // views
    public final android.widget.LinearLayout back;

    /**
     * Root view, held from slot 0.
     */
    private final android.widget.LinearLayout mboundView0;

    public final android.widget.TextView numAdd;

    public final android.widget.TextView numMinus;

    public final android.widget.CheckBox printForCook;

    public final android.widget.CheckBox printForSender;

    public final android.widget.CheckBox printForUser;

    public final android.widget.TextView printNum;
    // variables
    private PrintBillSettingActivity.Presenter mPresenter;
    // listeners
    private OnClickListenerImpl mPresenterBackAndroidViewViewOnClickListener;

    /**
     * Like the other listener fields, stays null until a pass sees a non-null presenter, then is
     * reused.
     */
    private OnClickListenerImpl1 mPresenterNumMinusAndroidViewViewOnClickListener;

    private OnClickListenerImpl2 mPresenterNumAddAndroidViewViewOnClickListener;

    // runtime
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPrintBillSettingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 8 must cover every slot index read below, 0 through 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Tagged views take the low slots: back is 1, numMinus 2 and numAdd 3.
        this.back = (android.widget.LinearLayout) bindings[1];
        this.back.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.numAdd = (android.widget.TextView) bindings[3];
        // Each tagged view's lookup tag is cleared once the field holds it.
        this.numAdd.setTag(null);
        this.numMinus = (android.widget.TextView) bindings[2];
        this.numMinus.setTag(null);
        // Slots 6, 5 and 4 must match cook, sender and user as put in the static block; changing
        // one side alone would cast the wrong check box into a field.
        this.printForCook = (android.widget.CheckBox) bindings[6];
        this.printForSender = (android.widget.CheckBox) bindings[5];
        this.printForUser = (android.widget.CheckBox) bindings[4];
        this.printNum = (android.widget.TextView) bindings[7];
        // Ties this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Starts with only the invalidate bit 0x2 set and queues the first pass, which settles the
        // listeners even with no presenter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 invalidates everything and 0x1 marks a new presenter; both lead to the same full
            // rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags mean a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. A presenter of the wrong type throws ClassCastException on the
        // cast.
        switch (variableId) {
        case BR.presenter:
            setPresenter((PrintBillSettingActivity.Presenter) variable);
            return true;
        }
        return false;
    }

    /**
     * A null presenter is accepted and removes the click listeners on the next rebind.
     */
    public void setPresenter(PrintBillSettingActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Example: flags of 0x0 after a pass become 0x1, so 0x1 & 0x3 != 0 and the next pass
            // sets all three listeners again.
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's property observers before queueing the rebind.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    public PrintBillSettingActivity.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, since 0 was passed to super, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock keeps a setPresenter made during the pass
        // from being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of mPresenter, so all three listeners target the same presenter.
        PrintBillSettingActivity.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterBackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterNumMinusAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterNumAddAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null presenter the locals stay null and the views lose their listeners.
            // Listener objects are created once and retargeted through setValue on later passes.
            if (presenter != null) {
                // read presenter::back
                presenterBackAndroidViewViewOnClickListener = (((mPresenterBackAndroidViewViewOnClickListener == null)
                        ? (mPresenterBackAndroidViewViewOnClickListener = new OnClickListenerImpl())
                        : mPresenterBackAndroidViewViewOnClickListener)
                                .setValue(presenter));
                // read presenter::numMinus
                presenterNumMinusAndroidViewViewOnClickListener = (((mPresenterNumMinusAndroidViewViewOnClickListener == null)
                        ? (mPresenterNumMinusAndroidViewViewOnClickListener = new OnClickListenerImpl1())
                        : mPresenterNumMinusAndroidViewViewOnClickListener)
                                .setValue(presenter));
                // read presenter::numAdd
                presenterNumAddAndroidViewViewOnClickListener = (((mPresenterNumAddAndroidViewViewOnClickListener == null)
                        ? (mPresenterNumAddAndroidViewViewOnClickListener = new OnClickListenerImpl2())
                        : mPresenterNumAddAndroidViewViewOnClickListener)
                                .setValue(presenter));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Null listeners remove the ones a previous pass attached.
            this.back.setOnClickListener(presenterBackAndroidViewViewOnClickListener);
            this.numAdd.setOnClickListener(presenterNumAddAndroidViewViewOnClickListener);
            this.numMinus.setOnClickListener(presenterNumMinusAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private PrintBillSettingActivity.Presenter value;

        /**
         * Returns null for a null presenter, so the view would get no listener. It is only
         * called with a non-null presenter, so value is set whenever onClick can run.
         */
        public OnClickListenerImpl setValue(PrintBillSettingActivity.Presenter value) {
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
     * Same pattern as OnClickListenerImpl, calling numMinus.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private PrintBillSettingActivity.Presenter value;

        public OnClickListenerImpl1 setValue(PrintBillSettingActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.numMinus(arg0);
        }
    }

    /**
     * Same pattern, calling numAdd.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private PrintBillSettingActivity.Presenter value;

        public OnClickListenerImpl2 setValue(PrintBillSettingActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.numAdd(arg0);
        }
    }

    public static ActivityPrintBillSettingBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPrintBillSettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root and builds this binding for the result.
        return android.databinding.DataBindingUtil.<ActivityPrintBillSettingBinding>inflate(inflater,
                R.layout.activity_print_bill_setting, root, attachToRoot, bindingComponent);
    }

    public static ActivityPrintBillSettingBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPrintBillSettingBinding inflate(android.view.LayoutInflater inflater,
            android.databinding.DataBindingComponent bindingComponent) {
        // Inflated detached, with a null parent and attachToRoot false.
        return bind(inflater.inflate(R.layout.activity_print_bill_setting, null, false), bindingComponent);
    }

    public static ActivityPrintBillSettingBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPrintBillSettingBinding bind(android.view.View view,
            android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name activity_print_bill_setting, including an
        // untagged one, before slots are cast.
        if (!"layout/activity_print_bill_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPrintBillSettingBinding(bindingComponent, view);
    }
}
