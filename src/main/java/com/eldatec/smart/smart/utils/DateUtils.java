/*
 * Formats and parses dates and times as strings, mostly with SimpleDateFormat in an English locale
 * and with Android's DateFormat for a few patterns. Most getters format the current moment in the
 * device's default zone and store the text in the static currentDateTime field before returning
 * it, so that field holds whichever string was produced last. The parsing helpers mostly catch
 * their errors and return null, an empty string, the current time or the input unchanged. Only
 * getDateTimeDiffernce and isValidFutureDate declare ParseException. Zone conversion adds the
 * difference between two TimeZone offsets at one instant, and the methods need no particular call
 * order.
 */
package com.eldatec.smart.smart.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /**
     * Shared UTC zone, used as one end of the shift in toLocalTimeMillis and toUTCMillis.
     */
    public static final TimeZone utcTZ = TimeZone.getTimeZone("UTC");

    /**
     * Formats the current instant in UTC with a literal Z suffix, so the text reads as UTC
     * whatever the device zone is.
     */
    public static String getCurrentUTCDate() {
        final DateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        TimeZone mTimeZone = TimeZone.getTimeZone("UTC");
        utcFormat.setTimeZone(mTimeZone);
        return utcFormat.format(new Date());
    }

    /**
     * Shifts an epoch-millis value by the local zone's offset at that instant. For example, 0 with
     * a +05:30 zone becomes 19800000, which is a wall-clock number rather than a new instant.
     */
    public static long toLocalTimeMillis(final long utcTimeMillis, final TimeZone localTZ) {
        return convertTime(utcTimeMillis, utcTZ, localTZ);
    }

    /**
     * Subtracts the local zone's offset, and that offset is looked up at localTimeMillis itself.
     */
    public static long toUTCMillis(final long localTimeMillis, final TimeZone localTZ) {
        return convertTime(localTimeMillis, localTZ, utcTZ);
    }

    /**
     * Both zone offsets are read at the same input value and their difference is added to it.
     */
    public static long convertTime(final long time, final TimeZone t1, final TimeZone t2) {
        return time + getTimeZoneOffset(time, t1, t2);
    }

    /**
     * Every branch reduces to offset2 - offset1. When offset1 >= 0, both inner cases give
     * -(offset1 - offset2), and when offset1 < 0, both give offset2 + (-offset1). Example: t1 at
     * -18000000 (UTC-5) and t2 at 3600000 (UTC+1) give 3600000 + 18000000 = 21600000, which is six
     * hours.
     */
    private static long getTimeZoneOffset(final long time, final TimeZone t1, final TimeZone t2) {
        final int offset1 = t1.getOffset(time);
        final int offset2 = t2.getOffset(time);
        if (offset1 >= 0) {
            return -(offset1 + (offset2 > 0 ? -offset2 : Math.abs(offset2)));
        } else {
            return (offset2 <= 0 ? -Math.abs(offset2) : offset2) + Math.abs(offset1);
        }
    }

    public static String getCurrentTime() {

        SimpleDateFormat mdformat = new SimpleDateFormat(
                "HH:mm:ss", Locale.ENGLISH);
        return currentDateTime = mdformat.format(new Date());
    }

    public static String getCurrentDate() {
        SimpleDateFormat mdformat = new SimpleDateFormat(
                "yyyy-MM-dd", Locale.ENGLISH);
        return currentDateTime = mdformat.format(new Date());
    }

    /**
     * Steps the month back by one, and January (month 0) wraps to December (11) of the previous
     * year.
     */
    public static String getOneMonthBackDate() {
        Calendar calendar = Calendar.getInstance();
        // get a date to represent "today"
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int year = calendar.get(Calendar.YEAR);
        if (month == 0) {
            month = 11;
            year = year - 1;
        } else {
            month = month - 1;
        }

        // Day is set to 1 before the month and year change, so a day such as 31 cannot overflow
        // into the following month while the target month is applied.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.YEAR, year);
        // Clamps the original day to the target month's length. The 31st after a 30-day month
        // becomes the 30th, and the 30th or 31st in March becomes the last day of February.
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        SimpleDateFormat mdformat = new SimpleDateFormat(
                "yyyy-MM-dd", Locale.ENGLISH);
        return currentDateTime = mdformat.format(calendar.getTime());

    }

    /**
     * Same pattern and output as getCurrentDateTimeHHMMSS and getDateTime.
     */
    public static String getCurrentDateTime() {

        SimpleDateFormat mdformat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        return currentDateTime = mdformat.format(new Date());
    }

    /**
     * Gives a 15-character string, with an underscore between date and time and no other
     * separators.
     */
    public static String getCurrentDateTimeString() {

        SimpleDateFormat mdformat = new SimpleDateFormat(
                "yyyyMMdd_HHmmss", Locale.ENGLISH);
        return currentDateTime = mdformat.format(new Date());
    }

    /**
     * The fixed-width digits sort in time order within one zone, because the fields run from
     * largest to smallest.
     */
    public static String getCurrentDateTimeInsert() {
        Calendar cal = Calendar.getInstance();
        return currentDateTime = android.text.format.DateFormat.format("yyyyMMddHHmmss", cal.getTime()).toString();

    }

    /**
     * An invalid pattern makes the SimpleDateFormat constructor throw IllegalArgumentException,
     * which is caught here, so the result is then an empty string.
     */
    public static String getCurrentCustomFormatted(String pattern) {
        String currentDate = "";
        try {
            java.text.DateFormat dateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
            currentDate = (dateFormat.format(new Date()));
        } catch (Exception ex) {

        }
        return currentDate;
    }

    /**
     * Returns an empty string for a null date. If the pattern is rejected, the result falls back
     * to the Date.toString() text set just before.
     */
    public static String getFormatedDateIntoPatternOf(Date date, String pattern) {
        String formatedDate = "";
        if (date != null) {
            formatedDate = date.toString();
            try {
                java.text.DateFormat dateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
                formatedDate = (dateFormat.format(date));
            } catch (Exception ex) {

            }
        }
        return formatedDate;
    }

    /**
     * Tries the caller's pattern, then yyyy-MM-dd HH:mm:ss, MM-dd-yyyy HH:mm:ss and MM/dd/yyyy
     * HH:mm:ss in that order, and returns the first success or null when all four fail. For
     * example, text of the form MM/dd/yyyy HH:mm:ss, with a hyphenated caller pattern, fails each
     * hyphen pattern at its first separator and is taken by the last one. parse(String) only needs
     * a matching prefix, so trailing text after a match is ignored.
     */
    public static Date getParsedDateIntoPatternOf(String strDate, String pattern) {
        Date returnDate = null;


        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
            returnDate = dateFormat.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                returnDate = dateFormat.parse(strDate);
            } catch (ParseException e1) {
                e1.printStackTrace();
                try {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.ENGLISH);
                    returnDate = dateFormat.parse(strDate);
                } catch (ParseException e4) {
                    e4.printStackTrace();
                    try {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH);
                        returnDate = dateFormat.parse(strDate);
                    } catch (ParseException e9) {
                        e9.printStackTrace();
                    }
                }
            }
        }
        return returnDate;
    }

    public static String getCurrentDateSlash() {
        SimpleDateFormat mdformat = new SimpleDateFormat(
                "MM/dd/yyyy",Locale.ENGLISH);
        return currentDateTime = mdformat.format(new Date());
    }

    /**
     * MMM gives the abbreviated English month name.
     */
    public static String getCurrentDateTimeWordFormat() {

        SimpleDateFormat mdformat = new SimpleDateFormat(
                "dd MMM yyyy , HH:mm:ss",Locale.ENGLISH);
        return currentDateTime = mdformat.format(new Date());
    }

    /**
     * MMMM gives the full English month name, and the trailing a adds an AM/PM marker after the
     * 24-hour time.
     */
    public static String getCurrentDateTimeFullWordFormat() {

        SimpleDateFormat mdformat = new SimpleDateFormat(
                "dd MMMM yyyy , HH:mm:ss a",Locale.ENGLISH);
        return currentDateTime = mdformat.format(new Date());
    }

    public static String getCurrentDateTimeHHMMSS() {

        SimpleDateFormat mdformat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",Locale.ENGLISH);
        return currentDateTime = mdformat.format(new Date());
    }

    /**
     * Unlike the one-argument overload, a rejected pattern yields defaultData, which is also
     * stored in currentDateTime.
     */
    public static String getCurrentCustomFormatted(String pattern, String defaultData) {
        String result = defaultData;
        try {
            java.text.DateFormat dateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
            result = (dateFormat.format(new Date()));
        } catch (Exception ex) {

        }
        return currentDateTime = result;
    }

    /**
     * datePart is a Calendar field constant such as Calendar.DAY_OF_MONTH, and a negative value
     * moves into the past. Calendar.add carries into larger fields, so adding one day to a month's
     * last day rolls into the next month. The pattern uses Android DateFormat syntax, and any
     * failure gives an empty string.
     */
    public static String getFutureDate(int datePart, int value, String pattern) {
        Calendar cal = Calendar.getInstance();
        cal.add(datePart, value);
        String result = "";
        try {
            result += android.text.format.DateFormat.format(pattern, cal.getTime()).toString();
        } catch (Exception ex) {

        }
        return currentDateTime = result;
    }

    /**
     * Instance method, so a DateUtils object is needed to call it; the same holds for the other
     * non-static getters.
     */
    public String getCurrentDateSlashYear() {
        return currentDateTime = android.text.format.DateFormat.format("yyyy/MM/dd", Calendar.getInstance().getTime()).toString();
    }

    public String getCurrentDisplayDateSlashYear() {
        return currentDateTime = android.text.format.DateFormat.format("dd/MM/yyyy", Calendar.getInstance().getTime()).toString();
    }

    /**
     * Formats with hyphens and colons through Android's DateFormat, in the default zone.
     */
    public static String getCurrentDateTimeSlash() {
        return currentDateTime = android.text.format.DateFormat.format("yyyy-MM-dd HH:mm:ss", Calendar.getInstance().getTime()).toString();
    }

    /**
     * Millisecond precision with a numeric offset such as +0530 from the default zone, per the Z
     * pattern letter.
     */
    public String getCurrentDateTimeTFormat() {
        return currentDateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH).format(Calendar.getInstance().getTime());
    }

    public static String getCurrentDateWordFormat() {
        SimpleDateFormat mdformat = new SimpleDateFormat(
                "dd MMM yyyy", Locale.ENGLISH);
        return currentDateTime = mdformat.format(new Date());
    }


    /**
     * Produces the same text as getCurrentDateTime but does not assign currentDateTime.
     */
    public String getDateTime() {
        // get date time in custom format
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        return sdf.format(new Date()).toString();
    }

    public static String getCurrentTime1() {

        SimpleDateFormat mdformat = new SimpleDateFormat(
                "HH:mm", Locale.ENGLISH);
        return currentDateTime = mdformat.format(new Date());
    }

    /**
     * Separates the milliseconds with a colon, as in 14:05:09:123.
     */
    public String getCurrentMilliTimeFormat() {

        SimpleDateFormat mdformat = new SimpleDateFormat(
                "HH:mm:ss:SSS", Locale.ENGLISH);
        return currentDateTime = mdformat.format(new Date());
    }

    /**
     * Fixed nine digits: two each for hour, minute and second, then three for milliseconds.
     */
    public static String getCurrentMilliTimeFormatMiliSeconds() {

        SimpleDateFormat mdformat = new SimpleDateFormat(
                "HHmmssSSS", Locale.ENGLISH);
        return currentDateTime = mdformat.format(new Date());
    }


    // Get date in ddMM format
    public String getCurrentDayMonth() {
        // Four digits, with the day first and then the month.
        return currentDateTime = android.text.format.DateFormat.format("ddMM", Calendar.getInstance().getTime()).toString();
    }

    /**
     * Both strings are parsed as HH:mm:ss on the epoch day, so only the time of day counts. The
     * result is start minus end in whole minutes, truncated toward zero: end 10:00:00 and start
     * 11:30:45 give 90. parseTimekkmmss returns the current moment instead of throwing on bad
     * text, so an unparsable side gives a very large difference rather than -1.
     */
    public static long getMinuteDifferenceForOnlyTime(String endTime, String startTime) {
        long difference = -1;
        try {
            Date eTime = parseTimekkmmss(endTime);
            Date sTime = parseTimekkmmss(startTime);


            long millis = sTime.getTime() - eTime.getTime();

            difference = millis / (60 * 1000);
        } catch (Exception ex) {

        }
        return difference;
    }


    /**
     * Same computation as getMinuteDifferenceForOnlyTime, kept in milliseconds; positive when
     * startTime is later in the day than endTime.
     */
    public static long getTimeStampDifferenceForOnlyTime(String endTime, String startTime) {
        long millis = -1;
        try {
            Date eTime = parseTimekkmmss(endTime);
            Date sTime = parseTimekkmmss(startTime);


            millis = sTime.getTime() - eTime.getTime();
        } catch (Exception ex) {

        }
        return millis;
    }



    /**
     * Parses into a Date on the epoch day in the default zone. On failure it prints the stack
     * trace and returns the current date-time, not null.
     */
    public static Date parseTimekkmmss(String datastring) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        try {
            date = sdf.parse(datastring);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Returns a java.sql.Date holding the parsed millisecond value, or null on failure. Setting
     * the default zone matches what SimpleDateFormat already uses.
     */
    public static Date parseDate(String pattern, String datastring) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
        TimeZone tz = TimeZone.getDefault();
        sdf.setTimeZone(tz);
        try {
            date = new java.sql.Date(sdf.parse(datastring).getTime());
        } catch (Exception e) {
            e.printStackTrace();
            date = null;
        }
        return date;
    }

    public static String getTimeinHHSS(Date date) {
        return new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(date);
    }

    /**
     * Parses the full timestamp and reformats it on a 12-hour clock with an AM/PM marker. The
     * second formatter uses the default locale.
     */
    public static String getTimeinHHSS(String datastring) {
        SimpleDateFormat simplelDateformat = new SimpleDateFormat(
                "yyyy-mm-dd HH:mm:ss",Locale.ENGLISH);
        Date date = null;
        try {
            date = simplelDateformat.parse(datastring);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String time = new SimpleDateFormat("hh:mm aa").format(date);
        return time;
    }
    /**
     * Copies only the year, month and day of each calendar into midnight calendars of the fixed
     * Asia/Calcutta zone, so the time of day and each input's own zone are ignored. The whole-day
     * difference is truncated and 1 is added, which makes the count inclusive: the same day gives
     * 1, consecutive days give 2, and an end one day before the start gives 0.
     */
    public static int getDaysBetweenDates(Calendar sDate, Calendar eDate) {
        TimeZone tz1 = TimeZone.getTimeZone("Asia/Calcutta");
        Calendar calStartDate = Calendar.getInstance(tz1);
        // clear() resets every field, including milliseconds, so the two midnight values compare
        // exactly.
        calStartDate.clear();
        calStartDate.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        calStartDate.set(sDate.get(Calendar.YEAR), sDate.get(Calendar.MONTH), sDate.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        // start date

        Calendar calEndDate = Calendar.getInstance(tz1);
        calEndDate.clear();
        calEndDate.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        calEndDate.set(eDate.get(Calendar.YEAR), eDate.get(Calendar.MONTH), eDate.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        // end date

        long milis1 = calStartDate.getTimeInMillis();
        long milis2 = calEndDate.getTimeInMillis();

        // calculate the difference in millisecconds
        long diff = milis2 - milis1;

        int c = (int) (diff / (24 * 60 * 60 * 1000));
        return c + 1;
    }

    /**
     * Formats epoch millis in the default zone. The pattern must be valid, because the constructor
     * runs before the try block.
     */
    public static String getDate(long date, String format) {
        Calendar cal = Calendar.getInstance();
        java.text.DateFormat dt = new SimpleDateFormat(format, Locale.ENGLISH);
        cal.setTimeInMillis(date);
        String fdate = "";
        try {
            fdate = dt.format(cal.getTime()).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fdate;

    }

    /**
     * Expects MM-dd-yyyy HH:mm:ss followed by an AM/PM marker, prints the input and the result,
     * and returns null when parsing fails.
     */
    public static Date parseDate(String datastring) {
        Date date = new Date();
        System.out.println("Parsable Date ->" + datastring);
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss a", Locale.ENGLISH);
        try {
            date = sdf.parse(datastring);
            System.out.println("Date ->" + date + "|Milli:" + date.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            date = null;
        }
        return date;
    }


    /**
     * Input must be in yyyy-MM-dd HH:mm:ss form. The suffix is chosen from the day-of-month text:
     * endings 1, 2 and 3 get st, nd and rd unless the day is 11, 12 or 13. So 21 gives 21st, 12
     * gives 12th and 23 gives 23rd, and the time is dropped from the output.
     */
    public static String giveFormattedDate(String date) {
        SimpleDateFormat simplelDateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date date1 = null;
        try {
            date1 = simplelDateformat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String finaldate = "";
        SimpleDateFormat formatter;
        SimpleDateFormat datePart = new SimpleDateFormat("d",Locale.ENGLISH);

        String text = datePart.format(date1);
        simplelDateformat = new SimpleDateFormat("d MMM, yyyy HH:mm:ss",Locale.ENGLISH);

        if (text.endsWith("1") && !text.endsWith("11"))
            formatter = new SimpleDateFormat
                    ("d'st' MMM yyyy", Locale.ENGLISH);
        else if (text.endsWith("2") && !text.endsWith("12"))
            formatter = new SimpleDateFormat
                    ("d'nd' MMM yyyy",Locale.ENGLISH);
        else if (text.endsWith("3") && !text.endsWith("13"))
            formatter = new SimpleDateFormat
                    ("d'rd' MMM yyyy",Locale.ENGLISH);
        else
            formatter = new SimpleDateFormat
                    ("d'th' MMM yyyy",Locale.ENGLISH);
        System.out.println("Date  2->" + formatter.format(date1.getTime()));

        finaldate = formatter.format(date1.getTime());
        return finaldate;
    }

    /**
     * Splits on hyphens and needs at least three parts. A month of 1 to 12, with or without a
     * leading zero, becomes an upper-case three-letter abbreviation, so month 3 with day 05 gives
     * "05 MAR" followed by a space and the year part. Any other month text adds nothing.
     */
    public static String getFormatedDateFromString(String ydm) {
        String[] temp = ydm.split("-");
        String finaldate = "";
        String year = temp[0];
        String month = temp[1];
        String date = temp[2];
        date += " ";

        switch (month) {
            case "1":
            case "01":
                date += "JAN";
                break;
            case "2":
            case "02":
                date += "FEB";
                break;
            case "3":
            case "03":
                date += "MAR";
                break;
            case "4":
            case "04":
                date += "APR";
                break;
            case "5":
            case "05":
                date += "MAY";
                break;
            case "6":
            case "06":
                date += "JUN";
                break;
            case "7":
            case "07":
                date += "JUL";
                break;
            case "8":
            case "08":
                date += "AUG";
                break;
            case "9":
            case "09":
                date += "SEP";
                break;
            case "10":
                date += "OCT";
                break;
            case "11":
                date += "NOV";
                break;
            case "12":
                date += "DEC";
                break;
        }
        finaldate = date + " " + year;
        return finaldate;
    }


    /**
     * Splits on spaces: the first piece is the date and the second the time. When temp is true the
     * result is day-MON-year plus the trimmed time. Otherwise the year is cut to its third and
     * fourth characters, so a four-digit year gives a two-digit tail, which needs a year of at
     * least four characters.
     */
    public static String getFormatedDateFromString(String ydm, boolean temp) {
        // timestamp parse.. "yyyy-MM-dd HH:mm:ss"
        String[] e = ydm.split(" ");
        String[] temp1 = e[0].split("-");
        String finaldate = "";
        String year = temp1[0];
        String month = temp1[1];
        String date = temp1[2] + "";

        switch (month) {
            case "1":
            case "01":
                date += "-JAN";
                break;
            case "2":
            case "02":
                date += "-FEB";
                break;
            case "3":
            case "03":
                date += "-MAR";
                break;
            case "4":
            case "04":
                date += "-APR";
                break;
            case "5":
            case "05":
                date += "-MAY";
                break;
            case "6":
            case "06":
                date += "-JUN";
                break;
            case "7":
            case "07":
                date += "-JUL";
                break;
            case "8":
            case "08":
                date += "-AUG";
                break;
            case "9":
            case "09":
                date += "-SEP";
                break;
            case "10":
                date += "-OCT";
                break;
            case "11":
                date += "-NOV";
                break;
            case "12":
                date += "-DEC";
                break;
        }
        if (temp) {
            finaldate = date + "-" + year + " " + e[1].trim();
        } else {
            finaldate = date + "-" + year.substring(2, 4);
        }
        return finaldate;
    }

    /**
     * Expects 1 for January, not Calendar.MONTH's 0-based value, and any number outside 1 to 12
     * gives an empty string.
     */
    public static String getMonth(int month) {
        String returningMonth = "";
        switch (month) {
            case 1:
                returningMonth = "JAN";
                break;
            case 2:
                returningMonth = "FEB";
                break;
            case 3:
                returningMonth = "MAR";
                break;
            case 4:
                returningMonth = "APR";
                break;
            case 5:
                returningMonth = "MAY";
                break;
            case 6:
                returningMonth = "JUN";
                break;
            case 7:
                returningMonth = "JUL";
                break;
            case 8:
                returningMonth = "AUG";
                break;
            case 9:
                returningMonth = "SEP";
                break;
            case 10:
                returningMonth = "OCT";
                break;
            case 11:
                returningMonth = "NOV";
                break;
            case 12:
                returningMonth = "DEC";
                break;

        }

        return returningMonth;
    }

    /**
     * Inverse of getMonth(int), giving two-digit text and matching case-insensitively.
     * Unrecognised text gives an empty string.
     */
    public static String getMonth(String month) {
        String returningMonth = "";
        if (month.equalsIgnoreCase("JAN")) {
            returningMonth = "01";
        } else if (month.equalsIgnoreCase("FEB")) {
            returningMonth = "02";
        } else if (month.equalsIgnoreCase("MAR")) {
            returningMonth = "03";
        } else if (month.equalsIgnoreCase("APR")) {
            returningMonth = "04";
        } else if (month.equalsIgnoreCase("MAY")) {
            returningMonth = "05";
        } else if (month.equalsIgnoreCase("JUN")) {
            returningMonth = "06";
        } else if (month.equalsIgnoreCase("JUL")) {
            returningMonth = "07";
        } else if (month.equalsIgnoreCase("AUG")) {
            returningMonth = "08";
        } else if (month.equalsIgnoreCase("SEP")) {
            returningMonth = "09";
        } else if (month.equalsIgnoreCase("OCT")) {
            returningMonth = "10";
        } else if (month.equalsIgnoreCase("NOV")) {
            returningMonth = "11";
        } else if (month.equalsIgnoreCase("DEC")) {
            returningMonth = "12";
        }
        return returningMonth;
    }


    public static String getCurrentTimeIn12Hour() {
        SimpleDateFormat mdformat = new SimpleDateFormat(
                "hh:mm aa", Locale.ENGLISH);
        return currentDateTime = mdformat.format(new Date());
    }

    /**
     * Fields are read in each calendar's own zone, so two calendars at the same instant in
     * different zones can compare as different days.
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            throw new IllegalArgumentException("The dates must not be null");
        }
        return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
                && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }

    /**
     * Both strings are parsed as yyyy-MM-dd HH:mm:ss in the default locale and zone. The
     * difference is split into whole days, hours within the day and minutes within the hour, and
     * the seconds are computed but not included. Example: 90061000 ms (one day, one hour, one
     * minute and one second) gives "1 Day 1 Hour 1 Minute ".
     */
    public static String getDateTimeDiffernce(String startDate, String endDate) throws ParseException {


        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = simpleDateFormat.parse(startDate);
        Date d2 = simpleDateFormat.parse(endDate);

        //in milliseconds
        long diff = d2.getTime() - d1.getTime();

        System.out.println("startDate : " + startDate);
        System.out.println("endDate : " + endDate);
        System.out.println("different : " + diff);

        long diffSeconds = diff / 1000 % 60;
        long diffMinutes = diff / (60 * 1000) % 60;
        long diffHours = diff / (60 * 60 * 1000) % 24;
        long diffDays = diff / (24 * 60 * 60 * 1000);

        // plural is a single space on every path, so it only acts as the separator between parts.
        String plural = " ";

        String days = "";
        if (diffDays > 0) {
            plural = " ";
            if (diffDays == 1) {
                days = diffDays + " Day";
            } else {
                days = diffDays + " Days";
            }
        }
        String hours = "";
        if (diffHours > 0) {
            plural = " ";
            if (diffHours == 1) {
                hours = diffHours + " Hour";
            } else {
                hours = diffHours + " Hours";
            }
        }
        String mins = "";
        if (diffMinutes > 0) {

            if (diffMinutes == 1) {
                mins = diffMinutes + " Minute";
            } else {
                mins = diffMinutes + " Minutes";
            }
        }
        plural = " ";
        // A zero part is an empty string but its separating spaces remain, and a negative
        // difference leaves all three parts empty.
        String timediff = days + plural + hours + plural + mins + " ";

        return timediff;

    }

    public static String getCurrentDateTimeMinutes() {
        SimpleDateFormat mdformat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm", Locale.ENGLISH);
        return currentDateTime = mdformat.format(new Date());
    }

    /**
     * Formatting to MM/dd/yyyy and parsing back strips the time, so endDt is midnight at the start
     * of that day in the default zone. The result is true only when that midnight is still ahead:
     * any time today gives false, and a time tomorrow gives true.
     */
    public static boolean isValidFutureDate(String date) throws ParseException {
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat outputDateFormat = new SimpleDateFormat("MM/dd/yyyy");
        String endDate = outputDateFormat.format(inputDateFormat.parse(date));
        Date endDt = outputDateFormat.parse(endDate);
        Date todaysDate = new Date();
        if (todaysDate.before(endDt)) {
            return true;
        }
        return false;
    }

    //date format like logic
    public static String getFormattedDate(String inputDate,String inputFormat,String outputFormat) {
        // Reformats inputDate from inputFormat to outputFormat. On any failure, including an
        // invalid pattern or unparsable text, the input is returned unchanged.
        try {
            DateFormat df = new SimpleDateFormat(inputFormat, Locale.ENGLISH);
            DateFormat formatter = new SimpleDateFormat(outputFormat, Locale.ENGLISH);
            Date d = df.parse(inputDate);
            if (d != null)
                return formatter.format(d);
        } catch (Exception ex) {

        }
        return inputDate;
    }

    /**
     * Static, so it is shared by every caller and thread, and it holds whichever assignment from
     * the getters ran last.
     */
    private static String currentDateTime;


}
