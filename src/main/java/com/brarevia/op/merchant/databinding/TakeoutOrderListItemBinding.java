/*
 * Binds one takeout order list row to an order entity and an order presenter. setOrder and
 * setPresenter store their argument, set a bit in the shared mDirtyFlags mask and request a
 * rebind. invalidateAll sets a separate bit that stands for both. executeBindings then takes and
 * clears the mask under a lock, derives texts and visibilities from the order and wraps the
 * presenter in reusable click listeners. It writes to the views only the groups whose bits are
 * set. The static inflate and bind methods create the binding over the row layout, and the
 * constructor performs the first full bind through invalidateAll.
 */
package com.brarevia.op.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevia.op.merchant.BR;
import com.brarevia.op.merchant.R;

/**
 * Fields are written through setters or the constructor, while the dirty mask is read and cleared
 * inside synchronized(this) blocks, so each bind pass works on a consistent set of change bits.
 */
public class TakeoutOrderListItemBinding extends ViewDataBinding {
    
    /**
     * Both are null because the row includes no other binding layout and has no id-only views to
     * look up, so mapBindings resolves views by binding index alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mItemLayout;
    private final LinearLayout mOrderItemLayout;
    private final TextView mAddressText;
    private final TextView mReceivingNameText;
    private final TextView mReceivingSexText;
    private final TextView mReceivingMsisdnText;
    private final TextView mPayModText;
    private final TextView mMoneyText;
    private final TextView mOrderTimeText;
    private final TextView mUserNameText;
    private final TextView mOrderIdTitleText;
    private final TextView mMsisdnText;
    private final LinearLayout mStatusLayout;
    private final TextView mPrintText;
    private final FrameLayout mActionFrame;
    public final android.widget.TextView takeoutOrderItemAccept;
    public final android.widget.TextView takeoutOrderItemPeisong;
    public final android.widget.TextView takeoutOrderItemReject;
    public final android.widget.TextView takeoutOrderItemWancheng;
    public final android.widget.LinearLayout userInfoLayout;
    public final android.widget.TextView takeoutOrderRejectReason;
    // variables
    private com.brarevia.op.merchant.bean.bindbean.TakeoutOrderList.OrderListItemEntity mOrder;
    private com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter mPresenter;
    /**
     * Bit 0x1 marks a new order, 0x4 a new presenter and 0x8 a full invalidate. executeBindings
     * tests 0x9 for order-driven work and 0xc for listener work, so 0x8 alone refreshes both
     * groups. Higher bits are added only to the local copy while binding, to record which branch
     * of the pay mode chain was taken.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private OnClickListenerImpl mDialListener;
    private OnClickListenerImpl1 mRejectListener;
    private OnClickListenerImpl2 mItemClickListener;
    private OnClickListenerImpl3 mPeisongListener;
    private OnClickListenerImpl4 mAcceptListener;
    private OnClickListenerImpl5 mPrintListener;
    private OnClickListenerImpl6 mWanchengListener;

    /**
     * The zero passed to super is the number of observable fields tracked by this binding. No
     * field is tracked, which is why onFieldChange always returns false.
     */
    public TakeoutOrderListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 21 slots of the bindings array follow the binding indices in the layout. For
        // example, index 0 is the root row, 11 is the address text and 10 is the accept button. A
        // view cast to the wrong slot would fail here with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        // Clearing each tag after lookup removes the binding marker that mapBindings used to find
        // the view. Tags are later reused for the order id on the item layout and on the print
        // text.
        this.mAddressText = (android.widget.TextView) bindings[11];
        this.mAddressText.setTag(null);
        // The root keeps its tag until setRootTag, which records this binding on it.
        this.mItemLayout = (android.widget.LinearLayout) bindings[0];
        this.mMoneyText = (android.widget.TextView) bindings[16];
        this.mMoneyText.setTag(null);
        this.mMsisdnText = (android.widget.TextView) bindings[20];
        this.mMsisdnText.setTag(null);
        this.mOrderIdTitleText = (android.widget.TextView) bindings[2];
        this.mOrderIdTitleText.setTag(null);
        this.mOrderItemLayout = (android.widget.LinearLayout) bindings[1];
        this.mOrderItemLayout.setTag(null);
        this.mOrderTimeText = (android.widget.TextView) bindings[17];
        this.mOrderTimeText.setTag(null);
        this.mPayModText = (android.widget.TextView) bindings[15];
        this.mPayModText.setTag(null);
        this.mPrintText = (android.widget.TextView) bindings[5];
        this.mPrintText.setTag(null);
        this.mReceivingMsisdnText = (android.widget.TextView) bindings[14];
        this.mReceivingMsisdnText.setTag(null);
        this.mReceivingNameText = (android.widget.TextView) bindings[12];
        this.mReceivingNameText.setTag(null);
        this.mReceivingSexText = (android.widget.TextView) bindings[13];
        this.mReceivingSexText.setTag(null);
        this.mStatusLayout = (android.widget.LinearLayout) bindings[4];
        this.mStatusLayout.setTag(null);
        this.mUserNameText = (android.widget.TextView) bindings[19];
        this.mUserNameText.setTag(null);
        this.takeoutOrderItemAccept = (android.widget.TextView) bindings[10];
        this.takeoutOrderItemAccept.setTag(null);
        this.takeoutOrderItemPeisong = (android.widget.TextView) bindings[7];
        this.takeoutOrderItemPeisong.setTag(null);
        this.takeoutOrderItemReject = (android.widget.TextView) bindings[8];
        this.takeoutOrderItemReject.setTag(null);
        this.takeoutOrderItemWancheng = (android.widget.TextView) bindings[6];
        this.takeoutOrderItemWancheng.setTag(null);
        this.takeoutOrderRejectReason = (android.widget.TextView) bindings[3];
        this.takeoutOrderRejectReason.setTag(null);
        this.userInfoLayout = (android.widget.LinearLayout) bindings[18];
        this.userInfoLayout.setTag(null);
        this.mActionFrame = (android.widget.FrameLayout) bindings[9];
        this.mActionFrame.setTag(null);
        setRootTag(root);
        // Runs the first full bind, so views show default values even before setOrder or
        // setPresenter is called.
        invalidateAll();
    }

    /**
     * Overwrites the mask with 0x8 rather than OR-ing, which is sufficient because 0x8 passes both
     * the 0x9 and 0xc tests and so refreshes every group.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit is set, including after setters that have not yet been
     * followed by executeBindings.
     */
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
     * Returns true for the three variable ids the layout declares. BR.index is accepted but has no
     * effect, and any other id returns false so that callers can tell it was not applied.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.index :
                break;
            case BR.order :
                setOrder((com.brarevia.op.merchant.bean.bindbean.TakeoutOrderList.OrderListItemEntity) variable);
                break;
            case BR.presenter :
                setPresenter((com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The index variable is declared by the layout but drives nothing in the view, so the setter
     * keeps nothing and the getter always returns 0.
     */
    public void setIndex(int Index) {
        //not used, ignore
    }
    public int getIndex() {
        return 0;
    }
    /**
     * The reference is stored before the dirty bit is set, so a bind pass that sees bit 0x1 also
     * sees the new order. Passing null is allowed and binds every field to its default, as shown
     * in executeBindings.
     */
    public void setOrder(com.brarevia.op.merchant.bean.bindbean.TakeoutOrderList.OrderListItemEntity Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding itself, while requestRebind
        // schedules executeBindings so that the views catch up.
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    public com.brarevia.op.merchant.bean.bindbean.TakeoutOrderList.OrderListItemEntity getOrder() {
        return mOrder;
    }
    /**
     * Setting bit 0x4 triggers only the listener group. Texts and visibilities are left alone
     * unless the order bit or the invalidate bit is also set.
     */
    public void setPresenter(com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * No observable field is registered, so changing an order object in place does not refresh the
     * row. Only a new setOrder call or invalidateAll does.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Works in three phases. It first derives local values for each dirty group, then picks the
     * pay mode string through a chain of flag bits, and finally pushes texts, tags, listeners and
     * visibilities onto the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking the mask and zeroing it under the lock means that a setter called during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int orderStatus = 0;
        boolean orderStatusStatus5 = false;
        int receivingSex = 0;
        boolean receivingSexStatus1 = false;
        int payMod = 0;
        java.lang.String msisdn = null;
        Spanned addressHtml = null;
        double actualPriceTotal = 0;
        java.lang.String orderTimeGetOrderTime = null;
        java.lang.String orderId = null;
        // Reads the fields once into locals, so the whole pass uses one order and one presenter
        // even if a setter runs concurrently.
        com.brarevia.op.merchant.bean.bindbean.TakeoutOrderList.OrderListItemEntity Order = mOrder;
        java.lang.String actualPriceTotalString = null;
        int dayNumber = 0;
        java.lang.String receivingAddressDetail = null;
        java.lang.String receivingAddressTitle = null;
        java.lang.String orderIdTitle = null;
        java.lang.String receivingMsisdn = null;
        java.lang.String userName = null;
        boolean orderStatusStatus4 = false;
        java.lang.String receivingSexText = null;
        boolean orderStatusStatus3 = false;
        boolean orderStatusStatus2 = false;
        boolean payModStatus2 = false;
        boolean payModStatus1 = false;
        boolean payModStatus0 = false;
        java.lang.String receivingName = null;
        java.lang.String payMod3Text = null;
        java.lang.String payMod2Text = null;
        com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter Presenter = mPresenter;
        java.lang.String payMod1Text = null;
        java.lang.String payModString = null;

        View.OnClickListener dialClickListener = null;
        View.OnClickListener rejectClickListener = null;
        View.OnClickListener itemClickListener = null;
        View.OnClickListener peisongClickListener = null;
        View.OnClickListener acceptClickListener = null;
        View.OnClickListener printClickListener = null;
        View.OnClickListener wanchengClickListener = null;

        int wanchengVisibility = 0;
        int printVisibility = 0;
        int actionVisibility = 0;
        int peisongVisibility = 0;
        int statusLayoutVisibility = 0;
        int rejectReasonVisibility = 0;
        int userInfoLayoutVisibility = 0;

        // The block is entered for a new order (0x1) or a full invalidate (0x8). With a null order
        // every local keeps its default. In that case payMod 0 selects the pay_0 text, status 0
        // hides every action button, sex 0 selects the man text, and the amount shows as the
        // currency prefix followed by "0.0".
        if ((dirtyFlags & 0x9L) != 0) {
            if (Order != null) {
                // read order.receivingAddressDetail
                receivingAddressDetail = Order.getReceivingAddressDetail();
                // read order.payMod
                payMod = Order.getPayMod();
                // read order.receivingAddressTitle
                receivingAddressTitle = Order.getReceivingAddressTitle();
                // read order.actualPriceTotal
                actualPriceTotal = Order.getActualPriceTotal();
                // read order.msisdn
                msisdn = Order.getMsisdn();
                // read order.orderTime
                orderTimeGetOrderTime = Order.getOrderTime();
                // read order.orderId
                orderId = Order.getOrderId();
                // read order.receiving_msisdn
                receivingMsisdn = Order.getReceiving_msisdn();
                // read order.dayNumber
                dayNumber = Order.getDayNumber();
                // read order.userName
                userName = Order.getUserName();
                // read order.orderStatus
                orderStatus = Order.getOrderStatus();
                // read order.receiving_sex
                receivingSex = Order.getReceiving_sex();
                // read order.receiving_name
                receivingName = Order.getReceiving_name();
            }


            // read order.payMod == 0
            payModStatus0 = (payMod) == (0);
            // read order.orderStatus == 5
            orderStatusStatus5 = (5) == (orderStatus);
            // read order.orderStatus == 2
            orderStatusStatus2 = (2) == (orderStatus);
            // read order.orderStatus == 3
            orderStatusStatus3 = (3) == (orderStatus);
            // read order.orderStatus == 4
            orderStatusStatus4 = (4) == (orderStatus);
            // read order.receiving_sex == 1
            receivingSexStatus1 = (1) == (receivingSex);
            // read String.valueOf(order.actualPriceTotal)
            actualPriceTotalString = String.valueOf(actualPriceTotal);
            // read String.valueOf(order.dayNumber)
            java.lang.String dayNumberString = String.valueOf(dayNumber);
            // read TextUtils.equals(order.msisdn, order.receiving_msisdn)
            boolean msisdnReceiving_msisdn = TextUtils.equals(msisdn, receivingMsisdn);
            // read (order.receivingAddressTitle) + (order.receivingAddressDetail)
            java.lang.String orderReceivingAddressTitleOrderReceivingAddressDetail = (receivingAddressTitle) + (receivingAddressDetail);
            // Each pair of bits added below records which side of a test was taken. The pay mode
            // chain later reads only 0x400000, 0x4000000 and 0x100, so each further test of payMod
            // runs only if every earlier test failed.
            if ((dirtyFlags & 0x9L) != 0) {
                if(payModStatus0) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if(orderStatusStatus5) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // The visibilities follow orderStatus. Status 2 shows the action frame with accept and
            // reject and hides print. Status 3 shows the peisong button, status 4 hides the status
            // layout and shows the reject reason, and status 5 shows the wancheng button. Any
            // other value shows only the print text and the status layout.
            if ((dirtyFlags & 0x9L) != 0) {
                if(orderStatusStatus2) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if(orderStatusStatus3) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if(orderStatusStatus4) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if(receivingSexStatus1) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            // TextUtils.equals treats two nulls as equal. When the ordering phone matches the
            // receiving phone, the separate user info block is hidden (the userInfoLayout
            // visibility is set to gone). Because a null order leaves both phones null, that block
            // is hidden in that case too.
            if ((dirtyFlags & 0x9L) != 0) {
                if(msisdnReceiving_msisdn) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            // read order.orderStatus == 5 ? View.VISIBLE : View.GONE
            wanchengVisibility = orderStatusStatus5 ? View.VISIBLE : View.GONE;
            // read order.orderStatus == 2 ? View.GONE : View.VISIBLE
            printVisibility = orderStatusStatus2 ? View.GONE : View.VISIBLE;
            // read order.orderStatus == 2 ? View.VISIBLE : View.GONE
            actionVisibility = orderStatusStatus2 ? View.VISIBLE : View.GONE;
            // read order.orderStatus == 3 ? View.VISIBLE : View.GONE
            peisongVisibility = orderStatusStatus3 ? View.VISIBLE : View.GONE;
            // read order.orderStatus == 4 ? View.GONE : View.VISIBLE
            statusLayoutVisibility = orderStatusStatus4 ? View.GONE : View.VISIBLE;
            // read order.orderStatus == 4 ? View.VISIBLE : View.GONE
            rejectReasonVisibility = orderStatusStatus4 ? View.VISIBLE : View.GONE;
            // read order.receiving_sex == 1 ? @string/takeout_woman : @string/takeout_man
            receivingSexText = receivingSexStatus1 ? mReceivingSexText.getResources().getString(R.string.takeout_woman) : mReceivingSexText.getResources().getString(R.string.takeout_man);
            // read @string/money_cny + String.valueOf(order.actualPriceTotal)
            actualPriceTotalString = mMoneyText.getResources().getString(R.string.money_cny) + actualPriceTotalString;
            // read @string/takeout_order_detail_sharp + String.valueOf(order.dayNumber)
            orderIdTitle = mOrderIdTitleText.getResources().getString(R.string.takeout_order_detail_sharp) + dayNumberString;
            // read TextUtils.equals(order.msisdn, order.receiving_msisdn) ? View.GONE : View.VISIBLE
            userInfoLayoutVisibility = msisdnReceiving_msisdn ? View.GONE : View.VISIBLE;
            // read Html.fromHtml((order.receivingAddressTitle) + (order.receivingAddressDetail))
            addressHtml = Html.fromHtml(orderReceivingAddressTitleOrderReceivingAddressDetail);
        }
        // Listeners are rebuilt when the presenter changes or on invalidate, but only for a
        // non-null presenter. With a null presenter the locals stay null, and the views below have
        // their click listeners cleared.
        if ((dirtyFlags & 0xcL) != 0 && Presenter != null) {
            if (mDialListener == null) {
                mDialListener = new OnClickListenerImpl();
            }
            // setValue returns the holder itself because Presenter is non-null here. The same
            // holder object therefore stays attached across rebinds with only its target replaced.
            dialClickListener = mDialListener.setValue(Presenter);
            if (mRejectListener == null) {
                mRejectListener = new OnClickListenerImpl1();
            }
            rejectClickListener = mRejectListener.setValue(Presenter);
            if (mItemClickListener == null) {
                mItemClickListener = new OnClickListenerImpl2();
            }
            itemClickListener = mItemClickListener.setValue(Presenter);
            if (mPeisongListener == null) {
                mPeisongListener = new OnClickListenerImpl3();
            }
            peisongClickListener = mPeisongListener.setValue(Presenter);
            if (mAcceptListener == null) {
                mAcceptListener = new OnClickListenerImpl4();
            }
            acceptClickListener = mAcceptListener.setValue(Presenter);
            if (mPrintListener == null) {
                mPrintListener = new OnClickListenerImpl5();
            }
            printClickListener = mPrintListener.setValue(Presenter);
            if (mWanchengListener == null) {
                mWanchengListener = new OnClickListenerImpl6();
            }
            wanchengClickListener = mWanchengListener.setValue(Presenter);
        }
        // Bit 0x400000 was set only when payMod is not 0, so this step checks the next pay mode.
        // payMod is read again because this block does not depend on the earlier order block
        // having run.
        if ((dirtyFlags & 0x400000L) != 0) {

                if (Order != null) {
                    // read order.payMod
                    payMod = Order.getPayMod();
                }


                // read order.payMod == 1
                payModStatus1 = (payMod) == (1);
            if((dirtyFlags & 0x400000L) != 0) {
                if(payModStatus1) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        // Bit 0x4000000 is set only when payMod is neither 0 nor 1. For example, with payMod 2 the
        // test succeeds and bit 0x200 is set, so the payMod 3 step below is skipped.
        if ((dirtyFlags & 0x4000000L) != 0) {

                if (Order != null) {
                    // read order.payMod
                    payMod = Order.getPayMod();
                }


                // read order.payMod == 2
                payModStatus2 = (payMod) == (2);
            if((dirtyFlags & 0x4000000L) != 0) {
                if(payModStatus2) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Bit 0x100 is reached only for a payMod other than 0, 1 or 2. A value of 3 selects the
        // pay_3 text, and any other value selects the pay_null text.
        if ((dirtyFlags & 0x100L) != 0) {

                // read order.payMod == 3
                boolean payModStatus3 = (payMod) == (3);
            if((dirtyFlags & 0x100L) != 0) {
                if(payModStatus3) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read order.payMod == 3 ? @string/takeout_order_detail_pay_3 : @string/takeout_order_detail_pay_null
                payMod3Text = payModStatus3 ? mPayModText.getResources().getString(R.string.takeout_order_detail_pay_3) : mPayModText.getResources().getString(R.string.takeout_order_detail_pay_null);
        }
        // The strings are resolved from the innermost step outward. For example, with payMod 2,
        // payMod3Text stays null, payMod2Text becomes the pay_2 text, and the later steps pass it
        // through unchanged into payModString.
        if ((dirtyFlags & 0x4000000L) != 0) {

                // read order.payMod == 2 ? @string/takeout_order_detail_pay_2 : payMod3Text
                payMod2Text = payModStatus2 ? mPayModText.getResources().getString(R.string.takeout_order_detail_pay_2) : payMod3Text;
        }
        if ((dirtyFlags & 0x400000L) != 0) {

                // read order.payMod == 1 ? @string/takeout_order_detail_pay_1 : payMod2Text
                payMod1Text = payModStatus1 ? mPayModText.getResources().getString(R.string.takeout_order_detail_pay_1) : payMod2Text;
        }
        // This is the outermost step of the chain. payMod 0 resolves to the pay_0 text at once,
        // and any other value takes the string built by the steps above.
        if ((dirtyFlags & 0x9L) != 0) {

                // read order.payMod == 0 ? @string/takeout_order_detail_pay_0 : payMod1Text
                payModString = payModStatus0 ? mPayModText.getResources().getString(R.string.takeout_order_detail_pay_0) : payMod1Text;
        }

        // The set of listeners is replaced as a whole for the same dirty bits that rebuilt it, so
        // every view gets either the current presenter's handler or null.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mOrderItemLayout.setOnClickListener(itemClickListener);
            // Both phone texts share one dial listener, so the presenter's dial method receives
            // whichever phone view was tapped.
            this.mReceivingMsisdnText.setOnClickListener(dialClickListener);
            this.mMsisdnText.setOnClickListener(dialClickListener);
            this.mPrintText.setOnClickListener(printClickListener);
            this.takeoutOrderItemAccept.setOnClickListener(acceptClickListener);
            this.takeoutOrderItemPeisong.setOnClickListener(peisongClickListener);
            this.takeoutOrderItemReject.setOnClickListener(rejectClickListener);
            this.takeoutOrderItemWancheng.setOnClickListener(wanchengClickListener);
        }
        // Texts and tags are written only for order changes, so a presenter-only rebind leaves the
        // displayed order untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            // The address is the title and the detail concatenated, then parsed by Html.fromHtml,
            // so any HTML markup in either field is rendered as styled text rather than shown
            // literally.
            TextViewBindingAdapter.setText(this.mAddressText, addressHtml);
            // For example, an actualPriceTotal of 25.5 shows as the money_cny text followed by
            // "25.5", and a total of 30 shows as that text followed by "30.0", because
            // String.valueOf formats a double with at least one decimal place.
            TextViewBindingAdapter.setText(this.mMoneyText, actualPriceTotalString);
            TextViewBindingAdapter.setText(this.mMsisdnText, msisdn);
            TextViewBindingAdapter.setText(this.mOrderIdTitleText, orderIdTitle);
            // The order id is stored as a tag on the item layout and on the print text. The View
            // passed to itemClick or printOrder therefore carries the id of the row that was
            // clicked.
            this.mOrderItemLayout.setTag(orderId);
            TextViewBindingAdapter.setText(this.mOrderTimeText, orderTimeGetOrderTime);
            TextViewBindingAdapter.setText(this.mPayModText, payModString);
            this.mPrintText.setTag(orderId);
            TextViewBindingAdapter.setText(this.mReceivingMsisdnText, receivingMsisdn);
            TextViewBindingAdapter.setText(this.mReceivingNameText, receivingName);
            TextViewBindingAdapter.setText(this.mReceivingSexText, receivingSexText);
            TextViewBindingAdapter.setText(this.mUserNameText, userName);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The action frame, accept and reject share one visibility value, so they appear
            // together only for status 2.
            this.mActionFrame.setVisibility(actionVisibility);
            this.mPrintText.setVisibility(printVisibility);
            this.mStatusLayout.setVisibility(statusLayoutVisibility);
            this.takeoutOrderItemAccept.setVisibility(actionVisibility);
            this.takeoutOrderItemPeisong.setVisibility(peisongVisibility);
            this.takeoutOrderItemReject.setVisibility(actionVisibility);
            this.takeoutOrderItemWancheng.setVisibility(wanchengVisibility);
            this.takeoutOrderRejectReason.setVisibility(rejectReasonVisibility);
            this.userInfoLayout.setVisibility(userInfoLayoutVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the presenter that onClick forwards to. It is non-null whenever this holder is
         * attached to a view, because executeBindings attaches it only after setting a non-null
         * presenter.
         */
        private com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter value;
        /**
         * Returning null for a null presenter lets a caller use the result directly as "no
         * listener".
         */
        public OnClickListenerImpl setValue(com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped phone view to the presenter's dial method. The same pattern
            // repeats in each holder below, with only the target method changed.
            this.value.dial(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter value;
        public OnClickListenerImpl1 setValue(com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Bound to the reject button, which is visible only for order status 2.
            this.value.rejectOrder(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter value;
        public OnClickListenerImpl2 setValue(com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Bound to the whole order item layout, whose tag holds the order id.
            this.value.itemClick(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter value;
        public OnClickListenerImpl3 setValue(com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Bound to the peisong button, which is visible only for order status 3.
            this.value.peisongOrder(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter value;
        public OnClickListenerImpl4 setValue(com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Bound to the accept button, which shares the status-2 visibility with reject.
            this.value.acceptOrder(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter value;
        public OnClickListenerImpl5 setValue(com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Bound to the print text, which is hidden for status 2 and tagged with the order id.
            this.value.printOrder(arg0); 
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter value;
        public OnClickListenerImpl6 setValue(com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Bound to the wancheng button, which is visible only for order status 5.
            this.value.wanchengOrder(arg0); 
        }
    }

    /**
     * Uses the default binding component and otherwise behaves like the four-argument overload.
     */
    public static TakeoutOrderListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the row layout under the given parent. attachToRoot decides whether the new row is
     * added to that parent.
     */
    public static TakeoutOrderListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<TakeoutOrderListItemBinding>inflate(inflater, R.layout.takeout_order_list_item, root, attachToRoot, bindingComponent);
    }
    public static TakeoutOrderListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then binds the result. Layout parameters from
     * a parent are therefore not applied to the row.
     */
    public static TakeoutOrderListItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.takeout_order_list_item, null, false), bindingComponent);
    }
    public static TakeoutOrderListItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag marks it as the root of this row layout. Any other view,
     * including one whose tag is already cleared, fails with a RuntimeException instead of
     * producing a wrongly mapped binding.
     */
    public static TakeoutOrderListItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/takeout_order_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TakeoutOrderListItemBinding(bindingComponent, view);
    }
}
