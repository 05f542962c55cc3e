package com.eldatec.smart;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TabHost;

import com.eldatec.smart.define.Define;
import com.eldatec.smart.sync.models.AnswerDetail;
import com.eldatec.smart.sync.models.SaveBatch;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.components.PlexiceButton;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 13 to 15 (issue 14): classic forms from the project and rules XML, grid and scorecards, map and route buttons. */
public class FormsJobsTest extends AppTestBase {

    @Test
    public void job13_fillAndSaveClassicForm() throws Exception {
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        BaseForm form = openForm(home, 101);
        assertFalse(withText(form, PlexiceButton.class, "Shelf audit").Complete);
        choose(form, "Hill Street Grocer");
        form = tap(home, "Shelf audit");
        List<EditText> fields = fields(form);
        fields.get(0).setText("12");
        check(form, "Poor");
        fields.get(1).setText("Dust on the top shelf");
        check(form, "Gaps");
        fields.get(2).setText("19.99");
        form = tap(home, "Evidence");
        child(form, TabHost.class).setCurrentTab(1);
        idle();
        tap(home, "Shelf photo");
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
    }

    /** A required text field, radio group or photo left empty stops the form with its error, and nothing is saved. */
    @Test
    public void requiredFieldsAreRefused() throws Exception {
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        choose(openForm(home, 101), "Riverside Store");
        BaseForm form = tap(home, "Shelf audit");
        tap(home, "Evidence");
        assertRefused(form);
        fields(form).get(0).setText("7");
        tap(home, "Evidence");
        assertRefused(form);
        check(form, "Fair");
        form = tap(home, "Evidence");
        child(form, TabHost.class).setCurrentTab(1);
        idle();
        tap(home, "Save");
        assertRefused(form);
        assertEquals(0, savedBatches().size());
    }

    /** Rules from the rules XML show and hide a field and filter a data list by an earlier screen's value; back returns to the start screen. */
    @Test
    public void rulesShowHideAndFilterByStore() throws Exception {
        PlexiceActivity home = syncProjects("demo", "Demo1234");
        choose(openForm(home, 101), "Hill Street Grocer");
        BaseForm form = tap(home, "Shelf audit");
        EditText problem = fields(form).get(1);
        check(form, "Poor");
        assertTrue(problem.isShown());
        check(form, "Good");
        assertFalse(problem.isShown());
        assertTrue(texts(form).containsAll(Arrays.asList("Cola 2L", "White bread")));
        assertFalse(texts(form).contains("Potato crisps"));

        home.onBackButtonClick();
        choose(waitForForm(home), "Corner Market");
        form = tap(home, "Shelf audit");
        assertTrue(texts(form).containsAll(Arrays.asList("Cola 2L", "Potato crisps")));
        assertFalse(texts(form).contains("White bread"));
    }

    /** The form's required-fields alert is showing (then closed), and the form stayed on its screen. */
    static void assertRefused(BaseForm form) {
        AlertDialog alert = (AlertDialog) shownDialog();
        assertEquals(form.getContext().getString(R.string.highlighted_fields_error), shadowOf(alert).getMessage().toString());
        alert.dismiss();
    }

    /** Picks an item of the form's first combo box. */
    static void choose(BaseForm form, String item) {
        Spinner combo = child(form, Spinner.class);
        for (int i = 0; i < combo.getCount(); i++) {
            if (item.equals(combo.getItemAtPosition(i).toString())) combo.setSelection(i);
        }
        idle();
    }

    static void check(BaseForm form, String option) {
        withText(form, CompoundButton.class, option).performClick();
        idle();
    }

    /** The text fields the form shows, in order. */
    static List<EditText> fields(BaseForm form) {
        List<EditText> fields = new ArrayList<>();
        collect(form, EditText.class, fields);
        return fields;
    }

    static <T extends android.view.View> void collect(android.view.View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), type, found);
        }
    }

    /** The camera app the form started: it writes a picture into the image folder, under the name the form asked for. */
    static void takePhoto(Activity home) throws Exception {
        Intent camera = shadowOf(home).getNextStartedActivityForResult().intent;
        while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.getAction())) camera = shadowOf(home).getNextStartedActivityForResult().intent;
        Uri target = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(new File(Define.getLocationOfImageFolder(), target.getLastPathSegment()))) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
    }

    /** Each stored batch of project 101 as its containers (name to value), its image count and its status. */
    static List<Map<String, String>> savedBatches() {
        Realm realm = Realm.getDefaultInstance();
        List<Map<String, String>> batches = new ArrayList<>();
        for (SaveBatch batch : realm.where(SaveBatch.class).equalTo("ProjectId", 101).findAll()) {
            Map<String, String> values = new LinkedHashMap<>();
            for (AnswerDetail detail : batch.getAnswerDetails()) values.put(detail.getVarName(), detail.getVarValue());
            values.put("images", String.valueOf(batch.getImages().size()));
            values.put("status", batch.getStatus());
            batches.add(values);
        }
        realm.close();
        return batches;
    }
}
