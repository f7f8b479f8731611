/*
 * Binds one row of the food sort list to a FoodInfo. The food's name, price and image URL go to
 * the row's text and image views, and the food object itself becomes the item layout's tag. The
 * static bind and inflate methods build the binding, and bind checks that the root view carries
 * this layout's tag. setFood stores the value, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later takes and clears the bits and writes all four targets whenever the food
 * bit or the invalidate-all bit 0x2 is set.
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
import android.widget.LinearLayout;

import com.brarevia.op.merchant.BR;
import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.util.DataBindingAdapters;

public class ActivityFoodSortListItemBinding extends ViewDataBinding {

	// ========================================================================
	// public static
	// ========================================================================
	public static ActivityFoodSortListItemBinding bind( View root ) {
		return bind( root, DataBindingUtil.getDefaultComponent() );
	}

	/**
	 * Throws for any view whose tag is not this layout's root tag, a null tag included, since the
	 * slot indexes used by the constructor only fit this layout.
	 */
	public static ActivityFoodSortListItemBinding bind( View root, DataBindingComponent component ) {
		if( !"layout/activity_food_sort_list_item_0".equals( root.getTag() ) ) {
			throw new RuntimeException( "view tag isn't correct on view:" + root.getTag() );
		}
		return new ActivityFoodSortListItemBinding( component, root );
	}

	public static ActivityFoodSortListItemBinding inflate( LayoutInflater inflater ) {
		return inflate( inflater, DataBindingUtil.getDefaultComponent() );
	}

	public static ActivityFoodSortListItemBinding inflate( LayoutInflater inflater, DataBindingComponent component ) {
		// Inflated with no parent and not attached, then checked by bind as any other view is.
		View root = inflater.inflate( R.layout.activity_food_sort_list_item, null, false );
		return bind( root, component );
	}

	public static ActivityFoodSortListItemBinding inflate( LayoutInflater inflater, ViewGroup root, boolean attach ) {
		return inflate( inflater, root, attach, DataBindingUtil.getDefaultComponent() );
	}

	public static ActivityFoodSortListItemBinding inflate( LayoutInflater inflater, ViewGroup parent, boolean attach,
														   DataBindingComponent bindingComponent ) {
		// DataBindingUtil.inflate is generic, so the result already has this type and the cast
		// changes nothing.
		ActivityFoodSortListItemBinding b = DataBindingUtil.inflate( inflater,
				R.layout.activity_food_sort_list_item, parent, attach, bindingComponent );
		return (ActivityFoodSortListItemBinding) b;
	}

	// ========================================================================
	// fields
	// ========================================================================
	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	/**
	 * The checkbox and the sort image are found by id and land in slots 5 and 6; slots 1 to 4 come
	 * from binding tags.
	 */
	private static final SparseIntArray               VIEWS_WITH_IDS = new SparseIntArray();

	static {
		VIEWS_WITH_IDS.put( com.brarevia.op.merchant.R.id.selected,           5 );
		VIEWS_WITH_IDS.put( com.brarevia.op.merchant.R.id.item_sort,          6 );
	}

	@NonNull
	private final LinearLayout rootLayout;

	@Nullable
	private com.brarevia.op.merchant.bean.response.food.FoodInfo mFood;
	@Nullable
	private final android.widget.LinearLayout itemLayout;
	@Nullable
	private final android.widget.ImageView    itemImage;
	@Nullable
	private final android.widget.TextView     itemName;
	@Nullable
	private final android.widget.TextView     itemPrice;

	@Nullable
	public final android.widget.CheckBox      selected;
	@Nullable
	public final android.widget.ImageView     itemSort;

	/**
	 * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x2 before
	 * any pass.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ActivityFoodSortListItemBinding( @Nullable DataBindingComponent component, @NonNull View root ) {
		super( component, root, 0 );
		// Fills seven slots: slot 0 is the root, slots 1 to 4 are tagged views and slots 5 and 6
		// come from VIEWS_WITH_IDS. The 0 given to super means no observable fields are tracked,
		// which is why onFieldChange returns false.
		final Object[] bindings = mapBindings( component, root, 7,INCLUDES, VIEWS_WITH_IDS );

		this.itemSort = (android.widget.ImageView) bindings[ 6 ];
		this.rootLayout = (LinearLayout) bindings[0];
		this.itemLayout    = (android.widget.LinearLayout) bindings[ 1 ];
		// Tagged views have their binding tag cleared here; itemLayout's tag is later set to the
		// bound food.
		this.itemLayout.setTag( null );
		this.itemImage     = (android.widget.ImageView) bindings[ 2 ];
		this.itemImage.setTag( null );
		this.itemName      = (android.widget.TextView) bindings[ 3 ];
		this.itemName.setTag( null );
		this.itemPrice     = (android.widget.TextView) bindings[ 4 ];
		this.itemPrice.setTag( null );
		this.selected      = (android.widget.CheckBox) bindings[ 5 ];
		// Links the root to this binding, then schedules the first pass.
		setRootTag( root );
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized( this ) {
			// 0x2 is the invalidate-all bit. Since 0x2 & 0x3 is nonzero, the next pass rewrites
			// every view even when no food has been set.
			mDirtyFlags = 0x2;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized( this ) {
			// Pending means bits are set that no pass has taken yet.
			if( mDirtyFlags != 0L ) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable( int variableId, @Nullable Object value ) {
		boolean variableSet = true;
		switch( variableId ) {
			// Only BR.food is used. Other ids return false.
			case BR.food :
				// A non-null value of another type fails here with ClassCastException.
				setFood( (com.brarevia.op.merchant.bean.response.food.FoodInfo) value );
				break;
			default:
			variableSet = false;
		}
		return variableSet;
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
			// The bits are taken and zeroed under one lock, so a setFood during this pass sets a
			// fresh bit and triggers another pass.
			mDirtyFlags = 0;
		}


		com.brarevia.op.merchant.bean.response.food.FoodInfo food = mFood;
		java.lang.String foodFoodName = null;
		java.lang.String foodPrice = null;
		java.lang.String foodImgUrl = null;

		// With a null food the three strings stay null, so the row gets empty values and a null
		// layout tag.
		if( (dirtyFlags & 0x3) != 0 ) {
			if( food != null ) {
				// read food
				foodFoodName = food.getFoodName();
				// read food
				foodPrice = food.getPrice();
				// read food
				foodImgUrl = food.getImgUrl();
			}
		}
		if( ( dirtyFlags & 0x3 ) != 0L ) {
			// The row layout's tag carries the food object itself, or null.
			this.itemLayout.setTag( food );
			// The image view gets the URL string, which may be null; loading the image is left to
			// DataBindingAdapters.
			DataBindingAdapters.setImageResource( this.itemImage, foodImgUrl );
			TextViewBindingAdapter.setText( this.itemName, foodFoodName );
			TextViewBindingAdapter.setText( this.itemPrice, foodPrice );
		}
	}

	public void setFood( @Nullable com.brarevia.op.merchant.bean.response.food.FoodInfo food ) {
		// Only the dirty bit is guarded by the lock, not the field write.
		this.mFood = food;
		synchronized( this ) {
			mDirtyFlags |= 0x1L;
		}
		// Notifies with property id 2, then schedules a pass.
		notifyPropertyChanged( 2 );
		super.requestRebind();
	}

	@Nullable
	public com.brarevia.op.merchant.bean.response.food.FoodInfo getFood() {
		return mFood;
	}

}
