/*
 * Binds the fragment_takeout_setting layout to typed view fields and routes clicks on three text
 * views to a Presenter held by this binding. The constructor maps the tree into a 6-slot array and
 * then calls invalidateAll, so the first pass attaches listeners even without a presenter.
 * setPresenter marks dirty bit 0x1 and requests a rebind. executeBindings clears the flags under
 * the lock, rebinds each cached listener to the current presenter and attaches it. Instances come
 * from the static inflate and bind methods, and bind throws when the root's tag is not this
 * layout's.
 */
package com.brarevia.op.merchant.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.brarevia.op.merchant.BR;
import com.brarevia.op.merchant.R;

public class FragmentTakeoutSettingBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two views without binding expressions are located by id (slots 4 and 5); slots
        // 0 to 3 hold the root and the clickable views.
        sViewsWithIds.put(R.id.user_name, 4);
        sViewsWithIds.put(R.id.version, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView printSettingView;
    @NonNull
    private final android.widget.TextView logOutView;
    @NonNull
    public final android.widget.TextView takeoutVibrateTip;
    @NonNull
    public final android.widget.TextView userName;
    @NonNull
    public final android.widget.TextView version;
    // variables
    @Nullable
    private com.brarevia.op.merchant.ui.takeout.TakeoutSettingFragment.Presenter mPresenter;
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll replaces the value with 0x2. Bit 0x1 marks a changed presenter, and
     * executeBindings tests both bits with mask 0x3.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private com.brarevia.op.merchant.databinding.FragmentTakeoutSettingBinding.OnClickListenerImpl mVibrateClickListener;
    @Nullable
    private com.brarevia.op.merchant.databinding.FragmentTakeoutSettingBinding.OnClickListenerImpl1 mLogOutClickListener;
    @Nullable
    private com.brarevia.op.merchant.databinding.FragmentTakeoutSettingBinding.OnClickListenerImpl2 mPrintSettingClickListener;

    public FragmentTakeoutSettingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots, indices 0 to 5; the casts below assume the view type at each slot in the
        // layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.printSettingView = (android.widget.TextView) bindings[2];
        // Each view that takes a listener has its tag cleared once it is mapped, takeoutVibrateTip
        // included.
        this.printSettingView.setTag(null);
        this.logOutView = (android.widget.TextView) bindings[3];
        this.logOutView.setTag(null);
        this.takeoutVibrateTip = (android.widget.TextView) bindings[1];
        this.takeoutVibrateTip.setTag(null);
        this.userName = (android.widget.TextView) bindings[4];
        this.version = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which is enough because 0x2 alone passes the 0x3
                // mask in executeBindings.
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

    /**
     * Returns false for any id other than BR.presenter; a non-null value of the wrong type throws
     * ClassCastException from the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only BR.presenter is set. Any other id is rejected with false.
            case BR.presenter :
                setPresenter((com.brarevia.op.merchant.ui.takeout.TakeoutSettingFragment.Presenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * A null presenter is accepted and makes the next pass detach all three listeners.
     */
    public void setPresenter(@Nullable com.brarevia.op.merchant.ui.takeout.TakeoutSettingFragment.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Nullable
    public com.brarevia.op.merchant.ui.takeout.TakeoutSettingFragment.Presenter getPresenter() {
        return mPresenter;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags inside the lock means a setPresenter that races with this
        // pass triggers one more pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brarevia.op.merchant.databinding.FragmentTakeoutSettingBinding.OnClickListenerImpl androidDatabindingFragmentsTakeoutSettingTakeoutSettingFragmentPresenterVibrateClickAndroidViewViewOnClickListener = null;
        // A single read, so every listener in this pass gets the same presenter.
        com.brarevia.op.merchant.ui.takeout.TakeoutSettingFragment.Presenter presenter = mPresenter;
        com.brarevia.op.merchant.databinding.FragmentTakeoutSettingBinding.OnClickListenerImpl1 androidDatabindingFragmentsTakeoutSettingTakeoutSettingFragmentPresenterLogOutClickAndroidViewViewOnClickListener = null;
        com.brarevia.op.merchant.databinding.FragmentTakeoutSettingBinding.OnClickListenerImpl2 androidDatabindingFragmentsTakeoutSettingTakeoutSettingFragmentPresenterPrintSettingClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: with a null presenter the three locals stay null, and the block below
                // then calls setOnClickListener(null) on each view.
                if (presenter != null) {
                    // read presenter::vibrateClick
                    androidDatabindingFragmentsTakeoutSettingTakeoutSettingFragmentPresenterVibrateClickAndroidViewViewOnClickListener = (((mVibrateClickListener == null) ? (mVibrateClickListener = new OnClickListenerImpl()) : mVibrateClickListener).setValue(presenter));
                    // read presenter::logOut
                    androidDatabindingFragmentsTakeoutSettingTakeoutSettingFragmentPresenterLogOutClickAndroidViewViewOnClickListener = (((mLogOutClickListener == null) ? (mLogOutClickListener = new OnClickListenerImpl1()) : mLogOutClickListener).setValue(presenter));
                    // read presenter::printSettingClick
                    androidDatabindingFragmentsTakeoutSettingTakeoutSettingFragmentPresenterPrintSettingClickAndroidViewViewOnClickListener = (((mPrintSettingClickListener == null) ? (mPrintSettingClickListener = new OnClickListenerImpl2()) : mPrintSettingClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs under the same 0x3 test as the block above, so listeners are attached only when
            // they were just recomputed.
            this.printSettingView.setOnClickListener(androidDatabindingFragmentsTakeoutSettingTakeoutSettingFragmentPresenterPrintSettingClickAndroidViewViewOnClickListener);
            this.logOutView.setOnClickListener(androidDatabindingFragmentsTakeoutSettingTakeoutSettingFragmentPresenterLogOutClickAndroidViewViewOnClickListener);
            this.takeoutVibrateTip.setOnClickListener(androidDatabindingFragmentsTakeoutSettingTakeoutSettingFragmentPresenterVibrateClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.brarevia.op.merchant.ui.takeout.TakeoutSettingFragment.Presenter value;
        /**
         * Yields null for a null presenter, which makes the caller clear the view's listener
         * instead of attaching one that would dereference null.
         */
        public OnClickListenerImpl setValue(com.brarevia.op.merchant.ui.takeout.TakeoutSettingFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.vibrateClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.brarevia.op.merchant.ui.takeout.TakeoutSettingFragment.Presenter value;
        /**
         * Follows the same pattern, forwarding clicks on logOutView to logOut.
         */
        public OnClickListenerImpl1 setValue(com.brarevia.op.merchant.ui.takeout.TakeoutSettingFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.logOut(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Follows the same pattern, forwarding clicks on printSettingView to printSettingClick.
         */
        private com.brarevia.op.merchant.ui.takeout.TakeoutSettingFragment.Presenter value;
        public OnClickListenerImpl2 setValue(com.brarevia.op.merchant.ui.takeout.TakeoutSettingFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.printSettingClick(arg0); 
        }
    }
    @NonNull
    public static FragmentTakeoutSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTakeoutSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaching only when attachToRoot is
        // true, and returns its binding.
        return android.databinding.DataBindingUtil.<FragmentTakeoutSettingBinding>inflate(inflater, com.brarevia.op.merchant.R.layout.fragment_takeout_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTakeoutSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTakeoutSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes the view through bind, so the tag check applies.
        return bind(inflater.inflate(com.brarevia.op.merchant.R.layout.fragment_takeout_setting, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentTakeoutSettingBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTakeoutSettingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A missing tag is null and fails equals; any mismatch throws RuntimeException naming the
        // tag.
        if (!"layout/fragment_takeout_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTakeoutSettingBinding(bindingComponent, view);
    }
}
