/*
 * Shows the line items of a sales order in two fragments that sit inside
 * SMSalesOrderSummaryScreen. The outer fragment lists products with pack date, MRP and stock, and
 * lets the user enter a quantity that may not exceed stock. The nested FragmentDetailsOPRE edits
 * opening-stock or receipt rows that carry a pack date, an MRP and a quantity, and lets rows be
 * added or removed. Each fragment binds its RecyclerView adapters straight onto a public static
 * list, so each accepted edit is written into the list that the save button later hands to the
 * parent screen's save methods. The parent is looked up through BaseForm's screen manager at
 * construction; its static isBackAlert flag is raised on edits and cleared on bind and after a
 * save that returns a positive result.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.ui.screens.SMSalesOrderSummaryScreen;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Sales line fragment: it reads and writes lstSummary, checks quantity against stock on save and
 * hands saving to the parent summary screen.
 */
public class FragmentDetailsSL extends Fragment implements View.OnClickListener {
    private static final String TAG = "FragmentDetailsSL";
    public static String storeCode, ticketNo;
    /**
     * Shared by every instance and filled outside this class. The adapter is given this same list
     * object, so quantities typed into rows are stored here, and this list is what saveOrDetails
     * receives.
     */
    public static ArrayList<SMSalesMaster> lstSummary = new ArrayList<>();

    private RecyclerView _recyclerView;
    private Button _btnBack, _btnSave;
    private StyleInitializer styles;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Static and written by FragmentDetailsOPRE.initVals, so its value outlives any single
     * fragment instance. The user-mode adapter reads it to decide whether the opening-stock column
     * is shown.
     */
    private static boolean isOpeningStock = false;
    /**
     * Summary screen that hosts this fragment, taken from the screen manager in the constructor
     * and used for back navigation and saving.
     */
    SMSalesOrderSummaryScreen parentfrag = null;

    private SalesDetailsAdapter sadapter;
    private BaseForm baseForm;

    /**
     * Requires baseForm.smScreenManager.fragment to be an SMSalesOrderSummaryScreen when this
     * runs, otherwise the cast throws ClassCastException. It also sets the shared BaseForm's
     * selected task to OrderOP.
     */
    public FragmentDetailsSL(BaseForm baseForm) {
        this.baseForm = baseForm;
        this.baseForm.selectedTask = "OrderOP";
        this.parentfrag = (SMSalesOrderSummaryScreen) this.baseForm.smScreenManager.fragment;
    }

    /**
     * Returns a new FragmentSL whose arguments bundle carries the two strings under the keys
     * param1 and param2.
     */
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

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_sl_details, container, false);

        // Order matters. initViews must run first so the buttons are non-null. styleScreen loads
        // the style map that applyStylestoButton reads. applyStylestoButton then replaces the
        // plain save background set by styleScreen with a state-aware one.
        initViews(rootView);
        styleScreen(rootView);
        applyStylestoButton();
        initListenes();



        // The adapter is bound to the static lstSummary only after the listeners are in place.
        setupRecyclerView();
        // Pan mode shifts the window so the focused quantity field stays visible above the soft
        // keyboard, instead of resizing the window and re-laying out the list.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        return rootView;

    }

    /**
     * Loads the singleton style map. Each colour is read by key and trimmed before
     * Color.parseColor, which throws IllegalArgumentException on text it cannot parse, so
     * BackgroundColor and PrimaryColor must hold valid colour strings.
     */
    private void styleScreen(View rootView) {
        styles = StyleInitializer.getInstance(getActivity());
        rootView.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
        _btnSave.setBackground(new ColorDrawable(Color.parseColor(styles.getStyles().get("PrimaryColor").trim())));
        _btnBack.setBackground(new ColorDrawable(Color.parseColor("#c9c9c9")));

    }
    /**
     * Builds the save button's background and the text colours of both buttons from the
     * PrimaryColor and TertiaryColor entries of the style map.
     */
    private void applyStylestoButton() {
        GradientDrawable gradientDrawable=new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
        gradientDrawable.setCornerRadius(4);
        ColorDrawable cd=new ColorDrawable(Color.parseColor(styles.getStyles().get("TertiaryColor").trim()));
        ColorDrawable cd1=new ColorDrawable(Color.parseColor("#C6C6C6"));;

        // A StateListDrawable uses the first entry whose state set matches, so pressed is listed
        // before enabled. Otherwise a pressed, enabled button would match the enabled entry and
        // never show the tertiary colour.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed},cd);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, gradientDrawable);
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, cd1);
        _btnSave.setBackground(stateListDrawable);

        // ColorStateList also takes the first match: disabled, then pressed, then the empty set.
        // The empty set matches any state, so it must stay last as the fallback.
        int[][] states = new int[][] {
                new int[] { -android.R.attr.state_enabled}, // disabled
                new int[] { android.R.attr.state_pressed}, // pressed
                new int[] {} // enabled
        };

        int[] colors = new int[] {
                Color.parseColor("#A2A2A2"), // disabled
                Color.parseColor(styles.getStyles().get("PrimaryColor").trim()), // pressed
                // enabled
                Color.parseColor(styles.getStyles().get("TertiaryColor").trim()),
        };

        ColorStateList stateList = new ColorStateList(
                states,
                colors
        );
        _btnBack.setTextColor(stateList);
        _btnSave.setTextColor(stateList);

    }
    private void initViews(View rootView) {


        _btnBack = rootView.findViewById(R.id.btn_back_sl);
        _btnSave = rootView.findViewById(R.id.btn_save);
        _recyclerView = rootView.findViewById(R.id.recycler_view);

    }

    /**
     * In ViewTask mode the save button is only hidden. INVISIBLE keeps its layout space so the
     * back button does not move, and the click listener is still attached.
     */
    private void initListenes() {
        if(this.baseForm.clickedBtn != null && this.baseForm.clickedBtn.equalsIgnoreCase("ViewTask")){
            _btnSave.setVisibility(View.INVISIBLE);
        }
        _btnSave.setOnClickListener(this);
        _btnBack.setOnClickListener(this);

    }

    /**
     * Each call creates a fresh adapter over the static list, so the RecyclerView shows whatever
     * the list holds at that moment.
     */
    private void setupRecyclerView() {
        sadapter = new SalesDetailsAdapter(lstSummary);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        _recyclerView.setLayoutManager(mLayoutManager);
        _recyclerView.setItemAnimator(new DefaultItemAnimator());
        _recyclerView.setAdapter(sadapter);
        sadapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Only the back and save buttons register this
        // listener here.
        switch (view.getId()) {

            case R.id.btn_back_sl :

                // Restores the task name the constructor set, then asks the parent screen to
                // refresh by calling its onResume directly.
                baseForm.selectedTask ="OrderOP";
                this.parentfrag.onResume();
                break;
            case R.id.btn_save :
                // valid turns false as soon as any row asks for more than its stock, for example
                // sac 5 with qty 7; an empty list leaves it true. The flag is passed on to the
                // parent rather than stopping the save here.
                boolean valid  = true;
                for(SMSalesMaster master : lstSummary){
                    if(master.sac < master.qty) {
                        Log.d(TAG,"FragmentDetailsSL Validation" + master.sac+ "<"+master.qty+":"+(master.sac < master.qty));
                        valid = false;
                        break;
                    }
                }
                // A positive return from saveOrDetails clears the summary screen's isBackAlert
                // flag.
                if(this.parentfrag != null) {
                    if(parentfrag.saveOrDetails(lstSummary,valid) > 0){
                        SMSalesOrderSummaryScreen.isBackAlert = false;
                    }
                }
                break;
        }
    }

    /**
     * Binds each SMSalesMaster to a row showing the description with its base pack code, PKD, MRP
     * and stock (sac), plus an editable quantity.
     */
    private class SalesDetailsAdapter extends RecyclerView.Adapter<SalesDetailsAdapter.MyViewHolder> {
        private ArrayList<SMSalesMaster> salesMasterList;
        private Context mContext;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView _txtDesc, _txtPKD, _txtMRP, _txtCS;
            public EditText _etQTY;
            /**
             * The watcher currently attached to _etQTY, kept so it can be removed when the holder
             * is bound to another position.
             */
            public TextWatcher qtyWatcher;
            public MyViewHolder(View view) {
                super(view);
                _txtDesc = view.findViewById(R.id.txtDescription);
                _txtPKD = view.findViewById(R.id.txtPKD);
                _txtMRP = view.findViewById(R.id.txtMRP);
                _txtCS = view.findViewById(R.id.txtCS);
                _etQTY = view.findViewById(R.id.etQTY);
            }
        }

        public SalesDetailsAdapter(ArrayList<SMSalesMaster> summaryList) {
            this.salesMasterList = summaryList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_sales_details, parent, false);

            return new MyViewHolder(itemView);


        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // Binding resets the parent's isBackAlert flag; the watcher below raises it again once
            // the user edits.
            if(parentfrag != null) {
                SMSalesOrderSummaryScreen.isBackAlert = false;
            }
            SMSalesMaster sm = salesMasterList.get(position);
            // The previous watcher must be removed before any setText. Otherwise filling the field
            // for the new row would fire it and write the value into the row this holder showed
            // before, at that row's captured position.
            holder._etQTY.removeTextChangedListener(holder.qtyWatcher);


            Log.d("FragmntDetailSL", "SalesMaster sm pkd" + sm.pkd);
            Log.d("FragmntDetailSL", "SalesMaster sm pkd" + String.valueOf(sm.mrp));
            Log.d("FragmntDetailSL", "SalesMaster sm pkd" + String.valueOf(sm.sac));
            // The description and base pack code sit on two lines, with the code in parentheses.
            holder._txtDesc.setText(sm.description+"\n" + " ("+sm.basepackcode+")");
            holder._txtPKD.setText(String.valueOf(sm.pkd));
            holder._txtMRP.setText(String.valueOf(sm.mrp));
            // Stock is shown as text in _txtCS, and that text is parsed back when typed quantities
            // are checked.
            holder._txtCS.setText(String.valueOf(sm.sac));
            // The quantity is only filled when a parent screen exists. A positive static skus on
            // the summary screen overrides every row's quantity. If the row's stock is at least
            // skus (stock 10, skus 4), qty becomes 4 and isBackAlert is raised. With stock 3, a
            // toast appears and the field is cleared instead.
            if(parentfrag != null){
                if(SMSalesOrderSummaryScreen.skus > 0){
                    holder._etQTY.setText(SMSalesOrderSummaryScreen.skus+"");
                    holder._etQTY.requestFocus();
                    if(Integer.parseInt(holder._txtCS.getText().toString()) >= SMSalesOrderSummaryScreen.skus){
                        FragmentDetailsSL.lstSummary.get(position).qty = SMSalesOrderSummaryScreen.skus;
                        SMSalesOrderSummaryScreen.isBackAlert = true;
                    }else {
                        Toast.makeText(getActivity(), "Qty of product cannot be more than Stock", Toast.LENGTH_SHORT).show();
                        holder._etQTY.setText("");
                        holder._etQTY.requestFocus();
                    }
                }else{
                    // Without a skus override, the stored quantity is shown.
                    holder._etQTY.setText(String.valueOf(sm.qty));
                }
            }
            // The error marker reflects the stored values at bind time, for example qty 7 against
            // sac 5 shows Insufficient stock!. It is not re-evaluated while the user types.
            if(sm.qty > sm.sac){
                holder._etQTY.setError("Insufficient stock!");
            }else{
                holder._etQTY.setError(null);
            }
            // The new watcher is both attached and stored in the holder so the next bind can
            // detach it. It captures position as it was at bind time.
            holder._etQTY.addTextChangedListener(holder.qtyWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    String value = charSequence.toString();
                    // Empty text, such as after the field is cleared below, is ignored. Clearing
                    // therefore does not loop back into the check, and the stored qty keeps its
                    // last accepted value.
                    if (value != null && value.length() > 0) {
                        int qty = Integer.parseInt(value);

                        // Accepts the typed quantity only if it does not exceed the stock shown in
                        // _txtCS. With stock 10, typing 12 shows the toast and clears the field,
                        // while typing 8 stores 8 in the shared static list at this row's
                        // position.
                        if(Integer.parseInt(holder._txtCS.getText().toString()) >= qty){
                            FragmentDetailsSL.lstSummary.get(position).qty = qty;
                            if(parentfrag != null) {
                                SMSalesOrderSummaryScreen.isBackAlert = true;
                            }
                        }else {
                            Toast.makeText(getActivity(), "Qty of product cannot be more than Stock", Toast.LENGTH_SHORT).show();
                            holder._etQTY.setText("");
                            holder._etQTY.requestFocus();
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });



        }

        @Override
        public int getItemCount() {
            return salesMasterList.size();
        }
    }
    /**
     * Gives each row horizontal space on both sides and a bottom gap, and a top gap only on the
     * first row so the gaps between rows are not doubled. With vertical 16 and horizontal 8, row 0
     * gets top 16 and bottom 16, and later rows get top 0 and bottom 16. Rows are then 16 apart,
     * with 16 at both ends of the list.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int verticalSpace;
        private int horizontalSpace;

        public SpacesItemDecoration(int verticalSpace, int horizontalSpace) {
            this.verticalSpace = verticalSpace;
            this.horizontalSpace = horizontalSpace;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            outRect.left = horizontalSpace;
            outRect.right = horizontalSpace;
            outRect.bottom = verticalSpace;
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = verticalSpace;
            } else {
                outRect.top = 0;
            }

        }
    }

    /**
     * Fragment for opening-stock and receipt entries. In row mode each product line has a pack
     * date picked by month and year, an MRP and a quantity, and rows can be appended or removed.
     * In user mode it edits a simpler list of descriptions with quantities.
     */
    public static class FragmentDetailsOPRE extends Fragment implements View.OnClickListener {
        private static final String TAG = "FragmentDetailsOPRE";
        public static String storeCode, ticketNo;
        /**
         * A static list separate from the outer class's lstSummary. Both adapters here wrap this
         * same object, so row edits, appends and removals all happen in it.
         */
        public static ArrayList<SMSalesMaster> lstSummary = new ArrayList<>();
        /**
         * Rows removed through the delete dialog are collected here and passed to deleteOrDetails
         * when saving.
         */
        public static ArrayList<SMSalesMaster> lstRemoved = new ArrayList<>();

        private RecyclerView _recyclerView;
        private Button _btnAdd, _btnBack, _btnSave;
        private ImageButton _btnAddLay;
        private TextView _txtTitlePKD, _txtTitleQTY;
        private StyleInitializer styles;
        private static final String ARG_PARAM1 = "param1";
        private static final String ARG_PARAM2 = "param2";
        /**
         * Set by the two-argument constructor. It selects the user adapter and the save path
         * through saveOrDetailsUser.
         */
        private boolean isUserOpening;
        /**
         * Read from the SalesType argument in onCreate. The values checked in this class are OP,
         * RE and OS, compared ignoring case.
         */
        private String orderType;
        private SalesDetailsAdapter sadapter;
        private SalesDetailsAdapterUser detailsAdapterUser;
        /**
         * Starts at 0 and is set to 1 whenever an add dialog appends a row; the bind code branches
         * on it.
         */
        private int rowcount = 0;
        SMSalesOrderSummaryScreen parentfrag = null;
        private BaseForm baseForm;

        public FragmentDetailsOPRE(BaseForm baseForm) {
            this.baseForm = baseForm;
            this.baseForm.selectedTask = "OrderOP";
            this.parentfrag = (SMSalesOrderSummaryScreen) this.baseForm.smScreenManager.fragment;
        }

        /**
         * Same setup as the one-argument constructor plus the user-mode flag. Both require the
         * current screen-manager fragment to be an SMSalesOrderSummaryScreen.
         */
        public FragmentDetailsOPRE(BaseForm baseForm, boolean isUserOpening) {
            this.baseForm = baseForm;
            this.baseForm.selectedTask = "OrderOP";
            this.parentfrag = (SMSalesOrderSummaryScreen) this.baseForm.smScreenManager.fragment;
            this.isUserOpening = isUserOpening;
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
            // orderType stays null when no arguments are set, and initVals calls equalsIgnoreCase
            // on it. The SalesType argument is therefore required before the view is created.
            if (getArguments() != null) {

                orderType = getArguments().getString("SalesType");

            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


            // Inflate the layout for this fragment
            View rootView = inflater.inflate(R.layout.fragment_op_re_details, container, false);

            // initViews, styleScreen and applyStylestoButton run in this order for the same
            // reasons as in the outer fragment. initVals must come before the list setup because
            // it sets the static isOpeningStock that setupRecyclerViewUser reads.
            initViews(rootView);
            styleScreen(rootView);
            applyStylestoButton();
            initVals();
            initListenes();

            // User mode uses the adapter that shows description and quantity; otherwise the row
            // adapter with pack date and MRP is used.
            if (isUserOpening) {
                setupRecyclerViewUser();
            } else {
                setupRecyclerView();
            }
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            return rootView;

        }

        /**
         * All three buttons get the primary colour here; applyStylestoButton then replaces these
         * backgrounds.
         */
        private void styleScreen(View rootView) {
            styles = StyleInitializer.getInstance(getActivity());
            rootView.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
            _btnAdd.setBackground(new ColorDrawable(Color.parseColor(styles.getStyles().get("PrimaryColor").trim())));
            _btnBack.setBackground(new ColorDrawable(Color.parseColor(styles.getStyles().get("PrimaryColor").trim())));
            _btnSave.setBackground(new ColorDrawable(Color.parseColor(styles.getStyles().get("PrimaryColor").trim())));

        }

        private void applyStylestoButton() {
            GradientDrawable gradientDrawable=new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
            gradientDrawable.setCornerRadius(4);
            ColorDrawable cd=new ColorDrawable(Color.parseColor(styles.getStyles().get("TertiaryColor").trim()));
            ColorDrawable cd1=new ColorDrawable(Color.parseColor("#C6C6C6"));;

            // Each of the three buttons gets its own copy of this drawable.
            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed},cd);
            stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, gradientDrawable);
            stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, cd1);
            _btnAdd.setBackground(stateListDrawable);
            // Calling newDrawable on the constant state and then mutate gives the back and save
            // buttons drawables whose state changes independently. Pressing one button therefore
            // does not show the pressed look on another.
            _btnBack.setBackground(stateListDrawable.getConstantState().newDrawable().mutate());
            _btnSave.setBackground(stateListDrawable.getConstantState().newDrawable().mutate());
            // One ColorStateList is shared by the text of all three buttons, in the order
            // disabled, pressed, then the empty fallback.
            int[][] states = new int[][] {
                    new int[] { -android.R.attr.state_enabled}, // disabled
                    new int[] { android.R.attr.state_pressed}, // pressed
                    new int[] {} // enabled
            };

            int[] colors = new int[] {
                    Color.parseColor("#A2A2A2"), // disabled
                    Color.parseColor(styles.getStyles().get("PrimaryColor").trim()), // pressed
                    // enabled
                    Color.parseColor(styles.getStyles().get("TertiaryColor").trim()),
            };

            ColorStateList stateList = new ColorStateList(
                    states,
                    colors
            );
            _btnAdd.setTextColor(stateList);
            _btnBack.setTextColor(stateList);
            _btnSave.setTextColor(stateList);

        }
        private void initViews(View rootView) {


            _btnBack = rootView.findViewById(R.id.btn_back_op);
            _btnSave = rootView.findViewById(R.id.btn_save);
            _btnAdd = rootView.findViewById(R.id.btn_add);
            _btnAddLay = rootView.findViewById(R.id.btn_adddelLay);
            _txtTitlePKD = rootView.findViewById(R.id.txt_title_pkd);
            _txtTitleQTY = rootView.findViewById(R.id.txt_title_qty);
            _recyclerView = rootView.findViewById(R.id.recycler_view);

        }

        /**
         * Sets the quantity column title for RE and OS; for any other type, such as OP, the title
         * from the layout remains.
         */
        private void initVals() {
            if (orderType.equalsIgnoreCase("RE")) {

                _txtTitleQTY.setText("RECEIPT QTY");
            } else if (orderType.equalsIgnoreCase("OS")) {

                _txtTitleQTY.setText("OPENING QTY");
            }
            // The add-row button shows only when the list holds more than one row. With zero or
            // one row, the footer row's own button handles adding.
            if (lstSummary.size() <= 1) {

                _btnAddLay.setVisibility(View.INVISIBLE);
            } else {

                _btnAddLay.setVisibility(View.VISIBLE);
            }
            // Looks up the TypeOpeningStockDownload setting for the selected project, defaulting
            // to No. Only a Yes, ignoring case, turns isOpeningStock on.
            isOpeningStock = AppData.getInstance().dbHelper.gettypemasterstring(AppData.getInstance().selectedProjectId, "TypeOpeningStockDownload", "No").equalsIgnoreCase("Yes");

        }

        private void initListenes() {
            if(this.baseForm.clickedBtn != null && this.baseForm.clickedBtn.equalsIgnoreCase("ViewTask")){
                _btnSave.setVisibility(View.INVISIBLE);
            }
            _btnSave.setOnClickListener(this);
            _btnBack.setOnClickListener(this);
            _btnAdd.setOnClickListener(this);
            _btnAddLay.setOnClickListener(this);

        }

        /**
         * Rebuilt after every add or remove. Besides redrawing the list, it refreshes the add-row
         * button and tags it with the last row index, which the click handler reads as the row to
         * check; three rows give tag 2.
         */
        private void setupRecyclerView() {

            if (lstSummary.size() <= 1) {

                _btnAddLay.setVisibility(View.INVISIBLE);
            } else {

                _btnAddLay.setVisibility(View.VISIBLE);
                _btnAddLay.setTag(lstSummary.size() - 1);

            }
            sadapter = new SalesDetailsAdapter(lstSummary);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            _recyclerView.setLayoutManager(mLayoutManager);
            _recyclerView.setItemAnimator(new DefaultItemAnimator());
            _recyclerView.setAdapter(sadapter);
            sadapter.notifyDataSetChanged();
        }

        /**
         * User mode shows the PKD header, retitled Opening stock, only when opening-stock data is
         * enabled. It also hides the add-row button and spaces the rows with SpacesItemDecoration,
         * using standard_margin vertically and half_margin horizontally.
         */
        private void setupRecyclerViewUser() {
            _txtTitlePKD.setVisibility(View.GONE);
            if (isOpeningStock) {
                _txtTitlePKD.setVisibility(View.VISIBLE);
                _txtTitlePKD.setText("Opening stock");
            }
            _btnAddLay.setVisibility(View.INVISIBLE);
            detailsAdapterUser = new SalesDetailsAdapterUser(lstSummary);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            // Each call adds another decoration; this method is only called from onCreateView.
            _recyclerView.addItemDecoration(new FragmentDetailsSL.SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.standard_margin), getResources().getDimensionPixelSize(R.dimen.half_margin)));
            _recyclerView.setLayoutManager(mLayoutManager);
            _recyclerView.setItemAnimator(new DefaultItemAnimator());
            _recyclerView.setAdapter(detailsAdapterUser);
            detailsAdapterUser.notifyDataSetChanged();
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // Appends a row from the floating add button; posw is the last row index from the
                // tag set in setupRecyclerView. For OP the last row's quantity must be above zero,
                // and for RE its sac must be non-zero. Other order types skip this check.
                case R.id.btn_adddelLay :

                    int posw = (int)view.getTag();
                    if(orderType.equalsIgnoreCase("OP") && lstSummary.get(posw).qty == 0){
                        Toast.makeText(getActivity(),"Qty of product cannot be 0",Toast.LENGTH_SHORT).show();
                    }else if(orderType.equalsIgnoreCase("RE") && lstSummary.get(posw).sac == 0){
                        Toast.makeText(getActivity(),"Qty of product cannot be 0",Toast.LENGTH_SHORT).show();
                    }else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("Alert");
                        builder.setMessage("Is the mrp same as the previous PKD?");
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Ok keeps the first row's MRP for the new row. sm is the copy
                                // that onBindViewHolder built for the row bound most recently, so
                                // the appended entry takes that row's product fields with quantity
                                // reset to 0, and setupRecyclerView then redraws the list.
                                rowcount = 1;

                                sm.setMrp(lstSummary.get(0).mrp);
                                sm.setQty(0);
                                lstSummary.add(lstSummary.size(), sm);
                                setupRecyclerView();
                            }
                        });

                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                rowcount = 1;
                                // Cancel appends the copy with MRP 0. The save handler then
                                // reports mrpValidate false for as long as any row has MRP 0.
                                sm.setMrp(0);
                                sm.setQty(0);
                                lstSummary.add(lstSummary.size(), sm);
                                setupRecyclerView();
                            }
                        });
                        builder.show();
                    }

                    break;
                // Per-row button. In a one-row list that row is a footer, so the button adds a row
                // after checking quantity or stock by order type and that the MRP is non-zero. In
                // a longer list it offers removal instead.
                case R.id.btn_adddel :

                    final int pos = (int)view.getTag();
                    if(sadapter.getItemViewType(pos) == TYPE_FOOTER){
                        if(orderType.equalsIgnoreCase("OP") && lstSummary.get(pos).qty == 0){
                            Toast.makeText(getActivity(),"Qty of product cannot be 0",Toast.LENGTH_SHORT).show();
                        }else if(orderType.equalsIgnoreCase("RE") && lstSummary.get(pos).sac == 0){
                            Toast.makeText(getActivity(),"Qty of product cannot be 0",Toast.LENGTH_SHORT).show();
                        }else if(lstSummary.get(pos).mrp == 0){
                            Toast.makeText(getActivity(),"MRP of product cannot be 0",Toast.LENGTH_SHORT).show();
                        }else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle("Alert");
                            builder.setMessage("Is the mrp same as the previous PKD?");
                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    rowcount = 1;

                                    // Ok copies the MRP of the clicked row, which in this branch
                                    // is the only row.
                                    sm.setMrp(lstSummary.get(pos).mrp);
                                    sm.setQty(0);
                                    lstSummary.add(lstSummary.size(), sm);
                                    setupRecyclerView();
                                }
                            });

                            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    rowcount = 1;
                                    sm.setMrp(0);
                                    sm.setQty(0);
                                    lstSummary.add(lstSummary.size(), sm);
                                    setupRecyclerView();
                                }
                            });
                            builder.show();
                        }
                    }else {

                        // Removal asks for confirmation first. On Yes the row moves to lstRemoved
                        // so it is passed to deleteOrDetails at save time, and the list is
                        // rebuilt. pos is the index captured when the row was bound.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("Alert");
                        builder.setMessage("Do you want to remove?");
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                lstRemoved.add(lstSummary.get(pos));
                                lstSummary.remove(pos);
                                setupRecyclerView();
                            }
                        });

                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();

                    }

                    break;
                case R.id.btn_back_op:

                    // Same back behaviour as the outer fragment: restore the task name and call
                    // the parent's onResume.
                    baseForm.selectedTask = "OrderOP";
                    this.parentfrag.onResume();
                    break;
                case R.id.btn_save:
                    // User mode saves the adapter's list through saveOrDetailsUser with both flags
                    // true, and skips the PKD and MRP checks below.
                    if (isUserOpening) {
                        ArrayList<SMSalesMaster> lstmap = detailsAdapterUser.getListData();
                        if (this.parentfrag != null) {
                            lstmap = detailsAdapterUser.getListData();
                            if (parentfrag.saveOrDetailsUser(lstmap, true,true) > 0) {
                                SMSalesOrderSummaryScreen.isBackAlert = false;
                            }
                        }
                        break;
                    }

                    // pkd turns false when two rows share a pack date text, compared ignoring
                    // case. Each row matches itself once, so a count above 1 means a duplicate:
                    // rows X1, x1 and Y2 give count 2 for the first row, which stops the search.
                    // Rows whose pkd is null never add to the count.
                    boolean pkd = true;
                    // track the number of occurrences
                    ArrayList<SMSalesMaster> lstmap = sadapter.getListData();
                    for (int i = 0; i < lstmap.size(); i++) {
                        String number =lstmap.get(i).pkd;
                       int count = 0;
                        // loop to find the count of each element
                        for (int j = 0; j < lstmap.size(); j++) {

                            // increment the count
                            if (number != null && number.equalsIgnoreCase(lstmap.get(j).pkd))
                                count++;
                            if(count>1){
                                pkd = false;

                                break;
                            }

                        }


                        if(count>1){
                            pkd = false;
                            break;

                        }else{
                            Log.d(TAG,"FragmentDetailsOPRE :"+sm.description+""+" | "+sm.pkd+""+"|"+sm.qty);

                            continue;
                        }

                    }



                    // count is the number of rows whose MRP is exactly 0. mrpValidate is true only
                    // when that count is 0, which also holds for an empty list.
                    int count = 0;
                    for (int i = 0; i < lstmap.size() ; i++) {
                        double mrp = lstmap.get(i).mrp;
                        if(mrp == 0){
                            count = count+1;
                        }
                    }

                    boolean mrpValidate = false;
                    if(count >= 1){
                        mrpValidate=false;
                    }else {
                        mrpValidate=true;
                    }

                    Log.d(TAG,"FragmentDetailsOPRE :"+sm.description+""+" | "+sm.pkd+""+"|"+sm.qty+"");



                    // Removals are sent first. Then the list, the duplicate-PKD result and the MRP
                    // result go to saveOrDetails, and a positive return clears isBackAlert. The
                    // check results are passed on rather than stopping the save here.
                    if (this.parentfrag != null) {
                        parentfrag.deleteOrDetails(lstRemoved, orderType);
                        if (parentfrag.saveOrDetails(sadapter.getListData(), pkd, mrpValidate) > 0) {
                            SMSalesOrderSummaryScreen.isBackAlert = false;
                        }
                    }
                    break;
            }
        }
/**
 * Copy of the row bound most recently by either adapter; the add dialogs append this object to the
 * list.
 */
SMSalesMaster sm;
        /**
         * TYPE_FOOTER is returned for the only row of a one-row list and selects the footer
         * layout, whose button adds rows. TYPE_DETAIL is used for every row in any other case.
         */
        private static final int TYPE_DETAIL = 1;
        private static final int TYPE_FOOTER = 2;

        /**
         * Row adapter for OP, RE and OS entries, holding the static list passed in. getListData
         * returns that list itself, so the save handler checks exactly what the rows have edited.
         */
        private class SalesDetailsAdapter extends RecyclerView.Adapter<SalesDetailsAdapter.MyViewHolder> {
            private ArrayList<SMSalesMaster> lstSummary;

            public SalesDetailsAdapter(ArrayList<SMSalesMaster> summaryList) {
                this.lstSummary = summaryList;
            }

            public ArrayList<SMSalesMaster> getListData(){
                return lstSummary;
            }

            @Override
            public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = null;
                if(viewType == TYPE_FOOTER){
                    itemView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.row_footer_opre, parent, false);
                }else{
                    itemView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.row_details_opre, parent, false);
                }

                return new MyViewHolder(itemView);


            }

            @Override
            public int getItemViewType(int position) {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                if(lstSummary.size() == 1){
                    return TYPE_FOOTER;
                }else{
                    return TYPE_DETAIL;
                }
            }

            @Override
            public void onBindViewHolder(final MyViewHolder holder, final int position) {
                if(parentfrag != null) {
                    SMSalesOrderSummaryScreen.isBackAlert = false;
                }
                // smtem is the live row. sm is a new object that copies its identity fields and
                // pack dates, with MRP and quantity clamped to at least 0; for example qty -3
                // becomes 0.
                final SMSalesMaster smtem = lstSummary.get(position);

                sm = new SMSalesMaster();
                sm.setUserId(smtem.userId);
                sm.setStorecode(smtem.storecode);
                sm.setBasepackcode(smtem.basepackcode);
                sm.setType(smtem.type);
                sm.setFamily(smtem.family);
                sm.setDescription(smtem.description);
                sm.attr17 = smtem.basepackcode;
                sm.attr18 = smtem.description;
                sm.attr19 = baseForm.selectedTask;
                sm.closing_stock = smtem.closing_stock;
                sm.setPkd(smtem.pkd);
                sm.setMrp(smtem.mrp > 0 ? smtem.mrp : 0);
                sm.setQty(smtem.qty > 0 ? smtem.qty : 0);

                sm.setOldPkd(smtem.oldpkd);
                // RE, SL, SLR, STR and CS are each copied through their text form: text that is
                // empty, null or exactly 0 is stored as 0, and anything else is copied as is.
                if((String.valueOf(smtem.getRE()).equalsIgnoreCase(""))||(String.valueOf(smtem.getRE()).equalsIgnoreCase("null"))||(String.valueOf(smtem.getRE()) == null)||(String.valueOf(smtem.getRE()).equalsIgnoreCase("0"))){
                    sm.setRE(0);
                }else{
                    sm.setRE(smtem.getRE());
                }
                Log.d("getopdetails position", String.valueOf(position));
                Log.d("getopdetails positionRE", String.valueOf(smtem.getRE()));
                if((String.valueOf(smtem.getSL()).equalsIgnoreCase(""))||(String.valueOf(smtem.getSL())).equalsIgnoreCase("null")||(String.valueOf(smtem.getSL()) == null)||(String.valueOf(smtem.getSL()).equalsIgnoreCase("0"))){
                    sm.setSL(0);
                }else{
                    sm.setSL(smtem.getSL());
                }
                if((String.valueOf(smtem.getSLR()).equalsIgnoreCase(""))||(String.valueOf(smtem.getSLR())).equalsIgnoreCase("null")||(String.valueOf(smtem.getSLR()) == null)||(String.valueOf(smtem.getSLR()).equalsIgnoreCase("0"))){
                    sm.setSLR(0);
                }else{
                    sm.setSLR(smtem.getSLR());
                }
                if((String.valueOf(smtem.getSTR()).equalsIgnoreCase(""))||(String.valueOf(smtem.getSTR())).equalsIgnoreCase("null")||(String.valueOf(smtem.getSTR()) == null)||(String.valueOf(smtem.getSTR()).equalsIgnoreCase("0"))){
                    sm.setSTR(0);
                }else{
                    sm.setSTR(smtem.getSTR());
                }
                if((String.valueOf(smtem.getCS()).equalsIgnoreCase(""))||(String.valueOf(smtem.getCS())).equalsIgnoreCase("null")||(String.valueOf(smtem.getCS()) == null)||(String.valueOf(smtem.getCS()).equalsIgnoreCase("0"))){
                    sm.setCS(0);
                }else{
                    sm.setCS(smtem.getCS());
                }

                // Both watchers are detached before the fields are filled, so setText on a reused
                // holder does not write into the row it showed before.
                holder._etQTY.removeTextChangedListener(holder.qtyWatcher);
                holder._etMRP.removeTextChangedListener(holder.mrpWatcher);
                // Shows the stored pack date, or the MONTH | YEAR placeholder until one is chosen.
                // The watchers treat text containing MONTH as not chosen yet.
                holder._btnPkd.setText(smtem.getPkd() != null ? smtem.getPkd() : "MONTH | YEAR");
                if(orderType.equalsIgnoreCase("RE")){
                    if(rowcount==0) {
                        holder._etQTY.setText(String.valueOf(smtem.getQty()));
                    } else{
                        holder._etQTY.setText(String.valueOf(smtem.getQty()));
                    }
                }else{
                    if(rowcount == 0) {
                        holder._etQTY.setText(String.valueOf(smtem.getQty()));
                    }else{
                        holder._etQTY.setText(String.valueOf(smtem.getQty()));
                    }
                }
                holder._etMRP.setText(String.valueOf(smtem.getMrp()));

                // The MRP field is shown but disabled, so only code changes its text; its watcher
                // still runs on those changes.
                holder._etMRP.setEnabled(false);
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);



                // Before a change, the MRP watcher stores the field's current text as the row's
                // MRP, using 0 for empty, null or 0 text. After a non-empty change, it stores the
                // new MRP and re-reads the quantity field, but only once a pack date has been
                // picked; otherwise it just shows a reminder toast.
                holder._etMRP.addTextChangedListener(holder.mrpWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        if ((holder._etMRP.getText().toString().equalsIgnoreCase(""))||(holder._etMRP.getText().toString().equalsIgnoreCase("null"))||(holder._etMRP.getText().toString() == null)||(holder._etMRP.getText().toString().equalsIgnoreCase("0"))) {

                            lstSummary.get(position).setMrp(0);
                        }else {
                            lstSummary.get(position).setMrp(Double.parseDouble(holder._etMRP.getText().toString()));
                        }

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        String value = charSequence.toString();
                        if (value.length() > 0) {
                            if (holder._btnPkd.getText().toString().length() == 0 || holder._btnPkd.getText().toString().toUpperCase().contains("MONTH")) {
                                Toast.makeText(getActivity(), "Please Select MONTH | YEAR!", Toast.LENGTH_SHORT).show();

                            } else {
                                // Skips the update when the position captured at bind time is past
                                // the end of the list, as after a row was removed.
                                if (position < lstSummary.size()) {
                                    lstSummary.get(position).setMrp(Double.parseDouble(value));
                                    if ((holder._etQTY.getText().toString().equalsIgnoreCase(""))||(holder._etQTY.getText().toString().equalsIgnoreCase("null"))||(holder._etQTY.getText().toString() == null)||(holder._etQTY.getText().toString().equalsIgnoreCase("0"))) {
                                        lstSummary.get(position).setQty(0);
                                    }else {
                                        lstSummary.get(position).setQty(Integer.parseInt(holder._etQTY.getText().toString()));
                                    }
                                }
                            }
                            if(parentfrag != null) {
                                SMSalesOrderSummaryScreen.isBackAlert = true;

                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                // Before a change, the old text is stored as qty. After a change, if a pack date
                // is chosen and the position is still in range, the new text is stored (0 for
                // empty or 0 text) and the MRP field is copied alongside. Typing 5 into a row
                // whose MRP shows 12.5 stores qty 5 and MRP 12.5.
                holder._etQTY.addTextChangedListener(holder.qtyWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        if ((holder._etQTY.getText().toString().equalsIgnoreCase(""))||(holder._etQTY.getText().toString().equalsIgnoreCase("null"))||(holder._etQTY.getText().toString() == null)||(holder._etQTY.getText().toString().equalsIgnoreCase("0"))) {

                            lstSummary.get(position).setQty(0);
                        }else {
                            lstSummary.get(position).setQty(Integer.parseInt(charSequence.toString()));
                        }

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        String value = charSequence.toString();
                        if (value.length() > 0) {
                            if (holder._btnPkd.getText().toString().length() == 0 || holder._btnPkd.getText().toString().toUpperCase().contains("MONTH")) {
                                Toast.makeText(getActivity(), "Please Select MONTH | YEAR!", Toast.LENGTH_SHORT).show();

                            } else {
                                Log.d("LSTSUMMARY", String.valueOf(lstSummary.size()));
                                Log.d("Position", String.valueOf(position));
                                if (position < lstSummary.size()) {

                                    if ((holder._etQTY.getText().toString().equalsIgnoreCase("")) || (holder._etQTY.getText().toString().equalsIgnoreCase("null")) || (holder._etQTY.getText().toString() == null) || (holder._etQTY.getText().toString().equalsIgnoreCase("0"))) {

                                        lstSummary.get(position).setQty(0);
                                    } else {
                                        lstSummary.get(position).setQty(Integer.parseInt(charSequence.toString()));
                                    }
                                lstSummary.get(position).setMrp(Double.parseDouble(holder._etMRP.getText().toString()));
                                }
                            }
                            // Any non-empty edit raises the parent's isBackAlert flag, even when
                            // the toast prevented the row from being updated.
                            if(parentfrag != null) {
                                SMSalesOrderSummaryScreen.isBackAlert = true;

                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                // The pack date button and its layout carry the row index, so the click handler
                // knows which row to update.
                holder._btnPkd.setTag(position);
                holder.ll_button.setTag(position);
                holder.ll_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        // The clicked view is the LinearLayout, and its first child is taken as
                        // the pack date button whose text shows the choice.
                        LinearLayout o = (LinearLayout)view1;
                        final int pos = (int) view1.getTag();
                        final Button btn = (Button)o.getChildAt(0);
                        // The picker opens on today's date each time; mYear, mMonth and mDay are
                        // reset here before the dialog is built.
                        calendar = Calendar.getInstance();
                        mYear = calendar.get(Calendar.YEAR);
                        mMonth = calendar.get(Calendar.MONTH);
                        mDay = calendar.get(Calendar.DAY_OF_MONTH);
                        DatePickerDialog.OnDateSetListener mDateSetListener1 = new DatePickerDialog.OnDateSetListener() {


                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                mYear = year;
                                mMonth = monthOfYear;
                                mDay = dayOfMonth;
                                // The chosen date is rebuilt in a calendar. From it come the month
                                // abbreviation (MMM, default locale), the two-digit year (yy), and
                                // a dd/MM/yyyy string that is parsed back to get that date at
                                // midnight.
                                calendar = Calendar.getInstance();
                                calendar.set(Calendar.YEAR,year);
                                calendar.set(Calendar.MONTH,monthOfYear);
                                calendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);
                                String month_name = new SimpleDateFormat("MMM").format(calendar.getTime());
                                String year1 = new SimpleDateFormat("yy").format(calendar.getTime());
                                String month_number = new SimpleDateFormat("MM").format(calendar.getTime());
                                String year2 = new SimpleDateFormat("yyyy").format(calendar.getTime());
                                String day = new SimpleDateFormat("dd").format(calendar.getTime());
                                String s = day+"/"+month_number+"/"+year2;
                                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                                Date strDate = null;
                                try {
                                    strDate = sdf.parse(s);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // Only a date before now is accepted. Today at midnight qualifies,
                                // while any future day shows the toast and leaves the pack date
                                // unchanged. An accepted date is stored as MMM-yy on both the
                                // button and the row.
                                if (new Date().after(strDate)) {
                                    btn.setText(month_name+"-"+year1);
                                    lstSummary.get(pos).setPkd(month_name+"-"+year1);
                                }else {
                                    Toast.makeText(getActivity(),"Date cannot be greater than Today",Toast.LENGTH_LONG).show();
                                }

                            }
                        };
                        DatePickerDialog dpd = new DatePickerDialog(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT,mDateSetListener1, mYear, mMonth, mDay);
                        // Hide the day spinner so only month and year can be picked
                        try {

                            // Finds the dialog's private mDatePicker field, then the picker's
                            // mDaySpinner view, and hides that view. This depends on platform
                            // field names; any failure is caught so the dialog still opens, with
                            // the day showing.
                            Field[] datePickerDialogFields = dpd.getClass().getDeclaredFields();

                            for (Field datePickerDialogField : datePickerDialogFields) {

                                if (datePickerDialogField.getName().equals("mDatePicker")) {



                                    datePickerDialogField.setAccessible(true);

                                    DatePicker datePicker = (DatePicker) datePickerDialogField.get(dpd);

                                    Field datePickerFields[] = datePickerDialogField.getType().getDeclaredFields();

                                    for (Field datePickerField : datePickerFields) {

                                        Log.i("test", datePickerField.getName());

                                        if ("mDaySpinner".equals(datePickerField.getName())) {

                                            datePickerField.setAccessible(true);
                                            View dayPicker = (View) datePickerField.get(datePicker);
                                            dayPicker.setVisibility(View.GONE);
                                            dayPicker.setVisibility(View.GONE);

                                        }

                                    }

                                }

                            }

                        }

                        catch (Exception ex) {

                        }
                        dpd.show();
                    }
                });
                // The row's add/delete button carries its index and is handled in the fragment's
                // onClick under btn_adddel.
                holder._btnAddDel.setTag(position);
                holder._btnAddDel.setOnClickListener(FragmentDetailsOPRE.this);

            }

            @Override
            public int getItemCount() {
                return lstSummary.size();
            }

            /**
             * Holds the fields of one row, plus the two watchers currently attached so they can be
             * detached when the holder is bound again.
             */
            public class MyViewHolder extends RecyclerView.ViewHolder {
                public EditText _etQTY,_etMRP;
                public TextWatcher qtyWatcher, mrpWatcher;
                public LinearLayout ll_button;
                public ImageButton _btnAddDel;
                public Button _btnPkd;

                public MyViewHolder(View view) {
                    super(view);
                    ll_button = view.findViewById(R.id.ll_button);
                    _btnPkd = view.findViewById(R.id.btn_pkd);
                    _etQTY = view.findViewById(R.id.edt_qty);
                    _etMRP = view.findViewById(R.id.edt_mrp);
                    _btnAddDel = view.findViewById(R.id.btn_adddel);
                }
            }
        }

        static final int DATE_DIALOG_ID = 1;
        /**
         * Date seeds for the picker; they are reset to today each time it opens and set to the
         * chosen date in onDateSet.
         */
        private int mYear;
        private int mMonth;
        private int mDay;
        private Calendar calendar;

        /**
         * User-mode adapter showing the description, the quantity, a disabled MRP and optionally
         * the opening stock. It follows the same view-type rule as the row adapter but uses the op
         * layouts.
         */
        private class SalesDetailsAdapterUser extends RecyclerView.Adapter<SalesDetailsAdapterUser.MyViewHolder> {
            private ArrayList<SMSalesMaster> lstSummary;


            public SalesDetailsAdapterUser(ArrayList<SMSalesMaster> summaryList) {
                this.lstSummary = summaryList;
            }

            public ArrayList<SMSalesMaster> getListData() {
                return lstSummary;
            }

            @Override
            public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = null;
                if (viewType == TYPE_FOOTER) {
                    itemView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.row_footer_op, parent, false);
                } else {
                    itemView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.row_detail_op, parent, false);
                }

                return new MyViewHolder(itemView);


            }

            @Override
            public int getItemViewType(int position) {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                if (lstSummary.size() == 1

                )

                {
                    return TYPE_FOOTER;
                } else {
                    return TYPE_DETAIL;
                }
            }

            @Override
            public void onBindViewHolder(final MyViewHolder holder, final int position) {


                // Keeps this holder out of the recycling pool, so it is not bound to another row.
                // This matters because its quantity watcher is never removed and captures this
                // position.
                holder.setIsRecyclable(false);
                if (parentfrag != null) {
                    SMSalesOrderSummaryScreen.isBackAlert = false;
                }
                final SMSalesMaster smtem = lstSummary.get(position);

                sm = new SMSalesMaster();
                sm.setUserId(smtem.userId);
                sm.setStorecode(smtem.storecode);
                sm.setBasepackcode(smtem.basepackcode);
                sm.setType(smtem.type);
                sm.setFamily(smtem.family);
                sm.setDescription(smtem.description);
                sm.attr17 = smtem.basepackcode;
                sm.attr18 = smtem.description;
                sm.attr19 = baseForm.selectedTask;
                sm.closing_stock = smtem.closing_stock;
                sm.setPkd(smtem.pkd);
                sm.setMrp(smtem.mrp > 0 ? smtem.mrp : 0);
                sm.setQty(smtem.qty > 0 ? smtem.qty : 0);
                sm.setOldPkd(smtem.oldpkd);
                if ((String.valueOf(smtem.getRE()).equalsIgnoreCase("")) || (String.valueOf(smtem.getRE()).equalsIgnoreCase("null")) || (String.valueOf(smtem.getRE()) == null) || (String.valueOf(smtem.getRE()).equalsIgnoreCase("0"))) {
                    sm.setRE(0);
                } else {
                    sm.setRE(smtem.getRE());
                }
                // Opening stock (sac) shows only when user mode and the opening-stock setting are
                // both on.
                if (isUserOpening && isOpeningStock) {
                    holder._tvOpening.setVisibility(View.VISIBLE);
                    holder._tvOpening.setText("" + smtem.sac);
                } else {
                    holder._tvOpening.setVisibility(View.GONE);
                }
                Log.d("getopdetails position", String.valueOf(position));
                Log.d("getopdetails positionRE", String.valueOf(smtem.getRE()));
                if ((String.valueOf(smtem.getSL()).equalsIgnoreCase("")) || (String.valueOf(smtem.getSL())).equalsIgnoreCase("null") || (String.valueOf(smtem.getSL()) == null) || (String.valueOf(smtem.getSL()).equalsIgnoreCase("0"))) {
                    sm.setSL(0);
                } else {
                    sm.setSL(smtem.getSL());
                }
                if ((String.valueOf(smtem.getSLR()).equalsIgnoreCase("")) || (String.valueOf(smtem.getSLR())).equalsIgnoreCase("null") || (String.valueOf(smtem.getSLR()) == null) || (String.valueOf(smtem.getSLR()).equalsIgnoreCase("0"))) {
                    sm.setSLR(0);
                } else {
                    sm.setSLR(smtem.getSLR());
                }
                if ((String.valueOf(smtem.getSTR()).equalsIgnoreCase("")) || (String.valueOf(smtem.getSTR())).equalsIgnoreCase("null") || (String.valueOf(smtem.getSTR()) == null) || (String.valueOf(smtem.getSTR()).equalsIgnoreCase("0"))) {
                    sm.setSTR(0);
                } else {
                    sm.setSTR(smtem.getSTR());
                }
                if ((String.valueOf(smtem.getCS()).equalsIgnoreCase("")) || (String.valueOf(smtem.getCS())).equalsIgnoreCase("null") || (String.valueOf(smtem.getCS()) == null) || (String.valueOf(smtem.getCS()).equalsIgnoreCase("0"))) {
                    sm.setCS(0);
                } else {
                    sm.setCS(smtem.getCS());
                }

                // The description is taken from the copy, which holds the same text as the row.
                holder._etDesc.setText(sm.description);
                if (orderType.equalsIgnoreCase("RE")) {
                    if (rowcount == 0) {
                        holder._etQTY.setText(String.valueOf(smtem.getQty()));
                    } else {
                        holder._etQTY.setText(String.valueOf(smtem.getQty()));
                    }
                } else {
                    if (rowcount == 0) {
                        holder._etQTY.setText(String.valueOf(smtem.getQty()));
                    } else {
                        holder._etQTY.setText(String.valueOf(smtem.getQty()));
                    }
                }
                holder._etMRP.setText(String.valueOf(smtem.getMrp()));
                holder._etMRP.setEnabled(false);
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

                // Same quantity handling as the row adapter, except that no pack date is needed
                // before the value is stored.
                holder._etQTY.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        if ((holder._etQTY.getText().toString().equalsIgnoreCase("")) || (holder._etQTY.getText().toString().equalsIgnoreCase("null")) || (holder._etQTY.getText().toString() == null) || (holder._etQTY.getText().toString().equalsIgnoreCase("0"))) {

                            lstSummary.get(position).setQty(0);
                        } else {
                            lstSummary.get(position).setQty(Integer.parseInt(charSequence.toString()));
                        }

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        String value = charSequence.toString();
                        if (value.length() > 0) {

                            Log.d("LSTSUMMARY", String.valueOf(lstSummary.size()));
                            Log.d("Position", String.valueOf(position));
                            if (position < lstSummary.size()) {

                                if ((holder._etQTY.getText().toString().equalsIgnoreCase("")) || (holder._etQTY.getText().toString().equalsIgnoreCase("null")) || (holder._etQTY.getText().toString() == null) || (holder._etQTY.getText().toString().equalsIgnoreCase("0"))) {

                                    lstSummary.get(position).setQty(0);
                                } else {
                                    lstSummary.get(position).setQty(Integer.parseInt(charSequence.toString()));
                                }
                                lstSummary.get(position).setMrp(Double.parseDouble(holder._etMRP.getText().toString()));
                            }

                            if (parentfrag != null) {
                                SMSalesOrderSummaryScreen.isBackAlert = true;

                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                // Both fields are tagged with the row index they were bound to.
                holder._etQTY.setTag(position);
                holder._etMRP.setTag(position);

            }

            @Override
            public int getItemCount() {
                return lstSummary.size();
            }

            public class MyViewHolder extends RecyclerView.ViewHolder {
                public EditText _etQTY, _etMRP;
                public TextView _etDesc, _tvOpening;

                public MyViewHolder(View view) {
                    super(view);

                    _etQTY = view.findViewById(R.id.edt_qty);
                    _etMRP = view.findViewById(R.id.edt_mrp);
                    _etDesc = view.findViewById(R.id.description);
                    _tvOpening = view.findViewById(R.id.tv_op);

                }
            }
        }
    }
}
