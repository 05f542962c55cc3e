/*
 * Records a training session for a store: a training day, one or more trainees, one or more
 * courses, a score, a passed or failed choice and a remark, saved as a response to the first
 * question loaded for the selected task. onCreateView runs setup in a fixed order. The user ids
 * are read from Realm first. Context values and SQLite lookups then fill the staff and course
 * lists, and a project type table supplies the date range and selection-mode flags. On submit,
 * validate checks the date and both selections, createQuestionPojoForSync packs everything into
 * that question, and an AsyncTask writes it off the main thread. On success the reference table
 * row is replaced and the screen goes back; each adapter keeps its own selection list, which the
 * fragment reads only at submit time.
 */
package com.eldatec.smart.smart.ui.screens;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.CourseHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.helpers.StaffHelper;
import com.eldatec.smart.smart.data.model.SMCourseMaster;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.data.model.SMStaffMaster;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The fragment itself is the click listener for the submit button and the date row; see onClick
 * for the dispatch by view id.
 */
public class SMCaptureTrainingDetailsScreen extends Fragment implements View.OnClickListener {
    private static final String TAG = "SMCaptureTrainingDetailsScreen";
    public Utilities utilities;
    private FrameLayout containerView = null;
    private View view;
    private PlexiceDBHelper pdbh;
    private StyleInitializer styles;
    private BaseForm baseForm;
    /**
     * Holds a "min:max" pair of day offsets from today, read from the type table, for example
     * "-30:0". It stays null when that table is missing, and selectDate then falls back to -30 and
     * 0.
     */
    private String dateRange;
    /**
     * Both flags start false (multi-select) and become true only when the matching type-table
     * setting equals "Yes", ignoring case.
     */
    private boolean isAllowCourseSingleSelection = false;
    private boolean isAllowStaffSingleSelection = false;

    /**
     * Both ids are filled by getRealmObjects. mUserAccountId filters every SQL query here and can
     * stand in for the store code; mUserName is written as the user on the reference table row.
     */
    private String mUserAccountId;
    private String mUserName;
    private Screen screen;
    /**
     * Every ticket number built in onClick starts with this prefix.
     */
    private String taskId, ticketNoPrefix = "TTINFO";
    private Context mCtx;
    /**
     * projectId can come from the constructor; otherwise initValues resolves it from AppData or
     * the form's project info.
     */
    private String selStoreCode, srnTitle, selCategory, selTask, activityCode, projectId;
    private RelativeLayout rlSelectDate;
    private AppCompatTextView tvDate;
    private RecyclerView rvStaff, rvCourse;
    private ArrayList<SMStaffMaster> staffMasters = new ArrayList<>();
    /**
     * Only element 0 is ever used on submit, and submit does nothing while the list is empty.
     */
    public ArrayList<SMQuestion> lstQuestions = new ArrayList<>();
    private ArrayList<SMCourseMaster> courseMasters = new ArrayList<>();
    private StaffAdapter staffAdapter;
    private CourseAdapter courseAdapter;
    private AppCompatButton btnSubmit;
    private AppCompatEditText etScore, etRemark;
    private RadioGroup rgAction;
    /**
     * selectedRadioButton always points at one of the two buttons; it starts on rbPassed (set in
     * initViews), so a status exists even if the user never touches the group.
     */
    private AppCompatRadioButton rbPassed, rbFailed, selectedRadioButton;

    /**
     * An instance built this way has no BaseForm, so initValues takes its store-staff branch and
     * initMenu does nothing.
     */
    public SMCaptureTrainingDetailsScreen() {

    }

    /**
     * projectId is taken here only when the form's project id is non-empty; an empty or missing
     * one is resolved later in initValues.
     */
    public SMCaptureTrainingDetailsScreen(BaseForm basefrm, Screen s, FrameLayout fl_cnt) {
        baseForm = basefrm;
        screen = s;
        containerView = fl_cnt;
        if (baseForm != null && baseForm.projectInfo != null)
            if (!TextUtils.isEmpty(baseForm.projectInfo.projectId))
                projectId = baseForm.projectInfo.projectId;
    }

    /**
     * Order matters. Views must exist before anything touches them. getRealmObjects must run
     * before initValues, which compares and filters on the user id. initValues must run before
     * initFlags and initLanguage, which need pdbh and the resolved projectId.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_smcapture_training_details_screen, container, false);
        // Panning the window instead of resizing it keeps the focused score or remark field
        // visible above the soft keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        view = rootView;
        // mCtx is the hosting activity, and selectDate later casts it to AppCompatActivity.
        mCtx = getActivity();
        initViews(rootView);
        getRealmObjects();
        initValues();
        initFlags();
        initListeners();
        styleScreen(rootView);
        initLanguage();
        initMenu();
        return rootView;
    }

    private void initViews(View rootView) {
        rlSelectDate = rootView.findViewById(R.id.rlSelectDate);
        tvDate = rootView.findViewById(R.id.tvDate);
        rvStaff = rootView.findViewById(R.id.rvStaff);
        rvCourse = rootView.findViewById(R.id.rvCourse);
        etScore = rootView.findViewById(R.id.etScore);
        etRemark = rootView.findViewById(R.id.etRemark);
        rgAction = rootView.findViewById(R.id.rgAction);
        rbPassed = rootView.findViewById(R.id.rbPassed);
        rbFailed = rootView.findViewById(R.id.rbFailed);
        btnSubmit = rootView.findViewById(R.id.btnSubmit);

        // Matches the initial state of the radio group, so the saved status has a value before any
        // change event fires.
        selectedRadioButton = rbPassed;
    }

    /**
     * Reads the user id and username from the rows with Id 1, inside a transaction. findFirst
     * returns null when no such row exists; the resulting exception is swallowed by the empty
     * catch, leaving the ids null.
     */
    public void getRealmObjects() {
        Realm _realm_auth = null;
        try {
            // Each getDefaultInstance must be balanced by close, which the finally block does even
            // when the read throws.
            _realm_auth = Realm.getDefaultInstance();
            _realm_auth.executeTransaction(new Realm.Transaction() {

                @Override
                public void execute(Realm realm) {
                    // The numeric user id is turned into a String because it is spliced into SQL
                    // text and compared with store codes.
                    mUserAccountId = String.valueOf((realm.where(AuthDetailModel.class).equalTo("Id",
                            1).findFirst()).getUserId());
                    mUserName = (realm.where(UserCredentials.class).equalTo("Id",
                            1).findFirst()).getUsername();
                }

            });
        } catch (Exception e) {
        } finally {
            if (_realm_auth != null) {
                _realm_auth.close();
            }
        }
    }

    /**
     * Chooses between two contexts. A task opened for a store loads that task's questions and sets
     * the task title. Otherwise the user's own account acts as the store. After that it resolves
     * projectId and loads the staff and course lists.
     */
    private void initValues() {

        // Keeps a helper that is already set; otherwise it uses the shared one held by AppData.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        // The task branch needs a base form with a selected store code that differs, ignoring
        // case, from the user's account id.
        if (null != baseForm && null != baseForm.selStoreCode && !baseForm.selStoreCode.equalsIgnoreCase(mUserAccountId)) {
            selStoreCode = baseForm.selStoreCode;
            srnTitle = baseForm.mpCont.get("Task2");
            selTask = baseForm.selectedTask;
            selCategory = baseForm.mpCont.get("Task1");
            // The toolbar title comes from the "Task2" entry and falls back to the selected task
            // name when that entry is empty.
            if (TextUtils.isEmpty(srnTitle))
                srnTitle = selTask;
            // When a main task exists and the clicked container is not "task1", the main task is
            // passed as the third argument; otherwise the selected task is passed in both places.
            if (baseForm.main_task != null && baseForm.main_task.length() > 0
                    && !baseForm.buttonForClick.containerValue.equalsIgnoreCase("task1")) {
                taskId = pdbh.getTaskId(selStoreCode, baseForm.selectedTask, baseForm.main_task, baseForm.buttonForClick.containerValue, projectId);
            } else
                taskId = pdbh.getTaskId(selStoreCode, baseForm.selectedTask, baseForm.selectedTask, baseForm.buttonForClick.containerValue, projectId);
            // Limits questions to training-type rows for this store and this user account.
            String sqlTaskTypeCond = "AND UPPER(type) = UPPER('Training') AND storecode = '" + selStoreCode + "' and fuseraccountid = '" + mUserAccountId + "'";
            // Only responses dated today in local time, for the same store, project and user, are
            // joined in, so answers from earlier days are not loaded back.
            String sqlResponseCond = " AND Date(responsedate)=Date('now','localtime') AND storecode = '" + selStoreCode + "'  AND projectid='" + projectId + "' AND userid='" + mUserAccountId + "' ";
            // Loads the questions titled with the selected task, leaving out POPUP and HTAB
            // question types and QUIZ types. The result replaces lstQuestions.
            lstQuestions = QuestionResponseHelper.getQAnswers(pdbh, projectId, " WHERE title ='" + selTask + "' AND UPPER(qtype) <> 'POPUP' AND UPPER(qtype) <> 'HTAB' AND UPPER(type) <> 'QUIZ' " + sqlTaskTypeCond,
                    " WHERE title ='" + selTask + "' " + sqlResponseCond, false, "");
            AppData.getInstance().mainActivity.toolbar.setTitle(srnTitle);
        } else {
            // No task context exists here, so lstQuestions stays empty and submit has nothing to
            // save.
            selStoreCode = mUserAccountId;
            taskId = "SR0002";
            AppData.getInstance().mainActivity.toolbar.setTitle("Store Staff");
        }
        // projectId resolution order: the constructor's value, then AppData's selected project,
        // then the form's project info. The last is also stored into AppData for later screens.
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
        utilities = new Utilities(getActivity());
        // Lists load only when both project-specific tables exist. Otherwise both adapters stay
        // null and validate reports that no trainee is available.
        if (pdbh.tableExists("STAFFMASTER_" + projectId) && pdbh.tableExists("COURSEMASTER_" + projectId)) {

            // The staff list is a union of two sources. The first is master rows whose
            // store|enrollment key has no ENROLLMENTDETAILS response. The second is the response
            // rows themselves, where attr6 to attr10 map to id, name, gender, status and enroll
            // date, grouped by attr6 so each enrollment appears once. Status '0' is dropped, and
            // rows are sorted by name without case. Example: if S1 has a response with status '0',
            // S1 is removed from the master side and filtered out of the response side, so it is
            // hidden.
            String staffQuery = "select distinct * from (" +
                    " select storecode,enrollmentid,staffname,gender,status,enroll_date,attr1,attr2,attr3,attr4,attr5 from STAFFMASTER_" + projectId +
                    " where storecode = '" + selStoreCode + "' and fuseraccountid = '" + mUserAccountId + "' and " +
                    " storecode||'|'||enrollmentid not in " +
                    "(select storecode||'|'||attr6 from SMResponse where response = 'ENROLLMENTDETAILS' and projectid = '" + projectId + "' and storecode = '" + selStoreCode + "' and userid = '" + mUserAccountId + "' )" +
                    "\nunion\n" +
                    "select storecode, attr6 as enrollmentid,attr7 as staffname,attr8 as gender,attr9 as status, attr10 as enroll_date,attr1,attr2,attr3,attr4,attr5 from " +
                    "SMResponse where response = 'ENROLLMENTDETAILS' and projectid = '" + projectId + "' and storecode = '" + selStoreCode + "'" +
                    " and userid = '" + mUserAccountId + "'" +
                    " group by attr6 ) where status <> '0' order by staffname collate nocase asc";


            staffMasters.clear();
            // The adapter created below keeps a reference to this returned list, not to the one
            // just cleared.
            staffMasters = StaffHelper.getData(pdbh, staffQuery);

            String query = "Select distinct * from COURSEMASTER_" + projectId + " where storecode = '" + selStoreCode + "' and fuseraccountid = '" + mUserAccountId + "'";
            courseMasters.clear();
            courseMasters = CourseHelper.getData(pdbh, query);

            // An adapter is only created for a non-empty list. An empty result leaves it null,
            // which validate treats as not available.
            if (staffMasters.size() > 0) {
                setupStaffAdapter(staffMasters);
            }

            if (courseMasters.size() > 0) {
                setupCourseAdapter(courseMasters);
            }
        }
    }

    /**
     * Without the TYPE_ table, dateRange stays null and both single-selection flags stay false.
     */
    private void initFlags() {
        if (pdbh.tableExists("TYPE_" + projectId)) {
            // The default "-30:0" allows any day from 30 days ago up to today.
            dateRange = pdbh.gettypemasterstring(projectId, "CourseDateRange", "-30:0");
            isAllowCourseSingleSelection = pdbh.gettypemasterstring(projectId, "isAllowCourseSingleSelection", "No").equalsIgnoreCase("Yes");
            isAllowStaffSingleSelection = pdbh.gettypemasterstring(projectId, "isAllowStaffSingleSelection", "No").equalsIgnoreCase("Yes");
        }
    }

    private void setupStaffAdapter(ArrayList<SMStaffMaster> data) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvStaff.setLayoutManager(linearLayoutManager);
        rvStaff.addItemDecoration(new DividerItemDecoration(rvStaff.getContext(), DividerItemDecoration.VERTICAL));
        // The adapter reads the fragment's single-selection flag at bind time, so the flag set
        // later by initFlags is already in place when rows are first drawn.
        staffAdapter = new StaffAdapter(mCtx, data, this);
        rvStaff.setAdapter(staffAdapter);
    }

    private void setupCourseAdapter(ArrayList<SMCourseMaster> data) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvCourse.setLayoutManager(linearLayoutManager);
        rvCourse.addItemDecoration(new DividerItemDecoration(rvStaff.getContext(), DividerItemDecoration.VERTICAL));
        courseAdapter = new CourseAdapter(mCtx, data, this);
        rvCourse.setAdapter(courseAdapter);
    }

    private void initListeners() {
        // Both clicks go to onClick. The radio group listener only keeps selectedRadioButton in
        // step with the checked button.
        btnSubmit.setOnClickListener(this);
        rlSelectDate.setOnClickListener(this);
        rgAction.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // get selected radio button from radioGroup
                int selectedId = rgAction.getCheckedRadioButtonId();

                // find the radiobutton by returned id
                selectedRadioButton = (AppCompatRadioButton) group.findViewById(selectedId);
            }
        });
    }

    /**
     * The style map's BackgroundColor value is trimmed before Color.parseColor, which accepts
     * forms such as "#RRGGBB" and throws IllegalArgumentException on anything it cannot read.
     */
    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());
        rvStaff.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));

    }

    private void initLanguage() {
        // Fetches the button label for this screen and project, with "Submit" as the fallback
        // text.
        String str_btnNext = pdbh.getMessage("CaptureTrainingScreen", "MsgSubmit", "Submit", projectId);
        btnSubmit.setText(str_btnNext);

    }

    /**
     * Empties the base form's menu lists and hands the empty menu to the main activity, so no task
     * menu or bottom menu shows on this screen.
     */
    private void initMenu() {
        if (baseForm != null) {
            baseForm.mainMenu.clear();
            baseForm.menuObject.clear();
            if (AppData.getInstance().mainActivity != null) {
                AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
                AppData.getInstance().mainActivity.removeBottomMenu();
            }

        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view id; other ids fall through and do nothing.
        switch (view.getId()) {
            case R.id.btnSubmit:
                // validate runs first and shows its own toast on failure. Saving also needs at
                // least one loaded question, because only question 0 carries the answers.
                if (validate() && !lstQuestions.isEmpty()) {
                    // The ticket number is the prefix, then the user id, the store code and the
                    // current date-time string. With user "12" and store "S9", it reads prefix +
                    // "12S9" + timestamp.
                    String ticketNo = ticketNoPrefix + mUserAccountId + selStoreCode + DateUtils.getCurrentDateTimeInsert();
                    // The status is the checked button's label in upper case, so changing the
                    // label text changes the stored value.
                    ArrayList<SMQuestion> tempQuestions = createQuestionPojoForSync(tvDate.getText().toString(), staffAdapter.getSelectedStaffs(), courseAdapter.getSelectedCourses(), etScore.getText().toString(), selectedRadioButton.getText().toString().toUpperCase(), etRemark.getText().toString());
                    new insertData(ticketNo, tempQuestions, this).execute();
                }
                break;
            case R.id.rlSelectDate:
                selectDate();
                break;
        }

    }

    /**
     * Writes every answer into the first loaded question and returns a one-element list for the
     * insert task.
     */
    private ArrayList<SMQuestion> createQuestionPojoForSync(String date, ArrayList<SMStaffMaster> selectedStaffs, ArrayList<SMCourseMaster> selectedCourses, String score, String status, String remark) {
        ArrayList<SMQuestion> questions = new ArrayList<>();

        String staffIds = "";
        String coursesIds = "";


        // Joins the selected enrollment ids with "|". Selecting A, B and C gives "A|B|C"; no
        // selection gives "".
        for (int i = 0; i < selectedStaffs.size(); i++) {
            if (i == 0)
                staffIds = selectedStaffs.get(i).enrollmentid;
            else
                staffIds = staffIds + "|" + selectedStaffs.get(i).enrollmentid;
        }


        // Course ids are joined the same way, in the order they were selected.
        for (int j = 0; j < selectedCourses.size(); j++) {
            if (j == 0)
                coursesIds = selectedCourses.get(j).courseid;
            else
                coursesIds = coursesIds + "|" + selectedCourses.get(j).courseid;
        }

        // The shown day in dd-MMM-yyyy form is rewritten as yyyy-MM-dd for storage.
        SimpleDateFormat parseFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date1 = null;
        try {
            date1 = parseFormat.parse(date);
            date = displayFormat.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Question 0 from lstQuestions is changed in place, and that same object is what gets
        // returned and saved.
        SMQuestion q1 = lstQuestions.get(0);
        q1.score = score;
        // Field mapping for the saved row: attr6 holds course ids, attr7 staff ids, attr8 passed
        // or failed, attr9 the remark and attr10 the date; status "1" is set on the question.
        q1.actualResponse = "TRAININGDETAILS";
        q1.attr6 = coursesIds;
        q1.attr7 = staffIds;
        q1.attr8 = status;
        q1.attr9 = remark;
        q1.attr10 = date;
        q1.status = "1";
        questions.add(q1);

        return questions;
    }

    /**
     * Checks run in this order: training day chosen, staff list present, at least one trainee,
     * course list present, at least one course. The first failure shows a toast and returns false.
     * Score and remark are not checked.
     */
    private boolean validate() {
        // A day still unset is detected by the label still showing the select_date string
        // resource.
        if (tvDate.getText().toString().equalsIgnoreCase(getResources().getString(R.string.select_date))) {
            Toast.makeText(mCtx, "Please select training date", Toast.LENGTH_SHORT).show();
            return false;
        } else if (staffAdapter != null) {
            if (staffAdapter.getSelectedStaffs().size() <= 0) {
                Toast.makeText(mCtx, "Please select atleast one trainee", Toast.LENGTH_SHORT).show();
                return false;
            } else if (courseAdapter != null) {
                if (courseAdapter.getSelectedCourses().size() <= 0) {
                    Toast.makeText(mCtx, "Please select atleast one course", Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else {
                Toast.makeText(mCtx, "Course Not Available", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            Toast.makeText(mCtx, "Trainee Not Available", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Builds the allowed window from dateRange and opens the picker. With "-30:0", the minimum is
     * 30 days ago at 00:00:00.000 and the maximum is today at 23:59:59.999. A single value such as
     * "-7" sets only the minimum, and the maximum stays at 0.
     */
    private void selectDate() {

        try {
            final Calendar calendar = Calendar.getInstance();
            final Calendar currentCal = Calendar.getInstance();
            String minDate = "-30";
            String maxDate = "0";
            if (!TextUtils.isEmpty(dateRange) && dateRange.contains(":")) {
                String tempRange[] = dateRange.split(":");
                minDate = tempRange[0];
                maxDate = tempRange[1];
            } else if (!TextUtils.isEmpty(dateRange))
                minDate = dateRange;
            // Integer.parseInt throws on a non-numeric part. The outer catch then swallows it and
            // no picker opens.
            calendar.add(Calendar.DATE, Integer.parseInt(minDate));
            // Rounding the minimum down to start of day, and the maximum up to end of day, keeps
            // both boundary days selectable.
            calendar.set(Calendar.HOUR_OF_DAY, calendar.getMinimum(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, calendar.getMinimum(Calendar.MINUTE));
            calendar.set(Calendar.SECOND, calendar.getMinimum(Calendar.SECOND));
            calendar.set(Calendar.MILLISECOND, calendar.getMinimum(Calendar.MILLISECOND));

            currentCal.add(Calendar.DATE, Integer.parseInt(maxDate));
            currentCal.set(Calendar.HOUR_OF_DAY, currentCal.getMaximum(Calendar.HOUR_OF_DAY));
            currentCal.set(Calendar.MINUTE, currentCal.getMaximum(Calendar.MINUTE));
            currentCal.set(Calendar.SECOND, currentCal.getMaximum(Calendar.SECOND));
            currentCal.set(Calendar.MILLISECOND, currentCal.getMaximum(Calendar.MILLISECOND));

            // The application context is used only for toasts. The callback writes the picked day
            // into tvDate through setSelectedDate.
            DatePickerFragment frag = new DatePickerFragment(mCtx.getApplicationContext(), calendar, currentCal, new OnDateSelection() {
                @Override
                public void onDateSelected(String date) {
                    setSelectedDate(date, tvDate);
                }
            });
            // Needs the host activity to be an AppCompatActivity. A ClassCastException would be
            // swallowed by the catch below.
            frag.show(((AppCompatActivity) mCtx).getSupportFragmentManager(), "DatePicker");
        } catch (Exception e) {

        }
    }

    /**
     * Accepts a day string as dd-MMM-yyyy, or as MM-dd-yyyy when the first pattern fails; the
     * picker's callback produces the second form. The parameter named year carries the whole
     * string. A parsed day is shown again as dd-MMM-yyyy, and a string neither pattern reads is
     * shown unchanged.
     */
    public void setSelectedDate(String year, AppCompatTextView tvCurrentDate) {
        String dd_MMMM_yyyy1 = year;
        Calendar calendar = Calendar.getInstance(); // this would default to now
        Date d = null;
        try {
            d = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).parse(year);
            calendar.setTime(d);
        } catch (ParseException e) {
            e.printStackTrace();

            try {
                d = new SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH).parse(year);
                calendar.setTime(d);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }

        }


        // format the parsed date again for display
        if (d != null) {
            // Reformatting gives the label one consistent form, the form createQuestionPojoForSync
            // parses back on submit.
            try {
                dd_MMMM_yyyy1 = DateFormat.format("dd-MMM-yyyy", d).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (tvCurrentDate != null)
            tvCurrentDate.setText(dd_MMMM_yyyy1);
    }

    /**
     * Marks the task completed for this ticket. It builds a record from the first question's task
     * fields: assigned 1, completed 1, synced 0, and the user set to mUserName. It first deletes
     * rows for the same user, store, task1, task id and title whose ticket is empty or 'null',
     * then inserts or updates, so ticketless rows do not stay beside the new one.
     */
    private void updateReferenceTable(String ticketNo) {
        String dateTime = DateUtils.getCurrentDateTime();
        SMReferenceTable referenceTable = new SMReferenceTable();
        referenceTable.setProjectid(projectId);
        referenceTable.setUserId(mUserName);
        referenceTable.setStoreCode(lstQuestions.get(0).storecode);
        referenceTable.setResponseDate(dateTime);
        referenceTable.task1 = lstQuestions.get(0).task1;
        referenceTable.task2 = lstQuestions.get(0).task2;
        referenceTable.task3 = lstQuestions.get(0).task3;
        referenceTable.task4 = lstQuestions.get(0).task4;
        referenceTable.task5 = lstQuestions.get(0).task5;
        referenceTable.setTaskId(lstQuestions.get(0).taskId);
        referenceTable.setTitle(lstQuestions.get(0).title);
        referenceTable.setAssigned(1);
        referenceTable.setSynced(0);
        referenceTable.setTicket(ticketNo);
        referenceTable.setCompleted(1);

        String sqlWhereClause = "userid= '" + mUserName + "'  AND storecode = '" + lstQuestions.get(0).storecode +
                "'  AND task1 = '" + lstQuestions.get(0).task1 + "' " +
                " AND taskid = '" + lstQuestions.get(0).taskId + "' " +
                " AND title='" + lstQuestions.get(0).title + "' AND ( ticketno='' OR ticketno = 'null')";
        pdbh.deleteReferences(sqlWhereClause);
        pdbh.insertUpdateTaskCategoriesCompletionStatus(referenceTable);

    }

    /**
     * Receives the picked day as month-day-year with no leading zeros, the string built in
     * onDateSet.
     */
    public interface OnDateSelection {
        public void onDateSelected(String date);
    }

    /**
     * A dialog fragment that gets its bounds and callback through its constructor and reports the
     * picked day through OnDateSelection.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        Context context;
        OnDateSelection dateSelection;
        Calendar mindate, curDate;

        public DatePickerFragment(Context ctx, Calendar minDate, Calendar curDate, OnDateSelection selection) {
            context = ctx;
            mindate = minDate;
            this.curDate = curDate;
            dateSelection = selection;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            // The picker always opens on today, whatever the bounds are.
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog dpd = new DatePickerDialog(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, this, year, month, day);
            // Both bounds are given to the DatePicker in epoch milliseconds, so days outside the
            // window cannot be picked.
            dpd.getDatePicker().setMaxDate(curDate.getTime().getTime());
            dpd.getDatePicker().setMinDate(mindate.getTime().getTime());
            return dpd;
        }

        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            // DatePicker months are zero-based, so January arrives as 0 and is shifted to 1.
            month = month + 1;
            final String str_date = month + "-" + day + "-" + year;
            Log.d(TAG, "selected date: " + str_date);
            Date currentDate = curDate.getTime();
            Date minDate = mindate.getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH);
            if (mindate != null) {
                Log.d(TAG, "mindate: " + dateFormat.format(minDate));
                Log.d(TAG, "curdate: " + dateFormat.format(currentDate));
                // Compares the stored bounds, not the picked day. With bounds from selectDate, the
                // end of the max day is after the start of the min day, so the callback fires.
                // Otherwise a toast names the allowed range.
                if (curDate.after(mindate) || dateFormat.format(minDate).equals(dateFormat.format(currentDate))) {
                    // call back when date is selected
                    dateSelection.onDateSelected(str_date);
                } else {
                    try {
                        // If Android's DateFormat throws, the same message is built with the
                        // MM-dd-yyyy SimpleDateFormat instead.
                        Toast.makeText(context.getApplicationContext(), "Please select date between " + DateFormat.format("dd MMM yyyy", minDate) + " and " + DateFormat.format("dd MMM yyyy", currentDate), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(context.getApplicationContext(), "Please select date between " + dateFormat.format(minDate) + " and " + dateFormat.format(currentDate), Toast.LENGTH_LONG).show();
                    }
                }

            }
        }


    }

    /**
     * Shows staff rows with name and enrollment id. The selection list it keeps is what validate
     * and onClick read.
     */
    private class StaffAdapter extends RecyclerView.Adapter<StaffAdapter.ViewHolder> implements Filterable {
        NewFilter mfilter;
        private ArrayList<SMStaffMaster> dataList;
        /**
         * A snapshot of the full list, taken on the first filter run, so an empty query can
         * restore every row.
         */
        private List<SMStaffMaster> dataListAllItems;
        private SMCaptureTrainingDetailsScreen smCaptureTrainingDetailsScreen;
        private ArrayList<SMStaffMaster> selectedStaffs = new ArrayList<>();
        /**
         * Starting at 0 means that in single-selection mode the first row is ticked and selected
         * as soon as it is bound.
         */
        private int checkedPosition = 0;
        Context context;

        public StaffAdapter(Context context, ArrayList<SMStaffMaster> dataList, final SMCaptureTrainingDetailsScreen smCaptureTrainingDetailsScreen) {
            this.context = context;
            this.dataList = dataList;
            this.smCaptureTrainingDetailsScreen = smCaptureTrainingDetailsScreen;
            mfilter = new NewFilter(StaffAdapter.this);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(SMCaptureTrainingDetailsScreen.this.getActivity()).inflate(R.layout.item_staff_other, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.tvStaffName.setText(dataList.get(position).staffname);
            holder.tvEnrollmentId.setText(dataList.get(position).enrollmentid);
            holder.ivcheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_tick_point));

            // In single-selection mode only the row at checkedPosition shows a tick. Binding that
            // row also resets selectedStaffs to just that row, so a selection exists before any
            // tap.
            if (smCaptureTrainingDetailsScreen.isAllowStaffSingleSelection) {
                if (checkedPosition == -1) {
                    holder.ivcheck.setVisibility(View.GONE);
                } else {
                    if (checkedPosition == position) {
                        holder.ivcheck.setVisibility(View.VISIBLE);
                        selectedStaffs.clear();
                        selectedStaffs.add(dataList.get(position));
                    } else {
                        holder.ivcheck.setVisibility(View.GONE);
                    }
                }
            } else {
                // In multi-selection mode the tick follows the item's isChecked flag. The flag
                // lives on the data object, so it survives view recycling; INVISIBLE keeps the
                // row's space.
                if (dataList.get(position).isChecked)
                    holder.ivcheck.setVisibility(View.VISIBLE);
                else
                    holder.ivcheck.setVisibility(View.INVISIBLE);
            }

            // The listener captures the position from bind time. After a filter publishes,
            // positions refer to the filtered list.
            holder.main_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on another row rebinds the old row (hiding its tick), moves
                    // checkedPosition and replaces the selection with the tapped row. A tap on the
                    // already-checked row changes nothing.
                    if (smCaptureTrainingDetailsScreen.isAllowStaffSingleSelection) {
                        holder.ivcheck.setVisibility(View.VISIBLE);
                        if (checkedPosition != position) {
                            notifyItemChanged(checkedPosition);
                            checkedPosition = position;
                            selectedStaffs.clear();
                            selectedStaffs.add(dataList.get(position));

                        }
                    } else {
                        // Each tap toggles the item's flag and adds it to, or removes it from,
                        // selectedStaffs, so the list keeps tap order.
                        if (dataList.get(position).isChecked) {
                            holder.ivcheck.setVisibility(View.INVISIBLE);
                            dataList.get(position).isChecked = false;
                            selectedStaffs.remove(dataList.get(position));
                        } else {
                            holder.ivcheck.setVisibility(View.VISIBLE);
                            dataList.get(position).isChecked = true;
                            selectedStaffs.add(dataList.get(position));
                        }
                    }
                }
            });
        }

        public ArrayList<SMStaffMaster> getSelectedStaffs() {
            return selectedStaffs;
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        @Override
        public Filter getFilter() {
            return mfilter;
        }

        /**
         * Matches the lower-cased query as a substring of the lower-cased staff name or enrollment
         * id. A null or empty query returns the full snapshot.
         */
        public class NewFilter extends Filter {
            public StaffAdapter mAdapter;

            public NewFilter(StaffAdapter mAdapter) {
                super();
                this.mAdapter = mAdapter;
            }

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                if (dataListAllItems == null)
                    dataListAllItems = new ArrayList<>(dataList);
                if (charSequence == null || charSequence.length() == 0) {
                    results.values = dataListAllItems;
                    results.count = dataListAllItems.size();
                } else {
                    String filterString = charSequence.toString().toLowerCase();
                    final ArrayList<SMStaffMaster> matchValues = new ArrayList<SMStaffMaster>();

                    for (SMStaffMaster sMStaffMaster : dataListAllItems) {
                        // search for staff name or enrollment id match
                        if (sMStaffMaster.staffname.toLowerCase().contains(filterString)
                                || sMStaffMaster.enrollmentid.toLowerCase().contains(filterString)) {
                            matchValues.add(sMStaffMaster);
                        }
                    }
                    results.values = matchValues;
                    results.count = matchValues.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults results) {
                // Replaces the shown list, so checkedPosition and row positions now index the
                // filtered results.
                dataList = (ArrayList) results.values;
                notifyDataSetChanged();
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            AppCompatTextView tvStaffName, tvEnrollmentId;
            AppCompatImageView ivcheck;
            LinearLayout main_layout;

            public ViewHolder(View itemView) {
                super(itemView);
                tvStaffName = itemView.findViewById(R.id.tvStaffName);
                tvEnrollmentId = itemView.findViewById(R.id.tvEnrollmentId);
                ivcheck = itemView.findViewById(R.id.ivcheck);
                main_layout = itemView.findViewById(R.id.main_layout);
            }


        }


    }

    /**
     * Lists courses using the same selection and filter scheme as StaffAdapter, driven by the
     * course single-selection flag.
     */
    private class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.ViewHolder> implements Filterable {
        NewFilter mfilter;
        private ArrayList<SMCourseMaster> dataList;
        private List<SMCourseMaster> dataListAllItems;
        private SMCaptureTrainingDetailsScreen smCaptureTrainingDetailsScreen;
        private ArrayList<SMCourseMaster> selectedCourses = new ArrayList<>();
        private int checkedPosition = 0;
        Context context;

        public CourseAdapter(Context context, ArrayList<SMCourseMaster> dataList, final SMCaptureTrainingDetailsScreen smCaptureTrainingDetailsScreen) {
            this.context = context;
            this.dataList = dataList;
            this.smCaptureTrainingDetailsScreen = smCaptureTrainingDetailsScreen;
            mfilter = new NewFilter(CourseAdapter.this);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(SMCaptureTrainingDetailsScreen.this.getActivity()).inflate(R.layout.list_item_courses, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.tvCourseName.setText(dataList.get(position).coursename);
            // The serial number is the row position plus one, so numbering follows the current,
            // possibly filtered, order.
            holder.tvSrNumber.setText(String.valueOf(position + 1));

            // Single-selection mode: only checkedPosition is ticked, and binding it makes it the
            // only selected course.
            if (smCaptureTrainingDetailsScreen.isAllowCourseSingleSelection) {
                if (checkedPosition == -1) {
                    holder.ivcheck.setVisibility(View.GONE);
                } else {
                    if (checkedPosition == position) {
                        holder.ivcheck.setVisibility(View.VISIBLE);
                        selectedCourses.clear();
                        selectedCourses.add(dataList.get(position));
                    } else {
                        holder.ivcheck.setVisibility(View.GONE);
                    }
                }

            } else {

                if (dataList.get(position).isChecked)
                    holder.ivcheck.setVisibility(View.VISIBLE);
                else
                    holder.ivcheck.setVisibility(View.INVISIBLE);

            }
            holder.main_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on another row rebinds the old row to clear its tick, then records the
                    // new row as the sole selection.
                    if (smCaptureTrainingDetailsScreen.isAllowCourseSingleSelection) {
                        holder.ivcheck.setVisibility(View.VISIBLE);
                        if (checkedPosition != position) {
                            notifyItemChanged(checkedPosition);
                            checkedPosition = position;
                            selectedCourses.clear();
                            selectedCourses.add(dataList.get(position));

                        }
                    } else {
                        // Multi-selection toggles the course's isChecked flag and keeps
                        // selectedCourses in step with it.
                        if (dataList.get(position).isChecked) {
                            holder.ivcheck.setVisibility(View.INVISIBLE);
                            dataList.get(position).isChecked = false;
                            selectedCourses.remove(dataList.get(position));
                        } else {
                            holder.ivcheck.setVisibility(View.VISIBLE);
                            dataList.get(position).isChecked = true;
                            selectedCourses.add(dataList.get(position));
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        public ArrayList<SMCourseMaster> getSelectedCourses() {
            return selectedCourses;
        }

        @Override
        public Filter getFilter() {
            return mfilter;
        }

        /**
         * Matches on lower-cased course name or course id. An empty query restores the snapshot
         * taken on first use.
         */
        public class NewFilter extends Filter {
            public CourseAdapter mAdapter;

            public NewFilter(CourseAdapter mAdapter) {
                super();
                this.mAdapter = mAdapter;
            }

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                if (dataListAllItems == null)
                    dataListAllItems = new ArrayList<>(dataList);
                if (charSequence == null || charSequence.length() == 0) {
                    results.values = dataListAllItems;
                    results.count = dataListAllItems.size();
                } else {
                    String filterString = charSequence.toString().toLowerCase();
                    final ArrayList<SMCourseMaster> matchValues = new ArrayList<SMCourseMaster>();

                    for (SMCourseMaster sMCourseMaster : dataListAllItems) {
                        // search for course name or course id match
                        if (sMCourseMaster.coursename.toLowerCase().contains(filterString)
                                || sMCourseMaster.courseid.toLowerCase().contains(filterString)) {


                            matchValues.add(sMCourseMaster);
                        }
                    }
                    results.values = matchValues;
                    results.count = matchValues.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults results) {
                // Swapping in the filtered list makes positions and serial numbers refer to the
                // matches only.
                dataList = (ArrayList) results.values;
                notifyDataSetChanged();
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            AppCompatTextView tvSrNumber, tvCourseName;
            AppCompatImageView ivcheck;
            RelativeLayout main_layout;

            public ViewHolder(View itemView) {
                super(itemView);
                tvSrNumber = itemView.findViewById(R.id.tvSrNumber);
                tvCourseName = itemView.findViewById(R.id.tvCourseName);
                ivcheck = itemView.findViewById(R.id.ivCheck);
                main_layout = itemView.findViewById(R.id.main_layout);
            }


        }


    }

    /**
     * Saves the prepared question on a background thread. The fragment is reached through a
     * WeakReference for the database work, while onPostExecute uses the outer fragment's members
     * directly.
     */
    private class insertData extends AsyncTask<Void, Void, Boolean> {
        private final WeakReference<SMCaptureTrainingDetailsScreen> mFrag;
        private String ticketno;
        private ArrayList<SMQuestion> questions;

        public insertData(String ticketno, ArrayList<SMQuestion> tempQuestion, SMCaptureTrainingDetailsScreen fragment) {
            this.ticketno = ticketno;
            this.questions = tempQuestion;
            mFrag = new WeakReference<>(fragment);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {
            SMCaptureTrainingDetailsScreen mfrag = mFrag.get();
            // The helper's return value is cast to int, and only a positive value counts as a
            // successful save.
            int rid = (int) QuestionResponseHelper.insertOrUpdateResponse(questions, mfrag.pdbh, mfrag.getActivity(), mfrag.mUserAccountId, mfrag.projectId, ticketno, "");
            if (rid > 0) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // The reference table is written only after the response insert succeeds. Then a toast
            // confirms the save and the main activity's back action leaves the screen.
            if (aBoolean) {
                updateReferenceTable(ticketno);
                Toast.makeText(mCtx, "Training details saved !", Toast.LENGTH_SHORT).show();
                AppData.getInstance().mainActivity.onBackPressed();
            } else
                Toast.makeText(getActivity(), "Error While saving Data", Toast.LENGTH_SHORT).show();
        }
    }
}
