/*
 * Binds a food-category list row to a FoodCategory and a FoodCategoryAdapter.Presenter. The
 * category supplies the name text, the food-count text, whether the operate panel is shown, and
 * the up or down arrow image. The presenter supplies four click handlers: rename, delete,
 * upDownOperate and detail. setCategory, setPresenter and invalidateAll each set a bit in
 * mDirtyFlags and request a rebind; executeBindings then takes those bits under the lock and
 * redoes only the category part, only the presenter part, or both. Every clickable view is tagged
 * with the current category. The static inflate and bind methods create the binding and check the
 * root view's layout tag.
 */
package com.brarevia.op.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevia.op.merchant.BR;
import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.bean.response.food.FoodCategory;
import com.brarevia.op.merchant.ui.takeout.food.adapter.FoodCategoryAdapter;

public class ActivityFoodCategoryListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 means the category changed, 0x2 means the presenter changed, and 0x4 means redo
     * everything. The starting value of -1 is replaced with 0x4 by the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1;
    public final LinearLayout foodCategoryListItemOperateLayout;
    public final ImageView itemUpDown;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private FoodCategory mCategory;
    private FoodCategoryAdapter.Presenter mPresenter;

    public ActivityFoodCategoryListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns nine views by index: 0 is the root, 1 the clickable row area, 2 the name, 3 the
        // count, 4 the arrow image, 5 the operate panel, and 6 to 8 the three operate buttons.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.foodCategoryListItemOperateLayout = (LinearLayout) bindings[5];
        // Clears the tag that was used to locate the view; executeBindings later stores the
        // category in this slot.
        this.foodCategoryListItemOperateLayout.setTag(null);
        this.itemUpDown = (ImageView) bindings[4];
        this.itemUpDown.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so both the category section and the presenter section run
        // even if neither setter is called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone passes both masks used in executeBindings (0x5 and 0x6), so every view
            // is refreshed.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // BR.category and BR.presenter are accepted; any other id returns false. A value of the
        // wrong type fails the cast.
        switch(variableId) {
            case BR.category :
                setCategory((FoodCategory) variable);
                return true;
            case BR.presenter :
                setPresenter((FoodCategoryAdapter.Presenter) variable);
                return true;
        }
        return variableSet;
    }

    public void setCategory(FoodCategory Category) {
        this.mCategory = Category;
        synchronized(this) {
            // This bit reruns only the category section (mask 0x5); the listeners are left as they
            // are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }
    public FoodCategory getCategory() {
        return mCategory;
    }

    public void setPresenter(FoodCategoryAdapter.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // This bit reruns only the presenter section (mask 0x6); texts, visibility and tags
            // are left as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public FoodCategoryAdapter.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared under the lock, so any bit a setter sets after this
            // point waits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String categoryCategoryName = null;
        boolean isOperate = false;
        // Both fields are copied into locals once, so the whole pass works on one category and one
        // presenter even if a setter runs meanwhile.
        FoodCategory category = mCategory;
        int categoryFoodNum = 0;
        android.graphics.drawable.Drawable isOperateItemUpDownAndroidDrawableListItemUpItemUpDownAndroidDrawableListItemDown = null;
        int isOperateFoodCategoryListItemOperateLayoutAndroidVisibilityVISIBLEFoodCategoryListItemOperateLayoutAndroidVisibilityGONE = 0;
        java.lang.String stringValueOfCategoryFoodNum = null;
        android.view.View.OnClickListener presenterRenameAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterUpDownOperateAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterDeleteAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterDetailAndroidViewViewOnClickListener = null;
        FoodCategoryAdapter.Presenter presenter = mPresenter;

        // Runs when the category changed or on a full redo. With a null category the defaults stay
        // in place: no name, isOperate false and foodNum 0, which gives a hidden panel, the down
        // arrow and a count text that starts with 0.
        if ((dirtyFlags & 0x5L) != 0) {



                // The count text is the number followed by the food_category_list_item_num string,
                // read from the count view's resources. For example, foodNum 12 gives "12" and
                // then that string.
                if (category != null) {
                    // read category.categoryName
                    categoryCategoryName = category.getCategoryName();
                    // read category.isOperate()
                    isOperate = category.isOperate();
                    // read category.foodNum
                    categoryFoodNum = category.getFoodNum();
                }
            // Records in the local flag copy which side of the isOperate choices applies; the
            // choices below still read isOperate directly.
            if((dirtyFlags & 0x5L) != 0) {
                // When true, the operate panel is VISIBLE and the arrow shows list_item_up. When
                // false, the panel is GONE, taking no layout space, and the arrow shows
                // list_item_down.
                if(isOperate) {
                        dirtyFlags |= 0x10L | 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x20L;
                }
            }


                // read isOperate ? View.VISIBLE : View.GONE
                isOperateFoodCategoryListItemOperateLayoutAndroidVisibilityVISIBLEFoodCategoryListItemOperateLayoutAndroidVisibilityGONE = ((isOperate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isOperate ? @drawable/list_item_up : @drawable/list_item_down
                isOperateItemUpDownAndroidDrawableListItemUpItemUpDownAndroidDrawableListItemDown = ((isOperate) ? (DynamicUtil.getDrawableFromResource(itemUpDown, R.drawable.list_item_up)) : (DynamicUtil.getDrawableFromResource(itemUpDown, R.drawable.list_item_down)));


                // read (category.foodNum) + (@string/food_category_list_item_num)
                stringValueOfCategoryFoodNum = (categoryFoodNum) + ((this.mboundView3.getResources().getString(R.string.food_category_list_item_num)));
        }
        // Runs when the presenter changed or on a full redo. Each of the four listener objects is
        // created once and then reused. A null presenter leaves all four null, which removes the
        // click handlers below.
        if ((dirtyFlags & 0x6L) != 0) {



                if (presenter != null) {
                    // read presenter::rename
                    presenterRenameAndroidViewViewOnClickListener = (((mClickListener == null) ? (mClickListener = new OnClickListenerImpl()) : mClickListener).setValue(presenter));
                    // read presenter::delete
                    presenterDeleteAndroidViewViewOnClickListener = (((mClickListener1 == null) ? (mClickListener1 = new OnClickListenerImpl1()) : mClickListener1).setValue(presenter));
                    // read presenter::upDownOperate
                    presenterUpDownOperateAndroidViewViewOnClickListener = (((mClickListener2 == null) ? (mClickListener2 = new OnClickListenerImpl2()) : mClickListener2).setValue(presenter));
                    // read presenter::detail
                    presenterDetailAndroidViewViewOnClickListener = (((mClickListener3 == null) ? (mClickListener3 = new OnClickListenerImpl3()) : mClickListener3).setValue(presenter));
                }
        }
        // Tagging the arrow, the row area and the three buttons with the category lets a presenter
        // callback, which receives only the View, read that row's category through getTag().
        if ((dirtyFlags & 0x5L) != 0) {

            this.foodCategoryListItemOperateLayout.setVisibility(isOperateFoodCategoryListItemOperateLayoutAndroidVisibilityVISIBLEFoodCategoryListItemOperateLayoutAndroidVisibilityGONE);
            // Passes the already-resolved Drawable to the app's DataBindingAdapters helper instead
            // of a resource id.
            com.brarevia.op.merchant.util.DataBindingAdapters.setImageResource(this.itemUpDown, isOperateItemUpDownAndroidDrawableListItemUpItemUpDownAndroidDrawableListItemDown);
            this.itemUpDown.setTag(category);
            this.mboundView1.setTag(category);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, categoryCategoryName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOfCategoryFoodNum);
            this.mboundView6.setTag(category);
            this.mboundView7.setTag(category);
            this.mboundView8.setTag(category);
        }
        // The row area (view 1) and the last button (view 8) share the same detail listener
        // instance; the arrow, rename and delete views each have their own.
        if ((dirtyFlags & 0x6L) != 0) {

            this.itemUpDown.setOnClickListener(presenterUpDownOperateAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(presenterDetailAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(presenterRenameAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(presenterDeleteAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(presenterDetailAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private FoodCategoryAdapter.Presenter value;
        public OnClickListenerImpl setValue(FoodCategoryAdapter.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.rename(arg0); 
        }
    }
    /**
     * Same pattern as above, forwarding to delete.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private FoodCategoryAdapter.Presenter value;
        public OnClickListenerImpl1 setValue(FoodCategoryAdapter.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.delete(arg0); 
        }
    }
    /**
     * Same pattern as above, forwarding to upDownOperate, which is used by the arrow image.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private FoodCategoryAdapter.Presenter value;
        public OnClickListenerImpl2 setValue(FoodCategoryAdapter.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.upDownOperate(arg0); 
        }
    }
    /**
     * Same pattern as above, forwarding to detail, which is used by both the row area and the last
     * button.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private FoodCategoryAdapter.Presenter value;
        public OnClickListenerImpl3 setValue(FoodCategoryAdapter.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.detail(arg0); 
        }
    }
    /**
     * One cached instance per presenter method, created on the first pass that has a presenter and
     * reused on later passes with only its presenter swapped.
     */
    private ActivityFoodCategoryListItemBinding.OnClickListenerImpl mClickListener;
    private ActivityFoodCategoryListItemBinding.OnClickListenerImpl1 mClickListener1;
    private ActivityFoodCategoryListItemBinding.OnClickListenerImpl2 mClickListener2;
    private ActivityFoodCategoryListItemBinding.OnClickListenerImpl3 mClickListener3;
    public static ActivityFoodCategoryListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFoodCategoryListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityFoodCategoryListItemBinding)DataBindingUtil.<ActivityFoodCategoryListItemBinding>inflate(inflater, R.layout.activity_food_category_list_item, root, attachToRoot, bindingComponent);
    }
    public static ActivityFoodCategoryListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFoodCategoryListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_food_category_list_item, null, false), bindingComponent);
    }
    public static ActivityFoodCategoryListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFoodCategoryListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the root tag is not this layout's marker string, for example for a view
        // inflated from a different layout.
        if (!"layout/activity_food_category_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFoodCategoryListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
