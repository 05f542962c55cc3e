/*
 * Holds one scorecard row as plain public fields and fills them from a database cursor. One class
 * carries scorecard-level, team-level, category-level and subcategory-level values, so one row
 * type can stand for any level of the hierarchy. Which fields get set depends on the columns the
 * query returned. Every value except _id is kept as a string, including scores, weightages,
 * progress and dates, so any arithmetic or date handling is left to callers.
 */
package com.eldatec.smart.smart.data.model;

import android.database.Cursor;

public class SMScorecard {
    public int _id;
    public String projectid;
    public String scorecardid;
    public String scorecard;
    public String startdate;
    public String enddate;
    public String scorecardstatus;
    public String scorecardscore;
    public String scorecardprogress;
    public String iconname;
    public String icontype;
    public String teamuserid;
    public String teamusername;
    public String category;
    public String categoryweightage;
    public String categoryscore;
    public String categoryprogress;
    public String subcategory;
    public String subcategoryweightage;
    public String subcategoryscore;
    public String subcategorystatus;
    public String managersign;
    public String employeesign;
    public String status;
    public String scorecardsignoffdate;
    public String teamstatus;
    public String teamscore;
    public String teamprogress;
    public String fuseraccountid;
    public String fupdatedatetime;

    /**
     * Leaves every string field null and _id at 0, for callers that fill the fields by hand.
     */
    public SMScorecard() {

    }

    /**
     * Copies the row the cursor is currently positioned on. The caller must move the cursor to a
     * valid row first and keeps ownership of it, since the constructor neither moves nor closes
     * it.
     */
    public SMScorecard(Cursor cursor) {

        // A null cursor is accepted and simply yields the same empty object as the no-argument
        // constructor.
        if (cursor != null) {
            // getColumnIndex returns -1 when the query did not select that column, so each read is
            // guarded. A query selecting only, say, scorecardid and scorecard leaves the other
            // fields at their defaults instead of reading a missing column.
            if (cursor.getColumnIndex("_id") != -1) {
                this._id = cursor.getInt(cursor.getColumnIndex("_id"));
            }
            if (cursor.getColumnIndex("projectid") != -1) {
                this.projectid = cursor.getString(cursor.getColumnIndex("projectid"));
            }
            if (cursor.getColumnIndex("scorecardid") != -1) {
                this.scorecardid = cursor.getString(cursor.getColumnIndex("scorecardid"));
            }
            if (cursor.getColumnIndex("scorecard") != -1) {
                this.scorecard = cursor.getString(cursor.getColumnIndex("scorecard"));
            }
            if (cursor.getColumnIndex("startdate") != -1) {
                this.startdate = cursor.getString(cursor.getColumnIndex("startdate"));
            }
            if (cursor.getColumnIndex("enddate") != -1) {
                this.enddate = cursor.getString(cursor.getColumnIndex("enddate"));
            }
            if (cursor.getColumnIndex("scorecardstatus") != -1) {
                this.scorecardstatus = cursor.getString(cursor.getColumnIndex("scorecardstatus"));
            }
            if (cursor.getColumnIndex("scorecardscore") != -1) {
                this.scorecardscore = cursor.getString(cursor.getColumnIndex("scorecardscore"));
            }
            if (cursor.getColumnIndex("scorecardprogress") != -1) {
                this.scorecardprogress = cursor.getString(cursor.getColumnIndex("scorecardprogress"));
            }
            if (cursor.getColumnIndex("iconname") != -1) {
                this.iconname = cursor.getString(cursor.getColumnIndex("iconname"));
            }
            if (cursor.getColumnIndex("icontype") != -1) {
                this.icontype = cursor.getString(cursor.getColumnIndex("icontype"));
            }
            if (cursor.getColumnIndex("teamuserid") != -1) {
                this.teamuserid = cursor.getString(cursor.getColumnIndex("teamuserid"));
            }
            if (cursor.getColumnIndex("teamusername") != -1) {
                this.teamusername = cursor.getString(cursor.getColumnIndex("teamusername"));
            }
            // Team columns are read before the category columns, unlike the field order; each
            // field is set independently, so the order of these blocks does not matter.
            if (cursor.getColumnIndex("teamstatus") != -1) {
                this.teamstatus = cursor.getString(cursor.getColumnIndex("teamstatus"));
            }
            if (cursor.getColumnIndex("teamscore") != -1) {
                this.teamscore = cursor.getString(cursor.getColumnIndex("teamscore"));
            }
            if (cursor.getColumnIndex("teamprogress") != -1) {
                this.teamprogress = cursor.getString(cursor.getColumnIndex("teamprogress"));
            }
            if (cursor.getColumnIndex("category") != -1) {
                this.category = cursor.getString(cursor.getColumnIndex("category"));
            }
            // Weightage, score and progress stay as the raw stored text; nothing here parses them,
            // so an empty or non-numeric value passes through unchanged.
            if (cursor.getColumnIndex("categoryweightage") != -1) {
                this.categoryweightage = cursor.getString(cursor.getColumnIndex("categoryweightage"));
            }
            if (cursor.getColumnIndex("categoryscore") != -1) {
                this.categoryscore = cursor.getString(cursor.getColumnIndex("categoryscore"));
            }
            if (cursor.getColumnIndex("categoryprogress") != -1) {
                this.categoryprogress = cursor.getString(cursor.getColumnIndex("categoryprogress"));
            }
            if (cursor.getColumnIndex("subcategory") != -1) {
                this.subcategory = cursor.getString(cursor.getColumnIndex("subcategory"));
            }
            if (cursor.getColumnIndex("subcategoryweightage") != -1) {
                this.subcategoryweightage = cursor.getString(cursor.getColumnIndex("subcategoryweightage"));
            }
            if (cursor.getColumnIndex("subcategoryscore") != -1) {
                this.subcategoryscore = cursor.getString(cursor.getColumnIndex("subcategoryscore"));
            }
            if (cursor.getColumnIndex("subcategorystatus") != -1) {
                this.subcategorystatus = cursor.getString(cursor.getColumnIndex("subcategorystatus"));
            }
            // The sign-off date and the two sign values are copied as stored text; no link between
            // them is checked here.
            if (cursor.getColumnIndex("scorecardsignoffdate") != -1) {
                this.scorecardsignoffdate = cursor.getString(cursor.getColumnIndex("scorecardsignoffdate"));
            }
            if (cursor.getColumnIndex("managersign") != -1) {
                this.managersign = cursor.getString(cursor.getColumnIndex("managersign"));
            }
            if (cursor.getColumnIndex("employeesign") != -1) {
                this.employeesign = cursor.getString(cursor.getColumnIndex("employeesign"));
            }
            // The account id and update time are independent of the other fields; renaming either
            // column in the query requires changing the matching string here.
            if (cursor.getColumnIndex("fuseraccountid") != -1) {
                this.fuseraccountid = cursor.getString(cursor.getColumnIndex("fuseraccountid"));
            }
            if (cursor.getColumnIndex("fupdatedatetime") != -1) {
                this.fupdatedatetime = cursor.getString(cursor.getColumnIndex("fupdatedatetime"));
            }
            // status is separate from scorecardstatus, subcategorystatus and teamstatus; each
            // comes from its own column.
            if (cursor.getColumnIndex("status") != -1) {
                this.status = cursor.getString(cursor.getColumnIndex("status"));
            }

        }
    }
}
