/*
 * Connects the takeout time setting screen to a TakeoutTimeSettingActivity.Presenter by routing
 * clicks on four views to the presenter's addReceiveTime, save, addDeliveryTime and back methods.
 * The constructor maps the inflated view tree into a 12-slot array of views and included item
 * bindings, then marks everything dirty. setPresenter stores the presenter, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later reads and clears the flags under the lock, wraps the
 * presenter in reusable listener objects, installs them, and flushes the four included item
 * bindings. The static inflate and bind methods create instances, and bind rejects a root view
 * whose tag does not name this layout.
 */
package com.brarevia.op.merchant.databinding;

import android.view.View;

import com.brarevia.op.merchant.BR;

public class ActivityTakeoutTimeSettingBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 12 is the size of the bindings array and matches the count passed to mapBindings;
        // the constructor reads slots 0 to 11. The first rule places one included item layout
        // inside view slot 5 (deliveryTimeLayout), and its binding goes into slot 10.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(5, 
            new String[] {"activity_takeout_time_setting_item"},
            new int[] {10},
            new int[] {com.brarevia.op.merchant.R.layout.activity_takeout_time_setting_item});
        // Three copies of the same item layout sit inside view slot 3 (receiveTimeLayout) and go
        // into slots 7, 8 and 9, which become boundView3, boundView31 and boundView32.
        sIncludes.setIncludes(3, 
            new String[] {"activity_takeout_time_setting_item","activity_takeout_time_setting_item","activity_takeout_time_setting_item"},
            new int[] {7,8,9},
            new int[] {com.brarevia.op.merchant.R.layout.activity_takeout_time_setting_item,com.brarevia.op.merchant.R.layout.activity_takeout_time_setting_item,com.brarevia.op.merchant.R.layout.activity_takeout_time_setting_item});
        sViewsWithIds = new android.util.SparseIntArray();
        // title_text is located by its id rather than by a binding tag, so it is listed here to
        // land in slot 11 for titleText.
        sViewsWithIds.put(com.brarevia.op.merchant.R.id.title_text, 11);
    }
    // views
    public final android.widget.TextView addDeliveryTime;
    public final android.widget.TextView addReceiveTime;
    public final android.widget.LinearLayout back;
    public final android.widget.LinearLayout deliveryTimeLayout;
    private final android.widget.LinearLayout boundView0;
    private final android.widget.TextView boundView2;
    private final com.brarevia.op.merchant.databinding.ActivityTakeoutTimeSettingItemBinding boundView3;
    private final com.brarevia.op.merchant.databinding.ActivityTakeoutTimeSettingItemBinding boundView31;
    private final com.brarevia.op.merchant.databinding.ActivityTakeoutTimeSettingItemBinding boundView32;
    private final com.brarevia.op.merchant.databinding.ActivityTakeoutTimeSettingItemBinding boundView5;
    public final android.widget.LinearLayout receiveTimeLayout;
    public final android.widget.TextView titleText;
    // variables
    private com.brarevia.op.merchant.ui.takeout.TakeoutTimeSettingActivity.Presenter mPresenter;
    // listeners
    private OnClickListenerImpl mOnClickListener;
    private OnClickListenerImpl1 mOnClickListener1;
    private OnClickListenerImpl2 mOnClickListener2;
    private OnClickListenerImpl3 mOnClickListener3;
    /**
     * Bit 0x1 marks a presenter change and bit 0x2 a full invalidation. The field starts with all
     * bits set, and the constructor's invalidateAll overwrites it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityTakeoutTimeSettingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The slot indices used below must match the ones declared in sIncludes and sViewsWithIds,
        // or the casts pick the wrong object.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.addDeliveryTime = (android.widget.TextView) bindings[6];
        // Each view found by its layout tag has that tag cleared once it is captured. titleText is
        // found by id and the root gets setRootTag, so neither is cleared here.
        this.addDeliveryTime.setTag(null);
        this.addReceiveTime = (android.widget.TextView) bindings[4];
        this.addReceiveTime.setTag(null);
        this.back = (android.widget.LinearLayout) bindings[1];
        this.back.setTag(null);
        this.deliveryTimeLayout = (android.widget.LinearLayout) bindings[5];
        this.deliveryTimeLayout.setTag(null);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView2 = (android.widget.TextView) bindings[2];
        this.boundView2.setTag(null);
        this.boundView3 = (com.brarevia.op.merchant.databinding.ActivityTakeoutTimeSettingItemBinding) bindings[7];
        this.boundView31 = (com.brarevia.op.merchant.databinding.ActivityTakeoutTimeSettingItemBinding) bindings[8];
        this.boundView32 = (com.brarevia.op.merchant.databinding.ActivityTakeoutTimeSettingItemBinding) bindings[9];
        this.boundView5 = (com.brarevia.op.merchant.databinding.ActivityTakeoutTimeSettingItemBinding) bindings[10];
        this.receiveTimeLayout = (android.widget.LinearLayout) bindings[3];
        this.receiveTimeLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[11];
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first binding pass and also invalidates the included bindings, even before
        // any presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so it drops a pending 0x1. Because 0x2 is inside the
                // 0x3 mask used in executeBindings, the presenter is still read.
                mDirtyFlags = 0x2L;
        }
        // Each included binding keeps its own dirty state, so each one must be invalidated
        // separately to rebind as well.
        boundView3.invalidateAll();
        boundView31.invalidateAll();
        boundView32.invalidateAll();
        boundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work means either this binding's own flags are nonzero or any of the four
            // included bindings reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (boundView3.hasPendingBindings()) {
            return true;
        }
        if (boundView31.hasPendingBindings()) {
            return true;
        }
        if (boundView32.hasPendingBindings()) {
            return true;
        }
        if (boundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only BR.presenter, the same id passed to notifyPropertyChanged, is accepted. Any other
            // id returns false so the caller can tell the value was not applied. A value of the
            // wrong type throws ClassCastException.
            case BR.presenter :
                setPresenter((com.brarevia.op.merchant.ui.takeout.TakeoutTimeSettingActivity.Presenter) variable);
                return true;
        }
        return false;
    }

    public void setPresenter(com.brarevia.op.merchant.ui.takeout.TakeoutTimeSettingActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The OR keeps a 0x2 bit that is still pending from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the presenter property changed. The rebind request
        // that follows then schedules executeBindings.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public com.brarevia.op.merchant.ui.takeout.TakeoutTimeSettingActivity.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing the flags under the lock means a setPresenter call
            // during this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener presenterAddReceiveTimeOnClickListener = null;
        android.view.View.OnClickListener presenterSaveOnClickListener = null;
        android.view.View.OnClickListener presenterAddDeliveryTimeOnClickListener = null;
        android.view.View.OnClickListener presenterBackOnClickListener = null;
        // Reading mPresenter once means all four listeners wrap the same presenter, even if it is
        // replaced during the pass.
        com.brarevia.op.merchant.ui.takeout.TakeoutTimeSettingActivity.Presenter presenter = mPresenter;

        // Example: after setPresenter the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // listeners are rebuilt. When only an included binding is dirty, the own flags are 0 and
        // this block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null presenter all four listeners stay null, so the calls below remove any
            // handlers installed earlier.
            if (presenter != null) {
                // read presenter::addReceiveTime
                presenterAddReceiveTimeOnClickListener =
                    (((mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener).setValue(presenter));
                // read presenter::save
                presenterSaveOnClickListener =
                    (((mOnClickListener1 == null) ? (mOnClickListener1 = new OnClickListenerImpl1()) : mOnClickListener1).setValue(presenter));
                // read presenter::addDeliveryTime
                presenterAddDeliveryTimeOnClickListener =
                    (((mOnClickListener2 == null) ? (mOnClickListener2 = new OnClickListenerImpl2()) : mOnClickListener2).setValue(presenter));
                // read presenter::back
                presenterBackOnClickListener =
                    (((mOnClickListener3 == null) ? (mOnClickListener3 = new OnClickListenerImpl3()) : mOnClickListener3).setValue(presenter));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.addDeliveryTime.setOnClickListener(presenterAddDeliveryTimeOnClickListener);
            this.addReceiveTime.setOnClickListener(presenterAddReceiveTimeOnClickListener);
            this.back.setOnClickListener(presenterBackOnClickListener);
            // boundView2 is the view that triggers save.
            this.boundView2.setOnClickListener(presenterSaveOnClickListener);
        }
        // The included bindings are flushed on every pass, whatever this binding's own flags are.
        boundView3.executePendingBindings();
        boundView31.executePendingBindings();
        boundView32.executePendingBindings();
        boundView5.executePendingBindings();
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.brarevia.op.merchant.ui.takeout.TakeoutTimeSettingActivity.Presenter value;
        /**
         * Returns null for a null presenter so that no listener is installed. Otherwise it returns
         * this same instance, which is reused on every later pass.
         */
        public OnClickListenerImpl setValue(com.brarevia.op.merchant.ui.takeout.TakeoutTimeSettingActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is not checked here. The listener is only attached after setValue has returned
            // it for a non-null presenter.
            this.value.addReceiveTime(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.brarevia.op.merchant.ui.takeout.TakeoutTimeSettingActivity.Presenter value;
        public OnClickListenerImpl1 setValue(com.brarevia.op.merchant.ui.takeout.TakeoutTimeSettingActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.save(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.brarevia.op.merchant.ui.takeout.TakeoutTimeSettingActivity.Presenter value;
        public OnClickListenerImpl2 setValue(com.brarevia.op.merchant.ui.takeout.TakeoutTimeSettingActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addDeliveryTime(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.brarevia.op.merchant.ui.takeout.TakeoutTimeSettingActivity.Presenter value;
        public OnClickListenerImpl3 setValue(com.brarevia.op.merchant.ui.takeout.TakeoutTimeSettingActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.back(arg0);
        }
    }
    public static ActivityTakeoutTimeSettingBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTakeoutTimeSettingBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check applies.
        return bind(inflater.inflate(com.brarevia.op.merchant.R.layout.activity_takeout_time_setting, null, false), bindingComponent);
    }
    public static ActivityTakeoutTimeSettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTakeoutTimeSettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityTakeoutTimeSettingBinding>inflate(inflater, com.brarevia.op.merchant.R.layout.activity_takeout_time_setting, root, attachToRoot, bindingComponent);
    }
    public static ActivityTakeoutTimeSettingBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTakeoutTimeSettingBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view tagged for this layout is accepted. Any other view, including one with
        // a null tag, throws a RuntimeException that reports the tag it found.
        if (!"layout/activity_takeout_time_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTakeoutTimeSettingBinding(bindingComponent, view);
    }
}
