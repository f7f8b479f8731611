/*
 * Connects the print-setting screen's layout to a view holder that keeps typed references to its
 * eleven mapped views and one presenter variable. Callers get an instance from an inflate or bind
 * factory, which builds it over an inflated root. The constructor resolves the views and marks the
 * whole binding dirty. setPresenter raises a dirty bit and schedules a rebind. executeBindings
 * later uses the collected bits to install or clear the click listener on the back view. The
 * setters, invalidateAll, hasPendingBindings and executeBindings all reach mDirtyFlags under the
 * instance lock.
 */
package com.brarevia.op.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarevia.op.merchant.BR;
import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.ui.takeout.PrintSettingActivity;

/**
 * The binding has eleven view slots. Slot 0 is the root layout and slot 1 is the back view, found
 * by its binding tag. Slots 2 to 10 are plain views looked up by id through sViewsWithIds.
 */
public class ActivityPrintsettingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each plain view id to its slot in the bindings array. These views carry no binding
        // expression, so mapBindings finds them by id rather than by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.bluetooth_zhuanyong, 3);
        sViewsWithIds.put(R.id.open_bluetooth, 4);
        sViewsWithIds.put(R.id.iv_test, 5);
        sViewsWithIds.put(R.id.tv_status, 6);
        sViewsWithIds.put(R.id.bt_scan, 7);
        sViewsWithIds.put(R.id.layoutscan, 8);
        sViewsWithIds.put(R.id.progressBar2, 9);
        sViewsWithIds.put(R.id.list, 10);
    }

    /**
     * Created lazily the first time a non-null presenter is bound, then reused on every later
     * rebind.
     */
    private OnClickListenerImpl mAndroidViewViewOnCl;
    @NonNull
    public final LinearLayout back;
    @NonNull
    public final CheckBox bluetoothZhuanyong;
    @NonNull
    public final TextView btScan;
    @NonNull
    public final ImageView ivTest;
    @NonNull
    public final LinearLayout layoutscan;
    @NonNull
    public final ListView list;
    // variables
    private PrintSettingActivity.Presenter mPresenter;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final CheckBox openBluetooth;
    @NonNull
    public final ProgressBar progressBar2;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tvStatus;
    /**
     * Bit 0x1 marks a presenter change and bit 0x2 a full invalidation. The initial -1 is replaced
     * by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ActivityPrintsettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 is the slot count, one more than the highest index, 10.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.back = (LinearLayout) bindings[1];
        // Clears the binding tag that mapBindings used to find this view, so the view's tag is
        // free again.
        this.back.setTag(null);
        this.bluetoothZhuanyong = (CheckBox) bindings[3];
        this.btScan = (TextView) bindings[7];
        this.ivTest = (ImageView) bindings[5];
        this.layoutscan = (LinearLayout) bindings[8];
        this.list = (ListView) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.openBluetooth = (CheckBox) bindings[4];
        this.progressBar2 = (ProgressBar) bindings[9];
        this.titleText = (TextView) bindings[2];
        this.tvStatus = (TextView) bindings[6];
        setRootTag(root);
        // Queues a first pass even if no presenter is ever set; in that case back ends up with no
        // listener.
        invalidateAll();
    }

    @NonNull
    public static ActivityPrintsettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPrintsettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPrintsettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_printsetting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPrintsettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPrintsettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_printsetting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPrintsettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPrintsettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root that does not carry this layout's tag is rejected with a RuntimeException instead
        // of being wrapped.
        if (!"layout/activity_printsetting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPrintsettingBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 0x2 alone is enough because executeBindings tests the mask
            // 0x3.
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

    /**
     * Only BR.presenter is set here. A value of the wrong type throws ClassCastException rather
     * than returning false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case BR.presenter:
                setPresenter((PrintSettingActivity.Presenter) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Any value, including null or the same presenter again, sets bit 0x1 and requests a rebind;
     * no equality check is made.
     */
    public void setPresenter(@Nullable PrintSettingActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Nullable
    public PrintSettingActivity.Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * Returns false because no observable fields are tracked; the super constructor was given a
     * count of 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step. A setter running meanwhile either
        // lands in this pass or leaves its bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrintSettingActivity.Presenter presenter = mPresenter;
        android.view.View.OnClickListener androidViewViewOnCl = null;

        // The mask 0x3 covers a presenter change (0x1) and invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            if (presenter != null) {
                // read presenter::back
                androidViewViewOnCl = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(presenter));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null presenter the listener is null, so any listener from an earlier
            // presenter is removed.
            this.back.setOnClickListener(androidViewViewOnCl);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private PrintSettingActivity.Presenter value;

        /**
         * Returns null for a null presenter, so no listener is installed that would call back on
         * null. Otherwise it returns this same instance with the new presenter swapped in.
         */
        public OnClickListenerImpl setValue(PrintSettingActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.back(arg0);
        }
    }
}
