package com.eldatec.smart;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.eldatec.smart.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in its host, Robolectric, against the server stand-in (started in-process, the app pointed
 * at it by the smart.server.url setting): starts the launcher activity that the manifest declares, with the
 * Application created as Android creates it, signs in on the login screen as the sample user demo, follows
 * each activity the app starts, and prints each screen it reaches. Run with: mvn -q test -Dtest=AppStart
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (int screens = 0; intent != null && intent.getComponent() != null && screens < 10; screens++) {
            Activity activity = start(intent);
            if (activity instanceof PlexiceActivity) {
                allowPermissions(activity);
                waitForSync();
            }
            print(activity);
            if (activity instanceof LoginActivity) {
                type(activity, R.id.login_username, "demo");
                type(activity, R.id.login_password, "Demo1234");
                click(activity, R.id.login_button);
                waitFor("login to finish", () -> shadowOf(activity).peekNextStartedActivity() != null);
            }
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                System.out.println("   fragment " + f.getClass().getName());
            }
        }
        for (String text : texts(activity.getWindow().getDecorView())) System.out.println("   " + text.replace("\n", "\n   "));
    }
}
