/*
 * Shows a sales receipt for the current store visit and prints it on a Bluetooth receipt printer.
 * onCreateView reads the user id and name from Realm, takes the sale lines from the "printdata"
 * argument, looks up the store through the call cycle, fills the layout with one row per line plus
 * a truncated total, and prebuilds the tab-aligned printText. onStart either asks for Bluetooth to
 * be enabled or creates the BluetoothService bound to mHandler, and onResume starts it. The
 * handler and the print button open DeviceListActivity, onActivityResult connects the chosen
 * device, and printForm streams ESC/POS bytes through SendDataByte.
 */
package com.eldatec.smart.smart.ui.screens;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.ProjectInfo;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.printer.BluetoothService;
import com.eldatec.smart.smart.printer.CommandPrinting;
import com.eldatec.smart.smart.printer.DeviceListActivity;
import com.eldatec.smart.smart.printer.PrinterCommand;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.smart.utils.Utilities;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.Realm;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class SMSalesReceiptPrintScreen extends Fragment {


    /**
     * Takes the project id from the form's project info only when it is non-empty; otherwise
     * projectId stays null and initVals resolves it from AppData.
     */
    public SMSalesReceiptPrintScreen(FrameLayout containerView, BaseForm baseForm, Screen scrn) {
        this.containerView = containerView;
        this.baseForm = baseForm;
        this.scrn = scrn;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            projectId = baseForm.projectInfo.projectId;
        }
    }

    /**
     * Used when the framework re-creates the fragment; all fields stay null, so projectId can only
     * come from AppData or stays unresolved.
     */
    public SMSalesReceiptPrintScreen() {

    }

    private FrameLayout containerView;
    BaseForm baseForm;
    private Screen scrn;
    private TextView username, txtdate, txttime, storeinfo, store_code, store_name, txtheader, userid, ordertitle, txttotal, txtoffers;
    private LinearLayout child_layout, layout_item;
    private ArrayList<SMCallcycle> smCallcycle;
    public String Total;
    private Button btPrint;
    private LinearLayout.LayoutParams params;
    private View rootView;
    private Utilities utilities;

    // Name of the connected device
    private String mConnectedDeviceName = null;

    // Local Bluetooth adapter
    private BluetoothAdapter mBluetoothAdapter = null;
    // Member object for the services
    private BluetoothService mService = null;


    /**
     * Set to true each time the device picker is launched and never cleared here, so the handler
     * opens the picker at most once per fragment instance, while the print button opens it again
     * whenever no printer is connected.
     */
    private boolean isOpen=false;

   public String header ="Acme Trading Company";
   public String order = "Order";
    private String Userid, date, time,storecode;

    public String printText;

    /**
     * Replaced by the list deserialized in getExtras before initVals reads it.
     */
    public ArrayList<SMSalesMaster> sales_data = new ArrayList<>();

    /**
     * Start as empty strings and are not reassigned in this class, so buildStringForPrinting takes
     * the labelled branch of each null check.
     */
    private String storeCode = "", storeTownship = "", storeOwner = "", storeContactNumber = "";
    /**
     * Running sums filled by buildStringForPrinting; they start at zero only because the fragment
     * instance is new.
     */
    private  int total_price ,total_qty;

    private String mUserAccountId,
            mUserName;
    private StyleInitializer styles;
    private PlexiceDBHelper pdbh;

    @Override
    public void onStart() {
        // Relies on mBluetoothAdapter having been set at the end of initVals, which runs in
        // onCreateView before onStart.
        super.onStart();
        // If BT is not on, request that it be enabled.
        if (!mBluetoothAdapter.isEnabled()) {
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Request code 2 is not checked by onActivityResult; the service is only created here
            // when the adapter is already enabled.
            startActivityForResult(enableIntent, 2);
            // Otherwise, setup the session
        } else {
            if (mService == null) initBluetooth();
        }
    }

    @Override
    public void onResume() {
        // Starts the service only when it exists and reports STATE_NONE, so a service that is
        // already listening or connected is not restarted.
        super.onResume();

        // Performing this check in onResume() covers the case in which BT was
        // not enabled during onStart(), so we were paused to enable it...
        // onResume() will be called when ACTION_REQUEST_ENABLE activity returns.
        if (mService != null) {
            // Only if the state is STATE_NONE, do we know that we haven't started already
            if (mService.getState() == BluetoothService.STATE_NONE) {
                // Start the Bluetooth services
                mService.start();
            }
        }
    }

    private void initBluetooth() {
        // The service reports state changes and errors back through mHandler, which runs on the
        // thread that created the fragment.
        mService = new BluetoothService(getActivity(), mHandler);

    }

    ProjectInfo projectInfo;
    private String projectId;

    // The Handler that gets information back from the BluetoothService
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case BluetoothService.MESSAGE_STATE_CHANGE:
                    // LISTEN and NONE both mean no printer is attached, so the picker is opened,
                    // but only if isOpen is still false.
                    switch (msg.arg1) {
                        case BluetoothService.STATE_LISTEN:
                        case BluetoothService.STATE_NONE:
                            if (!isOpen) {
                                checkDeviceListFragment();
                                isOpen = true;
                            }
                            break;
                    }
                    break;

                case BluetoothService.MESSAGE_DEVICE_NAME:
                    // save the connected device's name
                    mConnectedDeviceName = msg.getData().getString("device_name");
                    if (null != getActivity()) {
                        Toast.makeText(getActivity(), "Connected to " + mConnectedDeviceName, Toast.LENGTH_SHORT).show();
                    }
                    break;

                case BluetoothService.MESSAGE_TOAST:
                    // The message's own text is ignored; the same generic prompt is shown for
                    // every toast message.
                    if (null != getActivity()) {
                        Toast.makeText(getActivity(), "Please try Again", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case BluetoothService.MESSAGE_CONNECTION_LOST:
                    if (!isOpen) {
                        checkDeviceListFragment();
                        isOpen = true;
                    }
                    break;
                case BluetoothService.MESSAGE_UNABLE_CONNECT:
                    if (!isOpen) {
                        checkDeviceListFragment();
                        isOpen = true;
                    }
                    if (null != getActivity()) {
                        Toast.makeText(getActivity(), "Unable to connect device", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // The order matters: getRealmObjects sets the user fields that initVals passes to the
        // call-cycle lookup; getExtras must fill sales_data before initVals loops over it; and
        // initVals sets date, time, storecode and smCallcycle that buildStringForPrinting reads.
        rootView = inflater.inflate(R.layout.fragment_sales_ba_print, container, false);
        initView(rootView);
        getRealmObjects();
        getExtras();
        initVals();

        buildStringForPrinting();
        return rootView;
    }


    private void initView(View view) {

        txtheader = view.findViewById(R.id.header);
        ordertitle = view.findViewById(R.id.ordertitle);
        userid = view.findViewById(R.id.userid);
        username = view.findViewById(R.id.username);
        txtdate = view.findViewById(R.id.date);
        txttime = view.findViewById(R.id.time);
        storeinfo = view.findViewById(R.id.storeinfo);
        store_code = view.findViewById(R.id.store_code);
        store_name = view.findViewById(R.id.store_name);
        txttotal = view.findViewById(R.id.txttotal);
        txtoffers = view.findViewById(R.id.txtoffers);
        layout_item = view.findViewById(R.id.layout_item);

        btPrint = (Button) view.findViewById(R.id.bt_print);
    }

    private void getExtras() {
        // Requires arguments carrying a serializable list under "printdata"; without it
        // getArguments() or the later size() call throws.
        sales_data = (ArrayList<SMSalesMaster>) getArguments().getSerializable("printdata");

    }

    /**
     * Sum shown on screen; built separately from total_price, which goes on the printout, though
     * both use the same per-line truncation.
     */
    private int total = 0;

    private void initVals() {

        // Keeps an existing helper and otherwise takes the shared one from AppData.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;

        // Resolution order is the constructor's id, then AppData's selected project, then the
        // form's project id, which is also written back to AppData so later screens see it.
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

        utilities = new Utilities(getActivity());



        time = DateUtils.getCurrentDateTime();
        date = DateUtils.getCurrentDate();

        // Uses the first route of the project, then the first call-cycle entry on that route, for
        // the store code and name; both lists must be non-empty or get(0) throws.
        ArrayList<SMCallcycle> smCallcycle1 = CallcycleHelper.getCallCycleRoute(projectId);
        smCallcycle = CallcycleHelper.getCallCycleDatafor(projectId, smCallcycle1.get(0).route, mUserName, mUserAccountId, false, false);
        storecode=smCallcycle.get(0).storecode;

        // Title and order caption come from the type master per project, keyed by
        // "PrintCompanyTitle" and "PrintOrderName"; they replace the field defaults and are used
        // both on screen and by printForm.
        header = pdbh.gettypemasterstring(projectId,"PrintCompanyTitle","Acme Trading Company");
        order = pdbh.gettypemasterstring(projectId,"PrintOrderName","Order");


        txtheader.setText(header);
        ordertitle.setText(order);
        // Reads the username view's label before the next line appends the name, so the user id
        // row reuses that label as its prefix; swapping these two lines would put the name into
        // the user id row.
        userid.setText(username.getText().toString() + mUserAccountId);
         username.setText(username.getText().toString() + mUserName);
        // Appends to the label text from the layout, so running initVals twice on the same views
        // would append the date again.
        txtdate.setText(txtdate.getText().toString() + date);
        txttime.setText(txttime.getText().toString() + time);
        store_code.setText(storecode);
        store_name.setText(smCallcycle.get(0).storename);

        for (int i = 0; i < sales_data.size(); i++) {

            // Each row is a horizontal layout with weight sum 100, split 55 for the description,
            // 25 for the quantity and 15 for the MRP, leaving 5 unassigned; each cell's height
            // comes from utilities.getLength(false).
            child_layout = new LinearLayout(getActivity());
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            child_layout.setLayoutParams(params);
            child_layout.setOrientation(LinearLayout.HORIZONTAL);
            child_layout.setWeightSum(100);


            params = new LinearLayout.LayoutParams(0, utilities.getLength(false), 55.0f);
            // create your own layout parameters


            TextView item = new TextView(getActivity());
            item.setLayoutParams(params);
            item.setText(sales_data.get(i).getDescription());
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            item.setTextColor(Color.BLACK);
            params = new LinearLayout.LayoutParams(0, utilities.getLength(false), 25.0f);
            // create your own layout parameters

            TextView text_quantity = new TextView(getActivity());
            text_quantity.setLayoutParams(params);
            text_quantity.setText(String.valueOf(sales_data.get(i).getQty()));
            text_quantity.setGravity(Gravity.CENTER_HORIZONTAL);
            text_quantity.setTextColor(Color.BLACK);
            params = new LinearLayout.LayoutParams(0, utilities.getLength(false), 15.0f);
            // create your own layout parameters

            TextView totalrupees = new TextView(getActivity());
            totalrupees.setLayoutParams(params);
            totalrupees.setText(String.valueOf(sales_data.get(i).getMrp()));
            totalrupees.setGravity(Gravity.CENTER_HORIZONTAL);
            totalrupees.setTextColor(Color.BLACK);

            child_layout.addView(item);
            child_layout.addView(text_quantity);
            child_layout.addView(totalrupees);

            // Rows go into layout_item in the same order as sales_data, matching the order of the
            // printout.
            layout_item.addView(child_layout);

            // The MRP is multiplied by the quantity first; only the line total is cut to whole
            // units, so an MRP of 12.75 with qty 3 adds 38.
            total = total + (int) (sales_data.get(i).getMrp() * sales_data.get(i).getQty());
        }

        // Offer text comes from the first line's attr6 only, so an empty sales_data throws here
        // even though the loop above would simply not run.
        txtoffers.setText(sales_data.get(0).getAttr6());
        txttotal.setText("" + total);

        // Fetched after the views are filled; onStart and onActivityResult both depend on this
        // field being set.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        btPrint.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Prints only in STATE_CONNECTED; otherwise it always opens the picker, even if
                // the handler already opened it.
                if (mService != null && mService.getState() == BluetoothService.STATE_CONNECTED) {
                    printForm();
                } else {
                    Toast.makeText(getActivity(), "Not Connected", Toast.LENGTH_SHORT).show();
                    checkDeviceListFragment();
                    isOpen = true;
                }
            }
        });


    }

    /**
     * Reads the single auth and credentials records stored with Id 1; if either is missing the
     * getter throws inside the transaction, the exception is swallowed, and the user fields stay
     * null, so "null" is concatenated into the screen labels and the printout.
     */
    public void getRealmObjects() {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    /**
                     * Authentication details
                     */
                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());

                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();
                }
            });
        } catch (Exception e) {
            // user details stay unset
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }


    /**
     * Plain text whose columns line up only through tabs and fixed runs of spaces, so changing a
     * label length shifts the QTY and MRP columns on paper.
     */
    private void buildStringForPrinting() {
        printText = "\t\t User Id :\t " + mUserAccountId + "          Date : " + date + " " + "\n" +
                "\t\t User Name :\t " + mUserName + "   Time : " + time + " " + "\n\n" +
                "\t\t Store Info-------------------------------------" + "\n" +
                "\t\t Store Code    : " + storecode + "\n" +
                "\t\t Store Name    : " + smCallcycle.get(0).storename + "\n";
        // storeTownship is never null here, so this always prints the labelled line, with an empty
        // value.
        if (storeTownship != null) {
            printText += "\t\t Store Township: " + storeTownship + "\n";
        } else {
            printText += "" + "\n";
        }
        printText += "\n\n" +
                "\t\t Particular(s)----------------------------------" + "\n" +
                "\t\t                                QTY       MRP     " + "\n";
        // Descriptions over 30 trimmed characters are split into 30-character pieces, with
        // quantity and MRP only on the first piece; e.g. 75 characters print 0–30 with qty and
        // MRP, then 30–60, then 60–75, while 130 characters print 0–30, 30–60, 60–90 and a final
        // 40-character piece from 90.
        for (int o1 = 0; o1 < sales_data.size(); o1++) {
            int lenght = sales_data.get(o1).getDescription().trim().length();
            //Product Name is split into lines of 30 characters
            if (lenght > 30) {
                printText += "\t\t" + sales_data.get(o1).getDescription().trim().substring(0, 30) + "   " + sales_data.get(o1).getQty() + "       " + sales_data.get(o1).getMrp() + "     " + "\n";
                if (lenght > 60) {
                    printText += "\t\t" + sales_data.get(o1).getDescription().trim().substring(30, 60) + "                               " + "\n";
                    if (lenght > 90) {
                        printText += "\t\t" + sales_data.get(o1).getDescription().trim().substring(60, 90) + "                               " + "\n";
                        printText += "\t\t" + sales_data.get(o1).getDescription().trim().substring(90, lenght) + "                               " + "\n";
                    } else {
                        printText += "\t\t" + sales_data.get(o1).getDescription().trim().substring(60, lenght) + "                               " + "\n";
                    }
                } else {
                    printText += "\t\t" + sales_data.get(o1).getDescription().trim().substring(30, lenght) + "                               " + "\n";
                }
            }
            //Add Name Quantity and Price
            else {
                // Short descriptions are printed untrimmed, although the length test above used
                // the trimmed text.
                printText += "\t\t" + sales_data.get(o1).getDescription() + "     " + sales_data.get(o1).getQty() + "       " + sales_data.get(o1).getMrp() + "     " + "\n";
            }
            // Same arithmetic as the on-screen total: MRP times quantity, then cut to whole units
            // per line, e.g. 12.75 × 3 adds 38.
            total_price += (int) (sales_data.get(o1).getMrp() * sales_data.get(o1).getQty());

            total_qty += sales_data.get(o1).getQty();
        }

        // Total holds only the price sum; total_qty is accumulated but not added to the printout.
        Total = String.valueOf(total_price);

        printText += "------------------------------------------------" + "\n" +
                "\t\t Total                                   " + Total + " " + "\n ";


        printText += "\n\t" +
                "\t Contact Person Info----------------------------" + "\n";
        // Both contact fields are empty strings, so these lines print with their labels and blank
        // values.
        if (storeOwner != null) {
            printText += "\t\t Name          :\t\t " + storeOwner + "\n";
        } else {
            printText += "" + "\n";
        }
        if (storeContactNumber != null) {
            printText += "\t\t Contact       :\t\t " + storeContactNumber + "\n";
        } else {
            printText += "" + "\n";
        }


    }

    private void printForm() {
        try {
            // ESC_Align and GS_ExclamationMark are static arrays changed in place, so the first
            // ESC_Align goes out with whatever alignment byte the previous print left, and every
            // later print shares these changes.
            SendDataByte(CommandPrinting.ESC_Align);
            // In ESC/POS, GS ! with n = 0 selects normal character size, and ESC a takes 0 for
            // left and 1 for centre alignment.
            CommandPrinting.GS_ExclamationMark[2] = 0x00;
            SendDataByte(CommandPrinting.GS_ExclamationMark);
            // All text is encoded as GBK; if that charset were unavailable the exception would
            // stop the rest of the job after only part of it had been sent, and it is only logged.
            SendDataByte((" " + header).getBytes("GBK"));
            SendDataByte(CommandPrinting.LF);

            SendDataByte(order.getBytes("GBK"));
            CommandPrinting.ESC_Align[2] = 0x01;
            SendDataByte(CommandPrinting.ESC_Align);
            CommandPrinting.GS_ExclamationMark[2] = 0x00;
            SendDataByte(CommandPrinting.GS_ExclamationMark);

            SendDataByte(CommandPrinting.ESC_SP);
            SendDataByte(CommandPrinting.LF);

            CommandPrinting.ESC_Align[2] = 0x00;
            SendDataByte(CommandPrinting.ESC_Align);
            CommandPrinting.GS_ExclamationMark[2] = 0x00;
            SendDataByte(CommandPrinting.GS_ExclamationMark);
            SendDataByte(printText.getBytes("GBK"));
            // Feeds paper before GS V, the ESC/POS cut command, so the receipt text clears the
            // cutter.
            SendDataByte(PrinterCommand.POS_Set_PrtAndFeedPaper(48));
            SendDataByte(CommandPrinting.GS_V_m_n);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    /**
     * Checks the state before every chunk, so a connection lost mid-print drops the remaining
     * chunks silently and shows a toast for each one, leaving a partial receipt.
     */
    private void SendDataByte(byte[] data) {

        if (mService.getState() != BluetoothService.STATE_CONNECTED) {
            Toast.makeText(getActivity(), "Not connected", Toast.LENGTH_SHORT).show();
            return;
        }
        mService.write(data);
    }

    private void checkDeviceListFragment(){
        // Request code 101 is passed, but onActivityResult does not compare request codes.
        Intent serverIntent = new Intent(getActivity(), DeviceListActivity.class);
        startActivityForResult(serverIntent, 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result that carries data is read as a device pick; the address is validated with
        // checkBluetoothAddress before a device is looked up.
        if ((resultCode == Activity.RESULT_OK) && (data !=null)) {
            Bundle extras = data.getExtras();
            String address = extras.getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
            boolean bd = BluetoothAdapter.checkBluetoothAddress(address);
            if (bd) {

                BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
                // mService is still null if Bluetooth was off when onStart ran, in which case the
                // user is asked to retry instead of a connection being attempted.
                if (mService != null && device != null) {
                    mService.connect(device);
                } else {
                    if (null != getActivity()) {
                        Toast.makeText(getActivity(), "Unable to pair device, please retry.", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        }
    }

};
