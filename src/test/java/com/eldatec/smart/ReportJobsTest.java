package com.eldatec.smart;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.empowerment.ui.EMUGalleryAll;
import com.eldatec.smart.empowerment.ui.EMUGalleryGroup;
import com.eldatec.smart.empowerment.ui.EMUGalleryScreen;
import com.eldatec.smart.empowerment.ui.EMUHistoryReportFragment;
import com.eldatec.smart.empowerment.ui.EMUHomeScreen;
import com.eldatec.smart.empowerment.ui.EMULevel001;
import com.eldatec.smart.empowerment.ui.EMULevel001_Drill1;
import com.eldatec.smart.empowerment.ui.EMULevel002;
import com.eldatec.smart.empowerment.ui.EMULevel002_Drill1;
import com.eldatec.smart.empowerment.ui.EMUMapScreen;
import com.eldatec.smart.empowerment.ui.EMUMenuScreen;
import com.eldatec.smart.empowerment.ui.EMUPerformanceScreen;
import com.eldatec.smart.empowerment.ui.EMUReportScreen;
import com.eldatec.smart.empowerment.ui.EMUStoreActivity;
import com.eldatec.smart.empowerment.ui.EMUStoreSearch;
import com.eldatec.smart.empowerment.ui.EMUStoreStatus;
import com.eldatec.smart.empowerment.ui.EMUWebViewScreen;
import com.eldatec.smart.empowerment.ui.ESSChart;
import com.eldatec.smart.empowerment.ui.FragmentFour;
import com.eldatec.smart.empowerment.ui.FragmentOne;
import com.eldatec.smart.empowerment.ui.FragmentThree;
import com.eldatec.smart.empowerment.ui.FragmentTwo;
import com.eldatec.smart.smart.charts.charts.BarChart;
import com.eldatec.smart.smart.charts.charts.PieChart;
import com.eldatec.smart.smart.charts.interfaces.datasets.IBarDataSet;
import com.eldatec.smart.smart.data.model.SMReport;
import com.eldatec.smart.smart.ui.fragments.FragmentKPIScore;
import com.eldatec.smart.smart.ui.fragments.FragmentLeader;
import com.eldatec.smart.smart.ui.fragments.SMDashboardPagerFragment;
import com.eldatec.smart.smart.ui.fragments.SMDashboardType1Fragment;
import com.eldatec.smart.smart.ui.fragments.SMDashboardType10Fragment;
import com.eldatec.smart.smart.ui.fragments.SMDashboardType5Fragment;
import com.eldatec.smart.smart.ui.fragments.SMDashboardType6Fragment;
import com.eldatec.smart.smart.ui.fragments.SMDashboardType7Fragment;
import com.eldatec.smart.smart.ui.fragments.SMFragmentListReport;
import com.eldatec.smart.smart.ui.fragments.SMFragmentReport;
import com.eldatec.smart.smart.ui.fragments.SMFragmentScorecardCategoryScreen;
import com.eldatec.smart.smart.ui.fragments.SMFragmentScorecardTeamScreen;
import com.eldatec.smart.smart.ui.fragments.SMWebView;
import com.eldatec.smart.smart.ui.screens.SMDashboardScreen;
import com.eldatec.smart.smart.ui.screens.SMFragmentLeaderScreen;
import com.eldatec.smart.smart.ui.screens.SMFragmentStockReport;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.Received;
import standin.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reports, dashboards, leaderboard and KPI screens, user scorecards, empowerment. */
public class ReportJobsTest extends AppTestBase {

    @Test
    public void userReports() throws Exception {
        PlexiceActivity home = syncProjects("lead", "Lead1234");
        openProject(home, 104);
        Fragment reports = reports(home);
        // the user's reports (store reports are not listed); the json one is fetched as HTML for the user
        assertEquals(Arrays.asList(Arrays.asList("Visit summary"), Arrays.asList("Weekly sales")), rows((RecyclerView) reports.getView()));
        Received.Request request = Server.received().requests("/api/datalist-sync/smupdatedhtml").get(0);
        assertEquals("RPT7 104 html 1008", request.query.get("reportId") + " " + request.query.get("projectId") + " "
                + request.query.get("reportType") + " " + request.query.get("userid"));

        // the report opens once its file is in (its path is kept before the server answers, so the wait is for the file)
        waitFor("the report downloaded", () -> {
            String path = ReflectionHelpers.<List<SMReport>>getField(reports, "listReport").get(0).getPath();
            return path != null && new File(path).exists();
        });
        tap(row((RecyclerView) reports.getView(), 0));
        waitFor("the report page", () -> screen(home) instanceof SMWebView && screen(home).getView() != null);
        String url = shadowOf((WebView) screen(home).getView().findViewById(R.id.swv)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/lead1008RPT7.html"));
        assertTrue(new String(Files.readAllBytes(new File(url.substring("file://".length())).toPath()), StandardCharsets.UTF_8)
                .contains("User 1008, report RPT7 (html)."));
        click(screen(home).getView(), R.id.fab_btn_print);
        assertEquals(Arrays.asList("RPT7"), PrintSpooler.jobs);

        // the list report: a tab per tile, filtered by store or by measure
        home.onBackPressed();
        waitFor("the report list", () -> screen(home) instanceof SMFragmentReport && screen(home).getView() != null);
        tap(row((RecyclerView) screen(home).getView(), 1));
        waitFor("the list report", () -> screen(home) instanceof SMFragmentListReport && screen(home).getView() != null);
        View report = screen(home).getView();
        assertEquals(Arrays.asList("Week 1", "Week 2"), texts(report.findViewById(R.id.ll_bottomTabs)));
        assertEquals(Arrays.asList("Units", "40", "Value", "1200"), texts(report.findViewById(R.id.llreportContainer)));
        ((Spinner) report.findViewById(R.id.spn_parmeter)).setSelection(1);
        idle();
        assertEquals(Arrays.asList("Units", "25", "Value", "750"), texts(report.findViewById(R.id.llreportContainer)));
        ((RadioButton) ((RadioGroup) report.findViewById(R.id.rg_top)).getChildAt(1)).setChecked(true);
        idle();
        assertEquals(Arrays.asList("Corner Shop", "40", "Mall Kiosk", "25"), texts(report.findViewById(R.id.llreportContainer)));
        tap(((ViewGroup) report.findViewById(R.id.ll_bottomTabs)).getChildAt(1));
        assertEquals(Arrays.asList("Units", "52"), texts(report.findViewById(R.id.llreportContainer)));
    }

    @Test
    public void dashboard() throws Exception {
        PlexiceActivity home = syncProjects("lead", "Lead1234");
        Fragment dash = openDashboard(home);
        assertTrue(dash instanceof SMDashboardScreen);

        // section 1: figure tiles (completed calls counted from today's call cycle: none visited yet); section 2: app tiles
        assertEquals("[[Stores planned, 12], [Calls completed, 0]]", rows(page(dash, SMDashboardType5Fragment.class, home).getView().findViewById(R.id.rv_type5)).toString());
        RecyclerView apps = page(dash, SMDashboardType6Fragment.class, home).getView().findViewById(R.id.rv_type4);
        // the tiles come through the adapter's filter, then the next frame lays them out
        waitFor("the app tiles", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return apps.getHeight() > 0;
        });
        assertEquals("[[Leaderboard]]", rows(apps).toString());
        tap(row(apps, 0).findViewById(R.id.ll_main));
        waitFor("the leaderboard", () -> screen(home) instanceof SMFragmentLeaderScreen
                && screen(home).getChildFragmentManager().getFragments().stream().anyMatch(page -> page instanceof FragmentLeader && page.getView() != null));
        assertEquals("[1, 105%, 100]", texts(page(screen(home), FragmentLeader.class).getView()).toString());
    }

    /** An icon tile whose banner colour is tagged as the served tiles' are ("bannerbg:#e3f2fd|") shows in that colour. */
    @Test
    public void dashboardTileBannerColour() throws Exception {
        PlexiceActivity home = dashboardWith("1008,,3,More,,,Type7,1,IconGrid,Reports,,,,,,,,,,,,,bannerbg:#e3f2fd|,lbltxt:#0d47a1|,");
        Fragment dash = screen(home);
        RecyclerView tiles = page(dash, SMDashboardType7Fragment.class, home).getView().findViewById(R.id.rv_type7);
        waitFor("the icon tile", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return tiles.getChildCount() > 0;
        });
        assertEquals("[[Reports]]", rows(tiles).toString());
        assertEquals(Color.parseColor("#e3f2fd"), ((MaterialCardView) row(tiles, 0)).getCardBackgroundColor().getDefaultColor());
    }

    /** A progress ring whose figure has a fraction ("75.5%") shows the figure and fills to 75. */
    @Test
    public void dashboardProgressWithFraction() throws Exception {
        PlexiceActivity home = dashboardWith("1008,,4,Sales,,Month,Type1,1,Progress,Target achieved,75.5%,,,,,,,,,,,,,,");
        Fragment dash = screen(home);
        SMDashboardPagerFragment pager = page(dash, SMDashboardPagerFragment.class, home);
        waitFor("the progress page", () -> pager.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SMDashboardType1Fragment && f.getView() != null));
        View progress = page(pager, SMDashboardType1Fragment.class).getView();
        assertEquals("75.5%", text(progress, R.id.tvSalesChartPercent));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(75f, ReflectionHelpers.<Float>getField(progress.findViewById(R.id.skbarSales), "progress"), 0f);
    }

    /** A bar chart whose colour names another key than barchartfc ("lblfc:#123456") draws its bars in the default green. */
    @Test
    public void dashboardBarChartOtherColourKey() throws Exception {
        PlexiceActivity home = dashboardWith("1008,,3,Trend,,,Type10,1,BarChart,Visits,10,,This month,,,,,,,,,,,,lblfc:#123456");
        BarChart chart = page(screen(home), SMDashboardType10Fragment.class, home).getView().findViewById(R.id.barChart1);
        assertEquals(Color.parseColor("#0c8f46"), chart.getBarData().getDataSetByIndex(1).getColor());
    }

    /** Outside the working hours its TYPE sets (DayClosureEnabled, InTime, OutTime) the project does not open and says so. */
    @Test
    public void projectLockedAfterHours() throws Exception {
        Path data = serveCopy();
        Files.write(data.resolve("sm/106/TYPE.csv"), Arrays.asList("DayClosureEnabled,1,Yes", "InTime,1,00:00:00", "OutTime,1,00:00:01"),
                StandardOpenOption.APPEND);
        PlexiceActivity home = syncProjects("lead", "Lead1234");
        openProject(home, 106);
        waitFor("the dashboard master", () -> AppData.getInstance().dbHelper.tableExists("TYPE_106")
                && AppData.getInstance().dbHelper.gettypemasterstring("106", "OutTime", "").equals("00:00:01"));
        home.onBackPressed();
        waitFor("the home screen", () -> home.formForProject == null);
        tap(projectRow(home, 106));
        assertEquals("The Application is locked after 00:00:01", ShadowToast.getTextOfLatestToast());
        assertTrue(home.formForProject == null);
    }

    /** Before the in time its TYPE sets the project does not open either, and says till when it is locked. */
    @Test
    public void projectLockedBeforeHours() throws Exception {
        Path data = serveCopy();
        Files.write(data.resolve("sm/106/TYPE.csv"), Arrays.asList("DayClosureEnabled,1,Yes", "InTime,1,23:59:59", "OutTime,1,23:59:59"),
                StandardOpenOption.APPEND);
        PlexiceActivity home = syncProjects("lead", "Lead1234");
        openProject(home, 106);
        waitFor("the dashboard master", () -> AppData.getInstance().dbHelper.tableExists("TYPE_106")
                && AppData.getInstance().dbHelper.gettypemasterstring("106", "InTime", "").equals("23:59:59"));
        home.onBackPressed();
        waitFor("the home screen", () -> home.formForProject == null);
        tap(projectRow(home, 106));
        assertEquals("The Application is locked till 23:59:59", ShadowToast.getTextOfLatestToast());
        assertTrue(home.formForProject == null);
    }

    /** Serves the dashboard masters with one more APPDASHBOARD row, signs in as lead and opens the dashboard. */
    private PlexiceActivity dashboardWith(String row) throws Exception {
        Files.write(serveCopy().resolve("sm/106/APPDASHBOARD.csv"), Arrays.asList(row), StandardOpenOption.APPEND);
        PlexiceActivity home = syncProjects("lead", "Lead1234");
        openDashboard(home);
        return home;
    }

    /**
     * Opens the dashboard project 106 as a user does on a new device: the first opening fetches the masters the
     * dashboard draws its sections from, so the user goes back and opens it again.
     */
    private Fragment openDashboard(PlexiceActivity home) throws Exception {
        openProject(home, 106);
        waitFor("the dashboard masters", () -> AppData.getInstance().dbHelper.tableExists("APPDASHBOARD_106")
                && AppData.getInstance().dbHelper.tableExists("CALLCYCLE_106"));
        home.onBackPressed();
        waitFor("the home screen", () -> home.formForProject == null);
        tap(projectRow(home, 106));
        waitFor("the dashboard", () -> home.formForProject != null && home.formForProject.getParent() != null && screen(home) != null);
        return screen(home);
    }

    @Test
    public void empowerment() throws Exception {
        PlexiceActivity home = syncProjects("lead", "Lead1234");
        // the EMU home (its map tab from the menu master), the menu master's store search, a store's own menu
        Fragment menu = openEmuStore(home, "Park");
        assertEquals("[[Store CV], [Store Activity], [Store Gallery], [Store Report]]", rows(child(menu.getView(), RecyclerView.class)).toString());
        assertTrue(SmMenuJobsTest.masterRequests().containsAll(Arrays.asList("EMUSTOREACTIVITY S702", "QUESTION S702", "STORECV S702")));
        // the store's reload fetches its HTML menu's report, which the menu's web view then shows
        waitForSync();
        emuToolbar(home, home.getString(R.string.menu_emu_store_reload));
        waitFor("the store's report", () -> htmlRequest("EMU1") != null);
        waitForSync();
        assertEquals("107 S702 1008", htmlRequest("EMU1").query.get("projectId") + " " + htmlRequest("EMU1").query.get("storecode") + " "
                + htmlRequest("EMU1").query.get("userid"));
        String url = shadowOf((WebView) emuMenuItem(home, "Store Report", EMUWebViewScreen.class).getView().findViewById(R.id.swv)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/leadS702EMU1.html"));
        assertTrue(new String(Files.readAllBytes(new File(url.substring("file://".length())).toPath()), StandardCharsets.UTF_8)
                .contains("Store S702, user 1008, report EMU1."));

        home.onBackPressed();
        waitFor("the store's menu", () -> screen(home) instanceof EMUMenuScreen && screen(home).getView() != null);
        emuMenuItem(home, "Store CV", EMUStoreStatus.class);
        assertEquals("[Address, 4 Park Lane, Manager, Pat Park]", texts(screen(home).getView()).toString());
    }

    /** Turning the phone with a store's activity shown starts the app's main screen afresh: its screens are not rebuilt without their form. */
    @Test
    public void emuScreenTurned() throws Exception {
        PlexiceActivity home = syncProjects("lead", "Lead1234");
        openEmuStore(home, "Park");
        waitForSync();
        emuMenuItem(home, "Store Activity", EMUStoreActivity.class);
        ActivityController<?> shown = controller(home);
        RuntimeEnvironment.setQualifiers("+land");
        shown.configurationChange();
        PlexiceActivity turned = (PlexiceActivity) shown.get();
        waitFor("the home screen", () -> turned != home && turned.formForProject == null && turned.projectScreen.getParent() != null);
        waitForSync();
    }

    /** A store's EMU masters are fetched once: opening the store again builds its menu from what the device has. */
    @Test
    public void emuStoreMastersFetchedOnce() throws Exception {
        PlexiceActivity home = syncProjects("lead", "Lead1234");
        openEmuStore(home, "Park");
        home.onBackPressed();
        waitFor("the store search", () -> screen(home) instanceof EMUStoreSearch && screen(home).getView() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        type(home, R.id.edt_search, "Park");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(row(screen(home).getView().findViewById(R.id.lstStores), 0).findViewById(R.id.ll_container));
        waitFor("the store's menu", () -> screen(home) instanceof EMUMenuScreen && child(screen(home).getView(), RecyclerView.class).getAdapter() != null);
        assertEquals("[[Store CV], [Store Activity], [Store Gallery], [Store Report]]", rows(child(screen(home).getView(), RecyclerView.class)).toString());
        assertEquals(1, Collections.frequency(SmMenuJobsTest.masterRequests(), "STORECV S702"));
    }

    /**
     * Opens the EMU project 107 (twice: the first opening fetches the menu master its home is drawn from), searches
     * the stores by name with the menu's Store Search and taps the first found; returns the store's EMU menu.
     */
    private Fragment openEmuStore(PlexiceActivity home, String name) throws Exception {
        return searchEmuStore(home, openEmuHome(home), name);
    }

    /** From the EMU map home, the menu's Store Search finds the stores by name and the first found is tapped. */
    private Fragment searchEmuStore(PlexiceActivity home, Fragment map, String name) throws Exception {
        emuToolbar(home, "Store Search");
        waitFor("the store search", () -> screen(home) != map && screen(home).getView() != null);
        Fragment search = screen(home);
        // the search box takes text once the screen has set up its filters (a moment after it opens)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        type(home, R.id.edt_search, name);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView stores = search.getView().findViewById(R.id.lstStores);
        assertEquals("[[S702, Park Pharmacy]]", rows(stores).toString());
        tap(row(stores, 0).findViewById(R.id.ll_container));
        waitFor("the store's menu", () -> screen(home) instanceof EMUMenuScreen && child(screen(home).getView(), RecyclerView.class).getAdapter() != null);
        return screen(home);
    }

    /** Opens the EMU project 107 twice (the first opening fetches the masters its home is drawn from); returns its map home. */
    private Fragment openEmuHome(PlexiceActivity home) throws Exception {
        openProject(home, 107);
        waitFor("the EMU masters", () -> AppData.getInstance().dbHelper.tableExists("EMUMENUMASTER_107")
                && AppData.getInstance().dbHelper.tableExists("CALLCYCLE_107") && AppData.getInstance().dbHelper.tableExists("EMUGETACCOUNTPERFORMANCE_107"));
        home.onBackPressed();
        waitFor("the home screen", () -> home.formForProject == null);
        tap(projectRow(home, 107));
        waitFor("the EMU home", () -> home.formForProject != null && home.formForProject.getParent() != null && screen(home) instanceof EMUHomeScreen && screen(home).getView() != null);
        Fragment map = screen(home);
        assertTrue(texts(map.getView()).contains("Store Map"));
        // the map tab opens as far as it can without Play services (the map itself never reports ready)
        waitFor("the map tab", () -> pagesShown(map, 1) && page(map, EMUMapScreen.class) != null);
        return map;
    }

    /** Picks the toolbar menu item with the given title (EMU items are titled from the menu master's rows). */
    private static void emuToolbar(PlexiceActivity home, String title) {
        home.invalidateOptionsMenu();
        idle();
        for (int i = 0; i < home.toolbar.getMenu().size(); i++) {
            if (home.toolbar.getMenu().getItem(i).getTitle().toString().equals(title)) {
                home.onOptionsItemSelected(home.toolbar.getMenu().getItem(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /**
     * The EMU screens show what the app computes from the rows the stand-in serves: the map home's performance (team
     * and accounts, lowest achievement first, the team total last); a store's activity (visits per date with their
     * passed audits), gallery (photos newest first, counted per question), report (the history, blank as 0) and summary;
     * the user's HTML menu opens its report in a web view.
     */
    @Test
    public void emuScreens() throws Exception {
        PlexiceActivity home = syncProjects("lead", "Lead1234");
        Fragment map = openEmuHome(home);
        // the user's HTML menu (fetched as the home opens) in a web view
        waitFor("the user's report", () -> htmlRequest("TP1") != null);
        waitForSync();
        emuToolbar(home, "Team Performance");
        waitFor("the web view", () -> screen(home) instanceof EMUWebViewScreen && screen(home).getView() != null);
        String url = shadowOf((WebView) screen(home).getView().findViewById(R.id.swv)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/lead1008TP1.html"));
        assertTrue(new String(Files.readAllBytes(new File(url.substring("file://".length())).toPath()), StandardCharsets.UTF_8)
                .contains("User 1008, report TP1."));
        home.onBackPressed();
        waitFor("the EMU home", () -> screen(home) == map);
        emuToolbar(home, "PS-X Performance");
        waitFor("the performance screen", () -> screen(home) instanceof EMUPerformanceScreen && pagesShown(screen(home), 2));
        Fragment performance = screen(home);
        assertEquals("[Bo Best, 9%, Ann Able, 85%, Total, 70%]", items(page(performance, FragmentTwo.class).getView().findViewById(R.id.lstPer)).toString());
        assertEquals("[Hill Road Grocer, 48%, Park Pharmacy, 92%]", items(page(performance, FragmentThree.class).getView().findViewById(R.id.lstPer)).toString());

        home.onBackPressed();
        waitFor("the EMU home", () -> screen(home) == map);
        searchEmuStore(home, map, "Park");
        View activity = emuMenuItem(home, "Store Activity", EMUStoreActivity.class).getView();
        waitFor("the store's visits", () -> text(activity, R.id.tvDetails).contains("VISITS"));
        assertEquals("STANDARD PHOTO\nVISITS:2\n2024-06-03:1/2\n2024-06-10:2/3", text(activity, R.id.tvDetails));
        assertEquals("[Skin, Hair]", Arrays.asList(((Spinner) activity.findViewById(R.id.spn_category)).getItemAtPosition(0),
                ((Spinner) activity.findViewById(R.id.spn_category)).getItemAtPosition(1)).toString());

        home.onBackPressed();
        waitFor("the store's menu", () -> screen(home) instanceof EMUMenuScreen && screen(home).getView() != null);
        Fragment gallery = emuMenuItem(home, "Store Gallery", EMUGalleryScreen.class);
        waitFor("the gallery pages", () -> pagesShown(gallery, 2));
        List<String> dates = new ArrayList<>();
        for (List<String> photo : rows(page(gallery, EMUGalleryAll.class).getView().findViewById(R.id.lstImages))) dates.add(photo.get(0).split("\n")[1]);
        assertEquals("[2024-06-10, 2024-06-10, 2024-06-10, 2024-06-10, 2024-06-03, 2024-06-03]", dates.toString());
        RecyclerView groups = child(page(gallery, EMUGalleryGroup.class).getView(), RecyclerView.class);
        assertEquals("[[2, Facings to plan], [2, Price tags], [1, Shelf clean], [1, Stand placed]]", rows(groups).toString());
        // a question's group shows that question's photos alone
        tap(row(groups, 1).findViewById(R.id.llcontainer));
        waitFor("the question's photos", () -> screen(home) instanceof EMUGalleryAll && screen(home).getView() != null);
        assertEquals("[[Price tags\n2024-06-10], [Price tags\n2024-06-03]]", rows(screen(home).getView().findViewById(R.id.lstImages)).toString());

        home.onBackPressed();
        waitFor("the gallery", () -> screen(home) == gallery);
        home.onBackPressed();
        waitFor("the store's menu", () -> screen(home) instanceof EMUMenuScreen && screen(home).getView() != null);
        emuMenuItem(home, "Store CV", EMUStoreStatus.class);
        emuToolbar(home, home.getString(R.string.menu_emu_report));
        waitFor("the store's report", () -> screen(home) instanceof EMUReportScreen && pagesShown(screen(home), 2));
        View history = page(screen(home), EMUHistoryReportFragment.class).getView();
        assertEquals("[MOC 5, 80, 70, 60, 50, 40, 30, 20, MOC 6, 0, 75, 65, 55, 45, 35, 25]", items(history.findViewById(R.id.lstStores)).toString());

        // the store's status summary, a row per task (the 3P Score row gives the summary's score, it is not listed)
        home.onBackPressed();
        waitFor("the store CV", () -> screen(home) instanceof EMUStoreStatus && screen(home).getView() != null);
        click(screen(home).getView(), R.id.btn_next);
        waitFor("the store's summary", () -> screen(home) instanceof EMULevel002 && screen(home).getView() != null);
        assertEquals("[Asset Compliance, 85%, 10, 9, 90%, 1]", items(screen(home).getView().findViewById(R.id.lstStores)).toString());
        // its gaps: open ones per category (highest priority first), then a category's unfinished tasks with their closed share
        click(screen(home).getView(), R.id.btn_next);
        waitFor("the store's gaps", () -> screen(home) instanceof EMULevel001 && screen(home).getView() != null && ((ListView) screen(home).getView().findViewById(R.id.lstStores)).getChildCount() > 0);
        ListView categories = screen(home).getView().findViewById(R.id.lstStores);
        assertEquals("[Skin, 2, 2, Hair, 1, 1]", items(categories).toString());
        tap(categories.getChildAt(0));
        waitFor("the category's tasks", () -> screen(home) instanceof EMULevel001_Drill1 && screen(home).getView() != null);
        ListView tasks = screen(home).getView().findViewById(R.id.lstStores);
        assertEquals("[Availability, 3, 1, 33%, TOTAL, 3, 1, 33%]", items(tasks).toString());
        // a task's items still open, by base pack
        waitFor("the task rows", () -> tasks.getChildCount() > 0);
        tap(tasks.getChildAt(0));
        waitFor("the task's items", () -> screen(home) instanceof EMULevel002_Drill1 && screen(home).getView() != null);
        assertEquals("[BP1, Add facings, 6, 3, 50%, BP3, Fix tag, 5, 1, 20%]", items(screen(home).getView().findViewById(R.id.lstStores)).toString());
        // an open item without target and achievement (Hair's BP4) is listed too
        home.onBackPressed();
        waitFor("the category's tasks", () -> screen(home) instanceof EMULevel001_Drill1 && screen(home).getView() != null);
        home.onBackPressed();
        waitFor("the store's gaps", () -> screen(home) instanceof EMULevel001 && screen(home).getView() != null);
        ListView gaps = screen(home).getView().findViewById(R.id.lstStores);
        tap(gaps.getAdapter().getView(1, null, gaps));
        waitFor("the category's tasks", () -> screen(home) instanceof EMULevel001_Drill1 && screen(home).getView() != null && ((ListView) screen(home).getView().findViewById(R.id.lstStores)).getChildCount() > 0);
        tap(((ListView) screen(home).getView().findViewById(R.id.lstStores)).getChildAt(0));
        waitFor("the task's items", () -> screen(home) instanceof EMULevel002_Drill1 && screen(home).getView() != null);
        assertEquals("[BP4, Add facings, %]", items(screen(home).getView().findViewById(R.id.lstStores)).toString());
    }

    /** The server's last request for an HTML report by its id, or null. */
    private static Received.Request htmlRequest(String reportId) {
        Received.Request found = null;
        for (Received.Request request : Server.received().requests("/api/datalist-sync/smupdatedhtml")) {
            if (reportId.equals(request.query.get("reportId"))) found = request;
        }
        return found;
    }

    /** Whether a tabbed screen holds the given number of pages, each with its view. */
    private static boolean pagesShown(Fragment screen, int count) {
        List<Fragment> pages = screen.getChildFragmentManager().getFragments();
        return pages.size() == count && pages.stream().allMatch(page -> page.getView() != null);
    }

    /** Taps a row of the open store's EMU menu by its title and waits for the screen of the given type. */
    private <T extends Fragment> T emuMenuItem(PlexiceActivity home, String title, Class<T> type) throws Exception {
        RecyclerView items = child(screen(home).getView(), RecyclerView.class);
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            if (texts(row(items, i)).contains(title)) tap(row(items, i));
        }
        waitFor(title + " to open", () -> type.isInstance(screen(home)) && screen(home).getView() != null);
        return type.cast(screen(home));
    }

    /** The texts of every row a list's adapter makes, row after row (a short list view lays out only its first rows). */
    private static List<String> items(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) texts.addAll(texts(list.getAdapter().getView(i, null, list)));
        return texts;
    }

    @Test
    public void leaderboard() throws Exception {
        PlexiceActivity home = syncProjects("lead", "Lead1234");
        openProject(home, 104);
        Fragment board = openMenuTile(home, "MenuLeaderBoard");
        assertTrue(board instanceof SMFragmentLeaderScreen);
        // the Leaders tab: users per goal section, each section's winners by rank, the sections highest first
        View leaders = page(board, FragmentLeader.class).getView();
        assertEquals("[1, 2, 1, 105%, 85%, 75%, 55%, 100, 75, 50]", texts(leaders).toString());
        tap(((ViewGroup) leaders.findViewById(R.id.lll2)).getChildAt(0).findViewById(R.id.flag));
        assertTrue(dialogText(), dialogText().contains("Ben Bold") && dialogText().contains("has achieved 170"));

        // the KPI tab: a KPI's actions unfold under it
        tap(((ViewGroup) board.getView().findViewById(R.id.cardTabContainer).findViewById(R.id.tab_container)).getChildAt(1).findViewById(R.id.ll_tab_view));
        assertEquals("KPI Score", home.toolbar.getTitle().toString());
        RecyclerView kpis = page(board, FragmentKPIScore.class).getView().findViewById(R.id.recyclerview);
        tap(row(kpis, 0).findViewById(R.id.btn_expand_toggle));
        assertEquals("[[Availability], [Add facings], [Fix price tags], [Visits]]", rows(kpis).toString());

        home.onBackPressed();
        Fragment target = openMenuTile(home, "MenuTargetVsAchievement");
        assertEquals(Arrays.asList("75.0", "75.0%", "25.0%"), Arrays.asList(text(target.getView(), R.id.tv_perAchv),
                text(target.getView(), R.id.tv_achievement), text(target.getView(), R.id.tv_remainingtarget)));
    }

    /** A leaderboard tab configured with an empty title still opens the board with its pages. */
    @Test
    public void leaderboardTabWithEmptyTitle() throws Exception {
        replaceIn(serveCopy().resolve("sm/104/TYPE.csv"), "EARNING | Earnings", "EARNING | ");
        PlexiceActivity home = syncProjects("lead", "Lead1234");
        openProject(home, 104);
        Fragment board = openMenuTile(home, "MenuLeaderBoard");
        assertTrue(board instanceof SMFragmentLeaderScreen);
        page(board, FragmentLeader.class);
    }

    @Test
    public void scorecard() throws Exception {
        PlexiceActivity home = syncProjects("lead", "Lead1234");
        openProject(home, 104);
        Fragment cards = openMenuTile(home, "MenuUserScorecard");
        assertEquals("[[Store standards, 01 Jun 2024, 30 Jun 2024, NOT STARTED, 0%], [Team coaching, 01 Jun 2024, 30 Jun 2024, NOT STARTED, 0%]]",
                rows(child(cards.getView(), RecyclerView.class)).toString());
        // the user's own scorecard: its categories and their subcategories, with weightages as percentages
        Fragment own = openScorecardRow(home, 0);
        assertTrue(own instanceof SMFragmentScorecardCategoryScreen);
        assertEquals("[[Display, 60%, 0%, 0%, Shelf, 50%, NOT STARTED, 0%, Signage, 50%, NOT STARTED, 0%], [Hygiene, 40%, 0%, 0%]]",
                rows(child(own.getView(), RecyclerView.class)).toString());
        assertTrue(texts(own.getView()).contains("Store standards"));
    }

    /** A team scorecard lists its members; a member's scorecard shows the member's categories under the member's name. */
    @Test
    public void teamScorecard() throws Exception {
        PlexiceActivity home = syncProjects("lead", "Lead1234");
        openProject(home, 104);
        openMenuTile(home, "MenuUserScorecard");
        Fragment team = openScorecardRow(home, 1);
        assertTrue(team instanceof SMFragmentScorecardTeamScreen);
        assertEquals("[[Tia Team, 01 Jun 2024, 30 Jun 2024, NOT STARTED, 0%], [Tom Trainee, 01 Jun 2024, 30 Jun 2024, NOT STARTED, 0%]]",
                rows(child(team.getView(), RecyclerView.class)).toString());
        Fragment member = openScorecardRow(home, 1);
        assertTrue(member instanceof SMFragmentScorecardCategoryScreen);
        assertTrue(texts(member.getView()).contains("Tom Trainee"));
        assertEquals("[[Coaching, 100%, 0%, 0%, Feedback, 100%, NOT STARTED, 0%]]", rows(child(member.getView(), RecyclerView.class)).toString());
    }

    /** Taps a row of the scorecard list on screen and returns the screen it opens. */
    private Fragment openScorecardRow(PlexiceActivity home, int position) throws Exception {
        Fragment list = screen(home);
        tap(row(child(list.getView(), RecyclerView.class), position));
        waitFor("the scorecard to open", () -> screen(home) != list && screen(home).getView() != null);
        return screen(home);
    }

    /** Without the leaderboard's tabs and the target settings in TYPE, the screens open empty: a toast, zero percentages. */
    @Test
    public void leaderboardAndTargetUnset() throws Exception {
        Path data = serveCopy();
        Path type = data.resolve("sm/104/TYPE.csv");
        List<String> rows = new ArrayList<>();
        for (String row : Files.readAllLines(type)) {
            if (!row.matches("(LeaderBoardTabs|target|achievement),.*")) rows.add(row);
        }
        Files.write(type, rows);
        PlexiceActivity home = syncProjects("lead", "Lead1234");
        openProject(home, 104);
        Fragment board = openMenuTile(home, "MenuLeaderBoard");
        assertEquals("Tabs not found!", ShadowToast.getTextOfLatestToast());
        assertTrue(board.getChildFragmentManager().getFragments().isEmpty());

        home.onBackPressed();
        Fragment target = openMenuTile(home, "MenuTargetVsAchievement");
        assertEquals(Arrays.asList("0", "0%", "0%"), Arrays.asList(text(target.getView(), R.id.tv_perAchv),
                text(target.getView(), R.id.tv_achievement), text(target.getView(), R.id.tv_remainingtarget)));
    }

    /** An achievement above the target fills the pie: nothing remains, in the text and in the chart's slice. */
    @Test
    public void achievementAboveTarget() throws Exception {
        replaceIn(serveCopy().resolve("sm/104/TYPE.csv"), "achievement,1,150:", "achievement,1,300:");
        PlexiceActivity home = syncProjects("lead", "Lead1234");
        openProject(home, 104);
        View target = openMenuTile(home, "MenuTargetVsAchievement").getView();
        assertEquals(Arrays.asList("150.0%", "0.0%"), Arrays.asList(text(target, R.id.tv_achievement), text(target, R.id.tv_remainingtarget)));
        assertEquals(0f, ((PieChart) target.findViewById(R.id.pie_chart)).getData().getDataSet().getEntryForIndex(1).getValue(), 0f);
    }

    /** The section fragment of a type that the dashboard placed in the activity. */
    private static <T extends Fragment> T page(Fragment dashboard, Class<T> type, PlexiceActivity home) {
        for (Fragment section : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(section)) return type.cast(section);
        }
        throw new AssertionError("no " + type.getSimpleName() + " on " + dashboard);
    }

    /** The page of a type that a tabbed screen (its view pager) holds. */
    private static <T extends Fragment> T page(Fragment screen, Class<T> type) {
        for (Fragment page : screen.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) return type.cast(page);
        }
        throw new AssertionError("no " + type.getSimpleName() + " on " + screen);
    }

    /** A report whose HTML the server does not have does not open. */
    @Test
    public void reportWithoutHtmlDoesNotOpen() throws Exception {
        Path data = serveCopy();
        Files.delete(data.resolve("html/104/RPT7.html"));
        PlexiceActivity home = syncProjects("lead", "Lead1234");
        openProject(home, 104);
        Fragment reports = reports(home);
        tap(row((RecyclerView) reports.getView(), 0));
        assertTrue(screen(home) == reports);
        assertEquals("SMReport file not found", snackbarText(home));
    }

    /** The stock report totals the user's stock rows (StockMasterUser: the user's own stock) of the chosen type. */
    @Test
    public void stockReportTotals() throws Exception {
        PlexiceActivity home = syncProjects("lead", "Lead1234");
        openProject(home, 104);
        Fragment report = openMenuTile(home, "MenuStockReport");
        assertTrue(report instanceof SMFragmentStockReport);
        Spinner types = report.getView().findViewById(R.id.spin_ordertype);
        assertEquals(Arrays.asList("Beverages", "Snacks"), Arrays.asList(types.getItemAtPosition(0), types.getItemAtPosition(1)));
        assertEquals(Arrays.asList("15", "6", "14", "1", "1"), stockTotals(home));
        types.setSelection(1);
        idle();
        assertEquals(Arrays.asList("7", "3", "0", "0", "0"), stockTotals(home));
    }

    /** The stock report's totals: opening, sales, receipts, sales returns, stock returns. */
    private List<String> stockTotals(PlexiceActivity home) throws Exception {
        waitFor("the stock rows", () -> home.findViewById(R.id.op_total) != null);
        List<String> totals = new ArrayList<>();
        for (int id : new int[]{R.id.op_total, R.id.sl_total, R.id.rc_total, R.id.slr_total, R.id.str_total}) {
            totals.add(((TextView) home.findViewById(id)).getText().toString());
        }
        return totals;
    }

    /** Opens the Reports tile and waits for the reports' HTML to be fetched. */
    private Fragment reports(PlexiceActivity home) throws Exception {
        Fragment reports = openMenuTile(home, "MenuUserReports");
        assertTrue(reports instanceof SMFragmentReport);
        waitFor("the HTML reports", () -> !Server.received().requests("/api/datalist-sync/smupdatedhtml").isEmpty()
                && SMFragmentReport.loadingView == null);
        return reports;
    }

    /** The text of the snackbar the screen shows, or null. */
    private static String snackbarText(PlexiceActivity home) {
        TextView text = home.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /**
     * The EMU map (Play services' map through the PlayMaps stand-in): after a location fix, the menu's refresh
     * fetches the user's call cycle (EMUCALLCYCLE) and the map shows a marker per store with its legend; a
     * store's info window shows its name and code, and a tap on it opens the store's EMU menu.
     */
    @Test
    @Config(shadows = PlayMaps.Services.class)
    public void emuMap() throws Exception {
        PlexiceActivity home = syncProjects("lead", "Lead1234");
        openEmuHome(home);
        waitFor("the map", () -> PlayMaps.listeners.containsKey("setOnMyLocationChangeListener"));
        PlayMaps.locate(-26.112, 28.062);
        emuToolbar(home, home.getString(R.string.menu_emu_refresh));
        waitFor("the stores' markers", () -> markerTitles().size() == 4);
        assertEquals("[Ridge Spar, Hill Road Grocer, Park Pharmacy, YOU ARE HERE!]", markerTitles().toString());
        Received.Request request = Server.received().requests("/api/datalist-sync/smupdated").stream()
                .filter(r -> "EMUCALLCYCLE".equals(r.query.get("datalistname"))).findFirst().get();
        assertEquals("1008", request.query.get("storecode"));
        assertEquals("[[MISSED, 1], [TODAY, 1], [TODAY, 1], [Total, 3]]", rows(screen(home).getView().findViewById(R.id.rv_legends)).toString());

        View info = PlayMaps.infoContents(PlayMaps.marker("Park Pharmacy"));
        assertEquals("[Park Pharmacy, S702, -26.112, 28.062]", texts(info).toString());
        PlayMaps.tapInfoWindow(PlayMaps.marker("Park Pharmacy"));
        waitFor("the store's menu", () -> screen(home) instanceof EMUMenuScreen && child(screen(home).getView(), RecyclerView.class).getAdapter() != null);
        assertEquals("[[Store CV], [Store Activity], [Store Gallery], [Store Report]]", rows(child(screen(home).getView(), RecyclerView.class)).toString());
        waitForSync();
    }

    /**
     * The map's filter sheet (EMUCALLCYCLEFILTER rows for the tab, values from the call cycle): applying a city
     * fetches the call cycle again and the map shows only that city's stores.
     */
    @Test
    @Config(shadows = PlayMaps.Services.class)
    public void emuMapFilter() throws Exception {
        Path project = serveCopy().resolve("projects/107.json");
        replaceIn(project, "{\"FID\": 16", "{\"FID\": 17, \"FMETHODNAME\": \"EMUCALLCYCLEFILTER\"},\n    {\"FID\": 16");
        PlexiceActivity home = syncProjects("lead", "Lead1234");
        openEmuHome(home);
        waitFor("the map", () -> PlayMaps.listeners.containsKey("setOnMyLocationChangeListener"));
        PlayMaps.locate(-26.112, 28.062);
        // the filter button takes taps once a call cycle download has come in after the fix
        emuToolbar(home, home.getString(R.string.menu_emu_refresh));
        waitForSync();
        click(screen(home).getView(), R.id.btn_filter);
        View sheet = shownDialog().getWindow().getDecorView();
        waitFor("the filters", () -> ((RecyclerView) sheet.findViewById(R.id.rv_filter)).getAdapter() != null);
        View city = row(sheet.findViewById(R.id.rv_filter), 0);
        Spinner values = city.findViewById(R.id.spn_filter);
        assertEquals("CITY [ALL, Northcliff, Parkview]", text(city, R.id.tv_filter) + " " + Arrays.asList(values.getItemAtPosition(0),
                values.getItemAtPosition(1), values.getItemAtPosition(2)));
        values.setSelection(2);
        idle();
        click(sheet, R.id.btn_apply);
        waitFor("the city's markers", () -> markerTitles().size() == 2);
        assertEquals("[Ridge Spar, Park Pharmacy]", markerTitles().toString());
        waitForSync();
    }

    /**
     * With isUseMapClustering the stores go to the map's cluster manager, not onto the map: once the camera
     * comes to rest (at the project's zoom, on the user), four stores close together show as one marker.
     */
    @Test
    @Config(shadows = PlayMaps.Services.class)
    public void emuMapClusters() throws Exception {
        Path data = serveCopy();
        Files.write(data.resolve("sm/107/TYPE.csv"), Arrays.asList("isUseMapClustering,1,Yes"), StandardOpenOption.APPEND);
        Files.write(data.resolve("sm/107/EMUCALLCYCLE.csv"), Arrays.asList("S191,Route E,Beat 1,Lake Chemist,-26.1105,28.0605,TODAY,${TODAY} 12:00:00 AM,1,4,Pharmacy,1,0,Parkview,1008,2",
                "S192,Route E,Beat 1,Corner Cafe,-26.1115,28.0615,TODAY,${TODAY} 12:00:00 AM,1,5,Grocer,1,0,Parkview,1008,2"), StandardOpenOption.APPEND);
        PlexiceActivity home = syncProjects("lead", "Lead1234");
        openEmuHome(home);
        waitFor("the map", () -> PlayMaps.listeners.containsKey("setOnMyLocationChangeListener"));
        PlayMaps.locate(-26.112, 28.062);
        emuToolbar(home, home.getString(R.string.menu_emu_refresh));
        waitFor("the stores' legend", () -> rows(screen(home).getView().findViewById(R.id.rv_legends)).contains(Arrays.asList("Total", "5")));
        assertEquals("[YOU ARE HERE!]", markerTitles().toString());
        PlayMaps.cameraIdle();
        settle("the cluster marker", () -> PlayMaps.markers.size() == 3);
        // the four stores within a few hundred metres are one marker (no title), the fifth its own
        assertEquals("[Ridge Spar, YOU ARE HERE!, null]", new java.util.TreeSet<>(markerTitles().stream().map(String::valueOf)
                .collect(java.util.stream.Collectors.toList())).toString());
        waitForSync();
    }

    /** The titles of the markers on the EMU map, in the order the app added them. */
    private static List<String> markerTitles() {
        List<String> titles = new ArrayList<>();
        for (PlayMaps.Marker marker : PlayMaps.markers) titles.add(marker.options.getTitle());
        return titles;
    }

    /**
     * The store report's Chart tab draws the store's history (EMUHISTORY) as bars, one a month in order (blank as
     * 0): every measure for the first HistoryDropdown choice, then only the chosen measure.
     */
    @Test
    public void emuChart() throws Exception {
        PlexiceActivity home = syncProjects("lead", "Lead1234");
        openEmuStore(home, "Park");
        waitForSync();
        emuMenuItem(home, "Store CV", EMUStoreStatus.class);
        emuToolbar(home, home.getString(R.string.menu_emu_report));
        waitFor("the store's report", () -> screen(home) instanceof EMUReportScreen && pagesShown(screen(home), 2));
        child(screen(home).getView(), TabLayout.class).getTabAt(1).select();
        idle();
        View chart = page(screen(home), ESSChart.class).getView();
        waitFor("the bars", () -> !bars(chart).isEmpty());
        assertEquals("A 0:80 1:0, VE 0:70 1:75, VT 0:60 1:65, I 0:50 1:55, P1 0:40 1:45, P2 0:30 1:35, 6P 0:20 1:25", bars(chart));
        ((Spinner) chart.findViewById(R.id.sp_barfilter)).setSelection(1);
        waitFor("the availability bars", () -> bars(chart).equals("A 0:80 1:0"));
    }

    /** The bars the store report's chart draws: per data set its label, then each bar's slot and value. */
    private static String bars(View chart) {
        List<String> sets = new ArrayList<>();
        for (IBarDataSet set : ((BarChart) ((ViewGroup) chart.findViewById(R.id.chart)).getChildAt(0)).getData().getDataSets()) {
            StringBuilder bars = new StringBuilder(set.getLabel());
            for (int i = 0; i < set.getEntryCount(); i++) {
                bars.append(' ').append((int) set.getEntryForIndex(i).getX()).append(':').append((int) set.getEntryForIndex(i).getY());
            }
            sets.add(bars.toString());
        }
        return String.join(", ", sets);
    }

    /**
     * A KAM user's performance screen (TYPE ESSUser): My Score lists the user's own measures over all accounts, CDM
     * Wise picks an account from them and lists that account's stores, the first account's at once.
     */
    @Test
    public void essUserTabs() throws Exception {
        Path data = serveCopy();
        Files.write(data.resolve("sm/107/TYPE.csv"), Arrays.asList("ESSUser,1,KAM"), StandardOpenOption.APPEND);
        Files.write(data.resolve("sm/107/EMUGETMYPERFORMANCE.csv"), Arrays.asList("Grocers,Visibility,80,60%"), StandardOpenOption.APPEND);
        PlexiceActivity home = syncProjects("lead", "Lead1234");
        openEmuHome(home);
        emuToolbar(home, "PS-X Performance");
        waitFor("the performance screen", () -> screen(home) instanceof EMUPerformanceScreen && pagesShown(screen(home), 2));
        Fragment performance = screen(home);
        TabLayout tabs = child(performance.getView(), TabLayout.class);
        assertEquals("My Score, CDM Wise", tabs.getTabAt(0).getText() + ", " + tabs.getTabAt(1).getText());
        assertEquals("[Availability, 81%, Visibility, 60%]", items(page(performance, FragmentOne.class).getView().findViewById(R.id.lstPer)).toString());
        View cdm = page(performance, FragmentFour.class).getView();
        Spinner accounts = cdm.findViewById(R.id.spn1);
        assertEquals("[Pharmacies, Grocers]", Arrays.asList(accounts.getItemAtPosition(0), accounts.getItemAtPosition(1)).toString());
        waitFor("the first account's stores", () -> items(cdm.findViewById(R.id.lstPer)).toString().equals("[Park Pharmacy, 92%]"));
        accounts.setSelection(1);
        waitFor("the grocers", () -> items(cdm.findViewById(R.id.lstPer)).toString().equals("[Hill Road Grocer, 48%]"));
        waitForSync();
    }

}
