package com.eldatec.smart;

import androidx.fragment.app.Fragment;

import com.eldatec.smart.smart.ui.screens.SMCallcycleScreen;
import com.eldatec.smart.smart.ui.screens.SMMenuGridScreen;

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

    /** The SM masters the app asked the server for, as "MASTER storecode", sorted. */
    static List<String> masterRequests() {
        List<String> masters = new ArrayList<>();
        for (Received.Request request : Server.received().requests("/api/datalist-sync/smupdated")) {
            masters.add(request.query.get("datalistname") + " " + request.query.get("storecode"));
        }
        masters.sort(null);
        return masters;
    }
}
