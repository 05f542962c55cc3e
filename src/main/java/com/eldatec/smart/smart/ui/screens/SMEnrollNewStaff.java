/*
 * Runs a fragment screen that enrolls a new staff member or deactivates an existing one, and saves
 * either action as a question response. onCreateView sets things up in a fixed order. It reads the
 * user ids from Realm, then loads the enrollment questions and labels. Only after that does
 * loadData prefill an existing staff record. Fields filled in one step are read by later steps, so
 * reordering the calls breaks them. On a click, the button's current label decides between add and
 * deactivate. The form is packed into the first loaded question, and an AsyncTask saves it. On
 * success it writes a completion reference row and navigates back.
 */
package com.eldatec.smart.smart.ui.screens;

import android.content.Context;
import android.database.DatabaseUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * @desc Screen to enroll a new staff member or deactivate an existing one
 */
public class SMEnrollNewStaff extends Fragment implements View.OnClickListener {
    private static final String TAG = "SMEnrollNewStaff";
    private Context mCtx;
    private AppCompatTextView tvEnrollmentIdValue;
    private AppCompatEditText etTraineeName;
    private AppCompatRadioButton radioMale, radioFemale;
    private LinearLayout llRadioButtonMale, llRadioButtonFemale, llGender;
    /**
     * staffGender stays empty unless the question options show the gender row, an existing record
     * has a gender, or a radio button is checked.
     */
    private String staffGender = "", enrollmentId;
    private StyleInitializer styles;
    private AppCompatButton btnAddNewStaff;
    /**
     * Prefix of every ticket number built in onClick, followed by the account id, store code and a
     * timestamp.
     */
    private String ticketNoPrefix = "ENRL";
    private PlexiceDBHelper pdbh;
    /**
     * Questions loaded in initValues. Only element 0 is ever read, and it is the object that gets
     * filled and saved.
     */
    public ArrayList<SMQuestion> lstQuestions = new ArrayList<>();
    private String mUserAccountId, mUserName, selStoreCode, selTask, selCategory, projectId, taskId;
    private BaseForm baseForm;
    private String staffType;
    private SMStaffMaster staffMaster;
    public Utilities utilities;
    private String msgBtnAdd, msgBtnDeactivate, enrolldate;
    FrameLayout containerView;
    String srnTitle;

    public SMEnrollNewStaff() {
        // Required empty public constructor
    }

    /**
     * The project id is taken here only when it is non-empty. Otherwise initValues falls back to
     * the app-wide selected project.
     */
    public SMEnrollNewStaff(BaseForm baseForm, FrameLayout containerView) {
        this.baseForm = baseForm;

        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            projectId = baseForm.projectInfo.projectId;
        }
        this.containerView = containerView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smenroll_new_staff, container, false);
        mCtx = getActivity();
        initViews(view);
        // Must run before initValues, which compares the store code with mUserAccountId and builds
        // the enrollment id from it.
        getRealmObjects();
        initValues();
        initListeners();
        // Runs after initValues because it needs pdbh and projectId set there.
        initLanguage();
        styleScreen(view);
        initMenu();
        // Runs last so that msgBtnDeactivate already exists when an existing staff record switches
        // the button label.
        loadData();
        return view;
    }

    /**
     * this is used to initialize the views
     */
    private void initViews(View view) {
        tvEnrollmentIdValue = view.findViewById(R.id.tvEnrollmentIdValue);
        etTraineeName = view.findViewById(R.id.etTraineeName);
        radioMale = view.findViewById(R.id.radioMale);
        radioFemale = view.findViewById(R.id.radioFemale);
        btnAddNewStaff = view.findViewById(R.id.btnAddNewStaff);
        llRadioButtonMale = view.findViewById(R.id.llRadioButtonMale);
        llRadioButtonFemale = view.findViewById(R.id.llRadioButtonFemale);
        llGender = view.findViewById(R.id.llGender);
    }


    /**
     * Reads the user id and username from the Realm records with Id 1. Any exception is caught
     * here, and the Realm instance is closed in the finally block either way.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel userData = realm.where(AuthDetailModel.class)
                            .equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(userData.getUserId());
                    UserCredentials userCreds = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCreds.getUsername();
                }
            });
        } catch (Exception e) {

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    private void initValues() {
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        // A store code different from the user's own account id means a store-level task.
        // Otherwise the screen works at user level.
        if (baseForm != null && baseForm.selStoreCode != null && !baseForm.selStoreCode.equalsIgnoreCase(mUserAccountId)) {
            selStoreCode = baseForm.selStoreCode;
             srnTitle = baseForm.mpCont.get("Task2");
            selTask = baseForm.selectedTask;
            selCategory = baseForm.mpCont.get("Task1");
            if (TextUtils.isEmpty(srnTitle))
                srnTitle = selTask;

            // When a main task is set and the container is not task1, the main task is passed as
            // the parent. Otherwise the selected task fills both task arguments.
            if (baseForm.main_task != null && baseForm.main_task.length() > 0 && !baseForm.buttonForClick.containerValue.equalsIgnoreCase("task1"))
                taskId = pdbh.getTaskId(selStoreCode, baseForm.selectedTask, baseForm.main_task, baseForm.buttonForClick.containerValue, projectId);
            else
                taskId = pdbh.getTaskId(selStoreCode, baseForm.selectedTask, baseForm.selectedTask, baseForm.buttonForClick.containerValue, projectId);
            // Extra question filter that keeps only EnrollStaff-type questions for this store and
            // user.
            String res = "AND UPPER(type) = UPPER('EnrollStaff') " +
                    "AND storecode = " + sqlLiteral(selStoreCode) + " and fuseraccountid = " + sqlLiteral(mUserAccountId);
            // Response filter that keeps only answers dated today in local time, for this store,
            // project and user.
            String resp_cond = " AND Date(responsedate)=Date('now','localtime') AND storecode = " + sqlLiteral(selStoreCode) + " " +
                    " AND projectid=" + sqlLiteral(projectId) + " AND userid=" + sqlLiteral(mUserAccountId) + " ";
            // POPUP and HTAB question types and QUIZ-type questions are excluded from the load.
            lstQuestions = QuestionResponseHelper.getQAnswers(pdbh, projectId, " WHERE title =" + sqlLiteral(selTask) + " AND UPPER(qtype) <> 'POPUP' AND UPPER(qtype) <> 'HTAB' AND UPPER(type) <> 'QUIZ' " + res, " WHERE title =" + sqlLiteral(selTask) + " " + resp_cond, false, "");
            AppData.getInstance().mainActivity.toolbar.setTitle(srnTitle);
        } else {
            selStoreCode = mUserAccountId;
            taskId = "SR0002";
            // A user-level task keeps its questions under the account id as the store code.
            lstQuestions = QuestionResponseHelper.getQAnswers(pdbh, projectId, " WHERE title =" + sqlLiteral(baseForm.selectedTask) + " AND UPPER(qtype) <> 'POPUP' AND UPPER(qtype) <> 'HTAB' AND UPPER(type) = UPPER('EnrollStaff') AND storecode = " + sqlLiteral(selStoreCode) + " and fuseraccountid = " + sqlLiteral(mUserAccountId),
                    " WHERE title =" + sqlLiteral(baseForm.selectedTask) + " AND Date(responsedate)=Date('now','localtime') AND storecode = " + sqlLiteral(selStoreCode) + " AND projectid=" + sqlLiteral(projectId) + " AND userid=" + sqlLiteral(mUserAccountId), false, "");
            AppData.getInstance().mainActivity.toolbar.setTitle("Store Staff");
        }
        // Fills projectId when the constructor left it empty. It prefers the app-wide selection,
        // or else seeds that selection from the form's project info. Later steps such as
        // initLanguage and the save use this value.
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    this.projectId = baseForm.projectInfo.projectId;
                }
            } else {
                this.projectId = AppData.getInstance().selectedProjectId;
            }
        }
        utilities = new Utilities(getActivity());
        // getArguments() must be non-null here. STAFFTYPE_EXISTING switches the screen to
        // deactivation by loading the staff parcel that loadData reads.
        staffType = getArguments().getString("STAFFTYPE");
        if (staffType != null && staffType.equalsIgnoreCase("STAFFTYPE_EXISTING")) {
            staffMaster = getArguments().getParcelable("STAFF");
        } else {
            String currTime = DateUtils.getCurrentTime();
            // The pattern "dMMyy" writes the day without padding, so day 5 gives one digit and day
            // 15 gives two. The length of the enrollment id therefore varies with the day.
            SimpleDateFormat sdf = new SimpleDateFormat("dMMyy", Locale.ENGLISH);
            Date now = new Date();
            String cDate = sdf.format(now);
            // The id is the account id, then the date digits, then the current time with its
            // colons removed.
            enrollmentId = mUserAccountId + cDate + currTime.replace(":", "");
            tvEnrollmentIdValue.setText(enrollmentId);
        }
        // Only the first question's responseoption is read. It is a "|"-separated list of fields
        // to show. For "gender|mobile", the split yields two entries: "gender" shows the gender
        // row and defaults the gender to MALE, while "mobile" does nothing.
        if ((!lstQuestions.isEmpty()) && TextUtils.isNotEmpty(lstQuestions.get(0).responseoption)) {
            if (lstQuestions.get(0).responseoption.contains("|")) {
                for (String response : lstQuestions.get(0).responseoption.split("\\|")) {
                    switch (response.toLowerCase()) {
                        case "gender":
                            llGender.setVisibility(View.VISIBLE);
                            staffGender = "MALE";
                            break;
                        case "mobile":
                            break;
                    }
                }
            } else {
                switch (lstQuestions.get(0).responseoption.toLowerCase()) {
                    case "gender":
                        llGender.setVisibility(View.VISIBLE);
                        staffGender = "MALE";
                        break;
                    case "mobile":
                        break;
                }
            }
        }
    }

    private void loadData() {
        // With an existing record, the screen becomes read-only except for the deactivate action.
        if (staffMaster != null) {
            tvEnrollmentIdValue.setText(staffMaster.enrollmentid);
            enrollmentId = staffMaster.enrollmentid;
            etTraineeName.setText(staffMaster.staffname);
            // Removing the key listener makes the name field read-only while still showing the
            // name.
            etTraineeName.setKeyListener(null);
            if (staffMaster.gender != null && staffMaster.gender.equalsIgnoreCase("Male")) {
                radioMale.setChecked(true);
                radioFemale.setChecked(false);
                // The opposite option is disabled so the stored gender cannot be changed before
                // deactivation.
                radioFemale.setEnabled(false);
                staffGender = "MALE";
            } else if (staffMaster.gender != null && staffMaster.gender.equalsIgnoreCase("Female")) {
                radioFemale.setChecked(true);
                radioMale.setChecked(false);
                radioMale.setEnabled(false);
                staffGender = "FEMALE";
            }

            // The original enroll date is kept so that deactivation resubmits it instead of the
            // current time.
            enrolldate = staffMaster.enroll_date;
            // onClick and onPostExecute compare against this label to choose the deactivate path.
            btnAddNewStaff.setText(msgBtnDeactivate);
        }
    }

    /**
     * this is used to initialize the listeners
     */
    private void initListeners() {
        btnAddNewStaff.setOnClickListener(this);
        // The two radio buttons sit in separate layouts, so each listener unchecks the other and
        // records the gender itself. Programmatic setChecked calls in loadData also fire these
        // listeners.
        radioMale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    radioFemale.setChecked(false);
                    staffGender = "MALE";
                }
            }
        });
        radioFemale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    radioMale.setChecked(false);
                    staffGender = "FEMALE";
                }
            }
        });
    }

    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());
    }

    private void initLanguage() {
        // The button text is compared with these two strings to choose add or deactivate, so the
        // two labels must differ.
        msgBtnAdd = pdbh.getMessage("NewStaffScreen", "MsgAdd", "Add", projectId);
        msgBtnDeactivate = pdbh.getMessage("NewStaffScreen", "MsgDeactivate", "Deactivate", projectId);
        btnAddNewStaff.setText(msgBtnAdd);
    }

    /**
     * Clears the form's menu lists and the bottom menu so this screen shows no task menu.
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
        switch (view.getId()) {
            case R.id.btnAddNewStaff:
                if (validate()) {
                    // Add sends status "1" with the current date-time as the enroll date.
                    // Deactivate sends status "0" with the stored enroll date.
                    if (btnAddNewStaff.getText().toString().equalsIgnoreCase(msgBtnAdd)) {
                        String unique_ticketno = ticketNoPrefix + mUserAccountId + selStoreCode + DateUtils.getCurrentDateTimeInsert();
                        ArrayList<SMQuestion> smQuestions = createQuestionPojoForSync(tvEnrollmentIdValue.getText().toString(), etTraineeName.getText().toString(), staffGender, ("1"), DateUtils.getCurrentDateTime());
                        new insertData(unique_ticketno, smQuestions, this).execute();
                    } else if (btnAddNewStaff.getText().toString().equalsIgnoreCase(msgBtnDeactivate)) {
                        String unique_ticketno = ticketNoPrefix + mUserAccountId + selStoreCode + DateUtils.getCurrentDateTimeInsert();
                        ArrayList<SMQuestion> smQuestions = createQuestionPojoForSync(tvEnrollmentIdValue.getText().toString(), etTraineeName.getText().toString(), staffGender, ("0"), enrolldate);
                        new insertData(unique_ticketno, smQuestions, this).execute();
                    }
                }
                break;
        }
    }

    /**
     * this is used for validations
     */
    private boolean validate() {
        boolean validationResult = true;
        // The name is trimmed first, so a name made only of spaces also fails.
        if (TextUtils.isEmpty(etTraineeName.getText().toString().trim())) {
            Toast.makeText(mCtx, "Please Enter Trainee Name ", Toast.LENGTH_SHORT).show();
            validationResult = false;
        }
        return validationResult;
    }

    /**
     * this is used for making question answer
     */
    private ArrayList<SMQuestion> createQuestionPojoForSync(String enrollmentId, String traineename, String gender, String status, String enrolldate) {
        ArrayList<SMQuestion> smQuestions = new ArrayList<SMQuestion>();
        SMQuestion smQuestion = lstQuestions.get(0);
        smQuestion.actualResponse = "ENROLLMENTDETAILS";
        smQuestion.attr6 = enrollmentId;
        smQuestion.attr7 = traineename;
        smQuestion.attr8 = gender;
        smQuestion.attr9 = status;
        smQuestion.attr10 = enrolldate;
        smQuestion.status = "1";
        smQuestions.add(smQuestion);
        return smQuestions;
    }

    /**
     * Builds a completed, assigned, not-yet-synced reference row from the first question's task
     * fields and the new ticket. It keys the row on the username rather than the account id.
     */
    private void updateReferenceTable(String unique_ticketno) {
        String cDateTime = DateUtils.getCurrentDateTime();
        SMReferenceTable reference = new SMReferenceTable();
        reference.setProjectid(projectId);
        reference.setUserId(mUserName);
        reference.setStoreCode(lstQuestions.get(0).storecode);
        reference.setResponseDate(cDateTime);
        reference.task1 = lstQuestions.get(0).task1;
        reference.task2 = lstQuestions.get(0).task2;
        reference.task3 = lstQuestions.get(0).task3;
        reference.task4 = lstQuestions.get(0).task4;
        reference.task5 = lstQuestions.get(0).task5;
        reference.setTaskId(lstQuestions.get(0).taskId);
        reference.setTitle(lstQuestions.get(0).title);
        reference.setAssigned(1);
        reference.setSynced(0);
        reference.setTicket(unique_ticketno);
        reference.setCompleted(1);
        // The delete condition matches earlier rows for the same user, store, task1, task id and
        // title that have no ticket, whether stored as empty or as the text 'null'. Rows that
        // already carry a ticket are kept.
        String accountId = "userid= " + sqlLiteral(mUserName) + " " +
                " AND storecode = " + sqlLiteral(lstQuestions.get(0).storecode) + " " +
                " AND task1 = " + sqlLiteral(lstQuestions.get(0).task1) + " " +
                " AND taskid = " + sqlLiteral(lstQuestions.get(0).taskId) + " " +
                " AND title=" + sqlLiteral(lstQuestions.get(0).title) + " AND ( ticketno='' OR ticketno = 'null')";
        // Deleting before the insert leaves at most one ticketless row for the same task.
        pdbh.deleteReferences(accountId);
        pdbh.insertUpdateTaskCategoriesCompletionStatus(reference);
    }

    /**
     * String.valueOf turns null into the text "null", which is then quoted. sqlEscapeString wraps
     * the value in single quotes and doubles inner quotes, so O'Neil becomes 'O''Neil'.
     */
    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * AsyncTask to insert data in background
     */
    private class insertData extends AsyncTask<Void, Void, Boolean> {
        private ArrayList<SMQuestion> questions;
        private String ticketno;
        private final WeakReference<SMEnrollNewStaff> mFrag;


        public insertData(String unique_ticketno, ArrayList<SMQuestion> smQuestions, SMEnrollNewStaff fragment) {
            this.ticketno = unique_ticketno;
            this.questions = smQuestions;
            this.mFrag = new WeakReference<>(fragment);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            SMEnrollNewStaff mFragment = mFrag.get();
            // The save counts as successful only when insertOrUpdateResponse returns a value above
            // zero once cast to int.
            return (int) QuestionResponseHelper.insertOrUpdateResponse(questions, mFragment.pdbh, mFragment.getActivity(), mFragment.mUserAccountId, mFragment.projectId, ticketno, "") > 0;
        }

        @Override
        protected void onPostExecute(Boolean flag) {
            super.onPostExecute(flag);
            if (flag) {
                // The reference row is written only after the response insert succeeds.
                updateReferenceTable(ticketno);
                SMEnrollNewStaff mFragment = mFrag.get();
                // The button label still tells which action ran, because it only changes in
                // loadData.
                if (mFragment.btnAddNewStaff.getText().toString().equalsIgnoreCase(mFragment.msgBtnAdd)) {
                    Toast.makeText(mCtx, "Trainee Added Successfully !!!", Toast.LENGTH_SHORT).show();
                } else if (mFragment.btnAddNewStaff.getText().toString().equalsIgnoreCase(mFragment.msgBtnDeactivate)) {
                    Toast.makeText(mCtx, "Trainee Deactivated Successfully !!!", Toast.LENGTH_SHORT).show();
                }
                // Leaves the screen after a successful save, and only then. A failed save stays on
                // the form.
                AppData.getInstance().mainActivity.onBackPressed();
            } else {
                Toast.makeText(getActivity(), "Error While saving Data", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
