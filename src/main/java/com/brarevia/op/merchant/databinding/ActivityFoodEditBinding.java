/*
 * Keeps the food edit screen's views in step with three bound values: a category, a food item and
 * a presenter. Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears the whole bit set under the object's lock, then updates
 * only the views whose inputs changed. The category feeds one text view, the food feeds five edit
 * fields and the picture, and the presenter feeds three click listeners that forward taps to its
 * selectPic, save and back methods. The static inflate and bind methods build an instance from the
 * activity_food_edit layout.
 */
package com.brarevia.op.merchant.databinding;

import android.view.View;

import com.brarevia.op.merchant.BR;
import com.brarevia.op.merchant.R;

public class ActivityFoodEditBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
    null;
    /**
     * Maps the ids of four views that carry no binding expression to their slots, so mapBindings
     * places them at indices 11 to 14, after the bound views at 0 to 10.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 11);
        sViewsWithIds.put(R.id.food_isNeedStock, 12);
        sViewsWithIds.put(R.id.set_stock_title, 13);
        sViewsWithIds.put(R.id.food_stock, 14);
    }
    // views
    public final android.widget.LinearLayout back;
    public final android.widget.EditText bookMin;
    public final android.widget.EditText foodBoxInfoNum;
    public final android.widget.EditText foodBoxNum;
    public final android.widget.CheckBox foodIsNeedStock;
    public final android.widget.EditText foodName;
    public final android.widget.ImageView foodPic;
    public final android.widget.RelativeLayout foodPicLayout;
    public final android.widget.EditText foodPrice;
    public final android.widget.EditText foodStock;
    /**
     * Root of the layout, slot 0 of the bindings array.
     */
    private final android.widget.LinearLayout mboundView0;
    /**
     * Text view in slot 2 that receives the presenter's save listener.
     */
    private final android.widget.TextView mboundView2;
    /**
     * Text view in slot 5 that shows the category name.
     */
    private final android.widget.TextView mboundView5;
    public final android.widget.TextView setStockTitle;
    public final android.widget.TextView titleText;
    // variables
    private com.brarevia.op.merchant.bean.response.food.FoodCategory mCategory;
    private com.brarevia.op.merchant.bean.response.food.FoodInfo mFood;
    private com.brarevia.op.merchant.ui.takeout.food.FoodEditActivity.Presenter mPresenter;
    // listeners
    private OnClickListenerImpl mFoodPicLayoutListener;
    /**
     * These listener objects are created once and reused across rebinds; only the presenter they
     * point to is swapped.
     */
    private OnClickListenerImpl1 mMboundView2Listener;
    private OnClickListenerImpl2 mBackListener;
    // dirty flags: 0x1 category, 0x2 food, 0x4 presenter, 0x8 invalidate all
    private long mDirtyFlags = -1L;

    /**
     * Looks up all 15 views in one pass and clears the tag on each view that carries a binding.
     * The four views found by id, slots 11 to 14, are left as they are. Ends with invalidateAll,
     * so the first rebind applies every binding, including null values.
     */
    public ActivityFoodEditBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.back = (android.widget.LinearLayout) bindings[1];
        this.back.setTag(null);
        this.bookMin = (android.widget.EditText) bindings[8];
        this.bookMin.setTag(null);
        this.foodBoxInfoNum = (android.widget.EditText) bindings[10];
        this.foodBoxInfoNum.setTag(null);
        this.foodBoxNum = (android.widget.EditText) bindings[9];
        this.foodBoxNum.setTag(null);
        this.foodIsNeedStock = (android.widget.CheckBox) bindings[12];
        this.foodName = (android.widget.EditText) bindings[6];
        this.foodName.setTag(null);
        this.foodPic = (android.widget.ImageView) bindings[4];
        this.foodPic.setTag(null);
        this.foodPicLayout = (android.widget.RelativeLayout) bindings[3];
        this.foodPicLayout.setTag(null);
        this.foodPrice = (android.widget.EditText) bindings[7];
        this.foodPrice.setTag(null);
        this.foodStock = (android.widget.EditText) bindings[14];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.setStockTitle = (android.widget.TextView) bindings[13];
        this.titleText = (android.widget.TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x8, which each mask in executeBindings includes, so the
     * next pass rewrites all texts, the picture and all listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, from a setter or invalidateAll until the next
     * executeBindings clears the flags.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.category, BR.food and BR.presenter are set. Any other id returns false so the
        // caller knows this layout has no such variable.
        boolean variableSet = true;
        switch (variableId) {
            case BR.category :
                setCategory((com.brarevia.op.merchant.bean.response.food.FoodCategory) variable);
                break;
            case BR.food :
                setFood((com.brarevia.op.merchant.bean.response.food.FoodInfo) variable);
                break;
            case BR.presenter :
                setPresenter((com.brarevia.op.merchant.ui.takeout.food.FoodEditActivity.Presenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the category, sets bit 0x1, notifies listeners of BR.category and requests a rebind;
     * the shown text does not change until executeBindings runs.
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
     * Same pattern as setCategory, with bit 0x2 and BR.food.
     */
    public void setFood(com.brarevia.op.merchant.bean.response.food.FoodInfo Food) {
        this.mFood = Food;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.food);
        super.requestRebind();
    }
    public com.brarevia.op.merchant.bean.response.food.FoodInfo getFood() {
        return mFood;
    }
    /**
     * Same pattern, with bit 0x4 and BR.presenter. The click listeners change on the next rebind,
     * not here.
     */
    public void setPresenter(com.brarevia.op.merchant.ui.takeout.food.FoodEditActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public com.brarevia.op.merchant.ui.takeout.food.FoodEditActivity.Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * Changes made inside a bound FoodInfo or FoodCategory after it is set are not picked up here;
     * calling the setter again is what refreshes the views.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies pending changes in three independent groups chosen by bit masks. For example, if
     * setFood and setPresenter were called since the last pass, dirtyFlags is 0x6: 0x6 & 0x9 is 0,
     * so the category text is left alone; 0x6 & 0xa is 0x2, so the food fields are rewritten; 0x6
     * & 0xc is 0x4, so the listeners are reattached.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setter that runs during this pass
        // sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bound values are read once into locals, so every view in this pass works from the
        // same objects.
        com.brarevia.op.merchant.bean.response.food.FoodCategory Category = mCategory;
        java.lang.String booksMinGetFood3 = null;
        java.lang.String foodNameGetFood4 = null;
        com.brarevia.op.merchant.bean.response.food.FoodInfo Food = mFood;
        java.lang.String categoryNameCategory = null;
        android.view.View.OnClickListener presenterInverseBinding0 = null;
        java.lang.String foodBoxInfoNumGetFood = null;
        java.lang.String priceGetFood2 = null;
        java.lang.String imgUrlGetFood0 = null;
        android.view.View.OnClickListener presenterSaveAndroidViewViewOnClickListener = null;
        com.brarevia.op.merchant.ui.takeout.food.FoodEditActivity.Presenter Presenter = mPresenter;
        android.view.View.OnClickListener FoodPicLayoutSelectPicAndroidViewViewOnClickListener = null;
        java.lang.String foodBoxNumGetFood7 = null;

        if ((dirtyFlags & 0x9L) != 0) {
                if (Category != null) {
                    // read category.categoryName
                    categoryNameCategory = Category.getCategoryName();
                }
        }
        // With a null food, all six locals stay null and are passed on as null to the fields and
        // the picture below.
        if ((dirtyFlags & 0xaL) != 0) {

                if (Food != null) {
                    // read food.bookingsMin
                    booksMinGetFood3 = Food.getBookingsMin();
                    // read food.foodName
                    foodNameGetFood4 = Food.getFoodName();
                    // read food.foodBoxInfoNum
                    foodBoxInfoNumGetFood = Food.getFoodBoxInfoNum();
                    // read food.price
                    priceGetFood2 = Food.getPrice();
                    // read food.imgUrl
                    imgUrlGetFood0 = Food.getImgUrl();
                    // read food.foodBoxNum
                    foodBoxNumGetFood7 = Food.getFoodBoxNum();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // With a null presenter, all three listeners stay null and the views below get
                // null listeners, which removes any earlier click handling. With a presenter, each
                // listener object is created on first use and afterwards only repointed through
                // setValue.
                if (Presenter != null) {
                    // read presenter::selectPic
                    FoodPicLayoutSelectPicAndroidViewViewOnClickListener = (((mFoodPicLayoutListener == null) ? (mFoodPicLayoutListener = new OnClickListenerImpl()) : mFoodPicLayoutListener).setValue(Presenter));
                    // read Presenter::save
                    presenterSaveAndroidViewViewOnClickListener = (((mMboundView2Listener == null) ? (mMboundView2Listener = new OnClickListenerImpl1()) : mMboundView2Listener).setValue(Presenter));
                    // read Presenter::back
                    presenterInverseBinding0 = (((mBackListener == null) ? (mBackListener = new OnClickListenerImpl2()) : mBackListener).setValue(Presenter));
                }
        }
        // The presenter mask 0xc is tested a second time here to attach the listeners, after all
        // values for this pass have been read.
        if ((dirtyFlags & 0xcL) != 0) {

            this.back.setOnClickListener(presenterInverseBinding0);
            this.foodPicLayout.setOnClickListener(FoodPicLayoutSelectPicAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(presenterSaveAndroidViewViewOnClickListener);
        }
        // Five edit fields get the food's strings as they are, and the picture goes through
        // DataBindingAdapters.setImageResource with the food's image URL string.
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.bookMin, booksMinGetFood3);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.foodBoxInfoNum, foodBoxInfoNumGetFood);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.foodBoxNum, foodBoxNumGetFood7);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.foodName, foodNameGetFood4);
            com.brarevia.op.merchant.util.DataBindingAdapters.setImageResource(this.foodPic, imgUrlGetFood0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.foodPrice, priceGetFood2);
        }
        // Only the slot 5 text view depends on the category, so only it is touched for bits 0x1 or
        // 0x8.
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, categoryNameCategory);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Presenter that receives the clicks; replaced on each rebind that has a non-null
         * presenter.
         */
        private com.brarevia.op.merchant.ui.takeout.food.FoodEditActivity.Presenter value;
        /**
         * Returns null for a null presenter, so the result can go straight to setOnClickListener
         * and clear the handler; otherwise returns this same object.
         */
        public OnClickListenerImpl setValue(com.brarevia.op.merchant.ui.takeout.food.FoodEditActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to the presenter's selectPic. OnClickListenerImpl1 and
         * OnClickListenerImpl2 follow the same pattern for save and back.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectPic(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.brarevia.op.merchant.ui.takeout.food.FoodEditActivity.Presenter value;
        public OnClickListenerImpl1 setValue(com.brarevia.op.merchant.ui.takeout.food.FoodEditActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.save(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.brarevia.op.merchant.ui.takeout.food.FoodEditActivity.Presenter value;
        public OnClickListenerImpl2 setValue(com.brarevia.op.merchant.ui.takeout.food.FoodEditActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.back(arg0); 
        }
    }
    /**
     * Inflates activity_food_edit under the given parent using the default binding component.
     */
    public static ActivityFoodEditBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFoodEditBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityFoodEditBinding>inflate(inflater, com.brarevia.op.merchant.R.layout.activity_food_edit, root, attachToRoot, bindingComponent);
    }
    public static ActivityFoodEditBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout with no parent and then goes through bind, so the root tag check
     * applies.
     */
    public static ActivityFoodEditBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.brarevia.op.merchant.R.layout.activity_food_edit, null, false), bindingComponent);
    }
    public static ActivityFoodEditBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag equals "layout/activity_food_edit_0"; any other tag, including
     * none, throws a RuntimeException naming the tag found.
     */
    public static ActivityFoodEditBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_food_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFoodEditBinding(bindingComponent, view);
    }
}
