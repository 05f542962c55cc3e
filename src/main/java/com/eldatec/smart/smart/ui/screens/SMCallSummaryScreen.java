/*
 * Shows the end-of-visit summary for one store and records the store's end status when the user
 * confirms it. onCreateView runs a fixed chain: it binds views, reads the signed-in user from
 * Realm, applies theme colours, and loads arguments, project id, sales rows and project settings
 * from the database. It then fills the widgets and wires the listeners. Later steps read fields
 * that earlier steps set, so the order matters. The Submit button is enabled only while the
 * confirmation box is ticked, and it starts AsyncEnd. AsyncEnd checks the completion target and
 * lock settings in the background, writes end-of-call rows, then shows a message or navigates back
 * on the main thread.
 */
package com.eldatec.smart.smart.ui.screens;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.helpers.SalesHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.data.model.SummaryQuestion;
import com.eldatec.smart.smart.ui.adapters.SummarySalesRecyclerViewAdapter;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class SMCallSummaryScreen extends Fragment implements View.OnClickListener {

    private TextView tv_storeNameValue, tv_totalUnitsSold, tv_totalRevenue;
    private ImageView img_question_title_arrow, img_sales_title_arrow;
    private Spinner spinnerScoreFilter;
    private LinearLayout layoutSpinnerScoreFilter, ll_sales, ll_salesHeaders, ll_footers, ll_salesData;
    private RelativeLayout rl_sales, rl_storeActivities;
    private RecyclerView rv_salesList, recyclerView_Category;
    private CheckBox cb_confirmation;
    private Button btnSubmit;
    /**
     * Static, so it is shared by every instance and read directly by the static AsyncEnd task.
     * initVal replaces it only when baseForm carries a Storecode entry; otherwise the value set by
     * an earlier instance is kept.
     */
    public static String storecode = "";
    public String projectId;
    public Utilities utilities;
    private StyleInitializer styles;
    /**
     * These defaults, and those of endReason, btnEndString, isStoreLock and EndbtnValue, hold only
     * when the fragment has no arguments. With a Bundle present, initVal overwrites every one of
     * them with the Bundle's values, including the Bundle's defaults for absent keys.
     */
    private String gps_type = "NO", battery_level = "";
    private double latitude = 0, longitude = 0;
    /**
     * Holds end-of-call inputs from the arguments: the end reason, the location with its GPS type,
     * and the battery level, which AsyncEnd writes into the call-cycle rows.
     */
    private HashMap<String, ArrayList<SMQuestion>> lstQuestions = new HashMap<>();
    private PlexiceDBHelper pdbh;
    private String mUserAccountId, mUserName, storeName;
    private String endReason = "End";
    private String btnEndString = "";
    private boolean isAllQuestionsExpanded = false, isSalesExpanded = false;
    private boolean isStoreLock = false;
    private boolean EndbtnValue = true;
    private ArrayList<SMSalesMaster> sales = new ArrayList<>();
    private String confirmationText, displayCallSummarySales, currencyText, callSummaryTasks, displayCallSummaryScoreFilter;
    private ArrayList<String> lstTask;
    /**
     * Spinner positions are significant: onItemSelected maps position 0, 1 and 2 to score codes 3,
     * 1 and 0. initVal may replace the labels at positions 1 and 2 with localized text, but
     * position 0 always stays "All".
     */
    private ArrayList<String> scoreFilters = new ArrayList<String>() {{
        add("All");
        add("Pass");
        add("Fail");
    }};
    private BaseForm baseForm;
    /**
     * Filled from the form's screen in the BaseForm constructor; not read elsewhere in this class.
     */
    private ArrayList<PlexiceObject> plexiceObject;

    /**
     * No-argument constructor used when the system recreates the fragment; with it baseForm stays
     * null, so initVal falls back to AppData for the project id and keeps the previous static
     * storecode.
     */
    public SMCallSummaryScreen() {
    }

    /**
     * Locale.ROOT forces '.' as the decimal separator, which Double.valueOf in setAdapters needs
     * to parse the result. Example: 19.999 formats to "20", parses to 20.0, and is shown as
     * "20.0".
     */
    DecimalFormat twoDForm = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));

    public SMCallSummaryScreen(BaseForm baseForm) {
        this.baseForm = baseForm;
        plexiceObject = baseForm.formBuilder.scrn.getPlexObjects();
        // projectId is taken here only when it is non-empty; otherwise initVal resolves it later
        // from AppData or the form.
        if (this.baseForm != null &&
                baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            projectId = baseForm.projectInfo.projectId;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getRealmObjects must run before initVal because the sales and question queries use
        // mUserAccountId. initVal must run before setAdapters, which reads sales, storeName,
        // confirmationText and currencyText. applyStylestoButton replaces the plain Submit
        // background that styleScreen sets.
        View view = inflater.inflate(R.layout.fragment_smcall_summary_screen, container, false);
        initViews(view);
        getRealmObjects();
        styleScreen(view);
        applyStylestoButton();
        initVal();
        setAdapters();
        initListeners();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // pdbh and projectId are set by initVal during onCreateView, which runs before onResume,
        // so the toolbar title lookup has both available.
        AppData.getInstance().mainActivity.toolbar.setTitle(pdbh.getMessage("Call Summary", "toolbar", "Call Summary", projectId));
    }

    private void initViews(View view) {
        tv_storeNameValue = (TextView) view.findViewById(R.id.tv_storeNameValue);
        img_question_title_arrow = (ImageView) view.findViewById(R.id.img_question_title_arrow);
        img_sales_title_arrow = (ImageView) view.findViewById(R.id.img_sales_title_arrow);
        spinnerScoreFilter = (Spinner) view.findViewById(R.id.spinnerScoreFilter);
        layoutSpinnerScoreFilter = (LinearLayout) view.findViewById(R.id.layoutSpinnerScoreFilter);
        rl_storeActivities = (RelativeLayout) view.findViewById(R.id.rl_storeActivities);
        rl_sales = (RelativeLayout) view.findViewById(R.id.rl_sales);
        ll_sales = (LinearLayout) view.findViewById(R.id.ll_sales);
        ll_salesHeaders = (LinearLayout) view.findViewById(R.id.ll_salesHeaders);
        ll_footers = (LinearLayout) view.findViewById(R.id.ll_footers);
        ll_salesData = (LinearLayout) view.findViewById(R.id.ll_salesData);

        rv_salesList = (RecyclerView) view.findViewById(R.id.rv_salesList);
        RecyclerView.LayoutManager mLayoutManagerItem = new LinearLayoutManager(getContext());
        rv_salesList.setLayoutManager(mLayoutManagerItem);
        rv_salesList.setItemAnimator(new DefaultItemAnimator());
        tv_totalUnitsSold = (TextView) view.findViewById(R.id.tv_totalUnitsSold);
        tv_totalRevenue = (TextView) view.findViewById(R.id.tv_totalRevenue);

        cb_confirmation = (CheckBox) view.findViewById(R.id.cb_confirmation);
        btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        recyclerView_Category = (RecyclerView) view.findViewById(R.id.recyclerView_Category);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        RecyclerView.ItemAnimator animator = recyclerView_Category.getItemAnimator();
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        Drawable dividerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.divider);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(dividerDrawable);
        recyclerView_Category.setLayoutManager(mLayoutManager);
        recyclerView_Category.addItemDecoration(dividerItemDecoration);
        rv_salesList.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Reads the user id and username from the Realm records whose Id is 1. If either record is
     * missing, findFirst returns null and the resulting exception is swallowed by the empty catch.
     * The fields read after the failure then stay null. The Realm instance is closed in finally on
     * every path.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class)
                            .equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());
                    UserCredentials userCredntials = realm.where(UserCredentials.class)
                            .equalTo("Id", 1).findFirst();
                    mUserName = userCredntials.getUsername();
                }
            });
        } catch (Exception e) {

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Each colour comes from the style map by key and is trimmed before Color.parseColor, which
     * throws on a missing or malformed value.
     */
    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());
        view.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
        btnSubmit.setBackground(new ColorDrawable(Color.parseColor(styles.getStyles().get("PrimaryColor").trim())));
        ll_salesHeaders.setBackground(new ColorDrawable(Color.parseColor(styles.getStyles().get("PrimaryColor").trim())));
        ll_footers.setBackground(new ColorDrawable(Color.parseColor(styles.getStyles().get("PrimaryColor").trim())));
    }

    /**
     * Builds state-dependent background and text colours for Submit so the disabled look shows
     * while the confirmation box is unticked.
     */
    private void applyStylestoButton() {
        // Initialize a new drawable color
        GradientDrawable mDrawable = new GradientDrawable();
        mDrawable.setColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
        // GradientDrawable corner radius is given in pixels, not dp.
        mDrawable.setCornerRadius(4);

        // Initialize a new drawable for pressed state color
        ColorDrawable mDrawablePressed = new ColorDrawable(Color.parseColor(styles.getStyles().get("TertiaryColor").trim()));
        // Initialize a new drawable for disabled state color
        ColorDrawable mDrawableDisabled = new ColorDrawable(Color.parseColor("#C6C6C6"));
        // Initialize a new state list drawable
        StateListDrawable states = new StateListDrawable();
        // Add pressed, enabled and disabled state drawables to the state list drawable
        states.addState(
                new int[]{android.R.attr.state_pressed}, // State
                mDrawablePressed
        );
        // StateListDrawable uses the first state set that matches, so pressed is listed first to
        // win over enabled. The disabled drawable is reached only when the button is not enabled.
        states.addState(
                new int[]{android.R.attr.state_enabled}, // State
                mDrawable
        );

        states.addState(
                new int[]{-android.R.attr.state_enabled}, // State
                mDrawableDisabled
        );
        btnSubmit.setBackground(states);

        // Three-states
        int[][] states2 = new int[][]{
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{android.R.attr.state_pressed},  // pressed
                new int[]{}                               // default
        };
        // Colours line up by index with states2, and ColorStateList also takes the first match:
        // disabled text is grey, pressed text is primary, and all other text is tertiary. The text
        // is therefore the reverse of the primary/tertiary background pair.
        int[] colors = new int[]{
                Color.parseColor("#A2A2A2"),
                Color.parseColor(styles.getStyles().get("PrimaryColor").trim()),
                Color.parseColor(styles.getStyles().get("TertiaryColor").trim())
        };

        ColorStateList colorStateList = new ColorStateList(states2, colors);
        btnSubmit.setTextColor(colorStateList);
    }

    private void initVal() {
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            isStoreLock = mBundle.getBoolean("isStoreLock");
            EndbtnValue = mBundle.getBoolean("EndbtnValue");
            latitude = mBundle.getDouble("latitude");
            longitude = mBundle.getDouble("longitude");
            gps_type = mBundle.getString("gps_type");
            endReason = mBundle.getString("endReason");
            battery_level = mBundle.getString("battery_level");
            btnEndString = mBundle.getString("btnEndString");

        }

        // mpCont is checked for the key itself, so a present key with a null value still
        // overwrites the static storecode.
        if (baseForm != null && baseForm.mpCont != null && baseForm.mpCont.containsKey("Storecode")) {
            storecode = baseForm.mpCont.get("Storecode");
        }
        // Resolution order for the project: the constructor's value, then AppData's selected
        // project, then the form's project, which is also written back to AppData.
        if (TextUtils.isEmpty(projectId)) {
            if (!TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                projectId = AppData.getInstance().selectedProjectId;
            } else if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                projectId = baseForm.projectInfo.projectId;
            }
        }

        utilities = new Utilities(getActivity());
        lstTask = new ArrayList<String>();

        // Keeps an already assigned helper and otherwise takes the shared one from AppData.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        // sales stays empty and storeName stays null when the SMSales table is absent.
        if (pdbh.tableExists("SMSales")) {
            sales = SalesHelper.getAllSales(pdbh, storecode, mUserAccountId);
        }
        if (pdbh.tableExists("SMSales")) {
            // The store name comes from the call-cycle table for this project; the guard checks
            // the SMSales table, not the call-cycle table.
            storeName = CallcycleHelper.getStoreName(storecode, "CALLCYCLE_" + projectId);
        }

        // All project settings below are read only when the project's TYPE table exists; otherwise
        // they stay null and setAdapters falls back for the confirmation text and hides the score
        // filter.
        if (AppData.getInstance().dbHelper.tableExists("TYPE_" + projectId)) {
            confirmationText =
                    AppData.getInstance().dbHelper.gettypemasterstring(projectId, "CallSummeryConfirmationText", "I confirm that the above information is an accurate representation of this store visit");
            displayCallSummaryScoreFilter = AppData.getInstance().dbHelper.gettypemasterstring(projectId,
                    "DisplayCallSummaryScoreFilter", "No");
            currencyText =
                    AppData.getInstance().dbHelper.gettypemasterstring(projectId, "currencySymbol", "€");

            displayCallSummarySales =
                    AppData.getInstance().dbHelper.gettypemasterstring(projectId, "DisplayCallSummarySales", "No");
            callSummaryTasks =
                    AppData.getInstance().dbHelper.gettypemasterstring(projectId, "CallSummaryTasks", "");
            // An empty CallSummaryTasks setting means the task list comes from the store's
            // question data. Otherwise the setting is a pipe-separated list, e.g.
            // "Display|Pricing" gives two tasks. The pipe is escaped because split takes a regular
            // expression.
            if (callSummaryTasks.equalsIgnoreCase("")) {

                if (pdbh.tableExists("QUESTION_" + projectId)) {
                    lstTask = QuestionResponseHelper.getTask1ListForStore(pdbh, storecode, mUserAccountId, projectId);
                    for (String task : lstTask) {
                        // Score code 3 is the code the spinner's "All" position uses, so the first
                        // load matches the default filter selection.
                        ArrayList<SummaryQuestion> questions =
                                QuestionResponseHelper.getSummaryQuestionListForTask1(pdbh, storecode, mUserAccountId, projectId,
                                        task, 3);
                    }
                }
            } else {
                lstTask.addAll(Arrays.asList(callSummaryTasks.split("\\|")));
                if (pdbh.tableExists("QUESTION_" + projectId)) {

                    for (String task : lstTask) {
                        ArrayList<SummaryQuestion> questions =
                                QuestionResponseHelper.getSummaryQuestionListForTask1(pdbh, storecode, mUserAccountId, projectId,
                                        task, 3);
                    }
                }
            }
        }

        // Replaces only the Pass and Fail labels with localized text, keeping their positions so
        // the spinner-to-score mapping is unchanged.
        if (AppData.getInstance().dbHelper.tableExists("LANGUAGEMASTER_" + projectId)) {
            scoreFilters.set(1, pdbh.getMessage("CallSummary", "ScorePositiveTitle", "Pass",
                    projectId));
            scoreFilters.set(2, pdbh.getMessage("CallSummary", "ScoreNegativeTitle", "Fail",
                    projectId));

        }

        if (baseForm != null) {
            // Clears any task selection left on the shared form.
            baseForm.selectedTask = "";
        }

    }

    private void setAdapters() {
        tv_storeNameValue.setText(storeName != null ? storeName : "");
        // The sales block is shown only when DisplayCallSummarySales is "Yes" (any case) and at
        // least one sales row was loaded.
        ll_sales.setVisibility("Yes".equalsIgnoreCase(displayCallSummarySales) ?
                (sales.size() == 0 ? View.GONE : View.VISIBLE) : View.GONE);
        // The filter is hidden only for a null or "No" setting; any other value, not just "Yes",
        // leaves it visible.
        if (displayCallSummaryScoreFilter == null || displayCallSummaryScoreFilter.equalsIgnoreCase("No")) {
            layoutSpinnerScoreFilter.setVisibility(View.GONE);
        }
        ArrayAdapter<String> dataAdapter =
                new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, scoreFilters);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerScoreFilter.setAdapter(dataAdapter);
        cb_confirmation.setText(confirmationText == null ? "I confirm that the above information is an accurate representation of this store visit" : confirmationText);
        SummarySalesRecyclerViewAdapter summarySalesAdapter = new SummarySalesRecyclerViewAdapter(sales, currencyText);
        rv_salesList.setAdapter(summarySalesAdapter);
        int quantity = 0;
        double totalAmt = 0;
        // Units are the sum of quantities and revenue is the sum of quantity times MRP. Example:
        // rows (qty 2, mrp 3.5) and (qty 1, mrp 10) give 3 units and 17.0, shown as "€17.0" with
        // the default currency symbol.
        for (SMSalesMaster sm : sales) {
            quantity += sm.getQty();
            totalAmt += (sm.getQty() * sm.getMrp());
        }
        tv_totalUnitsSold.setText(String.valueOf(quantity));
        Double totalAmount = Double.valueOf(twoDForm.format(totalAmt));
        tv_totalRevenue.setText(currencyText + totalAmount);
        // Sales rows start collapsed; the rl_sales header toggles them in onClick.
        ll_salesData.setVisibility(View.GONE);
    }

    /**
     * Rebuilds lstTask the same way initVal does and queries each task's summary questions with
     * the given score code (3, 1 or 0 from the spinner). The configured-list branch clears the
     * list first so repeated filter changes do not add the tasks again.
     */
    private void filterTaskbyScore(int scoreFilter) {
        if (TextUtils.isEmpty(callSummaryTasks)) {

            if (pdbh.tableExists("QUESTION_" + projectId)) {
                lstTask.clear();
                // lstTask is replaced by the helper's new list here, so the clear above empties
                // only the previous list object.
                lstTask = QuestionResponseHelper.getTask1ListForStore(pdbh, storecode,
                        mUserAccountId, projectId);
                for (String task : lstTask) {
                    ArrayList<SummaryQuestion> questions =
                            QuestionResponseHelper.getSummaryQuestionListForTask1(pdbh, storecode, mUserAccountId,
                                    projectId,
                                    task, scoreFilter);
                }
            }
        } else {
            lstTask.clear();
            lstTask.addAll(Arrays.asList(callSummaryTasks.split("\\|")));
            if (pdbh.tableExists("QUESTION_" + projectId)) {

                for (String task : lstTask) {
                    ArrayList<SummaryQuestion> questions =
                            QuestionResponseHelper.getSummaryQuestionListForTask1(pdbh, storecode, mUserAccountId, projectId,
                                    task, scoreFilter);
                }
            }
        }

    }

    private void initListeners() {

        spinnerScoreFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Maps the spinner position to a score code: All to 3, Pass to 1, Fail to 0. Any
                // other position does nothing.
                switch (i) {
                    case 0:
                        filterTaskbyScore(3);
                        break;
                    case 1:
                        filterTaskbyScore(1);
                        break;
                    case 2:
                        filterTaskbyScore(0);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        btnSubmit.setOnClickListener(this);
        rl_sales.setOnClickListener(this);
        rl_storeActivities.setOnClickListener(this);
        cb_confirmation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Keeps Submit enabled only while the box is ticked; applyStylestoButton gives the
                // disabled state its grey look.
                if (checked) {
                    btnSubmit.setEnabled(true);
                } else {
                    btnSubmit.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                // Checked again here as well as through the enabled state, so a click with the box
                // unticked only shows a toast.
                if (cb_confirmation.isChecked()) {
                    // btnEndString is passed in so the background task does not need it from the
                    // fragment; the fragment itself is held only weakly.
                    new AsyncEnd(SMCallSummaryScreen.this, this.getActivity(), btnEndString).execute();
                } else {
                    Toast.makeText(this.getActivity(), "Confirmation is not provided", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_sales:
                // A rotation of 180 marks the expanded state and 0 the collapsed state; the flag
                // and the arrow are always flipped together.
                if (isSalesExpanded) {
                    img_sales_title_arrow.setRotation(0);
                    ll_salesData.setVisibility(View.GONE);
                    isSalesExpanded = false;
                } else {
                    img_sales_title_arrow.setRotation(180);
                    ll_salesData.setVisibility(View.VISIBLE);
                    isSalesExpanded = true;
                }
                break;
            case R.id.rl_storeActivities:
                // Flips only the arrow and the flag; no view visibility changes in this branch.
                if (isAllQuestionsExpanded) {
                    img_question_title_arrow.setRotation(0);
                    isAllQuestionsExpanded = false;
                } else {
                    img_question_title_arrow.setRotation(180);
                    isAllQuestionsExpanded = true;
                }
                break;
        }
    }

    /**
     * Static nested task holding the fragment through a WeakReference, so a running task does not
     * keep a closed screen alive. Each phase returns early in effect when the reference has been
     * cleared. storecode is read from the static field, not from the instance.
     */
    public static class AsyncEnd extends AsyncTask<Void, Void, Void> {


        private Context mCtx;
        private ProgressDialog St_PD;
        private String btnEndString;
        private WeakReference<SMCallSummaryScreen> mWeekRef;
        /**
         * isTargetAchieved starts true, so it stays true when no target (0 or less) is configured.
         */
        private boolean isStoreEntryMade = false, isTargetAchieved = true;
        private int target = 0, achieved = 0;

        public AsyncEnd(SMCallSummaryScreen mContext, Context mCtx, String btnEndString) {
            mWeekRef = new WeakReference<SMCallSummaryScreen>(mContext);
            this.mCtx = mCtx;
            this.btnEndString = btnEndString;
        }

        @Override
        protected void onPreExecute() {

            // Dismisses a dialog left from an earlier run before showing a new one.
            if (St_PD != null && St_PD.isShowing())
                St_PD.dismiss();

            SMCallSummaryScreen outerClass = mWeekRef.get();
            if (outerClass != null) {
                if (!outerClass.getActivity().isFinishing()) {
                    // The progress text is a localized message with "Updating Store Status" as its
                    // default.
                    St_PD = ProgressDialog.show(outerClass.getActivity(), "", outerClass.pdbh.
                            getMessage("StoreStatus", "MsgUpdate", "Updating Store Status",
                                    outerClass.projectId));
                }
            }

            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            // One Date is taken up front so the main row and the battery row get the same
            // timestamp.
            Date dt = new Date();
            SMCallSummaryScreen outerClass = mWeekRef.get();
            if (outerClass != null) {
                // Reset the view-task flag of the store in the call cycle
                outerClass.pdbh.updateViewTaskCallCyle(0, outerClass.projectId, storecode);

                // Minimum completion percentage required to end the store
                try {
                    // StoreEnd is the required completion percentage. A non-numeric value falls
                    // back to 0, which skips the target check.
                    target = Integer.parseInt(outerClass.pdbh.gettypemasterstring(outerClass.projectId, "StoreEnd", "0"));
                } catch (Exception e) {
                    target = 0;
                }

                if (target > 0) {
                    // Example: target 80 with achieved 60 sets isTargetAchieved to false, so no
                    // end rows are written below and onPostExecute can report both percentages.
                    achieved = outerClass.pdbh.isTargetAchieved(outerClass.mUserAccountId, storecode, target,
                            outerClass.projectId);
                    if (achieved < target) {
                        isTargetAchieved = false;
                    }
                }

                // With the store lock on, an entry needs the target met and the store enabled in
                // the call cycle. Without the lock, it needs the target met and the
                // StoreLockResponse setting not equal to "Yes".
                if (outerClass.isStoreLock) {
                    if (isTargetAchieved && CallcycleHelper.isStoreEnable(storecode,
                            outerClass.projectId)) {
                        if (outerClass.EndbtnValue) {
                            // The main row records the end string, timestamp, location and GPS
                            // type under STORECV. The timestamp is appended as a string, giving
                            // the form yyyy-mm-dd hh:mm:ss.fffffffff.
                            outerClass.pdbh.insertRejectedCallCycle(outerClass.projectId, outerClass.mUserAccountId,
                                    storecode, btnEndString, new Timestamp(dt.getTime()) + "", outerClass.latitude + "",
                                    outerClass.longitude + "", 0 + "", outerClass.gps_type, "STORECV");
                            if (outerClass.pdbh.gettypemasterstring(outerClass.projectId,
                                    "isBattery", "No").equalsIgnoreCase("Yes")) {

                                // When isBattery is "Yes", a second STORECV_LOG row is added with
                                // "_Battery_status" after the end string and the battery level in
                                // the slot the main row uses for the GPS type.
                                outerClass.pdbh.insertRejectedCallCycle(outerClass.projectId,
                                        outerClass.mUserAccountId, storecode,
                                        btnEndString + "_Battery_status", new Timestamp(dt.getTime()) + "",
                                        outerClass.latitude + "", outerClass.longitude + "", 0 + "", outerClass.battery_level,
                                        "STORECV_LOG");
                            }
                        }
                        // Set whenever the conditions hold, even when EndbtnValue is false and no
                        // row was inserted, so the warnings in onPostExecute are suppressed in
                        // that case too.
                        isStoreEntryMade = true;
                    }
                } else {
                    // Same row-writing steps as the store-lock branch; only the gate differs.
                    if (!outerClass.pdbh.gettypemasterstring(outerClass.projectId,
                            "StoreLockResponse", "No").equalsIgnoreCase("Yes") &&
                            isTargetAchieved) {
                        if (outerClass.EndbtnValue) {
                            outerClass.pdbh.insertRejectedCallCycle(outerClass.projectId, outerClass.mUserAccountId,
                                    storecode, btnEndString, new Timestamp(dt.getTime()) + "",
                                    outerClass.latitude + "", outerClass.longitude + "", 0 + "", outerClass.gps_type, "STORECV");

                            if (outerClass.pdbh.gettypemasterstring(outerClass.projectId,
                                    "isBattery", "No").equalsIgnoreCase("Yes")) {
                                outerClass.pdbh.insertRejectedCallCycle(outerClass.projectId, outerClass.mUserAccountId,
                                        storecode, btnEndString + "_Battery_status",
                                        new Timestamp(dt.getTime()) + "", outerClass.latitude + "", outerClass.longitude + "", 0 + "", outerClass.battery_level,
                                        "STORECV_LOG");
                            }
                        }
                        isStoreEntryMade = true;
                    }
                }

            }
            // All results travel through the task's fields (isStoreEntryMade, isTargetAchieved,
            // target, achieved), not through the return value.
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The dialog is dismissed before the fragment check so it closes even when the screen
            // is gone.
            if (St_PD != null && St_PD.isShowing())
                St_PD.dismiss();
            SMCallSummaryScreen outerClass = mWeekRef.get();
            if (outerClass != null && outerClass.getActivity() != null) {
                // A message is shown only when no entry was made and StoreLockResponse is not
                // "Yes".
                if (!isStoreEntryMade && !outerClass.pdbh.gettypemasterstring(outerClass.projectId,
                        "StoreLockResponse", "No").equalsIgnoreCase("Yes")) {
                    // The target message applies only when the chosen end reason matches
                    // btnEndString (ignoring case) and the target was missed. Every other case
                    // gets the view-only notice.
                    if (outerClass.endReason.equalsIgnoreCase(btnEndString) && !isTargetAchieved) {
                        Toast.makeText(outerClass.getActivity(),
                                        "Please complete at least " + target + "% before selecting " + outerClass.endReason + ". Currently " + achieved + "% of task is done", Toast.LENGTH_LONG)
                                .show();
                    } else {
                        Toast.makeText(outerClass.getActivity(),
                                "This store will be available for view purpose. To enable it please select other than View Tasks",
                                Toast.LENGTH_LONG)
                                .show();
                    }
                }

                // Leaves the screen through the activity's back handling when the end reason
                // matches btnEndString or the localized Reject text. Any other reason keeps the
                // summary open.
                if (outerClass.endReason.equalsIgnoreCase(btnEndString) || outerClass.endReason.equalsIgnoreCase(outerClass.pdbh.getMessage("StoreStatus",
                        "MsgReject", "Reject", outerClass.projectId))) {
                    outerClass.getActivity().onBackPressed();
                }
            }
            super.onPostExecute(result);

        }
    }
}
