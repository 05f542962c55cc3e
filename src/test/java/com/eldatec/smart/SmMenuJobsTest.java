package com.eldatec.smart;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.smart.ui.fragments.SMFragmentWorkAllocationStatus;
import com.eldatec.smart.smart.ui.screens.SMCallSummaryScreen;
import com.eldatec.smart.smart.ui.screens.SMCallcycleScreen;
import com.eldatec.smart.smart.ui.screens.SMMenuGridScreen;
import com.eldatec.smart.smart.ui.screens.SMNewCallcycleScreen;
import com.eldatec.smart.smart.ui.screens.SMStoreCVScreen;
import com.eldatec.smart.smart.ui.screens.SMTaskListScreen;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import standin.Received;
import standin.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The SM main menu, the call cycle and the store visit. */
public class SmMenuJobsTest extends AppTestBase {

    @Test
    public void smMainMenu() throws Exception {
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        Fragment menu = openProject(home, 102);

        assertTrue(menu instanceof SMMenuGridScreen);
        assertEquals(Arrays.asList("Call Cycle", "Attendance", "Sync Status"), menuTiles(home));
        // the menu asked for the user's generic masters
        assertEquals(Arrays.asList("CALLCYCLE 1001", "TYPE 1001"), masterRequests());
        assertTrue(openMenuTile(home, "MenuCallCycle") instanceof SMCallcycleScreen);
    }

    /** An attendance cut-off later in the day leaves the menu's tiles working. */
    @Test
    public void smMainMenuOpensBeforeAttendanceCutOff() throws Exception {
        replaceIn(serveCopy().resolve("sm/102/TYPE.csv"), "StockMasterUser,1,No", "StockMasterUser,1,No\nattendanceMaxTime,1,23:59:59");
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        openProject(home, 102);
        assertTrue(openMenuTile(home, "MenuCallCycle") instanceof SMCallcycleScreen);
    }

    @Test
    public void callCycle() throws Exception {
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        openProject(home, 102);
        Fragment callCycle = openMenuTile(home, "MenuCallCycle");
        waitFor("today's stores", () -> storeRow(home, "S101") != null);

        assertEquals(Arrays.asList("Route A", "NEXT DAY", "PENDING"), tabs(callCycle));
        assertEquals(Arrays.asList("Main Road Supermarket", "Station Kiosk"), stores(home));
        reloadStores(home, "S101");
        assertEquals(Arrays.asList("CALLCYCLE 1001", "COURSEMASTER S101", "DEPENDENCY S101", "QUESTION S101", "STAFFMASTER S101", "STOCK S101", "STORECV S101", "TYPE 1001"),
                masterRequests());
        assertEquals(Arrays.asList("S101 Availability 2"),
                SyncJobsTest.column("select storecode || ' ' || task1 || ' ' || assigned from SMReference"));
        assertTrue(openStore(home, "S101") instanceof SMStoreCVScreen);
    }

    @Test
    public void storeVisit() throws Exception {
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        Fragment tasks = startVisit(home, "S101", -26.1930, 28.0306);
        assertTrue(tasks instanceof SMTaskListScreen);
        assertEquals(Arrays.asList(Arrays.asList("Availability", "Pending")), rows(child(tasks.getView(), RecyclerView.class)));
        home.onBackPressed();
        waitFor("the store again", () -> screen(home) instanceof SMStoreCVScreen);
        Fragment summary = storeButton(home, R.id.btnEnd);
        assertTrue(summary instanceof SMCallSummaryScreen);
        click(summary.getView(), R.id.cb_confirmation);
        click(summary.getView(), R.id.btnSubmit);
        waitFor("the call cycle", () -> screen(home) instanceof SMCallcycleScreen);

        assertEquals(Arrays.asList("S101 Start STORECV -26.193 28.0306", "S101 End STORECV -26.193 28.0306"), visitRows());
        syncStores(home, "S101");
        waitFor("the visit rows to be sent", () -> sentRows("REJECTION").size() == 2);
        assertTrue(sentRows("REJECTION").get(0).startsWith("1001^S101^Start^"));
        assertTrue(sentRows("REJECTION").get(1).startsWith("1001^S101^End^"));
    }

    /**
     * Today's list holds the user's TODAY visits; the next day tab lists the stores by their (tomorrow's) date; the
     * pending tab lists missed visits by date, and one added to the call cycle joins today's list.
     */
    @Test
    public void callCycle_listsByCallTypeAndDate() throws Exception {
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        openProject(home, 102);
        Fragment callCycle = openMenuTile(home, "MenuCallCycle");
        waitFor("today's stores", () -> storeRow(home, "S101") != null);
        assertEquals(Arrays.asList("Main Road Supermarket", "Station Kiosk"), stores(home));

        Fragment nextDay = tab(callCycle, "NEXT DAY");
        String tomorrow = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(new Date(System.currentTimeMillis() + 86400000L));
        assertEquals(tomorrow + " 12:00:00 AM", ((Spinner) nextDay.getView().findViewById(R.id.sp_selectdate)).getSelectedItem());
        assertEquals(Arrays.asList(Arrays.asList("Route A", "Park Pharmacy")), rows(nextDay.getView().findViewById(R.id.rv_nextday_callcycle)));

        Fragment pending = tab(callCycle, "PENDING");
        assertEquals("05/01/2024 12:00:00 AM", ((Spinner) pending.getView().findViewById(R.id.sp_pending_selectdate)).getSelectedItem());
        RecyclerView missed = pending.getView().findViewById(R.id.rv_pending_callcycle);
        assertEquals(Arrays.asList(Arrays.asList("Route A", "Lake Stores")), rows(missed));
        click(row(missed, 0), R.id.ipc_checkbox);
        click(pending.getView(), R.id.bt_addtocallcycle);
        tab(screen(home), "Route A");
        waitFor("the added store in today's list", () -> stores(home).contains("Lake Stores"));
    }

    /**
     * With setupTabColour on, every tab of the call cycle is coloured when the screen first shows, though the call
     * cycle holds more stores than there are tabs.
     */
    @Test
    public void callCycle_tabsColouredOnFirstShow() throws Exception {
        Files.write(serveCopy().resolve("sm/102/TYPE.csv"), "setupTabColour,1,Yes,1001\n".getBytes(), StandardOpenOption.APPEND);
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        openProject(home, 102);
        Fragment callCycle = openMenuTile(home, "MenuCallCycle");
        waitFor("today's stores", () -> storeRow(home, "S101") != null);

        TabLayout tabs = callCycle.getView().findViewById(R.id.tabs);
        assertEquals(Arrays.asList("Route A", "NEXT DAY", "PENDING"), tabs(callCycle));
        for (int i = 0; i < tabs.getTabCount(); i++) {
            Drawable tab = tabs.getTabAt(i).view.getBackground();
            assertTrue(tabs.getTabAt(i).getText() + ": " + tab, tab instanceof GradientDrawable && ((GradientDrawable) tab).getColor().getDefaultColor() == 0xFFE53935);
        }
    }

    /**
     * A store whose counteraction questions the DEPENDENCY master does not map stays closed; Start is refused
     * without a location fix and outside the store's geofence, and no visit row is kept.
     */
    @Test
    public void storeChecks_refuseUnmappedDependencyAndOutsideGeofence() throws Exception {
        Path data = serveCopy();
        List<String> questions = Files.readAllLines(data.resolve("sm/102/QUESTION.csv"));
        int counteraction = Arrays.asList(questions.get(0).split(",")).indexOf("counteraction");
        for (int i = 1; i < questions.size(); i++) {
            String[] cells = questions.get(i).split(",", -1);
            if (cells[0].equals("S102")) cells[counteraction] = "1";
            questions.set(i, String.join(",", cells));
        }
        Files.write(data.resolve("sm/102/QUESTION.csv"), questions);
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        openProject(home, 102);
        openMenuTile(home, "MenuCallCycle");
        reloadStores(home, "S101", "S102");

        click(storeRow(home, "S102"), R.id.ll_container_list);
        assertEquals("Counteraction not mapped properly! ", ShadowToast.getTextOfLatestToast());
        assertTrue(screen(home) instanceof SMCallcycleScreen);

        Fragment store = openStore(home, "S101");
        click(store.getView(), R.id.btnStart);
        assertTrue(dialogText(), dialogText().contains("Location geo code not captured"));
        click(shownDialog().getWindow().getDecorView(), R.id.btnConfirm);
        home.onBackPressed();
        waitFor("the call cycle", () -> screen(home) instanceof SMCallcycleScreen && todayTab(home) != null);
        setLocation(-26.2100, 28.0305);
        store = openStore(home, "S101");
        click(store.getView(), R.id.btnStart);
        assertTrue(dialogText(), dialogText().contains("which is not in store geo fence area and 1901 meters away"));
        assertTrue(screen(home) == store);
        assertEquals(new ArrayList<String>(), visitRows());
    }

    /** A fix at the very point the call cycle gives for the store is inside its geofence, so Start opens the task list. */
    @Test
    public void storeChecks_fixAtTheStoresOwnPointIsInside() throws Exception {
        replaceIn(serveCopy().resolve("sm/102/CALLCYCLE.csv"), "Main Road Supermarket,-26.1929,", "Main Road Supermarket,-26.2351,");
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        assertTrue(startVisit(home, "S101", -26.2351, 28.0305) instanceof SMTaskListScreen);
    }

    /** With the time difference on, the home screen's call cycle lists today's pending store (switched on for it). */
    @Test
    public void newCallCycle_pendingWithTimeDifference() throws Exception {
        Path data = serveCopy();
        Files.write(data.resolve("sm/102/TYPE.csv"), "StoreTimeDifference,1,Yes,1005\n".getBytes(), StandardOpenOption.APPEND);
        Files.write(data.resolve("sm/102/CALLCYCLE.csv"), "S109,Route C,Beat 5,Dam Diner,-26.1080,28.0570,PENDING,${TODAY} 12:00:00 AM,3,3,Diner,1,0,,1005\n"
                .getBytes(), StandardOpenOption.APPEND);
        RecyclerView list = newCallCycle(syncProjects("field", "Field1234"));
        waitFor("the pending store", () -> laidOut(list).contains("Dam Diner"));
    }

    /** A route whose name holds an apostrophe can be picked in the filter of the home screen's call cycle. */
    @Test
    public void newCallCycle_filterByRouteWithApostrophe() throws Exception {
        replaceIn(serveCopy().resolve("sm/102/CALLCYCLE.csv"), "S106,Route C,", "S106,Route C's,");
        PlexiceActivity home = syncProjects("field", "Field1234");
        RecyclerView list = newCallCycle(home);
        waitFor("today's stores", () -> laidOut(list).contains("Corner Cafe"));
        click(screen(home).getView(), R.id.beatBtn);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Spinner routes = sheet.findViewById(R.id.spn_filter);
        for (int i = 0; i < routes.getCount(); i++) if (routes.getItemAtPosition(i).equals("Route C's")) routes.setSelection(i);
        idle();
        click(sheet, R.id.bt_apply);
        waitFor("the route's store alone", () -> laidOut(list).contains("Hill Bakery") && !laidOut(list).contains("Corner Cafe"));
    }

    /** A pause and resume in a task's detail shows the work allocation dates again, and a tap on one opens its detail. */
    @Test
    public void workAllocationStatus_opensADateAfterResume() throws Exception {
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        openProject(home, 102);
        waitForSync();
        String now = SyncJobsTest.column("select datetime('now','localtime')").get(0);
        AppData.getInstance().dbHelper.insert("TYPE_102", Arrays.asList("typ", "sort_order", "val"), Arrays.asList("Syncstatus", "1", "workallocation|Work Allocation"));
        AppData.getInstance().dbHelper.insert("SMWorkAllocation", Arrays.asList("useraccountid", "projectid", "responsedate", "date", "assignedtousername", "sync"),
                Arrays.asList("1001", "102", now, "2024-05-01", "Pat Promoter", "1"));
        ListView kinds = openMenuTile(home, "MenuSyncStatus").getView().findViewById(R.id.lv_buttons);
        kinds.performItemClick(kinds.getChildAt(0), 0, 0);
        waitFor("the dates", () -> screen(home) instanceof SMFragmentWorkAllocationStatus && firstTask(home).equals("2024-05-01"));
        tap(((ViewGroup) allocationRows(home).getChildAt(0)).getChildAt(0));
        assertEquals("Pat Promoter", firstTask(home));

        controller(home).pause().resume();
        waitFor("the dates again", () -> firstTask(home).equals("2024-05-01"));
        tap(((ViewGroup) allocationRows(home).getChildAt(0)).getChildAt(0));
        assertEquals("Pat Promoter", firstTask(home));
        click(screen(home).getView(), R.id.back);
        assertEquals("2024-05-01", firstTask(home));
        click(screen(home).getView(), R.id.back);
    }

    /** The rows of the work allocation status screen. */
    private static ViewGroup allocationRows(PlexiceActivity home) {
        return screen(home).getView().findViewById(R.id.syncStatusList);
    }

    /** The task cell of the work allocation status's first row, or "" while it shows none. */
    private static String firstTask(PlexiceActivity home) {
        List<String> cells = texts(allocationRows(home));
        return cells.isEmpty() ? "" : cells.get(0);
    }

    /** Opens the call cycle with the home screen's button, picks today on its calendar and returns its store list. */
    private RecyclerView newCallCycle(PlexiceActivity home) throws Exception {
        openProject(home, 102);
        waitForSync();
        backToHome(home);
        attendanceLink(home);
        tap(home.projectScreen.findViewById(R.id.btncallcycle));
        settle("the call cycle", () -> home.formForProject != null && screen(home) instanceof SMNewCallcycleScreen && screen(home).getView() != null);
        View screen = screen(home).getView();
        tap(withText(screen.findViewById(R.id.my_calendar_view), TextView.class, String.valueOf(java.time.LocalDate.now().getDayOfMonth())));
        return screen.findViewById(R.id.rv_week_view);
    }

    /** The rows of a list that the screen leaves without height, laid out at its full length. */
    private static String laidOut(RecyclerView list) {
        OrderJobsTest.layoutTall(list);
        return rows(list).toString();
    }

    /** Selects a tab of the call cycle screen, as a tap on it, and returns the tab's fragment. */
    Fragment tab(Fragment callCycle, String title) throws Exception {
        TabLayout tabs = callCycle.getView().findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tabs.getTabAt(i).getText().toString().equals(title)) {
                tabs.getTabAt(i).select();
                ViewPager pager = callCycle.getView().findViewById(R.id.pager);
                Object page = ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, i);
                idle();
                return (Fragment) page;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** The SM masters the app asked the server for, as "MASTER storecode", sorted. */
    static List<String> masterRequests() {
        List<String> masters = new ArrayList<>();
        for (Received.Request request : Server.received().requests("/api/datalist-sync/smupdated")) {
            masters.add(request.query.get("datalistname") + " " + request.query.get("storecode"));
        }
        masters.sort(null);
        return masters;
    }

    /** The tab titles of the call cycle screen. */
    static List<String> tabs(Fragment callCycle) {
        TabLayout tabs = callCycle.getView().findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        return titles;
    }

    /** The store names today's call cycle lists. */
    static List<String> stores(PlexiceActivity home) {
        List<String> names = new ArrayList<>();
        for (List<String> row : rows(todayList(home))) names.add(row.get(row.size() - 1));
        return names;
    }

    /** The visit rows stored for the store visits: store, reason, type and where. */
    static List<String> visitRows() {
        return SyncJobsTest.column("select storecode || ' ' || reason || ' ' || type || ' ' || latitude || ' ' || longitude"
                + " from SMRejection order by _id");
    }

    /** The rows (fields caret-separated, rows "~"-separated in a batch) the app sent to sync/smbulksavedata for a master, in order. */
    static List<String> sentRows(String master) {
        List<String> rows = new ArrayList<>();
        for (JsonElement batch : Server.received().posted("sync/smbulksavedata")) {
            if (batch.getAsJsonObject().get("Master").getAsString().equals(master)) {
                rows.addAll(Arrays.asList(batch.getAsJsonObject().get("data").getAsString().split("~")));
            }
        }
        return rows;
    }

    /** Whether the app asked sync/syncconfirmation for a master's batches after it sent one of them to sync/smbulksavedata. */
    static boolean confirmedAfterSent(String master) {
        boolean sent = false;
        for (Received.Request request : Server.received().requests()) {
            JsonElement body = request.path.startsWith("/api/sync/") ? request.json() : null;
            if (body == null || !body.isJsonObject() || !body.getAsJsonObject().has("Master")
                    || !body.getAsJsonObject().get("Master").getAsString().equals(master)) continue;
            if (request.path.equals("/api/sync/smbulksavedata")) sent = true;
            else if (sent && request.path.equals("/api/sync/syncconfirmation")) return true;
        }
        return false;
    }
}
