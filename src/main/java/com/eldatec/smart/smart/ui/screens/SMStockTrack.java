/*
 * Runs a barcode stock-tracking screen for one store and task. It reads question rows that
 * configure the tabs, the dialog input fields and the sales type, picks or builds a ticket, then
 * loads today's stock rows and the sales rows already saved under that ticket into three shared
 * lists. Each scanned or typed barcode is matched against lstStock. A hit marks that row and every
 * lstDisplayStock row with the same master barcode as scanned, and a miss adds a row to
 * lstStockNotMatch. Stopping the scanner or saving dialog input writes the marked rows as sales
 * rows and reloads the lists. Submit writes them the same way, records the task as completed in
 * the reference table, and leaves the screen.
 */
package com.eldatec.smart.smart.ui.screens;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.Result;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.SMReferenceTable;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.dialogs.progress.CatLoadingView;
import com.eldatec.smart.smart.ui.fragments.SMStockNotMatchBarcode;
import com.eldatec.smart.smart.ui.fragments.SMStockSummaryBarcode;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.DimentionUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Fragment that is its own click listener for its buttons and for the Save and Cancel buttons of
 * the input bottom sheet; onClick tells them apart by view id.
 */
public class SMStockTrack extends Fragment implements View.OnClickListener {


    private static final int TASK_LOADER_ID = 100;

    private TextView txtTotalStock;
    private TextView lblTotalStock;
    private TextView txtAssorted;
    private TextView lblAssorted;
    private TextView txtScanned;
    private TextView lblScanned;
    private TextView txtUnidentifiedSKU;
    private TextView txtAvailable;
    private TextView txtScanPendingSKU;
    private TextView lblTitle;
    private TextView lblScanPendingSKU;
    private TextView lblAvailable;
    private TextView lblUnidentified;
    private LinearLayout llButtonScan;
    private LinearLayout lldetail;
    private Button btnSubmit;
    private Button btnBack;
    private ImageView imgScan;
    private TextView txtScanStart;
    private RelativeLayout rlMain;
    public static final int SCAN_CODE = 103;
    /**
     * Static so the static nested scanner fragment and its handlers can reach the camera view.
     * Each scanner fragment's onCreateView replaces it, so it always refers to the most recently
     * created scanner view.
     */
    public static ZXingScannerView mScannerView;
    private LinearLayout llEditBarcode;
    private TextView txtEditBarcode;
    private LinearLayout llScanning;
    private Button btnStopScan;
    private RelativeLayout rlScanner;

    /**
     * Row the input dialog was opened for. The dialog's text watcher and the dialog builder set
     * it, the Save branch of onClick reads it, and Cancel clears it.
     */
    private SMStockMaster sMaster;
    /**
     * Joined "Label:value|Label:value" text rebuilt from all dialog fields on every edit; on Save
     * it is validated and copied into attr18 of the matching rows.
     */
    private String actualResponses;
    /**
     * Host activity's fragment manager, used to place the scanner fragment into the rl_scanner
     * container.
     */
    private FragmentManager manager;

    private TabLayout tabs;
    private ViewPager pager;
    private TabsPagerAdapter tabAdapter;
    private ImageView imgedit;
    private String projectId;
    private String selTask;
    private String selStoreCode;
    private Context mCtx;
    private StyleInitializer style;
    private String selCategory;
    private String TAG = "SMStockTrack";

    /**
     * Background load of the three row lists for the current project, store, user and ticket. Only
     * stock and sales rows dated today in local time are read, and the results are copied into the
     * fragment on the main thread.
     */
    static class AsyncLoadData extends AsyncTask {

        /**
         * Weak reference, so a running task does not keep a closed fragment alive; the pre and
         * post steps check it for null, but doInBackground dereferences it directly.
         */
        private final WeakReference<SMStockTrack> mFrag;

        /**
         * Results are kept here until onPostExecute, so the fragment's own lists change only on
         * the main thread.
         */
        private ArrayList<SMStockMaster> loadedStock;
        private ArrayList<SMStockMaster> loadedDisplay;
        private ArrayList<SMStockMaster> loadedNotMatch;

        private AsyncLoadData(SMStockTrack frag) {
            mFrag = new WeakReference<SMStockTrack>(frag);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SMStockTrack activity = mFrag.get();
            if (activity != null) {
                activity.showDialog();
            }
        }

        /**
         * Runs three queries in order: the master-level display list, the barcode-level stock
         * list, and the unmatched barcodes saved earlier under this ticket.
         */
        @Override
        protected Object doInBackground(Object[] objects) {

            SMStockTrack activity = mFrag.get();
            // The rows are loaded on this background thread, and the shared lists are cleared and
            // refilled in onPostExecute on the main thread. Because the tab fragments are built
            // from these same fields, the pager is rebuilt only after the lists have been refilled.

            ArrayList<SMStockMaster> lstst = new ArrayList<>();
            ArrayList<SMStockMaster> lstDisplay = new ArrayList<>();
            // Category-wise tracking is on when today's stock table for this user and store has at
            // least one row whose type equals selCategory, compared in upper case. For example,
            // selCategory "Soap" and a row of type "SOAP" turn it on, and both stock queries below
            // then keep only that type.
            activity.isCategoryWiseTracking = (activity.pdbh.getStockdata("SELECT " + "type" + " From " + "STOCK" + "_" + activity.projectId + "   WHERE " +
                    "fuseraccountid" + " = " + sqlLiteral(activity.mUserAccountId) + "   AND " +
                    "storecode" + "=" + sqlLiteral(activity.selStoreCode) + "  AND " + "UPPER(type)" + " =" + sqlLiteral(activity.selCategory.toUpperCase(Locale.getDefault())) + "  AND " + "Date(fupdatedatetime)=date('now','localtime') ").size() > 0);
            // If any query throws, the results not yet read keep their defaults: empty lists for
            // stock and display, and null for the unmatched list, which onPostExecute then leaves
            // alone.
            try {

                // Display query: one row per master_barcode from today's stock, left-joined to
                // today's sales rows of this ticket whose attr2 equals that master barcode and
                // whose attr1 is '1'. The outer attr1 becomes 1 when such a sales row exists and 0
                // otherwise, and attr18 comes from the joined sales row.
                String query = "SELECT  " +
                        " a." + "master_barcode" + " as master_barcode," +
                        "a." + "master_description" + " as master_description," +
                        "a." + "mandatory" + " as mandatory," +
                        "a." + "barcode" + " as barcode," +
                        "a." + "type" + " as type," +
                        "a." + "family" + " as family, " +
                        " a." + "attr1" + " as attr1, " +
                        " a." + "attr18" + " as attr18 " +
                        " From (" +
                        "SELECT  " +
                        " a." + "master_barcode" + " as master_barcode," +
                        "a." + "master_description" + " as master_description," +
                        "a." + "mandatory" + " as mandatory," +
                        "a." + "barcode" + " as barcode," +
                        "a." + "type" + " as type," +
                        "a." + "family" + " as family, " +
                        " attr18, Case " +
                        " When a." + "master_barcode" + " == b." + "attr2" + " AND b." + "attr1" + " ='1' then 1 Else 0 End as " + "attr1" +
                        " From  ( Select " +
                        "master_barcode" + "," +
                        "master_description" + "," +
                        "mandatory" + "," +
                        "attr1" + "," +
                        "barcode" + "," +
                        "type" + "," +
                        "family" +
                        " From " + "STOCK" + "_" + activity.projectId + "   WHERE " +
                        "fuseraccountid" + " = " + sqlLiteral(activity.mUserAccountId) + "   AND " +
                        "storecode" + "=" + sqlLiteral(activity.selStoreCode) + "  AND " +
                        "Date(fupdatedatetime)" + "=date('now','localtime') ";

                // Applies the same type filter that decided isCategoryWiseTracking above.
                if (activity.isCategoryWiseTracking) {
                    query = query + "  AND " +
                            "UPPER(type)" + " =" + sqlLiteral(activity.selCategory.toUpperCase(Locale.getDefault()));
                }

                // GROUP BY master_barcode collapses several barcodes of one master into a single
                // row, so the summary counts masters, not barcodes. Rows are sorted by type, then
                // family, then scanned rows first, then description.
                query = query + "  GROUP BY   " + "master_barcode" + " )" +
                        "a left outer join  " +
                        "( Select DISTINCT " +
                        "attr2" + "," +
                        "salestype" + "," +
                        "basepackcode" + "," +
                        "family" + "," +
                        "type" + "," +
                        "attr1" + "," +
                        "attr18" + "," +
                        "ticketno" + "," +
                        "barcode" +
                        " From " + "SMSales" + " WHERE userid = " + sqlLiteral(activity.mUserAccountId) + " AND " + "projectid" + "=" + sqlLiteral(activity.projectId) + " AND " + "ticketno" + "=" + sqlLiteral(activity.ticket) + " AND " + "storecode" + "=" + sqlLiteral(activity.selStoreCode) + " AND Date(responsedate)=date('now','localtime') Order By Cast(ifnull(" + "attr1" + ",'0') as Integer) desc) b on a." + "master_barcode" + "= b." + "attr2" + " AND  b." + "attr1" + "='1')" +
                        "a Order By a." + "type" + ",a." + "family" + ", Cast(ifnull(a." + "attr1" + ",'0') as Integer) desc,a." + "master_description" + " ";

                // This list feeds the summary tab and the counts in calculateCounts.
                lstDisplay = activity.pdbh.getStockdata(query);



                // Stock query: every stock row for today, grouped by basepackcode, pkd and
                // barcode, left-joined to all of today's sales rows of this ticket on basepackcode
                // and pkd. It brings back qty, attr1 and attr18 from the sales side, so earlier
                // scans and inputs come back after a reload.
                query = " Select a.* from  (   " +
                        "                Select" +
                        " a." + "storecode" + ",  " +
                        "  a." + "type" + ",  " +
                        "  a." + "pkd" + ",   " +
                        "  a." + "basepackcode" + ", " +
                        "  a." + "family" + ",  " +
                        "  a." + "description" + ", " +
                        "  a." + "master_description" + ",   " +
                        "  a." + "barcode" + ", " +
                        "  a." + "master_barcode" + ",  " +
                        "  a." + "islisted" + "," +
                        "  a." + "mandatory" + ",  " +
                        "  a." + "sac" + ",  " +
                        "  a." + "packet" + ",   " +
                        "  a." + "maxpacket" + ",   " +
                        "  a." + "sr" + ",   " +
                        "  a." + "maxsr" + ", " + "" +
                        "  a." + "attr2" + ", " +
                        "  b." + "qty" + "," +
                        "  b." + "attr1" + " as " + "attr1" + "," +
                        "  b." + "attr18" + " as " + "attr18" +
                        " from   " +
                        "(   " +
                        "SELECT * From  " + "STOCK" + "_" + activity.projectId + "   WHERE " +
                        "fuseraccountid" + " = " + sqlLiteral(activity.mUserAccountId) + "   AND " +
                        "storecode" + "=" + sqlLiteral(activity.selStoreCode) + "  AND " +
                        "Date(fupdatedatetime)=date('now','localtime') ";

                if (activity.isCategoryWiseTracking) {
                    query = query + "  AND " +
                            "UPPER(type)" + " =" + sqlLiteral(activity.selCategory.toUpperCase(Locale.getDefault()));
                }

                // Ordering by attr1 cast to an integer, descending, puts already-scanned rows of a
                // basepack ahead of unscanned ones.
                query = query + "  GROUP BY basepackcode,pkd,barcode   ORDER BY basepackcode   )" +
                        "a left join   " +
                        "(     " +
                        "SELECT * From " + "SMSales" + "     " +
                        "WHERE userid = " + sqlLiteral(activity.mUserAccountId) + "   " +
                        "AND projectid=" + sqlLiteral(activity.projectId) + "   " +
                        "AND ticketno=" + sqlLiteral(activity.ticket) + "   " +
                        "AND storecode=" + sqlLiteral(activity.selStoreCode) + "   " +
                        "AND Date(responsedate)=date('now','localtime')     " +
                        "ORDER BY basepackcode" +
                        "    )b " +
                        "on a.basepackcode=b.basepackcode " +
                        "  AND a.pkd=b.pkd   ORDER BY a.basepackcode,Cast(ifnull(b.attr1,'0') as Integer) desc" +
                        ") a ";

                // This barcode-level list is the one the matching tasks search and the save tasks
                // write back.
                lstst = activity.pdbh.getStockdata(query);

                // Unmatched query: today's sales rows of this ticket whose type and family are
                // both UNKNOWN in upper case. These are the rows the save tasks write for barcodes
                // that matched no stock row.
                query = " SELECT " +
                        "storecode" + "," +
                        "barcode" + "," +
                        "attr1" + "," +
                        "attr18" +
                        " From " + "SMSales" + "" +
                        "   WHERE " +
                        "userid" + " = " + sqlLiteral(activity.mUserAccountId) + "   AND " +
                        "projectid" + "=" + sqlLiteral(activity.projectId) + "   AND " +
                        "storecode" + "=" + sqlLiteral(activity.selStoreCode) + "   AND " +
                        "ticketno" + "=" + sqlLiteral(activity.ticket) + "   AND upper(type)='UNKNOWN' AND upper(family)='UNKNOWN' " +
                        "  AND Date(responsedate)=date('now','localtime') ";

                loadedNotMatch = activity.pdbh.getStockdata(query);

            } catch (Exception e) {
                e.printStackTrace();
            }


            // Assigned outside the try, so a failed query still hands over empty lists rather than
            // null.
            loadedStock = lstst;
            loadedDisplay = lstDisplay;
            return null;
        }

        /**
         * Refills the existing list objects in place and replaces lstStockNotMatch only when the
         * third query produced a list; then it rebuilds the tabs, hides the loader and recomputes
         * the counts.
         */
        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            SMStockTrack activity = mFrag.get();
            if (activity != null) {

                activity.lstStock.clear();
                activity.lstDisplayStock.clear();
                // An empty or null result leaves the just-cleared list empty, so the summary then
                // shows zero rows.
                if (loadedStock != null && loadedStock.size() > 0) {
                    activity.lstStock.addAll(loadedStock);
                }
                if (loadedDisplay != null && loadedDisplay.size() > 0) {
                    activity.lstDisplayStock.addAll(loadedDisplay);
                }
                // A null result, such as from an exception before the third query, keeps the
                // mismatch rows that were already in memory.
                if (loadedNotMatch != null) {
                    activity.lstStockNotMatch = loadedNotMatch;
                }
                activity.setTabView();
                activity.hideDialog();
                activity.calculateCounts();
                activity.initButtonVisibility();
            }
        }
    }

    /**
     * Loading view built in initViews. hideDialog sets it to null after dismissing it, and
     * showDialog only acts on a non-null view that is not already showing.
     */
    private CatLoadingView mView;

    /**
     * Shows the non-cancellable "PLEASE WAIT..." loader through the host activity's fragment
     * manager.
     */
    public void showDialog() {
        if (mView != null && !mView.isShowing()) {
            mView.setClickCancelAble(false);
            mView.setText("PLEASE WAIT...");
            mView.show(getActivity().getSupportFragmentManager(), "");
        }
    }


    /**
     * Rebuilds the tabs from titles. The mode is scrollable for one title or more than two, and
     * fixed otherwise; for example, two titles give fixed tabs and three give scrollable ones.
     */
    public void setTabView() {

        tabs.removeAllTabs();

        if (titles.size() > 2) {
            tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            if (titles.size() == 1) {
                tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                tabs.setTabMode(TabLayout.MODE_FIXED);
            }
        }

        // Links the tabs to the pager before the adapter is set, so TabLayout picks up the new
        // adapter and creates one tab per page title.
        tabs.setupWithViewPager(pager);

        setTabAdapter();

        initPagerListener();

        // Keeps every page alive, so switching tabs does not rebuild the fragments that hold
        // references to the shared lists.
        pager.setOffscreenPageLimit(titles.size());

    }

    /**
     * A new adapter on each load makes the pager call getItem again, building fresh tab fragments
     * from the refilled lists.
     */
    private void setTabAdapter() {
        tabAdapter = new TabsPagerAdapter();

        pager.setAdapter(tabAdapter);

        tabAdapter.notifyDataSetChanged();
    }

    private void refreshTabAdapter() {
        tabAdapter.notifyDataSetChanged();
    }


    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Removes the listener added by an earlier setTabView call before adding a new one, so only
     * one listener stays attached. selTitle then follows the page being scrolled or selected.
     */
    private void initPagerListener() {
        if (pageChangeListener != null) {
            pager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                selTitle = titles.get(position);

            }

            @Override
            public void onPageSelected(int position) {
                selTitle = titles.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Title of the last STOCKTRACK or CATEGORYSTOCKTRACK question row found by initTitles;
     * updateReferenceTable uses it to find the reference rows to replace.
     */
    private String qTitle;

    /**
     * Saves scanned stock rows and all unmatched barcodes as sales rows with status 1 and sync 0,
     * then reloads the lists from the database.
     */
    static class AsyncSaveData extends AsyncTask {

        private long save = 0;
        private final WeakReference<SMStockTrack> mFrag;

        private AsyncSaveData(SMStockTrack frag) {
            mFrag = new WeakReference<SMStockTrack>(frag);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SMStockTrack activity = mFrag.get();
            if (activity != null) {
                activity.showDialog();
            }
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            SMStockTrack activity = mFrag.get();

            // Builds one sales row per stock row from the fragment's project, user, store, ticket
            // and sales type plus the row's own fields.
            for (SMStockMaster stockMaster : activity.lstStock) {

                SMSalesMaster sm = new SMSalesMaster();
                sm.projectId = activity.projectId;
                sm.userId = activity.mUserAccountId;
                sm.storecode = activity.selStoreCode;
                sm.ticketNo = activity.ticket;
                sm.salesType = activity.salesType;
                sm.basepackcode = stockMaster.basepackCode;
                sm.date = DateUtils.getCurrentDate();
                sm.sr = stockMaster.sr;
                sm.maxSr = stockMaster.maxsr;
                sm.pkd = stockMaster.pkd;
                sm.family = stockMaster.family;
                sm.type = stockMaster.type;
                sm.description = stockMaster.description;
                // A blank or null mrp is stored as 0; any other text goes through parseDouble,
                // which throws on non-numeric text.
                if (stockMaster.mrp != null && !stockMaster.mrp.equalsIgnoreCase("")) {
                    sm.mrp = Double.parseDouble(stockMaster.mrp);
                } else {
                    sm.mrp = Double.parseDouble("0");
                }
                sm.qty = 0;
                sm.billdate = DateUtils.getCurrentDateTime();
                // attr1 carries the scanned flag; a blank value becomes "0", so only rows marked
                // "1" by a scan or by the load pass the write check at the end of the loop.
                if (!TextUtils.isEmpty(stockMaster.attr1) && !stockMaster.attr1.equalsIgnoreCase(""))
                    sm.attr1 = stockMaster.attr1;
                else
                    sm.attr1 = "0";

                // Falls back to the master barcode because the display query joins sales rows on
                // attr2 = master_barcode; without it, the scan would not show as found after a
                // reload.
                if (!TextUtils.isEmpty(stockMaster.attr2) && !stockMaster.attr2.equalsIgnoreCase("")) {
                    sm.attr2 = stockMaster.attr2;
                } else {
                    sm.attr2 = stockMaster.masterBarcode;
                }
                // attr3 and Barcode keep the exact scanned barcode, while attr2 keeps the master
                // it belongs to.
                sm.attr3 = stockMaster.barcode;

                sm.attr4 = "";
                // In this save path attr5 is the stock row's own type; the submit path stores
                // selCategory instead.
                sm.attr5 = stockMaster.type;
                sm.attr6 = "";
                sm.Barcode = stockMaster.barcode;
                // attr18 holds the dialog's "Label:value" answers and is only set when non-empty.
                if (!TextUtils.isEmpty(stockMaster.attr18) && !stockMaster.attr18.equalsIgnoreCase(""))
                    sm.attr18 = stockMaster.attr18;

                // attr19 takes the task name resolved in initValues and attr20 its task id.
                sm.attr19 = activity.selTask;
                sm.status = 1;
                sm.sync = 0;
                sm.attr20 = activity.taskId;

                // Only rows marked "1" are written, so unscanned stock leaves no sales row for
                // this ticket.
                if (!TextUtils.isEmpty(sm.attr1) && sm.attr1.equalsIgnoreCase("1"))
                    save = save + activity.pdbh.insertOrUpdateSalesMaster(sm);

            }

            // Counter that gives each unmatched row its own basepackcode within one run, for
            // example "Unknownproduct0" and then "Unknownproduct1".
            int j = 0;
            for (SMStockMaster smStockNotMatch : activity.lstStockNotMatch) {
                SMSalesMaster sm = new SMSalesMaster();
                sm.projectId = activity.projectId;
                sm.userId = activity.mUserAccountId;
                sm.storecode = activity.selStoreCode;
                sm.ticketNo = activity.ticket;
                sm.salesType = activity.salesType;
                sm.basepackcode = "Unknownproduct" + j;
                sm.description = "Unknown";

                // pkd and date are both today's date, because an unmatched barcode has no stock
                // row to take them from.
                sm.pkd = DateUtils.getCurrentDate();
                sm.date = DateUtils.getCurrentDate();
                sm.sr = "1";
                sm.maxSr = "1";
                sm.family = "Unknown";
                // Type and family "Unknown" are what the unmatched query in AsyncLoadData looks
                // for, so these rows come back as mismatches on reload.
                sm.type = "Unknown";
                sm.mrp = 0;
                sm.qty = 0;
                sm.billdate = DateUtils.getCurrentDateTime();

                // attr1 is copied as is: "0" for a barcode just added by a matching task, or
                // whatever the unmatched query returned.
                sm.attr1 = smStockNotMatch.attr1;
                sm.attr2 = "";
                sm.attr3 = smStockNotMatch.barcode;
                sm.attr4 = "";
                sm.attr5 = activity.selCategory;
                sm.attr6 = "";
                sm.Barcode = smStockNotMatch.barcode;
                if (!TextUtils.isEmpty(smStockNotMatch.attr18) && !smStockNotMatch.attr18.equalsIgnoreCase(""))
                    sm.attr18 = smStockNotMatch.attr18;
                sm.status = 1;
                sm.sync = 0;
                sm.attr19 = activity.selTask;
                sm.attr20 = activity.taskId;
                j++;
                // Unlike stock rows, every unmatched row is written whatever its attr1 holds.
                save = save + activity.pdbh.insertOrUpdateSalesMaster(sm);
            }


            return null;
        }

        /**
         * Dereferences the fragment without a null check, hides the loader, and starts a fresh
         * AsyncLoadData so the tabs show what was stored.
         */
        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            SMStockTrack activity = mFrag.get();

            activity.hideDialog();
            activity.reloadLists();
        }
    }


    /**
     * Same writes as AsyncSaveData, except that attr5 is the selected category. When anything was
     * written, it marks the task completed and leaves the screen.
     */
    static class AsyncSubmitData extends AsyncTask {

        /**
         * Sum of the values returned by insertOrUpdateSalesMaster; onPostExecute completes the
         * task only when it is above zero.
         */
        private long save = 0;
        private final WeakReference<SMStockTrack> mFrag;

        private AsyncSubmitData(SMStockTrack frag) {
            mFrag = new WeakReference<SMStockTrack>(frag);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SMStockTrack activity = mFrag.get();
            if (activity != null) {
                activity.showDialog();
            }
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            SMStockTrack activity = mFrag.get();

            for (SMStockMaster stockMaster : activity.lstStock) {

                SMSalesMaster sm = new SMSalesMaster();
                sm.projectId = activity.projectId;
                sm.userId = activity.mUserAccountId;
                sm.storecode = activity.selStoreCode;
                sm.ticketNo = activity.ticket;
                sm.salesType = activity.salesType;
                sm.basepackcode = stockMaster.basepackCode;
                sm.date = DateUtils.getCurrentDate();
                sm.sr = stockMaster.sr;
                sm.maxSr = stockMaster.maxsr;
                sm.pkd = stockMaster.pkd;
                sm.family = stockMaster.family;
                sm.type = stockMaster.type;
                sm.description = stockMaster.description;
                if (stockMaster.mrp != null && !stockMaster.mrp.equalsIgnoreCase("")) {
                    sm.mrp = Double.parseDouble(stockMaster.mrp);
                } else {
                    sm.mrp = Double.parseDouble("0");
                }
                sm.qty = 0;
                sm.status = 0;
                sm.billdate = DateUtils.getCurrentDateTime();


                if (!TextUtils.isEmpty(stockMaster.attr1) && !stockMaster.attr1.equalsIgnoreCase(""))
                    sm.attr1 = stockMaster.attr1;
                else
                    sm.attr1 = "0";


                if (!TextUtils.isEmpty(stockMaster.attr2) && !stockMaster.attr2.equalsIgnoreCase("")) {
                    sm.attr2 = stockMaster.attr2;
                } else {
                    sm.attr2 = stockMaster.masterBarcode;
                }

                sm.attr3 = stockMaster.barcode;

                if (!TextUtils.isEmpty(stockMaster.attr18) && !stockMaster.attr18.equalsIgnoreCase(""))
                    sm.attr18 = stockMaster.attr18;

                sm.attr4 = "";
                // Stores the selected category, where the save path stores the row's type.
                sm.attr5 = activity.selCategory;
                sm.attr6 = "";
                sm.Barcode = stockMaster.barcode;
                sm.attr19 = activity.selTask;
                sm.status = 1;
                sm.sync = 0;
                sm.attr20 = activity.taskId;

                // As in the save path, only rows whose attr1 is "1" are written.
                if (!TextUtils.isEmpty(sm.attr1) && sm.attr1.equalsIgnoreCase("1"))
                    save = save + activity.pdbh.insertOrUpdateSalesMaster(sm);

            }

            // Unmatched barcodes are numbered from 0 again, matching the numbering used when
            // saving.
            int j = 0;
            for (SMStockMaster smStockNotMatch : activity.lstStockNotMatch) {
                SMSalesMaster sm = new SMSalesMaster();
                sm.projectId = activity.projectId;
                sm.userId = activity.mUserAccountId;
                sm.storecode = activity.selStoreCode;
                sm.ticketNo = activity.ticket;
                sm.salesType = activity.salesType;
                sm.basepackcode = "Unknownproduct" + j;
                sm.description = "Unknown";

                sm.pkd = DateUtils.getCurrentDate();
                sm.date = DateUtils.getCurrentDate();
                sm.sr = "1";
                sm.maxSr = "1";
                sm.family = "Unknown";
                sm.type = "Unknown";
                sm.mrp = 0;
                sm.qty = 0;
                sm.billdate = DateUtils.getCurrentDateTime();

                sm.attr1 = smStockNotMatch.attr1;
                sm.attr2 = "";
                sm.attr3 = smStockNotMatch.barcode;
                sm.attr4 = "";
                sm.attr5 = activity.selCategory;
                sm.attr6 = "";
                sm.Barcode = smStockNotMatch.barcode;
                if (!TextUtils.isEmpty(smStockNotMatch.attr18) && !smStockNotMatch.attr18.equalsIgnoreCase(""))
                    sm.attr18 = smStockNotMatch.attr18;

                sm.status = 1;
                sm.sync = 0;
                sm.attr19 = activity.selTask;
                sm.attr20 = activity.taskId;
                j++;
                save = save + activity.pdbh.insertOrUpdateSalesMaster(sm);
            }


            return null;
        }

        /**
         * Builds a completed, unsynced reference row for this user name, store, category, task and
         * ticket. It writes nothing when the ticket is empty or the text "null".
         */
        private void updateReferenceTable(boolean isAssigned) {

            SMStockTrack activity = mFrag.get();

            String dateTime = DateUtils.getCurrentDateTime();

            SMReferenceTable tableStockTracking = new SMReferenceTable();
            tableStockTracking.setProjectid(activity.projectId);
            // The reference row is keyed by the user name from credentials, not by the account id
            // used in the sales rows.
            tableStockTracking.setUserId(activity.mUserName);
            tableStockTracking.setStoreCode(activity.selStoreCode);
            tableStockTracking.setResponseDate(dateTime);
            tableStockTracking.task1 = activity.selCategory;
            tableStockTracking.task2 = activity.selTask;
            tableStockTracking.task3 = "";
            tableStockTracking.task4 = "";
            tableStockTracking.task5 = "";
            tableStockTracking.setTaskId(activity.taskId);
            tableStockTracking.setTitle(activity.salesType);
            tableStockTracking.setAssigned(1);
            tableStockTracking.setSynced(0);
            tableStockTracking.setStatus("1");
            if (!TextUtils.isEmpty(activity.ticket) && !activity.ticket.equalsIgnoreCase("null")) {
                tableStockTracking.setAssigned(1);
                tableStockTracking.setTicket(activity.ticket);
                tableStockTracking.setCompleted(1);

                // Matches earlier reference rows for the same user, store, category, task id and
                // question title whose ticket is empty, the text 'null', or this ticket.
                String whereClause = "userid" + "= " + sqlLiteral(activity.mUserName) +
                        "  AND " + "storecode" + " = " + sqlLiteral(activity.selStoreCode) +
                        "  AND " + "task1" + " = " + sqlLiteral(activity.selCategory) +
                        "  AND " + "taskid" + " = " + sqlLiteral(activity.taskId) +
                        "  AND " + "title" + "=" + sqlLiteral(activity.qTitle) +
                        " AND ( " + "ticketno" + "='' OR " + "ticketno" +
                        " = 'null' OR " + "ticketno" + "=" + sqlLiteral(activity.ticket) + ")";

                // Deleting before inserting leaves one reference row for this ticket instead of
                // adding another on every submit.
                activity.pdbh.deleteReferences(whereClause);
                activity.pdbh.insertUpdateTaskCategoriesCompletionStatus(tableStockTracking);

            }
        }

        /**
         * Runs on the main thread: it dismisses the loader directly, and when at least one sales
         * row was saved it updates the reference table and navigates back.
         */
        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            SMStockTrack activity = mFrag.get();

            // Dismiss errors are ignored, so a loader that is already gone does not stop the
            // completion steps.
            if (activity.mView != null) {
                try {
                    activity.mView.dismiss();
                } catch (Exception e) {
                }
            }
            // When nothing was written, for example with no scans and no mismatches, the screen
            // stays open and no completion is recorded.
            if (save > 0) {
                updateReferenceTable(true);
                if (activity.getActivity() != null) {
                    // Resets the selected task before going back. If the fragment is detached, the
                    // app-wide main activity handles the back press instead.
                    activity.baseForm.selectedTask = "unknown";
                    activity.getActivity().onBackPressed();
                } else if (AppData.getInstance().mainActivity != null) {
                    activity.baseForm.selectedTask = "unknown";
                    AppData.getInstance().mainActivity.onBackPressed();
                }
            }
        }
    }

    public SMStockTrack() {
        // Required empty public constructor
    }

    /**
     * The init calls depend on this order: initValues needs baseForm and projectId, initFlags
     * needs pdbh, initTitles needs the ids from getRealmObjects, loadData in initListeners starts
     * the data load, and style must exist before any dialog is built.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_smstock_track, container, false);
        mCtx = getActivity();
        initViews(v);
        getRealmObjects();
        initValues();
        initFlags();
        initTitles();
        initListeners();
        styleScreen(v);
        initLanguage();
        return v;
    }

    /**
     * Set only by the two constructors that take a BaseForm; initValues reads it without a null
     * check.
     */
    private BaseForm baseForm;
    /**
     * Project setting InputForOSABarcode: when on, each scan opens the input bottom sheet and the
     * camera waits until it is closed.
     */
    private boolean isInputAvailable = false;
    /**
     * Project setting ManualEntryForOSABarcode: controls whether the manual barcode entry row is
     * visible.
     */
    private boolean isManualEntryAvailable = false;
    /**
     * Set by AsyncLoadData when today's stock has rows of the selected category; it then filters
     * the queries to that type.
     */
    private boolean isCategoryWiseTracking = false;

    /**
     * Both flags read project type-master settings with a default of "No" and are on only for
     * "Yes", compared without case.
     */
    private void initFlags() {

        isInputAvailable = pdbh.gettypemasterstring(projectId, "InputForOSABarcode", "No").
                equalsIgnoreCase("Yes");
        isManualEntryAvailable = pdbh.gettypemasterstring(projectId, "ManualEntryForOSABarcode", "No").
                equalsIgnoreCase("Yes");
    }

    /**
     * Label texts come from the project message table under the SMStockTrack screen key, with the
     * English defaults shown here when no message is stored.
     */
    private void initLanguage() {
        lblUnidentified.setText(pdbh.getMessage("SMStockTrack", "MsgNotFoundSKU", "Mismatch", projectId));
        lblScanned.setText(pdbh.getMessage("SMStockTrack", "MsgFoundSKU", "Total scanned", projectId));
        lblAssorted.setText(pdbh.getMessage("SMStockTrack", "MsgAssortedSKU", "Must have", projectId));
        lblTotalStock.setText(pdbh.getMessage("SMStockTrack", "MsgTotalSKU", "Listed", projectId));
        lblScanPendingSKU.setText(pdbh.getMessage("SMStockTrack", "MsgScanPending", "Left for scanning", projectId));
        lblAvailable.setText(pdbh.getMessage("SMStockTrack", "MsgTotalSKUAvailable", "Identified \n & scanned", projectId));
        txtScanStart.setText(pdbh.getMessage("SMStockTrack", "MsgStartScan", "Start scanning to capture OSA", projectId));
        txtEditBarcode.setText(pdbh.getMessage("SMStockTrack", "MsgEditBarcode", "Enter Barcode Manually", projectId));
        lblTitle.setText(pdbh.getMessage("SMStockTrack", "MsgOSAtitle", "SKU summary in store", projectId));
        btnStopScan.setText(pdbh.getMessage("SMStockTrack", "MsgStopScan", "Stop scanning", projectId));
        btnSubmit.setText(pdbh.getMessage("SMStockTrack", "MsgSubmit", "Submit", projectId));
    }

    private PlexiceDBHelper pdbh;

    /**
     * Quotes a value for inline SQL and doubles embedded single quotes, so O'Neil becomes
     * 'O''Neil'. String.valueOf turns null into the text null, so a null value compares against
     * 'null'.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Summary counters set by calculateCounts and shown by setTextValues.
     */
    private int countTotal = 0;
    private int countUnidentified = 0;
    private int countScanned = 0;
    private int countAssorted = 0;
    private int countAvailable = 0;
    private int countPending = 0;

    /**
     * Writes the six counters into their value views.
     */
    private void setTextValues() {
        txtTotalStock.setText(String.valueOf(countTotal));
        txtAssorted.setText(String.valueOf(countAssorted));
        txtScanned.setText(String.valueOf(countScanned));
        txtAvailable.setText(String.valueOf(countAvailable));
        txtUnidentifiedSKU.setText(String.valueOf(countUnidentified));
        txtScanPendingSKU.setText(String.valueOf(countPending));
    }

    /**
     * Applies the shared style to the scan, detail, edit and scanning rows and paints each label
     * with PrimaryColor; a missing or malformed PrimaryColor entry throws.
     */
    private void styleScreen(View v) {

        style = StyleInitializer.getInstance(getActivity());
        style.applyStylestoLayout(llButtonScan);
        style.applyStylestoLayout(lldetail);
        style.applyStylestoLayout(llEditBarcode);
        style.applyStylestoLayout(llScanning);

        lblUnidentified.setBackground(new ColorDrawable(Color.parseColor(style.getStyles().get("PrimaryColor").trim())));
        lblAvailable.setBackground(new ColorDrawable(Color.parseColor(style.getStyles().get("PrimaryColor").trim())));
        lblScanned.setBackground(new ColorDrawable(Color.parseColor(style.getStyles().get("PrimaryColor").trim())));
        lblAssorted.setBackground(new ColorDrawable(Color.parseColor(style.getStyles().get("PrimaryColor").trim())));
        lblTotalStock.setBackground(new ColorDrawable(Color.parseColor(style.getStyles().get("PrimaryColor").trim())));
        lblTitle.setBackground(new ColorDrawable(Color.parseColor(style.getStyles().get("PrimaryColor").trim())));
        lblScanPendingSKU.setBackground(new ColorDrawable(Color.parseColor(style.getStyles().get("PrimaryColor").trim())));
        v.setBackgroundColor(Color.parseColor("#eceff4"));
    }

    /**
     * Resolves the database helper, category, task, store, project and task id from the hosting
     * form, then rebuilds the form menu and marks the form as showing StockTrack.
     */
    private void initValues() {

        // Keeps a helper that is already set; otherwise it uses the app-wide one.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;

        // Task2 is read first for the screen title; when empty it falls back to the selected task,
        // and "OSA" is used if it is still null.
        String category = baseForm.mpCont.get("Task2");

        selCategory = baseForm.mpCont.get("Task1");
        selTask = baseForm.selectedTask;
        selStoreCode = baseForm.selStoreCode;

        if (TextUtils.isEmpty(category)) {
            category = selTask;
        }

        // projectId from the constructor wins. Otherwise the app-wide selected project is used,
        // and if that is empty too, the form's project id is used and also stored as the app-wide
        // selection.
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId
                        != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            } else {
                projectId = AppData.getInstance().selectedProjectId;
            }
        }

        // getTaskId and getCategoryName both read baseForm.selectedTask, so they must run before
        // it is overwritten with "StockTrack" below.
        taskId = pdbh.getTaskId(selStoreCode, baseForm.selectedTask, baseForm.buttonForClick.containerValue,
                projectId);
        // Replaces selTask with the first category name found; an empty result list makes get(0)
        // throw.
        selTask = pdbh.getCategoryName(selStoreCode, projectId, baseForm.selectedTask).get(0);

        baseForm.setScreenDes(category == null ? "OSA" : category);
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        baseForm.setMenuForActivity();

        // The host activity must be a PlexiceActivity for this cast to succeed.
        manager = ((PlexiceActivity) mCtx).getSupportFragmentManager();

        baseForm.selectedTask = "StockTrack";
        AppData.getInstance().mainActivity.removeBottomMenu();
    }

    /**
     * Looks up the title of the stock-track question rows saved today for this store, category,
     * task and user.
     */
    private void initTitles() {

        Cursor values = null;

        // The clause starts with AND because it is appended after the type condition inside the
        // WHERE.
        String whereclause = " AND storecode =" + sqlLiteral(this.selStoreCode) + " " +
                "AND task1=" + sqlLiteral(this.selCategory) + " " +
                "AND task2=" + sqlLiteral(this.selTask) + " " +
                "AND   fuseraccountid=" + sqlLiteral(this.mUserAccountId) + " " +
                "AND  Date(fupdatedatetime)=date('now','localtime') ";

        try {
            // The question table is per project, named QUESTION_ plus the project id.
            values = QuestionResponseHelper.getTitles(pdbh, "QUESTION" + "_" + projectId, " WHERE (Upper(" + "type" + ")='" + "STOCKTRACK" + "" +
                    "'  OR Upper(" + "type" + ")='" + "CATEGORYSTOCKTRACK" + "') " + whereclause);
            if (values != null) {
                // Each row overwrites qTitle, so the last row's title is kept; with no rows qTitle
                // stays null, and sqlLiteral later turns it into 'null'.
                for (values.moveToFirst(); !values.isAfterLast(); values.moveToNext()) {
                    qTitle = values.getString(values.getColumnIndex("title"));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (values != null)
                values.close();
        }

    }

    /**
     * Derives the summary counters from the lists and marks scanned display rows as checked. For
     * example, 10 masters with 3 scanned, 2 unmatched barcodes and 4 mandatory masters give total
     * 10, available 3, pending 7, scanned 5 and must-have 4.
     */
    private void calculateCounts() {

        if (lstDisplayStock != null) {
            countTotal = lstDisplayStock.size();
        }

        if (lstStockNotMatch != null) {
            countUnidentified = lstStockNotMatch.size();
        }

        // Counts over the display list are per master barcode, since that list has one row per
        // master.
        int tempAvail = 0;
        int tempMandatory = 0;

        if (lstDisplayStock != null && lstDisplayStock.size() > 0) {
            for (SMStockMaster stockMaster : lstDisplayStock) {
                if (stockMaster.mandatory.equalsIgnoreCase("1")) {
                    tempMandatory = tempMandatory + 1;
                }

                // Every display row gets its master barcode in attr2, as the save paths expect.
                stockMaster.attr2 = stockMaster.masterBarcode;

                // A row counts as available only when attr1 is exactly "1", compared without case.
                if (stockMaster.attr1.equalsIgnoreCase("1")) {
                    stockMaster.isChecked = true;
                    stockMaster.attr2 = stockMaster.masterBarcode;
                    tempAvail = tempAvail + 1;
                }
            }
        }

        // Scanned adds unmatched barcodes to matched masters, while pending only subtracts matched
        // masters from the total.
        countAvailable = tempAvail;
        countPending = countTotal - tempAvail;
        countScanned = countAvailable + countUnidentified;
        countAssorted = tempMandatory;

        setTextValues();
    }

    /**
     * Chooses the ticket that all queries and saved rows use for this visit.
     */
    @SuppressLint("SimpleDateFormat")
    private void generateTickets() {

        // With SingleTicketForDay on, the ticket of a sales row already saved today for this
        // project, store and sales type is reused, so repeated visits in one day share a ticket.
        if ((pdbh.gettypemasterstring(projectId, "SingleTicketForDay", "No").
                equalsIgnoreCase("Yes"))) {
            String whereClause = " SELECT distinct " +
                    " " + "ticketno" + "," +
                    "" + "status" + " From " +
                    "" + "SMSales" + " WHERE " +
                    "" + "projectid" + " = " + sqlLiteral(projectId) + " " +
                    " AND " + "storecode" + " = " + sqlLiteral(baseForm.selStoreCode) + " " +
                    " AND " + "salestype" + " = " + sqlLiteral(salesType) + " " +
                    " AND Date(" + "responsedate" + ")=date('now','localtime')";


            // This branch reads isCategoryWiseTracking before AsyncLoadData sets it for this load,
            // so on the first load it still holds false.
            if (isCategoryWiseTracking) {
                whereClause = whereClause + "  AND " +
                        "UPPER(type)" + " =" + sqlLiteral(selCategory.toUpperCase(Locale.getDefault()));
            }


            // Only the first row returned is used for both the ticket and its status.
            ArrayList<SMSalesMaster> smReports = pdbh.getSalesdata(whereClause);
            if (smReports != null && smReports.size() > 0) {
                ticket = smReports.get(0).ticketNo;
                // When that row is already submitted and OSATrackSubmitDisable is "Yes", the
                // screen offers only Back; otherwise Submit stays available.
                if (smReports.get(0).status == 1 && pdbh.gettypemasterstring(projectId, "OSATrackSubmitDisable", "No").
                        equalsIgnoreCase("Yes")) {
                    btnSubmit.setEnabled(false);
                    llButtonScan.setEnabled(false);
                    btnSubmit.setVisibility(View.GONE);
                    btnBack.setVisibility(View.VISIBLE);
                } else {
                    btnSubmit.setEnabled(true);
                    llButtonScan.setEnabled(true);
                    btnSubmit.setVisibility(View.VISIBLE);
                    btnBack.setVisibility(View.GONE);
                }
            }
            // A ticket left from an earlier load in this fragment is kept; a new one is built only
            // when none exists.
            if (TextUtils.isEmpty(ticket)) {
                java.util.Date date = new java.util.Date();
                ticket = salesType + "/" + mUserAccountId + "/" + baseForm.selStoreCode + "/" + Calendar.getInstance().get(Calendar.YEAR) + "-" + new SimpleDateFormat("MMM").format(date).toUpperCase() + "/" + date.getDate() + "/" + new SimpleDateFormat("HHmmss").format(date);
            }

        } else {
            // Builds salesType/user/store/year-MONTH/day/HHmmss. For sales type BRS, user 42 and
            // store S1 at 14:05:09 on the seventh of March, this gives
            // BRS/42/S1/YYYY-MAR/7/140509, with YYYY the current year. Each call in this branch
            // creates a new ticket.
            java.util.Date date = new java.util.Date();
            ticket = salesType + "/" + mUserAccountId + "/" + baseForm.selStoreCode + "/" + Calendar.getInstance().get(Calendar.YEAR) + "-" + new SimpleDateFormat("MMM").format(date).toUpperCase() + "/" + date.getDate() + "/" + new SimpleDateFormat("HHmmss").format(date);
        }
    }


    /**
     * Account id from the first stored auth record; used as the user in stock and sales queries.
     */
    private String mUserAccountId;
    /**
     * Taken from the criteria column of the question rows; "BRS" when it is blank or the text
     * "null".
     */
    private String salesType;
    private String selTitle = "";
    /**
     * Ticket used in every sales query and saved row; set by generateTickets before the data load
     * starts.
     */
    private String ticket;
    /**
     * Cleared by the first barcode that is processed, matched or not; submit refuses to proceed
     * while it is still true.
     */
    private boolean nothingScan = true;

    /**
     * Starts a new load; each call creates a new task because an AsyncTask runs only once.
     */
    private void loadDataList() {

        new AsyncLoadData(SMStockTrack.this).execute();

    }

    /**
     * Starts the question load, which in turn creates the ticket and loads the lists, then wires
     * the buttons.
     */
    private void initListeners() {

        loadData();

        llButtonScan.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnStopScan.setOnClickListener(this);
        llEditBarcode.setOnClickListener(this);

        // The manual barcode entry row is shown only when the project enables it.
        if (isManualEntryAvailable) {
            llEditBarcode.setVisibility(View.VISIBLE);
        } else {
            llEditBarcode.setVisibility(View.GONE);
        }

    }


    /**
     * Binds the layout's views and creates the loading view that showDialog uses.
     */
    private void initViews(View v) {
        txtScanStart = v.findViewById(R.id.txtstartscan);
        txtTotalStock = v.findViewById(R.id.txttotalstocksku);
        lblTotalStock = v.findViewById(R.id.lbltotalstocksku);
        txtAssorted = v.findViewById(R.id.txtassortedsku);
        lblAssorted = v.findViewById(R.id.lblassortedsku);
        txtScanned = v.findViewById(R.id.txtscannedsku);
        lblScanned = v.findViewById(R.id.lblscannedsku);
        txtUnidentifiedSKU = v.findViewById(R.id.txtnotfoundsku);
        txtAvailable = v.findViewById(R.id.txtavailable);
        txtScanPendingSKU = v.findViewById(R.id.txtscanpendingsku);
        lblTitle = v.findViewById(R.id.lbl_skutitle);
        lblScanPendingSKU = v.findViewById(R.id.lblscanpendingsku);
        lblAvailable = v.findViewById(R.id.lblavailable);
        lblUnidentified = v.findViewById(R.id.lblnotfoundsku);
        txtEditBarcode = v.findViewById(R.id.txteditbarcode);

        imgScan = v.findViewById(R.id.imgscan);

        llButtonScan = v.findViewById(R.id.ll_startscan);
        lldetail = v.findViewById(R.id.ll_detail);
        llEditBarcode = v.findViewById(R.id.ll_editBarcode);
        llScanning = v.findViewById(R.id.llScanning);

        btnSubmit = v.findViewById(R.id.btnSubmit);
        btnBack = v.findViewById(R.id.btnBack);
        btnStopScan = v.findViewById(R.id.btnStopScanner);

        rlMain = v.findViewById(R.id.rl_main);
        rlScanner = v.findViewById(R.id.rl_scanner);

        tabs = v.findViewById(R.id.tabs);

        pager = v.findViewById(R.id.pager);
        imgedit = v.findViewById(R.id.imgedit);

        mView = new CatLoadingView();

    }

    /**
     * Reads the logged-in user from the Realm records with Id 1 and closes the Realm instance
     * afterwards. Any exception is swallowed, which leaves the ids null.
     */
    public void getRealmObjects() {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The account id is stored before the credentials lookup, so a missing
                    // credentials record still leaves the account id set.
                    AuthDetailModel details = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    SMStockTrack.this.mUserAccountId = String.valueOf(details.getUserId());
                    UserCredentials credentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    SMStockTrack.this.mUserName = credentials.getUsername();
                }
            });
        } catch (Exception e) {
        } finally {
            if (realm != null)
                realm.close();
        }

    }

    private String mUserName;
    private String taskId;

    /**
     * Handles clicks from the layout buttons and from the input bottom sheet, whose buttons also
     * point here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Swaps the summary for the camera, locks portrait orientation, and places a new
            // scanner fragment in the scanner container.
            case R.id.ll_startscan: {

                rlMain.setVisibility(View.GONE);
                rlScanner.setVisibility(View.VISIBLE);

                SimpleScannerFragment scannerFragment = null;
                try {
                    // The fragment is given this fragment so its results reach the matching task.
                    scannerFragment = new SimpleScannerFragment(mCtx, SMStockTrack.this);
                    ((PlexiceActivity) mCtx).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    FragmentTransaction fragmentTransaction = manager.beginTransaction();
                    fragmentTransaction.replace(R.id.rl_scanner, scannerFragment);
                    fragmentTransaction.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }

            // Closes the camera view and saves every scan so far; AsyncSaveData then reloads the
            // lists so the tabs show the stored state.
            case R.id.btnStopScanner: {

                rlScanner.setVisibility(View.GONE);
                rlMain.setVisibility(View.VISIBLE);

                // Stops the camera through the static view, which belongs to the scanner fragment
                // currently on screen.
                if (mScannerView != null) {
                    try {
                        mScannerView.removeAllViews();
                        mScannerView.stopCamera();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                new AsyncSaveData(SMStockTrack.this).execute();
                break;
            }
            // Asks for confirmation before writing and completing the task.
            case R.id.btnSubmit: {
                submit();
                break;
            }
            // Resets the form's selected task, then navigates back through the host activity, or
            // through the app-wide main activity when detached.
            case R.id.btnBack: {
                if (getActivity() != null) {
                    if (baseForm != null) {
                        baseForm.selectedTask = "unknown";
                    }
                    getActivity().onBackPressed();
                } else if (AppData.getInstance().mainActivity != null) {
                    if (baseForm != null) {
                        baseForm.selectedTask = "unknown";
                    }
                    AppData.getInstance().mainActivity.onBackPressed();
                }
                break;
            }

            // Opens a dialog for typing a barcode instead of scanning it.
            case R.id.ll_editBarcode: {
                showEnterBarcodeDialog();

                break;
            }
            // Save in the input bottom sheet: only when the answers pass validation does it close
            // the sheet, resume the camera, save the lists, and clear the typed answers.
            case R.id.btnSave: {
                if (setResponseToSales(actualResponses, sMaster)) {
                    bottomSheetDialog.dismiss();
                    try {
                        // The new fragment is never attached; resumeScanner works through the
                        // static scanner view, which is the one on screen.
                        SimpleScannerFragment scannerFragment = new SimpleScannerFragment(mCtx, SMStockTrack.this);
                        scannerFragment.resumeScanner();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    new AsyncSaveData(SMStockTrack.this).execute();
                    actualResponses = "";
                }
                break;
            }
            // Cancel drops the typed answers and the row, but keeps the scanned mark that the
            // matching task already set.
            case R.id.btnCancel: {
                actualResponses = "";
                sMaster = null;
                bottomSheetDialog.dismiss();
                try {
                    SimpleScannerFragment scannerFragment = new SimpleScannerFragment(mCtx, SMStockTrack.this);
                    scannerFragment.resumeScanner();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }

    }

    /**
     * Builds the manual entry dialog, with suggestions taken from the barcodes in lstStock.
     */
    private void showEnterBarcodeDialog() {

        List<String> list = new ArrayList<String>();
        for (SMStockMaster stockMaster : lstStock) {
            list.add(stockMaster.getBarcode());
        }
        String[] barcodes = list.toArray(new String[list.size()]);

        View view = LayoutInflater.from(mCtx).inflate(R.layout.barcode_edit_dialog,
                null, false);
        AlertDialog.Builder alertDialogBuilder = new
                AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
        alertDialogBuilder.setView(view);

        // Suggestions only help typing; a barcode that is not in the list is still accepted and
        // becomes a mismatch.
        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(mCtx, android.R.layout.simple_spinner_dropdown_item, barcodes);
        final AppCompatAutoCompleteTextView actEnterBarcode =
                (AppCompatAutoCompleteTextView) view.findViewById(R.id.actEnterBarcode);

        final AppCompatTextView tvEnterBarcode =
                (AppCompatTextView) view.findViewById(R.id.tvEnterBarcode);

        actEnterBarcode.setAdapter(adapter);
        Button btnSave = (Button) view.findViewById(R.id.btnSave);
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);

        LinearLayout ll_title = (LinearLayout) view.findViewById(R.id.ll_title);
        ll_title.setBackgroundColor(Color.parseColor(style.getStyles().get("PrimaryColor").trim()));
        btnCancel.setBackgroundColor(Color.parseColor(style.getStyles().get("PrimaryColor").trim()));
        btnSave.setBackgroundColor(Color.parseColor(style.getStyles().get("PrimaryColor").trim()));

        btnCancel.setText("Cancel");
        btnSave.setText("Ok");

        // Buttons are wired after show(), so the dialog closes only through these handlers.
        final AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();

        btnSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Trimmed text is matched exactly like a scan; empty text keeps the dialog open
                // with an error.
                if (!TextUtils.isEmpty(actEnterBarcode.getText().toString().trim())) {
                    new AsyncPopulateDataList(SMStockTrack.this, actEnterBarcode.getText().
                            toString().trim()).execute();
                    dialog.dismiss();
                } else {
                    actEnterBarcode.setError("Please Enter Valid Barcode");
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
// just close the dialog box
                dialog.dismiss();

            }
        });


    }


    /**
     * Marks one barcode in the shared lists: the first lstStock row with an equal barcode,
     * compared without case, wins. With no match, a new unmatched row is added.
     */
    static class AsyncPopulateDataList extends AsyncTask {


        private long save = 0;
        private final WeakReference<SMStockTrack> mFrag;
        private String barcode;
        private String description = null;
        private SMStockMaster sMaster;

        private AsyncPopulateDataList(SMStockTrack frag, String barcode) {
            this.mFrag = new WeakReference<SMStockTrack>(frag);
            this.barcode = barcode;

        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // The lists are changed on a background thread with no lock, so they must not be
            // modified elsewhere while this runs.
            SMStockTrack stMaster = mFrag.get();

            // Set even for unmatched barcodes, so any processed barcode enables Submit.
            stMaster.nothingScan = false;

            boolean isDone = false;
            String temp = "";
            // Rows checked before the match get their attr2 reset to the master barcode; rows
            // after the match are left alone.
            for (SMStockMaster sm : stMaster.lstStock) {
                if (sm.barcode != null && sm.barcode.equalsIgnoreCase(barcode)) {
                    sm.attr1 = "1";
                    sm.isChecked = true;
                    temp = sm.masterBarcode;
                    description = sm.description;
                    isDone = true;
                    sm.attr2 = sm.masterBarcode;
                    this.sMaster = sm;
                    break;
                } else {
                    sm.attr2 = sm.masterBarcode;
                }
            }

            // The new row has attr1 "0", today's pkd and no description. Scanning the same unknown
            // barcode twice adds two rows.
            if (!isDone) {
                SMStockMaster sm = new SMStockMaster();
                sm.storecode = stMaster.selStoreCode;
                sm.attr1 = "0";
                sm.barcode = barcode;
                sm.pkd = DateUtils.getCurrentDate();
                this.sMaster = sm;
                stMaster.lstStockNotMatch.add(sm);
            }

            // A match also marks every display row with the same master barcode, which is what the
            // summary counts.
            if (!temp.equalsIgnoreCase("")) {
                for (SMStockMaster sm : stMaster.lstDisplayStock) {
                    if (sm.masterBarcode != null && sm.masterBarcode.equalsIgnoreCase(temp)) {
                        sm.attr1 = "1";
                        sm.isChecked = true;
                    }
                }
            }

            return null;
        }

        /**
         * On the main thread it opens the input sheet or shows a toast, labelled with the
         * description for a match and the barcode for a miss, then refreshes the counters.
         */
        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            SMStockTrack actv = mFrag.get();
            if (!TextUtils.isEmpty(description) && !description.equalsIgnoreCase("")) {
                if (actv.isInputAvailable){
                    actv.showInputAlertwithDescription(description, sMaster, true);
                }else{
                    Toast.makeText(actv.getContext(), "Barcode for = " + description, Toast.LENGTH_SHORT).show();
                }
            } else {
                if (actv.isInputAvailable){
                    actv.showInputAlertwithDescription(barcode, sMaster, false);
                }else{
                    Toast.makeText(actv.getContext(), "Barcode for = " + barcode, Toast.LENGTH_SHORT).show();
                }
            }

            // Only the counters are refreshed here; the tab pages are not rebuilt.
            actv.calculateCounts();
        }
    }

    /**
     * Reload entry point used after saving.
     */
    private void reloadLists() {
        loadDataList();
    }

    /**
     * Setting the view to null after dismissing means later showDialog calls find no view to show.
     */
    private void hideDialog() {
        if (mView != null && mView.isShowing()) {
            mView.dismiss();
            mView = null;
        }
    }

    /**
     * Shows a Yes/No bottom sheet with project messages; Yes starts AsyncSubmitData.
     */
    private void submit() {

        // Without any processed barcode, only a "scan first" toast is shown.
        if (!nothingScan) {

            final AlertBottomSheetDialog dialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.WARNING_TYPE,
                    pdbh.getMessage("StockTrack", "MsgSave", "Do you want to submit data?", projectId),
                    "", pdbh.getMessage("StockTrack", "MsgYes", "Yes", projectId),
                    new AlertBottomSheetDialog.OnClickListener() {
                        @Override
                        public void onClick(AlertBottomSheetDialog dialog1) {
                            new AsyncSubmitData(SMStockTrack.this).execute();
                            dialog1.dismiss();
                        }
                    }, pdbh.getMessage("StockTrack", "MsgNo", "No", projectId), new AlertBottomSheetDialog.OnClickListener() {
                @Override
                public void onClick(AlertBottomSheetDialog dialog) {
                    dialog.dismiss();
                }
            });
            dialog.setCancelable(true);
            dialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheetDialog");

        } else {
            Toast.makeText(getContext(), pdbh.getMessage("StockTrack", "MsgScan",
                    "Please scan first.", projectId), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Barcode-level stock rows; matching tasks mark them, and the save tasks write them back.
     */
    public ArrayList<SMStockMaster> lstStock = new ArrayList<>();
    /**
     * Master-level rows shown in the summary tab and counted by calculateCounts.
     */
    public ArrayList<SMStockMaster> lstDisplayStock = new ArrayList<>();
    /**
     * Barcodes that matched no stock row; shown in the mismatch tab and saved as Unknown rows.
     */
    public ArrayList<SMStockMaster> lstStockNotMatch = new ArrayList<>();
    /**
     * Tab titles from the question options, each either "Label:page" or a plain page name.
     */
    private ArrayList<String> titles = new ArrayList<>();
    /**
     * Non-empty basepackcode values from the question rows; only the first entry defines the
     * dialog fields.
     */
    private ArrayList<String> lstInputFields = new ArrayList<>();
    private ArrayList<String> lstInputFieldsLength = new ArrayList<>();
    private ArrayList<String> lstInputFieldsRange = new ArrayList<>();

    /**
     * Appends the given lists; loadData clears the target lists first, so they are not doubled on
     * a reload.
     */
    private void generateInputFields(ArrayList<String> pack, ArrayList<String> length, ArrayList<String> range) {

        for (String str : pack) {
            lstInputFields.add(str);
        }
        for (String str : length) {
            lstInputFieldsLength.add(str);
        }
        for (String str : range) {
            lstInputFieldsRange.add(str);
        }

    }

    /**
     * Builds one input per entry of the first field spec, split on "|", where each entry is
     * "Label:Type:MandatoryFlag". For example, "Qty:Integer:1|MRP:Decimal:0" gives a required
     * numeric Qty and an optional decimal MRP. The length and range lists must each have a first
     * entry, or get(0) throws.
     */
    public void showInputAlertwithDescription(String description, SMStockMaster sMaster, boolean isDescExists) {

        // Array holder so the text watchers can update a shared response value.
        final String[] actualResponse = {null};
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Kept in a field so onClick can dismiss it from Save or Cancel.
        bottomSheetDialog = new BottomSheetDialog(mCtx);
        bottomSheetDialog.setContentView(R.layout.bottom_osabarcode_input_dialog);
        LinearLayout llInput = (LinearLayout) bottomSheetDialog.findViewById(R.id.ll_input);
        LinearLayout ll_title_MFR = (LinearLayout) bottomSheetDialog.findViewById(R.id.ll_title);
        TextView txt_title = (TextView) bottomSheetDialog.findViewById(R.id.txt_title);
        Button btnCancel = (Button) bottomSheetDialog.findViewById(R.id.btnCancel);
        Button btnSave = (Button) bottomSheetDialog.findViewById(R.id.btnSave);

        ll_title_MFR.setBackgroundColor(Color.parseColor(style.getStyles().get("PrimaryColor").trim()));
        btnCancel.setBackgroundColor(Color.parseColor(style.getStyles().get("PrimaryColor").trim()));
        btnSave.setBackgroundColor(Color.parseColor(style.getStyles().get("PrimaryColor").trim()));

        btnCancel.setText("Cancel");
        btnSave.setText("Save");

        // Routes both buttons to this fragment's onClick, which tells them apart by id.
        btnCancel.setOnClickListener(this);
        btnSave.setOnClickListener(this);

        txt_title.setText("Input values for:  " + description);

        // One array slot per input field, in the order they appear.
        String[] packcode = null;
        if (lstInputFields.get(0).contains("|")) {
            packcode = new String[lstInputFields.get(0).split("\\|").length];
            packcode = lstInputFields.get(0).split("\\|");
        } else {
            packcode = new String[]{lstInputFields.get(0)};
        }


        // Length entries follow the same order as the fields, each either a number or "x:number".
        String[] len = null;

        if (lstInputFieldsLength.get(0).contains("|")) {
            len = new String[lstInputFieldsLength.get(0).split("\\|").length];
            len = lstInputFieldsLength.get(0).split("\\|");
        } else {
            len = new String[]{lstInputFieldsLength.get(0)};
        }

        // Range entries also follow field order, each "min:max" or a single max.
        String[] range = null;

        if (lstInputFieldsRange.get(0).contains("|")) {
            range = new String[lstInputFieldsRange.get(0).split("\\|").length];
            range = lstInputFieldsRange.get(0).split("\\|");
        } else {
            range = new String[]{lstInputFieldsRange.get(0)};
        }


        // The arrays are indexed by field position; the text watchers read across all of them.
        TextView[] txt = new TextView[packcode.length];
        EditText[] edt = new EditText[packcode.length];
        // Reset for every dialog; validate reads it when Save is pressed.
        isMandatory = new boolean[packcode.length];

        int iPos = 0;
        for (String s : packcode) {
            View view2 = ((PlexiceActivity) mCtx).getLayoutInflater().inflate(R.layout.sub_view_multiinput, null);

            TextView txt1 = (TextView) view2.findViewById(R.id.txt1);
            EditText edt1 = (EditText) view2.findViewById(R.id.edt1);
            edt[iPos] = edt1;
            InputFilter[] filterArray = new InputFilter[1];
            String type = "";

            int iLength = 250;

            // Copies made for capture by the watcher below.
            int[] finalIPos = {iPos};
            String[] finalRange1 = range;
            EditText[] finalEdt = edt;
            int finalIPos1 = iPos;
            TextView txtTemp = txt1;
            final int iLen = packcode.length;
            EditText finalEdt9 = edt1;
            EditText finalEdt10 = edt1;

            // The colon form needs all three parts, since the mandatory flag is read from the
            // third.
            if (s.contains(":")) {
                final String[] strITemCode = s.split("\\:");
                if (TextUtils.isEmpty(strITemCode[0])) {
                    txt1.setVisibility(View.GONE);

                } else {
                    txt1.setVisibility(View.VISIBLE);
                    txt1.setText(strITemCode[0]);
                }

                type = strITemCode[1];
                // Only a flag of "1" makes the field required.
                String strMandatoryFlag = strITemCode[2];
                if (strMandatoryFlag != null && strMandatoryFlag.equalsIgnoreCase("1")) {
                    isMandatory[iPos] = true;
                } else {
                    isMandatory[iPos] = false;
                }

                // Decimal gets a decimal number keyboard, Text gets text, and any other type, such
                // as Integer, gets a whole-number keyboard.
                if (strITemCode[1].equalsIgnoreCase("Decimal")) {
                    edt1.setInputType(InputType.TYPE_CLASS_NUMBER
                            | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                } else if (strITemCode[1].equalsIgnoreCase("Text")) {
                    edt1.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    edt1.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                edt1.setHint(strITemCode[0]);

                // The last field shows Done, and earlier fields show Next.
                if (packcode.length - 1 == iPos) {
                    edt1.setImeOptions(EditorInfo.IME_ACTION_DONE);
                } else {
                    edt1.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                }
                // Limits the field to a third of the screen width.
                edt1.setMaxWidth(DimentionUtils.getScreenWidthInPixels(mCtx) / 3);

                // The tag is the label, and it becomes the key in the joined response.
                edt1.setTag(strITemCode[0]);

                // Reads this field's length as the number after the colon, or as the whole entry;
                // "len:3" gives 3. A missing or "null" entry keeps 250.
                if (iPos < len.length && !TextUtils.isEmpty(len[iPos]) && !len[iPos].equalsIgnoreCase("null")) {
                    if (len.length > 0) {
                        if (iPos < len.length) {
                            if (len[iPos].contains(":")) {
                                iLength = Integer.parseInt(len[iPos].split("\\:")[1]);
                            } else {
                                iLength = Integer.parseInt(len[iPos]);
                            }
                        }
                    } else {
                        if (len[iPos].contains(":")) {
                            iLength = Integer.parseInt(len[iPos].split("\\:")[1]);
                        } else {
                            iLength = Integer.parseInt(len[iPos]);
                        }
                    }
                } else {
                    iLength = 250;
                }
            } else {
                final String[] strITemCode = s.split("\\:");

                if (TextUtils.isEmpty(s)) {
                    txt1.setVisibility(View.GONE);
                } else {
                    txt1.setVisibility(View.VISIBLE);
                    txt1.setText(s);
                }

                // Without a colon the split yields one part, so the type is empty and the field
                // gets a whole-number keyboard.
                type = strITemCode.length > 1 ? strITemCode[1] : "";
                if (type.equalsIgnoreCase("Decimal")) {
                    edt1.setInputType(InputType.TYPE_CLASS_NUMBER
                            | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                } else if (type.equalsIgnoreCase("Text")) {
                    edt1.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    edt1.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                if (packcode.length - 1 == iPos) {
                    edt1.setImeOptions(EditorInfo.IME_ACTION_DONE);
                } else {
                    edt1.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                }
                edt1.setTag(s);

                if (iPos < len.length && !TextUtils.isEmpty(len[iPos]) && !len[iPos].equalsIgnoreCase("null")) {
                    if (len[iPos].contains(":")) {
                        iLength = Integer.parseInt(len[iPos].split("\\:")[1]);
                    } else {
                        iLength = Integer.parseInt(len[iPos]);
                    }
                } else {
                    iLength = 250;
                }
            }

            // The length limit applies to every field type.
            filterArray[0] = new InputFilter.LengthFilter(iLength);
            edt1.setFilters(filterArray);

            txtTemp.setFocusable(false);
            String finalType6 = type;
            // Each edit revalidates the range, rebuilds the whole response, and stores it with
            // this dialog's row.
            edt1.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Re-applies the IME action for this field's position on each edit.
                    if (iLen - 1 == finalIPos1) {
                        finalEdt9.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    } else {
                        finalEdt10.setImeOptions(EditorInfo.IME_ACTION_NEXT);

                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Needs a range entry for every field position; fewer entries make the index
                    // lookup throw.
                    setValidations(finalRange1[finalIPos[0]], s.toString(), finalEdt9, finalType6);

                    // Starts from empty and joins every field in order as "Label:value". Qty 5 and
                    // MRP .5 give "Qty:5|MRP:0.5".
                    actualResponse[0] = "";

                    String ts = finalEdt[finalIPos[0]].getText().toString();

                    // Empty fields still add "Label:", so field positions in the response line up
                    // with isMandatory for validate.
                    int iEmpty = 0;
                    for (EditText values : finalEdt) {
                        String st = values.getText().toString();
                        String strVle = values.getTag().toString();
                        // A leading dot gets a 0 so the stored value reads as a number.
                        if (st.startsWith(".")) {
                            st = "0" + st;
                        }
                        st = strVle + ":" + st;
                        if (!st.equalsIgnoreCase("")) {
                            if (iEmpty == 0) {
                                if (TextUtils.isEmpty(actualResponse[0]))
                                    actualResponse[0] = st;
                                else
                                    actualResponse[0] = actualResponse[0] + "|" + st;
                            } else {
                                if (TextUtils.isEmpty(actualResponse[0]))
                                    actualResponse[0] = st;
                                else
                                    actualResponse[0] = actualResponse[0] + "|" + st;
                            }
                        }
                        iEmpty++;
                    }

                    // An empty required field shows an error, but the response is stored anyway;
                    // validate on Save decides whether it is accepted.
                    if (isMandatory[finalIPos1]) {
                        if (!TextUtils.isEmpty(actualResponse[0]) && !TextUtils.isEmpty(ts)) {
                            actualResponses = actualResponse[0];
                            SMStockTrack.this.sMaster = sMaster;
                        } else {
                            actualResponses = actualResponse[0];
                            SMStockTrack.this.sMaster = sMaster;
                            finalEdt9.setError("Compulsory field");
                        }
                    } else {
                        actualResponses = actualResponse[0];
                        SMStockTrack.this.sMaster = sMaster;
                    }
                }
            });
            // Stores the row while the dialog is built, so pressing Save without typing still has
            // a row to validate.
            this.sMaster = sMaster;
            llInput.addView(view2);
            iPos++;

        }

        // Not cancellable, so the sheet closes only through Save or Cancel, which also resume the
        // camera.
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.show();

    }

    /**
     * Input sheet currently shown; reassigned on every dialog.
     */
    private BottomSheetDialog bottomSheetDialog;

    /**
     * Validates the answers and copies them into attr18 of every loaded row with the same master
     * barcode, and of every unmatched row with the same barcode. It returns false with a toast
     * when there is no row or a required answer is missing.
     */
    private boolean setResponseToSales(String actualResponse, SMStockMaster stockMaster) {

        boolean isDone = true;

        if (stockMaster != null) {

            boolean isValid = validate(actualResponse);

            if (isValid) {
                // Stock and display rows are matched by master barcode, so all barcodes of one
                // master get the same answers.
                for (SMStockMaster smStock : lstStock) {
                    if (smStock.masterBarcode.equals(stockMaster.masterBarcode)) {
                        smStock.attr18 = actualResponse;
                    }
                }
                for (SMStockMaster smStock : lstDisplayStock) {
                    if (smStock.masterBarcode.equals(stockMaster.masterBarcode)) {
                        smStock.attr18 = actualResponse;
                    }
                }
                // Unmatched rows have no master barcode and are matched by the scanned barcode
                // instead.
                for (SMStockMaster smStock : lstStockNotMatch) {
                    if (smStock.barcode.equals(stockMaster.barcode)) {
                        smStock.attr18 = actualResponse;
                    }
                }
            } else {
                Toast.makeText(mCtx, "Please input compulsory field", Toast.LENGTH_SHORT).show();
                isDone = false;
            }
        } else {
            Toast.makeText(mCtx, "Please input compulsory field", Toast.LENGTH_SHORT).show();
            isDone = false;
        }

        return isDone;
    }

    private boolean[] isMandatory;

    /**
     * Returns true at once when no field is required. Otherwise each required position must have
     * text after its colon: with Qty required, "Qty:|MRP:0.5" fails and "Qty:5|MRP:" passes.
     */
    private boolean validate(String response) {
        //Check if compulsory if yes check array is valid

        boolean isValid = false;
        // A null or empty mandatory array skips this shortcut and goes on to the response check.
        if (isMandatory != null && isMandatory.length > 0) {
            int i = 0;
            for (boolean valid : isMandatory) {
                if (valid) {
                    i++;
                }
            }
            if (i == 0) {
                isValid = true;
                return isValid;
            }

        }

        // An empty response leaves isValid false, so required fields with nothing typed fail.
        if (!TextUtils.isEmpty(response)) {
            String[] fields = response.split("\\|");
            int iPos = 0;

            // Walks the field spec, not the response, so both must have the same number of parts.
            for (String s : lstInputFields.get(0).split("\\|")) {
                if (isMandatory[iPos]) {
                    if (!TextUtils.isEmpty(fields[iPos])
                            && fields[iPos].split("\\:").length > 1 && !TextUtils.isEmpty(fields[iPos].split("\\:")[1])) {
                        isValid = true;
                    } else
                        return false;
                } else {
                    isValid = true;
                }
                iPos = iPos + 1;
            }
        }
        return isValid;
    }

    /**
     * Shows an error on the field when a numeric answer falls outside its range. Non-numeric text
     * returns without a check, and only Integer and Decimal fields are checked.
     */
    private void setValidations(String range, String response, EditText edittext, String type) {
        double dMax = 0;
        double dMin = 0;
        double dResVal = 0;
        // An empty answer is not range-checked here; required fields are handled by validate.
        if (!TextUtils.isEmpty(response)) {
            try {
                dResVal = Double.parseDouble(response);
            } catch (NumberFormatException e) {
                return;
            }


            // "min:max" sets both bounds, while a single number sets only the max, with min 0.
            if (range.length() > 0) {
                if (range.contains(":")) {
                    dMax = Double.parseDouble(range.split("\\:")[1]);
                    dMin = Double.parseDouble(range.split("\\:")[0]);
                } else {
                    dMax = Double.parseDouble(range);
                }
            } else {
                // An empty range entry means 0 to 255.
                dMax = 255;
            }


            // For Decimal with range "1:999", entering 0 gives "Range required between 1.0 and
            // 999.0"; Integer prints the bounds as whole numbers, "1 and 999".
            if (type.equalsIgnoreCase("Integer") || type.equalsIgnoreCase("Decimal")) {

                // A max of 0, for example from range "0", turns the check off.
                if (dMax != 0 && (dResVal < dMin || dResVal > dMax)) {
                    String msg = null;
                    if (type.equalsIgnoreCase("Integer")) {
                        msg = "Range required between " + (long) dMin + " and " + (long) dMax;
                    } else if (type.equalsIgnoreCase("Decimal")) {
                        msg = "Range required between " + dMin + " and " + dMax;
                    }
                    edittext.setError(msg);
                }

            }

        }
    }

    /**
     * Subscription of the running question load; onStop disposes it.
     */
    private Disposable disposable;

    /**
     * Keeps the form and takes the project id from its project info when present.
     */
    public SMStockTrack(FrameLayout frameContainer, BaseForm activity, Screen screen, String mWhere) {
        this.baseForm = activity;

        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            this.projectId = baseForm.projectInfo.projectId;
        }
    }

    /**
     * Same as the other form constructor: only the form and its project id are kept.
     */
    public SMStockTrack(BaseForm activity, Screen screen) {
        this.baseForm = activity;

        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            this.projectId = baseForm.projectInfo.projectId;
        }
    }

    /**
     * Reads the stock-track question rows on an IO thread, then, on the main thread, sets up
     * titles, sales type, ticket and input specs, and starts the list load.
     */
    @SuppressLint("SetTextI18n")
    private void loadData() {
        loadCancelled = false;

        // Clears any earlier cancellation; onStop sets it again if this load is disposed before it
        // finishes.
        disposable = Observable.fromCallable(() -> {
            try {
                String dateCondition = "";
                // Each entry of the form's container map becomes a column condition, so its keys
                // must be question table column names.
                for (String key : baseForm.mpCont.keySet()) {
                    dateCondition = dateCondition + " AND " + key + "=" + sqlLiteral(baseForm.mpCont.get(key));
                }

                // Questions are ordered by title_order read as an integer.
                return QuestionResponseHelper.getQuestionCursor(pdbh, "SELECT * FROM QUESTION_" + this.projectId + " " +
                        "WHERE (Upper(" + "type" + ")='STOCKTRACK' OR Upper(" + "type" + ")='CATEGORYSTOCKTRACK') " +
                        dateCondition + " Order By cast(" + "title_order" + " as integer)");

            } catch (Exception e) {
                Log.e(TAG, "Failed to asynchronously load data.");
                e.printStackTrace();
                return null;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cursor -> {


                    // A failed query returns null and leaves titles, ticket and lists as they
                    // were, with no data load.
                    if (cursor == null)
                        return;

                    // On an empty cursor the loop below does not run, titles stays empty, and the
                    // screen navigates back.
                    cursor.moveToFirst();

                    // Cleared before refilling, so a load run again from onStart does not double
                    // the titles or input specs.
                    titles.clear();
                    tempTitles.clear();
                    lstInputFields.clear();
                    lstInputFieldsLength.clear();
                    lstInputFieldsRange.clear();

                    ArrayList<String> optionsList = new ArrayList<>();
                    ArrayList<String> packcodeList = new ArrayList<>();
                    ArrayList<String> responseLength = new ArrayList<>();
                    ArrayList<String> responseRq = new ArrayList<>();

                    int iPos = 0;

                    while (!cursor.isAfterLast()) {

                        int opindex = cursor.getColumnIndex("responseoption");
                        int salestype = cursor.getColumnIndex("criteria");
                        int basepack = cursor.getColumnIndex("basepackcode");
                        int length = cursor.getColumnIndex("length");
                        int range = cursor.getColumnIndex("range");

                        optionsList.add(cursor.getString(opindex));

                        // Every row overwrites the sales type, so the last row's criteria wins.
                        salesType = cursor.getString(salestype);

                        // Blank or "null" criteria fall back to "BRS".
                        if (TextUtils.isEmpty(salesType) || salesType.equalsIgnoreCase("null")) {
                            if (salesType == null || salesType.equalsIgnoreCase("null") || salesType.equalsIgnoreCase("")) {
                                salesType = "BRS";
                            }
                        }

                        // Only non-empty values are kept, so the three spec lists can have
                        // different lengths and positions from the rows.
                        if (!TextUtils.isEmpty(cursor.getString(basepack))) {
                            packcodeList.add(cursor.getString(basepack));
                        }

                        if (!TextUtils.isEmpty(cursor.getString(length))) {
                            responseLength.add(cursor.getString(length));
                        }

                        if (!TextUtils.isEmpty(cursor.getString(range))) {
                            responseRq.add(cursor.getString(range));
                        }

                        cursor.moveToNext();
                    }
                    // The cursor is closed before the ticket and data steps that follow.
                    cursor.close();

                    // The ticket must exist before loadDataList, because every sales query in
                    // AsyncLoadData filters on it.
                    generateTickets();
                    loadDataList();

                    // The input specs are in place before any scan can open the input dialog.
                    generateInputFields(packcodeList, responseLength, responseRq);


                    // Titles are filled after the load starts. The load's onPostExecute also runs
                    // on the main thread, so it cannot run before this callback finishes, and
                    // setTabView then sees the full list.
                    iPos = 0;
                    for (String s : optionsList) {
                        // Piped options are inserted from index 0, ahead of earlier titles. Rows
                        // "A" and then "B|C" give [A], then [B, A], then [B, C, A].
                        if (s.contains("|")) {
                            String[] lstValues = s.split("\\|");

                            for (int iCount = 0; iCount < lstValues.length; iCount++) {
                                titles.add(iCount, lstValues[iCount]);
                            }

                        } else {
                            // Plain options are inserted at a position counted only over plain
                            // options.
                            titles.add(iPos, s);
                            iPos++;
                        }

                    }


                    // With no titles there is nothing to show, so the screen navigates back.
                    if (titles.size() <= 0) {
                        requireActivity().onBackPressed();
                    }


                });
    }

    /**
     * True when onStop disposed a question load that had not finished.
     */
    private boolean loadCancelled = false;

    /**
     * Runs the question load again only when the earlier one was cut short.
     */
    @Override
    public void onStart() {
        super.onStart();
        // A completed load leaves its subscription disposed, so onStop does not set this flag and
        // no reload happens.
        if (loadCancelled) {
            loadData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disposing stops the question-load callback from touching the views after the fragment
        // stops; onStart runs the load again.
        if (this.disposable != null && !this.disposable.isDisposed()) {
            disposable.dispose();
            loadCancelled = true;
        }
    }

    private void initButtonVisibility() {
    }

    /**
     * Pager adapter that maps each title to a tab fragment and shows the part before the colon as
     * the tab name.
     */
    class TabsPagerAdapter extends FragmentStatePagerAdapter {
        SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

        /**
         * Uses the child fragment manager because the pager is inside this fragment.
         */
        public TabsPagerAdapter() {
            super(getChildFragmentManager());
        }


        /**
         * Picks the page by the part after the colon, or by the whole title. "Found:summary" gives
         * the summary page showing the display list, "nonmatch" gives the mismatch page, and any
         * other name gives null.
         */
        @Override
        public Fragment getItem(int position) {

            String selScreenDes = "";

            // A title ending in a colon has nothing after it, and the [1] lookup then throws.
            if (titles.get(position).contains(":")) {
                selScreenDes = titles.get(position).split("\\:")[1];
            } else {
                selScreenDes = titles.get(position);
            }

            switch (selScreenDes) {
                case "summary": {
                    return SMStockSummaryBarcode.newInstance(mCtx, lstDisplayStock, baseForm, lstInputFields,
                            isCategoryWiseTracking,selCategory);
                }
                case "nonmatch": {
                    return SMStockNotMatchBarcode.newInstance(mCtx, lstStockNotMatch, lstInputFields,
                            isInputAvailable,isCategoryWiseTracking,selCategory);
                }
            }
            return null;
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        /**
         * The tab label is the part before the colon, so "Found:summary" shows "Found".
         */
        @Override
        public CharSequence getPageTitle(int position) {

            if (titles.get(position).contains(":")) {
                return titles.get(position).split("\\:")[0];
            } else {
                return titles.get(position);
            }
        }


        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);


        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);

            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);

        }

        public Fragment getRegisteredFragment(int position) {
            return registeredFragments.get(position);
        }
    }

    /**
     * Full-screen camera scanner that hands every non-empty result to the matching task of the
     * fragment that created it.
     */
    public static class SimpleScannerFragment extends Fragment implements ZXingScannerView.ResultHandler {

        /**
         * Static and overwritten by every constructor, so all scanner instances use the most
         * recently given context.
         */
        private static Context context;
        private final WeakReference<SMStockTrack> mFrag;

        /**
         * Takes arguments, so the system cannot recreate this fragment on its own; it is always
         * created here in code.
         */
        public SimpleScannerFragment(Context applicationContext, SMStockTrack img) {
            context = applicationContext;
            mFrag = new WeakReference<SMStockTrack>(img);
        }

        /**
         * Creates the camera view and publishes it through the static field of the outer fragment.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            mScannerView = new ZXingScannerView(context);   // Programmatically initialize the scanner view
            return mScannerView;
        }

        @Override
        public void onResume() {
            super.onResume();
            mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
            mScannerView.startCamera();          // Start camera on resume
        }

        /**
         * The scanner view delivers one result and then waits for resumeCameraPreview before
         * scanning again.
         */
        @Override
        public void handleResult(Result rawResult) {

            String strSelectedBarcode = rawResult.getText();

            SMStockTrack stMaster = mFrag.get();

            // A failure to play the notification sound is ignored, so the scan is still processed.
            try {
                Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Ringtone r = RingtoneManager.getRingtone(context.getApplicationContext(), notification);
                r.play();
            } catch (Exception e) {
            }

            // Empty results are ignored, but the preview is still resumed below when input is off.
            if (!TextUtils.isEmpty(strSelectedBarcode)) {
                new AsyncPopulateDataList(stMaster, strSelectedBarcode).execute();
            }

            // With input off, scanning resumes after one second. With input on, the camera waits
            // until Save or Cancel calls resumeScanner.
            if (!stMaster.isInputAvailable) {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mScannerView.resumeCameraPreview(SimpleScannerFragment.this);
                    }
                }, 1000);
            }
        }

        /**
         * Works through the static view, so it also works when called on an instance that was
         * never attached.
         */
        public void resumeScanner() {
            mScannerView.resumeCameraPreview(SimpleScannerFragment.this);
        }

        /**
         * The camera stops when paused and is started again in onResume.
         */
        @Override
        public void onPause() {
            super.onPause();
            mScannerView.stopCamera();
        }

        @Override
        public void onDestroy() {
            mScannerView.stopCamera();
            super.onDestroy();
        }

        /**
         * Same marking logic as SMStockTrack.AsyncPopulateDataList; this is the copy the camera
         * results use.
         */
        static class AsyncPopulateDataList extends AsyncTask {


            private long save = 0;
            private final WeakReference<SMStockTrack> mFrag;
            private String barcode;
            private String description = null;
            private SMStockMaster sMaster;

            private AsyncPopulateDataList(SMStockTrack frag, String barcode) {
                this.mFrag = new WeakReference<SMStockTrack>(frag);
                this.barcode = barcode;

            }

            @Override
            protected Object doInBackground(Object[] objects) {
                SMStockTrack stMaster = mFrag.get();

                // Any scan, matched or not, enables Submit.
                stMaster.nothingScan = false;

                boolean isDone = false;
                String temp = "";
                for (SMStockMaster sm : stMaster.lstStock) {
                    if (sm.barcode != null && sm.barcode.equalsIgnoreCase(barcode)) {
                        sm.attr1 = "1";
                        sm.isChecked = true;
                        temp = sm.masterBarcode;
                        description = sm.description;
                        isDone = true;
                        sm.attr2 = sm.masterBarcode;
                        this.sMaster = sm;
                        break;
                    } else {
                        sm.attr2 = sm.masterBarcode;
                    }
                }

                // A miss adds an unmatched row labelled by its barcode in the dialog or toast.
                if (!isDone) {
                    SMStockMaster sm = new SMStockMaster();
                    sm.storecode = stMaster.selStoreCode;
                    sm.attr1 = "0";
                    sm.barcode = barcode;
                    sm.pkd = DateUtils.getCurrentDate();
                    this.sMaster = sm;
                    stMaster.lstStockNotMatch.add(sm);
                }

                if (!temp.equalsIgnoreCase("")) {
                    for (SMStockMaster sm : stMaster.lstDisplayStock) {
                        if (sm.masterBarcode != null && sm.masterBarcode.equalsIgnoreCase(temp)) {
                            sm.attr1 = "1";
                            sm.isChecked = true;
                        }
                    }
                }

                return null;
            }

            /**
             * Opens the input sheet or shows a toast, then updates the counters on the main
             * thread.
             */
            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                SMStockTrack actv = mFrag.get();
                if (!TextUtils.isEmpty(description) && !description.equalsIgnoreCase("")) {
                    if (actv.isInputAvailable){
                        actv.showInputAlertwithDescription(description, sMaster, true);
                    }else{
                        Toast.makeText(actv.getContext(), "Barcode for = " + description, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (actv.isInputAvailable){
                        actv.showInputAlertwithDescription(barcode, sMaster, false);
                    }else{
                        Toast.makeText(actv.getContext(), "Barcode for = " + barcode, Toast.LENGTH_SHORT).show();
                    }
                }

                actv.calculateCounts();
            }
        }
    }

    /**
     * Cleared together with titles in loadData.
     */
    private List<String> tempTitles = new ArrayList<>();

}
