package com.eldatec.smart;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.smart.ui.fragments.SMFragmentAttendanceStatus;
import com.eldatec.smart.smart.ui.fragments.SMFragmentNewLeave;
import com.eldatec.smart.smart.ui.fragments.SMFragmentVisitorStatus;
import com.eldatec.smart.smart.ui.qanswer.SMFragmentResponse;
import com.eldatec.smart.smart.ui.screens.SMLeaveManagementScreen;
import com.eldatec.smart.smart.ui.screens.SMResponseScreen;
import com.eldatec.smart.smart.ui.screens.SMVisitorDetailScreen;
import com.eldatec.smart.smart.ui.screens.SMVisitorScreen;
import com.eldatec.smart.sync.models.Project;
import com.eldatec.smart.sync.models.Setting;
import com.eldatec.smart.sync.models.UserCredentials;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import io.realm.Realm;
import standin.Server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Attendance, day closure, leave, visitors, call planning, promoter status, sync status. */
public class AttendanceJobsTest extends AppTestBase {

    @Test
    public void ownAttendance() throws Exception {
        PlexiceActivity home = faceProject();
        Activity attendance = tapTile(home, "MenuAttendance");
        RecyclerView options = attendance.findViewById(R.id.rv_attendance_option);
        assertEquals("[[P, Present], [W, Week Off]]", rows(options).toString());

        // Present needs a selfie: the camera opens, the face is verified against the user's photo, the row is sent
        tap(row(options, 0).findViewById(R.id.main_layout));
        later(700);
        snap(attendance, face(1));
        settle("the verification", () -> dialogText().contains("User Verified"));
        click(shownDialog().getWindow().getDecorView(), R.id.btn_ok);
        settle("the attendance to be sent", attendance::isFinishing);

        assertEquals("Attendance synced!", ShadowToast.getTextOfLatestToast());
        List<String> stored = stored("select attendance, name, latitude, longitude, sync, snap_sync, snap_name from SMAttendance");
        assertEquals(1, stored.size());
        String[] row = stored.get(0).split("\\^");
        assertEquals("Present^field|User Verified|1.0^-26.1075^28.0567^1^1", String.join("^", java.util.Arrays.copyOf(row, 6)));
        String sent = posted("/api/sync/smbulksavedata").get(0);
        assertTrue(sent, sent.contains("\"Master\":\"attendance\"") && sent.contains("^field|User Verified|1.0^Present^1005^-26.1075^28.0567^") && sent.contains(row[6]));
        assertEquals(1, posted("/api/sync/syncconfirmation").size());
        assertTrue(Server.received().blobNames("demo").stream().anyMatch(name -> name.endsWith("/" + row[6])));

        // back on the home screen, the attendance card shows the day's attendance and its time
        backToHome(home);
        waitFor("the attendance card", () -> home.projectScreen != null && text(home.projectScreen, R.id.tvattendancereason).equals("Present"));
        assertEquals(View.VISIBLE, home.projectScreen.findViewById(R.id.cvattendance).getVisibility());
        assertTrue(text(home.projectScreen, R.id.tvattendancetime).matches("\\d\\d:\\d\\d [AP]M"));

        // field logs out and demo logs in: the upload left no Realm open, so demo's session holds none of field's
        // settings (AttendanceTaskName, ConnectProjectNo, the rest twice) or projects, and demo's home screen no attendance link
        waitFor("the attendance batch file", () -> Server.received().blobNames("demo").stream().anyMatch(name -> name.contains("/ATTENDANCE_")));
        shadowOf(home).clearNextStartedActivities(); // the camera's intent
        PlexiceActivity demo = logoutAndLogin(home, "demo", "Demo1234");
        Realm realm = Realm.getDefaultInstance();
        List<String> settings = realm.where(Setting.class).findAll().stream().map(Setting::getSettingName).collect(Collectors.toList());
        List<Integer> projects = realm.where(Project.class).sort("Id").findAll().stream().map(Project::getId).collect(Collectors.toList());
        realm.close();
        assertTrue(settings.toString(), !settings.contains("ConnectProjectNo") && settings.size() == new java.util.HashSet<>(settings).size());
        assertEquals("[101, 102]", projects.toString());
        assertFalse(demo.projectScreen.findViewById(R.id.tvattendancecapture).isShown());
    }

    /**
     * At field's first login: once project 102 has been opened (its menu downloads the call cycle), the home
     * screen's attendance link (no card yet) opens the connect attendance capture, and the check-in saved there shows
     * on the card with its time.
     */
    @Test
    public void homeAttendanceLink() throws Exception {
        PlexiceActivity home = fieldProject();
        backToHome(home);
        TextView link = attendanceLink(home);
        assertEquals("Capture attendance", link.getText().toString());
        assertFalse(home.projectScreen.findViewById(R.id.tvattendancereason).isShown() || home.projectScreen.findViewById(R.id.tvattendancetime).isShown());

        captureAttendance(home);
        assertTrue(home.projectScreen.findViewById(R.id.cvattendance).isShown() && !link.isShown());
        assertTrue(text(home.projectScreen, R.id.tvattendancetime).matches("\\d\\d:\\d\\d [AP]M"));
    }

    /** Field's first login while the server sends no call cycle for field: project 102 opens, and again from the home screen. */
    @Test
    public void noCallCycle() throws Exception {
        Path callCycle = serveCopy().resolve("sm/102/CALLCYCLE.csv");
        Files.write(callCycle, Files.readAllLines(callCycle).stream().filter(line -> !line.endsWith(",1005")).collect(Collectors.toList()));
        PlexiceActivity home = fieldProject();
        backToHome(home);
        openProject(home, 102);
        menuTiles(home);
    }

    @Test
    public void faceMismatchKeepsAttendanceOnDevice() throws Exception {
        PlexiceActivity home = faceProject();
        Activity attendance = presentWithSelfie(home, face(2));
        settle("the verification", () -> dialogText().contains("User Not Verified"));
        click(shownDialog().getWindow().getDecorView(), R.id.btn_ok);
        settle("the attempt to be counted", () -> "1 attempts remaining, please retake your attendance!".equals(ShadowToast.getTextOfLatestToast()));
        later(2000);

        assertFalse(attendance.isFinishing());
        assertEquals("1", faceAttempts());
        List<String> stored = stored("select attendance, name, sync from SMAttendance");
        assertEquals(1, stored.size());
        assertTrue(stored.get(0), stored.get(0).startsWith("Present^field|User Not Verified|") && stored.get(0).endsWith("^0"));
        assertTrue(posted("/api/sync/smbulksavedata").isEmpty());
    }

    @Test
    public void otherAttendance() throws Exception {
        PlexiceActivity home = faceProject();
        View team = openMenuTile(home, "MenuOtherAttendance").getView();
        assertEquals("[Present, Corner Cafe - S105, Pat Promoter - 2001]", texts(team).toString());

        // The promoter's picture is verified against the promoter's own photo, then the row is sent
        tap(team.findViewById(R.id.img_attendance));
        snap(home, face(2));
        click(team, R.id.smoa_bt_accept);
        settle("the verification", () -> dialogText().contains("User Verified"));
        click(shownDialog().getWindow().getDecorView(), R.id.btnConfirm);
        settle("the attendance to be sent", AttendanceJobsTest::teamSent);

        List<String> stored = stored("select userid, storecode, loginid, attendance, name, sync, snap_sync, snap_name from SMAttendance");
        assertEquals(1, stored.size());
        String[] row = stored.get(0).split("\\^");
        assertEquals("2001^S105^1005^Present^Pat Promoter|User Verified|1.0^1^1", String.join("^", java.util.Arrays.copyOf(row, 7)));
        String sent = posted("/api/sync/smbulksavedata").get(0);
        assertTrue(sent, sent.contains("^2001^S105^^Pat Promoter|User Verified|1.0^Present^1005^") && sent.contains(row[7]));
        assertTrue(Server.received().blobNames("demo").stream().anyMatch(name -> name.endsWith("/" + row[7])));
    }

    @Test
    public void otherAttendanceWithoutPhoto() throws Exception {
        PlexiceActivity home = fieldProject();
        View team = openMenuTile(home, "MenuOtherAttendance").getView();
        click(team, R.id.smoa_bt_accept);
        assertEquals("Please fill all fields and save!", ShadowToast.getTextOfLatestToast());
        assertTrue(stored("select * from SMAttendance").isEmpty());

        // Absent needs no picture and no face check
        ((Spinner) team.findViewById(R.id.spn_attendance)).setSelection(1);
        idle();
        click(team, R.id.smoa_bt_accept);
        settle("the attendance to be sent", AttendanceJobsTest::teamSent);
        assertEquals("[2001^Absent^^1]", stored("select userid, attendance, snap_name, sync from SMAttendance").toString());
        String sent = posted("/api/sync/smbulksavedata").get(0);
        assertTrue(sent, sent.contains("^2001^S105^^Pat Promoter|") && sent.contains("^Absent^1005^"));
    }

    @Test
    public void subMappedAttendance() throws Exception {
        PlexiceActivity home = fieldProject();
        View sub = openMenuTile(home, "MenuSubMappingAttendance").getView();
        RecyclerView team = sub.findViewById(R.id.rv_submappingattendance);
        assertEquals("[[Present, Pat Promoter - 2001], [Present, Rae Runner - 2002]]", rows(team).toString());
        ((Spinner) row(team, 1).findViewById(R.id.spn_attendance)).setSelection(1);
        idle();
        click(sub, R.id.btnotheratt_save);
        settle("the attendance to be sent", AttendanceJobsTest::teamSent);

        assertEquals("[2001^Present^Other^1, 2002^Absent^Other^1]", stored("select userid, attendance, type, sync from SMAttendance order by userid").toString());
        String sent = posted("/api/sync/smbulksavedata").get(0);
        assertTrue(sent, sent.contains("^2001^") && sent.contains("^Pat Promoter^Present^1005^") && sent.contains("^Rae Runner^Absent^1005^"));
    }

    /** A mapped user of another category is not listed: each choice is kept for the user it is shown with, and only the listed users are saved. */
    @Test
    public void subMappedAttendanceOtherCategory() throws Exception {
        replaceIn(serveCopy().resolve("sm/102/USERMAPPING.csv"), "for_user\n", "for_user\nTeam,IN,Merchandiser,2003,Max Merch,,S105,1,2003,1005\n");
        PlexiceActivity home = fieldProject();
        View sub = openMenuTile(home, "MenuSubMappingAttendance").getView();
        RecyclerView team = sub.findViewById(R.id.rv_submappingattendance);
        assertEquals("[[Present, Pat Promoter - 2001], [Present, Rae Runner - 2002]]", rows(team).toString());
        ((Spinner) row(team, 1).findViewById(R.id.spn_attendance)).setSelection(1);
        idle();
        click(sub, R.id.btnotheratt_save);
        settle("the attendance to be sent", AttendanceJobsTest::teamSent);

        assertEquals("[2001^Present^Other^1, 2002^Absent^Other^1]", stored("select userid, attendance, type, sync from SMAttendance order by userid").toString());
    }

    @Test
    public void dayClosure() throws Exception {
        PlexiceActivity home = fieldProject();
        openMenuTile(home, "MenuDayClosure");
        waitFor("the day's report", () -> home.findViewById(R.id.op_total) != null);
        assertEquals("[42, 0, 42, 0]", java.util.Arrays.asList(text(home.getWindow().getDecorView(), R.id.op_total), text(home.getWindow().getDecorView(), R.id.sl_total),
                text(home.getWindow().getDecorView(), R.id.rc_total), text(home.getWindow().getDecorView(), R.id.tv_total_unsync)).toString());

        // Closing the day keeps the report with a "Close off Day" row, sends it and closes the day's menu
        click(home, R.id.btn_back);
        waitFor("the confirmation", () -> dialogText().contains("Are you sure that you want to close the day?"));
        click(shownDialog().getWindow().getDecorView(), R.id.confirm_button);
        waitFor("the close-off to be sent", () -> posted("/api/sync/smbulksavedata").stream().anyMatch(sent -> sent.contains("Close off Day")));
        waitForSync();
        List<String> stored = stored("select reason, storecode, type from SMRejection");
        assertEquals(1, stored.size());
        assertTrue(stored.get(0), stored.get(0).startsWith("Close off Day^1005^"));
        com.google.gson.JsonObject report = com.google.gson.JsonParser.parseString(stored.get(0).substring("Close off Day^1005^".length())).getAsJsonObject();
        assertEquals("[{\"item\":\"Beverages\",\"lo\":\"34\",\"sold\":\"0\",\"li\":\"34\"}, {\"item\":\"Snacks\",\"lo\":\"8\",\"sold\":\"0\",\"li\":\"8\"}, {\"item\":\"Total\",\"lo\":\"42\",\"sold\":\"0\",\"li\":\"42\"}]",
                reportRows(report).toString());
        assertFalse(home.findViewById(R.id.btn_back).isEnabled());
        assertEquals("[MenuDayClosure^1]", stored("select menuname, status from SMMenuReference").toString());
    }

    @Test
    public void dayLockNeedsCompletedStores() throws Exception {
        PlexiceActivity home = fieldProject();
        tapMenuTile(home, "MenuDayClosureLock");
        waitFor("the refusal", () -> dialogText().contains("Please complete all compulsory task"));
        assertTrue(stored("select * from SMRejection").isEmpty());
        assertFalse(home.isFinishing());
    }

    @Test
    public void leave() throws Exception {
        PlexiceActivity home = fieldProject();
        View leave = openMenuTile(home, "MenuLeave").getView();
        waitFor("the leave balance", () -> leaveBalance(leave).equals("[12, 1, 11]"));
        RecyclerView team = leave.findViewById(R.id.rvTeamSummary);
        waitFor("the team's leave", () -> rows(team).size() == 2);
        assertEquals("[Pat Promoter (2001), Total, 12, Availed, 3, Balance, 9]", rows(team).get(0).toString());

        // A new request for two days from the applied tab: saved, sent and counted as availed
        tap(leave.findViewById(R.id.pager).findViewById(R.id.fab_new_leave));
        waitFor("the new leave form", () -> screen(home) instanceof SMFragmentNewLeave && screen(home).getView() != null);
        View form = screen(home).getView();
        pickDate(form, R.id.btnCalender1, 3);
        pickDate(form, R.id.btnCalender2, 4);
        ((EditText) form.findViewById(R.id.edt1)).setText("Doctor visit");
        click(form, R.id.llApply);
        waitFor("the new balance", () -> screen(home) instanceof SMLeaveManagementScreen && leaveBalance(screen(home).getView()).equals("[12, 3, 9]"));
        assertEquals("[NEW|Sick Leave^" + day(3) + "^" + day(4) + "^2^9^PENDING]", stored("select type, fromdate, todate, days, balance, leavestatus from SMLeaves").toString());

        // Apply sends the request at once, in field's name, and has it confirmed
        waitFor("the leave to be sent and confirmed", () -> SmMenuJobsTest.confirmedAfterSent("LEAVES"));
        String[] sent = SmMenuJobsTest.sentRows("LEAVES").get(0).split("\\^");
        assertEquals("1005^Fay Field^Doctor visit", String.join("^", sent[4], sent[5], sent[6]));
        waitForSync();
        assertEquals("[1]", stored("select sync from SMLeaves").toString());

        // Each Refresh of the project downloads the team's summary again: each employee still shows once
        for (int refresh = 1; refresh <= 2; refresh++) {
            home.onBackPressed();
            menuTiles(home);
            int asked = Server.received().requests("/api/datalist-sync/smupdated").size();
            home.bottomNavigationView.setSelectedItemId(102);
            waitFor("the masters' download", () -> Server.received().requests("/api/datalist-sync/smupdated").size() > asked);
            waitForSync();
            RecyclerView summary = openMenuTile(home, "MenuLeave").getView().findViewById(R.id.rvTeamSummary);
            waitFor("the team's leave", () -> !rows(summary).isEmpty() && rows(summary).stream().noneMatch(List::isEmpty));
            assertEquals("[[Pat Promoter (2001), Total, 12, Availed, 3, Balance, 9], [Rae Runner (2002), Total, 12, Availed, 0, Balance, 12]]", rows(summary).toString());
        }
    }

    @Test
    public void visitor() throws Exception {
        PlexiceActivity home = fieldProject();
        tapMenuTile(home, "MenuVisitor");
        View entry = visitorScreen(home);
        AutoCompleteTextView store = entry.findViewById(R.id.spnStoreCode);
        store.setText("Corner Cafe");
        store.getOnItemClickListener().onItemClick(null, store, 0, 0);
        ((TextView) entry.findViewById(R.id.AutoCompleteEmpCode)).setText("E77");
        ((TextView) entry.findViewById(R.id.etEmpName)).setText("Sam Supplier");
        tap(entry.findViewById(R.id.btnIn));
        snap(home, face(2));
        click(entry, R.id.SaveBtn);
        waitFor("the visit to be sent", () -> posted("/api/sync/smbulksavedata").stream().anyMatch(sent -> sent.contains("Sam Supplier")));

        // Two minutes on, the reminder for the missing out-visit photo is shown
        AlarmManager alarms = (AlarmManager) home.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm reminder = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(120000, reminder.getIntervalMs());
        reminder.operation.send();
        NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor("the reminder", () -> shadowOf(notifications).getAllNotifications().size() == 1);
        assertEquals("Reminder for Sam Supplier", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentTitle().toString());

        // The visitor leaves: the out-visit photo is taken from the visitor list and saved
        ListView visitors = visitorList(home);
        visitors.performItemClick(visitors.getChildAt(0), 0, 0);
        View out = visitorScreen(home);
        tap(out.findViewById(R.id.btnOut));
        snap(home, face(1));
        click(out, R.id.SaveBtn);
        waitFor("the out visit to be sent", () -> posted("/api/sync/smbulksavedata").stream().filter(sent -> sent.contains("Sam Supplier")).count() == 2);
        waitForSync();
        assertEquals("[1^S105^E77^Sam Supplier^Supplier^in^1, 2^S105^E77^Sam Supplier^Supplier^out^1]",
                stored("select imageid, storecode, employeeid, employeename, designation, visittype, sync from SMVisitor order by imageid").toString());
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    /** With VisitorSnap off, the out visit is saved once the in visit has its photo. */
    @Test
    public void visitorOutWithoutSnapSetting() throws Exception {
        Files.write(serveCopy().resolve("sm/102/TYPE.csv"), "VisitorSnap,1,No,1005\n".getBytes(), StandardOpenOption.APPEND);
        PlexiceActivity home = fieldProject();
        tapMenuTile(home, "MenuVisitor");
        View entry = visitorScreen(home);
        ((TextView) entry.findViewById(R.id.AutoCompleteEmpCode)).setText("E77");
        ((TextView) entry.findViewById(R.id.etEmpName)).setText("Sam Supplier");
        tap(entry.findViewById(R.id.btnIn));
        snap(home, face(2));
        click(entry, R.id.SaveBtn);
        ListView visitors = visitorList(home);
        visitors.performItemClick(visitors.getChildAt(0), 0, 0);
        View out = visitorScreen(home);
        tap(out.findViewById(R.id.btnOut));
        snap(home, face(1));
        click(out, R.id.SaveBtn);
        waitFor("the out visit", () -> stored("select visittype from SMVisitor order by imageid").toString().equals("[in, out]"));
        waitForSync();
    }

    @Test
    public void teamAttendanceSyncStatus() throws Exception {
        PlexiceActivity home = fieldProject();
        click(openMenuTile(home, "MenuSubMappingAttendance").getView(), R.id.btnotheratt_save);
        settle("the team's attendance to be sent", AttendanceJobsTest::teamSent);

        assertEquals("[Pat Promoter^Present^synced, Rae Runner^Present^synced]", attendanceStatus(home).toString());
    }

    @Test
    public void attendanceSavedOfflineShowsUnsynced() throws Exception {
        PlexiceActivity home = fieldProject();
        View sub = openMenuTile(home, "MenuSubMappingAttendance").getView();
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(sub, R.id.btnotheratt_save);
        settle("the attendance to be kept", () -> ShadowToast.showedToast("Attendance saved but not synced!"));

        assertTrue(posted("/api/sync/smbulksavedata").isEmpty());
        assertEquals("[Pat Promoter^Present^not synced, Rae Runner^Present^not synced]", attendanceStatus(home).toString());
    }

    /** The home screen's sync goes on while the user opens another of the app's screens (the pending batches): the home screen pauses before that one resumes. */
    @Test
    public void syncGoesOnWhileAnotherScreenOpens() throws Exception {
        PlexiceActivity home = syncProjects("field", "Field1234");
        // the splash and login screens have ended, as on Android
        for (ActivityController<?> ended : started) {
            if (ended.get() != home && ended.get().isFinishing()) ended.pause().stop().destroy();
        }
        // Sync, then the pending batches while it runs: Android pauses the home screen, then resumes the batches screen
        home.findViewById(101).performClick();
        toolbarMenu(home, R.string.menu_pending_batches);
        controller(home).pause();
        next(home);
        controller(home).stop();
        later(1000);
        assertEquals(com.eldatec.smart.sync.models.SyncStatusType.Complete, waitForSync());
    }

    /** The Sync Status tile's visitor status, drilled into a store, paused and resumed: the store list it shows again opens a store's visitors. */
    @Test
    public void visitorStatusAfterResume() throws Exception {
        PlexiceActivity home = fieldProject();
        AppData.getInstance().dbHelper.execSQL("insert into TYPE_102 (typ, sort_order, val) values ('Syncstatus', '2', 'visitorstatus|Visitor Status')");
        AppData.getInstance().dbHelper.execSQL("insert into SMVisitor (projectid, userid, imageid, storecode, employeeid, employeename, timestamp, sync)"
                + " values ('102', '1005', '1', 'S105', 'E77', 'Sam Supplier', datetime('now', 'localtime'), '1')");
        ListView kinds = syncStatusKinds(home);
        kinds.performItemClick(kinds.getChildAt(1), 1, 1);
        waitFor("the store list", () -> screen(home) instanceof SMFragmentVisitorStatus && screen(home).getView() != null
                && texts(screen(home).getView().findViewById(R.id.syncStatusList)).contains("S105"));
        ViewGroup shown = screen(home).getView().findViewById(R.id.syncStatusList);
        tap(((ViewGroup) shown.getChildAt(0)).getChildAt(0));
        assertEquals("[Sam Supplier [E77] , |, 1, |, 1, |, 1, -]", texts(shown).toString());

        controller(home).pause().resume();
        waitFor("the store list again", () -> texts(shown).contains("S105"));
        tap(((ViewGroup) shown.getChildAt(0)).getChildAt(0));
        assertEquals("[Sam Supplier [E77] , |, 1, |, 1, |, 1, -]", texts(shown).toString());
    }

    /** The Sync Status tile's snap status for a photo task with multi-photo questions under two titles: each of the day's snaps is assigned once. */
    @Test
    public void snapStatusCountsEachSnapOnce() throws Exception {
        PlexiceActivity home = fieldProject();
        AppData.getInstance().dbHelper.execSQL("insert into TYPE_102 (typ, sort_order, val) values ('Syncstatus', '2', 'snaps|Snap Status')");
        for (String qid : new String[]{"1", "2"}) {
            AppData.getInstance().dbHelper.execSQL("insert into QUESTION_102 (storecode, task1, task_order, type, task2, title, title_order, activitycode, qtype, question, qid, responsetype)"
                    + " values ('S105', 'Photos', '1', 'Multitab', 'Photos', 'Title " + qid + "', '" + qid + "', 'ACTP', 'TASK', 'Photos', '" + qid + "', 'multiphoto')");
            AppData.getInstance().dbHelper.execSQL("insert into SMSnap (userid, projectid, storecode, responsedate, task1, ticketno, activitycode, qid, sync, blobsync)"
                    + " values ('1005', '102', 'S105', datetime('now', 'localtime'), 'Photos', 'K" + qid + "', 'ACTP', '" + qid + "', '1', '1')");
        }
        ListView kinds = syncStatusKinds(home);
        kinds.performItemClick(kinds.getChildAt(1), 1, 1);
        settle("the store's snap status", () -> screen(home).getView().findViewById(R.id.syncStatusList) != null
                && texts(screen(home).getView().findViewById(R.id.syncStatusList)).contains("Photos"));
        assertEquals("[Photos, 2, 2, 2, _]", texts(screen(home).getView().findViewById(R.id.syncStatusList)).toString());
    }

    /** The Sync Status tile's rejection status, left with back while its load still runs: the app goes on at the list of statuses. */
    @Test
    public void rejectionStatusLeftWhileLoading() throws Exception {
        leaveWhileLoading("rejectionstatus|Rejection Status", "insert into SMRejection (projectid, userid, storecode, reason, type, sync)"
                + " values ('102', '1005', 'S105', 'Closed', 'Store Closed', '1')");
    }

    /** The Sync Status tile's visitor status, left with back while its load still runs: the app goes on at the list of statuses. */
    @Test
    public void visitorStatusLeftWhileLoading() throws Exception {
        leaveWhileLoading("visitorstatus|Visitor Status", "insert into SMVisitor (projectid, userid, imageid, storecode, employeeid, employeename, timestamp, sync)"
                + " values ('102', '1005', '1', 'S105', 'E77', 'Sam Supplier', datetime('now', 'localtime'), '1')");
    }

    /** Opens the Sync Status kind that the TYPE row gives (with the row that it lists) and goes back before its load has run, as a slow load does; the load then ends. */
    private void leaveWhileLoading(String kind, String row) throws Exception {
        PlexiceActivity home = fieldProject();
        AppData.getInstance().dbHelper.execSQL("insert into TYPE_102 (typ, sort_order, val) values ('Syncstatus', '2', '" + kind + "')");
        AppData.getInstance().dbHelper.execSQL(row);
        ListView kinds = syncStatusKinds(home);
        List<Runnable> loads = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        kinds.performItemClick(kinds.getChildAt(1), 1, 1);
        waitFor("the status screen's load", () -> !loads.isEmpty());
        Fragment status = screen(home);
        home.onBackPressed();
        waitFor("the list of statuses", () -> screen(home) != status && screen(home).getView() != null);
        ShadowPausedAsyncTask.overrideExecutor(null);
        loads.forEach(Runnable::run);
        idle();
        assertEquals(2, ((ListView) screen(home).getView().findViewById(R.id.lv_buttons)).getCount());
    }

    /** The day's report rows as the close-off keeps them (item, lo, sold, li; the total last). */
    private static List<String> reportRows(com.google.gson.JsonObject report) {
        List<com.google.gson.JsonElement> items = new ArrayList<>();
        report.getAsJsonArray("data").forEach(items::add);
        items.add(report.get("total"));
        List<String> rows = new ArrayList<>();
        for (com.google.gson.JsonElement item : items) {
            com.google.gson.JsonObject row = new com.google.gson.JsonObject();
            for (String key : new String[]{"item", "lo", "sold", "li"}) row.add(key, item.getAsJsonObject().get(key));
            rows.add(row.toString());
        }
        return rows;
    }

    /** Total, availed and balance as the leave screen's summary card shows them. */
    private static String leaveBalance(View leave) {
        View card = leave.findViewById(R.id.card_leave_summary);
        return java.util.Arrays.asList(text(card, R.id.txt1), text(card, R.id.txt2), text(card, R.id.txt3)).toString();
    }

    /** Picks the date the given number of days from today in the date picker a calendar button opens. */
    private static void pickDate(View form, int button, int days) throws InterruptedException {
        click(form, button);
        idle();
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.add(java.util.Calendar.DATE, days);
        DatePickerDialog picker = (DatePickerDialog) shownDialog();
        picker.updateDate(date.get(java.util.Calendar.YEAR), date.get(java.util.Calendar.MONTH), date.get(java.util.Calendar.DATE));
        tap(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
    }

    private static String day(int days) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.add(java.util.Calendar.DATE, days);
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH).format(date.getTime());
    }

    /** The visitor entry screen, once it shows. */
    private View visitorScreen(PlexiceActivity home) throws InterruptedException {
        waitFor("the visitor entry", () -> screen(home) instanceof SMVisitorScreen && screen(home).getView() != null);
        return screen(home).getView();
    }

    /** The visitor list, once it shows its rows. */
    private ListView visitorList(PlexiceActivity home) throws InterruptedException {
        waitFor("the visitor list", () -> screen(home) instanceof SMVisitorDetailScreen && screen(home).getView() != null
                && ((ListView) screen(home).getView().findViewById(R.id.lst_visitors)).getChildCount() > 0);
        return screen(home).getView().findViewById(R.id.lst_visitors);
    }

    /** The Sync Status tile's list of status kinds, opened from the project's main menu once it shows. */
    private ListView syncStatusKinds(PlexiceActivity home) throws Exception {
        settle("the main menu", () -> screen(home).getView() != null && screen(home).getView().findViewById(R.id.recycler_menu) != null);
        return openMenuTile(home, "MenuSyncStatus").getView().findViewById(R.id.lv_buttons);
    }

    /** Today's attendance rows as the Sync Status tile's attendance screen shows them: name, value and whether the value is marked synced. */
    private List<String> attendanceStatus(PlexiceActivity home) throws Exception {
        ListView kinds = syncStatusKinds(home);
        assertEquals("[ATTENDANCE STATUS]", texts(kinds).toString());
        kinds.performItemClick(kinds.getChildAt(0), 0, 0);
        waitFor("the attendance status", () -> screen(home) instanceof SMFragmentAttendanceStatus && screen(home).getView() != null);
        ViewGroup shown = screen(home).getView().findViewById(R.id.llStatContainer);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < shown.getChildCount(); i++) {
            TextView value = shown.getChildAt(i).findViewById(R.id.tvValue);
            int background = shadowOf(value.getBackground()).getCreatedFromResId();
            rows.add(text(shown.getChildAt(i), R.id.tvName) + "^" + value.getText()
                    + (background == R.drawable.rounded_corner_light_grey_tab_noborder_green ? "^synced" : background == R.drawable.rounded_corner_light_grey_tab_noborder_red ? "^not synced" : "^?"));
        }
        return rows;
    }

    /** The field user's project 102 open at its main menu, its masters downloaded, on a device with a camera app and a GPS fix at store S105. */
    private PlexiceActivity fieldProject() throws Exception {
        PlexiceActivity home = syncProjects("field", "Field1234");
        openProject(home, 102);
        waitForSync();
        installCamera();
        locate(-26.1075, 28.0567);
        return home;
    }

    /** fieldProject once the face photos are in: they come with the first download of the project's masters, which its menu sees end. */
    private PlexiceActivity faceProject() throws Exception {
        PlexiceActivity home = fieldProject();
        // (the photos are fetched after the masters' sync has ended: the user's own comes last)
        waitFor("the face photos", () -> new File(Define.getLocationOfStandardPhotos() + "1005.jpg").exists());
        waitForSync();
        return home;
    }

    /** Taps a main menu tile whose module opens an activity and returns that activity. */
    /** Attendance from the menu, Present chosen and the selfie taken; returns the attendance screen, its face check under way. */
    private Activity presentWithSelfie(PlexiceActivity home, byte[] selfie) throws Exception {
        Activity attendance = tapTile(home, "MenuAttendance");
        tap(row(attendance.findViewById(R.id.rv_attendance_option), 0).findViewById(R.id.main_layout));
        later(700);
        snap(attendance, selfie);
        return attendance;
    }

    private Activity tapTile(PlexiceActivity home, String module) throws Exception {
        tapMenuTile(home, module);
        waitFor(module + " to start", () -> shadowOf(home).peekNextStartedActivity() != null);
        return next(home);
    }

    /** The device's GPS fix. */
    private static void locate(double latitude, double longitude) {
        ShadowLocationManager gps = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        gps.simulateLocation(fix);
    }

    /** The camera app takes a picture into the output the activity asked for and returns to it. */
    private static void snap(Activity activity, byte[] jpeg) throws Exception {
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            out.write(jpeg);
        }
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        idle();
    }

    /** A picture of a face, as JPEG: face 1 is the field user's (the server's StandardTemplate/1005.jpg), face 2 another's. */
    private static byte[] face(int who) throws Exception {
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(200, 170, 140));
        g.fillRect(0, 0, 320, 240);
        g.setColor(Color.DARK_GRAY);
        if (who == 1) {
            g.fillOval(90, 60, 40, 30);
            g.fillOval(190, 60, 40, 30);
            g.fillRect(120, 170, 80, 20);
        } else {
            g.fillRect(0, 0, 320, 50);
            g.fillOval(130, 100, 60, 120);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** The rows a query of the app's database gives, their values joined by "^". */
    private static List<String> stored(String sql) {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = AppData.getInstance().dbHelper.selectQuery(sql)) {
            while (cursor.moveToNext()) {
                List<String> values = new ArrayList<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) values.add(cursor.getString(i));
                rows.add(String.join("^", values));
            }
        }
        return rows;
    }

    /** Team attendance was sent and its batch file stored (the upload runs on after the screen closes; a test ending before it leaves it retrying). */
    private static boolean teamSent() {
        return ShadowToast.showedToast("Other Attendance synced!") && Server.received().blobNames("demo").stream().anyMatch(name -> name.contains("/ATTENDANCE_"));
    }

    /** The bodies the app posted to an API path. */
    private static List<String> posted(String path) {
        List<String> bodies = new ArrayList<>();
        for (standin.Received.Request request : Server.received().requests(path)) bodies.add(request.text());
        return bodies;
    }

    private static String faceAttempts() {
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.where(UserCredentials.class).equalTo("Id", 1).findFirst().getFaceAttempts();
        } finally {
            realm.close();
        }
    }

    @Test
    public void dayClosureLock() throws Exception {
        // Store S105 gets one compulsory question (on a copy of the served data); the day starts with the user present
        Files.write(serveCopy().resolve("sm/102/QUESTION.csv"), "S105,,,Availability,,1,Multitab,Availability,,,1,Shelf check,1,ACT105,T1,,TASK,Availability,1,On shelf,,,single,Yes:No,,,,,,,,1,,,0,0,,,,,,,,,,\n".getBytes(), StandardOpenOption.APPEND);
        PlexiceActivity home = faceProject();
        Activity attendance = presentWithSelfie(home, face(1));
        settle("the verification", () -> dialogText().contains("User Verified"));
        click(shownDialog().getWindow().getDecorView(), R.id.btn_ok);
        settle("the attendance to be sent", attendance::isFinishing);

        // The day's visit: the store's compulsory task done and saved
        openMenuTile(home, "MenuCallCycle");
        reloadStores(home, "S105");
        openStore(home, "S105");
        storeButton(home, R.id.btnStart);
        Fragment task = openTask(home, "Availability");
        waitFor("the question", () -> !task.getChildFragmentManager().getFragments().isEmpty() && task.getChildFragmentManager().getFragments().get(0).getView() != null);
        SMFragmentResponse answers = (SMFragmentResponse) task.getChildFragmentManager().getFragments().get(0);
        tap(withText(row(answers.getView().findViewById(R.id.response_recycler_view), 0), RadioButton.class, "Yes"));
        tap(answers.btnSAVEBTN);
        waitFor("the save", () -> "Record(s) saved successfully!".equals(ShadowToast.getTextOfLatestToast()));
        waitForSync();
        while (screen(home).getView().findViewById(R.id.recycler_menu) == null) {
            Fragment shown = screen(home);
            home.onBackPressed();
            waitFor("the screen before " + shown, () -> screen(home) != shown && screen(home).getView() != null);
        }
        // The day's compulsory check-in (the Attendance task) is still open, so the day is not closed yet
        tapMenuTile(home, "MenuDayClosureLock");
        waitFor("the refusal", () -> dialogText().contains("Please complete all compulsory task"));
        click(shownDialog().getWindow().getDecorView(), R.id.btnConfirm);
        // the check-in, opened from the home screen's attendance card, answered and saved
        backToHome(home);
        int toasts = ShadowToast.shownToastCount();
        tap(home.projectScreen.findViewById(R.id.cvattendance));
        settle("the check-in", () -> home.formForProject != null && screen(home) instanceof SMResponseScreen
                && screen(home).getChildFragmentManager().getFragments().size() > 0 && screen(home).getChildFragmentManager().getFragments().get(0).getView() != null);
        SMFragmentResponse checkIn = (SMFragmentResponse) screen(home).getChildFragmentManager().getFragments().get(0);
        tap(withText(row(checkIn.getView().findViewById(R.id.response_recycler_view), 0), RadioButton.class, "Field"));
        tap(checkIn.btnSAVEBTN);
        waitFor("the check-in's save", () -> ShadowToast.shownToastCount() > toasts && "Record(s) saved successfully!".equals(ShadowToast.getTextOfLatestToast()));
        backToHome(home);
        openProject(home, 102);
        menuTiles(home);

        // The day is closed: the "Close off Day" row is kept and sent, and the app closes
        tapMenuTile(home, "MenuDayClosureLock");
        waitFor("the confirmation", () -> dialogText().contains("Are you sure that you want to close the day?"));
        click(shownDialog().getWindow().getDecorView(), R.id.btnConfirm);
        waitFor("the close-off to be sent", () -> posted("/api/sync/smbulksavedata").stream().anyMatch(sent -> sent.contains("Close off Day")));
        waitForSync();
        List<String> stored = stored("select reason, storecode, type from SMRejection where reason = 'Close off Day'");
        assertEquals("[Close off Day^1005^Close off Day]", stored.toString());
        assertTrue(home.isFinishing());
    }
}
