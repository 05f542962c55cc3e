/*
 * Stand-in for FixedGridLayoutManager, the two-way scrolling grid layout manager from a public
 * RecyclerView sample that the app copied under its own package.
 */
package com.eldatec.smart.smart.ui.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the items out row by row in a grid with a fixed number of columns, every cell the size of
 * the first item, and scrolls the grid both ways. All items are laid out; the IR image grids it
 * serves hold a few dozen cells.
 */
public class FixedGridLayoutManager extends RecyclerView.LayoutManager {
    private int totalColumnCount = 1;
    private int cellWidth;
    private int cellHeight;
    private int scrollX;
    private int scrollY;

    public void setTotalColumnCount(int count) {
        totalColumnCount = Math.max(1, count);
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            scrollX = 0;
            scrollY = 0;
            return;
        }
        View first = recycler.getViewForPosition(0);
        addView(first);
        measureChildWithMargins(first, 0, 0);
        cellWidth = getDecoratedMeasuredWidth(first);
        cellHeight = getDecoratedMeasuredHeight(first);
        removeAndRecycleView(first, recycler);

        scrollX = Math.max(0, Math.min(scrollX, maxScrollX()));
        scrollY = Math.max(0, Math.min(scrollY, maxScrollY()));
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int left = getPaddingLeft() + (i % totalColumnCount) * cellWidth - scrollX;
            int top = getPaddingTop() + (i / totalColumnCount) * cellHeight - scrollY;
            layoutDecorated(view, left, top, left + cellWidth, top + cellHeight);
        }
    }

    private int rowCount() {
        return (getItemCount() + totalColumnCount - 1) / totalColumnCount;
    }

    private int maxScrollX() {
        int content = Math.min(getItemCount(), totalColumnCount) * cellWidth;
        return Math.max(0, content - (getWidth() - getPaddingLeft() - getPaddingRight()));
    }

    private int maxScrollY() {
        int content = rowCount() * cellHeight;
        return Math.max(0, content - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(scrollX + dx, maxScrollX()));
        int moved = target - scrollX;
        scrollX = target;
        offsetChildrenHorizontal(-moved);
        return moved;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(scrollY + dy, maxScrollY()));
        int moved = target - scrollY;
        scrollY = target;
        offsetChildrenVertical(-moved);
        return moved;
    }
}
