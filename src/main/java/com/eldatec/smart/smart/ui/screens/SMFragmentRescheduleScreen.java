/*
 * Shows a full-height bottom sheet that moves one call-planner entry, passed in the "CallPlanner"
 * argument, to a new date with a reason and an optional comment. onCreateView runs a fixed
 * sequence: it binds views, reads the signed-in user from Realm, fills the store and date fields
 * and the reason spinner, sets language and menu, builds the save button, styles it, and only then
 * wires the listeners. The date picker's listener checks the chosen day against the assigned date
 * and against existing entries for the store. The save button validates the form, copies the
 * inputs onto the call-planner object and hands it to AsyncSave, which writes it off the UI thread
 * and, on a positive result, dismisses the sheet and navigates back.
 */
package com.eldatec.smart.smart.ui.screens;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.CallPlannerHelper;
import com.eldatec.smart.smart.data.model.SMCallPlanner;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.LanguageUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.components.PlexiceButton;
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

public class SMFragmentRescheduleScreen extends BottomSheetDialogFragment {

    private BaseForm baseForm;
    private PlexiceDBHelper pdbh;
    public TextView tv_storename_value, tv_storecode_value, tv_assigned_date_value, tv_reschedule_date_value,txt_rescheduleddate_error, txt_reason_error, txt_comment_error,tv_title;
    public Spinner sp_reason;
    private SMCallPlanner smCallPlanner;
    public PlexiceButton btnSAVEBTN;
    public LinearLayout llPlButton;
    private StyleInitializer style;
    public Utilities utilities;
    public FragmentManager manager;
    public ImageView iv_select_reschedule_date;
    private int primaryColor;
    public EditText et_comment_value;
    public Context mContext;
    /**
     * Set only when the entry's callDate parses as MM/dd/yyyy; otherwise it stays null when
     * isValidrescheduledDate compares against it.
     */
    private Calendar assignedDate;
    /**
     * Taken from the form in the constructor, or resolved later in initValues; used for the reason
     * table name, language, messages and the duplicate-store query.
     */
    private String projectId;
    public CardView cv_storename,cv_storecode,cv_assigned_date,cv_reschedule_date,cv_comment;
    public LanguageUtils languageUtils;
    /**
     * mUserAccountId starts as "" so it still holds a string when the Realm read below fails
     * before assigning it.
     */
    private String mUserName, mUserAccountId = "", mUserDisplayName;

    public SMFragmentRescheduleScreen() {

    }

    /**
     * Takes the project id only when it is non-empty, leaving projectId null so initValues can
     * fall back to the app-wide selection.
     */
    public SMFragmentRescheduleScreen(BaseForm baseForm) {
        this.baseForm = baseForm;
        if (baseForm != null && baseForm.projectInfo != null) {
            if (!TextUtils.isEmpty(baseForm.projectInfo.projectId))
                this.projectId = baseForm.projectInfo.projectId;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The sheet's container is looked up in the show callback, once the dialog has built its
        // bottom-sheet layout.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                setupFullHeight(bottomSheetDialog);
            }
        });
        return dialog;
    }

    /**
     * Gives the sheet container the rounded-border background and forces it to the expanded state
     * so it opens at full height instead of peeking; the layout params are re-applied unchanged.
     */
    private void setupFullHeight(BottomSheetDialog bottomSheetDialog) {
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        bottomSheet.setBackgroundResource(R.drawable.shape_pager_border_bottom_sheet);
        bottomSheet.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smfragment_reschedule_screen, container, false);
        mContext = this.getActivity();
        // The caller must put a serializable SMCallPlanner under "CallPlanner" in the arguments;
        // every later step reads this object.
        smCallPlanner = (SMCallPlanner) this.getArguments().getSerializable("CallPlanner");
        initViews(view);
        getRealmObjects();
        initValues(view);
        initLanguage();
        // initSaveButton must run before styleScreen and setListeners, because both use
        // btnSAVEBTN, which only exists once initSaveButton has created it.
        initMenu();
        initSaveButton();
        styleScreen(view);
        setListeners();
        return view;
    }

    private void initViews(View view) {
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_storename_value = (TextView) view.findViewById(R.id.tv_storename_value);
        tv_storecode_value = (TextView) view.findViewById(R.id.tv_storecode_value);
        tv_assigned_date_value = (TextView) view.findViewById(R.id.tv_assigned_date_value);
        tv_reschedule_date_value = (TextView) view.findViewById(R.id.tv_reschedule_date_value);
        txt_rescheduleddate_error = (TextView) view.findViewById(R.id.txt_rescheduleddate_error);
        txt_comment_error = (TextView) view.findViewById(R.id.txt_comment_error);
        sp_reason = (Spinner) view.findViewById(R.id.sp_reason);
        txt_reason_error = (TextView) view.findViewById(R.id.txt_reason_error);
        iv_select_reschedule_date = (ImageView) view.findViewById(R.id.iv_select_reschedule_date);
        et_comment_value = (EditText) view.findViewById(R.id.et_comment_value);
        cv_storename = (CardView) view.findViewById(R.id.cv_storename);
        cv_storecode = (CardView) view.findViewById(R.id.cv_storecode);
        cv_assigned_date = (CardView) view.findViewById(R.id.cv_assigned_date);
        cv_reschedule_date = (CardView) view.findViewById(R.id.cv_reschedule_date);
        cv_comment = (CardView) view.findViewById(R.id.cv_comment);
        llPlButton = (LinearLayout) view.findViewById(R.id.llPlButton);
    }

    /*
    Global styles.
     */
    private void styleScreen(View view) {
        style = StyleInitializer.getInstance(getActivity());
        style.applyStylestoButton(btnSAVEBTN);

        // for screen background color.

        llPlButton.setBackgroundColor(Color.parseColor(style.getStyles().get("BackgroundColor").trim()));
    }

    /*
    Retrieve realm objects.
     */
    public void getRealmObjects() {
        // realm is null-checked in finally so close is called only if an instance was actually
        // obtained.
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // retrieve user info from our model.
                    AuthDetailModel authDetailModel;
                    // Reads the single user rows stored with Id 1. If a row is missing, the null
                    // dereference is caught below: with no auth row, mUserAccountId stays "" and
                    // the names stay null; with no credentials row, only mUserName stays null.
                    authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());
                    mUserDisplayName = authDetailModel.getDisplayName();
                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });
        } catch (Exception e) {
            // user info stays at its defaults when it cannot be read
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public void initValues(View view) {
        mContext = this.getActivity();
        // Keeps a helper already set on the fragment, otherwise uses the app-wide one.
        pdbh = this.pdbh == null ? AppData.getInstance().dbHelper : this.pdbh;
        // Resolution order for the project: the constructor's value, then the app-wide
        // selectedProjectId, then the form's project id, which is also stored app-wide so later
        // screens see it.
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

        // fragment manager
        manager = getActivity().getSupportFragmentManager();
        // user style
        style = StyleInitializer.getInstance(mContext);
        String primaryColorStr = style.getStyles().get("PrimaryColor").trim();
        primaryColor = Color.parseColor(primaryColorStr);

        languageUtils = new LanguageUtils(getActivity());
        utilities = new Utilities(mContext);
        baseForm.selectedTask = "Call Reschedule";
        tv_storename_value.setText(smCallPlanner.storename);
        tv_storecode_value.setText(smCallPlanner.storecode);

        // Parsing and reformatting with the same pattern normalises the stored string, for example
        // padding a one-digit month or day to two digits.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
        try {
            Date date = sdf.parse(smCallPlanner.callDate);
            String outputDate = sdf.format(date);
            tv_assigned_date_value.setText(outputDate);
            assignedDate = dateToCalendar(date);
        } catch (ParseException e) {
            // On a parse failure the assigned-date label keeps its layout text and assignedDate
            // stays null.
            e.printStackTrace();
        }

        // Reasons come from the project's TYPE_ table. The placeholder is added first, so index 0
        // is the one entry isValid rejects. If the table is absent, the spinner gets no adapter,
        // getSelectedItem is null, and validation always reports the reason error.
        String tableName = "TYPE_" + projectId;
        if (pdbh.tableExists(tableName)) {
            rescheduleReasons.add(selectYourReason);
            rescheduleReasons.addAll(pdbh.getValuesforType(tableName, "callPlannerRescheduleReasons"));
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, rescheduleReasons);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_reason.setAdapter(adapter);
        }
        tv_title.setBackgroundColor(Color.parseColor(style.getStyles().get("PrimaryColor").trim()));
    }

    private Calendar dateToCalendar(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    private void setListeners() {
        // Save proceeds only when isValid passes. An empty comment is stored as "", and the date
        // is the text of the reschedule label, already in MM/dd/yyyy.
        btnSAVEBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValid()) {
                    smCallPlanner.transaction_type = "RESCHEDULE";
                    smCallPlanner.assigneduserid = mUserAccountId;
                    smCallPlanner.reason = sp_reason.getSelectedItem().toString();
                    String comment = et_comment_value.getText().toString();
                    smCallPlanner.comment = TextUtils.isEmpty(comment) ? "" : et_comment_value.getText().toString();
                    smCallPlanner.date = tv_reschedule_date_value.getText().toString();
                    new AsyncSave(SMFragmentRescheduleScreen.this).execute();
                }
            }
        });
        iv_select_reschedule_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today, with today as the minimum and the same moment one
                // month ahead as the maximum, so past days and days beyond next month cannot be
                // picked.
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dpiker = new DatePickerDialog(mContext, date, year, month, day);
                dpiker.getDatePicker().setMinDate(cal.getTimeInMillis());
                Calendar nextCalendar = Calendar.getInstance();
                nextCalendar.add(Calendar.MONTH,1);
                dpiker.getDatePicker().setMaxDate(nextCalendar.getTimeInMillis());
                dpiker.show();
            }
        });
    }

    /**
     * Calendar.getInstance keeps the current time of day and only year, month and day are
     * replaced. If the check fails, a toast is shown and the reschedule label keeps its previous
     * value.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            if (isValidrescheduledDate(assignedDate, calendar)) {
                updateRescheduledDate(calendar);
            }
        }
    };

    /**
     * Two rules apply: the new day must differ from the assigned day, and no call-planner entry
     * may already exist for this project, user and store code on that day. The day is formatted as
     * MM/dd/yyyy, the same form the labels and the save use.
     */
    private boolean isValidrescheduledDate(Calendar assignedDate, Calendar rescheduledDate) {
        boolean isValid = true;
        if (!DateUtils.isSameDay(assignedDate, rescheduledDate)) {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
            List<SMCallPlanner> smCallPlannerList = CallPlannerHelper.getCallPlannerListForDayForStorecode(projectId, mUserAccountId, sdf.format(rescheduledDate.getTime()), tv_storecode_value.getText().toString());
            if (smCallPlannerList.size() > 0) {
                Toast.makeText(mContext, "Store is already assigned for " + sdf.format(rescheduledDate.getTime()), Toast.LENGTH_SHORT).show();
                isValid = false;
            }
        } else {
            Toast.makeText(mContext, "Rescheduled Date cannot be equal to Assigned date", Toast.LENGTH_SHORT).show();
            isValid = false;
        }
        return isValid;
    }

    /**
     * Static and holding only a weak reference, so the running task does not keep the fragment
     * alive; every step re-reads the fragment and skips its UI work if it is gone.
     */
    public static class AsyncSave extends AsyncTask<Void, Integer, Integer> {
        private final WeakReference<SMFragmentRescheduleScreen> mFrag;
        private PlexiceDBHelper pdbh;

        public AsyncSave(SMFragmentRescheduleScreen rescheduleFragment) {
            mFrag = new WeakReference<>(rescheduleFragment);
            pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Disables the save button while the write runs, so repeated taps cannot start a
            // second save.
            SMFragmentRescheduleScreen cam = mFrag.get();
            if (cam != null) {
                cam.btnSAVEBTN.setEnabled(false);
                cam.btnSAVEBTN.setClickable(false);
            }
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            SMFragmentRescheduleScreen cam = mFrag.get();
            if (cam != null) {
                cam.btnSAVEBTN.setEnabled(true);
                cam.btnSAVEBTN.setClickable(true);
            }
            // A positive value returned from insertOrUpdateResponse is treated as success; zero,
            // which is also what is returned when the fragment is gone, keeps the sheet open.
            if (result > 0) {
                cam.dismiss();
                AppData.getInstance().mainActivity.onBackPressed();

            }
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            int result = 0;
            SMFragmentRescheduleScreen cam = mFrag.get();
            if (cam != null) {
                // Writes the updated entry with the fragment's helper, user id and project id; the
                // result is cast to int for onPostExecute.
                result = (int) CallPlannerHelper.insertOrUpdateResponse(cam.smCallPlanner, cam.pdbh, cam.getActivity(), cam.mUserAccountId, cam.projectId);
            }
            // The progress value is not used, because onProgressUpdate only calls super.
            publishProgress(1);
            return result;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }
    }

    /**
     * counter counts passed checks, and both the date and the reason must pass. Each error label
     * is set on every call, so an error shown earlier is hidden once its field is filled.
     */
    private boolean isValid() {
        boolean isValid = true;
        int counter = 0;
        if (!TextUtils.isEmpty(tv_reschedule_date_value.getText().toString())) {
            counter++;
            txt_rescheduleddate_error.setVisibility(View.GONE);
        } else {
            txt_rescheduleddate_error.setVisibility(View.VISIBLE);
        }
        // A null selection (no adapter) and the placeholder text both count as no reason chosen.
        if (sp_reason.getSelectedItem() != null && !sp_reason.getSelectedItem().toString().equals(selectYourReason)) {
            counter++;
            txt_reason_error.setVisibility(View.GONE);
        } else {
            txt_reason_error.setVisibility(View.VISIBLE);
        }
        if (counter != 2)
            isValid = false;
        return isValid;
    }

    /**
     * Uses the same MM/dd/yyyy pattern as the assigned date, so the saved string matches the
     * format of the duplicate check.
     */
    private void updateRescheduledDate(Calendar calendar) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
        tv_reschedule_date_value.setText(sdf.format(calendar.getTime()));
    }

    /**
     * Must equal the text inserted at index 0 of the reasons list, since isValid rejects by string
     * equality.
     */
    public String selectYourReason = "Select Your Reason";
    private ArrayList<String> rescheduleReasons = new ArrayList<>();

    private void initLanguage() {
        LanguageUtils.initLanguage(mContext);
        // Loads the "Callcycle" strings for the resolved project through the database helper.
        languageUtils.setLanguage(projectId, "Callcycle", pdbh);
    }

    /**
     * Empties the form's menus and pushes the empty menu to the main activity, then removes its
     * bottom menu; both calls are skipped when no main activity is registered.
     */
    private void initMenu() {
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }

    private void initSaveButton() {
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        // The label comes from the "Attendance" message "MsgSaveBtn", falling back to "Save". Its
        // height at 22dp within the screen width sets the button height, so a label that wraps
        // gets a taller button.
        int height = getHeight(mContext, pdbh.getMessage("Attendance", "MsgSaveBtn", "Save", projectId), 22, displayMetrics.widthPixels);
        btnSAVEBTN = new PlexiceButton(mContext, pdbh.getMessage("Attendance", "MsgSaveBtn", "Save", projectId), height);
        btnSAVEBTN.origDescrip = pdbh.getMessage("Attendance", "MsgSaveBtn", "Save", projectId);
        btnSAVEBTN.type = "SaveBtn";
        llPlButton.addView(btnSAVEBTN);
    }

    /**
     * Builds a throwaway TextView and measures it with its width capped at deviceWidth and an
     * unconstrained height, so the result is the height of the wrapped text; longer text that
     * needs more lines returns a larger value.
     */
    public static int getHeight(Context mContext, String text, int textSize, int deviceWidth) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(widthMeasureSpec, heightMeasureSpec);
        return textView.getMeasuredHeight();
    }

}
