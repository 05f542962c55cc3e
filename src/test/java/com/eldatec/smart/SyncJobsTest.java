package com.eldatec.smart;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.sync.models.Project;
import com.eldatec.smart.sync.models.SyncStatusType;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;
import standin.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 3 to 6 (issue 12): project sync, batch upload, SM masters and SM upload, background sync. */
public class SyncJobsTest extends AppTestBase {

    @Test
    public void job3_projectSync() throws Exception {
        PlexiceActivity home = syncProjects("demo", "Demo1234");

        assertEquals(SyncStatusType.Complete, syncStatus());
        assertEquals(1, Server.received().posted("sync/savelocation").size());
        assertEquals(1, Server.received().posted("sync/projectchanges").size());
        assertEquals("", Server.received().requests("/api/datalist-sync/datalistchanges").get(0).query.get("dateTime"));
        assertEquals(Arrays.asList("101 Store Audit Complete", "102 Field Visits Complete"), projects());
        // the active rows of data list 5001; the inactive S004 is not kept
        assertEquals(Arrays.asList("S001", "S002", "S003"), column("select storecode from DL5001 order by fid"));
        for (String file : new String[]{"Projects/Store Audit.xml", "Rules/Store Audit.xml", "Alias/Store Audit.xml",
                "Projects/Field Visits.xml", "DLImages/logo.png", "DLDocuments/{guide}.pdf"}) {
            assertTrue(file, new File(Define.APP_DATA_LOCATION + file).isFile());
        }
        assertEquals(Arrays.asList("Field Visits", "Store Audit"), shownProjects(home));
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

    /** The project names the home screen's list shows, scrolling it row by row. */
    static List<String> shownProjects(Activity home) {
        ViewGroup list = home.findViewById(R.id.projects_recycler_view);
        RecyclerView rows = find(list, RecyclerView.class);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            rows.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rows.getHeight(), View.MeasureSpec.EXACTLY));
            rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
            names.add(((TextView) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.text_project_name)).getText().toString());
        }
        return names;
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
