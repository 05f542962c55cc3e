/*
 * Lets the user narrow stock-master values through three chained spinners and then saves or
 * deletes sales order rows stamped with those choices and the launch details. The first spinner is
 * filtered by store code, the second by the first choice, and the third by both. onCreateView runs
 * a fixed order: bind views, read the account id and user name from Realm, resolve the project and
 * intent extras, read column names and flags, then fill the spinners. Selections, store code,
 * order type and ticket number live in static fields, so the static saveOrDetails and
 * deleteOrDetails reach them through activeScreen or a fresh instance.
 */
package com.eldatec.smart.smart.ui.screens;

import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.util.ArrayList;

public class SMSalesOrderDetailsScreen extends Fragment implements View.OnClickListener {
    /**
     * Values for spinners 1 and 2, replaced on each load by the list pdbh returns.
     */
    private ArrayList<String> lst1 = new ArrayList<String>();
    private ArrayList<String> lst2 = new ArrayList<String>();
    /**
     * Parallel lists kept index for index: lst3Display feeds spinner 3's adapter and lst3Data
     * holds the value that becomes selOption3 at the same position.
     */
    private ArrayList<String> lst3Data = new ArrayList<String>();
    private ArrayList<String> lst3Display = new ArrayList<String>();
    ArrayAdapter<String> adapter1, adapter2, adapter3;
    private static final String TAG = "OrderDetailsActivity";
    private PlexiceDBHelper pdbh;
    private Spinner _spn1, _spn2, _spn3;
    private String mUserAccountId, mUserName;
    String userId, taskId, selTask, storeName, ticketDate;
    /**
     * Static, so these values outlive this instance and are seen by every instance, including the
     * one the static helpers create.
     */
    public static String storeCode, orderType, ticketNo;
    private View rootView;
    /**
     * Points at the instance whose view exists; set at the end of onCreateView and cleared in
     * onDestroyView.
     */
    private static SMSalesOrderDetailsScreen activeScreen;

    /**
     * Last chosen spinner values; they feed the next spinner's where clause and are stamped onto
     * saved and deleted rows.
     */
    public static String selOption1, selOption2, selOption3;
    private RelativeLayout _container;
    /**
     * When true, loadSpinner2 and loadSpinner3 preselect the entries equal to scanFamily and
     * scanDesc.
     */
    public boolean scanResult = false;
    public static String scanFamily, scanDesc, scanType;
    private StyleInitializer styles;
    /**
     * Column names read in initFlags and spliced into the where clauses as column names, while
     * compared values go through sqlLiteral.
     */
    public static String col1, col2, col3;

    private BaseForm baseForm;

    private String projectId;
    public static boolean isBackAlert;
    public static int skus;

    /**
     * Takes the project id from baseForm only when it is non-empty; otherwise initVals resolves it
     * later.
     */
    public SMSalesOrderDetailsScreen(BaseForm baseForm) {
        this.baseForm = baseForm;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            this.projectId = baseForm.projectInfo.projectId;
        }

    }

    /**
     * Leaves every instance field unset; the static helpers use it when no screen is active, and
     * Fragment recreation needs a public no-argument constructor.
     */
    public SMSalesOrderDetailsScreen() {

    }

    /**
     * Set in initFlags: true only when the scanInOrderModule entry equals Yes, ignoring case.
     */
    public boolean showScanMenu;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: initFlags needs pdbh and projectId from initVals, and initSpinners
        // needs col1..col3 and storeCode.
        rootView = inflater.inflate(R.layout.fragment_orderdetails, container, false);
        initViews();
        getRealmObjects();
        initVals();
        initFlags();
        initSpinners();
        // Assigned last, so the static helpers only find a screen that has finished these steps.
        activeScreen = this;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clears the reference only if it still points here, so a newer screen that is already
        // registered stays registered.
        if (activeScreen == this) {
            activeScreen = null;
        }
        super.onDestroyView();
    }

    private void initViews() {
        _spn1 = (Spinner) rootView.findViewById(R.id.spn1);
        _spn2 = (Spinner) rootView.findViewById(R.id.spn2);
        _spn3 = (Spinner) rootView.findViewById(R.id.spn3);

        _container = (RelativeLayout) rootView.findViewById(R.id.container);
    }

    /**
     * Reads the rows with Id 1 from AuthDetailModel and UserCredentials. If a row is missing,
     * findFirst yields null, and the exception it causes is caught, leaving mUserAccountId or
     * mUserName as before.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm1) {
                    AuthDetailModel authDetailModel = realm1.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());
                    UserCredentials userCredentials = realm1.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });
        } catch (Exception e) {

        } finally {
            // Closed in finally, so the instance is released whether or not the transaction
            // succeeded.
            if (realm != null) {
                realm.close();
            }
        }
    }

    private void initVals() {
        // Reuses an existing helper and only otherwise takes the shared one from AppData.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        // Resolution order: constructor value, then AppData.selectedProjectId, then baseForm's id,
        // which is also written back to AppData. Example: constructor and AppData empty, baseForm
        // holding P1, gives P1 in both.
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
        // The user name is only the starting store code; when extras exist, the storecode key
        // replaces it, and with the key absent getString returns null.
        storeCode = mUserName;
        initBundleValues();
    }

    private void initBundleValues() {
        // Extras come from the hosting activity's intent, so the fragment must be attached when
        // this runs.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            userId = bundle.getString("userid");
            storeCode = bundle.getString("storecode");
            storeName = bundle.getString("storename");
            orderType = bundle.getString("SalesType");
            ticketNo = bundle.getString("Ticket");
            taskId = bundle.getString("taskid");
            selTask = bundle.getString("task");
            ticketDate = bundle.getString("Billdate");
        }
    }

    private void initFlags() {
        col1 = pdbh.gettypemasterstring(projectId, "Order_Spin1", "type");
        col2 = pdbh.gettypemasterstring(projectId, "Order_Spin2", "");
        col3 = pdbh.gettypemasterstring(projectId, "Order_Spin3", "");

        String strscanInOrder = pdbh.gettypemasterstring(projectId, "scanInOrderModule", "Yes");
        showScanMenu = strscanInOrder.equalsIgnoreCase("Yes");

        // Spinner 3 is filtered by spinner 2's choice, so an empty col2 hides both; an empty col3
        // hides only spinner 3.
        if (TextUtils.isEmpty(col2)) {
            _spn2.setVisibility(View.GONE);
            _spn3.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(col3)) {
            _spn3.setVisibility(View.GONE);
        }
    }

    /**
     * The listeners form a chain: a choice in spinner 1 reloads spinner 2, a choice in spinner 2
     * reloads spinner 3, and a choice in spinner 3 calls changeFragments. A Spinner normally
     * reports its initial selection, so setting an adapter starts the chain.
     */
    private void initSpinners() {
        loadSpinner1();
        _spn1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selOption1 = _spn1.getSelectedItem().toString();
                loadSpinner2();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        _spn2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selOption2 = _spn2.getSelectedItem().toString();
                loadSpinner3();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        _spn3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                skus = 0;
                // Looks up the data value by position rather than the shown text, relying on
                // lst3Data matching the adapter's list index for index.
                selOption3 = lst3Data.get(_spn3.getSelectedItemPosition());
                changeFragments(orderType, selOption3);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    private void loadSpinner1() {
        String whereCond = "storecode=" + sqlLiteral(storeCode) + " ";
        lst1 = pdbh.getStockMasterColData(col1, whereCond, projectId);

        adapter1 = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, lst1);
        adapter1.setDropDownViewResource(R.layout.spinner_textview);
        _spn1.setAdapter(adapter1);
        adapter1.notifyDataSetChanged();
    }

    private void loadSpinner2() {
        // Example: storeCode S01, col1 family and selOption1 Shirts give storecode='S01' AND
        // family='Shirts'.
        String whereCond = "storecode=" + sqlLiteral(storeCode) + " AND " + col1 + "=" + sqlLiteral(selOption1) + " ";
        lst2 = pdbh.getStockMasterColData(col2, whereCond, projectId);

        adapter2 = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, lst2);
        adapter2.setDropDownViewResource(R.layout.spinner_textview);
        _spn2.setAdapter(adapter2);
        adapter2.notifyDataSetChanged();
        if (scanResult) {
            if (scanFamily != null && scanFamily.length() > 0) {
                // Matches the scanned value against the freshly loaded list.
                int index = lst2.indexOf(scanFamily);
                _spn2.setSelection(index);
            }
        }

    }

    private void loadSpinner3() {
        String whereCond = "storecode=" + sqlLiteral(storeCode) + " AND " + col1 + "=" + sqlLiteral(selOption1) + "AND " + col2 + "=" + sqlLiteral(selOption2) + " ";
        ArrayList<String> lst = pdbh.getStockMasterColData(col3, whereCond, projectId);
        // Both lists are cleared and refilled before a new adapter wraps lst3Display, keeping the
        // two lists aligned.
        lst3Data.clear();
        lst3Display.clear();
        // Entries may be "display|data"; otherwise the same value is used for both
        for (int i = 0; i < lst.size(); i++) {
            // Example: "Blue Shirt|SKU12" shows "Blue Shirt" and stores SKU12; "Blue" fills both
            // lists. Any parts after the second are ignored, and the one-part case keeps the
            // untrimmed original.
            String[] strSpin = lst.get(i).trim().split("\\|");
            if (strSpin.length > 1) {
                lst3Display.add(i, strSpin[0]);
                lst3Data.add(i, strSpin[1]);
            } else {
                lst3Display.add(i, lst.get(i));
                lst3Data.add(i, lst.get(i));
            }
        }
        adapter3 = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, lst3Display);
        adapter3.setDropDownViewResource(R.layout.spinner_textview);
        _spn3.setAdapter(adapter3);
        adapter3.notifyDataSetChanged();
        if (scanResult) {
            if (scanDesc != null && scanDesc.length() > 0) {
                int index = lst3Display.indexOf(scanDesc);
                _spn3.setSelection(index);
            }
        }


    }

    /**
     * Quotes the value and doubles inner quotes, so O'Hara becomes 'O''Hara'. String.valueOf turns
     * null into the text null, so a null value matches the word null rather than SQL NULL.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Packs the current launch values into a fresh bundle; spinner 3's data value comes in as
     * selOption3.
     */
    private void changeFragments(String orderType, String selOption3) {
        Bundle bundle = new Bundle();
        bundle.putString("userid", userId);
        bundle.putString("storecode", storeCode);
        bundle.putString("storename", storeName);
        bundle.putString("Ticket", ticketNo);
        bundle.putString("taskid", taskId);
        bundle.putString("SalesType", orderType);


        switch (orderType) {

        }
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Only builds a dialog when isClick is true; the message and button labels come from
     * pdbh.getMessage under OrderDetails, and both buttons just dismiss it.
     */
    public void terminate(boolean isClick) {
        if (isClick) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("Alert !");
            String msg = pdbh.getMessage("OrderDetails", "MsgMessage", "All Responses are not saved. Do you want to continue?", projectId);
            builder.setMessage(msg)
                    .setCancelable(false)
                    .setPositiveButton(pdbh.getMessage("OrderDetails", "MsgYes", "Yes", projectId), new DialogInterface.OnClickListener() {
                        public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                            dialog.cancel();
                        }
                    }).setNegativeButton(pdbh.getMessage("OrderDetails", "MsgNo", "No", projectId), new DialogInterface.OnClickListener() {
                public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.setCancelable(false);
            alert.show();
        }
    }

    /**
     * With showAlert false, SL and RE or OP types show a toast and return 0 without saving, while
     * other types go on. The result is the sum of insertOrUpdateOrder results: positive shows a
     * saved toast, zero an already-saved toast, and an empty list returns 0 silently.
     */
    public long saveOrderDetails(ArrayList<SMSalesMaster> nssList, boolean showAlert) {
        long val = 0;

        if (!showAlert) {
            if (orderType.equalsIgnoreCase("SL")) {
                Toast.makeText(getContext(), "Insufficient stock!", Toast.LENGTH_SHORT).show();
                return val;
            } else if (orderType.equalsIgnoreCase("RE") || orderType.equalsIgnoreCase("OP")) {
                Toast.makeText(getContext(), "PKD cannot be same!", Toast.LENGTH_SHORT).show();
                return val;
            }
        }
        if (nssList.size() > 0) {
            // Only the text before the first space is kept as billdate, so a date-time value keeps
            // its date part.
            String dt[] = ticketDate.split(" ");

            for (SMSalesMaster nss : nssList) {
                nss.projectId = projectId;
                nss.userId = userId;
                nss.storecode = storeCode;
                nss.ticketNo = ticketNo;
                nss.salesType = orderType;
                nss.date = DateUtils.getCurrentDateTime();
                nss.family = selOption1;
                nss.type = selOption2;
                nss.attr19 = selTask;
                nss.attr20 = taskId;
                nss.billdate = dt[0];
                // Takes the shown text, not the data value, of spinner 3; with no selection the
                // position is -1 and the description is empty.
                nss.description = _spn3.getSelectedItemPosition() >= 0 ? lst3Display.get(_spn3.getSelectedItemPosition()) : "";
                Log.d("salesmaster", orderType);
                val = val + pdbh.insertOrUpdateOrder(nss);
            }
            if (val > 0) {
                Toast.makeText(getContext(), "Record(s) saved!", Toast.LENGTH_SHORT).show();
            } else if (val == 0) {
                Toast.makeText(getContext(), "Record(s) Already saved!", Toast.LENGTH_SHORT).show();
            }
        }
        return val;
    }

    /**
     * The screen whose view is currently active is used. Without one, only the static fields
     * (storeCode, orderType, ticketNo, selOption1..3) carry screen state into a new instance;
     * instance fields such as projectId, userId, ticketDate and pdbh start unset.
     */
    public static long saveOrDetails(ArrayList<SMSalesMaster> nssList, boolean showAlert) {
        SMSalesOrderDetailsScreen orderDetailsActivity = activeScreen != null ? activeScreen : new SMSalesOrderDetailsScreen();
        long val = orderDetailsActivity.saveOrderDetails(nssList, showAlert);
        return val;
    }

    /**
     * Stamps each row like saveOrderDetails but leaves out projectId, the task attributes and
     * billdate before passing it to pdbh. An empty list does nothing.
     */
    public void deleteOrderDetails(ArrayList<SMSalesMaster> nssList) {


        if (nssList.size() > 0) {

            for (SMSalesMaster nss : nssList) {
                nss.userId = userId;
                nss.storecode = storeCode;
                nss.ticketNo = ticketNo;
                nss.salesType = orderType;
                nss.date = DateUtils.getCurrentDateTime();
                nss.family = selOption1;
                nss.type = selOption2;
                nss.description = _spn3.getSelectedItemPosition() >= 0 ? lst3Display.get(_spn3.getSelectedItemPosition()) : "";
                pdbh.deleteOrderDetails(nss);
            }
        }
    }

    /**
     * As with saveOrDetails, the active screen is used, else a new instance with only static state.
     */
    public static void deleteOrDetails(ArrayList<SMSalesMaster> nssList) {
        SMSalesOrderDetailsScreen orderDetailsActivity = activeScreen != null ? activeScreen : new SMSalesOrderDetailsScreen();
        orderDetailsActivity.deleteOrderDetails(nssList);

    }

    public void loadSKUData() {
    }
}
