package com.eldatec.smart;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.smart.ui.fragments.SMFragmentDemoValidation;
import com.eldatec.smart.smart.ui.fragments.SMFragmentDemoValidationList;
import com.eldatec.smart.smart.ui.fragments.SMFragmentStartUpQue;
import com.eldatec.smart.smart.ui.qanswer.SMFragmentResponse;
import com.eldatec.smart.smart.ui.qanswer.SMFragmentResponseTimerBased;
import com.eldatec.smart.smart.ui.screens.SMSurveyScreen02;
import com.eldatec.smart.smart.ui.screens.SMPriceTrackScreen;
import com.eldatec.smart.smart.ui.screens.SMPriceTrackPhotoFragment;
import com.eldatec.smart.smart.ui.adapters.PriceTrackPhotoAdapter;
import com.eldatec.smart.smart.ui.screens.SMCallcycleScreen;
import com.eldatec.smart.smart.ui.screens.SMCaptureTrainingDetailsScreen;
import com.eldatec.smart.smart.ui.screens.SMEnrollNewStaff;
import com.eldatec.smart.smart.ui.screens.SMMenuGridScreen;
import com.eldatec.smart.smart.ui.screens.SMMenuPieScreen;
import com.eldatec.smart.smart.ui.screens.SMResponseScreenTimerBased;
import com.eldatec.smart.smart.ui.screens.SMFragmentGapActionScreen;
import com.eldatec.smart.smart.ui.screens.SMResponseScreen;
import com.eldatec.smart.smart.ui.screens.SMStoreStaffScreen;
import com.eldatec.smart.smart.ui.screens.SMTaskListScreen;
import com.eldatec.smart.smart.ui.screens.SMProductSurveySelection;
import com.eldatec.smart.smart.ui.survey.FragmentSurvey3ParentFragment;
import com.eldatec.smart.smart.ui.survey.FragmentSurveyParentFragment;
import com.eldatec.smart.smart.ui.survey.SMSurveyDetaiChildlFragment;
import com.eldatec.smart.smart.ui.survey.SMSurvey3DetaiChildlFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import standin.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SM surveys and their question types, quiz and question timer, start-up questions, product and price surveys, gap action, demo validation, staff and training. */
public class SurveyJobsTest extends AppTestBase {

    private PlexiceActivity home;

    @Test
    public void surveyEveryQuestionType() throws Exception {
        SMFragmentResponse survey = openSurvey("Survey");
        RecyclerView questions = survey.getView().findViewById(R.id.response_recycler_view);
        // the store's reload ended Complete, its Guide question's report (RPT1) downloaded and shown in the question's row
        assertEquals(com.eldatec.smart.sync.models.SyncStatusType.Complete, waitForSync());
        String guide = shadowOf((android.webkit.WebView) row(questions, 23).findViewById(R.id.swv)).getLastLoadedUrl();
        assertTrue(guide, String.valueOf(guide).endsWith("/demoS102RPT1.html"));
        // one row per question, each type drawn by its own holder
        assertEquals(36, questions.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Colours", "Red", "Green", "Blue"), texts(row(questions, 3)));
        assertEquals(Arrays.asList("Voice note", "Record", "Play"), texts(row(questions, 33)));
        ((EditText) row(questions, 0).findViewById(R.id.edt_character)).setText("12");
        ((EditText) row(questions, 1).findViewById(R.id.edt_character)).setText("Clean shelf");
        tap(withText(row(questions, 2), RadioButton.class, "Yes"));
        tap(withText(row(questions, 3), CheckBox.class, "Green"));
        ((EditText) row(questions, 12).findViewById(R.id.et_iqv_validator)).setText("0821234567");
        tap(row(questions, 26).findViewById(R.id.switchcase));
        takePicture(survey.getActivity(), row(questions, 4).findViewById(R.id.btn_camera1));
        tap(survey.btnSAVEBTN);
        waitFor("the save", () -> "Record(s) saved successfully!".equals(ShadowToast.getTextOfLatestToast()));

        List<String> saved = SyncJobsTest.column("select qid || '=' || response from SMResponse where storecode = 'S102' order by qid");
        assertEquals(34, saved.size());
        assertTrue(saved.toString(), saved.containsAll(Arrays.asList("101=12", "102=Clean shelf", "103=Yes", "104=Green", "127=On")));
        assertTrue(saved.get(4).startsWith("105=snap|1001_"));
        // the mobile number got its OTP from the server, and the answers went up right after the save
        assertEquals("0821234567", Server.received().posted("datalist-sync/generateandsendotp").get(0).getAsJsonObject().get("keyValue").getAsString());
        assertTrue(saved.get(12).startsWith("113=0821234567|OTP_GENERATED|"));
        waitForSync();
        assertTrue(uploaded().contains("1001^S102^SV101^T2^101^^12^"));
        assertTrue(uploaded().contains("1001^S102^SV113^T2^113^^0821234567|OTP_GENERATED|"));
    }

    /** A barcode typed by hand into the barcode question, which sets no length, stays in its field. */
    @Test
    public void surveyBarcodeTypedByHand() throws Exception {
        SMFragmentResponse survey = openSurvey("Survey");
        EditText barcode = row(survey.getView().findViewById(R.id.response_recycler_view), 18).findViewById(R.id.edt_selected_barcode);
        barcode.setText("4006381333931");
        assertEquals("4006381333931", barcode.getText().toString());
    }

    /** A multigrid question, which has no holder of its own, is listed as a plain row after the others. */
    @Test
    public void surveyMultigridQuestionListed() throws Exception {
        Files.write(serveCopy().resolve("sm/102/QUESTION.csv"), "S102,,,Survey,,2,Multitab,Survey,,,2,All types,1,SV137,T2,,TASK,Survey,137,Shelf grid,,,multigrid,Front|Back,,,,,,,,0,,,0,0,,,,,,,,,,\n".getBytes(), java.nio.file.StandardOpenOption.APPEND);
        RecyclerView questions = openSurvey("Survey").getView().findViewById(R.id.response_recycler_view);
        assertEquals(37, questions.getAdapter().getItemCount());
        assertEquals(Arrays.asList(), texts(row(questions, 36)));
    }

    /** A product picked in the Products question is saved once, though its row is drawn again after the pick. */
    @Test
    public void surveyMultiSelectSavedOnce() throws Exception {
        SMFragmentResponse survey = openSurvey("Survey");
        RecyclerView questions = survey.getView().findViewById(R.id.response_recycler_view);
        ((EditText) row(questions, 0).findViewById(R.id.edt_character)).setText("12");
        click(row(questions, 22), R.id.btn_show);
        View sheet = shownDialog().getWindow().getDecorView();
        tap(OrderJobsTest.item(sheet.findViewById(R.id.productlist), 0).findViewById(R.id.cb_check));
        click(sheet, R.id.btn_done);
        rows(questions); // scrolled through and back
        row(questions, 22);
        tap(survey.btnSAVEBTN);
        waitFor("the save", () -> "Record(s) saved successfully!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("123=:P001"), SyncJobsTest.column("select qid || '=' || response from SMResponse where qid = 123"));
        waitForSync();
    }

    /** A mandatory question left empty and a count out of its range keep the survey from being saved, each marked on its row; the server's OTP refusal is shown. */
    @Test
    public void surveyRules() throws Exception {
        SMFragmentResponse survey = openSurvey("Survey");
        RecyclerView questions = survey.getView().findViewById(R.id.response_recycler_view);
        rows(questions); // scrolled through
        tap(survey.btnSAVEBTN);
        waitFor("the refusal", () -> dialogText().contains("Please check, there are few required questions not answered yet!"));
        assertEquals(Arrays.asList("* Facings", "Input required"), texts(row(questions, 0)));
        tap(withText(shownDialog().getWindow().getDecorView(), TextView.class, "OK"));
        ((EditText) row(questions, 0).findViewById(R.id.edt_character)).setText("600");
        tap(survey.btnSAVEBTN);
        assertEquals(Arrays.asList("* Facings", "600", "Range required between 0 and 500"), texts(row(questions, 0)));
        waitFor("the refusal", () -> dialogText().contains("Please check, there are few required questions not answered yet!"));
        tap(withText(shownDialog().getWindow().getDecorView(), TextView.class, "OK"));
        assertEquals(Arrays.asList(), SyncJobsTest.column("select qid from SMResponse"));
        ((EditText) row(questions, 0).findViewById(R.id.edt_character)).setText("500");
        tap(survey.btnSAVEBTN);
        // the OTP question left empty: the server refuses to send a code, and says why
        waitFor("the OTP refusal", () -> dialogText().contains("A value is required."));
        waitFor("the save", () -> "Record(s) saved successfully!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("101=500"), SyncJobsTest.column("select qid || '=' || response from SMResponse where qid = 101"));
        waitForSync();
        assertTrue(uploaded().contains("1001^S102^SV101^T2^101^^500^"));
    }

    /** On a phone that writes numbers with a decimal comma, the slider keeps its answer with a point: the row shows again when scrolled back to, and the answer is saved. */
    @Test
    public void surveySliderWithDecimalComma() throws Exception {
        SMFragmentResponse survey = openSurvey("Survey");
        RecyclerView questions = survey.getView().findViewById(R.id.response_recycler_view);
        Locale phone = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            rows(questions); // scrolled through, the slider at its starting value
            row(questions, 0);
            row(questions, 27); // scrolled back to
        } finally {
            Locale.setDefault(phone);
        }
        ((EditText) row(questions, 0).findViewById(R.id.edt_character)).setText("12");
        tap(survey.btnSAVEBTN);
        waitFor("the save", () -> "Record(s) saved successfully!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("128=1.0"), SyncJobsTest.column("select qid || '=' || response from SMResponse where qid = 128"));
        waitForSync();
    }

    @Test
    public void enrolStaff() throws Exception {
        Fragment staff = openStoreTask("Staff");
        assertTrue(staff instanceof SMStoreStaffScreen);
        click(staff.getView(), R.id.btnAddNewStaff);
        waitFor("the new staff form", () -> screen(home) instanceof SMEnrollNewStaff && screen(home).getView() != null);
        Fragment enrol = screen(home);
        String enrolment = text(enrol.getView(), R.id.tvEnrollmentIdValue);
        assertTrue(enrolment.startsWith("1001"));
        ((EditText) enrol.getView().findViewById(R.id.etTraineeName)).setText("Sam Staff");
        click(enrol.getView(), R.id.btnAddNewStaff);
        waitFor("the enrolment", () -> "Trainee Added Successfully !!!".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("the staff list", () -> screen(home) instanceof SMStoreStaffScreen && !staffRows().isEmpty());
        assertEquals(Arrays.asList(Arrays.asList("Sam Staff", "Active"), Arrays.asList("Tia Trainee", "Active")), staffRows());
        assertEquals(Arrays.asList("ENROLLMENTDETAILS " + enrolment + " Sam Staff MALE 1"),
                SyncJobsTest.column("select response || ' ' || attr6 || ' ' || attr7 || ' ' || attr8 || ' ' || attr9 from SMResponse where storecode = 'S102'"));
        uploadStore();
        assertTrue(uploaded().contains("^Sam Staff^MALE^1^"));
    }

    /** A training needs its date; the served trainee and a served course, saved as Failed, are stored and sent with that result; a second, its result untouched, shows Passed chosen and is stored and sent as Passed. */
    @Test
    public void captureTraining() throws Exception {
        Fragment training = openStoreTask("Training");
        assertTrue(training instanceof SMCaptureTrainingDetailsScreen);
        View form = training.getView();
        click(form, R.id.btnSubmit);
        assertEquals("Please select training date", ShadowToast.getTextOfLatestToast());
        click(form, R.id.rlSelectDate);
        waitFor("the date picker", () -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && shownDialog().isShowing());
        tap(((DatePickerDialog) shownDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE));
        RecyclerView trainees = form.findViewById(R.id.rvStaff), courses = form.findViewById(R.id.rvCourse);
        OrderJobsTest.layoutTall(trainees);
        OrderJobsTest.layoutTall(courses);
        assertEquals(Arrays.asList(Arrays.asList("EN2001", "Tia Trainee")), rows(trainees));
        assertEquals(Arrays.asList(Arrays.asList("Shelf basics", "1"), Arrays.asList("Till and receipts", "2")), rows(courses));
        click(OrderJobsTest.item(trainees, 0), R.id.main_layout);
        click(OrderJobsTest.item(courses, 1), R.id.main_layout);
        ((EditText) form.findViewById(R.id.etScore)).setText("40");
        ((EditText) form.findViewById(R.id.etRemark)).setText("Retake");
        click(form, R.id.rbFailed);
        click(form, R.id.btnSubmit);
        waitFor("the save", () -> "Training details saved !".equals(ShadowToast.getTextOfLatestToast()));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        assertEquals(Arrays.asList("TRAININGDETAILS C102 EN2001 FAILED Retake " + today + " 40"), SyncJobsTest.column(
                "select response || ' ' || attr6 || ' ' || attr7 || ' ' || attr8 || ' ' || attr9 || ' ' || attr10 || ' ' || score from SMResponse where storecode = 'S102'"));
        // a second training, its result left as the screen opens: Passed shown chosen, and saved so
        form = openTask(home, "Training").getView();
        assertTrue(((RadioButton) form.findViewById(R.id.rbPassed)).isChecked() && !((RadioButton) form.findViewById(R.id.rbFailed)).isChecked());
        click(form, R.id.rlSelectDate);
        waitFor("the date picker", () -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && shownDialog().isShowing());
        tap(((DatePickerDialog) shownDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE));
        trainees = form.findViewById(R.id.rvStaff);
        courses = form.findViewById(R.id.rvCourse);
        OrderJobsTest.layoutTall(trainees);
        OrderJobsTest.layoutTall(courses);
        click(OrderJobsTest.item(trainees, 0), R.id.main_layout);
        click(OrderJobsTest.item(courses, 0), R.id.main_layout);
        click(form, R.id.btnSubmit);
        waitFor("the passed training saved", () -> screen(home) instanceof SMTaskListScreen && SyncJobsTest.column("select attr8 from SMResponse where attr6 = 'C101'").equals(Arrays.asList("PASSED")));
        uploadStore();
        assertTrue(uploaded(), uploaded().contains("^C102^EN2001^FAILED^Retake^" + today + "^") && uploaded().contains("^C101^EN2001^PASSED^^" + today + "^"));
    }

    /** A trainee without a name is refused; a listed staff member opens for deactivation, stored and sent with status 0. */
    @Test
    public void staffRules() throws Exception {
        Fragment staff = openStoreTask("Staff");
        click(staff.getView(), R.id.btnAddNewStaff);
        waitFor("the new staff form", () -> screen(home) instanceof SMEnrollNewStaff && screen(home).getView() != null);
        click(screen(home).getView(), R.id.btnAddNewStaff);
        assertEquals("Please Enter Trainee Name ", ShadowToast.getTextOfLatestToast());
        assertTrue(screen(home) instanceof SMEnrollNewStaff);
        ((EditText) screen(home).getView().findViewById(R.id.etTraineeName)).setText("Sam Staff");
        click(screen(home).getView(), R.id.btnAddNewStaff);
        waitFor("the staff list", () -> screen(home) instanceof SMStoreStaffScreen && !staffRows().isEmpty());
        RecyclerView list = screen(home).getView().findViewById(R.id.rvStaff);
        click(row(list, 0), R.id.main_layout);
        waitFor("the staff member", () -> screen(home) instanceof SMEnrollNewStaff && screen(home).getView() != null);
        assertEquals("Deactivate", text(screen(home).getView(), R.id.btnAddNewStaff));
        click(screen(home).getView(), R.id.btnAddNewStaff);
        waitFor("the deactivation", () -> "Trainee Deactivated Successfully !!!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("Sam Staff 0"), SyncJobsTest.column("select attr7 || ' ' || attr9 from SMResponse order by rowid desc limit 1"));
        uploadStore();
        assertTrue(uploaded().contains("^Sam Staff^MALE^0^"));
    }

    /** The staff task on the user's own task list (a menu tile, the task kept under the account id): a trainee added there is stored under the account id. */
    @Test
    public void enrolStaffFromOwnTaskList() throws Exception {
        Path data = serveCopy();
        replaceIn(data.resolve("projects/102.json"), "{\"FID\": 2, \"FMETHODNAME\": \"TYPE\"},", "{\"FID\": 2, \"FMETHODNAME\": \"TYPE\"}, {\"FID\": 3, \"FMETHODNAME\": \"QUESTION\", \"ForUser\": 1001},");
        Files.write(data.resolve("sm/102/TYPE.csv"), "MainMenu,5,MenuDirectTaskList:My Tasks|Staff,1001\n".getBytes(), StandardOpenOption.APPEND);
        Files.write(data.resolve("sm/102/QUESTION.csv"), "1001,,,Staff,,3,EnrollStaff,Staff,,,3,Staff,1,ST1,T3,,TASK,Staff,141,Store staff,,,text,gender,,,,,,,,0,,,0,0,,,,,,,,,,\n".getBytes(), StandardOpenOption.APPEND);
        home = syncProjects("demo", "Demo1234");
        openProject(home, 102);
        openMenuTile(home, "MenuDirectTaskList");
        Fragment staff = openTask(home, "Staff");
        assertTrue(staff instanceof SMStoreStaffScreen);
        click(staff.getView(), R.id.btnAddNewStaff);
        waitFor("the new staff form", () -> screen(home) instanceof SMEnrollNewStaff && screen(home).getView() != null);
        ((EditText) screen(home).getView().findViewById(R.id.etTraineeName)).setText("Uma User");
        click(screen(home).getView(), R.id.btnAddNewStaff);
        waitFor("the enrolment", () -> "Trainee Added Successfully !!!".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("the staff list", () -> screen(home) instanceof SMStoreStaffScreen && !staffRows().isEmpty());
        assertEquals(Arrays.asList(Arrays.asList("Uma User", "Active")), staffRows());
        assertEquals(Arrays.asList("1001 Uma User MALE 1"), SyncJobsTest.column("select storecode || ' ' || attr7 || ' ' || attr8 || ' ' || attr9 from SMResponse where response = 'ENROLLMENTDETAILS'"));
    }

    @Test
    public void startUpQuestions() throws Exception {
        View chat = startUpChat();
        assertTrue(texts(chat).toString(), texts(chat).contains("Capture your attendance photo"));
        takePicture(home);
        waitFor("the question", () -> { later(1000); return chat.findViewWithTag("Yes") != null; });
        assertTrue(texts(chat).contains("Is the store open today?"));
        tap(chat.findViewWithTag("Yes"));
        waitFor("the closing button", () -> { later(1000); return withText(chat, Button.class, "All the best Happy Selling") != null; });
        tap(withText(chat, Button.class, "All the best Happy Selling"));
        // the answer is stored, the attendance with its photo posted at once, and the menu is back
        waitFor("the attendance sent", () -> uploaded().contains("^PRESENT^"));
        waitFor("the menu", () -> screen(home) instanceof SMMenuPieScreen);
        assertEquals(Arrays.asList("171 Yes S102"), SyncJobsTest.column("select qid || ' ' || response || ' ' || storecode from SMResponse"));
        String photo = SyncJobsTest.column("select snap_name from SMAttendance").get(0);
        assertTrue(uploaded(), uploaded().contains("^PRESENT^demo^") && uploaded().contains(photo));
        waitFor("the photo upload", () -> Server.received().blobNames("demo").stream().anyMatch(name -> name.endsWith(photo)));
        waitForSync();
    }

    /** A start-up photo question whose type the master writes in lower case opens the camera like "Photo". */
    @Test
    public void startUpPhotoQuestionInLowerCase() throws Exception {
        Files.write(serveCopy().resolve("sm/102/QUESTION.csv"), "S102,,,StartUpQuestion,,9,StartUpQuestion,StartUpQuestion,,,9,StartUpQuestion,1,SU1,T9,,TASK,Start of day,172,Shop front photo,,,photo,,,,,,,,,0,,,0,0,,,,,,,,,,\n".getBytes(), java.nio.file.StandardOpenOption.APPEND);
        View chat = startUpChat();
        takePicture(home);
        waitFor("the question", () -> { later(1000); return chat.findViewWithTag("Yes") != null; });
        tap(chat.findViewWithTag("Yes"));
        waitFor("the shop front camera", () -> { later(1000); return texts(chat).contains("Shop front photo") && cameraStarted(); });
        takePicture(home);
        waitFor("the closing button", () -> { later(1000); return withText(chat, Button.class, "All the best Happy Selling") != null; });
        tap(withText(chat, Button.class, "All the best Happy Selling"));
        waitFor("the menu", () -> screen(home) instanceof SMMenuPieScreen);
        waitForSync();
    }

    /** A multiple-choice start-up question answered with Done takes no more picks: a later pick and Done leave the stored answer. */
    @Test
    public void startUpMultipleChoiceAnsweredOnce() throws Exception {
        Files.write(serveCopy().resolve("sm/102/QUESTION.csv"), "S102,,,StartUpQuestion,,9,StartUpQuestion,StartUpQuestion,,,9,StartUpQuestion,1,SU1,T9,,TASK,Start of day,173,Which displays are up?,,,Multiple,Shelf:Gondola:Window,,,,,,,,0,,,0,0,,,,,,,,,,\n".getBytes(), StandardOpenOption.APPEND);
        View chat = startUpChat();
        takePicture(home);
        waitFor("the question", () -> { later(1000); return chat.findViewWithTag("Yes") != null; });
        tap(chat.findViewWithTag("Yes"));
        waitFor("the displays question", () -> { later(1000); return withText(chat, TextView.class, "Shelf") != null; });
        View displays = (View) withText(chat, TextView.class, "Which displays are up?").getParent();
        tap(withText(displays, TextView.class, "Shelf"));
        click(displays, R.id.btn_done);
        waitFor("the closing button", () -> { later(1000); return withText(chat, Button.class, "All the best Happy Selling") != null; });
        tap(withText(displays, TextView.class, "Gondola"));
        click(displays, R.id.btn_done);
        tap(withText(chat, Button.class, "All the best Happy Selling"));
        waitFor("the menu", () -> screen(home) instanceof SMMenuPieScreen);
        assertEquals(Arrays.asList("Shelf:"), SyncJobsTest.column("select response from SMResponse where qid = 173"));
        waitForSync();
    }

    /** The pie menu asks the day's start-up questions of the user's first store today (its masters reloaded); the speech engine is ready: the chat greets, asks for the attendance photo and opens the camera. */
    private View startUpChat() throws Exception {
        home = syncProjects("demo", "Demo1234");
        openProject(home, 102);
        openMenuTile(home, "MenuCallCycle");
        reloadStores(home, "S102");
        home.onBackPressed();
        waitFor("the menu", () -> screen(home) instanceof SMMenuGridScreen);
        toolbarMenu(home, R.string.menu_pie_menu);
        waitFor("the start-up questions", () -> screen(home) instanceof SMFragmentStartUpQue && screen(home).getView() != null);
        View chat = screen(home).getView();
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        installCamera();
        waitFor("the camera", () -> { later(1000); return cameraStarted(); });
        return chat;
    }

    private boolean cameraStarted() {
        return shadowOf(home).peekNextStartedActivityForResult() != null
                && MediaStore.ACTION_IMAGE_CAPTURE.equals(shadowOf(home).peekNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void gapAction() throws Exception {
        captureGap();
        assertEquals(Arrays.asList("S102 Gaps Promo display up No stock Order stock"), gapActions());
        // from the call cycle's gap action menu, the gap is marked actioned and submitted
        RecyclerView list = openGapActions().findViewById(R.id.recyclerview);
        waitFor("the gaps listed", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("Promo display up", "No stock", "Order stock"), texts(row(list, 0)).subList(0, 3));
        tap(row(list, 0).findViewById(R.id.chk1));
        click(screen(home).getView(), R.id.btn1);
        waitFor("the submit", () -> "Record(s) submitted successfully!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("161 No stock Order stock 1"), SyncJobsTest.column("select qid || ' ' || attr1 || ' ' || attr2 || ' ' || attr5 from SMResponse where qid = 161"));
        syncFromCallCycle();
        assertTrue(uploaded(), uploaded().contains("Order stock"));
    }

    /** With the project's store completion check on, a store's gaps are not offered for action while its tasks are open. */
    @Test
    public void gapActionWaitsForStoreCompletion() throws Exception {
        Files.write(serveCopy().resolve("sm/102/TYPE.csv"), "StoreCompleteCheckForGapAction,1,Yes,1001\n".getBytes(), java.nio.file.StandardOpenOption.APPEND);
        captureGap();
        View gapScreen = openGapActions();
        waitFor("the gaps withheld", () -> gapScreen.findViewById(R.id.lldatanotavail).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, gapScreen.findViewById(R.id.recyclerview).getVisibility());
        syncFromCallCycle();
    }

    /** Demo's Gaps task on S102: the promo display not up, saved; the gap screen's reason (No stock) chosen and saved. */
    private void captureGap() throws Exception {
        SMFragmentResponse survey = openSurvey("Gaps");
        tap(withText(row(survey.getView().findViewById(R.id.response_recycler_view), 0), RadioButton.class, "No"));
        tap(survey.btnSAVEBTN);
        waitFor("the gap reasons", () -> screen(home) instanceof SMResponseScreen && ((SMResponseScreen) screen(home)).isGapReasonToDisplay
                && !screen(home).getChildFragmentManager().getFragments().isEmpty() && screen(home).getChildFragmentManager().getFragments().get(0).getView() != null);
        SMFragmentResponse gaps = (SMFragmentResponse) screen(home).getChildFragmentManager().getFragments().get(0);
        Spinner reasons = row(gaps.getView().findViewById(R.id.response_recycler_view), 0).findViewById(R.id.spnOptions);
        for (int i = 0; i < reasons.getAdapter().getCount(); i++) if ("No stock".equals(reasons.getAdapter().getItem(i).toString())) reasons.setSelection(i);
        idle();
        tap(gaps.btnSAVEBTN);
        waitFor("the gap", () -> !gapActions().isEmpty() && screen(home) instanceof SMTaskListScreen);
    }

    /** The call cycle's Gap action menu; returns the gap action screen's view. */
    private View openGapActions() throws Exception {
        backToCallCycle();
        toolbarMenu(home, R.string.menu_gap_action);
        waitFor("the gap action screen", () -> screen(home) instanceof SMFragmentGapActionScreen && screen(home).getView() != null);
        return screen(home).getView();
    }

    /** The store's data sent with the multi sync of the call cycle, opened again from the menu, waiting for it to end. */
    private void syncFromCallCycle() throws Exception {
        backToCallCycle();
        home.onBackPressed();
        waitFor("the menu", () -> screen(home) instanceof SMMenuGridScreen);
        openMenuTile(home, "MenuCallCycle");
        waitFor("today's call cycle", () -> todayTab(home) != null);
        syncStores(home, "S102");
        waitForSync();
    }

    /** The stored gaps: store, category, product, reason and prescribed action. */
    private static List<String> gapActions() {
        return SyncJobsTest.column("select storecode || ' ' || category || ' ' || description || ' ' || reason || ' ' || prescriptiveaction from SMGapAction");
    }

    @Test
    public void demoValidation() throws Exception {
        RecyclerView demos = openDemoValidation();
        // the camera on show is photographed; the juice, not on display, gets the remark for it
        tap(demoRow(demos, "Demo Camera X1").findViewById(R.id.switchcase));
        installCamera();
        click(demoRow(demos, "Demo Camera X1"), R.id.camera);
        takePicture(home);
        ((android.widget.Spinner) demoRow(demos, "Orange Juice 1L").findViewById(R.id.remark)).setSelection(1);
        idle();
        click(screen(home).getView(), R.id.btnsave);
        waitFor("the save", () -> "Data saved".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("151 Accept"), SyncJobsTest.column("select qid || ' ' || response from SMResponse where storecode = 'S102'"));
        List<String> sales = SyncJobsTest.column("select basepackcode || ' ' || mrp || ' ' || attr1 || ' ' || attr3 || ' ' || attr2 from SMSales where salestype = 'DemoValidate' order by basepackcode");
        assertTrue(sales.get(1), sales.get(1).startsWith("P001 3.0 false Not on display "));
        assertTrue(sales.get(0), sales.get(0).matches("D001 450.0 true  1001_\\d+\\.jpg"));
        uploadStore();
        assertTrue(uploaded(), uploaded().contains("^D001^"));
        String photo = sales.get(0).substring(sales.get(0).lastIndexOf(' ') + 1);
        waitFor("the photo upload", () -> Server.received().blobNames("demo").stream().anyMatch(name -> name.endsWith(photo)));
    }

    @Test
    public void competitorSurvey() throws Exception {
        // the Survey02 task lists its companies; one added in the sheet is stored as the task's answer and sent
        Fragment survey = openStoreTask("Competitors");
        assertTrue(survey instanceof SMSurveyScreen02);
        click(survey.getView(), R.id.fab);
        waitFor("the new company sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_new_outlet) != null);
        ((EditText) shownDialog().findViewById(R.id.et_new_outlet)).setText("Corner Shop");
        click(shownDialog().getWindow().getDecorView(), R.id.btn_add_outlet);
        waitFor("the saved company", () -> SyncJobsTest.column("select qid || ' ' || response from SMResponse where storecode = 'S102'").equals(Arrays.asList("181 Corner Shop")));
        // Next takes the ticked companies to the task's survey grid; the facings typed there are stored and sent too
        RecyclerView companies = survey.getView().findViewById(R.id.rv_outlets);
        waitFor("the companies listed", () -> rows(companies).equals(Arrays.asList(Arrays.asList("Shop A"), Arrays.asList("Corner Shop"))));
        click(row(companies, 0), R.id.cb_outlet);
        click(survey.getView(), R.id.btn_next);
        waitFor("the survey grid", () -> screen(home) instanceof FragmentSurveyParentFragment && cell(SMSurveyDetaiChildlFragment.class, "Corner Shop") != null);
        cell(SMSurveyDetaiChildlFragment.class, "Shop A").setText("5");
        cell(SMSurveyDetaiChildlFragment.class, "Corner Shop").setText("2");
        click(screen(home).getView(), R.id.btn_next);
        String facings = "[{\"key\":\"Corner Shop\",\"activitycode\":\"CS2\",\"value\":[{\"columnid\":\"C1\",\"value\":\"2\"}]},{\"key\":\"Shop A\",\"activitycode\":\"CS2\",\"value\":[{\"columnid\":\"C1\",\"value\":\"5\"}]}]";
        waitFor("the saved facings", () -> screen(home) instanceof SMTaskListScreen && SyncJobsTest.column("select qid || ' ' || response from SMResponse where storecode = 'S102' order by qid").equals(Arrays.asList("181 Corner Shop", "182 " + facings)));
        uploadStore();
        assertTrue(uploaded(), uploaded().contains("^181^^Corner Shop^") && uploaded().contains("^182^^" + facings.replace("\"", "") + "^"));
    }

    /** Next needs a product picked; every product ticked (also one ticked again after another was ticked) reaches the grid, whose empty mandatory facings keep the survey from being saved. */
    @Test
    public void productSurveyRules() throws Exception {
        openStoreTask("Products");
        waitFor("the product selection", () -> screen(home) instanceof SMProductSurveySelection && screen(home).getView() != null);
        RecyclerView products = screen(home).getView().findViewById(R.id.rv_right);
        waitFor("the store's products", () -> products.getAdapter().getItemCount() == 2);
        click(screen(home).getView(), R.id.btn_next);
        waitFor("the refusal", () -> "Select item first!".equals(ShadowToast.getTextOfLatestToast()) && screen(home) instanceof SMProductSurveySelection);
        for (int product : new int[]{0, 1, 0, 0}) click(row(products, product), R.id.ll_right_tab);
        assertEquals("Next (2)", ((Button) screen(home).getView().findViewById(R.id.btn_next)).getText().toString());
        click(screen(home).getView(), R.id.btn_next);
        waitFor("the survey grid", () -> screen(home) instanceof FragmentSurveyParentFragment
                && cell(SMSurveyDetaiChildlFragment.class, "P001") != null && cell(SMSurveyDetaiChildlFragment.class, "D001") != null);
        cell(SMSurveyDetaiChildlFragment.class, "D001").setText("1");
        click(screen(home).getView(), R.id.btn_next);
        waitFor("the refusal", () -> "Please complete all mandatory fields".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Enter Facings", cell(SMSurveyDetaiChildlFragment.class, "P001").getError().toString());
        assertEquals(Arrays.asList(), SyncJobsTest.column("select qid from SMResponse"));
        uploadStore();
    }

    /** The family column's checkbox picks its family as a tap on the family does: the products narrow to that family. */
    @Test
    public void productSurveyFamilyCheckbox() throws Exception {
        openStoreTask("Products");
        waitFor("the product selection", () -> screen(home) instanceof SMProductSurveySelection && screen(home).getView() != null);
        RecyclerView families = screen(home).getView().findViewById(R.id.rv_left);
        RecyclerView products = screen(home).getView().findViewById(R.id.rv_right);
        waitFor("the store's products", () -> products.getAdapter().getItemCount() == 2 && families.getAdapter().getItemCount() == 2);
        click(row(families, 0), R.id.cb_left);
        waitFor("the family's products", () -> rows(products).equals(Arrays.asList(Arrays.asList("Orange Juice 1L"))));
    }

    /** The Survey03 task's grid lists the store's products from the type master's query; the counts typed are stored as the task's answer and sent. */
    @Test
    public void assortmentSurvey() throws Exception {
        Fragment survey = openStoreTask("Assortment");
        assertTrue(survey instanceof FragmentSurvey3ParentFragment);
        waitFor("the product rows", () -> cell(SMSurvey3DetaiChildlFragment.class, "Orange Juice 1L") != null && cell(SMSurvey3DetaiChildlFragment.class, "Demo Camera X1") != null);
        cell(SMSurvey3DetaiChildlFragment.class, "Orange Juice 1L").setText("4");
        cell(SMSurvey3DetaiChildlFragment.class, "Demo Camera X1").setText("1");
        click(survey.getView(), R.id.btn_next);
        String counts = "[{\"key\":\"Demo Camera X1\",\"value\":[{\"columnid\":\"C1\",\"value\":\"1\"}]},{\"key\":\"Orange Juice 1L\",\"value\":[{\"columnid\":\"C1\",\"value\":\"4\"}]}]";
        waitFor("the saved counts", () -> SyncJobsTest.column("select qid || ' ' || response from SMResponse where storecode = 'S102'").equals(Arrays.asList("191 " + counts)));
        uploadStore();
        assertTrue(uploaded(), uploaded().contains("^191^^" + counts.replace("\"", "") + "^") && uploaded().contains("^" + counts + "^"));
    }

    /** The first column's field of a product's row in the shown survey grid (a page of the given type). */
    private EditText cell(Class<? extends Fragment> grid, String product) {
        for (Fragment screen : home.getSupportFragmentManager().getFragments()) {
            for (Fragment page : screen.getChildFragmentManager().getFragments()) {
                if (grid.isInstance(page) && page.getView() != null) return page.getView().findViewWithTag(product + "|0");
            }
        }
        return null;
    }

    /** The Survey01 task lists the store's products; the facings typed for a picked product are stored as the task's answer and sent. */
    @Test
    public void productSurvey() throws Exception {
        openStoreTask("Products");
        waitFor("the product selection", () -> screen(home) instanceof SMProductSurveySelection && screen(home).getView() != null);
        RecyclerView products = screen(home).getView().findViewById(R.id.rv_right);
        waitFor("the store's products", () -> rows(products).equals(Arrays.asList(Arrays.asList("Orange Juice 1L"), Arrays.asList("Demo Camera X1"))));
        click(row(products, 1), R.id.ll_right_tab);
        click(screen(home).getView(), R.id.btn_next);
        waitFor("the survey grid", () -> screen(home) instanceof FragmentSurveyParentFragment && cell(SMSurveyDetaiChildlFragment.class, "D001") != null);
        cell(SMSurveyDetaiChildlFragment.class, "D001").setText("3");
        click(screen(home).getView(), R.id.btn_next);
        String facings = "[{\"key\":\"D001\",\"activitycode\":\"PS1\",\"value\":[{\"columnid\":\"C1\",\"value\":\"3\"}]}]";
        waitFor("the saved facings", () -> screen(home) instanceof SMTaskListScreen && SyncJobsTest.column("select qid || ' ' || response from SMResponse where storecode = 'S102'").equals(Arrays.asList("193 " + facings)));
        // opened again, the product picked again shows its saved facings
        openTask(home, "Products");
        waitFor("the store's products again", () -> screen(home) instanceof SMProductSurveySelection && rows(screen(home).getView().findViewById(R.id.rv_right)).size() == 2);
        click(row(screen(home).getView().findViewById(R.id.rv_right), 1), R.id.ll_right_tab);
        click(screen(home).getView(), R.id.btn_next);
        waitFor("the saved facings shown", () -> screen(home) instanceof FragmentSurveyParentFragment && cell(SMSurveyDetaiChildlFragment.class, "D001") != null
                && "3".equals(cell(SMSurveyDetaiChildlFragment.class, "D001").getText().toString()));
        uploadStore();
        assertTrue(uploaded(), uploaded().contains("^193^^" + facings.replace("\"", "") + "^"));
    }

    /** The PriceTrack001 task lists the store's price-tracked products; a PSP entered on a ticked row is saved as a PTP sale and sent. */
    @Test
    public void priceTrack() throws Exception {
        Fragment prices = openStoreTask("Price check");
        assertTrue(prices instanceof SMPriceTrackScreen);
        ViewGroup rows = prices.getView().findViewById(R.id.list_products);
        waitFor("the price-tracked products", () -> rows.getChildCount() == 1);
        later(1000); // the brand spinner's delayed reselection reloads the rows, and the reload's end is itself delayed
        settle("the rows reloaded", () -> rows.getChildCount() == 1 && prices.getView().findViewById(android.R.id.progress).getVisibility() == View.GONE);
        assertEquals("Demo Camera X1", ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString());
        ((EditText) rows.getChildAt(0).findViewById(R.id.edtPsp)).setText("429");
        click(rows.getChildAt(0), R.id.title);
        click(prices.getView(), R.id.btnSubmit);
        waitFor("the saved price", () -> SyncJobsTest.column("select basepackcode || ' ' || salestype || ' ' || attr2 || ' ' || sync from SMSales").equals(Arrays.asList("D001 PTP 429 0"))
                && "Data saved successfully.".equals(ShadowToast.getTextOfLatestToast()));
        uploadStore();
        assertTrue(uploaded(), uploaded().contains("^D001^") && uploaded().contains("^429^"));
    }

    /** With the old price-track photos and a watermark set, a camera photo taken before any location fix fills its slot and is saved. */
    @Test
    public void priceTrackPhotoWatermarked() throws Exception {
        Path data = serveCopy().resolve("sm/102");
        replaceIn(data.resolve("TYPE.csv"), "isOldPriceTrackView,1,Yes", "isOldPriceTrackView,1,Yes\nisOldPriceTrack,1,Yes");
        replaceIn(data.resolve("QUESTION.csv"), "192,Shelf prices,,,text,,,", "192,Shelf prices,,,text,,,storecode");
        Fragment prices = openStoreTask("Price check");
        ViewGroup rows = prices.getView().findViewById(R.id.list_products);
        waitFor("the price-tracked products", () -> rows.getChildCount() == 1);
        later(1000);
        settle("the rows reloaded", () -> rows.getChildCount() == 1 && prices.getView().findViewById(android.R.id.progress).getVisibility() == View.GONE);
        click(rows.getChildAt(0), R.id.txtCameraclick);
        waitFor("the photo slots", () -> screen(home) instanceof SMPriceTrackPhotoFragment && screen(home).getView() != null);
        installCamera();
        tap(row(screen(home).getView().findViewById(android.R.id.list), 0).findViewById(R.id.imgCamera));
        takePicture(home);
        waitFor("the photo in its slot", () -> ((PriceTrackPhotoAdapter) ((RecyclerView) screen(home).getView().findViewById(android.R.id.list)).getAdapter()).getItemFile("0") != null);
        click(screen(home).getView(), R.id.btnSave);
        waitFor("the saved photo", () -> "Data saved successfully.".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A rejected demo needs its reason, and is stored with it; a mandatory product with neither a photo nor a remark keeps the validation from being saved. */
    @Test
    public void demoValidationRules() throws Exception {
        Fragment list = openStoreTask("Demo");
        click(list.getView(), R.id.btnnext);
        waitFor("the accept sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rbtn_reject) != null);
        View sheet = shownDialog().getWindow().getDecorView();
        click(sheet, R.id.rbtn_reject);
        click(sheet, R.id.btnsave);
        assertEquals("Enter Reason", ((EditText) sheet.findViewById(R.id.reject_reason)).getError().toString());
        ((EditText) sheet.findViewById(R.id.reject_reason)).setText("Demo unit missing");
        click(sheet, R.id.btnsave);
        waitFor("the task list", () -> screen(home) instanceof SMTaskListScreen);
        assertEquals(Arrays.asList("151 Reject|Demo unit missing"), SyncJobsTest.column("select qid || ' ' || response from SMResponse where storecode = 'S102'"));

        RecyclerView demos = acceptDemo(openTask(home, "Demo"));
        click(screen(home).getView(), R.id.btnsave);
        waitFor("the rows marked", () -> demoRow(demos, "Orange Juice 1L").findViewById(R.id.txt_error).getVisibility() == View.VISIBLE
                && demoRow(demos, "Demo Camera X1").findViewById(R.id.txt_error).getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList(), SyncJobsTest.column("select basepackcode from SMSales"));
        uploadStore();
        assertTrue(uploaded(), uploaded().contains("^151^^Reject|Demo unit missing^"));
    }

    /** Demo's store S102: the Demo task lists the store's products; accepted, it opens the products' validation. */
    private RecyclerView openDemoValidation() throws Exception {
        Fragment list = openStoreTask("Demo");
        assertTrue(list instanceof SMFragmentDemoValidationList);
        assertEquals(Arrays.asList(Arrays.asList("Beverages", "Orange Juice 1L"), Arrays.asList("Demo", "Demo Camera X1")),
                rows(list.getView().findViewById(R.id.rv)));
        return acceptDemo(list);
    }

    /** Next on the demo list, the demo accepted in the sheet; returns the products' validation list. */
    private RecyclerView acceptDemo(Fragment list) throws Exception {
        click(list.getView(), R.id.btnnext);
        waitFor("the accept sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rbtn_accept) != null);
        click(shownDialog().getWindow().getDecorView(), R.id.rbtn_accept);
        click(shownDialog().getWindow().getDecorView(), R.id.btnsave);
        waitFor("the demo validation", () -> screen(home) instanceof SMFragmentDemoValidation && screen(home).getView() != null);
        return screen(home).getView().findViewById(R.id.rv);
    }

    /** The validation row of a product. */
    private static View demoRow(RecyclerView demos, String product) {
        for (int i = 0; i < demos.getAdapter().getItemCount(); i++) {
            if (texts(row(demos, i)).contains(product)) return row(demos, i);
        }
        throw new AssertionError("no " + product + " in " + rows(demos));
    }

    /** Back from the store to the call cycle, S102's data uploaded with the multi sync, waiting for it to end. */
    private void uploadStore() throws Exception {
        backToCallCycle();
        syncStores(home, "S102");
        waitForSync();
    }

    /** Back, screen by screen, to the call cycle. */
    private void backToCallCycle() throws Exception {
        while (!(screen(home) instanceof SMCallcycleScreen)) {
            Fragment shown = screen(home);
            home.onBackPressed();
            waitFor("the screen before " + shown, () -> screen(home) != shown && screen(home).getView() != null);
        }
    }

    /** The store's staff list, name and status of each. */
    private List<List<String>> staffRows() {
        List<List<String>> rows = new java.util.ArrayList<>();
        for (List<String> row : rows(screen(home).getView().findViewById(R.id.rvStaff))) rows.add(row.subList(row.size() - 2, row.size()));
        return rows;
    }

    @Test
    public void quizAndQuestionTimer() throws Exception {
        PlexiceActivity home = syncProjects("trainee", "Trainee1234");
        openProject(home, 102);
        // the day's quiz opens over the menu; each right answer leads to the next question
        waitFor("the quiz", () -> dialogText().contains("How many facings make a full shelf?"));
        answerQuiz("B");
        assertTrue(dialogText().contains("Which product sells most?"));
        answerQuiz("C");
        waitFor("the quiz to close", () -> dialogText().isEmpty());
        assertEquals(Arrays.asList("QZ1 B success", "QZ2 C success"), responses());
        waitFor("the quiz upload", () -> uploaded().contains("1006^1006^QZ2^TQuiz^202^^C^"));

        Fragment timer = openMenuTile(home, "MenuQuestionTimer");
        assertTrue(timer instanceof SMResponseScreenTimerBased);
        waitFor("the start question", () -> dialogText().contains("Are you sure you want to start the quiz?"));
        click(shownDialog().getWindow().getDecorView(), R.id.btnConfirm);
        RecyclerView questions = timer.getView().findViewById(R.id.response_recycler_view);
        ((EditText) row(questions, 0).findViewById(R.id.edt_character)).setText("7");
        tap(((SMFragmentResponseTimerBased) timer.getChildFragmentManager().getFragments().get(0)).btnSAVEBTN);
        waitFor("the submit question", () -> dialogText().contains("Are you sure you want to submit the quiz?"));
        click(shownDialog().getWindow().getDecorView(), R.id.btnConfirm);
        waitFor("the menu", () -> screen(home) instanceof SMMenuGridScreen);
        assertEquals(Arrays.asList("QZ1 B success", "QZ2 C success", "QT1 7 "), responses());
        waitFor("the timed answers' upload", () -> uploaded().contains("1006^1006^QT1^TTimed^211^^7^")
                && uploaded().contains("1006^1006^A_QUIZSTARTED^"));
        waitForSync();
    }

    /** Wrong quiz picks are stored as failed, the second ends the quiz and is sent, and the quiz comes back until passed; the question timer keeps to its hours. */
    @Test
    public void quizRules() throws Exception {
        Path data = serveCopy();
        Path type = data.resolve("sm/102/TYPE.csv");
        replaceIn(type, "QuizOutTime,1,23:59:59", "QuizOutTime,1,00:00:01");
        PlexiceActivity home = syncProjects("trainee", "Trainee1234");
        openProject(home, 102);
        waitFor("the quiz", () -> dialogText().contains("How many facings make a full shelf?"));
        answerQuiz("A");
        assertTrue(dialogText().contains("This answer is wrong, please select the correct answer!"));
        assertEquals(Arrays.asList("QZ1 A fail"), responses());
        answerQuiz("C");
        waitFor("the quiz to close", () -> !dialogText().contains("How many facings"));
        waitFor("the failed answer's upload", () -> uploaded().contains("1006^1006^QZ1^TQuiz^201^^C^"));
        // the project opens to the quiz again; passing it replaces the failed answer
        openProject(home, 102);
        waitFor("the quiz again", () -> dialogText().contains("How many facings make a full shelf?"));
        answerQuiz("B");
        answerQuiz("C");
        waitFor("the quiz to close", () -> dialogText().isEmpty());
        assertEquals(Arrays.asList("QZ1 B success", "QZ2 C success"), responses());
        waitForSync();
        openMenuTile(home, "MenuQuestionTimer");
        waitFor("the quiz window", () -> dialogText().contains("Quiz can be attempted only between 12:00 AM  to 12:00 AM"));
    }

    /** Demo's visit to S102 (call cycle, reload, GPS fix at the store, start) through task categories to the first question page. */
    private SMFragmentResponse openSurvey(String... categories) throws Exception {
        Fragment questions = openStoreTask(categories);
        waitFor("the questions", () -> !questions.getChildFragmentManager().getFragments().isEmpty() && questions.getChildFragmentManager().getFragments().get(0).getView() != null);
        return (SMFragmentResponse) questions.getChildFragmentManager().getFragments().get(0);
    }

    /** Demo's visit to S102 (call cycle, reload, GPS fix at the store, start) through task categories to the screen they open. */
    private Fragment openStoreTask(String... categories) throws Exception {
        home = syncProjects("demo", "Demo1234");
        startVisit(home, "S102", -26.1968, 28.0391);
        Fragment screen = null;
        for (String category : categories) screen = openTask(home, category);
        return screen;
    }

    /** Taps a camera button; a camera app on the device takes a picture into the output the app asked for and returns it. */
    private static void takePicture(Activity activity, View button) throws Exception {
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        packages.addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(camera, filter);
        tap(button);
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        try (OutputStream out = activity.getContentResolver().openOutputStream(capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(jpeg.toByteArray());
        }
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        idle();
    }

    /** Taps a quiz answer and lets the second the app shows it pass. */
    private static void answerQuiz(String answer) throws Exception {
        RadioGroup options = shownDialog().getWindow().getDecorView().findViewById(R.id.rg_approval);
        for (int i = 0; i < options.getChildCount(); i++) {
            if (((android.widget.RadioButton) options.getChildAt(i)).getText().toString().equals(answer)) tap(options.getChildAt(i));
        }
        later(1000);
    }

    /** The stored answers: activity code, response and result (attr3). */
    private static List<String> responses() {
        return SyncJobsTest.column("select activitycode || ' ' || response || ' ' || ifnull(attr3, '') from SMResponse order by qid");
    }

    /** The data of every SM batch the app posted. */
    private static String uploaded() {
        StringBuilder data = new StringBuilder();
        Server.received().posted("sync/smbulksavedata").forEach(batch -> data.append(batch.getAsJsonObject().get("data").getAsString()).append('~'));
        return data.toString();
    }
}
