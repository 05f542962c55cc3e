/*
 * Lets a user record opening stock for one product at a time, as dated quantity rows, and save
 * them as sales records. The product is chosen in one of three ways: the type, family and
 * description pickers, a typed search over the store's assortment, or a barcode scan. Each of
 * these sets selItem, selFamily and selDesc, and the rows are then rebuilt in llStockDetails.
 * llNewRows holds the same rows in order, and saveOSEntries reads each row's widgets by child
 * index, so the order of widgets within a row must stay fixed. The isScan and isSearch flags stop
 * the picker listeners from resetting a product chosen by scan or search. onCreateView must load
 * the user ids, the arguments and the project before building the pickers, because every
 * SalesHelper query uses those values.
 */
package com.eldatec.smart.smart.ui.screens;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.SalesHelper;
import com.eldatec.smart.smart.data.model.SMAssortment;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.ui.activity.BarcodeActivity;
import com.eldatec.smart.smart.ui.dialogs.SMAlertDialog;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.StringTokenizer;

/**
 * The fragment is its own click listener for the add, save and both scan controls; the rows and
 * pickers get their own listeners.
 */
public class SMFragmentOpeningEntry extends Fragment implements View.OnClickListener {

    /**
     * Request code passed to startActivityForResult when BarcodeActivity is launched;
     * onActivityResult branches on resultCode only.
     */
    public static final int SCAN_CODE = 103;
    /**
     * Parsed as an int to cap the length of the quantity field for bulk SKUs; with "4" both
     * branches in addAnotherStockPKD allow at most four characters.
     */
    String Len ="4";
    /**
     * Counter appended to the tags of each row's widgets and incremented once per row built; it is
     * not reset when rows are cleared, so tags stay distinct for the fragment's lifetime.
     */
    private int pkd = 0;
    private int rCount = 0;
    /**
     * Read from the "isAddOS" argument. When true, a chosen description gets one blank row instead
     * of its saved entries, the SalesHelper lookups receive the flag, and a successful save
     * reloads the description list.
     */
    private boolean isAddOS = false;
    private PlexiceDBHelper pdbh;
    private View rootView;

    private String mUserName, mUserAccountId;

    /**
     * These row widgets are reassigned for every row that addAnotherStockPKD builds, so they refer
     * only to the last row built; saveOSEntries reaches every row through llNewRows instead.
     */
    private ImageButton btnDeletePKD;
    private Button btnAdd, btnSave;
    private Spinner spinnerMonthPKD, spinnerYearPKD, spinnerMRP, spinnerFamily, spFamily;
    private LinearLayout.LayoutParams params;
    private LinearLayout llStockDetails, llStockEntryPKD, llSaveStatus;
    private EditText etOpeningQuantityPKD;

    /**
     * Replaced with a fresh month adapter for each row; setSpinners also creates one, but that one
     * is not attached to any picker there.
     */
    private ArrayAdapter monthAdapter;
    /**
     * adapterfamily holds the types (aTypeList) shown in spinnerFamily; adaptertype holds the
     * families shown in spFamily. Scan and search look up positions in both of them.
     */
    ArrayAdapter<String> adaptertype, adapterfamily;

    /**
     * lock holds the lock flags of the current description as "0" or "1" strings, and aFamilyDesc
     * is the list currently backing descLv, so click positions index into it directly.
     */
    private ArrayList<String> yearList, aTypeList, aFamilyList, aFamilyDesc, lock;

    private Toolbar toolbar;
    private ListView descLv;
    /**
     * Rows currently shown, in the order they were added. Each row's children are month picker,
     * year picker, MRP picker, quantity field and delete button, at indexes 0 to 4.
     */
    private ArrayList<LinearLayout> llNewRows;
    public Utilities utilities;
    int cYear;
    /**
     * The current type (selItem), family (selFamily) and description (selDesc). Every SalesHelper
     * lookup, saved record and delete uses them as keys.
     */
    private String selItem, selFamily, selDesc;
    /**
     * storecode is first read from the arguments, and initVals may replace it with the store of
     * the first call-cycle entry.
     */
    private String storecode,projectId;
    List<String> lstMonth;
    private StyleInitializer styles;
    private String currentTicketNum;
    private ArrayList<SMCallcycle> smCallcycle;
    ProjectInfo projectInfo;
    /**
     * A single-element filter array shared by every quantity field; each call writes a new length
     * filter into slot 0.
     */
    InputFilter[] FilterArray = new InputFilter[1];
    private FrameLayout containerView;
    BaseForm baseForm;
    private String tag = "OpeningStockEntriesActivity";
    /**
     * Full store assortment that the search filter scans; it is reloaded each time initVals runs.
     */
    private ArrayList<SMAssortment>  assortment_data=new ArrayList<SMAssortment>();
    /**
     * filtered_assortment and filtered_assortment_data are rebuilt together on each filter pass in
     * the same order, so position i in the dropdown text list is the SMAssortment at position i.
     */
    private ArrayList<SMAssortment> filtered_assortment =new ArrayList<SMAssortment>();
    private ArrayList<String> filtered_assortment_data = new ArrayList<String>();
    private AutoCompleteTextView autocomplete_product;
    /**
     * Maps a type position in spinnerFamily to the family position last chosen for it, so
     * reselecting a type restores its family.
     */
    private SparseIntArray lastSelectedFamilyItem = new SparseIntArray();
    ArrayList<SMAssortment> BulkSKU;
    /**
     * While either flag is true, setSpinners does nothing and the type listener skips its reset,
     * so a product set by scan or search is not overwritten.
     */
    private boolean isScan = false, isSearch = false;
    private ImageView imgsearch;
    private Dialog dialogsearch;
    private Screen scrn;
    /**
     * One entry per row in llNewRows; a row is set to true only after it passes validation in
     * saveOSEntries.
     */
    private ArrayList<Boolean> CompletedStatuses;
    private TextView tv_set_assortment,tv_set_focus;
    private RelativeLayout btn_scan,btn_search;
    private Button txt_scan;
    private String[] type_array;
    /**
     * Position clicked in the search dropdown, used to index filtered_assortment.
     */
    int pos;

    /**
     * Constructor with no arguments, which Android uses when it recreates a fragment. Here
     * containerView, baseForm and scrn stay null, initMenu returns at once, and initVals resolves
     * the project from AppData.
     */
    public SMFragmentOpeningEntry() {
    }

    public SMFragmentOpeningEntry(FrameLayout containerView, BaseForm baseForm, Screen scrn) {
        this.containerView = containerView;
        this.baseForm = baseForm;
        // Takes the project id only when it is non-empty; otherwise initVals resolves it later.
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            projectId = baseForm.projectInfo.projectId;
        }
        this.scrn = scrn;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Order matters below. initViews must run before anything touches the widgets, and
        // getRealmObjects before initVals, which passes the user ids to its queries. getExtras
        // must come before initVals, which may overwrite storecode. initVals must come before
        // setSpinners, which binds aTypeList.
        rootView = inflater.inflate(R.layout.fragment_opening_stock_entries, container, false);
        initViews(rootView);
        getRealmObjects();
        getExtras();
        initMenu();
        styleScreen(rootView);
        initVals();
        saveInstance();
        setSpinners(rootView);
        // Adjust-pan mode keeps the layout from resizing when the keyboard opens over the quantity
        // fields.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        autocomplete_product.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String value=charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String value=charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Any non-empty text switches to search mode: the scan button is hidden and the
                // assortment is filtered by the text. Clearing the box leaves both scan and search
                // modes, reloads the data and rebuilds the pickers.
                if(editable.toString().length()!=0) {
                    isSearch = true;
                    btn_scan.setVisibility(View.GONE);
                    getFilter().filter(editable.toString());
                }
                else {
                    isSearch = false;
                    isScan = false;
                    btn_scan.setVisibility(View.VISIBLE);
                    initVals();
                    setSpinners(rootView);
                }
            }
        });

        autocomplete_product.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {

                autocomplete_product.dismissDropDown();

                // The dropdown rows come from filtered_assortment_data, which runs parallel to
                // filtered_assortment, so this index picks the matching SMAssortment. The bounds
                // check covers a click that arrives before any filter pass has filled the list.
                pos = position;

                if(pos<filtered_assortment.size()) {
                    Object object = filtered_assortment.get(pos);
                    if (object instanceof SMAssortment) {
                        SMAssortment wp = (SMAssortment) object;
                        selFamily = wp.getFamily();
                        selItem = wp.getType();
                        selDesc = wp.getDescription();

                        // isSearch is true at this point, so the type listener fired by this
                        // selection skips its reset and keeps the family and description chosen
                        // below.
                        int spinnerMatch = adapterfamily.getPosition(selItem);
                        spinnerFamily.setSelection(spinnerMatch);

                        // Unlike the getAssortmentFamilyNormal call in setSpinners, this lookup
                        // also passes selDesc, and its result replaces the families in spFamily.
                        aFamilyList = SalesHelper.getAssortmentFamily(pdbh, projectId, selItem, isAddOS, mUserAccountId, storecode, selDesc);
                        adaptertype = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, aFamilyList);
                        adaptertype.setDropDownViewResource(R.layout.spinner_textview);
                        spFamily.setAdapter(adaptertype);

                        int spinnerMatch1 = adaptertype.getPosition(selFamily);
                        spFamily.setSelection(spinnerMatch1);

                        aFamilyDesc = SalesHelper.getAssortmentDesc(pdbh, projectId, selFamily, selItem, isAddOS, mUserAccountId, storecode);
                        ArrayAdapter itemsAdapter = new ArrayAdapter(getActivity(), R.layout.desc_item_view, R.id.lblLstDescItem, aFamilyDesc);
                        itemsAdapter.setDropDownViewResource(R.layout.spinner_textview);
                        descLv.setAdapter(itemsAdapter);
                    }

                    // From here the steps match the description click handler in setSpinners and
                    // the scan branch of onActivityResult: show the labels, set the (A) and (F)
                    // badges, then rebuild the rows.
                    hideSave();
                    TextView family = (TextView) rootView.findViewById(R.id.lbItemFamily);
                    TextView description = (TextView) rootView.findViewById(R.id.lbItemMoreInfo);
                    family.setText(selFamily);
                    description.setText(selDesc);
                    llStockDetails.setVisibility(LinearLayout.VISIBLE);
                    tv_set_assortment.setVisibility(View.INVISIBLE);
                    tv_set_focus.setVisibility(View.INVISIBLE);

                    // The assortment badge is shown only when the helper's result reads "YES" in
                    // any letter case; any other value hides it.
                    if (SalesHelper.getRightAssortment(pdbh, projectId, selFamily, selItem, selDesc, mUserAccountId, storecode).toString().equalsIgnoreCase("YES")) {
                        tv_set_assortment.setVisibility(View.VISIBLE);
                        tv_set_assortment.setBackgroundColor(getResources().getColor(R.color.green1));
                        tv_set_assortment.setText(" (A) ");
                    } else {
                        tv_set_assortment.setVisibility(View.INVISIBLE);
                    }
                    if (SalesHelper.getRightFocusPack(pdbh, projectId, selFamily, selItem, selDesc, mUserAccountId, storecode).toString().equalsIgnoreCase("YES")) {
                        tv_set_focus.setVisibility(View.VISIBLE);
                        tv_set_focus.setBackgroundColor(getResources().getColor(R.color.red_btn_bg_color));
                        tv_set_focus.setText(" (F) ");
                    } else {
                        tv_set_focus.setVisibility(View.INVISIBLE);
                    }

                    // Old rows are removed from the layout and from llNewRows together; leaving
                    // them in the list would make saveOSEntries validate and save rows that are no
                    // longer on screen.
                    for (int i = 0; i < llNewRows.size(); i++) {
                        llStockDetails.removeView(llNewRows.get(i));
                    }
                    llNewRows.clear();

                    // In normal mode the description's saved entries are loaded as rows; in add
                    // mode one blank row is offered.
                    if (!isAddOS) {
                        showStockDetails();
                    } else {
                        SMSalesMaster smSalesMaster = new SMSalesMaster();
                        addAnotherStockPKD(smSalesMaster);
                    }
                }
            }
        });



        return rootView;
    }

    /**
     * Looks up the fixed widgets and wires the four click targets to onClick. spFamily is not
     * looked up here; the type listener in setSpinners assigns it when it first runs.
     */
    private void initViews(View rootView) {
        llNewRows = new ArrayList<LinearLayout>();
        descLv = (ListView) rootView.findViewById(R.id.listFamilyDescription);
        llStockDetails = (LinearLayout) rootView.findViewById(R.id.llStockDetails);
        llSaveStatus = (LinearLayout) rootView.findViewById(R.id.llSaveStatus);
        btnAdd = (Button) rootView.findViewById(R.id.btnAdd);
        spinnerFamily = (Spinner) rootView.findViewById(R.id.spinnerFamily);
        tv_set_assortment = (TextView) rootView.findViewById(R.id.tv_set_assortment);
        tv_set_assortment.setVisibility(View.INVISIBLE);
        tv_set_focus = (TextView) rootView.findViewById(R.id.tv_set_focus);
        btn_scan = (RelativeLayout) rootView.findViewById(R.id.btn_scan);
        txt_scan = (Button) rootView.findViewById(R.id.txt_scan);
        btn_search = (RelativeLayout) rootView.findViewById(R.id.btn_search);
        btnSave = (Button) rootView.findViewById(R.id.btnSave);
        autocomplete_product = rootView.findViewById(R.id.autocomplete_product);
        tv_set_focus.setVisibility(View.INVISIBLE);
        utilities = new Utilities(getActivity());

        btn_scan.setOnClickListener(this);
        txt_scan.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
    }

    /**
     * Reads the stored user id and user name from the Realm records whose Id is 1. Any exception,
     * such as a missing record, is caught and leaves both fields as they were. The finally block
     * closes the Realm instance whether or not the read succeeded.
     */
    public void getRealmObjects() {
        Realm r = null;
        try {
            r = Realm.getDefaultInstance();
            r.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel userId = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(userId.getUserId());

                    UserCredentials userName = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userName.getUsername();
                }
            });
        } catch (Exception e) {
        } finally {
            if (r != null) {
                r.close();
            }
        }
    }

    /**
     * Requires the fragment's arguments bundle to be set; the "isAddOS" flag reads as false when
     * absent.
     */
    private void getExtras() {
        Bundle bundle = this.getArguments();
        storecode = bundle.getString("storecode");
        currentTicketNum = bundle.getString("Ticket");
        isAddOS = bundle.getBoolean("isAddOS");
    }

    /**
     * Clears the host form's menus and hands the empty menu to the main activity, which also drops
     * its bottom menu.
     */
    private void initMenu() {
        if (baseForm == null) {
            return;
        }
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }

    private void styleScreen(View v) {
        styles = StyleInitializer.getInstance(getActivity());
        v.setBackgroundColor(Color.parseColor("#f1f2f2"));
    }

    /**
     * Also called again when the search box is cleared. Project id resolution order: the value set
     * by the constructor, then AppData's selected project, then baseForm's project, which is also
     * stored back into AppData.
     */
    private void initVals() {
        if (AppData.getInstance().mainActivity != null)
            AppData.getInstance().mainActivity.toolbar.setTitle("Opening Entry");
        if (pdbh == null) {
            pdbh = AppData.getInstance().dbHelper;
        }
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
        // Built from the same month array resource as the row month pickers, so indexOf on this
        // list gives a picker position.
        lstMonth = Arrays.asList(getResources().getStringArray(R.array.month));
        ArrayList<SMCallcycle> callcylePlanArrayList = CallcycleHelper.getCallCycleRoute(projectId);
        // Uses the first route and that route's first call cycle entry, when there are any. The
        // storecode set here replaces the value getExtras read from the arguments.
        if (!callcylePlanArrayList.isEmpty()) {
            smCallcycle = CallcycleHelper.getCallCycleDatafor(projectId, callcylePlanArrayList.get(0).route, mUserName, mUserAccountId, false, false);
            if (!smCallcycle.isEmpty()) {
                storecode = smCallcycle.get(0).storecode;
            }
        }
        // Types for spinnerFamily, which setSpinners binds and indexes by position.
        aTypeList = SalesHelper.getAssortmentTypes(pdbh, projectId, isAddOS, mUserAccountId, storecode);
        // The current year; getYears offers it and the three years before it.
        cYear = Calendar.getInstance().get(Calendar.YEAR);
        yearList = new ArrayList<String>();
        yearList = getYears(cYear);
        // The same helper is called with the scanned barcode in onActivityResult; here it fills
        // the list that getFilter searches.
        assortment_data = SalesHelper.getAssortmentDataOS(pdbh,projectId,storecode,"", mUserAccountId);
        ArrayAdapter<SMAssortment> Adapter = new ArrayAdapter<SMAssortment>(getActivity(), android.R.layout.simple_list_item_1, assortment_data);
        Adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        // A threshold of 1 lets suggestions appear after the first character typed.
        autocomplete_product.setThreshold(1);
        autocomplete_product.setAdapter(Adapter);
    }


    /**
     * Does nothing while scanning or searching. Otherwise it binds the types and chains three
     * listeners: picking a type loads its families into spFamily, picking a family loads
     * descriptions into descLv, and clicking a description rebuilds the rows.
     */
    private void setSpinners(final View rootView) {
        if(isScan!=true && isSearch!=true) {
            monthAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.month, R.layout.simple_spinner_item);
            monthAdapter.setDropDownViewResource(R.layout.spinner_textview);
            adapterfamily = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, aTypeList);
            adapterfamily.setDropDownViewResource(R.layout.spinner_textview);
            spinnerFamily.setAdapter(adapterfamily);

            spinnerFamily.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // After a scan, a selection at any position other than the scanned type means
                    // the user changed the type by hand, so scan mode ends and the normal reset
                    // below runs.
                    if (isScan && position != adapterfamily.getPosition(selItem)) {
                        isScan = false;
                    }
                    if (isScan != true && isSearch != true) {

                        // Hides the details and empties the description list before reloading, so
                        // rows and descriptions of the previous type are not left on screen.
                        llStockDetails.setVisibility(LinearLayout.INVISIBLE);
                        hideSave();
                        aFamilyDesc = new ArrayList<String>();
                        ArrayAdapter<String> Adapter = new ArrayAdapter<String>(getActivity(),
                                android.R.layout.simple_spinner_item, aFamilyDesc);
                        Adapter.setDropDownViewResource(R.layout.spinner_textview);
                        descLv.setAdapter(Adapter);

                        // Same index as the position argument; aTypeList backs adapterfamily, so
                        // it maps straight to the type string.
                        int pos = spinnerFamily.getSelectedItemPosition();

                        selItem = aTypeList.get(pos);

                        // spFamily is first assigned here, when the type listener first runs.
                        spFamily = (Spinner) rootView.findViewById(R.id.spinnerFamilyItem);
                        aFamilyList = SalesHelper.getAssortmentFamilyNormal(pdbh, projectId, selItem, isAddOS, mUserAccountId, storecode);
                        adaptertype = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, aFamilyList);
                        adaptertype.setDropDownViewResource(R.layout.spinner_textview);
                        spFamily.setAdapter(adaptertype);
                        // SparseIntArray returns 0 for a missing key, and 0 is also the default
                        // selection, so only non-zero positions need restoring.
                        if (lastSelectedFamilyItem.get(position) != 0) {
                            spFamily.setSelection(lastSelectedFamilyItem.get(position));
                        }

                        spFamily.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                                llStockDetails.setVisibility(LinearLayout.INVISIBLE);
                                hideSave();
                                selFamily = aFamilyList.get(spFamily.getSelectedItemPosition());
                                // Records the family position under the current type position for
                                // later restoring.
                                lastSelectedFamilyItem.put(spinnerFamily.getSelectedItemPosition(), pos);

                                aFamilyDesc = SalesHelper.getAssortmentDesc(pdbh, projectId, selFamily, selItem, isAddOS, mUserAccountId, storecode);
                                ArrayAdapter<String> Adapter = new ArrayAdapter<String>(getActivity(),
                                        R.layout.desc_item_view, R.id.lblLstDescItem, aFamilyDesc);
                                Adapter.setDropDownViewResource(R.layout.spinner_textview);
                                descLv.setAdapter(Adapter);

                                // A new click listener is installed on each family selection and
                                // replaces the old one, so clicks always use the current selFamily
                                // and aFamilyDesc.
                                descLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                        hideSave();
                                        TextView family = (TextView) rootView.findViewById(R.id.lbItemFamily);
                                        TextView description = (TextView) rootView.findViewById(R.id.lbItemMoreInfo);
                                        // The position indexes aFamilyDesc, the list backing
                                        // descLv.
                                        selDesc = aFamilyDesc.get(position);
                                        family.setText(selFamily);
                                        description.setText(selDesc);

                                        llStockDetails.setVisibility(LinearLayout.VISIBLE);
                                        tv_set_assortment.setVisibility(View.INVISIBLE);
                                        tv_set_focus.setVisibility(View.INVISIBLE);
                                        if (SalesHelper.getRightAssortment(pdbh, projectId, selFamily, selItem, selDesc, mUserAccountId, storecode).toString().equalsIgnoreCase("YES")) {
                                            tv_set_assortment.setVisibility(View.VISIBLE);
                                            tv_set_assortment.setBackgroundColor(getResources().getColor(R.color.green1));
                                            tv_set_assortment.setText(" (A) ");
                                        } else {
                                            tv_set_assortment.setVisibility(View.INVISIBLE);
                                        }
                                        if (SalesHelper.getRightFocusPack(pdbh, projectId, selFamily, selItem, selDesc, mUserAccountId, storecode).toString().equalsIgnoreCase("YES")) {
                                            tv_set_focus.setVisibility(View.VISIBLE);
                                            tv_set_focus.setBackgroundColor(getResources().getColor(R.color.red_btn_bg_color));
                                            tv_set_focus.setText(" (F) ");
                                        } else {
                                            tv_set_focus.setVisibility(View.INVISIBLE);
                                        }

                                        for (int i = 0; i < llNewRows.size(); i++) {
                                            llStockDetails.removeView(llNewRows.get(i));
                                        }
                                        llNewRows.clear();
                                        // In normal mode the saved entries are loaded as rows; in
                                        // add mode one blank row is added.
                                        if (!isAddOS) {
                                            showStockDetails();
                                        } else {
                                            SMSalesMaster smSalesMaster = new SMSalesMaster();
                                            addAnotherStockPKD(smSalesMaster);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    /*
     * adds a row for each saved opening stock entry of the selected description, or one empty row
     */
    private void showStockDetails() {
        ArrayList<SMSalesMaster> smSalesMasterAslist = new ArrayList<SMSalesMaster>();
        SMSalesMaster smSalesMaster = new SMSalesMaster();
        // Saved opening stock entries for the current description; each one becomes a prefilled
        // row.
        smSalesMasterAslist = SalesHelper.getOSDetails(pdbh, projectId, selDesc, mUserAccountId, storecode);
        if (!smSalesMasterAslist.isEmpty()) {
            for (int index = 0; index < smSalesMasterAslist.size(); index++) {
                smSalesMaster = new SMSalesMaster();
                smSalesMaster = smSalesMasterAslist.get(index);
                addAnotherStockPKD(smSalesMaster);
            }
        } else {
            addAnotherStockPKD(new SMSalesMaster());
        }
    }


    /**
     * Builds one entry row and appends it to both llStockDetails and llNewRows. The children are
     * added in the order month, year, MRP, quantity, delete, and saveOSEntries relies on that
     * order. Lock flags and bulk-SKU data are read again for the current description on every
     * call.
     */
    public void addAnotherStockPKD(SMSalesMaster smSalesMaster) {
        lock = SalesHelper.getAssortmentDescLock(pdbh, projectId, selFamily, selItem, selDesc, mUserAccountId, storecode);
        BulkSKU = SalesHelper.getAssortmentDescBulkSKU(pdbh, projectId, selFamily, selItem, selDesc, mUserAccountId, storecode);
        String month = "";
        String year = "";
        // saveOSEntries stores pkd as the month text, a dash and the year text, so splitting on
        // the dash returns the two picker values to preselect.
        if (smSalesMaster.getPkd() != null && smSalesMaster.getPkd().length() > 0) {
            String pkd = smSalesMaster.getPkd().toString();
            String[] pkdArr = pkd.split("-");
            month = pkdArr[0];
            year = pkdArr[1];
        }
        llStockEntryPKD = new LinearLayout(getActivity());
        params = new LinearLayout.LayoutParams(utilities.getLength(true), utilities.getLength(false));
        llStockEntryPKD.setLayoutParams(params);
        llStockEntryPKD.setOrientation(LinearLayout.HORIZONTAL);
        llStockEntryPKD.setGravity(Gravity.CENTER_VERTICAL);
        llStockEntryPKD.setWeightSum(100);

        spinnerMonthPKD = new Spinner(getActivity());
        // Month, year, MRP and quantity each get weight 21 and delete gets 16, which adds up to
        // the row's weight sum of 100.
        params = new LinearLayout.LayoutParams(30, 30 * 2, 21);
        spinnerMonthPKD.setLayoutParams(params);
        utilities.changeBackground(spinnerMonthPKD, getResources().getDrawable(R.drawable.spinner_rect));
        spinnerMonthPKD.setPromptId(R.string.month);
        //set a unique tag per row
        spinnerMonthPKD.setTag("spinnerMonth" + pkd);

        monthAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.month, R.layout.dropdown_textview);
        monthAdapter.setDropDownViewResource(R.layout.spinner_item);
        spinnerMonthPKD.setAdapter(monthAdapter);
        if (month.length() > 0) {
            // Both lists come from the same month resource, so the saved month's index is its
            // picker position.
            spinnerMonthPKD.setSelection(lstMonth.indexOf(month));
        }

        llStockEntryPKD.addView(spinnerMonthPKD);

        spinnerYearPKD = new Spinner(getActivity());
        params = new LinearLayout.LayoutParams(30, 30 * 2, 21);
        params.setMargins(5, 0, 0, 0);
        spinnerYearPKD.setLayoutParams(params);
        utilities.changeBackground(spinnerYearPKD, getResources().getDrawable(R.drawable.spinner_rect));
        spinnerYearPKD.setPromptId(R.string.year);
        //set a unique tag per row
        spinnerYearPKD.setTag("spinnerYear" + pkd);

        // The year list is SELECT followed by cYear down to cYear-3, so a saved year outside that
        // range is not found by indexOf.
        ArrayList<String> li = getYears(cYear);
        final ArrayAdapter<String> adp = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_textview, li);
        adp.setDropDownViewResource(R.layout.spinner_item);
        spinnerYearPKD.setAdapter(adp);
        if (year.length() > 0) {
            spinnerYearPKD.setSelection(li.indexOf(year));
        }

        //MRP spinner
        spinnerMRP = new Spinner(getActivity());
        params = new LinearLayout.LayoutParams(30, 30 * 2, 21);
        params.setMargins(5, 0, 0, 0);
        spinnerMRP.setLayoutParams(params);
        spinnerMRP.setPromptId(R.string.month);
        //set a unique tag per row
        spinnerMRP.setTag("spinnerMRP" + pkd);

        utilities.changeBackground(spinnerMRP, getResources().getDrawable(R.drawable.spinner_rect));
        // Index 0 is the "SELECT" placeholder. A value containing pipes is split into one option
        // per part; otherwise the single value is formatted with two decimals, so 25 becomes
        // "25.00".
        ArrayList<String> mrpList = new ArrayList<String>();
        mrpList.add("SELECT");
        String smpd = String.valueOf(SalesHelper.getmMRP(pdbh, projectId, selDesc, mUserAccountId, storecode));
        if (smpd.contains("|")) {
            // split takes a regular expression, so the pipe is escaped to match it literally.
            String[] colors = smpd.split("\\|");
            for (int i = 0; i < colors.length; i++) {
                mrpList.add(colors[i]);
            }
        } else {
            DecimalFormat df = new DecimalFormat("0.00");
            float decimalNum = Float.parseFloat(smpd);
            String decimalString = df.format(decimalNum);
            mrpList.add(String.valueOf(decimalString));
        }
        final ArrayAdapter<String> adpMRP = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_textview, mrpList);
        adpMRP.setDropDownViewResource(R.layout.spinner_item);
        spinnerMRP.setAdapter(adpMRP);
        // end of MRP

        llStockEntryPKD.addView(spinnerYearPKD);
        llStockEntryPKD.addView(spinnerMRP);

        etOpeningQuantityPKD = new EditText(getActivity());
        params = new LinearLayout.LayoutParams(0, 30 * 2, 21);
        params.setMargins(10, 0, 0, 0);
        etOpeningQuantityPKD.setLayoutParams(params);
        etOpeningQuantityPKD.setTag("etOpeningQuantityPKD" + pkd);
        utilities.changeBackground(etOpeningQuantityPKD, getResources().getDrawable(R.drawable.edt_txt_background));
        etOpeningQuantityPKD.setTextSize(13);
        etOpeningQuantityPKD.setTextColor(Color.BLACK);
        etOpeningQuantityPKD.setInputType(InputType.TYPE_CLASS_NUMBER);
        // A saved MRP is formatted as 0.00 to find its option; getPosition compares with equals,
        // so 25 matches the option "25.00".
        if (smSalesMaster.getMrp() > 0) {
            DecimalFormat df = new DecimalFormat("0.00");
            float decimalNum = (float) smSalesMaster.getMrp();
            String decimalString = df.format(decimalNum);
            spinnerMRP.setSelection(adpMRP.getPosition(String.valueOf(decimalString)));
        }
        // Each bulk-SKU entry replaces the shared length filter, so the last entry decides the
        // result; with no entries no filter is set.
        for (SMAssortment smAssortment : BulkSKU) {
            if (smAssortment.getBulkSKU().equalsIgnoreCase("1")){
                try{
                    FilterArray[0] = new InputFilter.LengthFilter(Integer.parseInt(Len));
                    etOpeningQuantityPKD.setFilters(FilterArray);
                }catch (Exception e){
                    //do nothing
                }
            }else {
                FilterArray[0] = new InputFilter.LengthFilter(4);
                etOpeningQuantityPKD.setFilters(FilterArray);
            }
        }
        // Applied once per flag, so the last flag decides the final state. A "1" shows a toast and
        // disables this row's quantity, month and year and the shared Add and Save buttons; a "0"
        // re-enables the quantity and the two buttons. The MRP picker and the delete button are
        // not changed here.
        if (lock.size() > 0) {
            for (int i = 0; i < lock.size(); i++) {
                if (lock.get(i).equalsIgnoreCase("0")) {
                    etOpeningQuantityPKD.setEnabled(true);
                    btnAdd.setEnabled(true);
                    btnSave.setEnabled(true);
                } else if (lock.get(i).equalsIgnoreCase("1")) {
                    Toast.makeText(getActivity(), "User is Not allowed to Modify Responded SKU's", Toast.LENGTH_SHORT).show();
                    etOpeningQuantityPKD.setEnabled(false);
                    spinnerMonthPKD.setEnabled(false);
                    spinnerYearPKD.setEnabled(false);
                    btnAdd.setEnabled(false);
                    btnSave.setEnabled(false);
                }
            }
        }

        // Any non-negative quantity is written, including 0. saveOSEntries accepts a row left as
        // all SELECT with quantity exactly "0" as blank.
        if(smSalesMaster.getQty()>=0){
            etOpeningQuantityPKD.setText(Integer.toString(smSalesMaster.getQty()));
        }
        // Returning false lets the field still handle the touch and take focus after the
        // soft-input mode is set again.
        etOpeningQuantityPKD.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                return false;
            }
        });
        llStockEntryPKD.addView(etOpeningQuantityPKD);

        btnDeletePKD = new ImageButton(getActivity());
        btnDeletePKD.setImageResource(R.drawable.icons_trash);
        params = new LinearLayout.LayoutParams(0, utilities.getLength(false), 16);
        btnDeletePKD.setLayoutParams(params);
        btnDeletePKD.setPadding(30, 30, 30, 30);
        btnDeletePKD.setTag("btnDelete_" + pkd);
        btnDeletePKD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getTag().toString().trim().substring(10);
                // The parent is this row, so it is removed from both the layout and llNewRows
                // before the delete. The delete record carries store, user, type, family,
                // description and base pack code.
                ViewGroup parent = (ViewGroup) v.getParent();

                llStockDetails.removeView(parent);
                llNewRows.remove(parent);

                SMSalesMaster deleteSalesMaster = new SMSalesMaster();
                deleteSalesMaster.setStorecode(storecode);
                deleteSalesMaster.setUserId(mUserAccountId);
                deleteSalesMaster.setType(selItem);
                deleteSalesMaster.setFamily(selFamily);
                deleteSalesMaster.setDescription(selDesc);
                deleteSalesMaster.setBasepackcode(SalesHelper.getBasePackCode(pdbh, projectId, selDesc, mUserAccountId, storecode));
                pdbh.deletepkd(projectId, deleteSalesMaster);
            }
        });
        llStockEntryPKD.addView(btnDeletePKD);
        llStockEntryPKD.setTag("ll" + pkd);

        llStockDetails.addView(llStockEntryPKD);
        llNewRows.add(llStockEntryPKD);
        pkd++;
    }

    /**
     * The save status is shown after a successful save; hideSave hides it whenever the selection
     * changes.
     */
    public void showSave() {
        llSaveStatus.setVisibility(LinearLayout.VISIBLE);
    }

    public void hideSave() {
        llSaveStatus.setVisibility(LinearLayout.GONE);
    }


    /**
     * For year Y this returns SELECT, Y, Y-1, Y-2 and Y-3, in that order, and the year pickers
     * show them in that order.
     */
    public ArrayList<String> getYears(int year) {
        ArrayList<String> arr = new ArrayList<String>();
        arr.add("SELECT");
        arr.add(Integer.toString(year));
        arr.add(Integer.toString(year - 1));
        arr.add(Integer.toString(year - 2));
        arr.add(Integer.toString(year - 3));
        return arr;
    }

    /**
     * Both scan controls launch BarcodeActivity with qid 1 under SCAN_CODE; the result arrives in
     * onActivityResult.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAdd:
                try {
                    // Any exception while building a row is printed and that row is not added.
                    addAnotherStockPKD(new SMSalesMaster());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_scan:
                Intent intent = new Intent(getActivity(), BarcodeActivity.class);
                intent.putExtra("qid",1);
                startActivityForResult(intent, SCAN_CODE);
                break;
            case R.id.txt_scan:
                Intent intent1 = new Intent(getActivity(), BarcodeActivity.class);
                intent1.putExtra("qid",1);
                startActivityForResult(intent1, SCAN_CODE);
                break;
            case R.id.btnSave:
                saveOSEntries();
                break;
        }
    }


    /**
     * Works in three passes. It reads every row's picker values, then validates row by row and
     * stops at the first problem with one dialog. Only when every row passed does it insert one
     * sales record per row.
     */
    public void saveOSEntries() {
        String mocFromDate = pdbh.gettypemasterstring(projectId, "mocfromdate", "");
        // Every status starts as false. A validation break leaves the failing and later rows
        // false, which blocks the save. With no rows the list is empty, contains(false) is false,
        // and the save step inserts nothing but still shows the saved status.
        CompletedStatuses = new ArrayList<>(llNewRows.size());
        for (int i = 0; i < llNewRows.size(); i++) {
            CompletedStatuses.add(false);
        }
        // The MOC label is "MOC" plus the month the helper derives from the type master's
        // "mocfromdate" value; it is stored in attr8.
        String mMoc = "MOC" + pdbh.getMocMonth(projectId, mocFromDate);
        Calendar cal = Calendar.getInstance();

        Calendar calendar = Calendar.getInstance();
        // Current month (1 to 12) and year as ints, compared with each row's choice below.
        int currentMonth1 = Integer.parseInt(DateFormat.format("MM", calendar.getTime()).toString());
        int currentYear1 = Integer.parseInt(DateFormat.format("yyyy", calendar.getTime()).toString());

        List<String> arrayMonth = new ArrayList<>();
        List<String> arrayYear = new ArrayList<>();
        List<String> arrayMRP = new ArrayList<>();

        // This first pass only collects each row's month, year and MRP, so the duplicate check
        // below can compare row i with every earlier row.
        for (int i = 0; i < llNewRows.size(); i++) {
            Spinner trendMonth = (Spinner) llNewRows.get(i).getChildAt(0);
            Spinner trendYear = (Spinner) llNewRows.get(i).getChildAt(1);
            Spinner trendMRP = (Spinner) llNewRows.get(i).getChildAt(2);

            String selmonth = trendMonth.getSelectedItem().toString();
            String selyear = trendYear.getSelectedItem().toString();
            String selmrp = trendMRP.getSelectedItem().toString();
            arrayMonth.add(i, selmonth);
            arrayYear.add(i, selyear);
            arrayMRP.add(i, selmrp);
        }

        for (int i = 0; i < llNewRows.size(); i++) {

            Spinner trendMonth = (Spinner) llNewRows.get(i).getChildAt(0);
            Spinner trendYear = (Spinner) llNewRows.get(i).getChildAt(1);
            Spinner trendMRP = (Spinner) llNewRows.get(i).getChildAt(2);
            EditText trendQty = (EditText) llNewRows.get(i).getChildAt(3);

            String selmonth = trendMonth.getSelectedItem().toString();
            String selyear = trendYear.getSelectedItem().toString();
            String selmrp = trendMRP.getSelectedItem().toString();
            String selQty = trendQty.getText().toString().trim();
            // no two rows may share the same month and year
            boolean isDuplicate = false;
            // Compares only with earlier rows, on month and year; MRP is not part of the key. Two
            // rows both left at SELECT/SELECT also count as duplicates.
            for (int j = 0; j < i; j++) {
                if (arrayMonth.get(i).equals(arrayMonth.get(j)) && arrayYear.get(i).equals(arrayYear.get(j))) {
                    isDuplicate = true;
                }
            }
            if (isDuplicate) {

                SMAlertDialog alertDialog = new SMAlertDialog(getActivity(), SMAlertDialog.WARNING_TYPE);
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                alertDialog.setContentText("Please Choose Different Year/Month")
                        .setCancelText("Cancel")
                        .setConfirmText("OK")
                        .setConfirmClickListener(new SMAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(SMAlertDialog sweetAlert) {
                                sweetAlert.dismiss();
                            }
                        })
                        .setCancelClickListener(new SMAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(SMAlertDialog sweetAlert) {
                                sweetAlert.dismiss();
                            }
                        })
                        .show();

                break;
            }
            // A row is invalid if any picker is still SELECT or the quantity is empty or zero. The
            // empty check comes before parseInt, so an empty field never reaches it. A quantity of
            // "00" parses to 0 and fails here.
            if (selmonth.equalsIgnoreCase("SELECT") || selyear.equalsIgnoreCase("SELECT") || selmrp.equalsIgnoreCase("SELECT") || selQty == null || selQty.isEmpty() || selQty.equalsIgnoreCase("0") || Integer.parseInt(selQty) == 0) {
                // A row left entirely blank (all SELECT, quantity exactly "0") is accepted as
                // complete rather than rejected.
                if (selmonth.equalsIgnoreCase("SELECT") && selyear.equalsIgnoreCase("SELECT") && selmrp.equalsIgnoreCase("SELECT") && selQty != null && !selQty.isEmpty() && selQty.equalsIgnoreCase("0")) {
                    CompletedStatuses.set(i, true);
                } else {
                    SMAlertDialog alertDialog = new SMAlertDialog(getActivity(), SMAlertDialog.WARNING_TYPE);
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    alertDialog.setContentText("Invalid entries")
                            .setCancelText("Cancel")
                            .setConfirmText("OK")
                            .setConfirmClickListener(new SMAlertDialog.OnClickListener() {
                                @Override
                                public void onClick(SMAlertDialog sweetAlert) {
                                    sweetAlert.dismiss();
                                }
                            })
                            .setCancelClickListener(new SMAlertDialog.OnClickListener() {
                                @Override
                                public void onClick(SMAlertDialog sweetAlert) {
                                    sweetAlert.dismiss();
                                }
                            })
                            .show();
                    break;
                }
            } else {
                // getIntForMonth returns -1 for names it does not know, which can never be later
                // than the current month.
                int inSmonth = getIntForMonth(trendMonth.getSelectedItem().toString());
                int inSyear = Integer.parseInt(trendYear.getSelectedItem().toString());

                // A year after the current one is rejected. In the current year a later month is
                // rejected, so month 7 fails when the current month is 5. Any earlier year accepts
                // every month.
                if (inSyear > currentYear1) {
                    SMAlertDialog alertDialog = new SMAlertDialog(getActivity(), SMAlertDialog.WARNING_TYPE);
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    alertDialog.setContentText("Please Choose Correct Year")
                            .setCancelText("Cancel")
                            .setConfirmText("OK")
                            .setConfirmClickListener(new SMAlertDialog.OnClickListener() {
                                @Override
                                public void onClick(SMAlertDialog sweetAlert) {
                                    sweetAlert.dismiss();
                                }
                            })
                            .setCancelClickListener(new SMAlertDialog.OnClickListener() {
                                @Override
                                public void onClick(SMAlertDialog sweetAlert) {
                                    sweetAlert.dismiss();
                                }
                            })
                            .show();

                    break;
                } else if (inSyear == currentYear1) {
                    if (currentMonth1 < inSmonth) {

                        SMAlertDialog alertDialog = new SMAlertDialog(getActivity(), SMAlertDialog.WARNING_TYPE);
                        if (alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                        alertDialog.setContentText("Please Choose Correct Month")
                                .setCancelText("Cancel")
                                .setConfirmText("OK")
                                .setConfirmClickListener(new SMAlertDialog.OnClickListener() {
                                    @Override
                                    public void onClick(SMAlertDialog sweetAlert) {
                                        sweetAlert.dismiss();
                                    }
                                })
                                .setCancelClickListener(new SMAlertDialog.OnClickListener() {
                                    @Override
                                    public void onClick(SMAlertDialog sweetAlert) {
                                        sweetAlert.dismiss();
                                    }
                                })
                                .show();
                        break;
                    } else {
                        CompletedStatuses.set(i, true);
                    }
                } else {
                    CompletedStatuses.set(i, true);
                }
            }
        }
        // Reached only when no row is still false. Rows accepted as blank are inserted too: their
        // Pkd is "SELECT-SELECT", the MRP parse falls back to 0, and the quantity is 0.
        if (CompletedStatuses == null || !CompletedStatuses.contains(false)) {
            for (int i = 0; i < llNewRows.size(); i++) {

            Spinner trendMonth = (Spinner) llNewRows.get(i).getChildAt(0);
            Spinner trendYear = (Spinner) llNewRows.get(i).getChildAt(1);
            Spinner trendMRP = (Spinner) llNewRows.get(i).getChildAt(2);
            EditText trendQty = (EditText) llNewRows.get(i).getChildAt(3);

            String selmonth = trendMonth.getSelectedItem().toString();
            String selyear = trendYear.getSelectedItem().toString();
            String selmrp = trendMRP.getSelectedItem().toString();
            String selQty = trendQty.getText().toString().trim();
            // Month text, a dash and year text; addAnotherStockPKD splits this back when
            // reloading.
            String Pkd = trendMonth.getSelectedItem().toString() + "-" + trendYear.getSelectedItem().toString();


                SMSalesMaster smSalesMaster = new SMSalesMaster();
            smSalesMaster.setUserId(mUserAccountId);
            smSalesMaster.setProjectId(projectId);
            // attr7 stores the current year and attr8 the MOC label computed above.
            smSalesMaster.setAttr7(Integer.toString(cal.get(Calendar.YEAR)));
            smSalesMaster.setAttr8(mMoc);
            smSalesMaster.setSalesType("OS");
            smSalesMaster.setStorecode(storecode);
            smSalesMaster.setBilldate(DateUtils.getCurrentDateTime());
            smSalesMaster.setType(selItem);
            smSalesMaster.setFamily(selFamily);
            smSalesMaster.setDescription(selDesc);
            // If the base pack lookup throws, a toast is shown and the record is still inserted
            // without the code.
            try{
                smSalesMaster.setBasepackcode(SalesHelper.getBasePackCode(pdbh, projectId, selDesc, mUserAccountId, storecode));

            }catch (Exception e){
                Toast.makeText(getActivity(),"Missing Products Data, please Reload",Toast.LENGTH_LONG).show();

            }
            smSalesMaster.setPkd(Pkd);
            // The MRP is cut to an int, so "25.50" is stored as 25; text such as "SELECT" fails to
            // parse and stores 0.
            try {
                smSalesMaster.setMrp((int) Float.parseFloat(trendMRP.getSelectedItem().toString()));
            } catch (Exception e) {
                smSalesMaster.setMrp(0);
            }
            smSalesMaster.setTicketNo(currentTicketNum);
            smSalesMaster.setDate(DateUtils.getCurrentDateTime());
            smSalesMaster.setQty(Integer.parseInt(selQty));
            // attr13 gets the ticket header (the first four slash-separated parts) and attr14 the
            // fifth part.
            smSalesMaster.setAttr13(getTicketHeaderSeriesOS(currentTicketNum, 1)); // 1 for getting the first four parts of the ticket no
            smSalesMaster.setAttr14(getTicketHeaderSeriesOS(currentTicketNum, 2));
            smSalesMaster.setSync(0);
            smSalesMaster.setStatus(0);
            pdbh.insertSalesMaster(smSalesMaster);

        }
            showSave();
            // In add mode the description list is reloaded and a blank row is set up for the first
            // remaining description.
            if (isAddOS) {
                try {
                    refreshDescriptionList();
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "Missing Products Data, please Reload", Toast.LENGTH_LONG).show();

                }

            }
        }
            }




    /**
     * Reloads the descriptions for the current type and family. If none remain the details panel
     * is hidden. Otherwise the first description becomes selDesc and gets one blank row, replacing
     * all existing rows.
     */
    public void refreshDescriptionList() {
        aFamilyDesc = SalesHelper.getAssortmentDesc(pdbh, projectId, selFamily, selItem, isAddOS, mUserAccountId, storecode);
        ArrayAdapter<String> itemsAdapter = new ArrayAdapter<String>(getActivity(),
                R.layout.desc_item_view, R.id.lblLstDescItem, aFamilyDesc);
        descLv.setAdapter(itemsAdapter);

        if (aFamilyDesc.isEmpty()) {
            llStockDetails.setVisibility(LinearLayout.INVISIBLE);
        } else {
            descLv.setSelection(0);
            selDesc = aFamilyDesc.get(0);
            TextView description = (TextView) rootView.findViewById(R.id.lbItemMoreInfo);
            description.setText(selDesc);
            for (int i = 0; i < llNewRows.size(); i++) {
                llStockDetails.removeView(llNewRows.get(i));
            }
            llNewRows.clear();
            addAnotherStockPKD(new SMSalesMaster());
        }
    }

    /**
     * Splits the ticket on "/". For "A/B/C/D/E", index 1 returns "A/B/C/D", index 2 returns "E",
     * and any other index returns the whole ticket. The fourth loop pass runs only if a fifth
     * token exists, so with exactly four parts index 2 returns "". With fewer than four parts
     * nextToken throws NoSuchElementException.
     */
    public String getTicketHeaderSeriesOS(String ticketNum, int index) {
        StringTokenizer ticketHeaderTokenizer = new StringTokenizer(ticketNum, "/");
        String ticketHeaderFirstDigit = ticketHeaderTokenizer.nextToken();
        String ticketHeaderPartOne = "";
        String ticketNo = "";
        for (int i = 0; i <= 2 || (i == 3 && ticketHeaderTokenizer.hasMoreTokens()); i++) {
            Log.v(tag, "->" + i);
            String numberIndex = new String();
            numberIndex = ticketHeaderTokenizer.nextToken();
            ticketHeaderFirstDigit = ticketHeaderFirstDigit + "/" + numberIndex;
            if (i == 2) {
                ticketHeaderPartOne = ticketHeaderFirstDigit;
            } else if (i == 3) {
                ticketNo = numberIndex;
            }
        }

        switch (index) {
            case 1:
                return ticketHeaderPartOne;
            case 2:
                return ticketNo;
        }

        return ticketNum;
    }


    /**
     * Matches three-letter English month names in any letter case and returns 1 to 12; anything
     * else gives -1.
     */
    private int getIntForMonth(String month) {
        if (month.equalsIgnoreCase("jan")) {
            return 1;
        } else if (month.equalsIgnoreCase("feb")) {
            return 2;
        } else if (month.equalsIgnoreCase("mar")) {
            return 3;
        } else if (month.equalsIgnoreCase("apr")) {
            return 4;
        } else if (month.equalsIgnoreCase("may")) {
            return 5;
        } else if (month.equalsIgnoreCase("jun")) {
            return 6;
        } else if (month.equalsIgnoreCase("jul")) {
            return 7;
        } else if (month.equalsIgnoreCase("aug")) {
            return 8;
        } else if (month.equalsIgnoreCase("sep")) {
            return 9;
        } else if (month.equalsIgnoreCase("oct")) {
            return 10;
        } else if (month.equalsIgnoreCase("nov")) {
            return 11;
        } else if (month.equalsIgnoreCase("dec")) {
            return 12;
        }
        return -1;
    }


    /**
     * Returns a new filter for each call. performFiltering keeps the assortment entries whose
     * description contains the typed text, ignoring case. It fills the text list and the entry
     * list in the same order so the dropdown positions line up.
     */
    public Filter getFilter() {
        return new Filter() {

            @SuppressWarnings("unchecked")
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String filterString = constraint.toString();
                ArrayList<String> filtered_list = new ArrayList<String>();
                ArrayList<SMAssortment> filter_assortment_list = new ArrayList<>();
                for (SMAssortment smAssortment : assortment_data) {
                    if (smAssortment.description.toLowerCase().contains(filterString.toLowerCase())) {
                        filtered_list.add(smAssortment.description);
                        filter_assortment_list.add(smAssortment);
                    }
                }
                // Both fields are replaced before the results are returned, so the item click
                // handler indexes the list from the latest pass.
                filtered_assortment_data = filtered_list;
                filtered_assortment = filter_assortment_list;
                FilterResults results = new FilterResults();
                results.values = filtered_assortment_data;
                results.count = filtered_assortment_data.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence contraint, FilterResults Results) {
                // publishResults runs on the UI thread. It binds a new adapter over the filtered
                // texts and opens the dropdown right away.
                filtered_assortment_data = (ArrayList<String>) Results.values;
                ArrayAdapter<String> filtered_Adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, filtered_assortment_data);
                filtered_Adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
                autocomplete_product.setThreshold(1);
                autocomplete_product.setAdapter(filtered_Adapter);
                autocomplete_product.showDropDown();
            }
        };
    }


    /**
     * A non-OK result shows a cancel toast; an OK result with null data does nothing. A scan sets
     * isScan, looks up the barcode and uses the first match, then repeats the search selection
     * steps.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            String barcode="";
            if(data!=null){
                // isScan stays true until another type is picked or the search box is cleared,
                // which keeps the spinner listeners from overwriting this selection.
                isScan = true;
                barcode = data.getStringExtra("data").toString().trim();
                Toast.makeText(getActivity(),"Bar Code "+barcode, Toast.LENGTH_SHORT).show();
                ArrayList<SMAssortment> assortmentArrayList = SalesHelper.getAssortmentDataOS(pdbh, projectId, storecode, barcode, mUserAccountId);
                if (assortmentArrayList.size() > 0) {
                    selFamily = assortmentArrayList.get(0).getFamily();
                    selItem = assortmentArrayList.get(0).getType();
                    selDesc = assortmentArrayList.get(0).getDescription();

                    // The type listener fired by this selection sees the same position as selItem,
                    // so isScan stays set and the scanned family and description are kept.
                    int spinnerMatch = adapterfamily.getPosition(selItem);
                    spinnerFamily.setSelection(spinnerMatch);

                    aFamilyList = SalesHelper.getAssortmentFamily(pdbh, projectId, selItem, isAddOS, mUserAccountId, storecode, selDesc);
                    adaptertype = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, aFamilyList);
                    adaptertype.setDropDownViewResource(R.layout.spinner_textview);
                    spFamily.setAdapter(adaptertype);

                    int spinnerMatch1 = adaptertype.getPosition(selFamily);
                    spFamily.setSelection(spinnerMatch1);

                    aFamilyDesc = SalesHelper.getAssortmentDesc(pdbh, projectId, selFamily, selItem, isAddOS, mUserAccountId, storecode);
                    ArrayAdapter<String> Adapter = new ArrayAdapter<String>(getActivity(), R.layout.desc_item_view, R.id.lblLstDescItem, aFamilyDesc);
                    Adapter.setDropDownViewResource(R.layout.spinner_textview);
                    descLv.setAdapter(Adapter);

                    hideSave();
                    TextView family = (TextView) rootView.findViewById(R.id.lbItemFamily);
                    TextView description = (TextView) rootView.findViewById(R.id.lbItemMoreInfo);
                    family.setText(selFamily);
                    description.setText(selDesc);
                    llStockDetails.setVisibility(LinearLayout.VISIBLE);
                    tv_set_assortment.setVisibility(View.INVISIBLE);
                    tv_set_focus.setVisibility(View.INVISIBLE);

                    if (SalesHelper.getRightAssortment(pdbh, projectId, selFamily, selItem, selDesc, mUserAccountId, storecode).toString().equalsIgnoreCase("YES")) {
                        tv_set_assortment.setVisibility(View.VISIBLE);
                        tv_set_assortment.setBackgroundColor(getResources().getColor(R.color.green1));
                        tv_set_assortment.setText(" (A) ");
                    } else {
                        tv_set_assortment.setVisibility(View.INVISIBLE);
                    }
                    if (SalesHelper.getRightFocusPack(pdbh, projectId, selFamily, selItem, selDesc, mUserAccountId, storecode).toString().equalsIgnoreCase("YES")) {
                        tv_set_focus.setVisibility(View.VISIBLE);
                        tv_set_focus.setBackgroundColor(getResources().getColor(R.color.red_btn_bg_color));
                        tv_set_focus.setText(" (F) ");
                    } else {
                        tv_set_focus.setVisibility(View.INVISIBLE);
                    }

                    for (int i = 0; i < llNewRows.size(); i++) {
                        llStockDetails.removeView(llNewRows.get(i));
                    }
                    llNewRows.clear();
                    if (!isAddOS) {
                          showStockDetails();
                    } else {
                        SMSalesMaster smSalesMaster = new SMSalesMaster();
                        addAnotherStockPKD(smSalesMaster);
                    }
                }
                else
                {
                    Toast.makeText(getActivity(), "Barcode Not found!", Toast.LENGTH_SHORT).show();
                }
            }
        }
        else
        {
            Toast.makeText(getActivity(), "Scanning Cancel", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * If an EditText has focus, hides the soft keyboard (flag 1 is
     * InputMethodManager.HIDE_IMPLICIT_ONLY) and clears the focus.
     */
    private void saveInstance() {
        View view = getActivity().getWindow().getCurrentFocus();
        if (view instanceof EditText) {
            InputMethodManager immhide = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            immhide.hideSoftInputFromWindow(((EditText) view).getApplicationWindowToken(), 1);
            ((EditText) view).clearFocus();
        }
    }
}
