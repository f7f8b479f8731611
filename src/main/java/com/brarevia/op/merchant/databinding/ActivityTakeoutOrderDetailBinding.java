/*
 * Binds the takeout order detail screen: it finds the layout's views once, holds an order entity
 * and an OrderPresenter, and copies their values into those views. Each setter marks a dirty bit
 * and asks for a rebind. executeBindings later reads and clears the bits under the instance lock,
 * then updates only the views that depend on what changed. Order fields become plain text, money
 * strings, a pay-mode label and visibility rules keyed on order status, sex and phone numbers. The
 * presenter becomes seven click listeners, and the static inflate and bind helpers build the
 * binding from the activity_takeout_order_detail layout.
 */
package com.brarevia.op.merchant.databinding;

import android.widget.LinearLayout;

import com.brarevia.op.merchant.BR;
import com.brarevia.op.merchant.R;

/**
 * Holds the view references and the two bound variables. In the dirty flags, bit 0x1 means the
 * order changed, 0x2 means the presenter changed and 0x4 means refresh everything. Higher bits are
 * set only on the local copy inside executeBindings, to record which side of a condition was
 * taken.
 */
public class ActivityTakeoutOrderDetailBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts are used, so mapBindings gets null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that have an id but no bound expression to their slot in the
     * bindings array. Slots 24 to 31 are filled this way, while slots 0 to 23 come from the
     * layout's own binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Built once when the class loads. mapBindings places each of these eight views at the
        // listed index; for example, R.id.title_text lands at 24, which the constructor then reads
        // into titleText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 24);
        sViewsWithIds.put(R.id.address, 25);
        sViewsWithIds.put(R.id.distance, 26);
        sViewsWithIds.put(R.id.accept_time, 27);
        sViewsWithIds.put(R.id.takeout_order_detail_food_layout, 28);
        sViewsWithIds.put(R.id.box_total_num, 29);
        sViewsWithIds.put(R.id.food_total_num, 30);
        sViewsWithIds.put(R.id.order_status_layout, 31);
    }
    // views
    public final android.widget.TextView acceptTime;
    public final android.widget.TextView address;
    public final LinearLayout back;
    public final android.widget.TextView boxTotalNum;
    public final android.widget.TextView distance;
    public final android.widget.TextView foodTotalNum;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.widget.TextView mboundView12;
    private final android.widget.TextView mboundView13;
    private final android.widget.TextView mboundView14;
    private final android.widget.TextView mboundView15;
    private final android.widget.TextView mboundView16;
    private final android.widget.TextView mboundView17;
    private final android.widget.TextView mboundView18;
    private final android.widget.FrameLayout mboundView19;
    private final android.widget.TextView mboundView2;
    private final android.widget.LinearLayout mboundView20;
    private final android.widget.LinearLayout mboundView21;
    private final android.widget.LinearLayout mboundView22;
    private final android.widget.LinearLayout mboundView23;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.LinearLayout mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;
    public final android.widget.LinearLayout orderStatusLayout;
    public final android.widget.LinearLayout takeoutOrderDetailFoodLayout;
    public final android.widget.TextView titleText;
    // variables
    private com.brarevia.op.merchant.bean.bindbean.TakeoutOrderDetail.DetailInfoEntity mOrder;
    private com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter mPresenter;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;
    /**
     * Listener slots, one per presenter action, are created on first use and reused on later
     * passes. The first slot dials, then reject, peisong, accept, print, back and wancheng follow
     * in order.
     */
    private OnClickListenerImpl1 mAndroidViewViewOnCl1;
    private OnClickListenerImpl2 mAndroidViewViewOnCl2;
    private OnClickListenerImpl3 mAndroidViewViewOnCl3;
    private OnClickListenerImpl4 mAndroidViewViewOnCl4;
    private OnClickListenerImpl5 mAndroidViewViewOnCl5;
    private OnClickListenerImpl6 mAndroidViewViewOnCl6;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the view tree under root once and returns 32 slots. Each cast below must
     * match the view type in the layout, or the constructor throws ClassCastException. The 0
     * passed to super is the count of observable fields, which matches onFieldChange never
     * reacting to anything.
     */
    public ActivityTakeoutOrderDetailBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.acceptTime = (android.widget.TextView) bindings[27];
        this.address = (android.widget.TextView) bindings[25];
        this.back = (LinearLayout) bindings[1];
        // Views that take a bound value or listener get their binding tag cleared. Views found
        // only through sViewsWithIds keep their tags. Some of the cleared tags are later filled
        // with the order id.
        this.back.setTag(null);
        this.boxTotalNum = (android.widget.TextView) bindings[29];
        this.distance = (android.widget.TextView) bindings[26];
        this.foodTotalNum = (android.widget.TextView) bindings[30];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.FrameLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.orderStatusLayout = (android.widget.LinearLayout) bindings[31];
        this.takeoutOrderDetailFoodLayout = (android.widget.LinearLayout) bindings[28];
        this.titleText = (android.widget.TextView) bindings[24];
        // Links root to this binding so the framework can find the binding from the view later.
        setRootTag(root);
        // Until the first executeBindings pass runs, every view shows its layout default.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of adding to them. The single bit 0x4 makes every
                // block of executeBindings run, because both the 0x5 mask and the 0x6 mask include
                // it.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings for a later pass instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Shares the lock with executeBindings, so a check cannot interleave with the
        // copy-and-clear there. Returns true while any bit, including the 0x4 from invalidateAll,
        // has not yet been consumed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value of the wrong type fails the cast in the matching branch with ClassCastException.
        // A null value passes the cast and clears that variable.
        boolean variableSet = true;
        // Any id other than BR.order and BR.presenter returns false, so the
        // caller can tell that nothing was applied.
        if (BR.order == variableId) {
            setOrder((com.brarevia.op.merchant.bean.bindbean.TakeoutOrderDetail.DetailInfoEntity) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrder(com.brarevia.op.merchant.bean.bindbean.TakeoutOrderDetail.DetailInfoEntity Order) {
        // The field is written outside the lock; only the flag update is guarded. A null order is
        // allowed: the next pass shows defaults, such as zero amounts, the pay_0 label and every
        // status-dependent view hidden.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners for BR.order and schedules a rebind. The views update on the
        // next pass, not during this call.
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    public com.brarevia.op.merchant.bean.bindbean.TakeoutOrderDetail.DetailInfoEntity getOrder() {
        return mOrder;
    }
    public void setPresenter(com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter Presenter) {
        // A null presenter is allowed; the next pass then removes all seven click listeners from
        // their views.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Same as setOrder, but with bit 0x2 and BR.presenter. Only the listener part of the next
        // pass depends on this change.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed together under the lock. If a setter runs during the
        // rest of this pass, it sets its bit again and triggers another pass, so the change is not
        // lost. mOrder and mPresenter are each read once into locals below.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived value starts at 0, null or false. With a null order these defaults reach
        // the views: status 0 hides all five status views, sex 0 selects takeout_man and each
        // price shows as the money prefix plus "0.0".
        int orderPayMod = 0;
        java.lang.String orderOrderTime = null;
        java.lang.String orderUserName = null;
        double orderDiscountPrice = 0;
        com.brarevia.op.merchant.bean.bindbean.TakeoutOrderDetail.DetailInfoEntity order = mOrder;
        int orderReceivingSex = 0;
        java.lang.String mboundView9AndroidStringTakeoutOrderDetailPay0Int02 = null;
        java.lang.String mboundView17AndroidStringMoneyCnyYouhuiOrderDiscountPrice = null;
        java.lang.String orderOrderId = null;
        java.lang.String orderMsisdn = null;
        java.lang.String mboundView18AndroidStringMoneyCnyOrderActualPriceTotal = null;
        int orderOrderStatus = 0;
        java.lang.String orderReceivingName = null;
        int orderOrderStatusAboveInt2GoneViewVISIBLE = 0;
        double orderActualPriceTotal = 0;
        android.view.View.OnClickListener presenterCallJavaLangObjectNullJavaLangObjectNull = null;
        java.lang.String orderPayModEqualsInt1TakeoutOrderDetailPay1 = null;
        java.lang.String mboundView7AndroidStringTakeoutOrderDetailUserOrderUserName = null;
        double orderFoodBoxPrice = 0;
        double orderAmountPriceTotal = 0;
        java.lang.String mboundView12AndroidStringTakeoutOrderDetailRejectTimeMboundView12AndroidStringTakeoutOrderDetailAcceptTime = null;
        android.view.View.OnClickListener presenterRejectOrderJavaLangObjectNullJavaLangObjectNull = null;
        int orderOrderStatusEquals3View9View0 = 0;
        android.view.View.OnClickListener presenterPeisongOrderJavaLangObjectNullJavaLangObjectNull = null;
        int orderMsisdnOrderReceivingMsisdnMboundView60 = 0;
        android.view.View.OnClickListener presenterAcceptOrderJavaLangObjectNullJavaLangObjectNull = null;
        android.view.View.OnClickListener presenterPrintOrderJavaLangObjectNullJavaLangObjectNull = null;
        int orderOrderStatusEquals5View8View0 = 0;
        java.lang.String mboundView14AndroidStringMoneyCnyOrderFoodBoxPrice = null;
        int orderOrderStatusEquals2View8View0 = 0;
        com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter presenter = mPresenter;
        java.lang.String orderPayModEqualsInt3TakeoutOrderDetailPay3 = null;
        java.lang.String orderPayModEqualsInt2TakeoutOrderDetailPay2 = null;
        java.lang.String mboundView16AndroidStringMoneyCnyOrderAmountPriceTotal = null;
        java.lang.String orderReceivingMsisdn = null;
        java.lang.String mboundView15AndroidStringMoneyCnyOrderSendPrice = null;
        double orderSendPrice = 0;
        android.view.View.OnClickListener presenterBackJavaLangObjectNullJavaLangObjectNull = null;
        android.view.View.OnClickListener presenterWanchengOrderJavaLangObjectNullJavaLangObjectNull = null;
        java.lang.String orderSendTime = null;
        boolean orderPayModEqualsInt1 = false;
        boolean orderPayModEqualsInt2 = false;
        boolean orderPayModEqualsInt0 = false;
        java.lang.String orderReceivingSexEqualsInt1TakeoutWomanTakeoutMan = null;

        // Runs when the order changed or on a full refresh. All order-derived values are computed
        // here, except the pay-mode labels after mode 0, which later blocks build only when they
        // are needed.
        if ((dirtyFlags & 0x5L) != 0) {

                if (order != null) {
                    // read order.payMod
                    orderPayMod = order.getPayMod();
                    // read order.orderTime
                    orderOrderTime = order.getOrderTime();
                    // read order.userName
                    orderUserName = order.getUserName();
                    // read order.discountPrice
                    orderDiscountPrice = order.getDiscountPrice();
                    // read order.receivingSex
                    orderReceivingSex = order.getReceivingSex();
                    // read order.orderId
                    orderOrderId = order.getOrderId();
                    // read order.msisdn
                    orderMsisdn = order.getMsisdn();
                    // read order.orderStatus
                    orderOrderStatus = order.getOrderStatus();
                    // read order.receivingName
                    orderReceivingName = order.getReceivingName();
                    // read order.actualPriceTotal
                    orderActualPriceTotal = order.getActualPriceTotal();
                    // read order.foodBoxPrice
                    orderFoodBoxPrice = order.getFoodBoxPrice();
                    // read order.amountPriceTotal
                    orderAmountPriceTotal = order.getAmountPriceTotal();
                    // read order.receivingMsisdn
                    orderReceivingMsisdn = order.getReceivingMsisdn();
                    // read order.sendPrice
                    orderSendPrice = order.getSendPrice();
                    // read order.sendTime
                    orderSendTime = order.getSendTime();
                }

            // Mode 0 is decided here, and the chain below tests modes 1, 2 and 3 one at a time
            // only while the previous test failed.
            orderPayModEqualsInt0 = orderPayMod == 0;
                mboundView7AndroidStringTakeoutOrderDetailUserOrderUserName = mboundView7.getResources().getString(R.string.takeout_order_detail_user) + orderUserName;
            // String.valueOf on a double gives, for example, "12.5" for 12.5 and "3.0" for 3. No
            // fixed two-decimal format is applied, so every amount shown keeps that form after its
            // prefix.
            java.lang.String orderDiscountPriceText = java.lang.String.valueOf(orderDiscountPrice);
            boolean orderReceivingSexEqualsInt1 = 1 == orderReceivingSex;
            // A status above 2 shows mboundView19, so statuses 3, 4, 5 and any higher value show
            // it, and 0 to 2 hide it.
            boolean orderOrderStatusAboveInt2 = orderOrderStatus > 2;
            boolean orderOrderStatusEquals5 = orderOrderStatus == 5;
            boolean orderOrderStatusEquals3 = orderOrderStatus == 3;
            boolean orderOrderStatusEquals4 = orderOrderStatus == 4;
            boolean orderOrderStatusEquals2 = orderOrderStatus == 2;
                // Concatenating the double directly gives the same text as String.valueOf, such as
                // the prefix followed by "12.5".
                mboundView18AndroidStringMoneyCnyOrderActualPriceTotal = mboundView18.getResources().getString(R.string.money_cny) + orderActualPriceTotal;
            java.lang.String orderFoodBoxPriceText = java.lang.String.valueOf(orderFoodBoxPrice);
            java.lang.String orderAmountPriceTotalText = java.lang.String.valueOf(orderAmountPriceTotal);
            // TextUtils.equals treats two nulls as equal. A null order, or two missing numbers,
            // therefore count as a match.
            boolean orderMsisdnEqualsOrderReceivingMsisdn = android.text.TextUtils.equals(orderMsisdn, orderReceivingMsisdn);
            java.lang.String orderSendPriceText = java.lang.String.valueOf(orderSendPrice);
            // The inner re-check always passes, because the outer block already requires 0x5.
            // Later blocks read back only the pay-mode bits 0x8, 0x80 and 0x200000; the other bits
            // set here only record the branch taken.
            if ((dirtyFlags & 0x5L) != 0) {
                // Mode 0 sets 0x10 and stops the chain. Any other mode sets 0x8, so the block
                // below goes on to test mode 1.
                if (orderPayModEqualsInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (orderReceivingSexEqualsInt1) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if((orderOrderStatusAboveInt2) == true) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if((orderOrderStatusEquals5) == true) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if((orderOrderStatusEquals3) == true) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if((orderOrderStatusEquals4) == true) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if((orderOrderStatusEquals2) == true) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if((orderMsisdnEqualsOrderReceivingMsisdn) == true) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // The discount amount uses the money_cny_youhui prefix, while the other four
                // amounts use money_cny.
                mboundView17AndroidStringMoneyCnyYouhuiOrderDiscountPrice = mboundView17.getResources().getString(R.string.money_cny_youhui) + orderDiscountPriceText;
                // read order.receivingSex == 1 ? takeout_woman : takeout_man
            orderReceivingSexEqualsInt1TakeoutWomanTakeoutMan = ((orderReceivingSexEqualsInt1) ? (mboundView4.getResources().getString(R.string.takeout_woman)) : (mboundView4.getResources().getString(R.string.takeout_man)));
            // For example, status 2 shows mboundView20 and mboundView21 and hides 19, 22 and 23.
            // Status 3 shows 19 and 22, status 5 shows 19 and 23, and status 4 shows only 19.
            // Status 0 or 1 hides all five.
            orderOrderStatusAboveInt2GoneViewVISIBLE = ((orderOrderStatusAboveInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            orderOrderStatusEquals5View8View0 = ((orderOrderStatusEquals5) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            orderOrderStatusEquals3View9View0 = ((orderOrderStatusEquals3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Only status 4 labels mboundView12 with reject_time; every other status, including 0
            // from a null order, uses accept_time.
            mboundView12AndroidStringTakeoutOrderDetailRejectTimeMboundView12AndroidStringTakeoutOrderDetailAcceptTime = ((orderOrderStatusEquals4) ? (mboundView12.getResources().getString(R.string.takeout_order_detail_reject_time)) : (mboundView12.getResources().getString(R.string.takeout_order_detail_accept_time)));
            orderOrderStatusEquals2View8View0 = ((orderOrderStatusEquals2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mboundView14AndroidStringMoneyCnyOrderFoodBoxPrice = mboundView14.getResources().getString(R.string.money_cny) + orderFoodBoxPriceText;
                mboundView16AndroidStringMoneyCnyOrderAmountPriceTotal = mboundView16.getResources().getString(R.string.money_cny) + orderAmountPriceTotalText;
            // the block holding the user's phone is hidden when it matches the receiver's phone
            orderMsisdnOrderReceivingMsisdnMboundView60 = ((orderMsisdnEqualsOrderReceivingMsisdn) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                mboundView15AndroidStringMoneyCnyOrderSendPrice = mboundView15.getResources().getString(R.string.money_cny) + orderSendPriceText;
        }
        // Runs when the presenter changed or on a full refresh. With a null presenter all seven
        // listener locals stay null, and the setOnClickListener calls below then clear the views'
        // listeners. Because each listener object is reused, setValue moves views that already
        // hold it over to the new presenter.
        if ((dirtyFlags & 0x6L) != 0) {
            if (presenter != null) {
                // read presenter::call
                presenterCallJavaLangObjectNullJavaLangObjectNull = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(presenter));
                // read presenter::reject
                presenterRejectOrderJavaLangObjectNullJavaLangObjectNull = (((mAndroidViewViewOnCl1 == null) ? (mAndroidViewViewOnCl1 = new OnClickListenerImpl1()) : mAndroidViewViewOnCl1).setValue(presenter));
                // read presenter::peisong
                presenterPeisongOrderJavaLangObjectNullJavaLangObjectNull = (((mAndroidViewViewOnCl2 == null) ? (mAndroidViewViewOnCl2 = new OnClickListenerImpl2()) : mAndroidViewViewOnCl2).setValue(presenter));
                // read presenter::accept
                presenterAcceptOrderJavaLangObjectNullJavaLangObjectNull = (((mAndroidViewViewOnCl3 == null) ? (mAndroidViewViewOnCl3 = new OnClickListenerImpl3()) : mAndroidViewViewOnCl3).setValue(presenter));
                // read presenter::print
                presenterPrintOrderJavaLangObjectNullJavaLangObjectNull = (((mAndroidViewViewOnCl4 == null) ? (mAndroidViewViewOnCl4 = new OnClickListenerImpl4()) : mAndroidViewViewOnCl4).setValue(presenter));
                // read presenter::back
                presenterBackJavaLangObjectNullJavaLangObjectNull = (((mAndroidViewViewOnCl5 == null) ? (mAndroidViewViewOnCl5 = new OnClickListenerImpl5()) : mAndroidViewViewOnCl5).setValue(presenter));
                // read presenter::wancheng
                presenterWanchengOrderJavaLangObjectNullJavaLangObjectNull = (((mAndroidViewViewOnCl6 == null) ? (mAndroidViewViewOnCl6 = new OnClickListenerImpl6()) : mAndroidViewViewOnCl6).setValue(presenter));
            }
        }
        // Bit 0x8 is set only when the order block ran and the mode was not 0, so this block never
        // sees mode 0. It reads payMod again through the same getter; a null order leaves the
        // local at its earlier value.
        if ((dirtyFlags & 0x8L) != 0) {

                if (order != null) {
                    // read order.payMod
                    orderPayMod = order.getPayMod();
                }
                // read order.payMod == 1
            orderPayModEqualsInt1 = orderPayMod == 1;
            if ((dirtyFlags & 0x8L) != 0) {
                if (orderPayModEqualsInt1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Reached only when the mode is not 0 or 1; it tests mode 2 and, if that fails, sets
        // 0x200000 to go on to mode 3.
        if ((dirtyFlags & 0x80L) != 0) {

                if (order != null) {
                    // read order.payMod
                    orderPayMod = order.getPayMod();
                }
                // read order.payMod == 2
            orderPayModEqualsInt2 = orderPayMod == 2;
            if ((dirtyFlags & 0x80L) != 0) {
                if (orderPayModEqualsInt2) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        // Reached only when the mode is none of 0, 1 or 2. It uses the payMod value left by the
        // 0x80 block, which always ran first, because 0x200000 is set only there.
        if ((dirtyFlags & 0x200000L) != 0) {

                // read order.payMod == 3
            boolean orderPayModEqualsInt3 = orderPayMod == 3;
            if ((dirtyFlags & 0x200000L) != 0) {
                if (orderPayModEqualsInt3) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // Any mode outside 0 to 3, for example 7 or -1, ends at pay_null.
            orderPayModEqualsInt3TakeoutOrderDetailPay3 = ((orderPayModEqualsInt3) ? (mboundView9.getResources().getString(R.string.takeout_order_detail_pay_3)) : (mboundView9.getResources().getString(R.string.takeout_order_detail_pay_null)));
        }
        if ((dirtyFlags & 0x80L) != 0) {
            orderPayModEqualsInt2TakeoutOrderDetailPay2 = ((orderPayModEqualsInt2) ? (mboundView9.getResources().getString(R.string.takeout_order_detail_pay_2)) : (orderPayModEqualsInt3TakeoutOrderDetailPay3));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            orderPayModEqualsInt1TakeoutOrderDetailPay1 = ((orderPayModEqualsInt1) ? (mboundView9.getResources().getString(R.string.takeout_order_detail_pay_1)) : (orderPayModEqualsInt2TakeoutOrderDetailPay2));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The result is the pay-mode label shown in mboundView9, for example pay_0 for mode 0.
            mboundView9AndroidStringTakeoutOrderDetailPay0Int02 = ((orderPayModEqualsInt0) ? (mboundView9.getResources().getString(R.string.takeout_order_detail_pay_0)) : (orderPayModEqualsInt1TakeoutOrderDetailPay1));
        }
        // mboundView5 and mboundView8, which show the receiver's and the user's phone numbers,
        // both take the dial listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.back.setOnClickListener(presenterBackJavaLangObjectNullJavaLangObjectNull);
            this.mboundView2.setOnClickListener(presenterPrintOrderJavaLangObjectNullJavaLangObjectNull);
            this.mboundView20.setOnClickListener(presenterRejectOrderJavaLangObjectNullJavaLangObjectNull);
            this.mboundView21.setOnClickListener(presenterAcceptOrderJavaLangObjectNullJavaLangObjectNull);
            this.mboundView22.setOnClickListener(presenterPeisongOrderJavaLangObjectNullJavaLangObjectNull);
            this.mboundView23.setOnClickListener(presenterWanchengOrderJavaLangObjectNullJavaLangObjectNull);
            this.mboundView5.setOnClickListener(presenterCallJavaLangObjectNullJavaLangObjectNull);
            this.mboundView8.setOnClickListener(presenterCallJavaLangObjectNullJavaLangObjectNull);
        }
        // Updates the text and visibility of all order-driven views. It runs only on order or full
        // refreshes, so a presenter-only change leaves these views as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, orderSendTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, orderOrderTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, mboundView12AndroidStringTakeoutOrderDetailRejectTimeMboundView12AndroidStringTakeoutOrderDetailAcceptTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, orderOrderId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, mboundView14AndroidStringMoneyCnyOrderFoodBoxPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, mboundView15AndroidStringMoneyCnyOrderSendPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, mboundView16AndroidStringMoneyCnyOrderAmountPriceTotal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, mboundView17AndroidStringMoneyCnyYouhuiOrderDiscountPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, mboundView18AndroidStringMoneyCnyOrderActualPriceTotal);
            this.mboundView19.setVisibility(orderOrderStatusAboveInt2GoneViewVISIBLE);
            // The order id goes into the tags of the print, reject, accept, peisong and wancheng
            // views. The view handed to the presenter's handler on a click therefore carries the
            // id.
            this.mboundView2.setTag(orderOrderId);
            this.mboundView20.setTag(orderOrderId);
            // Reject and accept share one visibility value, so they are always shown or hidden
            // together: shown for status 2 only.
            this.mboundView20.setVisibility(orderOrderStatusEquals2View8View0);
            this.mboundView21.setTag(orderOrderId);
            this.mboundView21.setVisibility(orderOrderStatusEquals2View8View0);
            this.mboundView22.setTag(orderOrderId);
            this.mboundView22.setVisibility(orderOrderStatusEquals3View9View0);
            this.mboundView23.setTag(orderOrderId);
            this.mboundView23.setVisibility(orderOrderStatusEquals5View8View0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderReceivingName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, orderReceivingSexEqualsInt1TakeoutWomanTakeoutMan);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, orderReceivingMsisdn);
            // This visibility hides the block containing the user's name and phone whenever the
            // numbers compared above match.
            this.mboundView6.setVisibility(orderMsisdnOrderReceivingMsisdnMboundView60);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mboundView7AndroidStringTakeoutOrderDetailUserOrderUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, orderMsisdn);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, mboundView9AndroidStringTakeoutOrderDetailPay0Int02);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter this listener forwards clicks to. It is replaced on each rebind in which
         * the presenter is dirty.
         */
        private com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter value;
        /**
         * Returns null for a null presenter, so the view gets no listener. Otherwise it returns
         * itself, so the result goes straight into setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Receives clicks from both phone views, mboundView5 and mboundView8, and passes the
            // clicked view to dial.
            this.value.dial(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to rejectOrder. It is installed on mboundView20, which is visible
     * only for status 2.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter value;
        public OnClickListenerImpl1 setValue(com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.rejectOrder(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to peisongOrder. It is installed on mboundView22, which is visible
     * only for status 3.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter value;
        public OnClickListenerImpl2 setValue(com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.peisongOrder(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to acceptOrder. It is installed on mboundView21, which is visible
     * only for status 2.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter value;
        public OnClickListenerImpl3 setValue(com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.acceptOrder(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to printOrder. It is installed on mboundView2, whose visibility
     * this binding never changes.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter value;
        public OnClickListenerImpl4 setValue(com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.printOrder(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to back. It is installed on the back view, which is the only public
     * view holding a listener.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter value;
        public OnClickListenerImpl5 setValue(com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.back(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to wanchengOrder. It is installed on mboundView23, which is visible
     * only for status 5.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter value;
        public OnClickListenerImpl6 setValue(com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.wanchengOrder(arg0); 
        }
    }
    /**
     * Uses the default binding component and lets DataBindingUtil create the binding for this
     * layout, cast to this class.
     */
    public static ActivityTakeoutOrderDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTakeoutOrderDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityTakeoutOrderDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_takeout_order_detail, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, then binds through bind, so the root tag
     * check applies.
     */
    public static ActivityTakeoutOrderDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTakeoutOrderDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_takeout_order_detail, null, false), bindingComponent);
    }
    public static ActivityTakeoutOrderDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTakeoutOrderDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The layout root must carry exactly this tag. Any other view, such as the root of a
        // different layout, throws RuntimeException before a binding is built.
        if (!"layout/activity_takeout_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTakeoutOrderDetailBinding(bindingComponent, view);
    }
}
