/*
 * Stand-in for SwipeRevealLayout, the swipe-to-reveal row layout the app copied under its own
 * package; it is not served here. Only what the app uses: a layout root whose rows slide open.
 */
package com.jalrerix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

/**
 * Row with two children: the last one is the main view, the one before it the actions lying
 * under its right side. Dragging the main view to the left reveals the actions; on release it
 * snaps open or shut, whichever is nearer.
 */
public class SwipeRevealLayout extends ViewGroup {
    private final ViewDragHelper dragHelper;
    private View mainView;
    private View secondaryView;
    private int mainLeft = 0;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    /**
     * Only actions on the right side are handled, and attrs goes no further than ViewGroup; the
     * library reads its drag edge and mode from its XML attributes.
     */
    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return child == mainView;
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                int open = secondaryView != null ? -secondaryView.getMeasuredWidth() : 0;
                return Math.max(open, Math.min(getPaddingLeft(), left));
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return secondaryView != null ? secondaryView.getMeasuredWidth() : 0;
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                mainLeft = left - getPaddingLeft();
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                int width = secondaryView != null ? secondaryView.getMeasuredWidth() : 0;
                // Any leftward release speed opens the row and any rightward one shuts it, whereas
                // the library counts a fling only above its minimum fling velocity and otherwise
                // goes by the halfway point.
                boolean open = xvel < 0 || (xvel == 0 && -mainLeft > width / 2);
                dragHelper.settleCapturedViewAt(getPaddingLeft() - (open ? width : 0), releasedChild.getTop());
                postInvalidateOnAnimation();
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() >= 2) {
            secondaryView = getChildAt(getChildCount() - 2);
        }
        if (getChildCount() >= 1) {
            mainView = getChildAt(getChildCount() - 1);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int top = getPaddingTop();
            if (child == secondaryView) {
                int right = width - getPaddingRight();
                child.layout(right - child.getMeasuredWidth(), top, right, top + child.getMeasuredHeight());
            } else if (child == mainView) {
                int left = getPaddingLeft() + mainLeft;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            } else {
                child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }
}
