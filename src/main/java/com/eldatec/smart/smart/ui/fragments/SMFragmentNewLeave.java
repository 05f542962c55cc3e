/*
 * Builds a leave-request screen that reads the signed-in user from Realm, per-project settings
 * (leave total, allowed date window, display name, leave types and durations) from the local
 * database helper, and shows total, availed and balance figures. A background task sums today's
 * pending or approved leaves into the availed figure, and refreshViews then derives the balance
 * and hides the apply row when nothing is left. The date pickers enforce the configured window,
 * compute the day count and check for overlap with recorded leaves. Tapping apply reruns
 * validation on the UI thread, writes an SMLeaves row in the background, then starts a sync and
 * leaves the screen. The chosen from and to dates live in static Calendar fields that the
 * fragment, the picker dialog and the save task all share.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.LeaveHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.SMLeave;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.LanguageUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The fragment is its own click listener for the two calendar icons and the apply row; onClick
 * switches on their view ids.
 */
public class SMFragmentNewLeave extends Fragment implements View.OnClickListener {

    private static final String TAG = "SMFragmentNewLeave";
    /**
     * _txt1, _txt2 and _txt3 show total, availed and balance; _txt4 and _txt5 show the picked from
     * and to dates; _txt6 holds the day count that AsyncSave reads.
     */
    private TextView _txt1, _txt2, _txt3, _txt4, _txt5, _txt6;
    /**
     * _txtError1 reports date problems, _txtError2 day-count problems and _txtError3 a missing
     * reason.
     */
    private TextView _txtError1, _txtError2, _txtError3;
    private EditText _edt1;
    /**
     * _spnLeaveDuration is filled only when the project defines LeaveTypeDuration entries;
     * otherwise its row is hidden.
     */
    private Spinner _spnLeaveType, _spnLeaveDuration;
    /**
     * _lbl1 to _lbl3 get the localized total, availed and balance captions in initLanguage.
     */
    private TextView _btn1,_lbl1,_lbl2,_lbl3;
    private ImageView _btnCalender1, _btnCalender2;
    private View rootView;
    private BaseForm baseForm;
    private Context mCtx;
    private PlexiceDBHelper pdbh;
    /**
     * leaveDuration keeps the raw "label:flag" entries so the flag can be looked up by spinner
     * position; an entry whose flag is "0" sets the day count to 0.5.
     */
    private ArrayList<java.lang.String> lstLeaves,leaveDuration;
    /**
     * Counts are kept as strings and parsed as double when they contain "." and as int otherwise.
     * mDateRange holds "start:end" day offsets from today.
     */
    private String mTotal = "0", mAvailed = "0", mBalance = "0", mUserAccountId, mUserName, mUserDisplayName,mDateRange, mProjectId;
    private LinearLayout llApply,llLeaveDuration;
    /**
     * Static, so the values are shared by every instance and are reachable from the static nested
     * picker and save classes; initVals resets the from and to dates, and setDateRange refreshes
     * the min and max before each picker opens.
     */
    private static Calendar mCurDate, mToDate, mFromDate, mMinDate, mMaxDate;
    private  StyleInitializer styles;

    /**
     * Leaves baseForm null. initMenu reads baseForm.mainMenu directly, so building the view needs
     * a non-null baseForm.
     */
    public SMFragmentNewLeave() {
    }

    /**
     * Takes the project id only when it is non-empty; otherwise initVals resolves it later from
     * AppData or the form.
     */
    public SMFragmentNewLeave(BaseForm baseForm) {
        this.baseForm = baseForm;

        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            this.mProjectId = baseForm.projectInfo.projectId;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: views are bound first; getRealmObjects supplies the account id the
        // queries need; initVals sets pdbh and mProjectId, which every later step uses; getFlags
        // loads leaveDuration before initLeaveTypeSpinner reads it; and styleScreen caches the
        // styles that applyStylestoButton needs.
        rootView = inflater.inflate(R.layout.fragment_new_leave, container, false);
        // With ADJUST_PAN the window pans instead of resizing, so the focused reason field stays
        // visible above the soft keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initViews();
        styleScreen(rootView);
        getRealmObjects();
        initVals();
        // Runs after getRealmObjects, so when the TYPE_ table exists, the type-master
        // "UserDisplayName" value, when set, replaces the display name read from Realm.
        getFlags();
        initMenu();
        initLanguage();
        initListener();
        initLeaveTypeSpinner();
        applyStylestoButton();
        // Started last, so every view refreshViews touches is already bound when the task
        // finishes.
        loadLeaveSummary();
        return rootView;
    }

    private void loadLeaveSummary() {
        AsyncLoadSummary task = new AsyncLoadSummary(this);
        task.execute();
    }

    /**
     * The task holds the fragment only through a WeakReference, so it does not keep a closed
     * screen reachable. onPostExecute checks for null before touching views.
     */
    static class AsyncLoadSummary extends AsyncTask {

        private final WeakReference<SMFragmentNewLeave> mFrag;
        private AsyncLoadSummary(SMFragmentNewLeave frag) {
            mFrag = new WeakReference(frag);
        }

        @Override
        protected Object doInBackground(Object[] parent) {
            SMFragmentNewLeave leave = mFrag.get();
            // Sums days once per ticket from two sources. The first is server rows in
            // LEAVES_<project> updated today with status PENDING or APPROVED, minus tickets the
            // device recorded today as OLD rows with another status. The second is locally created
            // NEW rows answered today with PENDING or APPROVED. UNION drops identical (ticketno,
            // days) pairs. For example, server ticket A with 2 days plus local ticket B with 1.5
            // days gives 3.5.
            String sql="select sum(availed) as days from ( select ticketno,days as availed FROM LEAVES_"+leave.mProjectId+"   where fuseraccountid='"+leave.mUserAccountId+"' AND employeeid='"+leave.mUserAccountId+"'"
                    + "  AND (upper(leavestatus) in ('PENDING' ,'APPROVED')) AND Date(fupdatedatetime)=Date('now','localtime') "
                    + " AND ticketno not in (select ticketno FROM SMLeaves where userid='"+leave.mUserAccountId+"' AND projectid='"+leave.mProjectId+"' AND employeeid='"+leave.mUserAccountId+"' "
                    + " AND upper(type) like 'OLD%' "
                    + " AND (upper(leavestatus) not in ('PENDING' ,'APPROVED')) AND Date(responsedate)=Date('now','localtime')) group by ticketno "
                    + "UNION  "
                    + " select ticketno,days as availed FROM SMLeaves  where userid='"+leave.mUserAccountId+"' AND employeeid='"+leave.mUserAccountId+"' "
                    + " AND projectid='"+leave.mProjectId+"'"
                    + " AND upper(type) like 'NEW%' "
                    + " AND (upper(leavestatus) in ('PENDING' ,'APPROVED')) AND Date(responsedate)=Date('now','localtime') "
                    + " group by ticketno )";


            // The aggregate comes back as one row whose days value carries the sum; an empty list
            // leaves res at "0".
            ArrayList<SMLeave> list = LeaveHelper.getData(leave.pdbh, sql);
            String res="0";
            if (list!=null && list.size() > 0) {
                SMLeave obj = list.get(0);
                if(obj != null){
                    res = obj.days;
                }
            }
            // An empty sum is stored as "0" so refreshViews has a number string to parse. The
            // field is written here on the worker thread and read on the UI thread in
            // onPostExecute.
            if(!TextUtils.isEmpty(res)){
                leave.mAvailed = res;
            } else {
                leave.mAvailed = "0";
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object r) {
            super.onPostExecute(r);
            SMFragmentNewLeave leave = mFrag.get();
            if(leave != null){
                leave.refreshViews();
            }
        }
    }

    /**
     * Balance is total minus availed. Availed with a "." is parsed as double: total "20" and
     * availed "3.5" give "16.5", while availed "3" gives the int result "17".
     * Integer.parseInt(mTotal) needs LeaveTotal to be a whole number.
     */
    private void refreshViews() {
        _txt1.setText(String.valueOf(mTotal));
        _txt2.setText(String.valueOf(mAvailed));

        if(!TextUtils.isEmpty(mTotal)){
            if(mAvailed.contains(".")){
                mBalance = String.valueOf(Integer.parseInt(mTotal) -Double.parseDouble(mAvailed)) ;
            } else{
                mBalance = String.valueOf(Integer.parseInt(mTotal) -Integer.parseInt(mAvailed)) ;
            }
            _txt3.setText(mBalance);
        }
        // Clears any error labels left from an earlier validation, since the summary has just been
        // recomputed.
        _txtError1.setVisibility(View.GONE);
        _txtError2.setVisibility(View.GONE);
        _txtError3.setVisibility(View.GONE);
        // The parser follows the format of mBalance: "16.5" goes through Double and "17" through
        // Integer. When mTotal is empty, mBalance keeps its previous value, initially "0", so the
        // apply row hides.
        if (mBalance.contains(".")){
            if (Double.parseDouble(mBalance) <= 0) {
                llApply.setVisibility(View.GONE);
            } else {
                llApply.setVisibility(View.VISIBLE);
            }
        } else{
            if (Integer.parseInt(mBalance) <= 0) {
                llApply.setVisibility(View.GONE);
            } else {
                llApply.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * Runs only when the project's TYPE_ table exists. Otherwise mTotal stays "0", mDateRange
     * stays null (so setDateRange limits picking to today) and leaveDuration stays null until
     * initLeaveTypeSpinner replaces it with an empty list.
     */
    private void getFlags() {
        if (pdbh.tableExists("TYPE_" + mProjectId)) {
            String total = pdbh.gettypemasterstring(mProjectId, "LeaveTotal", "0");
            if (!TextUtils.isEmpty(total)) {
                mTotal = total;
            }

            // The default "-30:30" allows dates from 30 days before today to 30 days after.
            mDateRange = pdbh.gettypemasterstring(mProjectId, "LeaveDates", "-30:30");
            String displayName = pdbh.gettypemasterstring(mProjectId, "UserDisplayName", "");
            if (!TextUtils.isEmpty(displayName)) {
                mUserDisplayName = displayName;
            }
            leaveDuration = pdbh.getTypeReasons(mProjectId, "LeaveTypeDuration");

        }
    }

    private void initListener() {
        _btnCalender1.setOnClickListener(this);
        _btnCalender2.setOnClickListener(this);
        llApply.setOnClickListener(this);
    }

    /**
     * Fills the leave-type spinner from project settings and, when durations exist, the duration
     * spinner, whose selection drives the day count.
     */
    private void initLeaveTypeSpinner() {
        if (pdbh.tableExists("TYPE_" + mProjectId)) {
            lstLeaves = pdbh.getTypeReasons(mProjectId, "LeaveType");
        }
        // When the project supplies no leave types, the screen falls back to these five fixed
        // names.
        if (lstLeaves == null || lstLeaves.size() <= 0) {
            lstLeaves = new ArrayList();

            lstLeaves.add("Annual Leave");
            lstLeaves.add("Sick Leave");
            lstLeaves.add("Hospitalization Leave");
            lstLeaves.add("Maternity Leave");
            lstLeaves.add("Off-In Leave");
        }

        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(mCtx, R.layout.spinner_textview_new, lstLeaves);
        dataAdapter1.setDropDownViewResource(R.layout.spinner_textview);
        _spnLeaveType.setAdapter(dataAdapter1);

        // Guarantees a non-null list, because AsyncSave and onDateSet call leaveDuration.size()
        // without checking for null.
        if (leaveDuration == null) {
            leaveDuration = new ArrayList<>();
        }
        if(leaveDuration.size()>0){
            // Only the label before ":" is shown, so "First:0" appears as "First". The list keeps
            // the same order as leaveDuration, which lets onItemSelected use its position to find
            // the raw entry.
            ArrayList<String> data=new ArrayList<>();
            for(String item: leaveDuration){
                if(item.contains(":")){
                    data.add(item.split(":")[0]);
                }else{
                    data.add(item);
                }
            }

            ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(mCtx, R.layout.spinner_textview_new, data);
            dataAdapter2.setDropDownViewResource(R.layout.spinner_textview);
            _spnLeaveDuration.setAdapter(dataAdapter2);

            _spnLeaveDuration.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int arg2, long l) {
                    // A flag of "0" fixes the day count at 0.5; any other flag clears it so the
                    // picked dates supply it, and entries without ":" leave it untouched. Clearing
                    // both date texts makes isValid fail until both dates are picked again,
                    // because it needs non-empty text as well as the calendars.
                    if(leaveDuration.get(arg2).contains(":")){
                        String selectedItem = leaveDuration.get(arg2);
                        if(selectedItem.split(":")[1].equalsIgnoreCase("0")){
                            _txt6.setText("0.5");
                        } else {
                            _txt6.setText("");
                        }
                    }
                    _txt4.setText("");
                    _txt5.setText("");

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }else{
           // With no duration options the row is hidden, and AsyncSave does not append a duration
           // to the stored type.
           llLeaveDuration.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the menus again on resume, for example after returning from another screen.
        initMenu();
    }

    private void initViews() {
        _txt1 = (TextView) rootView.findViewById(R.id.txt1);
        _txt2 = (TextView) rootView.findViewById(R.id.txt2);
        _txt3 = (TextView) rootView.findViewById(R.id.txt3);
        _txt4 = (TextView) rootView.findViewById(R.id.txt4);
        _txt5 = (TextView) rootView.findViewById(R.id.txt5);
        _txt6 = (TextView) rootView.findViewById(R.id.txt6);
        _txtError1 = (TextView) rootView.findViewById(R.id.txt_error1);
        _txtError2 = (TextView) rootView.findViewById(R.id.txt_error2);
        _txtError3 = (TextView) rootView.findViewById(R.id.txt_error3);
        _edt1 = (EditText) rootView.findViewById(R.id.edt1);
        _btn1 = (TextView) rootView.findViewById(R.id.btn_apply);
        _spnLeaveType = (Spinner) rootView.findViewById(R.id.leavetype);
        _btnCalender1 = (ImageView) rootView.findViewById(R.id.btnCalender1);
        _btnCalender2 = (ImageView) rootView.findViewById(R.id.btnCalender2);
        llApply = (LinearLayout) rootView.findViewById(R.id.llApply);
        _lbl1 = (TextView) rootView.findViewById(R.id.lbl1);
        _lbl2 = (TextView) rootView.findViewById(R.id.lbl2);
        _lbl3 = (TextView) rootView.findViewById(R.id.lbl3);
        _spnLeaveDuration = (Spinner) rootView.findViewById(R.id.leaveDuration);
        llLeaveDuration = (LinearLayout) rootView.findViewById(R.id.llLeaveDuration);
    }

    /**
     * Only caches the shared StyleInitializer, whose PrimaryColor and TertiaryColor entries
     * applyStylestoButton reads.
     */
    private void styleScreen(View rootView){
        styles = StyleInitializer.getInstance(getActivity());
    }

    /**
     * Each caption comes from the project's message table under the "Leave" group, with the
     * bundled string resource as the default.
     */
    private void initLanguage() {
        LanguageUtils.initLanguage(getActivity());

        String total = pdbh.getMessage("Leave", "total", getResources().getString(R.string.total), mProjectId);
        String availed = pdbh.getMessage("Leave", "used", getResources().getString(R.string.availed), mProjectId);
        String balance = pdbh.getMessage("Leave", "balance", getResources().getString(R.string.balance), mProjectId);
        _lbl1.setText(total);
        _lbl2.setText(availed);
        _lbl3.setText(balance);
    }

    /**
     * Reads the rows with Id 1 from AuthDetailModel and UserCredentials. Any exception, such as
     * findFirst returning null for a missing row, is swallowed and leaves the account fields null.
     * The Realm instance is closed in finally either way.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();

                    // The numeric user id becomes a string because it is spliced into SQL and used
                    // as userid, employeeid and the ticket prefix.
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());
                    mUserDisplayName = authDetailModel.getDisplayName();

                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });
        } catch (Exception ex) {

        } finally {
            if (realm != null) {
                realm.close();
            }
        }

    }

    private void initVals() {
        AppData.getInstance().mainActivity.toolbar.setTitle("Leave Request");
        // Keeps an already-set helper and otherwise takes the shared one from AppData.
        pdbh = (pdbh == null) ? AppData.getInstance().dbHelper : pdbh;
        mCtx = getActivity();

        if (baseForm != null) {
            baseForm.selectedTask = getString(R.string.menu_leave_management);
        }

        // Resolves the project in this order: the constructor value, then
        // AppData.selectedProjectId, then baseForm.projectInfo. The last case also writes the id
        // back to AppData so other screens see the same project.
        if (TextUtils.isEmpty(mProjectId)) {
            String projectId = AppData.getInstance().selectedProjectId;
            if (TextUtils.isEmpty(projectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    projectId = baseForm.projectInfo.projectId;
                    AppData.getInstance().selectedProjectId = projectId;
                    mProjectId = projectId;
                }
            } else {
                mProjectId = AppData.getInstance().selectedProjectId;
            }
        }

        // The date calendars are static, so they are reset here to keep picks from an earlier
        // visit out of validation and day counting.
        mFromDate = null;
        mToDate = null;
    }

    /**
     * Empties the form's menu lists, pushes the empty set to the main activity and removes its
     * bottom menu.
     */
    private void initMenu() {
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCalender1:
                // setDateRange runs before each dialog so that mMinDate and mMaxDate, which
                // onDateSet checks, are measured from the current day.
                setDateRange();
                // The from picker opens on the previous from date, or on today when none is set.
                DialogFragment newFragment1 = new DatePickerFragment(mCtx.getApplicationContext(), _txt4, _txt6, true,SMFragmentNewLeave.this,mFromDate);
                newFragment1.show(((AppCompatActivity) mCtx).getSupportFragmentManager(), "DatePicker");
                break;
            case R.id.btnCalender2:
                setDateRange();
                // The to picker opens on the previous to date, else on the from date, else on
                // today.
                DialogFragment newFragment2 = new DatePickerFragment(mCtx.getApplicationContext(), _txt5, _txt6, false,SMFragmentNewLeave.this,mToDate!=null?mToDate:mFromDate);
                newFragment2.show(((AppCompatActivity) mCtx).getSupportFragmentManager(), "DatePicker");
                break;
            case R.id.llApply:
                // Every new request is saved as PENDING with the currently selected leave-type
                // text.
                AsyncSave asyncTask = new AsyncSave(SMFragmentNewLeave.this, "PENDING", _spnLeaveType.getSelectedItem().toString());
                asyncTask.execute();
                break;
        }
    }

    /**
     * Validation runs in onPreExecute because it reads and writes views on the UI thread. The
     * database write runs in doInBackground, and onPostExecute syncs and closes the screen only
     * when at least one row was written.
     */
    static class AsyncSave extends AsyncTask {
        int updatedCount = 0;
        private boolean isValid = true;
        /**
         * fromDate, toDate, days and reason are filled in by isValid and then copied into the
         * saved row.
         */
        String leaveStatus, leaveType, fromDate, toDate,days="0",reason;
        private final WeakReference<SMFragmentNewLeave> mFrag;

        private AsyncSave(SMFragmentNewLeave frag, java.lang.String leaveStatus, java.lang.String leaveType) {
            this.mFrag = new WeakReference(frag);
            this.leaveStatus = leaveStatus;
            this.leaveType = leaveType;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SMFragmentNewLeave leave = mFrag.get();
            if (leave != null) {
                // If the fragment is gone, isValid stays true, but doInBackground checks the
                // reference again and skips the write.
                isValid = isValid(leave);
            }

        }

        @Override
        protected Integer doInBackground(Object[] parent) {
            SMFragmentNewLeave leave = mFrag.get();
            if (leave != null && isValid) {
                SMLeave objLeave = new SMLeave();
                objLeave.userId = leave.mUserAccountId;
                objLeave.projectid = leave.mProjectId;
                objLeave.employeeID = leave.mUserAccountId;
                objLeave.employeeName = leave.mUserDisplayName;
                objLeave.fromDate = fromDate;
                objLeave.toDate = toDate;
                objLeave.reason = reason;
                objLeave.days = days;
                objLeave.total = String.valueOf(leave.mTotal);
                // Stores the balance left after this request, mixing int and double parsing the
                // same way refreshViews does. Balance "17" with days "0.5" gives "16.5"; "17" with
                // "2" gives "15".
                if (leave.mBalance.contains(".")){
                    objLeave.balance = String.valueOf(Double.parseDouble(leave.mBalance)-Double.parseDouble(days));
                } else {
                    if (days.contains(".")){
                        objLeave.balance = String.valueOf(Integer.parseInt(leave.mBalance)-Double.parseDouble(days));
                    } else{
                        objLeave.balance = String.valueOf(Integer.parseInt(leave.mBalance)-Integer.parseInt(days));
                    }

                }
                // The ticket is the account id, an underscore and the current timestamp from
                // DateUtils.
                objLeave.ticketno = leave.mUserAccountId + "_" + DateUtils.getCurrentDateTimeInsert();
                objLeave.leaveStatus = leaveStatus;
                objLeave.responseDate = DateUtils.getCurrentDateTime();
                objLeave.requestDate = DateUtils.getCurrentDate();
                objLeave.updatedDate = DateUtils.getCurrentDate();
                objLeave.status = "1";
                objLeave.sync = "0";
                // The "NEW|" prefix is what the summary and overlap queries match with like
                // 'NEW%', so the row counts toward availed days. With durations the type becomes,
                // for example, "NEW|Sick Leave : First".
                objLeave.type = "NEW|" + leaveType;
                if (leave.leaveDuration.size() > 0) {
                    objLeave.type = objLeave.type + " : "+leave._spnLeaveDuration.getSelectedItem().toString();
                }

                objLeave.batchID = "";

                ContentValues values = generateContentValues(objLeave);
                String whereCaluse = "ticketno='" + objLeave.ticketno + "'  AND Date(responsedate)=Date('now','localtime') AND userid='" + objLeave.userId + "' AND projectid='" + objLeave.projectid + "' AND type='" + objLeave.type + "'";
                // The returned count is narrowed to int, and a value above zero is what
                // onPostExecute treats as success.
                updatedCount = (int) leave.pdbh.insertOrUpdate("SMLeaves", values, whereCaluse);
            }

            return updatedCount;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // On success it queues an SMLeaves sync for this project with the account id as the
            // task, shows the project's confirmation text and leaves the screen with back
            // navigation.
            if (updatedCount > 0) {
                SMFragmentNewLeave leave = mFrag.get();

                if (leave != null && isValid) {
                    ArrayList<String> tasks = new ArrayList<>();
                    tasks.add(leave.mUserAccountId);
                    String[] arrBatchIds = {"SMLeaves"};
                    SMSyncManager.getInstance(leave.getActivity()).initStoreMastersSyncing(leave.mProjectId, tasks, false, arrBatchIds, null, SyncType.Normal);
                    Toast.makeText(leave.mCtx.getApplicationContext(), leave.pdbh.getMessage("Multitab","MsgLeaveApplied", "Record(s) saved successfully!", leave.mProjectId), Toast.LENGTH_SHORT).show();
                    leave.getActivity().onBackPressed();
                }
            }
        }

        /**
         * Maps the leave onto SMLeaves column names. storecode is always blank, and an empty
         * employee name, updated date or request date is stored as "".
         */
        private ContentValues generateContentValues(SMLeave obj) {
            ContentValues values = new ContentValues();

            values.put("userid", obj.userId);
            values.put("storecode", "");
            values.put("responsedate", obj.responseDate);
            values.put("projectid", obj.projectid);
            values.put("type", obj.type);
            values.put("sync", obj.sync);
            values.put("status", obj.status);
            values.put("employeeid", obj.employeeID);
            values.put("employeename", TextUtils.isEmpty(obj.employeeName) ? "" : obj.employeeName);
            values.put("reason", obj.reason);
            values.put("fromdate", obj.fromDate);
            values.put("todate", obj.toDate);
            values.put("days", obj.days);
            values.put("balance", obj.balance);
            values.put("total", obj.total);
            values.put("leavestatus", obj.leaveStatus);
            values.put("updateddate", TextUtils.isEmpty(obj.updatedDate) ? "" : obj.updatedDate);
            values.put("ticketno", obj.ticketno);
            values.put("requestdate", !TextUtils.isEmpty(obj.requestDate) ? obj.requestDate : "");
            values.put("batchid", obj.batchID);

            return values;
        }

        /**
         * Checks every field without stopping at the first failure, so all error labels update
         * together, and fills fromDate, toDate, days and reason as it goes. Both date checks and
         * the overlap check write to _txtError1, so the last one to run decides what it shows.
         */
        public boolean isValid(SMFragmentNewLeave leave){
            boolean isValid=true;
            // The date must be shown in the text and also held in the static calendar; the
            // calendar supplies the yyyy-MM-dd value.
            if (leave._txt4 != null && !TextUtils.isEmpty(leave._txt4.getText().toString()) && mFromDate!=null) {
                fromDate = DateUtils.getDate(mFromDate.getTimeInMillis(), "yyyy-MM-dd");
                leave._txtError1.setVisibility(View.GONE);
            } else {
                isValid = false;
                leave._txtError1.setVisibility(View.VISIBLE);
                leave._txtError1.setText("Compulsory field!");
            }

            if (leave._txt5 != null && !TextUtils.isEmpty(leave._txt5.getText().toString()) && mToDate!=null) {

                toDate = DateUtils.getDate(mToDate.getTimeInMillis(), "yyyy-MM-dd");

                leave._txtError1.setVisibility(View.GONE);

            } else {
                isValid = false;
                leave._txtError1.setVisibility(View.VISIBLE);
                leave._txtError1.setText("Compulsory field!");
            }

            // Rejects a count containing "-", then rejects availed plus days above total. Each
            // operand is parsed as double when it has "." and as int otherwise, which gives the
            // eight branches. Availed "3", days "0.5" and total "20" make 3.5 and pass. Availed
            // "18.5", days "2" and total "20" make 20.5, which fails and reports the balance
            // "1.5".
            if (leave._txt6 != null && !TextUtils.isEmpty(leave._txt6.getText().toString())) {
                days = leave._txt6.getText().toString().trim();
                if(!TextUtils.isEmpty(days)) {
                    if (days.contains("-")) {
                        days = "";
                        leave._txtError2.setVisibility(View.VISIBLE);
                        leave._txtError2.setText("Negative days not allowed!");
                        isValid = false;
                    } else {
                        leave._txtError2.setVisibility(View.GONE);
                        if(leave.mAvailed.contains(".")){
                            if(days.contains(".")){
                                if (leave.mTotal.contains(".")){
                                    if (Double.parseDouble(leave.mAvailed) + Double.parseDouble(days) > Double.parseDouble(leave.mTotal)) {
                                        isValid = false;
                                        leave._txtError2.setVisibility(View.VISIBLE);
                                        leave._txtError2.setText("You cannot apply more than " + leave.mBalance + " leave(s)!");
                                    }
                                } else {
                                    if (Double.parseDouble(leave.mAvailed) + Double.parseDouble(days) > Integer.parseInt(leave.mTotal)) {
                                        isValid = false;
                                        leave._txtError2.setVisibility(View.VISIBLE);
                                        leave._txtError2.setText("You cannot apply more than " + leave.mBalance + " leave(s)!");
                                    }
                                }

                            } else{
                                if (leave.mTotal.contains(".")){
                                    if (Double.parseDouble(leave.mAvailed) + Integer.parseInt(days) > Double.parseDouble(leave.mTotal)) {
                                        isValid = false;
                                        leave._txtError2.setVisibility(View.VISIBLE);
                                        leave._txtError2.setText("You cannot apply more than " + leave.mBalance + " leave(s)!");
                                    }
                                } else {
                                    if (Double.parseDouble(leave.mAvailed) + Integer.parseInt(days) > Integer.parseInt(leave.mTotal)) {
                                        isValid = false;
                                        leave._txtError2.setVisibility(View.VISIBLE);
                                        leave._txtError2.setText("You cannot apply more than " + leave.mBalance + " leave(s)!");
                                    }
                                }
                            }
                        } else{
                            if(days.contains(".")){
                                if (leave.mTotal.contains(".")){
                                    if(Integer.parseInt(leave.mAvailed) + Double.parseDouble(days) > Double.parseDouble(leave.mTotal)){
                                        isValid = false;
                                        leave._txtError2.setVisibility(View.VISIBLE);
                                        leave._txtError2.setText("You cannot apply more than " + leave.mBalance + " leave(s)!");
                                    }
                                } else{
                                    if(Integer.parseInt(leave.mAvailed) + Double.parseDouble(days) > Integer.parseInt(leave.mTotal)){
                                        isValid = false;
                                        leave._txtError2.setVisibility(View.VISIBLE);
                                        leave._txtError2.setText("You cannot apply more than " + leave.mBalance + " leave(s)!");
                                    }
                                }
                            } else{
                                if (leave.mTotal.contains(".")){
                                    if(Integer.parseInt(leave.mAvailed) + Integer.parseInt(days) > Double.parseDouble(leave.mTotal)){
                                        isValid = false;
                                        leave._txtError2.setVisibility(View.VISIBLE);
                                        leave._txtError2.setText("You cannot apply more than " + leave.mBalance + " leave(s)!");
                                    }
                                } else {
                                    if(Integer.parseInt(leave.mAvailed) + Integer.parseInt(days) > Integer.parseInt(leave.mTotal)){
                                        isValid = false;
                                        leave._txtError2.setVisibility(View.VISIBLE);
                                        leave._txtError2.setText("You cannot apply more than " + leave.mBalance + " leave(s)!");
                                    }
                                }
                            }
                        }
                    }

                } else {
                    // A count made only of spaces trims to empty and is rejected without a
                    // message.
                    days = "";
                    isValid = false;
                }

            } else {
                isValid = false;
                leave._txtError2.setVisibility(View.VISIBLE);
                leave._txtError2.setText("Compulsory field!");
            }

            //checkDateInMiddle
            if(leave.mFromDate != null){
                String sql = "select * from ( select ticketno,fromdate,todate FROM LEAVES_"+leave.mProjectId+"   where fuseraccountid='"+leave.mUserAccountId+"' AND employeeid='"+leave.mUserAccountId+"' "
                        + "  AND (upper(leavestatus) in ('PENDING' ,'APPROVED')) AND Date(fupdatedatetime)=Date('now','localtime') "
                        + " AND ticketno not in (select ticketno FROM SMLeaves where userid='"+leave.mUserAccountId+"' AND projectid='"+leave.mProjectId+"'  AND employeeid='"+leave.mUserAccountId+"' "
                        + " AND upper(type) like 'OLD%' "
                        + " AND (upper(leavestatus) not in ('PENDING' ,'APPROVED')) AND Date(responsedate)=Date('now','localtime')) "
                        + "UNION  "
                        + " select ticketno,fromdate,todate FROM SMLeaves  where userid='"+leave.mUserAccountId+"' AND employeeid='"+leave.mUserAccountId+"' "
                        + " AND projectid='"+leave.mProjectId+"' "
                        + " AND upper(type) like 'NEW%' "
                        + " AND (upper(leavestatus) in ('PENDING' ,'APPROVED')) AND Date(responsedate)=Date('now','localtime') "
                        + " ) where Date('" + DateUtils.getDate(leave.mFromDate.getTimeInMillis(), "yyyy-MM-dd") + "') between Date(fromdate) AND Date(todate) limit 1";

                boolean bool = LeaveHelper.getSqlResult(leave.pdbh, sql);
                if (!bool) {
                    if(leave.mToDate != null){
                        String sql1 = "select * from ( select ticketno,fromdate,todate FROM LEAVES_"+leave.mProjectId+"   where fuseraccountid='"+leave.mUserAccountId+"' AND employeeid='"+leave.mUserAccountId+"' "
                                + "  AND (upper(leavestatus) in ('PENDING' ,'APPROVED')) AND Date(fupdatedatetime)=Date('now','localtime') "
                                + " AND ticketno not in (select ticketno FROM SMLeaves where userid='"+leave.mUserAccountId+"' AND projectid='"+leave.mProjectId+"'  AND employeeid='"+leave.mUserAccountId+"' "
                                + " AND upper(type) like 'OLD%' "
                                + " AND (upper(leavestatus) not in ('PENDING' ,'APPROVED')) AND Date(responsedate)=Date('now','localtime')) "
                                + "UNION  "
                                + " select ticketno,fromdate,todate FROM SMLeaves  where userid='"+leave.mUserAccountId+"' AND employeeid='"+leave.mUserAccountId+"' "
                                + " AND projectid='"+leave.mProjectId+"' "
                                + " AND upper(type) like 'NEW%' "
                                + " AND (upper(leavestatus) in ('PENDING' ,'APPROVED')) AND Date(responsedate)=Date('now','localtime') "
                                + " ) where Date('" + DateUtils.getDate(leave.mToDate.getTimeInMillis(), "yyyy-MM-dd") + "') between Date(fromdate) AND Date(todate) limit 1";
                        boolean bool1 = LeaveHelper.getSqlResult(leave.pdbh, sql1);
                        if (bool1) {
                            isValid = false;
                            leave._txtError1.setVisibility(View.VISIBLE);
                            leave._txtError1.setText("ToDate already applied for leave, select another!");
                        } else if(!(leave.mToDate.after(leave.mFromDate) || (fromDate != null && fromDate.equals(toDate)))){
                            isValid = false;
                            leave._txtError1.setVisibility(View.VISIBLE);
                            leave._txtError1.setText("Invalid date slot, select proper dates!");
                        } else{
                            leave._txtError1.setVisibility(View.GONE);
                        }
                    }
                } else{
                    isValid = false;
                    leave._txtError1.setVisibility(View.VISIBLE);
                    leave._txtError1.setText("FromDate already applied for leave, select another!");
                }
            }

            // The reason is required and is stored trimmed.
            if (leave._edt1 != null && !TextUtils.isEmpty(leave._edt1.getText().toString())) {
                reason = leave._edt1.getText().toString().trim();
                leave._txtError3.setVisibility(View.GONE);
            } else {
                isValid = false;
                leave._txtError3.setVisibility(View.VISIBLE);
                leave._txtError3.setText("Compulsory field!");
            }
            return isValid;
        }
    }

    /**
     * Set min & max calendars based on mDateRange
     */
    private void setDateRange() {
        // Any failure below is logged and leaves both limits at the current moment.
        try {
            String[] strRanges = new String[2];
            // Both limits start at now. With no range configured they stay there, which in
            // onDateSet allows only today.
            mMinDate = Calendar.getInstance();
            mMaxDate = Calendar.getInstance();
            Log.d(TAG, "strRange: " + mDateRange);
            if (TextUtils.isEmpty(mDateRange)) {
                return;
            }
            // "-30:30" splits into "-30" and "30". A single part such as "5" leaves strRanges[1]
            // null, so the second parse throws and the end offset stays 0 while the start is 5.
            // Three or more parts overflow strRanges, and the outer catch leaves both limits at
            // now.
            String[] arrRange = mDateRange.split(":");

            int intCount = 0;
            for (String strRange : arrRange) {
                strRanges[intCount] = strRange;
                intCount++;
            }

            int intStartRange = 0, intEndRange = 0;

            try {
                intStartRange = Integer.parseInt(strRanges[0]);
                intEndRange = Integer.parseInt(strRanges[1]);
            } catch (Exception ex) {

            }

            Log.d(TAG, "intStartRange: " + intStartRange);
            Log.d(TAG, "intEndRange: " + intEndRange);

            // The offsets are in days, so -30 moves the minimum back thirty days from now.
            mMinDate.add(Calendar.DATE, intStartRange);
            mMaxDate.add(Calendar.DATE, intEndRange);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A date dialog that writes the chosen day into its date label and into the fragment's static
     * from or to calendar, updates the day count when both ends are known and reports overlaps.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        private TextView txtDate,txtDays;
        private Context context;
        private boolean isFromDate;
        private WeakReference<SMFragmentNewLeave> mFrag;
        private Calendar defaultCalendar;
        public DatePickerFragment(Context context, TextView txtDate,TextView txtDays, boolean isFromDate,SMFragmentNewLeave frag,Calendar defaultCalendar) {
            this.context = context;
            this.txtDate = txtDate;
            this.txtDays = txtDays;
            this.isFromDate = isFromDate;
            this.defaultCalendar = defaultCalendar;
            this.mFrag = new WeakReference<>(frag);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // With no earlier date the dialog opens on today.
            if(defaultCalendar==null){
                defaultCalendar=Calendar.getInstance();
            }

            final Calendar c = defaultCalendar;
            // Calendar.MONTH is zero-based, which matches what DatePickerDialog expects, so it is
            // passed on unchanged.
            int year = c.get(Calendar.YEAR);
            int day = c.get(Calendar.DATE);
            int month = c.get(Calendar.MONTH);

            return new DatePickerDialog(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, this, year, month, day);
        }

        public void onDateSet(DatePicker view, int year, int month, int day) {
            SMFragmentNewLeave leave = mFrag.get();
            // Adds one to the month only for this log text, because the picker's month is
            // zero-based.
            String selectedDate = Integer.toString(month + 1) + "-" + Integer.toString(day) + "-" + Integer.toString(year);
            Log.d(TAG, "selected date: " + selectedDate);

            // A fresh Calendar per pick, so storing it as the from or to date never aliases the
            // other. It keeps the current time of day.
            mCurDate = Calendar.getInstance();
            mCurDate.set(year, month, day);

            Date d = mCurDate.getTime();
            Date dMin = mMinDate.getTime();
            Date dMax = mMaxDate.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH);

            if (mMinDate != null) {
                Log.d(TAG, "mindate: " + sdf.format(dMin));
                Log.d(TAG, "curdate: " + sdf.format(d));
                // Strict after and before alone would miss the boundary days because of time of
                // day, so matching the formatted day of the minimum or maximum makes both ends
                // inclusive. With "-30:30", exactly thirty days back is accepted and thirty-one is
                // not.
                if (((mCurDate.after(mMinDate) || sdf.format(dMin).equals(sdf.format(d)))) && ((mCurDate.before(mMaxDate) || sdf.format(dMax).equals(sdf.format(d))))) {
                    String strDate = DateUtils.getDate(d.getTime(), "dd-MMM-yyyy");
                    txtDate.setText(strDate);
                    if(isFromDate){
                        leave.mFromDate=mCurDate;
                    }else {
                        leave.mToDate=mCurDate;
                    }

                    // Once both ends are set, builds zero-padded yyyy-MM-dd strings and asks
                    // LeaveHelper for the span. Month index 2 and day 7 become "03" and "07".
                    if(leave.mFromDate != null && leave.mToDate != null){
                        String strFromMonth = String.valueOf(leave.mFromDate.get(Calendar.MONTH) + 1);
                        String strFromDate = String.valueOf(leave.mFromDate.get(Calendar.DATE));
                        String strToMonth = String.valueOf(leave.mToDate.get(Calendar.MONTH) + 1);
                        String strToDate = String.valueOf(leave.mToDate.get(Calendar.DATE));

                        strFromMonth = (strFromMonth.length() == 1) ? "0" + strFromMonth : strFromMonth;
                        strFromDate = (strFromDate.length() == 1) ? "0" + strFromDate : strFromDate;

                        strToMonth = (strToMonth.length() == 1) ? "0" + strToMonth : strToMonth;
                        strToDate = (strToDate.length() == 1) ? "0" + strToDate : strToDate;

                        String fromDate = leave.mFromDate.get(Calendar.YEAR) + "-" + strFromMonth + "-" + strFromDate;
                        String toDate = leave.mToDate.get(Calendar.YEAR) + "-" + strToMonth + "-" + strToDate;

                        String strDuration = LeaveHelper.getDateDifference(leave.pdbh, fromDate, toDate);

                        // With a "0" flag the span must be at most 1, and a longer span reports an
                        // error and returns before the overlap check, keeping the 0.5 count. Other
                        // flags store the span as the count, and entries without ":" leave the
                        // count unchanged. Integer.parseInt needs the span to be a whole-number
                        // string.
                        if(leave.leaveDuration.size()>0){
                            String selectedItem = leave.leaveDuration.get(leave._spnLeaveDuration.getSelectedItemPosition());
                            if(selectedItem.contains(":")){
                                if(selectedItem.split(":")[1].equalsIgnoreCase("0")){
                                    if(Integer.parseInt(strDuration) > 1){
                                        leave._txtError1.setVisibility(View.VISIBLE);
                                        leave._txtError1.setText("Invalid date slot, select proper dates!");
                                        return;
                                    }
                                } else{
                                    txtDays.setText(strDuration);
                                }
                            }
                        } else{
                            txtDays.setText(strDuration);
                        }

                    }

                    // Runs the same overlap and order checks as AsyncSave.isValid, but only to
                    // show messages here; the save still runs them again.
                    if(leave != null){
                        if(leave.mFromDate != null){
                            String sql = "select * from ( select ticketno,fromdate,todate FROM LEAVES_"+ leave.mProjectId +"   where fuseraccountid='"+leave.mUserAccountId+"' AND employeeid='"+leave.mUserAccountId+"' "
                                    + "  AND (upper(leavestatus) in ('PENDING' ,'APPROVED')) AND Date(fupdatedatetime)=Date('now','localtime') "
                                    + " AND ticketno not in (select ticketno FROM SMLeaves where userid='"+leave.mUserAccountId+"' AND projectid='"+leave.mProjectId+"'  AND employeeid='"+leave.mUserAccountId+"' "
                                    + " AND upper(type) like 'OLD%' "
                                    + " AND (upper(leavestatus) not in ('PENDING' ,'APPROVED')) AND Date(responsedate)=Date('now','localtime')) "
                                    + "UNION  "
                                    + " select ticketno,fromdate,todate FROM SMLeaves  where userid='"+leave.mUserAccountId+"' AND employeeid='"+leave.mUserAccountId+"' "
                                    + " AND projectid='"+leave.mProjectId+"' "
                                    + " AND upper(type) like 'NEW%' "
                                    + " AND (upper(leavestatus) in ('PENDING' ,'APPROVED')) AND Date(responsedate)=Date('now','localtime') "
                                    + " ) where Date('" + DateUtils.getDate(leave.mFromDate.getTimeInMillis(), "yyyy-MM-dd") + "') between Date(fromdate) AND Date(todate) limit 1";

                            boolean bool = LeaveHelper.getSqlResult(leave.pdbh, sql);
                            if (!bool) {
                                if(leave.mToDate != null){
                                    String sql1 = "select * from ( select ticketno,fromdate,todate FROM LEAVES_"+leave.mProjectId+"   where fuseraccountid='"+leave.mUserAccountId+"' AND employeeid='"+leave.mUserAccountId+"' "
                                            + "  AND (upper(leavestatus) in ('PENDING' ,'APPROVED')) AND Date(fupdatedatetime)=Date('now','localtime') "
                                            + " AND ticketno not in (select ticketno FROM SMLeaves where userid='"+leave.mUserAccountId+"' AND projectid='"+leave.mProjectId+"'  AND employeeid='"+leave.mUserAccountId+"' "
                                            + " AND upper(type) like 'OLD%' "
                                            + " AND (upper(leavestatus) not in ('PENDING' ,'APPROVED')) AND Date(responsedate)=Date('now','localtime')) "
                                            + "UNION  "
                                            + " select ticketno,fromdate,todate FROM SMLeaves  where userid='"+leave.mUserAccountId+"' AND employeeid='"+leave.mUserAccountId+"' "
                                            + " AND projectid='"+leave.mProjectId+"' "
                                            + " AND upper(type) like 'NEW%' "
                                            + " AND (upper(leavestatus) in ('PENDING' ,'APPROVED')) AND Date(responsedate)=Date('now','localtime') "
                                            + " ) where Date('" + DateUtils.getDate(leave.mToDate.getTimeInMillis(), "yyyy-MM-dd") + "') between Date(fromdate) AND Date(todate) limit 1";
                                    boolean bool1 = LeaveHelper.getSqlResult(leave.pdbh, sql1);
                                    if (bool1) {
                                        leave._txtError1.setVisibility(View.VISIBLE);
                                        leave._txtError1.setText("ToDate already applied for leave, select another!");
                                    } else if(!(leave.mToDate.after(leave.mFromDate) || DateUtils.getDate(leave.mToDate.getTimeInMillis(), "yyyy-MM-dd").equals(DateUtils.getDate(leave.mFromDate.getTimeInMillis(), "yyyy-MM-dd")))){
                                        leave._txtError1.setVisibility(View.VISIBLE);
                                        leave._txtError1.setText("Invalid date slot, select proper dates!");
                                    } else{
                                        leave._txtError1.setVisibility(View.GONE);
                                    }
                                } else{
                                    // With only the from date picked and no overlap found, any old
                                    // date error is hidden.
                                    leave._txtError1.setVisibility(View.GONE);
                                }
                            } else{
                                leave._txtError1.setVisibility(View.VISIBLE);
                                leave._txtError1.setText("FromDate already applied for leave, select another!");
                            }
                        }
                    }

                } else {
                    // A date outside the window keeps the previous selection and names the allowed
                    // range. If DateFormat throws, the message uses the MM-dd-yyyy formatter
                    // instead.
                    try{
                        Toast.makeText(context.getApplicationContext(), "Please select date between " + DateFormat.format("dd-MMM-yyyy", dMin) + " and " + DateFormat.format("dd-MMM-yyyy", dMax), Toast.LENGTH_LONG).show();
                    } catch(Exception e){
                        Toast.makeText(context.getApplicationContext(), "Please select date between " + sdf.format(dMin) + " and " + sdf.format(dMax), Toast.LENGTH_LONG).show();
                    }
                }
            }

        }


    }

    /**
     * A StateListDrawable picks the first state that matches, so pressed is listed before enabled;
     * the apply row is primary when enabled, tertiary when pressed and grey when disabled. Both
     * style keys must be present as color strings, or the trim call fails.
     */
    private void applyStylestoButton() {
        GradientDrawable drawableWithFixedStrokeColor = new GradientDrawable();
        // GradientDrawable takes the corner radius in pixels, not density-independent units.
        drawableWithFixedStrokeColor.setColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
        drawableWithFixedStrokeColor.setCornerRadius(4);

        ColorDrawable bgColorDrawablePressed = new ColorDrawable(Color.parseColor(styles.getStyles().get("TertiaryColor").trim()));
        ColorDrawable bgColorDrawableDisabled = new ColorDrawable(Color.parseColor("#C6C6C6"));

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, bgColorDrawablePressed);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, drawableWithFixedStrokeColor);
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, bgColorDrawableDisabled);

        llApply.setBackground(stateListDrawable);

        // The empty state set matches every state, so it must come last. The text colors swap
        // against the background, tertiary normally and primary when pressed, so the label stays
        // readable.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{android.R.attr.state_pressed}, // pressed
                new int[]{}    // enabled
        };

        int[] colors = new int[]{
                Color.parseColor("#A2A2A2"),
                Color.parseColor(styles.getStyles().get("PrimaryColor").trim()),
                Color.parseColor(styles.getStyles().get("TertiaryColor").trim())
        };

        ColorStateList colorStateList = new ColorStateList(states, colors);
        _btn1.setTextColor(colorStateList);

    }

}
