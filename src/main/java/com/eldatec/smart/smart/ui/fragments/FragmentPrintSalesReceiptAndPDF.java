/*
 * Gathers the receipt data once the view exists. The signed-in user id comes from Realm, the order
 * lines from SMSales, and the store name from the call-cycle table. Those same values feed the
 * on-screen list, the PDF and the printed text. Bluetooth is set up only when printing is
 * required: onStart asks to enable it or creates the BluetoothService, onResume starts the
 * service, and onActivityResult connects the chosen device. A print requested before the
 * connection is held and runs when the handler sees the state turn connected.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.databinding.FragmentPrintSalesReceiptBinding;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.printer.BluetoothService;
import com.eldatec.smart.smart.printer.CommandPrinting;
import com.eldatec.smart.smart.printer.DeviceListActivity;
import com.eldatec.smart.smart.printer.PrinterCommand;
import com.eldatec.smart.smart.ui.interfaces.OrderCommunicator;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.FileUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Receipt of a paid order: store, receipt number, date, the order lines (product, quantity,
 * price, amount) and the total. Print saves the receipt as "<type>_<ticket>.pdf" in the PDF
 * folder and, when the project requires printing, also sends it to the paired Bluetooth receipt
 * printer (the pair button picks the printer); without printing the PDF is offered to share.
 * Back leaves the order screen.
 */
public class FragmentPrintSalesReceiptAndPDF extends Fragment {
    private static final String TAG = "FragmentPrintSalesReceipt";
    private static final int REQUEST_CONNECT_DEVICE = 101;
    private static final int REQUEST_ENABLE_BT = 2;
    /**
     * Characters per line on a 48 column receipt printer.
     */
    private static final int LINE_WIDTH = 48;

    private FragmentPrintSalesReceiptBinding mBinding;
    private BaseForm baseForm;
    /**
     * Filled by the arguments constructor; the empty constructor leaves them null. projectId and
     * storecode fall back to baseForm in onViewCreated when empty.
     */
    private String ticketNumber, salesType, receiptType, totalText, projectId, storecode;
    private boolean isPrintRequired;
    private PlexiceDBHelper pdbh;
    private String mUserAccountId;
    /**
     * Filled by setHeader and reused by printReceipt, so the printed header matches the screen.
     */
    private String storeName;
    private Context mCtx;
    /**
     * Each entry holds four strings: description, quantity, unit price and amount, the last two
     * with two decimals.
     */
    private final ArrayList<String[]> lines = new ArrayList<>();
    /**
     * Created lazily, in onStart or onActivityResult.
     */
    private BluetoothService mService;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Set when Print is pressed without a connection. Cleared when the print runs, the connection
     * fails, or the device choice is cancelled.
     */
    private boolean isPrintPending = false;

    public FragmentPrintSalesReceiptAndPDF() {
        // Required empty public constructor
    }

    public FragmentPrintSalesReceiptAndPDF(BaseForm baseForm, String ticketNumber, String salesType, String receiptType, String totalText,
                                           boolean isPrintRequired, OrderCommunicator communicator, String projectId, String storecode) {
        this.baseForm = baseForm;
        this.ticketNumber = ticketNumber;
        this.salesType = salesType;
        this.receiptType = receiptType;
        this.totalText = totalText;
        this.isPrintRequired = isPrintRequired;
        this.projectId = projectId;
        this.storecode = storecode;
    }

    /**
     * Bluetooth events: 1 state change, 4 connected device name, 5 failed write, 6 connection
     * lost, 7 unable to connect.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        // Bound to the main looper, so the toasts and the print call run on the UI thread
        // whichever thread posts the message.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case BluetoothService.MESSAGE_STATE_CHANGE:
                    // Only a change to connected while a print is waiting triggers printing. The
                    // flag is cleared first so a later reconnect does not print again.
                    if (msg.arg1 == BluetoothService.STATE_CONNECTED && isPrintPending) {
                        isPrintPending = false;
                        printReceipt();
                    }
                    break;
                case BluetoothService.MESSAGE_DEVICE_NAME:
                    // The fragment may be detached by the time a message arrives, so toasts are
                    // shown only while there is an activity.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "Connected to " + msg.getData().getString(BluetoothService.DEVICE_NAME), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case BluetoothService.MESSAGE_TOAST:
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "Please try Again", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case BluetoothService.MESSAGE_CONNECTION_LOST:
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "Printer disconnected", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case BluetoothService.MESSAGE_UNABLE_CONNECT:
                    // A failed connection drops the waiting print so it is not printed on some
                    // later connection.
                    isPrintPending = false;
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "Unable to connect device", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentPrintSalesReceiptBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCtx = getActivity();
        pdbh = AppData.getInstance().dbHelper;
        // Fallbacks for values the constructor left empty. Both are needed before the queries
        // below.
        if (TextUtils.isEmpty(projectId) && baseForm != null && baseForm.projectInfo != null) {
            projectId = baseForm.projectInfo.projectId;
        }
        if (TextUtils.isEmpty(storecode) && baseForm != null) {
            storecode = baseForm.selStoreCode;
        }
        // Order matters. loadLines needs the user id from getRealmObjects, and setHeader fills
        // storeName before any print. The adapter is attached after the lines load because nothing
        // notifies it later.
        getRealmObjects();
        loadLines();
        setHeader();
        mBinding.rvPrintlist.setLayoutManager(new LinearLayoutManager(mCtx));
        mBinding.rvPrintlist.setAdapter(new ReceiptAdapter());
        mBinding.llSignature.setVisibility(View.GONE);
        initListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bluetooth is used only when printing is required. If Bluetooth is off, the user is asked
        // to enable it, and the service is then created in onActivityResult.
        if (isPrintRequired) {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mBluetoothAdapter == null) {
                Toast.makeText(mCtx, "Bluetooth is not available", Toast.LENGTH_SHORT).show();
            } else if (!mBluetoothAdapter.isEnabled()) {
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
            } else if (mService == null) {
                // The null check keeps a single service across repeated onStart calls.
                mService = new BluetoothService(mCtx, mHandler);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the service only from its idle state, so resuming with a running or connected
        // service does not restart it.
        if (mService != null && mService.getState() == BluetoothService.STATE_NONE) {
            mService.start();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the service together with the fragment, so the printer connection ends with it.
        if (mService != null) {
            mService.stop();
        }
        super.onDestroy();
    }

    private void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // Reads the auth record with Id 1. If it is missing, findFirst returns null and the
            // call below throws into the catch.
            AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
            mUserAccountId = String.valueOf(authDetailModel.getUserId());
        } catch (Exception e) {
            // Without the signed-in user no lines match and the receipt shows only its total.
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * The confirmed lines (attr15 '5', quantity not 0) of this ticket: description, quantity,
     * unit price and amount.
     */
    private void loadLines() {
        lines.clear();
        // A missing SMSales table leaves lines empty, so the receipt shows only its header row and
        // total.
        if (pdbh == null || !pdbh.tableExists("SMSales")) {
            return;
        }
        Cursor cursor = null;
        try {
            // Every argument goes through String.valueOf, so a null value binds as the text null
            // and matches no rows.
            cursor = SQLiteDatabaseHelper.getInstance().getCursorArgs("SELECT description, basepackcode, qty, mrp FROM SMSales"
                            + " WHERE userid = ? AND storecode = ? AND projectid = ? AND salestype = ? AND ticketno = ?"
                            + " AND attr15 = '5' AND qty <> 0",
                    new String[]{String.valueOf(mUserAccountId), String.valueOf(storecode), String.valueOf(projectId),
                            String.valueOf(salesType), String.valueOf(ticketNumber)});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String description = cursor.getString(cursor.getColumnIndexOrThrow("description"));
                    if (TextUtils.isEmpty(description)) {
                        // Rows without a description fall back to basepackcode.
                        description = cursor.getString(cursor.getColumnIndexOrThrow("basepackcode"));
                    }
                    int qty = cursor.getInt(cursor.getColumnIndexOrThrow("qty"));
                    double mrp = cursor.getDouble(cursor.getColumnIndexOrThrow("mrp"));
                    // Locale.ENGLISH keeps a dot as the decimal separator. Example: qty 3 and mrp
                    // 12.5 give 3, 12.50 and 37.50.
                    lines.add(new String[]{description, String.valueOf(qty), String.format(Locale.ENGLISH, "%.2f", mrp),
                            String.format(Locale.ENGLISH, "%.2f", mrp * qty)});
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e(TAG, "Unable to read the order lines", e);
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    private void setHeader() {
        // Looked up in the project's CALLCYCLE_ table. Without a projectId or a found name, the
        // store code is shown instead.
        storeName = projectId != null ? CallcycleHelper.getStoreName(storecode, "CALLCYCLE_" + projectId) : null;
        mBinding.txtstorename.setText(TextUtils.isEmpty(storeName) ? storecode : storeName);
        mBinding.txtinvoiceno.setText(receiptType + " : " + ticketNumber);
        // The screen date is the time the view was built. printReceipt reads the current time
        // again, so the printed date can differ.
        mBinding.txtdate.setText(DateUtils.getCurrentDateTime());
        mBinding.txtOrderTotal.setText(totalText);
    }

    private void initListeners() {
        // The pair button appears only when printing is required.
        mBinding.imgbtnPairbluetooth.setVisibility(isPrintRequired ? View.VISIBLE : View.GONE);
        mBinding.imgbtnPairbluetooth.setOnClickListener(v -> openDeviceList());
        mBinding.btnPrint.setOnClickListener(v -> {
            // The PDF is written on every press before printing, so a saved copy exists even when
            // the printer is not connected. It is shared only when printing is not required and
            // the write succeeded.
            File pdf = writePdf();
            if (isPrintRequired) {
                if (mService != null && mService.getState() == BluetoothService.STATE_CONNECTED) {
                    printReceipt();
                } else {
                    // Printing resumes once the chosen printer connects.
                    isPrintPending = true;
                    Toast.makeText(mCtx, "Not Connected", Toast.LENGTH_SHORT).show();
                    openDeviceList();
                }
            } else if (pdf != null) {
                FileUtils.shareFile(mCtx, pdf);
            }
        });
        mBinding.btnBack.setOnClickListener(v -> {
            if (getActivity() != null) {
                // Falls back to the main activity kept in AppData when the fragment has no
                // activity.
                getActivity().onBackPressed();
            } else if (AppData.getInstance().mainActivity != null) {
                AppData.getInstance().mainActivity.onBackPressed();
            }
        });
    }

    private void openDeviceList() {
        // The result returns to onActivityResult under REQUEST_CONNECT_DEVICE.
        startActivityForResult(new Intent(mCtx, DeviceListActivity.class), REQUEST_CONNECT_DEVICE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ENABLE_BT) {
            // Creates the service once the user has turned Bluetooth on; the onResume that follows
            // starts it.
            if (resultCode == Activity.RESULT_OK && mService == null) {
                mService = new BluetoothService(mCtx, mHandler);
            }
        } else if (requestCode == REQUEST_CONNECT_DEVICE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String address = data.getStringExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                // checkBluetoothAddress rejects a null or malformed address. mBluetoothAdapter is
                // set only in onStart, when printing is required.
                if (BluetoothAdapter.checkBluetoothAddress(address) && mBluetoothAdapter != null) {
                    if (mService == null) {
                        mService = new BluetoothService(mCtx, mHandler);
                    }
                    BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
                    // The outcome arrives through mHandler: connected prints a waiting receipt,
                    // and failure clears it.
                    mService.connect(device);
                }
            } else {
                // Cancelling the device list drops the waiting print.
                isPrintPending = false;
            }
        }
    }

    /**
     * Pads or cuts text to width; numbers are right aligned.
     */
    private static String column(String text, int width, boolean alignRight) {
        // Null becomes empty text. Example: at width 6, 3 aligned right gives five spaces then 3.
        // A 30-letter name at width 22 keeps its first 22 letters.
        String value = text == null ? "" : text;
        if (value.length() > width) {
            return value.substring(0, width);
        }
        StringBuilder padding = new StringBuilder();
        for (int i = value.length(); i < width; i++) {
            padding.append(' ');
        }
        return alignRight ? padding + value : value + padding;
    }

    private String buildReceiptText() {
        StringBuilder text = new StringBuilder();
        // Widths 22, 6, 10 and 10 add up to LINE_WIDTH, so each row fills exactly one 48-character
        // printer line. The same widths are used for every line below.
        text.append(column("Item", 22, false)).append(column("Qty", 6, true))
                .append(column("Price", 10, true)).append(column("Amount", 10, true)).append('\n');
        text.append(repeat('-')).append('\n');
        for (String[] line : lines) {
            text.append(column(line[0], 22, false)).append(column(line[1], 6, true))
                    .append(column(line[2], 10, true)).append(column(line[3], 10, true)).append('\n');
        }
        text.append(repeat('-')).append('\n');
        // totalText is printed as given on its own line, followed by a blank line.
        text.append(totalText).append("\n\n");
        return text.toString();
    }

    private static String repeat(char c) {
        StringBuilder builder = new StringBuilder();
        // Produces a rule exactly LINE_WIDTH characters long.
        for (int i = 0; i < LINE_WIDTH; i++) {
            builder.append(c);
        }
        return builder.toString();
    }

    private void printReceipt() {
        try {
            // Centred, normal size header.
            CommandPrinting.ESC_Align[2] = 0x01;
            sendDataByte(CommandPrinting.ESC_Align);
            CommandPrinting.GS_ExclamationMark[2] = 0x00;
            sendDataByte(CommandPrinting.GS_ExclamationMark);
            // Text is encoded as GBK before sending. The store name falls back to the store code,
            // as it does on screen.
            sendDataByte(String.valueOf(TextUtils.isEmpty(storeName) ? storecode : storeName).getBytes("GBK"));
            sendDataByte(CommandPrinting.LF);
            sendDataByte((receiptType + " : " + ticketNumber).getBytes("GBK"));
            sendDataByte(CommandPrinting.LF);
            sendDataByte(DateUtils.getCurrentDateTime().getBytes("GBK"));
            sendDataByte(CommandPrinting.LF);
            sendDataByte(CommandPrinting.LF);
            // Left aligned body.
            CommandPrinting.ESC_Align[2] = 0x00;
            sendDataByte(CommandPrinting.ESC_Align);
            sendDataByte(buildReceiptText().getBytes("GBK"));
            // The feed command and GS_V_m_n follow the body, after all receipt text has been sent.
            sendDataByte(PrinterCommand.POS_Set_PrtAndFeedPaper(48));
            sendDataByte(CommandPrinting.GS_V_m_n);
        } catch (UnsupportedEncodingException e) {
            // Only the encoding can fail here; pieces sent before the failure stay sent.
            Log.e(TAG, "GBK encoding not available", e);
        }
    }

    private void sendDataByte(byte[] data) {
        // Each piece checks the connection itself. A connection lost partway through shows a toast
        // for each remaining piece, and those pieces are dropped.
        if (mService == null || mService.getState() != BluetoothService.STATE_CONNECTED) {
            Toast.makeText(mCtx, "Not Connected", Toast.LENGTH_SHORT).show();
            return;
        }
        mService.write(data);
    }

    /**
     * Draws the whole receipt, scrolled or not, on one PDF page and saves it in the PDF folder.
     */
    private File writePdf() {
        // The first child of svMain holds the whole receipt, so its own size, not the visible
        // area, sets the page. Without a child, the container itself is drawn.
        View content = mBinding.svMain.getChildCount() > 0 ? mBinding.svMain.getChildAt(0) : mBinding.svMain;
        int width = content.getWidth();
        int height = content.getHeight();
        // A size of 0 means the view has not been laid out yet.
        if (width <= 0 || height <= 0) {
            Toast.makeText(mCtx, "Receipt not ready", Toast.LENGTH_SHORT).show();
            return null;
        }
        PdfDocument document = new PdfDocument();
        PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(width, height, 1).create());
        Canvas canvas = page.getCanvas();
        canvas.drawColor(Color.WHITE);
        content.draw(canvas);
        document.finishPage(page);

        File folder = new File(Define.getLocationOfDLPdfFolder());
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // The same type and ticket always give the same file name, so printing again overwrites
        // the earlier PDF.
        File pdf = new File(folder, receiptType + "_" + ticketNumber + ".pdf");
        try {
            FileOutputStream out = new FileOutputStream(pdf);
            try {
                document.writeTo(out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "Unable to write " + pdf, e);
            Toast.makeText(mCtx, "Unable to create the PDF", Toast.LENGTH_SHORT).show();
            return null;
        } finally {
            // Runs before either return, freeing the document whether or not the write succeeded.
            document.close();
        }
        return pdf;
    }

    /**
     * One tile per row: the column header first, then each order line.
     */
    private class ReceiptAdapter extends RecyclerView.Adapter<ReceiptAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tile_print_receipt, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Position 0 is the column header, so data rows are read at position - 1 and
            // getItemCount adds one. With no lines, only the header shows.
            String[] row = position == 0 ? new String[]{"Item", "Qty", "Price", "Amount"} : lines.get(position - 1);
            // Recycled holders still hold the cells of their last row, so those cells are removed
            // before new ones are added.
            holder.llPrintlayout.removeAllViews();
            // The weights sum to 1 and split the row 46, 14, 20 and 20 percent, close to the 22,
            // 6, 10 and 10 printed columns.
            float[] weights = new float[]{0.46f, 0.14f, 0.2f, 0.2f};
            for (int i = 0; i < row.length; i++) {
                TextView cell = new TextView(mCtx);
                cell.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weights[i]));
                cell.setText(row[i]);
                cell.setTextColor(Color.BLACK);
                // Only the item column is start aligned, matching the printed text, where the
                // numbers are right aligned.
                cell.setGravity(i == 0 ? Gravity.START : Gravity.END);
                if (position == 0) {
                    cell.setTypeface(null, Typeface.BOLD);
                }
                holder.llPrintlayout.addView(cell);
            }
        }

        @Override
        public int getItemCount() {
            return lines.size() + 1;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final LinearLayout llPrintlayout;

            ViewHolder(View view) {
                super(view);
                llPrintlayout = view.findViewById(R.id.ll_printlayout);
            }
        }
    }
}
