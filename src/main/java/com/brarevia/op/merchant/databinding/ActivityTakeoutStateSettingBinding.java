/*
 * Binds the state-setting screen to a TakeoutStateSettingActivity.Presenter, its only variable.
 * The presenter becomes click listeners on back, stateSetZhanting and stateSetZhengchang, which
 * forward to the presenter's back, zhanting and zhengchang methods. setPresenter marks bit 0x1 and
 * requests a rebind. executeBindings takes and clears the flags under the lock and reinstalls all
 * three listeners together. The two check boxes and the title are exposed as fields but receive no
 * bound values.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevia.op.merchant.BR;
import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.ui.takeout.TakeoutStateSettingActivity;

public class ActivityTakeoutStateSettingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by tag: the title and the two check boxes, at slots 4 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.print_for_sender, 5);
        sViewsWithIds.put(R.id.print_for_user, 6);
    }
    // views
    @NonNull
    public final LinearLayout back;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final CheckBox printForSender;
    @NonNull
    public final CheckBox printForUser;
    @NonNull
    public final LinearLayout stateSetZhanting;
    @NonNull
    public final LinearLayout stateSetZhengchang;
    @NonNull
    public final TextView titleText;
    // variables
    private TakeoutStateSettingActivity.Presenter mPresenter;
    private OnClickListenerImpl mAndroidViewViewOnCl;
    private OnClickListenerImpl1 mAndroidViewViewOnCl1;
    private OnClickListenerImpl2 mAndroidViewViewOnCl2;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTakeoutStateSettingBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 is the root, 1 to 3 are the clickable rows found by layout tag, and 4 to
        // 6 are the views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.back = (LinearLayout) bindings[1];
        // Tags are cleared only on the three tag-found views; the id-found ones keep theirs.
        this.back.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.printForSender = (CheckBox) bindings[5];
        this.printForUser = (CheckBox) bindings[6];
        this.stateSetZhanting = (LinearLayout) bindings[3];
        this.stateSetZhanting.setTag(null);
        this.stateSetZhengchang = (LinearLayout) bindings[2];
        this.stateSetZhengchang.setTag(null);
        this.titleText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so a full refresh reinstalls all three listeners.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((TakeoutStateSettingActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null presenter is accepted and causes all three listeners to be removed on the next pass.
     */
    public void setPresenter(@Nullable TakeoutStateSettingActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Nullable
    public TakeoutStateSettingActivity.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered no observed fields, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock keeps a concurrent setPresenter's bit for the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener presenterBackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterZhantingAndroidViewViewOnClickListener = null;
        TakeoutStateSettingActivity.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterZhengchangAndroidViewViewOnClickListener = null;

        // Runs on a presenter change or a full refresh; with a null presenter the three locals
        // stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if(presenter != null) {
                    // read presenter::back
                    if (mAndroidViewViewOnCl1 == null) {
                        mAndroidViewViewOnCl1 = new OnClickListenerImpl1();
                    }
                    presenterBackAndroidViewViewOnClickListener = mAndroidViewViewOnCl1.setValue(presenter);
                    // read presenter::zhanting
                    if (mAndroidViewViewOnCl2 == null) {
                        mAndroidViewViewOnCl2 = new OnClickListenerImpl2();
                    }
                    presenterZhantingAndroidViewViewOnClickListener = mAndroidViewViewOnCl2.setValue(presenter);
                    // read presenter::zhengchang
                    if (mAndroidViewViewOnCl == null) {
                        mAndroidViewViewOnCl = new OnClickListenerImpl();
                    }
                    presenterZhengchangAndroidViewViewOnClickListener = mAndroidViewViewOnCl.setValue(presenter);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The three views are always updated together; null locals clear the listeners, so
            // clicks stop when the presenter is null.
            this.back.setOnClickListener(presenterBackAndroidViewViewOnClickListener);
            this.stateSetZhanting.setOnClickListener(presenterZhantingAndroidViewViewOnClickListener);
            this.stateSetZhengchang.setOnClickListener(presenterZhengchangAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    public static ActivityTakeoutStateSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTakeoutStateSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil returns this class for this layout.
        return (ActivityTakeoutStateSettingBinding)DataBindingUtil.<ActivityTakeoutStateSettingBinding>inflate(inflater, R.layout.activity_takeout_state_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTakeoutStateSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTakeoutStateSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then passed through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_takeout_state_setting, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTakeoutStateSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTakeoutStateSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for a view whose tag does not mark it as this layout's root.
        if (!"layout/activity_takeout_state_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTakeoutStateSettingBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks to Presenter.zhanting. setValue returns null for a null presenter, so its
     * result can clear a listener directly.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private TakeoutStateSettingActivity.Presenter value;

        public OnClickListenerImpl2 setValue(TakeoutStateSettingActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.zhanting(arg0);
        }
    }

    /**
     * Same pattern, forwarding clicks to Presenter.back.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private TakeoutStateSettingActivity.Presenter value;

        public OnClickListenerImpl1 setValue(TakeoutStateSettingActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.back(arg0);
        }
    }

    /**
     * Same pattern for Presenter.zhengchang; onClick relies on value being non-null, which holds
     * whenever setValue has handed out this instance.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private TakeoutStateSettingActivity.Presenter value;

        public OnClickListenerImpl setValue(TakeoutStateSettingActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.zhengchang(arg0);
        }
    }
}
