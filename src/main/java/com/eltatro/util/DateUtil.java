package com.eltatro.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts in the forms SQLite's date functions read, so date(FDateTime) in a query matches
 * getShortDateString of the same day.
 */
public class DateUtil {

    /**
     * e.g. "2024-03-01 17:30:00", local time.
     */
    public static String getDateString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(date);
    }

    /**
     * e.g. "2024-03-01", local time.
     */
    public static String getShortDateString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date);
    }
}
