/*
 * Binds the merchant info screen to a presenter. The static inflate and bind methods build the
 * binding, and bind checks the root view's layout tag. The constructor maps the back, state and
 * time layouts by binding tag and three text views by id. setPresenter stores the presenter, sets
 * dirty bit 0x1 and requests a rebind. executeBindings later takes and clears the bits; when the
 * presenter bit or the invalidate-all bit 0x2 is set, it wires the back, state and time views to
 * the presenter's back, state and setTime methods through listener objects kept across passes. No
 * text is bound here, and the text views are only exposed as fields.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevia.op.merchant.BR;
import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.ui.takeout.MerchantInfoActivity;

public class ActivityMerchantInfoBinding extends ViewDataBinding {

    /**
     * Uses the default binding component and otherwise behaves like the four-argument form.
     */
    public static ActivityMerchantInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup root,
            boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMerchantInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup root,
            boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent
    ) {
        // Attaches the views to root only when attachToRoot is true; the cast relies on this
        // layout resolving to this binding class.
        return (ActivityMerchantInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_merchant_info, root,
                attachToRoot, bindingComponent
        );
    }

    @NonNull
    public static ActivityMerchantInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMerchantInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent
    ) {
        // Inflated detached, then checked by bind as any other view is.
        return bind(inflater.inflate(
                R.layout.activity_merchant_info, null, false), bindingComponent
        );
    }

    public static ActivityMerchantInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMerchantInfoBinding bind(
            @NonNull View view,
            @Nullable DataBindingComponent bindingComponent
    ) {
        // Throws for a view lacking this layout's root tag, a null tag included, since the slot
        // indexes used by the constructor only fit this layout.
        if (!"layout/activity_merchant_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMerchantInfoBinding(bindingComponent, view);
    }
    private static final IncludedLayouts INCLUDES = null;

    /**
     * Views located by id rather than by binding tag: the title in slot 4, the state text in slot
     * 5 and the time text in slot 6.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.title_text, 4);
        VIEWS_WITH_IDS.put(R.id.merchant_state, 5);
        VIEWS_WITH_IDS.put(R.id.merchant_time, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView merchantState;

    @NonNull
    public final TextView merchantTime;

    // properties
    @Nullable
    private MerchantInfoActivity.Presenter mPresenter;

    @Nullable
    public final LinearLayout back;
    /**
     * The state and time layouts are private and serve here only to carry click listeners.
     */
    @Nullable
    private final LinearLayout stateLayout;
    @Nullable
    private final LinearLayout timeLayout;

    public final TextView titleText;

    /**
     * Each listener is created on the first pass that has a non-null presenter and is then reused,
     * with only its presenter replaced.
     */
    private OnClickListenerImpl mStateClickListener;
    private OnClickListenerImpl1 mBackClickListener;
    private OnClickListenerImpl2 mTimeClickListener;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 2 before
     * any pass. Bit 0x1 marks the presenter and 0x2 everything.
     */
    private long mDirtyFlags = -1L;

    public ActivityMerchantInfoBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        super(bindingComponent, root, 0);
        // Fills seven slots: slot 0 is the root, slots 1 to 3 are the tagged layouts and slots 4
        // to 6 come from VIEWS_WITH_IDS. The 0 passed to super means no observable fields are
        // tracked, which is why onFieldChange returns false.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS);
        // initialize components
        this.back = (LinearLayout) bindings[1];
        // Tagged views have their binding tag cleared once found; the id-mapped text views keep
        // theirs.
        this.back.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.stateLayout = (LinearLayout) bindings[2];
        this.stateLayout.setTag(null);
        this.timeLayout = (LinearLayout) bindings[3];
        this.timeLayout.setTag(null);
        this.merchantState = (TextView) bindings[5];
        this.merchantTime = (TextView) bindings[6];
        this.titleText = (TextView) bindings[4];
        // Links the root to this binding, then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized( this) {
            // Replaces the flags rather than adding to them. Since 2 & 0x3 is nonzero, the first
            // pass sets all three listeners, to null if no presenter is set yet.
            mDirtyFlags = 2l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means bits are set that no pass has taken yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable( int variableId, @Nullable Object variable ) {
        boolean variableSet = true;
        // Only BR.presenter is used. Other ids return false, so the caller knows this layout
        // ignores it.
        switch (variableId) {
            case BR.presenter :
                setPresenter((MerchantInfoActivity.Presenter) variable);
                break;
            default:
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable MerchantInfoActivity.Presenter Presenter) {
        // A null presenter is allowed and detaches all three listeners on the next pass. Only the
        // dirty bit is guarded by the lock.
        this.mPresenter = Presenter;
        synchronized( this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Nullable
    public MerchantInfoActivity.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange( int localFieldId, @Nullable Object object, int fieldId ) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized( this ) {
            dirtyFlags = mDirtyFlags;
            // The bits are taken and zeroed in one locked step, so a setPresenter during this pass
            // sets a fresh bit and causes another pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener presenterStateAndroidViewViewOnClickListene = null;
        com.brarevia.op.merchant.ui.takeout.MerchantInfoActivity.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterBackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterTimeAndroidViewViewOnClickListene = null;

        // Mask 0x3 means presenter or invalidate-all. Example: after setPresenter the flags are
        // 0x1, and 0x1 & 0x3 is 1, so all three listeners are rebuilt from the new presenter.
        if ((dirtyFlags & 0x3L) != 0 ) {
            // With a null presenter all three locals stay null, so the views below get null
            // listeners.
            if (presenter != null) {
                // read presenter::state
                presenterStateAndroidViewViewOnClickListene = (((mStateClickListener == null) ? (mStateClickListener = new OnClickListenerImpl()) : mStateClickListener).setValue(presenter));
                // read presenter::back
                presenterBackAndroidViewViewOnClickListener = (((mBackClickListener == null) ? (mBackClickListener = new OnClickListenerImpl1()) : mBackClickListener).setValue(presenter));
                // read presenter::setTime
                presenterTimeAndroidViewViewOnClickListene = (((mTimeClickListener == null) ? (mTimeClickListener = new OnClickListenerImpl2()) : mTimeClickListener).setValue(presenter));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All three listeners are set together, since they all depend only on the presenter
            // bit.
            this.back.setOnClickListener(presenterBackAndroidViewViewOnClickListener);
            this.stateLayout.setOnClickListener(presenterStateAndroidViewViewOnClickListene);
            this.timeLayout.setOnClickListener(presenterTimeAndroidViewViewOnClickListene);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * The presenter whose setTime method this listener calls; setValue replaces it on each
         * pass that has a non-null presenter.
         */
        private MerchantInfoActivity.Presenter value;
        /**
         * Returns null instead of itself for a null presenter, so the caller gets no listener to
         * attach.
         */
        public OnClickListenerImpl2 setValue(MerchantInfoActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the presenter's setTime.
            this.value.setTime(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private MerchantInfoActivity.Presenter value;
        public OnClickListenerImpl1 setValue(MerchantInfoActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the presenter's back.
            this.value.back(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MerchantInfoActivity.Presenter value;
        /**
         * Returns null instead of itself for a null presenter.
         */
        public OnClickListenerImpl setValue(MerchantInfoActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the presenter's state.
            this.value.state(arg0); 
        }
    }
}
