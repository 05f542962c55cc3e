/*
 * Stand-in for the expandable horizontal calendar library (HorizontalExpandableCalendar with its
 * Config and Marks) that the app copied under its own package; it is not served here. Only the
 * members the app calls.
 */
package com.eldatec.smart.custom.customcalendarview.others;

import org.joda.time.DateTime;

/**
 * State shared by the calendar and its screen: the selected day and the day whose week or month
 * is shown.
 */
public class Config {
    public static DateTime selectionDate;
    public static DateTime scrollDate;

    /**
     * Whether the calendar shows a whole month or one week.
     */
    public enum ViewPagerType {
        MONTH, WEEK
    }
}
