package com.eldatec.smart;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.TextureView;
import com.eldatec.smart.smart.ui.activity.CustomCamera3;
import com.eldatec.smart.smart.ui.screens.SMFragmentIRCamera2;
import com.eldatec.smart.smart.ui.screens.SMFragmentIRImages;
import com.eldatec.smart.smart.ui.screens.SMFragmentIRReport;
import com.eldatec.smart.smart.ui.screens.SMTaskListScreen;
import android.widget.TextView;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.util.ReflectionHelpers;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.Button;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.databinding.ItemListContactDirectoryFourBinding;
import com.eldatec.smart.video.SMVideoPlayerActivity;
import com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreen;
import com.eldatec.smart.smart.ui.fragments.SMFragmentDocumentManagementScreen;
import com.eldatec.smart.smart.ui.fragments.SMFragmentExternalAppWebView;
import com.eldatec.smart.smart.ui.fragments.SMFragmentWebView;
import com.eldatec.smart.smart.ui.fragments.SMFragmentLibraryDetails;
import com.eldatec.smart.smart.ui.fragments.SMFragmentLibraryScreen;
import com.eldatec.smart.smart.ui.fragments.SMWebView;
import com.eldatec.smart.smart.ui.qanswer.SMFragmentResponse;
import com.eldatec.smart.smart.ui.screens.FullOcrActivity;
import com.eldatec.smart.smart.ui.screens.FullPhotoActivity;
import com.eldatec.smart.smart.ui.screens.SMCallcycleScreen;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.google.zxing.integration.android.ScannerMain;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.Server;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Library, documents, web screens, contact directory, image recognition, viewers and
 * scanning, as user media (1009) of project 105 "Media".
 */
public class MediaJobsTest extends AppTestBase {

    @Test
    public void library() throws Exception {
        PlexiceActivity home = mediaMenu();
        Fragment library = openMenuTile(home, "MenuLibrary");
        assertTrue(library instanceof SMFragmentLibraryScreen);
        RecyclerView categories = library.getView().findViewById(R.id.LibraryList);
        assertEquals("[[Price lists], [Training]]", rows(categories).toString());
        tap(row(categories, 0));
        RecyclerView documents = documents(home);
        assertEquals("[[Price list May], [Promotion poster]]", rows(documents).toString());

        // not on the device: the download icon asks, then the file comes from the blob store's media folder
        tap(row(documents, 0));
        assertEquals("Click download icon to download", ShadowToast.getTextOfLatestToast());
        click(row(documents, 0), R.id.iv_downlaod);
        click(shownDialog().getWindow().getDecorView(), R.id.btnConfirm);
        waitFor("the download", () -> texts(row(documents, 0)).contains("Downloaded Just now"));

        // downloaded: the device's viewer opens it, and the view is kept as a library visit
        tap(row(documents, 0));
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("%PDF", new String(java.util.Arrays.copyOf(read(view), 4)));
        assertEquals("[Price list May, Downloaded Just now, Viewed Just now]", texts(row(documents, 0)).toString());
        assertEquals(Arrays.asList("LIBRARY|LIB1 LIBRARY"), SyncJobsTest.column("select reason || ' ' || type from SMRejection"));
    }

    /** Searched down to the poster, the list's download icon fetches the poster, not the category's first document. */
    @Test
    public void librarySearchDownloadsTheDocumentShown() throws Exception {
        Path media = serveCopy().resolve("blob/demo/media");
        Files.copy(media.resolve("logo.png"), media.resolve("LIB2.png"));
        PlexiceActivity home = mediaMenu();
        tap(row(openMenuTile(home, "MenuLibrary").getView().findViewById(R.id.LibraryList), 0));
        RecyclerView documents = documents(home);
        ((androidx.appcompat.widget.SearchView) screen(home).getView().findViewById(R.id.et_library_search)).setQuery("poster", false);
        waitFor("the search", () -> rows(documents).toString().equals("[[Promotion poster]]"));
        click(row(documents, 0), R.id.iv_downlaod);
        click(shownDialog().getWindow().getDecorView(), R.id.btnConfirm);
        waitFor("the download", () -> rows(documents).size() == 2 && texts(row(documents, 1)).contains("Downloaded Just now"));
        assertEquals("[Price list May]", texts(row(documents, 0)).toString());
    }

    @Test
    public void libraryPdfOpensInThePackedViewer() throws Exception {
        // with HTMLforPDF a downloaded library PDF opens in the web view on the viewer page the app carries
        Path type = serveCopy().resolve("sm/105/TYPE.csv");
        Files.writeString(type, Files.readString(type) + "HTMLforPDF,1,Yes\n");
        PlexiceActivity home = mediaMenu();
        tap(row(openMenuTile(home, "MenuLibrary").getView().findViewById(R.id.LibraryList), 0));
        RecyclerView documents = documents(home);
        click(row(documents, 0), R.id.iv_downlaod);
        click(shownDialog().getWindow().getDecorView(), R.id.btnConfirm);
        waitFor("the download", () -> texts(row(documents, 0)).contains("Downloaded Just now"));
        tap(row(documents, 0));
        waitFor("the viewer", () -> screen(home) instanceof SMWebView && screen(home).getView() != null);
        String url = shadowOf(child(screen(home).getView(), WebView.class)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file:///android_asset/pdfviewer/index.html?file=/") && url.endsWith(".pdf"));
        String page = new String(home.getAssets().open(url.substring("file:///android_asset/".length(), url.indexOf('?'))).readAllBytes());
        assertTrue(page.contains("pdfjsLib.getDocument(file)"));
        for (String script : new String[] {"pdf.min.js", "pdf.worker.min.js"}) // packed beside it from the pdfjs-dist artifact
            assertTrue(script, page.contains("src=\"" + script + "\"") && home.getAssets().open("pdfviewer/" + script).readAllBytes().length > 0);
    }

    @Test
    public void mediaTileOpensItsFile() throws Exception {
        PlexiceActivity home = mediaMenu();
        // the menu fetched the file its Media tile names into the documents folder
        waitForSync();
        tapMenuTile(home, "MenuMedia");
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue(view.getData().getPath().endsWith("/guide.pdf"));
        assertEquals("%PDF", new String(Arrays.copyOf(read(view), 4)));
    }

    @Test
    public void helpVideoPlays() throws Exception {
        // the company's help videos: the home screen's (screen 1) is served with the app's files
        Path company = serveCopy().resolve("company.json");
        com.google.gson.JsonObject json = com.google.gson.JsonParser.parseString(Files.readString(company)).getAsJsonObject();
        com.google.gson.JsonObject setting = new com.google.gson.JsonObject();
        setting.addProperty("SettingId", 990);
        setting.addProperty("SettingName", "HelpVideoURL");
        setting.addProperty("SettingValue", "[{\"screenId\": \"1\", \"linkURL\": \"${SERVER}files/help.mp4\"}]");
        setting.addProperty("SettingType", "1");
        json.getAsJsonArray("Settings").add(setting);
        Files.writeString(company, json.toString());

        PlexiceActivity home = syncProjects("media", "Media1234");
        assertEquals(View.VISIBLE, home.bottomNavigationView.getVisibility());
        tap(home.bottomNavigationView.findViewById(103));
        Activity player = next(home);
        assertTrue(player instanceof SMVideoPlayerActivity);
        assertEquals("Help", text(player.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(Server.url() + "files/help.mp4", ((SMVideoPlayerActivity) player).exoplayer.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    /** The help video closed and opened again plays again: the closed player let go of its cache folder. */
    @Test
    public void helpVideoPlaysAgain() throws Exception {
        Path company = serveCopy().resolve("company.json");
        com.google.gson.JsonObject json = com.google.gson.JsonParser.parseString(Files.readString(company)).getAsJsonObject();
        com.google.gson.JsonObject setting = new com.google.gson.JsonObject();
        setting.addProperty("SettingId", 990);
        setting.addProperty("SettingName", "HelpVideoURL");
        setting.addProperty("SettingValue", "[{\"screenId\": \"1\", \"linkURL\": \"${SERVER}files/help.mp4\"}]");
        setting.addProperty("SettingType", "1");
        json.getAsJsonArray("Settings").add(setting);
        Files.writeString(company, json.toString());

        PlexiceActivity home = syncProjects("media", "Media1234");
        tap(home.bottomNavigationView.findViewById(103));
        Intent help = shadowOf(home).getNextStartedActivity();
        start(help);
        started.get(started.size() - 1).pause().stop().destroy();
        SMVideoPlayerActivity player = (SMVideoPlayerActivity) start(help);
        assertEquals(Server.url() + "files/help.mp4", player.exoplayer.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void documentManagement() throws Exception {
        PlexiceActivity home = mediaMenu();
        Fragment documents = openMenuTile(home, "MenuDocumentManagement");
        assertTrue(documents instanceof SMFragmentDocumentManagementScreen);
        RecyclerView list = documents.getView().findViewById(R.id.rv_documentcategory);
        // by category; the agreement that ran out in February is not listed
        assertEquals("[[Contracts], [Store agreement], [Forms], [Return form]]", rows(list).toString());
        // a tap downloads a document not on the device, the next one opens it in the device's viewer
        tap(row(list, 1));
        waitFor("the download", () -> texts(row(list, 1)).contains("Downloaded just now"));
        tap(row(list, 1));
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals("application/pdf", view.getType());
        assertEquals("%PDF", new String(Arrays.copyOf(read(view), 4)));
        assertEquals("[Store agreement, Downloaded just now, Viewed just now]", texts(row(list, 1)).toString());
    }

    @Test
    public void newDocumentIsUploaded() throws Exception {
        PlexiceActivity home = mediaMenu();
        Fragment upload = newDocument(home);
        // nothing filled in: each field is required
        tap(withText(upload.getView(), Button.class, "Save"));
        assertEquals("Required Field", text(upload.getView(), R.id.txt_category_error));
        assertEquals("Required Field", text(upload.getView(), R.id.txt_to_error));
        assertEquals("Required Field", text(upload.getView(), R.id.txt_upload_error));
        // a file of a kind the library does not keep is refused
        pickFile(home, "order.txt");
        assertEquals("Invalid File Format !!!", ShadowToast.getTextOfLatestToast());

        type(home, R.id.act_category, "Contracts");
        type(home, R.id.edt_description_character, "Signed order");
        click(upload.getView(), R.id.btn_to_date);
        DatePickerDialog date = (DatePickerDialog) shownDialog();
        date.updateDate(2099, 0, 31);
        tap(date.getButton(DatePickerDialog.BUTTON_POSITIVE));
        pickFile(home, "order.pdf");
        tap(withText(upload.getView(), Button.class, "Save"));
        waitFor("the document list again", () -> screen(home) instanceof SMFragmentDocumentManagementScreen);

        // the pending data is sent from the home screen: the file to the blob store, then its row
        backToHome(home);
        toolbarMenu(home, R.string.menu_pending_sync);
        click(next(home), R.id.btn_sync);
        waitFor("the document row to be sent", () -> !SmMenuJobsTest.sentRows("DOCUMENTMANAGEMENT").isEmpty());
        String[] row = SmMenuJobsTest.sentRows("DOCUMENTMANAGEMENT").get(0).split("\\^");
        assertEquals("1009 Contracts Signed order PDF pdf 1/31/2099  12:00:00 AM", String.join(" ", row[0], row[4], row[5], row[6], row[7], row[9]));
        assertTrue(row[1].endsWith("_1009_105"));
        assertEquals("%PDF-1.4 order.pdf", new String(Server.received().blob("demo", "media/" + row[1] + ".pdf")));
        waitFor("the row to be marked sent", () -> SyncJobsTest.column("select sync || ' ' || filesync from SMDocument").equals(Arrays.asList("1 1")));
        // and its batch confirmed by the server: the row stays sent
        waitFor("the document batch to be confirmed", () -> SmMenuJobsTest.confirmedAfterSent("DOCUMENTMANAGEMENT"));
        waitForSync();
        assertEquals(Arrays.asList("1 1"), SyncJobsTest.column("select sync || ' ' || filesync from SMDocument"));
    }

    /** A library category's document list, once its load has set the list's adapter. */
    private RecyclerView documents(PlexiceActivity home) throws Exception {
        waitFor("the category", () -> screen(home) instanceof SMFragmentLibraryDetails && screen(home).getView() != null
                && ((RecyclerView) screen(home).getView().findViewById(R.id.LibraryListDetails)).getAdapter() != null);
        return screen(home).getView().findViewById(R.id.LibraryListDetails);
    }

    /** The document management screen's add button: the new document's screen. */
    private Fragment newDocument(PlexiceActivity home) throws Exception {
        Fragment documents = openMenuTile(home, "MenuDocumentManagement");
        click(documents.getView(), R.id.fab_addDocument);
        return screen(home);
    }

    /** Taps the screen's file button; the file chooser returns a file of the device by that name. */
    private static void pickFile(Activity activity, String name) throws Exception {
        click(activity, R.id.btn_select_file);
        java.io.File picked = new java.io.File(activity.getCacheDir(), "picked/" + name);
        picked.getParentFile().mkdirs();
        Files.write(picked.toPath(), ("%PDF-1.4 " + name).getBytes());
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idle();
    }

    /** The content a viewer intent hands over, read through its URI as the viewer app would. */
    private static byte[] read(Intent view) throws Exception {
        try (java.io.InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(view.getData())) {
            return in.readAllBytes();
        }
    }

    @Test
    public void webScreens() throws Exception {
        PlexiceActivity home = mediaMenu();
        // a link tile opens the device's browser, an in-app one the app's own web screen
        tapMenuTile(home, "MenuUrl");
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.com/shop", browser.getDataString());
        Fragment intranet = openMenuTile(home, "MenuUrlInternal");
        assertTrue(intranet instanceof SMFragmentExternalAppWebView);
        assertEquals("example.com/intranet", shadowOf(child(intranet.getView(), WebView.class)).getLastLoadedUrl());
        home.onBackPressed();
        idle();

        // a store's HTML task shows the page its question names; the page loaded marks the task done
        Fragment page = storeTask(home, "Planogram");
        assertTrue(page instanceof SMFragmentWebView);
        WebView web = child(page.getView(), WebView.class);
        assertEquals(Server.url() + "files/planogram.html", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(Arrays.asList("S401 Planogram 1 1"), SyncJobsTest.column("select storecode || ' ' || task1 || ' ' || assigned || ' ' || completed from SMReference where task1 = 'Planogram'"));
    }

    /** A phone link on the in-app web screen is handed to the dialer, not loaded in the web view. */
    @Test
    public void webScreenHandsPhoneLinkToApp() throws Exception {
        PlexiceActivity home = mediaMenu();
        WebView web = child(openMenuTile(home, "MenuUrlInternal").getView(), WebView.class);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:+27110000001"));
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:+27110000001", dial.getDataString());
        assertEquals("example.com/intranet", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void linkTileWithoutLinkOpensNothing() throws Exception {
        PlexiceActivity home = mediaMenu();
        menuTiles(home);
        RecyclerView tiles = screen(home).getView().findViewById(R.id.recycler_menu);
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            if (texts(row(tiles, i)).contains("Help desk")) tap(row(tiles, i));
        }
        assertEquals("Url not assigned properly", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void contactDirectory() throws Exception {
        PlexiceActivity home = mediaMenu();
        Fragment directory = storeTask(home, "Contacts");
        assertTrue(directory instanceof SMFragmentContactDirectoryScreen);
        // today's contacts of the user, by region and country
        RecyclerView list = directory.getView().findViewById(R.id.rv_contact_directory);
        assertEquals("[[Africa, South Africa, Sales, Sipho Sales, +27110000001, Key accounts, Kenya, Support, Kim Support, +25420000002, Helpdesk],"
                + " [Europe, France, Sales, Fleur Sales, Retail]]", rows(list).toString());

        appFor(Intent.ACTION_CALL, "tel");
        tap(contact(list, "Sipho Sales").ivCall);
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+27110000001", call.getDataString());
        tap(contact(list, "Kim Support").ivIcon2);
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("+25420000002", share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void contactDirectorySearchesAndRefusesBlankNumbers() throws Exception {
        PlexiceActivity home = mediaMenu();
        Fragment directory = storeTask(home, "Contacts");
        RecyclerView list = directory.getView().findViewById(R.id.rv_contact_directory);
        // no mobile number, or no calling app: nothing is called
        tap(contact(list, "Fleur Sales").ivCall);
        snackbar(home, "Mobile no is blank.");
        // Material's snackbar queue holds a waiting message weakly (a collection can drop it), so the next comes once this one has closed
        settle("the snackbar to close", () -> home.findViewById(com.google.android.material.R.id.snackbar_text) == null);
        tap(contact(list, "Sipho Sales").ivCall);
        snackbar(home, "There is no calling app installed.");
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        // the search box keeps the contacts whose details hold the text
        type(home, R.id.etSearch, "Kim");
        idle();
        assertEquals("[[Africa, Kenya, Support, Kim Support, +25420000002, Helpdesk]]", rows(list).toString());
    }

    /** A text message to a contact is addressed to the contact's number. */
    @Test
    public void contactDirectoryMessageToNumber() throws Exception {
        PlexiceActivity home = mediaMenu();
        Fragment directory = storeTask(home, "Contacts");
        org.robolectric.shadows.ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        android.content.ComponentName messages = new android.content.ComponentName("com.example.sms", "com.example.sms.Main");
        packages.addActivityIfNotPresent(messages);
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("vnd.android-dir/mms-sms");
        packages.addIntentFilterForActivity(messages, filter);
        RecyclerView list = directory.getView().findViewById(R.id.rv_contact_directory);
        tap(contact(list, "Sipho Sales").ivSms);
        assertEquals("+27110000001", shadowOf(home).getNextStartedActivity().getStringExtra("address"));
    }

    @Test
    public void barcodeScan() throws Exception {
        PlexiceActivity home = mediaMenu();
        SMFragmentResponse form = questions(storeTask(home, "Shelf scan"));
        RecyclerView questions = form.getView().findViewById(R.id.response_recycler_view);
        // the question's scan button starts the scanner; the code it reads comes back to that question
        click(row(questions, 0), R.id.btn_barcode);
        scan(home, "5012345678900");
        waitFor("the scanned code", () -> texts(row(questions, 0)).equals(Arrays.asList("* Product code", "5012345678900")));
        tap(form.btnSAVEBTN);
        waitFor("the save", () -> "Record(s) saved successfully!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("S401 3 5012345678900"), SyncJobsTest.column("select storecode || ' ' || qid || ' ' || response from SMResponse"));
        uploadVisit(home);
        String sent = Server.received().posted("sync/smbulksavedata").toString();
        assertTrue(sent, sent.contains("1009^S401^ACT3^T3^3^^5012345678900^"));
    }

    @Test
    public void productPhoto() throws Exception {
        PlexiceActivity home = mediaMenu();
        SMFragmentResponse form = questions(storeTask(home, "Product check"));
        RecyclerView questions = form.getView().findViewById(R.id.response_recycler_view);
        // the product's picture came with the project's product images; tapped, the full photo viewer shows it
        android.widget.ImageView picture = row(questions, 0).findViewById(R.id.prodImg);
        assertEquals(View.VISIBLE, picture.getVisibility());
        tap(picture);
        Activity viewer = next(home);
        assertTrue(viewer instanceof FullPhotoActivity);
        android.graphics.drawable.Drawable shown = ((android.widget.ImageView) viewer.findViewById(R.id.photo_image)).getDrawable();
        assertEquals("320x240", shown.getIntrinsicWidth() + "x" + shown.getIntrinsicHeight());
        uploadVisit(home);
    }

    @Test
    public void classicScan() throws Exception {
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        BaseForm form = openForm(home, 101);
        // the start screen's scan row opens the scan screen, which hands the scan to the device's scanner app
        Button scanRow = withText(form, Button.class, "scan text");
        tap(scanRow);
        Activity scanner = next(home);
        assertTrue(scanner instanceof ScannerMain);
        org.robolectric.shadows.ShadowPackageManager packages = shadowOf(home.getPackageManager());
        android.content.ComponentName app = new android.content.ComponentName("com.google.zxing.client.android", "com.google.zxing.client.android.CaptureActivity");
        packages.addActivityIfNotPresent(app);
        android.content.IntentFilter filter = new android.content.IntentFilter("com.google.zxing.client.android.SCAN");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(app, filter);
        click(scanner, R.id.scan_button);
        ShadowActivity.IntentForResult scan = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals("com.google.zxing.client.android", scan.intent.getPackage());
        shadowOf(scanner).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "5012345678900").putExtra("SCAN_RESULT_FORMAT", "EAN_13"));
        idle();
        assertEquals("CONTENT: 5012345678900", text(scanner.getWindow().getDecorView(), R.id.scan_content));
        // saved: the code is written into the row's field
        click(scanner, R.id.scan_save);
        assertTrue(scanner.isFinishing());
        assertEquals("5012345678900", ((TextView) ((android.view.ViewGroup) scanRow.getParent()).getChildAt(0)).getText().toString());
    }

    /** The classic form's audit guide (Evidence, Reference tab) opens the guide PDF the project sync downloaded. */
    @Test
    public void classicAuditGuide() throws Exception {
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        FormsJobsTest.choose(openForm(home, 101), "Riverside Store");
        BaseForm form = tap(home, "Shelf audit");
        FormsJobsTest.fields(form).get(0).setText("4");
        FormsJobsTest.check(form, "Good");
        tap(withText(tap(home, "Evidence"), Button.class, "Audit guide"));
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals("application/pdf", view.getType());
        assertEquals("%PDF", new String(Arrays.copyOf(read(view), 4)));
    }

    @Test
    public void ocrViewer() throws Exception {
        PlexiceActivity home = mediaMenu();
        SMFragmentResponse form = questions(storeTask(home, "Label check"));
        RecyclerView questions = form.getView().findViewById(R.id.response_recycler_view);
        assertEquals(Arrays.asList("Label text", "Batch 42", "View"), texts(row(questions, 0)));
        // the label's photo is read by the vision library's text recognizer, which needs Google Play services
        installCamera();
        click(row(questions, 0), R.id.img_ocr_photo);
        takePicture(home);
        waitFor("the photo read", () -> texts(row(questions, 0)).contains("Could not set up the detector!"));
        // the viewer shows the label's text in full
        click(row(questions, 0), R.id.btnOcrView);
        Activity viewer = next(home);
        assertTrue(viewer instanceof FullOcrActivity);
        assertEquals("Batch 42", text(viewer.getWindow().getDecorView(), R.id.ocr_txt_view));
        uploadVisit(home);
    }

    @Test
    @Config(shadows = {CameraLens.Session.class, CameraLens.Frame.class})
    public void imageRecognition() throws Exception {
        startWorkManager();
        PlexiceActivity home = mediaMenu();
        storeTask(home, "Shelf photos");
        openTask(home, "Shelf");
        Fragment report = irReport(home, "The report is not available");
        // the device's back camera; the view finder's surface comes up and the camera shows its preview
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf((CameraManager) home.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", back);
        click(report.getView(), R.id.btn_capture);
        waitFor("the camera", () -> screen(home) instanceof SMFragmentIRCamera2 && screen(home).getView() != null);
        Fragment camera = screen(home);
        TextureView finder = camera.getView().findViewById(R.id.view_finder);
        SurfaceTexture texture = new SurfaceTexture(0);
        finder.setSurfaceTexture(texture);
        finder.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 640, 480);
        waitFor("the preview", () -> ReflectionHelpers.getField(camera, "captureSession") != null);
        // picture 1.1 taken and kept, then the pictures sent for recognition
        click(camera.getView(), R.id.ib_capture);
        waitFor("the shot", () -> camera.getView().findViewById(R.id.ib_correct).getVisibility() == View.VISIBLE);
        click(camera.getView(), R.id.ib_correct);
        assertEquals("1", text(camera.getView(), R.id.tv_image_count));
        click(camera.getView(), R.id.ib_images);
        waitFor("the pictures", () -> screen(home) instanceof SMFragmentIRImages && texts(screen(home).getView()).equals(Arrays.asList("1.1")));
        click(screen(home).getView(), R.id.btn_process);

        // the upload worker puts the picture in the blob store, then the process worker asks the server to recognise it
        waitFor("the verification request", () -> !Server.received().posted("ir/verification").isEmpty());
        com.google.gson.JsonObject verification = Server.received().posted("ir/verification").get(0).getAsJsonObject();
        assertEquals("S401 ACT5", verification.get("storecode").getAsString() + " " + verification.get("activitycode").getAsString());
        String picture = com.google.gson.JsonParser.parseString(verification.get("imageresponse").getAsString())
                .getAsJsonArray().get(0).getAsJsonObject().get("imageid").getAsString();
        assertTrue(Server.received().blobNames("demo").stream().anyMatch(name -> name.endsWith("/" + picture)));

        // the report, refreshed from the server for that process
        waitFor("the task list", () -> screen(home) instanceof SMTaskListScreen);
        openTask(home, "Shelf");
        String process = verification.get("processid").getAsString();
        Fragment processed = irReport(home, "The report is being processed");
        click(processed.getView(), R.id.btn_refresh);
        waitFor("the refresh question", () -> dialogText().contains("Do you want to Re-Sync your data again?"));
        tap(withText(shownDialog().getWindow().getDecorView(), TextView.class, "Refresh"));
        WebView web = processed.getView().findViewById(R.id.wv_report);
        waitFor("the report", () -> web.getVisibility() == View.VISIBLE);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/1009-" + process + "-IR5.html"));
        assertTrue(Files.readString(Path.of(url.substring("file://".length()))).contains("Store S401, user 1009, process " + process + "."));
        uploadVisit(home);
    }

    /** The in-app camera the SM screens open: a picture taken, the app left and resumed, Retake gives the preview back and a new picture is taken. */
    @Test
    @Config(shadows = {CameraLens.Session.class, CameraLens.Frame.class})
    public void cameraRetakeAfterLeavingTheApp() throws Exception {
        grantPermissions();
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf((CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE)).addCamera("0", back);
        org.robolectric.android.controller.ActivityController<CustomCamera3> controller = org.robolectric.Robolectric.buildActivity(CustomCamera3.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomCamera3.class).putExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg")))).setup();
        started.add(controller);
        CustomCamera3 camera = controller.get();
        TextureView finder = camera.findViewById(R.id.textureView);
        SurfaceTexture texture = new SurfaceTexture(0);
        finder.setSurfaceTexture(texture);
        finder.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 640, 480);
        waitFor("the preview", () -> ReflectionHelpers.getField(camera, "captureSession") != null);
        click(camera, R.id.btnCapture);
        waitFor("the shot", () -> camera.findViewById(R.id.btnSave).getVisibility() == View.VISIBLE);

        // the user leaves the app and comes back, then retakes: the preview comes back and Capture takes a new picture
        controller.pause().stop().restart().start().resume();
        click(camera, R.id.btnCapture);
        assertEquals(View.GONE, camera.findViewById(R.id.btnSave).getVisibility());
        waitFor("the preview again", () -> ReflectionHelpers.getField(camera, "captureSession") != null);
        click(camera, R.id.btnCapture);
        waitFor("the new shot", () -> camera.findViewById(R.id.btnSave).getVisibility() == View.VISIBLE);
    }

    /** The IR report the task opened, once it is on screen (the task list may still be replaced first) and shows the given state. */
    private Fragment irReport(PlexiceActivity home, String state) throws Exception {
        waitFor("the report's state", () -> screen(home) instanceof SMFragmentIRReport && state.equals(text(screen(home).getView(), R.id.tv_message)));
        return screen(home);
    }

    /** The questions a store task opened (its response form), once they are in. */
    private SMFragmentResponse questions(Fragment task) throws Exception {
        waitFor("the questions", () -> !task.getChildFragmentManager().getFragments().isEmpty() && task.getChildFragmentManager().getFragments().get(0).getView() != null);
        return (SMFragmentResponse) task.getChildFragmentManager().getFragments().get(0);
    }

    /** Back from the store visit to the call cycle, whose multi sync uploads S401's data, and waits for it. */
    private void uploadVisit(PlexiceActivity home) throws Exception {
        while (!(screen(home) instanceof SMCallcycleScreen)) {
            Fragment shown = screen(home);
            home.onBackPressed();
            waitFor("the screen before " + shown, () -> screen(home) != shown && screen(home).getView() != null);
        }
        syncStores(home, "S401");
        waitForSync();
    }

    /** The binding of a contact's row (level four of the directory), found by the contact's name. */
    private static ItemListContactDirectoryFourBinding contact(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            android.widget.TextView shown = withText(row(list, i), android.widget.TextView.class, name);
            if (shown != null) return androidx.databinding.DataBindingUtil.findBinding(shown);
        }
        throw new AssertionError("no contact " + name);
    }

    /** An app on the device that handles an action for a scheme (a dialer for tel:). */
    private static void appFor(String action, String scheme) {
        org.robolectric.shadows.ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        android.content.ComponentName app = new android.content.ComponentName("com.example." + scheme, "com.example." + scheme + ".Main");
        packages.addActivityIfNotPresent(app);
        android.content.IntentFilter filter = new android.content.IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        packages.addIntentFilterForActivity(app, filter);
    }

    /** Waits for the snackbar showing in the activity to read the given text (it is shown through the main looper's queue). */
    private static void snackbar(Activity activity, String text) throws InterruptedException {
        settle("the snackbar " + text, () -> text.equals(text(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text)));
    }

    /** The media user's store S401 visited from today's call cycle: its masters reloaded, started, and a task opened. */
    private Fragment storeTask(PlexiceActivity home, String task) throws Exception {
        openMenuTile(home, "MenuCallCycle");
        reloadStores(home, "S401");
        openStore(home, "S401");
        storeButton(home, R.id.btnStart);
        return openTask(home, task);
    }

    /** Logs in as media, opens project 105 and waits for its main menu. */
    private PlexiceActivity mediaMenu() throws Exception {
        PlexiceActivity home = syncProjects("media", "Media1234");
        openProject(home, 105);
        menuTiles(home);
        return home;
    }
}
