/*
 * Stand-in for the horizontal date-strip calendar library (HorizontalCalendar) that the app copied
 * under its own package; it is not served here. Only the members the app calls.
 */
package com.eldatec.smart.smart.ui.views.horizontalcalendarview.utils;

import java.util.Calendar;

/**
 * Told when the user picks a day of the strip.
 */
public abstract class HorizontalCalendarListener {

    /**
     * @param date     the day picked, at midnight
     * @param position its index in the strip, 0 for the start of the range
     */
    public abstract void onDateSelected(Calendar date, int position);
}
