/*
 * Stand-in for the expandable horizontal calendar library (HorizontalExpandableCalendar with its
 * Config and Marks) that the app copied under its own package; it is not served here. Only the
 * members the app calls.
 */
package com.eldatec.smart.custom.customcalendarview.others;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * The day marked as selected in the calendar.
 */
public class Marks {
    private static LocalDate selected;

    /**
     * Removes every mark.
     */
    public static void clear() {
        selected = null;
    }

    /**
     * Marks the given day as the selected one, replacing the previous mark.
     */
    public static void refreshMarkSelected(DateTime date) {
        selected = date != null ? date.toLocalDate() : null;
    }

    public static boolean isSelected(LocalDate day) {
        return selected != null && selected.equals(day);
    }
}
