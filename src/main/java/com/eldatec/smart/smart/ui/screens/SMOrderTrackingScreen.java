/*
 * Hosts the order-booking workflow as a set of tabs whose keys come from question rows of the
 * current project. onCreateView reads the user from Realm and resolves the project, store and
 * call-cycle row. It then loads the tab titles off the main thread, and TabsPagerAdapter turns
 * each title key into a child fragment. Child fragments call back through OrderCommunicator to
 * jump between tabs or to add and remove the EDIT ORDER tab; each change rebuilds the adapter from
 * the titles list. A pending load is cancelled on stop and rerun on start. A completed download
 * event detaches and reattaches the fragment so the whole setup runs again.
 */
package com.eldatec.smart.smart.ui.screens;

import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.GenericDownloadEvent;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.ui.dialogs.AlertBottomSheetDialog;
import com.eldatec.smart.smart.ui.fragments.FragmentOrderReceipt;
import com.eldatec.smart.smart.ui.fragments.SMFragmentOrderEntry;
import com.eldatec.smart.smart.ui.fragments.SMFragmentOrderPromotion;
import com.eldatec.smart.smart.ui.fragments.SMFragmentPayment;
import com.eldatec.smart.smart.ui.fragments.SMFragmentPendingOrder;
import com.eldatec.smart.smart.ui.fragments.SMFragmentPendingOrderEdit;
import com.eldatec.smart.smart.ui.fragments.SMFragmentSummarize;
import com.eldatec.smart.smart.ui.fragments.SMFragmentSummarizePromotion;
import com.eldatec.smart.smart.ui.interfaces.OrderCommunicator;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.menu.MenuObject;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SMOrderTrackingScreen extends Fragment implements OrderCommunicator, View.OnKeyListener
{

    private static final int TASK_LOADER_ID = 100;
    private String mUserAccountId;
    private String mUserName;
    private Disposable disposable;
    private PlexiceDBHelper pdbh;
    private String projectId;
    private StyleInitializer style;
    private TabLayout tabs;
    public ViewPager pager;
    /**
     * Static, so it is shared by every instance of this screen. onResume resets it to false
     * whenever online receipts are required, and may add the receipt tab at that point.
     */
    public static boolean isReceiptGenerated = false;
    private TabsPagerAdapter tabAdapter;
    /**
     * Tab order; each entry is either a bare key or KEY:Label. The adapter's getItem uses the key
     * and getPageTitle uses the label.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * The titles as loaded, without the EDIT ORDER tab added later; OnOrderPendingEdit checks its
     * length to decide where that tab may go.
     */
    private List<String> tempTitles = new ArrayList<>();
    private String storeCode, taskId;
    private String selTask = "";
    public String selStoreCode;
    /**
     * salesType is taken from the criteria column of the question rows during the load. It is
     * passed to every child fragment and filters the SMSales queries.
     */
    public String task, salesType = "", storeType = "";
    private SMCallcycle smCallcycle;
    private String TAG = "SMOrderTrackingScreen";
    /**
     * Both flags come from type-master values with a default of "No"; only a case-insensitive
     * "Yes" turns them on.
     */
    private boolean isStockRefreshEnable = false;
    private boolean isOnlineReceiptNeeded = false;

    public BaseForm baseForm;

    public SMOrderTrackingScreen() {

    }

    /**
     * The project id is kept only when it is non-empty; otherwise initVals resolves it later.
     */
    public SMOrderTrackingScreen(BaseForm baseForm, Screen scrn) {
        this.baseForm = baseForm;
        if (baseForm != null && baseForm.projectInfo != null && !TextUtils.isEmpty(baseForm.projectInfo.projectId)) {
            this.projectId = baseForm.projectInfo.projectId;
        }
        this.scrn = scrn;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView. A detach/attach rebuild runs onDestroyView
        // and then this method, so the registration stays balanced.
        EventBus.getDefault().register(this);
        View rootView = inflater.inflate(R.layout.fragment_order_tracking, container, false);

        // The order of these calls matters. initViews must supply tabs and pager before styling
        // and adapter setup. getRealmObjects must fill mUserAccountId before initVals starts the
        // load that queries SMSales. initVals must set isStockRefreshEnable before intiMenu reads
        // it.
        initViews(rootView);
        getRealmObjects();
        initVals();

        intiMenu();
        styleScreen(rootView);

        rootView.setOnKeyListener(this);
        return rootView;
    }

    /**
     * Clears both menus, then adds command 1047 with the stock-reload icon only when stock refresh
     * is enabled. invalidateOptionsMenu makes the activity rebuild its options menu from the new
     * contents.
     */
    private void intiMenu() {
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        if (baseForm != null && baseForm.menuObject != null && isStockRefreshEnable) {
            MenuObject.MenuObjectItem menuItem = baseForm.addCommand(1047);
            menuItem.setMenuIcon(R.drawable.ic_stock_reload);
            menuItem.setVisible(true);
        }
        getActivity().invalidateOptionsMenu();
    }

    public Screen scrn;

    /**
     * Delivered on the main thread, and only the Complete status acts. Detaching and reattaching
     * destroys and recreates the view, so onCreateView runs again: it re-registers, reloads the
     * titles and rebuilds the tabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GenericDownloadEvent(GenericDownloadEvent event) {
        Log.d(TAG, "KK GenericDocumentsDownloadEvent()... ");
        if (event.getStatus() == SyncStatusType.Complete) {
            // Detach and re-attach to rebuild the screen with the downloaded data
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            Fragment frag = SMOrderTrackingScreen.this;
            fragmentTransaction.detach(frag).attach(frag).commit();
        }
    }

    /**
     * Set when onStop disposes a load that was still running, so that onStart can run it again.
     */
    private boolean loadCancelled = false;

    @Override
    public void onStart() {
        super.onStart();
        if (loadCancelled) {
            loadData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stopping cancels a pending tab load; onStart runs it again.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            // This is reached only while the subscription is still active. A load that has already
            // finished is not repeated on the next start.
            loadCancelled = true;
        }
    }

    /**
     * Resolves the project id in this order: the constructor value, then AppData's selected
     * project, then the project info of baseForm. In the last case the id is also stored back into
     * AppData. Once the configuration, call-cycle row and task id are read, it sets the screen
     * title and starts the tab load.
     */
    private void initVals() {
        this.pdbh = (pdbh == null ? AppData.getInstance().dbHelper : pdbh);
        String title = baseForm.mpCont.get("Task2");
        this.selTask = baseForm.selectedTask;
        this.selStoreCode = baseForm.selStoreCode;


        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null) {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    this.projectId = baseForm.projectInfo.projectId;
                }
            } else {
                this.projectId = AppData.getInstance().selectedProjectId;
            }
        }
        isStockRefreshEnable = pdbh.gettypemasterstring(projectId, "isStockRefreshEnable", "No").equalsIgnoreCase("Yes");
        isOnlineReceiptNeeded = pdbh.gettypemasterstring(projectId, "OnlineReceiptRequired", "No").equalsIgnoreCase("Yes");
        this.storeCode = baseForm.mpCont.get("Storecode");
        // The selected store code takes priority over the Storecode entry in mpCont. If both are
        // empty, smCallcycle stays null and storeType stays "".
        if (!TextUtils.isEmpty(selStoreCode))
            this.smCallcycle = CallcycleHelper.getSelectedCallcycleStore("SELECT * FROM CALLCYCLE_" + projectId + " WHERE storecode=" + sqlLiteral(selStoreCode));
        else if (!TextUtils.isEmpty(storeCode))
            this.smCallcycle = CallcycleHelper.getSelectedCallcycleStore("SELECT * FROM CALLCYCLE_" + projectId + " WHERE storecode=" + sqlLiteral(storeCode));
        if (this.smCallcycle != null)
            storeType = this.smCallcycle.storeType;
        this.taskId = pdbh.getTaskId(storeCode, baseForm.selectedTask, baseForm.buttonForClick.containerValue, projectId);


        // The title falls back from the "Task2" entry, to the selected task, to "ORDER BOOKING".
        if (TextUtils.isEmpty(title))
            title = selTask;
        baseForm.setScreenDes((title == null ? "ORDER BOOKING" : title));
        AppData.getInstance().mainActivity.removeBottomMenu();

        loadData();
    }

    String ticketNumber;

    private void initViews(View rootView) {
        tabs = rootView.findViewById(R.id.order_tab);
        pager = rootView.findViewById(R.id.order_pager);
    }


    /**
     * Reads the auth and credential records with Id 1. Any exception is swallowed and the fields
     * stay null, and sqlLiteral then writes them into queries as the literal 'null'. The finally
     * block closes the Realm on every path.
     */
    public void getRealmObjects() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AuthDetailModel authData = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authData.getUserId());
                    UserCredentials creds = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = creds.getUsername();
                }
            });
        } catch (Exception ex) {
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Colours come from the shared style map. Color.parseColor throws on a missing or malformed
     * entry, and nothing here catches that.
     */
    private void styleScreen(View rootView) {
        style = StyleInitializer.getInstance(getActivity());
        tabs.setBackground(new ColorDrawable(Color.parseColor(style.getStyles().get("PrimaryColor").trim())));
        pager.setBackgroundColor(Color.parseColor(style.getStyles().get("BackgroundColor").trim()));
        rootView.setBackgroundColor(Color.parseColor(style.getStyles().get("BackgroundColor").trim()));
    }

    /**
     * Tab mode is scrollable for exactly one tab or for more than three, and fixed for two or
     * three. A new adapter is created on every call, so any change to titles recreates all child
     * fragments. ViewPager raises an offscreen limit below 1 to its default of 1.
     */
    private void setTabAdapter() {
        if (titles.size() > 3)
            tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        else if (titles.size() == 1)
            tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        else
            tabs.setTabMode(TabLayout.MODE_FIXED);

        tabAdapter = new TabsPagerAdapter();
        pager.setAdapter(tabAdapter);
        tabAdapter.notifyDataSetChanged();
        tabs.setupWithViewPager(pager);
        pager.setOffscreenPageLimit(0);
    }


    /**
     * Re-reads the online-receipt setting, because it may change while the screen is paused. The
     * shared flag is cleared even when the pager is on the first page, but the tabs are rebuilt
     * only when the current page is past the first. Exceptions are ignored.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (pdbh != null)
                isOnlineReceiptNeeded = pdbh.gettypemasterstring(projectId, "OnlineReceiptRequired", "No").equalsIgnoreCase("Yes");
            if (isReceiptGenerated && isOnlineReceiptNeeded) {
                isReceiptGenerated = false;
                if (pager != null && pager.getCurrentItem() > 0) {
                    if (titles.size() > 0 && !titles.contains("RECEIPT:ORDER RECEIPT"))
                        addReceiptTab();
                    setTabAdapter();
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Selects the first title that contains screenName; contains is used rather than equals. For
     * example, with titles [ORDER, SUMMARY, RECEIPT:ORDER RECEIPT], "RECEIPT" gives k=2. If
     * nothing matches, k equals the title count, and ViewPager clamps that to the last tab.
     */
    @Override
    public void onPageSelected(String screenName) {
        int k = 0;
        for (String sc : titles) {
            if (sc.contains(screenName + ":")) {
                break;
            } else if (sc.contains(screenName)) {
                break;
            }
            k++;
        }
        pager.setCurrentItem(k);
    }

    /**
     * Keeps the ticket so that onFragmentReady can pass it to the fragment the pager actually
     * shows. getItem below builds a fresh fragment through newInstance, so the direct call goes to
     * that new instance.
     */
    @Override
    public void OnOrderEdited(String ticketNumber) {
        this.ticketNumber = ticketNumber;
        Log.e("Ajit", "OnOrderEdited " + ticketNumber);
        setTabAdapter();
        onPageSelected("ORDER");
        for (int i = 0; i < tabAdapter.getCount(); i++) {
            Fragment f = tabAdapter.getItem(i);
            if (f instanceof SMFragmentOrderEntry) {
                ((SMFragmentOrderEntry) f).OnOrderEdited(ticketNumber);
                Log.e("Ajit", "instanceof " + ticketNumber);
                break;
            }
        }
    }

    /**
     * The loop reaches k==1 only when tempTitles has at least two entries. For example, tempTitles
     * [ORDER, SUMMARY] gives titles [ORDER, EDIT ORDER, SUMMARY]. With a single loaded tab,
     * nothing is inserted and onPageSelected finds no EDIT ORDER tab.
     */
    @Override
    public void OnOrderPendingEdit(String ticketNumber) {
        this.ticketNumber = ticketNumber;
        Log.e("Ajit", "OnOrderPendingEdit " + ticketNumber);
        boolean isEditTabPresent = false;
        for (String title : titles) {
            if (title.equalsIgnoreCase("EDIT ORDER")) {
                isEditTabPresent = true;
                break;
            }
        }
        // Insert the edit tab at the second position when it is not shown yet
        if (!isEditTabPresent) {
            int k = 0;
            for (String title : tempTitles) {
                if (k == 1) {
                    titles.add(k, "EDIT ORDER");
                    break;
                }
                k++;
            }
        }
        setTabAdapter();
        onPageSelected("EDIT ORDER");
    }

    /**
     * Child fragments report here when they are ready. A stored ticket goes to the first
     * pending-edit or order-entry fragment that reports, and is then cleared so later fragments do
     * not apply it again.
     */
    @Override
    public void onFragmentReady(Fragment f) {

        if (!TextUtils.isEmpty(ticketNumber)) {
            Log.e("Ajit", "onFragmentReady " + ticketNumber);
            if (f instanceof SMFragmentPendingOrderEdit) {
                (((SMFragmentPendingOrderEdit) f)).OnOrderEdited(ticketNumber);
            } else if (f instanceof SMFragmentOrderEntry) {
                (((SMFragmentOrderEntry) f)).OnOrderEdited(ticketNumber);
            }
            ticketNumber = "";
        }
    }

    /**
     * Removes the first EDIT ORDER tab, ignoring case, then rebuilds the tabs and moves to
     * SUMMARY.
     */
    @Override
    public void onOrderPendingEditCompleted() {
        int k = 0;
        for (String title : titles) {
            if (title.equalsIgnoreCase("EDIT ORDER")) {
                titles.remove(k);
                // The break must follow the remove at once. Continuing the for-each after changing
                // the list would throw ConcurrentModificationException.
                break;
            }
            k++;
        }
        setTabAdapter();
        onPageSelected("SUMMARY");
    }

    /**
     * The back key is always consumed, whether or not an order is pending, and the dialog appears
     * only when an order is pending. Both dialog buttons only dismiss it. Every other key returns
     * false so it passes on.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (!checkforOrderPendingToSave())
                    return true;
                else {
                    AlertBottomSheetDialog alertDialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.WARNING_TYPE, pdbh.getMessage("OrderTrack", "MsgCheck", "Order found pending to commit!!! Please commit or the order will get discarded. Do you want to save Order?", projectId), "", pdbh.getMessage("OrderTrack", "MsgOk", "OK", projectId), new AlertBottomSheetDialog.OnClickListener() {
                        @Override
                        public void onClick(AlertBottomSheetDialog dialog) {
                            dialog.dismiss();
                        }
                    }, pdbh.getMessage("OrderTrack", "MsgCancel", "Cancel", projectId), new AlertBottomSheetDialog.OnClickListener() {
                        @Override
                        public void onClick(AlertBottomSheetDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog.setCancelable(false);
                    alertDialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheet");
                    return true;
                }
        }
        return false;
    }

    /**
     * Uses the child fragment manager, so the tab fragments belong to this screen rather than to
     * the activity.
     */
    class TabsPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Holds the last fragment created. A key that matches no case returns the previous result,
         * or null on the first call.
         */
        Fragment f = null;

        public TabsPagerAdapter() {
            super(getChildFragmentManager());
        }

        @Override
        public Fragment getItem(int i) {
            // Titles may be given as KEY:Label; the key selects the fragment
            String title = titles.get(i).contains(":") ? titles.get(i).split("\\:")[0] : titles.get(i);
            // The string switch is case-sensitive, so a key must match exactly. For example,
            // "RECEIPT:ORDER RECEIPT" uses key RECEIPT and shows the label ORDER RECEIPT.
            switch (title) {
                case "ORDER":
                    f = SMFragmentOrderEntry.newInstance(projectId, baseForm, salesType, storeType);
                    break;
                case "SUMMARY":
                    // The Storecode entry in mpCont is preferred here, and the selected store is
                    // used only when that entry is empty. initVals uses the opposite priority.
                    f = SMFragmentSummarize.newInstance(projectId, baseForm, salesType, storeType, !TextUtils.isEmpty(storeCode) ? storeCode : selStoreCode);
                    break;
                case "SUMMARYPROMOTION":
                    f = SMFragmentSummarizePromotion.newInstance(projectId, baseForm, salesType, storeType, !TextUtils.isEmpty(storeCode) ? storeCode : selStoreCode);
                    break;
                case "PROMOTION":
                    f = SMFragmentOrderPromotion.newInstance(projectId, baseForm, salesType, storeType);
                    break;
                case "PAYMENT":
                    f = SMFragmentPayment.newInstance(projectId, baseForm, salesType, scrn, storeType, !TextUtils.isEmpty(storeCode) ? storeCode : selStoreCode);
                    break;

                case "EDIT ORDER":
                    f = SMFragmentPendingOrderEdit.newInstance(projectId, baseForm, salesType);
                    break;
                case "RECEIPT":
                    f = FragmentOrderReceipt.newInstance(projectId, baseForm, salesType, storeType);
                    break;
                case "PENDING":
                    f = SMFragmentPendingOrder.newInstance(projectId, baseForm, salesType, storeType);
                    break;
            }
            return f;
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return titles.get(i).contains(":") ? titles.get(i).split("\\:")[1] : titles.get(i);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment createdFragment = (Fragment) super.instantiateItem(container, position);

            return createdFragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

    /**
     * Counts today's rows for this user, store, project and sales type that have status '1',
     * attr15 '0' and a non-zero qty. If the query fails, the list stays empty and the result is
     * false.
     */
    private boolean checkforOrderPendingToSave() {
        String query = "Select * from SMSales where userid = " + sqlLiteral(mUserAccountId) + " AND storecode = " + sqlLiteral(baseForm.selStoreCode) + " AND projectid = " + sqlLiteral(projectId) + " AND salestype = " + sqlLiteral(salesType) + " AND status = '1' AND  Date(responsedate)=date('now','localtime') AND attr15 = '0' AND qty<>0";
        List<SMSalesMaster> smSalesMasters = new ArrayList<>();
        try {
            smSalesMasters = pdbh.getSalesdata(query);
        } catch (Exception ex) {
        }
        return smSalesMasters.size() > 0;
    }

    /**
     * Runs only when checkInternet reports a connection. It empties both sync queues, marks the
     * sync as initialising and deletes the stored stock for this project and store. It then starts
     * a stock download for that single store.
     */
    public void stockRefreshOP() {
        boolean isInternet = checkInternet();
        if (isInternet) {
            ArrayList<String> storeList = new ArrayList<>();
            SMSyncManager smSyncManager = SMSyncManager.getInstance(getActivity());
            smSyncManager.lstDownloadMasters.clear();
            smSyncManager.lstUploadMasters.clear();
            smSyncManager.UpdateSyncStatus(SyncStatusType.Initialising, getActivity().getString(R.string.sync_initializing));
            QuestionResponseHelper.deleteStockMasterOnRefresh(projectId, storeCode);
            storeList.add(storeCode);
            smSyncManager.initStockMastersDownloading(projectId, storeList, true, null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds one equality filter for each mpCont entry. For example, {Storecode: S1} becomes AND
     * "Storecode"='S1'. The query runs on the io scheduler and the cursor is handled on the main
     * thread. A null cursor, from an exception, leaves the tabs unchanged.
     */
    private void loadData() {
        loadCancelled = false;
        disposable = Observable.fromCallable(() -> {
            try {
                String storePr = "";
                for (String key : baseForm.mpCont.keySet()) {
                    storePr += " AND " + sqlIdentifier(key) + "=" + sqlLiteral(baseForm.mpCont.get(key));
                }
                return QuestionResponseHelper.getQuestionCursor(pdbh, "SELECT * FROM QUESTION_" + projectId + " WHERE Upper(type)=Upper('OrderBooking001') " + storePr + " Order By title_order");
            } catch (Exception ex) {
                Log.e(TAG, "Failed to asynchronously load data.");
                ex.printStackTrace();
                return null;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
            if (data == null) {
                return;
            }
            data.moveToFirst();
            titles.clear();
            tempTitles.clear();
            Log.d(TAG, "KK onLoadFinished() " + titles.size());
            ArrayList<String> tabs = new ArrayList<String>();
            while (!data.isAfterLast()) {
                tabs.add(data.getString(data.getColumnIndex("responseoption")));
                // This is overwritten on every row, so the criteria of the last row wins.
                this.salesType = data.getString(data.getColumnIndex("criteria"));
                data.moveToNext();
            }
            data.close();
            int ij = 0;
            // Pieces of a piped title are inserted from index 0, so they land in front of earlier
            // entries. Plain titles go to ij, which counts only plain titles. For example, rows
            // [ORDER, SUMMARY|PAYMENT] give [SUMMARY, PAYMENT, ORDER].
            for (String title : tabs) {
                if (title.contains("|")) {
                    String[] titleTemp = title.split("\\|");
                    for (int jk = 0; jk < titleTemp.length; jk++) {
                        titles.add(jk, titleTemp[jk]);
                        tempTitles.add(jk, titleTemp[jk]);
                    }
                } else {
                    titles.add(ij, title);
                    tempTitles.add(ij, title);
                    ij++;
                }
            }

            Log.d(TAG, "KK onLoadFinished() " + titles.size());
            if (titles.size() > 0) {
                // This checks the raw row values for an exact "RECEIPT", not the split or
                // KEY:Label forms. addReceiptTab therefore guards against a duplicate tab itself.
                if (!tabs.contains("RECEIPT"))
                    addReceiptTab();
                setTabAdapter();
            } else {
                // If no tabs were found, the screen leaves as if the user had pressed back.
                Objects.requireNonNull(getActivity()).onBackPressed();
            }

        });
    }

    /**
     * Sorting today's sales newest first makes index 0 the most recent ticket. The receipt tab is
     * appended last, and only when that ticket's attr1 is non-empty, online receipts are required
     * and the tab is not already present.
     */
    private void addReceiptTab() {
        String query = " SELECT distinct  ticketno,attr1  From SMSales WHERE projectid = " + sqlLiteral(projectId) + " AND storecode = " + sqlLiteral(baseForm.selStoreCode) + "  AND projectid = " + sqlLiteral(projectId) + "  AND salestype = " + sqlLiteral(salesType) + "  AND userid = " + sqlLiteral(mUserAccountId) + " AND Date(responsedate)=date('now','localtime') ORDER BY Datetime(responsedate) DESC ";
        List<SMSalesMaster> smSalesMasters = pdbh.getSalesdata(query);

        if (smSalesMasters != null && smSalesMasters.size() > 0 && !TextUtils.isEmpty(smSalesMasters.get(0).attr1) && isOnlineReceiptNeeded && !titles.contains("RECEIPT:ORDER RECEIPT"))
            titles.add(titles.size(), "RECEIPT:ORDER RECEIPT");
    }

    /**
     * sqlEscapeString wraps the value in single quotes and doubles any embedded quote, so a'b
     * becomes 'a''b'. A null value becomes the literal 'null'.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Double-quotes a column name and doubles any embedded double quote, so a"b becomes "a""b".
     */
    private static String sqlIdentifier(String name) {
        return "\"" + String.valueOf(name).replace("\"", "\"\"") + "\"";
    }

    /**
     * Connecting, not connected and no status all count as offline. In those cases it shows a
     * non-cancelable error dialog and returns false.
     */
    private boolean checkInternet() {
        int status = NetworkUtil.getNetworkState(getActivity()).getStatus();
        if (status == NetworkUtil.TYPE_CONNECTING || status == NetworkUtil.TYPE_NOT_CONNECTED || status == NetworkUtil.TYPE_NO_STATUS) {
            AlertBottomSheetDialog alertDialog = new AlertBottomSheetDialog(AlertBottomSheetDialog.ERROR_TYPE, "Alert !", getActivity().getApplicationContext().getString(R.string.no_internet), "OK", new AlertBottomSheetDialog.OnClickListener() {
                @Override
                public void onClick(AlertBottomSheetDialog dialog) {
                    dialog.dismiss();
                }
            }, "", null);
            alertDialog.setCancelable(false);
            alertDialog.show(getActivity().getSupportFragmentManager(), "AlertBottomSheet");
            return false;
        } else
            return true;
    }
}
