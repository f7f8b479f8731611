/*
 * Binds one order-status row: it takes a TakeoutOrderDetail.UpdateInfo and an OrderPresenter and
 * turns them into the description, time and remark texts, two visibilities and a click listener.
 * Setters record which variable changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those flags under the lock, and recomputes only the views
 * tied to the set bits. The status text is chosen by testing STATUS against 1 through 5 in order,
 * with extra bits in the local flag copy marking which branch each test took. The static inflate
 * and bind methods build the instance from the row layout.
 */
package com.brarevia.op.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevia.op.merchant.BR;
import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.bean.bindbean.TakeoutOrderDetail;
import com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter;

/**
 * Instances come from the static inflate and bind methods. The views are final fields fixed at
 * construction, while the two variables can be replaced at any time, each change only marking bits
 * and scheduling a rebind.
 */
public class ActivityTakeoutOrderDetailStateItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by layout
     * tag; only order_status_icon is found that way, at slot 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.order_status_icon, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView orderStatusDesc;
    @NonNull
    public final ImageView orderStatusIcon;
    @NonNull
    public final TextView orderStatusPeisongPhone;
    @NonNull
    public final TextView orderStatusRemark;
    @NonNull
    public final TextView orderStatusTime;
    // variables
    private TakeoutOrderDetail.UpdateInfo mStatus;
    private OrderPresenter mPresenter;
    private OnClickListenerImpl mAndroidViewViewOnCl;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTakeoutOrderDetailStateItemBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root, 1 to 4 are the tagged text views and 5 is the icon found
        // through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.orderStatusDesc = (TextView) bindings[1];
        // Only the tag-found views have their tag cleared after lookup; the icon was found by id
        // and is left alone.
        this.orderStatusDesc.setTag(null);
        this.orderStatusIcon = (ImageView) bindings[5];
        this.orderStatusPeisongPhone = (TextView) bindings[2];
        this.orderStatusPeisongPhone.setTag(null);
        this.orderStatusRemark = (TextView) bindings[4];
        this.orderStatusRemark.setTag(null);
        this.orderStatusTime = (TextView) bindings[3];
        this.orderStatusTime.setTag(null);
        setRootTag(root);
        // Marks everything pending, so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because the masks 0x5 and 0x6 in executeBindings both
                // include it, so the status part and the presenter part both run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a setter whose change is not yet
            // applied.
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
            setPresenter((OrderPresenter) variable);
        }
        else if (BR.status == variableId) {
            setStatus((TakeoutOrderDetail.UpdateInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, then sets bit 0x1 under the lock so the next pass sees it. A null status
     * is accepted: time and remark become null, the description falls through to the status_6
     * text, and both optional views become GONE.
     */
    public void setStatus(@Nullable TakeoutOrderDetail.UpdateInfo Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }
    @Nullable
    public TakeoutOrderDetail.UpdateInfo getStatus() {
        return mStatus;
    }
    /**
     * Sets bit 0x2; a null presenter later removes the phone view's click listener.
     */
    public void setPresenter(@Nullable OrderPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Nullable
    public OrderPresenter getPresenter() {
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
            // Copying and zeroing the flags inside the lock means a setter that runs during this
            // pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String statusInt1Andr = null;
        // The variables are read once into locals, so every later step of this pass works on the
        // same objects.
        TakeoutOrderDetail.UpdateInfo status = mStatus;
        java.lang.String statusInt4Andr = null;
        android.view.View.OnClickListener presenterDialAndroidViewViewOnClickListener = null;
        java.lang.String statusInt5Andr = null;
        java.lang.String statusInt2Andr = null;
        java.lang.String statusInt3Andr = null;
        int statusInt5VISI = 0;
        boolean statusInt1Boolean = false;
        boolean statusInt2Boolean = false;
        int statusInt4VISI = 0;
        boolean statusInt3Boolean = false;
        java.lang.String statusRemark = null;
        boolean statusInt4Boolean = false;
        int statusStatus = 0;
        OrderPresenter presenter = mPresenter;
        java.lang.String statusTime = null;
        boolean statusInt5Boolean = false;

        // Runs when the status changed or on a full refresh. With a null status, statusStatus
        // stays 0, so every equality test below is false.
        if ((dirtyFlags & 0x5L) != 0) {
                if (status != null) {
                    // read status.REMARK
                    statusRemark = status.getREMARK();
                    // read status.STATUS
                    statusStatus = status.getSTATUS();
                    // read status.TIME
                    statusTime = status.getTIME();
                }

                // read STATUS == 1
                statusInt1Boolean = statusStatus == 1;
                // read STATUS == 5
                statusInt5Boolean = statusStatus == 5;
                // read STATUS == 4
                statusInt4Boolean = statusStatus == 4;
            // Bit 0x10 records that STATUS is 1; 0x8 sends the chain on to the STATUS == 2 step
            // further down.
            if((dirtyFlags & 0x5L) != 0) {
                if(statusInt1Boolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Acts only if bit 0x20 is already set at this point; it records the STATUS == 5
            // result as 0x100 or 0x80.
            if((dirtyFlags & 0x20L) != 0) {
                if(statusInt5Boolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(statusInt5Boolean) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // Acts only if bit 0x800 is already present; it records STATUS == 4 as 0x40 or 0x20,
            // and 0x20 asks for the STATUS == 5 step.
            if((dirtyFlags & 0x800L) != 0) {
                if(statusInt4Boolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(statusInt4Boolean) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                // The phone view shows only for STATUS 5 and the remark view only for STATUS 4;
                // GONE also removes them from the layout.
                statusInt5VISI = ((statusInt5Boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                statusInt4VISI = ((statusInt4Boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs when the presenter changed or on a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {
                if(presenter != null) {
                    // read presenter::dial
                    if (mAndroidViewViewOnCl == null) {
                        mAndroidViewViewOnCl = new OnClickListenerImpl();
                    }
                    presenterDialAndroidViewViewOnClickListener = mAndroidViewViewOnCl.setValue(presenter);
                }
        }
        // the status text falls through STATUS == 1, 2, 3, 4, 5 in turn, using flags to mark each step
        if ((dirtyFlags & 0x8L) != 0) {
                if(status != null) {
                    // read status.STATUS
                    statusStatus = status.getSTATUS();
                }
                // Worked case, STATUS = 3: the 1 test set 0x8, this test is false so 0x200 is set,
                // and the 3 test then sets 0x1000. Bit 0x800 stays clear, so the 4 and 5 steps are
                // skipped.
                statusInt2Boolean = statusStatus == 2;
            if((dirtyFlags & 0x8L) != 0) {
                if(statusInt2Boolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
                if(status != null) {
                    // read status.STATUS
                    statusStatus = status.getSTATUS();
                }
                statusInt3Boolean = statusStatus == 3;
            if((dirtyFlags & 0x200L) != 0) {
                if(statusInt3Boolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // Bit 0x800 is set only after the 1, 2 and 3 tests have all failed.
        if ((dirtyFlags & 0x800L) != 0) {
                if(status != null) {
                    // read status.STATUS
                    statusStatus = status.getSTATUS();
                }
                statusInt4Boolean = statusStatus == 4;
            if((dirtyFlags & 0x800L) != 0) {
                if(statusInt4Boolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(statusInt4Boolean) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // Last step, for a STATUS outside 1 to 4. It reuses statusStatus from the earlier steps
        // instead of reading status again. A 5 gives the status_5 text; any other value, including
        // 0 from a null status, gives status_6.
        if ((dirtyFlags & 0x20L) != 0) {
                statusInt5Boolean = statusStatus == 5;
            if((dirtyFlags & 0x20L) != 0) {
                if(statusInt5Boolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(statusInt5Boolean) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if(statusInt5Boolean) {
                statusInt5Andr = this.orderStatusDesc.getResources().getString(R.string.takeout_order_detail_status_5);
            }
            else {
                statusInt5Andr = this.orderStatusDesc.getResources().getString(R.string.takeout_order_detail_status_6);
            }
        }
        // The texts are now built back up the chain: each step takes its own string if its test
        // matched, and otherwise the string of the step after it.
        if ((dirtyFlags & 0x800L) != 0) {
            if(statusInt4Boolean) {
                statusInt4Andr = this.orderStatusDesc.getResources().getString(R.string.takeout_order_detail_status_4);
            }
            else {
                statusInt4Andr = statusInt5Andr;
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            if(statusInt3Boolean) {
                statusInt3Andr = this.orderStatusDesc.getResources().getString(R.string.takeout_order_detail_status_3);
            }
            else {
                statusInt3Andr = statusInt4Andr;
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            if(statusInt2Boolean) {
                statusInt2Andr = this.orderStatusDesc.getResources().getString(R.string.takeout_order_detail_status_2);
            }
            else {
                statusInt2Andr = statusInt3Andr;
            }
        }
        // Worked case, STATUS = 3: statusInt3Andr holds status_3, statusInt2Andr copies it, and
        // here statusInt1Andr copies that, so the description shows status_3.
        if ((dirtyFlags & 0x5L) != 0) {
            if(statusInt1Boolean) {
                statusInt1Andr = this.orderStatusDesc.getResources().getString(R.string.takeout_order_detail_status_1);
            }
            else {
                statusInt1Andr = statusInt2Andr;
            }
        }

        // Time and remark are set on every status refresh. The remark string goes into both the
        // phone view and the remark view; only their visibility differs.
        if ((dirtyFlags & 0x5L) != 0) {
                TextViewBindingAdapter.setText(this.orderStatusDesc, statusInt1Andr);
                TextViewBindingAdapter.setText(this.orderStatusPeisongPhone, statusRemark);
                this.orderStatusPeisongPhone.setVisibility(statusInt5VISI);
                TextViewBindingAdapter.setText(this.orderStatusRemark, statusRemark);
                this.orderStatusRemark.setVisibility(statusInt4VISI);
                TextViewBindingAdapter.setText(this.orderStatusTime, statusTime);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null listener removes any earlier one, so clicks stop once the presenter is null.
            this.orderStatusPeisongPhone.setOnClickListener(presenterDialAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    public static ActivityTakeoutOrderDetailStateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTakeoutOrderDetailStateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row layout and returns its binding, optionally attaching it
        // to root; the cast assumes that binding is this class.
        return (ActivityTakeoutOrderDetailStateItemBinding)DataBindingUtil.<ActivityTakeoutOrderDetailStateItemBinding>inflate(inflater, R.layout.activity_takeout_order_detail_state_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTakeoutOrderDetailStateItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTakeoutOrderDetailStateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag check applies.
        return bind(inflater.inflate(R.layout.activity_takeout_order_detail_state_item, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTakeoutOrderDetailStateItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTakeoutOrderDetailStateItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag does not mark it as this layout's root is rejected with a
        // RuntimeException.
        if (!"layout/activity_takeout_order_detail_state_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTakeoutOrderDetailStateItemBinding(bindingComponent, view);
    }

    /**
     * Forwards a click to OrderPresenter.dial with the clicked view; one instance per binding is
     * kept and retargeted by setValue.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private OrderPresenter value;

        public OnClickListenerImpl setValue(OrderPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the result go straight to
            // setOnClickListener to clear the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is non-null whenever this listener is installed, because setValue hands itself
            // out only for a non-null presenter.
            this.value.dial(arg0);
        }
    }
}
