/*
 * Binds one food list row to a FoodInfo item, a FoodAdapter.Presenter and a sort-mode flag. Each
 * setter stores its value, sets a dirty bit and asks for a rebind. The pending pass then runs
 * executeBindings, which reads only what the dirty bits call for and pushes text, visibility,
 * images, tags and click listeners into the row's views. Five small listener classes forward
 * clicks from those views to the presenter. The static inflate and bind methods build an instance
 * from the activity_food_list_item layout.
 */
package com.brarevia.op.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevia.op.merchant.BR;
import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.bean.response.food.FoodInfo;
import com.brarevia.op.merchant.ui.takeout.food.adapter.FoodAdapter;
import com.brarevia.op.merchant.util.DataBindingAdapters;

/**
 * Dirty bits: 0x1 is food, 0x2 is presenter, 0x4 is isInSort and 0x8 is a full refresh. The masks
 * in executeBindings combine 0x8 with the inputs that a group of views depends on.
 */
public class ActivityFoodListItemBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that mapBindings must look up by id, as opposed to views found through their
     * layout tags; here only top_layout goes to slot 14.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 14);
    }
    // views
    public final LinearLayout foodCategoryListItemOperateLayout;
    public final ImageView itemSort;
    public final ImageView itemUpDown;
    /**
     * The row root, slot 0; it is never cleared with setTag(null) because setRootTag attaches this
     * binding to it.
     */
    private final LinearLayout mItemLayout;
    private final LinearLayout mFoodLayout;
    private final TextView mDeleteText;
    private final TextView mStatus3ActionText;
    private final TextView mStatus2ActionText;
    private final TextView mDetailText;
    private final ImageView mFoodImage;
    private final TextView mFoodName;
    private final TextView mStatus2View;
    private final TextView mStatus3Text;
    private final TextView mPrice;
    /**
     * Found by id through sViewsWithIds, so it has no layout tag to clear and no bound value.
     */
    public final LinearLayout topLayout;
    // variables
    private OnClickListenerImpl mStopClickListener;
    /**
     * Each listener field is created once, on the first pass with a non-null presenter, and then
     * reused with whatever presenter is current.
     */
    private OnClickListenerImpl1 mDeleteClickListener;
    private OnClickListenerImpl2 mPauseClickListener;
    private OnClickListenerImpl3 mUpDownClickListener;
    private OnClickListenerImpl4 mDetailClickListener;
    private FoodInfo mFood;
    private FoodAdapter.Presenter mPresenter;
    private boolean mIsInSort;
    /**
     * Starts at all bits set so that a pass that runs before invalidateAll still finds work to do.
     */
    private long mDirtyFlags = -1L;

    /**
     * The layer count passed to super is 0 because no observable fields or objects are tracked;
     * see onFieldChange.
     */
    public ActivityFoodListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns 15 views indexed by their layout slot; slots 0 to 13 come from tags in the
        // layout and slot 14 comes from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.foodCategoryListItemOperateLayout = (LinearLayout) bindings[9];
        // Clears each bound view's layout tag once it has been found; bound rows later put the
        // FoodInfo into most of these tags.
        this.foodCategoryListItemOperateLayout.setTag(null);
        this.itemSort = (ImageView) bindings[8];
        this.itemSort.setTag(null);
        this.itemUpDown = (ImageView) bindings[6];
        this.itemUpDown.setTag(null);
        this.mItemLayout = (LinearLayout) bindings[0];
        this.mFoodLayout = (LinearLayout) bindings[1];
        this.mFoodLayout.setTag(null);
        this.mDeleteText = (TextView) bindings[10];
        this.mDeleteText.setTag(null);
        this.mStatus3ActionText = (TextView) bindings[11];
        this.mStatus3ActionText.setTag(null);
        this.mStatus2ActionText = (TextView) bindings[12];
        this.mStatus2ActionText.setTag(null);
        this.mDetailText = (TextView) bindings[13];
        this.mDetailText.setTag(null);
        this.mFoodImage = (ImageView) bindings[2];
        this.mFoodImage.setTag(null);
        this.mFoodName = (TextView) bindings[3];
        this.mFoodName.setTag(null);
        this.mStatus2View = (TextView) bindings[4];
        this.mStatus2View.setTag(null);
        this.mStatus3Text = (TextView) bindings[5];
        this.mStatus3Text.setTag(null);
        this.mPrice = (TextView) bindings[7];
        this.mPrice.setTag(null);
        this.topLayout = (LinearLayout) bindings[14];
        // Sets the binding on the root view so that DataBindingUtil can find this instance from
        // the view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so every view is filled even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x8 alone passes every mask check in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a setter or invalidateAll has run since the last
            // executeBindings cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unboxing a null Boolean for BR.isInSort throws a NullPointerException, so callers must
        // pass a real value for that id.
        boolean variableSet = true;
        // Any id other than BR.food, BR.presenter and BR.isInSort returns false and is ignored.
        if (BR.food == variableId) {
            setFood((FoodInfo) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((FoodAdapter.Presenter) variable);
        }
        else if (BR.isInSort == variableId) {
            setIsInSort((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null food is allowed: executeBindings then shows status 0 texts, a null name, price and
     * image, and null tags.
     */
    public void setFood(FoodInfo food) {
        this.mFood = food;
        // The bit is set before requestRebind so that the scheduled pass is sure to see this
        // change.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.food);
        super.requestRebind();
    }
    public FoodInfo getFood() {
        return mFood;
    }
    public void setPresenter(FoodAdapter.Presenter presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public FoodAdapter.Presenter getPresenter() {
        return mPresenter;
    }
    /**
     * Changing sort mode dirties bit 0x4, which reaches both the sort and up/down icons (mask 0xc)
     * and the operate layout (mask 0xd).
     */
    public void setIsInSort(boolean isInSort) {
        this.mIsInSort = isInSort;
        synchronized(this) {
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
        // No variable here is an observable, so nothing reports field changes and false means no
        // rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock, so that setters called during this pass
        // mark a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable upDownDrawable = null;
        boolean notInSort = false;
        View.OnClickListener presenterStop = null;
        // Locals are read once so that one pass works with a consistent set of values.
        FoodInfo food = mFood;
        View.OnClickListener presenterDelete = null;
        String status2ActionText = null;
        View.OnClickListener presenterPause = null;
        String foodName = null;
        String status3Text = null;
        int upDownVisibility = 0;
        String status3ActionText = null;
        String foodPrice = null;
        int sortVisibility = 0;
        int status2Visibility = 0;
        View.OnClickListener presenterUpDownOperate = null;
        boolean isOperate1 = false;
        FoodAdapter.Presenter presenter = mPresenter;
        boolean isInSort = mIsInSort;
        int foodStatus = 0;
        View.OnClickListener presenterDetail = null;
        int operateLayoutVisibility = 0;
        Integer foodOperate = null;
        String foodImgUrl = null;
        // Mask 0xd: food, isInSort or full refresh; the operate layout depends on both
        // food.operate and sort mode.
        if ((dirtyFlags & 0xdL) != 0) {

                // Mask 0x9: food-only outputs; a null food leaves foodStatus at 0, so both status
                // tests fail and the else texts and GONE are used.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (food != null) {
                        // read food.foodName
                        foodName = food.getFoodName();
                        // read food.price
                        foodPrice = food.getPrice();
                        // read food.status
                        foodStatus = food.getStatus();
                        // read food.imgUrl
                        foodImgUrl = food.getImgUrl();
                    }


                    // read food.status == 2
                    boolean isFoodStatus2 = foodStatus == 2;
                    // read food.status == 3
                    boolean isFoodStatus3 = foodStatus == 3;
                        // The branch bits set here record which branch was taken; of all such
                        // bits, only 0x80 is tested again, further down.
                        if((dirtyFlags & 0x9L) != 0) {
                            if(isFoodStatus2) {
                                    dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x80000L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x40000L;
                            }
                        }
                        if((dirtyFlags & 0x9L) != 0) {
                            if(isFoodStatus3) {
                                    dirtyFlags |= 0x800L;
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x4000L;
                            }
                        }


                        // read food.status == 2 ? @string/food_state_kaishou : @string/food_state_zanshou
                        status2ActionText = ((isFoodStatus2) ? (mStatus2ActionText.getResources().getString(R.string.food_state_kaishou)) : (mStatus2ActionText.getResources().getString(R.string.food_state_zanshou)));
                        // read food.status == 2 ? View.VISIBLE : View.GONE
                        status2Visibility = ((isFoodStatus2) ? (View.VISIBLE) : (View.GONE));
                        // read food.status == 3 ? @string/food_state_xiajia_ing : @string/food_state_shangjia_ing
                        status3Text = ((isFoodStatus3) ? (mStatus3Text.getResources().getString(R.string.food_state_xiajia_ing)) : (mStatus3Text.getResources().getString(R.string.food_state_shangjia_ing)));
                        // read food.status == 3 ? @string/food_state_shangjia : @string/food_state_xiajia
                        status3ActionText = ((isFoodStatus3) ? (mStatus3ActionText.getResources().getString(R.string.food_state_shangjia)) : (mStatus3ActionText.getResources().getString(R.string.food_state_xiajia)));
                }


                    // Reached whenever 0xd matches, even when only isInSort changed, so operate is
                    // read again on every sort-mode change.
                    if (food != null) {
                        // read food.operate
                        foodOperate = food.getOperate();
                    }


                    // read food.operate == 1
                    isOperate1 = foodOperate != null && foodOperate.intValue() == 1;
                        // Bit 0x80 records operate == 1 so that the later block computes notInSort
                        // only in that case.
                        if((dirtyFlags & 0xdL) != 0) {
                            if(isOperate1) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }
            }

                // With a null presenter every listener stays null, and the block at the end of the
                // pass clears the views' click listeners.
                if ((dirtyFlags & 0xaL) != 0 && presenter != null) {

                    // read Presenter::stop
                    if (mStopClickListener == null) {
                            mStopClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the listener itself for a non-null presenter, or null
                    // otherwise.
                    presenterStop = mStopClickListener.setValue(presenter);

                    // read Presenter::delete
                    if (mDeleteClickListener == null) {
                            mDeleteClickListener = new OnClickListenerImpl1();
                    }
                    presenterDelete = mDeleteClickListener.setValue(presenter);

                    // read Presenter::pause
                    if (mPauseClickListener == null) {
                            mPauseClickListener = new OnClickListenerImpl2();
                    }
                    presenterPause = mPauseClickListener.setValue(presenter);

                    // read Presenter::upDownOperate
                    if (mUpDownClickListener == null) {
                            mUpDownClickListener = new OnClickListenerImpl3();
                    }
                    presenterUpDownOperate = mUpDownClickListener.setValue(presenter);

                    // read Presenter::detail
                    if (mDetailClickListener == null) {
                            mDetailClickListener = new OnClickListenerImpl4();
                    }
                    presenterDetail = mDetailClickListener.setValue(presenter);
            }

                // Example: isInSort true gives itemUpDown INVISIBLE, keeping its space, and
                // itemSort VISIBLE; false gives itemUpDown VISIBLE and itemSort GONE.
                if ((dirtyFlags & 0xcL) != 0) {
                    if((dirtyFlags & 0xcL) != 0) {
                        if(isInSort) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x10000L;
                        }
                    }


                    // read isInSort ? View.INVISIBLE : View.VISIBLE
                    upDownVisibility = ((isInSort) ? (View.INVISIBLE) : (View.VISIBLE));
                    // read isInSort ? View.VISIBLE : View.GONE
                    sortVisibility = ((isInSort) ? (View.VISIBLE) : (View.GONE));
            }
        // When operate is not 1, notInSort keeps its default of false; this is harmless because
        // showOperate ignores it in that case.
        if ((dirtyFlags & 0x80L) != 0) {

                    if((dirtyFlags & 0xcL) != 0) {
                        if(isInSort) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x10000L;
                        }
                    }


                    // read !isInSort
                    notInSort = !isInSort;
            }

                // Example: operate 1 with isInSort false gives showOperate true, so the operate
                // layout is VISIBLE and list_item_up is shown; operate 1 in sort mode, or operate
                // null or 2, gives GONE and list_item_down.
                if ((dirtyFlags & 0xdL) != 0) {

                    // read food.operate == 1 ? !isInSort : false
                    boolean showOperate = isOperate1 ? notInSort : false;
                    if((dirtyFlags & 0xdL) != 0) {
                        if(showOperate) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x100000L;
                        }
                    }

                    // Loads the drawable through itemUpDown's resources; the result goes to the
                    // project's own DataBindingAdapters.setImageResource overload.
                    upDownDrawable = ((showOperate) ? (DynamicUtil.getDrawableFromResource(itemUpDown, R.drawable.list_item_up)) : (DynamicUtil.getDrawableFromResource(itemUpDown, R.drawable.list_item_down)));
                    operateLayoutVisibility = ((showOperate) ? (View.VISIBLE) : (View.GONE));
            }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // Applying views starts here; each group below is written only when its mask matched,
            // which leaves unchanged views alone.
            this.foodCategoryListItemOperateLayout.setVisibility(operateLayoutVisibility);
            DataBindingAdapters.setImageResource(this.itemUpDown, upDownDrawable);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.itemSort.setVisibility(sortVisibility);
            // itemUpDown gets its drawable from the 0xd group and its visibility from this group,
            // so sort-mode changes update both.
            this.itemUpDown.setVisibility(upDownVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Each clickable view carries the FoodInfo as its tag, so a presenter method that
            // receives the clicked view can read the row's item from it.
            this.itemUpDown.setTag(food);
            this.mFoodLayout.setTag(food);
            this.mDeleteText.setTag(food);
            this.mStatus3ActionText.setTag(food);
            TextViewBindingAdapter.setText(this.mStatus3ActionText, status3ActionText);
            this.mStatus2ActionText.setTag(food);
            TextViewBindingAdapter.setText(this.mStatus2ActionText, status2ActionText);
            this.mDetailText.setTag(food);
            // Passes the image URL string, which may be null, to the String overload of the
            // project's setImageResource adapter.
            DataBindingAdapters.setImageResource(this.mFoodImage, foodImgUrl);
            TextViewBindingAdapter.setText(this.mFoodName, foodName);
            this.mStatus2View.setVisibility(status2Visibility);
            TextViewBindingAdapter.setText(this.mStatus3Text, status3Text);
            TextViewBindingAdapter.setText(this.mPrice, foodPrice);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // mFoodLayout and mDetailText share the detail listener, so tapping the row body or
            // the detail text has the same effect.
            this.itemUpDown.setOnClickListener(presenterUpDownOperate);
            this.mFoodLayout.setOnClickListener(presenterDetail);
            this.mDeleteText.setOnClickListener(presenterDelete);
            this.mStatus3ActionText.setOnClickListener(presenterStop);
            this.mStatus2ActionText.setOnClickListener(presenterPause);
            this.mDetailText.setOnClickListener(presenterDetail);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the presenter set by the latest pass; onClick calls it without a null check, which
         * holds only while setValue returned this listener.
         */
        private FoodAdapter.Presenter value;
        /**
         * Returns null for a null presenter, so that the view receives no listener instead of one
         * that would call a null presenter.
         */
        public OnClickListenerImpl setValue(FoodAdapter.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view, whose tag holds the FoodInfo, to Presenter.stop; it is
            // attached to mStatus3ActionText.
            value.stop( arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private FoodAdapter.Presenter value;
        public OnClickListenerImpl1 setValue(FoodAdapter.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to mDeleteText.
            value.delete( arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private FoodAdapter.Presenter value;
        public OnClickListenerImpl2 setValue(FoodAdapter.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to mStatus2ActionText.
            value.pause( arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private FoodAdapter.Presenter value;
        public OnClickListenerImpl3 setValue(FoodAdapter.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to itemUpDown.
            value.upDownOperate( arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private FoodAdapter.Presenter value;
        public OnClickListenerImpl4 setValue(FoodAdapter.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to both mFoodLayout and mDetailText.
            value.detail( arg0); 
        }
    }
    /**
     * Uses the default DataBindingComponent; attachToRoot follows the usual LayoutInflater rules
     * for the root parameter.
     */
    public static ActivityFoodListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFoodListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and create the binding, then casts the result to
        // this class.
        return (ActivityFoodListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.brarevia.op.merchant.R.layout.activity_food_list_item, root, attachToRoot, bindingComponent);
    }
    public static ActivityFoodListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFoodListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, so parent layout params are not applied; bind
        // then checks the root tag.
        return bind(inflater.inflate(com.brarevia.op.merchant.R.layout.activity_food_list_item, null, false), bindingComponent);
    }
    /**
     * For a view that was already inflated from activity_food_list_item, with the default
     * component.
     */
    public static ActivityFoodListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFoodListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view that carries the layout's own tag is accepted; any other view,
        // including one with a null tag, throws a RuntimeException before any binding is created.
        if (!"layout/activity_food_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFoodListItemBinding(bindingComponent, view);
    }
}
