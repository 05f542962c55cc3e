package com.eldatec.smart.smart.ui.fragments;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.screens.SMSalesOrderSummaryScreen;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.util.ArrayList;
import java.util.HashMap;

public class FragmentSLGrid extends Fragment implements View.OnClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private BaseForm baseForm;
    SMSalesOrderSummaryScreen parentfrag = null;
    public static String storeCode;
    public static String ticketNo;
    private String mParam1;
    private String mParam2;
    /**
     * These are static, so the adapter and both lists are shared by every instance of this
     * fragment. Their contents outlive any single view.
     */
    public static SalesDetailsAdapter sadapter;
    public static ArrayList<SMSalesMaster> lstSummary = new ArrayList<>();
    public static ArrayList<SMQuestion> lstQuestGrid = new ArrayList<>();
    private LinearLayout _llTitle;
    private Button _btnSave;
    private StyleInitializer styles;
    private TextView _lblPKD;
    private TextView _lblMRP;
    private TextView _lblQTY;
    private TextView _lblSTOCK;
    private Button _btnBack;
    private RecyclerView _recyclerView;
    private PlexiceDBHelper pdbh;
    private static final String TAG = "FragmentSLGrid";
    public View view;
    private String projectId;
    private HashMap<String, HashMap<EditText, String>> formulas = new HashMap<>();
    private HashMap<String, String> answeredValue = new HashMap<>();
    private boolean isSaveBtnClicked = false;
    private boolean isSalesAllMandatoryIfOneAnswered = false, isSalesClearDataEnable = false;
    private boolean isSalesForOpeningStock = false, isUserClosing = false;
    private boolean isOpeningStock = false;

    public FragmentSLGrid() {
    }

    /**
     * baseForm must not be null, and its smScreenManager.fragment must be an
     * SMSalesOrderSummaryScreen, or the cast throws.
     */
    public FragmentSLGrid(BaseForm baseForm, boolean isSalesAllMandatoryIfOneAnswered, boolean isSalesClearDataEnable) {
        this.baseForm = baseForm;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            projectId = baseForm.projectInfo.projectId;
        }
        this.baseForm.selectedTask = "OrderOP";
        parentfrag = (SMSalesOrderSummaryScreen) this.baseForm.smScreenManager.fragment;
        this.isSalesAllMandatoryIfOneAnswered = isSalesAllMandatoryIfOneAnswered;
        this.isSalesClearDataEnable = isSalesClearDataEnable;
    }

    public static FragmentSL newInstance(String param1, String param2) {
        FragmentSL fragment = new FragmentSL();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            // Missing keys read as false.
            isSalesForOpeningStock = getArguments().getBoolean("SalesForOpeningStock");
            isUserClosing = getArguments().getBoolean("isClosing");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // initViews must run first, because styling and listeners use the buttons it finds.
        // applyStylestoButton runs after styleScreen because it needs styles and replaces the save
        // background set there.
        View view = inflater.inflate(R.layout.fragment_sl_details_new_ui, container, false);
        initViews(view);
        styleScreen(view);
        applyStylestoButton();
        initVals();
        initListenes();
        setupRecyclerView();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        this.view = view;
        return view;
    }

    private void initVals() {
        // projectId is resolved in this order: the constructor value, then AppData's
        // selectedProjectId, then baseForm. The last case also writes the id back into AppData.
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

        // A helper that is already set is kept, so this is not overwritten when the view is
        // recreated.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;

        // Replaces the flag passed to the constructor with the project's type-master setting,
        // which defaults to "No".
        isSalesAllMandatoryIfOneAnswered = pdbh.gettypemasterstring(projectId, "isSalesAllMandatoryIfOneAnswered", "No").equalsIgnoreCase("Yes");
        // Reads the setting for AppData's selectedProjectId rather than projectId. The two can
        // differ when projectId came from the constructor.
        isOpeningStock = AppData.getInstance().dbHelper.gettypemasterstring(AppData.getInstance().selectedProjectId, "TypeOpeningStockDownload", "No").equalsIgnoreCase("Yes");
    }

    private void styleScreen(View view) {
        styles = StyleInitializer.getInstance(getActivity());

        // Each style key must be present and hold a parseable color string. A missing key gives
        // null, and a bad value makes parseColor throw.
        view.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));

        _btnSave.setBackground(new ColorDrawable(Color.parseColor(styles.getStyles().get("PrimaryColor").trim())));
        _btnBack.setTextColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
        _btnBack.setBackground(new ColorDrawable(Color.parseColor("#c9c9c9")));
    }

    private void applyStylestoButton() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim())); // Default color

        drawable.setCornerRadius(4);
        ColorDrawable pressed = new ColorDrawable(Color.parseColor(styles.getStyles().get("TertiaryColor").trim()));
        ColorDrawable disabled = new ColorDrawable(Color.parseColor("#C6C6C6")); // Disabled color

        // StateListDrawable uses the first entry that matches. Pressed must come before enabled,
        // or an enabled button would never show the pressed color.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressed); // Pressed state
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, drawable); // Enabled state (default)
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, disabled); // Disabled state
        // Apply the StateListDrawable to the button
        _btnSave.setBackground(stateListDrawable);


        // ColorStateList also uses the first match. The empty state matches everything, so it must
        // stay last.
        int[][] states = new int[][]{
                {-android.R.attr.state_enabled}, // Disabled state
                {android.R.attr.state_pressed},  // Pressed state
                new int[]{}  // Enabled state
        };

        int[] colors = new int[]{
                Color.parseColor("#A2A2A2"), // Color for disabled state
                Color.parseColor(styles.getStyles().get("PrimaryColor").trim()),  // Color for pressed state
                Color.parseColor(styles.getStyles().get("TertiaryColor").trim())
        };

        ColorStateList colorStateList = new ColorStateList(states, colors);

        _btnSave.setTextColor(colorStateList);


    }


    private void initViews(View view) {
        _llTitle = view.findViewById(R.id.title);
        _lblPKD = view.findViewById(R.id.lbl_pkd);
        _lblMRP = view.findViewById(R.id.lbl_mrp);
        _lblSTOCK = view.findViewById(R.id.stock);
        _lblQTY = view.findViewById(R.id.lbl_bill_qty);
        _btnBack = view.findViewById(R.id.btn_back_sl);
        _btnSave = view.findViewById(R.id.btn_save);
        _recyclerView = view.findViewById(R.id.recycler_view);
    }

    private void initListenes() {
        // INVISIBLE hides the save button for viewed tasks but keeps its space in the layout.
        if (baseForm != null && baseForm.clickedBtn != null && baseForm.clickedBtn.equalsIgnoreCase("ViewTask"))
            _btnSave.setVisibility(View.INVISIBLE);
        _btnSave.setOnClickListener(this);
        _btnBack.setOnClickListener(this);
        // Sets the parent's clear icon to ask before clearing. This replaces any listener set on
        // it earlier.
        parentfrag.imgclear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertBottomSheetDialog dialog = new AlertBottomSheetDialog(3, "Alert !", "Are you sure you want to clear entire data?", "Yes", new AlertBottomSheetDialog.OnClickListener() {
                    @Override
                    public void onClick(AlertBottomSheetDialog dialog) {
                        parentfrag.autocomplete_product.setText("");
                        onClear();
                        dialog.dismiss();
                    }
                }, "No", new AlertBottomSheetDialog.OnClickListener() {
                    @Override
                    public void onClick(AlertBottomSheetDialog dialog) {
                        dialog.dismiss();
                    }
                });
                // The dialog cannot be dismissed by tapping outside, so the user must choose Yes
                // or No.
                dialog.setCancelable(false);
                dialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");
            }
        });
    }

    public void setupRecyclerView() {
        sadapter = new SalesDetailsAdapter(lstSummary, lstQuestGrid, isSalesClearDataEnable);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        _recyclerView.setLayoutManager(mLayoutManager);
        _recyclerView.setItemAnimator(new DefaultItemAnimator());
        _recyclerView.setAdapter(sadapter);
        sadapter.notifyDataSetChanged();
    }

    /**
     * Only the display uses the given list. Save validation in onClick still walks the static
     * lstSummary.
     */
    public void setupRecyclerView(ArrayList<SMSalesMaster> list) {
        sadapter = new SalesDetailsAdapter(list, lstQuestGrid, isSalesClearDataEnable);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        _recyclerView.setLayoutManager(mLayoutManager);
        _recyclerView.setItemAnimator(new DefaultItemAnimator());
        _recyclerView.setAdapter(sadapter);
        sadapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Resets the task and calls the parent's onResume directly so it refreshes its own view.
        if (id == R.id.btn_back_sl) {
            baseForm.selectedTask = "OrderOP";
            parentfrag.onResume();
        } else if (id == R.id.btn_save) {
            boolean isOneOrManyEntryCompleted = true;
            for (SMSalesMaster summary : lstSummary) {
                // A "CCS" grid with exactly two questions only checks attr1 against qty. The
                // continue skips the mandatory-field check for these rows. The first row whose
                // parsed attr1 is above qty stops the save. A non-empty attr1 must hold an
                // integer, or parseInt throws.
                if (lstQuestGrid.size() > 0 && lstQuestGrid.get(0).type.equalsIgnoreCase("CCS") && lstQuestGrid.size() == 2) {
                    if (!TextUtils.isEmpty(summary.attr1) && Integer.parseInt(summary.attr1) > summary.qty) {
                        Toast.makeText(getActivity(), "Opening stock should be greater than Sales", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    continue;
                } else {
                    double enteredQty = 0;
                    // In opening-stock mode, an empty or zero attr16 means any positive qty is
                    // rejected. Otherwise qty is compared with getSac(). The first rejected row
                    // stops the save before saveOrDetails is reached.
                    if (isSalesForOpeningStock) {
                        if (summary.qty > 0 && (!TextUtils.isEmpty(summary.attr16)) && Integer.parseInt(summary.attr16) != 0) {
                            enteredQty = summary.attr15 == null ? isOpeningStock ? summary.qty : summary.qty : summary.qty;
                            if (enteredQty > summary.getSac()) {
                                isSaveBtnClicked = true;
                                Toast.makeText(getActivity(), "Quantity cannot be greater than available stock", Toast.LENGTH_SHORT).show();
                                sadapter.notifyDataSetChanged();
                                return;
                            }
                        } else if ((!TextUtils.isEmpty(summary.attr16)) && summary.attr16.equalsIgnoreCase("0")) {
                            if ((TextUtils.isEmpty(summary.attr16) ? 0 : Integer.parseInt(summary.attr16)) == 0 && summary.qty > 0) {
                                isSaveBtnClicked = true;
                                Toast.makeText(getActivity(), "Quantity cannot be greater than available stock", Toast.LENGTH_SHORT).show();
                                sadapter.notifyDataSetChanged();
                                return;
                            }
                        } else if (TextUtils.isEmpty(summary.attr16)) {
                            if ((TextUtils.isEmpty(summary.attr16) ? 0 : Integer.parseInt(summary.attr16)) == 0 && summary.qty > 0) {
                                isSaveBtnClicked = true;
                                Toast.makeText(getActivity(), "Quantity cannot be greater than available stock", Toast.LENGTH_SHORT).show();
                                sadapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    } else {
                        // Outside opening-stock mode, qty above sac does not block the save. It
                        // marks the set incomplete and leaves the loop, so isValidSet is not run
                        // for this row or any later row.
                        if (summary.sac < summary.qty) {
                            Log.d(TAG, "FragmentSLGrid Validation" + summary.sac + "<" + summary.qty + ":" + (summary.sac < summary.qty));
                            isOneOrManyEntryCompleted = false;
                            break;
                        }
                    }
                }
                // Mandatory fields are checked per row, only after that row passes its stock
                // checks. The first row with a blank mandatory field stops the whole save.
                if (isValidSet(summary) > 0) {
                    Toast.makeText(getActivity(), "Please complete all Mandatory Field", Toast.LENGTH_SHORT).show();
                    isSaveBtnClicked = true;
                    sadapter.notifyDataSetChanged();
                    return;
                }
            }
            // Only a positive result from saveOrDetails clears the static isBackAlert flag.
            if (parentfrag != null && parentfrag.saveOrDetails(lstSummary, isOneOrManyEntryCompleted) > 0) {
                SMSalesOrderSummaryScreen.isBackAlert = false;
            }
        }
    }

    // Returns the number of unanswered mandatory fields, or 1 when only some of the
    // optional fields are answered while all of them must be answered together.
    private int isValidSet(SMSalesMaster mMaster) {
        int attributeCount = 0;
        int wrongValueCount = 0;
        for (SMQuestion question : lstQuestGrid) {
            if (question.mandatory.equalsIgnoreCase("1")) {
                if (question.criteria.equalsIgnoreCase("qty")) {
                    if (mMaster.qty <= 0)
                        attributeCount++;
                } else if (question.criteria.equalsIgnoreCase("mrp")) {
                    if (mMaster.mrp <= 0)
                        attributeCount++;
                } else if (question.criteria.equalsIgnoreCase("attr1")) {
                    if (mMaster.attr1 == null || (mMaster.attr1 != null && mMaster.attr1.length() <= 0))
                        attributeCount++;
                } else if (question.criteria.equalsIgnoreCase("attr2")) {
                    if (mMaster.attr2 == null || (mMaster.attr2 != null && mMaster.attr2.length() <= 0))
                        attributeCount++;
                } else if (question.criteria.equalsIgnoreCase("attr3")) {
                    if (mMaster.attr3 == null || (mMaster.attr3 != null && mMaster.attr3.length() <= 0))
                        attributeCount++;
                } else if (question.criteria.equalsIgnoreCase("attr4")) {
                    if (mMaster.attr4 == null || (mMaster.attr4 != null && mMaster.attr4.length() <= 0))
                        attributeCount++;
                } else if (question.criteria.equalsIgnoreCase("attr5")) {
                    if (mMaster.attr5 == null || (mMaster.attr5 != null && mMaster.attr5.length() <= 0))
                        attributeCount++;
                } else if (question.criteria.equalsIgnoreCase("attr6")) {
                    if (mMaster.attr6 == null || (mMaster.attr6 != null && mMaster.attr6.length() <= 0))
                        attributeCount++;
                } else if (question.criteria.equalsIgnoreCase("attr7")) {
                    if (mMaster.attr7 == null || (mMaster.attr7 != null && mMaster.attr7.length() <= 0))
                        attributeCount++;
                } else if (question.criteria.equalsIgnoreCase("attr8")) {
                    if (mMaster.attr8 == null || (mMaster.attr8 != null && mMaster.attr8.length() <= 0))
                        attributeCount++;
                }
            } else if (isSalesAllMandatoryIfOneAnswered && !isSalesForOpeningStock) {
                if (question.criteria.equalsIgnoreCase("qty")) {
                    if (mMaster.qty <= 0)
                        wrongValueCount++;
                } else if (question.criteria.equalsIgnoreCase("mrp")) {
                    if (mMaster.mrp <= 0)
                        wrongValueCount++;
                } else if (question.criteria.equalsIgnoreCase("attr1")) {
                    if (mMaster.attr1 == null || (mMaster.attr1 != null && mMaster.attr1.length() <= 0))
                        wrongValueCount++;
                } else if (question.criteria.equalsIgnoreCase("attr2")) {
                    if (mMaster.attr2 == null || (mMaster.attr2 != null && mMaster.attr2.length() <= 0))
                        wrongValueCount++;
                } else if (question.criteria.equalsIgnoreCase("attr3")) {
                    if (mMaster.attr3 == null || (mMaster.attr3 != null && mMaster.attr3.length() <= 0))
                        wrongValueCount++;
                } else if (question.criteria.equalsIgnoreCase("attr4")) {
                    if (mMaster.attr4 == null || (mMaster.attr4 != null && mMaster.attr4.length() <= 0))
                        wrongValueCount++;
                } else if (question.criteria.equalsIgnoreCase("attr5")) {
                    if (mMaster.attr5 == null || (mMaster.attr5 != null && mMaster.attr5.length() <= 0))
                        wrongValueCount++;
                } else if (question.criteria.equalsIgnoreCase("attr6")) {
                    if (mMaster.attr6 == null || (mMaster.attr6 != null && mMaster.attr6.length() <= 0))
                        wrongValueCount++;
                } else if (question.criteria.equalsIgnoreCase("attr7")) {
                    if (mMaster.attr7 == null || (mMaster.attr7 != null && mMaster.attr7.length() <= 0))
                        wrongValueCount++;
                } else if (question.criteria.equalsIgnoreCase("attr8")) {
                    if (mMaster.attr8 == null || (mMaster.attr8 != null && mMaster.attr8.length() <= 0))
                        wrongValueCount++;
                }
            }

        }
        if (attributeCount > 0) {
            return attributeCount;
        } else if (wrongValueCount == 0 || wrongValueCount == lstQuestGrid.size()) {
            return 0;
        } else {
            return 1;
        }
    }

}
