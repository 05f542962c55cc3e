package com.eldatec.smart;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.model.SMDataListMetaDetail;
import com.eldatec.smart.smart.ui.activity.BarcodeActivity;
import com.eldatec.smart.smart.ui.fragments.SMFragmentTodayCallcycle;
import com.eldatec.smart.smart.ui.qanswer.SMFragmentResponse;
import com.eldatec.smart.smart.ui.screens.SMResponseScreen;
import com.eldatec.smart.sync.models.Project;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.sync.SyncManager;
import com.eldatec.smart.sync.models.SyncStatus;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import io.realm.Realm;
import standin.Received;
import standin.Server;

import static org.junit.Assert.assertFalse;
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
        // Each test starts the app as a new process would: no session, database or sync manager of an
        // earlier test's app (Robolectric gives each test a new Application and data folders).
        AppData.setInstance(null);
        SyncManager.setInstance(null);
        SMSyncManager.setInstance(null);
        SQLiteDatabaseHelper.setInstance(null);
        File uploads = new File(System.getProperty("java.io.tmpdir"), "smart-upload-" + System.nanoTime());
        Server.start(0, new File("stubs/server-data"), uploads);
        System.setProperty("smart.server.url", Server.apiUrl());
    }

    /**
     * FileProvider keeps the roots it resolved in a static cache; each test's app has new data folders, so the
     * cache goes with the old app (the app's photo URIs point into this test's folders).
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** What a device has from the start: the battery's state (the sticky battery broadcast). */
    @Before
    public void deviceState() {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    /** Ends the activities a test started, as Android does when the app is closed, so none outlives its test. */
    @After
    public void destroyActivities() {
        for (ActivityController<? extends Activity> controller : started) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        idle();
    }

    /** Ends the timers the app's screens leave running (a call cycle's GeoCoding saves its last fix 30 s on), as Timer.cancel does, so they do not reach into the next test. */
    @After
    public void cancelTimers() throws Exception {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!thread.getClass().getName().equals("java.util.TimerThread")) continue;
            java.lang.reflect.Field queue = thread.getClass().getDeclaredField("queue");
            java.lang.reflect.Field more = thread.getClass().getDeclaredField("newTasksMayBeScheduled");
            queue.setAccessible(true);
            more.setAccessible(true);
            Object tasks = queue.get(thread);
            java.lang.reflect.Method clear = tasks.getClass().getDeclaredMethod("clear");
            clear.setAccessible(true);
            synchronized (tasks) {
                more.setBoolean(thread, false);
                clear.invoke(tasks);
                tasks.notify();
            }
        }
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
        poll(what, condition, AppTestBase::idle, 50);
    }

    /** As waitFor, with the main looper's clock moving on 100 ms a round (the app's delayed steps come due). */
    protected static void settle(String what, BooleanSupplier condition) throws InterruptedException {
        poll(what, condition, () -> later(100), 20);
    }

    private static void poll(String what, BooleanSupplier condition, Runnable step, long pause) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        RuntimeException last = null;
        while (System.currentTimeMillis() < end) {
            step.run();
            try {
                if (condition.getAsBoolean()) return;
            } catch (RuntimeException e) { // the app's own threads may change a list while it is read
                last = e;
            }
            Thread.sleep(pause);
        }
        throw new AssertionError("timed out waiting for " + what, last);
    }

    /** Lets the given time pass on the main looper (its clock and the tasks due in it). */
    protected static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home screen's attendance link, once the sync has ended, with no attendance card beside it. */
    protected TextView attendanceLink(PlexiceActivity home) throws Exception {
        waitForSync();
        TextView link = home.projectScreen.findViewById(R.id.tvattendancecapture);
        waitFor("the attendance link", link::isShown);
        assertFalse(home.projectScreen.findViewById(R.id.cvattendance).isShown());
        return link;
    }

    /** Captures the day's attendance with the home screen's link: the connect check-in it opens is answered and saved, and the card then shows it. */
    protected void captureAttendance(PlexiceActivity home) throws Exception {
        TextView link = attendanceLink(home);
        int toasts = ShadowToast.shownToastCount();
        tap(link);
        settle("the connect attendance capture", () -> home.formForProject != null && screen(home) instanceof SMResponseScreen
                && ((SMResponseScreen) screen(home)).isConnectAttendance && screen(home).getChildFragmentManager().getFragments().size() > 0
                && screen(home).getChildFragmentManager().getFragments().get(0).getView() != null);
        SMFragmentResponse answers = (SMFragmentResponse) screen(home).getChildFragmentManager().getFragments().get(0);
        tap(withText(row(answers.getView().findViewById(R.id.response_recycler_view), 0), RadioButton.class, "Field"));
        tap(answers.btnSAVEBTN);
        waitFor("the save", () -> ShadowToast.shownToastCount() > toasts && "Record(s) saved successfully!".equals(ShadowToast.getTextOfLatestToast()));
        backToHome(home);
        waitFor("the attendance card", () -> text(home.projectScreen, R.id.tvattendancereason).equals("Connect Attendance"));
    }

    /**
     * Logs out with the home screen's bottom menu and in as another user on the login screen that opens; the
     * home screen ends once that screen has started, as on Android.
     */
    protected PlexiceActivity logoutAndLogin(PlexiceActivity home, String user, String password) throws Exception {
        ActivityController<?> closing = controller(home);
        home.bottomNavigationView.setSelectedItemId(100);
        closing.pause();
        waitFor("the login screen", () -> shadowOf(home).peekNextStartedActivity() != null);
        Activity login = next(home);
        closing.stop().destroy();
        return (PlexiceActivity) login(submitLogin(login, user, password));
    }

    /** The controller of an activity the test started. */
    protected ActivityController<?> controller(Activity home) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == home) return controller;
        }
        throw new AssertionError("home was not started by the test");
    }

    /** Goes back from the project's screens to the home screen. */
    protected static void backToHome(PlexiceActivity home) {
        while (home.formForProject != null) {
            home.onBackPressed();
            idle();
        }
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static long lastTap;

    /** Taps a view; taps come at least 350 ms apart, as a person taps (quicker ones count as double taps). */
    protected static void click(Activity activity, int id) throws InterruptedException {
        click(activity.getWindow().getDecorView(), id);
    }

    /** Taps a view inside the given one (e.g. a dialog's decor view). */
    protected static void click(View parent, int id) throws InterruptedException {
        View view = parent.findViewById(id);
        assertTrue("no view " + parent.getResources().getResourceEntryName(id), view != null);
        tap(view);
    }

    /**
     * Taps a view, at least 350 ms after the last tap was handled (a screen may run its own checks
     * before its double-tap guard sees a tap, so the gap is counted from the end of the last one).
     */
    protected static void tap(View view) throws InterruptedException {
        long wait = lastTap + 350 - System.currentTimeMillis();
        if (wait > 0) Thread.sleep(wait);
        view.performClick();
        idle();
        lastTap = System.currentTimeMillis();
    }

    /** Taps a view as a finger does: a touch at its centre, given to its window, reaches whatever lies on top there. */
    protected static void touch(View view) throws InterruptedException {
        long wait = lastTap + 350 - System.currentTimeMillis();
        if (wait > 0) Thread.sleep(wait);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
        lastTap = System.currentTimeMillis();
    }

    /** The dialog shown last (an alert, a bottom sheet), failing when none is showing. */
    protected static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog showing", dialog != null && dialog.isShowing());
        return dialog;
    }

    /** The visible texts of the dialog shown last, one a line, or "" when none is showing. */
    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? String.join("\n", texts(dialog.getWindow().getDecorView())) : "";
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** From the launcher to the login screen, with the user name and password typed and Login tapped. */
    protected Activity submitLogin(String user, String password) throws Exception {
        return submitLogin(next(launch()), user, password);
    }

    /** On the login screen, the user name and password typed and Login tapped. */
    protected static Activity submitLogin(Activity login, String user, String password) throws Exception {
        type(login, R.id.login_username, user);
        type(login, R.id.login_password, password);
        click(login, R.id.login_button);
        return login;
    }

    /**
     * From the launcher through the login screen with the given user, to the screen login leads to. On
     * the home screen the user allows the permissions it asks for, and the first sync is waited for.
     */
    protected Activity login(String user, String password) throws Exception {
        return login(submitLogin(user, password));
    }

    /** From the login screen whose Login was tapped to the screen login leads to, as login(user, password). */
    protected Activity login(Activity login) throws Exception {
        waitFor("login to finish", () -> shadowOf(login).peekNextStartedActivity() != null);
        Activity next = next(login);
        if (next instanceof PlexiceActivity) {
            allowPermissions(next);
            waitForSync();
        }
        return next;
    }

    /** Answers the activity's last permission request as a user tapping Allow. */
    protected static void allowPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) return;
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        Intent prompt = shadowOf(activity).peekNextStartedActivity();
        if (prompt != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(prompt.getAction())) {
            shadowOf(activity).getNextStartedActivity();
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        idle();
    }

    /** Grants the permissions the manifest asks for, as on a device where the user allowed them before. */
    protected static void grantPermissions() throws Exception {
        String[] permissions = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Logs in with the permissions granted, so the home screen's first sync starts at once, and waits for that sync. */
    protected PlexiceActivity syncProjects(String user, String password) throws Exception {
        grantPermissions();
        PlexiceActivity home = (PlexiceActivity) login(user, password);
        waitForSync();
        return home;
    }

    /** The status of the last sync (the SyncStatus row), or null before any. */
    protected static SyncStatusType syncStatus() {
        Realm realm = Realm.getDefaultInstance();
        try {
            SyncStatus status = realm.where(SyncStatus.class).equalTo("Id", 1).findFirst();
            return status == null ? null : status.getStatus();
        } finally {
            realm.close();
        }
    }

    /**
     * Waits until the running sync has ended (Complete, Error or Cancelled) and returns how it ended. The
     * project sync and the SM master downloads write the same status row, so the status must hold while the
     * server gets no request for half a second.
     */
    protected SyncStatusType waitForSync() throws InterruptedException {
        long[] requests = {-1, 0};
        try {
            waitFor("the sync to end", () -> {
                SyncStatusType status = syncStatus();
                int count = Server.received().requests().size();
                if ((status != SyncStatusType.Complete && status != SyncStatusType.Error && status != SyncStatusType.Cancelled)
                        || count != requests[0]) {
                    requests[0] = count;
                    requests[1] = System.currentTimeMillis();
                    return false;
                }
                return System.currentTimeMillis() - requests[1] >= 500;
            });
        } catch (AssertionError timedOut) { // what the sync was doing when the wait ran out
            List<Received.Request> all = Server.received().requests();
            StringBuilder last = new StringBuilder();
            for (Received.Request request : all.subList(Math.max(0, all.size() - 5), all.size())) last.append(' ').append(request.time).append(' ').append(request.path);
            throw new AssertionError(timedOut.getMessage() + " (status " + syncStatus() + "; last requests:" + last + ")", timedOut.getCause());
        }
        return syncStatus();
    }

    /**
     * Restarts the server stand-in on a copy of its data folder and returns the copy, for a test that changes
     * what the server holds (files are read per request, so edits take effect at once).
     */
    protected Path serveCopy() throws IOException {
        Path source = new File("stubs/server-data").toPath();
        Path copy = Files.createTempDirectory("smart-data");
        try (Stream<Path> files = Files.walk(source)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                if (file.startsWith(source.resolve("upload"))) continue;
                Path target = copy.resolve(source.relativize(file).toString());
                if (Files.isDirectory(file)) Files.createDirectories(target);
                else Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Server.stop();
        Server.start(0, copy.toFile(), copy.resolve("upload").toFile());
        System.setProperty("smart.server.url", Server.apiUrl());
        return copy;
    }

    /** Replaces a text in a file of the served data (a serveCopy), as an edit of what the server holds. */
    protected static void replaceIn(Path file, String text, String with) throws IOException {
        Files.write(file, new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replace(text, with).getBytes(StandardCharsets.UTF_8));
    }

    /** The visible texts under a view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The first view of a type in a view's tree. */
    protected static <T extends View> T child(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = child(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lays a list out with the row at position on screen and returns that row's view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen (fragment) the open project's form shows. */
    protected static Fragment screen(PlexiceActivity home) {
        return home.getSupportFragmentManager().findFragmentById(home.formForProject.layout.getId());
    }

    /** Taps a project's row on the home screen, as a user opens it, and waits for its form to be drawn. */
    protected Fragment openProject(PlexiceActivity home, int projectId) throws Exception {
        tap(projectRow(home, projectId));
        waitFor("project " + projectId + " to open", () -> home.formForProject != null
                && home.formForProject.getParent() != null && screen(home) != null);
        return screen(home);
    }

    /** A project's row on the home screen, laid out. */
    protected static View projectRow(PlexiceActivity home, int projectId) {
        Realm realm = Realm.getDefaultInstance();
        String name = realm.where(Project.class).equalTo("Id", projectId).findFirst().getName();
        realm.close();
        RecyclerView list = child(home.projectScreen.findViewById(R.id.projects_recycler_view), RecyclerView.class);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (((TextView) row.findViewById(R.id.text_project_name)).getText().toString().equals(name)) return row;
        }
        throw new AssertionError("project " + projectId + " is not on the home screen");
    }

    /** Taps a classic-form project's row (screens built from its project XML) and waits for its start screen. */
    protected BaseForm openForm(PlexiceActivity home, int projectId) throws Exception {
        tap(projectRow(home, projectId));
        return waitForForm(home);
    }

    /** Waits until the open form has drawn its screen: the loading bar it shows while building is gone. */
    protected BaseForm waitForForm(PlexiceActivity home) throws InterruptedException {
        waitFor("the form's screen", () -> PlexiceActivity.loadingView == null && home.formForProject != null
                && home.formForProject.getParent() != null);
        return home.formForProject;
    }

    /** The first view of a type with the given text in a view's tree, or null. */
    protected static <T extends TextView> T withText(View view, Class<T> type, String text) {
        if (type.isInstance(view) && ((TextView) view).getText().toString().equals(text)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = withText(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Taps the button with the given text in the open form and waits for the form to settle.
     */
    protected BaseForm tap(PlexiceActivity home, String text) throws Exception {
        Button view = withText(home.formForProject, Button.class, text);
        assertTrue("no " + text + " in the form", view != null);
        tap(view);
        return waitForForm(home);
    }

    /** The visible texts of each row of a list, row by row. */
    protected static List<List<String>> rows(RecyclerView list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) rows.add(texts(row(list, i)));
        return rows;
    }

    /** The labels of the SM main menu's tiles, once the TYPE master has arrived and the grid shows them. */
    protected List<String> menuTiles(PlexiceActivity home) throws Exception {
        waitFor("the main menu tiles", () -> screen(home).getView() != null
                && !rows(screen(home).getView().findViewById(R.id.recycler_menu)).isEmpty());
        List<String> labels = new ArrayList<>();
        for (List<String> tile : rows(screen(home).getView().findViewById(R.id.recycler_menu))) labels.add(String.join(" ", tile));
        return labels;
    }

    /** Taps the main menu tile of an SM module (a TYPE "MainMenu" row, e.g. MenuCallCycle) and returns the screen it opens. */
    protected Fragment openMenuTile(PlexiceActivity home, String module) throws Exception {
        Fragment menu = tapMenuTile(home, module);
        waitFor(module + " to open", () -> screen(home) != menu && screen(home).getView() != null);
        return screen(home);
    }

    /** Taps the main menu tile of an SM module and returns the menu screen, whatever the tap leads to. */
    protected Fragment tapMenuTile(PlexiceActivity home, String module) throws Exception {
        View tile = menuTile(home, module);
        Fragment menu = screen(home);
        tap(tile);
        return menu;
    }

    /** The main menu tile of an SM module (a TYPE "MainMenu" row, e.g. MenuCallCycle), once the grid shows the tiles. */
    protected View menuTile(PlexiceActivity home, String module) throws Exception {
        menuTiles(home);
        List<String> tiles = AppData.getInstance().dbHelper.getTypemasterResponseOptions("MainMenu", home.selectedProjectId);
        for (int i = 0; i < tiles.size(); i++) {
            if (tiles.get(i).split(":")[0].trim().equalsIgnoreCase(module)) return row(screen(home).getView().findViewById(R.id.recycler_menu), i);
        }
        throw new AssertionError("no " + module + " tile in the main menu");
    }

    /** Picks the toolbar menu item with the given title, as a user does. */
    protected static void toolbarMenu(PlexiceActivity home, int title) {
        home.invalidateOptionsMenu();
        idle();
        Menu menu = home.toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(home.getString(title))) {
                home.onOptionsItemSelected(menu.getItem(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + home.getString(title));
    }

    /** The call cycle's today tab (SM_Callcycle screen open), or null while it has none. */
    protected static Fragment todayTab(PlexiceActivity home) {
        for (Fragment tab : screen(home).getChildFragmentManager().getFragments()) {
            if (tab instanceof SMFragmentTodayCallcycle && tab.getView() != null) return tab;
        }
        return null;
    }

    /** The store list of the call cycle's today tab. */
    protected static RecyclerView todayList(PlexiceActivity home) {
        assertTrue("no today tab on " + screen(home), todayTab(home) != null);
        return todayTab(home).getView().findViewById(R.id.rv_callcycle);
    }

    /** The row of today's call cycle that shows a store (by its code), or null. */
    protected static View storeRow(PlexiceActivity home, String storeCode) {
        String name = CallcycleHelper.getStoreName(storeCode, "CALLCYCLE_" + home.selectedProjectId);
        RecyclerView list = todayList(home);
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            if (texts(row(list, i)).contains(name)) return row(list, i);
        }
        return null;
    }

    /**
     * Reloads stores' masters (QUESTION, DEPENDENCY, STORECV, STOCK) from today's call cycle with its multi reload
     * menu, as a user does before visiting them, and waits until they are in and the list is redrawn.
     */
    protected void reloadStores(PlexiceActivity home, String... storeCodes) throws Exception {
        waitFor("today's call cycle", () -> todayTab(home) != null && storeRow(home, storeCodes[0]) != null);
        Fragment before = todayTab(home);
        multiAction(home, R.string.menu_multi_reload, storeCodes);
        waitFor("the stores to be reloaded", () -> SMSyncManager.getInstance(home).lstDownloadMasters.isEmpty()
                && storeMasters(home, storeCodes) == storeCodes.length * 4L && todayTab(home) != null && todayTab(home) != before
                && Stream.of(storeCodes).allMatch(code -> storeRow(home, code) != null));
    }

    /** How many of the stores' masters (QUESTION, DEPENDENCY, STORECV, STOCK) the device has complete. */
    private static long storeMasters(PlexiceActivity home, String... storeCodes) {
        Realm realm = Realm.getDefaultInstance();
        long count = realm.where(SMDataListMetaDetail.class).equalTo("ProjectId", home.selectedProjectId)
                .in("Storecode", storeCodes).in("DatalistName", new String[]{"QUESTION", "DEPENDENCY", "STORECV", "STOCK"})
                .equalTo("Complete", true).count();
        realm.close();
        return count;
    }

    /** Uploads the stores' SM data (visit rows, responses...) with the call cycle's multi sync menu. */
    protected void syncStores(PlexiceActivity home, String... storeCodes) throws Exception {
        multiAction(home, R.string.menu_multi_sync, storeCodes);
    }

    /** A multi reload / multi sync of today's call cycle: the menu, the stores ticked, the menu again, Yes. */
    private void multiAction(PlexiceActivity home, int title, String... storeCodes) throws Exception {
        waitFor("today's call cycle", () -> todayTab(home) != null && storeRow(home, storeCodes[0]) != null);
        toolbarMenu(home, title);
        for (String code : storeCodes) click(storeRow(home, code), R.id.chk1);
        toolbarMenu(home, title);
        click(shownDialog().getWindow().getDecorView(), R.id.btnConfirm);
    }

    /** Project 102's call cycle, the store reloaded, a GPS fix at it, the store opened and started; returns its task list. */
    protected Fragment startVisit(PlexiceActivity home, String storeCode, double latitude, double longitude) throws Exception {
        openProject(home, 102);
        openMenuTile(home, "MenuCallCycle");
        reloadStores(home, storeCode);
        setLocation(latitude, longitude);
        openStore(home, storeCode);
        return storeButton(home, R.id.btnStart);
    }

    /** Taps a store of today's call cycle and returns the screen it opens (its masters reloaded before). */
    protected Fragment openStore(PlexiceActivity home, String storeCode) throws Exception {
        waitFor("store " + storeCode + " in today's call cycle", () -> todayTab(home) != null && storeRow(home, storeCode) != null);
        Fragment callCycle = screen(home);
        click(storeRow(home, storeCode), R.id.ll_container_list);
        waitFor("store " + storeCode + " to open", () -> screen(home) != callCycle && screen(home).getView() != null);
        return screen(home);
    }

    /** Gives the device a location fix, as its GPS and network providers report one (Robolectric's location shadow). */
    protected static void setLocation(double latitude, double longitude) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            shadowOf(manager).setProviderEnabled(provider, true);
            Location fix = new Location(provider);
            fix.setLatitude(latitude);
            fix.setLongitude(longitude);
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).simulateLocation(fix);
        }
    }

    /** Taps one of the open store's buttons (R.id.btnStart, btnViewTask, btnEnd) and returns the screen it leads to. */
    protected Fragment storeButton(PlexiceActivity home, int button) throws Exception {
        waitFor("the store with its " + home.getResources().getResourceEntryName(button), () -> screen(home).getView() != null && screen(home).getView().findViewById(button) != null);
        Fragment store = screen(home);
        click(store.getView(), button);
        waitFor("the store's " + home.getResources().getResourceEntryName(button), () -> screen(home) != store && screen(home).getView() != null);
        // Start's checks end in the form's own click (performStartButtonClick), which the double-tap guard counts
        lastTap = System.currentTimeMillis();
        return screen(home);
    }

    /** Taps a task category (its title) on the store's task list and returns the screen it opens. */
    protected Fragment openTask(PlexiceActivity home, String title) throws Exception {
        waitFor("a task list with " + title, () -> screen(home).getView() != null && child(screen(home).getView(), RecyclerView.class) != null
                && rows(child(screen(home).getView(), RecyclerView.class)).stream().anyMatch(row -> row.contains(title)));
        Fragment tasks = screen(home);
        RecyclerView list = child(tasks.getView(), RecyclerView.class);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (texts(row(list, i)).contains(title)) {
                click(row(list, i), R.id.ll_category_item);
                waitFor("task " + title + " to open", () -> screen(home) != tasks && screen(home).getView() != null);
                return screen(home);
            }
        }
        throw new AssertionError("no task " + title + " on " + tasks);
    }

    /** The barcode scanner the activity started (BarcodeActivity) reads an EAN-13 code and returns it to the activity. */
    protected void scan(Activity from, String code) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertTrue("no scanner started from " + from.getClass().getSimpleName(), request != null);
        BarcodeActivity scanner = (BarcodeActivity) start(request.intent);
        scanner.handleResult(new Result(code, null, null, BarcodeFormat.EAN_13));
        shadowOf(from).receiveResult(request.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle();
    }

    /** Fills project 101's shelf audit for a store, with a shelf photo, and saves it (the form opened unless it is open). */
    protected void saveShelfAudit(PlexiceActivity home, String store, String facings) throws Exception {
        FormsJobsTest.choose(home.formForProject != null ? waitForForm(home) : openForm(home, 101), store);
        BaseForm form = tap(home, "Shelf audit");
        FormsJobsTest.fields(form).get(0).setText(facings);
        FormsJobsTest.check(form, "Good");
        form = tap(home, "Evidence");
        child(form, TabHost.class).setCurrentTab(1);
        idle();
        tap(home, "Shelf photo");
        FormsJobsTest.takePhoto(home);
        tap(home, "Save");
    }

    /**
     * Starts WorkManager as on a device: Android creates the app's startup provider as the process starts
     * (Robolectric creates a provider only when asked), whose initializer starts it (the last test's instance goes
     * first). The app runs in its default process, named after its package (Android's package manager fills that
     * name in; WorkManager runs work only there), on a validated network (its network constraint asks for one).
     */
    protected static void startWorkManager() {
        RuntimeEnvironment.getApplication().getApplicationInfo().processName = RuntimeEnvironment.getApplication().getPackageName();
        android.net.ConnectivityManager network = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities validated = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(validated).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), validated);
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, RuntimeEnvironment.getApplication().getPackageName() + ".androidx-startup");
    }

    /** A camera app on the device that answers the image capture intent. */
    protected static void installCamera() {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        packages.addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(camera, filter);
    }

    /** The camera app the activity started writes a small grey JPEG picture into the output it was given and returns. */
    protected static void takePicture(Activity activity) throws Exception {
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertTrue("no camera started from " + activity.getClass().getSimpleName(), capture != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(capture.intent.getAction()));
        BufferedImage picture = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        picture.getGraphics().fillRect(8, 8, 48, 32);
        try (OutputStream out = activity.getContentResolver().openOutputStream(capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            ImageIO.write(picture, "jpg", out);
        }
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        idle();
    }
}
