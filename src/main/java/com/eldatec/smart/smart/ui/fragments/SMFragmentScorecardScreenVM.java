/*
 * Backs the scorecard list screen. It works out the project and user account, loads today's
 * scorecards from the local SQLite store into a LiveData list, and reports row taps through a
 * second LiveData of action codes. The host calls initValues, then getRealmObjects, then initRV,
 * because initRV runs the query with the projectId and mUserAccountId that the first two calls
 * fill in. Query rows go through ScorecardHelper into mldScorecardList, which observers read
 * through getLdScorecardList. A tap stores the row and its position, then posts ITEM_CLICK; -1 in
 * mldAction means no action is pending.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.app.Activity;
import android.app.Application;
import android.database.DatabaseUtils;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.databinding.SmFragmentScorecardListBinding;
import com.eldatec.smart.smart.data.helpers.ScorecardHelper;
import com.eldatec.smart.smart.data.model.SMScorecard;
import com.eldatec.smart.smart.ui.adapters.ScorecardListAdapter;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.ui.baseform.BaseForm;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Objects;

public class SMFragmentScorecardScreenVM extends AndroidViewModel {

    /**
     * The host may set projectId before initValues. mUserAccountId is filled only by
     * getRealmObjects and stays null until then.
     */
    String projectId, mUserAccountId;

    private MutableLiveData<ArrayList<SMScorecard>> mldScorecardList = new MutableLiveData<>();
    /**
     * A read-only view of the same object as mldScorecardList, so observers cannot post values.
     */
    private LiveData<ArrayList<SMScorecard>> ldScorecardList = mldScorecardList;

    protected MutableLiveData<Integer> mldAction;
    private LiveData<Integer> ldAction;

    ScorecardListAdapter mScorecardListAdapter;
    PlexiceDBHelper pdbh;

    /**
     * -1 means no row is selected; initValues resets it to this.
     */
    public int clickedPosition = -1;
    public SMScorecard clickedScorecard = null;

    /**
     * The action code posted by onScorecardItemClick. Any other value, such as -1, means nothing
     * is pending.
     */
    static final int ITEM_CLICK = 1000;


    public SMFragmentScorecardScreenVM(Application application) {
        super(application);
        this.mldAction = new MutableLiveData<>();
        this.ldAction = mldAction;
    }

    public LiveData<ArrayList<SMScorecard>> getLdScorecardList() {
        return ldScorecardList;
    }

    public LiveData<Integer> getLdAction() {
        return ldAction;
    }

    /**
     * Quotes a value as an SQL string literal and doubles any embedded single quote.
     * String.valueOf turns null into the text null, so a null id becomes the literal 'null'.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Builds the per-project table name as a double-quoted identifier and doubles any double quote
     * inside the id. For project 42 it returns "SCORECARD_42", quotes included.
     */
    private static String scorecardTable(String projectId) {
        return "\"SCORECARD_" + String.valueOf(projectId).replace("\"", "\"\"") + "\"";
    }

    public void fetchScorecardList(String projectId, String userAccountId) {

        // Takes today's rows for this user from the project table (a) and left-joins today's
        // responses from SMScorecard (b) on scorecard, team user, category and subcategory. Rows
        // with no response still appear, filled by ifnull defaults such as 'NOT STARTED' and '0'.
        // Both sides compare against Date('now','localtime'), so only rows updated on the device's
        // current local date count. GROUP BY a.scorecardid gives one row per scorecard, and SQLite
        // fills the other columns from one row of that group.
        String query = "select ifnull(b.projectid," + sqlLiteral(projectId) + ") as projectid," +
                "a.scorecardid as scorecardid,a.scorecard as scorecard,a.startdate as startdate,a.enddate as enddate,  " +
                "ifnull(b.scorecardstatus,a.scorecardstatus) as scorecardstatus,ifnull(b.scorecardscore,a.scorecardscore) as scorecardscore," +
                "ifnull(b.scorecardprogress,'0') as scorecardprogress,  a.iconname as iconname,a.icontype as icontype,    " +
                "a.teamuserid as teamuserid,a.teamusername as teamusername,ifnull(b.teamstatus,'NOT STARTED') as teamstatus," +
                "ifnull(b.teamscore,'0') as teamscore,ifnull(b.teamprogress,'0') as teamprogress,    a.category as category,a.categoryweightage as categoryweightage," +
                "ifnull(b.categoryscore,'0') as categoryscore,ifnull(b.categoryprogress,'0') as categoryprogress,    " +
                "a.subcategory as subcategory,a.subcategoryweightage as subcategoryweightage,ifnull(b.subcategoryscore,'0') as subcategoryscore,ifnull(b.subcategorystatus,'NOT STARTED') as subcategorystatus," +
                "ifnull(b.status,'0') as status  FROM ( " + " select * from " + scorecardTable(projectId) + " WHERE Date(fupdatedatetime)=Date('now','localtime') " + " AND fuseraccountid=" + sqlLiteral(userAccountId) + " ) a " +
                "LEFT OUTER JOIN  (  " +
                " select * from SMScorecard " +
                " WHERE Date(responsedate)=Date('now','localtime') " +
                " AND Date(fupdatedatetime)=Date('now','localtime') " +
                " AND fuseraccountid=" + sqlLiteral(userAccountId) + " " +
                " AND projectid=" + sqlLiteral(projectId) + " ) b " +
                " ON a.scorecardid=b.scorecardid " +
                " AND a.teamuserid=b.teamuserid " +
                " AND a.category=b.category " +
                " AND a.subcategory=b.subcategory  GROUP BY a.scorecardid";

        // setValue must run on the main thread, so this query runs synchronously on the caller's
        // thread.
        mldScorecardList.setValue(ScorecardHelper.getScorecardData(AppData.getInstance().dbHelper, query));
    }

    public void onScorecardItemClick(View view, SMScorecard scorecard, int position) {
        clickedPosition = position;
        clickedScorecard = scorecard;
        mldAction.setValue(ITEM_CLICK);
    }


    /**
     * Sets the action bar title to the form's selected name, or to the scorecard menu label when
     * there is no form. A preset projectId is kept; otherwise the id comes from AppData, and
     * failing that from the form's project info, which is also written back to AppData. The cast
     * requires the context to be a PlexiceActivity.
     */
    void initValues(BaseForm baseForm, Activity context) {

        pdbh = AppData.getInstance().dbHelper;

        if (baseForm != null) {
            Objects.requireNonNull(((PlexiceActivity) Objects.requireNonNull(context)).getSupportActionBar()).setTitle(baseForm.selectedName);
        } else {
            Objects.requireNonNull(((PlexiceActivity) Objects.requireNonNull(context)).getSupportActionBar()).setTitle(context.getResources().getString(R.string.menu_scorecard));
        }

        if (TextUtils.isEmpty(this.projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null
                        && baseForm.projectInfo != null
                        && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    this.projectId = baseForm.projectInfo.projectId;
                }
            } else {
                this.projectId = AppData.getInstance().selectedProjectId;
            }
        }

        if (baseForm != null) {
            baseForm.selectedTask = context.getResources().getString(R.string.menu_scorecard);
        }
        // Stored globally so that initMenu can reach the activity's menu.
        AppData.getInstance().mainActivity = (PlexiceActivity) context;

        // Clears any pending action and selection, so a stale ITEM_CLICK is not acted on again.
        mldAction.setValue(-1);
        clickedScorecard = null;
        clickedPosition = -1;
    }

    public void getRealmObjects() {

        Realm realm = null;
        try {

            realm = Realm.getDefaultInstance();
            realm.executeTransaction(realm1 -> {
                // Reads the stored auth record with Id 1. Any exception, including a missing
                // record, is caught and leaves mUserAccountId unchanged.
                AuthDetailModel userSettings = realm1.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                mUserAccountId = String.valueOf(userSettings.getUserId());

            });

        } catch (Exception e) {

        } finally {
            // Closing in finally releases the Realm instance even when the lookup throws.
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Empties both form menus and, once mainActivity is known, applies the empty menu and removes
     * the bottom menu. Without a form it does nothing.
     */
    public void initMenu(BaseForm baseForm) {
        // Configure normal menu

        if (baseForm != null) {

            baseForm.mainMenu.clear();
            baseForm.menuObject.clear();

            if (AppData.getInstance().mainActivity != null) {
                AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
                AppData.getInstance().mainActivity.removeBottomMenu();
            }
        }
    }


    /**
     * The adapter receives this view model. The list is then loaded at once with the current
     * projectId and mUserAccountId.
     */
    public void initRV(SmFragmentScorecardListBinding binding) {
        mScorecardListAdapter = new ScorecardListAdapter(this);
        binding.rvScorecard.setAdapter(mScorecardListAdapter);

        fetchScorecardList(projectId, mUserAccountId);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
