/*
 * Callback for the code that begins a drag of the given row.
 */
package com.brarevia.op.merchant.ui.takeout.food.helper;

import android.support.v7.widget.RecyclerView;

public interface OnStartDragListener {
    /**
     * 触发拖放的时候调用 触发器是长按
     * @param viewHolder
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
