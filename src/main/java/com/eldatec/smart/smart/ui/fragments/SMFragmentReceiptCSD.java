/*
 * Records receipts against pending orders. In entry mode the user picks a pending order, types CLD
 * and unit figures for each item, and saves one SMSales row per item; in view mode a stored
 * receipt ticket is shown read-only. onCreateView binds the views, reads the user from Realm,
 * resolves store, project and task, and wires the header buttons; onResume then clears the typed
 * values and builds the screen for the chosen mode in setupreceiptdata. setupexpandablelist loads
 * rows and groups them by family into CustomExpandableListAdapter, whose entry fields write
 * through text watchers into qtyValue and cldValue, keyed by group and child position. On save,
 * updateorderdata reads those maps by the same keys, checks every row before inserting any, and
 * removes fully received pending orders; updateReferenceTable then marks the task completed.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.SalesHelper;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class SMFragmentReceiptCSD extends Fragment {

    private BaseForm baseForm;
    private ViewGroup rootView;
    private PlexiceDBHelper pdbh;
    /**
     * Static so the static DatePickerFragment can write into it. It points at the field of the
     * most recently created view, and is cleared when that view is destroyed.
     */
    private static TextView dateView;
    private TextView txtorderno;
    private EditText edtreceipt;
    private int mYear;
    private int mMonth;
    private int mDay;
    private StyleInitializer style;
    private Button btnnext,btn_view_sales;
    private String responseDate;
    private String storecode;
    private Spinner spinner_order_list;
    private ArrayAdapter<String> adapter;
    /**
     * Chooses the mode for the whole fragment. True gives the editable entry screen fed from
     * pending orders; false gives the read-only view of the ticket held in newReceipt. Set only by
     * the constructor.
     */
    private boolean isFirstReceipt = false;
    String selected_order,receipt_number,timeStamp;
    ArrayList<SMSalesMaster> receipt_deatils = new ArrayList<>();
    /**
     * Unit text typed into each child row's col3 field, keyed "group:child" (for example "0:2" for
     * the third item of the first family). Filled by myEditTextWatcher and read back by
     * updateorderdata with the same key.
     */
    public HashMap<String,String> qtyValue = new HashMap<>();
    /**
     * CLD text typed into each child row's col4 field, keyed like qtyValue and filled by
     * myEditTextWatcher2.
     */
    public HashMap<String,String> cldValue = new HashMap<>();
    ArrayList<String> pending_orderlist = new ArrayList<>();
    public List<SMSalesMaster> expandableListTitle;
    /**
     * Family name to the rows of that family, built by setupexpandablelist. The adapter looks up
     * each group's children by the family of the matching title row.
     */
    public HashMap<String,List<SMSalesMaster>> expandableListDetail;
    private PlexiceObject plexiceObject;
    private CustomExpandableListAdapter salesAdapter;
    /**
     * Rows behind the list. getGroupView in view mode also reads this list to total each family.
     */
    public ArrayList<SMSalesMaster> lstSummary = new ArrayList<>();
    ArrayList<SMSalesMaster> orderlist = new ArrayList<>();
    private ImageView img_add;
    /**
     * Ticket number to display in view mode. Entry mode never reads it, so the label passed by
     * img_add has no effect there.
     */
    private String newReceipt;
    private String salesType;
    private ArrayList<SMSalesMaster> receiptlist;
    private ReceiptListAdapter receiptListAdapter;
    private String mUserAccountId, mUserName;
    private String projectId;
    private Screen scrn;
    private String ticketNo;
    private FrameLayout containerView;
    private ExpandableListView receipt_exp_list;
    private String taskId;

    /**
     * The mUserAccountId parameter is not stored; the field is filled later from Realm in
     * getRealmObjects. A projectId taken here has priority over the fallbacks in initValues.
     */
    public SMFragmentReceiptCSD(BaseForm baseForm, Screen scrn, FrameLayout container_view, String mUserAccountId, String os, String csdre, boolean bool) {
        this.baseForm = baseForm;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            this.projectId = baseForm.projectInfo.projectId;
        }
        this.scrn = scrn;
        this.containerView = container_view;
        this.newReceipt = os;
        this.salesType = csdre;
        this.isFirstReceipt = bool;
    }

    @Override
    public void onResume() {
        // Fresh maps on every resume, so values typed before the fragment left the screen are
        // dropped before setupreceiptdata rebuilds the adapter that reads them.
        qtyValue = new HashMap<>();
        cldValue = new HashMap<>();
        setupreceiptdata();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Clears the shared static field only when it still points at this fragment's own date
        // field. A newer instance that has already set its own field keeps it.
        if (rootView != null && dateView == rootView.findViewById(R.id.edtreceiptdate)) {
            dateView = null;
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,final ViewGroup container, Bundle savedInstanceState) {
        // Order matters: views must be bound before anything touches them, the user and project
        // must be known before listeners and queries run, and styling needs btnnext already found.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_receipt_details_csd, container, false);
        initViews(rootView);
        getRealmObjects();
        initValues();
        initListeners();
        styleScreen(rootView);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return rootView;
    }

    private void initListeners() {
        btn_view_sales.setOnClickListener(view -> {
            // Lists each distinct CSDRE ticket of this store, project and user. Each value passes
            // through sqlString, so a null id is matched as the quoted text 'null'.
            receiptlist = pdbh.getSalesdata("select distinct ticketno,salestype from SMSales where salestype='CSDRE' and storecode= " + sqlString(storecode) + " and projectid = " + sqlString(projectId) + " and userid = " + sqlString(mUserAccountId) + " ");
            // With no stored receipts the tap does nothing and no dialog is shown.
            if (receiptlist.size() > 0) {
                final AlertDialog.Builder tmpDialog = new AlertDialog.Builder(getActivity());
                final ListView projectlist = new ListView(getActivity());
                LinearLayout ll = new LinearLayout(getActivity());
                ll.setOrientation(LinearLayout.VERTICAL);
                ll.addView(projectlist);
                tmpDialog.setView(ll);
                final AlertDialog alert = tmpDialog.create();
                receiptListAdapter = new ReceiptListAdapter(getActivity(), receiptlist);
                projectlist.setAdapter(receiptListAdapter);
                projectlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> a, View v, int i, long id) {
                        alert.dismiss();
                        tmpDialog.setView(null);
                        // Opens the tapped ticket in view mode (last argument false) in place of
                        // this fragment.
                        SMFragmentReceiptCSD fragmentReceipt = new SMFragmentReceiptCSD(baseForm, scrn, containerView, mUserAccountId, receiptlist.get(i).ticketNo, "CSDRE", false);
                        FragmentTransaction fragmentTransactionn = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransactionn.replace(containerView.getId(), fragmentReceipt);
                        // Kept on the back stack so back returns to this screen; the shared
                        // counter beside it is increased to match.
                        fragmentTransactionn.addToBackStack("ReceiptDetailsCSD");
                        AppData.getInstance().mainActivity.addedFragmentCount++;
                        fragmentTransactionn.commit();
                    }
                });
                alert.show();
            }
        });

        img_add.setOnClickListener(view -> {
            // Starts a fresh entry screen. This replace is not added to the back stack, so back
            // does not return to the screen being left.
            SMFragmentReceiptCSD fragmentReceipt = new SMFragmentReceiptCSD(baseForm, scrn, containerView, mUserAccountId, "New Receipt Entry", "CSDRE", true);
            FragmentTransaction fragmentTransactionn = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransactionn.replace(containerView.getId(), fragmentReceipt);
            fragmentTransactionn.commit();
        });
    }

    private void initViews(View view) {
        btnnext = view.findViewById(R.id.btnnext);
        dateView = view.findViewById(R.id.edtreceiptdate);
        txtorderno = view.findViewById(R.id.txtorderno);
        edtreceipt = view.findViewById(R.id.edtreceiptno);
        spinner_order_list = view.findViewById(R.id.sp_order_list);
        receipt_exp_list = view.findViewById(R.id.receipt_exp_list);
        img_add = view.findViewById(R.id.img_add);
        btn_view_sales = view.findViewById(R.id.btn_view_sales);
    }

    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Both lookups use the record with Id 1. If either record is missing, the
                    // getter call throws, the catch below swallows it, and the user fields keep
                    // their earlier values.
                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());
                    UserCredentials credentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = credentials.getUsername();
                }
            });

        } catch (Exception ex) {
            // lookup failures are ignored
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    private void styleScreen(View rootView) {
        style = StyleInitializer.getInstance(getActivity());
        // Colors come from the shared style map; a missing key makes trim() throw, since no null
        // check is made.
        rootView.setBackgroundColor(Color.parseColor(style.getStyles().get("BackgroundColor").trim()));
        btnnext.setBackgroundColor(Color.parseColor(style.getStyles().get("PrimaryColor").trim()));

    }

    public void initValues() {
        // Fallback date for saved rows whose source row has no date of its own.
        responseDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
        // Local-time stamp in yyyyMMdd_HHmmss form, used to prefill the receipt number as "REC_"
        // plus this value.
        timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        receiptlist = new ArrayList<>();
        // Store code comes from the form's container map and scopes every query on this screen.
        storecode = baseForm.mpCont.get("Storecode");
        AppData.getInstance().mainActivity = (PlexiceActivity) getActivity();
        // Keeps a helper that is already set and otherwise takes the shared one from AppData.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        // projectId is resolved in order: constructor value, then the shared selection in AppData,
        // then the form's project, which is also written back as the shared selection.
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
        AppData.getInstance().mainActivity.toolbar.setTitle(baseForm.selectedTask);
        // Task id is looked up once here and stamped into every saved row (attr20) and into the
        // reference record.
        taskId = pdbh.getTaskId(storecode, baseForm.selectedTask, baseForm.buttonForClick.containerValue, projectId);
    }

    private void setupreceiptdata() {
        if (isFirstReceipt) {
            // A form opened with "ViewTask" keeps the entry layout but hides the save button.
            if (baseForm.clickedBtn != null && baseForm.clickedBtn.equalsIgnoreCase("ViewTask")) {
                btnnext.setVisibility(View.INVISIBLE);
            } else {
                btnnext.setVisibility(View.VISIBLE);
            }
            // Re-enabled here because the same layout is disabled in view mode.
            dateView.setEnabled(true);
            btnnext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checks run in order: the date first, then the receipt number. Only the first
                    // missing field is flagged for each tap.
                    if (dateView.getText().toString().trim().isEmpty()) {
                        dateView.setError("");
                        Toast.makeText(getActivity(), "Please Enter Receipt Date.", Toast.LENGTH_SHORT).show();
                    } else if (edtreceipt.getText().toString().trim().isEmpty()){
                        edtreceipt.setError("");
                        Toast.makeText(getActivity(), "Please Enter Receipt Number.", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // Positive means rows were inserted; -1 and -10 mean a check failed and a
                        // toast was already shown; 0 means nothing was inserted, for example an
                        // empty list or an exception inside the save.
                        Long count = updateorderdata();
                        // Only after a successful insert is the task marked completed and the
                        // screen closed.
                        if (count > 0) {
                            updateReferenceTable();
                            Toast.makeText(getActivity(), "Data saved successfully!", Toast.LENGTH_SHORT).show();
                            AppData.getInstance().mainActivity.onBackPressed();
                        }else if (count != -1){
                            Toast.makeText(getActivity(), "Data not saved! Please enter valid CLD & Units", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            edtreceipt.setEnabled(true);
            spinner_order_list.setVisibility(View.VISIBLE);
            txtorderno.setVisibility(View.GONE);
            // Default receipt number; the user may overwrite it, and updateorderdata saves the
            // field's current text.
            edtreceipt.setText("REC_"+timeStamp);
            edtreceipt.setError(null);
            // Captured once from the default text. The empty check on save and the saved rows
            // read the field's current text.
            receipt_number = edtreceipt.getText().toString().trim();
            // Pending order numbers for this project, user and store, which fill the spinner.
            pending_orderlist = SalesHelper.getCSDPendingOrderReceiptTickets(pdbh, projectId, mUserAccountId, storecode);
            adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line, pending_orderlist);
            adapter.setDropDownViewResource(R.layout.spinner_textview);
            spinner_order_list.setAdapter(adapter);

            // Each selection rebuilds the item list for that order. Android normally reports the
            // first item as selected once the adapter is set, so the list for the first pending
            // order appears without a tap.
            spinner_order_list.setOnItemSelectedListener(
                    new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view,
                                                   int position, long id) {
                            selected_order = parent.getItemAtPosition(position).toString();
                            setupexpandablelist(selected_order);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });

            dateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);
                    // Above API level 23 the picker runs as a separate DialogFragment and writes
                    // back through the static dateView; on older levels an inline dialog writes to
                    // the field directly.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        DialogFragment newFragment = new DatePickerFragment();
                        newFragment.show(getActivity().getFragmentManager(), "Date Picker");
                    } else {
                        DatePickerDialog datePickerDialog = new DatePickerDialog(
                                getActivity(), new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // DatePicker months are 0-based, hence +1. A pick of 5 March gives
                                // year, month 2 and day 5, shown as year-"03"-"05".
                                dateView.setText((checkDigit(year) + "-" + checkDigit(monthOfYear + 1) + "-" + checkDigit(dayOfMonth)));
                                dateView.setError(null);
                            }
                        }, mYear, mMonth, mDay);
                        // Future dates cannot be picked; the current moment is the upper limit.
                        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                        datePickerDialog.show();
                    }
                }
            });
        }
        else {

            // Order number (attr4) and bill date of the ticket, shown in the header. Only the
            // first row is read, so the ticket is expected to have at least one stored row.
            orderlist = pdbh.getSalesdata("select distinct attr4,billdate from SMSales where ticketno=" + sqlString(newReceipt) + " and projectid = " + sqlString(projectId) + " and storecode = " + sqlString(storecode) + " and userid = " + sqlString(mUserAccountId));
            receipt_deatils = pdbh.getSalesdata("select * from SMSales where ticketno=" + sqlString(newReceipt) + " and projectid = " + sqlString(projectId) + " and storecode = " + sqlString(storecode) + " and userid = " + sqlString(mUserAccountId));
            // View mode is read-only: no save button, and the date and receipt fields are
            // disabled.
            btnnext.setVisibility(View.GONE);
            dateView.setEnabled(false);
            edtreceipt.setEnabled(false);
            edtreceipt.setText(newReceipt);
            edtreceipt.setError(null);
            receipt_number = edtreceipt.getText().toString().trim();
            spinner_order_list.setVisibility(View.GONE);
            spinner_order_list.setEnabled(false);
            txtorderno.setVisibility(View.VISIBLE);
            txtorderno.setText(orderlist.get(0).getAttr4().toString());
            dateView.setText(orderlist.get(0).getBilldate().toString());
            try {
                // Wrapped so a failure to build the list does not end the resume;
                // setupexpandablelist also catches its own errors.
                setupexpandablelist(newReceipt);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Left-pads values up to 9 with a zero: 7 gives "07", 12 gives "12". Years pass through
     * unchanged.
     */
    public static String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    private static String sqlString(String value) {
        // Quotes the value for an SQL literal, doubling embedded single quotes: O'Neil becomes
        // 'O''Neil'. String.valueOf turns null into the text null, so the literal is 'null'.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Normalizes a value to yyyy-MM-dd. SimpleDateFormat.parse stops after the pattern, so
     * "yyyy-MM-dd HH:mm:ss" input keeps only its date part. Returns null when parsing fails; the
     * caller's next parse of that null then throws, which ends the save through its catch.
     */
    public String parseTodaysDate (String dtStart){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String res = null;
        try {
            Date date = format.parse(dtStart);
            res = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }



    /**
     * Static so the framework can recreate it without a fragment instance. For that reason it
     * reaches the date field only through the static dateView.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), DatePickerDialog.THEME_DEVICE_DEFAULT_LIGHT, this, year, month, day);
            // Same upper limit as the inline dialog: no date after now.
            dialog.getDatePicker().setMaxDate(new Date().getTime());
            return dialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // The dialog can outlive the view that opened it, after which dateView is null and the
            // pick is dropped.
            if (dateView != null) {
                dateView.setText((checkDigit(year) + "-" + checkDigit(month + 1) + "-" + checkDigit(day)));
                dateView.setError(null);
            }

        }
    }

    /**
     * Saves one SMSales row per child in the list and returns how many rows were inserted. It
     * returns -1 when the receipt date check fails and -10 when a CLD or unit check fails; each
     * case shows its own toast first. Rows are inserted only after every child passes the checks.
     * Any exception ends the save and returns the count reached so far.
     */
    private long updateorderdata() {
        // Rows are collected first and inserted only after every child has passed its checks, so a
        // failed check leaves the table unchanged.
        long count = 0;
        ArrayList<SMSalesMaster> rowsToInsert = new ArrayList<>();
        ArrayList<SMSalesMaster> fullyReceived = new ArrayList<>();
        try {
            // Walks every family and every item through the adapter, the same group and child
            // positions that key the typed-value maps.
            for (int i = 0; i < salesAdapter.getGroupCount(); i++) {
                for (int j = 0; j < salesAdapter.getChildrenCount(i); j++) {
                    int basePackCode_Inc = 0;
                    SMSalesMaster child = salesAdapter.getChild(i, j);
                    // Multiplier for CLD values. It stays 0 when attr6 is null, empty or the text
                    // "null", so the CLD entry then adds nothing to the received units.
                    if ((child.getAttr6() != null) && !(child.getAttr6().equalsIgnoreCase("null")) && (child.getAttr6().length() > 0)) {
                        basePackCode_Inc = Integer.parseInt(child.getAttr6());
                    }
                    // Entries are keyed by the row position, so each row reads its own CLD and unit
                    // values.
                    String qty = qtyValue.get(i + ":" + j);
                    String cld = cldValue.get(i + ":" + j);
                    // Read from the field for each row, so a receipt number edited after prefill
                    // is what gets saved.
                    final String receiptno = edtreceipt.getText().toString().trim();
                    SMSalesMaster salesMaster = new SMSalesMaster();
                    salesMaster.setUserId(mUserAccountId);
                    salesMaster.setStorecode(storecode);
                    salesMaster.setProjectId(projectId);
                    // Keeps the source row's date when it has one, otherwise uses the time the
                    // screen was opened.
                    if (child.date != null && !child.date.isEmpty()) {
                        salesMaster.setDate(child.date);
                    } else {
                        salesMaster.setDate(responseDate);
                    }
                    salesMaster.setTicketNo(receiptno);
                    salesMaster.setSalesType(salesType);
                    salesMaster.setBasepackcode(child.basepackcode);
                    salesMaster.setPkd(child.pkd);
                    salesMaster.setMrp(child.mrp);
                    salesMaster.setStatus(1);
                    salesMaster.setSync(0);
                    salesMaster.setFamily(child.family);
                    salesMaster.setType(child.type);
                    salesMaster.setDescription(child.description);
                    salesMaster.setQty(child.qty);
                    salesMaster.setAttr19(baseForm.selectedTask);
                    salesMaster.setAttr20(taskId);
                    // Order date comes from the source row's billdate, while the saved billdate is
                    // set to the receipt date.
                    String Orderdate = parseTodaysDate(child.billdate);
                    String Receiptdate = dateView.getText().toString().trim();
                    // Both dates are parsed before any field check. A malformed date throws here,
                    // and the catch returns 0 with nothing inserted.
                    Date Ordate = new SimpleDateFormat("yyyy-MM-dd").parse(Orderdate);
                    Date Redate = new SimpleDateFormat("yyyy-MM-dd").parse(Receiptdate);
                    salesMaster.setBilldate(Receiptdate);
                    salesMaster.setAttr1(child.attr1);
                    // Entry mode saves the order picked in the spinner; otherwise the order number
                    // shown in the header is saved.
                    if (isFirstReceipt) {
                        salesMaster.setAttr4(selected_order);
                    } else {
                        salesMaster.setAttr4(txtorderno.getText().toString().trim());
                    }
                    // Both fields must hold text. An empty field fails here even though "0" would
                    // pass, which is why the toast talks about zero.
                    if (cld == null || cld.isEmpty() || qty == null || qty.isEmpty()) {
                        Toast.makeText(getActivity(), "CLD and Unit Can't be zero", Toast.LENGTH_SHORT).show();
                        return -10;
                    }else {

                        // The receipt must be strictly later than the order. A receipt on the same
                        // day as the order fails with -1.
                        if (!Redate.after(Ordate)) {
                            Toast.makeText(getActivity(), "Receipt date can not be less than order date", Toast.LENGTH_SHORT).show();
                            return -1;
                        }
                        else {
                            // With qty 24 and multiplier 6, a CLD of 5 means 30 units, more than
                            // 24, so it fails. A non-numeric CLD throws instead and ends the save
                            // with 0.
                            if ((child.qty) < ((Integer.parseInt(cld)) * basePackCode_Inc)) {
                                Toast.makeText(getActivity(), "CLD Cannot be Greater Than Order Units", Toast.LENGTH_SHORT).show();
                                return -10;
                            }
                            else if (Integer.parseInt(qty) > (child.qty)) {
                                Toast.makeText(getActivity(), "Units Cannot be Greater Than Order Units", Toast.LENGTH_SHORT).show();
                                return -10;
                            }
                            else {
                                salesMaster.setAttr2(cld);
                                salesMaster.setAttr3(qty);
                                // Remaining quantity = ordered − (CLD × multiplier + units). With
                                // qty 24, multiplier 6, CLD 2 and units 5: 24 − (12 + 5) = 7,
                                // stored in attr18.
                                Long attr18 = (child.qty) - ((Integer.parseInt(cld) * basePackCode_Inc) + Long.parseLong(qty));
                                // Below 0 when CLD and units together exceed the order, for
                                // example CLD 3 and units 10 with multiplier 6 and qty 24 give −4.
                                // Above qty only when a negative figure was entered.
                                if  (attr18 > (child.qty) || attr18 < 0) {
                                    Toast.makeText(getActivity(), "Units Cannot be Greater Than Order Units", Toast.LENGTH_SHORT).show();
                                    return -10;
                                } else {
                                    salesMaster.setAttr18(String.valueOf(attr18));
                                    rowsToInsert.add(salesMaster);
                                    // Nothing left to receive for this item, so its pending-order
                                    // entry is removed after the insert.
                                    if (attr18 == 0) {
                                        fullyReceived.add(child);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The count adds each insert's return value; an exception partway through returns the
            // total reached so far.
            for (SMSalesMaster row : rowsToInsert) {
                count += pdbh.insertSalesMaster(row);
            }
            // Removes the pending entries for fully received items of the selected order, matched
            // by base pack code.
            for (SMSalesMaster received : fullyReceived) {
                SalesHelper.deletePendingOrderforInserted(pdbh, storecode, mUserAccountId, received.getBasepackcode(), selected_order, projectId);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return count;
    }

    private void updateReferenceTable() {
        String storeCode = baseForm.mpCont.get("Storecode");
        // Matches earlier reference rows for this user name, store and task whose title equals the
        // task and whose ticket is empty or the text 'null'. Those are deleted before the
        // completed record is written.
        String condition = "userid= " + sqlString(mUserName) + "  AND storecode = " + sqlString(storeCode) + "  AND task1 = " + sqlString(baseForm.selectedTask) + "  AND taskid = " + sqlString(taskId) + "  AND title=" + sqlString(baseForm.selectedTask) + " AND ( ticketno='' OR ticketno = 'null') ";

        pdbh.deleteReferences(condition);

        String assignDate = DateUtils.getCurrentDateTime();

        SMReferenceTable smReferenceTable = new SMReferenceTable();
        smReferenceTable.setProjectid(projectId);
        smReferenceTable.setUserId(mUserName);
        smReferenceTable.setStoreCode(storeCode);
        smReferenceTable.setResponseDate(assignDate);
        smReferenceTable.task1 = baseForm.selectedTask;
        smReferenceTable.setTaskId(taskId);
        // The new record's title is the fixed "CSDRE" and its ticket is the receipt number, so the
        // delete above does not match it on later saves.
        smReferenceTable.setTitle("CSDRE");
        smReferenceTable.setTicket(edtreceipt.getText().toString());
        smReferenceTable.setAssigned(1);
        smReferenceTable.setCompleted(1);
        smReferenceTable.setSynced(0);
        smReferenceTable.setStatus("1");
        smReferenceTable.setChStatus("0");
        smReferenceTable.setThStatus("0");

        // Stored as assigned and completed but not yet synced.
        pdbh.insertUpdateTaskCategoriesCompletionStatus(smReferenceTable);
    }


    private void setupexpandablelist(String selectedOrder) {
        try {
            // Clears the list the current adapter holds before the new query results replace it.
            lstSummary.clear();
            // Entry mode reads pending order lines and their family titles through SalesHelper;
            // view mode reads the saved rows of the ticket and its distinct families directly.
            if (isFirstReceipt) {
                lstSummary = SalesHelper.getCSDPendingOrders(pdbh, storecode, mUserAccountId, selectedOrder, projectId);
                expandableListTitle = SalesHelper.getCSDPendingOrders_Tilete(pdbh, storecode, mUserAccountId, selectedOrder, projectId);
            } else {
                lstSummary = pdbh.getSalesdata("select * from SMSales where storecode=" + sqlString(storecode) + " and ticketno=" + sqlString(selectedOrder) + " and projectid = " + sqlString(projectId) + " and userid = " + sqlString(mUserAccountId) + " ");
                expandableListTitle = pdbh.getSalesdata("select distinct family from SMSales where storecode=" + sqlString(storecode) + " and ticketno=" + sqlString(selectedOrder) + " and projectid = " + sqlString(projectId) + " and userid = " + sqlString(mUserAccountId) + " ");
            }


            expandableListDetail = new HashMap<>();

            // Groups consecutive rows by family, compared case-insensitively. Rows must arrive
            // sorted by family, since a family that shows up again in a later run replaces its
            // earlier entry in the map. Example: families A, A, B give {A:[a1,a2], B:[b1]}.
            String familystring = "";
            ArrayList<SMSalesMaster> tempgroup = new ArrayList<>();
            int i = 0;
            // i counts the rows seen, so the last row can close the final group.
            for (SMSalesMaster group1 : lstSummary) {
                i++;
                if (familystring.length() <= 0) {
                    familystring = group1.family;
                }
                if (group1.family.equalsIgnoreCase(familystring)) {
                    tempgroup.add(group1);
                } else {
                    expandableListDetail.put(familystring, tempgroup);
                    familystring = group1.family;
                    tempgroup = new ArrayList<>();
                    //add new family

                    tempgroup.add(group1);

                }
                // Stores the last run, which no following family change would store. An empty list
                // leaves the map empty.
                if (lstSummary.size() == i) {
                    expandableListDetail.put(familystring, tempgroup);
                }
            }

            // The map keys are the family text of each run's first row. Titles are matched by
            // exact key, so a title spelled with different case finds no children.
            salesAdapter = new CustomExpandableListAdapter(getActivity(), expandableListTitle, expandableListDetail);
            receipt_exp_list.setAdapter(salesAdapter);

            // All groups start expanded so every item field is visible without a tap.
            for (int i1 = 0; i1 < salesAdapter.getGroupCount(); i1++) {
                receipt_exp_list.expandGroup(i1);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }




    /**
     * Inner class, so it reads the fragment's mode, style and typed-value maps directly.
     */
    public class CustomExpandableListAdapter extends BaseExpandableListAdapter {

        private Context context;
        private List<SMSalesMaster> expandableListTitle;
        private HashMap<String, List<SMSalesMaster>> expandableListDetail;

        public CustomExpandableListAdapter(Context context, List<SMSalesMaster> expandableListTitle,
                                           HashMap<String, List<SMSalesMaster>> expandableListDetail) {
            this.context = context;
            this.expandableListTitle = expandableListTitle;
            this.expandableListDetail = expandableListDetail;
        }

        @Override
        public SMSalesMaster getChild(int listPosition, int expandedListPosition) {
            // Children are found through the group title's family. A title with no matching map
            // entry makes this throw.
            return this.expandableListDetail.get(this.expandableListTitle.get(listPosition).family)
                    .get(expandedListPosition);
        }

        @Override
        public long getChildId(int listPosition, int expandedListPosition) {
            // Ids are positions only; hasStableIds returns false to match.
            return expandedListPosition;
        }

        @Override
        public View getChildView(int listPosition, final int expandedListPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            final SMSalesMaster expandedListItem = getChild(listPosition, expandedListPosition);
            // Views are recycled, so everything below is set on every bind, not only on first
            // inflation.
            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) this.context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.list_exp_item_csd, null);
                convertView.setBackgroundColor(Color.parseColor(style.getStyles().get("SecondaryColor").trim()));
            }
            // View mode shows the saved units (attr3) and CLD (attr2) with editing disabled.
            if (!isFirstReceipt) {
                final TextView col1 = (TextView) convertView.findViewById(R.id.col1);
                final TextView col2 = (TextView) convertView.findViewById(R.id.col2);
                final EditText col3 = (EditText) convertView.findViewById(R.id.col3);
                final EditText col4 = (EditText) convertView.findViewById(R.id.col4);

                col1.setText(expandedListItem.description);
                col2.setText(String.valueOf(expandedListItem.qty));
                col3.setText(expandedListItem.attr3);
                col4.setText(expandedListItem.attr2);

                col3.setEnabled(false);
                col4.setEnabled(false);

            } else {
                final TextView col1 = (TextView) convertView.findViewById(R.id.col1);
                final TextView col2 = (TextView) convertView.findViewById(R.id.col2);
                final EditText col3 = (EditText) convertView.findViewById(R.id.col3);
                final EditText col4 = (EditText) convertView.findViewById(R.id.col4);

                col1.setText(expandedListItem.description);
                col2.setText(String.valueOf(expandedListItem.qty));
                // The tag is updated before setText below, so the watcher that setText triggers
                // writes the restored value back under this row's own key and not the recycled
                // view's old one.
                col3.setTag(listPosition + ":" + expandedListPosition);
                col3.setFocusable(true);
                col4.setTag(listPosition + ":" + expandedListPosition);
                col4.setFocusable(true);

                col3.setHint("UNIT");
                col4.setHint("CLD");

                // Seeds an empty entry for each row once it is bound, so a row that was shown but
                // left blank is stored as "".
                if (qtyValue.get(col3.getTag().toString()) == null) {
                    qtyValue.put(col3.getTag().toString(), "");
                }
                String qtyValues = qtyValue.get(col3.getTag().toString());
                col3.setText(qtyValues);

                if (cldValue.get(col4.getTag().toString()) == null) {
                    cldValue.put(col4.getTag().toString(), "");
                }
                String kommGivVal = cldValue.get(col4.getTag().toString());
                col4.setText(kommGivVal);

                // A view-id keyed tag marks a field that already has a watcher, so a recycled
                // field does not get a second one. The watcher reads the field's current tag, so
                // it follows the row the field now shows.
                if (col3.getTag(R.id.col3) == null) {
                    col3.setTag(R.id.col3, Boolean.TRUE);
                    col3.addTextChangedListener(new myEditTextWatcher(col3));
                }

                if (col4.getTag(R.id.col4) == null) {
                    col4.setTag(R.id.col4, Boolean.TRUE);
                    col4.addTextChangedListener(new myEditTextWatcher2(col4));
                }

            }

            return convertView;
        }

        @Override
        public int getChildrenCount(int listPosition) {
            // Throws like getChild when the title's family has no rows in the map.
            return this.expandableListDetail.get(this.expandableListTitle.get(listPosition).family)
                    .size();
        }

        @Override
        public SMSalesMaster getGroup(int listPosition) {
            return this.expandableListTitle.get(listPosition);
        }

        @Override
        public int getGroupCount() {
            return this.expandableListTitle.size();
        }

        @Override
        public long getGroupId(int listPosition) {
            return listPosition;
        }

        @Override
        public View getGroupView(int listPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            SMSalesMaster listTitle = getGroup(listPosition);
            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.list_exp_group, null);
            }
            TextView textView2 = (TextView) convertView.findViewById(R.id.col1);
            TextView textView3 = (TextView) convertView.findViewById(R.id.col2);
            TextView textView4 = (TextView) convertView.findViewById(R.id.col3);

            textView2.setTypeface(null, Typeface.BOLD);
            textView2.setText(listTitle.family);
            textView3.setTypeface(null, Typeface.BOLD);
            textView4.setTypeface(null, Typeface.BOLD);

            // In view mode the header shows each family's CLD total, then its units total. Only
            // positive values count: saved CLD "2", "0", "3" give 5.
            if (!isFirstReceipt) {
                int cld = 0;
                int units = 0;
                for (SMSalesMaster group : lstSummary) {
                    // attr2 is checked for null and empty before parsing; units in the next loop
                    // are parsed without that check.
                    if ((group.attr2)!=null && !(group.attr2).equalsIgnoreCase("") && group.family.equalsIgnoreCase((listTitle.family)) && Integer.parseInt(group.attr2) > 0) {
                        cld = cld + Integer.parseInt(group.attr2);
                    }
                }

                for (SMSalesMaster group : lstSummary) {
                    if (group.family.equalsIgnoreCase((listTitle.family)) && Integer.parseInt(group.attr3) > 0) {
                        units = units + Integer.parseInt(group.attr3);
                    }
                }

                textView3.setText(String.valueOf(cld));
                textView4.setText(String.valueOf(units));
            } else {
                // Entry mode shows no totals, since the typed values are not yet saved.
                textView3.setText("");
                textView4.setText("");
            }
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            // Positions change whenever the lists are rebuilt, so ids are not stable.
            return false;
        }

        @Override
        public boolean isChildSelectable(int listPosition, int expandedListPosition) {
            return true;
        }
    }

    /**
     * Watches a unit field (col3) and writes its text into qtyValue under the field's current tag.
     */
    private class myEditTextWatcher implements TextWatcher {
        EditText et1;


        public myEditTextWatcher(View view) {
            et1 = (EditText) view;

        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }

        /**
         * The current text is stored, so an emptied field stores an empty value.
         */
        public void afterTextChanged(Editable s) {
            String ivml = s.toString();
            if (ivml != null) {
                qtyValue.put(et1.getTag().toString(), s.toString());
            }

        }
    }

    /**
     * Watches a CLD field (col4) and writes into cldValue the same way; an emptied field likewise
     * stores an empty value.
     */
    private class myEditTextWatcher2 implements TextWatcher {
        EditText et2;

        public myEditTextWatcher2(View view) {
            et2 = (EditText) view;

        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            String ivml = s.toString();
            if (ivml != null) {
                cldValue.put(et2.getTag().toString(), s.toString());
            }
        }
    }

    /**
     * Lists stored receipt tickets in the dialog opened by btn_view_sales, reusing the category
     * list row layout.
     */
    private class ReceiptListAdapter extends ArrayAdapter<SMSalesMaster> {

        private LayoutInflater inflater;
        private ArrayList<SMSalesMaster> receiptlist;
        private Context context;

        public ReceiptListAdapter(Context context, ArrayList<SMSalesMaster> list) {
            super(context, R.layout.category_list_item, list);
            this.receiptlist = list;
            this.context = context;
            inflater = ((Activity) context).getLayoutInflater();
        }

        public class ViewHolder {
            public TextView txtTaskName;
            public LinearLayout llCategoryItem;
            public ImageView imgNext;
            public ImageView imgCompletion;
            public ImageView imgSpecialModule;
            public TextView txtSubTaskCount;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new holder is made on every call but is replaced by the cached one when a recycled
            // view is passed in.
            ViewHolder Holder = new ViewHolder();
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.category_list_item, null);
                Holder.imgCompletion = (ImageView) convertView.findViewById(R.id.img_completion);
                Holder.imgSpecialModule = (ImageView) convertView.findViewById(R.id.img_special_mod);
                Holder.imgNext = (ImageView) convertView.findViewById(R.id.img_nxt);
                Holder.txtTaskName = (TextView) convertView.findViewById(R.id.tv_category_title);
                Holder.txtSubTaskCount = (TextView) convertView.findViewById(R.id.tv_questions_count);
                Holder.llCategoryItem = (LinearLayout) convertView.findViewById(R.id.ll_category_item);
                convertView.setTag(Holder);
            } else {
                Holder = (ViewHolder) convertView.getTag();
            }

            // Only the ticket number is shown; the question-count text is hidden because it has no
            // meaning for receipts.
            Holder.txtTaskName.setText(receiptlist.get(position).ticketNo);
            Holder.txtSubTaskCount.setVisibility(View.INVISIBLE);
            return convertView;
        }

        @Override
        public int getCount() {
            return receiptlist.size();
        }

        @Override
        public long getItemId(int position) {
            // Delegates to ArrayAdapter, which uses the position as the id.
            return super.getItemId(position);
        }
    }

}
