/*
 * Reads KPI score and ranking rows from SQLite tables through PlexiceDBHelper.selectQuery and
 * turns each row into model objects for the leaderboard screens. Each method builds a SELECT
 * DISTINCT over a table name the caller passes in, walks the cursor, copies the columns as
 * strings, and closes the cursor in a finally block. The two KPI methods also parse the
 * pipe-delimited slab and colour strings into int arrays and turn the achieved value into an
 * integer progress. Any exception is printed and the method returns the rows added before the
 * failure, so callers get a partial or empty list instead of an error. No state is kept between
 * calls.
 */
package com.eldatec.smart.smart.data.helpers;

import android.database.Cursor;
import android.graphics.Color;
import android.util.Log;

import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMKpiScore;
import com.eldatec.smart.smart.data.model.SMLeaderboard;
import com.eldatec.smart.smart.ui.adapters.ExpandableListAdapter;

import java.util.ArrayList;
import java.util.List;

public class LeaderBoardHelper {
    private static final String TAG = "LeaderBoardHelper";

    /**
     * Builds group items for the expandable list. Each group is type 0, titled with the KPI name,
     * and carries a filled SMKpiScore. Each action in the pipe-separated action string becomes a
     * hidden child item of type 1. fkstoreid is placed directly into the FROM clause, so it must
     * be the name of the KPI score table.
     */
    public static List<ExpandableListAdapter.Item> getLstKpiscore(PlexiceDBHelper dbHelper, String fkstoreid) {

        List<ExpandableListAdapter.Item> list = new ArrayList<>();
        Cursor c = null;
        try {

            String sQuery = "SELECT distinct fupdatedatetime, fuseraccountid, f_slabs, f_kpiname, f_target, " +
                    "f_achieved, f_action, f_icon, f_type, f_kpislabcolors, f_earnings, f_maxearnings from " + fkstoreid + "";
            c = dbHelper.selectQuery(sQuery);
            // A null cursor or an empty result skips the loop, so the method returns an empty
            // list.
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    ExpandableListAdapter.Item item = new ExpandableListAdapter.Item(0,c.getString(c.getColumnIndexOrThrow("f_kpiname")));
                    item.smKpiScore = new SMKpiScore();
                    item.smKpiScore.fupdatedatetime = c.getString(c.getColumnIndexOrThrow("fupdatedatetime"));
                    item.smKpiScore.fuseraccountid = c.getString(c.getColumnIndexOrThrow("fuseraccountid"));
                    item.smKpiScore.f_slabs = c.getString(c.getColumnIndexOrThrow("f_slabs"));
                    item.smKpiScore.f_kpiname = c.getString(c.getColumnIndexOrThrow("f_kpiname"));
                    item.smKpiScore.f_target = c.getString(c.getColumnIndexOrThrow("f_target"));
                    item.smKpiScore.f_achieved = c.getString(c.getColumnIndexOrThrow("f_achieved"));
                    item.smKpiScore.f_action = c.getString(c.getColumnIndexOrThrow("f_action"));
                    item.smKpiScore.f_icon = c.getString(c.getColumnIndexOrThrow("f_icon"));
                    item.smKpiScore.f_type = c.getString(c.getColumnIndexOrThrow("f_type"));
                    item.smKpiScore.f_kpislabcolors = c.getString(c.getColumnIndexOrThrow("f_kpislabcolors"));
                    item.smKpiScore.f_earnings = c.getString(c.getColumnIndexOrThrow("f_earnings"));
                    item.smKpiScore.f_maxearnings = c.getString(c.getColumnIndexOrThrow("f_maxearnings"));
                    item.invisibleChildren = new ArrayList<ExpandableListAdapter.Item>();
                    // String.split takes a regex, so the pipe is escaped. "Call|Visit" gives the
                    // two children "Call" and "Visit". If f_action is null, this line throws and
                    // reading stops with the rows collected so far.
                    String[] actions = c.getString(c.getColumnIndexOrThrow("f_action")).split("\\|");
                    for (String strLine : actions) {
                        item.invisibleChildren.add(new ExpandableListAdapter.Item(1, strLine));
                    }
                    // The array is sized to the number of segments. Only segments that contain a
                    // colon fill it, in order from index 0, and each stores the integer before the
                    // colon. "10:x|20:y" gives {10, 20}. A segment with no colon leaves an
                    // unfilled 0 at the end of the array.
                    String[] slabSegments = item.smKpiScore.f_slabs.split("\\|");
                    item.smKpiScore.slabs = new int[slabSegments.length];
                    int k = 0;
                    for (String slabSegment : slabSegments) {
                        if (slabSegment.contains(":")) {
                            String[] temp = slabSegment.split("\\:");
                            item.smKpiScore.slabs[k] = Integer.parseInt(temp[0]);
                            k++;
                        }
                    }
                    // Colours are parsed only when the string contains a pipe, so a single colour
                    // with no pipe leaves slabColors unset. Each part goes through
                    // Color.parseColor, so "#FF0000|#00FF00" gives two ints. A part it cannot
                    // parse throws IllegalArgumentException, which the catch below handles.
                    if(item.smKpiScore.f_kpislabcolors.contains("|")){
                        String[] temp = item.smKpiScore.f_kpislabcolors.split("\\|");
                        item.smKpiScore.slabColors = new int[temp.length];
                    k=0;
                        for(String str:temp){
                            item.smKpiScore.slabColors[k] = Color
                                    .parseColor(str);
                            k++;
                        }
                    }
                    // f_achieved must be a plain integer string. "75" gives progress 75, while
                    // "75.5" throws NumberFormatException and ends the loop.
                    item.smKpiScore.progress = Integer.parseInt(item.smKpiScore.f_achieved);
                    list.add(item);
                    // The cursor advances at the end of each pass, and the loop stops once
                    // isAfterLast becomes true after the last row.
                    c.moveToNext();
                }

            }
        } catch (Exception e) {
            // After a failure the list keeps every item added before the bad row, and the method
            // still returns it below.
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return list;
    }



    /**
     * Parses each row the same way as getLstKpiscore, including slabs, colours and progress. It
     * returns bare SMKpiScore objects without any action children.
     */
    public static ArrayList<SMKpiScore> getLstKpiScoreDetails(PlexiceDBHelper dbHelper, String kpiScoreTable) {
        ArrayList<SMKpiScore> list = new ArrayList<>();
        Cursor c = null;
        try {
            String sQuery = "SELECT distinct  fupdatedatetime,  fuseraccountid, f_slabs, f_kpiname, f_target, " +
                    "f_achieved, f_action, f_icon, f_type, f_kpislabcolors, f_earnings, f_maxearnings from " + kpiScoreTable + "";
            c = dbHelper.selectQuery(sQuery);
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    SMKpiScore smKpiScore = new SMKpiScore();
                    smKpiScore.fupdatedatetime = c.getString(c.getColumnIndexOrThrow("fupdatedatetime"));
                    smKpiScore.fuseraccountid = c.getString(c.getColumnIndexOrThrow("fuseraccountid"));
                    smKpiScore.f_slabs = c.getString(c.getColumnIndexOrThrow("f_slabs"));
                    smKpiScore.f_kpiname = c.getString(c.getColumnIndexOrThrow("f_kpiname"));
                    smKpiScore.f_target = c.getString(c.getColumnIndexOrThrow("f_target"));
                    smKpiScore.f_achieved = c.getString(c.getColumnIndexOrThrow("f_achieved"));
                    smKpiScore.f_action = c.getString(c.getColumnIndexOrThrow("f_action"));
                    smKpiScore.f_icon = c.getString(c.getColumnIndexOrThrow("f_icon"));
                    smKpiScore.f_type = c.getString(c.getColumnIndexOrThrow("f_type"));
                    smKpiScore.f_kpislabcolors = c.getString(c.getColumnIndexOrThrow("f_kpislabcolors"));
                    smKpiScore.f_earnings = c.getString(c.getColumnIndexOrThrow("f_earnings"));
                    smKpiScore.f_maxearnings = c.getString(c.getColumnIndexOrThrow("f_maxearnings"));

                    String[] slabSegments = smKpiScore.f_slabs.split("\\|");
                    smKpiScore.slabs = new int[slabSegments.length];
                    int k = 0;
                    for (String slabSegment : slabSegments) {
                        if (slabSegment.contains(":")) {
                            String[] temp = slabSegment.split("\\:");
                            smKpiScore.slabs[k] = Integer.parseInt(temp[0]);
                            k++;
                        }
                    }
                    if(smKpiScore.f_kpislabcolors.contains("|")){
                        String[] temp = smKpiScore.f_kpislabcolors.split("\\|");
                        smKpiScore.slabColors = new int[temp.length];
                        k=0;
                        for(String str:temp){
                            smKpiScore.slabColors[k] = Color
                                    .parseColor(str);
                            k++;
                        }
                    }

                    smKpiScore.progress = Integer.parseInt(smKpiScore.f_achieved);
                    list.add(smKpiScore);
                    c.moveToNext();
                }
            }
            // This return runs inside the try block, and the finally block still closes the cursor
            // before the list is handed back.
            return list;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        // Reached only after an exception, with the rows read up to that point.
        return list;
    }

    /**
     * sWhere is appended verbatim after the table name, so it must be empty or a clause valid in
     * that position, such as a WHERE clause. Rows are sorted by goal section and then by rank,
     * both cast to integers. This makes "10" sort after "9", where a text sort would place it
     * after "1".
     */
    public static ArrayList<SMLeaderboard> getLstLeaderShip(PlexiceDBHelper dbHelper, String rankingTable, String sWhere) {

        ArrayList<SMLeaderboard> list = new ArrayList<>();
        Cursor c = null;
        try {
            String sQuery = "SELECT distinct fupdatedatetime, fuseraccountid,  f_goalsection, f_rank, f_username, " +
                    "f_targetedscore, f_achievedscore, f_achievedpercentage, f_totalusers, f_gender, f_photolink" +
                    " from " + rankingTable + " " + sWhere + " Order by cast(f_goalsection as Integer),cast(f_rank as Integer) ASC ";

            c = dbHelper.selectQuery(sQuery);
            Log.d(TAG, "getLstLeaderShip SQL :" + sQuery);
            if (c != null) {
                // moveToFirst returns false for an empty result, which leaves the list empty. The
                // do-while reads the current row before moving, so the first row is not skipped.
                if (c.moveToFirst()) {

                    do {
                        SMLeaderboard item = new SMLeaderboard();
                        item.fupdatedatetime = c.getString(c.getColumnIndexOrThrow("fupdatedatetime"));
                        item.fuseraccountid = c.getString(c.getColumnIndexOrThrow("fuseraccountid"));
                        item.f_goalsection = c.getString(c.getColumnIndexOrThrow("f_goalsection"));
                        item.f_rank = c.getString(c.getColumnIndexOrThrow("f_rank"));
                        item.f_username = c.getString(c.getColumnIndexOrThrow("f_username"));
                        item.f_targetedscore = c.getString(c.getColumnIndexOrThrow("f_targetedscore"));
                        item.f_achievedscore = c.getString(c.getColumnIndexOrThrow("f_achievedscore"));
                        item.f_achievedpercentage = c.getString(c.getColumnIndexOrThrow("f_achievedpercentage"));
                        item.f_totalusers = c.getString(c.getColumnIndexOrThrow("f_totalusers"));
                        item.f_gender = c.getString(c.getColumnIndexOrThrow("f_gender"));
                        item.f_photolink = c.getString(c.getColumnIndexOrThrow("f_photolink"));
                        list.add(item);
                    } while (c.moveToNext());
                }
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return list;
    }

    /**
     * DISTINCT lists each photo link once, however many ranking rows share it. The whole table is
     * read with no filter.
     */
    public static ArrayList<String> getLstLeaderShipPhotoesTodownload(PlexiceDBHelper dbHelper, String rankingTable) {

        ArrayList<String> list = new ArrayList<>();
        Cursor c = null;
        try {
            String sQuery = "SELECT distinct f_photolink from " + rankingTable;

            c = dbHelper.selectQuery(sQuery);
            Log.d(TAG, "getLstLeaderShipPhotoesTodownload SQL :" + sQuery);
            if (c != null) {
                if (c.moveToFirst()) {

                    do {
                        list.add(c.getString(c.getColumnIndexOrThrow("f_photolink")));
                    } while (c.moveToNext());
                }
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return list;
    }


    /**
     * Returns one SMLeaderboard per distinct pair of goal section and total users, with only those
     * two fields set. The highest section number comes first. A section that has different
     * total-user values on different rows appears once for each value.
     */
    public static ArrayList<SMLeaderboard> getLstGoals(PlexiceDBHelper dbHelper, String rankingTable) {

        ArrayList<SMLeaderboard> list = new ArrayList<>();
        Cursor c = null;
        try {
            String sQuery = "SELECT distinct f_goalsection,f_totalusers from " + rankingTable + " order by cast(f_goalsection as Integer) DESC";

            c = dbHelper.selectQuery(sQuery);
            if (c != null) {
                if (c.moveToFirst()) {

                    do {
                        SMLeaderboard item = new SMLeaderboard();
                        item.f_goalsection = c.getString(c.getColumnIndexOrThrow("f_goalsection"));
                        item.f_totalusers = c.getString(c.getColumnIndexOrThrow("f_totalusers"));
                        list.add(item);
                    } while (c.moveToNext());
                }
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return list;
    }

}
