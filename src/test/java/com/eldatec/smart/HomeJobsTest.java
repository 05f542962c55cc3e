package com.eldatec.smart;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.batch.BatchListActivity;
import com.eldatec.smart.impersonate.helper.ImpersonationHelper;
import com.eldatec.smart.inbox.helper.InboxMessageHelper;
import com.eldatec.smart.inbox.service.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.sync.models.Project;
import com.eldatec.smart.sync.models.Setting;
import com.eldatec.smart.sync.models.SyncStatusType;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;
import standin.Received;
import standin.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home screen, impersonation, sync error log, pending batches, inbox and push. */
public class HomeJobsTest extends AppTestBase {

    /** The inbox helper keeps its instance (and the Application it was made with) in a static: a new process starts without it. */
    @Before
    public void newInboxHelper() throws Exception {
        java.lang.reflect.Field instance = InboxMessageHelper.class.getDeclaredField("inboxMessageHelper");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void homeScreen() throws Exception {
        PlexiceActivity home = (PlexiceActivity) login("demo", "Demo1234");
        assertEquals("Dana Demo", text(home, R.id.username));
        assertEquals("[Store Audit, Shelf audit of a store]", texts(projectRow(home, 101)).subList(0, 2).toString());
        assertEquals("[Field Visits, Call cycle, store visits and surveys]", texts(projectRow(home, 102)).subList(0, 2).toString());
        // the bottom menu's sync asks the server for changes again
        home.bottomNavigationView.setSelectedItemId(101);
        assertEquals(SyncStatusType.Complete, waitForSync());
        assertEquals(2, Server.received().requests("/api/sync/projectchanges").size());
        assertNotNull(withText(openForm(home, 101), Button.class, "Shelf audit"));
    }

    /** A company colour given in the short #RGB form is read as its long form: the home toolbar's title takes it. */
    @Test
    public void homeShortHexColour() throws Exception {
        addSetting(serveCopy(), "PrimaryColor", "#1A7");
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        openForm(home, 101);
        TextView title = withText(home.toolbar, TextView.class, home.toolbar.getTitle().toString());
        assertEquals(android.graphics.Color.parseColor("#11AA77"), title.getCurrentTextColor());
    }

    /**
     * The home screen's help plays the help video the company's settings name for it (screen 1). Logging out and in
     * as another user, twice, starts each session afresh: the settings are as one login leaves them, a video
     * changed on the server in between is the one played, and project 102's call cycle lists the user's own stores,
     * fetched with the user's id. The home screens after demo's show no attendance card of demo's; field captures its own.
     */
    @Test
    public void homeHelpVideo() throws Exception {
        Path data = serveCopy();
        addSetting(data, "HelpVideoURL", "[{\"screenId\": \"2\", \"linkURL\": \"HelpVideos/menu.mp4\"}, {\"screenId\": \"1\", \"linkURL\": \"HelpVideos/home.mp4\"}]");
        // on the copy every user's home screen has field's attendance card or link, and demo a check-in for it
        addSetting(data, "AttendanceTaskName", "Attendance");
        addSetting(data, "ConnectProjectNo", "102");
        replaceIn(data.resolve("projects/102.json"), "\"QUESTION\", \"ForUser\": 1005}", "\"QUESTION\"}");
        Files.write(data.resolve("sm/102/QUESTION.csv"), "1001,,,Attendance,,1,Multitab,Attendance,,,1,Check-in,1,ATT1,TATT,,TASK,Attendance,401,Working from,,,single,Office:Field,,,,,,,,1,,,0,0,,,,,,,,,,\n".getBytes(), StandardOpenOption.APPEND);
        PlexiceActivity home = (PlexiceActivity) login("demo", "Demo1234");
        home.bottomNavigationView.setSelectedItemId(103);
        assertEquals("HelpVideos/home.mp4", shadowOf(home).getNextStartedActivity().getStringExtra("KEY_INTENT_VIDEO_PATH"));
        assertEquals("[Main Road Supermarket, Station Kiosk] 1001", callCycle(home, "S101"));
        captureAttendance(home);
        startVisit(home, "S102", -26.1968, 28.0391); // its row waits, so the logout uploads it before the login screen
        backToHome(home);

        long settings = settingsRows();
        home = logoutAndLogin(home, "merch", "Merch1234");
        assertTrue(SmMenuJobsTest.sentRows("REJECTION").get(0).startsWith("1001^S102^Start^"));
        assertEquals("[Harbour Wholesale, Corner Kiosk, Station Tuckshop] 1004", callCycle(home, "S104"));
        attendanceLink(home);
        replaceIn(data.resolve("company.json"), "HelpVideos/home.mp4", "HelpVideos/welcome.mp4");
        home = logoutAndLogin(home, "demo", "Demo1234");
        assertEquals(settings, settingsRows());
        home.bottomNavigationView.setSelectedItemId(103);
        assertEquals("HelpVideos/welcome.mp4", shadowOf(home).getNextStartedActivity().getStringExtra("KEY_INTENT_VIDEO_PATH"));
        assertEquals("[Main Road Supermarket, Station Kiosk] 1001", callCycle(home, "S101"));

        home = logoutAndLogin(home, "field", "Field1234");
        assertEquals("[Corner Cafe, Hill Bakery] 1005", callCycle(home, "S105"));
        captureAttendance(home);
    }

    @Test
    public void impersonateUser() throws Exception {
        // merch also gets the classic project 101 (on a copy of the served data), for a batch saved while impersonating
        replaceIn(serveCopy().resolve("users.json"), "\"+10000000004\",\n    \"Projects\": [102]", "\"+10000000004\",\n    \"Projects\": [101, 102]");
        PlexiceActivity home = (PlexiceActivity) login("demo", "Demo1234");
        String own = lastAuthorization("/api/sync/projectchanges");
        toolbarMenu(home, R.string.menu_impersonate);
        Activity users = next(home);
        View merch = row(users.findViewById(R.id.impersonate_user_list_recycler_view), 0);
        assertEquals("[Display Name: Max Merch, Username: merch]", texts(merch).toString());
        tap(merch);
        deliver(home, shadowOf(users).getNextStartedActivity());
        // the session and its sync run as merch, whose only project is 102
        assertEquals(SyncStatusType.Complete, waitForSync());
        assertFalse(Server.received().requests("/api/accounts/impersonate/1004").isEmpty());
        assertNotEquals(own, lastAuthorization("/api/sync/projectchanges"));
        assertEquals("[101, 102]", projectIds());
        assertEquals("Max Merch", text(home, R.id.impersonate_user_info_display_name_text_view));
        // merch's project 102 opens and its sync (masters down, pending data up and confirmed) ends
        openProject(home, 102);
        assertEquals(SyncStatusType.Complete, waitForSync());
        assertFalse(home.isFinishing());
        // its call cycle lists merch's stores; a visit started at S104 and a classic batch are sent in merch's session
        openMenuTile(home, "MenuCallCycle");
        waitFor("merch's stores", () -> todayTab(home) != null && storeRow(home, "S104") != null);
        assertEquals(Arrays.asList("Harbour Wholesale", "Corner Kiosk", "Station Tuckshop"), SmMenuJobsTest.stores(home));
        reloadStores(home, "S104");
        setLocation(-26.2402, 28.0611);
        openStore(home, "S104");
        storeButton(home, R.id.btnStart);
        backToHome(home);
        saveShelfAudit(home, "Riverside Store", "3");
        home.onBackPressed();
        waitFor("the home screen", () -> home.formForProject == null);
        home.bottomNavigationView.setSelectedItemId(101);
        assertEquals(SyncStatusType.Complete, waitForSync());
        assertTrue(SmMenuJobsTest.sentRows("REJECTION").get(0).startsWith("1004^S104^Start^"));
        assertNotEquals(own, lastAuthorization("/api/sync/smbulksavedata"));
        assertTrue(Server.received().posted("sync/saveData").get(0).toString().contains("\"UserDetails\":{\"UserId\":\"1001\",\"ImpersonatedUserId\":\"1004\"}"));

        toolbarMenu(home, R.string.menu_stop_impersonating);
        assertEquals(SyncStatusType.Complete, waitForSync());
        assertFalse(ImpersonationHelper.isImpersonationActive(home));
        assertEquals(own, lastAuthorization("/api/sync/projectchanges"));
        assertEquals("[101, 102]", projectIds());
        // demo's own stores are back
        openProject(home, 102);
        openMenuTile(home, "MenuCallCycle");
        waitFor("demo's stores", () -> todayTab(home) != null && storeRow(home, "S101") != null);
        assertEquals(Arrays.asList("Main Road Supermarket", "Station Kiosk"), SmMenuJobsTest.stores(home));
    }

    /** The impersonation menu item shows for a user the settings let impersonate others, but not while a sync runs. */
    @Test
    public void impersonationNotOfferedWhileASyncRuns() throws Exception {
        PlexiceActivity home = (PlexiceActivity) login("demo", "Demo1234");
        assertTrue(menuTitles(home).contains(home.getString(R.string.menu_impersonate)));
        home.bottomNavigationView.setSelectedItemId(101);
        assertFalse(menuTitles(home).contains(home.getString(R.string.menu_impersonate)));
        waitForSync();
        assertTrue(menuTitles(home).contains(home.getString(R.string.menu_impersonate)));
    }

    @Test
    public void syncErrorLog() throws Exception {
        Path data = serveCopy();
        Files.delete(data.resolve("blob/demo/xml/102/live/object.xml"));
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        View fieldVisits = projectRow(home, 102);
        assertEquals("[Field Visits, Call cycle, store visits and surveys, Project status error]", texts(fieldVisits).toString());

        tap(fieldVisits);
        Activity errors = next(home);
        RecyclerView list = child(errors.findViewById(R.id.error_log_list_recycler_view), RecyclerView.class);
        assertEquals("[[Error downloading project details]]", rows(list).toString());
    }

    /** The SM main menu's app logs tile uploads the log files that failed SM downloads wrote, when the company keeps them. */
    @Test
    public void appLogsUpload() throws Exception {
        // Project 102 also has a REPORT master, whose copy on the server is corrupt; the company keeps app
        // logs and the main menu offers them.
        Path data = serveCopy();
        Path project = data.resolve("projects/102.json");
        replaceIn(project, "\"SMMasters\": [", "\"SMMasters\": [{\"FID\": 9, \"FMETHODNAME\": \"REPORT\"}, ");
        Files.write(data.resolve("sm/102/REPORT.csv"), "code,name\nR1,\"unterminated\n".getBytes());
        Files.write(data.resolve("sm/102/TYPE.csv"), "MainMenu,9,MenuAppLogs:App Logs\n".getBytes(), StandardOpenOption.APPEND);
        addSetting(data, "EnableAppLogs", "Yes");
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        openProject(home, 102);
        menuTiles(home);
        File[] logs = new File(Define.getLocationOfErrorLogFolder()).listFiles();
        assertEquals(1, logs.length);
        tapMenuTile(home, "MenuAppLogs");
        waitFor("the log upload", () -> !logs[0].exists());
        assertTrue(Server.received().blobNames("demo").stream().anyMatch(name -> name.startsWith("ErrorLogs/") && name.endsWith("/" + logs[0].getName())));
    }

    @Test
    public void pendingBatchListedAndUploaded() throws Exception {
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        saveShelfAudit(home, "Riverside Store", "3");
        Activity batches = pendingBatches(home);
        assertEquals("Store Audit", text(row(batchList(batches), 0), R.id.project_name));
        click(row(batchList(batches), 0), R.id.batch_details_btn);
        Activity detail = next(batches);
        assertTrue(rows(detail.findViewById(R.id.batch_answer_header_recycler_view)).get(0).contains("Shelf photo"));
        // back on the list, its menu uploads the batch
        detail.onBackPressed();
        batches = next(detail);
        batches.invalidateOptionsMenu();
        idle();
        batches.onOptionsItemSelected(((Toolbar) batches.findViewById(R.id.toolbar)).getMenu().findItem(BatchListActivity.MENU_UPLOAD));
        assertEquals(SyncStatusType.Complete, waitForSync());
        assertEquals(1, Server.received().posted("sync/saveData").size());
        assertTrue(Server.received().posted("sync/saveData").get(0).toString().contains("{\"ContainerName\":\"Facings\",\"ContainerValue\":\"3\"}"));
        assertEquals(0, batchList(batches).getAdapter().getItemCount());
    }

    /** The SM side of pending data: a store visit's unsent rows are listed by day under the home menu's pending sync data. */
    @Test
    public void pendingSmData() throws Exception {
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        startVisit(home, "S101", -26.1930, 28.0306);
        waitFor("the home screen", () -> {
            if (home.formForProject != null) home.onBackPressed();
            return home.formForProject == null;
        });
        toolbarMenu(home, R.string.menu_pending_sync);
        Activity pending = next(home);
        View day = row(pending.findViewById(R.id.batch_answer_list_recycler_view), 0);
        assertEquals("1", text(day, R.id.txt_batch_count));
        assertEquals(new java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.ENGLISH).format(new java.util.Date()), text(day, R.id.txt_responsedate));
    }

    /** A batch deleted from the pending list (after the confirmation) leaves the device with its photo and is never uploaded. */
    @Test
    public void deletedBatchIsNotUploaded() throws Exception {
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        saveShelfAudit(home, "Corner Market", "5");
        Activity batches = pendingBatches(home);
        click(row(batchList(batches), 0), R.id.batch_delete_btn);
        ((AlertDialog) shownDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, batchList(next(batches)).getAdapter().getItemCount());
        assertEquals(0, FormsJobsTest.savedBatches().size());
        assertEquals(0, SyncJobsTest.photos().size());
        home.bottomNavigationView.setSelectedItemId(101);
        assertEquals(SyncStatusType.Complete, waitForSync());
        assertTrue(Server.received().posted("sync/saveData").isEmpty());
    }

    @Test
    public void inboxAndPush() throws Exception {
        PlexiceActivity home = (PlexiceActivity) login("demo", "Demo1234");
        push("text", "N-77", "action", "true", "q_responsetype", "button", "q_responseoption", "Yes:No", "q_description", "Done?");
        waitFor("the notification", () -> !notifications().isEmpty());
        Notification notification = notifications().get(0);
        assertEquals("Stock count", notification.extras.getString(Notification.EXTRA_TITLE));
        waitFor("the delivery status", () -> inboxStatus("N-77").has("Received_TS"));

        // A tap on the notification goes to its receiver, which marks the message read and opens the inbox.
        notification.bigContentView.apply(app(), new FrameLayout(app())).findViewById(R.id.llcontainer).performClick();
        waitFor("the read status", () -> !inboxStatus("N-77").get("Read_TS").getAsString().isEmpty());
        waitFor("the inbox to be asked for", () -> shadowOf(app()).peekNextStartedActivity() != null);
        deliver(home, shadowOf(app()).getNextStartedActivity());
        Activity inbox = next(home);
        View row = row(child(inbox.findViewById(R.id.batch_answer_list_recycler_view), RecyclerView.class), 0);
        assertEquals("Stock count", text(row, R.id.message_title));

        click(row, R.id.message_view_btn);
        Activity detail = next(inbox);
        assertEquals("Count the shelf today", text(detail, R.id.message_description));
        for (View button : buttons(detail.findViewById(R.id.ll_buttons))) {
            if (((TextView) button).getText().toString().equals("Yes")) button.performClick();
        }
        waitFor("the response", () -> inboxStatus("N-77").has("Response"));
        assertEquals("Yes", inboxStatus("N-77").get("Response").getAsString());
    }

    /** A push without a type is still notified, and a tap lists it in the inbox, whose detail screen opens it. */
    @Test
    public void pushWithoutType() throws Exception {
        PlexiceActivity home = (PlexiceActivity) login("demo", "Demo1234");
        push(null, "N-78");
        waitFor("the notification", () -> !notifications().isEmpty());
        Notification notification = notifications().get(0);
        assertEquals("Stock count", notification.extras.getString(Notification.EXTRA_TITLE));

        notification.contentView.apply(app(), new FrameLayout(app())).findViewById(R.id.llcontainer).performClick();
        waitFor("the inbox to be asked for", () -> shadowOf(app()).peekNextStartedActivity() != null);
        deliver(home, shadowOf(app()).getNextStartedActivity());
        Activity inbox = next(home);
        click(row(child(inbox.findViewById(R.id.batch_answer_list_recycler_view), RecyclerView.class), 0), R.id.message_view_btn);
        assertEquals("Count the shelf today", text(next(inbox), R.id.message_description));
    }

    // ---- steps shared by the tests ---------------------------------------------------------------

    /** From the open form back to the home screen, and its menu's pending batches list. */
    private Activity pendingBatches(PlexiceActivity home) throws Exception {
        home.onBackPressed();
        waitFor("the home screen", () -> home.formForProject == null);
        toolbarMenu(home, R.string.menu_pending_batches);
        return next(home);
    }

    private static RecyclerView batchList(Activity batches) {
        return child(batches.findViewById(R.id.batch_answer_list_recycler_view), RecyclerView.class);
    }

    /** The titles of the home screen's toolbar menu, prepared again (on the next frame). */
    private static List<String> menuTitles(PlexiceActivity home) {
        home.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < home.toolbar.getMenu().size(); i++) titles.add(home.toolbar.getMenu().getItem(i).getTitle().toString());
        return titles;
    }

    /** Adds a settings row to the company the server serves (a copy's company.json). */
    private static void addSetting(Path data, String name, String value) throws IOException {
        Path company = data.resolve("company.json");
        JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(company))).getAsJsonObject();
        JsonObject setting = new JsonObject();
        setting.addProperty("SettingId", 900 + json.getAsJsonArray("Settings").size());
        setting.addProperty("SettingName", name);
        setting.addProperty("SettingValue", value);
        setting.addProperty("SettingType", "1");
        setting.addProperty("UpdatedDateTime", "2024-05-01T08:00:00");
        json.getAsJsonArray("Settings").add(setting);
        Files.write(company, json.toString().getBytes());
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A push message from the server, as Firebase hands it to the app's messaging service. */
    private static void push(String type, String notificationId, String... more) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("smart@fcm.googleapis.com")
                .addData("title", "Stock count").addData("message", "Count the shelf today").addData("type", type)
                .addData("notificationId", notificationId).addData("notificationSource", "campaign").addData("footer", "Head office");
        for (int i = 0; i < more.length; i += 2) message.addData(more[i], more[i + 1]);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message.build());
    }

    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** What the app last posted to push/sync about a notification, merged in order (empty before any). */
    private static JsonObject inboxStatus(String notificationId) {
        JsonObject status = new JsonObject();
        for (JsonElement posted : Server.received().posted("push/sync")) {
            if (notificationId.equals(posted.getAsJsonObject().get("NotificationId").getAsString())) {
                posted.getAsJsonObject().entrySet().forEach(e -> status.add(e.getKey(), e.getValue()));
            }
        }
        return status;
    }

    private static List<View> buttons(ViewGroup group) {
        List<View> buttons = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) buttons.add(group.getChildAt(i));
        return buttons;
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The Authorization the app sent with its last request to a path. */
    private static String lastAuthorization(String path) {
        List<Received.Request> requests = Server.received().requests(path);
        return requests.isEmpty() ? null : requests.get(requests.size() - 1).authorization;
    }

    /**
     * Opens project 102's call cycle from the home screen, once a store shows, and goes back: the stores listed and
     * the storecode its call cycle was last fetched with.
     */
    private String callCycle(PlexiceActivity home, String store) throws Exception {
        openProject(home, 102);
        openMenuTile(home, "MenuCallCycle");
        waitFor("the call cycle's stores", () -> todayTab(home) != null && storeRow(home, store) != null);
        List<Received.Request> fetched = Server.received().requests("/api/datalist-sync/smupdated");
        fetched.removeIf(request -> !"CALLCYCLE".equals(request.query.get("datalistname")));
        String shown = SmMenuJobsTest.stores(home) + " " + fetched.get(fetched.size() - 1).query.get("storecode");
        backToHome(home);
        return shown;
    }

    /** How many settings rows the app holds. */
    private static long settingsRows() {
        Realm realm = Realm.getDefaultInstance();
        long rows = realm.where(Setting.class).count();
        realm.close();
        return rows;
    }

    /** The ids of the projects the app holds. */
    private static String projectIds() {
        Realm realm = Realm.getDefaultInstance();
        List<Integer> ids = new ArrayList<>();
        for (Project project : realm.where(Project.class).sort("Id").findAll()) ids.add(project.getId());
        realm.close();
        return ids.toString();
    }

    /** Hands an intent to a running single-task activity, as Android does (onNewIntent). */
    private void deliver(Activity running, Intent intent) {
        assertNotNull(intent);
        for (ActivityController<? extends Activity> controller : started) {
            if (controller.get() == running) {
                controller.newIntent(intent);
                idle();
                return;
            }
        }
        throw new AssertionError("not started here: " + running);
    }
}
