/*
 * Downloads an APK from a URL in the background, shows progress in a dialog, and on completion
 * asks the system installer to install it if its signing certificates match the installed app's; a
 * separate static method opens the app's store page. setContext must be called before execute,
 * because the static activity is used for the dialog, the signature check and the install intent.
 * The dialog is created asynchronously on the main activity's UI thread, so later steps treat it
 * as possibly null.
 */
package com.eldatec.smart;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.eldatec.smart.data.AppData;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class UpdateApp extends AsyncTask<String,String,Void>{
    private ProgressDialog dialog;
    /**
     * Static, so it is shared by every UpdateApp instance and by the static methods; the last
     * setContext call wins.
     */
    private static Activity activity;
    public void setContext(Activity contextf){
        activity = contextf;

    }

    @Override
    protected void onPreExecute() {
        // If the main activity is gone no dialog is created, and progress updates and dismissal
        // are then skipped by their null checks.
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialog = new ProgressDialog(activity);
                    dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    dialog.setTitle(AppData.getInstance().mainActivity.getResources().getString(R.string.update_in_progress));
                    dialog.setMessage(AppData.getInstance().mainActivity.getResources().getString(R.string.downloading_update));
                    dialog.setCancelable(false);
                    dialog.setIndeterminate(false);
                    dialog.setProgress(0);
                    dialog.setMax(100);
                    dialog.show();
                }
            });
        }
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(String... values) {
        if (dialog != null) {
            // values[0] is a percentage string published by doInBackground, such as 25.
            dialog.setProgress(Integer.parseInt(values[0]));
        }
    }

    @Override
    protected Void doInBackground(String... urlS) {
        try {
            URL url = new URL(urlS[0]);
            // This connection only supplies the content length; the bytes come from a second
            // request through url.openStream().
            URLConnection urlConnection = url.openConnection();
            urlConnection.connect();
            // getContentLength returns -1 when the server sends no length, in which case no
            // progress is published.
            int fileLength = urlConnection.getContentLength();
            String dir = Environment.getExternalStorageDirectory() + "/Download/";
            File file = new File(dir);
            file.mkdirs();
            File outputFile = new File(file, "smart.apk");
            // Any earlier smart.apk is deleted, so the file afterwards holds only this download's
            // bytes, possibly partial if the copy fails.
            if(outputFile.exists()){
                outputFile.delete();
            }
            try (FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
                 InputStream inputStream = new BufferedInputStream(url.openStream())) {
            byte[] buffer = new byte[1024];
            long total = 0;
            int i = 0;
            while ((i = inputStream.read(buffer)) != -1) {
                total +=i;
                fileOutputStream.write(buffer, 0, i);
                if (fileLength > 0) {
                    // The percentage uses long arithmetic so total*100 cannot overflow int, e.g.
                    // 512000 of 2048000 bytes gives 51200000/2048000 = 25.
                    publishProgress(""+(int)((total*100)/fileLength));
                }
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            inputStream.close();
            }
        } catch (Exception e) {
            // Failures are reported through the main activity's loading status on the UI thread;
            // the task still completes normally and onPostExecute runs.
            if (AppData.getInstance().mainActivity != null) {
                AppData.getInstance().mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppData.getInstance().mainActivity.setStatusLoading(true, "Failed to find the APK on the download link");
                        Log.e("UpdateAPP", "Update error! " + e.getMessage());
                    }
                });
            }

        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        Intent intent;
        File toInstall;
        Uri apkUri;
        toInstall = new File(Environment.getExternalStorageDirectory() + "/Download/smart.apk");
        // Installation goes ahead only when the file parses as an APK whose signer set equals the
        // installed app's; a missing or failed download also fails this check.
        if (!hasMatchingSignature(toInstall)) {
            if (AppData.getInstance().mainActivity != null) {
                AppData.getInstance().mainActivity.setStatusLoading(true, "The downloaded APK is not signed like the installed app");
            }
            Log.e("UpdateAPP", "Update error! APK signature does not match the installed app");
            if (dialog != null) {
                dialog.dismiss();
            }
            super.onPostExecute(aVoid);
            return;
        }
        intent = new Intent(Intent.ACTION_VIEW);
        // From API 24 the file is shared through a content URI from the FileProvider at authority
        // <package>.provider, and each activity that can handle the install intent is granted read
        // and write access to it.
        if (Build.VERSION.SDK_INT >= 24) {//Android 7.0+
            apkUri = FileProvider.getUriForFile(activity,activity.getApplicationContext().getPackageName()+".provider",toInstall);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                activity.grantUriPermission(packageName, apkUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            activity.startActivity(intent);
        } else { //Android 6 and older
            // Below API 24 a plain file URI is passed to the installer.
            apkUri = Uri.fromFile(toInstall);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                activity.grantUriPermission(packageName, apkUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            activity.startActivity(intent);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onPostExecute(aVoid);
    }

    /**
     * Compares the signers of the downloaded archive and the installed package as sets, so order
     * and duplicates do not matter; any missing or empty list, or an installed package that cannot
     * be found, yields false.
     */
    private static boolean hasMatchingSignature(File apk) {
        try {
            PackageManager pm = activity.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return new HashSet<>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Opens this app's store details page, preferring the Google Play app when it can handle the
     * market intent and otherwise falling back to the web page in a browser.
     */
    public static void updateFromPlayStoreUsingAppContext()
    {

    String appPackageName = activity.getPackageName();

    Uri marketUri = Uri.parse("market://details?id=" + appPackageName);
    Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
    boolean marketFound = false;

    // find all applications able to handle the market intent
    final List otherApps = activity.getPackageManager()
            .queryIntentActivities(marketIntent, 0);
    for (Object otherApp : otherApps) {
        ResolveInfo otherAppInfo = (ResolveInfo) otherApp;

        // look for Google Play application
        if (otherAppInfo.activityInfo.applicationInfo.packageName
                .equals("com.android.vending")) {

            ComponentName otherActivity = new ComponentName(
                    otherAppInfo.activityInfo.applicationInfo.packageName,
                    otherAppInfo.activityInfo.name
            );
            marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // this make sure only the Google Play app is allowed to
            // intercept the intent
            marketIntent.setComponent(otherActivity);
            activity.startActivity(marketIntent);
            marketFound = true;
            break;

        }
    }

    // if GP not present on device, open web browser
    if (!marketFound) {
        Uri webUri = Uri.parse("https://play.google.com/store/apps/details?id="
                + appPackageName);
        Intent webIntent = new Intent(Intent.ACTION_VIEW, webUri);
        // startActivity throws ActivityNotFoundException if nothing on the device can open the web
        // link either.
        activity.startActivity(webIntent);
    }
}

}
