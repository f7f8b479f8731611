/*
 * Binds a TabItem to a tab view made of an icon, a name label and a count badge (deNum inside
 * tipLayout). Setting the item, or a change reported by the observed item, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and writes
 * only the affected values into the views. A change to the whole item refreshes every view, while
 * a field change that sets only 0x2 refreshes just the badge. Instances come from the inflate and
 * bind factories, which require the root view to carry the layout tag checked in bind.
 */
package com.brarevia.op.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarevia.op.merchant.BR;
import com.brarevia.op.merchant.bean.bindbean.TabItem;

public class TakeoutTabItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = null;
    public final android.widget.TextView deNum;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.LinearLayout tipLayout;
    public final android.widget.ImageView tabItemIcon;
    public final android.widget.TextView tabItemName;
    private TabItem mTabItem;

    // 0x1: tabItem, 0x2: tabItem.tipNum, 0x4: invalidate all
    private long mDirtyFlags = -1;

    public TakeoutTabItemBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the count of observed local fields; only the TabItem, at local id
        // 0, is observed.
        super(bindingComponent, root, 1);
        // Looks up the five tagged views of the layout: index 0 is the root, 1 the icon, 2 the
        // name, 3 the tip layout and 4 the deNum text.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.deNum = (android.widget.TextView) bindings[4];
        this.deNum.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.tipLayout = (android.widget.LinearLayout) bindings[3];
        this.tipLayout.setTag(null);
        this.tabItemIcon = (android.widget.ImageView) bindings[1];
        this.tabItemIcon.setTag(null);
        this.tabItemName = (android.widget.TextView) bindings[2];
        this.tabItemName.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views show defaults (tip count 0, badge hidden) even
        // before a TabItem is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by the full-refresh bit,
            // which both the 0x7 and 0x5 masks in executeBindings match.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than tabItem, so the caller can tell this layout has no
        // such variable.
        switch (variableId) {
            case BR.tabItem:
                setTabItem((TabItem) variable);
                return true;
        }
        return false;
    }

    public void setTabItem(TabItem TabItem) {
        // Registers the new item under local id 0, the id onFieldChange routes to onChangeTabItem,
        // so later property changes of this item mark the binding dirty.
        updateRegistration(0, TabItem);
        this.mTabItem = TabItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tabItem);
        super.requestRebind();
    }
    public TabItem getTabItem() {
        return mTabItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTabItem((TabItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabItem(TabItem object, int fieldId) {
        // Field id 0 marks the whole item as changed and sets 0x1, which refreshes icon, name and
        // badge. Field id 9 sets only 0x2, which refreshes just the badge text and visibility. Any
        // other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits under the lock, so a change that arrives while views are
            // being set raises new bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int drawableIdTabItem = 0;
        java.lang.String stringValueOfStringT = null;
        boolean tipNumTabItemInt0 = false;
        int tipNumTabItemInt0VIS = 0;
        int tipNumTabItem = 0;
        com.brarevia.op.merchant.bean.bindbean.TabItem tabItem = mTabItem;
        java.lang.String tabNameTabItem = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // Icon and name are read only when bit 0x1 or 0x4 is set; with only 0x2 they keep
                // their defaults, and the later 0x5 check skips writing them.
                if ((dirtyFlags & 0x5L) != 0 && tabItem != null) {
                    // read tabItem.drawableId
                    drawableIdTabItem = tabItem.getDrawableId();
                    // read tabItem.tabName
                    tabNameTabItem = tabItem.getTabName();
                }
            // With a null item tipNum stays 0, so the badge shows "0" and is hidden.
            if (tabItem != null) {
                // read tabItem.tipNum
                tipNumTabItem = tabItem.getTipNum();
            }


                // read String.valueOf(tabItem.tipNum)
                stringValueOfStringT = java.lang.String.valueOf(tipNumTabItem);


                // read tabItem.tipNum > 0
                tipNumTabItemInt0 = (tipNumTabItem) > (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(tipNumTabItemInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read tipNum > 0 ? View.VISIBLE : View.INVISIBLE
                tipNumTabItemInt0VIS = ((tipNumTabItemInt0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.deNum, stringValueOfStringT);
            this.tipLayout.setVisibility(tipNumTabItemInt0VIS);
        }
        // A null item with bit 0x1 writes drawable id 0 and a null name through these adapters.
        if ((dirtyFlags & 0x5L) != 0) {

            com.brarevia.op.merchant.util.DataBindingAdapters.setImageResource(this.tabItemIcon, drawableIdTabItem);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tabItemName, tabNameTabItem);
        }
    }
    public static TakeoutTabItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TakeoutTabItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TakeoutTabItemBinding)DataBindingUtil.inflate(inflater, com.brarevia.op.merchant.R.layout.takeout_tab_item, root, attachToRoot, bindingComponent);
    }
    public static TakeoutTabItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater,  DataBindingUtil.getDefaultComponent());
    }
    public static TakeoutTabItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root has no layout parameters from a container.
        return bind(inflater.inflate(com.brarevia.op.merchant.R.layout.takeout_tab_item, null, false), bindingComponent);
    }
    public static TakeoutTabItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TakeoutTabItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs from this layout's, and puts the tag it found in the
        // exception message.
        if (!"layout/takeout_tab_item_0".equals(view.getTag())){
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new TakeoutTabItemBinding(bindingComponent, view);
    }
}
