package com.eldatec.smart.smart.utils;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.NotificationCompat;

import com.eldatec.smart.network.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Screen measures, row building and small helpers shared by the SM screens.
 */
public class Utilities {

    /**
     * Separates column and value in the arguments of generateContentValues, e.g. "storecode!@#ST01".
     */
    private static final String COLUMN_VALUE_SEPARATOR = "!@#";
    private static final String REMINDER_CHANNEL_ID = "smart_reminder_channel";
    private static final AtomicInteger batchSequence = new AtomicInteger();

    private Context mContext;

    public Utilities(Context context) {
        mContext = context;
    }

    /**
     * true gives MATCH_PARENT, false WRAP_CONTENT, for layout params.
     */
    public int getLength(boolean matchParent) {
        return matchParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Screen width in pixels.
     */
    public int getDisplayWidth() {
        return mContext.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The display density rounded to a whole factor, at least 1: 1 for mdpi and ldpi, 2 for hdpi
     * and xhdpi, 3 for xxhdpi. A pixel width times ratio / index gives the dp width that
     * Conversions.dpToPx turns back into that share of the screen.
     */
    public int getDisplayIndex() {
        return Math.max(1, Math.round(mContext.getResources().getDisplayMetrics().density));
    }

    public int getDisplayDensityDpi() {
        return mContext.getResources().getDisplayMetrics().densityDpi;
    }

    public boolean isInternetAvailable() {
        return NetworkUtil.getConnectivityStatus(mContext) == NetworkUtil.TYPE_CONNECTED;
    }

    public void changeBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public void changeBackgroundColor(View view, int color) {
        view.setBackgroundColor(color);
    }

    /**
     * Each argument is a column name, "!@#" and the value, e.g. "storecode!@#ST01"; an argument
     * with nothing after the separator stores an empty value. Values are stored as text.
     */
    public ContentValues generateContentValues(String... columnValues) {
        ContentValues values = new ContentValues();
        for (String columnValue : columnValues) {
            int index = columnValue.indexOf(COLUMN_VALUE_SEPARATOR);
            if (index < 0) {
                values.put(columnValue, "");
            } else {
                values.put(columnValue.substring(0, index), columnValue.substring(index + COLUMN_VALUE_SEPARATOR.length()));
            }
        }
        return values;
    }

    /**
     * A new batch id for rows sent together, e.g. "ATTENDANCE_1234_20240301173000123_7": prefix,
     * user id, time to the millisecond and a counter, so two ids made in the same millisecond
     * still differ.
     */
    public static String generateBatchIdForSync(String userAccountId, String prefix) {
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ENGLISH).format(new Date());
        return prefix + userAccountId + "_" + time + "_" + batchSequence.incrementAndGet();
    }

    /**
     * Asks the media scanner to index the given files so they show in the gallery.
     */
    public static void refreshGallery(Context context, String[] paths) {
        if (paths == null || paths.length == 0)
            return;
        MediaScannerConnection.scanFile(context.getApplicationContext(), paths, null, null);
    }

    public static void refreshScreenShotsGallery(Context context) {
        File screenshots = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots");
        refreshGallery(context, absolutePaths(screenshots));
    }

    public static void refreshDCIMGallery(Context context) {
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        refreshGallery(context, absolutePaths(camera));
    }

    /**
     * Null when the folder is missing or unreadable.
     */
    private static String[] absolutePaths(File folder) {
        File[] files = folder.listFiles();
        if (files == null)
            return null;
        String[] paths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            paths[i] = files[i].getAbsolutePath();
        }
        return paths;
    }

    /**
     * The first group of the first match, e.g. "[A12] = 1" with "\\[(.*?)\\]" gives "A12". Without
     * a match the input itself comes back.
     */
    public static String performRegEx(String input, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(input);
        if (matcher.find()) {
            return matcher.groupCount() > 0 ? matcher.group(1) : matcher.group();
        }
        return input;
    }

    /**
     * monthOfYear is 0 based, as DatePicker gives it: 0 gives "Jan".
     */
    public static String getMonthShortName(int monthOfYear) {
        return new DateFormatSymbols(Locale.ENGLISH).getShortMonths()[monthOfYear];
    }

    /**
     * True when the text is a formula that can be calculated: not empty, and made only of digits,
     * decimal points, spaces, + - * / and brackets. With allowLetters, letters pass too.
     */
    public static boolean stringValidation(String formula, boolean allowLetters) {
        if (formula == null || formula.trim().isEmpty())
            return false;
        for (char c : formula.toCharArray()) {
            boolean allowed = Character.isDigit(c) || c == '.' || c == ' ' || c == '+' || c == '-'
                    || c == '*' || c == '/' || c == '(' || c == ')' || (allowLetters && Character.isLetter(c));
            if (!allowed)
                return false;
        }
        return true;
    }

    /**
     * Calculates a formula of numbers, + - * / and brackets, with the usual precedence, e.g.
     * "2+3*4" gives 14. Throws IllegalArgumentException for text it cannot read.
     */
    public static double stringCalculator(String formula) {
        return new FormulaParser(formula).parse();
    }

    public static boolean isJSONValid(String text) {
        if (text == null)
            return false;
        try {
            new JSONObject(text);
        } catch (JSONException e) {
            try {
                new JSONArray(text);
            } catch (JSONException e1) {
                return false;
            }
        }
        return true;
    }

    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Shows a reminder under tag and id, so cancelNotifiction with the same pair removes it. A tap
     * opens target with the extras when it is an activity, otherwise the app's start screen.
     */
    public static void showNotifiction(Context context, int icon, String title, String message, String tag, int id, Class<?> target, Bundle extras) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(REMINDER_CHANNEL_ID, "Reminders", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        Intent intent;
        if (target != null && Activity.class.isAssignableFrom(target)) {
            intent = new Intent(context, target);
        } else {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        PendingIntent contentIntent = null;
        if (intent != null) {
            if (extras != null)
                intent.putExtras(extras);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            contentIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, REMINDER_CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true);
        if (contentIntent != null)
            builder.setContentIntent(contentIntent);
        notificationManager.notify(tag, id, builder.build());
    }

    public static void cancelNotifiction(Context context, String tag, int id) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(tag, id);
    }

    /**
     * Recursive descent over expression := term (('+'|'-') term)*, term := factor (('*'|'/')
     * factor)*, factor := ('+'|'-') factor | number | '(' expression ')'.
     */
    private static class FormulaParser {
        private final String text;
        private int pos;

        FormulaParser(String text) {
            this.text = text;
        }

        double parse() {
            double value = expression();
            skipSpaces();
            if (pos < text.length())
                throw new IllegalArgumentException("Unexpected '" + text.charAt(pos) + "' in " + text);
            return value;
        }

        private double expression() {
            double value = term();
            while (true) {
                skipSpaces();
                if (eat('+'))
                    value += term();
                else if (eat('-'))
                    value -= term();
                else
                    return value;
            }
        }

        private double term() {
            double value = factor();
            while (true) {
                skipSpaces();
                if (eat('*'))
                    value *= factor();
                else if (eat('/'))
                    value /= factor();
                else
                    return value;
            }
        }

        private double factor() {
            skipSpaces();
            if (eat('+'))
                return factor();
            if (eat('-'))
                return -factor();
            if (eat('(')) {
                double value = expression();
                skipSpaces();
                if (!eat(')'))
                    throw new IllegalArgumentException("Missing ')' in " + text);
                return value;
            }
            int start = pos;
            while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.'))
                pos++;
            if (start == pos)
                throw new IllegalArgumentException("Number expected in " + text);
            return Double.parseDouble(text.substring(start, pos));
        }

        private boolean eat(char c) {
            if (pos < text.length() && text.charAt(pos) == c) {
                pos++;
                return true;
            }
            return false;
        }

        private void skipSpaces() {
            while (pos < text.length() && text.charAt(pos) == ' ')
                pos++;
        }
    }
}
