package com.brarevia.op.merchant.ui.takeout.food.helper;

/**
 * Implemented by the adapter so drag and swipe gestures can reorder or remove items.
 */
public interface ItemTouchHelperAdapter {

    /**
     * item移动时调用
     * @param fromPosition
     * @param toPosition
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * item滑动删除时调用
     * @param position
     */
    void onItemDismiss(int position);

}
