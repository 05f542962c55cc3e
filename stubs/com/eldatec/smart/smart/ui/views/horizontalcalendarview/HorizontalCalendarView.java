/*
 * Stand-in for the horizontal date-strip calendar library (HorizontalCalendar) that the app copied
 * under its own package; it is not served here. Only the members the app calls.
 */
package com.eldatec.smart.smart.ui.views.horizontalcalendarview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The scrolling strip of days that HorizontalCalendar fills. Each day cell is the strip's width
 * divided by the number of dates on screen.
 */
public class HorizontalCalendarView extends RecyclerView {
    private int datesOnScreen = 5;

    public HorizontalCalendarView(Context context) {
        this(context, null);
    }

    public HorizontalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setHasFixedSize(true);
    }

    void setDatesOnScreen(int datesOnScreen) {
        this.datesOnScreen = Math.max(1, datesOnScreen);
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    int getCellWidth() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        return width > 0 ? width / datesOnScreen : LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw && getAdapter() != null) {
            // Cells are sized from the width, known only now.
            post(() -> getAdapter().notifyDataSetChanged());
        }
    }
}
