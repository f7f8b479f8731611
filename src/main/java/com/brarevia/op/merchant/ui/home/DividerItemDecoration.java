/*
 * Draws grid lines for a RecyclerView laid out in spanCount columns. getItemOffsets reserves
 * widthPx of space below every cell, and to the right of every cell not in the last column. onDraw
 * paints rectangles into exactly that reserved space using the shared paint. Both methods rely on
 * isLastColumn, which works out a cell's column from its adapter position alone.
 */
package com.brarevia.op.merchant.ui.home;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid lines of widthPx between the cells of a grid of spanCount columns: under every cell, and
 * right of every cell but the last in its row.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int widthPx;
    private final Paint paint = new Paint();

    public DividerItemDecoration(int spanCount, int color, int widthPx) {
        this.spanCount = spanCount;
        this.widthPx = widthPx;
        paint.setColor(color);
    }

    private boolean isLastColumn(View view, RecyclerView parent) {
        // Assumes cells fill rows in adapter order starting at position 0; e.g. with spanCount 3,
        // positions 2, 5 and 8 are last columns. A child with no adapter position (-1) gives 0 %
        // spanCount and so counts as last column. spanCount must be nonzero.
        return (parent.getChildAdapterPosition(view) + 1) % spanCount == 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, isLastColumn(view, parent) ? 0 : widthPx, widthPx);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom line runs widthPx past the right edge, so it also fills the corner where
            // it meets the vertical line.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + widthPx, child.getBottom() + widthPx, paint);
            if (!isLastColumn(child, parent)) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + widthPx, child.getBottom(), paint);
            }
        }
    }
}
