package com.eldatec.smart.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;
import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;
import com.eldatec.smart.smart.data.model.SMCCSMaster;
import com.eldatec.smart.smart.data.model.SMCategoryMaster;
import com.eldatec.smart.smart.data.model.SMExternalLinks;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.Utilities;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Query helpers over the local SQLite tables for question hierarchies, dependency conditions,
 * responses and tickets. Values go through quoted(), while table and column names are concatenated
 * as given.
 */
public class PlexiceDBHelper {
    private SQLiteDatabaseHelper dbHelper;
    private Calendar calender;

    /**
     * String.valueOf turns null into the four letters null, so a null argument is matched as the
     * text 'null', never as SQL NULL. sqlEscapeString wraps the value in single quotes and doubles
     * any inner quote.
     */
    private static String quoted(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Runs the given query as is and builds one link per row, so a query with no rows gives an
     * empty list.
     */
    public ArrayList<SMExternalLinks> getExternelLinksList(String query) {
        ArrayList<SMExternalLinks> externalLinkList = new ArrayList<>();
        Cursor cur = dbHelper.getCursor(query);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                externalLinkList.add(new SMExternalLinks(cur));
                cur.moveToNext();
            }
        }
        if (cur != null)
            cur.close();
        return externalLinkList;
    }

    public ArrayList<SMCategoryMaster> getCategoryForQuestionMaster(String quid, String storecode, String task1, String type, String taskValue, String column, boolean isIncludeDependencyCheck, String queryForTask) {
        ArrayList<SMCategoryMaster> categoryList = new ArrayList<>();
        String rteurn1 = column;
        String query = "";
        // The text null counts as empty here. When either type or taskValue is set, rows are
        // ordered by category_order, otherwise by task_order.
        if ((!com.eldatec.smart.smart.utils.TextUtils.isEmpty(taskValue) && !taskValue.equalsIgnoreCase("null"))
                || (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(type) && !type.equalsIgnoreCase("null"))) {
            // Filter on the given column and value unless an explicit task condition is passed
            query = "select Distinct " + rteurn1 + " ,task_dependency ";
            if (colummExists("QUESTION_" + quid, "icon"))
                query += ",icon ";
            query += " from QUESTION_" + quid + "  where storecode=" + quoted(storecode) + " " + " AND type <> 'Message' AND UPPER(type) <> 'QUIZ' AND UPPER(type) <> 'QUESTIONTIMER' ";
            if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(queryForTask)) {
                // queryForTask is appended raw after the fixed filters, so it must start with its
                // own AND, and when given it replaces the type filter. Both type and column are
                // column names concatenated unquoted.
                query += queryForTask;
            } else {
                query += " AND " + type + " =  " + quoted(taskValue) + " ";
            }
            // The CAST makes "10" sort after "9" instead of before it.
            query += " order by (CAST(category_order as INTEGER))";
        } else {
            query = "select Distinct " + rteurn1 + " ,task_dependency";
            if (colummExists("QUESTION_" + quid, "icon"))
                query += ",icon ";
            query += " from QUESTION_" + quid + "  where storecode=" + quoted(storecode) + " " + " AND type <> 'Message' AND UPPER(type) <> 'QUIZ' AND UPPER(type) <> 'QUESTIONTIMER' ";
            if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(queryForTask)) {
                query += queryForTask;
            }
            query += " order by (CAST(task_order as INTEGER))";
        }

        Log.d("ContentValues", "getCategoryForQuestionMaster SQL :" + query);
        Cursor cur = dbHelper.getCursor(query);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                SMCategoryMaster categoryMaster = new SMCategoryMaster();
                int depen = cur.getInt(cur.getColumnIndexOrThrow("task_dependency"));
                boolean task_dependency = (depen == 1) ? true : false;
                String categoryName = cur.getString(cur.getColumnIndexOrThrow(rteurn1));
                categoryMaster.itemName = categoryName;
                // icon is read only when the query selected it, which depends on the table having
                // that column.
                if (cur.getColumnIndex("icon") != -1)
                    categoryMaster.icon = cur.getString(cur.getColumnIndexOrThrow("icon"));
                if (task_dependency) {
                    String dependency = getTaskDependencyCondition(categoryName, quid, storecode);
                    // The empty ticket becomes the text null, so answers are looked up without a
                    // ticket filter. The null isTicketExist disables the default-answer fallback.
                    boolean isVisible = validateTaskDependency(storecode, dependency, "", null, categoryName, quid);
                    // With isIncludeDependencyCheck false, a dependent row is kept only when its
                    // condition does not hold. With true, every row is kept, although the
                    // condition is still evaluated.
                    if (!isIncludeDependencyCheck) {
                        if (!isVisible)
                            categoryList.add(categoryMaster);
                    } else {
                        categoryList.add(categoryMaster);
                    }
                } else {
                    categoryList.add(categoryMaster);
                }
                cur.moveToNext();
            }
        }
        if (cur != null)
            cur.close();

        return categoryList;

    }

    public ArrayList<SMQuestion> getCategoryListFromQuestionMaster(String quid, String storecode, String category, String task1, String task2, boolean isIncludeDependencyCheck) {
        // task1 is used as the ticket here, and an empty value becomes the text null.
        String ticket = getTicket(task1);
        ArrayList<SMQuestion> categoryList = new ArrayList<>();
        String query = "";
        boolean hasTask3;
        // The task3 layout applies only when the table has a task3 column and task2 names it.
        // task2 is a column name and goes into the SQL unquoted.
        if (colummExists("QUESTION_" + quid, "task3") && task2.equalsIgnoreCase("task3")) {
            query = "Select distinct " + task2 + " as task2, task3,  task_id, category_dependency" +
                    ",case when type like 'DD_MixTab%' then 'DD_MixTab' " +
                    "When type Like 'MixTab%' Then 'MixTab'  Else type End as type";
            if (colummExists("QUESTION_" + quid, "icon"))
                query += ",icon ";
            // group by keeps one row per task2 value, and SQLite fills the other selected columns
            // from one row of each group.
            query += " From QUESTION_" + quid + " Where storecode=" + quoted(storecode) + " And task1=" + quoted(category) + " And UPPER(qtype) <> 'INFO' AND UPPER(type) <> 'QUESTIONTIMER' And description <> 'SL'  And Upper(qtype) <> Upper('Ticket') And Upper(qtype) <> Upper('Tab01')  And Upper(qtype) <> Upper('Tab02') And Upper(qtype) <> Upper('Tab03') group by " + task2 + " Order By Cast(category_order as integer)";
            hasTask3 = true;
        } else {
            query = "Select distinct " + task2 + " as task2, task_id, category_dependency" +
                    ",case when type like 'DD_MixTab%' then 'DD_MixTab' " +
                    "When type Like 'MixTab%' Then 'MixTab'  Else type End as type";
            if (colummExists("QUESTION_" + quid, "icon"))
                query += ",icon ";
            query += " From QUESTION_" + quid + " Where storecode=" + quoted(storecode) + " And task1=" + quoted(category) +
                    " And UPPER(qtype) <> 'INFO' AND UPPER(type) <> 'QUESTIONTIMER' And description <> 'SL' " +
                    " And Upper(qtype) <> Upper('Ticket') And Upper(qtype) <> Upper('Tab01')" +
                    "  And Upper(qtype) <> Upper('Tab02') And Upper(qtype) <> Upper('Tab03')" +
                    " group by " + task2 + " Order By Cast(category_order as integer)";
            hasTask3 = false;
        }
        Log.d("ContentValues", "getCategoryListFromQuestionMaster:  | " + category + " | " + query);
        Cursor cur = dbHelper.getCursor(query);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                SMQuestion categoryMaster = new SMQuestion();
                int catageoryDependency = cur.getInt(cur.getColumnIndexOrThrow("category_dependency"));
                boolean category_dependency = (catageoryDependency == 1) ? true : false;
                categoryMaster.categoryDependency = category_dependency ? "1" : "0";
                categoryMaster.taskId = cur.getString(cur.getColumnIndexOrThrow("task_id"));
                categoryMaster.displayCategory = cur.getString(cur.getColumnIndexOrThrow("task2"));
                // task1, task2 and displayCategory all take the same grouped value.
                categoryMaster.task1 = cur.getString(cur.getColumnIndexOrThrow("task2"));
                categoryMaster.task2 = cur.getString(cur.getColumnIndexOrThrow("task2"));
                if (hasTask3) {
                    // task3 carries the task id after a pipe, for example Shelf|42.
                    categoryMaster.task3 = cur.getString(cur.getColumnIndexOrThrow("task3")) + "|" + categoryMaster.taskId;
                }
                categoryMaster.type = cur.getString(cur.getColumnIndexOrThrow("type"));

                if (cur.getColumnIndex("icon") != -1)
                    categoryMaster.icon = cur.getString(cur.getColumnIndexOrThrow("icon"));

                if (category_dependency) {
                    //Check Category Dependency
                    String append = "category";
                    ArrayList<String> category_dependency_list = getCategoryDependencyCondition(category, categoryMaster.task2, append, quid, storecode);
                    boolean isVisible = false;
                    // The conditions are combined with OR, so the first one that holds stops the
                    // loop.
                    for (String dependency : category_dependency_list) {
                        isVisible = validateTaskDependency(storecode, dependency, ticket, null, category, quid);
                        if (isVisible) {
                            break;
                        }
                    }
                    if (!isIncludeDependencyCheck) {
                        //Add when category dependency fail
                        if (!isVisible) {
                            categoryList.add(categoryMaster);
                            Log.d("ContentValues", "Added Tab : " + categoryMaster.task1 + "|" + categoryMaster.task2);
                        }
                    } else {
                        //Add all categories without any dependency
                        categoryList.add(categoryMaster);
                        Log.d("ContentValues", "Added Tab : " + categoryMaster.task1 + "|" + categoryMaster.task2);
                    }

                } else {
                    categoryList.add(categoryMaster);
                    Log.d("ContentValues", "Added Tab : " + categoryMaster.task1 + "|" + categoryMaster.task2);
                }
                cur.moveToNext();
            }
        }
        if (cur != null)
            cur.close();

        return categoryList;
    }

    /**
     * Works like getCategoryListFromQuestionMaster but narrows the rows to task2 = desctask within
     * the task1 category. Unlike that method, it does not exclude QUESTIONTIMER rows, and the
     * task3 layout sorts by task3_order.
     */
    public ArrayList<SMQuestion> getCategoryListFromQuestionMasterlevel3(String quid, String storecode, String desctask, String category, String task1, String task2, boolean isIncludeDependencyCheck) {
        String ticket = getTicket(task1);
        ArrayList<SMQuestion> categoryList = new ArrayList<>();
        String query = "";
        boolean hasTask3;
        if (colummExists("QUESTION_" + quid, "task3") && task2.equalsIgnoreCase("task3")) {
            query = "Select distinct " + task2 + " as displaytask, task2, task3, task_id, category_dependency" +
                    ",case when type like 'DD_MixTab%' then 'DD_MixTab' " +
                    "When type Like 'MixTab%' Then 'MixTab'  Else type End as type";
            if (colummExists("QUESTION_" + quid, "icon"))
                query += ",icon ";
            query += " From QUESTION_" + quid + " Where storecode=" + quoted(storecode) + " And task2=" + quoted(desctask) + " And task1 = " + quoted(category) +
                    " And UPPER(qtype) <> 'INFO' And description <> 'SL' " +
                    " And Upper(qtype) <> Upper('Ticket') And Upper(qtype) <> Upper('Tab01')" +
                    "  And Upper(qtype) <> Upper('Tab02') And Upper(qtype) <> Upper('Tab03')" +
                    " group by " + task2 + " Order By Cast(task3_order as integer)";
            hasTask3 = true;
        } else {
            query = "Select distinct " + task2 + " as displaytask, task2, task_id, category_dependency" +
                    ",case when type like 'DD_MixTab%' then 'DD_MixTab' " +
                    "When type Like 'MixTab%' Then 'MixTab'  Else type End as type";
            if (colummExists("QUESTION_" + quid, "icon"))
                query += ",icon ";
            query += " From QUESTION_" + quid + " Where storecode=" + quoted(storecode) + " And task2=" + quoted(desctask) + " And task1 = " + quoted(category) +
                    " And UPPER(qtype) <> 'INFO' And description <> 'SL' " +
                    " And Upper(qtype) <> Upper('Ticket') And Upper(qtype) <> Upper('Tab01')" +
                    "  And Upper(qtype) <> Upper('Tab02') And Upper(qtype) <> Upper('Tab03')" +
                    " group by " + task2 + " Order By Cast(category_order as integer)";
            hasTask3 = false;
        }
        Log.d("ContentValues", "getCategoryListFromQuestionMasterlevel3:  | " + category + " | " + query);
        Cursor cur = dbHelper.getCursor(query);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                SMQuestion categoryMaster = new SMQuestion();
                int catageoryDependency = cur.getInt(cur.getColumnIndexOrThrow("category_dependency"));
                boolean category_dependency = (catageoryDependency == 1) ? true : false;
                categoryMaster.categoryDependency = category_dependency ? "1" : "0";
                categoryMaster.taskId = cur.getString(cur.getColumnIndexOrThrow("task_id"));
                // The display text comes from the column named by task2, while task1 and task2
                // hold the actual task2 column.
                categoryMaster.displayCategory = cur.getString(cur.getColumnIndexOrThrow("displaytask"));
                categoryMaster.task1 = cur.getString(cur.getColumnIndexOrThrow("task2"));
                categoryMaster.task2 = cur.getString(cur.getColumnIndexOrThrow("task2"));
                if (hasTask3) {
                    categoryMaster.task3 = cur.getString(cur.getColumnIndexOrThrow("task3")) + "|" + categoryMaster.taskId;
                }
                categoryMaster.type = cur.getString(cur.getColumnIndexOrThrow("type"));

                if (cur.getColumnIndex("icon") != -1)
                    categoryMaster.icon = cur.getString(cur.getColumnIndexOrThrow("icon"));

                if (category_dependency) {
                    //Check Category Dependency
                    String append = "category";
                    ArrayList<String> category_dependency_list = getCategoryDependencyCondition(category, categoryMaster.task2, append, quid, storecode);
                    boolean isVisible = false;
                    for (String dependency : category_dependency_list) {
                        isVisible = validateTaskDependency(storecode, dependency, ticket, null, category, quid);
                        if (isVisible) {
                            break;
                        }
                    }
                    if (!isIncludeDependencyCheck) {
                        //Add when category dependency fail
                        if (!isVisible) {
                            categoryList.add(categoryMaster);
                            Log.d("ContentValues", "Added Tab : " + categoryMaster.task1 + "|" + categoryMaster.task2);
                        }
                    } else {
                        //Add all categories without any dependency
                        categoryList.add(categoryMaster);
                        Log.d("ContentValues", "Added Tab : " + categoryMaster.task1 + "|" + categoryMaster.task2);
                    }

                } else {
                    categoryList.add(categoryMaster);
                    Log.d("ContentValues", "Added Tab : " + categoryMaster.task1 + "|" + categoryMaster.task2);
                }
                cur.moveToNext();
            }
        }
        if (cur != null)
            cur.close();

        return categoryList;
    }

    private boolean isTask3ColumnNotNull(String task2, String task1, String quid, String task3) {
        String query = "SELECT NOTNUll(task3) FROM QUESTION_" + quid + " WHERE task1=" + quoted(task1) + " AND task2=" + quoted(task2) + " limit 1";
        Cursor cur = dbHelper.getCursor(query);
        boolean present = false;
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                if (cur.getColumnIndexOrThrow("task3") != -1) {
                    if (cur.getString(cur.getColumnIndexOrThrow("task3")) != null)
                        present = true;
                }
                cur.moveToNext();
            }
        }
        if (cur != null)
            cur.close();
        return present;
    }

    // Replaces each [activity] placeholder with its stored response and evaluates the resulting condition
    public boolean validateTaskDependency(String storecode, String condition, String ticket, String isTicketExist, String task, String quid) {
        String ticket1 = getTicket(ticket);
        // Braces become single quotes, so {[Q1]} = {Yes} turns into '[Q1]' = 'Yes' before tokens
        // are filled in. The matcher below still scans the unmodified condition, which works
        // because this step never touches brackets.
        String dependency = condition.replaceAll("[\\{\\}]", "'");
        // The lazy match makes "[A] or [B]" yield the two tokens A and B instead of one token
        // spanning both.
        Pattern p = Pattern.compile("\\[(.*?)\\]");
        Matcher m = p.matcher(condition);
        while (m.find()) {
            String matchString = m.group(1);
            String match = m.group();
            // isTicketExist is handed on as the default-answer key, so passing null means no
            // default is looked up for an unanswered activity.
            String response = getDependencyFromResponse(storecode, matchString, ticket1, isTicketExist, task, quid);
            // A literal replace swaps every occurrence of this token at once. Quotes in the answer
            // are doubled so an answer like It's stays inside the quoted literal: '[Q1]' becomes
            // 'It''s'.
            String replacedStr = dependency.replace(match, response.replace("'", "''"));
            dependency = replacedStr;
        }
        Log.d("ContentValues", "ALL REPLACED: " + dependency);
        boolean visible = false;
        // A blank condition is never evaluated and counts as not met.
        if (condition.trim().toString().length() > 0) {
            visible = executeDependencyCondition(dependency);
        }
        return visible;
    }

    public String getDependencyFromResponse(String storecode, String activityCode, String ticket, String attr, String task, String survey_request_id) {
        String affected = "";
        String ticket1 = getTicket(ticket);
        String select;
        // The text null and the empty string both mean no ticket, so the lookup is then not
        // filtered by ticketno. getTicket has already turned an empty string into the text null.
        if (ticket1 != null && !ticket1.equalsIgnoreCase("") && !ticket1.equalsIgnoreCase("null")) {
            // Only answers given today by local date count, and of those only the latest one.
            select = "select * from SMResponse where " +
                    " date(responsedate) = date('now', 'localtime') " +
                    " AND storecode=" + quoted(storecode) + " " +
                    " AND activitycode=" + quoted(activityCode) + " " +
                    " AND projectid=" + quoted(survey_request_id) + " " +
                    " AND ticketno = " + quoted(ticket1) + " " +
                    " Order By responsedate Desc Limit 1";
        } else {
            select = "select * from SMResponse where " +
                    " date(responsedate) = date('now', 'localtime') " +
                    "   AND storecode=" + quoted(storecode) + " " +
                    " AND activitycode=" + quoted(activityCode) + " " +
                    " AND projectid=" + quoted(survey_request_id) + " " +
                    " Order By responsedate Desc Limit 1";
        }
        Cursor cur = dbHelper.getCursor(select);
        if ((cur.getCount() > 0)) {
            cur.moveToFirst();
            String response = cur.getString(cur.getColumnIndex("response"));

            String attributeRes = "";
            // JSON responses are not used as dependency values
            if (!Utilities.isJSONValid(response)) {
                attributeRes = response;
            }
            Log.d("ContentValues", "res getDependencyFromResponse: " + attributeRes);
            affected = attributeRes;
        }
        if (cur != null)
            cur.close();
        // Fall back to the default response when nothing was answered today
        if (attr != null) {
            if (com.eldatec.smart.smart.utils.TextUtils.isEmpty(affected.trim()) || affected.equalsIgnoreCase("null")) {
                affected = getDefaultResponseForQuestion(storecode, ticket1, activityCode, task, null, -1, attr);
            }
        }
        return affected;
    }

    /**
     * Null, empty or the text null all give the empty string.
     */
    public String getDefaultResponseForQuestion(String storecode, String ticket, String quid, String task, String qcode, int qtype, String defaultAnswerTemp) {
        String defaultResponse = "";
        if (defaultAnswerTemp != null && !defaultAnswerTemp.equalsIgnoreCase("null") && !defaultAnswerTemp.equalsIgnoreCase("")) {
            // Only a key of the exact form Attr followed by digits, such as Attr3, is read as a
            // DefaultResponse column name, and that fixed shape is what lets it be concatenated
            // unquoted. Any other key, such as Yes, is itself the default answer.
            if (defaultAnswerTemp.matches("Attr\\d+")) {
                String sql = "SELECT DISTINCT " + defaultAnswerTemp + " FROM DefaultResponse " +
                        " WHERE storeCode = " + quoted(storecode) + " " +
                        " AND task = " + quoted(task) + " " +
                        " AND UID = " + quoted(ticket) + " " +
                        " LIMIT 1 ";
                Log.d("ContentValues", "getDefaultResponseForQuestion sql : " + sql);
                Cursor cur = dbHelper.getCursor(sql);
                try {
                    if (cur.getCount() > 0) {
                        cur.moveToFirst();
                        defaultResponse = cur.getString(cur.getColumnIndexOrThrow(defaultAnswerTemp));
                    }
                } catch (Exception e) {

                }
                if (cur != null) {
                    cur.close();
                }
                return defaultResponse;
            } else {
                return defaultAnswerTemp;
            }
        } else {
            return "";
        }
    }

    public double getMinuteDifferenceForOnlyTime(String time1, String time2) {
        double diffInMinutes = -1;
        try {
            Date start = parseTimekkmmss(time1);
            Date stop = parseTimekkmmss(time2);
            long diff = stop.getTime() - start.getTime();
            // Integer division truncates before the double is formed. For example, 10:00:00 to
            // 10:01:59 is 119000 ms, giving 1.0, and a stop earlier than the start gives a
            // negative result.
            diffInMinutes = diff / (60 * 1000);

        } catch (Exception e) {
        }
        return diffInMinutes;
    }

    /**
     * Only the time of day is parsed, so both values fall on the same epoch day and compare by
     * time alone. A value that cannot be parsed is replaced by the current date and time.
     */
    public Date parseTimekkmmss(String passTime) {
        Date time = new Date();
        SimpleDateFormat inputSDF = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        try {
            time = inputSDF.parse(passTime);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return time;
    }

    public boolean validateTaskDependency(String storecode, String quid, String task, String condition, String ticket, String surveyRequestId, String attr2) {
        // A null storecode is treated as empty.
        storecode = storecode == null ? "" : storecode;
        String ticket1 = getTicket(ticket);
        String dependency = condition.replaceAll("[\\{\\}]", "'");
        Pattern p = Pattern.compile("\\[(.*?)\\]");
        Matcher m = p.matcher(condition);
        while (m.find()) {
            String matchString = m.group(1);
            String match = m.group();
            String getDependencyRes = getDependencyFromResponse(storecode, quid, task, matchString, ticket1, surveyRequestId, attr2);
            storecode = storecode == null ? "" : storecode;
            String replacedStr = dependency.replace(match, getDependencyRes.replace("'", "''"));
            dependency = replacedStr;
        }
        boolean visible = false;
        if (condition.trim().toString().length() > 0) {
            visible = executeDependencyCondition(dependency);
        }
        return visible;
    }

    public boolean validateTitleDependency(String storecode, String condition, String ticket, String isTicketExist, String task) {
        String ticket1 = getTicket(ticket);
        String dependency = condition;
        String match = "";
        boolean present = false;
        Pattern p = Pattern.compile("\\[(.*?)\\]");
        Matcher m = p.matcher(dependency.toString());
        while (m.find()) {
            String matchString = m.group(1);
            match = m.group();
            // present is overwritten on every token, so only the last token's title response
            // decides the result.
            present = getTitleDependencyFromResponse(storecode, matchString, ticket1, isTicketExist, task);
            // Braces are turned into quotes only inside this loop, so a condition with no [token]
            // is evaluated with its braces intact. The tokens themselves are not substituted here.
            String replacedStr = dependency.replaceAll("[\\{\\}]", "'");
            dependency = replacedStr;
        }
        boolean visible = false;
        if (condition.trim().toString().length() > 0) {
            visible = executeDependencyCondition(dependency);
        }
        // The result is visible only when the condition holds and the last token has no title
        // response.
        return visible && !present;
    }

    /**
     * Only the empty string is mapped to the text null, while a real null and every other value
     * are returned unchanged. Calling this twice gives the same result, since "null" maps to
     * itself.
     */
    public String getTicket(String ticket) {
        if (ticket != null && ticket.equalsIgnoreCase("")) {
            ticket = "null";
        }
        return ticket;
    }

    // Returns today's open ticket for the store/task/prefix, creating one if none exists
    public String getTicket(String userid, String storecode, String task, String prefix) {
        String ticket;
        String sql = "Select Distinct Ticket From TicketMaster Where " +
                " Storecode = " + quoted(storecode) +
                " AND Task = " + quoted(task) +
                " AND Prefix = " + quoted(prefix) + " " +
                " AND Status=0" +
                " AND Date(ResponseDate) = Date('now', 'localtime')";
        Cursor cur = dbHelper.getCursor(sql);
        // There is one open ticket per store, task and prefix per local day, and if several match
        // the first row wins. When none exists, a new TicketMaster row is inserted as a side
        // effect.
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            ticket = cur.getString(cur.getColumnIndexOrThrow("Ticket"));
        } else {
            ticket = prepareTicket(userid, storecode, task, prefix);
        }
        if (cur != null)
            cur.close();

        return ticket;
    }

    public String getTicketPrefix(String storecode, String task, String question, String quesiontype, String prefix) {
        String sql = "Select ResponseType From K_QuestionMaster " +
                "Where  Storecode = " + quoted(storecode) + " " +
                " AND category = " + quoted(task) + " " +
                " And qtype = " + quoted(quesiontype) + " " +
                " And description = " + quoted(question) + " " +
                "Order By category_order, cast(QID as INTEGER) Limit 1";
        Cursor cur = dbHelper.getCursor(sql);
        // The caller's prefix is the fallback. It is replaced by the first ResponseType in
        // category_order then numeric QID order, unless that value is null or the text null.
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            String ticketPrefix = cur.getString(cur.getColumnIndexOrThrow("ResponseType"));
            if (ticketPrefix != null && !ticketPrefix.equalsIgnoreCase("null"))
                prefix = ticketPrefix;
        }
        cur.close();

        return prefix;
    }

    public String prepareTicket(String user_id, String Storecode, String Task, String Prefix) {
        calender = Calendar.getInstance();
        Date dateobj = new Date();
        // The day of month is not padded while the time is. For example, prefix AB on the 5th of
        // March at 14:07 gives AB/<year>-MAR/5/1407, and the English locale keeps the month text
        // the same on every device.
        String mTicket = Prefix + "/" + calender.get(Calendar.YEAR) + "-" + new SimpleDateFormat("MMM", Locale.ENGLISH).format(dateobj).toUpperCase(Locale.ENGLISH) + "/" + calender.get(Calendar.DATE) + "/" + new SimpleDateFormat("HHmm", Locale.ENGLISH).format(dateobj);
        // Seconds are appended only when a closed (Status 1) ticket with the same text exists in
        // this store, giving for example AB/<year>-MAR/5/140733.
        boolean ticketPresent = checkTicket(mTicket, Storecode);
        if (ticketPresent) {
            mTicket = mTicket + new SimpleDateFormat("ss", Locale.ENGLISH).format(dateobj);
        }
        ContentValues values = new ContentValues();
        values.put("UserID", user_id);
        values.put("Storecode", Storecode);
        values.put("Task", Task);
        values.put("Prefix", Prefix);
        values.put("Ticket", mTicket);
        values.put("Date", DateUtils.getCurrentDate());
        values.put("ResponseDate", DateUtils.getCurrentDateTime());
        // Status 0 marks the ticket as open, which is what getTicket searches for.
        values.put("Status", 0);
        dbHelper.insert("TicketMaster", values);

        return mTicket;
    }

    public boolean checkTicket(String mTicket, String storecode) {
        boolean found = false;
        String query = "Select Count(Ticket) From TicketMaster Where  Ticket = " + quoted(mTicket) + "  AND Storecode = " + quoted(storecode) + "  AND Status = 1 ";
        Cursor cur = dbHelper.getCursor(query);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            // Count always returns exactly one row, so this reads the number of matching closed
            // tickets.
            int counts = cur.getInt(0);
            if (counts > 0)
                found = true;

        }
        if (cur != null)
            cur.close();

        return found;
    }

    /**
     * Type is matched against task and Name against Prefix, and every matching row becomes one
     * entry.
     */
    public ArrayList<SMCCSMaster> getCCSMasterForHistory(String username, String Storecode, String task, String Prefix) {

        ArrayList<SMCCSMaster> ccsMasterList = new ArrayList<>();
        String query = "SELECT * FROM CCSMaster WHERE Storecode = " + quoted(Storecode) + " And Type = " + quoted(task) + "  And Name = " + quoted(Prefix) + " ";
        Cursor cur = dbHelper.getCursor(query);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                SMCCSMaster ccsMaster = new SMCCSMaster();
                ccsMaster.setUserID(cur.getString(cur.getColumnIndexOrThrow("UserId")));
                ccsMaster.setStorecode(cur.getString(cur.getColumnIndexOrThrow("Storecode")));
                ccsMaster.setDate(cur.getString(cur.getColumnIndexOrThrow("Date")));
                ccsMaster.setDisplay(cur.getString(cur.getColumnIndexOrThrow("Display")));
                ccsMasterList.add(ccsMaster);
                cur.moveToNext();
            }
        }
        if (cur != null)
            cur.close();

        return ccsMasterList;
    }

}
