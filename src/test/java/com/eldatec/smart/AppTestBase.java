package com.eldatec.smart;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.Server;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a user does: the server stand-in on a free port (the app pointed at it by the
 * smart.server.url setting), the launcher activity from the manifest, and each activity the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        File uploads = new File(System.getProperty("java.io.tmpdir"), "smart-upload-" + System.nanoTime());
        Server.start(0, new File("stubs/server-data"), uploads);
        System.setProperty("smart.server.url", Server.apiUrl());
    }

    @After
    public void stopServer() {
        Server.stop();
        System.clearProperty("smart.server.url");
    }

    /** Starts the launcher activity the manifest declares. */
    protected Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** Starts the activity an intent names, as Android would. */
    protected Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    /** Starts the next activity that the given one asked for; fails if it asked for none. */
    protected Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started from " + from.getClass().getSimpleName(), intent != null);
        return start(intent);
    }

    /** Runs the main looper until the condition holds, letting background threads (network, jobs) work. */
    protected void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("no view " + activity.getResources().getResourceEntryName(id), view != null);
        view.performClick();
        idle();
    }

    /** From the launcher through the login screen with the given user, to the screen login leads to. */
    protected Activity login(String user, String password) throws Exception {
        Activity login = next(launch());
        type(login, R.id.login_username, user);
        type(login, R.id.login_password, password);
        click(login, R.id.login_button);
        waitFor("login to finish", () -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login);
    }
}
