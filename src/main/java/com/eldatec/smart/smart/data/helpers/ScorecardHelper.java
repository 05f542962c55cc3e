/*
 * Keeps a local SQLite working table, SMScorecard, whose rows are keyed by project, account,
 * scorecard, team user, category and subcategory and hold the day's responses plus the scores,
 * progress and status rolled up from them. createScorecardCopy seeds that table from a per-project
 * SCORECARD_ source table. insertOrUpdateSMScorecard writes one response for today, and
 * updateScorecardScoreStatusProgress then rolls the figures up in three steps: category, then
 * team, then scorecard. Each step reads what the previous one wrote, so the steps must run in that
 * order after the responses are saved. All SQL is built by concatenation, with esc quoting literal
 * values and scorecardTable quoting the source table name.
 */
package com.eldatec.smart.smart.data.helpers;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMScorecard;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;

import java.util.ArrayList;

public class ScorecardHelper {
    public static final String TAG = "StaffHelper";

    /**
     * Runs the given SQL unchanged and turns each result row, in cursor order, into an SMScorecard
     * through its Cursor constructor; an empty result gives an empty list. The cursor is closed
     * before returning. The roll-up steps read their aggregate queries through here, so each
     * aggregated row arrives as an SMScorecard whose fields then drive the updates.
     */
    public static ArrayList<SMScorecard> getScorecardData(PlexiceDBHelper db,String sql) {
        ArrayList<SMScorecard> list = new ArrayList<SMScorecard>();
        Log.d("SQL","getScorecardData : "+sql);
        Cursor c = db.selectQuery(sql);
        if (c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                SMScorecard obj = new SMScorecard(c);
                list.add(obj);
                c.moveToNext();
            }
        }
        if (c != null) {
            c.close();
        }
        return list;
    }

    /**
     * Doubles each single quote so the value can sit inside a '...' SQL literal, e.g. O'Neil
     * becomes O''Neil. String.valueOf turns null into the text null, so a null argument becomes
     * that word in the SQL rather than SQL NULL.
     */
    private static String esc(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Builds the double-quoted identifier of the per-project source table, doubling any double
     * quote inside the id: projectid 42 gives "SCORECARD_42". The quoting lets ids that are not
     * plain identifiers still name a table.
     */
    private static String scorecardTable(String projectid) {
        return "\"SCORECARD_" + String.valueOf(projectid).replace("\"", "\"\"") + "\"";
    }

    /**
     * Creates SMScorecard with CREATE TABLE ... AS SELECT, copying every row of the project's
     * source table. Missing scorecard status, score and progress become 'NOT STARTED' and '0';
     * team, category and subcategory results start at 'NOT STARTED' or '0'; status and uploaded
     * start at '0'; responsedate is today's local date, so the today filters in the other methods
     * match the seeded rows. SQLite rejects CREATE TABLE when the name already exists, so this can
     * only run while SMScorecard is absent. projectid is stored trimmed, while later criteria
     * compare it exactly.
     */
    public static void createScorecardCopy(PlexiceDBHelper db,String projectid) {
        db.execSQL("CREATE TABLE SMScorecard as " +
                "select trim('" + esc(projectid) + "') as projectid,scorecardid,scorecard,startdate,enddate,ifnull(scorecardstatus,'NOT STARTED') as scorecardstatus,ifnull(scorecardscore,'0') as scorecardscore,ifnull(scorecardprogress,'0') as scorecardprogress,iconname,icontype, teamuserid,teamusername,'NOT STARTED' as teamstatus,'0' as teamscore,'0' as teamprogress, category,categoryweightage,'0' as categoryscore,'0' as categoryprogress, subcategory,subcategoryweightage,'0' as subcategoryscore,'NOT STARTED' as subcategorystatus, fuseraccountid,fupdatedatetime,'0' as status,Date('now','localtime') as responsedate,'0' as uploaded from " + scorecardTable(projectid) + "");
    }

    /**
     * Saves one subcategory response as today's row. If a row matches the key in criteria, it
     * updates every matching row; otherwise it inserts a new one. It returns whatever db.update or
     * db.insert returns. Because the key requires Date(responsedate) to be today, a row saved on
     * an earlier day is never touched and a fresh row is inserted instead.
     */
    public static long insertOrUpdateSMScorecard(PlexiceDBHelper db,String projectid, String fuseraccountid, SMScorecard obj) {
        long id = 0;
        // The key uses the projectid and fuseraccountid arguments, while the values written come
        // from obj, including obj.projectid and obj.fuseraccountid.
        String criteria = " projectid='" + esc(projectid) + "' AND fuseraccountid='" + esc(fuseraccountid) + "' AND scorecardid='" + esc(obj.scorecardid) + "' AND teamuserid='" + esc(obj.teamuserid) + "' AND Date(responsedate)=Date('now','localtime') AND category='"+esc(obj.category)+"' AND subcategory='"+esc(obj.subcategory)+"'";
        String sql = "SELECT * FROM SMScorecard WHERE " + criteria + " limit 1";
        Cursor c = db.selectQuery(sql);
        if (c.getCount() > 0) {
            id = db.update("SMScorecard", generateScorecardCV(obj), criteria);
        } else {
            id = db.insert("SMScorecard", generateScorecardCV(obj));
        }
        c.close();
        return id;
    }

    /**
     * Maps every field of obj to its column. Status fields that TextUtils.isEmpty reports empty
     * become 'NOT STARTED', score and progress fields become '0', and team user id and name become
     * an empty string; other fields are copied as they are. status and uploaded are not put, so an
     * update leaves them unchanged.
     */
    private static ContentValues generateScorecardCV(SMScorecard obj) {
        ContentValues values = new ContentValues();
        values.put("projectid", obj.projectid);
        values.put("scorecardid", obj.scorecardid);
        values.put("scorecard", obj.scorecard);
        values.put("startdate", obj.startdate);
        values.put("enddate", obj.enddate);
        values.put("scorecardstatus", TextUtils.isEmpty(obj.scorecardstatus)?"NOT STARTED":obj.scorecardstatus);
        values.put("scorecardscore", TextUtils.isEmpty(obj.scorecardscore)?"0":obj.scorecardscore);
        values.put("scorecardprogress", TextUtils.isEmpty(obj.scorecardprogress)?"0":obj.scorecardprogress);
        values.put("iconname", obj.iconname);
        values.put("icontype", obj.icontype);
        values.put("teamuserid", TextUtils.isEmpty(obj.teamuserid)?"":obj.teamuserid);
        values.put("teamusername", TextUtils.isEmpty(obj.teamusername)?"":obj.teamusername);
        values.put("teamstatus", TextUtils.isEmpty(obj.teamstatus)?"NOT STARTED":obj.teamstatus);
        values.put("teamscore", TextUtils.isEmpty(obj.teamscore)?"0":obj.teamscore);
        values.put("teamprogress", TextUtils.isEmpty(obj.teamprogress)?"0":obj.teamprogress);
        values.put("category", obj.category);
        values.put("categoryweightage", obj.categoryweightage);
        values.put("categoryscore", TextUtils.isEmpty(obj.categoryscore)?"0":obj.categoryscore);
        values.put("categoryprogress", TextUtils.isEmpty(obj.categoryprogress)?"0":obj.categoryprogress);
        values.put("subcategory", obj.subcategory);
        values.put("subcategoryweightage", obj.subcategoryweightage);
        values.put("subcategoryscore", TextUtils.isEmpty(obj.subcategoryscore)?"0":obj.subcategoryscore);
        values.put("subcategorystatus", TextUtils.isEmpty(obj.subcategorystatus)?"NOT STARTED":obj.subcategorystatus);
        values.put("fuseraccountid", obj.fuseraccountid);
        values.put("fupdatedatetime", obj.fupdatedatetime);
        // Stamping the current time makes the row count as today's for every Date(responsedate)
        // filter in this class.
        values.put("responsedate", DateUtils.getCurrentDateTime());
        return values;
    }

    /**
     * Recomputes the rolled-up figures for obj's scorecard, team user and category from today's
     * saved responses. Step 1 writes category score and progress. Step 2 reads those to write team
     * score, progress and status. Step 3 runs only when no team row belongs to the account itself,
     * and reads the team figures to write the scorecard's. The result adds up the step-2 writes,
     * or is replaced by the step-3 writes when step 3 runs; step-1 writes never count.
     */
    public static long updateScorecardScoreStatusProgress(PlexiceDBHelper db,String projectid,String fuseraccountid,SMScorecard obj){
        long result=0;

        // STEP-1 : Update Scorecard->Team->Category scores and progress
        String sql="select projectid,scorecardid, scorecard,teamuserid,teamusername,category,categoryweightage,sum(categoryscore) as categoryscore,sum(ifnull(categoryprogress,0)) as categoryprogress,fuseraccountid, fupdatedatetime "
                +" FROM( select a.projectid,a.scorecardid,a.scorecard,a.teamuserid,a.teamusername,a.category,a.categoryweightage,"
                +" (sum(ifnull(b.subcategoryscore,0))*a.categoryweightage) as categoryscore,0 as categoryprogress,"
                +" a.fuseraccountid,a.fupdatedatetime "
                +" from ( "
                +" select '"+esc(projectid)+"' as projectid,scorecardid,scorecard,teamuserid,teamusername,category,categoryweightage,fuseraccountid,fupdatedatetime,count(subcategory) as totalsubcategories "
                +" from "+scorecardTable(projectid)+"  "
                +" WHERE fuseraccountid='"+esc(fuseraccountid)+"' AND scorecardid='"+esc(obj.scorecardid)+"' AND teamuserid='"+esc(obj.teamuserid)+"' AND category='"+esc(obj.category)+"' AND Date(fupdatedatetime)=Date('now','localtime') "
                +" group by scorecardid,teamuserid,category "
                +" )a "
                +" LEFT JOIN ( "
                +" select projectid,scorecardid, scorecard,teamuserid,teamusername,category, 0 as categoryscore, 0 as categoryprogress,sum(subcategoryscore) as subcategoryscore,fuseraccountid, fupdatedatetime "
                +" from SMScorecard "
                +" WHERE fuseraccountid='"+esc(fuseraccountid)+"' AND projectid='"+esc(projectid)+"' AND scorecardid='"+esc(obj.scorecardid)+"' AND teamuserid='"+esc(obj.teamuserid)+"' AND category='"+esc(obj.category)+"' AND Date(fupdatedatetime)=Date('now','localtime')  AND Date(responsedate)=Date('now','localtime') "
                +" group by scorecardid,teamuserid,category "
                +" )b "
                +" ON a.fuseraccountid=b.fuseraccountid AND a.scorecardid=b.scorecardid AND a.teamuserid=b.teamuserid AND a.category=b.category "
                +" group by a.scorecardid,a.teamuserid,a.category  " +
                " UNION "
                +" select a.projectid,a.scorecardid,a.scorecard,a.teamuserid,a.teamusername,a.category,a.categoryweightage,"
                +" 0 as categoryscore, (((sum(b.completedsubcategories)*1.0)/sum(a.totalsubcategories))*100) as categoryprogress,"
                +" a.fuseraccountid,a.fupdatedatetime "
                +" from ( "
                +" select '"+esc(projectid)+"' as projectid,scorecardid,scorecard,teamuserid,teamusername,category,categoryweightage,fuseraccountid,fupdatedatetime,count(subcategory) as totalsubcategories "
                +" from "+scorecardTable(projectid)+" "
                +" WHERE fuseraccountid='"+esc(fuseraccountid)+"'   AND scorecardid='"+esc(obj.scorecardid)+"' AND teamuserid='"+esc(obj.teamuserid)+"' AND category='"+esc(obj.category)+"'  AND Date(fupdatedatetime)=Date('now','localtime')  "
                +" group by scorecardid,teamuserid,category "
                +" )a "
                +" LEFT JOIN ( "
                +"    select projectid,scorecardid,teamuserid,category,fuseraccountid,fupdatedatetime,count(subcategory) as completedsubcategories "
                +" from SMScorecard "
                +" WHERE upper(subcategorystatus)='COMPLETED'  AND fuseraccountid='"+esc(fuseraccountid)+"'  AND projectid='"+esc(projectid)+"'  AND scorecardid='"+esc(obj.scorecardid)+"' AND teamuserid='"+esc(obj.teamuserid)+"' AND category='"+esc(obj.category)+"'  AND Date(fupdatedatetime)=Date('now','localtime')  AND Date(responsedate)=Date('now','localtime')  "
                +" group by scorecardid,teamuserid,category "
                +" )b "
                +" ON a.scorecardid=b.scorecardid AND a.teamuserid=b.teamuserid AND a.category=b.category  "
                +" group by a.scorecardid,a.teamuserid,a.category) "
                +" group by scorecardid,teamuserid,category ";
        // Each UNION branch joins the project's source rows for this category (left side, giving
        // the total subcategory count) with today's SMScorecard rows (right side). The first
        // branch gives categoryscore = today's summed subcategoryscore times categoryweightage,
        // with progress 0. The second gives score 0 and progress = completed subcategories / total
        // subcategories * 100, where * 1.0 forces real division. The outer sums merge both into
        // one row. Example: 4 subcategories with 1 COMPLETED, scores 3 and 2, and weightage 0.5
        // give score 2.5 and progress 25.
        ArrayList<SMScorecard> scoringList = getScorecardData(db,sql);
        for(SMScorecard smsObj : scoringList){
            // Omits subcategory, so every one of today's rows in this category receives the same
            // category score and progress. Step 2 relies on that when it takes one categoryscore
            // per category.
            String criteria = "fuseraccountid='"+esc(fuseraccountid)+"' AND projectid='"+esc(projectid)+"' AND scorecardid='"+esc(smsObj.scorecardid)+"' AND teamuserid='"+esc(smsObj.teamuserid)+"' AND Date(responsedate)=Date('now','localtime') AND category='"+esc(smsObj.category)+"'";
            double progress=0;
            // Progress is parsed as a double and stored truncated to an int, e.g. 66.67 becomes
            // 66; Double.parseDouble throws NumberFormatException on non-numeric text.
            progress=(TextUtils.isNotEmpty(smsObj.categoryprogress))?Double.parseDouble(smsObj.categoryprogress):0;
            ContentValues updateValues = new ContentValues();
            updateValues.put("categoryscore", TextUtils.isEmpty(smsObj.categoryscore)?"0":smsObj.categoryscore);
            updateValues.put("categoryprogress", (int)progress);
            updateValues.put("responsedate", DateUtils.getCurrentDateTime());
            sql="SELECT * FROM SMScorecard WHERE " + criteria + " limit 1";
            Cursor c = db.selectQuery(sql);
            if (c.getCount() > 0) {
                db.update("SMScorecard",updateValues,criteria);
            }else{
                db.insert("SMScorecard",updateValues);
            }
            c.close();
        }
        // STEP-2 : Update Scorecard->Team scores,progress and status
        sql="select projectid,scorecardid, scorecard,teamuserid,teamusername,ifnull(sum(teamscore),0) as teamscore,ifnull(sum(teamprogress),0) as teamprogress, "
                +" case when sum(teamstatus)>=0 then 'STARTED' "
                +" when sum(teamstatus)>=100 then 'COMPLETED' "
                +" else 'NOT STARTED' "
                +" end as teamstatus, fuseraccountid, fupdatedatetime "
                +" FROM( "
                +" select projectid,scorecardid, scorecard,teamuserid,teamusername,categoryscore as teamscore,0 as teamprogress,0 as teamstatus,fuseraccountid, fupdatedatetime  "
                +" from SMScorecard "
                +" WHERE fuseraccountid='"+esc(fuseraccountid)+"' AND projectid='"+esc(projectid)+"' AND scorecardid='"+esc(obj.scorecardid)+"' AND teamuserid='"+esc(obj.teamuserid)+"' AND Date(fupdatedatetime)=Date('now','localtime')  AND Date(responsedate)=Date('now','localtime')  "
                +" group by scorecardid,teamuserid,category  "
                +" UNION ALL  "
                +" select a.projectid,a.scorecardid,a.scorecard,a.teamuserid,a.teamusername,0 as teamscore,  "
                +" ifnull((((sum(b.completedcategories)*1.0)/sum(a.totalcategories))*100),0) as teamprogress,0 as teamstatus,  "
                +" a.fuseraccountid,a.fupdatedatetime  "
                +" from  (  "
                +" select '"+esc(projectid)+"' as projectid,scorecardid,scorecard,teamuserid,teamusername,fuseraccountid,fupdatedatetime,count(distinct category) as totalcategories  "
                +" from "+scorecardTable(projectid)+"  "
                +" WHERE fuseraccountid='"+esc(fuseraccountid)+"'  AND scorecardid='"+esc(obj.scorecardid)+"' AND teamuserid='"+esc(obj.teamuserid)+"'  AND Date(fupdatedatetime)=Date('now','localtime')  "
                +" group by scorecardid,teamuserid "
                +" )a "
                +" LEFT JOIN "
                +" ( "
                +"    select projectid,scorecardid,scorecard,teamuserid,fuseraccountid,fupdatedatetime,count(distinct category) as completedcategories  "
                +" from SMScorecard  "
                +" WHERE fuseraccountid='"+esc(fuseraccountid)+"'  AND projectid='"+esc(projectid)+"'  AND scorecardid='"+esc(obj.scorecardid)+"' AND teamuserid='"+esc(obj.teamuserid)+"'  AND Date(fupdatedatetime)=Date('now','localtime')  AND Date(responsedate)=Date('now','localtime')  AND cast(categoryprogress as integer)>=100  "
                +" group by scorecardid,teamuserid "
                +" )b  "
                +" ON a.scorecardid=b.scorecardid  AND a.teamuserid=b.teamuserid  "
                +" group by a.scorecardid,a.teamuserid"
                +" ) group by scorecardid,teamuserid";
        // The first branch takes one categoryscore per category from today's rows, and the outer
        // sum adds them into teamscore. The second branch gives teamprogress = categories whose
        // categoryprogress is at least 100 / distinct categories in the source table * 100, or 0
        // when the join finds none. Example: 3 categories with 2 complete give 66.67, stored as
        // 66, and category scores 2.5 and 1 give a team score of 3.5.
        ArrayList<SMScorecard> teamList = getScorecardData(db,sql);
        boolean isValidScorecardTeam=false;
        for (SMScorecard smsTeamObj:teamList){
            // No category in this key, so the team figures go onto all of today's rows for this
            // team user in the scorecard.
            String criteria = "fuseraccountid='"+esc(fuseraccountid)+"' AND projectid='"+esc(projectid)+"' AND scorecardid='"+esc(smsTeamObj.scorecardid)+"' AND teamuserid='"+esc(smsTeamObj.teamuserid)+"' AND Date(responsedate)=Date('now','localtime')";
            double progress=0;
            progress=(TextUtils.isNotEmpty(smsTeamObj.teamprogress))?Double.parseDouble(smsTeamObj.teamprogress):0;
            double score=0;
            score=(TextUtils.isNotEmpty(smsTeamObj.teamscore))?Double.parseDouble(smsTeamObj.teamscore):0;
            String teamstatus="NOT STARTED";
            // Status comes from progress and score: progress of 100 or more is COMPLETED; progress
            // between 0 and 100, or any positive score, is STARTED; anything else is NOT STARTED.
            // For example, progress 0 with score 3.5 gives STARTED.
            if(progress>=100){
                teamstatus="COMPLETED";
            }else if((progress<100 && progress>0) || score>0){
                teamstatus="STARTED";
            }
            ContentValues updateValues = new ContentValues();
            updateValues.put("teamstatus", teamstatus);
            updateValues.put("teamscore", TextUtils.isEmpty(smsTeamObj.teamscore)?"0":smsTeamObj.teamscore);
            updateValues.put("teamprogress", (int)progress);
            updateValues.put("responsedate", DateUtils.getCurrentDateTime());
            sql="SELECT * FROM SMScorecard WHERE " + criteria + " limit 1";
            Cursor c = db.selectQuery(sql);
            if (c.getCount() > 0) {
                result += db.update("SMScorecard",updateValues,criteria);
            }else{
                result += db.insert("SMScorecard",updateValues);
            }
            c.close();
            // When the team user is the account itself, the team's status, score and progress also
            // become the scorecard's, and step 3 is skipped. equalsIgnoreCase lets the ids match
            // regardless of letter case.
            if(smsTeamObj.teamuserid.equalsIgnoreCase(fuseraccountid)){
                isValidScorecardTeam=true;
                // This key has neither teamuserid nor a date, so it writes the scorecard columns
                // on all of this account's rows for the scorecard, whatever their response date.
                String scoreCriteria = "fuseraccountid='"+esc(fuseraccountid)+"' AND projectid='"+esc(projectid)+"' AND scorecardid='"+esc(smsTeamObj.scorecardid)+"'";
                ContentValues updateScoreValues = new ContentValues();
                updateScoreValues.put("scorecardstatus", teamstatus);
                updateScoreValues.put("scorecardscore", TextUtils.isEmpty(smsTeamObj.teamscore)?"0":smsTeamObj.teamscore);
                updateScoreValues.put("scorecardprogress", (int)progress);
                updateScoreValues.put("responsedate", DateUtils.getCurrentDateTime());
                sql="SELECT * FROM SMScorecard WHERE " + scoreCriteria + " limit 1";
                Cursor c1 = db.selectQuery(sql);
                if (c1.getCount() > 0) {
                    result += db.update("SMScorecard",updateScoreValues,scoreCriteria);
                }else{
                    result += db.insert("SMScorecard",updateScoreValues);
                }
                c1.close();
            }
        }
        // STEP-3 : Update Scorecard score progress and status
        if(!isValidScorecardTeam){
            // Works the same way one level up. The first branch takes one teamscore per team user
            // from today's rows, and the outer sum makes scorecardscore. The second gives
            // scorecardprogress = team users whose teamprogress is at least 100 / distinct team
            // users in the source table * 100. Example: 4 team users with 1 complete give 25.
            sql="select projectid,scorecardid, scorecard,ifnull(sum(scorecardprogress),0) as scorecardprogress,ifnull(sum(scorecardscore),0) as scorecardscore, "
                   + "fuseraccountid, fupdatedatetime "
                   +" FROM( "
                   +" select projectid,scorecardid, scorecard,0 as scorecardprogress,teamscore as scorecardscore,0 as totalusers,fuseraccountid, fupdatedatetime  "
                   +" from SMScorecard  "
                   +" WHERE fuseraccountid='"+esc(fuseraccountid)+"'  AND projectid='"+esc(projectid)+"'  AND scorecardid='"+esc(obj.scorecardid)+"'  AND Date(fupdatedatetime)=Date('now','localtime')  AND Date(responsedate)=Date('now','localtime')  "
                   +" group by scorecardid,teamuserid  "
                   +" UNION ALL    "
                   +" select a.projectid,a.scorecardid,a.scorecard,ifnull((((sum(b.completedusers)*1.0)/sum(a.totalusers))*100),0) as scorecardprogress, 0 as scorecardscore,  "
                   +" a.totalusers as totalusers,a.fuseraccountid,a.fupdatedatetime  "
                   +" from  (  "
                   +" select '"+esc(projectid)+"' as projectid,scorecardid,scorecard,fuseraccountid,fupdatedatetime,count(distinct teamuserid) as totalusers  "
                   +" from "+scorecardTable(projectid)+" WHERE fuseraccountid='"+esc(fuseraccountid)+"'   AND scorecardid='"+esc(obj.scorecardid)+"'  AND Date(fupdatedatetime)=Date('now','localtime')  "
                   +" group by scorecardid  "
                   +" )a "
                   +" LEFT JOIN ( "
                   +" select projectid,scorecardid,scorecard,fuseraccountid,fupdatedatetime,count(distinct teamuserid) as completedusers  "
                   +" from SMScorecard  "
                   +" WHERE fuseraccountid='"+esc(fuseraccountid)+"'  AND projectid='"+esc(projectid)+"'  AND scorecardid='"+esc(obj.scorecardid)+"'  AND Date(fupdatedatetime)=Date('now','localtime')  AND Date(responsedate)=Date('now','localtime')  AND cast(teamprogress as integer)>=100 "
                   +" group by scorecardid "
                   +" )b ON a.scorecardid=b.scorecardid group by a.scorecardid  "
                   +" ) group by scorecardid";
            ArrayList<SMScorecard> scorecardList = getScorecardData(db,sql);
            // Only the scorecard-level updates count towards the result of this step
            long scorecardResult=0;
            for (SMScorecard smsSerObj:scorecardList){
                // Like the own-team case in step 2, this key has no teamuserid or date, so all of
                // the account's rows for this scorecard get the scorecard figures; status follows
                // the same rule as for teams.
                String criteria = "fuseraccountid='"+esc(fuseraccountid)+"' AND projectid='"+esc(projectid)+"' AND scorecardid='"+esc(smsSerObj.scorecardid)+"'";
                double progress=0;
                progress=(TextUtils.isNotEmpty(smsSerObj.scorecardprogress))?Double.parseDouble(smsSerObj.scorecardprogress):0;
                double score=0;
                score=(TextUtils.isNotEmpty(smsSerObj.scorecardscore))?Double.parseDouble(smsSerObj.scorecardscore):0;
                String scorecardStatus="NOT STARTED";
                if(progress>=100){
                    scorecardStatus="COMPLETED";
                }else if((progress<100 && progress>0) || score>0){
                    scorecardStatus="STARTED";
                }
                ContentValues updateSerValues = new ContentValues();
                updateSerValues.put("scorecardstatus", scorecardStatus);
                updateSerValues.put("scorecardscore", TextUtils.isEmpty(smsSerObj.scorecardscore)?"0":smsSerObj.scorecardscore);
                updateSerValues.put("scorecardprogress", (int)progress);
                updateSerValues.put("responsedate", DateUtils.getCurrentDateTime());
                sql="SELECT * FROM SMScorecard WHERE " + criteria + " limit 1";
                Cursor c2 = db.selectQuery(sql);
                if (c2.getCount() > 0) {
                    scorecardResult += db.update("SMScorecard",updateSerValues,criteria);
                }else{
                    scorecardResult += db.insert("SMScorecard",updateSerValues);
                }
                c2.close();
            }
            result = scorecardResult;
        }
        return result;
    }

    /**
     * Sets the status column on today's rows for obj's scorecard and team user, but only when such
     * a row exists. It never inserts, and it returns 0 when nothing matches. The arguments come as
     * fuseraccountid then projectid, the reverse of the other methods here.
     */
    public static long updateScorecardStatus(PlexiceDBHelper db,String fuseraccountid,String projectid, SMScorecard obj,String status){
        long result=0;
        String criteria = "fuseraccountid='"+esc(fuseraccountid)+"' AND projectid='"+esc(projectid)+"' AND scorecardid='"+esc(obj.scorecardid)+"' AND teamuserid='"+esc(obj.teamuserid)+"' AND Date(responsedate)=Date('now','localtime')";
        ContentValues updateValues = new ContentValues();
        updateValues.put("status", status);
        String sql="SELECT * FROM SMScorecard WHERE " + criteria + " limit 1";
        Cursor c = db.selectQuery(sql);
        if(c.getCount()>0){
            result = db.update("SMScorecard",updateValues,criteria);
        }
        c.close();
        return result;
    }

}
