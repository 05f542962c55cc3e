package com.eldatec.smart;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ExpandableListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.smart.ui.screens.SMFragmentCallPlannerScreen;
import com.eldatec.smart.smart.ui.screens.SMMenuGridScreen;
import com.eldatec.smart.smart.ui.screens.SMVisitorScreen;
import com.eldatec.smart.ui.fab.FloatingActionsMenu;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import standin.Server;

import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Call planning, call-cycle swap and store mapping; promoter status, day journey, my voice. */
public class CallPlannerJobsTest extends AppTestBase {

    /**
     * The field user's plan for today and, picked on the horizontal calendar, tomorrow; an ad-hoc visit for tomorrow
     * to a store found on the server (a store already in the call cycle is not offered) is kept for upload.
     */
    @Test
    public void callPlanner() throws Exception {
        PlexiceActivity home = syncProjects("field", "Field1234");
        openProject(home, 102);
        Fragment planner = openMenuTile(home, "MenuCallPlanner");
        RecyclerView stores = planner.getView().findViewById(R.id.rv_callcycle);
        waitFor("today's plan", () -> rows(stores).toString().equals("[[1, S105, Corner Cafe], [2, S106, Hill Bakery]]"));
        tap(row(planner.getView().findViewById(R.id.calendarView), 1));
        waitFor("tomorrow's plan", () -> rows(stores).toString().equals("[[1, S107, River Deli]]"));

        click(planner.getView(), R.id.fab);
        waitFor("the ad-hoc screen", () -> screen(home) != planner && screen(home).getView() != null);
        View adhoc = screen(home).getView();
        assertEquals(Arrays.asList("Save", day(1)), texts(adhoc));
        ((EditText) adhoc.findViewById(R.id.et_search_callcycle)).setText("Corner");
        click(adhoc, R.id.iv_search);
        RecyclerView found = adhoc.findViewById(R.id.rv_callcycle);
        waitFor("the stores found", () -> rows(found).toString().equals("[[Corner Spaza, Code : S140 - Route : Route C]]"));
        click(row(found, 0), R.id.cb_check);
        tap(withText(adhoc, Button.class, "Save"));
        waitFor("the planner again", () -> screen(home) instanceof SMFragmentCallPlannerScreen);
        assertEquals(Arrays.asList("S140^Corner Spaza^^" + day(1) + "^1^0"),
                SyncJobsTest.column("select storecode || '^' || storename || '^' || transaction_type || '^' || response || '^' || from_newstore || '^' || sync from SMCallPlanner"));

        // sent with the next sync and confirmed by the server
        syncFromHome(home);
        waitFor("the visit to be sent and confirmed", () -> SyncJobsTest.column("select sync from SMCallPlanner").equals(Arrays.asList("1")));
        List<String> sent = SmMenuJobsTest.sentRows("CALLPLANNER");
        assertTrue(sent.toString(), sent.size() == 1 && sent.get(0).startsWith("1005^^S140^Corner Spaza^^-26.1150^28.0590^Route C^Beat 7^"));
    }

    /**
     * A planned visit swiped aside and rescheduled (not to its own day) moves to the day picked; one removed needs a
     * reason and leaves the plan.
     */
    @Test
    public void rescheduledAndRemovedVisits() throws Exception {
        PlexiceActivity home = syncProjects("field", "Field1234");
        openProject(home, 102);
        Dialog reschedule = swipeAndTap(home, todaysPlan(home), 0.4f);
        View sheet = reschedule.getWindow().getDecorView();
        pickDate(sheet, 0);
        waitFor("today to be refused", () -> ShadowToast.showedToast("Rescheduled Date cannot be equal to Assigned date"));
        pickDate(sheet, 2);
        ((Spinner) sheet.findViewById(R.id.sp_reason)).setSelection(1);
        tap(withText(sheet, Button.class, "Save"));
        waitFor("the visit to be rescheduled", () -> !reschedule.isShowing() && screen(home) instanceof SMMenuGridScreen);
        assertEquals(Arrays.asList("S105^RESCHEDULE^" + day(2) + "^Store closed"), planned());

        RecyclerView stores = todaysPlan(home);
        assertEquals("[[1, S106, Hill Bakery]]", rows(stores).toString());
        View remove = swipeAndTap(home, stores, 0.8f).getWindow().getDecorView();
        tap(withText(remove, Button.class, "Save"));
        waitFor("a reason to be asked for", () -> remove.findViewById(R.id.txt_reason_error).getVisibility() == View.VISIBLE);
        ((Spinner) remove.findViewById(R.id.sp_reason)).setSelection(1);
        tap(withText(remove, Button.class, "Save"));
        waitFor("the visit to be removed", () -> stores.getVisibility() == View.GONE);
        assertEquals("S106^REMOVE^^Store shut down", planned().get(1));
        tap(row(screen(home).getView().findViewById(R.id.calendarView), 2));
        waitFor("the rescheduled visit's day", () -> rows(stores).toString().equals("[[1, S105, Corner Cafe]]"));
        syncFromHome(home);
        waitFor("both to be sent", () -> SmMenuJobsTest.sentRows("CALLPLANNER").size() == 2);
    }

    /**
     * Call-cycle swap: a team member's day (work allocation) is mapped to another member, who must be picked first;
     * on the store mapping a store moves over (the other's own stores stay) and the swap is kept for upload.
     */
    @Test
    public void callCycleSwapAndStoreMapping() throws Exception {
        PlexiceActivity home = syncProjects("field", "Field1234");
        openProject(home, 102);
        Fragment swap = openMenuTile(home, "MenuCallcycleSwap");
        ((Spinner) swap.getView().findViewById(R.id.spn1)).setSelection(1);
        RecyclerView days = swap.getView().findViewById(R.id.rv1);
        String today = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        waitFor("Pat's days", () -> rows(days).toString().equals("[[- SELECT MAPPING USER -, " + today + "]]"));
        click(row(days, 0), R.id.btn1);
        waitFor("a mapping user to be asked for", () -> ShadowToast.showedToast("Please select mapping user first"));
        ((Spinner) row(days, 0).findViewById(R.id.spn4)).setSelection(1);
        click(row(days, 0), R.id.btn1);
        waitFor("the store mapping", () -> screen(home) != swap);

        waitFor("Pat's and Rae's stores", () -> screen(home).getView() != null && (rows(screen(home).getView().findViewById(R.id.rv2)) + " "
                + rows(screen(home).getView().findViewById(R.id.rv3))).equals("[[Corner Cafe], [Hill Bakery]] [[River Deli]]"));
        View mapping = screen(home).getView();
        RecyclerView from = mapping.findViewById(R.id.rv2), to = mapping.findViewById(R.id.rv3);
        tap(row(to, 0));
        waitFor("Rae's own store to stay", () -> ShadowToast.showedToast("You cant swap existing store!"));
        tap(row(from, 0));
        click(mapping, R.id.btn3);
        assertEquals("[[Hill Bakery]] [[River Deli], [Corner Cafe]]", rows(from) + " " + rows(to));
        click(mapping, R.id.btn4);
        waitFor("the swap to be kept", () -> ShadowToast.showedToast("Record(s) submitted successfully!"));
        assertEquals(Arrays.asList("2001^S105^2002^Rae Runner^1005^0"),
                SyncJobsTest.column("select userid || '^' || storecode || '^' || assignedtouserid || '^' || assignedtousername || '^' || useraccountid || '^' || sync from SMWorkAllocation"));
        syncFromHome(home);
        waitFor("the swap to be sent and confirmed", () -> SyncJobsTest.column("select sync from SMWorkAllocation").equals(Arrays.asList("1")));
        assertTrue(SmMenuJobsTest.sentRows("WORKALLOCATION").toString(), SmMenuJobsTest.sentRows("WORKALLOCATION").get(0).contains("^S105^"));
        // the row is sent in a batch of its own, not in a fixed batch "0"
        String batch = Server.received().posted("sync/smbulksavedata").stream()
                .filter(sent -> sent.getAsJsonObject().get("Master").getAsString().equals("WORKALLOCATION"))
                .findFirst().get().getAsJsonObject().get("BatchId").getAsString();
        assertTrue(batch, batch.startsWith("WORKALLOCATION_"));
    }

    /** The field user starts a break, cannot start training during it, ends it; both rows are sent and shown with their times. */
    @Test
    public void promoterStatus() throws Exception {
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
        waitFor("both to be confirmed", () -> SyncJobsTest.column("select counter || '^' || sync from SMRejection").equals(Arrays.asList("1^1", "1^1")));
        statuses.expandGroup(0);
        waitFor("the break's times", () -> status(statuses, 0).getText().toString().equals("Start")
                && text(laidOut(statuses).getChildAt(1), R.id.et_time_start).equals(sent.get(0).split("\\^")[3].substring(11))
                && text(statuses.getChildAt(1), R.id.et_time_end).equals(sent.get(1).split("\\^")[3].substring(11)));
    }

    /** A visitor's in-visit with its photo is the day's first journey entry; the day journey lists it with its time and photo. */
    @Test
    public void dayJourney() throws Exception {
        PlexiceActivity home = syncProjects("field", "Field1234");
        openProject(home, 102);
        installCamera();
        setLocation(-26.1075, 28.0567);
        tapMenuTile(home, "MenuVisitor");
        waitFor("the visitor entry", () -> screen(home) instanceof SMVisitorScreen && screen(home).getView() != null);
        View entry = screen(home).getView();
        AutoCompleteTextView store = entry.findViewById(R.id.spnStoreCode);
        store.setText("Corner Cafe");
        store.getOnItemClickListener().onItemClick(null, store, 0, 0);
        ((EditText) entry.findViewById(R.id.AutoCompleteEmpCode)).setText("E77");
        ((EditText) entry.findViewById(R.id.etEmpName)).setText("Sam Supplier");
        tap(entry.findViewById(R.id.btnIn));
        takePicture(home);
        click(entry, R.id.SaveBtn);
        waitFor("the visit to be sent", () -> SmMenuJobsTest.sentRows("VISITORSNAP").size() == 1);
        waitForSync();

        while (!(screen(home) instanceof SMMenuGridScreen)) {
            home.onBackPressed();
            idle();
        }
        RecyclerView journey = openMenuTile(home, "MenuDayJourney").getView().findViewById(R.id.recycle_journey);
        waitFor("the visit in the journey", () -> rows(journey).size() == 1 && rows(journey).get(0).get(1).equals("Visitor Login : Sam Supplier")
                && ((ImageView) row(journey, 0).findViewById(R.id.iv_image)).getDrawable() instanceof BitmapDrawable);
        assertTrue(rows(journey).toString(), rows(journey).get(0).get(0).matches("\\d\\d:\\d\\d [AP]M"));
    }

    /** My voice greets the user by name and asks a category, then the query; the query typed is shown as sent. */
    @Test
    public void myVoice() throws Exception {
        PlexiceActivity home = syncProjects("field", "Field1234");
        openProject(home, 102);
        View voice = openMenuTile(home, "MenuMyVoice").getView();
        // the device's speech engine reports that it is ready
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        RecyclerView chat = child(voice.findViewById(R.id.chat_view), RecyclerView.class);
        settle("the category question", () -> rows(chat).size() == 2);
        assertEquals("HEY field, HOW MAY I HELP YOU?", rows(chat).get(0).get(0));
        RecyclerView categories = row(chat, 1).findViewById(R.id.my_recycler_view);
        assertEquals("[[HR], [ADMIN], [MEDICAL]]", rows(categories).toString());

        tap(row(categories, 0));
        click(row(chat, 1), R.id.btn_done);
        settle("the query prompt", () -> rows(chat).size() == 3 && rows(chat).get(2).get(0).equals("PLEASE INPUT YOUR QUERY"));
        ((EditText) voice.findViewById(R.id.edt_chat)).setText("My payslip is late");
        tap(((FloatingActionsMenu) voice.findViewById(R.id.btn_enter)).getSendButton());
        settle("the query to be sent", () -> rows(chat).size() == 4 && rows(chat).get(3).get(0).equals("My payslip is late"));
        assertEquals("", ((EditText) voice.findViewById(R.id.edt_chat)).getText().toString());
    }

    /** Back on the home screen, the user pulls the project list down: the sync sends what the device keeps. */
    private void syncFromHome(PlexiceActivity home) throws Exception {
        while (home.formForProject != null && home.formForProject.getParent() != null) {
            home.onBackPressed();
            idle();
        }
        SyncJobsTest.swipe(home);
        waitForSync();
    }

    /** Opens the call planner (on today) and returns its store list once it shows the plan. */
    private RecyclerView todaysPlan(PlexiceActivity home) throws Exception {
        RecyclerView stores = openMenuTile(home, "MenuCallPlanner").getView().findViewById(R.id.rv_callcycle);
        waitFor("today's plan", () -> stores.getAdapter() != null && stores.getAdapter().getItemCount() > 0);
        return stores;
    }

    /** The visit rows the device keeps for upload: store, transaction, date moved to and reason. */
    private static List<String> planned() {
        return SyncJobsTest.column("select storecode || '^' || transaction_type || '^' || (case when response = '0' then '' else response end) || '^' || reason from SMCallPlanner order by _id");
    }

    /**
     * Swipes the list's first row to the left, as a finger does (the list drawn while it moves shows the buttons
     * under the row), then taps the row at a fraction of its width: ~0.4 is Reschedule, ~0.8 Remove. Returns the sheet it opens.
     */
    private static Dialog swipeAndTap(PlexiceActivity home, RecyclerView list, float at) throws Exception {
        View row = row(list, 0);
        int[] origin = new int[2];
        list.getLocationInWindow(origin);
        float y = origin[1] + (row.getTop() + row.getBottom()) / 2f, width = list.getWidth();
        long time = SystemClock.uptimeMillis();
        touch(home, time, MotionEvent.ACTION_DOWN, origin[0] + width - 5, y);
        for (int step = 1; step <= 8; step++) touch(home, time + step * 16, MotionEvent.ACTION_MOVE, origin[0] + width - 5 - step * width / 10, y);
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
        touch(home, time + 150, MotionEvent.ACTION_UP, origin[0] + width * 0.15f, y);
        later(1000);
        Dialog before = ShadowDialog.getLatestDialog();
        time = SystemClock.uptimeMillis();
        touch(home, time, MotionEvent.ACTION_DOWN, origin[0] + width * at, y);
        touch(home, time + 50, MotionEvent.ACTION_UP, origin[0] + width * at, y);
        later(400);
        assertTrue("no sheet opened", ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void touch(PlexiceActivity home, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        home.getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
        idle();
    }

    /** Picks a day from today with the reschedule sheet's date picker. */
    private static void pickDate(View sheet, int fromToday) throws Exception {
        click(sheet, R.id.iv_select_reschedule_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, fromToday);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** A day from today (MM/dd/yyyy, as the planner keys its days). */
    private static String day(int fromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, fromToday);
        return new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(day.getTime());
    }

    /** With statuses kept per store, a status starts only once one of today's stores is picked, and its row is that store's. */
    @Test
    public void promoterStatusPerStore() throws Exception {
        Files.write(serveCopy().resolve("sm/102/TYPE.csv"), "enablePromotorStatusStorecode,1,Yes,1005\n".getBytes(), StandardOpenOption.APPEND);
        PlexiceActivity home = syncProjects("field", "Field1234");
        openProject(home, 102);
        View screen = openMenuTile(home, "MenuPromoterStatus").getView();
        ExpandableListView statuses = screen.findViewById(R.id.lvpromoterstatus);
        Spinner stores = screen.findViewById(R.id.sp_store_code);
        assertEquals("[Select Store Code, Corner Cafe, Hill Bakery]", texts(stores.getAdapter()).toString());
        tap(status(statuses, 0));
        waitFor("a store to be asked for", () -> ShadowToast.showedToast("Please select store!!!"));
        assertTrue(SyncJobsTest.column("select storecode from SMRejection").isEmpty());

        stores.setSelection(2);
        idle();
        tap(status(statuses, 0));
        waitFor("the break to start at Hill Bakery", () -> status(statuses, 0).getText().toString().equals("End"));
        assertEquals(Arrays.asList("S106^Break|Start"), SyncJobsTest.column("select storecode || '^' || reason from SMRejection"));
    }

    /** The items a spinner offers. */
    private static List<String> texts(android.widget.SpinnerAdapter adapter) {
        List<String> items = new java.util.ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) items.add(String.valueOf(adapter.getItem(i)));
        return items;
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
