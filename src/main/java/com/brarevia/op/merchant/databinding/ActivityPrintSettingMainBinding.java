/*
 * Binds the print settings layout to a PrintSettingMainActivity.Presenter. The constructor maps
 * the inflated views into fields and schedules a first pass. setPresenter marks the presenter
 * dirty and asks for a rebind. executeBindings then turns the presenter into four click listeners:
 * one for the back row, one for each of the two settings rows, and one for the test print view.
 * Dirty bits gate the work: 0x1 means the presenter changed and 0x2 means everything is invalid,
 * and a pass does work only when either is set. The static inflate and bind methods are the entry
 * points, and bind checks the root's layout tag before building the binding.
 */
package com.brarevia.op.merchant.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.brarevia.op.merchant.BR;
import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.ui.takeout.PrintSettingMainActivity;

/**
 * Print settings entry: the auto-print switch, rows opening the bill and printer settings,
 * and the test print.
 */
public class ActivityPrintSettingMainBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings gets nothing to bind into child bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views without an expression are found by id in slots 5 to 6; the root and the tagged
        // views take slots 0 to 4.
        sViewsWithIds.put(R.id.auto_print_bill, 5);
        sViewsWithIds.put(R.id.bluetooth_name, 6);
    }

    // views
    public final android.widget.CheckBox autoPrintBill;

    public final android.widget.LinearLayout back;

    public final android.widget.TextView bluetoothName;

    /**
     * The root sits in slot 0 and carries no expression, so it is only held, never updated.
     */
    private final android.widget.LinearLayout mboundView0;

    private final android.widget.LinearLayout mboundView2;

    private final android.widget.LinearLayout mboundView3;

    private final android.widget.TextView mboundView4;
    // variables
    private PrintSettingMainActivity.Presenter mPresenter;
    // listeners
    private OnClickListenerImpl mPresenterBackAndroidViewViewOnClickListener;

    /**
     * The four listener fields outlive a single pass, so each view keeps the same listener object
     * while only its presenter is swapped.
     */
    private OnClickListenerImpl1 mPresenterBillSettingAndroidViewViewOnClickListener;

    private OnClickListenerImpl2 mPresenterPrintSettingAndroidViewViewOnClickListener;

    private OnClickListenerImpl3 mPresenterPrintTestAndroidViewViewOnClickListener;

    // runtime
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPrintSettingMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means this binding watches no observable fields, which is why onFieldChange never
        // reports a change.
        super(bindingComponent, root, 0);
        // The count 7 must cover every slot index read below, 0 through 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.autoPrintBill = (android.widget.CheckBox) bindings[5];
        this.back = (android.widget.LinearLayout) bindings[1];
        // The tagged views in slots 1 to 4 get their tags cleared once they are mapped, while the
        // views found by id in slots 5 and 6 are left as they are.
        this.back.setTag(null);
        this.bluetoothName = (android.widget.TextView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // This stores the binding on the root view, so later lookups through DataBindingUtil
        // return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit and replaces the initial all-ones value.
            // executeBindings tests it together with the presenter bit 0x1 through the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        // This schedules executeBindings rather than running it now, so several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed, and there are no child bindings to ask as
            // well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the presenter id is known, and any other id returns false so the caller can tell
        // the value was not taken. A value of the wrong type fails the cast with
        // ClassCastException.
        switch (variableId) {
        case BR.presenter:
            setPresenter((PrintSettingMainActivity.Presenter) variable);
            return true;
        }
        return false;
    }

    /**
     * A null presenter is accepted and removes the click listeners on the next rebind.
     */
    public void setPresenter(PrintSettingMainActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // The bit is ORed in so that an earlier 0x2 still pending is kept rather than
            // overwritten.
            mDirtyFlags |= 0x1L;
        }
        // This tells observers of the binding itself that the presenter changed, separately from
        // updating the views.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    public PrintSettingMainActivity.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setPresenter that lands during the
        // pass sets fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The presenter is read once into a local, so the listener creation and the view updates
        // below see the same value.
        PrintSettingMainActivity.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterBackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterBillSettingAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterPrintSettingAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterPrintTestAndroidViewViewOnClickListener = null;

        // With flags 0x1 after setPresenter, or 0x2 after construction, the pass does its work.
        // With 0, as on a second pass with no change in between, it does nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null presenter the locals stay null and the views lose their listeners.
            // Listener objects are created once and retargeted through setValue on later passes.
            if (presenter != null) {
                // read presenter::back
                presenterBackAndroidViewViewOnClickListener = (((mPresenterBackAndroidViewViewOnClickListener == null)
                        ? (mPresenterBackAndroidViewViewOnClickListener = new OnClickListenerImpl())
                        : mPresenterBackAndroidViewViewOnClickListener)
                                .setValue(presenter));
                // read presenter::billSetting
                presenterBillSettingAndroidViewViewOnClickListener = (((mPresenterBillSettingAndroidViewViewOnClickListener == null)
                        ? (mPresenterBillSettingAndroidViewViewOnClickListener = new OnClickListenerImpl1())
                        : mPresenterBillSettingAndroidViewViewOnClickListener)
                                .setValue(presenter));
                // read presenter::printSetting
                presenterPrintSettingAndroidViewViewOnClickListener = (((mPresenterPrintSettingAndroidViewViewOnClickListener == null)
                        ? (mPresenterPrintSettingAndroidViewViewOnClickListener = new OnClickListenerImpl2())
                        : mPresenterPrintSettingAndroidViewViewOnClickListener)
                                .setValue(presenter));
                // read presenter::printTest
                presenterPrintTestAndroidViewViewOnClickListener = (((mPresenterPrintTestAndroidViewViewOnClickListener == null)
                        ? (mPresenterPrintTestAndroidViewViewOnClickListener = new OnClickListenerImpl3())
                        : mPresenterPrintTestAndroidViewViewOnClickListener)
                                .setValue(presenter));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Each listener is set even when it is null, so a removed presenter also clears the
            // listener left from the previous pass.
            this.back.setOnClickListener(presenterBackAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(presenterBillSettingAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(presenterPrintSettingAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(presenterPrintTestAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * This is the presenter the click is forwarded to. It is replaced on each pass that runs
         * with a non-null presenter.
         */
        private PrintSettingMainActivity.Presenter value;

        /**
         * Returns null for a null presenter, so the view would get no listener. It is only
         * called with a non-null presenter, so value is set whenever onClick can run.
         */
        public OnClickListenerImpl setValue(PrintSettingMainActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.back(arg0);
        }
    }

    /**
     * This works like OnClickListenerImpl but forwards clicks to the presenter's billSetting.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private PrintSettingMainActivity.Presenter value;

        public OnClickListenerImpl1 setValue(PrintSettingMainActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.billSetting(arg0);
        }
    }

    /**
     * This works like OnClickListenerImpl but forwards clicks to the presenter's printSetting.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private PrintSettingMainActivity.Presenter value;

        public OnClickListenerImpl2 setValue(PrintSettingMainActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.printSetting(arg0);
        }
    }

    /**
     * This works like OnClickListenerImpl but forwards clicks to the presenter's printTest.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private PrintSettingMainActivity.Presenter value;

        public OnClickListenerImpl3 setValue(PrintSettingMainActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.printTest(arg0);
        }
    }

    /**
     * This overload and the others without a component fall back to DataBindingUtil's default
     * component.
     */
    public static ActivityPrintSettingMainBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPrintSettingMainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityPrintSettingMainBinding>inflate(inflater,
                R.layout.activity_print_setting_main, root, attachToRoot, bindingComponent);
    }

    public static ActivityPrintSettingMainBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPrintSettingMainBinding inflate(android.view.LayoutInflater inflater,
            android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so the root gets no layout params from a
        // container before bind checks its tag.
        return bind(inflater.inflate(R.layout.activity_print_setting_main, null, false), bindingComponent);
    }

    public static ActivityPrintSettingMainBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPrintSettingMainBinding bind(android.view.View view,
            android.databinding.DataBindingComponent bindingComponent) {
        // The layout processing puts this tag on the root. Any other view, such as the root of
        // another layout, throws here before the constructor would cast its slots.
        if (!"layout/activity_print_setting_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPrintSettingMainBinding(bindingComponent, view);
    }
}
