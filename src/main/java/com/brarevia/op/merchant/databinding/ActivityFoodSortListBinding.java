/*
 * Binds the food sort list layout to a FoodCategory and a presenter. The static inflate and bind
 * methods build the binding from a layout whose root carries the expected tag, and the constructor
 * maps the tagged and id-marked views. setCategory and setPresenter store a value, set its dirty
 * bit and request a rebind. executeBindings runs later: it takes and clears the dirty bits under a
 * lock and writes only the views those bits touch. The category's name goes to the title text, and
 * the presenter's save and back methods are wired to the save text and back view through listener
 * objects kept across passes.
 */
package com.brarevia.op.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevia.op.merchant.BR;
import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.bean.response.food.FoodCategory;
import com.brarevia.op.merchant.ui.takeout.food.FoodSortListActivity;

public class ActivityFoodSortListBinding extends ViewDataBinding {

    /**
     * Uses the default binding component and otherwise behaves like the four-argument form.
     */
    public static ActivityFoodSortListBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup root,
            boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFoodSortListBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup root,
            boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent
    ) {
        // DataBindingUtil.inflate attaches the views to root only when attachToRoot is true; the
        // cast relies on this layout resolving to this binding class.
        return (ActivityFoodSortListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_food_sort_list, root,
                attachToRoot, bindingComponent
        );
    }

    @NonNull
    public static ActivityFoodSortListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFoodSortListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent
    ) {
        // Inflates with no parent and no attachment, then goes through bind, so the root tag is
        // checked as for any other view.
        return bind(inflater.inflate(
                R.layout.activity_food_sort_list, null, false), bindingComponent
        );
    }

    public static ActivityFoodSortListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFoodSortListBinding bind(
            @NonNull View view,
            @Nullable DataBindingComponent bindingComponent
    ) {
        // Any view whose tag differs, a null tag included, is refused, since the slot indexes used
        // by the constructor only fit this layout.
        if (!"layout/activity_food_sort_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFoodSortListBinding(bindingComponent, view);
    }
    private static final IncludedLayouts INCLUDES = null;

    /**
     * Views found by id rather than by binding tag; the recycler view lands in slot 4 of the
     * bindings array.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.recyclerView, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView saveText;

    // variables
    @Nullable
    private FoodSortListActivity.Presenter mPresenter;
    /**
     * Holds the value last set through setCategory; executeBindings reads it and mPresenter into
     * locals once per pass.
     */
    @Nullable
    private FoodCategory mCategory;

    @Nullable
    public final TextView titleText;
    @Nullable
    public final LinearLayout back;
    /**
     * Both listeners are created on the first pass that has a non-null presenter and are reused
     * afterwards, with only their presenter replaced.
     */
    @Nullable
    private OnClickListenerImpl mSaveClickListener;
    @Nullable
    private OnClickListenerImpl1 mBackClickListener;
    @Nullable
    public final RecyclerView recyclerView;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
     * any pass. Bit 0x1 marks category, 0x2 presenter and 0x4 everything.
     */
    private long mDirtyFlags = -1L;

    public ActivityFoodSortListBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree and fills five slots: slot 0 is the root, slots 1 to 3
        // come from binding tags and slot 4 from VIEWS_WITH_IDS. The 0 given to super means no
        // observable fields are tracked, which is why onFieldChange returns false.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS);
        // initialize components
        this.back = (LinearLayout) bindings[2];
        // Views mapped by tag have that tag cleared once they are found; the recycler view, found
        // by id, keeps its tag.
        this.back.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.saveText = (TextView) bindings[3];
        this.saveText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        // Links the root view to this binding, then invalidateAll schedules the first pass so the
        // views get their initial values.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than adding to them. The 0x4 bit alone matches both mask
            // 0x5 and mask 0x6 in executeBindings, so every view is rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a rebind was requested but executeBindings has not yet taken the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.category and BR.presenter are set. Any other id returns false, so the caller knows
     * this layout ignores it.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A non-null value of the wrong type for a known id fails with ClassCastException in the
        // cast.
        boolean variableSet = true;
        switch (variableId) {
            case BR.category :
                setCategory((FoodCategory) variable);
                break;
            case BR.presenter :
                setPresenter((FoodSortListActivity.Presenter) variable);
                break;
            default:
            variableSet = false;
        }
        return variableSet;
    }

    public void setCategory(@Nullable FoodCategory Category) {
        // Only the dirty bit is guarded by the lock, not the field write. A null category is
        // allowed and clears the title on the next pass.
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }
    @Nullable
    public FoodCategory getCategory() {
        return mCategory;
    }
    public void setPresenter(@Nullable FoodSortListActivity.Presenter Presenter) {
        // A null presenter is allowed and detaches both click listeners on the next pass.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Nullable
    public FoodSortListActivity.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed in one locked step, so a setter called during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String categoryCategoryName = null;
        com.brarevia.op.merchant.bean.response.food.FoodCategory category = mCategory;
        com.brarevia.op.merchant.ui.takeout.food.FoodSortListActivity.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterSaveAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterBackAndroidViewViewOnClickListener = null;

        // Mask 0x5 means category or full invalidation. Example: after only setCategory the flags
        // are 0x1. Then 0x1 & 0x5 is nonzero and the title is rewritten, while 0x1 & 0x6 is zero
        // and the listeners are left alone.
        if ((dirtyFlags & 0x5L) != 0) {



                if (category != null) {
                    // read category.categoryName
                    categoryCategoryName = category.getCategoryName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null presenter both locals stay null, so the views below get null
                // listeners.
                if (presenter != null) {
                    // read presenter::save
                    presenterSaveAndroidViewViewOnClickListener = (((mSaveClickListener == null) ? (mSaveClickListener = new OnClickListenerImpl()) : mSaveClickListener).setValue(presenter));
                    // read presenter::back
                    presenterBackAndroidViewViewOnClickListener = (((mBackClickListener == null) ? (mBackClickListener = new OnClickListenerImpl1()) : mBackClickListener).setValue(presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Both listeners are set together because both depend only on the presenter bit.
            this.back.setOnClickListener(presenterBackAndroidViewViewOnClickListener);
            this.saveText.setOnClickListener(presenterSaveAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null name, from a null category or from the category itself, is passed on to the
            // adapter unchanged.
            TextViewBindingAdapter.setText(this.titleText, categoryCategoryName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter this listener forwards to; setValue replaces it on each pass that has a
         * non-null presenter.
         */
        private FoodSortListActivity.Presenter value;
        /**
         * Returns null instead of itself for a null presenter, so the caller gets no listener to
         * attach.
         */
        public OnClickListenerImpl setValue(FoodSortListActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the presenter's save method.
            this.value.save(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private FoodSortListActivity.Presenter value;
        public OnClickListenerImpl1 setValue(FoodSortListActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the presenter's back method.
            this.value.back(arg0); 
        }
    }
}
