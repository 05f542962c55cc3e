/*
 * Builds the store alert screen across all vendors: one fixed Task tab that shows a vendor list,
 * under a header of today's assigned and completed stock-alert counts for the store and user.
 * onCreateView reads the user from Realm, prepares the database helper and counts, and hides the
 * host's bottom menu. The tabs, nav bar and pager are rebuilt on each onResume while the fragment
 * is visible. The vendor list gets this fragment as its TaskCommunicator, so refreshTaskCount
 * recomputes the counts, updates the header and, when given a question, writes the counts to the
 * reference table.
 */
package com.jalrerix;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jalrerix.fragments.SAFragmentTask;
import com.jalrerix.fragments.SAFragmentVendorList;
import com.jalrerix.manager.TopNavBarManager;
import com.eldatec.smart.MyApplication;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.model.SANavigationPage;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;

public class SMSAMainFragment extends Fragment implements SAFragmentTask.TaskCommunicator {


    /**
     * Leaves baseForm unset; initVals calls methods on baseForm, so building the view needs the
     * two-argument constructor.
     */
    public SMSAMainFragment() {
    }


    private View rootView;
    private TopNavBarManager topNavBarManager;

    private String assigned = "0";
    private String completed = "0";

    private String mStorecode;
    private ViewPager frmMainPager;
    private String TAG = "SMContainerActivity";

    private boolean isTabLoaded = false;
    private String mUserName;

    private MyApplication mMyApp;
    private ProjectInfo projectInfo;

    private String userId, userName;

    private String timeOfTaskPublishment;
    private String msgTaskToBePublished;
    private String msgTaskNotPublished;
    private String msgTaskCompleted;

    private String userDisplayName;
    private PowerManager.WakeLock wakeLock;

    private Context mCtx;

    private String helpId;

    private BaseForm baseForm;

    private Screen scrn;

    /**
     * Used when the form has no project id, giving table names such as TYPE_1 and QUESTION_1.
     */
    private String projectId = "1";

    private PlexiceDBHelper pdbh;


    /**
     * Overrides the default projectId only with a non-empty id from the form.
     */
    public SMSAMainFragment(BaseForm baseForm, Screen scrn) {
        this.baseForm = baseForm;
        if (this.baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            projectId = baseForm.projectInfo.projectId;
        }
        this.scrn = scrn;

    }

    public static SMSAMainFragment newInstance(String storecode) {
        Bundle args = new Bundle();
        SMSAMainFragment fragment = new SMSAMainFragment();
        args.putString("storecode", storecode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The Realm lookup must come before initVals so userId is set for the count queries. The nav
     * bar is not created here; onResume creates it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_sa_main, container, false);
        mMyApp = (MyApplication) getActivity().getApplicationContext();

        initViews(view);

        getRealmObjects();

        initVals();
        initFlags();


        return view;
    }

    /**
     * Same lookups as the container screen; if the TYPE_ table is missing, all four fields stay
     * null.
     */
    private void initFlags() {

        //JalreRix flags
        if (pdbh.tableExists("TYPE_" + projectId)) {
            timeOfTaskPublishment = pdbh.gettypemasterstring(projectId, "TimeOfTasksPublish", "07:00:00");
            Date dateOftaskPublish = DateUtils.parseDate("yyyy-MM-dd HH:mm:ss", DateUtils.getCurrentDate() + " " + timeOfTaskPublishment);

            msgTaskToBePublished = pdbh.gettypemasterstring(projectId, "MsgTaskToBePublished", "No tasks available yet, please log in after " + DateUtils.getDate(dateOftaskPublish == null ? 0 : dateOftaskPublish.getTime(), "hh:mm a") + " SA time!");
            msgTaskNotPublished = pdbh.gettypemasterstring(projectId, "MsgTaskNotPublished", "No tasks available for today!");
            msgTaskCompleted = pdbh.gettypemasterstring(projectId, "MsgTaskCompleted", "Well done, all tasks completed for this store!");

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Every visible resume builds a new TopNavBarManager from the counts currently held in the
     * fields and reattaches the pager. When the fragment is not visible, the previous manager is
     * kept, and it is null before the first visible resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isVisible()) {
            setupTabs();
            topNavBarManager.setupViewPager(getChildFragmentManager());
            setupAdapter();
        }
    }

    /**
     * Any exception, such as a missing auth or credentials row, is swallowed and leaves the user
     * fields null; the Realm is closed on every path.
     */
    private void getRealmObjects() {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();

            userId = Long.toString(authDetailModel.getUserId());
            userDisplayName = authDetailModel.getDisplayName();

            UserCredentials userCredentials = realm.where(UserCredentials.class).findFirst();
            mUserName = userCredentials.getUsername();

        } catch (Exception e) {
        } finally {
            if (realm != null)
                realm.close();
        }
    }


    private void initViews(View v) {


        frmMainPager = (ViewPager) v.findViewById(R.id.mainviewpager);
        rootView = (RelativeLayout) v.findViewById(R.id.frmmainactivitylayout);

    }

    /**
     * The helper must be ready before the store code is read and the counts run. An empty vendor
     * id means the counts cover every vendor. removeBottomMenu needs AppData's mainActivity to be
     * set already.
     */
    private void initVals() {

        mCtx = getActivity();

        if (AppData.getInstance().dbHelper == null) {
            AppData.getInstance().dbHelper = new PlexiceDBHelper(mCtx.getApplicationContext());
        }
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;

        baseForm.setScreenDes("STORE ALERT ");

        mStorecode = baseForm.selStoreCode;

        helpId = pdbh.gettypemasterstring(projectId, "HelpBLOBId", "help.html");

        getAssignedTaskCount("");

        AppData.getInstance().mainActivity.removeBottomMenu();
    }

    /**
     * Tabs are fixed to one entry here rather than read from the type table. "TASK|Task" splits
     * into code TASK and label Task.
     */
    private void setupTabs() {
        ArrayList<String> listOfTabs = new ArrayList<>();
        ArrayList<String> arrayListTabs = new ArrayList<>();
        ArrayList<String> arrayListTabNames = new ArrayList<>();

        // JalreRix Tabs
        listOfTabs.add("TASK|Task");

        //check empty Tabs
        if (listOfTabs.size() <= 0) {
            Toast.makeText(mCtx, "Tabs not found!", Toast.LENGTH_SHORT).show();
            return;
        }

        for (String code : listOfTabs) {
            if (code.contains("|")) {
                String[] split = code.split("\\s*\\|\\s*");
                arrayListTabs.add(split[0]);
                arrayListTabNames.add(split[1]);
            }
        }

        ArrayList<SANavigationPage> pages = navigate(arrayListTabs, arrayListTabNames);

        topNavBarManager = new TopNavBarManager.Builder(
        )
                .with(mCtx)
                .addTabs(pages)
                .setAssigned(assigned)
                .setCompleted(completed)
                .setView(rootView)
                .create();


    }


    private void setupAdapter() {


        topNavBarManager.getViewPager().refreshDrawableState();
        // A single tab needs no more; 1 is the lowest limit ViewPager accepts.
        topNavBarManager.getViewPager().setOffscreenPageLimit(1);
        topNavBarManager.getViewPager().setCurrentItem(0);


    }

    /**
     * Same two counts as the container screen but with no vendor filter. assigned counts today's
     * StockAlert01 questions for the store and user; completed counts the distinct activity codes
     * in today's matching responses. A query that throws leaves the previous value.
     */
    private void getAssignedTaskCount(String mVendorId) {
        Cursor mainTaskCursor = null;

        String countQuery1 = "SELECT _id FROM QUESTION_" + projectId + " WHERE storecode=" + sqlQuote(mStorecode) + "  AND type = 'StockAlert01'";


        countQuery1 += " AND Date(fupdatedatetime)= Date('now','localtime') AND fuseraccountid=" + sqlQuote(userId);
        try {
            mainTaskCursor = pdbh.selectQuery(countQuery1);
            if (mainTaskCursor != null) {
                assigned = String.valueOf(mainTaskCursor.getCount());
            }

            if (mainTaskCursor != null) {
                mainTaskCursor.close();
            }
        } catch (Exception ex) {
        }

        String countQuery2 = " SELECT distinct activitycode FROM SMResponse  where storecode=" + sqlQuote(mStorecode) + " AND attr8 = 'StockAlert01'";


        countQuery2 += " AND Date(responsedate)= Date('now','localtime') AND projectid=" + sqlQuote(projectId) + " AND userid=" + sqlQuote(userId);

        try {
            mainTaskCursor = pdbh.selectQuery(countQuery2);
            if (mainTaskCursor != null) {
                completed = String.valueOf(mainTaskCursor.getCount());
            }

            if (mainTaskCursor != null) {
                mainTaskCursor.close();
            }
        } catch (Exception ex) {
        }
    }


    /**
     * Only TASK produces a page, and that page is a vendor list given baseForm, scrn and this
     * fragment as its callback.
     */
    public ArrayList<SANavigationPage> navigate(ArrayList<String> data, ArrayList<String> data1) {

        ArrayList<SANavigationPage> mSANavigationPages = new ArrayList<>();

        int i = 0;

        for (String tab : data) {
            switch (tab.toUpperCase()) {

                case "TASK": // Task
                    mSANavigationPages.add(new SANavigationPage(data1.get(i), ContextCompat.getDrawable(mCtx, R.drawable.ic_sa_task), ContextCompat.getDrawable(mCtx, R.drawable.ic_sa_task), SAFragmentVendorList.newInstance(mStorecode, baseForm,scrn,this), true));
                    break;
            }
            i++;
        }

        return mSANavigationPages;
    }


    /**
     * Counts are recomputed across all vendors whatever vendor id is passed. The reference row is
     * written after the header update, so it stores the new values, and only when a question is
     * supplied.
     */
    @Override
    public void refreshTaskCount(SMQuestion question, String mVendorId) {
        getAssignedTaskCount("");

        topNavBarManager.refreshTaskCount(assigned, completed);

        // Update reference table
        if (question != null) {
            updateReferenceTable(question);
        }
    }


    /**
     * Updates the reference table with the current assigned and completed counts.
     *
     * @param question question whose reference row is updated
     */
    private void updateReferenceTable(SMQuestion question) {
        // task1 is matched against baseForm.selectedTask rather than a field of the question; the
        // row is matched on the user name, not userId.
        String responseDate = DateUtils.getCurrentDateTime();
        String selection1 = "userid= " + sqlQuote(mUserName) + "  AND storecode = " + sqlQuote(mStorecode)
                + "  AND task1 = " + sqlQuote(baseForm.selectedTask)
                + "  AND taskid = " + sqlQuote(question.taskId)
                + "  AND title=" + sqlQuote(question.title);
        ContentValues values = new ContentValues();
        values.put("responsedate", responseDate);
        values.put("assigned", assigned);
        values.put("completed", completed);
        pdbh.updateReferencetable(selection1, values);
    }

    /**
     * Wraps the text in single quotes and doubles any inner quote; a null value becomes the quoted
     * text 'null', not SQL NULL.
     */
    private static String sqlQuote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
