/*
 * Connects the reject-takeout-order screen's layout to two variables, an order detail and a
 * RejectOrderPresenter, over sixteen view slots. Each setter raises its own dirty bit and requests
 * a rebind. executeBindings then uses the bits to format the order's fields into seven text views
 * and store its id as a view tag. It also wires four click listeners to the presenter's dial,
 * rejectOrder, itemClick and back methods. Order work and presenter work are gated by separate
 * masks, so changing one variable leaves the other's views alone. The setters, invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevia.op.merchant.BR;
import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.bean.bindbean.TakeoutOrderDetail;
import com.brarevia.op.merchant.ui.takeout.presenter.RejectOrderPresenter;

/**
 * Slots 0 to 13 are found by binding tag: 0 is the root, 1 back, 2 to 8 the order texts, 9 to 12
 * the reasons, and 13 the view that fires rejectOrder. Slots 14 and 15 are found by id.
 */
public class ActivityRejectTakeoutOrderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 14);
        sViewsWithIds.put(R.id.input_reason, 15);
    }

    /**
     * One cached listener per presenter method. Each is created the first time a non-null
     * presenter is bound and reused on later rebinds.
     */
    private OnClickListenerImpl mAndroidViewViewOnCl;
    private OnClickListenerImpl1 mAndroidViewViewOnCl1;
    private OnClickListenerImpl2 mAndroidViewViewOnCl2;
    private OnClickListenerImpl3 mAndroidViewViewOnCl3;
    @NonNull
    public final LinearLayout back;
    @NonNull
    public final EditText inputReason;
    // variables
    private TakeoutOrderDetail.DetailInfoEntity mOrder;
    private RejectOrderPresenter mPresenter;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView13;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    public final TextView rejectReason0;
    @NonNull
    public final TextView rejectReason1;
    @NonNull
    public final TextView rejectReason2;
    @NonNull
    public final TextView rejectReason3;
    @NonNull
    public final TextView titleText;
    /**
     * Bit 0x1 is the order, 0x2 the presenter and 0x4 a full invalidation. The constructor's
     * invalidateAll overwrites the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1;

    public ActivityRejectTakeoutOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 16 slots, indices 0 to 15.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.back = (LinearLayout) bindings[1];
        this.back.setTag(null);
        this.inputReason = (EditText) bindings[15];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.rejectReason0 = (TextView) bindings[9];
        this.rejectReason0.setTag(null);
        this.rejectReason1 = (TextView) bindings[10];
        this.rejectReason1.setTag(null);
        this.rejectReason2 = (TextView) bindings[11];
        this.rejectReason2.setTag(null);
        this.rejectReason3 = (TextView) bindings[12];
        this.rejectReason3.setTag(null);
        this.titleText = (TextView) bindings[14];
        setRootTag(root);
        // The queued first pass fills every text view even if no order has been set yet.
        invalidateAll();
    }

    @NonNull
    public static ActivityRejectTakeoutOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRejectTakeoutOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRejectTakeoutOrderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_reject_takeout_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRejectTakeoutOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRejectTakeoutOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_reject_takeout_order, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRejectTakeoutOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRejectTakeoutOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root that does not carry this layout's tag is rejected with a RuntimeException instead
        // of being wrapped.
        if (!"layout/activity_reject_takeout_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRejectTakeoutOrderBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone runs both gated sections, because the masks 0x5 and 0x6 both include it.
            mDirtyFlags = 0x4L;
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
     * Only BR.order and BR.presenter are set. Other ids return false, and a value of the wrong type
     * throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case BR.order:
                setOrder((TakeoutOrderDetail.DetailInfoEntity) variable);
                return true;
            case BR.presenter:
                setPresenter((RejectOrderPresenter) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Sets only bit 0x1. The next pass redoes the order texts and the id tag but leaves the
     * listeners alone.
     */
    public void setOrder(@Nullable TakeoutOrderDetail.DetailInfoEntity Order) {
        this.mOrder = Order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Nullable
    public TakeoutOrderDetail.DetailInfoEntity getOrder() {
        return mOrder;
    }

    /**
     * Sets only bit 0x2. The next pass rewires the listeners without reformatting the order.
     */
    public void setPresenter(@Nullable RejectOrderPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Nullable
    public RejectOrderPresenter getPresenter() {
        return mPresenter;
    }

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
        // Locals start at defaults so a null order still produces values: sex 0, amount 0.0 and
        // day number 0.
        TakeoutOrderDetail.DetailInfoEntity order = mOrder;
        java.lang.String orderOrderId = null;
        int orderReceivingSex = 0;
        java.lang.String receivingSexText = null;
        java.lang.String stringValueOfOrderAmountPriceTotal = null;
        java.lang.String orderOrderTime = null;
        java.lang.String orderReceivingName = null;
        android.view.View.OnClickListener androidViewViewOnCl2 = null;
        java.lang.String orderDetailSharpDayNumber = null;
        java.lang.String orderReceivingMsisdn = null;
        double orderAmountPriceTotal = 0d;
        com.brarevia.op.merchant.ui.takeout.presenter.RejectOrderPresenter presenter = mPresenter;
        android.view.View.OnClickListener androidViewViewOnCl3 = null;
        android.view.View.OnClickListener androidViewViewOnCl = null;
        android.view.View.OnClickListener androidViewViewOnCl1 = null;
        java.lang.String orderReceivingAddressTitle = null;
        java.lang.String orderReceivingAddressDetail = null;
        java.lang.String receivingAddress = null;
        java.lang.String stringValueOfOrderDayNumber = null;
        int orderDayNumber = 0;

        // The mask 0x5 covers an order change or a full invalidation. Numbers become text through
        // String.valueOf. For example, an amount of 30 gives "30.0" and 25.5 gives "25.5". A day
        // number of 7 is appended as "7" after the takeout_order_detail_sharp string.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null order the getters are skipped and the defaults flow through. The amount
            // shows "0.0", the day text ends in "0", the sex label is the man string, and name,
            // phone, time and id stay null.
            if (order != null) {
                // read order.orderId
                orderOrderId = order.getOrderId();
                // read order.receivingSex
                orderReceivingSex = order.getReceivingSex();
                // read order.orderTime
                orderOrderTime = order.getOrderTime();
                // read order.receivingName
                orderReceivingName = order.getReceivingName();
                // read order.amountPriceTotal
                orderAmountPriceTotal = order.getAmountPriceTotal();
                // read order.receivingAddressDetail
                orderReceivingAddressDetail = order.getReceivingAddressDetail();
                // read order.dayNumber
                orderDayNumber = order.getDayNumber();
                // read order.receivingMsisdn
                orderReceivingMsisdn = order.getReceivingMsisdn();
                // read order.receivingAddressTitle
                orderReceivingAddressTitle = order.getReceivingAddressTitle();
            }


            // read (order.receivingSex == 1)
            boolean receivingSexInt1 = (orderReceivingSex == 1);
            // read String.valueOf(order.amountPriceTotal)
            stringValueOfOrderAmountPriceTotal = java.lang.String.valueOf(orderAmountPriceTotal);
            // read String.valueOf(order.dayNumber)
            stringValueOfOrderDayNumber = java.lang.String.valueOf(orderDayNumber);
            // read (order.receivingAddressTitle) + (order.receivingAddressDetail)
            receivingAddress = (orderReceivingAddressTitle) + (orderReceivingAddressDetail);
            // Records in the local copy which branch of the sex test was taken: 0x10 when
            // receivingSex is 1, and 0x8 for any other value. Only 1 selects takeout_woman; every
            // other value, including 0 from a null order, selects takeout_man.
            if ((dirtyFlags & 0x5L) != 0) {
                if (receivingSexInt1) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read (order.receivingSex == 1) ? @string/takeout_woman : @string/takeout_man
            receivingSexText = receivingSexInt1 ? mboundView5.getResources().getString(R.string.takeout_woman) : mboundView5.getResources().getString(R.string.takeout_man);
            // read @string/takeout_order_detail_sharp + String.valueOf(order.dayNumber)
            orderDetailSharpDayNumber = mboundView2.getResources().getString(R.string.takeout_order_detail_sharp) + stringValueOfOrderDayNumber;
        }
        // The mask 0x6 covers a presenter change or a full invalidation. With a null presenter all
        // four listener locals stay null.
        if ((dirtyFlags & 0x6L) != 0) {

            // setValue updates each cached listener in place, so all views keep the same listener
            // objects across presenter swaps.
            if (presenter != null) {
                // read presenter::dial
                androidViewViewOnCl = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(presenter));
                // read presenter::rejectOrder
                androidViewViewOnCl1 = (((mAndroidViewViewOnCl1 == null) ? (mAndroidViewViewOnCl1 = new OnClickListenerImpl1()) : mAndroidViewViewOnCl1).setValue(presenter));
                // read presenter::itemClick
                androidViewViewOnCl2 = (((mAndroidViewViewOnCl2 == null) ? (mAndroidViewViewOnCl2 = new OnClickListenerImpl2()) : mAndroidViewViewOnCl2).setValue(presenter));
                // read presenter::back
                androidViewViewOnCl3 = (((mAndroidViewViewOnCl3 == null) ? (mAndroidViewViewOnCl3 = new OnClickListenerImpl3()) : mAndroidViewViewOnCl3).setValue(presenter));
            }
        }
        // With a null presenter every listener below is cleared in one step. One itemClick
        // instance serves all four reason views, so the presenter can tell them apart only by the
        // View it receives.
        if ((dirtyFlags & 0x6L) != 0) {

            this.back.setOnClickListener(androidViewViewOnCl3);
            this.mboundView13.setOnClickListener(androidViewViewOnCl1);
            // The same view shows the phone number and, when tapped, calls dial.
            this.mboundView6.setOnClickListener(androidViewViewOnCl);
            this.rejectReason0.setOnClickListener(androidViewViewOnCl2);
            this.rejectReason1.setOnClickListener(androidViewViewOnCl2);
            this.rejectReason2.setOnClickListener(androidViewViewOnCl2);
            this.rejectReason3.setOnClickListener(androidViewViewOnCl2);
        }
        // The order id goes on the view that fires rejectOrder. The View passed to that handler on
        // a tap is that view, carrying the id as its tag.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView13.setTag(orderOrderId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, orderDetailSharpDayNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, receivingAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, orderReceivingName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, receivingSexText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, orderReceivingMsisdn);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stringValueOfOrderAmountPriceTotal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, orderOrderTime);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private RejectOrderPresenter value;

        /**
         * Returns null for a null presenter, so the caller installs no listener that would call
         * dial on null.
         */
        public OnClickListenerImpl setValue(RejectOrderPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Hands the tapped phone view to the presenter.
            this.value.dial(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private RejectOrderPresenter value;

        /**
         * Returns null for a null presenter, so no rejectOrder listener is installed.
         */
        public OnClickListenerImpl1 setValue(RejectOrderPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view, whose tag holds the order id set in executeBindings.
            this.value.rejectOrder(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private RejectOrderPresenter value;

        /**
         * Returns null for a null presenter, so all four reason views are left without a listener.
         */
        public OnClickListenerImpl2 setValue(RejectOrderPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The tapped reason view is the only argument, so the presenter must work out which of
            // the four reasons was chosen from the view itself.
            this.value.itemClick(arg0);
        }
    }

    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private RejectOrderPresenter value;

        /**
         * Returns null for a null presenter, so the back view gets no listener.
         */
        public OnClickListenerImpl3 setValue(RejectOrderPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.back(arg0);
        }
    }
}
