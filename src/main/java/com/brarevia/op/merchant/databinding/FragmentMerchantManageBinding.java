/*
 * Connects the merchant management fragment layout to a MerchantManageFragment.Presenter by
 * routing clicks on three text views to the presenter's merchant, food and notice methods. The
 * constructor maps a 10-slot array of views with no included layouts and then marks everything
 * dirty. setPresenter stores the presenter, sets dirty bit 0x1 and requests a rebind.
 * executeBindings reads and clears the flags under the lock, then wraps the presenter in reusable
 * listeners and installs them. The static inflate and bind methods create instances, and bind
 * rejects a root view whose tag does not name this layout.
 */
package com.brarevia.op.merchant.databinding;

import android.view.View;

import com.brarevia.op.merchant.BR;

public class FragmentMerchantManageBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included in this screen.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These six views are found by id and take slots 4 to 9. Slots 1 to 3 hold the tagged
        // views that receive click listeners, and slot 0 holds the root.
        sViewsWithIds.put(com.brarevia.op.merchant.R.id.merchant_name, 4);
        sViewsWithIds.put(com.brarevia.op.merchant.R.id.top_layout, 5);
        sViewsWithIds.put(com.brarevia.op.merchant.R.id.order_num, 6);
        sViewsWithIds.put(com.brarevia.op.merchant.R.id.yesterday_order_num, 7);
        sViewsWithIds.put(com.brarevia.op.merchant.R.id.total_price, 8);
        sViewsWithIds.put(com.brarevia.op.merchant.R.id.yesterday_order_price, 9);
    }
    // views
    private final android.widget.LinearLayout boundView0;
    private final android.widget.TextView boundView1;
    private final android.widget.TextView boundView2;
    private final android.widget.TextView boundView3;
    public final android.widget.TextView merchantName;
    public final android.widget.TextView orderNum;
    public final android.widget.LinearLayout topLayout;
    public final android.widget.TextView totalPrice;
    public final android.widget.TextView yesterdayOrderNum;
    public final android.widget.TextView yesterdayOrderPrice;
    // variables
    private com.brarevia.op.merchant.ui.takeout.MerchantManageFragment.Presenter mPresenter;
    // listeners
    private OnClickListenerImpl mOnClickListener;
    private OnClickListenerImpl1 mOnClickListener1;
    private OnClickListenerImpl2 mOnClickListener2;
    /**
     * Bit 0x1 marks a presenter change and bit 0x2 a full invalidation. The field starts with all
     * bits set, and the constructor's invalidateAll overwrites it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentMerchantManageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The slot indices read below must match sViewsWithIds and the layout's binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView1 = (android.widget.TextView) bindings[1];
        // The binding tag on each clickable view is cleared once it is captured. The id-only views
        // and the root are not touched here.
        this.boundView1.setTag(null);
        this.boundView2 = (android.widget.TextView) bindings[2];
        this.boundView2.setTag(null);
        this.boundView3 = (android.widget.TextView) bindings[3];
        this.boundView3.setTag(null);
        this.merchantName = (android.widget.TextView) bindings[4];
        this.orderNum = (android.widget.TextView) bindings[6];
        this.topLayout = (android.widget.LinearLayout) bindings[5];
        this.totalPrice = (android.widget.TextView) bindings[8];
        this.yesterdayOrderNum = (android.widget.TextView) bindings[7];
        this.yesterdayOrderPrice = (android.widget.TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment that drops any pending 0x1, but the 0x3 mask in
                // executeBindings still covers 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included bindings exist, so pending work depends only on this binding's own
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only BR.presenter, the same id passed to notifyPropertyChanged, is accepted. Any other
            // id returns false. A value of the wrong type throws ClassCastException.
            case BR.presenter :
                setPresenter((com.brarevia.op.merchant.ui.takeout.MerchantManageFragment.Presenter) variable);
                return true;
        }
        return false;
    }

    public void setPresenter(com.brarevia.op.merchant.ui.takeout.MerchantManageFragment.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The OR keeps a pending 0x2 bit from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public com.brarevia.op.merchant.ui.takeout.MerchantManageFragment.Presenter getPresenter() {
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
            dirtyFlags = mDirtyFlags;
            // Snapshotting and clearing under the lock means a concurrent setPresenter sets a new
            // bit and is handled by a later pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener presenterMerchantOnClickListener = null;
        android.view.View.OnClickListener presenterFoodOnClickListener = null;
        android.view.View.OnClickListener presenterNoticeOnClickListener = null;
        com.brarevia.op.merchant.ui.takeout.MerchantManageFragment.Presenter presenter = mPresenter;

        // Example: after setPresenter the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // listeners are rebuilt. A pass with flags 0 leaves the current listeners in place.
        if ((dirtyFlags & 0x3L) != 0) {
            // If the presenter is null, all three listeners stay null and the calls below remove
            // the earlier handlers.
            if (presenter != null) {
                // read presenter::merchant
                presenterMerchantOnClickListener =
                    (((mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener).setValue(presenter));
                // read presenter::food
                presenterFoodOnClickListener =
                    (((mOnClickListener1 == null) ? (mOnClickListener1 = new OnClickListenerImpl1()) : mOnClickListener1).setValue(presenter));
                // read presenter::notice
                presenterNoticeOnClickListener =
                    (((mOnClickListener2 == null) ? (mOnClickListener2 = new OnClickListenerImpl2()) : mOnClickListener2).setValue(presenter));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The three views are tied to merchant, food and notice in that order.
            this.boundView1.setOnClickListener(presenterMerchantOnClickListener);
            this.boundView2.setOnClickListener(presenterFoodOnClickListener);
            this.boundView3.setOnClickListener(presenterNoticeOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.brarevia.op.merchant.ui.takeout.MerchantManageFragment.Presenter value;
        public OnClickListenerImpl setValue(com.brarevia.op.merchant.ui.takeout.MerchantManageFragment.Presenter value) {
            // Returns null for a null presenter so that no listener is installed. Otherwise it
            // returns this instance for reuse.
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is not checked here, because the listener is only attached once setValue has
            // returned it for a non-null presenter.
            this.value.merchant(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.brarevia.op.merchant.ui.takeout.MerchantManageFragment.Presenter value;
        public OnClickListenerImpl1 setValue(com.brarevia.op.merchant.ui.takeout.MerchantManageFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.food(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.brarevia.op.merchant.ui.takeout.MerchantManageFragment.Presenter value;
        public OnClickListenerImpl2 setValue(com.brarevia.op.merchant.ui.takeout.MerchantManageFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.notice(arg0);
        }
    }
    public static FragmentMerchantManageBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMerchantManageBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the result through bind for the tag check.
        return bind(inflater.inflate(com.brarevia.op.merchant.R.layout.fragment_merchant_manage, null, false), bindingComponent);
    }
    public static FragmentMerchantManageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMerchantManageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentMerchantManageBinding>inflate(inflater, com.brarevia.op.merchant.R.layout.fragment_merchant_manage, root, attachToRoot, bindingComponent);
    }
    public static FragmentMerchantManageBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMerchantManageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view tagged for this layout is accepted. Any other view, including one with
        // a null tag, throws a RuntimeException that reports the tag it found.
        if (!"layout/fragment_merchant_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMerchantManageBinding(bindingComponent, view);
    }
}
