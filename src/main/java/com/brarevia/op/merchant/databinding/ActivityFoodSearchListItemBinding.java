/*
 * Binds one food-search list row to a FoodInfo, a FoodSearchAdapter.Presenter and an isInSort
 * flag. Each setter stores its value, sets its own dirty bit (food 0x1, presenter 0x2, isInSort
 * 0x4) and requests a rebind. executeBindings later takes and clears those bits under the object
 * lock and refreshes only the views whose inputs changed. Click listeners are built once per
 * action, cached in fields and re-pointed at the current presenter on each presenter rebind.
 * Instances come from the static inflate and bind methods, which require the root view to carry
 * this layout's tag.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevia.op.merchant.BR;
import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.bean.response.food.FoodInfo;
import com.brarevia.op.merchant.ui.takeout.food.adapter.FoodSearchAdapter;
import com.brarevia.op.merchant.util.DataBindingAdapters;

public class ActivityFoodSearchListItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * One cached listener per presenter action (stop, delete, pause, upDownOperate, detail). Each
     * is created on the first presenter rebind and reused afterwards.
     */
    private OnClickListenerImpl mAndroidViewViewOnCl;
    private OnClickListenerImpl1 mAndroidViewViewOnCl1;
    private OnClickListenerImpl2 mAndroidViewViewOnCl2;
    private OnClickListenerImpl3 mAndroidViewViewOnCl3;
    private OnClickListenerImpl4 mAndroidViewViewOnCl4;
    private FoodInfo mFood;
    private boolean mIsInSort;
    private FoodSearchAdapter.Presenter mPresenter;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;
    public final FrameLayout categoryDivider;
    public final TextView categoryName;
    public final FrameLayout childDivider;
    public final LinearLayout foodCategoryListItemOperateLayout;
    public final ImageView itemUpDown;
    private final LinearLayout mboundView0;
    private final TextView mboundView10;
    private final TextView mboundView11;
    private final TextView mboundView12;
    private final TextView mboundView13;
    private final LinearLayout mboundView2;
    private final ImageView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView8;
    public final FrameLayout parentDivider;
    public final LinearLayout topLayout;

    static {
        // The layout has no included layouts, so mapBindings receives null for them.
        sIncludes = null;

        // Views that have ids but no bound expressions go to slots 14 to 17 of the bindings array.
        // Bound views fill slots 0 to 13 through their binding tags, which the constructor clears
        // again with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category_divider, 14);
        sViewsWithIds.put(R.id.top_layout, 15);
        sViewsWithIds.put(R.id.child_divider, 16);
        sViewsWithIds.put(R.id.parent_divider, 17);
    }

    public ActivityFoodSearchListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 18 slots cover indexes 0 through 17, matching the highest index used in the
        // sViewsWithIds map.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.categoryDivider = (FrameLayout) bindings[14];
        this.categoryName = (TextView) bindings[1];
        this.categoryName.setTag(null);
        this.childDivider = (FrameLayout) bindings[16];
        this.foodCategoryListItemOperateLayout = (LinearLayout) bindings[9];
        this.foodCategoryListItemOperateLayout.setTag(null);
        this.itemUpDown = (ImageView) bindings[7];
        this.itemUpDown.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.parentDivider = (FrameLayout) bindings[17];
        this.topLayout = (LinearLayout) bindings[15];
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view, even if no
        // setter is ever called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the "all" bit; every mask tested in executeBindings (0xa, 0x9, 0xd, 0xc)
            // includes it. It overwrites rather than ORs, since 0x8 already covers every pending
            // change.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including a single setter's, means executeBindings has not yet
            // consumed the change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * BR.food, BR.presenter and BR.isInSort match the ids the setters pass to
     * notifyPropertyChanged, and an unknown id returns false. BR.isInSort needs a non-null Boolean
     * because it is unboxed.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.food:
                setFood((FoodInfo) variable);
                return true;
            case BR.presenter:
                setPresenter((FoodSearchAdapter.Presenter) variable);
                return true;
            case BR.isInSort:
                setIsInSort((Boolean) variable);
                return true;
        }
        return false;
    }

    /**
     * The field is written before the lock is taken; only the dirty bit update is synchronized.
     * The rebind request comes after the change notification.
     */
    public void setFood(FoodInfo Food) {
        this.mFood = Food;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.food);
        super.requestRebind();
    }
    public FoodInfo getFood() {
        return mFood;
    }
    /**
     * Sets bit 0x2, which limits the rebind to the listener wiring unless other bits are also set.
     */
    public void setPresenter(FoodSearchAdapter.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public FoodSearchAdapter.Presenter getPresenter() {
        return mPresenter;
    }
    /**
     * Sets bit 0x4. Together with 0x1 it drives the up/down arrow and operate-layout visibility.
     */
    public void setIsInSort(boolean IsInSort) {
        this.mIsInSort = IsInSort;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isInSort);
        super.requestRebind();
    }
    public boolean getIsInSort() {
        return mIsInSort;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because the constructor registered zero observable fields, so no
        // field change can reach this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one synchronized step. A setter that runs during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String foodFoodName = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerMPresenter = null;
        // Fields are read once into locals, so every view in this pass uses the same presenter,
        // food and sort flag.
        com.brarevia.op.merchant.ui.takeout.food.adapter.FoodSearchAdapter.Presenter presenter = mPresenter;
        int foodStatus = 0;
        boolean foodStatusTwo = false;
        java.lang.String mboundView12AndroidStringFoodStateKaishouMboundView12AndroidStringFoodStateZanshou = null;
        int isInSortViewINVISIBLEViewVISIBLE = 0;
        java.lang.String foodCategoryName = null;
        boolean foodOperateInt1 = false;
        java.lang.String mboundView6AndroidStringFoodStateXiajiaIngMboundView6AndroidStringFoodStateShangjiaIng = null;
        int androidBooleanTrueViewVISIBLEViewGONE = 0;
        boolean foodOperateInt1OperateShowUp = false;
        java.lang.String mboundView11AndroidStringFoodStateShangjiaMboundView11AndroidStringFoodStateXiajia = null;
        java.lang.Integer foodOperate = null;
        boolean foodStatusThree = false;
        android.graphics.drawable.Drawable androidBooleanTrueViewGetDrawableItemUpDownAndroidDrawableListItemUpItemUpDownGetDrawableItemUpDownAndroidDrawableListItemDown = null;
        boolean isInSort = mIsInSort;
        android.view.View.OnClickListener androidViewViewOnClickListenerMPresenter1 = null;
        boolean notInSort = false;
        java.lang.String foodPrice = null;
        int operateShowUpViewGONE = 0;
        android.view.View.OnClickListener androidViewViewOnClickListenerMPresenter2 = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerMPresenter3 = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerMPresenter4 = null;
        java.lang.String foodImgUrl = null;
        com.brarevia.op.merchant.bean.response.food.FoodInfo food = mFood;

        // 0xa means the presenter changed or everything is dirty. With a null presenter all five
        // listener locals stay null, and the click handlers are cleared at the wiring step below.
        if ((dirtyFlags & 0xaL) != 0) {
            if (presenter != null) {
                // read presenter::stop
                androidViewViewOnClickListenerMPresenter = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(presenter));
                // read presenter::delete
                androidViewViewOnClickListenerMPresenter1 = (((mAndroidViewViewOnCl1 == null) ? (mAndroidViewViewOnCl1 = new OnClickListenerImpl1()) : mAndroidViewViewOnCl1).setValue(presenter));
                // read presenter::pause
                androidViewViewOnClickListenerMPresenter2 = (((mAndroidViewViewOnCl2 == null) ? (mAndroidViewViewOnCl2 = new OnClickListenerImpl2()) : mAndroidViewViewOnCl2).setValue(presenter));
                // read presenter::upDownOperate
                androidViewViewOnClickListenerMPresenter3 = (((mAndroidViewViewOnCl3 == null) ? (mAndroidViewViewOnCl3 = new OnClickListenerImpl3()) : mAndroidViewViewOnCl3).setValue(presenter));
                // read presenter::detail
                androidViewViewOnClickListenerMPresenter4 = (((mAndroidViewViewOnCl4 == null) ? (mAndroidViewViewOnCl4 = new OnClickListenerImpl4()) : mAndroidViewViewOnCl4).setValue(presenter));
            }
        }

        // 0x9 means the food changed or everything is dirty. With a null food, the status stays 0
        // and both status flags are false. Then mboundView12 shows food_state_zanshou, mboundView5
        // is GONE, mboundView6 shows food_state_shangjia_ing and mboundView11 shows
        // food_state_xiajia.
        if ((dirtyFlags & 0x9L) != 0) {
            if (food != null) {
                // read food.foodName
                foodFoodName = food.getFoodName();
                // read food.price
                foodPrice = food.getPrice();
                // read food.status
                foodStatus = food.getStatus();
                // read food.categoryName
                foodCategoryName = food.getCategoryName();
                // read food.imgUrl
                foodImgUrl = food.getImgUrl();
            }
            // read (food.status) == (2)
            foodStatusTwo = (foodStatus) == (2);
            // read (food.status) == (3)
            foodStatusThree = (foodStatus) == (3);
            // These branch bits exist only in the local copy of the flags. Of all the branch bits,
            // only 0x80 (set in the operate step) is tested later in this method.
            if ((dirtyFlags & 0x9L) != 0) {
                if(foodStatusTwo) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if(foodStatusThree) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                }
            }
            // read foodStatus == 2 ? @string/food_state_kaishou : @string/food_state_zanshou
            mboundView12AndroidStringFoodStateKaishouMboundView12AndroidStringFoodStateZanshou = ((foodStatusTwo) ?
                    (mboundView12.getResources().getString(R.string.food_state_kaishou)) :
                    (mboundView12.getResources().getString(R.string.food_state_zanshou)));
            // read foodStatus == 2 ? View.VISIBLE : View.GONE
            androidBooleanTrueViewVISIBLEViewGONE = ((foodStatusTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read foodStatus == 3 ? @string/food_state_xiajia_ing : @string/food_state_shangjia_ing
            mboundView6AndroidStringFoodStateXiajiaIngMboundView6AndroidStringFoodStateShangjiaIng = ((foodStatusThree) ?
                    (mboundView6.getResources().getString(R.string.food_state_xiajia_ing)) :
                    (mboundView6.getResources().getString(R.string.food_state_shangjia_ing)));
            // read foodStatus == 3 ? @string/food_state_shangjia : @string/food_state_xiajia
            mboundView11AndroidStringFoodStateShangjiaMboundView11AndroidStringFoodStateXiajia = ((foodStatusThree) ?
                    (mboundView11.getResources().getString(R.string.food_state_shangjia)) :
                    (mboundView11.getResources().getString(R.string.food_state_xiajia)));
        }
        // 0xd means the food, the sort flag or everything changed, because the arrow state depends
        // on both the food and the sort flag. Operate is an Integer, so the null check makes both
        // a null food and a null operate count as "not 1".
        if ((dirtyFlags & 0xdL) != 0) {
            if (food != null) {
                // read food.operate
                foodOperate = food.getOperate();
            }
            // read (food.operate) == (1)
            foodOperateInt1 = foodOperate != null && foodOperate == 1;
            if ((dirtyFlags & 0xdL) != 0) {
                // An operate value of 1 sets 0x80, which enables the notInSort computation below;
                // any other value sets 0x40.
                if(foodOperateInt1) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        // While sorting, the arrow is INVISIBLE rather than GONE, so it keeps its space in the
        // row.
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if(isInSort) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // read (isInSort) ? (View.INVISIBLE) : (View.VISIBLE)
            isInSortViewINVISIBLEViewVISIBLE = (isInSort) ? (android.view.View.INVISIBLE):(android.view.View.VISIBLE);
        }
        // notInSort is computed only when operate equals 1 in this pass. Otherwise it stays false,
        // which is harmless because the next step reads it only when foodOperateInt1 is true.
        if ((dirtyFlags & 0x80L) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if(isInSort) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // read !isInSort
            notInSort = !isInSort;
        }
        // The row is expanded only when operate equals 1 and no sort is in progress. For operate 1
        // with isInSort false, the arrow shows list_item_up and the operate layout is VISIBLE.
        // With isInSort true, or with operate 2, it shows list_item_down and the layout is GONE.
        if ((dirtyFlags & 0xdL) != 0) {
            // read ((food.operate) == (1)) && !isInSort
            foodOperateInt1OperateShowUp = ((foodOperateInt1) ? (notInSort) : (false));
            if ((dirtyFlags & 0xdL) != 0) {
                if(foodOperateInt1OperateShowUp) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40000L;
                }
            }
            // read (operateShowUp) ? (@drawable/list_item_up) : (@drawable/list_item_down)
            androidBooleanTrueViewGetDrawableItemUpDownAndroidDrawableListItemUpItemUpDownGetDrawableItemUpDownAndroidDrawableListItemDown = ((foodOperateInt1OperateShowUp) ?
                    (DynamicUtil.getDrawableFromResource(itemUpDown, R.drawable.list_item_up)) :
                    (DynamicUtil.getDrawableFromResource(itemUpDown, R.drawable.list_item_down)));
            // read (operateShowUp) ? (View.VISIBLE) : (View.GONE)
            operateShowUpViewGONE = ((foodOperateInt1OperateShowUp) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Applies the food-derived values. Null text values come from a null food, and the image
        // URL goes through the project's DataBindingAdapters.setImageResource.
        if ((dirtyFlags & 0x9L) != 0) {
            // read Food.getImgUrl()
            DataBindingAdapters.setImageResource(this.mboundView3, foodImgUrl);
            // read Food.getPrice()
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, foodPrice);
            // read foodStatus == 2 ? @string/food_state_kaishou : @string/food_state_zanshou
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, mboundView12AndroidStringFoodStateKaishouMboundView12AndroidStringFoodStateZanshou);
            // read Food.getFoodName()
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, foodFoodName);
            // read Food.getCategoryName()
            android.databinding.adapters.TextViewBindingAdapter.setText(this.categoryName, foodCategoryName);
            // read Food
            this.itemUpDown.setTag(food);
            // Each clickable view carries the current FoodInfo as its tag, and every listener
            // forwards the clicked view to the presenter. The view therefore identifies which
            // row's food was acted on.
            this.mboundView10.setTag(food);
            this.mboundView11.setTag(food);
            // read foodStatus == 3 ? @string/food_state_shangjia : @string/food_state_xiajia
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, mboundView11AndroidStringFoodStateShangjiaMboundView11AndroidStringFoodStateXiajia);
            this.mboundView12.setTag(food);
            this.mboundView13.setTag(food);
            this.mboundView2.setTag(food);
            // mboundView5 appears only when the food status equals 2.
            this.mboundView5.setVisibility(androidBooleanTrueViewVISIBLEViewGONE);
            // read foodStatus == 3 ? @string/food_state_xiajia_ing : @string/food_state_shangjia_ing
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mboundView6AndroidStringFoodStateXiajiaIngMboundView6AndroidStringFoodStateShangjiaIng);
        }
        // Wires the presenter actions to the views. mboundView13 and mboundView2 both lead to
        // detail, and null listeners remove any previous handler.
        if ((dirtyFlags & 0xaL) != 0) {
            // read presenter::upDownOperate
            this.itemUpDown.setOnClickListener(androidViewViewOnClickListenerMPresenter3);
            // read presenter::delete
            this.mboundView10.setOnClickListener(androidViewViewOnClickListenerMPresenter1);
            // read presenter::stop
            this.mboundView11.setOnClickListener(androidViewViewOnClickListenerMPresenter);
            // read presenter::pause
            this.mboundView12.setOnClickListener(androidViewViewOnClickListenerMPresenter2);
            // read presenter::detail
            this.mboundView13.setOnClickListener(androidViewViewOnClickListenerMPresenter4);
            // The row body mboundView2 shares the detail listener with mboundView13, so tapping
            // either opens the same action.
            this.mboundView2.setOnClickListener(androidViewViewOnClickListenerMPresenter4);
        }
        // The operate panel's visibility and the arrow image both follow operateShowUp, so the
        // panel is shown exactly when the up arrow is.
        if ((dirtyFlags & 0xdL) != 0) {
            // read (operateShowUp) ? (View.VISIBLE) : (View.GONE)
            this.foodCategoryListItemOperateLayout.setVisibility(operateShowUpViewGONE);
            // This passes a Drawable resolved through DynamicUtil, unlike the URL passed for
            // mboundView3 above.
            DataBindingAdapters.setImageResource(this.itemUpDown, androidBooleanTrueViewGetDrawableItemUpDownAndroidDrawableListItemUpItemUpDownGetDrawableItemUpDownAndroidDrawableListItemDown);
        }
        // Arrow visibility depends only on the sort flag, while its image depends on
        // operateShowUp. The two are applied separately.
        if ((dirtyFlags & 0xcL) != 0) {
            // read (isInSort) ? (View.INVISIBLE) : (View.VISIBLE)
            this.itemUpDown.setVisibility(isInSortViewINVISIBLEViewVISIBLE);
        }
    }

    /**
     * Uses the default binding component; the four-argument overload does the work.
     */
    public static ActivityFoodSearchListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFoodSearchListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent and creates the binding for
        // it.
        return (ActivityFoodSearchListItemBinding)DataBindingUtil.<ActivityFoodSearchListItemBinding>inflate(inflater, R.layout.activity_food_search_list_item, root, attachToRoot, bindingComponent);
    }
    public static ActivityFoodSearchListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFoodSearchListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and binds the root through
        // bind.
        return bind(inflater.inflate(R.layout.activity_food_search_list_item, null, false), bindingComponent);
    }
    public static ActivityFoodSearchListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFoodSearchListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A null tag or a tag from any other layout makes
        // equals return false, and the method throws.
        if (!"layout/activity_food_search_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFoodSearchListItemBinding(bindingComponent, view);
    }

    /**
     * setValue returns null for a null presenter, so the view ends up with no click handler; with
     * a presenter it returns this same cached instance. onClick forwards the clicked view to stop.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private FoodSearchAdapter.Presenter value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.stop(arg0); 
        }
        /**
         * Called on each presenter rebind, so a new presenter replaces the old one inside the same
         * listener object.
         */
        public OnClickListenerImpl setValue(FoodSearchAdapter.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding clicks on mboundView10 to delete.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private FoodSearchAdapter.Presenter value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.delete(arg0); 
        }
        public OnClickListenerImpl1 setValue(FoodSearchAdapter.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding clicks on mboundView12 to pause.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private FoodSearchAdapter.Presenter value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.pause(arg0); 
        }
        public OnClickListenerImpl2 setValue(FoodSearchAdapter.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding clicks on the up/down arrow to upDownOperate.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private FoodSearchAdapter.Presenter value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.upDownOperate(arg0); 
        }
        public OnClickListenerImpl3 setValue(FoodSearchAdapter.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding clicks on both mboundView13 and mboundView2 to detail.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {
        private FoodSearchAdapter.Presenter value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.detail(arg0); 
        }
        /**
         * Returning null for a null presenter lets both detail views drop their handler in one
         * wiring step.
         */
        public OnClickListenerImpl4 setValue(FoodSearchAdapter.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
