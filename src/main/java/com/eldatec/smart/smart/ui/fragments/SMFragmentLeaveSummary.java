/*
 * Shows a list of leave requests for one of four tabs, picked by the "title" argument:
 * SelfApplied, Pending, History or SelfHistory. A background task runs that tab's SQL over the
 * LEAVES_<projectId> table and the local SMLeaves table, and binds the rows to a RecyclerView with
 * checkboxes. Approve, reject and cancel write the checked rows back into SMLeaves with the new
 * status, then start a sync and reload. The list, per-row check flags, rejection reasons and
 * checked count are shared by the adapter, the dialogs and both tasks. A filter bottom sheet
 * returns a Bundle that reloads the history tabs with extra WHERE clauses.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.LeaveHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.SMLeave;
import com.eldatec.smart.smart.ui.screens.SMLeaveManagementScreen;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.LanguageUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.SyncType;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.ListIterator;

/**
 * Fragment that is the click listener for its three action bars and two floating buttons; the tab
 * title set at creation decides which query runs and which actions are shown.
 */
public class SMFragmentLeaveSummary extends Fragment implements View.OnClickListener {
    private Context mCtx;
    private StyleInitializer styles;
    private RecyclerView _rv;
    /**
     * Labels inside the action bars; applyStylestoButton gives them state-dependent text colours
     * to match the bar backgrounds.
     */
    private TextView _btnApprove, _btnReject,_btnCancel;
    private Communicator communicator;
    private String title, projectId, userId, userName;
    private PlexiceDBHelper pdbh;
    /**
     * Rows currently shown. Each AsyncLoadData run replaces the whole list, and setupRecyclerview
     * hands the new reference to a fresh adapter, so checkbox changes write straight into these
     * objects.
     */
    private ArrayList<SMLeave> lstLeaves = new ArrayList<>();
    /**
     * Checked flag per list position, used only on the Pending tab. setupRecyclerview refills it
     * with one false per row, so index i always refers to lstLeaves.get(i); the rejection dialog
     * reads it to find which rows get a reason.
     */
    private ArrayList<Boolean> leavesstatus = new ArrayList<>();
    LinearLayout llReject, llApprove,llCancel;
    private View rootView;
    /**
     * Rejection reason keyed by list position. AsyncSave appends the entry at a row's index to
     * that row's reason, so keys must stay in step with positions in lstLeaves.
     */
    private SparseArray<String> leaveRejectionReason = new SparseArray<>();

    FloatingActionButton fabNewLeave;
    FloatingActionButton fabFilterLeave;

    private SummaryAdapter adapter;
    private int availed;
    /**
     * Number of currently ticked checkboxes, raised and lowered by onCheckedChanged. The reject
     * action needs it to be exactly 1, and it is reset to 0 after a save that wrote rows.
     */
    private int countChecked = 0;
    /**
     * Set by getFlags from project settings; when true, the filter button is shown on the two
     * history tabs after each load.
     */
    private boolean isLeaveHistoryFilter = false;

    public SMFragmentLeaveSummary() {
    }

    /**
     * The values stored here are overwritten in initVals from getArguments(), so the argument
     * Bundle is what actually configures the fragment.
     */
    public SMFragmentLeaveSummary(String title, String projectId, String userId, String userName) {
        this.projectId = projectId;
        this.userId = userId;
        this.userName = userName;
        this.title = title;
    }

    // newInstance constructor for creating fragment with arguments
    public static SMFragmentLeaveSummary newInstance(String title, String projectId, String userId, String userName) {
        // The four keys written below are read back by the same names in initVals; "title" must be
        // one of the four tab names for a query to run.
        SMFragmentLeaveSummary fragmentFirst = new SMFragmentLeaveSummary();
        Bundle args = new Bundle();
        fragmentFirst.setArguments(args);
        args.putString("title", title);
        args.putString("projectid", projectId);
        args.putString("userid", userId);
        args.putString("username", userName);
        return fragmentFirst;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_leave_summary, container, false);
        // The order of these calls matters: views are looked up before styling touches them,
        // styleScreen sets the styles field that applyStylestoButton reads, and initVals sets
        // pdbh, title and the ids before getFlags and loadDataList use them.
        initViews();
        styleScreen(rootView);
        applyStylestoButton();
        initVals();
        getFlags();
        initLanguage();
        loadDataList();
        initListener();
        return rootView;
    }

    /**
     * Reads the LeaveHistoryFilter setting only when the TYPE_<projectId> table exists; otherwise
     * the flag keeps its false default. A value of "Yes" in any letter case enables the filter,
     * and any other value, including the "No" default, disables it.
     */
    private void getFlags() {
        if(pdbh.tableExists("TYPE_" + projectId)){
            String isFilter = pdbh.gettypemasterstring(projectId, "LeaveHistoryFilter", "No");
            if(isFilter.equalsIgnoreCase("Yes")){
                isLeaveHistoryFilter = true;
            }else{
                isLeaveHistoryFilter = false;
            }
        }
    }

    /**
     * All five clickable views go to this fragment's onClick, which tells them apart by view id.
     */
    private void initListener() {
        llCancel.setOnClickListener(this);
        llApprove.setOnClickListener(this);
        llReject.setOnClickListener(this);
        fabNewLeave.setOnClickListener(this);
        fabFilterLeave.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void initViews() {
        _rv = rootView.findViewById(R.id.rv);
        _btnApprove = rootView.findViewById(R.id.btn_approve);
        _btnReject = rootView.findViewById(R.id.btn_reject);
        _btnCancel = rootView.findViewById(R.id.btn_cancel);
        llApprove = rootView.findViewById(R.id.llApprove);
        llReject = rootView.findViewById(R.id.llReject);
        llCancel = rootView.findViewById(R.id.llCancel);
        fabNewLeave = rootView.findViewById(R.id.fab_new_leave);
        fabFilterLeave = rootView.findViewById(R.id.fab_filter_leave);
    }

    /**
     * Gives the three action bars flat colours from the style map. ViewColor and EndColor fall
     * back to PrimaryColor when absent, so PrimaryColor must be present and parseable by
     * Color.parseColor. applyStylestoButton later replaces these backgrounds with state lists.
     */
    private void styleScreen(View rootView) {
        styles = StyleInitializer.getInstance(getActivity());

        llApprove.setBackground(new ColorDrawable(Color.parseColor(styles.getStyles().get("PrimaryColor").trim())));
        llCancel.setBackground(new ColorDrawable(Color.parseColor(styles.getStyles().get("ViewColor")!=null?styles.getStyles().get("ViewColor").trim():styles.getStyles().get("PrimaryColor").trim())));
        llReject.setBackground(new ColorDrawable(Color.parseColor(styles.getStyles().get("EndColor")!=null?styles.getStyles().get("EndColor").trim():styles.getStyles().get("PrimaryColor").trim())));
    }

    private void initLanguage() {
        LanguageUtils.initLanguage(getActivity());
    }

    /**
     * Sets up context, toolbar title and database helper (keeping an existing one), then reads the
     * fragment arguments and shows only the actions that fit the tab. Titles other than the four
     * handled here leave the bars as the layout defines them.
     */
    private void initVals() {
        mCtx = getActivity();
        AppData.getInstance().mainActivity.toolbar.setTitle("Leave Summary");
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;

        // The parent fragment must be an SMLeaveManagementScreen, or this cast throws; AsyncSave
        // later calls refreshSummary on it after every save attempt that finds no approved rows.
        communicator = (SMLeaveManagementScreen) getParentFragment();

        projectId = getArguments().getString("projectid");
        title = getArguments().getString("title");
        userName = getArguments().getString("username");
        userId = getArguments().getString("userid");
        // SelfApplied lets the user cancel their own requests, Pending lets an approver approve or
        // reject others' requests, and both history tabs are read-only.
        if (title.equalsIgnoreCase("SelfApplied")){
            llReject.setVisibility(View.GONE);
            llApprove.setVisibility(View.GONE);
            llCancel.setVisibility(View.VISIBLE);
        }
        else if (title.equalsIgnoreCase("SelfHistory")){
            llReject.setVisibility(View.GONE);
            llApprove.setVisibility(View.GONE);
            llCancel.setVisibility(View.GONE);
        }
        else if (title.equalsIgnoreCase("Pending")){
            llReject.setVisibility(View.VISIBLE);
            llApprove.setVisibility(View.VISIBLE);
            llCancel.setVisibility(View.GONE);

        }
        else if (title.equalsIgnoreCase("History")) {
            llReject.setVisibility(View.GONE);
            llApprove.setVisibility(View.GONE);
            llCancel.setVisibility(View.GONE);
        }
    }


    /**
     * A null filter bundle means the history queries run without the extra user and date clauses.
     */
    public void loadDataList() {
        new AsyncLoadData(this, null).execute();
    }


    /**
     * Handles the action bars and floating buttons. Every save runs in the background and ends
     * with a reload; the filter button collects names from the rows loaded now and reloads with
     * the chosen filter.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llApprove:
                // Clears reasons left from an earlier rejection so AsyncSave does not append them
                // to the reasons of rows being approved.
                leaveRejectionReason.clear();
                new AsyncSave(SMFragmentLeaveSummary.this, "APPROVED").execute();
                break;
            case R.id.llReject:
                // Rejection takes exactly one checked row: with 2 checked the first toast shows,
                // with 1 the reason dialog opens, and with 0 the second toast shows.
                if (countChecked > 1) {
                    Toast.makeText(mCtx, "Please reject one request at a time.", Toast.LENGTH_SHORT).show();
                } else if (countChecked > 0) {
                    showRejectionAlert();
                } else {
                    Toast.makeText(mCtx, "Please select request to reject.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.llCancel:
                // Cancel goes through the same save path; AsyncSave refuses it when any checked
                // row is already APPROVED.
                new AsyncSave(SMFragmentLeaveSummary.this, "CANCELED").execute();
                break;
            case R.id.fab_new_leave:
                newLeaveRequest();
                break;
            case R.id.fab_filter_leave:
                ArrayList<String> pnames = new ArrayList<>();

                // Builds the distinct employee names in order of first appearance; these become
                // the suggestions in the filter sheet.
                for(SMLeave object : lstLeaves) {
                    if(!pnames.contains(object.employeeName)) {
                        pnames.add(object.employeeName);
                    }
                }

                // The callback reruns the load with the sheet's Bundle, and only the History and
                // SelfHistory queries read it.
                BottomSheetDialog bsFragment = new BottomSheetDialog(SMFragmentLeaveSummary.this, pnames, new Filters() {
                    @Override
                    public void onFilterSelected(Bundle bundle) {
                        new AsyncLoadData(SMFragmentLeaveSummary.this, bundle).execute();
                    }
                });
                bsFragment.show(getActivity().getSupportFragmentManager(), "LeaveFilterBottomSheet");
                break;
        }
    }

    /**
     * Hands off to the project form's screen manager to open a new leave request inside the form
     * layout.
     */
    private void newLeaveRequest() {
        BaseForm form = AppData.getInstance().mainActivity.formForProject;
        form.smScreenManager.newLeaveRequest(form.layout, true);
    }

    /**
     * Shown by AsyncSave when a checked row is APPROVED; the OK button only closes the dialog, and
     * nothing is written.
     */
    private void showCancelErrorAlert() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(mCtx);
        builder1.setTitle("Approved Leave can not be cancelled!");


        builder1.setPositiveButton(
                R.string.ok_text,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * Asks for one reason and stores it against every position flagged in leavesstatus, then
     * starts the REJECTED save. It does nothing on an empty list. Both an empty entry and Cancel
     * just close the dialog with a toast, and no save runs.
     */
    private void showRejectionAlert() {
        if (lstLeaves.size() > 0) {
            final EditText input = new EditText(mCtx);
            input.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));

            AlertDialog.Builder builder1 = new AlertDialog.Builder(mCtx);
            builder1.setTitle(R.string.enter_reason);
            builder1.setView(input);


            builder1.setPositiveButton(
                    R.string.ok_text,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            String rejectionreason = input.getText().toString();
                            // A blank or empty entry skips the save, so a rejection is never
                            // stored without a reason.
                            if (!TextUtils.isEmpty(rejectionreason) && rejectionreason.length() > 0) {
                                dialog.dismiss();

                                // Keys are list positions, matching the index AsyncSave counts
                                // while walking lstLeaves. On tabs other than Pending leavesstatus
                                // is empty, so no reason gets stored.
                                for (int i = 0; i < leavesstatus.size(); i++) {
                                    if (leavesstatus.get(i)) {
                                        leaveRejectionReason.put(i, rejectionreason);
                                    }
                                }
                                setRejection();
                            } else {
                                dialog.dismiss();
                                Toast.makeText(mCtx, "Please enter the reason", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
            builder1.setNegativeButton(
                    R.string.cancel,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            Toast.makeText(mCtx, "Please enter the reason", Toast.LENGTH_SHORT).show();
                        }
                    });

            AlertDialog alert11 = builder1.create();
            alert11.show();


        }
    }


    /**
     * Thin wrapper so the dialog's listener starts the REJECTED save the same way the other
     * actions start theirs.
     */
    private void setRejection() {
        new AsyncSave(SMFragmentLeaveSummary.this, "REJECTED").execute();
    }


    /**
     * Runs on the main thread after each load. On Pending it rebuilds leavesstatus with one false
     * entry per row, so that flag indices line up with the freshly loaded list. A new adapter is
     * then built over the current lstLeaves.
     */
    private void setupRecyclerview() {
        if (title.equalsIgnoreCase("Pending")) {
            leavesstatus.clear();
            for (int i = 0; i < lstLeaves.size(); i++) {
                leavesstatus.add(i, false);
            }

        }

        LinearLayoutManager llm = new LinearLayoutManager(mCtx);
        _rv.setLayoutManager(llm);
        // Sizing is fixed because the list is rebuilt by replacing the adapter, not by changing
        // items in place.
        _rv.setHasFixedSize(true);
        adapter = new SummaryAdapter(mCtx, lstLeaves, SMFragmentLeaveSummary.this);
        _rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds pressed, enabled and disabled looks for the three action bars and their labels.
     * StateListDrawable takes the first state that matches, so pressed is added before enabled;
     * otherwise an enabled, pressed bar would match enabled and never show the tertiary colour.
     */
    private void applyStylestoButton() {
        GradientDrawable primaryButton = new GradientDrawable();
        primaryButton.setColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim())); // Primary Color Here
        primaryButton.setCornerRadius(4);

        GradientDrawable endButton = new GradientDrawable();
        endButton.setColor(Color.parseColor(styles.getStyles().get("EndColor")!=null?styles.getStyles().get("EndColor").trim():styles.getStyles().get("PrimaryColor").trim()));
        endButton.setCornerRadius(4);

        GradientDrawable cancelButton = new GradientDrawable();
        cancelButton.setColor(Color.parseColor(styles.getStyles().get("ViewColor")!=null?styles.getStyles().get("ViewColor").trim():styles.getStyles().get("PrimaryColor").trim()));
        cancelButton.setCornerRadius(4);

        // TertiaryColor must exist in the style map, because trim() is called on it with no
        // fallback, unlike EndColor and ViewColor.
        ColorDrawable pressedButtonBackground = new ColorDrawable(Color.parseColor(styles.getStyles().get("TertiaryColor").trim())); // Tertiary color
        ColorDrawable disabledButtonBackground = new ColorDrawable(Color.parseColor("#C6C6C6"));


        StateListDrawable approveButton = new StateListDrawable();
        approveButton.addState(new int[]{android.R.attr.state_pressed}, pressedButtonBackground);
        approveButton.addState(new int[]{android.R.attr.state_enabled}, primaryButton);
        approveButton.addState(new int[]{-android.R.attr.state_enabled}, disabledButtonBackground);

        StateListDrawable rejectButton = new StateListDrawable();
        rejectButton.addState(new int[]{android.R.attr.state_pressed}, pressedButtonBackground);
        rejectButton.addState(new int[]{android.R.attr.state_enabled}, endButton);
        rejectButton.addState(new int[]{-android.R.attr.state_enabled}, disabledButtonBackground);

        StateListDrawable cancelButtonStateList = new StateListDrawable();
        cancelButtonStateList.addState(new int[]{android.R.attr.state_pressed}, pressedButtonBackground);
        cancelButtonStateList.addState(new int[]{android.R.attr.state_enabled}, cancelButton);
        cancelButtonStateList.addState(new int[]{-android.R.attr.state_enabled}, disabledButtonBackground);


        llApprove.setBackground(approveButton);
        llReject.setBackground(rejectButton);
        llCancel.setBackground(cancelButtonStateList);
        // The ColorStateList also takes the first matching row: a disabled label matches row 0 and
        // turns grey, a pressed enabled label fails row 0 and gets row 1's colour, and any other
        // label falls through to the empty set, which matches everything.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{android.R.attr.state_pressed},
                {}, // enabled
        };

        // The colours line up with the states above: grey when disabled, PrimaryColor when
        // pressed, TertiaryColor otherwise. Pressed text therefore uses the colour of the idle
        // background, and the reverse.
        int[] disabledColors = new int[]{
                Color.parseColor("#A2A2A2"),
                Color.parseColor(styles.getStyles().get("PrimaryColor").trim()),
                Color.parseColor(styles.getStyles().get("TertiaryColor").trim())

        };

        ColorStateList myColorStateList = new ColorStateList(states, disabledColors);


        int[] disabledColorsEnd = new int[]{
                Color.parseColor("#A2A2A2"),
                Color.parseColor(styles.getStyles().get("EndColor")!=null?styles.getStyles().get("EndColor").trim():styles.getStyles().get("PrimaryColor").trim()),
                Color.parseColor(styles.getStyles().get("TertiaryColor").trim())

        };

        ColorStateList myColorStateListEnd = new ColorStateList(states, disabledColorsEnd);


        int[] disabledColorsCancel = new int[]{
                Color.parseColor("#A2A2A2"),
                Color.parseColor(styles.getStyles().get("ViewColor")!=null?styles.getStyles().get("ViewColor").trim():styles.getStyles().get("PrimaryColor").trim()),
                Color.parseColor(styles.getStyles().get("TertiaryColor").trim())

        };


        ColorStateList myColorStateListCancel = new ColorStateList(states, disabledColorsCancel);
        _btnApprove.setTextColor(myColorStateList);
        _btnReject.setTextColor(myColorStateListEnd);
        _btnCancel.setTextColor(myColorStateListCancel);
    }


    /**
     * Implemented by the parent screen; AsyncSave calls refreshSummary after any save attempt that
     * finds no approved rows.
     */
    public interface Communicator {
        public void refreshSummary();

        public void refreshTabs();
    }

    // Loads the leave list for the current tab in the background.
    class AsyncLoadData extends AsyncTask {
        private final WeakReference<SMFragmentLeaveSummary> mFrag;
        /**
         * Filter values from the bottom sheet: optional "User", "FromDate" and "ToDate". Only the
         * History and SelfHistory branches read it.
         */
        private Bundle bundle;

        private AsyncLoadData(SMFragmentLeaveSummary cirtitpf, Bundle bundle) {
            this.mFrag = new WeakReference<>(cirtitpf);
            this.bundle = bundle;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            SMFragmentLeaveSummary fragment = mFrag.get();

            // When LEAVES_<projectId> has no type column, every query selects the literal 'OLD' in
            // its place, so the column list still lines up with the SMLeaves selects it is UNIONed
            // or joined with.
            boolean typeExits = pdbh.colummExists("LEAVES_" + projectId, "type");

            // Own active requests: today's LEAVES rows where the user is both account and employee
            // and the leave is pending, or approved and not yet ended. It drops tickets the user
            // canceled or rejected locally today (OLD type in SMLeaves) and adds today's local NEW
            // requests that are not already in today's LEAVES rows. GROUP BY ticketno,leavestatus
            // collapses duplicate pairs.
            if (fragment.title.equalsIgnoreCase("SelfApplied")) {

                String query = " select employeeid,employeename,reason,fromdate,todate,days,balance,total," + (!typeExits ? " 'OLD' as type," : " type,") + " leavestatus,updateddate,ticketno,requestdate,fuseraccountid,fupdatedatetime   FROM LEAVES_" + projectId + "   " +
                        "where fuseraccountid='" + userId + "'  " +
                        "AND employeeid='" + userId + "'  " +
                        "AND ( upper(leavestatus)='PENDING'  " +
                        "OR ( Date(todate)>Date('now','localtime') AND upper(leavestatus)='APPROVED'))  " +
                        "AND Date(fupdatedatetime)=Date('now','localtime')  " +
                        "AND ticketno " +
                        "not in " +
                        " ( select ticketno FROM SMLeaves  where userid='" + userId + "'  " +
                        "AND employeeid='" + userId + "'  " +
                        "AND projectid='" + projectId + "'  " +
                        "AND upper(type) like 'OLD%'  " +
                        "AND ( upper(leavestatus)='CANCELED' " +
                        "OR upper(leavestatus)='REJECTED')  " +
                        "AND Date(responsedate)=Date('now','localtime')  )   " +
                        "UNION    " +
                        "select employeeid,employeename,reason,fromdate,todate,days,balance,total,type,leavestatus,updateddate,ticketno,requestdate,userid,responsedate  " +
                        "FROM SMLeaves " +
                        "where userid='" + userId + "' AND projectid='" + projectId + "'  " +
                        "AND upper(type) like 'NEW%'  " +
                        "AND ( upper(leavestatus)='PENDING' OR upper(leavestatus)='APPROVED')  " +
                        "AND Date(responsedate)=Date('now','localtime')  " +
                        "AND ticketno not in (  select distinct ticketno" +
                        "  FROM LEAVES_" + projectId + "  where fuseraccountid='" + userId + "' AND employeeid='" + userId + "' AND Date(fupdatedatetime)=Date('now','localtime')  " +
                        ")  " +
                        "GROUP BY ticketno,leavestatus " +
                        "ORDER BY responsedate,fupdatedatetime,requestdate";

                // The rows replace the fragment's list; nothing is bound until onPostExecute.
                fragment.lstLeaves = LeaveHelper.getData(pdbh, query);

            } else if (fragment.title.equalsIgnoreCase("Pending")) {

                // Others' pending requests assigned to this user and updated today, without those
                // this user has already approved, canceled or rejected locally today. Those
                // decisions sit in SMLeaves as OLD-type rows.
                String query = " select employeeid,employeename,reason,fromdate,todate,days,balance,total," + (!typeExits ? " 'OLD' as type," : " type,") + "leavestatus,updateddate,ticketno,requestdate,fuseraccountid,fupdatedatetime   FROM LEAVES_" + projectId + "   " +
                        "where fuseraccountid='" + userId + "'  " +
                        "AND employeeid<>'" + userId + "'  " +
                        "AND upper(leavestatus)='PENDING' " +
                        "AND Date(fupdatedatetime)=Date('now','localtime')  " +
                        "AND ticketno " +
                        "not in " +
                        " ( select ticketno FROM SMLeaves  where userid='" + userId + "'  " +
                        "AND employeeid<>'" + userId + "'  " +
                        "AND projectid='" + projectId + "'  " +
                        "AND upper(type) like 'OLD%'  " +
                        "AND  " +
                        " (  upper(leavestatus)='APPROVED' " +
                        " OR upper(leavestatus)='CANCELED'" +
                        " OR upper(leavestatus)='REJECTED' )  " +
                        "AND Date(responsedate)=Date('now','localtime')  )   " +
                        "ORDER BY fupdatedatetime,requestdate";

                fragment.lstLeaves = LeaveHelper.getData(pdbh, query);

            } else if (fragment.title.equalsIgnoreCase("History")) {

                // Decided requests of other employees. Subquery a holds today's non-pending LEAVES
                // rows, and b holds this user's local OLD decisions made today. The left join's
                // CASE prefers b's status and date when a local decision exists. Local OLD
                // decisions and local NEW non-pending rows are UNIONed in. The two prefixes differ
                // only in how the type column is produced.
                String query = typeExits ? "select * from (" +
                        "  select a.employeeid as employeeid,a.employeename as employeename,a.reason as reason,a.fromdate as fromdate,a.todate as todate, a.days as days,a.balance as balance,a.total as total,a.type as type, " +
                        "case when b.leavestatus is not null then b.leavestatus else a.leavestatus end as leavestatus, " +
                        " case when b.updateddate is not null then b.updateddate else a.updateddate end as updateddate, " +
                        " a.ticketno as ticketno,a.requestdate as requestdate,a.fuseraccountid as fuseraccountid,a.fupdatedatetime as fupdatedatetime   FROM " +
                        " ( " +
                        "select employeeid,employeename,reason,fromdate,todate,days,balance,total, type," :
                        "select * from (" +
                                "  select a.employeeid as employeeid,a.employeename as employeename,a.reason as reason,a.fromdate as fromdate,a.todate as todate, a.days as days,a.balance as balance,a.total as total,a.type as type, " +
                                "case when b.leavestatus is not null then b.leavestatus else a.leavestatus end as leavestatus, " +
                                " case when b.updateddate is not null then b.updateddate else a.updateddate end as updateddate, " +
                                " a.ticketno as ticketno,a.requestdate as requestdate,a.fuseraccountid as fuseraccountid,a.fupdatedatetime as fupdatedatetime   FROM " +
                                " ( " +
                                "select employeeid,employeename,reason,fromdate,todate,days,balance,total, 'OLD' as type,";

                // Wrapping everything in select * from (...) lets the filter WHERE and the final
                // ORDER BY below apply to the combined rows rather than to one branch of the
                // UNION.
                query+=" leavestatus,updateddate,ticketno,requestdate,fuseraccountid,fupdatedatetime  " +
                        "FROM LEAVES_" + projectId + "  " +
                        "where fuseraccountid='" + userId + "' " +
                        "AND employeeid<>'" + userId + "'  " +
                        "AND upper(leavestatus)<>'PENDING' " +
                        "AND Date(fupdatedatetime)=Date('now','localtime') " +
                        ")a " +
                        "left join  " +
                        "( " +
                        "select employeeid,employeename,reason,fromdate,todate,days,balance,total, type,leavestatus,updateddate,ticketno,requestdate,userid,responsedate FROM SMLeaves where userid='" + userId + "' AND projectid='" + projectId + "' " +
                        "AND employeeid<>'" + userId + "'  " +
                        "AND upper(type) like 'OLD%'  " +
                        "AND upper(leavestatus)<>'PENDING' " +
                        "AND Date(responsedate)=Date('now','localtime') " +
                        ")b on a.employeeid=b.employeeid  " +
                        "AND a.fuseraccountid=b.userid  " +
                        "AND a.ticketno=b.ticketno  " +
                        "GROUP BY a.ticketno,a.leavestatus  " +
                        "UNION  " +
                        "select employeeid,employeename,reason,fromdate,todate,days,balance,total,type, leavestatus,updateddate,ticketno,requestdate,userid,responsedate " +
                        "FROM SMLeaves where userid='" + userId + "' AND projectid='" + projectId + "' " +
                        "AND employeeid<>'" + userId + "'  " +
                        "AND upper(type) like 'OLD%'  " +
                        "AND upper(leavestatus)<>'PENDING' " +
                        "AND Date(responsedate)=Date('now','localtime') " +
                        "GROUP BY ticketno,leavestatus  " +
                        "UNION  " +
                        "select employeeid,employeename,reason,fromdate,todate,days,balance,total,type, leavestatus,updateddate,ticketno,requestdate,userid,responsedate " +
                        "FROM SMLeaves where userid='" + userId + "' " +
                        "AND employeeid<>'" + userId + "'  " +
                        "AND projectid='" + projectId + "' " +
                        "AND upper(type) like 'NEW%' " +
                        "AND upper(leavestatus)<>'PENDING' " +
                        "AND Date(responsedate)=Date('now','localtime') " +
                        "GROUP BY ticketno,leavestatus " +
                        "ORDER BY responsedate,fupdatedatetime,requestdate )";

                // Every combined row already has fuseraccountid equal to userId: a filters on it,
                // and the UNION branches put userid in that column position. This clause therefore
                // only gives the optional ANDs something to attach to. The name is escaped with
                // sqlEscapeString.
                if (bundle != null) {
                    query += " WHERE fuseraccountid = '" + userId + "'";
                    if (bundle.containsKey("User")  && !TextUtils.isEmpty(bundle.getString("User"))){
                        query += " AND employeename = " + DatabaseUtils.sqlEscapeString(bundle.getString("User"));
                    }
                    // Dates arrive as "yyyy-MM-dd 00:00:00" text and compare as strings, so a row
                    // is kept only when its whole leave lies inside the chosen range. Stored dates
                    // need the same layout for that ordering to hold. An empty pair of dates adds
                    // nothing.
                    if (bundle.containsKey("FromDate") && bundle.containsKey("ToDate") && !TextUtils.isEmpty(bundle.getString("FromDate")) && !TextUtils.isEmpty(bundle.getString("ToDate"))){
                        query += " AND fromdate >= '" + bundle.getString("FromDate") + "' AND todate <= '" + bundle.getString("ToDate") + "'";
                    }
                }

                // The outer ORDER BY decides the final order: the most recent request first.
                query += " ORDER BY requestdate desc";

                fragment.lstLeaves = LeaveHelper.getData(pdbh, query);

            } else if (fragment.title.equalsIgnoreCase("SelfHistory")) {

                // Same shape as the History query, but limited to the user's own leaves
                // (employeeid equals userId) rather than those of other employees.
                String query = typeExits ? "select * from (" +
                        "  select a.employeeid as employeeid,a.employeename as employeename,a.reason as reason,a.fromdate as fromdate,a.todate as todate, a.days as days,a.balance as balance,a.total as total,a.type as type, " +
                        " case when b.leavestatus is not null then b.leavestatus else a.leavestatus end as leavestatus, " +
                        " case when b.updateddate is not null then b.updateddate else a.updateddate end as updateddate, " +
                        " a.ticketno as ticketno,a.requestdate as requestdate,a.fuseraccountid as fuseraccountid,a.fupdatedatetime as fupdatedatetime   FROM " +
                        " ( " +
                        "select employeeid,employeename,reason,fromdate,todate,days,balance,total, type," :
                        "select * from (" +
                                "  select a.employeeid as employeeid,a.employeename as employeename,a.reason as reason,a.fromdate as fromdate,a.todate as todate, a.days as days,a.balance as balance,a.total as total,a.type as type, " +
                                " case when b.leavestatus is not null then b.leavestatus else a.leavestatus end as leavestatus, " +
                                " case when b.updateddate is not null then b.updateddate else a.updateddate end as updateddate, " +
                                " a.ticketno as ticketno,a.requestdate as requestdate,a.fuseraccountid as fuseraccountid,a.fupdatedatetime as fupdatedatetime   FROM " +
                                " ( " +
                                "select employeeid,employeename,reason,fromdate,todate,days,balance,total, 'OLD' as type,";

                query+=" leavestatus,updateddate,ticketno,requestdate,fuseraccountid,fupdatedatetime  " +
                        "FROM LEAVES_" + projectId + "  " +
                        "where fuseraccountid='" + userId + "' " +
                        "AND employeeid='" + userId + "'  " +
                        "AND upper(leavestatus)<>'PENDING' " +
                        "AND Date(fupdatedatetime)=Date('now','localtime') " +
                        ")a " +
                        "left join  " +
                        "( " +
                        "select employeeid,employeename,reason,fromdate,todate,days,balance,total,type, leavestatus,updateddate,ticketno,requestdate,userid,responsedate FROM SMLeaves where userid='" + userId + "' AND projectid='" + projectId + "' " +
                        "AND employeeid='" + userId + "'  " +
                        "AND upper(type) like 'OLD%' " +
                        "AND upper(leavestatus)<>'PENDING' " +
                        "AND Date(responsedate)=Date('now','localtime') " +
                        ")b on a.employeeid=b.employeeid  " +
                        "AND a.fuseraccountid=b.userid  " +
                        "AND a.ticketno=b.ticketno  " +
                        "GROUP BY a.ticketno,a.leavestatus  " +
                        "UNION  " +
                        "select employeeid,employeename,reason,fromdate,todate,days,balance,total,type, leavestatus,updateddate,ticketno,requestdate,userid,responsedate " +
                        "FROM SMLeaves where userid='" + userId + "' AND projectid='" + projectId + "' " +
                        "AND employeeid='" + userId + "'  " +
                        "AND upper(type) like 'OLD%' " +
                        "AND upper(leavestatus)<>'PENDING' " +
                        "AND Date(responsedate)=Date('now','localtime') " +
                        "GROUP BY ticketno,leavestatus  " +
                        "UNION  " +
                        "select employeeid,employeename,reason,fromdate,todate,days,balance,total,type, leavestatus,updateddate,ticketno,requestdate,userid,responsedate " +
                        "FROM SMLeaves where userid='" + userId + "' " +
                        "AND employeeid='" + userId + "'  " +
                        "AND projectid='" + projectId + "' " +
                        "AND upper(type) like 'NEW%' " +
                        "AND upper(leavestatus)<>'PENDING' " +
                        "AND Date(responsedate)=Date('now','localtime') " +
                        "GROUP BY ticketno,leavestatus " +
                        "ORDER BY responsedate,fupdatedatetime,requestdate )";

                if (bundle != null) {
                    query += " WHERE fuseraccountid = '" + userId + "'";
                    if (bundle.containsKey("User") && !TextUtils.isEmpty(bundle.getString("User"))){
                        query += " AND employeename = " + DatabaseUtils.sqlEscapeString(bundle.getString("User"));
                    }
                    if (bundle.containsKey("FromDate") && bundle.containsKey("ToDate") && !TextUtils.isEmpty(bundle.getString("FromDate")) && !TextUtils.isEmpty(bundle.getString("ToDate"))){
                        query += " AND fromdate >= '" + bundle.getString("FromDate") + "' AND todate <= '" + bundle.getString("ToDate") + "'";
                    }
                }

                query += " ORDER BY requestdate desc";

                // The rows are post-processed before they are shown, so they are held in a local
                // list first.
                ArrayList<SMLeave> canceledLeaves = LeaveHelper.getData(pdbh, query);

                ListIterator<SMLeave> it = canceledLeaves.listIterator();

                // Drop repeated canceled rows of the first canceled ticket
                String cancelledLeaves = "";

                // Only the first CANCELED row's ticketno is remembered. Later CANCELED rows with
                // that same ticketno are removed; those of other tickets stay. Example: rows
                // A-CANCELED, B-CANCELED, A-CANCELED in that order keep A and B and remove the
                // second A.
                while (it.hasNext()){
                    SMLeave leave = it.next();
                    if (leave.leaveStatus.equalsIgnoreCase("CANCELED")) {
                        boolean isFirst = false;
                        if (TextUtils.isEmpty(cancelledLeaves)) {
                            cancelledLeaves = leave.ticketno;
                            isFirst = true;
                        }

                        if (cancelledLeaves.equalsIgnoreCase(leave.ticketno) && !isFirst) {
                            it.remove();
                        }
                    }
                }

                fragment.lstLeaves = canceledLeaves;
            }

            return null;
        }

        /**
         * The filter button appears only on the history tabs and only when the project flag is on.
         * The adapter is then rebuilt over the list loaded in doInBackground.
         */
        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            SMFragmentLeaveSummary fragment = mFrag.get();

            if(fragment.title.equalsIgnoreCase("SelfHistory") || fragment.title.equalsIgnoreCase("History")){
                if (fragment.isLeaveHistoryFilter){
                    fragment.fabFilterLeave.setVisibility(View.VISIBLE);
                }else{
                    fragment.fabFilterLeave.setVisibility(View.GONE);
                }
            }else{
                fragment.fabFilterLeave.setVisibility(View.GONE);
            }

            setupRecyclerview();
        }
    }

    // Saves the checked leaves with the new leave status in the background.
    class AsyncSave extends AsyncTask {
        /**
         * Weak reference to the fragment; doInBackground skips all work when it has been cleared.
         */
        private final WeakReference<SMFragmentLeaveSummary> mFrag;
        private String leaveStatus;
        /**
         * Holds the result of the last insertOrUpdate call only, not a total; onPostExecute treats
         * a value above zero as success.
         */
        private int updatedCount = 0;
        private int approvedCount = 0;

        private AsyncSave(SMFragmentLeaveSummary cirtitpf, String leaveStatus) {
            this.mFrag = new WeakReference<>(cirtitpf);
            this.leaveStatus = leaveStatus;
        }

        /**
         * First counts checked rows already APPROVED. If there is even one, nothing is written and
         * onPostExecute shows the cancel-error alert instead. Otherwise each checked row is
         * stamped with the new status, today's response and update dates, user and project, and
         * then written to SMLeaves.
         */
        @Override
        protected Object doInBackground(Object[] params) {
            SMFragmentLeaveSummary smFragmentLeaveSummary = mFrag.get();
            if (smFragmentLeaveSummary != null) {
                for (SMLeave leave : lstLeaves) {
                    if (leave.isChecked && leave.leaveStatus.equalsIgnoreCase("APPROVED")) {
                        approvedCount++;
                    }
                }
                Log.e("Tag", "Found Approved Leave : " + approvedCount);

                if (approvedCount == 0) {
                    // Counts every row, checked or not, so it equals the row's position, which is
                    // the key used in leaveRejectionReason.
                    int index = 0;
                    for (SMLeave leave : lstLeaves) {
                        if (leave.isChecked) {

                            leave.userId = smFragmentLeaveSummary.userId;
                            leave.projectid = smFragmentLeaveSummary.projectId;

                            // The rejection reason is appended after a "|" separator, which
                            // viewData splits on. Example: reason "Travel" with rejection "Short
                            // staffed" is stored as "Travel|Short staffed", and the row then shows
                            // "Travel" and, separately, "Short staffed".
                            if (leaveRejectionReason.get(index) != null) {
                                leave.reason = leave.reason + "|" + leaveRejectionReason.get(index);
                            }

                            leave.leaveStatus = leaveStatus;
                            leave.responseDate = DateUtils.getCurrentDateTime();
                            leave.updatedDate = DateUtils.getCurrentDate();
                            leave.status = "1";
                            leave.sync = "0";
                            // An empty type becomes "OLD", the same label the queries give LEAVES
                            // rows. The type is also part of the match clause below.
                            if (TextUtils.isEmpty(leave.type)) {
                                leave.type = "OLD";
                            }
                            leave.batchID = "";

                            // The clause picks this ticketno's SMLeaves row recorded today for the
                            // same user, project and type, so a later action on the same request
                            // today targets that row. All values in it are escaped with
                            // sqlEscapeString.
                            long result = pdbh.insertOrUpdate("SMLeaves",
                                    generateContentValues(leave),
                                    "ticketno=" + DatabaseUtils.sqlEscapeString(leave.ticketno) + " " +
                                            " AND Date(responsedate)=Date('now','localtime')" +
                                            " AND userid=" + DatabaseUtils.sqlEscapeString(leave.userId) +
                                            " AND projectid=" + DatabaseUtils.sqlEscapeString(leave.projectid) +
                                            " AND type=" + DatabaseUtils.sqlEscapeString(leave.type));

                            updatedCount = (int) result;
                        }
                        index++;
                    }
                }
            }

            return null;
        }

        /**
         * Runs on the main thread. After a successful write it resets the checked count, shows a
         * message from the database with a default text, and starts syncing the SMLeaves table for
         * this user. Whenever no approved row blocked the save, it also reloads the list and
         * refreshes the parent summary.
         */
        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            SMFragmentLeaveSummary fragment = mFrag.get();

            if (approvedCount == 0) {
                if (updatedCount > 0) {
                    countChecked = 0;
                    if (fragment.title.equalsIgnoreCase("Pending")) {
                        // Cleared here and refilled with one entry per row by setupRecyclerview
                        // once the reload finishes.
                        leavesstatus.clear();
                    }
                    Toast.makeText(mCtx.getApplicationContext(), pdbh.getMessage("Leave", "MsgLeaveUpdate", "Record(s) saved successfully!", projectId), Toast.LENGTH_SHORT).show();

                    String[] tables = {"SMLeaves"};
                    ArrayList<String> userIds = new ArrayList<>();
                    userIds.add(fragment.userId);
                    SMSyncManager.getInstance(fragment.getActivity()).initStoreMastersSyncing(fragment.projectId, userIds, false, tables, null, SyncType.Normal);
                }
                loadDataList();
                communicator.refreshSummary();
            } else {
                showCancelErrorAlert();
            }
        }

        /**
         * Maps an SMLeave to SMLeaves columns; storecode is always written as an empty string, and
         * the column names match those the load queries select.
         */
        private ContentValues generateContentValues(SMLeave leave) {
            ContentValues lstValues = new ContentValues();
            lstValues.put("userid", leave.userId);
            lstValues.put("storecode", "");
            lstValues.put("responsedate", leave.responseDate);
            lstValues.put("projectid", leave.projectid);
            lstValues.put("type", leave.type);
            lstValues.put("sync", leave.sync);
            lstValues.put("status", leave.status);
            lstValues.put("employeeid", leave.employeeID);
            lstValues.put("employeename", leave.employeeName);
            lstValues.put("reason", leave.reason);
            lstValues.put("fromdate", leave.fromDate);
            lstValues.put("todate", leave.toDate);
            lstValues.put("days", leave.days);
            lstValues.put("balance", leave.balance);
            lstValues.put("total", leave.total);
            lstValues.put("leavestatus", leave.leaveStatus);
            lstValues.put("updateddate", leave.updatedDate);
            lstValues.put("ticketno", leave.ticketno);
            lstValues.put("requestdate", leave.requestDate);
            return lstValues;
        }
    }

    /**
     * Adapter over the list passed in at creation, the same object as the fragment's lstLeaves at
     * that moment. The isViewBinded flag lets onCheckedChanged ignore checkbox changes made while
     * binding.
     */
    public class SummaryAdapter extends RecyclerView.Adapter<SummaryAdapter.mViewHolder> implements View.OnClickListener {
        private Context context;
        private ArrayList<SMLeave> lstLeaves = new ArrayList<>();
        private boolean isViewBinded;
        private SMFragmentLeaveSummary fragmentLeaveSummary;

        public SummaryAdapter(Context context, ArrayList<SMLeave> lstLeaves, SMFragmentLeaveSummary fragmentLeaveSummary) {
            this.context = context;
            this.lstLeaves = lstLeaves;
            this.isViewBinded = false;
            this.fragmentLeaveSummary = fragmentLeaveSummary;
        }

        @Override
        public mViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // inflate the layout
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_item_leave_summary, parent, false);
            mViewHolder vh = new mViewHolder(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(mViewHolder holder, int position) {
            SMLeave sale = getItem(position);
            // The flag is false while binding, so the setChecked call below, which fires the
            // listener viewData attached, does not count as a user click. Example: a recycled
            // holder that was checked, rebound to an unchecked row, must not lower countChecked.
            isViewBinded = false;
            if (sale != null) {
                holder.viewData(sale);
                holder.chk.setChecked(sale.isChecked);
                // The position tag is how onCheckedChanged finds the row in lstLeaves and the
                // matching index in leavesstatus.
                holder.chk.setTag(position);
            }
            isViewBinded = true;

        }

        /**
         * Returns null for a negative position or an empty list; onBindViewHolder then leaves the
         * holder unchanged.
         */
        private SMLeave getItem(int position) {
            if (position > -1 && lstLeaves.size() > 0)
                return this.lstLeaves.get(position);
            else
                return null;
        }

        @Override
        public int getItemCount() {
            return this.lstLeaves.size();
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.imgbtn_remove) {
                int index = (int) v.getTag();
            }
        }

        /**
         * Returns the adapter's own list object, so changes to it are seen by the adapter.
         */
        public ArrayList<SMLeave> getSalesList() {
            return this.lstLeaves;
        }

        /**
         * Holds one row's views and is also its checkbox listener, so check changes go back into
         * the shared list and counters.
         */
        public class mViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {
            TextView txt1, txt2, txt3, txt4, txt5, txt6, txt7, txt8, txt9, txt10, txt11, txt12, txt13, txt14, txt15, txt16, txt17,txt18,txt19;
            CheckBox chk;
            TextView txtRejectReasonValue;
            LinearLayout llRejectReason;
            TextView txtLeaveDurationValue;
            LinearLayout llLeaveDuration;

            public mViewHolder(View v) {
                super(v);

                txt1 = v.findViewById(R.id.txt1);
                txt2 = v.findViewById(R.id.txt2);
                txt3 = v.findViewById(R.id.txt3);
                txt4 = v.findViewById(R.id.txt4);
                txt5 = v.findViewById(R.id.txt5);
                txt6 = v.findViewById(R.id.txt6);
                txt7 = v.findViewById(R.id.txt7);
                txt8 = v.findViewById(R.id.txt8);
                txt9 = v.findViewById(R.id.txt9);
                txt10 = v.findViewById(R.id.txt10);
                txt11 = v.findViewById(R.id.txt11);
                txt12 = v.findViewById(R.id.txt12);
                txt13 = v.findViewById(R.id.txt13);
                txt14 = v.findViewById(R.id.txt14);
                txt15 = v.findViewById(R.id.txt15);
                txt16 = v.findViewById(R.id.txt16);
                txt17 = v.findViewById(R.id.txt17);
                txt18 = v.findViewById(R.id.txt18);
                txt19 = v.findViewById(R.id.txt19);
                chk = v.findViewById(R.id.chk1);
                txtRejectReasonValue = v.findViewById(R.id.txtRejectReasonValue);
                llRejectReason = v.findViewById(R.id.llRejectReason);
                txtLeaveDurationValue = v.findViewById(R.id.txtLeaveDurationValue);
                llLeaveDuration = v.findViewById(R.id.llLeaveDuration);

            }

            /**
             * Fills one row. The checkbox is hidden on the history tabs, and the listener is
             * attached only where rows can be selected. The reason and type fields both hold
             * "|"-separated parts that are split for display.
             */
            public void viewData(SMLeave sale) {

                if (title.equalsIgnoreCase("History") || title.equalsIgnoreCase("SelfHistory")) {
                    chk.setVisibility(View.GONE);
                } else {
                    chk.setVisibility(View.VISIBLE);
                    chk.setOnCheckedChangeListener(this);
                }

                txt1.setText(sale.employeeName + " (" + sale.employeeID + ")");

                if (!TextUtils.isEmpty(sale.reason)) {
                    // The split uses "\\|" because a bare "|" is regex alternation and would split
                    // between every character.
                    if(sale.reason.contains("|")){
                        txt3.setText(sale.reason.split("\\|")[0]);
                        llRejectReason.setVisibility(View.VISIBLE);
                        txtRejectReasonValue.setText(!TextUtils.isEmpty(sale.reason.split("\\|")[1]) ? sale.reason.split("\\|")[1] : "");
                    }else{
                        txt3.setText(sale.reason);
                        llRejectReason.setVisibility(View.GONE);
                    }
                }
                else {
                    txt3.setText("");
                    llRejectReason.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(sale.requestDateShort)) {
                    txt5.setText(sale.requestDateShort);
                }
                else {
                    txt5.setText("");
                }

                if (!TextUtils.isEmpty(sale.fromDateShort)) {
                    txt7.setText(sale.fromDateShort);
                }
                else {
                    txt7.setText("");
                }

                if (!TextUtils.isEmpty(sale.toDateShort)) {
                    txt9.setText(sale.toDateShort);
                }
                else {
                    txt9.setText("");
                }

                if (!TextUtils.isEmpty(sale.days)) {
                    txt11.setText(sale.days);
                }
                else {
                    txt11.setText("");
                }

                if (!TextUtils.isEmpty(sale.balance)) {
                    txt13.setText(sale.balance);
                }
                else {
                    txt13.setText("");
                }

                boolean isEmpty = false;

                // Approved, canceled and rejected get a colour and a date label. Any other status,
                // such as PENDING, gets the hint colour and sets isEmpty, which hides the updated
                // date below.
                if (!TextUtils.isEmpty(sale.leaveStatus)) {
                    txt15.setText(sale.leaveStatus);

                    switch (sale.leaveStatus.trim().toUpperCase()) {
                        case "APPROVED":
                            txt15.setTextColor(ContextCompat.getColor(mCtx, R.color.colorLightGreen));
                            txt16.setText("Approved Date : ");
                            break;
                        case "CANCELED":
                            txt15.setTextColor(ContextCompat.getColor(mCtx, R.color.raw_red));
                            txt16.setText("Canceled Date : ");
                            break;
                        case "REJECTED":
                            txt15.setTextColor(ContextCompat.getColor(mCtx, R.color.raw_red));
                            txt16.setText("Rejected Date : ");
                            break;
                        default:
                            txt15.setTextColor(ContextCompat.getColor(mCtx, R.color.textColorHint));
                            txt16.setText("");
                            isEmpty = true;
                            break;
                    }
                }
                else {
                    txt15.setText("");
                    isEmpty = true;
                }

                // The updated date is shown only when the status is one of the three decided
                // values; otherwise the label is hidden and the date cleared.
                if (!TextUtils.isEmpty(sale.updatedDateShort)) {

                    txt16.setVisibility(View.VISIBLE);
                    txt17.setText(sale.updatedDateShort);

                    if(isEmpty){
                        txt16.setVisibility(View.GONE);
                        txt17.setText("");
                    }
                }
                else {
                    txt16.setVisibility(View.GONE);
                    txt17.setText("");
                }

                /*Leave Duration Condition*/
                if (!TextUtils.isEmpty(sale.type)) {
                    txt18.setVisibility(View.VISIBLE);
                    txt19.setVisibility(View.VISIBLE);

                    if(sale.type.contains("|")){
                        if(sale.type.split("\\|")[1].contains(":")){
                            txt19.setText(sale.type.split("\\|")[1].split(":")[0]);
                            llLeaveDuration.setVisibility(View.VISIBLE);
                            txtLeaveDurationValue.setText(sale.type.split("\\|")[1].split(":")[1]);
                        }else{
                            llLeaveDuration.setVisibility(View.GONE);
                            txt19.setText(sale.type.split("\\|")[1]);
                        }
                    }else{
                        llLeaveDuration.setVisibility(View.GONE);
                        txt19.setText(sale.type);
                    }
                }
                else {
                    llLeaveDuration.setVisibility(View.GONE);
                    txt18.setVisibility(View.GONE);
                    txt19.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Acts only on user clicks, because binding sets isViewBinded to false first. It
                // updates the row's isChecked, the Pending flag at the same index and
                // countChecked. Unticking also drops any stored rejection reason for that
                // position, so it is not appended on the next save.
                if (isViewBinded) {
                    int index = (int) compoundButton.getTag();
                    lstLeaves.get(index).isChecked = b;

                    if (b) {

                        if (fragmentLeaveSummary.title.equalsIgnoreCase("Pending")) {


                            leavesstatus.set(index, true);
                        }
                        countChecked++;
                    } else {
                        countChecked--;
                        if (fragmentLeaveSummary.title.equalsIgnoreCase("Pending")) {

                            leavesstatus.set(index, false);
                        }


                        if (leaveRejectionReason.get(index) != null)
                            leaveRejectionReason.remove(index);
                    }
                }


            }

        }
    }
    /**
     * Callback from the filter sheet; the Bundle may carry "User", "FromDate" and "ToDate", and
     * empty dates mean no date filter.
     */
    public interface Filters {
        void onFilterSelected(Bundle bundle);
    }

    /**
     * Static filter sheet that keeps the fragment only through a weak reference and offers the
     * given employee names as suggestions.
     */
    public static class BottomSheetDialog extends BottomSheetDialogFragment implements View.OnClickListener {
        private TextView tvSelectUserValue, txt4, txt5;
        private LinearLayout llSelectedUser;
        WeakReference<SMFragmentLeaveSummary> mActivity;
        ArrayList<String> users = new ArrayList<>();
        Filters filters;

        public BottomSheetDialog(SMFragmentLeaveSummary activity, ArrayList<String> users, Filters filters) {
            mActivity = new WeakReference<>(activity);
            this.users = users;
            this.filters = filters;
        }

        @Override
        public void setupDialog(final Dialog dialog, int style) {
            super.setupDialog(dialog, style);
            View view = View.inflate(getContext(), R.layout.layout_leave_filter, null);
            dialog.setContentView(view);
            ((View) view.getParent()).setBackgroundColor(Color.TRANSPARENT);
            final SMFragmentLeaveSummary activity = mActivity.get();

            tvSelectUserValue = view.findViewById(R.id.tvSelectUserValue);
            txt4 = view.findViewById(R.id.txt4);
            txt5 = view.findViewById(R.id.txt5);
            llSelectedUser = view.findViewById(R.id.llSelectedUser);

            // The label starts with a fixed placeholder text; onClick compares against that exact
            // text to tell that no user was picked.
            llSelectedUser.setVisibility(View.VISIBLE);

            tvSelectUserValue.setText("No User Selected.");

            final AutoCompleteTextView actSearch = view.findViewById(R.id.actSearch);

            final ArrayAdapter adapter = new ArrayAdapter(activity.mCtx, android.R.layout.simple_dropdown_item_1line, users);

            actSearch.setAdapter(adapter);
            // Threshold 1 means suggestions appear after one typed character.
            actSearch.setThreshold(1);
            adapter.notifyDataSetChanged();

            actSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Picking a suggestion clears the search box and moves the name into the
                    // label, which is what the confirm button reads.
                    actSearch.setText("");
                    tvSelectUserValue.setText(adapterView.getItemAtPosition(i).toString());
                }
            });

            Button btnConfirm = view.findViewById(R.id.btnConfirm);
            Object primaryColor = activity.styles.getStyles().get("PrimaryColor");
            int primcolor = Color.parseColor(activity.styles.getStyles().get("PrimaryColor").trim());
            btnConfirm.setBackground(new ColorDrawable(primcolor));
            btnConfirm.setTextColor(getResources().getColor(android.R.color.white));
            btnConfirm.setOnClickListener(this);

            ImageView btnCalender1 = view.findViewById(R.id.btnCalender1);
            ImageView btnCalender2 = view.findViewById(R.id.btnCalender2);

            btnCalender1.setOnClickListener(this);
            btnCalender2.setOnClickListener(this);
        }

        /**
         * The calendar icons fill the from (txt4) and to (txt5) labels. Confirm requires both
         * dates or neither, converts them from picker text to query format, builds the filter
         * Bundle, calls the callback and closes the sheet.
         */
        @Override
        public void onClick(View view) {
            SMFragmentLeaveSummary activity = mActivity.get();

            switch (view.getId()){
                case R.id.btnCalender1:
                    showDatePickerDialog(activity, txt4);
                    break;
                case R.id.btnCalender2:
                    showDatePickerDialog(activity, txt5);
                    break;
                case R.id.btnConfirm:
                    // The inequality catches exactly one empty date; the toast shows and the sheet
                    // stays open, so a half-open range is never sent.
                    if(TextUtils.isEmpty(txt4.getText().toString()) != TextUtils.isEmpty(txt5.getText().toString())){
                        Toast.makeText(activity.mCtx, "Please select both dates !!!", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Parses the picker's day/month/year text and rewrites it as "yyyy-MM-dd
                    // 00:00:00", the text compared against fromdate and todate in the query; day 5
                    // becomes 05.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd 00:00:00");

                    try {
                        String toDate = TextUtils.isEmpty(txt5.getText().toString()) ? "" : dateFormatter.format(sdf.parse(txt5.getText().toString()));
                        String fromDate = TextUtils.isEmpty(txt4.getText().toString()) ? "" : dateFormatter.format(sdf.parse(txt4.getText().toString()));
                        String user = tvSelectUserValue.getText().toString();

                        Bundle bundle = new Bundle();

                        // A label still showing the placeholder means no "User" key is added, and
                        // the query then adds no name clause.
                        if(!user.equalsIgnoreCase("No User Selected.")){
                            bundle.putString("User", user);
                        }
                        // Dates are always put, possibly as empty strings; the load query skips
                        // the date clause when either is empty.
                        bundle.putString("FromDate", fromDate);
                        bundle.putString("ToDate", toDate);

                        filters.onFilterSelected(bundle);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    dismiss();
                    break;
            }
        }

        /**
         * Opens a date picker at today's date and writes the choice into the given label as
         * day/month/year, with no zero padding.
         */
        public void showDatePickerDialog(SMFragmentLeaveSummary fragment, TextView textView) {
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and show it
            DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.mCtx, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // DatePicker months start at 0, so the pre-increment turns the month into 1 to
                    // 12; March arrives as 2 and is written as 3.
                    String dateString = dayOfMonth + "/" + ++month + "/" + year;
                    textView.setText(dateString);
                }
            }, year, month, day);
            datePickerDialog.show();
        }
    }
}
