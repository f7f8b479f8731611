/*
 * Binds the food list screen to a category and a presenter. The category's name becomes the title
 * text, and the presenter supplies click listeners for the back and sort views that forward taps
 * to its back and sort methods. Setters mark bits in mDirtyFlags and request a rebind;
 * executeBindings takes and clears those bits under the lock and updates only the affected views.
 * The swipe refresh layout and recycler view have no bindings and are only exposed as public
 * fields.
 */
package com.brarevia.op.merchant.databinding;

import android.view.View;

import com.brarevia.op.merchant.BR;
import com.brarevia.op.merchant.R;

public class ActivityFoodListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
    null;
    /**
     * Gives the two views found by id, which have no binding expressions, slots 4 and 5 after the
     * bound slots 0 to 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    public final android.widget.LinearLayout back;
    private final android.widget.LinearLayout mboundView0;
    /**
     * Found by id only; nothing in this class sets its content.
     */
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.TextView sort;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final android.widget.TextView titleText;
    // variables
    private com.brarevia.op.merchant.bean.response.food.FoodCategory mCategory;
    private com.brarevia.op.merchant.ui.takeout.food.FoodListActivity.Presenter mPresenter;
    // listeners
    private OnClickListenerImpl mSortListener;
    private OnClickListenerImpl1 mBackListener;
    // dirty flags: 0x1 category, 0x2 presenter, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    /**
     * Finds six views and clears the tags of the three bound ones: back, sort and the title. The
     * recycler view and swipe refresh layout are left as they are. invalidateAll at the end makes
     * the first pass apply everything.
     */
    public ActivityFoodListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.back = (android.widget.LinearLayout) bindings[2];
        this.back.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        this.sort = (android.widget.TextView) bindings[3];
        this.sort.setTag(null);
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[4];
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x4, which both masks in executeBindings include, so the title and both
     * listeners are rewritten on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.category and BR.presenter belong to this layout. Other ids return false.
        boolean variableSet = true;
        switch (variableId) {
            case BR.category :
                setCategory((com.brarevia.op.merchant.bean.response.food.FoodCategory) variable);
                break;
            case BR.presenter :
                setPresenter((com.brarevia.op.merchant.ui.takeout.food.FoodListActivity.Presenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the category, sets bit 0x1, notifies BR.category and requests a rebind; the title
     * changes only when that rebind runs.
     */
    public void setCategory(com.brarevia.op.merchant.bean.response.food.FoodCategory Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }
    public com.brarevia.op.merchant.bean.response.food.FoodCategory getCategory() {
        return mCategory;
    }
    /**
     * Same pattern, with bit 0x2 and BR.presenter. The listeners change on the next rebind.
     */
    public void setPresenter(com.brarevia.op.merchant.ui.takeout.food.FoodListActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public com.brarevia.op.merchant.ui.takeout.food.FoodListActivity.Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * Changes inside a bound FoodCategory after it is set are not observed; set it again to
     * refresh the title.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Masks 0x5 (category or full refresh) and 0x6 (presenter or full refresh) choose the work.
     * Setting only the presenter gives 0x2: 0x2 & 0x5 is 0, so the title stays as it is, and 0x2 &
     * 0x6 is 0x2, so both listeners are reattached.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear in one locked step, so a setter that runs during this pass keeps its bit
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String CategoryCategoryName2 = null;
        android.view.View.OnClickListener presenterInverseBinding0 = null;
        com.brarevia.op.merchant.bean.response.food.FoodCategory Category = mCategory;
        com.brarevia.op.merchant.ui.takeout.food.FoodListActivity.Presenter Presenter = mPresenter;
        android.view.View.OnClickListener SortSortAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {
                if (Category != null) {
                    // read Category.categoryName
                    CategoryCategoryName2 = Category.getCategoryName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null presenter leaves both listeners null, which clears the click handlers on
                // back and sort; otherwise the kept listener objects are repointed at the new
                // presenter.
                if (Presenter != null) {
                    // read Presenter::sort
                    SortSortAndroidViewViewOnClickListener = (((mSortListener == null) ? (mSortListener = new OnClickListenerImpl()) : mSortListener).setValue(Presenter));
                    // read Presenter::back
                    presenterInverseBinding0 = (((mBackListener == null) ? (mBackListener = new OnClickListenerImpl1()) : mBackListener).setValue(Presenter));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.back.setOnClickListener(presenterInverseBinding0);
            this.sort.setOnClickListener(SortSortAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null category passes a null title.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, CategoryCategoryName2);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.brarevia.op.merchant.ui.takeout.food.FoodListActivity.Presenter value;
        /**
         * Returns null for a null presenter and this object otherwise, so the result can go
         * straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.brarevia.op.merchant.ui.takeout.food.FoodListActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the click to the presenter's sort; OnClickListenerImpl1 does the same for back.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.sort(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.brarevia.op.merchant.ui.takeout.food.FoodListActivity.Presenter value;
        public OnClickListenerImpl1 setValue(com.brarevia.op.merchant.ui.takeout.food.FoodListActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.back(arg0); 
        }
    }
    public static ActivityFoodListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFoodListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityFoodListBinding>inflate(inflater, com.brarevia.op.merchant.R.layout.activity_food_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityFoodListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and passes the root through bind, so the tag check applies.
     */
    public static ActivityFoodListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.brarevia.op.merchant.R.layout.activity_food_list, null, false), bindingComponent);
    }
    public static ActivityFoodListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag is not "layout/activity_food_list_0", including an untagged one,
     * with a RuntimeException.
     */
    public static ActivityFoodListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_food_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFoodListBinding(bindingComponent, view);
    }
}
