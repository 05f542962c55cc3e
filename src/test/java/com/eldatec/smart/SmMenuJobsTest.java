package com.eldatec.smart;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;

import com.eldatec.smart.smart.ui.screens.SMCallSummaryScreen;
import com.eldatec.smart.smart.ui.screens.SMCallcycleScreen;
import com.eldatec.smart.smart.ui.screens.SMMenuGridScreen;
import com.eldatec.smart.smart.ui.screens.SMStoreCVScreen;
import com.eldatec.smart.smart.ui.screens.SMTaskListScreen;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.Received;
import standin.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 16 to 18 (issue 15): the SM main menu, the call cycle and the store visit. */
public class SmMenuJobsTest extends AppTestBase {

    @Test
    public void job16_smMainMenu() throws Exception {
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        Fragment menu = openProject(home, 102);

        assertTrue(menu instanceof SMMenuGridScreen);
        assertEquals(Arrays.asList("Call Cycle", "Attendance", "Sync Status"), menuTiles(home));
        // the menu asked for the user's generic masters
        assertEquals(Arrays.asList("CALLCYCLE 1001", "TYPE 1001"), masterRequests());
        assertTrue(openMenuTile(home, "MenuCallCycle") instanceof SMCallcycleScreen);
    }

    @Test
    public void job17_callCycle() throws Exception {
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        openProject(home, 102);
        Fragment callCycle = openMenuTile(home, "MenuCallCycle");
        waitFor("today's stores", () -> storeRow(home, "S101") != null);

        assertEquals(Arrays.asList("Route A", "NEXT DAY"), tabs(callCycle));
        assertEquals(Arrays.asList("Main Road Supermarket", "Station Kiosk"), stores(home));
        reloadStores(home, "S101");
        assertEquals(Arrays.asList("CALLCYCLE 1001", "DEPENDENCY S101", "QUESTION S101", "STOCK S101", "STORECV S101", "TYPE 1001"),
                masterRequests());
        assertEquals(Arrays.asList("S101 Availability 2"),
                SyncJobsTest.column("select storecode || ' ' || task1 || ' ' || assigned from SMReference"));
        assertTrue(openStore(home, "S101") instanceof SMStoreCVScreen);
    }

    @Test
    public void job18_storeVisit() throws Exception {
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        openProject(home, 102);
        openMenuTile(home, "MenuCallCycle");
        reloadStores(home, "S101");
        setLocation(-26.1930, 28.0306);
        openStore(home, "S101");

        Fragment tasks = storeButton(home, R.id.btnStart);
        assertTrue(tasks instanceof SMTaskListScreen);
        assertEquals(Arrays.asList(Arrays.asList("Availability", "Pending")), rows(child(tasks.getView(), androidx.recyclerview.widget.RecyclerView.class)));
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
}
