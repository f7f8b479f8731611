/*
 * Gives a data-bound list row drag feedback: the item-touch callbacks paint its root view light
 * gray when a drag selects it and white when the drag is cleared.
 */
package com.brarevia.op.merchant.ui.takeout.adapter;

import android.databinding.ViewDataBinding;
import android.graphics.Color;

import com.brarevia.op.merchant.ui.takeout.food.helper.ItemTouchHelperViewHolder;

public class SortBindingViewHolder<T extends ViewDataBinding> extends BindingViewHolder<T> implements ItemTouchHelperViewHolder {

    public SortBindingViewHolder(T binding) {
        super(binding);
    }

    /**
     * 选中拖动时高亮显示
     */
    @Override
    public void onItemSelected() {
        itemView.setBackgroundColor(Color.LTGRAY);
    }

    /**
     * 拖动结束后恢复背景
     */
    @Override
    public void onItemClear() {
        // White replaces whatever background the row layout had set; no earlier background is
        // saved or restored.
        itemView.setBackgroundColor(Color.WHITE);
    }
}
