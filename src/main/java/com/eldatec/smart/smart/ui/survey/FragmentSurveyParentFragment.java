/*
 * Builds a landscape, tabbed survey screen for one store and task. On creation it reads the user's
 * account id and names from Realm, then resolves project, store and task from BaseForm and
 * AppData, and loads the matching questions through QuestionResponseHelper. It then builds one
 * child page per question in a ViewPager tied to a TabLayout. The adapter's per-tab state list is
 * shared by the page-change listener and the Next button. Next asks the visible page to save
 * through OnSaveEventListener, marks its tab completed and writes a progress row; on the last tab
 * it either writes completion rows and closes the screen, or jumps to the first incomplete tab.
 */
package com.eldatec.smart.smart.ui.survey;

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

public class FragmentSurveyParentFragment extends Fragment {

    private PlexiceDBHelper pdbh;
    private Context mContext;
    private String mUserAccountId, mUserDisplayName, mUserName, storeCode, selectedTask;
    /**
     * Always points at the page currently shown; it is replaced on every page selection, and Next
     * calls saveEvent on it, so initView sets it to page 0 before any click can happen.
     */
    OnSaveEventListener saveEventListener;
    private Button btn_back, btn_next;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ArrayList<Integer> arrayListStates = new ArrayList<Integer>(Arrays.asList(1, 0, 0, 0, 0, 0));
    FrameLayout containerView = null;
    /**
     * One tab is built per entry here; the query excludes questions whose responsetype is
     * MULTIPLE, while lstAllQuestions keeps them under the same type, store and task filters.
     */
    public ArrayList<SMQuestion> lstQuestions = new ArrayList<SMQuestion>();
    public ArrayList<SMQuestion> lstAllQuestions = new ArrayList<SMQuestion>();
    /**
     * Starts as an empty string so the equalsIgnoreCase checks against "SURVEY02" work even when
     * no module name was given; it is also bound into both question queries.
     */
    private String moduleType = "";
    private BaseForm baseForm;
    /**
     * Filled by the constructor when BaseForm carries a non-empty project id, otherwise resolved
     * later in initValues.
     */
    private String projectId;

    public FragmentSurveyParentFragment() {
    }
    public FragmentSurveyParentFragment(BaseForm baseForm, FrameLayout containerView, String modName) {
        this.baseForm = baseForm;
        this.containerView = containerView;
        this.moduleType = modName;
        if (baseForm != null && baseForm.projectInfo != null &&
                !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            projectId = baseForm.projectInfo.projectId;
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment_survey_main, container, false);
        // getRealmObjects must run before initValues because the response join filters on
        // mUserAccountId; if the Realm read fails the id stays null and sqlLiteral binds it as the
        // text 'null'.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getRealmObjects();
        initValues(view);
        return view;
    }


    /**
     * For each question it creates a child page and picks its starting tab state: 0 when no answer
     * is stored, otherwise 1 or 0 depending on whether the stored answer covers every expected
     * key.
     */
    public void initView(final View view) {
        viewPager = view.findViewById(R.id.pager);
        final ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        for (int ind = 0; ind < lstQuestions.size(); ind++) {
            SMSurveyDetaiChildlFragment smSurveyDetaiChildlFragment = new SMSurveyDetaiChildlFragment(baseForm, containerView, lstQuestions.get(ind));
            if (TextUtils.isEmpty(lstQuestions.get(ind).actualResponse)) {
                adapter.addFragment(smSurveyDetaiChildlFragment, ind + 1 + "", 0);
            } else {
                // responseoption holds the grid definition (type, binding, order, columns), while
                // actualResponse holds the saved rows as a JSON list of key/value entries.
                SurveyData lstSurveyDatas = new Gson().fromJson(lstQuestions.get(ind).responseoption, SurveyData.class);
                Type type = new TypeToken<List<ResponseSurveyData>>() {
                }.getType();
                List<ResponseSurveyData> lstResponseSurveyData = new Gson().fromJson(lstQuestions.get(ind).actualResponse, type);
                int validationPassed = 0;
                ArrayList<String> matchingKey = new ArrayList<String>();
                if (lstSurveyDatas != null) {
                    // For grid type GT01, the expected keys are the distinct values of the bound
                    // display column in STOCK_<projectId> for each selected product code, one
                    // query per code, appended in order, so a value shared by two products appears
                    // twice.
                    if (lstSurveyDatas.getGridType().equalsIgnoreCase("GT01")) {
                        for (String code : baseForm.lstSelectedProducts) {
                            code = sqlLiteral(code);
                            ArrayList<String> lstOptions = pdbh.getDataFromSQL("SELECT DISTINCT " + lstSurveyDatas.getGridDataBinding().get(0).getDisplay() + " AS option " +
                                    "FROM STOCK_" + projectId + " WHERE basepackcode IN (" + code + ") " +
                                    "ORDER BY " + lstSurveyDatas.getGridOrder().get(0).getColumn() + " " + lstSurveyDatas.getGridOrder().get(0).getOrder());
                            matchingKey.addAll(lstOptions);
                        }
                    } else if (lstSurveyDatas.getGridType().equalsIgnoreCase("GT02")) {
                        // For grid type GT02, the expected keys are the selected product codes
                        // themselves; the list is taken from baseForm rather than copied.
                        matchingKey = baseForm.lstSelectedProducts;
                    } else {
                        Toast.makeText(getActivity(), "Grid type element not found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Error while Data Parsing", Toast.LENGTH_SHORT).show();
                }
                // With no keys or a failed parse, validationPassed stays 0 and the tab starts as
                // incomplete.
                if (matchingKey.size() > 0 && lstSurveyDatas != null) {
                    List<SurveyData.ColumnsItem> lstColumns = lstSurveyDatas.getColumns();
                    int validationLoop = 0;
                    // Each saved row whose key matches an expected key, ignoring case, adds one
                    // per column cell that counts: any non-empty cell for GT01, and only cells
                    // equal to "true" for GT02.
                    for (String key : matchingKey) {
                        if (lstResponseSurveyData != null) {
                            for (ResponseSurveyData surveyData : lstResponseSurveyData) {
                                if (surveyData.getKey().equalsIgnoreCase(key)) {
                                    for (int col=0; col < lstColumns.size(); col++) {
                                        if(lstSurveyDatas.getGridType().equalsIgnoreCase("GT01")) {
                                            if (!TextUtils.isEmpty(surveyData.getValue().get(col).getValue())) {
                                                validationLoop++;
                                            }
                                        } else if(lstSurveyDatas.getGridType().equalsIgnoreCase("GT02")){
                                            if (surveyData.getValue().get(col).getValue().equalsIgnoreCase("true") ) {
                                                validationLoop++;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Passing needs an exact total: for GT01 it is keys × columns, so 3 keys with
                    // 2 columns need 6 filled cells; for GT02 it is keys × 1, so 4 selected
                    // products need exactly 4 "true" cells.
                    validationPassed = (validationLoop == matchingKey.size() * (lstSurveyDatas.getGridType().equalsIgnoreCase("GT01") ? lstColumns.size() : 1) ? 1 : 0);
                }
                adapter.addFragment(smSurveyDetaiChildlFragment, ind + 1 + "", validationPassed);
            }
        }
        viewPager.setAdapter(adapter);
        tabLayout = (TabLayout) view.findViewById(R.id.tl_topTabLayout);
        tabLayout.setupWithViewPager(viewPager);
        // Up to seven tabs share the width; from eight on the strip scrolls.
        if (adapter.getCount() > 7) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        // A page that does not implement OnSaveEventListener raises a ClassCastException naming
        // that page.
        try {
            saveEventListener = (OnSaveEventListener) adapter.mFragmentList.get(0);
        } catch (ClassCastException e) {
            throw new ClassCastException(adapter.mFragmentList.get(0).toString() + " must implement onSomeEventListener");
        }
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // The pager opens on page 0, so tab 0 is drawn in the selected style (2), and the
            // others use their stored state.
            if (i == 0) {
                tab.setCustomView(adapter.getTabView(i, 2));
            } else {
                tab.setCustomView(adapter.getTabView(i, adapter.getState(i)));
            }
        }
        // On every page change the save target moves to the new page and all tabs are redrawn: the
        // selected tab uses style 2, the others use 1 if stored as completed, otherwise 0.
        // Clearing each custom view with null first drops the old view before the new one is set.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                try {
                    saveEventListener = (OnSaveEventListener) adapter.mFragmentList.get(i);
                } catch (ClassCastException e) {
                    throw new ClassCastException(adapter.mFragmentList.get(i).toString() + " must implement onSomeEventListener");
                }
                for (int k = 0; k < tabLayout.getTabCount(); k++) {
                    if (k == i) {
                        tabLayout.getTabAt(k).setCustomView(null);
                        tabLayout.getTabAt(k).setCustomView(adapter.getTabView(k, 2));
                    } else {
                        if (adapter.getState(k) == 1) {
                            tabLayout.getTabAt(k).setCustomView(null);
                            tabLayout.getTabAt(k).setCustomView(adapter.getTabView(k, 1));
                        } else {
                            tabLayout.getTabAt(k).setCustomView(null);
                            tabLayout.getTabAt(k).setCustomView(adapter.getTabView(k, 0));
                        }
                    }
                }

                // Index of the last tab; with a single tab the i == 0 branch wins, so the label
                // stays next_tab, yet Next still reaches the completion path below.
                int tabSize = tabLayout.getTabCount() - 1;
                if (i == 0) {
                    btn_back.setVisibility(View.GONE);
                    btn_next.setVisibility(View.VISIBLE);
                    btn_next.setText(getActivity().getResources().getString(R.string.next_tab));
                } else if (i == tabSize) {
                    btn_back.setVisibility(View.VISIBLE);
                    btn_next.setVisibility(View.VISIBLE);
                    btn_next.setText(getActivity().getResources().getString(R.string.finish));
                } else {
                    btn_back.setVisibility(View.VISIBLE);
                    btn_next.setVisibility(View.VISIBLE);
                    btn_next.setText(getActivity().getResources().getString(R.string.next_tab));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // The buttons are looked up after the listener is registered; the listener reads these
        // fields only when a page change happens.
        btn_back = (Button) view.findViewById(R.id.btn_back);
        btn_next = (Button) view.findViewById(R.id.btn_next);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first tab nothing happens; otherwise selecting the previous tab fires
                // onPageSelected through setupWithViewPager, which updates the save target and the
                // buttons.
                int selectedItem = tabLayout.getSelectedTabPosition();
                if (selectedItem != 0) {
                    TabLayout.Tab tab = tabLayout.getTabAt(selectedItem - 1);
                    if (tab != null) tab.select();
                }
            }
        });
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation and status writes happen only when the visible page reports a
                // successful save.
                boolean saved = saveEventListener.saveEvent();
                if (saved) {
                    // Finish is detected by matching the button text to the finish string. It then
                    // checks for SMResponse rows for this store, project, task2 and user that are
                    // unsynced (sync '0' or null) with status '1', and only if some exist starts a
                    // normal sync of that table for the store, after setting taskId on the shared
                    // sync manager.
                    if (btn_next.getText().equals(getActivity().getResources().getString(R.string.finish))) {
                        SMQuestion qModel = lstQuestions.get(0);
                        ArrayList<String> storeCode = new ArrayList<>();
                        storeCode.add(qModel.storecode);
                        String[] tblArray = {"SMResponse"};
                        boolean isResTableAvl = QuestionResponseHelper.isTableAvlForSync(tblArray[0],
                                "storecode like " + sqlLiteral(qModel.storecode) + "  AND projectid = " + sqlLiteral(projectId) + "  AND task2 = "
                                        + sqlLiteral(qModel.task2) + "  AND userid = " + sqlLiteral(mUserAccountId)
                                        + "  AND (sync='0' OR sync is null) AND status='1' ");
                        if (isResTableAvl) {
                            SMSyncManager.getInstance(getActivity()).taskId = qModel.taskId;
                            SMSyncManager.getInstance(getActivity()).initStoreMastersSyncing(projectId, storeCode, false,
                                    tblArray, qModel.task2, SyncType.Normal);
                        }
                    }
                    int selectedItem = tabLayout.getSelectedTabPosition();
                    int nextInd = selectedItem + 1;
                    // When a later tab exists, the current tab is marked completed, a progress row
                    // is written with completed 0 and synced 0, and the next tab is selected.
                    if (nextInd < tabLayout.getTabCount()) {
                        adapter.mFragmentTitleState.set(selectedItem, 1);
                        adapter.notifyDataSetChanged();
                        if (moduleType.equalsIgnoreCase("SURVEY02") && lstAllQuestions.size() > 0) {
                            updateReferenceTable(lstQuestions, tabLayout.getSelectedTabPosition(), 0, 0);
                        } else {
                            updateReferenceTable(lstQuestions, tabLayout.getSelectedTabPosition(), 0, 0);
                        }
                        TabLayout.Tab tab = tabLayout.getTabAt(nextInd);
                        if (tab != null) tab.select();
                    } else if (nextInd == tabLayout.getTabCount()) {
                        adapter.mFragmentTitleState.set(selectedItem, 1);
                        adapter.notifyDataSetChanged();
                        int completed = 0;
                        int incompleteTask = -1;
                        for (int ind = 0; ind < adapter.mFragmentTitleState.size(); ind++) {
                            if (adapter.mFragmentTitleState.get(ind) == 1) {
                                completed++;
                            } else if (adapter.mFragmentTitleState.get(ind) == 0 && incompleteTask == -1) {
                                incompleteTask = ind;
                            }
                        }
                        boolean isComplete = (completed == adapter.mFragmentTitleState.size());
                        if (isComplete) {
                            // Once every tab is completed, the product selections are cleared and
                            // a completion row is written for each question. For SURVEY02 with a
                            // non-empty full list, rows titled "Tab01" are written with synced 1
                            // and all others with synced 0.
                            baseForm.lstFilteredProducts.clear();
                            baseForm.lstSelectedProducts.clear();
                            if (moduleType.equalsIgnoreCase("SURVEY02") && lstAllQuestions.size() > 0) {
                                for (int rowId = 0; rowId < lstAllQuestions.size(); rowId++) {
                                    if (lstAllQuestions.get(rowId).title.equalsIgnoreCase("Tab01")) {
                                        updateReferenceTable(lstAllQuestions, rowId, 1, 1);
                                    } else {
                                        updateReferenceTable(lstAllQuestions, rowId, 1, 0);
                                    }
                                }
                            } else {
                                for (int rowId = 0; rowId < lstQuestions.size(); rowId++) {
                                    updateReferenceTable(lstQuestions, rowId, 1, 0);
                                }
                            }
                            // Removes every FragmentSurveyParentFragment from the main activity's
                            // fragment manager, then triggers back navigation.
                            List<Fragment> fragments = AppData.getInstance().mainActivity.getSupportFragmentManager().getFragments();
                            for (Fragment fr : fragments) {
                                if (fr instanceof FragmentSurveyParentFragment) {
                                    AppData.getInstance().mainActivity.getSupportFragmentManager().beginTransaction().remove(fr).commit();
                                }
                            }
                            AppData.getInstance().mainActivity.onBackPressed();
                        } else {
                            Toast.makeText(mContext, "Please complete all tasks.", Toast.LENGTH_SHORT).show();
                            // isComplete being false means at least one stored state is 0, so
                            // incompleteTask holds a real index here.
                            TabLayout.Tab tab = tabLayout.getTabAt(incompleteTask);
                            if (tab != null) tab.select();
                        }
                    }
                }
            }
        });
    }


    /**
     * projectId resolution order: the constructor value, then AppData's selected project, and
     * otherwise baseForm's project id, which is also copied into AppData.
     */
    public void initValues(View view) {
        mContext = getActivity();
        pdbh = (pdbh == null) ? AppData.getInstance().dbHelper : pdbh;
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }
        // storeCode comes from the "Storecode" entry; the task comes from "Task1", falling back to
        // baseForm.selectedTask. Values not found stay null and are bound as 'null'.
        if (baseForm != null && baseForm.mpCont != null) {
            if (baseForm.mpCont.containsKey("Storecode"))
                storeCode = baseForm.mpCont.get("Storecode");
            if (baseForm.mpCont.containsKey("Task1"))
                selectedTask = baseForm.mpCont.get("Task1");
            else if (!TextUtils.isEmpty(baseForm.selectedTask))
                selectedTask = baseForm.selectedTask;
        }
        // selectQuery narrows questions by module type, store and task and drops MULTIPLE
        // responses. joinQuery limits answers to today's local date, this project, user, store and
        // task. Every bound value passes through sqlLiteral.
        String selectQuery = "AND UPPER(type) = " + sqlLiteral(moduleType) + " and UPPER(responsetype) <> 'MULTIPLE' " +
                " AND storecode=" + sqlLiteral(storeCode) + "  AND task1=" + sqlLiteral(selectedTask) + " ";
        String joinQuery = " Date(responsedate)=Date('now','localtime')  AND projectid=" + sqlLiteral(projectId) + " " +
                "AND userid=" + sqlLiteral(mUserAccountId) + "  AND storecode=" + sqlLiteral(storeCode) + "  AND task1=" + sqlLiteral(selectedTask) + " ";

        lstQuestions = QuestionResponseHelper.getQAnswers(pdbh, projectId, " WHERE UPPER(qtype) <> 'POPUP' AND " +
                "UPPER(qtype) <> 'HTAB' AND UPPER(type) <> 'QUIZ' " + selectQuery, " WHERE " +
                joinQuery, false, "");

        // Same filters without the MULTIPLE exclusion, for the full list used when a SURVEY02
        // survey completes.
        selectQuery = "AND UPPER(type) = " + sqlLiteral(moduleType) + " " +
                " AND storecode=" + sqlLiteral(storeCode) + "  AND task1=" + sqlLiteral(selectedTask) + " ";
        lstAllQuestions = QuestionResponseHelper.getQAnswers(pdbh, projectId, " WHERE UPPER(qtype) <> 'POPUP' AND " +
                "UPPER(qtype) <> 'HTAB' AND UPPER(type) <> 'QUIZ' " + selectQuery, " WHERE " +
                        joinQuery, false, "");
        // Pages are built only when at least one question exists; otherwise the inflated view is
        // returned with no adapter. The first question's task1 becomes baseForm's selected task
        // and the toolbar title.
        if (lstQuestions.size() > 0) {
            baseForm.selectedTask = lstQuestions.get(0).task1;
            AppData.getInstance().mainActivity.toolbar.setTitle(lstQuestions.get(0).task1);
            initView(view);
        }
    }


    /**
     * get Data from Realm
     */
    public void getRealmObjects() {
        // Reads the auth and credential rows with Id 1 inside a transaction. Any exception,
        // including a missing row, is swallowed and leaves the user fields null, and the Realm is
        // closed in finally either way.
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    final AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());
                    mUserDisplayName = authDetailModel.getDisplayName();
                    UserCredentials userCredit = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCredit.getUsername();
                }
            });
        } catch (Exception ex) {
            // user details stay unset when they cannot be read
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Three parallel lists kept in step by addFragment, so index i in each refers to the same
     * page: its fragment, tab title and stored state.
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

        public void addFragment(Fragment fragment, String title, int state) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
            mFragmentTitleState.add(state);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        public int getState(int position) {
            return mFragmentTitleState.get(position);
        }

        /**
         * Inflates a fresh tab view on each call. State 0, 1 or 2 picks the incomplete, completed
         * or selected background and text colour; any other value keeps the layout's defaults.
         */
        public View getTabView(int position, int state) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.tab_title_layout, null);
            TextView tv = (TextView) v.findViewById(R.id.tv_title);
            tv.setText(mFragmentTitleList.get(position));
            switch (state) {
                case 0:
                    tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_incomplete));
                    tv.setTextColor(getResources().getColor(R.color.colorBlue));
                    break;
                case 1:
                    tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_completed));
                    tv.setTextColor(getResources().getColor(android.R.color.white));
                    break;
                case 2:
                    tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_enabled));
                    tv.setTextColor(getResources().getColor(android.R.color.white));
                    break;
            }
            return v;
        }
    }

    /**
     * Each page must implement this; returning true means the page's answers were saved and
     * navigation may proceed.
     */
    public interface OnSaveEventListener {
        boolean saveEvent();
    }

    /**
     * String.valueOf turns null into "null", and sqlEscapeString wraps the result in single quotes
     * and doubles any embedded quote, so O'Neil becomes 'O''Neil'.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }


    /**
     * Builds one status row from the question at selectedItem, which must be a valid index,
     * stamped with the current time. The row is always marked assigned, takes completed and synced
     * from the caller, and records mUserName rather than the account id. An empty list writes
     * nothing.
     */
    private void updateReferenceTable(ArrayList<SMQuestion> smQuestions, int selectedItem, int completed, int syncBank) {
        if (smQuestions.size() <= 0) {
            return;
        }
        String responseDate = DateUtils.getCurrentDateTime();
        // Survey Incomplete or Complete
        SMReferenceTable smReferenceTable = new SMReferenceTable();
        smReferenceTable.setProjectid(projectId);
        smReferenceTable.setUserId(mUserName);
        smReferenceTable.setStoreCode(smQuestions.get(selectedItem).storecode);
        smReferenceTable.setResponseDate(responseDate);
        smReferenceTable.task1 = smQuestions.get(selectedItem).task1;
        smReferenceTable.task2 = smQuestions.get(selectedItem).task2;
        smReferenceTable.task3 = smQuestions.get(selectedItem).task3;
        smReferenceTable.task4 = smQuestions.get(selectedItem).task4;
        smReferenceTable.task5 = smQuestions.get(selectedItem).task5;
        smReferenceTable.setTaskId(smQuestions.get(selectedItem).taskId);
        smReferenceTable.setTitle(smQuestions.get(selectedItem).title);
        smReferenceTable.setAssigned(1);
        smReferenceTable.setCompleted(completed);
        smReferenceTable.setSynced(syncBank);
        pdbh.insertTaskCategoriesCompletionStatus(smReferenceTable);
    }
}
