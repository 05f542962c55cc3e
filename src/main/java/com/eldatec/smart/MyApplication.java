/*
 * Sets up process-wide services at startup and exposes shared state through accessors. onCreate
 * initialises image loading, Firebase and the lifecycle callbacks, stores the application as a
 * static context, installs the default Realm configuration and finally builds the job manager. The
 * static getContext, getJobManager and getScreenSize return null or throw until onCreate has run,
 * while the instance keeps the last location and the current sync screen for other code to read. A
 * private handler can dump filtered logcat output to a file and end the process on an uncaught
 * exception.
 */
package com.eldatec.smart;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Location;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import androidx.multidex.MultiDexApplication;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.firebase.FirebaseApp;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.sync.ISyncScreen;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Objects;

import org.whispersystems.jobqueue.JobManager;
import org.whispersystems.jobqueue.persistence.JavaJobSerializer;
import org.whispersystems.jobqueue.requirements.NetworkRequirementProvider;

public class MyApplication extends MultiDexApplication {
    private static JobManager jobManager;
    private static Context mContext;
    public String apiUrl;
    private Location mLocation;
    private ISyncScreen mCurrentActivity = null;

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        FirebaseApp.initializeApp(this);
        registerActivityLifecycleCallbacks(new MyLifecycleHandler());
        // Set before initializeJobManager below, which reads this static field to build the
        // manager.
        mContext = this;
        Realm.init(this);
        // Clearing any earlier default before setting the new one means every later
        // Realm.getDefaultInstance() uses this configuration.
        Realm.removeDefaultConfiguration();
        // Schema version 5 with deleteRealmIfMigrationNeeded means a model change without a
        // migration wipes the local database file instead of failing; UI-thread queries and writes
        // are allowed because the lifecycle callbacks read sync status on the main thread.
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .name("default.realm")
                .schemaVersion(5)
                .allowQueriesOnUiThread(true)
                .allowWritesOnUiThread(true)
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(realmConfiguration);
        initializeJobManager();
    }
    /**
     * Builds the manager only on the first call, so later calls keep the existing instance; its
     * consumer thread count equals the length of SMSyncManager.lstSyncMasters, e.g. 6 threads for
     * 6 entries.
     */
    public static void initializeJobManager() {
        if (jobManager == null) {
            jobManager = JobManager.newBuilder(mContext)
                    .withName("EldatecJobManager")
                    .withJobSerializer(new JavaJobSerializer())
                    .withRequirementProviders(new NetworkRequirementProvider(mContext))
                    .withConsumerThreads(SMSyncManager.lstSyncMasters.length)
                    .build();
        }
    }


    public void setLocation(Location location) {
        mLocation = location;
    }

    public Location getLocation() {
        return mLocation;
    }


    public ISyncScreen getCurrentActivity() {
        return mCurrentActivity;
    }

    public void setCurrentActivity(ISyncScreen mCurrentActivity) {
        this.mCurrentActivity = mCurrentActivity;
    }

    /**
     * Clears the current sync screen only if the given activity is the one registered, so an older
     * activity being torn down cannot wipe a newer one's registration.
     */
    public void clearReferences(Activity activity) {
        if (activity.equals(getCurrentActivity()))
            setCurrentActivity(null);
    }

    public static Context getContext() {
        return mContext;
    }

    public static JobManager getJobManager() {
        return jobManager;
    }

    private void startUncaughtExceptionHandling() {
        Thread.setDefaultUncaughtExceptionHandler(new
                                                          Thread.UncaughtExceptionHandler() {
                                                              @Override
                                                              public void uncaughtException(Thread thread, Throwable throwable) {
                                                                  extractLogToFile();
                                                                  System.exit(1);
                                                              }
                                                          });
    }

    /**
     * Reads the default display size through the stored context; requireNonNull throws a
     * NullPointerException if the window service is unavailable.
     */
    public static Point getScreenSize() {
        Display display =
                ((WindowManager)
                        Objects.requireNonNull(mContext.getSystemService(Context.WINDOW_SERVICE)))
                        .getDefaultDisplay();

        Point point = new Point();
        display.getSize(point);

        return point;
    }

    /**
     * Returns the written file's path, or null when running logcat or writing the file raises an
     * IOException; a missing package entry only makes the version line read (null).
     */
    private String extractLogToFile() {
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e2) {
        }

        String model = Build.MODEL;
        // Prefixes the manufacturer unless the model already starts with it, e.g. manufacturer
        // Maker and model M1 give Maker M1, while a model of Maker M1 stays unchanged.
        if (!model.startsWith(Build.MANUFACTURER))
            model = Build.MANUFACTURER + " " + model;

        String path = Define.APP_DATA_LOCATION;
        String fullName = path + "kk.txt";

        // Extract to file.
        File file = new File(fullName);
        InputStreamReader reader = null;
        FileWriter writer = null;
        try {
            // -d dumps the current log and exits, -v time adds timestamps, and the filters keep
            // every level for the app's tag, errors only for the three runtime tags, and silence
            // all else.
            String cmd = "logcat -d -v time " + this.getPackageName() + ":v dalvikvm:e System.err:e AndroidRuntime:e *:s";

            // get input stream
            java.lang.Process process = Runtime.getRuntime().exec(cmd);

            reader = new InputStreamReader(process.getInputStream());

            // write output stream
            writer = new FileWriter(file);
            writer.write("Android version: " + Build.VERSION.SDK_INT + "\n");
            writer.write("Device: " + model + "\n");
            writer.write("App version: " + (info == null ? "(null)" : info.versionCode) + "\n");

            char[] buffer = new char[1024];
            do {
                int n = reader.read(buffer, 0, buffer.length);
                if (n == -1)
                    break;
                writer.write(buffer, 0, n);
            } while (true);

            reader.close();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
            if (writer != null)
                try {
                    writer.close();
                } catch (IOException e1) {
                }
            if (reader != null)
                try {
                    reader.close();
                } catch (IOException e1) {
                }
            return null;
        }

        return fullName;
    }


}
