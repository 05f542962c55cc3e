/*
 * Static helpers shared across the app, grouped into several kinds of work: picking server URL
 * tables, list filtering, reading raw resources, screen measurements, creating the app's storage
 * folders, reading flags from the Realm Setting table, checking Bluetooth, parsing compact date
 * strings, unzipping archives and building slide animations. Nothing here keeps per-call state;
 * the only shared data are the two static URL maps, filled once by the static initializers when
 * the class loads. The unzip path relies on ensureZipPathSafety being called for every entry
 * before anything is written for it.
 */
package com.eldatec.smart.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.sync.models.Setting;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.xml.sax.InputSource;

public class Utils {

    /**
     * Returns the absolute path of the app's private files directory, resolved through the
     * application context rather than the passed context.
     */
    public static String getApplicationPath(Context ctx){
        return ctx.getApplicationContext().getApplicationContext().getFilesDir().getAbsolutePath();
    }

    /**
     * Keyed by names such as STATIC_URL_SA and API_URL_CHINA; the CHINA entries hold empty strings
     * in both maps.
     */
    private static final HashMap<String, String> testMap = new HashMap<String, String>() {};
    private static final HashMap<String, String> prodMap = new HashMap<String, String>() {};

    static {
        testMap.put("STATIC_URL_SA", "http://test-endpoint.example/Main.asmx");
        testMap.put("DYNAMIC_URL_SA", "http://test-endpoint.example/Main.asmx");
        testMap.put("API_URL_SA", "http://203.0.113.46:71/api/");

        testMap.put("STATIC_URL_CHINA", "");
        testMap.put("DYNAMIC_URL_CHINA", "");
        testMap.put("API_URL_CHINA", "");
    }

    static {
        prodMap.put("STATIC_URL_SA", "https://router.example:4442/");
        prodMap.put("DYNAMIC_URL_SA", "https://router.example:4442/");
        prodMap.put("API_URL_SA", "https://api.example/api/");

        prodMap.put("STATIC_URL_CHINA", "");
        prodMap.put("DYNAMIC_URL_CHINA", "");
        prodMap.put("API_URL_CHINA", "");
    }

    /**
     * Only the exact string "prod_env" selects the production map; every other value, including an
     * empty string, falls back to the test map, and a null argument throws NullPointerException.
     * The same static instance is returned each time, so a caller that edits it changes the result
     * for every later caller.
     */
    public static HashMap<String, String> getServerUrls(String environment){
        if (environment.equals("prod_env")){
            return prodMap;
        }
        return testMap;
    }

    /**
     * Linear scan using s.equals, so a null s throws while null elements in the collection are
     * simply skipped as non-matches.
     */
    public static boolean isStringExistInConllection(String s, List<String> collection)
    {
        for (int i = 0; i < collection.size(); i++) {
            if (s.equals(collection.get(i)))
                return true;
        }

        return false;
    }

    /**
     * Keeps the order and any duplicates of origin, dropping each element that also appears in
     * exception; cost is origin size times exception size. For origin [a, b, a, c] and exception
     * [a], the result is [b, c].
     */
    public static List<String> except(List<String> origin, List<String> exception)
    {
        List<String> ret = new ArrayList<String>();

        String tmp = null;
        for (int i = 0; i < origin.size(); i++) {
            tmp = origin.get(i);

            if (!isStringExistInConllection(tmp, exception))
                ret.add(tmp);
        }

        return ret;
    }

    /**
     * Reads the raw resource one byte at a time into memory and converts it with the platform
     * default charset; an IOException is ignored and whatever bytes were read before it are
     * returned.
     */
    public static String readRawData(Context context, int rawID)
    {
        String ret = "";

        InputStream iStream = context.getResources().openRawResource(rawID);

        ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();

        try
        {
            int i = iStream.read();

            while (i != -1)
            {
                byteArrayOS.write(i);

                i = iStream.read();
            }

            iStream.close();
        } catch (IOException e)
        {
        }

        ret = byteArrayOS.toString();

        return ret;
    }

    /**
     * The returned InputSource wraps an open resource stream that this method does not close, so
     * the consumer of the source owns closing it.
     */
    public static InputSource readRawDataForInputSource(Context context, int rawID)
    {
        InputStream iStream = context.getResources().openRawResource(rawID);

        InputSource inputSource = new InputSource(iStream);

        return inputSource;
    }

    /**
     * Returns the open stream as is; the caller must close it.
     */
    public static InputStream readRawDataForInputStream(Context context, int rawID)
    {
        InputStream iStream = context.getResources().openRawResource(rawID);

        return iStream;
    }

    /**
     * Fills a Point from the default display of the window service, with x as width and y as
     * height in pixels.
     */
    public static Point GetScreenSize(Context appContext)
    {
        WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);

        Display dp = wm.getDefaultDisplay();

        Point ptResolution = new Point();

        dp.getSize(ptResolution);

        return ptResolution;
    }

    /**
     * Each folder is made with mkdir, which creates only the final path component, so a location
     * whose parent does not exist yet is not created; any folder nested inside one listed earlier
     * depends on that earlier call having succeeded. Folders that already exist are left as they
     * are.
     */
    public static void checkAndCreateDirectories() {
        File file = new File(Define.getLocationOfProjectsFolder());
        if (!file.exists()) {
            file.mkdir();
        }
        file = new File(Define.getLocationOfRulesFolder());
        if (!file.exists()) {
            file.mkdir();
        }
        file = new File(Define.getLocationOfAliasFolder());
        if (!file.exists()) {
            file.mkdir();
        }
        file = new File(Define.getLocationOfDLFolder());
        if (!file.exists()) {
            file.mkdir();
        }
        file = new File(Define.getLocationOfDLInsertFolder());
        if (!file.exists()) {
            file.mkdir();
        }
        file = new File(Define.getLocationOfDLDeleteFolder());
        if (!file.exists()) {
            file.mkdir();
        }
        file = new File(Define.getLocationOfDLImageFolder());
        if (!file.exists()) {
            file.mkdir();
        }
        file = new File(Define.getLocationOfDLPdfFolder());
        if (!file.exists()) {
            file.mkdir();
        }
        file = new File(Define.getLocationOfGXMLFolder());
        if (!file.exists()) {
            file.mkdir();
        }
        file = new File(Define.getLocationOfSMDOCFolder());
        if (!file.exists()) {
            file.mkdir();
        }
        file = new File(Define.getLocationOfImageFolder());
        if (!file.exists()) {
            file.mkdir();
        }
        file = new File(Define.getLocationOfStandardPhotos());
        if (!file.exists()) {
            file.mkdir();
        }
        file = new File(Define.getLocationOfStandardProductsPhotos());
        if (!file.exists()) {
            file.mkdir();
        }
        file = new File(Define.getLocationOfBatchFolder());
        if (!file.exists()) {
            file.mkdir();
        }
        file = new File(Define.getLocationOfErrorLogFolder());
        if (!file.exists()) {
            file.mkdir();
        }
        file = new File(Define.getLocationOfUnSyncDataAlertFolder());
        if (!file.exists()) {
            file.mkdir();
        }
        file = new File(Define.getLocationOfProfileImageFolder());
        if (!file.exists()) {
            file.mkdir();
        }
    }

    /**
     * Margin is 6 percent of the screen width, truncated toward zero; a width of 1080 pixels gives
     * 64.8, returned as 64.
     */
    public static int GetMargin(Context appContext)
    {
        Point ptResolution = Utils.GetScreenSize(appContext);

        int nMargin = (int) (ptResolution.x * 0.06);

        return nMargin;
    }

    /**
     * Decodes the Base64 footer image from the current style; if the style lookup or decoding
     * throws, the default_footer string array is joined into one Base64 string and decoded
     * instead.
     */
    public static Drawable getFooterImage(Context appContext)
    {
        ImageView imageView = new ImageView(appContext);

        byte [] imgByteArray;

        try {
            imgByteArray = Base64.decode(StyleInitializer.getInstance(appContext).getStyle("FooterImage"), Base64.DEFAULT);
        }
        catch (Exception ex) {
            imgByteArray = Base64.decode(TextUtils.join("", appContext.getResources().getStringArray(R.array.default_footer)), Base64.DEFAULT);
        }

        // BitmapFactory returns null rather than throwing when the bytes are not a valid image, so
        // the drawable may wrap a null bitmap.
        Bitmap bmp = BitmapFactory.decodeByteArray(imgByteArray, 0, imgByteArray.length);

        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        Drawable d = new BitmapDrawable(imageView.getResources(), bmp);

        return d;
    }

    /**
     * False when the BeaconTracking setting is missing, has a null value or equals "0"; any other
     * value, for example "1" or "yes", turns checking on. The Realm instance is closed in finally
     * on every return path.
     */
    public static boolean shouldCheckBluetooth() {
        Realm realm = Realm.getDefaultInstance();
        try {
            Setting setting = realm.where(Setting.class).equalTo("SettingName", "BeaconTracking").findFirst();
            if (setting == null)
                return false;
            String settingValue = setting.getSettingValue();
            if (settingValue == null)
                return false;
            if (settingValue.equals("0"))
                return false;
            return true;
        }
        finally {
            realm.close();
        }

    }

    /**
     * Missing skipProjectScreen setting means false, but a present setting with a null value means
     * true; otherwise only "Yes", in any letter case, returns true.
     */
    public static boolean skipProjectChanges() {
        Realm realm = Realm.getDefaultInstance();
        try {
            Setting setting = realm.where(Setting.class).equalTo("SettingName", "skipProjectScreen").findFirst();
            if (setting == null)
                return false;
            String settingValue = setting.getSettingValue();
            if (settingValue == null)
                return true;
            return settingValue.equalsIgnoreCase("Yes");
        }
        finally {
            realm.close();
        }
    }

    /**
     * Returns true only when the device has a Bluetooth adapter and it is enabled. With no adapter
     * it returns false without telling the user.
     */
    public static boolean checkBluetooth(final Activity activity) {

        final Realm realm = Realm.getDefaultInstance();
        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            if (bluetoothAdapter == null) { // Device does not support Bluetooth
                return false;
            }

            // The dialog is shown and the method returns false at once; it does not wait for the
            // user, so callers see false even if Bluetooth is turned on afterwards.
            if (!bluetoothAdapter.isEnabled()) { // Device does support Bluetooth but it is not enabled
                new AlertDialog.Builder(activity)
                        .setTitle("Bluetooth is not enabled.")
                        .setMessage("This application requires that bluetooth is enabled. Please turn on bluetooth")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
                        {
                            // Opens the system Bluetooth settings screen through an explicit
                            // component name, launched from the main activity held in AppData with
                            // FLAG_ACTIVITY_NEW_TASK.
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(Intent.ACTION_MAIN, null);
                                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                final ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.bluetooth.BluetoothSettings");
                                intent.setComponent(cn);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                AppData.getInstance().mainActivity.startActivity(intent);
                            }
                        }).setIcon(android.R.drawable.ic_dialog_alert).setCancelable(false).show();
                return false;
            }
            return true;
        }
        finally {
            realm.close();
        }
    }

    /**
     * Expects the second underscore-separated token to start with eight digits in year, month, day
     * order; for "abc_12345678" the map holds Year "1234", Month "56", Day "78". Fewer than two
     * tokens throws ArrayIndexOutOfBoundsException, and a second token shorter than eight
     * characters throws StringIndexOutOfBoundsException.
     */
    public static HashMap<String, String> getDateFromFileName(String fileName) {
        String [] tokens = fileName.split("_");
        String theDate = tokens[1];
        HashMap<String, String> dateMap = new HashMap<String, String>();
        dateMap.put("Year", theDate.substring(0, 4));
        dateMap.put("Month", theDate.substring(4, 6));
        dateMap.put("Day", theDate.substring(6, 8));
        return dateMap;
    }

    /**
     * Same layout as getDateFromFileName applied directly to the string; only the first eight
     * characters are read and any rest is ignored.
     */
    public static HashMap<String, String> getDateFromString(String theDate) {
        HashMap<String, String> dateMap = new HashMap<>();
        dateMap.put("Year", theDate.substring(0, 4));
        dateMap.put("Month", theDate.substring(4, 6));
        dateMap.put("Day", theDate.substring(6, 8));
        return dateMap;
    }

    /**
     * Extracts every entry of the archive below the target directory, creating the directory first
     * if needed.
     */
    public static void unzip(String _zipFile, String _targetLocation) throws IOException {
        try  {
            File targetDir = new File(_targetLocation);
            if(!targetDir.isDirectory())
                targetDir.mkdirs();

            //create ZipInputStream to read the zip file
            ZipInputStream zis = new ZipInputStream(new FileInputStream(_zipFile));
            ZipEntry ze;
            try
            {
                while ((ze = zis.getNextEntry()) != null)
                {
                    // The entry name is appended to the raw target string, so the containment
                    // check below has to work on canonical paths to catch names containing ".."
                    // parts.
                    String path = _targetLocation + File.separator + ze.getName();
                    File extractedFile = new File(path);

                    if(ze.isDirectory()){
                        ensureZipPathSafety(extractedFile, _targetLocation);

                        if (!extractedFile.isDirectory()) {
                            extractedFile.mkdirs();
                        }
                    } else {
                        ensureZipPathSafety(extractedFile, _targetLocation);

                        // Existing files are overwritten, not appended to.
                        FileOutputStream fos = new FileOutputStream(path, false);
                        try
                        {
                            //read the content of the zip entry file
                            BufferedOutputStream bos = new BufferedOutputStream(fos);
                            // Copies the current entry in 1 KB chunks; zis.read returns -1 at the
                            // end of this entry, not the end of the archive.
                            byte[] buff = new byte[1024];
                            int len=0;
                            //write the contents
                            while((len = zis.read(buff)) != -1)
                            {
                                bos.write(buff, 0, len);
                            }
                            bos.close();
                            zis.closeEntry();
                        }
                        finally
                        {
                            fos.close();
                        }
                    }
                }
            }
            finally
            {
                zis.close();
            }
        }
        catch (IOException e)
        {
            // Any failure, including a rejected entry, ends extraction and reaches the caller;
            // entries already written stay on disk.
            e.printStackTrace();
            throw e;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Non-IO failures, such as the plain Exception thrown by ensureZipPathSafety, are
            // wrapped so callers only need to handle IOException.
            throw new IOException(e);
        }
    }

    // Rejects zip entries that would resolve outside the destination directory
    private static void ensureZipPathSafety(final File outputFile, final String destinationDirectory) throws Exception {
        // Both sides are compared in canonical form. With destination "/data/x", an entry
        // resolving to "/data/y" fails, and the separator suffix makes a sibling like "/data/xy"
        // fail too instead of matching the bare prefix; the destination itself is accepted.
        String destDirCanonicalPath = (new File(destinationDirectory)).getCanonicalPath();
        String outputFileCanonicalPath = outputFile.getCanonicalPath();
        if (!outputFileCanonicalPath.equals(destDirCanonicalPath)
                && !outputFileCanonicalPath.startsWith(destDirCanonicalPath + File.separator)) {
            throw new Exception(String.format("Found Zip Path Traversal Vulnerability with %s", outputFileCanonicalPath));
        }
    }

    /**
     * Joins dir and path with no separator added, so dir must already end with one; missing parent
     * folders are created as well.
     */
    public static void dirChecker(String dir, String path) {
        File f = new File(dir+path);
        if(!f.isDirectory())
            f.mkdirs();
    }

    /**
     * Low and medium densities map to drawable-mdpi, extra high to drawable-xhdpi, and every other
     * density, including high and anything above extra high, to drawable-hdpi.
     */
    public static String getDrawableFolder(Context context) {
        String selectedDrawables = "drawable-mdpi";
        int dp = context.getResources().getDisplayMetrics().densityDpi;
        if (dp == DisplayMetrics.DENSITY_LOW || dp == DisplayMetrics.DENSITY_MEDIUM)
            selectedDrawables = "drawable-mdpi";
        else if (dp == DisplayMetrics.DENSITY_XHIGH)
            selectedDrawables = "drawable-xhdpi";
        else
            selectedDrawables = "drawable-hdpi";
        return selectedDrawables;
    }

    /**
     * Copies the list into a String array of the same size and order.
     */
    public static String[] getStringArray(ArrayList<String> arr) {
        String str[] = new String[arr.size()];
        int j = 0;
        Object[] oals = arr.toArray();
        for (Object s : oals) {
            str[j++] = (String) s;
        }
        return str;
    }

    /**
     * Offsets are fractions of the parent's width: it starts one full width to the right and ends
     * at its own place, over 800 ms, starting slowly and speeding up; paired with
     * outToLeftAnimation for a forward slide.
     */
    public static Animation inFromRightAnimation() {

        Animation inFromRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, +1.0f, Animation.RELATIVE_TO_PARENT,  0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
        );
        inFromRight.setDuration(800);
        inFromRight.setInterpolator(new AccelerateInterpolator());
        return inFromRight;
    }

    /**
     * Moves from its own place to one parent width to the left, with the same 800 ms accelerating
     * timing so it can run alongside inFromRightAnimation.
     */
    public static Animation outToLeftAnimation() {
        Animation outtoLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,  0.0f
        );
        outtoLeft.setDuration(800);
        outtoLeft.setInterpolator(new AccelerateInterpolator());
        return outtoLeft;
    }

    /**
     * Mirror of inFromRightAnimation, starting one parent width to the left; paired with
     * outToRightAnimation for a backward slide.
     */
    public static Animation inFromLeftAnimation() {
        Animation inFromLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,  0.0f
        );
        inFromLeft.setDuration(800);
        inFromLeft.setInterpolator(new AccelerateInterpolator());
        return inFromLeft;
    }

    /**
     * Moves one parent width to the right with the same timing as the other three slides.
     */
    public static Animation outToRightAnimation() {
        Animation outtoRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,  1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,  0.0f
        );
        outtoRight.setDuration(800);
        outtoRight.setInterpolator(new AccelerateInterpolator());
        return outtoRight;
    }

    public static void uploadEventToMixPanel(String message, String params, boolean enable, HashMap<String, String> paramsMap) {
    }

}
