/*
 * Callbacks for a view holder to change its look when a drag starts and ends.
 */
package com.brarevia.op.merchant.ui.takeout.food.helper;

public interface ItemTouchHelperViewHolder {
    /**
     * 拖动选中
     */
    void onItemSelected();
    /**
     * 拖到取消
     */
    void onItemClear();
}
