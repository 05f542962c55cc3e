/*
 * Drives the classic forms built from the served project XML through the home activity and checks
 * what each step leaves behind: the stored save batches in Realm, rows in the local tables read
 * with SyncJobsTest.column, alerts, and the activities started. Each test signs in with
 * syncProjects, opens project 101's start screen with openForm, and moves between screens with
 * tap, which hands back the form then showing. Tests that change the XML call replaceIn on
 * serveCopy before syncProjects, so the device downloads the edited copy. The static helpers at
 * the end find views by walking the view tree, answer the camera intent, and flatten stored
 * batches into maps of container name to value.
 */
package com.eldatec.smart;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import com.eldatec.smart.define.Define;
import com.eldatec.smart.sync.models.Answer;
import com.eldatec.smart.sync.models.AnswerDetail;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.OptimizedRouteObject;
import com.eldatec.smart.sync.models.SaveBatch;
import com.eldatec.smart.sync.routeOptimization.GetRouteOptimization;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.ui.components.PlexiceComboBox;
import com.eldatec.smart.ui.components.PlexiceMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.realm.Realm;
import standin.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Classic forms from the project and rules XML, grid and scorecards, map and route buttons. */
public class FormsJobsTest extends AppTestBase {

    /**
     * Fills the shelf audit for one store, adds a photo on the Evidence screen and saves, then
     * checks the single stored batch and that both projects still open.
     */
    @Test
    public void fillAndSaveClassicForm() throws Exception {
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        BaseForm form = openForm(home, 101);
        // Before anything is filled, the start screen's audit button is not marked complete; the
        // assertion after the save depends on this starting state.
        assertFalse(withText(form, PlexiceButton.class, "Shelf audit").Complete);
        // The store is picked on the start screen before the audit is opened, and the saved
        // batch's Store container later holds this choice.
        choose(form, "Hill Street Grocer");
        form = tap(home, "Shelf audit");
        // The list comes from collect, which ignores visibility, so index 1 is the Problem field
        // even while it is hidden before Poor is checked.
        List<EditText> fields = fields(form);
        fields.get(0).setText("12");
        check(form, "Poor");
        fields.get(1).setText("Dust on the top shelf");
        check(form, "Gaps");
        fields.get(2).setText("19.99");
        form = tap(home, "Evidence");
        // The second tab holds the photo button; idle lets the tab switch finish before the button
        // is looked up by its text.
        child(form, TabHost.class).setCurrentTab(1);
        idle();
        tap(home, "Shelf photo");
        // Answers the camera intent that the photo button started, so the batch carries one image,
        // asserted as "1" below.
        takePhoto(home);
        tap(home, "Save");

        List<Map<String, String>> batches = savedBatches();
        assertEquals(1, batches.size());
        Map<String, String> saved = batches.get(0);
        assertEquals("Saved", saved.get("status"));
        assertEquals("Hill Street Grocer", saved.get("Store"));
        assertEquals("12", saved.get("Facings"));
        assertEquals("Poor", saved.get("Condition"));
        assertEquals("Dust on the top shelf", saved.get("Problem"));
        assertEquals("1", saved.get("images"));
        // back on the start screen, the flow marks the audit done
        assertTrue(withText(home.formForProject, PlexiceButton.class, "Shelf audit").Complete);

        // back on the home screen (its download of project 102's masters done), both projects open again
        home.onBackPressed();
        // A null formForProject is how these tests recognise the home screen.
        waitFor("the home screen", () -> home.formForProject == null);
        waitForSync();
        assertTrue(withText(openForm(home, 101), PlexiceButton.class, "Shelf audit") != null);
        home.onBackPressed();
        waitFor("the home screen", () -> home.formForProject == null);
        openProject(home, 102);
    }

    /** A toggle switch turned on is saved with the form. */
    @Test
    public void toggleSwitchIsSaved() throws Exception {
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        choose(openForm(home, 101), "Hill Street Grocer");
        BaseForm form = tap(home, "Shelf audit");
        // Facings and the Good radio answer are the required values; the Promotion toggle is the
        // only change from a plain audit.
        fields(form).get(0).setText("12");
        check(form, "Good");
        check(form, "Promotion");
        form = tap(home, "Evidence");
        child(form, TabHost.class).setCurrentTab(1);
        idle();
        tap(home, "Shelf photo");
        takePhoto(home);
        tap(home, "Save");
        // The toggle's container is named Promo and is stored as "1" when it is on.
        assertEquals("1", savedBatches().get(0).get("Promo"));
    }

    /** A time field set to half past noon shows 12:30 PM, and its picker reopens at the time last chosen. */
    @Test
    public void timeFieldShowsNoon() throws Exception {
        // Changes the Problem container's Type from 0 to 4 in the served XML, which turns it into
        // the time field that opens a picker below.
        replaceIn(serveCopy().resolve("blob/demo/xml/101/live/object.xml"), "<Type>0</Type>\n      <ContainerName>Problem</ContainerName>", "<Type>4</Type>\n      <ContainerName>Problem</ContainerName>");
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        choose(openForm(home, 101), "Hill Street Grocer");
        BaseForm form = tap(home, "Shelf audit");
        check(form, "Poor");
        EditText time = fields(form).get(1);
        // The picker opens on a touch down, not a click, so a raw MotionEvent is dispatched to the
        // field.
        time.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        TimePickerDialog picker = (TimePickerDialog) shownDialog();
        picker.updateTime(12, 30);
        tap(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        // Half past noon keeps hour 12 and shows as hours, minutes and PM, each joined by a colon.
        assertEquals("12:30:PM", time.getText().toString());
        time.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        picker = (TimePickerDialog) shownDialog();
        picker.updateTime(14, 5);
        tap(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        time.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // After 14:05 is chosen, the reopened picker starts at hour 14, so it remembers the last
        // time picked rather than noon.
        assertEquals(14, shadowOf((TimePickerDialog) shownDialog()).getHourOfDay());
    }

    /** An option picked from a scored combo's list is taken as the label shown, without its score. */
    @Test
    public void scoredComboPickIsTheShownOption() throws Exception {
        // Each option gets a score after a pipe, for example Gondola|3, and the combo is made
        // scoreable.
        replaceIn(serveCopy().resolve("blob/demo/xml/101/live/object.xml"), "<InputID1>Gondola</InputID1>\n      <InputID2>End cap</InputID2>\n      <InputID3>Floor stand</InputID3>",
                "<InputID1>Gondola|3</InputID1>\n      <InputID2>End cap|2</InputID2>\n      <InputID3>Floor stand|1</InputID3>\n      <IsScoreable>true</IsScoreable>");
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        choose(openForm(home, 101), "Hill Street Grocer");
        BaseForm form = tap(home, "Shelf audit");
        PlexiceComboBox display = child(form, PlexiceComboBox.class);
        display.performClick();
        AlertDialog list = (AlertDialog) shownDialog();
        // The combo's items compare equal to the plain label Gondola, so the score suffix is
        // already gone from the list; the click goes through the dialog's own list view.
        for (int i = 0; i < display.getCount(); i++) {
            if ("Gondola".equals(display.getItemAtPosition(i))) list.getListView().performItemClick(null, i, i);
        }
        idle();
        assertEquals("Gondola", display.getValue());
        // Both the value and the selected data are the label, without "|3".
        assertEquals("Gondola", display.getSelectedData());
    }

    /** A required text field, radio group or photo left empty stops the form with its error, and nothing is saved. */
    @Test
    public void requiredFieldsAreRefused() throws Exception {
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        choose(openForm(home, 101), "Riverside Store");
        BaseForm form = tap(home, "Shelf audit");
        // With nothing filled, moving on to Evidence is refused.
        tap(home, "Evidence");
        assertRefused(form);
        // With Facings filled but no radio answer, the form is still refused.
        fields(form).get(0).setText("7");
        tap(home, "Evidence");
        assertRefused(form);
        check(form, "Fair");
        form = tap(home, "Evidence");
        child(form, TabHost.class).setCurrentTab(1);
        idle();
        // The form reaches Evidence but has no photo, so Save is refused as well.
        tap(home, "Save");
        assertRefused(form);
        // No refused step may leave a batch behind.
        assertEquals(0, savedBatches().size());
    }

    /** Rules from the rules XML show and hide a field and filter a data list by an earlier screen's value; back returns to the start screen. */
    @Test
    public void rulesShowHideAndFilterByStore() throws Exception {
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        choose(openForm(home, 101), "Hill Street Grocer");
        BaseForm form = tap(home, "Shelf audit");
        // Taken before the radio answers, while the field is still hidden.
        EditText problem = fields(form).get(1);
        check(form, "Poor");
        assertTrue(problem.isShown());
        check(form, "Good");
        assertFalse(problem.isShown());
        // The data list for Hill Street Grocer shows Cola 2L and White bread but not Potato
        // crisps; Corner Market below shows the reverse set.
        assertTrue(texts(form).containsAll(Arrays.asList("Cola 2L", "White bread")));
        assertFalse(texts(form).contains("Potato crisps"));

        // Returns to the start screen, where another store can be chosen and the rules run again
        // with that value.
        home.onBackButtonClick();
        choose(waitForForm(home), "Corner Market");
        form = tap(home, "Shelf audit");
        assertTrue(texts(form).containsAll(Arrays.asList("Cola 2L", "Potato crisps")));
        assertFalse(texts(form).contains("White bread"));
    }

    /** A screen that leaves out the StartScreen attribute: the project still opens and moves on to that screen. */
    @Test
    public void screenWithoutStartScreenAttributeOpens() throws Exception {
        // Drops StartScreen="false" from the audit screen's tag, so the attribute is missing
        // altogether.
        replaceIn(serveCopy().resolve("blob/demo/xml/101/live/object.xml"), "desc=\"Shelf audit\" bgcolor=\"#FFFFFF\" StartScreen=\"false\"", "desc=\"Shelf audit\" bgcolor=\"#FFFFFF\"");
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        choose(openForm(home, 101), "Hill Street Grocer");
        BaseForm form = tap(home, "Shelf audit");
        assertTrue(texts(form).containsAll(Arrays.asList("Poor", "Cola 2L")));
    }

    /**
     * Saves the grid's two prices as one batch per product row, then scores one area and follows
     * the score summary down to the questions.
     */
    @Test
    public void gridAndScorecardSummary() throws Exception {
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        BaseForm form = openGrid(home, "Hill Street Grocer");
        fields(form).get(0).setText("21.50");
        fields(form).get(1).setText("14.99");
        tap(home, "Save prices");
        // one batch per grid row (the store's products: fid 3 Cola 2L, fid 4 White bread), then the screen's own
        List<Map<String, String>> batches = savedBatches();
        // The third batch is the screen's own; it has no GridPrice container, so the map gives
        // null.
        assertEquals(Arrays.asList("21.50", "14.99", null), Arrays.asList(batches.get(0).get("GridPrice"), batches.get(1).get("GridPrice"), batches.get(2).get("GridPrice")));
        // The row key comes from the answers' extra parameters and holds each product's fid.
        assertEquals(Arrays.asList("3", "4"), Arrays.asList(batches.get(0).get("row"), batches.get(1).get("row")));

        scoreArea(home, "Merchandising", "Shelf", "Yes", "No");
        // A Yes and a No give 5 of 8 points, and 5/8 is the area's 62.5%.
        assertEquals("5.0/8.0", ((TextView) home.findViewById(R.id.score_info_text_view)).getText().toString());
        tap(home, "Save scores");
        choose(home.formForProject, "Hill Street Grocer");
        tap(home, "Score summary");
        Activity summary = next(home);
        // the area scored 62.5% and weighs 25 of the category's 50
        assertEquals(Arrays.asList(Arrays.asList("Merchandising", "31.3%", "Weighted: 15.6/50.0"),
                Arrays.asList("Total Score", "15.6%", "Weighted: 15.6/100.0")), rows(summary.findViewById(R.id.scorecard_summary_list_recycler_view)));
        // Tapping the category row opens its areas; tapping an area then opens its questions, each
        // in a new activity taken with next.
        tap(row(summary.findViewById(R.id.scorecard_summary_list_recycler_view), 0));
        Activity areas = next(summary);
        assertEquals(Arrays.asList("Shelf", "62.5%"), rows(areas.findViewById(R.id.scorecard_summary_list_recycler_view)).get(0).subList(0, 2));
        tap(row(areas.findViewById(R.id.scorecard_summary_list_recycler_view), 0));
        Activity questions = next(areas);
        List<List<String>> details = rows(questions.findViewById(R.id.scorecard_summary_detail_recycler_view));
        assertEquals("Price tags in place", details.get(0).get(0));
        assertEquals("Shelf clean", details.get(1).get(0));
    }

    /** The grid saved a second time on the same form lists its container once in every batch, as the first time. */
    @Test
    public void gridSavedAgainListsItsContainerOnce() throws Exception {
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        // Two rounds on the same store, three batches each: two grid rows plus the screen's own.
        for (String price : Arrays.asList("21.50", "22.00")) {
            BaseForm form = openGrid(home, "Hill Street Grocer");
            fields(form).get(0).setText(price);
            fields(form).get(1).setText("14.99");
            tap(home, "Save prices");
        }
        Realm realm = Realm.getDefaultInstance();
        List<Integer> gridEntries = new ArrayList<>();
        // Reads every batch of project 101 directly, since savedBatches would fold repeated
        // container names into one map key.
        for (SaveBatch batch : realm.where(SaveBatch.class).equalTo("ProjectId", 101).findAll()) {
            int count = 0;
            for (AnswerDetail detail : batch.getAnswerDetails()) if ("GridProduct".equals(detail.getVarName())) count++;
            gridEntries.add(count);
        }
        realm.close();
        // Six batches, each with exactly one GridProduct entry, including the three from the
        // second save.
        assertEquals(Arrays.asList(1, 1, 1, 1, 1, 1), gridEntries);
    }

    /** A grid row whose required price is empty is refused with the form's alert; the rows before it are saved, one batch each. */
    @Test
    public void gridSavesRowsUntilARequiredCellIsEmpty() throws Exception {
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        // At Corner Market the grid lists Cola 2L and Potato crisps, and only the first price is
        // filled.
        BaseForm form = openGrid(home, "Corner Market");
        assertTrue(texts(form).containsAll(Arrays.asList("Cola 2L", "Potato crisps")));
        assertFalse(texts(form).contains("White bread"));
        fields(form).get(0).setText("20.00");
        tap(home, "Save prices");
        assertRefused(form);
        List<Map<String, String>> batches = savedBatches();
        // The first row is kept before the second row's empty price stops the save, and the
        // screen's own batch is not written.
        assertEquals(1, batches.size());
        assertEquals("20.00", batches.get(0).get("GridPrice"));
        assertEquals("1", batches.get(0).get("row"));
    }

    /** Each area's score is weighted within its category, and the categories add up to the total score. */
    @Test
    public void scoresAddUpByAreaAndCategory() throws Exception {
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        openForm(home, 101);
        // Shelf is answered Yes and No (62.5%), then Display below is answered Yes and Yes (100%).
        scoreArea(home, "Merchandising", "Shelf", "Yes", "No");
        tap(home, "Save scores");
        scoreArea(home, "Merchandising", "Display", "Yes", "Yes");
        tap(home, "Save scores");
        choose(home.formForProject, "Hill Street Grocer");
        tap(home, "Score summary");
        Activity summary = next(home);
        // Worked through: (62.5 + 100) / 2 = 81.25%, shown as 81.3%; 81.25% of 50 is 40.625, shown
        // as 40.6; the total out of 100 is 40.6%.
        assertEquals(Arrays.asList(Arrays.asList("Merchandising", "81.3%", "Weighted: 40.6/50.0"),
                Arrays.asList("Total Score", "40.6%", "Weighted: 40.6/100.0")), rows(summary.findViewById(R.id.scorecard_summary_list_recycler_view)));
        tap(row(summary.findViewById(R.id.scorecard_summary_list_recycler_view), 0));
        List<List<String>> areas = rows(next(summary).findViewById(R.id.scorecard_summary_list_recycler_view));
        assertEquals(Arrays.asList("Shelf", "62.5%", "Display", "100.0%"), Arrays.asList(areas.get(0).get(0), areas.get(0).get(1), areas.get(1).get(0), areas.get(1).get(1)));
    }

    /**
     * Sets the home location from the current fix, optimises a route over two checked stores
     * ending at home, then opens the map and the directions to one store.
     */
    @Test
    public void optimiseRouteShowMapAndDirections() throws Exception {
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        // The fix is set before the route screen opens, so both the home location and the
        // directions' start point use it.
        setLocation(-26.20, 28.04);
        BaseForm form = openRoutePlanning(home);
        tap(home, "Set home location");
        // The message is matched character for character against the alert's text.
        alertButton("Home Location set succesfully", AlertDialog.BUTTON_POSITIVE);
        // The fix is stored as doubles, so -26.20 reads back as -26.2.
        assertEquals(Arrays.asList("-26.2 28.04"), SyncJobsTest.column("select Latitude || ' ' || Longitude from THomeDestination"));
        form = waitForForm(home);
        check(form, "Corner Market");
        check(form, "Riverside Store");
        check(form, "Home");
        tap(home, "Optimise route");
        waitFor("the optimised route", () -> texts(home.getWindow().getDecorView()).contains("Route optimization completed successfully"));
        // The first SOAP request names the method and includes only the checked stores; Hill
        // Street Grocer was picked on the start screen but not checked for the route.
        String request = Server.received().requests("/soap/").get(0).text();
        assertTrue(request.contains("myRouteOptimise") && request.contains("Riverside Store") && !request.contains("Hill Street Grocer"));
        // nearest first from home, then back home
        assertEquals(Arrays.asList("Corner Market", "Riverside Store", "End Position"), SyncJobsTest.column("select MapEndCode from DL0 order by Sequence"));

        form = waitForForm(home);
        tap(home, "Show on map");
        // getNextStartedActivity takes the intent off the queue, so the later directions intent is
        // read on its own.
        assertEquals("Show On Map", shadowOf(home).getNextStartedActivity().getStringExtra("Status"));
        form = tap(home, "Daily route");
        check(form, "Riverside Store");
        tap(home, "Directions");
        // peek leaves the intent queued so the wait can poll for it; the following get then
        // removes it.
        waitFor("the directions map", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent directions = shadowOf(home).getNextStartedActivity();
        assertEquals("Show Direction", directions.getStringExtra("Status"));
        assertEquals("Riverside Store", directions.getStringExtra("selectedValue"));
        // The directions start from the current fix, compared within 0.001.
        assertEquals(-26.20, directions.getDoubleExtra("lat", 0), 0.001);
        // the map screen opens; without Google Play services its map stays empty
        assertEquals(PlexiceMap.class, start(directions).getClass());
    }

    /** A home location on the prime meridian (longitude 0) is a fix like any other. */
    @Test
    public void homeLocationAtLongitudeZeroIsSet() throws Exception {
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        // Longitude 0 is stored and read back as 0.0, the same as any other fix.
        setLocation(51.48, 0);
        openRoutePlanning(home);
        tap(home, "Set home location");
        alertButton("Home Location set succesfully", AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("51.48 0.0"), SyncJobsTest.column("select Latitude || ' ' || Longitude from THomeDestination"));
    }

    /** The route buttons tell what is missing: stores to visit, where the day ends, the home location, an optimised route. */
    @Test
    public void routeButtonsRefuseWhatIsMissing() throws Exception {
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        BaseForm form = openRoutePlanning(home);
        // Each tap adds one missing piece, and the alert moves on to the next: stores, end
        // destination, home location, and finally the optimised route for Daily route.
        tap(home, "Optimise route");
        alertButton("Optimization failed, please select required fields", AlertDialog.BUTTON_POSITIVE);
        check(form, "Corner Market");
        tap(home, "Optimise route");
        alertButton("Please set end destination first", AlertDialog.BUTTON_POSITIVE);
        check(form, "Home");
        tap(home, "Optimise route");
        alertButton("Please set the home location first", AlertDialog.BUTTON_POSITIVE);
        tap(home, "Daily route");
        alertButton("Please optimize route first", AlertDialog.BUTTON_POSITIVE);
    }

    /** With no location provider on, ending the day at the current position is refused rather than sent as 0,0. */
    @Test
    public void routeToCurrentPositionNeedsALocationProvider() throws Exception {
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        LocationManager locations = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, no position can be found for Current position.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        BaseForm form = openRoutePlanning(home);
        check(form, "Corner Market");
        check(form, "Current position");
        tap(home, "Optimise route");
        alertButton("No GPS Coordinates", AlertDialog.BUTTON_POSITIVE);
        // No optimisation request reached the server.
        assertTrue(Server.received().requests("/soap/").isEmpty());
    }

    /** Optimising again replaces the stored route; a token expired over an hour ago is renewed, keeping the last sync date. */
    @Test
    public void reoptimiseReplacesRouteAndRenewsExpiredToken() throws Exception {
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        setLocation(-26.20, 28.04);
        BaseForm form = openRoutePlanning(home);
        check(form, "Corner Market");
        check(form, "Current position");
        tap(home, "Optimise route");
        waitFor("the optimised route", () -> texts(home.getWindow().getDecorView()).contains("Route optimization completed successfully"));
        // Kept so the second run can be told apart by a new instance of the task.
        GetRouteOptimization first = GetRouteOptimization.instance;
        Realm realm = Realm.getDefaultInstance();
        AuthDetailModel auth = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
        String lastSync = auth.getLastSyncDate();
        // Two hours back (7,200,000 ms), in the same pattern and with a zone offset.
        String expired = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH).format(new Date(System.currentTimeMillis() - 7200000));
        // Realm objects can only be changed inside a write transaction.
        realm.executeTransaction(r -> auth.setTokenValid(expired));
        // Sign-ins counted before the second run, so the renewal shows up as exactly one more.
        int signIns = Server.received().posted("accounts/authmobile").size();
        form = waitForForm(home);
        check(form, "Corner Market");
        check(form, "Current position");
        tap(home, "Optimise route");
        waitFor("the second route", () -> GetRouteOptimization.instance != first && GetRouteOptimization.instance.getStatus() == AsyncTask.Status.FINISHED);
        waitFor("a new sign-in", () -> Server.received().posted("accounts/authmobile").size() == signIns + 1);
        waitFor("the renewed token", () -> {
            AuthDetailModel renewed = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
            return renewed != null && renewed.getTokenValid() != null && !expired.equals(renewed.getTokenValid());
        });
        // Renewing the token leaves the last sync date as it was before the renewal.
        assertEquals(lastSync, realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst().getLastSyncDate());
        // As many stored route objects as DL0 rows, so the second route replaced the first instead
        // of adding to it.
        assertEquals(SyncJobsTest.column("select MapEndCode from DL0").size(), realm.where(OptimizedRouteObject.class).count());
        realm.close();
    }

    /** The GPS button waits for a fix: with none it says so; with one it completes, and the next batch carries the position. */
    @Test
    public void gpsButtonCapturesAFixForTheBatch() throws Exception {
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        LocationManager locations = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        choose(openForm(home, 101), "Riverside Store");
        BaseForm form = tap(home, "Shelf audit");
        fields(form).get(0).setText("3");
        check(form, "Good");
        form = tap(home, "Evidence");
        child(form, TabHost.class).setCurrentTab(1);
        idle();
        tap(home, "START GPS");
        // The alert text is taken from the app's string resource, so it matches whatever that
        // resource says.
        alertButton(home.getString(R.string.unable_to_get_gps), AlertDialog.BUTTON_POSITIVE);
        // A failed fix leaves the button incomplete, so it can be tapped again.
        assertFalse(withText(form, PlexiceButton.class, "START GPS").Complete);

        setLocation(-26.23, 28.05);
        tap(home, "START GPS");
        assertTrue(withText(form, PlexiceButton.class, "START GPS").Complete);
        tap(home, "Shelf photo");
        takePhoto(home);
        tap(home, "Save");
        // The batch holds the fix as latitude and longitude joined by a comma and a space.
        assertEquals("-26.23, 28.05", savedBatches().get(0).get("plexgeoexplicit"));
    }

    /** A GPS countdown without a provider says so once: after the alert, the wait has ended. */
    @Test
    public void gpsWaitWithoutProviderAlertsOnce() throws Exception {
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        LocationManager locations = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        choose(openForm(home, 101), "Riverside Store");
        BaseForm form = tap(home, "Shelf audit");
        fields(form).get(0).setText("3");
        check(form, "Good");
        form = tap(home, "Evidence");
        child(form, TabHost.class).setCurrentTab(1);
        idle();
        tap(home, "START GPS");
        alertButton(home.getString(R.string.unable_to_get_gps), AlertDialog.BUTTON_POSITIVE);
        // Runs five seconds of scheduled time so a countdown still going would show another alert;
        // an empty dialog text means none did.
        later(5000);
        assertEquals("", dialogText());
    }

    /** Opens the route planning screen from the start screen. */
    BaseForm openRoutePlanning(PlexiceActivity home) throws Exception {
        choose(openForm(home, 101), "Hill Street Grocer");
        return tap(home, "Route planning");
    }

    /** Waits for the alert showing the given message and presses one of its buttons. */
    void alertButton(String message, int button) throws InterruptedException {
        // Polls until the newest dialog is a showing AlertDialog with exactly this message;
        // String.valueOf keeps a null message from throwing and never matches.
        waitFor("the alert " + message, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && message.equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // idle lets the click's handlers run before the caller goes on.
        idle();
    }

    /** Opens the product grid (the start screen's image button) for a store, from the home screen or the open start screen. */
    BaseForm openGrid(PlexiceActivity home, String store) throws Exception {
        // Reuses the start screen when a project is already open, as on the second round of the
        // grid save loop; otherwise opens project 101 from home.
        BaseForm form = home.formForProject != null ? waitForForm(home) : openForm(home, 101);
        choose(form, store);
        List<PlexiceButton> buttons = new ArrayList<>();
        collect(form, PlexiceButton.class, buttons);
        // Taps every button typed ImageMenuBtn; the grid is then read as whichever form is showing
        // after these taps.
        for (PlexiceButton button : buttons) if ("ImageMenuBtn".equals(button.type)) tap(button);
        return waitForForm(home);
    }

    /** From the start screen, scores one area of the shelf standards: its category, the area and the two questions' answers. */
    void scoreArea(PlexiceActivity home, String category, String area, String priceTags, String clean) throws Exception {
        // Expects a project's start screen to be open already, since it reads formForProject
        // without opening one.
        BaseForm form = home.formForProject;
        choose(form, "Hill Street Grocer");
        check(tap(home, "Shelf standards"), category);
        form = tap(home, "Score the area");
        check(form, area);
        // Searching inside the question's panel keeps Yes or No from matching the same option
        // under another question.
        check(question(form, "Price tags in place"), priceTags);
        check(question(form, "Shelf clean"), clean);
    }

    /** The panel of a question on the form (its label and options). */
    static View question(BaseForm form, String label) {
        // The label's parent view holds both the label and that question's options.
        return (View) withText(form, TextView.class, label).getParent();
    }

    /** The form's required-fields alert is showing (then closed), and the form stayed on its screen. */
    static void assertRefused(BaseForm form) {
        // The form's alert must be the dialog now showing, with the highlighted-fields message
        // from the string resources.
        AlertDialog alert = (AlertDialog) shownDialog();
        assertEquals(form.getContext().getString(R.string.highlighted_fields_error), shadowOf(alert).getMessage().toString());
        // Dismissed so the next refusal is checked against a newly shown alert.
        alert.dismiss();
    }

    /** Picks an item of the form's first combo box. */
    static void choose(BaseForm form, String item) {
        // The first Spinner in tree order; if the item is missing, the selection stays as it was,
        // and if it appears twice the last match wins.
        Spinner combo = child(form, Spinner.class);
        for (int i = 0; i < combo.getCount(); i++) {
            if (item.equals(combo.getItemAtPosition(i).toString())) combo.setSelection(i);
        }
        idle();
    }

    static void check(View form, String option) {
        // Clicks the first CompoundButton with this text, so radio buttons, check boxes and
        // toggles are all handled here.
        withText(form, CompoundButton.class, option).performClick();
        idle();
    }

    /** The text fields the form shows, in order. */
    static List<EditText> fields(BaseForm form) {
        // Hidden fields are included, so the indexes stay the same whatever the rules show.
        List<EditText> fields = new ArrayList<>();
        collect(form, EditText.class, fields);
        return fields;
    }

    /**
     * Walks depth first, adding a parent before its children, so matches come back in layout
     * order.
     */
    static <T extends android.view.View> void collect(android.view.View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), type, found);
        }
    }

    /** The camera app the form started: it writes a picture into the image folder, under the name the form asked for. */
    static void takePhoto(Activity home) throws Exception {
        // Skips any other activities started for a result until the image-capture intent comes up.
        Intent camera = shadowOf(home).getNextStartedActivityForResult().intent;
        while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.getAction())) camera = shadowOf(home).getNextStartedActivityForResult().intent;
        Uri target = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file name is the last path segment of the output Uri the form passed, written into
        // the app's image folder.
        try (OutputStream out = new FileOutputStream(new File(Define.getLocationOfImageFolder(), target.getLastPathSegment()))) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Reports RESULT_OK with no data, as a camera that wrote to the given Uri does.
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
    }

    /** Each stored batch of project 101 as its containers (name to value), its image count, status and data list row. */
    static List<Map<String, String>> savedBatches() {
        Realm realm = Realm.getDefaultInstance();
        List<Map<String, String>> batches = new ArrayList<>();
        for (SaveBatch batch : realm.where(SaveBatch.class).equalTo("ProjectId", 101).findAll()) {
            Map<String, String> values = new LinkedHashMap<>();
            // Later details with the same container name overwrite earlier ones in the map.
            for (AnswerDetail detail : batch.getAnswerDetails()) values.put(detail.getVarName(), detail.getVarValue());
            // images and status are put after the containers, so they win over any containers with
            // those names.
            values.put("images", String.valueOf(batch.getImages().size()));
            values.put("status", batch.getStatus());
            for (Answer answer : batch.getAnswers()) {
                // The last answer with non-empty extra parameters gives the row value.
                if (answer.getExtraParams() != null && !answer.getExtraParams().isEmpty()) values.put("row", answer.getExtraParams());
            }
            batches.add(values);
        }
        // The maps hold plain strings, so they stay usable after the Realm instance is closed.
        realm.close();
        return batches;
    }
}
