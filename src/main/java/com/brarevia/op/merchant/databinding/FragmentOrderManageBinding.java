/*
 * Binds the fragment_order_manage layout to typed view fields and routes clicks on six views to a
 * Presenter held by this binding. The constructor maps the inflated tree into a 17-slot array,
 * casts each slot to its view field, then calls invalidateAll so the first executeBindings pass
 * runs. setPresenter stores the presenter, marks dirty bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags under the lock, points each cached listener at the
 * current presenter and attaches it to its view. Callers obtain instances through the static
 * inflate and bind methods, and bind rejects a root whose tag is not this layout's.
 */
package com.brarevia.op.merchant.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.brarevia.op.merchant.BR;
import com.brarevia.op.merchant.R;

public class FragmentOrderManageBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views found by id (slots 7 to 16);
        // slots 0 to 6 hold the root and the six clickable views, which carry binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.date_of_month, 7);
        sViewsWithIds.put(R.id.queren_num, 8);
        sViewsWithIds.put(R.id.peisong_num, 9);
        sViewsWithIds.put(R.id.wancheng_num, 10);
        sViewsWithIds.put(R.id.quxiao_num, 11);
        sViewsWithIds.put(R.id.select_nav, 12);
        sViewsWithIds.put(R.id.takeout_day_order_info, 13);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
        sViewsWithIds.put(R.id.empty_view, 16);
    }
    // views
    @NonNull
    public final android.widget.TextView dateOfMonth;
    @NonNull
    public final android.widget.TextView emptyView;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout calendarView;
    @NonNull
    private final android.widget.ImageView searchView;
    @NonNull
    private final android.widget.LinearLayout querenView;
    @NonNull
    private final android.widget.LinearLayout peisongView;
    @NonNull
    private final android.widget.LinearLayout wanchengView;
    @NonNull
    private final android.widget.LinearLayout quxiaoView;
    @NonNull
    public final android.widget.TextView peisongNum;
    @NonNull
    public final android.widget.TextView querenNum;
    @NonNull
    public final android.widget.TextView quxiaoNum;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.ImageView selectNav;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final android.widget.TextView takeoutDayOrderInfo;
    @NonNull
    public final android.widget.TextView wanchengNum;
    // variables
    @Nullable
    private com.brarevia.op.merchant.ui.takeout.OrderManageFragment.Presenter mPresenter;
    /**
     * Bit 0x1 marks a changed presenter and bit 0x2 a full invalidation, and executeBindings tests
     * both through mask 0x3. The field starts at -1 (all bits set) so the binding reads as
     * pending. invalidateAll in the constructor then replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private com.brarevia.op.merchant.databinding.FragmentOrderManageBinding.OnClickListenerImpl mQuxiaoClickListener;
    @Nullable
    private com.brarevia.op.merchant.databinding.FragmentOrderManageBinding.OnClickListenerImpl1 mQuerenClickListener;
    @Nullable
    private com.brarevia.op.merchant.databinding.FragmentOrderManageBinding.OnClickListenerImpl2 mWanchengClickListener;
    @Nullable
    private com.brarevia.op.merchant.databinding.FragmentOrderManageBinding.OnClickListenerImpl3 mCalendarClickListener;
    @Nullable
    private com.brarevia.op.merchant.databinding.FragmentOrderManageBinding.OnClickListenerImpl4 mPeisongClickListener;
    @Nullable
    private com.brarevia.op.merchant.databinding.FragmentOrderManageBinding.OnClickListenerImpl5 mSearchClickListener;

    public FragmentOrderManageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 17 is the slot count, indices 0 to 16; each cast below must match the view type at that
        // slot in the layout, or construction fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.dateOfMonth = (android.widget.TextView) bindings[7];
        this.emptyView = (android.widget.TextView) bindings[16];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.calendarView = (android.widget.RelativeLayout) bindings[1];
        // The six clickable views have their tags cleared once they are mapped, because the
        // binding layer used those tags to find them.
        this.calendarView.setTag(null);
        this.searchView = (android.widget.ImageView) bindings[2];
        this.searchView.setTag(null);
        this.querenView = (android.widget.LinearLayout) bindings[3];
        this.querenView.setTag(null);
        this.peisongView = (android.widget.LinearLayout) bindings[4];
        this.peisongView.setTag(null);
        this.wanchengView = (android.widget.LinearLayout) bindings[5];
        this.wanchengView.setTag(null);
        this.quxiaoView = (android.widget.LinearLayout) bindings[6];
        this.quxiaoView.setTag(null);
        this.peisongNum = (android.widget.TextView) bindings[9];
        this.querenNum = (android.widget.TextView) bindings[8];
        this.quxiaoNum = (android.widget.TextView) bindings[11];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[15];
        this.selectNav = (android.widget.ImageView) bindings[12];
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[14];
        this.takeoutDayOrderInfo = (android.widget.TextView) bindings[13];
        this.wanchengNum = (android.widget.TextView) bindings[10];
        setRootTag(root);
        // Schedules the first pass even if no presenter is ever set; in that case the pass
        // attaches null listeners, so the six views start with no click handling.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; this loses nothing because
                // 0x2 alone still passes the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit, set by the constructor, invalidateAll or setPresenter, counts as
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns whether the id was handled. A non-null value of the wrong type makes the cast in the
     * presenter case throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only BR.presenter is set here. Any other id is left untouched and reported as not
            // set.
            case BR.presenter :
                setPresenter((com.brarevia.op.merchant.ui.takeout.OrderManageFragment.Presenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Null is accepted; the next pass then leaves every listener local null and so removes click
     * handling from all six views.
     */
    public void setPresenter(@Nullable com.brarevia.op.merchant.ui.takeout.OrderManageFragment.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This notifies observers of BR.presenter before scheduling the rebind, the same id that
        // setVariable accepts.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Nullable
    public com.brarevia.op.merchant.ui.takeout.OrderManageFragment.Presenter getPresenter() {
        return mPresenter;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setPresenter call during this pass sets its bit
        // again and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brarevia.op.merchant.databinding.FragmentOrderManageBinding.OnClickListenerImpl androidDatabindingFragmentsOrderManageOrderManageFragmentPresenterQuxiaoClickAndroidViewViewOnClickListener = null;
        com.brarevia.op.merchant.databinding.FragmentOrderManageBinding.OnClickListenerImpl1 androidDatabindingFragmentsOrderManageOrderManageFragmentPresenterQuerenClickAndroidViewViewOnClickListener = null;
        com.brarevia.op.merchant.databinding.FragmentOrderManageBinding.OnClickListenerImpl2 androidDatabindingFragmentsOrderManageOrderManageFragmentPresenterWanchengClickAndroidViewViewOnClickListener = null;
        // Read once into a local so that all six listeners in this pass are bound to the same
        // presenter instance.
        com.brarevia.op.merchant.ui.takeout.OrderManageFragment.Presenter presenter = mPresenter;
        com.brarevia.op.merchant.databinding.FragmentOrderManageBinding.OnClickListenerImpl3 androidDatabindingFragmentsOrderManageOrderManageFragmentPresenterCalendarClickAndroidViewViewOnClickListener = null;
        com.brarevia.op.merchant.databinding.FragmentOrderManageBinding.OnClickListenerImpl4 androidDatabindingFragmentsOrderManageOrderManageFragmentPresenterPeisongClickAndroidViewViewOnClickListener = null;
        com.brarevia.op.merchant.databinding.FragmentOrderManageBinding.OnClickListenerImpl5 androidDatabindingFragmentsOrderManageOrderManageFragmentPresenterSearchClickAndroidViewViewOnClickListener = null;

        // Example: after setPresenter the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
        // listeners are rebuilt; with flags 0 the pass changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null presenter every local stays null; the cached listeners keep their
                // old presenter but are not attached below.
                if (presenter != null) {
                    // read presenter::quxiaoClick
                    androidDatabindingFragmentsOrderManageOrderManageFragmentPresenterQuxiaoClickAndroidViewViewOnClickListener = (((mQuxiaoClickListener == null) ? (mQuxiaoClickListener = new OnClickListenerImpl()) : mQuxiaoClickListener).setValue(presenter));
                    // read presenter::querenClick
                    androidDatabindingFragmentsOrderManageOrderManageFragmentPresenterQuerenClickAndroidViewViewOnClickListener = (((mQuerenClickListener == null) ? (mQuerenClickListener = new OnClickListenerImpl1()) : mQuerenClickListener).setValue(presenter));
                    // read presenter::wanchengClick
                    androidDatabindingFragmentsOrderManageOrderManageFragmentPresenterWanchengClickAndroidViewViewOnClickListener = (((mWanchengClickListener == null) ? (mWanchengClickListener = new OnClickListenerImpl2()) : mWanchengClickListener).setValue(presenter));
                    // read presenter::calendarClick
                    androidDatabindingFragmentsOrderManageOrderManageFragmentPresenterCalendarClickAndroidViewViewOnClickListener = (((mCalendarClickListener == null) ? (mCalendarClickListener = new OnClickListenerImpl3()) : mCalendarClickListener).setValue(presenter));
                    // read presenter::peisongClick
                    androidDatabindingFragmentsOrderManageOrderManageFragmentPresenterPeisongClickAndroidViewViewOnClickListener = (((mPeisongClickListener == null) ? (mPeisongClickListener = new OnClickListenerImpl4()) : mPeisongClickListener).setValue(presenter));
                    // read presenter::searchClick
                    androidDatabindingFragmentsOrderManageOrderManageFragmentPresenterSearchClickAndroidViewViewOnClickListener = (((mSearchClickListener == null) ? (mSearchClickListener = new OnClickListenerImpl5()) : mSearchClickListener).setValue(presenter));
                }
        }
        // Uses the same mask as the block above, so listeners are attached exactly when they were
        // recomputed; a null local clears the view's listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.calendarView.setOnClickListener(androidDatabindingFragmentsOrderManageOrderManageFragmentPresenterCalendarClickAndroidViewViewOnClickListener);
            this.searchView.setOnClickListener(androidDatabindingFragmentsOrderManageOrderManageFragmentPresenterSearchClickAndroidViewViewOnClickListener);
            this.querenView.setOnClickListener(androidDatabindingFragmentsOrderManageOrderManageFragmentPresenterQuerenClickAndroidViewViewOnClickListener);
            this.peisongView.setOnClickListener(androidDatabindingFragmentsOrderManageOrderManageFragmentPresenterPeisongClickAndroidViewViewOnClickListener);
            this.wanchengView.setOnClickListener(androidDatabindingFragmentsOrderManageOrderManageFragmentPresenterWanchengClickAndroidViewViewOnClickListener);
            this.quxiaoView.setOnClickListener(androidDatabindingFragmentsOrderManageOrderManageFragmentPresenterQuxiaoClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.brarevia.op.merchant.ui.takeout.OrderManageFragment.Presenter value;
        /**
         * Returns this only for a non-null presenter, so callers pass null to setOnClickListener
         * when there is no presenter.
         */
        public OnClickListenerImpl setValue(com.brarevia.op.merchant.ui.takeout.OrderManageFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Runs only while attached, and the binding attaches this listener only after setValue
         * received a non-null presenter.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.quxiaoClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Follows the same pattern as OnClickListenerImpl, forwarding clicks on querenView to
         * querenClick.
         */
        private com.brarevia.op.merchant.ui.takeout.OrderManageFragment.Presenter value;
        public OnClickListenerImpl1 setValue(com.brarevia.op.merchant.ui.takeout.OrderManageFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.querenClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Follows the same pattern, forwarding clicks on wanchengView to wanchengClick.
         */
        private com.brarevia.op.merchant.ui.takeout.OrderManageFragment.Presenter value;
        public OnClickListenerImpl2 setValue(com.brarevia.op.merchant.ui.takeout.OrderManageFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.wanchengClick(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        /**
         * Follows the same pattern, forwarding clicks on calendarView to calendarClick.
         */
        private com.brarevia.op.merchant.ui.takeout.OrderManageFragment.Presenter value;
        public OnClickListenerImpl3 setValue(com.brarevia.op.merchant.ui.takeout.OrderManageFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.calendarClick(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        /**
         * Follows the same pattern, forwarding clicks on peisongView to peisongClick.
         */
        private com.brarevia.op.merchant.ui.takeout.OrderManageFragment.Presenter value;
        public OnClickListenerImpl4 setValue(com.brarevia.op.merchant.ui.takeout.OrderManageFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.peisongClick(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        /**
         * Follows the same pattern, forwarding clicks on searchView to searchClick.
         */
        private com.brarevia.op.merchant.ui.takeout.OrderManageFragment.Presenter value;
        public OnClickListenerImpl5 setValue(com.brarevia.op.merchant.ui.takeout.OrderManageFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.searchClick(arg0); 
        }
    }
    @NonNull
    public static FragmentOrderManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching only when attachToRoot is true,
        // and builds the binding for the resulting view.
        return android.databinding.DataBindingUtil.<FragmentOrderManageBinding>inflate(inflater, com.brarevia.op.merchant.R.layout.fragment_order_manage, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOrderManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params from a parent are not applied, and then passes
        // the view through bind and its tag check.
        return bind(inflater.inflate(com.brarevia.op.merchant.R.layout.fragment_order_manage, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentOrderManageBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderManageBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The literal is the receiver of equals, so a null tag fails the check instead of throwing
        // NullPointerException; any other tag throws RuntimeException with the tag in its message.
        if (!"layout/fragment_order_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderManageBinding(bindingComponent, view);
    }
}
