/*
 * Observable data-binding model for one tab: its label, a drawable resource ID and a tip count.
 * Only the tip count is @Bindable and raises a change notification, so bound views refresh when it
 * changes.
 */
package com.brarevia.op.merchant.bean.bindbean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.brarevia.op.merchant.BR;

public class TabItem extends BaseObservable {
    private String tabName;
    private int drawableId;
    private int tipNum;

    public TabItem() {

    }

    public TabItem(String tabName, int drawable, int tip) {
        this.tabName = tabName;
        this.drawableId = drawable;
        this.tipNum = tip;
    }

    public String getTabName() {
        return tabName;
    }

    /**
     * Raises no change notification, so a bound view keeps the old label until it is rebound.
     */
    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    @Bindable
    public int getTipNum() {
        return tipNum;
    }

    public void setTipNum(int tipNum) {
        this.tipNum = tipNum;
        // generated binding id of tipNum
        notifyPropertyChanged(BR.tipNum);
    }
}
