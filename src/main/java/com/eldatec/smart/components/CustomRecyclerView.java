/*
 * Blocks all touch input until shortly after a layout pass, then passes touches through normally.
 * onLayout schedules the switch with a delay that grows with the number of children, and
 * dispatchTouchEvent consumes every event while the switch is still off.
 */
package com.eldatec.smart.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {
    /**
     * Starts false. Nothing shown ever sets it back to false once a posted runnable has set it to
     * true.
     */
    private boolean mScrollable = false;

    public CustomRecyclerView(@NonNull final Context context) {
        this(context, null);
    }

    public CustomRecyclerView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRecyclerView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent motionEvent) {
        if (mScrollable) {
            return super.dispatchTouchEvent(motionEvent);
        }
        // Returning true marks the event as consumed without it reaching any child or the scroll
        // handling.
        return true;
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        super.onLayout(changed, l, t, r, b);
        // Only the last index does anything, so each layout posts one runnable with a delay of
        // (childCount - 1) * 100 ms. For example, 5 children give a delay of 400 ms. With no
        // children nothing is posted and touches stay blocked.
        for (int index = 0; index < getChildCount(); index++) {
            if (index == getChildCount() - 1) {
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mScrollable = true;
                    }
                }, index * 100);
            }
        }
    }

    private void animate(View holder, int pos) {
        holder.animate().cancel();
        holder.setTranslationY(100f);
        holder.setAlpha(0f);
        holder.animate().alpha(1f).translationY(0f)
                .setDuration(300).setStartDelay(pos * 100);
    }
}
