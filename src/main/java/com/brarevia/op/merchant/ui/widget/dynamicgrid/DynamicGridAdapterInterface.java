/*
 * Contract for a reorderable grid adapter: moving items, per-position permission, column count.
 */
package com.brarevia.op.merchant.ui.widget.dynamicgrid;

public interface DynamicGridAdapterInterface {
    void reorderItems(int originalPosition, int newPosition);

    boolean canReorder(int position);

    int getColumnCount();
}
