/*
 * Backs the team screen of one scorecard. It resolves the project and user account, queries
 * today's per-team rows for that scorecard from the local SQLite store into a LiveData list, and
 * reports row taps as ITEM_CLICK actions. The call order is initValues, getRealmObjects, then
 * initRV, since initRV runs the query with the projectId and mUserAccountId set by the first two.
 * A tap is stored in clickedScorecard and clickedPosition for the observer, which resets both and
 * posts -1 once it has handled the tap. The setup matches the scorecard list view model, except
 * for the scorecard filter, the grouping and the action code.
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
import com.eldatec.smart.databinding.SmFragmentScorecardTeamBinding;
import com.eldatec.smart.smart.data.helpers.ScorecardHelper;
import com.eldatec.smart.smart.data.model.SMScorecard;
import com.eldatec.smart.smart.ui.adapters.ScorecardTeamListAdapter;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.ui.baseform.BaseForm;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Objects;

public class SMFragmentScorecardTeamScreenVM extends AndroidViewModel {

    /**
     * The fragment sets projectId before initValues. mUserAccountId stays null until
     * getRealmObjects succeeds.
     */
    String projectId, mUserAccountId;

    private MutableLiveData<ArrayList<SMScorecard>> mldScorecardList = new MutableLiveData<>();
    /**
     * The same object as mldScorecardList, exposed read-only.
     */
    private LiveData<ArrayList<SMScorecard>> ldScorecardList = mldScorecardList;

    /**
     * Protected, so the fragment in this package can post -1 after handling a click.
     */
    protected MutableLiveData<Integer> mldAction;
    private LiveData<Integer> ldAction;

    ScorecardTeamListAdapter mScorecardListAdapter;
    PlexiceDBHelper pdbh;

    public int clickedPosition = -1;
    public SMScorecard clickedScorecard = null;

    /**
     * Differs from the list screen's code 1000, so each fragment reacts only to its own value.
     */
    static final int ITEM_CLICK = 1001;

    public SMFragmentScorecardTeamScreenVM(Application application) {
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
     * Quotes the value as an SQL literal with single quotes doubled; a null becomes the text
     * 'null'.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Double-quoted table name for the project, with embedded double quotes doubled; project 7
     * gives "SCORECARD_7".
     */
    private static String scorecardTable(String projectId) {
        return "\"SCORECARD_" + String.valueOf(projectId).replace("\"", "\"\"") + "\"";
    }

    public void fetchScorecardList(String projectId, String userAccountId, String scorecardId) {


        // The same join as the list screen, but both sides are also filtered to the given
        // scorecardId. Rows of a with no response today keep their own columns and take defaults
        // such as 'NOT STARTED' and '0'. Grouping by scorecardid and teamuserid gives one row per
        // team user, and SQLite takes the remaining columns from one row of each group. For
        // example, a scorecard with three team users, each having several subcategories, yields
        // three rows.
        String query = "SELECT ifnull(b.projectid," + sqlLiteral(projectId) + ") as projectid," +
                "a.scorecardid as scorecardid,a.scorecard as scorecard,a.startdate as startdate,a.enddate as enddate," +
                "  ifnull(b.scorecardstatus,a.scorecardstatus) as scorecardstatus,ifnull(b.scorecardscore,a.scorecardscore) as scorecardscore,ifnull(b.scorecardprogress,'0') as scorecardprogress, " +
                " a.iconname as iconname,a.icontype as icontype,    a.teamuserid as teamuserid,a.teamusername as teamusername," +
                "ifnull(b.teamstatus,'NOT STARTED') as teamstatus,ifnull(b.teamscore,'0') as teamscore,ifnull(b.teamprogress,'0') as teamprogress," +
                "    a.category as category,a.categoryweightage as categoryweightage,ifnull(b.categoryscore,'0') as categoryscore," +
                "ifnull(b.categoryprogress,'0') as categoryprogress,    a.subcategory as subcategory,a.subcategoryweightage as subcategoryweightage," +
                "ifnull(b.subcategoryscore,'0') as subcategoryscore,ifnull(b.subcategorystatus,'NOT STARTED') as subcategorystatus,ifnull(b.status,'0') as status " +
                " FROM ( " + " SELECT * FROM " + scorecardTable(projectId) + " WHERE Date(fupdatedatetime)=Date('now','localtime') " +
                " AND fuseraccountid=" + sqlLiteral(userAccountId) + " AND scorecardid=" + sqlLiteral(scorecardId) + " ) a " +
                "LEFT OUTER JOIN  (  " +
                " SELECT * FROM SMScorecard " +
                " WHERE Date(responsedate)=Date('now','localtime') " +
                " AND Date(fupdatedatetime)=Date('now','localtime') " +
                " AND fuseraccountid=" + sqlLiteral(userAccountId) + " AND scorecardid=" + sqlLiteral(scorecardId) + " AND projectid=" + sqlLiteral(projectId) + " ) b " +
                " ON a.scorecardid=b.scorecardid " +
                " AND a.teamuserid=b.teamuserid " +
                " AND a.category=b.category " +
                " AND a.subcategory=b.subcategory  " +
                "GROUP BY a.scorecardid,a.teamuserid";

        // setValue must run on the main thread, so the query runs synchronously on the caller's
        // thread.
        mldScorecardList.setValue(ScorecardHelper.getScorecardData(AppData.getInstance().dbHelper, query));
    }

    /**
     * Stores the tapped row and position before posting, so the observer finds them set when
     * ITEM_CLICK arrives.
     */
    public void onScorecardItemClick(View view, SMScorecard scorecard, int position) {
        clickedPosition = position;
        clickedScorecard = scorecard;
        mldAction.setValue(ITEM_CLICK);
    }


    /**
     * Titles the action bar from the form, or with the scorecard menu label when there is none. A
     * preset projectId wins; otherwise AppData's selected project is used, and failing that the
     * form's project id, which is also saved into AppData. The context must be a PlexiceActivity.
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
        AppData.getInstance().mainActivity = (PlexiceActivity) context;

        // Clears any pending action and selection at setup.
        mldAction.setValue(-1);
        clickedScorecard = null;
        clickedPosition = -1;
    }

    public void getRealmObjects() {

        Realm realm = null;
        try {

            realm = Realm.getDefaultInstance();
            realm.executeTransaction(realm1 -> {
                // Looks up the auth record with Id 1 inside a transaction. Any exception, such as
                // a missing record, is caught and leaves mUserAccountId unchanged, and finally
                // closes the instance.
                AuthDetailModel userSettings = realm1.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                mUserAccountId = String.valueOf(userSettings.getUserId());

            });

        } catch (Exception e) {

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Clears both form menus, applies the empty menu to the main activity and removes its bottom
     * menu. With no form, nothing changes.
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
     * The scorecardid narrows the query to one scorecard; a null id reaches sqlLiteral and becomes
     * 'null'.
     */
    public void initRV(SmFragmentScorecardTeamBinding binding, String scorecardid) {
        mScorecardListAdapter = new ScorecardTeamListAdapter(this);
        binding.rvScorecard.setAdapter(mScorecardListAdapter);

        fetchScorecardList(projectId, mUserAccountId, scorecardid);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
