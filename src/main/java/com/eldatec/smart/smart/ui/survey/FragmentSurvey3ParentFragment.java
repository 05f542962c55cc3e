/*
 * Builds a landscape survey screen that loads today's answers for one store, project, task and
 * module type from the local database and shows each question as a page in a swipe pager.
 * onCreateView first reads the signed-in user from Realm, then resolves project, store and task in
 * initValues, then builds the pager and buttons in initView only when at least one question was
 * found. Pressing Finish asks the first page to save; on success it writes a completion row per
 * question, starts a sync of SMResponse when unsynced rows exist, removes every instance of this
 * fragment and navigates back.
 */
package com.eldatec.smart.smart.ui.survey;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.ResponseSurveyData;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.data.model.SurveyData;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;

import io.realm.Realm;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentSurvey3ParentFragment extends Fragment {

    private Context mContext;
    private Button btn_next, btn_back;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * saveEvent's boolean result gates the Finish flow: true continues with completion and sync,
     * false shows a prompt to complete the tasks.
     */
    public interface OnSaveEventListener {
        boolean saveEvent();
    }
    /**
     * Assigned in onPageSelected to the fragment of the page just shown; the Finish handler calls
     * the first page directly instead of reading this field.
     */
    OnSaveEventListener saveEventListener;
    private TextView textViewAmt;
    private ArrayList<Integer> arrayListStates = new ArrayList<Integer>(Arrays.asList(1, 0, 0, 0, 0,0));
    FrameLayout containerView = null;
    private String projectId;
    /**
     * Questions shown as pages: the query excludes MULTIPLE response types, POPUP and HTAB
     * question types and QUIZ types; it is replaced wholesale in initValues.
     */
    public ArrayList<SMQuestion> lstQuestions = new ArrayList<>();
    /**
     * Same filters as lstQuestions but without the MULTIPLE exclusion, so it can hold more
     * questions than are paged.
     */
    public ArrayList<SMQuestion> lstAllQuestions = new ArrayList<>();
    private String moduleType = "";
    private String storeCode;
    private String selectedTask;
    private String mUserName;
    private String mUserDisplayName;
    private String mUserAccountId;
    private PlexiceDBHelper pdbh;
    private BaseForm baseForm;
    /**
     * With this constructor baseForm and containerView stay null and moduleType stays the empty
     * string.
     */
    public FragmentSurvey3ParentFragment() {
        // Required empty public constructor
    }

    /**
     * projectId is taken from the form only when non-empty; otherwise initValues resolves it
     * later.
     */
    @SuppressLint("ValidFragment")
    public FragmentSurvey3ParentFragment(BaseForm baseForm, FrameLayout containerView, String moduleType) {
        this.baseForm = baseForm;
        this.containerView = containerView;
        this.moduleType = moduleType;
        if (baseForm!=null && baseForm.projectInfo!=null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            projectId = baseForm.projectInfo.projectId;
        }
    }

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment_survey_main, container, false);
        // Forces the host activity into landscape for as long as the setting stays in place.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getRealmObjects();
        initValues(view);
        return view;
    }

    /**
     * Requires initView to have run; before that, or when no questions were found, textViewAmt is
     * still null.
     */
    public void setAmount(String amount){
        textViewAmt.setVisibility(View.VISIBLE);
        textViewAmt.setText(amount);
    }

    public void initView(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.pager);
        textViewAmt = (TextView) view.findViewById(R.id.txt_amt);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // One child page per question, titled by its 1-based position, e.g. the third question
        // gets the title "3"; every page starts with state 0.
        for (int p = 0; p < (lstQuestions.size()); p++) {
            SMSurvey3DetaiChildlFragment listFrag = new SMSurvey3DetaiChildlFragment(baseForm, containerView, lstQuestions.get(p), this);
            // A question with no saved answer just gets its page; one with an answer also has its
            // option JSON parsed so the grid type can be checked.
            if (TextUtils.isEmpty(lstQuestions.get(p).actualResponse)) {
                adapter.addFragment(listFrag, String.valueOf(p+1), 0);
            } else {
                String jsonOrder = lstQuestions.get(p).responseoption;
                Gson gson = new Gson();
                SurveyData surveyData = gson.fromJson(jsonOrder, SurveyData.class);

                Type type = new TypeToken<List<ResponseSurveyData>>() {
                }.getType();
                List<ResponseSurveyData> lstResponse = gson.fromJson(lstQuestions.get(p).actualResponse, type);
                List<ResponseSurveyData> lstResponse2 = new ArrayList<>();
                // Only a toast reports a grid type other than GT01 or an option string that Gson
                // parses to null; the page is added either way.
                if (surveyData != null) {
                    if (!surveyData.getGridType().equalsIgnoreCase("GT01")) {
                        Toast.makeText(getActivity(),"Grid type element not found",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(getActivity(),"Error while Data Parsing",Toast.LENGTH_SHORT).show();
                }
                adapter.addFragment(listFrag, String.valueOf(p+1), 0);
            }
        }

        viewPager.setAdapter(adapter);

        tabLayout = (TabLayout) view.findViewById(R.id.tl_topTabLayout);
        tabLayout.setVisibility(View.GONE);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                try {
                    // Each page must implement OnSaveEventListener; otherwise the cast fails and
                    // is rethrown with the page's name in the message.
                    saveEventListener = (OnSaveEventListener) adapter.mFragmentList.get(i);
                } catch (final ClassCastException e) {
                    throw new ClassCastException(adapter.mFragmentList.get(i).toString() + " must implement onSomeEventListener");
                }
                btn_next.setVisibility(View.VISIBLE);
                // The label is reset to the finish string on every page change, matching the text
                // set at setup.
                btn_next.setText(getActivity().getResources().getString(R.string.finish));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        btn_back = (Button) view.findViewById(R.id.btn_back);
        btn_back.setVisibility(View.GONE);

        btn_next = (Button) view.findViewById(R.id.btn_next);
        btn_next.setText(getActivity().getResources().getString(R.string.finish));
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the page at index 0 is asked to save, whatever page is showing; its true
                // result is the sole condition for continuing.
                boolean ifSaved = ((SMSurvey3DetaiChildlFragment) adapter.mFragmentList.get(0)).saveEvent();
                if (ifSaved) {
                    // Clears the form's product selections before the completion rows are written.
                    baseForm.lstFilteredProducts.clear();
                    baseForm.lstSelectedProducts.clear();
                    // Writes one completion row per question, each marked completed (1) and not
                    // synced (0).
                    for (int j=0; j<lstQuestions.size(); j++){
                        updateReferenceTable(lstQuestions, j, 1, 0);
                    }

                    // Because the label is always the finish string, this branch runs whenever the
                    // save succeeded.
                    if (ifSaved && btn_next.getText().equals(getActivity().getResources().getString(R.string.finish))) {
                        SMQuestion smQuestion = lstQuestions.get(0);
                        ArrayList<String> lstStoreCodes = new ArrayList<String>();
                        lstStoreCodes.add(smQuestion.storecode);
                        String[] tables = {"SMResponse"};
                        // Checks SMResponse for rows of this store, project, task2 and user that
                        // are unsynced (sync 0 or null) with status '1'; a sync is started only
                        // when any exist.
                        boolean isDataAvailable = QuestionResponseHelper.isTableAvlForSync("SMResponse", "storecode like " + sqlLiteral(smQuestion.storecode) + " " +
                                " AND projectid = " + sqlLiteral(projectId) + " " +
                                " AND task2 = " + sqlLiteral(smQuestion.task2) + " " +
                                " AND userid = " + sqlLiteral(mUserAccountId) + " " +
                                " AND (sync='0' OR sync is null) AND status='1' ");
                        if (isDataAvailable) {
                            // The task id is set on the shared sync manager before the sync
                            // starts, so the sync runs with this question's task.
                            SMSyncManager.getInstance(getActivity()).taskId = smQuestion.taskId;
                            SMSyncManager.getInstance(getActivity()).initStoreMastersSyncing(projectId, lstStoreCodes, false, tables, smQuestion.task2, SyncType.Normal);
                        }
                    }
                    // Removes every FragmentSurvey3ParentFragment held by the main activity's
                    // fragment manager, then triggers the activity's back handling.
                    List<Fragment> fragments = AppData.getInstance().mainActivity.getSupportFragmentManager().getFragments();
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof FragmentSurvey3ParentFragment) {
                            AppData.getInstance().mainActivity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                        }
                    }
                    AppData.getInstance().mainActivity.onBackPressed();
                } else {
                    Toast.makeText(mContext, "Please complete all tasks.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        viewPager.setCurrentItem(0);
    }

    public void initValues(View view) {
        mContext = getActivity();
        // Keeps an already set helper; otherwise uses the shared database helper.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;

        // Project id fallback: constructor value first, then the app-wide selected project, then
        // the form's project, which is also stored as the app-wide selection.
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty (AppData.getInstance().selectedProjectId)) {
                if (baseForm!=null &&baseForm.projectInfo!=null && baseForm.projectInfo.projectId!=null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            }else{
                projectId = AppData.getInstance().selectedProjectId;
            }
        }
        // Store code comes from the form's "Storecode" entry; the task comes from "Task1", else
        // from the form's selectedTask when non-empty.
        if (baseForm != null && baseForm.mpCont!=null) {
            if (baseForm.mpCont.containsKey("Storecode"))
                storeCode = baseForm.mpCont.get("Storecode");
            if (baseForm.mpCont.containsKey("Task1"))
                selectedTask = baseForm.mpCont.get("Task1");
            else if (!TextUtils.isEmpty(baseForm.selectedTask)) {
                selectedTask = baseForm.selectedTask;
            }
        }
        // Starts with AND because getQAnswers receives it appended after the fixed WHERE clause of
        // question types.
        String whereGroup = "AND UPPER(type) = "+sqlLiteral(moduleType)+" and UPPER(responsetype) <> 'MULTIPLE' " +
                " AND storecode="+sqlLiteral(storeCode)+" " +
                " AND task1="+sqlLiteral(selectedTask)+" ";
        // Restricts answers to those dated today in local time, using SQLite's
        // Date('now','localtime'), for this project, user, store and task.
        String whereAns = " Date(responsedate)=Date('now','localtime') " +
                " AND projectid="+sqlLiteral(projectId)+" " +
                "AND userid="+sqlLiteral(mUserAccountId)+" " +
                " AND storecode="+sqlLiteral(storeCode)+" " +
                " AND task1="+sqlLiteral(selectedTask)+" ";
        lstQuestions = QuestionResponseHelper.getQAnswers(pdbh, projectId, " WHERE UPPER(qtype) <> 'POPUP' AND UPPER(qtype) <> 'HTAB' AND UPPER(type) <> 'QUIZ' " +
                whereGroup, " WHERE " + whereAns, false, "");

        String whereGroup2 = "AND UPPER(type) = "+sqlLiteral(moduleType)+" " +
                " AND storecode="+sqlLiteral(storeCode)+" " +
                " AND task1="+sqlLiteral(selectedTask)+" ";
        lstAllQuestions = QuestionResponseHelper.getQAnswers(pdbh, projectId, " WHERE UPPER(qtype) <> 'POPUP' AND UPPER(qtype) <> 'HTAB' AND UPPER(type) <> 'QUIZ' " +
                whereGroup2, " WHERE " + whereAns, false, "");

        // With no questions the pager, buttons and amount text are never set up; otherwise the
        // first question's task1 becomes the form's task and the toolbar title.
        if (lstQuestions.size() > 0) {
            baseForm.selectedTask = lstQuestions.get(0).task1;
            AppData.getInstance().mainActivity.toolbar.setTitle(lstQuestions.get(0).task1);
            initView(view);
        }
    }

    /**
     * Reads the row with Id 1 from both AuthDetailModel and UserCredentials and copies the user
     * id, display name and username into fields, so they stay usable after the realm is closed in
     * finally.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm rm) {
                    AuthDetailModel authDetailModel = rm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    // A missing row makes this line or the username lookup throw; the empty catch
                    // ends the read and leaves the remaining fields null.
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());
                    mUserDisplayName = authDetailModel.getDisplayName();
                    UserCredentials userCredentials = rm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });
        } catch (Exception e) {}
        finally {
            if (realm != null)
                realm.close();
        }
    }

    /**
     * Keeps three parallel lists indexed by page position; addFragment appends to all three, which
     * keeps them the same length.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        private final List<Integer> mFragmentTitleState = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * completed is stored as the page's tab state: 0 incomplete, 1 completed, 2 enabled, as
         * getTabView interprets it.
         */
        public void addFragment(Fragment fragment, String title, int completed) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
            mFragmentTitleState.add(completed);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        public int getState(int position) {
            return mFragmentTitleState.get(position);
        }

        /**
         * Builds a custom tab label styled by state; any state other than 0, 1 or 2 leaves the
         * layout's default styling.
         */
        public View getTabView(int position, int state) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.tab_title_layout, null);
            TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
            tv_title.setText(mFragmentTitleList.get(position));
            switch (state) {
                case 0: // incomplete
                    tv_title.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_incomplete));
                    tv_title.setTextColor(getResources().getColor(R.color.colorBlue));
                    break;
                case 1: // completed
                    tv_title.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_completed));
                    tv_title.setTextColor(getResources().getColor(android.R.color.white));
                    break;
                case 2: // enabled
                    tv_title.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_enabled));
                    tv_title.setTextColor(getResources().getColor(android.R.color.white));
                    break;
            }
            return v;
        }
    }

    /**
     * Wraps the value as a quoted SQL string literal with inner quotes doubled, e.g. S'1 becomes
     * 'S''1'. A null value becomes the text 'null', not SQL NULL.
     */
    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * pos must be a valid index into lstQuestions; an empty list returns without writing anything.
     */
    private void updateReferenceTable(ArrayList<SMQuestion> lstQuestions, int pos, int isCompleted, int isSync) {
        if (lstQuestions.size() <= 0) return;

        // The response date is the current time when the row is built, not the date of the
        // answers.
        String formatDate = DateUtils.getCurrentDateTime();
        SMReferenceTable smReferenceTable = new SMReferenceTable();
        smReferenceTable.setProjectid(projectId);
        // The user field is filled with the login username, while the SQL filters in this class
        // use the account id.
        smReferenceTable.setUserId(mUserName);

        smReferenceTable.setStoreCode(lstQuestions.get(pos).storecode);
        smReferenceTable.setResponseDate(formatDate);
        smReferenceTable.task1 = lstQuestions.get(pos).task1;
        smReferenceTable.task2 = lstQuestions.get(pos).task2;
        smReferenceTable.task3 = lstQuestions.get(pos).task3;
        smReferenceTable.task4 = lstQuestions.get(pos).task4;
        smReferenceTable.task5 = lstQuestions.get(pos).task5;
        smReferenceTable.setTaskId(lstQuestions.get(pos).taskId);
        smReferenceTable.setTitle(lstQuestions.get(pos).title);

        smReferenceTable.setAssigned(1);
        smReferenceTable.setCompleted(isCompleted);
        smReferenceTable.setSynced(isSync);
        // Hands the assembled row to the database helper with assigned fixed at 1 and the given
        // completion and sync flags.
        pdbh.insertTaskCategoriesCompletionStatus(smReferenceTable);
    }
}
