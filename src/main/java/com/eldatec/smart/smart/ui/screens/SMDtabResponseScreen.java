/*
 * Shows a set of question pages as tabs, one per title read from a project's QUESTION table, with
 * an optional ticket spinner above them. onCreateView first resolves the database helper, project
 * id and task context from the BaseForm, reads four Yes/No settings and works out the question
 * type. It then loads the titles off the main thread and builds the pager once they arrive. When
 * the part of the type before the first underscore is DD, the visible page's title drives a ticket
 * lookup that fills the spinner. The chosen ticket goes into static fields, and its string is
 * passed to each new page fragment.
 */
package com.eldatec.smart.smart.ui.screens;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.SMTicketMaster;
import com.eldatec.smart.smart.ui.qanswer.SMDtabFragmentResponse;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SMDtabResponseScreen extends Fragment {

    private static final String TAG = "SMDtabResponseScreen";
    public Screen scrn;
    public BaseForm baseForm;
    private TabLayout tabs;
    private ViewPager pager;
    private PlexiceDBHelper pdbh;
    private Context mCtx;
    private PlexiceObject plexiceObject;
    private TabsPagerAdapter tabAdapter;
    private StyleInitializer style;
    private int primaryColor;
    public String selTitle;
    public String task;
    private String projectId;
    private LayoutInflater inflater;
    private static final int TASK_LOADER_ID = 101;
    /**
     * Starts empty, so getCount returns 0 until loadTitles delivers a list; the list is then
     * replaced as a whole, never appended to.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private Disposable disposable;
    private String selTask = "";
    private Boolean scoreFlag = false;
    private Button btnSave;
    /**
     * These four flags start as false by copying scoreFlag's value; initFlags overwrites them from
     * the type master settings.
     */
    private Boolean isMystoreMyscoreFlag = scoreFlag;
    private Boolean isDtabFlag = scoreFlag;
    private Boolean isRetainEmptyData = scoreFlag;
    private Boolean isDtabSaveDisable = scoreFlag;

    private String userId;
    public String selStoreCode;
    private String taskId;
    private String type = null;
    private String srnTitle = null;
    private Spinner spinStoreTicket;
    /**
     * Static, so every instance shares the selected ticket and its record; the string "null", not
     * a null reference, marks that tickets do not apply.
     */
    public static String ticket = "null";
    public static SMTicketMaster data;
    private ArrayList<SMTicketMaster> StoreTicketList;
    private String ticketType = new String();
    private ArrayAdapter<SMTicketMaster> typesAdapter;

    /**
     * Instances made this way start with baseForm, scrn and projectId all null.
     */
    public SMDtabResponseScreen() {
        // Required empty public constructor
    }

    /**
     * projectId is taken here only when the form's project info holds a non-empty id; otherwise
     * initVal resolves it.
     */
    public SMDtabResponseScreen(BaseForm baseForm, Screen scrn) {
        this.baseForm = baseForm;
        if (this.baseForm != null && this.baseForm.projectInfo != null && !TextUtils.isEmpty(this.baseForm.projectInfo.projectId)) {
            this.projectId = this.baseForm.projectInfo.projectId;
        }
        this.scrn = scrn;
    }

    /**
     * Returns a fragment built with the empty constructor and an empty arguments bundle.
     */
    public static SMDtabResponseScreen newInstance(String stgid) {
        SMDtabResponseScreen fragment = new SMDtabResponseScreen();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "KK onCreateView()...");
        this.inflater = inflater;
        mCtx = getActivity();
        View view = inflater.inflate(R.layout.sm_dtab_layout, container, false);
        // The order matters: initVal sets pdbh, projectId and srnTitle, which initFlags and
        // initListener read, and initSpinner must run after initFlags has set the flag it checks.
        initViews(view, savedInstanceState);
        initVal(view);
        initFlags();
        initSpinner();
        styleScreen(view);
        initListener();
        initMenu();
        return view;
    }

    private void initSpinner() {
        // The MystoreMyscoreFlag setting gives the starting visibility; page selection can later
        // show or hide the spinner for the current type.
        if (isMystoreMyscoreFlag) {
            spinStoreTicket.setVisibility(View.VISIBLE);
        } else {
            spinStoreTicket.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "KK onStart()...");
        // A title load dropped by onStop is started again on return.
        if (disposable == null) {
            loadTitles();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "KK onResume()..." + baseForm.selectedTask + " | " + selTask);
        // Menu clearing is repeated on every resume, not only when the view is created.
        initMenu();
    }

    @SuppressLint("ResourceAsColor")
    private void styleScreen(View view) {
        style = StyleInitializer.getInstance(getActivity());
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, so each style
        // entry must hold a valid colour string such as #RRGGBB.
        tabs.setBackground(new ColorDrawable(Color.parseColor(style.getStyles().get("PrimaryColor").trim())));
        pager.setBackgroundColor(Color.parseColor(style.getStyles().get("BackgroundColor").trim()));
        view.setBackgroundColor(Color.parseColor(style.getStyles().get("BackgroundColor").trim()));
    }

    private void initViews(View view, Bundle savedInstanceState) {
        tabs = view.findViewById(R.id.tabs);
        pager = view.findViewById(R.id.viewpager);
        spinStoreTicket = view.findViewById(R.id.spinStoreTicket);
    }

    private void initFlags() {
        // Each setting defaults to "No", and a flag becomes true only when the stored text equals
        // "Yes" ignoring case.
        isMystoreMyscoreFlag = pdbh.gettypemasterstring(projectId, "MystoreMyscoreFlag", "No").equalsIgnoreCase("Yes");
        isDtabFlag=pdbh.gettypemasterstring(projectId,"DtabFlag","No").equalsIgnoreCase("Yes");
        isRetainEmptyData = pdbh.gettypemasterstring(projectId, "isRetainEmptyData", "No").equalsIgnoreCase("Yes");
        isDtabSaveDisable = pdbh.gettypemasterstring(projectId,"DtabSaveDisable","No").equalsIgnoreCase("Yes");
    }

    public void initVal(View view) {
        // An existing helper is kept; otherwise the shared one from AppData is used.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        if (scrn != null)
            plexiceObject = scrn.getPlexObjects().get(0);
        style = StyleInitializer.getInstance(mCtx);
        // The project id comes first from the constructor, then from AppData's selectedProjectId,
        // and last from the form's project info, which is also written back to AppData.
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            } else
                projectId = AppData.getInstance().selectedProjectId;
        }
        primaryColor = Color.parseColor(style.getStyles().get("PrimaryColor").trim());
        // The Task2 entry of mpCont serves as the screen title and as the task2 filter in
        // initListener; the description falls back to "Questions" when that entry is absent.
        srnTitle = baseForm.mpCont.get("Task2");
        baseForm.setScreenDes(srnTitle == null ? "Questions" : srnTitle);
        selTask = baseForm.selectedTask;
        selStoreCode = baseForm.selStoreCode;
        // taskId is built from the store, task, main task, button container value and project, and
        // it is passed to every ticket lookup.
        taskId = pdbh.getTaskId(selStoreCode, baseForm.selectedTask, baseForm.main_task, baseForm.buttonForClick.containerValue, projectId);
    }

    public void setTabView() {
        // One title or more than two gives scrollable tabs; exactly two, or none, gives fixed tabs
        // that share the width.
        if (titles.size() > 2) {
            tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else if (titles.size() == 1) {
            tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabs.setTabMode(TabLayout.MODE_FIXED);
        }
        tabs.setupWithViewPager(pager);
        setTabAdapter();
        initPagerListener();
        // With the limit equal to the page count, every page stays alive; for 5 titles the limit
        // is 5, so pages are not destroyed while swiping.
        pager.setOffscreenPageLimit(titles.size());
    }

    private void setTabAdapter() {
        tabAdapter = new TabsPagerAdapter();
        pager.setAdapter(tabAdapter);
        tabAdapter.notifyDataSetChanged();
    }

    private void initPagerListener() {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While dragging, position is the page on the left of the scroll, so selTitle
                // follows the drag before a page is selected.
                selTitle = titles.get(position);
            }

            @Override
            public void onPageSelected(int position) {
                selTitle = titles.get(position);
                // pageFragmentList grows in the order getItem builds pages, and that call makes
                // the newly selected page refresh itself.
                tabAdapter.pageFragmentList.get(position).onResume();
                // The part of the type before the first underscore decides whether tickets are shown
                String fetcType = type;
                // For example, "DD_ABC" splits into "DD", which matches. A type without an
                // underscore is compared whole, so "XDD" does not match.
                if (type.contains("_")) {
                    String str[] = type.split("\\_");
                    fetcType = str[0];
                }
                if (fetcType != null && (fetcType.equalsIgnoreCase("DD"))) {
                    selTitle = titles.get(position);
                    setStoreTicketList();
                    setTicketSpinner();
                } else {
                    spinStoreTicket.setVisibility(View.GONE);
                    ticket = "null";
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    // Doubles single quotes so a value cannot break out of its SQL string literal
    private static String escapeSql(String value) {
        // A null value passes through unchanged, and string concatenation later turns it into the
        // text null.
        return value == null ? null : value.replace("'", "''");
    }

    private void initListener() {
        // Adds one " AND key='value'" clause per mpCont entry, in map iteration order; for
        // example, {Task2=Q} gives " AND Task2='Q'".
        String cond = "";
        for (String key : baseForm.mpCont.keySet()) {
            cond += " AND " + key + "='" + escapeSql(baseForm.mpCont.get(key)) + "'";
        }

        // The type found here decides both which titles are loaded and whether the ticket spinner
        // applies.
        type = QuestionResponseHelper.getType(pdbh, projectId, " WHERE task2='" + escapeSql(srnTitle) + "' " + cond);

        // This first load sets disposable, so the onStart call that follows onCreateView does not
        // start a second one.
        loadTitles();
    }

    private void initMenu() {
        // Both lists are cleared before menuObject is handed to the main activity, which leaves
        // the screen with an empty menu and no bottom menu.
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);

            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }

    /**
     * Tries up to four lookups in order and stops at the first non-empty result: main task|task
     * under task1_task2, then the task alone under task2, then the main task under task1, and last
     * main task|task|title under task1_task2_title.
     */
    private void setStoreTicketList() {
        spinStoreTicket.setVisibility(View.VISIBLE);
        StoreTicketList = QuestionResponseHelper.getDropDownDates(pdbh, projectId, userId, selStoreCode, baseForm.main_task + "|" + selTask, "task1_task2", taskId, selTitle);
        if (StoreTicketList == null || StoreTicketList.size() <= 0) {
            StoreTicketList = QuestionResponseHelper.getDropDownDates(pdbh, projectId, userId, selStoreCode, selTask, "task2", taskId, selTitle);
        }
        if (StoreTicketList == null || StoreTicketList.size() <= 0) {
            StoreTicketList = QuestionResponseHelper.getDropDownDates(pdbh, projectId, userId, selStoreCode, baseForm.main_task, "task1", taskId, selTitle);
        }
        if (StoreTicketList == null || StoreTicketList.size() <= 0) {
            StoreTicketList = QuestionResponseHelper.getDropDownDates(pdbh, projectId, userId, selStoreCode, baseForm.main_task + "|" + selTask + "|" + selTitle, "task1_task2_title", taskId, selTitle);
        }
    }

    private void setTicketSpinner() {
        // ArrayAdapter shows each SMTicketMaster through its toString, so the spinner_textview
        // layout must be a TextView.
        typesAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_textview, StoreTicketList);
        typesAdapter.setDropDownViewResource(R.layout.spinner_textview);
        spinStoreTicket.setAdapter(typesAdapter);
        spinStoreTicket.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Stores the selection in the static fields. The page at the pager's current
                // position, found through registeredFragments, is then told to reload; the cast
                // requires that page to be an SMDtabFragmentResponse.
                ticket = ((SMTicketMaster) spinStoreTicket.getSelectedItem()).getTicket();
                data = ((SMTicketMaster) spinStoreTicket.getSelectedItem());
                ((SMDtabFragmentResponse) tabAdapter.getRegisteredFragment(pager.getCurrentItem())).initVal();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    @SuppressLint("CheckResult")
    private void loadTitles() {
        // The query runs on the io scheduler and the result is handled on the main thread. Any
        // exception yields an empty list, which leads to back navigation.
        disposable = Observable.fromCallable(() -> {
            ArrayList<String> tmpTitles = new ArrayList<>();
            try {
                if (baseForm != null && baseForm.mpCont != null && pdbh != null && projectId != null) {
                    String cond = "";
                    for (String key : baseForm.mpCont.keySet()) {
                        cond += " AND " + key + "='" + escapeSql(baseForm.mpCont.get(key)) + "'";
                    }
                    // The table name is QUESTION_ followed by the project id, and the type is
                    // compared case-insensitively.
                    tmpTitles = QuestionResponseHelper.getTitlesList(pdbh, "QUESTION_" + projectId, "WHERE Upper(type)= UPPER('" + escapeSql(type) + "') " + cond);
                }

            } catch (Exception e) {
                Log.e(TAG, "Failed to asynchronously load data.");
                e.printStackTrace();
            }
            return tmpTitles;

        })

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(titles -> {
                    // The lambda parameter titles shadows the field, so this.titles is the current
                    // list and titles is the freshly loaded one.
                    if (this.titles != null && titles.size() > 0) {

                        int flag = 0;

                        // Counts loaded titles not already shown. For current [A,B], a load of
                        // [A,B] or [A] counts 0 and keeps the tabs as they are, while [A,C] counts
                        // 1 and rebuilds.
                        for (String str : titles) {
                            if (!this.titles.contains(str)) {
                                flag++;
                            }
                        }

                        if (flag > 0) {
                            this.titles = titles;
                            setTabView();
                        }

                    } else {
                        // An empty result closes the screen through the activity's back handling.
                        AppData.getInstance().mainActivity.onBackPressed();
                    }

                });
    }

    @Override
    public void onStop() {
        super.onStop();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            // Clearing the reference lets onStart reload titles when the fragment becomes visible
            // again.
            disposable = null;
        }

    }

    /**
     * Pages live in the child fragment manager, and each page's title comes from the titles list
     * at its index.
     */
    class TabsPagerAdapter extends FragmentStatePagerAdapter {
        List<SMDtabFragmentResponse> pageFragmentList = new ArrayList<>();
        SparseArray<Fragment> registeredFragments = new SparseArray<>();

        public TabsPagerAdapter() {
            super(getChildFragmentManager());
        }

        @Override
        public Fragment getItem(int index) {

            // With no titles, null is returned; getCount is then 0 anyway.
            if (titles.size() > 0) {
                // The part of the type before the first underscore decides whether tickets are shown
                String fetcType = type;
                if (type.contains("_")) {
                    String str[] = type.split("\\_");
                    fetcType = str[0];
                }
                // Runs before the page fragment is built. The shown page fills the spinner for its
                // title; other pages get the current ticket and refresh when selected, or "null"
                // when tickets do not apply.
                if (fetcType != null && (fetcType.equalsIgnoreCase("DD"))) {
                    // Only the page at the pager's current position refreshes the spinner; other
                    // pages created now are given the ticket as it stands.
                    if (index == pager.getCurrentItem()) {
                        selTitle = titles.get(index);
                        setStoreTicketList();
                        setTicketSpinner();
                    }
                } else {
                    spinStoreTicket.setVisibility(View.GONE);
                    ticket = "null";
                }
                // The ticket is passed by value when the page is created, so a later spinner
                // choice reaches a page only through the listener's initVal call.
                SMDtabFragmentResponse fragment = SMDtabFragmentResponse.newInstance(titles.get(index), ticket);
                pageFragmentList.add(fragment);
                return fragment;
            }
            return null;
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Keeps the instantiated pages by position so the spinner listener can reach the
            // current page; destroyItem removes entries as pages go away.
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        public Fragment getRegisteredFragment(int position) {
            return registeredFragments.get(position);
        }
    }

    /**
     * Shows a progress dialog, reruns the ticket lookup off the main thread when the spinner is
     * visible, and then dismisses the dialog.
     */
    private class AsyncStoreTicket extends AsyncTask<Void, Void, Void> {
        private ProgressDialog pdialog;

        @Override
        protected void onPreExecute() {
            // The isFinishing checks keep the dialog from being shown or dismissed on an activity
            // that is closing.
            if (!getActivity().isFinishing()) {
                if (pdialog != null && pdialog.isShowing()) {
                    pdialog.dismiss();
                }
            }
            if (!getActivity().isFinishing()) {
                pdialog = ProgressDialog.show(getActivity(), "", "Please Wait...", true);
            }
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            if (spinStoreTicket.getVisibility() == View.VISIBLE) {
                setStoreTicketList();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (!getActivity().isFinishing()) {
                if (pdialog != null && pdialog.isShowing()) {
                    pdialog.dismiss();
                }
            }
            spinStoreTicket.getVisibility();
        }
    }

}
