/*
 * Runs a product-entry screen in one of three modes, chosen by the criteria string. "UGS" and
 * "OOS" show a family spinner over a list of checkable stock rows. "SLF" shows type and family
 * spinners that filter rows, each with a quantity field and an expiry-date button. onCreateView
 * reads the user id and name from Realm, then initVals loads config, the ticket from the parent
 * SMFragmentOrderDirect, the question rows and the mode's data. The save button hands off to an
 * AsyncTask: UGS/OOS state travels through HashMaps keyed "basepackcode:pkd", while SLF edits land
 * on the shared lstStock objects.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;

/**
 * onCreateView and initVals dereference criteria, baseForm and the parent fragment without null
 * checks. An instance is therefore expected to come from the parameterised constructor or
 * newInstance, inside an SMFragmentOrderDirect parent.
 */
public class SMFragmentEditProduct extends Fragment {
    private static final String TAG = SMFragmentEditProduct.class.getSimpleName();

    /**
     * Static, so every instance shares it, and initVals replaces it each time a view is created.
     * Each mode branch reads element 0 of it for the salesType (and for SLF, the response option).
     * saveInDB instead reads the list of the same name on SMFragmentOrderSummary.
     */
    public static ArrayList<SMQuestion> lstQuestionSummary = new ArrayList();
    /**
     * Filled from baseForm.mpCont under the key "Storecode" in initVals. It is escaped into nearly
     * every query this class builds.
     */
    public String storeCode = "";

    private Spinner spnType;
    private String currentType;
    private Spinner spnFamily;
    private String currentFamily;
    private ListView lstProducts;
    private Button btnsesave;
    private ProgressDialog pd;

    private ViewGroup rootView;
    private PlexiceDBHelper pdbh;

    private ArrayList<String> lstType, lstFamily;

    private StyleInitializer styles;

    private Utilities utilities;
    private String mUserAccountId;
    private String mUserName;
    private boolean compulsoryFlag;
    /**
     * Stored here, but initVals fetches the ticket by casting getParentFragment() rather than
     * through this field.
     */
    SMFragmentOrderDirect smOrderDirect;
    private BaseForm baseForm;
    /**
     * The constructor value is overwritten in initVals by the parent's getTicket(storeCode,
     * criteria). The SMSales lookups, deletes and inserts all match on this value.
     */
    public String ticket;
    private LinearLayout llView;
    private LinearLayout llNostockmaster;
    /**
     * The family currently chosen in the UGS/OOS family spinner. It is the fallback family stamped
     * on saved rows whose key has no entry in answeredFamily.
     */
    private String valFamilySpinner;
    public String title = "";
    public String salesType = "";
    public String responseOption = "";
    /**
     * SLF rows. A qty of -1 means no quantity entered, and comments holds the chosen expiry-date
     * text. SalesEntryAdapter starts on this very list, so edits made in the list change these
     * objects.
     */
    private ArrayList<SMStockMaster> lstStock = new ArrayList<>();
    private ArrayList<SMSalesMaster> lstSales = new ArrayList();
    private ArrayList<String> familyList = new ArrayList<>();
    /**
     * Rows of the UGS/OOS list for the selected family; it is replaced on every family selection.
     * SalesEntryUGSAdapter.getItem reads this field directly.
     */
    public ArrayList<SMStockMaster> stockMasterList = new ArrayList<>();
    private Screen scrn;
    private ArrayAdapter<String> familyAdapter;
    private ArrayAdapter<String> typeAdapter;
    /**
     * Read from config key "SLR_MaxLength" with default "5". It must hold an integer string, since
     * SalesEntryAdapter parses it on every row bind to cap quantity digits.
     */
    public String maxLength;

    /**
     * Maps "basepackcode:pkd" to "1" for checked or "0" for unchecked. It is seeded from today's
     * saved SMSales rows in initVals and then updated by the UGS/OOS checkboxes.
     */
    private HashMap<String, String> answeredValueET1 = new HashMap<>();

    /**
     * Holds only the keys whose checkbox was touched, or that were pre-checked, since the last
     * save; saveInDBUGS iterates these keys alone. Its values are not read, only its keys. It is
     * cleared after a save that reports "Success".
     */
    private HashMap<String, String> answeredValueTotal = new HashMap<>();
    /**
     * Maps each row key to the family showing when that row was last bound.
     */
    private HashMap<String, String> answeredFamily = new HashMap<>();
    private ArrayList<SMSalesMaster> answerListET1 = new ArrayList<>();

    private SalesEntryAdapter seAdapter;
    private LinearLayout ll_editbox;

    private Calendar calender;
    /**
     * From (f_) and to (t_) limits of the expiry range, with months zero-based as in Calendar.
     * setDateRange fills them, and the expiry button passes them to DatePickerFragment.
     */
    private int t_year, t_month, t_day, f_year, f_month, f_day;
    private String taskId;
    private String criteria;
    private String projectId;

    public SMFragmentEditProduct() {
    }

    /**
     * projectId is taken from baseForm only when it is non-empty; otherwise initVals resolves it
     * from AppData or baseForm later.
     */
    public SMFragmentEditProduct(SMFragmentOrderDirect smOrderDirect, BaseForm baseForm, Screen scrn,
                                 String title, String criteria, String ticket) {

        this.smOrderDirect = smOrderDirect;
        this.baseForm = baseForm;
        if (baseForm != null && baseForm.projectInfo != null
                && !TextUtils.isEmpty(baseForm.projectInfo.projectId))
            this.projectId = baseForm.projectInfo.projectId;

        this.scrn = scrn;
        this.title = title;
        this.criteria = criteria;

        this.ticket = ticket;
    }

    /**
     * route is used as the screen title, which becomes the question filter in initVals. The Bundle
     * arguments are stored, but getArguments is never called in this class, so the fields set
     * through the constructor are what drive the screen.
     */
    public static SMFragmentEditProduct newInstance(String route, String projecID,
                                                    SMFragmentOrderDirect smOrderDirect, int pos, BaseForm baseForm, Screen scrn,
                                                    String criteria, String ticket) {
        SMFragmentEditProduct fragmentPOSM = new SMFragmentEditProduct(smOrderDirect, baseForm, scrn, route, criteria, ticket);
        Bundle args = new Bundle();
        args.putString("projecID", projecID);
        args.putString("route", route);
        args.putInt("position", pos);
        args.putString("ticket", ticket);
        fragmentPOSM.setArguments(args);
        return fragmentPOSM;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.layout_edit_product_new, container, false);

        getRealmObjects();
        initVals();

        // initVals already hides this spinner in both UGS and OOS branches. This repeats it after
        // the views are bound, for both modes.
        if (criteria.equalsIgnoreCase("UGS") || criteria.equalsIgnoreCase("OOS")) {
            spnType.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE, so the button keeps its layout space while a task is only
        // being viewed.
        if (baseForm.clickedBtn != null && baseForm.clickedBtn.equalsIgnoreCase("ViewTask")) {
            btnsesave.setVisibility(View.INVISIBLE);
        }


        // ADJUST_PAN pans the window so the focused quantity field stays visible, instead of
        // resizing the layout when the keyboard opens.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Set Listeners
        btnsesave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any criteria other than UGS, OOS or SLF makes the button do nothing. For SLF,
                // saveInstance hides the keyboard and clears EditText focus before the background
                // save reads lstStock.
                if (criteria.equalsIgnoreCase("UGS") || criteria.equalsIgnoreCase("OOS")) {
                    saveUGS();

                } else if (criteria.equalsIgnoreCase("SLF")) {
                    saveInstance();
                    // Save
                    save();
                }
            }
        });
        return rootView;
    }

    /**
     * Reads the row with Id 1 from AuthDetailModel and UserCredentials inside a Realm transaction.
     * Any exception, including a missing row, is swallowed, leaving mUserAccountId or mUserName
     * null; escapeSql then writes them into queries as the text "null". Realm is closed in finally
     * whether or not the reads succeed. This must run before initVals, whose SLF queries filter on
     * mUserAccountId.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {


            //connect to db
            realm = Realm.getDefaultInstance();

            //do query in db
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());

                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = (userCredentials.getUsername());
                }
            });

        } catch (Exception e) {
        } finally {
            if (realm != null) {
                //close db connection
                realm.close();
            }
        }
    }

    // Initialize values and parameters
    public void initVals() {
        // Database Connection
        pdbh = (pdbh == null) ? AppData.getInstance().dbHelper : pdbh;

        // Store Info
        storeCode = baseForm.mpCont.get("Storecode");
        utilities = new Utilities(getActivity());

        // Project
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null
                        && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            } else projectId = AppData.getInstance().selectedProjectId;
        }


        // Tkt
        ticket = ((SMFragmentOrderDirect) getParentFragment()).getTicket(storeCode, criteria);
        // Initialize From Global Variable - Global Master Variables -
        // From Configuration Master
        initflags();
        setDateRange();

        taskId = pdbh.getTaskId(storeCode, baseForm.selectedTask, baseForm.buttonForClick.containerValue, projectId);
        // Arrays
        lstType = new ArrayList<>();
        lstFamily = new ArrayList<>();
        // Stock
        lstStock = new ArrayList<>();
        // History (Sales)
        lstSales = new ArrayList<>();

        // Question
        String mWhere = "UPPER(title)= UPPER('" + escapeSql(title)
                + "')   AND storecode ='" + escapeSql(storeCode)
                + "'  AND UPPER(qtype) = UPPER('tab06')  AND task_id ='" + escapeSql(taskId)
                + "'  AND UPPER(responsetype) = UPPER('OrderEntry')  and task1 = '" + escapeSql(baseForm.selectedTask) + "'";
        // Every mode branch below reads element 0 of this result, so at least one matching
        // question row is required. An empty list throws IndexOutOfBoundsException from get(0).
        lstQuestionSummary = QuestionResponseHelper.getQAnswersSales(pdbh, projectId,
                "WHERE " + mWhere, false);

        // UGS hides both the type spinner and the edit box; the OOS branch below hides only the
        // type spinner.
        if (criteria.equalsIgnoreCase("UGS")) {
            initViewsUGS(rootView);

            // hide the type spinner
            spnType.setVisibility(View.GONE);
            // hide the edit box
            ll_editbox.setVisibility(View.GONE);

            calender = Calendar.getInstance();

            this.salesType = lstQuestionSummary.get(0).criteria;
            // Loads rows saved today (local date) for this salesType, store, ticket and project.
            // The loop turns each into a key such as "BP1:X" mapped to its eyeball value, so the
            // checkboxes reopen in their saved state.
            answerListET1 = pdbh.getSalesdataEyeBall("Select basepackcode ,eyeball,pkd  from SMSales "
                    + " where salestype='" + escapeSql(salesType) + "' "
                    + " and storecode='" + escapeSql(storeCode) + "' "
                    + " and ticketno='" + escapeSql(ticket) + "' "
                    + " and Date(billdate)=date('now','localtime') and projectid = '" + escapeSql(projectId) + "' ");
            for (SMSalesMaster soMaster : answerListET1) {
                answeredValueET1.put(soMaster.getBasepackcode() + ":" + soMaster.getPkd(), soMaster.getCheckEyeball() + "");
            }

            // setUpSpinner needs spnFamily, llView and lstProducts, which initViewsUGS has just
            // bound.
            setUpSpinner();

            // Styling
            styleScreen(rootView);
            // styleScreen sets the styles field that applyStylestoButton reads, so the two must
            // run in this order.
            applyStylestoButton();

        } else if (criteria.equalsIgnoreCase("OOS")) {
            initViewsUGS(rootView);
            // hide the type spinner
            spnType.setVisibility(View.GONE);

            calender = Calendar.getInstance();

            this.salesType = lstQuestionSummary.get(0).criteria;
            answerListET1 = pdbh.getSalesdataEyeBall("Select basepackcode ,eyeball,pkd  from SMSales "
                    + " where salestype='" + escapeSql(salesType) + "' "
                    + " and storecode='" + escapeSql(storeCode) + "' "
                    + " and ticketno='" + escapeSql(ticket) + "' "
                    + " and Date(billdate)=date('now','localtime') and projectid = '" + escapeSql(projectId) + "' ");
            for (SMSalesMaster soMaster : answerListET1) {
                answeredValueET1.put(soMaster.getBasepackcode() + ":" + soMaster.getPkd(), soMaster.getCheckEyeball() + "");
            }

            setUpSpinner();

            // Styling
            styleScreen(rootView);
            applyStylestoButton();

        } else if (criteria.equalsIgnoreCase("SLF")) {
            // responseOption "isOption" switches the source to the OPTIONMASTER table. The arrays
            // are filled before initViewsSLF because the adapters created there wrap lstType and
            // lstStock; lists replaced afterwards would not reach them.
            this.salesType = lstQuestionSummary.get(0).criteria;
            responseOption = lstQuestionSummary.get(0).responseoption;

            if (responseOption.equalsIgnoreCase("isOption")) {
                getBaseArraysIsOption();
            } else {
                // Basic Get Base Arrays
                getBaseArrays();
            }
            // Basic Initialize Views
            initViewsSLF(rootView);

            // Remove List Products Background
            lstProducts.setBackground(null);
            // Styling
            styleScreen(rootView);
            applyStylestoButton();

        }
    }

    // Called on Create View

    private void styleScreen(ViewGroup v) {
        // Assigns the styles field that applyStylestoButton reads. The styles map must contain
        // "PrimaryColor" and "TertiaryColor", or that method fails on a null trim().
        styles = StyleInitializer.getInstance(getActivity());
        v.setBackgroundColor(Color.parseColor("#eceff4"));
    }

    private void applyStylestoButton() {
        //Styling button
        GradientDrawable pressDrawable = new GradientDrawable();
        pressDrawable.setColor(Color.parseColor("#00285f"));
        pressDrawable.setCornerRadius(4);


        ColorDrawable pressColorDrawable = new ColorDrawable(Color.parseColor(styles.getStyles().get("TertiaryColor").trim()));
        ColorDrawable normalColorDrawable = new ColorDrawable(Color.parseColor("#C6C6C6"));

        // StateListDrawable uses the first state that matches. A pressed button is also enabled,
        // so the pressed entry must come before the enabled one. Pressed shows the tertiary color,
        // enabled the dark rounded fill, and disabled the grey.
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressColorDrawable);
        drawable.addState(new int[]{android.R.attr.state_enabled}, pressDrawable);
        drawable.addState(new int[]{-android.R.attr.state_enabled}, normalColorDrawable);

        btnsesave.setBackground(drawable);

        // An empty state array matches every state, so it must stay last. Disabled text is grey,
        // pressed text uses the primary color, and all other states use the tertiary color.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_pressed},
                new int[]{}
        };

        int[] colors = new int[]{
                Color.parseColor("#A2A2A2"),
                Color.parseColor(styles.getStyles().get("PrimaryColor").trim()),
                Color.parseColor(styles.getStyles().get("TertiaryColor").trim())
        };

        ColorStateList colorsStateList = new ColorStateList(states, colors);

        btnsesave.setTextColor(colorsStateList);
    }

    /**
     * Binds the SLF views and builds the type adapter on lstType and SalesEntryAdapter on
     * lstStock, passing maxLength for the quantity filter. setListeners is attached last because
     * its listeners use seAdapter.
     */
    private void initViewsSLF(View v) {
        spnType = v.findViewById(R.id.spinTypes);

        spnFamily = v.findViewById(R.id.spinFamily);
        llView = v.findViewById(R.id.ll_view);
        llNostockmaster = v.findViewById(R.id.no_stockmaster);

        lstProducts = v.findViewById(R.id.lstProducts);
        btnsesave = v.findViewById(R.id.btnsesave);

        // Default Load Type Array Adapter
        typeAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, lstType);
        typeAdapter.setDropDownViewResource(R.layout.spinner_textview);
        spnType.setAdapter(typeAdapter);

        // Default Load List View Adapter
        seAdapter = new SalesEntryAdapter(getActivity(),
                lstStock, maxLength);
        lstProducts.setAdapter(seAdapter);
        // Set Listeners
        setListeners();
    }

    /**
     * Binds views only; for UGS/OOS the family adapter and list adapter are attached later by
     * setUpSpinner and its selection listener.
     */
    private void initViewsUGS(View v) {
        spnType = v.findViewById(R.id.spinTypes);

        spnFamily = v.findViewById(R.id.spinFamily);
        llView = v.findViewById(R.id.ll_view);
        llNostockmaster = v.findViewById(R.id.no_stockmaster);
        lstProducts = v.findViewById(R.id.lstProducts);
        btnsesave = v.findViewById(R.id.btnsesave);

        ll_editbox = v.findViewById(R.id.ll_editbox);
    }


    private void initflags() {
        // Config "SLR_IsListed" must equal "Yes", ignoring case, to restrict SLF queries to rows
        // with islisted = 1.
        isListed = pdbh.gettypemasterstring(projectId, "SLR_IsListed", "No").equalsIgnoreCase("Yes");

        // Max length for sales quantity, taken from config table
        maxLength = pdbh.gettypemasterstring(projectId, "SLR_MaxLength", "5");
    }


    /**
     * Config "SLR_NotListed" picks which family and stock queries are used. If no family is found,
     * no adapter is set and nothing is ever selected, so the product list is never filled.
     */
    void setUpSpinner() {

        if (pdbh.gettypemasterstring(projectId, "SLR_NotListed", "No").equalsIgnoreCase("Yes")) {
            familyList = pdbh.getFamilyOrderEyeBallNotListed(storeCode, projectId);
        } else {
            familyList = pdbh.getFamilyOrderEyeBall(storeCode, projectId);
        }
        if (familyList.size() > 0) {
            familyAdapter = new ArrayAdapter<>(
                    this.getActivity(),
                    android.R.layout.simple_spinner_item, familyList);
            familyAdapter.setDropDownViewResource(
                    R.layout.spinner_textview);
            spnFamily.setAdapter(familyAdapter);
        }
        // family spinner listener

        spnFamily.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // The chosen family is recorded per row as rows are bound, for saveInDBUGS to stamp on saved rows.
                valFamilySpinner = spnFamily.getSelectedItem().toString();

                // The config is read again on every selection, so both lists follow the same
                // setting.
                if (pdbh.gettypemasterstring(projectId, "SLR_NotListed", "No").equalsIgnoreCase("Yes")) {
                    stockMasterList = pdbh.getStockdataOrderPromptEysBallNotListed(storeCode, valFamilySpinner, projectId);
                } else {
                    stockMasterList = pdbh.getStockdataOrderPromptEysBall(storeCode, valFamilySpinner, projectId);
                }

                // An empty result swaps the list area for the no-stock-master view instead of
                // showing an empty list.
                if (stockMasterList.size() > 0) {
                    llView.setVisibility(View.VISIBLE);
                    llNostockmaster.setVisibility(View.GONE);

                    setListViewAdapter(getActivity(), lstProducts);
                } else {
                    llView.setVisibility(View.GONE);
                    llNostockmaster.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    private void setListViewAdapter(FragmentActivity activity, ListView lstProducts) {
        // A fresh adapter is built over the list just loaded for each family selection; earlier
        // adapters are dropped.
        lstProducts.setAdapter(new SMFragmentEditProduct.SalesEntryUGSAdapter(getActivity(), stockMasterList));
    }

    /**
     * Reads config "ShelfLife" in one of three shapes. "from:to" sets both limits. A single date
     * sets "from" and makes "to" today. Any other value gives a "from" of all zeros and a "to" of
     * today. Each date is split on '-' into year, month and day, and any part that fails to parse
     * becomes 0. Example: a "to" part ending "-03-10" gives t_month 2 and t_day 10.
     */
    private void setDateRange() {

        String strFrom = DateUtils.getCurrentCustomFormatted("yyyy-MM-dd");
        String strTo = DateUtils.getFutureDate(1, 2, "yyyy-MM-dd");
        String strRange = pdbh.gettypemasterstring(projectId, "ShelfLife", strFrom + ":" + strTo);

        // The ':' test comes first because a single date also contains '-'.
        if (strRange != null && strRange.contains(":")) {
            StringTokenizer tokenizer = new StringTokenizer(strRange, ":");
            strFrom = tokenizer.nextToken();
            strTo = tokenizer.nextToken();
            //-----------------------------------
            tokenizer = new StringTokenizer(strFrom, "-");
            try {
                f_year = Integer.parseInt(tokenizer.nextToken());
            } catch (Exception e1) {
                f_year = 0;
            }
            try {
                // One is subtracted because Calendar months run from 0 to 11.
                f_month = Integer.parseInt(tokenizer.nextToken()) - 1;
            } catch (Exception e1) {
                f_month = 0;
            }
            try {
                f_day = Integer.parseInt(tokenizer.nextToken());
            } catch (Exception e1) {
                f_day = 0;
            }
            //-----------------------------------
            tokenizer = new StringTokenizer(strTo, "-");
            try {
                t_year = Integer.parseInt(tokenizer.nextToken());
            } catch (Exception e1) {
                t_year = 0;
            }
            try {
                t_month = Integer.parseInt(tokenizer.nextToken()) - 1;
            } catch (Exception e1) {
                t_month = 0;
            }
            try {
                t_day = Integer.parseInt(tokenizer.nextToken());
            } catch (Exception e1) {
                t_day = 0;
            }
        } else if (strRange != null && strRange.contains("-")) {
            StringTokenizer tokenizer = new StringTokenizer(strRange, "-");
            //-----------------------------------
            try {
                f_year = Integer.parseInt(tokenizer.nextToken());
            } catch (Exception e1) {
                f_year = 0;
            }
            try {
                f_month = Integer.parseInt(tokenizer.nextToken()) - 1;
            } catch (Exception e1) {
                f_month = 0;
            }
            try {
                f_day = Integer.parseInt(tokenizer.nextToken());
            } catch (Exception e1) {
                f_day = 0;
            }
            // With only a start date in config, the upper limit is today.
            Calendar cToday = Calendar.getInstance();
            t_year = cToday.get(Calendar.YEAR);
            t_month = cToday.get(Calendar.MONTH);
            t_day = cToday.get(Calendar.DAY_OF_MONTH);
        } else {
            f_year = 0;
            f_month = 0;
            f_day = 0;

            Calendar cToday = Calendar.getInstance();
            t_year = cToday.get(Calendar.YEAR);
            t_month = cToday.get(Calendar.MONTH);
            t_day = cToday.get(Calendar.DAY_OF_MONTH);
        }
    }

    private boolean isListed;

    // Set Listeners
    private void setListeners() {

        // Type spinner listener
        spnType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                       long id) {
                // On Selecting spinner item
                currentType = (String) spnType.getItemAtPosition(pos);
                // Reset Family
                if (currentType != null) {
                    // Check Whether Family is a Option
                    if (lstQuestionSummary.get(0).responseoption.equalsIgnoreCase("isOption")) {
                        lstFamily = pdbh.getStockDataValues("Select Distinct " + pdbh.gettypemasterstring(projectId,
                                "SLR_Column2_family", "attr3") + " as family From OPTIONMASTER_" + projectId
                                + " Where Storecode = '" + escapeSql(storeCode)
                                + "' And " + pdbh.gettypemasterstring(projectId,
                                "SLR_Column1_type", "type") + " = '" + escapeSql(currentType) + "'");
                    } else if (!isListed) {
                        lstFamily = pdbh.getStockDataValues("Select Distinct " + pdbh.gettypemasterstring(projectId, "SLR_Column2", "family")
                                + " From STOCK_" + projectId + "  Where Storecode = '"
                                + escapeSql(storeCode) + "' And " + pdbh.gettypemasterstring(projectId, "SLR_Column1", "type") + " = '" + escapeSql(currentType) + "'");
                    } else {
                        lstFamily = pdbh.getStockDataValues("Select Distinct " + pdbh.gettypemasterstring(projectId, "SLR_Column2", "family")
                                + " From STOCK_" + projectId + "  Where  Storecode = '"
                                + escapeSql(storeCode) + "' And "
                                + pdbh.gettypemasterstring(projectId, "SLR_Column1", "type") + " = '"
                                + escapeSql(currentType) + "' And IsListed = 1 ");
                    }
                    // Family Spinner Adapter
                    familyAdapter = new ArrayAdapter<>(
                            SMFragmentEditProduct.this.getActivity(),
                            android.R.layout.simple_spinner_item, lstFamily);
                    familyAdapter
                            .setDropDownViewResource(R.layout.spinner_textview);
                    spnFamily.setAdapter(familyAdapter);

                    spnFamily
                            .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(
                                        AdapterView<?> parent, View view,
                                        int position, long id) {
                                    currentFamily = (String) spnFamily
                                            .getItemAtPosition(position);
                                    // The filter is the two values joined with no separator; for
                                    // example, type "Soap" with family "Bar" gives "SoapBar".
                                    // spnFilter rebuilds the same join from each row's type and
                                    // family and keeps only rows equal to it, ignoring case.
                                    String filter = currentType
                                            + currentFamily;
                                    String parameter = "Type";
                                    String propertyName = "Family";
                                    // Update ArrayAdapter
                                    seAdapter.spnFilter(filter, parameter,
                                            propertyName);
                                }

                                @Override
                                public void onNothingSelected(
                                        AdapterView<?> parent) {
                                }
                            });
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Spinner Listeners for Keyboard fix
        spnType.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v,
                                   android.view.MotionEvent event) {
                // Save Instance state
                saveInstance();
                return false;
            }
        });

        spnFamily.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v,
                                   android.view.MotionEvent event) {
                // Save Instance state
                saveInstance();
                return false;
            }
        });
    }

    /**
     * Lists load only when config "SLR_Column1" equals "Type", ignoring case; otherwise lstStock
     * and lstType stay empty. The stock master is left-joined with today's SMSales rows that have
     * status 0 for this user, ticket and project, so earlier entries reappear. A missing or
     * non-positive saved qty becomes -1 (shown blank), and null comments become ''.
     */
    private void getBaseArrays() {
        // Initialize Config
        String column1Name = pdbh.gettypemasterstring(projectId, "SLR_Column1", "type");
        String column2Name = pdbh.gettypemasterstring(projectId, "SLR_Column2", "family");
        // Check SLR_Column1
        if (column1Name.equalsIgnoreCase("Type")) {
            // Get Stock Master List
            if (!isListed) {   // IsListed = 0
                lstStock = pdbh.getStockdata(" Select Distinct "
                        + " a.storecode As storecode, "
                        + "a.type As type, "
                        + "a.family As family, "
                        + "a.description As description, "
                        + "a.basepackcode As basepackcode, "
                        + "a.pkd As pkd, "
                        + "a.mrp As mrp,  "
                        + " a.openingstock As openingstock, "
                        + "a.receipts As receipts, "
                        + "a.sales As sales, "
                        + "a.salesreturn As salesreturn, "
                        + "a.stockreturn As stockreturn, "
                        + "a.sac As sac, a.packet As packet, "
                        + "a.maxpacket As maxpacket, "
                        + "a.sr As sr, a.maxsr As maxsr, "
                        + " Case When b.qty Is Null Or b.qty <= 0 Then -1 Else b.qty End As qty, "
                        + "b.h As h, "
                        + "b.w As w, "
                        + "b.d As d, "
                        + "b.pd As pd, "
                        + "b.hs As hs, "
                        + "b.sd As sd, "
                        + "b.es As es, "
                        + "b.br As br, "
                        + "b.soh As soh, "
                        + "b.msq As msq, "
                        + "b.roq As roq, "
                        + "Case When b.comments Is Null Then '' Else b.comments End As comments, "
                        + "b.orderprompt2 As orderprompt2, "
                        + "b.status As status, "
                        + "b.billdate As billdate, "
                        + "b.sync As sync, "
                        + "b.total As total, "
                        + "b.newstorecode As newstorecode, "
                        + "b.topsync As topsync "
                        + " From "
                        + "  ( "
                        + " Select Distinct storecode, "
                        + column1Name + " As Type, "
                        + column2Name
                        + " As family, "
                        + "description, "
                        + "basepackcode, "
                        + " pkd, "
                        + "mrp, "
                        + "openingstock, "
                        + "receipts, "
                        + "sales, "
                        + "salesreturn, "
                        + "stockreturn, "
                        + "sac, "
                        + "packet, "
                        + "maxpacket, "
                        + "sr, "
                        + "maxsr "
                        + "From STOCK_" + projectId
                        + " Where "
                        + "Storecode = '" + escapeSql(storeCode)
                        + "' "
                        + "  )a "
                        + " Left Outer Join "
                        + " ( "
                        + " Select userid, storecode, date, ticketno, "
                        + "salestype, sr, "
                        + "maxsr, basepackcode, pkd, "
                        + "family, type, "
                        + "description,  "
                        + "ptr, "
                        + "caseunit, mrp, "
                        + "qty, "
                        + "h, "
                        + "w, "
                        + "d, "
                        + "pd, "
                        + "hs, "
                        + "sd, "
                        + "es, "
                        + "br, "
                        + "soh, "
                        + "msq, "
                        + "roq, "
                        + "barcode, comments, "
                        + "orderprompt2, "
                        + "status, "
                        + "billdate, "
                        + "sync, "
                        + "total, "
                        + "newstorecode, "
                        + "eyeball, "
                        + "topsync "
                        + "  From SMSales  "
                        + " Where storecode = '" + escapeSql(storeCode)
                        + "'  "
                        + " And projectid = '" + escapeSql(projectId)
                        + "'  "
                        + " And userid = '"
                        + escapeSql(mUserAccountId)
                        + "'  "
                        + " And ticketno = '"
                        + escapeSql(ticket)
                        + "'  "
                        + " AND Date(responsedate)=date('now','localtime') "
                        + "And status = 0  )b "
                        + " On a.basepackcode = b.basepackcode "
                        + " And a.storecode = b.storecode "
                );
                // Type
                lstType = pdbh.getStockDataValues(
                        "Select Distinct " + column1Name
                                + " From STOCK_" + projectId
                                + " Where " + "storecode = '"
                                + escapeSql(storeCode) + "' Order by "
                                + column1Name);
            } else {  // IsListed = 1
                // Same as the branch above, except that both the stock query and the type list are
                // limited to rows with islisted = 1.
                lstStock = pdbh.getStockdata(
                        " Select Distinct "
                                + " a.storecode As storecode, "
                                + "a.type As type, "
                                + "a.family As family, "
                                + "a.description As description, "
                                + "a.basepackcode As basepackcode, "
                                + "a.pkd As pkd, "
                                + "a.mrp As mrp,  "
                                + " a.openingstock As openingstock, "
                                + "a.receipts As receipts, "
                                + "a.sales As sales, "
                                + "a.salesreturn As salesreturn, "
                                + "a.stockreturn As stockreturn, "
                                + "a.sac As sac, a.packet As packet, "
                                + "a.maxpacket As maxpacket, "
                                + "a.sr As sr, a.maxsr As maxsr, "
                                + " Case When b.qty Is Null Or b.qty <= 0 Then -1 Else b.qty End As qty, "
                                + "b.h As h, "
                                + "b.w As w, "
                                + "b.d As d, "
                                + "b.pd As pd, "
                                + "b.hs As hs, "
                                + "b.sd As sd, "
                                + "b.es As es, "
                                + "b.br As br, "
                                + "b.soh As soh, "
                                + "b.msq As msq, "
                                + "b.roq As roq, "
                                + "Case When b.comments Is Null Then '' Else b.comments End As comments, "
                                + "b.orderprompt2 As orderprompt2, "
                                + "b.status As status, "
                                + "b.billdate As billdate, "
                                + "b.sync As sync, "
                                + "b.total As total, "
                                + "b.newstorecode As newstorecode, "
                                + "b.topsync As topsync "
                                + " From "
                                + "  ( "
                                + " Select Distinct storecode, "
                                + column1Name + " As type, "
                                + column2Name
                                + " As family, "
                                + "description, "
                                + "basepackcode, "
                                + " pkd, "
                                + "mrp, "
                                + "openingstock, "
                                + "receipts, "
                                + "sales, "
                                + "salesreturn, "
                                + "stockreturn, "
                                + "sac, "
                                + "packet, "
                                + "maxpacket, "
                                + "sr, "
                                + "maxsr "
                                + "From STOCK_" + projectId
                                + " Where "
                                + "storecode = '" + escapeSql(storeCode)
                                + "' "
                                + "And islisted = 1 "
                                + " )a "
                                + " Left Outer Join "
                                + " ( "
                                + " Select userid, storecode, date, ticketno, "
                                + "salestype, sr, "
                                + "maxsr, basepackcode, pkd, "
                                + "family, type, "
                                + "description,  "
                                + "ptr, "
                                + "caseunit, mrp, "
                                + "qty, "
                                + "h, "
                                + "w, "
                                + "d, "
                                + "pd, "
                                + "hs, "
                                + "sd, "
                                + "es, "
                                + "br, "
                                + "soh, "
                                + "msq, "
                                + "roq, "
                                + "barcode, comments, "
                                + "orderprompt2, "
                                + "status, "
                                + "billdate, "
                                + "sync, "
                                + "total, "
                                + "newstorecode, "
                                + "eyeball, "
                                + "topsync "
                                + "  From SMSales  "
                                + " Where storecode = '" + escapeSql(storeCode)
                                + "'  "
                                + " And projectid = '" + escapeSql(projectId)
                                + "'  "
                                + " And userid = '"
                                + escapeSql(mUserAccountId)
                                + "'  "
                                + " And ticketno = '"
                                + escapeSql(ticket)
                                + "'  "
                                + " AND Date(responsedate)=date('now','localtime') "
                                + "And status = 0  )b "
                                + " On a.basepackcode = b.basepackcode "
                                + " And a.storecode = b.storecode "
                );
                // Type
                lstType = pdbh.getStockDataValues(
                        "Select Distinct " + column1Name
                                + " From STOCK_" + projectId
                                + "  Where "
                                + "storecode = '"
                                + escapeSql(storeCode)
                                + "' And islisted = 1 Order by "
                                + column1Name);
            }
        }
    }

    /**
     * Four config keys map OPTIONMASTER columns onto type, family, description and basepackcode;
     * the stock-only columns come back null or ''. The join to today's status-0 SMSales rows
     * matches on basepackcode only, with the store already filtered inside both subqueries. There
     * is no islisted filter in this path.
     */
    private void getBaseArraysIsOption() {
        // Initialize Config
        String column1Name = pdbh.gettypemasterstring(projectId, "SLR_Column1_type", "type");
        String column2Name = pdbh.gettypemasterstring(projectId, "SLR_Column2_family", "attr3");
        String column3Name = pdbh.gettypemasterstring(projectId, "SLR_Column3_Desc", "attr1");
        String column4Name = pdbh.gettypemasterstring(projectId, "SLR_Column4_Bspk", "attr4");

        lstStock = pdbh.getStockdata(
                " Select Distinct "
                        + " a.type AS type, "
                        + " a.family AS family, "
                        + "null As pkd, "
                        + "null As mrp, "
                        + "null As openingstock, "
                        + "null As receipts, "
                        + "null As sales, "
                        + "null As salesreturn, "
                        + "null As stockreturn, "
                        + "null As sac, "
                        + "null As packet, "
                        + "null As maxpacket, "
                        + "'' As sr, '' As maxsr, "
                        + " Case When b.qty Is Null Or b.qty <= 0 Then -1 Else b.qty End As qty, "
                        + "b.h As h, "
                        + "b.w As w, "
                        + "b.d As d, "
                        + "b.pd As pd, "
                        + "b.hs As hs, "
                        + "b.sd As sd, "
                        + "b.es As es, "
                        + "b.br As br, "
                        + "b.soh As soh, "
                        + "b.msq As msq, "
                        + "b.roq As roq, "
                        + "Case When b.comments Is Null Then '' Else b.comments End As comments, "
                        + "b.orderprompt2 As orderprompt2, "
                        + "b.status As status, "
                        + "b.billdate As billdate, "
                        + "b.sync As sync, "
                        + "b.total As total, "
                        + "b.newstorecode As newstorecode, "
                        + "b.topsync As topsync "
                        // Additional Columns
                        + ",a.description AS description, a.basepackcode as basepackcode "

                        + "From  "
                        + " ( "
                        + "SELECT DISTINCT   "
                        + column1Name + "  AS type, "
                        + column2Name
                        + " AS family,"
                        + column3Name + " as description,"
                        + column4Name + " as basepackcode "
                        + "FROM OPTIONMASTER_" + projectId
                        + " WHERE storecode = '" + escapeSql(storeCode)
                        + "' )a "
                        + " Left Outer Join "
                        + " ( "
                        + " Select userid, storecode, date, ticketno, "
                        + "salestype, sr, "
                        + "maxsr, basepackcode, pkd, "
                        + "family, type, "
                        + "description,  "
                        + "ptr, "
                        + "caseunit, mrp, "
                        + "qty, "
                        + "h, "
                        + "w, "
                        + "d, "
                        + "pd, "
                        + "hs, "
                        + "sd, "
                        + "es, "
                        + "br, "
                        + "soh, "
                        + "msq, "
                        + "roq, "
                        + "barcode, comments, "
                        + "orderprompt2, "
                        + "status, "
                        + "billdate, "
                        + "sync, "
                        + "total, "
                        + "newstorecode, "
                        + "eyeball, "
                        + "topsync "
                        + "  From SMSales  "
                        + " Where storecode = '" + escapeSql(storeCode)
                        + "'  "
                        + " And projectid = '" + escapeSql(projectId)
                        + "'  "
                        + " And userid = '"
                        + escapeSql(mUserAccountId)
                        + "'  "
                        + " And ticketno = '"
                        + escapeSql(ticket)
                        + "'  "
                        + " AND Date(responsedate)=date('now','localtime') "
                        + "And status = 0  )b "
                        + "On a.basepackcode = b.basepackcode "
        );
        // Type
        lstType = pdbh.getStockDataValues(
                "Select Distinct " + column1Name
                        + " From OPTIONMASTER_" + projectId
                        + " WHERE " + "storecode = '"
                        + escapeSql(storeCode) + "' Order by "
                        + column1Name);
    }

    // ----------------------------------------------------------------------------------------------//
    // Hide Keyboard if shown
    private void saveInstance() {
        // Only an EditText holding focus is handled. The flag 1 is
        // InputMethodManager.HIDE_IMPLICIT_ONLY, and clearing focus stops the keyboard from
        // reopening on that field.
        View view = getActivity().getWindow().getCurrentFocus();
        if (view instanceof EditText) {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(((EditText) view)
                    .getApplicationWindowToken(), 1);
            ((EditText) view).clearFocus();
        }
    }

    @Override
    public void onPause() {
        // Dismissing here keeps a showing ProgressDialog from outliving the paused screen.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        super.onPause();
    }

    // Save entries in background
    private void save() {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPreExecute() {
                // Progress Bar
                if (getActivity() != null && !getActivity().isFinishing())
                    pd = ProgressDialog.show(getActivity(), "",
                            "Saving Data");
            }

            @Override
            protected void onPostExecute(String mResult) {
                // Dismiss Progress Bar
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                    pd = null;
                }
                // The dialog is dismissed first, then a detached fragment skips all UI. An empty
                // result means saveInDB succeeded and shows a toast; any other text is a
                // validation message shown in the bottom sheet.
                if (getActivity() == null)
                    return;
                if (!mResult.equalsIgnoreCase(""))
                    new AlertBottomSheetDialog.Builder(getContext()).setAlertType(AlertBottomSheetDialog.WARNING_TYPE).setTitleText("Alert !").setContentText(mResult).setConfirmText("OK").setConfirmClickListener(new AlertBottomSheetDialog.OnClickListener() {
                        @Override
                        public void onClick(AlertBottomSheetDialog alertBottomSheetDialog) {
                            alertBottomSheetDialog.dismiss();
                        }
                    }).setCancelText(null).setCancelClickListener(null).create().show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
                else
                    Toast.makeText(getActivity(), "Saved", Toast.LENGTH_LONG).show();
            }

            @Override
            protected String doInBackground(Void... params) {
                return saveInDB();
            }
        }.execute();
    }

    // Save checked entries in background
    private void saveUGS() {
        // Runs saveInDBUGS off the main thread. The reference table is updated only when the
        // combined database result is positive and salesType is "UGS". doInBackground returns
        // "Success" in every case, so answeredValueTotal is cleared after each run.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPreExecute() {
                // Progress Bar
                if (getActivity() != null && !getActivity().isFinishing())
                    pd = ProgressDialog.show(getActivity(), "",
                            "Saving Data");
            }

            @Override
            protected void onPostExecute(String mResult) {
                // Dismiss Progress Bar
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                    pd = null;
                }
                if (getActivity() == null)
                    return;
                if (mResult.equalsIgnoreCase("Success")) {
                    answeredValueTotal.clear();
                    Toast.makeText(getActivity(), "Saved", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(getActivity(), mResult, Toast.LENGTH_LONG).show();

            }

            @Override
            protected String doInBackground(Void... params) {
                long eyeball = saveInDBUGS();
                if (eyeball > 0 && salesType.equalsIgnoreCase("UGS")) {
                    updateReferenceTable();
                }
                return "Success";
            }
        }.execute();
    }

    /**
     * Writes one SMSales change for each touched key. The key is split on ':' into basepackcode
     * and pkd, and sr counts from 0 up to maxSr, the key count; with 3 keys, sr runs 0, 1, 2 and
     * maxSr is 3. Keys whose eyeball value is "0" delete today's matching row, and the others
     * insert one. The helpers' results are summed and cast to int. SMSales status is 1 for UGS and
     * 0 otherwise.
     */
    protected int saveInDBUGS() {
        Date d = new Date();
        Timestamp ts = new Timestamp(d.getTime());
        String setDate = "" + ts;
        int i = 0;
        long resp = 0;
        int size = answeredValueTotal.keySet().size();


        for (String key : answeredValueTotal.keySet()) {

            SMSalesMaster soMaster = new SMSalesMaster();
            SMStockMaster smStockMaster = new SMStockMaster();

            soMaster.setUserId(mUserAccountId);
            smStockMaster.setUserId(mUserAccountId);

            soMaster.setStorecode(storeCode);
            smStockMaster.setStorecode(storeCode);

            soMaster.setDate(setDate);
            soMaster.setSalesType(lstQuestionSummary.get(0).criteria);
            soMaster.setBilldate(DateUtils.getCurrentDate());
            soMaster.setTicketNo(ticket);
            soMaster.setQty(0);
            soMaster.setSr(i + "");
            soMaster.setMaxSr(size + "");

            soMaster.setBasepackcode(key.split(":")[0]);
            smStockMaster.setBasepackCode(key.split(":")[0]);
            soMaster.setBarcode(key.split(":")[0]);
            smStockMaster.setBarcode(key.split(":")[0]);
            soMaster.setMultiplier(key.split(":")[0]);
            smStockMaster.setMultiplier(key.split(":")[0]);
            soMaster.setPkd(key.split(":")[1]);
            smStockMaster.setPkd(key.split(":")[1]);
            // getMrp returns text that is parsed here, so a non-numeric mrp throws.
            soMaster.setMrp(Double.parseDouble(pdbh.getMrp(key.split(":")[0], projectId)));
            smStockMaster.setMrp(pdbh.getMrp(key.split(":")[0], projectId));

            if (salesType.equalsIgnoreCase("UGS")) {
                soMaster.setStatus(1);
            } else {
                soMaster.setStatus(0);
            }


            soMaster.setSync(0);
            // A key bound under a different family keeps that family, instead of the one now
            // showing in the spinner.
            String rowFamily = answeredFamily.containsKey(key) ? answeredFamily.get(key) : valFamilySpinner;
            soMaster.setFamily(rowFamily);
            smStockMaster.setFamily(rowFamily);

            soMaster.setType(pdbh.getType(key.split(":")[0], projectId));
            soMaster.setDescription(pdbh.getDescriptionFromStockMaster(key.split(":")[0], storeCode, projectId));
            smStockMaster.setDescription(pdbh.getDescriptionFromStockMaster(key.split(":")[0], storeCode, projectId));

            soMaster.setBilldate(DateUtils.getCurrentDate());
            soMaster.setAttr19(baseForm.selectedTask);
            soMaster.setAttr20(taskId);

            try {
                soMaster.setCheckEyeball(answeredValueET1.get(key));
                smStockMaster.setCheckEyeball(answeredValueET1.get(key));
            } catch (Exception e) {
            }


            // Unchecked entries are deleted, checked ones are inserted
            if (soMaster.getCheckEyeball().equalsIgnoreCase("0")) {
                resp = resp + pdbh.deleteDataWhere("SMSales", "storecode='"
                        + escapeSql(storeCode) + "' AND projectid='" + escapeSql(projectId) + "' "
                        + "AND userid='" + escapeSql(mUserAccountId) + "' AND basepackcode='" + escapeSql(key.split(":")[0]) + "' "
                        + "AND ticketno='" + escapeSql(ticket) + "' AND Date(responsedate)=Date('now','localtime') AND pkd='" + escapeSql(key.split(":")[1]) + "'");
            } else {
                resp = resp + pdbh.insertOrderPromptEye(soMaster, projectId);
            }

            i++;
        }
        return (int) resp;
    }

    // ----------------------------------------------------------------------------------------------//
    // Save to Database
    private String saveInDB() {
        // Check Validation for atleast one entry
        if (isAtleastOneEntered()) {
            if (isValid()) {
                // Get Current DateTime
                String savingTime = DateUtils.getCurrentDateTime();
                String _currentDate = DateUtils.getCurrentDate();
                for (SMStockMaster sm : lstStock) {
                    // Insert to Sales Table
                    SMSalesMaster sales = new SMSalesMaster();
                    sales.setUserId(mUserAccountId);
                    sales.setStorecode(storeCode);
                    sales.setDate(savingTime);
                    sales.setTicketNo(ticket);
                    // The sales type comes from SMFragmentOrderSummary's static question list, not
                    // from this class's list of the same name.
                    sales.setSalesType(SMFragmentOrderSummary.lstQuestionSummary.get(0).criteria);
                    // Stock Master
                    sales.setSr(sm.getSr());
                    sales.setMaxSr(sm.getMaxsr());
                    sales.setBasepackcode(sm.getBasepackCode());

                    sales.setPkd(sm.getComments());


                    // A null or empty mrp is saved as 0.00; any other value must parse as a
                    // double.
                    if (TextUtils.isEmpty(sm.getMrp()) || sm.getMrp().equalsIgnoreCase(""))
                        sales.setMrp(0.00);
                    else
                        sales.setMrp(Double.parseDouble(sm.getMrp()));
                    sales.setStatus(0);
                    sales.setSync(0);
                    sales.setFamily(sm.getFamily());
                    sales.setType(sm.getType());
                    sales.setDescription(sm.getDescription());
                    sales.setBarcode(sm.getBarcode());

                    sales.setQty(sm.getQty());
                    sales.setComments(sm.getComments());
                    sales.setBilldate(_currentDate);
                    sales.setAttr19(baseForm.selectedTask);
                    sales.setAttr20(taskId);
                    pdbh.insertLifeEntry(sales, projectId);
                }
            } else {
                return "Please enter Expiry date as well as it's quantity";
            }
        } else {
            return "No data found.";
        }
        return "";
    }


    /**
     * Returns true as soon as one row is fully filled (qty 0 or more with a date). It returns
     * false for an empty lstStock or when no row is fully filled, e.g. qty 2 with no date.
     */
    private boolean isAtleastOneEntered() {
        boolean result = false;
        int greaterThanMn1Count = 0;
        int greaterThanZeroCount = 0;
        for (SMStockMaster sm : lstStock) {
            if (sm.getQty() == -1 && sm.getComments().equalsIgnoreCase(""))
                greaterThanMn1Count++;
            else if (sm.getQty() >= 0 && !sm.getComments().equalsIgnoreCase(""))
                greaterThanZeroCount++;
            if (greaterThanZeroCount > 0)
                break;
        }
        if (greaterThanZeroCount > 0)
            result = true;
        return result;
    }


    /**
     * Each row must have both a quantity of 0 or more and an expiry date, or neither. For example,
     * qty 2 with no date, or a date with a blank qty (-1), fails and stops the save with the
     * expiry-date message.
     */
    private boolean isValid() {
        for (SMStockMaster sm : lstStock) {
            if ((sm.getQty() >= 0 && sm.getComments().length() > 0) || (sm.getQty() < 0 && sm.getComments().length() <= 0)) {
                continue;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Doubles each single quote so values can sit inside quoted SQL literals; for example, O'Neil
     * becomes O''Neil. String.valueOf turns null into the text "null".
     */
    private static String escapeSql(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * First deletes reference rows for this user name, store, task and taskId whose ticketno is ''
     * or 'null'. Then it inserts one row for the ticket marked assigned and completed but not
     * synced, titled with salesType. The local storeCode is read from the same map entry as the
     * field.
     */
    private void updateReferenceTable() {
        // Delete From Reference Table
        String storeCode = baseForm.mpCont.get("Storecode");
        String refWhere = "userid= '" + escapeSql(mUserName) + "' " +
                " AND storecode = '" + escapeSql(storeCode) + "' " +
                " AND task1 = '" + escapeSql(baseForm.selectedTask) + "' " +
                " AND taskid = '" + escapeSql(taskId) + "' " +
                " AND ( ticketno='' OR ticketno = 'null') ";
        Log.d(TAG, " updateReferenceTable SQL : " + refWhere);
        pdbh.deleteReferences(refWhere);

        // Insert to Reference Table
        String savingTime = DateUtils.getCurrentDateTime();
        SMReferenceTable smReferenceTable = new SMReferenceTable();
        smReferenceTable.setProjectid(projectId);
        smReferenceTable.setUserId(mUserName);
        smReferenceTable.setStoreCode(storeCode);
        smReferenceTable.setResponseDate(savingTime);
        smReferenceTable.setTask1(baseForm.selectedTask);
        smReferenceTable.setTaskId(taskId);
        smReferenceTable.setTitle(salesType);

        smReferenceTable.setTicket(ticket);
        smReferenceTable.setAssigned(1);
        smReferenceTable.setCompleted(1);
        smReferenceTable.setSynced(0);
        smReferenceTable.setStatus("1");
        smReferenceTable.setChStatus("0");
        smReferenceTable.setThStatus("0");

        pdbh.insertUpdateTaskCategoriesCompletionStatus(smReferenceTable);

    }

    /**
     * objects is the filtered list that is displayed, and realData is the full list. Both start as
     * lstStock itself. After spnFilter they are new lists holding the same SMStockMaster objects,
     * so edits still reach lstStock, which saveInDB reads.
     */
    public class SalesEntryAdapter extends ArrayAdapter<SMStockMaster> implements Filterable {
        private static final String TAG = "OrderPromptingLifeEntry - SalesEntryAdapter";
        private Context context;
        private LayoutInflater inflater;
        private ArrayList<SMStockMaster> realData;
        private ArrayList<SMStockMaster> objects;
        private boolean isChangeApplicable = true;
        public String maxLenth;
        private int position;

        public SalesEntryAdapter(Context context,
                                 ArrayList<SMStockMaster> SMStockMaster, String maxLength) {
            super(context, R.layout.shelf_life_cell_new,
                    SMStockMaster);
            this.context = context;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            objects = SMStockMaster;
            realData = SMStockMaster;
            this.maxLenth = maxLength;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            SMFragmentEditProduct.ViewHolder holder;
            if (convertView == null) {
                holder = new SMFragmentEditProduct.ViewHolder();
                convertView = inflater.inflate(R.layout.shelf_life_cell_new,
                        parent, false);

                holder.ll_cardview = convertView.findViewById(R.id.ll_cardview);
                holder.llContainer = convertView.findViewById(R.id.ll_container);
                holder.txtQty = convertView.findViewById(R.id.txt_1);

                holder.btnExpDate = convertView.findViewById(R.id.btn_1);

                holder.lblDescription = convertView.findViewById(R.id.lbl_description);
                convertView.setTag(holder);
            } else {
                holder = (SMFragmentEditProduct.ViewHolder) convertView.getTag();
            }
            // Every view id is set to the row position, so the date callback can find the row
            // through btn.getId(). Ids change whenever a recycled row is bound again.
            holder.position = position;
            holder.ll_cardview.setId(position);
            holder.llContainer.setId(position);
            holder.lblDescription.setId(position);
            holder.btnExpDate.setId(position);
            holder.txtQty.setId(position);

            // Limits the quantity field to maxLenth characters; for example, "5" allows at most
            // 99999.
            int intMaxLength = Integer.parseInt(maxLenth);
            InputFilter[] filter = new InputFilter[1];
            filter[0] = new InputFilter.LengthFilter(intMaxLength);
            holder.txtQty.setFilters(filter);

            holder.btnExpDate.setTag(objects.get(position));
            holder.txtQty.setTag(objects.get(position));

            if (holder.position == 0) {
                holder.txtQty.setSelection(0);
            }

            holder.txtQty.setInputType(InputType.TYPE_CLASS_NUMBER);
            holder.lblDescription.setText(objects.get(position)
                    .getDescription());
            if (objects.get(position).getComments().length() > 0)
                holder.btnExpDate.setText(objects.get(position).getComments());
            else holder.btnExpDate.setText("Expiry Date");

            // A qty of -1 is the no-entry marker, so it shows an empty field rather than "-1".
            if (objects.get(holder.position).qty != -1) {
                holder.txtQty.setText(String.valueOf(objects.get(holder.position).getQty()));
            } else if (objects.get(holder.position).qty == -1) {
                holder.txtQty.setText("");
            }

            // The button text is split on '-' as day, month name and year, with DateUtils.getMonth
            // turning the month token into a number. Parts that fail stay 0, and the placeholder
            // "Expiry Date" has no '-', so the picker gets no current date. The f_ and t_ limits
            // bundled below are the fragment fields last filled by the fragment's setDateRange in
            // initVals.
            holder.btnExpDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Button btnTemp = (Button) v;
                    int strYear = 0, strMonth = 0, strDay = 0;
                    String strDateValue = btnTemp.getText().toString().trim();
                    if (strDateValue.contains("-")) {
                        StringTokenizer tokenizer = new StringTokenizer(strDateValue, "-");
                        try {
                            strDay = Integer.parseInt(tokenizer.nextToken());
                        } catch (Exception e1) {
                        } // Day
                        try {
                            strMonth = Integer.parseInt(DateUtils.getMonth(tokenizer.nextToken())) - 1;
                        } catch (Exception e1) {
                        } // Month
                        try {
                            strYear = Integer.parseInt(tokenizer.nextToken());
                        } catch (Exception e1) {
                        } // Year
                    }

                    setDateRange();
                    // Set Date Range || Same Day for Day Level
                    Bundle args = new Bundle();
                    args.putInt("f_year", f_year);
                    args.putInt("f_month", f_month);
                    args.putInt("f_day", f_day);
                    args.putInt("t_year", t_year);
                    args.putInt("t_month", t_month);
                    args.putInt("t_day", t_day);
                    args.putInt("c_year", strYear);
                    args.putInt("c_month", strMonth);
                    args.putInt("c_day", strDay);

                    DatePickerFragment datePickerFragment = DatePickerFragment.newInstance(true, btnTemp);
                    datePickerFragment.setArguments(args);
                    datePickerFragment.show(getActivity().getSupportFragmentManager(), "datePicker");

                    // Setting or clearing a date updates the visible row and then the first
                    // realData row whose basepackcode matches, ignoring case. Rows sharing a
                    // basepackcode therefore update only the first of them.
                    datePickerFragment.setOnSetDate(new DatePickerFragment.OnSetDate() {
                        @Override
                        public void setOnSetDate(Button btn, EditText et, String date) {
                            if (btn != null) {
                                btn.setText(date);
                                int pos_et = btn.getId();
                                String propertyName = objects.get(pos_et).getBasepackCode();
                                objects.get(pos_et).setComments(date);
                                for (int i = 0; i < realData.size(); i++) {
                                    if (propertyName.equalsIgnoreCase(realData.get(i).getBasepackCode())) {
                                        realData.get(i).setComments(date);
                                        break;
                                    }
                                }
                            }
                        }

                        @Override
                        public void setOnClearDate(Button btn, EditText et, String actionLabel) {
                            if (btn != null) {
                                btn.setText("Expiry Date");
                                int pos_et = btn.getId();
                                String propertyName = objects.get(pos_et).getBasepackCode();
                                objects.get(pos_et).setComments("");
                                for (int i = 0; i < realData.size(); i++) {
                                    if (propertyName.equalsIgnoreCase(realData.get(i).getBasepackCode())) {
                                        realData.get(i).setComments("");
                                        break;
                                    }
                                }
                            }
                        }
                    });
                }
            });

            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            // The holder's position field is rewritten on each bind, so the watcher reads the row
            // the view shows now, not the one from when it was attached.
            final ViewHolder capturedHolder = holder;
            holder.txtQty.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence text, int start,
                                          int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable editValue) {
                    // auto update objects and realData
                    for (int i = 0; i < realData.size(); i++) {

                        // Finds the realData entry that is the same object as the visible row and
                        // writes the parsed quantity to it; for example, "12" sets qty to 12.
                        // Clearing the field sets -1 unless it is already -1. Text that fails to
                        // parse is ignored by the empty catch.
                        if (objects.get(capturedHolder.position) == realData.get(i)) {
                            try {
                                if (editValue.toString().trim().length() > 0) {
                                    objects.get(capturedHolder.position).qty = Integer.parseInt(editValue.toString().trim());
                                    realData.get(i).qty = Integer.parseInt(editValue.toString().trim());
                                } else if (realData.get(i).qty != -1 && objects.get(capturedHolder.position).qty != -1 && editValue.toString().equalsIgnoreCase("")) {
                                    objects.get(capturedHolder.position).qty = -1;
                                    realData.get(i).qty = -1;
                                }
                            } catch (Exception e) {
                            }
                            break;
                        }
                    }
                }
            });

            isChangeApplicable = true;
            return convertView;
        }

        /**
         * objects and realData can be the same list, so adding to realData alone can still change
         * what is displayed.
         */
        @Override
        public void add(SMStockMaster object) {
            if (realData != null)
                realData.add(object);
            else objects.add(object);
        }

        @Override
        public void remove(SMStockMaster object) {
            if (realData != null)
                realData.remove(object);
            else objects.remove(object);
        }

        /**
         * Builds a range around today from the fixed text "-365:365": the start is today minus 365
         * days and the end is today plus 365 days. If a number fails to parse, its offset stays 0.
         */
        private Calendar[] setDateRange() {
            Calendar fromRange = null;
            Calendar toRange = null;
            try {
                fromRange = Calendar.getInstance();
                toRange = Calendar.getInstance();
                String strRange = "-365:365";

                Log.d("setDateRange SHELF LIFE", "strRange: " + strRange);

                if (!TextUtils.isEmpty(strRange)) {
                    String[] strArr = strRange.split(":");
                    int count = 0;
                    int intStartRange = 0;
                    int intEndRange = 0;
                    String[] strRes = new String[2];
                    for (String s : strArr) {
                        strRes[count] = s;
                        count++;
                    }
                    try {
                        intStartRange = Integer.parseInt(strRes[0]);
                        intEndRange = Integer.parseInt(strRes[1]);
                    } catch (Exception e) {
                    }

                    Log.d("setDateRange SHELF LIFE", "intStartRange: " + intStartRange);
                    Log.d("setDateRange SHELF LIFE", "intEndRange: " + intEndRange);

                    fromRange.add(Calendar.DATE, intStartRange);
                    toRange.add(Calendar.DATE, intEndRange);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return new Calendar[]{fromRange, toRange};
        }

        @Override
        public int getCount() {
            return objects.size();
        }

        @Override
        public SMStockMaster getItem(int position) {
            return objects.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getPosition(SMStockMaster object) {
            return objects.indexOf(object);
        }

        /**
         * Rebuilds both lists from lstStock, then drops rows whose parameter value joined with
         * their propertyName value differs from filter, ignoring case. An empty filter keeps every
         * row. The values "Type", "Brand", "Family" and "Family1" pick the matching getter; any
         * other name adds nothing to the joined text.
         */
        public void spnFilter(String filter, String parameter, String propertyName) {
            isChangeApplicable = false;
            this.objects = new ArrayList<>();
            this.objects.addAll(SMFragmentEditProduct.this.lstStock);

            this.realData = new ArrayList<>();
            this.realData.addAll(SMFragmentEditProduct.this.lstStock);

            ArrayList<SMStockMaster> toBeRemovedList = new ArrayList<>();

            if (filter.length() > 0) {
                for (SMStockMaster sm : realData) {
                    String propertyValue = "";
                    if (parameter.equalsIgnoreCase("Type"))
                        propertyValue += sm.getType();
                    else if (parameter.equalsIgnoreCase("Brand"))
                        propertyValue += sm.getBrand();
                    else if (parameter.equalsIgnoreCase("Family"))
                        propertyValue += sm.getFamily();
                    else if (parameter.equalsIgnoreCase("Family1"))
                        propertyValue += sm.getFamily1();
                    if (propertyName.equalsIgnoreCase("Type"))
                        propertyValue += sm.getType();
                    else if (propertyName.equalsIgnoreCase("Brand"))
                        propertyValue += sm.getBrand();
                    else if (propertyName.equalsIgnoreCase("Family"))
                        propertyValue += sm.getFamily();
                    else if (propertyName.equalsIgnoreCase("Family1"))
                        propertyValue += sm.getFamily1();
                    if (!propertyValue.equalsIgnoreCase(filter)) {
                        toBeRemovedList.add(sm);
                    }
                }
                objects.removeAll(toBeRemovedList);
            }
            // Both notifications make the ListView drop its cached rows and rebind from the new
            // objects list.
            this.notifyDataSetInvalidated();
            this.notifyDataSetChanged();
        }
    }


    /**
     * Works on the list passed in, which setListViewAdapter gives as stockMasterList. getItem
     * reads that field directly, so both refer to the same rows.
     */
    public class SalesEntryUGSAdapter extends BaseAdapter {

        private Context context;
        private LayoutInflater inflater = null;
        ArrayList<SMStockMaster> stockMasters;

        public SalesEntryUGSAdapter(Context context,
                                    ArrayList<SMStockMaster> objects) {
            this.context = context;

            this.stockMasters = objects;

            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        public int getCount() {
            return stockMasters.size();
        }

        public SMStockMaster getItem(int position) {
            return stockMasterList.get(position);
        }

        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolderUGS holder = new ViewHolderUGS();

            if (convertView == null) {


                convertView = inflater.inflate(
                        R.layout.layout_urgent_oos_cell, null);

                holder.txtDescription = (TextView) convertView
                        .findViewById(R.id.txtDescription);

                holder.checkBox = (CheckBox) convertView
                        .findViewById(R.id.checkbox);

                holder.lltext_container = (LinearLayout) convertView
                        .findViewById(R.id.lltext_container);


                convertView.setTag(holder);
            } else {


                holder = (ViewHolderUGS) convertView.getTag();


            }


            holder.txtDescription
                    .setText(stockMasters.get(position).getDescription());

            if (compulsoryFlag) {
                if (stockMasters.get(position).getMandatory().equalsIgnoreCase("1")) {
                    holder.txtDescription.setTextColor(Color.GREEN);
                } else {
                    holder.txtDescription.setTextColor(getResources().getColor(R.color.samtextblue));
                }
            }


            holder.checkBox.setTag(stockMasters.get(position).getBasepackCode().trim() + ":" + stockMasters.get(position).getPkd().trim());
            holder.checkBox.setId(position);
            // This is overwritten on every bind, so a key keeps the family that was showing when
            // its row was last drawn.
            answeredFamily.put(holder.checkBox.getTag().toString(), valFamilySpinner);
            holder.checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#d8d5d5")));

            // A row already flagged checked is recorded in both maps, so saveInDBUGS inserts it
            // even if the user never touches it.
            if (stockMasters.get(position).isEyeBallChecked()) {
                answeredValueET1.put(holder.checkBox.getTag().toString(), "1");
                answeredValueTotal.put(holder.checkBox.getTag().toString(), "1");
            }

            // The old listener is removed before setChecked so that restoring state on a recycled
            // view does not fire it and write into another row's key.
            holder.checkBox.setOnCheckedChangeListener(null);
            if (answeredValueET1.containsKey(holder.checkBox.getTag().toString())) {
                // "0" means unchecked. For any other stored value, the checkbox shows that value
                // as its text and is ticked.
                if (!answeredValueET1.get(holder.checkBox.getTag().toString()).equals("0")) {
                    holder.checkBox.setText(answeredValueET1.get(holder.checkBox.getTag().toString()).trim());
                    holder.checkBox.setChecked(true);
                    holder.checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#00AEEF")));
                } else {
                    holder.checkBox.setChecked(false);
                    holder.checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#d8d5d5")));
                }
            } else {
                holder.checkBox.setChecked(false);
                holder.checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#d8d5d5")));
            }

            // The checkbox id is the row position set during bind, used to flag the row object.
            // Checking stores "1" and unchecking stores "0" under the key. Either way the key
            // enters answeredValueTotal, so the next save inserts or deletes that row.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    CheckBox chkBox = (CheckBox) buttonView;
                    final int pos = chkBox.getId();

                    if (isChecked) {
                        chkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#00AEEF")));
                        stockMasters.get(pos).setEyeBallChecked(true);
                        answeredValueET1.put(chkBox.getTag().toString(), "1");
                        if (!answeredValueTotal.containsKey(chkBox.getTag().toString()))
                            answeredValueTotal.put(chkBox.getTag().toString(), chkBox.getTag().toString());
                    } else {
                        chkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#d8d5d5")));
                        stockMasters.get(pos).setEyeBallChecked(false);
                        answeredValueET1.put(chkBox.getTag().toString(), "0");
                        if (!answeredValueTotal.containsKey(chkBox.getTag().toString()))
                            answeredValueTotal.put(chkBox.getTag().toString(), chkBox.getTag().toString());

                    }
                }
            });

            return convertView;
        }

    }

    /**
     * position is rewritten on every bind; the quantity TextWatcher reads it to find the current
     * row.
     */
    static class ViewHolder {
        public CardView ll_cardview;
        public LinearLayout llContainer;
        public EditText txtQty;
        public Button btnExpDate;
        public TextView lblDescription;
        private int position;
    }

    /**
     * getView fills txtDescription, checkBox and lltext_container from layout_urgent_oos_cell.
     */
    static class ViewHolderUGS {
        int Total = 0;
        public TextView txtDescription;
        public TextView txtBarcode;
        public TextView txtMrp;
        public TextView txtSac;
        public CheckBox checkBox;
        public LinearLayout lltext_container;
    }
}
