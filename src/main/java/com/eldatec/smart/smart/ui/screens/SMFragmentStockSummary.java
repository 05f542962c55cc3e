/*
 * Shows a stock table for one store, switchable between quantities and values. onCreateView runs a
 * fixed sequence: it inflates the layout, reads the user id and user name from Realm, clears the
 * host menu, and then calls initVals. initVals resolves the project id, takes the store of the
 * first call-cycle route, and fills the type spinner. Picking a type rebuilds the family spinner,
 * and picking a family calls showStockSummary, which redraws the rows in llStockQV. The listeners
 * share state through fields (projectId, storecode, mUserAccountId, mUserName, selType,
 * srFamilyList, lstSummaryData), so each step depends on the fields the earlier ones set.
 */
package com.eldatec.smart.smart.ui.screens;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.SalesHelper;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.SMSummaryData;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.util.ArrayList;

public class SMFragmentStockSummary extends Fragment {

    ProjectInfo projectInfo;
    public Utilities utilities;
    private View rootView;
    private FrameLayout containerView;
    private LinearLayout.LayoutParams params;
    private RadioButton rbStockQuantity, rbStockValue;
    private StyleInitializer styles;

    private LinearLayout llStockQV;   //used in showStockSummary() fn

    private String mUserAccountId;
    private String mUserName;

    private Spinner spinnerType, spinnerFamily;
    private RadioGroup rgSummary;
    /**
     * Each list is replaced wholesale by a helper result, and spinner positions index straight
     * into the list that built the adapter.
     */
    private ArrayList<String> srTypeList= new ArrayList<String>();
    private ArrayList<String> srFamilyList = new ArrayList<String>();
    private ArrayList<String> srDescList = new ArrayList<String>();
    /**
     * Holds the rows last drawn; rbListener only redraws when this is non-empty.
     */
    private ArrayList<SMSummaryData> lstSummaryData= new ArrayList<SMSummaryData>();

    /**
     * Only one of the two flags is true after initVals; showStockSummary reads only
     * isStockQuantity to choose between the quantity and value queries.
     */
    private boolean isStockQuantity=false;
    private boolean isStockValues=false;
    private String selType, selFamily, selDesc;
    /**
     * Store code of the first call-cycle entry; it stays null if initVals returns before reaching
     * that entry.
     */
    private String storecode;
    private Screen scrn;
    private PlexiceDBHelper pdbh;
    private ArrayList<SMCallcycle> smCallcycle;
    private String projectId;
    BaseForm baseForm;

    /**
     * With this constructor containerView, baseForm and scrn stay null, so projectId has to come
     * from AppData in initVals.
     */
    public SMFragmentStockSummary(){

    }
    /**
     * projectId is cached only when the form's project id is non-empty; otherwise initVals
     * resolves it later.
     */
    public SMFragmentStockSummary(FrameLayout containerView, BaseForm baseForm, Screen scrn) {
        this.containerView = containerView;
        this.baseForm = baseForm;
        this.scrn = scrn;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            this.projectId = baseForm.projectInfo.projectId;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.fragment_ba_stock_summary, container, false);

        initViews(rootView);

        // Must run before initVals, which passes mUserName and mUserAccountId to the call-cycle
        // and stock queries.
        getRealmObjects();

        styleScreen(rootView);

        // Does nothing when baseForm is missing, as after the system recreates this fragment.
        initMenu();

        initVals();

        return rootView;
    }

    private void initViews(View rootView) {

        rbStockQuantity = (RadioButton) rootView.findViewById(R.id.rbStockQuantity);
        rbStockValue = (RadioButton) rootView.findViewById(R.id.rbStockValue);

        rgSummary = (RadioGroup) rootView.findViewById(R.id.rgSummary);

        spinnerType = (Spinner) rootView.findViewById(R.id.spinnerSRType);
        spinnerFamily = (Spinner) rootView.findViewById(R.id.spinnerSRFamily);

        llStockQV = (LinearLayout) rootView.findViewById(R.id.llStockQV);

    }

    /**
     * To fetch data from Realm database
     */
    public void getRealmObjects() {

        // A fresh Realm instance is opened for each call and released in finally, even when the
        // transaction throws.
        Realm realm = null;
        try{
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    // Both lookups read the single row whose Id is 1. Any exception, such as a
                    // missing row, is caught below and leaves the fields at their previous values.
                    AuthDetailModel model = realm.where(AuthDetailModel.class).equalTo("Id",1).findFirst();
                    mUserAccountId = String.valueOf(model.getUserId());

                    UserCredentials credentials = realm.where(UserCredentials.class).equalTo("Id",1).findFirst();
                    mUserName = credentials.getUsername();

                }
            });

        }catch (Exception e){

        }finally {
            if(realm != null){
                realm.close();
            }
        }

    }

    private void styleScreen(View rootView) {

        styles = StyleInitializer.getInstance(getActivity());
        rootView.setBackgroundColor(Color.parseColor("#f1f2f2"));

    }


    /**
     * Clears the form's menu lists, pushes the now-empty menu to the main activity, and removes
     * its bottom menu.
     */
    private void initMenu() {
        if (baseForm == null) return;
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        if(AppData.getInstance().mainActivity!=null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }

    public void initVals() {
        if (AppData.getInstance().mainActivity!=null)
            AppData.getInstance().mainActivity.toolbar.setTitle("Stock Snap");


        utilities = new Utilities(getActivity());
        // Keeps a helper already assigned and otherwise falls back to the application-wide one.
        pdbh = pdbh == null?AppData.getInstance().dbHelper:pdbh;
        // Resolution order is the constructor value, then AppData.selectedProjectId, then
        // baseForm's project. For example, with an empty constructor value, an empty AppData id
        // and a baseForm id of "P1", both projectId and AppData.selectedProjectId become "P1".
        if (TextUtils.isEmpty(projectId)){
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)){
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null)
                {
                    AppData.getInstance().selectedProjectId =  baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            }else{
                projectId = AppData.getInstance().selectedProjectId;
            }
        }

        // Quantity is the starting mode, so the first table drawn shows quantities.
        isStockQuantity = true;
        isStockValues = false;

        // Only the first route is used. An empty result returns early, leaving both spinners empty
        // and the radio buttons without listeners, because those are attached at the end.
        ArrayList<SMCallcycle> smCallCycleRoutes = CallcycleHelper.getCallCycleRoute(projectId);
        if (smCallCycleRoutes.isEmpty()) return;
        smCallcycle = CallcycleHelper.getCallCycleDatafor(projectId,
                smCallCycleRoutes.get(0).route,
                mUserName,
                mUserAccountId,
                false, false);
        if (smCallcycle.isEmpty()) return;
        // All stock queries below use this single store, taken from the first call-cycle entry.
        storecode = smCallcycle.get(0).storecode;

        srTypeList = SalesHelper.getTypesFromStockMaster(pdbh, projectId, mUserAccountId, storecode);
        ArrayAdapter<String> srTypeAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, srTypeList);
        srTypeAdapter.setDropDownViewResource(R.layout.spinner_textview);
        spinnerType.setAdapter(srTypeAdapter);
        // Each type selection rebuilds the family list and adapter and attaches a fresh family
        // listener; the table is drawn only from a family selection.
        spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selType = srTypeList.get(spinnerType.getSelectedItemPosition());
                // srFamilyList is swapped before the family adapter is built from it, so
                // showStockSummary's position lookup matches what the spinner shows.
                srFamilyList = SalesHelper.getAllFamilyFromStockMaster(selType, pdbh, projectId, mUserAccountId, storecode);
                ArrayAdapter<String> srFamilyAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, srFamilyList);
                srFamilyAdapter.setDropDownViewResource(R.layout.spinner_textview);
                spinnerFamily.setAdapter(srFamilyAdapter);

                spinnerFamily.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        showStockSummary();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Reached only when a route and a store were found.
        rbStockQuantity.setOnClickListener(rbListener);
        rbStockValue.setOnClickListener(rbListener);
    }

    /**
     * Switches the mode flags and requeries right away only if rows are already shown. Otherwise
     * the new mode is used at the next family selection, and a previous query that returned no
     * rows is not repeated.
     */
    public View.OnClickListener rbListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RadioButton rb = (RadioButton) v;

            int id = rb.getId();
            switch (id) {
                case R.id.rbStockQuantity: {
                    {
                        isStockQuantity = true;
                        isStockValues = false;
                        if(!lstSummaryData.isEmpty()) showStockSummary();
                    }
                    break;
                }
                // The break below sits outside this case's inner block but still ends the case.
                case R.id.rbStockValue: {
                    {
                        isStockQuantity = false;
                        isStockValues = true;
                        if(!lstSummaryData.isEmpty()) showStockSummary();
                    }
                }
                break;
            }
        }
    };



    /**
     * Expects a family to be selected, because the spinner position indexes srFamilyList. The
     * table is rebuilt from scratch on each call using the current type, family and mode.
     */
    private void showStockSummary() {
        selFamily = srFamilyList.get(spinnerFamily.getSelectedItemPosition());

        if (isStockQuantity) {
            lstSummaryData = SalesHelper.getStockSummaryQty(pdbh,storecode,projectId,mUserAccountId,selType,selFamily);
        } else {
            lstSummaryData = SalesHelper.getStockSummaryValue(pdbh,storecode,projectId,mUserAccountId,selType,selFamily);
        }

        SMSummaryData smSummaryData = new SMSummaryData();
        // Clearing first makes a change of family or mode replace the table instead of appending
        // to it.
        llStockQV.removeAllViews();
        llStockQV.addView(generateStockSummaryRecordsHeader());
        for (int i = 0; i < lstSummaryData.size(); i++) {
            smSummaryData = new SMSummaryData();
            smSummaryData = lstSummaryData.get(i);
            // Counts are shown as decimal strings, for example an openingStock of 12 becomes "12".
            llStockQV.addView(generateStockSummaryRecords(selFamily,smSummaryData.description,Integer.toString(smSummaryData.openingStock),Integer.toString(smSummaryData.receipt),Integer.toString(smSummaryData.sales),Integer.toString(smSummaryData.closingStock),smSummaryData.assorment,smSummaryData.focusflag));
        }

    }

    /**
     * The row's dark gray background shows through the 1px bottom padding and the 1px left margins
     * as grid lines between the orange cells. The SKU cell takes the spare width through its 0.5
     * weight, and the four numeric headings are fixed at 100px to match the data rows.
     */
    private View generateStockSummaryRecordsHeader() {

        TextView tvSRPCategoryHeading = null;
        LinearLayout layout = null;
        String colorformate = "#FF8C00";


        layout = new LinearLayout(getActivity());

        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params);
        layout.setPadding(0, 0, 0, 1);

        layout.setBackgroundColor(Color.DKGRAY);

        TextView tvSRPFamily = new TextView(getActivity());
        tvSRPFamily.setText("SKU");

        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
        tvSRPFamily.setLayoutParams(params);

        tvSRPFamily.setBackgroundColor(Color.parseColor(colorformate));
        tvSRPFamily.setTextColor(Color.BLACK);
        layout.addView(tvSRPFamily);

        tvSRPCategoryHeading = new TextView(getActivity());
        tvSRPCategoryHeading.setText("OS");
        tvSRPCategoryHeading.setTextColor(Color.BLACK);
        tvSRPCategoryHeading.setBackgroundColor(Color.parseColor(colorformate));
        tvSRPCategoryHeading.setGravity(Gravity.CENTER);
        // LayoutParams widths are in pixels, so this 100 matches the data cells exactly, not by
        // density.
        params = new LinearLayout.LayoutParams(100, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(1, 0, 0, 0);
        tvSRPCategoryHeading.setLayoutParams(params);

        layout.addView(tvSRPCategoryHeading);

        // REC and SAL share this params object because they need identical sizing.
        params = new LinearLayout.LayoutParams(100, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(1, 0, 0, 0);

        tvSRPCategoryHeading = new TextView(getActivity());
        tvSRPCategoryHeading.setText("REC");
        tvSRPCategoryHeading.setLayoutParams(params);
        tvSRPCategoryHeading.setTextColor(Color.BLACK);
        tvSRPCategoryHeading.setBackgroundColor(Color.parseColor(colorformate));
        tvSRPCategoryHeading.setGravity(Gravity.CENTER);
        layout.addView(tvSRPCategoryHeading);

        tvSRPCategoryHeading = new TextView(getActivity());
        tvSRPCategoryHeading.setText("SAL");
        tvSRPCategoryHeading.setLayoutParams(params);
        tvSRPCategoryHeading.setTextColor(Color.BLACK);
        tvSRPCategoryHeading.setBackgroundColor(Color.parseColor(colorformate));
        tvSRPCategoryHeading.setGravity(Gravity.CENTER);
        layout.addView(tvSRPCategoryHeading);

        params = new LinearLayout.LayoutParams(100, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(1, 0, 0, 0);
        tvSRPCategoryHeading = new TextView(getActivity());
        tvSRPCategoryHeading.setText("CLS");
        tvSRPCategoryHeading.setLayoutParams(params);
        tvSRPCategoryHeading.setTextColor(Color.BLACK);
        tvSRPCategoryHeading.setBackgroundColor(Color.parseColor(colorformate));
        tvSRPCategoryHeading.setGravity(Gravity.CENTER);
        layout.addView(tvSRPCategoryHeading);

        return layout;
    }

    /**
     * Builds one data row: optional tags, then the description, then opening, receipt, sales and
     * closing cells. assorted and focus must be non-null, since equalsIgnoreCase is called on
     * them.
     */
    public LinearLayout generateStockSummaryRecords(String pFamily, String desc, String openingStock, String receipt, String sales, String closingStock, String assorted, String focus) {

        LinearLayout layout = new LinearLayout(getActivity());

        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params);
        layout.setPadding(0, 0, 0, 1);

        layout.setBackgroundColor(Color.DKGRAY);

        TextView tvBold = new TextView(getActivity());
        tvBold.setText(desc);

        TextView tvA = new TextView(getActivity());
        tvA.setText(" (A) ");
        tvA.setTextColor(Color.WHITE);
        tvA.setBackgroundColor(Color.parseColor("#009000"));

        TextView tvF = new TextView(getActivity());
        tvF.setText(" (F) ");
        tvF.setTextColor(Color.WHITE);
        tvF.setBackgroundColor(Color.parseColor("#CC0000"));

        // The 50px base width plus the 0.5 weight lets the description absorb whatever width the
        // fixed 100px cells leave.
        params = new LinearLayout.LayoutParams(50, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
        params.setMargins(1, 0, 0, 0);
        tvBold.setLayoutParams(params);
        tvBold.setBackgroundColor(Color.parseColor("#C9C9F3"));
        tvBold.setTextColor(Color.BLACK);

        // The tags are added before the description, so a row flagged both ways reads "(A) (F)
        // description". Matching ignores case, so "yes" also shows a tag.
        if(assorted.equalsIgnoreCase("YES"))
            layout.addView(tvA);
        if(focus.equalsIgnoreCase("YES"))
            layout.addView(tvF);
        layout.addView(tvBold);


        TextView tvQuantityYes = new TextView(getActivity());
        tvQuantityYes.setText(openingStock);

        tvQuantityYes.setTextColor(Color.BLACK);
        tvQuantityYes.setBackgroundColor(Color.WHITE);
        tvQuantityYes.setGravity(Gravity.CENTER);

        params = new LinearLayout.LayoutParams(100, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(1, 0, 0, 0);
        tvQuantityYes.setLayoutParams(params);
        layout.addView(tvQuantityYes);

        // The receipt and sales cells share this params object.
        params = new LinearLayout.LayoutParams(100, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(1, 0, 0, 0);

        TextView tvQuantityNo = new TextView(getActivity());
        tvQuantityNo.setText(receipt);
        tvQuantityNo.setLayoutParams(params);
        tvQuantityNo.setTextColor(Color.BLACK);
        tvQuantityNo.setBackgroundColor(Color.WHITE);
        tvQuantityNo.setGravity(Gravity.CENTER);
        layout.addView(tvQuantityNo);

        TextView tvYearTotalOPE = new TextView(getActivity());
        tvYearTotalOPE.setText(sales);
        tvYearTotalOPE.setLayoutParams(params);
        tvYearTotalOPE.setTextColor(Color.BLACK);
        tvYearTotalOPE.setBackgroundColor(Color.WHITE);
        tvYearTotalOPE.setGravity(Gravity.CENTER);
        layout.addView(tvYearTotalOPE);

        params = new LinearLayout.LayoutParams(100, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(1, 0, 0, 0);
        TextView tvYearTotalCPE = new TextView(getActivity());
        tvYearTotalCPE.setText(closingStock);
        tvYearTotalCPE.setLayoutParams(params);
        tvYearTotalCPE.setTextColor(Color.BLACK);
        tvYearTotalCPE.setBackgroundColor(Color.WHITE);
        tvYearTotalCPE.setGravity(Gravity.CENTER);
        // Together with setSingleLine(false), the closing cell can wrap onto a second line instead
        // of being clipped to one.
        tvYearTotalCPE.setMaxLines(2);
        tvYearTotalCPE.setSingleLine(false);
        layout.addView(tvYearTotalCPE);


        return layout;
    }
}
