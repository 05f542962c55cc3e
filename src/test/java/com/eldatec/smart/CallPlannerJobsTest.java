package com.eldatec.smart;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.smart.ui.screens.SMFragmentCallPlannerScreen;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 31 and 32 (issue 17): call planning, call-cycle swap and store mapping; promoter status, day journey, my voice. */
public class CallPlannerJobsTest extends AppTestBase {

    /**
     * The field user's plan for today and, picked on the horizontal calendar, tomorrow; an ad-hoc visit for tomorrow
     * to a store found on the server (a store already in the call cycle is not offered) is kept for upload.
     */
    @Test
    public void job31_callPlanner() throws Exception {
        PlexiceActivity home = syncProjects("field", "Field1234");
        openProject(home, 102);
        Fragment planner = openMenuTile(home, "MenuCallPlanner");
        RecyclerView stores = planner.getView().findViewById(R.id.rv_callcycle);
        waitFor("today's plan", () -> rows(stores).toString().equals("[[1, S105, Corner Cafe], [2, S106, Hill Bakery]]"));
        tap(row(planner.getView().findViewById(R.id.calendarView), 1));
        waitFor("tomorrow's plan", () -> rows(stores).toString().equals("[[1, S107, River Deli]]"));

        click(planner.getView(), R.id.fab);
        waitFor("the ad-hoc screen", () -> screen(home) != planner);
        View adhoc = screen(home).getView();
        assertEquals(Arrays.asList("Save", day(1)), texts(adhoc));
        ((EditText) adhoc.findViewById(R.id.et_search_callcycle)).setText("Corner");
        click(adhoc, R.id.iv_search);
        RecyclerView found = adhoc.findViewById(R.id.rv_callcycle);
        waitFor("the stores found", () -> rows(found).toString().equals("[[Corner Spaza, Code : S130 - Route : Route C]]"));
        click(row(found, 0), R.id.cb_check);
        tap(withText(adhoc, Button.class, "Save"));
        waitFor("the planner again", () -> screen(home) instanceof SMFragmentCallPlannerScreen);
        assertEquals(Arrays.asList("S130^Corner Spaza^^" + day(1) + "^1^0"),
                SyncJobsTest.column("select storecode || '^' || storename || '^' || transaction_type || '^' || response || '^' || from_newstore || '^' || sync from SMCallPlanner"));
    }

    /** The field user starts a break, cannot start training during it, ends it; both rows are sent and shown with their times. */
    @Test
    public void job32_promoterStatus() throws Exception {
        PlexiceActivity home = syncProjects("field", "Field1234");
        openProject(home, 102);
        ExpandableListView statuses = openMenuTile(home, "MenuPromoterStatus").getView().findViewById(R.id.lvpromoterstatus);
        assertEquals(Arrays.asList("Start", "Break", "Start", "Training"), texts(laidOut(statuses)));

        tap(status(statuses, 0));
        waitFor("the break to start", () -> status(statuses, 0).getText().toString().equals("End"));
        tap(status(statuses, 1));
        waitFor("training to be refused", () -> ShadowToast.showedToast("Please end other option from store(s)!!!"));
        tap(status(statuses, 0));
        waitFor("the break to be sent", () -> SmMenuJobsTest.sentRows("REJECTION").size() == 2);
        waitForSync();

        List<String> sent = SmMenuJobsTest.sentRows("REJECTION");
        assertTrue(sent.toString(), sent.get(0).matches("1005\\^1005\\^Break\\|Start\\^\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\^.*\\^PROMOTERSTATUS"));
        assertTrue(sent.toString(), sent.get(1).startsWith("1005^1005^Break|end^"));
        assertEquals(Arrays.asList("1^1", "1^1"), SyncJobsTest.column("select counter || '^' || sync from SMRejection"));
        statuses.expandGroup(0);
        waitFor("the break's times", () -> status(statuses, 0).getText().toString().equals("Start")
                && text(laidOut(statuses).getChildAt(1), R.id.et_time_start).equals(sent.get(0).split("\\^")[3].substring(11))
                && text(statuses.getChildAt(1), R.id.et_time_end).equals(sent.get(1).split("\\^")[3].substring(11)));
    }

    /** A day from today (MM/dd/yyyy, as the planner keys its days). */
    private static String day(int fromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, fromToday);
        return new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(day.getTime());
    }

    /** The status list laid out as on screen. */
    private static ExpandableListView laidOut(ExpandableListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /** The Start/End button of a promoter status (a group of the list). */
    private static Button status(ExpandableListView list, int group) {
        return laidOut(list).getChildAt(list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)) - list.getFirstVisiblePosition()).findViewById(R.id.btnStart);
    }
}
