package com.eldatec.smart;

import android.accounts.Account;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ISyncAdapter;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Process;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eldatec.smart.backgroundSync.SyncHelper;
import com.eldatec.smart.backgroundSync.SyncService;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.error.ErrorLog;
import com.eldatec.smart.inbox.service.MyFirebaseMessagingService;
import com.eldatec.smart.sync.models.Image;
import com.eldatec.smart.sync.models.Project;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBinder;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import io.realm.Realm;
import standin.Received;
import standin.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Project sync, batch upload, SM masters and SM upload, background sync. */
public class SyncJobsTest extends AppTestBase {

    @Test
    public void projectSync() throws Exception {
        PlexiceActivity home = syncProjects("demo", "Demo1234");

        assertEquals(SyncStatusType.Complete, syncStatus());
        assertEquals(1, Server.received().posted("sync/savelocation").size());
        assertEquals(1, Server.received().posted("sync/projectchanges").size());
        assertEquals(Arrays.asList(""), downloads(5001));
        assertEquals(Arrays.asList("101 Store Audit Complete", "102 Field Visits Complete"), projects());
        // the active rows of data list 5001; the inactive S004 is not kept
        assertEquals(Arrays.asList("S001", "S002", "S003"), column("select storecode from DL5001 order by fid"));
        for (String file : new String[]{"Projects/Store Audit.xml", "Rules/Store Audit.xml", "Alias/Store Audit.xml",
                "Projects/Field Visits.xml", "DLImages/logo.png", "DLDocuments/{guide}.pdf"}) {
            assertTrue(file, new File(Define.APP_DATA_LOCATION + file).isFile());
        }
        assertEquals(Arrays.asList("Field Visits", "Store Audit"), shownProjects(home));
    }

    /**
     * A swipe within SwipeLockInMinutes of the last sync only redraws the list; the sync menu (bottom 101) syncs
     * again, asking each data list only for the rows changed since its last sync, fetching a document added to
     * the project and leaving files it has; a sync with nothing new ends complete.
     */
    @Test
    public void projectSync_again_fetchesOnlyChanges() throws Exception {
        Path data = serveCopy();
        replace(data.resolve("company.json"), "\"SwipeLockInMinutes\", \"SettingValue\": \"0\"", "\"SwipeLockInMinutes\", \"SettingValue\": \"60\"");
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        Files.write(data.resolve("datalists/5001.csv"), Arrays.asList(
                "fid,storecode,storename,region,flatitude,flongitude,fstatus,fupdatedatetime",
                "1,S001,Corner Market Plus,North,-26.1952,28.0340,true,2024-06-01T08:00:00",
                "2,S002,Hill Street Grocer,North,-26.2041,28.0473,false,2024-06-01T08:00:00",
                "3,S003,Riverside Store,South,-26.2309,28.0583,true,2024-05-01T08:00:00",
                "4,S004,Old Town Shop,South,-26.2100,28.0200,false,2024-05-01T08:00:00",
                "5,S005,Bridge Kiosk,East,-26.2000,28.0600,true,2024-06-01T08:00:00"));
        replace(data.resolve("projects/101.json"), "\"Documents\": [", "\"Documents\": [\n"
                + "    {\"FUID\": \"a1f0c2d4-0003\", \"FileName\": \"prices.pdf\", \"ModifiedDate\": \"2024-06-01T08:00:00Z\"},");
        Files.copy(data.resolve("blob/demo/media/guide.pdf"), data.resolve("blob/demo/media/prices.pdf"));
        // the project changed too: a newer date, its start screen's button renamed and its rule on another answer
        replaceIn(data.resolve("projects/101.json"), "\"ModifiedDate\": \"2024-05-01T08:00:00Z\",", "\"ModifiedDate\": \"2024-06-01T08:00:00Z\",");
        replaceIn(data.resolve("blob/demo/xml/101/live/object.xml"), "<Description>Shelf audit</Description>", "<Description>Shelf check</Description>");
        replaceIn(data.resolve("blob/demo/xml/101/live/rules.xml"), "Value=\"Poor\"", "Value=\"Fair\"");

        swipe(home);
        assertEquals(1, Server.received().posted("sync/projectchanges").size());

        home.findViewById(101).performClick();
        assertEquals(SyncStatusType.Complete, waitForSync());
        assertEquals(Arrays.asList("", "2024-05-01T08:00:01Z"), downloads(5001));
        assertEquals(Arrays.asList("S001 Corner Market Plus", "S003 Riverside Store", "S005 Bridge Kiosk"),
                column("select storecode || ' ' || storename from DL5001 order by fid"));
        assertEquals(Arrays.asList(2L, 2L), gets("xml/101/live/object.xml", "xml/101/live/rules.xml"));
        assertTrue(new File(Define.APP_DATA_LOCATION + "DLDocuments/{prices}.pdf").isFile());

        home.findViewById(101).performClick();
        assertEquals(SyncStatusType.Complete, waitForSync());
        assertEquals(3, Server.received().posted("sync/projectchanges").size());
        assertEquals(2, downloads(5001).size());
        assertEquals(Arrays.asList(2L, 2L), gets("xml/101/live/object.xml", "xml/101/live/rules.xml"));

        // the form is built from the new project XML and rules
        FormsJobsTest.choose(openForm(home, 101), "Corner Market Plus");
        BaseForm form = tap(home, "Shelf check");
        EditText problem = FormsJobsTest.fields(form).get(1);
        FormsJobsTest.check(form, "Fair");
        assertTrue(problem.isShown());
        FormsJobsTest.check(form, "Poor");
        assertFalse(problem.isShown());
    }

    /** A project the user gets after a sync, while other projects are on the device, is fetched by the next sync. */
    @Test
    public void projectSync_again_fetchesNewProject() throws Exception {
        Path data = serveCopy();
        replace(data.resolve("users.json"), "\"Mobile\": \"+10000000001\",\n    \"Projects\": [101, 102],", "\"Mobile\": \"+10000000001\",\n    \"Projects\": [101, 102, 103],");
        Path project = data.resolve("projects/103.json");
        Path aside = data.resolve("103.json");
        Files.move(project, aside);
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        assertEquals(Arrays.asList("101 Store Audit Complete", "102 Field Visits Complete"), projects());

        Files.move(aside, project);
        home.findViewById(101).performClick();
        assertEquals(SyncStatusType.Complete, waitForSync());
        assertEquals(Arrays.asList("101 Store Audit Complete", "102 Field Visits Complete", "103 Van Sales Complete"), projects());
        assertTrue(new File(Define.APP_DATA_LOCATION + "Projects/Van Sales.xml").isFile());
        // and no error is logged for it
        Realm realm = Realm.getDefaultInstance();
        assertEquals(0, realm.where(ErrorLog.class).count());
        realm.close();
    }

    /** How many times each of the demo container's blobs was fetched. */
    static List<Long> gets(String... blobs) {
        List<Long> counts = new ArrayList<>();
        for (String blob : blobs) counts.add(Server.received().requests("/blob/demo/" + blob).stream().filter(r -> r.method.equals("GET")).count());
        return counts;
    }

    /**
     * After importing a data list the app compares its row count with the server's active rows: a table that
     * kept a row the server dropped is downloaded again in full; a list that still does not match after three
     * full downloads is refused and the sync ends in error.
     */
    @Test
    public void dataListRowCountMismatch() throws Exception {
        Path data = serveCopy();
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        String header = "fid,storecode,storename,region,flatitude,flongitude,fstatus,fupdatedatetime";
        String s001 = "1,S001,Corner Market,North,-26.1952,28.0340,true,2024-06-01T08:00:00";
        String s002 = "2,S002,Hill Street Grocer,North,-26.2041,28.0473,true,2024-05-01T08:00:00";
        Files.write(data.resolve("datalists/5001.csv"), Arrays.asList(header, s001, s002));

        home.findViewById(101).performClick();
        assertEquals(SyncStatusType.Complete, waitForSync());
        assertEquals(Arrays.asList("", "2024-05-01T08:00:01Z", ""), downloads(5001));
        assertEquals(Arrays.asList("S001", "S002"), column("select storecode from DL5001 order by fid"));

        Files.write(data.resolve("datalists/5001.csv"), Arrays.asList(header, s001, s002, s002.replace("05-01", "06-02")));
        home.findViewById(101).performClick();
        assertEquals(SyncStatusType.Error, waitForSync());
        assertEquals(3 + 4, downloads(5001).size());
        waitFor("project 102's download to end", () -> !projects().contains("102 Field Visits InProgress"));
        assertEquals(Arrays.asList("101 Store Audit Error", "102 Field Visits Complete"), projects());
    }

    /** With skipProjectScreen the login itself syncs the projects before the home screen opens. */
    @Test
    public void loginSync_whenProjectScreenIsSkipped() throws Exception {
        Path data = serveCopy();
        replace(data.resolve("company.json"), "\"skipProjectScreen\", \"SettingValue\": \"No\"", "\"skipProjectScreen\", \"SettingValue\": \"Yes\"");
        grantPermissions();
        Activity home = login("demo", "Demo1234");

        assertTrue(home instanceof PlexiceActivity);
        assertEquals(Arrays.asList("101 Store Audit Complete", "102 Field Visits Complete"), projects());
        assertEquals(1, Server.received().posted("sync/projectchanges").size());
    }

    @Test
    public void uploadSavedBatches() throws Exception {
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        saveShelfAudit(home, "Hill Street Grocer", "12");
        String photo = photos().get(0);
        saveShelfAudit(home, "Corner Market", "7");
        assertEquals(2, FormsJobsTest.savedBatches().size());
        List<String> saved = photos();

        home.findViewById(101).performClick();
        assertEquals(SyncStatusType.Complete, waitForSync());
        // each saved batch is sent once, with its photo stored once
        List<JsonElement> batches = new ArrayList<>(Server.received().posted("sync/saveData"));
        assertEquals(2, batches.size());
        batches.sort(Comparator.comparing(sent -> answers(sent.getAsJsonObject(), "Store").toString()));
        assertEquals(Arrays.asList("Store=Corner Market", "Facings=7"), answers(batches.get(0).getAsJsonObject(), "Store", "Facings"));
        JsonObject batch = batches.get(1).getAsJsonObject();
        assertEquals(101, batch.get("ProjectId").getAsInt());
        assertEquals(Arrays.asList("Store=Hill Street Grocer", "Facings=12", "Condition=Good"), answers(batch, "Store", "Facings", "Condition"));
        assertEquals(photo, batch.getAsJsonArray("Answers").get(0).getAsJsonObject().get("Image").getAsString());
        String blob = blobOf(photo);
        assertTrue(blob, Server.received().blob("demo", blob) != null);
        assertTrue(requestIndex("/blob/demo/" + blob) < requestIndex("/api/sync/saveData"));
        for (String each : saved) {
            assertEquals(each, 1, Server.received().requests("/blob/demo/" + blobOf(each)).stream().filter(r -> "blocklist".equals(r.query.get("comp"))).count());
        }
        assertEquals(0, FormsJobsTest.savedBatches().size());
        assertEquals(Arrays.asList(), photos());

        // a new push token is sent with the device's details
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-2");
        waitFor("the device details", () -> Server.received().posted("sync/devicedetails").size() == 1);
        JsonObject device = Server.received().posted("sync/devicedetails").get(0).getAsJsonObject();
        assertEquals("token-2", device.get("DeviceTokenID").getAsString());
        assertEquals("Android", device.get("OS").getAsString());
    }

    @Test
    public void smMastersAndUpload() throws Exception {
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        openProject(home, 102);
        openMenuTile(home, "MenuCallCycle");
        // the generic masters arrive with the menu, a store's masters with its reload
        assertEquals(Arrays.asList("Main Road Supermarket"), column("select storename from CALLCYCLE_102 where storecode = 'S101'"));
        reloadStores(home, "S101");
        assertEquals(Arrays.asList("Availability"), column("select distinct task1 from QUESTION_102 where storecode = 'S101'"));
        setLocation(-26.1930, 28.0306);
        openStore(home, "S101");
        storeButton(home, R.id.btnStart);
        // back through the store, call cycle and menu to the home screen, whose sync also uploads the SM rows
        for (int i = 0; i < 4 && home.formForProject != null; i++) {
            home.onBackPressed();
            idle();
        }
        assertEquals(Arrays.asList("0"), column("select sync from SMRejection"));
        home.bottomNavigationView.setSelectedItemId(101);
        // (the rows are marked sent before the upload's confirmation goes out)
        waitFor("the visit row to be sent", () -> SmMenuJobsTest.sentRows("REJECTION").size() == 1
                && SmMenuJobsTest.confirmedAfterSent("REJECTION"));
        assertTrue(SmMenuJobsTest.sentRows("REJECTION").get(0).startsWith("1001^S101^Start^"));
        assertEquals(SyncStatusType.Complete, waitForSync());
        assertEquals(Arrays.asList("1"), column("select sync from SMRejection"));
    }

    @Test
    public void backgroundSync() throws Exception {
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        // the settings registered the periodic sync, every SyncTimeInMinutes (60)
        Account account = new Account("SMART", SyncHelper.ACCOUNT_TYPE);
        assertEquals(1, ContentResolver.getIsSyncable(account, SyncHelper.AUTHORITY));
        assertEquals(3600, ContentResolver.getPeriodicSyncs(account, SyncHelper.AUTHORITY).get(0).period);
        // a store reloaded in the call cycle (its multi reload) and visited
        startVisit(home, "S102", -26.1968, 28.0391);
        waitFor("the home screen", () -> {
            if (home.formForProject != null) home.onBackPressed();
            return home.formForProject == null;
        });
        assertEquals(SyncStatusType.Complete, waitForSync()); // the reload's download ends, its report in (the adapter starts no sync while one runs)
        assertEquals(Arrays.asList("0"), column("select sync from SMRejection"));
        saveShelfAudit(home, "Corner Market", "4");

        // the system binds the sync service and runs a sync on its adapter: the batch and the visit are sent
        ShadowBinder.setCallingUid(Process.SYSTEM_UID);
        ISyncAdapter adapter = ISyncAdapter.Stub.asInterface(Robolectric.setupService(SyncService.class).onBind(new Intent("android.content.SyncAdapter")));
        adapter.startSync(null, SyncHelper.AUTHORITY, account, new Bundle());
        waitFor("the batch upload", () -> Server.received().posted("sync/saveData").size() == 1);
        assertEquals(Arrays.asList("Store=Corner Market", "Facings=4"), answers(Server.received().posted("sync/saveData").get(0).getAsJsonObject(), "Store", "Facings"));
        waitFor("the visit row to be sent", () -> SmMenuJobsTest.sentRows("REJECTION").size() == 1);
        assertTrue(SmMenuJobsTest.sentRows("REJECTION").get(0).startsWith("1001^S102^Start^"));
        assertEquals(SyncStatusType.Complete, waitForSync());
        assertEquals(0, FormsJobsTest.savedBatches().size());
    }

    /** The names of the photos the device keeps (Image rows), in order. */
    static List<String> photos() {
        Realm realm = Realm.getDefaultInstance();
        List<String> names = new ArrayList<>();
        for (Image image : realm.where(Image.class).sort("FileName").findAll()) names.add(image.getFileName());
        realm.close();
        return names;
    }

    /** The blob a photo is uploaded as: year/month/day/name.jpg, from the date in its name (user_yyyyMMddHHmmss). */
    static String blobOf(String photo) {
        String date = photo.substring(photo.lastIndexOf('_') + 1);
        return date.substring(0, 4) + "/" + date.substring(4, 6) + "/" + date.substring(6, 8) + "/" + photo + ".jpg";
    }

    /** The given answer details (VarName=VarValue) of a batch as posted. */
    static List<String> answers(JsonObject batch, String... names) {
        List<String> values = new ArrayList<>();
        for (String name : names) {
            for (JsonElement detail : batch.getAsJsonArray("AnswerDetails")) {
                if (detail.getAsJsonObject().get("VarName").getAsString().equals(name)) {
                    values.add(name + "=" + detail.getAsJsonObject().get("VarValue").getAsString());
                }
            }
        }
        return values;
    }

    /** Where the first request to a path came, among all the server got. */
    static int requestIndex(String path) {
        List<Received.Request> requests = Server.received().requests();
        for (int i = 0; i < requests.size(); i++) {
            if (requests.get(i).path.equalsIgnoreCase(path)) return i;
        }
        return -1;
    }

    /** The dateTime each download of a data list asked for changes since, in order. */
    static List<String> downloads(int dataListId) {
        List<String> since = new ArrayList<>();
        for (Received.Request request : Server.received().requests("/api/datalist-sync/datalistchanges")) {
            if (request.query.get("datalistId").equals(String.valueOf(dataListId))) since.add(request.query.get("dateTime"));
        }
        return since;
    }

    /** The projects stored on the device: id, name and download status. */
    static List<String> projects() {
        Realm realm = Realm.getDefaultInstance();
        List<String> projects = new ArrayList<>();
        for (Project project : realm.where(Project.class).sort("Id").findAll()) {
            projects.add(project.getId() + " " + project.getName() + " " + project.getDownloadStatus());
        }
        realm.close();
        return projects;
    }

    /** The first column of a query on the app's SQLite database. */
    static List<String> column(String sql) {
        List<String> values = new ArrayList<>();
        Cursor cursor = AppData.getInstance().dbHelper.selectQuery(sql);
        while (cursor.moveToNext()) {
            values.add(cursor.getString(0));
        }
        cursor.close();
        return values;
    }

    /** The project names the home screen's list shows. */
    static List<String> shownProjects(PlexiceActivity home) {
        List<String> names = new ArrayList<>();
        RecyclerView list = child(home.projectScreen.findViewById(R.id.projects_recycler_view), RecyclerView.class);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(row(list, i), R.id.text_project_name));
        }
        return names;
    }

    /** Pulls the home screen's project list down, as a user refreshing it. */
    static void swipe(Activity home) throws Exception {
        SwipeRefreshLayout layout = child(home.findViewById(R.id.projects_recycler_view), SwipeRefreshLayout.class);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        idle();
    }

    static void replace(Path file, String text, String replacement) throws IOException {
        String content = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        assertTrue(text, content.contains(text));
        Files.write(file, content.replace(text, replacement).getBytes(StandardCharsets.UTF_8));
    }

}
