package com.eldatec.smart.smart.data.helpers;

import android.database.Cursor;
import android.util.Log;

import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.AppDashboard;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Reads the dashboard rows of a project's APPDASHBOARD_ table. Callers pass the table name and a
 * clause that starts with " WHERE" and may end with ORDER BY; it is appended to the query as
 * given, so the caller escapes its values. Each method catches every exception and logs it, so
 * callers get an empty or partly filled list, never an error.
 */
public class AppDashboardHelper {
    private static final String TAG = "AppDashboardHelper";

    /**
     * Every column of the matching rows, in the clause's order.
     */
    public static ArrayList<AppDashboard> getDashboardData(PlexiceDBHelper db, String tableName, String whereClause) {
        return readRows(db, "SELECT * FROM " + tableName + whereClause);
    }

    /**
     * The menu rows, such as the Type6 or Type9 entries of a user, with their icons and targets.
     */
    public static ArrayList<AppDashboard> getDashboardMenus(PlexiceDBHelper db, String tableName, String whereClause) {
        return readRows(db, "SELECT * FROM " + tableName + whereClause);
    }

    /**
     * One row per section and its type, which picks the fragment that shows the section.
     */
    public static ArrayList<AppDashboard> getDashboardSections(PlexiceDBHelper db, String tableName, String whereClause) {
        return readRows(db, "SELECT DISTINCT section, sectiontype FROM " + tableName + whereClause);
    }

    /**
     * One row per sub-section of a pager section: a page of the dashboard pager each, titled by
     * subsectiontitle.
     */
    public static ArrayList<AppDashboard> getDashboardSectionsForType1(PlexiceDBHelper db, String tableName, String whereClause) {
        return readRows(db, "SELECT DISTINCT section, sectiontitle, subsection, subsectiontitle, sectiontype FROM " + tableName + whereClause);
    }

    /**
     * The distinct info values of the matching rows, in the clause's order: one chart each.
     */
    public static ArrayList<String> getDashboardSubSectionTitleForType2(PlexiceDBHelper db, String tableName, String whereClause) {
        return readDistinct(db, "SELECT info FROM " + tableName + whereClause, "info");
    }

    /**
     * The distinct label values of the matching rows, in the clause's order: one bar chart each.
     */
    public static ArrayList<String> getDashboardSubSectionTitleForType10(PlexiceDBHelper db, String tableName, String whereClause) {
        return readDistinct(db, "SELECT label FROM " + tableName + whereClause, "label");
    }

    private static ArrayList<AppDashboard> readRows(PlexiceDBHelper db, String query) {
        ArrayList<AppDashboard> list = new ArrayList<>();
        Cursor c = null;
        try {
            c = db.selectQuery(query);
            if (c != null && c.moveToFirst()) {
                do {
                    list.add(new AppDashboard(c));
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            Log.e(TAG, "Could not read " + query, e);
        } finally {
            if (c != null)
                c.close();
        }
        return list;
    }

    /**
     * Null and empty values are left out; the first occurrence fixes a value's place.
     */
    private static ArrayList<String> readDistinct(PlexiceDBHelper db, String query, String column) {
        LinkedHashSet<String> values = new LinkedHashSet<>();
        Cursor c = null;
        try {
            c = db.selectQuery(query);
            if (c != null && c.moveToFirst()) {
                int index = c.getColumnIndexOrThrow(column);
                do {
                    String value = c.getString(index);
                    if (value != null && !value.isEmpty())
                        values.add(value);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            Log.e(TAG, "Could not read " + query, e);
        } finally {
            if (c != null)
                c.close();
        }
        return new ArrayList<>(values);
    }
}
