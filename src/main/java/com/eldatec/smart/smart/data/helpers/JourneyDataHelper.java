/*
 * Stores and reloads day-journey entries in the SMDayJourney table through a PlexiceDBHelper
 * supplied by the caller. The insert path Base64-encodes the snapshot bytes into the snap column.
 * The read path decodes them back and rebuilds each entry with DayJourneyData.Builder. An entry
 * saved without a snapshot reads back with null bitmap bytes.
 */
package com.eldatec.smart.smart.data.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.DayJourneyData;

import java.util.ArrayList;

import org.kobjects.base64.Base64;

public class JourneyDataHelper {
    /**
     * Loads every row of SMDayJourney, in the order the query returns them, into DayJourneyData
     * objects. An empty table gives an empty list.
     */
    public static ArrayList<DayJourneyData> getTodaysJourneyData(Context context, PlexiceDBHelper db) {
        ArrayList<DayJourneyData> arrayList = new ArrayList<>();

        String sql = " Select * from SMDayJourney ";
        Cursor c = db.selectQuery(sql);

        if (c.getCount() > 0) {
            for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                DayJourneyData dayJourney = new DayJourneyData.Builder(context)
                        .setResponseType(c.getInt(c.getColumnIndexOrThrow("responsetype")))
                        .setIntime(c.getString(c.getColumnIndexOrThrow("startTime")))
                        .setResponse(c.getString(c.getColumnIndexOrThrow("response")))
                        .setActivityCode(c.getString(c.getColumnIndexOrThrow("activitycode")))
                        .setBitmapBytes(
                                c.getString(c.getColumnIndexOrThrow("snap")) != null ?
                                Base64.decode(c.getString(c.getColumnIndexOrThrow("snap"))) : null)
                        .create();

                arrayList.add(dayJourney);
            }
        }
        if (c != null)
            c.close();

        return arrayList;
    }

    public static long insertDayJourneyData(DayJourneyData dayJourney, PlexiceDBHelper db) {
        // Create a new map of values, where column names are the keys
        ContentValues cv = new ContentValues();
        cv.put("startTime", dayJourney.intime);
        cv.put("activitycode", dayJourney.activityCode);
        cv.put("responsetype", dayJourney.responseType);
        cv.put("response", dayJourney.response);
        // Leaves snap unset when there are no bitmap bytes, so the column keeps its default for
        // that row.
        if (dayJourney.bitmapBytes != null)
            cv.put("snap", Base64.encode(dayJourney.bitmapBytes));

        // Returns db.insert's result, or 0 if the insert throws.
        try {
            return db.insert("SMDayJourney", cv);
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }
}
