/*
 * Formats the current clock time into many fixed string patterns, converts a date string from one
 * pattern to another, and computes minute gaps, weekday names and day-of-month ordinal labels.
 * Each call builds a fresh SimpleDateFormat or calls Android's DateFormat, so no formatter is
 * shared between calls. Most instance methods also store their output in the shared
 * currentDateTime field before returning it, while the static methods use only locals. The
 * constructor ignores its Context, so an instance needs no setup before any method is called.
 */
package com.jalrerix.utils;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeDateFormat {

    /**
     * Holds the last string produced by whichever instance method wrote it; each such call
     * overwrites it, so a reader sees only the most recent result.
     */
    private String currentDateTime;

    public TimeDateFormat(Context con) {
    }

    public String getCurrentDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date date = new Date();
        currentDateTime = dateFormat.format(date);
        return currentDateTime;
    }

    public String getCurrentDateTimeHHMMSS() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date date = new Date();
        currentDateTime = dateFormat.format(date);

        return currentDateTime;
    }

    public String getCurrentCustomFormatted(String format) {
        // Reset first so that an invalid pattern, which makes the SimpleDateFormat constructor
        // throw, yields an empty string rather than the previous result.
        currentDateTime = "";
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
            Date date = new Date();
            currentDateTime = dateFormat.format(date);

        } catch (Exception e) {

        }

        return currentDateTime;
    }

    public String getCurrentCustomFormatted(String format, String datetime) {
        // The datetime argument is only the fallback returned when the pattern throws; on success
        // the current time is formatted instead.
        currentDateTime = datetime;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
            Date date = new Date();
            currentDateTime = dateFormat.format(date);

        } catch (Exception e) {

        }

        return currentDateTime;
    }

    /**
     * Parses dateToBnParse with fromDateFormat and reformats it with toDateFormat, both in the
     * English locale.
     */
    public static String parseDateToCustomFormat(String fromDateFormat, String toDateFormat, String dateToBnParse) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(fromDateFormat, Locale.ENGLISH);
        SimpleDateFormat outPutFormat = new SimpleDateFormat(toDateFormat, Locale.ENGLISH);
        Date date = null;
        try {
            date = inputFormat.parse(dateToBnParse);
            if (date != null) {
                return outPutFormat.format(date);
            } else {
                return dateToBnParse;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a ParseException; an input of 19 characters returns its first 10, and
        // a shorter one comes back unchanged.
        return dateToBnParse.length() >= 10 ? dateToBnParse.substring(0, 10) : dateToBnParse;
    }


    /**
     * type is a Calendar field constant and value is the amount to add, so Calendar.DAY_OF_MONTH
     * with 3 moves three days ahead and a negative value moves back; the shifted time is then
     * rendered with format.
     */
    public String getFutureDate(int type, int value, String format) {
        Calendar cal = Calendar.getInstance();
        cal.add(type, value);
        // Cleared before the append so that a failing format leaves an empty string instead of a
        // value from an earlier call.
        currentDateTime = "";
        try {

            currentDateTime += DateFormat.format(format, cal.getTime()).toString();
        } catch (Exception e) {

        }

        return currentDateTime;
    }

    public String getCurrentDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = new Date();
        currentDateTime = dateFormat.format(date);
        return currentDateTime;
    }

    public String getCurrentDateSlashYear() {
        currentDateTime = DateFormat.format("yyyy/MM/dd", Calendar.getInstance().getTime()).toString();
        return currentDateTime;
    }

    public String getCurrentDisplayDateSlashYear() {
        currentDateTime = DateFormat.format("dd/MM/yyyy", Calendar.getInstance().getTime()).toString();
        return currentDateTime;
    }

    public String getCurrentDateSlash() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
        Date date = new Date();
        currentDateTime = dateFormat.format(date);
        return currentDateTime;
    }

    public String getCurrentDateTimeSlash() {
        currentDateTime = DateFormat.format("MM/dd/yyyy HH:mm:ss", Calendar.getInstance().getTime()).toString();
        return currentDateTime;
    }

    public String getCurrentDateTimeTFormat() {
        // The Z pattern letter appends the zone offset in a form such as +0530, after milliseconds
        // taken from the SSS letters.
        currentDateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        return currentDateTime;
    }

    /**
     * Static, so unlike the instance getters it leaves currentDateTime untouched.
     */
    public static String getCurrentDateWordFormat() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        Date date = new Date();
        String result = dateFormat.format(date);
        return result;
    }

    public static String getCurrentDateWordFormatWithDot() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MMM.yyyy", Locale.ENGLISH);
        Date date = new Date();
        String result = dateFormat.format(date);
        return result;
    }

    public static String getCurrentDateTimeWordFormatWithDot() {
        // HH gives the 24-hour hour and a adds the AM/PM marker, so mid-afternoon renders as 14:05
        // PM.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MMM.yyyy HH:mm a", Locale.ENGLISH);
        Date date = new Date();
        String result = dateFormat.format(date);
        return result;
    }

    public String getCurrentDateTimeWordFormat() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy , HH:mm:ss", Locale.ENGLISH);
        Date date = new Date();
        currentDateTime = dateFormat.format(date);
        return currentDateTime;
    }

    /**
     * Uses a local result, so currentDateTime keeps whatever an earlier call stored.
     */
    public String getDateTime() {
        String result = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                .format(new Date()).toString();
        return result;

    }

    public String getCurrentTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        Date date = new Date();
        currentDateTime = dateFormat.format(date);
        return currentDateTime;

    }

    public String getCurrentTime1() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        Date date = new Date();
        currentDateTime = dateFormat.format(date);
        return currentDateTime;

    }

    public String getCurrentMilliTimeFormat() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss:SSS", Locale.ENGLISH);
        Date date = new Date();
        currentDateTime = dateFormat.format(date);
        return currentDateTime;
    }

    public String getCurrentDateTimeInsert() {
        // Digits only with no separators, fourteen characters from year down to second.
        currentDateTime = DateFormat.format("yyyyMMddHHmmss", Calendar.getInstance().getTime()).toString();
        return currentDateTime;
    }

    public String getCurrentDayMonth() {
        currentDateTime = DateFormat.format("ddMM", Calendar.getInstance().getTime()).toString();
        return currentDateTime;
    }


    /**
     * Both strings are read through parseTimekkmmss as HH:mm:ss times on the same base day;
     * "10:00:00" to "10:02:59" is 179000 ms, which becomes 2 minutes.
     */
    public double getMinuteDifferenceForOnlyTime(String currentTime, String futureTime) {
        // Stays -1 only if something in the try block throws; an earlier futureTime gives a
        // negative count.
        double result = -1;
        try {

            Date currDate, futureDate;
            currDate = parseTimekkmmss(currentTime);
            futureDate = parseTimekkmmss(futureTime);

            long milliseconds2 = futureDate.getTime() - currDate.getTime();
            // whole minutes, truncated by long division
            result = milliseconds2 / (60 * 1000);

        } catch (Exception e) {

        }

        return result;
    }

    public static String getDayName() {
        String day = "";

        Calendar calendar = Calendar.getInstance();
        // Calendar numbers the week from 1 for Sunday through 7 for Saturday, which the chain
        // below maps to English names; any other number leaves the empty string.
        int dayNumber = calendar.get(Calendar.DAY_OF_WEEK);
        if (dayNumber == 2) {
            day = "Monday";
        } else if (dayNumber == 3) {
            day = "Tuesday";
        } else if (dayNumber == 4) {
            day = "Wednesday";
        } else if (dayNumber == 5) {
            day = "Thursday";
        } else if (dayNumber == 6) {
            day = "Friday";
        } else if (dayNumber == 7) {
            day = "Saturday";
        } else if (dayNumber == 1) {
            day = "Sunday";
        }
        return day;

    }

    public Date parseTimekkmmss(String time) {
        // Defaults to the current instant, which is returned when parsing fails, so callers get a
        // non-null Date even for bad input.
        Date d = new Date();
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);

        try {
            d = format.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }

    public Date parseDate(String date) {
        // Logs the input and the parsed result to standard output; if parsing fails, d stays null
        // and the log of its time is skipped by the exception.
        System.out.println("Parsable Date ->" + date);
        SimpleDateFormat input = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH);
        Date d = null;
        try {
            d = input.parse(date);
            System.out.println("Date ->" + d + "|Milli:" + d.getTime());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return d;
    }

    public String giveFormattedDate(String mainDate) {
        String dateValue = "";
        SimpleDateFormat mainFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat format1 = null;

        Date date_ = null;
        try {
            // Expects the yyyy-MM-dd HH:mm:ss layout produced by getCurrentDateTime and
            // getDateTime.
            date_ = mainFormat.parse(mainDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Day of month without padding, used only to choose the suffix.
        String formatedDate = new SimpleDateFormat("d", Locale.ENGLISH).format(date_);

        SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM, yyyy HH:mm:ss", Locale.ENGLISH);

        // pick the English ordinal suffix for the day of month
        if (formatedDate.endsWith("1") && !formatedDate.endsWith("11"))
            format1 = new SimpleDateFormat("d'st' MMM, yyyy HH:mm:ss", Locale.ENGLISH);
        else if (formatedDate.endsWith("2") && !formatedDate.endsWith("12"))
            format1 = new SimpleDateFormat("d'nd' MMM, yyyy HH:mm:ss", Locale.ENGLISH);
        else if (formatedDate.endsWith("3") && !formatedDate.endsWith("13"))
            format1 = new SimpleDateFormat("d'rd' MMM, yyyy HH:mm:ss", Locale.ENGLISH);
        else
            format1 = new SimpleDateFormat("d'th' MMM, yyyy HH:mm:ss", Locale.ENGLISH);

        System.out.println("Date  2->" + format1.format(date_.getTime()));
        dateValue = format1.format(date_.getTime());

        return dateValue;
    }
}
