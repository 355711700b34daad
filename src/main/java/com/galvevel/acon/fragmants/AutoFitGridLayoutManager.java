/*
 * Grid layout manager that works out its column count from the space available. On the first
 * layout, and on the first layout after a new column width, it divides the inner size, minus
 * padding, by columnWidth and sets that as the span count, never below one.
 */
package com.galvevel.acon.fragmants;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoFitGridLayoutManager extends GridLayoutManager {

    private int columnWidth;
    /**
     * Starts as true so the first layout pass computes a span count.
     */
    private boolean columnWidthChanged = true;

    public AutoFitGridLayoutManager(Context context, int columnWidth) {
        /* Initially set spanCount to 1, will be changed automatically later. */
        super(context, 1);
        setColumnWidth(columnWidth);
    }

    public void setColumnWidth(int columnWidth) {
        // Widths of zero or less, and a width equal to the current one, are ignored and leave the
        // flag untouched.
        if (columnWidth > 0 && columnWidth != this.columnWidth) {
            this.columnWidth = columnWidth;
            columnWidthChanged = true;
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (columnWidthChanged && columnWidth > 0) {
            int totalSpace;
            // In a horizontal grid the spans stack along the height, so height is divided instead.
            if (getOrientation() == RecyclerView.VERTICAL) {
                totalSpace = getWidth() - getPaddingRight() - getPaddingLeft();
            } else {
                totalSpace = getHeight() - getPaddingTop() - getPaddingBottom();
            }
            // For example, 1080 px of space with columnWidth 300 gives 1080 / 300 = 3 columns, and
            // space narrower than one column still gives 1.
            int spanCount = Math.max(1, totalSpace / columnWidth);
            setSpanCount(spanCount);
            // The flag is cleared after one calculation, so a later change in view size alone does
            // not recount columns until setColumnWidth sets a new width.
            columnWidthChanged = false;
        }
        super.onLayoutChildren(recycler, state);
    }
}
