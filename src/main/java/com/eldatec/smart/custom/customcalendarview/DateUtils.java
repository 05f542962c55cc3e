/*
 * Formats the current moment, reformats and parses date and time strings, shifts epoch millis
 * between time zones, and measures gaps between days or clock times. Each formatter is built
 * inside the call that uses it and none is kept in a field. The one shared state is the static
 * currentDateTime string, which many methods overwrite with their latest result before returning
 * it. Many methods pin Locale.ENGLISH, while those built without a Locale, or through the platform
 * DateFormat, follow device defaults. Failures surface per method as null, an empty string, the
 * unchanged input, the current time, or a thrown exception.
 */
package com.eldatec.smart.custom.customcalendarview;

import android.text.format.DateFormat;

import com.eldatec.smart.smart.utils.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtils {
    /**
     * Shared UTC zone used as the fixed side of the two local/UTC conversions below.
     */
    public static final TimeZone utcTZ = TimeZone.getTimeZone("UTC");
    /**
     * Written by static and instance methods alike, since the field itself is static; it only
     * holds the last string produced by any of them and is returned right after being set.
     */
    private static String currentDateTime;

    /**
     * Adds the local zone's offset at that instant to a UTC epoch value; for a +05:30 zone, 0
     * becomes 19,800,000 (5.5 hours in ms).
     */
    public static long toLocalTimeMillis(long utcMillis, TimeZone localTimeZone) {
        return convertTime(utcMillis, utcTZ, localTimeZone);
    }

    /**
     * Inverse shift: subtracts the local offset, looked up with localMillis treated as an instant.
     */
    public static long toUTCMillis(long localMillis, TimeZone localTimeZone) {
        return convertTime(localMillis, localTimeZone, utcTZ);
    }

    /**
     * Adds toTZ's offset minus fromTZ's offset, both taken at the same instant time.
     */
    public static long convertTime(long time, TimeZone fromTZ, TimeZone toTZ) {
        long diff = getTimeZoneOffset(time, fromTZ, toTZ);
        return time + diff;
    }

    /**
     * Each of the four sign branches works out to toTZOffset minus fromTZOffset: from >= 0 and to
     * > 0 gives -(from - to); from >= 0 and to <= 0 gives -(from + |to|); from < 0 adds |from| to
     * an unchanged to. Example: UTC (0) to a -05:00 zone (-18,000,000) takes the second path,
     * giving -(0 + 18,000,000) = -18,000,000. The int result is widened to long.
     */
    private static long getTimeZoneOffset(long time, TimeZone fromTZ, TimeZone toTZ) {
        int fromTZOffset = fromTZ.getOffset(time);
        int toTZOffset = toTZ.getOffset(time);

        if (fromTZOffset >= 0) {
            if (toTZOffset > 0) {
                toTZOffset = -1 * toTZOffset;
            } else {
                toTZOffset = Math.abs(toTZOffset);
            }
            toTZOffset = -1 * (fromTZOffset + toTZOffset);
        } else {
            if (toTZOffset <= 0) {
                toTZOffset = -1 * Math.abs(toTZOffset);
            }
            toTZOffset += Math.abs(fromTZOffset);
        }
        return toTZOffset;
    }

    /**
     * 24-hour clock with seconds, e.g. 14:05:09; the English locale keeps the digits ASCII
     * whatever the device language.
     */
    public static String getCurrentTime() {
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        currentDateTime = df.format(new Date());
        return currentDateTime;
    }

    public static String getCurrentDate() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        currentDateTime = df.format(new Date());
        return currentDateTime;
    }

    /**
     * Same pattern as getCurrentDateTimeHHMMSS and getDateTime; getDateTime alone leaves the
     * static field untouched.
     */
    public static String getCurrentDateTime() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        currentDateTime = df.format(new Date());
        return currentDateTime;
    }

    /**
     * Uses the platform DateFormat, which is given no Locale here, so this 14-character stamp is
     * not pinned to English the way getCurrentDateTimeInyyyyMMddHHmmss is.
     */
    public static String getCurrentDateTimeForImageName() {
        currentDateTime = DateFormat.format("yyyyMMddHHmmss", Calendar.getInstance().getTime()).toString();
        return currentDateTime;
    }

    public static String getCurrentDateTimeInyyyyMMddHHmmss() {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
        currentDateTime = df.format(new Date());
        return currentDateTime;
    }

    public static String getCurrentDateTimeforTicket() {
        currentDateTime = DateFormat.format("yyyyMMddHHmmsssss", Calendar.getInstance().getTime()).toString();
        return currentDateTime;
    }

    /**
     * format_type is a Calendar field constant such as Calendar.DAY_OF_MONTH, and Calendar.add
     * rolls over into larger fields, so adding 3 to day 30 of a 31-day month lands on day 2 of the
     * next month; a negative count moves back.
     */
    public static String getFutureDate(int format_type, int no_of_days, String outputformat) {
        Calendar today = Calendar.getInstance(); // Gets the current date and time
        today.add(format_type, no_of_days);
        // Reset to empty so a pattern the formatter rejects yields "" instead of the previous
        // call's text.
        currentDateTime = "";
        try {
            currentDateTime += DateFormat.format(outputformat, today.getTime()).toString();
        } catch (Exception e) {
        }

        return currentDateTime;
    }

    /**
     * Current time in any SimpleDateFormat pattern; an invalid pattern throws
     * IllegalArgumentException from the constructor, which is swallowed, giving "". The static
     * field is not written.
     */
    public static String getCurrentCustomFormatted(String format) {
        String formatted = "";
        try {
            SimpleDateFormat df = new SimpleDateFormat(format, Locale.ENGLISH);

            formatted = df.format(new Date());
        } catch (Exception e) {
        }

        return formatted;
    }


    public static String getCurrentDateSlash() {
        SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
        currentDateTime = df.format(new Date());
        return currentDateTime;
    }

    /**
     * Output keeps the spaces around the comma from the pattern, e.g. 07 Mar, the year, then " ,
     * 14:05:09".
     */
    public static String getCurrentDateTimeWordFormat() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "dd MMM yyyy , HH:mm:ss", Locale.ENGLISH);
        currentDateTime = dateFormat.format(new Date());
        return currentDateTime;
    }


    public static String getCurrentDateTimeHHMMSS() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        currentDateTime = df.format(new Date());
        return currentDateTime;
    }

    /**
     * Hours and minutes only, on the 24-hour clock.
     */
    public static String getCurrentTime1() {
        SimpleDateFormat df = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        currentDateTime = df.format(new Date());
        return currentDateTime;
    }


    /**
     * Parses a 24-hour time with seconds; the missing date fields put the result on the epoch day
     * in the default zone, so two results can be subtracted to get a same-day gap. Any failure,
     * including null input, returns the current moment, because date starts as new Date() and is
     * only replaced on success.
     */
    public static Date parseTimekkmmss(String Timekkmm) {
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);

        try {
            date = df.parse(Timekkmm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Unlike the one-argument parseDate, any pattern can be given; a parse failure or null input
     * returns null after printing the stack trace. setTimeZone pins the default zone, the same one
     * the constructor already uses.
     */
    public static Date parseDate(String inputType, String parseDate) {

        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat(inputType, Locale.ENGLISH);
        df.setTimeZone(TimeZone.getDefault());

        try {
            date = new Date(df.parse(parseDate).getTime());
        } catch (Exception e) {
            date = null;
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Formats only the clock part of any Date in the default zone; the local variable shadows the
     * static field, so the field is left unchanged.
     */
    public static String getTimeinHHSS(Date date) {
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        String currentDateTime = df.format(date);
        return currentDateTime;
    }

    /**
     * Counts calendar days from calendar1 to calendar2 including both ends: only year, month and
     * day are copied onto midnight calendars in the fixed Asia/Calcutta zone, so times of day and
     * the callers' zones are ignored. Day 1 to day 5 of a month gives 4 days of difference plus 1,
     * so 5; the same day gives 1. If calendar2 is earlier, day 5 to day 1 gives -4 plus 1, so -3.
     */
    public static int getDaysBetweenDates(Calendar calendar1, Calendar calendar2) {
        Calendar c1 = Calendar.getInstance(TimeZone.getTimeZone("Asia/Calcutta"));

        // clear() zeroes every field including milliseconds, which set(y, m, d, 0, 0, 0) alone
        // would leave at the current value, so both instants sit exactly on midnight.
        c1.clear();
        c1.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        c1.set(calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH), calendar1.get(Calendar.DAY_OF_MONTH), 0, 0, 0);

        // note that month is 0-based in calendar, bizarrely.
        Calendar c2 = Calendar.getInstance(TimeZone.getTimeZone("Asia/Calcutta"));
        c2.clear();
        c2.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        c2.set(calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH), calendar2.get(Calendar.DAY_OF_MONTH), 0, 0, 0);

        long diff = c2.getTimeInMillis() - c1.getTimeInMillis();
        // The long difference divided by 86,400,000 ms truncates toward zero before the +1 makes
        // the count inclusive.
        return (int) (diff / (24 * 60 * 60 * 1000)) + 1;
    }

    /**
     * Formats an epoch value in the default zone with the given pattern and English names; a
     * failure while formatting returns "".
     */
    public static String getDate(long milliSeconds, String dateFormat) {
        // Create a DateFormatter object for displaying date in specified format.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(milliSeconds);
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
        String formatedString = "";
        try {

            formatedString = formatter.format(cal.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            formatedString = "";
        }
        return formatedString;
    }

    /**
     * Expects MM/dd/yyyy HH:mm:ss; prints the input and the parsed value to standard output and
     * returns null when parsing fails, null input included, since that exception is caught too.
     */
    public static Date parseDate(String date) {

        Date parsedDate = null;
        System.out.println("Parsable Date ->" + date);
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH);
        try {
            parsedDate = dateFormat.parse(date);
            System.out.println("Date ->" + parsedDate + "|Milli:" + parsedDate.getTime());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return parsedDate;

    }

    /**
     * Splits year-month-day on '-' and returns day, three-letter upper-case month and year
     * separated by spaces, so year Y, month "3" or "03" and day "07" give "07 MAR Y". The day is
     * copied as given, without padding or checking; fewer than three parts throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getFormatedDateFromString(String strDate) {

        String parsedDate = "";
        String splitVal[] = strDate.split("-");
        String year = splitVal[0];
        String month = splitVal[1];
        parsedDate = splitVal[2] + " ";

        // Months 1 to 9 are accepted with or without a leading zero; 10 to 12 match only as
        // written. An unknown month adds nothing, leaving two spaces between day and year.
        switch (month) {
            case "1":
            case "01":
                parsedDate += "JAN";
                break;

            case "2":
            case "02":
                parsedDate += "FEB";
                break;

            case "3":
            case "03":
                parsedDate += "MAR";
                break;

            case "4":
            case "04":
                parsedDate += "APR";
                break;

            case "5":
            case "05":
                parsedDate += "MAY";
                break;

            case "6":
            case "06":
                parsedDate += "JUN";
                break;

            case "7":
            case "07":
                parsedDate += "JUL";
                break;

            case "8":
            case "08":
                parsedDate += "AUG";
                break;

            case "9":
            case "09":
                parsedDate += "SEP";
                break;

            case "10":
                parsedDate += "OCT";
                break;

            case "11":
                parsedDate += "NOV";
                break;

            case "12":
                parsedDate += "DEC";
                break;

            default:
                parsedDate += "";
                break;


        }
        parsedDate += " " + year;

        return parsedDate;

    }

    /**
     * One-based month number to its full upper-case English name; anything outside 1 to 12 gives
     * "".
     */
    public static String getMonth(int mon) {
        String monthName = "";
        switch (mon) {
            case 1:
                monthName = "JANUARY";
                break;
            case 2:
                monthName = "FEBRUARY";
                break;
            case 3:
                monthName = "MARCH";
                break;
            case 4:
                monthName = "APRIL";
                break;
            case 5:
                monthName = "MAY";
                break;
            case 6:
                monthName = "JUNE";
                break;
            case 7:
                monthName = "JULY";
                break;
            case 8:
                monthName = "AUGUST";
                break;
            case 9:
                monthName = "SEPTEMBER";
                break;
            case 10:
                monthName = "OCTOBER";
                break;
            case 11:
                monthName = "NOVEMBER";
                break;
            case 12:
                monthName = "DECEMBER";
                break;
        }
        return monthName;
    }

    /**
     * Case-insensitive three-letter abbreviation to a zero-padded month number, e.g. "mar" gives
     * "03"; unknown text gives "" and null throws NullPointerException at the first
     * equalsIgnoreCase call.
     */
    public static String getMonth(String mon) {

        if (mon.equalsIgnoreCase("JAN")) {
            return "01";
        } else if (mon.equalsIgnoreCase("FEB")) {
            return "02";
        } else if (mon.equalsIgnoreCase("MAR")) {
            return "03";
        } else if (mon.equalsIgnoreCase("APR")) {
            return "04";
        } else if (mon.equalsIgnoreCase("MAY")) {
            return "05";
        } else if (mon.equalsIgnoreCase("JUN")) {
            return "06";
        } else if (mon.equalsIgnoreCase("JUL")) {
            return "07";
        } else if (mon.equalsIgnoreCase("AUG")) {
            return "08";
        } else if (mon.equalsIgnoreCase("SEP")) {
            return "09";
        } else if (mon.equalsIgnoreCase("OCT")) {
            return "10";
        } else if (mon.equalsIgnoreCase("NOV")) {
            return "11";
        } else if (mon.equalsIgnoreCase("DEC")) {
            return "12";
        } else {
            return "";
        }


    }


    /**
     * Same mapping as getMonth(String) but for full month names, e.g. "September" gives "09".
     */
    public static String getMonthFull(String mon) {

        if (mon.equalsIgnoreCase("JANUARY")) {
            return "01";
        } else if (mon.equalsIgnoreCase("FEBRUARY")) {
            return "02";
        } else if (mon.equalsIgnoreCase("MARCH")) {
            return "03";
        } else if (mon.equalsIgnoreCase("APRIL")) {
            return "04";
        } else if (mon.equalsIgnoreCase("MAY")) {
            return "05";
        } else if (mon.equalsIgnoreCase("JUNE")) {
            return "06";
        } else if (mon.equalsIgnoreCase("JULY")) {
            return "07";
        } else if (mon.equalsIgnoreCase("AUGUST")) {
            return "08";
        } else if (mon.equalsIgnoreCase("SEPTEMBER")) {
            return "09";
        } else if (mon.equalsIgnoreCase("OCTOBER")) {
            return "10";
        } else if (mon.equalsIgnoreCase("NOVEMBER")) {
            return "11";
        } else if (mon.equalsIgnoreCase("DECEMBER")) {
            return "12";
        } else {
            return "";
        }


    }

    /**
     * 12-hour clock with an English AM/PM marker, e.g. 03:07 PM.
     */
    public static String getCurrentTimeIn12Hour() {
        SimpleDateFormat df = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
        currentDateTime = df.format(new Date());
        return currentDateTime;
    }

    /**
     * Builds a 12-hour string with lower-case am/pm from a 24-hour hour and a minute, padding both
     * to two digits. Traces: (15, 5) gives "03:05 pm", (12, 30) gives "12:30 pm", (0, 5) gives
     * "12:05 am", (10, 45) gives "10:45 am".
     */
    public static String getTimeFormattedAMPM(int time_hrs, int time_mins) {

        String time = "";

        // Afternoon hours 13 to 23 become 1 to 11 pm.
        if (time_hrs > 12) {
            time_hrs = time_hrs - 12;
            if (time_hrs < 10) {
                //0 add kro
                if (time_mins < 10) {
                    //0 add kro
                    time = "0" + time_hrs + ":" + "0" + time_mins + " pm";
                } else {
                    //0 mat add karo minute mein
                    time = "0" + time_hrs + ":" + time_mins + " pm";
                }

            } else {
                if (time_mins < 10) {
                    //0 add kro
                    time = time_hrs + ":" + "0" + time_mins + " pm";
                } else {
                    //0 mat add karo minute mein
                    time = time_hrs + ":" + time_mins + " pm";
                }
            }

        } else if (time_hrs == 12) {
            // Noon keeps 12 and is marked pm.
            if (time_mins < 10) {
                //0 add kro
                time = "12" + ":" + "0" + time_mins + " pm";
            } else {
                //0 mat add karo minute mein
                time = "12" + ":" + time_mins + " pm";
            }

        } else if (time_hrs < 12) {

            // Hour 0 is midnight and prints as 12 am; hours 1 to 9 get a leading zero, while 10
            // and 11 do not.
            if (time_hrs != 0) {
                if (time_hrs > 9) {
                    if (time_mins < 10) {
                        //0 add kro
                        time = time_hrs + ":" + "0" + time_mins + " am";
                    } else {
                        //0 mat add karo minute mein
                        time = time_hrs + ":" + time_mins + " am";
                    }
                } else {
                    if (time_mins < 10) {
                        //0 add kro
                        time = "0" + time_hrs + ":" + "0" + time_mins + " am";
                    } else {
                        //0 mat add karo minute mein
                        time = "0" + time_hrs + ":" + time_mins + " am";
                    }
                }

            } else {
                //make it 12
                if (time_mins < 10) {
                    //0 add kro
                    time = "12" + ":" + "0" + time_mins + " am";
                } else {
                    //0 mat add karo minute mein
                    time = "12" + ":" + time_mins + " am";
                }
            }

        }

        return time;
    }

    /**
     * Takes the second underscore-separated token and splits its first eight characters as
     * yyyyMMdd, so a name like "X_yyyyMMddHHmmss.jpg" yields year, month and day as zero-padded
     * strings. No underscore throws ArrayIndexOutOfBoundsException; a token under eight characters
     * throws StringIndexOutOfBoundsException.
     */
    public static HashMap<String, String> getDateFromFileName(String fileName) {
        String arr[] = fileName.split("_");
        String strDate = arr[1];
        HashMap<String, String> hashMap = new HashMap<String, String>();

        String year = strDate.substring(0, 4);
        String month = strDate.substring(4, 6);
        String day = strDate.substring(6, 8);


        hashMap.put("Year", year);
        hashMap.put("Month", month);
        hashMap.put("Day", day);


        return hashMap;
    }

    /**
     * Re-formats a string between two patterns with English names; when parsing fails the input is
     * returned unchanged. A malformed pattern throws IllegalArgumentException from the
     * constructors, which run outside the try.
     */
    public static String parseDateToCustomFormat(String currentFormat, String neededFormat, String dateString) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(currentFormat, Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat(neededFormat, Locale.ENGLISH);
        String reformattedDateStr = dateString;
        try {
            Date date = inputFormat.parse(dateString);
            if (date != null) {
                reformattedDateStr = outputFormat.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return reformattedDateStr;
    }

    /**
     * Turns yyyy-MM-dd into dd MMM yyyy, e.g. day 7 of March as "07 Mar" plus the year; both
     * formatters use the device's default locale, so the month abbreviation follows it. The input
     * must parse as yyyy-MM-dd.
     */
    public static String getDateinWordFormat(String date) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date inputParseDate = null;
        try {
            inputParseDate = inputFormat.parse(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
        currentDateTime = formatter.format(inputParseDate);
        return currentDateTime;
    }


    /**
     * Parses two 24-hour HH:mm times onto the same epoch day and reports the gap as "H h M m".
     * Example: 09:15 to 17:45 is 30,600,000 ms, giving 8 hours with 1,800,000 ms left, so "8 h 30
     * m". With zero minutes the text is "8 h " with a trailing space.
     */
    public static String getHourMinsDifference(String startTime, String endTime) {
        Date d1 = null;
        Date d2 = null;

        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        try {
            d1 = format.parse(startTime);
            d2 = format.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long diff = d2.getTime() - d1.getTime();
        // Whole days are removed first; for two HH:mm times within one day this is 0, so diffTime
        // equals diff.
        long dayDiff = (int) (diff / (1000 * 60 * 60 * 24));
        long diffTime = diff - dayDiff * (1000 * 60 * 60 * 24);

        int hours = (int) (diffTime / (1000 * 60 * 60));
        // The cast applies before the division: the remainder after whole hours becomes an int,
        // then is divided by 60,000 ms.
        int minutes = (int) (diffTime - hours * 1000 * 60 * 60) / (1000 * 60);
        return hours + " h " + (minutes > 0 ? minutes + " m" : "");
    }

    /**
     * Same yyyyMMdd split as getDateFromFileName, applied to the string itself; shorter input
     * throws StringIndexOutOfBoundsException.
     */
    public static HashMap<String, String> getDateFromString(String strDate) {
        HashMap<String, String> hashMap = new HashMap<String, String>();

        String year = strDate.substring(0, 4);
        String month = strDate.substring(4, 6);
        String day = strDate.substring(6, 8);
        hashMap.put("Year", year);
        hashMap.put("Month", month);
        hashMap.put("Day", day);
        return hashMap;
    }


    /**
     * Instance variant: date is returned only when the pattern is rejected; otherwise the result
     * is the current time in that pattern, and either way the static field ends up holding the
     * returned value.
     */
    public String getCurrentCustomFormatted(String format, String date) {
        currentDateTime = date;
        try {
            SimpleDateFormat df = new SimpleDateFormat(format, Locale.ENGLISH);

            currentDateTime = df.format(new Date());
        } catch (Exception e) {
        }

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

    public String getCurrentDateTimeSlash() {
        currentDateTime = DateFormat.format("MM/dd/yyyy HH:mm:ss", Calendar.getInstance().getTime()).toString();
        return currentDateTime;
    }

    /**
     * Includes milliseconds, a literal T between date and time, and a numeric offset, e.g.
     * 14:05:09.123+0530.
     */
    public String getCurrentDateTimeTFormat() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
        currentDateTime = df.format(Calendar.getInstance().getTime());
        return currentDateTime;
    }

    public String getCurrentDateWordFormat() {
        SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy",Locale.ENGLISH);
        currentDateTime = df.format(new Date());
        return currentDateTime;
    }

    /**
     * Same output as getCurrentDateTime, but kept in a local so the static field is left alone.
     */
    public String getDateTime() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.ENGLISH);
        String dateString = df.format(new Date());
        return dateString;
    }


    /**
     * Milliseconds follow the seconds after a colon, not a dot, e.g. 14:05:09:123.
     */
    public String getCurrentMilliTimeFormat() {

        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss:SSS", Locale.ENGLISH);
        currentDateTime = df.format(new Date());
        return currentDateTime;
    }


    /**
     * Day then month, two digits each, no year: day 7 of March gives "0703".
     */
    public String getCurrentDayMonth() {
        currentDateTime = DateFormat.format("ddMM", Calendar.getInstance().getTime()).toString();
        return currentDateTime;
    }

    /**
     * Gap in whole minutes between two HH:mm:ss times, truncated toward zero and returned as a
     * double. Example: 09:00:00 to 09:45:30 is 2,730,000 ms, giving 45; an earlier endTime gives a
     * negative value. The -1 fallback applies only to exceptions thrown inside this try.
     */
    public double getMinuteDifferenceForOnlyTime(String startTime, String endTime) {
        double diffMin = -1;

        try {
            Date date1 = parseTimekkmmss(startTime);
            Date date2 = parseTimekkmmss(endTime);

            long difference = date2.getTime() - date1.getTime();
            long diffMinutes = difference / (60 * 1000);
            diffMin = diffMinutes;
        } catch (Exception e) {
            diffMin = -1;
        }

        return diffMin;
    }

    /**
     * Reformats yyyy-MM-dd HH:mm:ss with an English ordinal suffix on the unpadded day, e.g. day
     * 22 of March at 14:05:00 gives "22nd Mar, " then the year and "14:05:00". The result is also
     * printed to standard output.
     */
    public String giveFormattedDate(String strDate) {

        Date date = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.ENGLISH);
        try {
            date = dateFormat.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The day is formatted alone, without padding, so its last digits decide the suffix.
        SimpleDateFormat sfd= new SimpleDateFormat("d",Locale.ENGLISH);
        String day= sfd.format(date);
        SimpleDateFormat outputDateFormat = new SimpleDateFormat("d MMM, yyyy HH:mm:ss",Locale.ENGLISH);


        // Excluding the endings 11, 12 and 13 keeps those days on "th", while 1, 21 and 31 get
        // "st", 2 and 22 get "nd", and 3 and 23 get "rd".
        if(day.endsWith("1") && !day.endsWith("11"))

            outputDateFormat = new SimpleDateFormat("d'st' MMM, yyyy HH:mm:ss",Locale.ENGLISH);
        else if(day.endsWith("2") && !day.endsWith("12"))
            outputDateFormat = new SimpleDateFormat("d'nd' MMM, yyyy HH:mm:ss",Locale.ENGLISH);
        else if(day.endsWith("3") && !day.endsWith("13"))
            outputDateFormat = new SimpleDateFormat("d'rd' MMM, yyyy HH:mm:ss",Locale.ENGLISH);
        else
            outputDateFormat = new SimpleDateFormat("d'th' MMM, yyyy HH:mm:ss",Locale.ENGLISH);
        System.out.println("Date  2->"+outputDateFormat.format(date.getTime()));

        return outputDateFormat.format(date.getTime());
    }

    /**
     * Converts a 24-hour HH:mm time into 12-hour hh:mm with a marker, e.g. "14:30" becomes "02:30
     * PM" under an English default locale; any failure returns null. Both formatters use the
     * device default locale.
     */
    public static String getTimein24Hrs(String time)
    {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm");
            Date date = inputFormat.parse(time);
            SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm aa");
            return outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
    }

    /**
     * Opposite direction: "02:30 PM" becomes "14:30"; the marker must match the default locale's
     * AM/PM text, and failures return null.
     */
    public static String getTimein24HrsSave(String time)
    {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("hh:mm aa");
            Date date = inputFormat.parse(time);
            SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm");
            return outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
    }

    /**
     * Same conversion as getTimein24HrsSave; for parsing, a one-letter or two-letter marker
     * pattern accepts the same AM/PM text.
     */
    public static String getTimein24HrsSaveDot(String time)
    {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("hh:mm a");
            Date date = inputFormat.parse(time);
            SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm");
            return outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
    }

    /**
     * Same conversion as getTimein24Hrs, with the one-letter marker pattern giving the same AM/PM
     * text.
     */
    public static String getTimein24HrsDot(String time)
    {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm");
            Date date = inputFormat.parse(time);
            SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a");
            return outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
    }

    /**
     * yyyy-MM-dd to month abbreviation and year only, in the default locale, e.g. "Mar" plus the
     * year.
     */
    public static String getDateinWordFormatMonthWise(String date) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date inputParseDate = null;
        try {
            inputParseDate = inputFormat.parse(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat formatter = new SimpleDateFormat("MMM yyyy");
        currentDateTime = formatter.format(inputParseDate);
        return currentDateTime;
    }


    /**
     * Seconds elapsed since an epoch-millisecond value given as text, e.g. now minus 90,000 ms
     * gives 90; a value the project's TextUtils reports as empty counts as 0, giving seconds since
     * the epoch. Non-numeric text throws NumberFormatException from Long.parseLong, and the long
     * is narrowed to int by the cast.
     */
    public static int timeDifference(String time) {
        if (TextUtils.isEmpty(time))
            time="0";
        long geofence_entry = (Calendar.getInstance().getTimeInMillis() - Long.parseLong(time));

        return (int) TimeUnit.MILLISECONDS.toSeconds(geofence_entry);
    }


    /**
     * Same HH:mm gap as getHourMinsDifference, but returns whole hours, or the minutes when the
     * gap is under an hour: 09:00 to 11:30 gives 2, and 09:00 to 09:40 gives 40.
     */
    public static int getHourDifference(String startTime, String endTime) {
        Date d1 = null;
        Date d2 = null;
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        try {
            d1 = format.parse(startTime);
            d2 = format.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long diff = d2.getTime() - d1.getTime();
        long dayDiff = (int) (diff / (1000 * 60 * 60 * 24));
        long diffTime = diff - dayDiff * (1000 * 60 * 60 * 24);

        int hours = (int) (diffTime / (1000 * 60 * 60));
        int minutes = (int) (diffTime - hours * 1000 * 60 * 60) / (1000 * 60);
        if(hours==0)
            return minutes;
        else
            return hours;
    }

    /**
     * Parses 12-hour "hh:mm a" times; returns "h:m" without padding when both parts are positive,
     * so 09:00 AM to 11:05 AM gives "2:5", the minutes alone when hours are 0, and the hours alone
     * when minutes are 0, so 09:00 AM to 11:00 AM gives "2".
     */
    public static String getHourDifferencein12(String startTime, String endTime) {
        Date d1 = null;
        Date d2 = null;
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a");
        try {
            d1 = format.parse(startTime);
            d2 = format.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long diff = d2.getTime() - d1.getTime();
        long dayDiff = (int) (diff / (1000 * 60 * 60 * 24));
        long diffTime = diff - dayDiff * (1000 * 60 * 60 * 24);

        int hours = (int) (diffTime / (1000 * 60 * 60));
        int minutes = (int) (diffTime - hours * 1000 * 60 * 60) / (1000 * 60);
        if (hours > 0 && minutes > 0) {
            return hours + ":" + minutes;
        } else if (hours == 0)
            return String.valueOf(minutes);
        else
            return String.valueOf(hours);
    }

    /**
     * Whole hours of a 12-hour gap only; 09:00 AM to 11:05 AM gives 2.
     */
    public static int getHourDifferencein12Int(String startTime, String endTime) {
        Date d1 = null;
        Date d2 = null;
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a");
        try {
            d1 = format.parse(startTime);
            d2 = format.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long diff = d2.getTime() - d1.getTime();
        long dayDiff = (int) (diff / (1000 * 60 * 60 * 24));
        long diffTime = diff - dayDiff * (1000 * 60 * 60 * 24);

        int hours = (int) (diffTime / (1000 * 60 * 60));
        int minutes = (int) (diffTime - hours * 1000 * 60 * 60) / (1000 * 60);
        return hours;
    }

    /**
     * The trailing '.' in the pattern is a literal, so each time must end with a period after the
     * marker, e.g. "09:00 AM."; otherwise it works as getHourDifferencein12.
     */
    public static String getHourDifferencein12Dot(String startTime, String endTime) {
        Date d1 = null;
        Date d2 = null;
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a.");
        try {
            d1 = format.parse(startTime);
            d2 = format.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long diff = d2.getTime() - d1.getTime();
        long dayDiff = (int) (diff / (1000 * 60 * 60 * 24));
        long diffTime = diff - dayDiff * (1000 * 60 * 60 * 24);

        int hours = (int) (diffTime / (1000 * 60 * 60));
        int minutes = (int) (diffTime - hours * 1000 * 60 * 60) / (1000 * 60);
        if (hours > 0 && minutes > 0) {
            return hours + ":" + minutes;
        } else if (hours == 0)
            return String.valueOf(minutes);
        else
            return String.valueOf(hours);
    }

    /**
     * Same result as getHourDifferencein12Int; the two-letter marker pattern parses the same text.
     */
    public static int getHourDifferencein12IntDot(String startTime, String endTime) {
        Date d1 = null;
        Date d2 = null;
        SimpleDateFormat format = new SimpleDateFormat("hh:mm aa");
        try {
            d1 = format.parse(startTime);
            d2 = format.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long diff = d2.getTime() - d1.getTime();
        long dayDiff = (int) (diff / (1000 * 60 * 60 * 24));
        long diffTime = diff - dayDiff * (1000 * 60 * 60 * 24);

        int hours = (int) (diffTime / (1000 * 60 * 60));
        int minutes = (int) (diffTime - hours * 1000 * 60 * 60) / (1000 * 60);
        return hours;
    }

    /**
     * Minutes left after whole hours, not the total: 09:00 AM to 11:05 AM gives 5.
     */
    public static int getMinuteDifferencein12(String startTime, String endTime) {
        Date d1 = null;
        Date d2 = null;
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a");
        try {
            d1 = format.parse(startTime);
            d2 = format.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long diff = d2.getTime() - d1.getTime();
        long dayDiff = (int) (diff / (1000 * 60 * 60 * 24));
        long diffTime = diff - dayDiff * (1000 * 60 * 60 * 24);

        int hours = (int) (diffTime / (1000 * 60 * 60));
        int minutes = (int) (diffTime - hours * 1000 * 60 * 60) / (1000 * 60);
        return minutes;
    }

    /**
     * Same result as getMinuteDifferencein12, using the two-letter marker pattern.
     */
    public static int getMinuteDifferencein12Dot(String startTime, String endTime) {
        Date d1 = null;
        Date d2 = null;
        SimpleDateFormat format = new SimpleDateFormat("hh:mm aa");
        try {
            d1 = format.parse(startTime);
            d2 = format.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long diff = d2.getTime() - d1.getTime();
        long dayDiff = (int) (diff / (1000 * 60 * 60 * 24));
        long diffTime = diff - dayDiff * (1000 * 60 * 60 * 24);

        int hours = (int) (diffTime / (1000 * 60 * 60));
        int minutes = (int) (diffTime - hours * 1000 * 60 * 60) / (1000 * 60);
        return minutes;
    }

    /**
     * Same conversion as getTimein24HrsDot: "14:30" becomes "02:30 PM" under an English default
     * locale, null on failure.
     */
    public static String getTimein12Hrs(String time) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm");
            Date date = inputFormat.parse(time);
            SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a");
            return outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
    }

    /**
     * Keeps the date and turns the 24-hour time into 12-hour with a marker, dropping seconds, so a
     * time of 14:30:00 becomes 02:30 PM. On failure the message is printed and the input returned
     * unchanged.
     */
    public static String getTimein24hrsSplit(String time)
    {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date= inputFormat.parse(time);
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm a");
            return outputFormat.format(date);
        } catch (Exception e) {
            System.out.println(e.getMessage());
            return time;
        }
    }

    /**
     * Combines today's date in the default zone with the hour and minute parsed from an English
     * "hh:mm a" time; seconds and milliseconds stay those of the current moment, so "02:30 PM"
     * parsed at 10:12:45 gives today's date with 14:30:45. No zone conversion happens here;
     * unparsable input gives "".
     */
    public static String returnPickupTimeUTC(String time)
    {
        SimpleDateFormat inputFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        try{
            Calendar storedTime = Calendar.getInstance(Locale.ENGLISH);
            storedTime.setTime(inputFormat.parse(time));
            Calendar txt_Time = Calendar.getInstance(Locale.ENGLISH);
            txt_Time.set(Calendar.HOUR_OF_DAY, storedTime.get(Calendar.HOUR_OF_DAY));
            txt_Time.set(Calendar.MINUTE, storedTime.get(Calendar.MINUTE));
            SimpleDateFormat outputFormat= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            return outputFormat.format(txt_Time.getTime());
        }catch(ParseException e){
            return "";
        }
    }

    /**
     * Keeps only the text before the first whitespace run, so a yyyy-MM-dd HH:mm:ss value loses
     * its time, then formats it as dd MMM yyyy in the default locale; a parse failure returns "".
     */
    public static String getDateinddmmyyyy(String date)
    {
        String dateArr[] = date.split("\\s+");
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
        String formattedTime = "";
        try {
            Date inputParseDate = inputFormat.parse(dateArr[0]);

            formattedTime = formatter.format(inputParseDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedTime;
    }

}
