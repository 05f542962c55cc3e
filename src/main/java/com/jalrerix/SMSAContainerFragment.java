/*
 * Builds a tabbed screen for one store and one vendor inside a host form. onCreateView inflates
 * the layout and reads the signed-in user from Realm. initVals then reads the tab list from the
 * project's type table, counts today's assigned and completed stock-alert rows, and hands the
 * pages and counts to a TopNavBarManager, which wires them into a ViewPager through the child
 * fragment manager. The task page gets this fragment as its TaskCommunicator, so refreshTaskCount
 * reruns the count queries and pushes the new numbers to the header.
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
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.jalrerix.fragments.SAFragmentInfo;
import com.jalrerix.fragments.SAFragmentTask;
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

/**
 * Hosts the Smart Availability tabs for one store and one vendor. The tab list comes from the
 * project's "JalreRixTabs" type entries. It implements TaskCommunicator so the task tab
 * can ask for the header counts to be recomputed.
 */
public class SMSAContainerFragment extends Fragment implements SAFragmentTask.TaskCommunicator {


    /**
     * Leaves baseForm, projectId and the vendor fields unset; initVals calls
     * baseForm.setScreenDes, so building the view needs the four-argument constructor.
     */
    public SMSAContainerFragment() {
    }


    private View rootView;
    private TopNavBarManager topNavBarManager;

    /**
     * Kept as strings because they go straight to the nav bar. Both stay "0" until
     * getAssignedTaskCount runs, and a query that throws leaves the previous value in place.
     */
    private String assigned = "0";
    private String completed = "0";

    private String mStorecode;
    private ViewPager frmMainPager;
    private String TAG = "SMContainerActivity";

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
    private String mVendorId;

    private String projectId, vendorname;

    private PlexiceDBHelper pdbh;

    /**
     * projectId is taken only when the form carries a non-empty one; otherwise it stays null.
     */
    public SMSAContainerFragment(BaseForm baseForm, Screen scrn, String mVendorId, String vendorname) {
        this.baseForm = baseForm;
        if (this.baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            projectId = baseForm.projectInfo.projectId;
        }
        this.scrn = scrn;
        this.mVendorId = mVendorId;
        this.vendorname = vendorname;
    }

    /**
     * Uses the no-argument constructor, so baseForm, projectId and the vendor fields stay unset on
     * the returned instance.
     */
    public static SMSAContainerFragment newInstance(String storecode) {
        Bundle args = new Bundle();
        SMSAContainerFragment fragment = new SMSAContainerFragment();
        args.putString("storecode", storecode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The order matters. initViews must find rootView before initVals passes it to the nav bar
     * builder. getRealmObjects must set userId before the count queries in initVals run. initVals
     * assigns pdbh, which initFlags then uses.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_sacontainer, container, false);
        mMyApp = (MyApplication) getActivity().getApplicationContext();

        initViews(view);

        getRealmObjects();

        initVals();
        initFlags();


        return view;
    }

    /**
     * Reads the publish time and three user messages from the project's type table, passing a
     * default string to each lookup; if the TYPE_ table is missing, all four fields stay null.
     */
    private void initFlags() {

        //JalreRix flags
        if (pdbh.tableExists("TYPE_" + projectId)) {
            timeOfTaskPublishment = pdbh.gettypemasterstring(projectId, "TimeOfTasksPublish", "07:00:00");
            // Joins today's date with the publish time, e.g. today plus 07:00:00, into one
            // timestamp; if parsing yields null, the message below formats time 0 instead.
            Date dateOftaskPublish = DateUtils.parseDate("yyyy-MM-dd HH:mm:ss", DateUtils.getCurrentDate() + " " + timeOfTaskPublishment);

            // The default text embeds the publish time formatted as hh:mm a, so 07:00:00 appears
            // as 07:00 AM.
            msgTaskToBePublished = pdbh.gettypemasterstring(projectId, "MsgTaskToBePublished", "No tasks available yet, please log in after " + DateUtils.getDate(dateOftaskPublish == null ? 0 : dateOftaskPublish.getTime(), "hh:mm a") + " SA time!");
            msgTaskNotPublished = pdbh.gettypemasterstring(projectId, "MsgTaskNotPublished", "No tasks available for today!");
            msgTaskCompleted = pdbh.gettypemasterstring(projectId, "MsgTaskCompleted", "Well done, all tasks completed for this store!");
        }
    }

    /**
     * Reads the auth row with Id 1 and the first stored credentials from the default Realm. Any
     * exception, such as a missing row, is swallowed and leaves userId, userDisplayName or
     * mUserName null. The finally block closes the Realm on every path.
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

        // projectInfo is rebuilt from projectId after the Realm block, whether or not that block
        // failed.
        projectInfo = new ProjectInfo();
        projectInfo.projectId = projectId;
    }


    private void initViews(View v) {


        frmMainPager = (ViewPager) v.findViewById(R.id.mainviewpager);
        rootView = (RelativeLayout) v.findViewById(R.id.frmmainactivitylayout);

    }

    private void initVals() {

        mCtx = getActivity();

        // The shared helper in AppData is created once from the application context, so it is not
        // tied to this activity; pdbh reuses it unless pdbh is already set.
        if (AppData.getInstance().dbHelper == null) {
            AppData.getInstance().dbHelper = new PlexiceDBHelper(mCtx.getApplicationContext());
        }
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;




        baseForm.setScreenDes("STORE ALERT" +  " -> " + vendorname);

        ArrayList<String> listOfTabs = new ArrayList<>();
        ArrayList<String> arrayListTabs = new ArrayList<>();
        ArrayList<String> arrayListTabNames = new ArrayList<>();

        if (pdbh != null) {
            // JalreRix Tabs
            if (pdbh.tableExists("TYPE_" + projectId)) {
                // Each entry is expected as code|label, e.g. "TASK | Task".
                listOfTabs = pdbh.getTypeReasons(projectId, "JalreRixTabs");
            }
        }


        //check empty Tabs
        if (listOfTabs.size() <= 0) {
            Toast.makeText(mCtx, "Tabs not found!", Toast.LENGTH_SHORT).show();
            return;
        }

        for (String code : listOfTabs) {
            if (code.contains("|")) {
                // The pattern allows spaces around the bar, and limit -1 keeps trailing empty
                // fields, so "INFO | " gives code INFO with an empty label. Entries without a bar
                // are skipped, so both lists stay the same length and aligned by index.
                String[] split = code.split("\\s*\\|\\s*", -1);
                arrayListTabs.add(split[0]);
                arrayListTabNames.add(split[1]);
            }
        }


        // mStorecode must be set before getAssignedTaskCount and navigate, which both embed it.
        mStorecode = baseForm.selStoreCode;

        helpId = pdbh.gettypemasterstring(projectId, "HelpBLOBId", "help.html");

        // Counted before the builder so the header starts with today's numbers.
        getAssignedTaskCount(mVendorId);

        ArrayList<SANavigationPage> pages = navigate(arrayListTabs, arrayListTabNames);

        topNavBarManager = new TopNavBarManager.Builder(
        )
                .with(mCtx)
                .addTabs(pages)
                .setAssigned(assigned)
                .setCompleted(completed)
                .setView(rootView)
                .create();

        FragmentManager childFragmentManager = getChildFragmentManager();

        // Using the child fragment manager makes the tab fragments belong to this fragment rather
        // than to the activity.
        topNavBarManager.setupViewPager(childFragmentManager);
        setupAdapter();

    }

    private void setupAdapter() {


        topNavBarManager.getViewPager().refreshDrawableState();
        // Keeps up to two pages on each side of the current one alive, so switching between tabs
        // does not recreate them.
        topNavBarManager.getViewPager().setOffscreenPageLimit(2);
        topNavBarManager.getViewPager().setCurrentItem(0);


    }


    /**
     * assigned counts the QUESTION_ rows of type StockAlert01 for this store that were updated
     * today in local time and belong to userId. completed counts the distinct activity codes in
     * SMResponse answered today for the same store, project and user. An empty vendor id drops the
     * vendor filter from both queries. Example: 5 matching questions, and responses under codes A,
     * A and B, give assigned "5" and completed "2".
     */
    private void getAssignedTaskCount(String mVendorId) {
        Cursor mainTaskCursor = null;

        String countQuery1 = "SELECT _id FROM QUESTION_" + projectId + " WHERE storecode=" + sqlQuote(mStorecode) + "  AND type = 'StockAlert01'";

        if (!TextUtils.isEmpty(mVendorId)) {
            countQuery1 += " AND vendorid=" + sqlQuote(mVendorId);
        }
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

        if (!TextUtils.isEmpty(mVendorId)) {
            countQuery2 += " AND attr6=" + sqlQuote(mVendorId);
        }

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
     * Unlike the second query in getAssignedTaskCount, this one has no StockAlert01 or vendor
     * filter, and an exception from selectQuery is not caught here.
     */
    private void getCompletedTaskCount() {
        Cursor mainTaskCursor = pdbh.selectQuery(" SELECT distinct activitycode FROM SMResponse  where storecode=" + sqlQuote(mStorecode) + " AND Date(responsedate)= Date('now','localtime') AND projectid=" + sqlQuote(projectId) +
                " AND userid=" + sqlQuote(userId));

        if (mainTaskCursor != null) {
            completed = String.valueOf(mainTaskCursor.getCount());
            mainTaskCursor.close();
        }

    }


    /**
     * Walks codes and labels in parallel. Index i advances for every code, so labels stay matched
     * even when an unknown code is skipped. Only TASK and INFO, in any case, produce pages, and
     * the final flag is true only for the task page.
     */
    public ArrayList<SANavigationPage> navigate(ArrayList<String> data, ArrayList<String> data1) {

        ArrayList<SANavigationPage> mSANavigationPages = new ArrayList<>();

        int i = 0;

        for (String tab : data) {
            switch (tab.toUpperCase()) {

                case "TASK": // Task
                    mSANavigationPages.add(new SANavigationPage(data1.get(i), ContextCompat.getDrawable(mCtx, R.drawable.ic_sa_task), ContextCompat.getDrawable(mCtx, R.drawable.ic_sa_task), SAFragmentTask.newInstance(mStorecode, this, mVendorId, projectId), true));
                    break;


                case "INFO": // Info
                    mSANavigationPages.add(new SANavigationPage(data1.get(i), ContextCompat.getDrawable(mCtx, R.drawable.ic_sa_info), ContextCompat.getDrawable(mCtx, R.drawable.ic_sa_info), SAFragmentInfo.newInstance(mStorecode, mVendorId, projectId), false));
                    break;

            }
            i++;
        }

        return mSANavigationPages;
    }


    /**
     * The task tab calls this with a vendor id, and both counts are recomputed for that id rather
     * than for mVendorId before the header is updated.
     */
    @Override
    public void refreshTaskCount(SMQuestion question, String mVendorId) {
        getAssignedTaskCount(mVendorId);

        topNavBarManager.refreshTaskCount(assigned, completed);

    }


    /**
     * Updates the reference table with the current assigned and completed counts.
     *
     * @param question question whose reference row is updated
     */
    private void updateReferenceTable(SMQuestion question) {
        // Matches the row on the user name rather than userId, plus store, task1, task id and
        // title, and writes the counts held at call time, so they must be refreshed first.
        String responseDate = DateUtils.getCurrentDateTime();
        String selection1 = "userid= " + sqlQuote(mUserName) + "  AND storecode = " + sqlQuote(mStorecode)
                + "  AND task1 = " + sqlQuote(question.task1)
                + "  AND taskid = " + sqlQuote(question.taskId)
                + "  AND title=" + sqlQuote(question.title);
        ContentValues values = new ContentValues();
        values.put("responsedate", responseDate);
        values.put("assigned", assigned);
        values.put("completed", completed);
        pdbh.updateReferencetable(selection1, values);
    }

    /**
     * Wraps the text in single quotes and doubles any inner quote, e.g. O'Brien becomes
     * 'O''Brien'. A null value becomes the quoted text 'null', not SQL NULL.
     */
    private static String sqlQuote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }


}
