package com.eldatec.smart;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.smart.ui.fragments.SMFragmentListReport;
import com.eldatec.smart.smart.ui.fragments.SMFragmentReport;
import com.eldatec.smart.smart.ui.fragments.SMWebView;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import standin.Received;
import standin.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 48 to 52 (issue 20): reports, dashboards, leaderboard and KPI screens, user scorecards, empowerment. */
public class ReportJobsTest extends AppTestBase {

    @Test
    public void job48_reports() throws Exception {
        PlexiceActivity home = syncProjects("lead", "Lead1234");
        openProject(home, 104);
        Fragment reports = reports(home);
        // the user's reports (store reports are not listed); the json one is fetched as HTML for the user
        assertEquals(Arrays.asList(Arrays.asList("Visit summary"), Arrays.asList("Weekly sales")), rows((RecyclerView) reports.getView()));
        Received.Request request = Server.received().requests("/api/datalist-sync/smupdatedhtml").get(0);
        assertEquals("RPT7 104 html 1008", request.query.get("reportId") + " " + request.query.get("projectId") + " "
                + request.query.get("reportType") + " " + request.query.get("userid"));

        tap(row((RecyclerView) reports.getView(), 0));
        waitFor("the report page", () -> screen(home) instanceof SMWebView);
        String url = shadowOf((WebView) screen(home).getView().findViewById(R.id.swv)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/lead1008RPT7.html"));
        assertTrue(new String(Files.readAllBytes(new File(url.substring("file://".length())).toPath()), StandardCharsets.UTF_8)
                .contains("User 1008, report RPT7 (html)."));
        click(screen(home).getView(), R.id.fab_btn_print);
        assertEquals(Arrays.asList("RPT7"), PrintSpooler.jobs);

        // the list report: a tab per tile, filtered by store or by measure
        home.onBackPressed();
        waitFor("the report list", () -> screen(home) instanceof SMFragmentReport);
        tap(row((RecyclerView) screen(home).getView(), 1));
        waitFor("the list report", () -> screen(home) instanceof SMFragmentListReport);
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
}
