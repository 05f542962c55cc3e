/*
 * Holds one checklist question and its saved response, built either empty or from a database
 * cursor row whose columns are copied into public fields when present. The cursor constructor also
 * derives pipe-split arrays from the option, length, range and description columns, decodes Base64
 * image text into bytes and turns a JSON list of gap actions into SMGapAction objects. parseJson
 * and isJSONValid work on their arguments alone: parseJson calls isJSONValid first and only then
 * searches a JSON array of objects for a key. Fields whose column is missing keep their declared
 * defaults, such as status "0", responseqid 0 and an empty actionReasons list, while the rest stay
 * null, false or zero.
 */
package com.eldatec.smart.smart.data.model;

import android.database.Cursor;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eldatec.smart.smart.utils.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.kobjects.base64.Base64;

public class SMQuestion {

    /**
     * Response for the question; the cursor constructor fills it from the smart_response column
     * and then from the response column, so when a row has both, the response value is the one
     * kept.
     */
    public String actualResponse;


    /**
     * Log tag used when the gap actions parsed from gapreasonjson are written to the debug log.
     */
    private static final String TAG = "SMQuestion";
    public String smartResponse;
    public String defaultResponse;
    public SMCompletion completion;
    public boolean isActualTimeforSnap;
    public int multiPhotoPosition;
    public String errorMessage;
    /**
     * Options split from responseoption on the pipe character; an empty array when that column has
     * no pipe, and null when the row has no responseoption column at all.
     */
    public String[] responseOptions;
    public int categoryOrder;
    public ArrayList<String> lstResponseOptions;
    public int checked;
    /**
     * Stays 0 unless the row has a responseqid column.
     */
    public int responseqid = 0;
    /**
     * Filled from the equation column, and stays an empty string when the row has no such column.
     */
    public String actualEquation = "";
    /**
     * Pipe-split form of length, derived by the same rule as responseOptions.
     */
    public String[] lengths;
    /**
     * Pipe-split form of range, derived by the same rule as responseOptions.
     */
    public String[] ranges;
    public String fromdate;
    public String todate;
    public String vendorid;
    public String vendorname;

    public int _id;
    public String storecode;
    public int titleOrder;
    public String title;
    public String taskId;
    public int taskOrder;
    public String task1;
    public String type;
    public String task2;
    public String task3;
    public String task4;
    public String task5;
    public String activitycode;
    public String basepackcode;
    public String icon;
    public int qid;
    public String qtype;
    public String question;
    public String info;
    public String responsetype;
    public String responseoption;
    public String pid;
    public String length;
    public String range;
    public String qpid;
    public String description;
    public String audit;
    public String criteria;
    public String score;
    public String expr;
    public String smartReport;
    public String color;

    public String fuseraccountid;
    /**
     * Starts as "0" and is replaced only when the row has a status column.
     */
    public String status = "0";
    public String sync;

    /**
     * Raw value of the response column; the same column also overwrites actualResponse, so both
     * end up with the same text.
     */
    public String response;

    public int dependency;
    public int counteraction;
    public int taskDependency;
    public String categoryDependency;
    public String packet;
    public String maxPacket;
    public String sr;
    public String maxSr;
    public String titleDependency;

    public int hDependency;
    public int tDependency;
    public String refMandatory;
    public String ticketNo;
    public String responseDate;
    public String imageName;
    public String latitude;
    public String longitude;
    public String gpsType;

    public String smartDescription;
    public byte[] b;
    /**
     * Image bytes decoded from the Base64 text of the snap column; null when the column is absent
     * or holds null.
     */
    public byte[] snapData;
    /**
     * Raw JSON text of the gap actions, kept alongside actionReasons, which holds its parsed form.
     */
    public String gapReasonJson;
    public boolean isHide;
    public boolean isHideForNoGap;

    public String attr1;
    public String attr2;
    public String attr3;
    public String attr4;
    public String attr5;
    public String attr6;
    public String attr7;
    public String attr8;
    public String attr9;
    public String attr10;
    public String attr11;

    public String parentTask;

    public String biwDescription;
    public String answer;

    /**
     * Starts as an empty list and stays so when gapreasonjson is absent, judged empty or the text
     * null; otherwise the constructor replaces it with the list Gson parses from that text.
     */
    public ArrayList<SMGapAction> actionReasons = new ArrayList<>();

    public String displayCategory;
    /**
     * Starts as "0"; the cursor constructor never sets it.
     */
    public String hstatus = "0";

    /**
     * Leaves every field at its declared default.
     */
    public SMQuestion() {
    }

    /**
     * Copies one row into the fields; the cursor must already be positioned on a row, integer
     * columns are read with getInt and the rest with getString, and several columns also feed
     * derived fields such as the split arrays, snapData and actionReasons.
     */
    public SMQuestion(Cursor cursor) {

        // A null cursor yields an object holding only the declared defaults.
        if (cursor != null) {
            // getColumnIndex returns -1 for a column the query did not select, and the same guard
            // precedes every read below, so a query may select any subset of columns and a missing
            // one leaves its field at the default.
            if (cursor.getColumnIndex("_id") != -1) {
                _id = cursor.getInt(cursor.getColumnIndex("_id"));
            }
            if (cursor.getColumnIndex("storecode") != -1) {
                storecode = cursor.getString(cursor.getColumnIndex("storecode"));
            }
            if (cursor.getColumnIndex("title_order") != -1) {
                titleOrder = cursor.getInt(cursor.getColumnIndex("title_order"));
            }
            if (cursor.getColumnIndex("title") != -1) {
                title = cursor.getString(cursor.getColumnIndex("title"));
            }
            if (cursor.getColumnIndex("task_id") != -1) {
                taskId = cursor.getString(cursor.getColumnIndex("task_id"));
            }
            if (cursor.getColumnIndex("task_order") != -1) {
                taskOrder = cursor.getInt(cursor.getColumnIndex("task_order"));
            }
            if (cursor.getColumnIndex("task1") != -1) {
                task1 = cursor.getString(cursor.getColumnIndex("task1"));
            }
            if (cursor.getColumnIndex("type") != -1) {
                type = cursor.getString(cursor.getColumnIndex("type"));
            }
            if (cursor.getColumnIndex("task2") != -1) {
                task2 = cursor.getString(cursor.getColumnIndex("task2"));
            }
            if (cursor.getColumnIndex("task3") != -1) {
                task3 = cursor.getString(cursor.getColumnIndex("task3"));
            }

            if (cursor.getColumnIndex("category_order") != -1) {
                categoryOrder = cursor.getInt(cursor.getColumnIndex("category_order"));
            }

            if (cursor.getColumnIndex("activitycode") != -1) {
                activitycode = cursor.getString(cursor.getColumnIndex("activitycode"));
            }
            if (cursor.getColumnIndex("basepackcode") != -1) {
                basepackcode = cursor.getString(cursor.getColumnIndex("basepackcode"));
            }
            if (cursor.getColumnIndex("icon") != -1) {
                icon = cursor.getString(cursor.getColumnIndex("icon"));
            }
            if (cursor.getColumnIndex("qid") != -1) {
                qid = cursor.getInt(cursor.getColumnIndex("qid"));
            }
            if (cursor.getColumnIndex("qtype") != -1) {
                qtype = cursor.getString(cursor.getColumnIndex("qtype"));
            }
            if (cursor.getColumnIndex("question") != -1) {
                question = cursor.getString(cursor.getColumnIndex("question"));
            }
            if (cursor.getColumnIndex("info") != -1) {
                info = cursor.getString(cursor.getColumnIndex("info"));
            }
            if (cursor.getColumnIndex("responsetype") != -1) {
                responsetype = cursor.getString(cursor.getColumnIndex("responsetype"));
            }
            if (cursor.getColumnIndex("responseoption") != -1) {
                responseoption = cursor.getString(cursor.getColumnIndex("responseoption"));
                // Splits on a literal pipe, escaped because split takes a regular expression;
                // "Yes|No|NA" gives three options, "Yes|No|" gives two because split drops
                // trailing empty strings, and a value with no pipe, such as "Yes", or a null value
                // gives an empty array.
                if (responseoption != null && responseoption.contains("|")) {
                    responseOptions = responseoption.split("\\|");
                } else {
                    responseOptions = new String[]{};
                }
            }
            if (cursor.getColumnIndex("pid") != -1) {
                pid = cursor.getString(cursor.getColumnIndex("pid"));
            }
            if (cursor.getColumnIndex("length") != -1) {
                length = cursor.getString(cursor.getColumnIndex("length"));
                // Same pipe rule as the options: "5|10" gives two entries, while a single value
                // such as "5" gives none.
                if (length != null && length.contains("|")) {
                    lengths = length.split("\\|");
                } else {
                    lengths = new String[]{};
                }
            }
            if (cursor.getColumnIndex("range") != -1) {
                range = cursor.getString(cursor.getColumnIndex("range"));
                // Same pipe rule again, so a range must contain at least one pipe to produce any
                // entries.
                if (range != null && range.contains("|")) {
                    ranges = range.split("\\|");
                } else {
                    ranges = new String[]{};
                }
            }
            if (cursor.getColumnIndex("qpid") != -1) {
                qpid = cursor.getString(cursor.getColumnIndex("qpid"));
            }
            if (cursor.getColumnIndex("description") != -1) {
                description = cursor.getString(cursor.getColumnIndex("description"));
                // The description is split by the same rule into descriptions, declared at the end
                // of the class.
                if (description != null && description.contains("|")) {
                    descriptions = description.split("\\|");
                } else {
                    descriptions = new String[]{};
                }
            }
            if (cursor.getColumnIndex("audit") != -1) {
                audit = cursor.getString(cursor.getColumnIndex("audit"));
            }
            if (cursor.getColumnIndex("criteria") != -1) {
                criteria = cursor.getString(cursor.getColumnIndex("criteria"));

            }
            if (cursor.getColumnIndex("score") != -1) {
                score = cursor.getString(cursor.getColumnIndex("score"));
            }
            if (cursor.getColumnIndex("expr") != -1) {
                expr = cursor.getString(cursor.getColumnIndex("expr"));
            }
            if (cursor.getColumnIndex("smart_report") != -1) {
                smartReport = cursor.getString(cursor.getColumnIndex("smart_report"));
            }
            if (cursor.getColumnIndex("smart_response") != -1) {
                // Read before the response column further down, which overwrites this value
                // whenever both columns exist.
                actualResponse = cursor.getString(cursor.getColumnIndex("smart_response"));
            }
            if (cursor.getColumnIndex("from_date") != -1) {
                fromdate = cursor.getString(cursor.getColumnIndex("from_date"));
            }
            if (cursor.getColumnIndex("to_date") != -1) {
                todate = cursor.getString(cursor.getColumnIndex("to_date"));
            }
            if (cursor.getColumnIndex("mandatory") != -1) {
                mandatory = cursor.getString(cursor.getColumnIndex("mandatory"));
            }
            if (cursor.getColumnIndex("dependency") != -1) {
                dependency = cursor.getInt(cursor.getColumnIndex("dependency"));
            }
            if (cursor.getColumnIndex("counteraction") != -1) {
                counteraction = cursor.getInt(cursor.getColumnIndex("counteraction"));

            }
            if (cursor.getColumnIndex("task_dependency") != -1) {
                taskDependency = cursor.getInt(cursor.getColumnIndex("task_dependency"));
            }
            if (cursor.getColumnIndex("category_dependency") != -1) {
                categoryDependency = cursor.getString(cursor.getColumnIndex("category_dependency"));
            }
            if (cursor.getColumnIndex("packet") != -1) {
                packet = cursor.getString(cursor.getColumnIndex("packet"));
            }
            if (cursor.getColumnIndex("maxpacket") != -1) {
                maxPacket = cursor.getString(cursor.getColumnIndex("maxpacket"));
            }

            if (cursor.getColumnIndex("sr") != -1) {
                sr = cursor.getString(cursor.getColumnIndex("sr"));

            }
            if (cursor.getColumnIndex("maxsr") != -1) {
                maxSr = cursor.getString(cursor.getColumnIndex("maxsr"));
            }
            if (cursor.getColumnIndex("title_dependency") != -1) {
                titleDependency = cursor.getString(cursor.getColumnIndex("title_dependency"));
            }

            if (cursor.getColumnIndex("hdependency") != -1) {
                hDependency = cursor.getInt(cursor.getColumnIndex("hdependency"));

            }
            if (cursor.getColumnIndex("tdependency") != -1) {
                tDependency = cursor.getInt(cursor.getColumnIndex("tdependency"));
            }
            if (cursor.getColumnIndex("mandatoryreference") != -1) {
                refMandatory = cursor.getString(cursor.getColumnIndex("mandatoryreference"));

            }
            if (cursor.getColumnIndex("ticketno") != -1) {
                ticketNo = cursor.getString(cursor.getColumnIndex("ticketno"));

            }
            if (cursor.getColumnIndex("response") != -1) {
                // Overwrites any smart_response value read above.
                actualResponse = cursor.getString(cursor.getColumnIndex("response"));
            }

            if (cursor.getColumnIndex("responsedate") != -1) {
                responseDate = cursor.getString(cursor.getColumnIndex("responsedate"));
            }

            if (cursor.getColumnIndex("imagename") != -1) {
                imageName = cursor.getString(cursor.getColumnIndex("imagename"));
            }
            if (cursor.getColumnIndex("latitude") != -1) {
                latitude = cursor.getString(cursor.getColumnIndex("latitude"));
            }
            if (cursor.getColumnIndex("longitude") != -1) {
                longitude = cursor.getString(cursor.getColumnIndex("longitude"));
            }
            if (cursor.getColumnIndex("gpstype") != -1) {
                gpsType = cursor.getString(cursor.getColumnIndex("gpstype"));

            }

            // The response column is read a second time, into response, so both fields hold the
            // same text.
            if (cursor.getColumnIndex("response") != -1) {
                response = cursor.getString(cursor.getColumnIndex("response"));
            }
            if (cursor.getColumnIndex("smart_description") != -1) {
                smartDescription = cursor.getString(cursor.getColumnIndex("smart_description"));
            }
            if (cursor.getColumnIndex("snap") != -1) {
                // Read as text and decoded with the kobjects Base64 decoder; decoding is skipped
                // for a null value, leaving snapData null.
                String imageData = cursor.getString(cursor.getColumnIndex("snap"));
                if (imageData != null) {
                    snapData = Base64.decode(imageData);
                }
            }

            if (cursor.getColumnIndex("color") != -1) {
                color = cursor.getString(cursor.getColumnIndex("color"));
            }

            if (cursor.getColumnIndex("responseqid") != -1) {
                responseqid = cursor.getInt(cursor.getColumnIndex("responseqid"));
            }

            if (cursor.getColumnIndex("gapreasonjson") != -1) {
                gapReasonJson = cursor.getString(cursor.getColumnIndex("gapreasonjson"));
                // Parsing is skipped when TextUtils.isEmpty reports the text empty and for the
                // literal string null in any letter case, which keeps actionReasons as the empty
                // list it was created with.
                if (!TextUtils.isEmpty(gapReasonJson) && !gapReasonJson.equalsIgnoreCase("null")) {
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass carries the generic type List<SMGapAction>,
                    // so Gson builds SMGapAction elements rather than untyped maps.
                    List<SMGapAction> obj = gson.fromJson(gapReasonJson, new TypeToken<List<SMGapAction>>() {
                    }.getType());

                    // The cast relies on Gson creating an ArrayList when asked for a List type.
                    actionReasons = (ArrayList<SMGapAction>) obj;

                    // Each parsed action and its reason are written to the debug log through the
                    // realmGet$ accessors of SMGapAction.
                    for (SMGapAction gapAction : actionReasons) {
                        Log.d(TAG, "GapAction Array : " + gapAction.realmGet$action() + " | " + gapAction.realmGet$reason());
                    }
                }

            }

            if (cursor.getColumnIndex("equation") != -1) {
                actualEquation = cursor.getString(cursor.getColumnIndex("equation"));
            }

            if (cursor.getColumnIndex("attr1") != -1) {
                attr1 = cursor.getString(cursor.getColumnIndex("attr1"));
            }
            if (cursor.getColumnIndex("attr2") != -1) {
                attr2 = cursor.getString(cursor.getColumnIndex("attr2"));
            }

            if (cursor.getColumnIndex("attr3") != -1) {
                attr3 = cursor.getString(cursor.getColumnIndex("attr3"));
            }


            if (cursor.getColumnIndex("attr4") != -1) {
                attr4 = cursor.getString(cursor.getColumnIndex("attr4"));
            }
            if (cursor.getColumnIndex("attr5") != -1) {
                attr5 = cursor.getString(cursor.getColumnIndex("attr5"));
            }


            if (cursor.getColumnIndex("attr6") != -1) {
                attr6 = cursor.getString(cursor.getColumnIndex("attr6"));
            }
            if (cursor.getColumnIndex("attr7") != -1) {
                attr7 = cursor.getString(cursor.getColumnIndex("attr7"));
            }

            if (cursor.getColumnIndex("attr8") != -1) {
                attr8 = cursor.getString(cursor.getColumnIndex("attr8"));
            }
            if (cursor.getColumnIndex("attr9") != -1) {
                attr9 = cursor.getString(cursor.getColumnIndex("attr9"));
            }


            if (cursor.getColumnIndex("attr10") != -1) {
                attr10 = cursor.getString(cursor.getColumnIndex("attr10"));
            }
            if (cursor.getColumnIndex("attr11") != -1) {
                attr11 = cursor.getString(cursor.getColumnIndex("attr11"));
            }
            if (cursor.getColumnIndex("fuseraccountid") != -1) {
                fuseraccountid = cursor.getString(cursor.getColumnIndex("fuseraccountid"));
            }
            if (cursor.getColumnIndex("vendorid") != -1) {
                vendorid = cursor.getString(cursor.getColumnIndex("vendorid"));
            }
            if (cursor.getColumnIndex("vendorname") != -1) {
                vendorname = cursor.getString(cursor.getColumnIndex("vendorname"));
            }

            // Replaces the default "0" only when the row has a status column.
            if (cursor.getColumnIndex("status") != -1) {
                status = cursor.getString(cursor.getColumnIndex("status"));
            }

            if (cursor.getColumnIndex("sync") != -1) {
                sync = cursor.getString(cursor.getColumnIndex("sync"));
            }

            if (cursor.getColumnIndex("default_response") != -1) {
                defaultResponse = cursor.getString(cursor.getColumnIndex("default_response"));
            }

        }
    }

    // Returns the value stored under the given key in a JSON array of objects,
    // an empty string if it is absent, or the input unchanged if it is not JSON
    public String parseJson(String data, String key) {
        // Stays empty when no key matches, when TextUtils.isNotEmpty rejects the key or when
        // parsing fails before a match, and becomes the return value for any input that
        // isJSONValid accepts.
        String res = "";
        if (isJSONValid(data)) {
            try {
                // Valid JSON that is an object rather than an array throws here, so for input such
                // as {"a":1} the method returns an empty string instead of the input.
                JSONArray jsonArray = new JSONArray(data);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    Iterator<String> iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        // Every key of every object is visited; the loop variable holds the key
                        // name.
                        String timeStamp = iterator.next();
                        // Each key and its value are printed to standard output as they are
                        // visited.
                        System.out.println("Value: " + jsonObject.get(timeStamp));
                        System.out.println("Key: " + timeStamp);
                        // Keys match without regard to case and a later match replaces an earlier
                        // one: for [{"A":1},{"a":2}] and key "a" the result is "2".
                        if (TextUtils.isNotEmpty(key) && key.equalsIgnoreCase(timeStamp)) {
                            res = String.valueOf(jsonObject.get(timeStamp));
                        }
                    }
                }
            } catch (JSONException e) {
                // A failure part-way keeps any match found before it, because res is assigned to
                // data after the catch; for [{"a":1},5] and key "a" the result is "1".
                e.printStackTrace();
            }
            data = res;
        }

        return data;
    }

    /**
     * Returns true when the text parses as either a JSON object or a JSON array; the array attempt
     * runs only after the object attempt throws.
     */
    public boolean isJSONValid(String test) {
        try {
            new JSONObject(test);
        } catch (JSONException ex) {
            try {
                new JSONArray(test);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }

    public int getQid() {
        return qid;
    }

    public void setQid(int qid) {
        this.qid = qid;
    }

    /**
     * Both flags start false, and the cursor constructor never changes them.
     */
    public boolean isReasonSeen = false;

    public boolean isInputQtyForGapReason = false;
    /**
     * Filled from the mandatory column by the cursor constructor.
     */
    public String mandatory;
    /**
     * Pipe-split form of description, filled by the same rule as responseOptions.
     */
    public String [] descriptions;

}
