/*
 * Robolectric tests that take the app from its launcher through sign-in, refused sign-ins,
 * forgotten password, the expired-password update and the device-state guards. Each test drives
 * the screens with the base class's helpers and then checks what the served backend received
 * (through `Server`) and what was stored in Realm. `loginRefused` puts the language spinner back
 * to English before it ends, because the chosen language is held in a static for the process. Two
 * private helpers switch the location providers and reach the update-password screen.
 */
package com.eldatec.smart;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.eldatec.smart.autoTime.AutoTimeEnabledActivity;
import com.eldatec.smart.login.LoginActivity;
import com.eldatec.smart.login.UpdatePasswordActivity;
import com.eldatec.smart.login.language.UpdatePasswordEnglishText;
import com.eldatec.smart.smart.ui.activity.AirplaneMode;
import com.eldatec.smart.splash.SplashScreenActivity;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.Setting;
import com.eldatec.smart.sync.models.SettingDetailModel;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.sync.models.UserCredentials;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.List;

import io.realm.Realm;
import standin.Received;
import standin.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginJobTest extends AppTestBase {

    @Test
    public void start_launcherOpensLoginWithApplicationSetUp() throws Exception {
        // `launch` returns the launcher activity, and `next` follows the activity it started, so
        // the splash screen must hand over to login without any input.
        Activity splash = launch();
        assertTrue(splash instanceof SplashScreenActivity);
        Activity login = next(splash);
        assertTrue(login instanceof LoginActivity);
        assertTrue(login.getApplication() instanceof MyApplication);
        // The static context must be the Robolectric application itself, which shows
        // `MyApplication` set it up during start-up.
        assertEquals(RuntimeEnvironment.getApplication(), MyApplication.getContext());
        assertNotNull(MyApplication.getJobManager());
        assertFalse(FirebaseApp.getApps(login).isEmpty());
        Realm realm = Realm.getDefaultInstance();
        // Written in full because the imported `Server` is the test backend; this counts the Realm
        // server records, and start-up must leave exactly one.
        assertEquals(1, realm.where(com.eldatec.smart.login.Server.class).count());
        realm.close();
    }

    @Test
    public void logIn() throws Exception {
        // The extra being present but empty is how the home screen is reached after a normal
        // sign-in.
        Activity home = login("demo", "Demo1234");
        assertTrue(home instanceof PlexiceActivity);
        assertEquals("", home.getIntent().getStringExtra(LoginActivity.SHOW_MAIN_FORM_ON_SUCCESS));
        assertNotNull(((PlexiceActivity) home).projectScreen.getParent());

        Received received = Server.received();
        // `posted` lists the JSON bodies sent to a path in order, so index 0 is this sign-in's
        // request.
        JsonObject sent = received.posted("accounts/authmobile").get(0).getAsJsonObject();
        assertEquals("demo", sent.get("Username").getAsString());
        Realm realm = Realm.getDefaultInstance();
        UserCredentials credentials = realm.where(UserCredentials.class).findFirst();
        assertEquals("demo", credentials.getUsername());
        assertEquals("Demo1234", credentials.getPassword());
        AuthDetailModel auth = realm.where(AuthDetailModel.class).findFirst();
        assertTrue(auth.isAuthenticated());
        assertEquals(1001, auth.getUserId());
        assertEquals(Server.apiUrl(), auth.getApiUrl());
        // The token stored in the auth record is the one sent as the bearer on the settings call,
        // so auth has to be saved before settings are fetched.
        assertEquals("Bearer " + auth.getToken(), received.requests("/api/accounts/setting").get(0).authorization);
        assertEquals(1001, realm.where(SettingDetailModel.class).findFirst().getUserId());
        // Eight hours comes from the served company file; `changeExpiredPassword` rewrites this
        // value to 0 before logging in.
        assertEquals("8", realm.where(Setting.class).equalTo("SettingName", "TokenLifeTimeHrs").findFirst().getSettingValue());
        realm.close();
    }

    /** Wrong password, locked user and empty fields (in the chosen language): each answered on the login screen, which stays. */
    @Test
    public void loginRefused() throws Exception {
        Activity login = submitLogin("demo", "wrong");
        // `waitFor` polls until the dialog text appears, because the refusal arrives after a
        // network round trip.
        waitFor("the error", () -> dialogText().contains("Error"));
        assertTrue(dialogText().contains(login.getString(R.string.wrong_user_credentials)));
        // The dialog's icon must be the error drawable, checked through the resource it was
        // created from.
        assertEquals(R.drawable.ic_error_type, shadowOf(((ImageView) shownDialog().findViewById(R.id.ivDialog)).getDrawable()).getCreatedFromResId());

        type(login, R.id.login_username, "locked");
        type(login, R.id.login_password, "Locked1234");
        click(login, R.id.login_button);
        waitFor("the lock message", () -> dialogText().contains("This account is locked. Please contact your administrator."));

        // An empty password is caught on the screen itself, so this submit and the Portuguese one
        // never reach the server.
        type(login, R.id.login_password, "");
        click(login, R.id.login_button);
        assertTrue(dialogText().contains("Please enter values for highlighted fields"));
        ((Spinner) login.findViewById(R.id.login_language_spinner)).setSelection(1); // Portuguese
        // Idling lets the spinner's selection listener run before the button text is read.
        idle();
        assertEquals("Conecte-se - Login", text(login.getWindow().getDecorView(), R.id.login_button));
        click(login, R.id.login_button);
        assertTrue(dialogText().contains("Por favor, preecha os campos iluminados"));
        // the login screen keeps the chosen language for the process (a static), so English comes back for the next test
        ((Spinner) login.findViewById(R.id.login_language_spinner)).setSelection(0);
        idle();
        // Two posts: "wrong" and "locked". The two empty-field submits are counted out, which
        // proves that validation stopped them.
        assertEquals(2, Server.received().posted("accounts/authmobile").size());
        // No activity was queued, so the login screen stayed in front after every refusal.
        assertNull(shadowOf(login).peekNextStartedActivity());
        Realm realm = Realm.getDefaultInstance();
        // None of the refusals may leave an auth record behind.
        assertNull(realm.where(AuthDetailModel.class).findFirst());
        realm.close();
    }

    /** Forgot password sends the user name; the server's answer, or its refusal, is shown in the sheet. */
    @Test
    public void forgotPassword() throws Exception {
        // Stops at the login screen without signing in.
        Activity login = next(launch());
        type(login, R.id.login_username, "demo");
        click(login, R.id.tvForgotPassword);
        View sheet = shownDialog().getWindow().getDecorView();
        click(sheet, R.id.btnSend);
        waitFor("the answer", () -> sheet.findViewById(R.id.layoutMessage).getVisibility() == View.VISIBLE);
        // The sheet shows a masked address, while the server's outbox holds the full one, checked
        // on the next line.
        assertEquals("The password has been sent to da***mo@example.com.", text(sheet, R.id.tvMessage));
        assertEquals("dana.demo@example.com", Server.outbox().get(0).get("to").getAsString());

        type(login, R.id.login_username, "nobody");
        click(login, R.id.tvForgotPassword);
        View second = shownDialog().getWindow().getDecorView();
        click(second, R.id.btnSend);
        waitFor("the answer", () -> second.findViewById(R.id.layoutMessage).getVisibility() == View.VISIBLE);
        // The unknown user gets the generic failure text in the same sheet layout.
        assertEquals("Something went wrong!!! Try again.", text(second, R.id.tvMessage));
        // Index 1 is the second forgot-password post, so both requests reached the server.
        assertEquals("nobody", Server.received().posted("accounts/forgetpassword").get(1).getAsJsonObject().get("username").getAsString());
        // Still one mail: the refused request sent nothing.
        assertEquals(1, Server.outbox().size());
    }

    @Test
    public void changeExpiredPassword() throws Exception {
        // a token life of 0 hours has passed at once: each sync signs in again with the stored credentials
        replaceIn(serveCopy().resolve("company.json"), "\"TokenLifeTimeHrs\", \"SettingValue\": \"8\"", "\"TokenLifeTimeHrs\", \"SettingValue\": \"0\"");
        // The company file is changed before signing in, because the settings are read from it at
        // sign-in.
        Activity update = updatePasswordScreen();
        // The requirements text shown must match the level that the validation expression in the
        // intent enforces.
        assertEquals(UpdatePasswordEnglishText.PASSWORD_LEVEL_2, text(update.getWindow().getDecorView(), R.id.password_requirements));
        enterPasswords(update, "Expired1", "Fresh2024", "Fresh2024");
        waitFor("the confirmation", () -> dialogText().contains(update.getString(R.string.password_expiry_success)));
        // `button1` is the dialog's positive button; confirming it opens the home screen.
        click(shownDialog().getWindow().getDecorView(), android.R.id.button1);
        Activity home = next(update);
        assertTrue(home instanceof PlexiceActivity);
        assertEquals("", home.getIntent().getStringExtra(LoginActivity.SHOW_MAIN_FORM_ON_SUCCESS));
        JsonObject sent = Server.received().posted("accounts/updatepassword").get(0).getAsJsonObject();
        // 1003 is the expired user's account id, sent together with the old and new passwords.
        assertEquals(1003, sent.get("UserAccountId").getAsLong());
        assertEquals("Expired1", sent.get("OldPassword").getAsString());
        assertEquals("Fresh2024", sent.get("NewPassword").getAsString());

        // Permissions are granted so that the sync can run.
        allowPermissions(home);
        assertEquals(SyncStatusType.Complete, waitForSync());
        List<JsonElement> signIns = Server.received().posted("accounts/authmobile");
        // The last sign-in uses the new password, so the stored credentials were replaced after
        // the update.
        assertEquals("Fresh2024", signIns.get(signIns.size() - 1).getAsJsonObject().get("Password").getAsString());
    }

    /** New passwords that break the rule, repeat the old one or are not confirmed stay on the screen; a wrong current one is refused by the server. */
    @Test
    public void updatePasswordRefused() throws Exception {
        Activity update = updatePasswordScreen();
        EditText newPassword = update.findViewById(R.id.update_password_new_password);
        // "lowercase1" is 10 characters long and has a digit, but no capital letter, so the
        // expression `(?=.*[A-Z])` fails and the field shows "Not valid".
        enterPasswords(update, "Expired1", "lowercase1", "lowercase1");
        assertEquals("Not valid", String.valueOf(newPassword.getError()));
        // This password passes the expression but equals the current one.
        enterPasswords(update, "Expired1", "Expired1", "Expired1");
        assertEquals("Passwords must be different", String.valueOf(newPassword.getError()));
        // The confirmation differs from the new password, so the error sits on the confirm field.
        enterPasswords(update, "Expired1", "Fresh2024", "Fresh2025");
        assertEquals("Passwords do not match", String.valueOf(((EditText) update.findViewById(R.id.update_password_new_confirm_password)).getError()));
        // None of the three local refusals sent an update request.
        assertTrue(Server.received().posted("accounts/updatepassword").isEmpty());

        // This attempt passes every local check, so only the server can refuse it. That is why the
        // count below is 1.
        enterPasswords(update, "Wrong1234", "Fresh2024", "Fresh2024");
        waitFor("the refusal", () -> dialogText().contains(update.getString(R.string.password_expiry_error)));
        assertEquals(1, Server.received().posted("accounts/updatepassword").size());
        assertNull(shadowOf(update).peekNextStartedActivity());
    }

    @Test
    public void deviceStateGuards() throws Exception {
        // Project 102 holds the Attendance and Call Cycle tiles used by the three guards.
        PlexiceActivity home = (PlexiceActivity) login("demo", "Demo1234");
        openProject(home, 102);
        ContentResolver settings = home.getContentResolver();

        // automatic date and time off: the attendance tile leads to the auto time screen, which lets go once it is on
        Settings.Global.putInt(settings, Settings.Global.AUTO_TIME, 0);
        tapMenuTile(home, "MenuAttendance");
        Activity autoTime = next(home);
        assertTrue(autoTime instanceof AutoTimeEnabledActivity);
        assertEquals(home.getString(R.string.auto_enabled_error), text(autoTime.getWindow().getDecorView(), R.id.txtError));
        assertNull(shadowOf(autoTime).peekNextStartedActivity());
        Settings.Global.putInt(settings, Settings.Global.AUTO_TIME, 1);
        // The last started controller is the auto time screen. Pausing and resuming it after the
        // setting changes is what makes it open the home screen.
        started.get(started.size() - 1).pause().resume();
        assertEquals(PlexiceActivity.class.getName(), shadowOf(autoTime).getNextStartedActivity().getComponent().getClassName());

        // airplane mode on: its broadcast opens the airplane mode screen, which closes once it is off
        Settings.Global.putInt(settings, Settings.Global.AIRPLANE_MODE_ON, 1);
        // The broadcast is sent after the setting is written, so the receiver reads airplane mode
        // as on.
        home.sendBroadcast(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED));
        idle();
        // The screen is started from the application context, so its intent is taken from the
        // application's shadow, not from the home activity's.
        Activity airplane = start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(airplane instanceof AirplaneMode);
        Settings.Global.putInt(settings, Settings.Global.AIRPLANE_MODE_ON, 0);
        // Retry with airplane mode off closes the screen. Compare `deviceStateGuardRules`, where
        // the mode is still on and Retry opens the settings.
        click(airplane, R.id.btnRetry);
        assertTrue(airplane.isFinishing());

        // location off: the call cycle asks the user to turn it on in the location settings
        locationProviders(home, false);
        openMenuTile(home, "MenuCallCycle");
        assertTrue(dialogText().contains(home.getString(R.string.gps_required)));
        click(shownDialog().getWindow().getDecorView(), android.R.id.button1);
        // The dialog's positive button leads to the system location settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }

    /**
     * The guards hold only while the state is wrong: the time zone counts as the company's settings ask, the
     * attendance goes on with both automatic, airplane mode still on keeps its screen (Retry opens the
     * settings), and with location on the call cycle asks nothing.
     */
    @Test
    public void deviceStateGuardRules() throws Exception {
        PlexiceActivity home = (PlexiceActivity) login("demo", "Demo1234");
        openProject(home, 102);
        ContentResolver settings = home.getContentResolver();
        Settings.Global.putInt(settings, Settings.Global.AUTO_TIME, 1);
        // Automatic time on with the zone off still triggers the guard, as the next two lines
        // show.
        Settings.Global.putInt(settings, Settings.Global.AUTO_TIME_ZONE, 0);
        tapMenuTile(home, "MenuAttendance");
        assertTrue(next(home) instanceof AutoTimeEnabledActivity);
        Settings.Global.putInt(settings, Settings.Global.AUTO_TIME_ZONE, 1);
        tapMenuTile(home, "MenuAttendance");
        // With both automatic settings on, no activity is started and the attendance goes on.
        assertNull(shadowOf(home).peekNextStartedActivity());

        Settings.Global.putInt(settings, Settings.Global.AIRPLANE_MODE_ON, 1);
        // Started directly rather than by broadcast, to test only its Retry rule.
        Activity airplane = start(new Intent(home, AirplaneMode.class));
        click(airplane, R.id.btnRetry);
        assertFalse(airplane.isFinishing());
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, shadowOf(airplane).getNextStartedActivity().getAction());

        locationProviders(home, true);
        openMenuTile(home, "MenuCallCycle");
        // With the providers on, the GPS request never shows.
        assertFalse(dialogText().contains(home.getString(R.string.gps_required)));
    }

    /**
     * Sets GPS and network together, so one call turns location fully on or off.
     */
    private static void locationProviders(Activity activity, boolean enabled) {
        ShadowLocationManager location = shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, enabled);
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, enabled);
    }

    /** Signs in as the user whose password has expired and follows the notice to the update screen. */
    private Activity updatePasswordScreen() throws Exception {
        // `submitLogin` leaves the login screen in front, so the expiry dialog is shown there.
        Activity login = submitLogin("expired", "Expired1");
        waitFor("the expiry notice", () -> dialogText().contains("Password Expired"));
        click(shownDialog().getWindow().getDecorView(), R.id.btnConfirm);
        Activity update = next(login);
        assertTrue(update instanceof UpdatePasswordActivity);
        // The expression requires a lowercase letter, a capital, a digit and at least 8
        // characters. For example, "Fresh2024" has r, F and 2 and is 9 long, so it passes.
        assertEquals("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).{8,}$", update.getIntent().getStringExtra("PasswordValidationExpression"));
        return update;
    }

    /**
     * All three fields are set on every call, then the button submits, so each attempt states its
     * own values.
     */
    private static void enterPasswords(Activity update, String current, String next, String confirm) throws InterruptedException {
        type(update, R.id.update_password_current_password, current);
        type(update, R.id.update_password_new_password, next);
        type(update, R.id.update_password_new_confirm_password, confirm);
        click(update, R.id.update_password_button);
    }
}
