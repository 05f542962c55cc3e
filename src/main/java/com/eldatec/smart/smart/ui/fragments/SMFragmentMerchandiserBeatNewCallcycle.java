/*
 * Shows the stores of the project's merchandiser-beat call cycle as a list inside a parent
 * SMCallcycleScreen, and lets the user move one or several of them into today's call cycle.
 * onCreateView loads the rows from CALLCYCLE_<projectID> and reads defaults from TYPE_<projectID>.
 * It then hands the list to a filterable RecyclerView adapter that holds the same SMCallcycle
 * objects, so checkbox changes made in rows are seen by the add task. Adding updates each chosen
 * row by _id to call_type TODAY, either for one store from a row's confirm dialog or for all
 * checked stores in a background task, then reloads the list and asks the parent screen to
 * refresh. Filtering goes through the shared columnMap and filterString fields: filterStoreList
 * fills them and the adapter's filter clears them.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.ui.dialogs.SMAlertDialog;
import com.eldatec.smart.smart.ui.screens.SMCallcycleScreen;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.LanguageUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class SMFragmentMerchandiserBeatNewCallcycle extends Fragment implements View.OnClickListener {

    /**
     * Pipe-separated column names for the pending filter, e.g. "route|beat". filterStoreList
     * appends to it, the adapter's filter reads it per row, and publishResults resets it to "", so
     * each filter request starts from an empty map.
     */
    String columnMap = "";
    /**
     * Routes the three clickable views registered in initListener. Any other id falls through the
     * switch and does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_addtocallcycle:
                // With no loaded stores there is nothing to add, so the background task is not
                // started at all.
                if (!lstMerchandiserCallCycle.isEmpty()) {
                    addToCallCycle();
                }
                break;
            case R.id.cb_select_all:
                selectAllStores();
                break;
            // This button only hides itself when no filter reasons were loaded from
            // TYPE_<projectID>. If reasons exist, the click has no visible effect here.
            case R.id.ib_close_selection:
                initStoreListFilter();
                break;
        }
    }

    /**
     * Flips the checked flag of every row currently shown by the adapter, which may be a filtered
     * subset, then rebinds. Each flag is inverted on its own, so rows checked [true, false] become
     * [false, true] rather than all true. The rows are the same objects as in
     * lstMerchandiserCallCycle, so the add task sees the new flags.
     */
    private void selectAllStores() {
        ArrayList<SMCallcycle> lstCallCycle = adapterMerchandiserBeatCallCycle.getLstCallCycle();
        for (SMCallcycle callcycle : lstCallCycle) {
            if (callcycle.isChecked) {
                callcycle.setChecked(false);
            } else {
                callcycle.setChecked(true);
            }
        }
        // Hands back the same list the adapter already holds. The call's effect is the
        // notifyDataSetChanged that redraws the checkboxes.
        adapterMerchandiserBeatCallCycle.selectAllStores(lstCallCycle);
    }

    /**
     * Builds one string from the row's values for the given pipe-separated column names, joined by
     * "|", so a row can be matched against the joined filter values. Example: columnMap
     * "route|beat" with route R1 and beat B2 gives "R1|B2". An empty columnMap returns "". A name
     * matching no branch adds nothing but still gets its separator.
     */
    public String getCallCycleForColumn(String columnMap, SMCallcycle smCallcycle) {
        String storeString = "";
        if (TextUtils.isNotEmpty(columnMap)) {
            String pickListArr[] = columnMap.split("\\|");
            storeString = "";
            for (int i = 0; i < pickListArr.length; i++) {
                String column = pickListArr[i];
                // "All" entries contribute no value and no separator.
                if (!column.equalsIgnoreCase("All")) {
                    // The separator depends on the position in the split array, not on what has
                    // been written so far. With "All|route" the index-1 column still gets a
                    // leading "|", giving "|R1".
                    if (i != 0)
                        storeString += "|";
                    if (column.equalsIgnoreCase("_id"))
                        storeString += smCallcycle._id;
                    if (column.equalsIgnoreCase("storecode"))
                        storeString += smCallcycle.storecode;
                    if (column.equalsIgnoreCase("channel"))
                        storeString += smCallcycle.channel;
                    if (column.equalsIgnoreCase("userid"))
                        storeString += smCallcycle.userid;
                    if (column.equalsIgnoreCase("username"))
                        storeString += smCallcycle.username;
                    if (column.equalsIgnoreCase("color_code"))
                        storeString += smCallcycle.colorcode;
                    if (column.equalsIgnoreCase("perfect"))
                        storeString += smCallcycle.perfect;
                    if (column.equalsIgnoreCase("latitude"))
                        storeString += smCallcycle.latitude;
                    if (column.equalsIgnoreCase("longitude"))
                        storeString += smCallcycle.longitude;
                    if (column.equalsIgnoreCase("region"))
                        storeString += smCallcycle.region;
                    if (column.equalsIgnoreCase("state"))
                        storeString += smCallcycle.state;
                    if (column.equalsIgnoreCase("city"))
                        storeString += smCallcycle.city;
                    if (column.equalsIgnoreCase("enrollment"))
                        storeString += smCallcycle.enrollment;
                    if (column.equalsIgnoreCase("route"))
                        storeString += smCallcycle.route;
                    if (column.equalsIgnoreCase("beat"))
                        storeString += smCallcycle.beat;
                    if (column.equalsIgnoreCase("packet"))
                        storeString += smCallcycle.packet;
                    if (column.equalsIgnoreCase("maxpacket"))
                        storeString += smCallcycle.maxPacket;
                    if (column.equalsIgnoreCase("storename"))
                        storeString += smCallcycle.storename;
                    if (column.equalsIgnoreCase("kyc_status"))
                        storeString += smCallcycle.kyc_status;
                    if (column.equalsIgnoreCase("lastorder_status"))
                        storeString += smCallcycle.lastorder_status;
                    if (column.equalsIgnoreCase("kyc_colorcode"))
                        storeString += smCallcycle.kyc_colorcode;
                    if (column.equalsIgnoreCase("lastorder_colorcode"))
                        storeString += smCallcycle.lastorder_colorcode;
                    if (column.equalsIgnoreCase("store_address"))
                        storeString += smCallcycle.store_address;
                    if (column.equalsIgnoreCase("call_type"))
                        storeString += smCallcycle.callType;
                    if (column.equalsIgnoreCase("call_date"))
                        storeString += smCallcycle.callDate;
                    if (column.equalsIgnoreCase("call_type_order"))
                        storeString += smCallcycle.getCallTypeOrder();
                    if (column.equalsIgnoreCase("area"))
                        storeString += smCallcycle.area;
                    if (column.equalsIgnoreCase("muserid"))
                        storeString += smCallcycle.muserid;
                } else {
                    storeString += "";
                }
            }
        }
        // Returns "" when columnMap is empty, which performFiltering treats as a match for every
        // row.
        return storeString;
    }

    /**
     * Created in onCreateView after loadData, because setLanguage is passed pdbh, which loadData
     * assigns.
     */
    public LanguageUtils languageUtils;
    private PlexiceDBHelper pdbh;
    private ImageButton btnFilter;
    /**
     * Rows loaded by setSpinner. The adapter keeps this exact list as its unfiltered backup, and
     * AsyncAddToCallCyle walks it looking for checked rows.
     */
    private ArrayList<SMCallcycle> lstMerchandiserCallCycle = new ArrayList<>();
    /**
     * Filter reasons read from the project's type table. initStoreListFilter hides the filter
     * button when this list is empty.
     */
    private ArrayList<String> storeListFilter = new ArrayList<>();
    RecyclerView rvCallCycle;
    LinearLayout llTitle;
    private AdapterMerchandiserBeatCallCycle adapterMerchandiserBeatCallCycle;
    AppCompatSpinner spSelectDate;
    private TextView tvroute, tvstorename;
    private Button btnAddtocallcycle;
    private SMCallcycleScreen smCallcycleScreen;
    private StyleInitializer styles;
    /**
     * Default today's-callcycle value from TYPE_<projectID>. When CallcycleHelper returns no call
     * cycle bundle, both add paths split it on "|" and use it only if it has exactly three parts:
     * date, route and beat.
     */
    private String todaysCallcycleData;
    private CheckBox imgBtnSelectAll;
    private BaseForm baseForm;
    private String route;
    private String projectID;
    private PlexiceObject plexiceObject;
    private Screen scrn;

    /**
     * Framework-required no-arg constructor. It leaves baseForm, scrn, route and projectID null,
     * and initMenu dereferences baseForm, so the view can only be built for an instance made
     * through newInstance.
     */
    public SMFragmentMerchandiserBeatNewCallcycle() {

    }

    /**
     * Keeps the form, screen, route and project id in fields; plexiceName is accepted but not
     * stored.
     */
    @SuppressLint("ValidFragment")
    public SMFragmentMerchandiserBeatNewCallcycle(BaseForm baseForm, Screen scrn2,String plexiceName, String route, String prjid) {
        this.scrn = scrn2;
        this.baseForm = baseForm;
        this.route = route;
        this.projectID = prjid;
    }

    /**
     * Builds the fragment through the parameterized constructor and also puts "projectid" and
     * "route" into its arguments bundle. Only the fields set by the constructor are read elsewhere
     * in this class.
     */
    public static SMFragmentMerchandiserBeatNewCallcycle newInstance(String prjid, BaseForm baseForm, Screen scrn1, String plexiceName,String route) {
        Bundle bundle = new Bundle();
        SMFragmentMerchandiserBeatNewCallcycle fragment = new SMFragmentMerchandiserBeatNewCallcycle(baseForm, scrn1,plexiceName, route, prjid);
        bundle.putString("projectid", prjid);
        bundle.putString("route", route);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Order matters here: loadData sets pdbh and the adapter before the language setup and
     * getMessage calls use pdbh. initMenu needs the baseForm passed to the constructor.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bottom_beat_callcycle, container, false);
        initViews(view);
        styleScreen(view);
        loadData();
        initMenu();
        languageUtils = new LanguageUtils(getContext());
        languageUtils.setLanguage(projectID, "Callcycle", pdbh);
        // getMessage receives a default label ("Route", "Store Name") for the project's Callcycle
        // screen.
        tvroute.setText(pdbh.getMessage("Callcycle", "tvroute", "Route", projectID));
        tvstorename.setText(pdbh.getMessage("Callcycle", "tvstorename", "Store Name", projectID));
        initListener();
        return view;
    }

    private void initListener() {
        btnAddtocallcycle.setOnClickListener(this);
        imgBtnSelectAll.setOnClickListener(this);
        btnFilter.setOnClickListener(this);
    }

    /**
     * Only hides the filter button. Nothing here shows it again, and nothing happens when reasons
     * exist.
     */
    public void initStoreListFilter() {
        if (storeListFilter.isEmpty()) {
            btnFilter.setVisibility(View.GONE);
        }
    }

    private void initViews(View view) {
        rvCallCycle = view.findViewById(R.id.rv_nextday_callcycle);
        llTitle = view.findViewById(R.id.ll_title);
        spSelectDate = view.findViewById(R.id.sp_selectdate);
        tvroute = view.findViewById(R.id.tv_route);
        tvstorename = view.findViewById(R.id.tv_storename);
        btnAddtocallcycle = view.findViewById(R.id.bt_addtocallcycle);
        imgBtnSelectAll = view.findViewById(R.id.cb_select_all);
        btnFilter = view.findViewById(R.id.ib_close_selection);

    }

    /**
     * Colors come from the shared style map as strings, trimmed before Color.parseColor. A missing
     * key or an unparseable value throws while the view is being built.
     */
    private void styleScreen(View view) {

        styles = StyleInitializer.getInstance(getActivity());
        view.setBackgroundColor(Color.parseColor(styles.getStyles().get("BackgroundColor").trim()));
        llTitle.setBackgroundColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
        btnAddtocallcycle.setBackgroundColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
    }
    /**
     * Clears the form's menus, pushes the now-empty menu object to the main activity and removes
     * its bottom menu, then registers command 1006 and has the activity rebuild its options menu.
     * The mainActivity null check guards only the activity calls; baseForm itself must be
     * non-null.
     */
    public void initMenu() {
        this.baseForm.mainMenu.clear();
        this.baseForm.menuObject.clear();
        if (AppData.getInstance().mainActivity != null && this.baseForm.menuObject != null) {
            AppData.getInstance().mainActivity.setMenu(this.baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
        this.baseForm.addCommand(1006);
        // getActivity() must be non-null here, which holds while onCreateView runs.
        getActivity().invalidateOptionsMenu();
    }
    /**
     * Reloads everything shown by the fragment: database helper, parent screen, type-table
     * defaults and the store list. It is called from onCreateView and again after each successful
     * add, and each call builds a fresh adapter.
     */
    public void loadData() {
        // Keeps an existing helper and only falls back to the application-wide one the first time.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        // Empties the old list object, which the current adapter still holds as its backup, before
        // setSpinner replaces the field with a new list.
        lstMerchandiserCallCycle.clear();
        // The cast requires the fragment to be hosted as a child of SMCallcycleScreen. After an
        // add, initValues(false) is called on this parent so the main call cycle view refreshes.
        smCallcycleScreen = (SMCallcycleScreen) getParentFragment();
        String tableName = "TYPE_" + projectID;
        // Without the project's type table, todaysCallcycleData and storeListFilter keep their
        // previous values, null and empty on first load.
        if (pdbh.tableExists(tableName)) {
            String key = "TodaysCallcycleDefaultData";
            todaysCallcycleData = pdbh.gettypemasterstring(projectID, key, "");
            storeListFilter = pdbh.getTypeReasons(projectID, "MerchandiserCallCycleFilter");
        }
        setSpinner();
    }

    public void setSpinner() {
        // Loads rows of CALLCYCLE_<projectID> for the lower-cased type "merchandiser beat" and
        // rebuilds the list view with them.
        lstMerchandiserCallCycle = CallcycleHelper.getMerchandiserCallCycle("CALLCYCLE_" + projectID, "MERCHANDISER BEAT".toLowerCase());
        setupRecyclerView();
    }

    /**
     * Creates a new adapter each time, so any filter or scroll position from the previous adapter
     * is discarded on reload.
     */
    public void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvCallCycle.setLayoutManager(layoutManager);
        adapterMerchandiserBeatCallCycle = new AdapterMerchandiserBeatCallCycle(this);
        adapterMerchandiserBeatCallCycle.setLstCallCycle(lstMerchandiserCallCycle);
        rvCallCycle.setAdapter(adapterMerchandiserBeatCallCycle);
        adapterMerchandiserBeatCallCycle.notifyDataSetChanged();
    }

    /**
     * Turns a column-to-value map into the shared columnMap and filterString, skipping entries
     * whose value is "ALL" in any case, then starts the adapter's filter. Both strings are built
     * in one pass over the same key order, so their parts line up: {route=R1, beat=B2} gives
     * "route|beat" and "R1|B2". Every value in the map must be non-null, since each one is
     * compared with equalsIgnoreCase.
     */
    public void filterStoreList(HashMap<String, String> hashMap) {
        String key;
        Iterator<String> it = hashMap.keySet().iterator();
        while (it.hasNext()) {
            key = it.next();
            if (!hashMap.get(key).equalsIgnoreCase("ALL")) {
                // Appends rather than replaces. The fields are only reset in publishResults, so
                // values from a filter request still pending would be joined onto these.
                if (TextUtils.isNotEmpty(columnMap))
                    columnMap += "|" + key;
                else
                    columnMap += key;
                if (TextUtils.isNotEmpty(filterString))
                    filterString += "|";
                filterString += hashMap.get(key);
            }
        }
        Log.d("filterStoreList", filterString + "  " + columnMap);
        // Filter runs performFiltering off the main thread and publishResults on it. The shared
        // fields are read before they are cleared.
        adapterMerchandiserBeatCallCycle.getFilter().filter(filterString);
    }

    /**
     * Runs the database updates off the main thread; the result toasts and the reload happen in
     * onPostExecute.
     */
    private void addToCallCycle() {
        new AsyncAddToCallCyle().execute();
    }

    /**
     * Joined filter values compared against each row's getCallCycleForColumn result. It pairs with
     * columnMap and is cleared together with it.
     */
    String filterString = "";

    /**
     * Static nested adapter that holds the fragment only through a WeakReference and reaches its
     * fields through it for filtering and for the single-store add dialog.
     */
    private static class AdapterMerchandiserBeatCallCycle extends RecyclerView.Adapter<AdapterMerchandiserBeatCallCycle.MyViewHolder> implements Filterable {
        /**
         * Unfiltered rows used as the filter's source. setLstCallCycle makes it the same list
         * object as lstCallCycle and as the fragment's list.
         */
        private ArrayList<SMCallcycle> lstCallCycleBK = new ArrayList<>();
        private ArrayList<SMCallcycle> lstCallCycle = new ArrayList<>();
        private WeakReference<SMFragmentMerchandiserBeatNewCallcycle> reference;

        public AdapterMerchandiserBeatCallCycle(SMFragmentMerchandiserBeatNewCallcycle smFragmentMerchandiserBeatCallCycle) {
            reference = new WeakReference<>(smFragmentMerchandiserBeatCallCycle);
        }

        public ArrayList<SMCallcycle> getLstCallCycle() {
            return lstCallCycle;
        }

        /**
         * Both fields point at the caller's list, so the adapter does not copy rows. Changes to
         * row objects are shared with the fragment.
         */
        public void setLstCallCycle(ArrayList<SMCallcycle> lstMerchandiserCallCycle) {
            this.lstCallCycle = lstMerchandiserCallCycle;
            this.lstCallCycleBK = lstMerchandiserCallCycle;
            notifyDataSetChanged();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public CheckBox chk;
            LinearLayout llMain;
            ImageView imgAddToTodayCC;
            TextView tvStoreName, tvRoute;

            public MyViewHolder(View itemView) {
                super(itemView);
                tvStoreName = itemView.findViewById(R.id.inc_storename);
                tvRoute = itemView.findViewById(R.id.inc_route);
                llMain = itemView.findViewById(R.id.main_ll);
                imgAddToTodayCC = itemView.findViewById(R.id.imgAddToTodayCC);
                chk = itemView.findViewById(R.id.chk);
            }
        }

        /**
         * Replaces the displayed list but not the backup, then redraws every row.
         */
        public void selectAllStores(ArrayList<SMCallcycle> lstCallCycle) {
            this.lstCallCycle = lstCallCycle;
            notifyDataSetChanged();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchandiser_beat_bottom, parent, false);
            return new MyViewHolder(itemView);
        }

        /**
         * Binds name, route and checkbox, and wires the row's add icon to a confirm dialog that
         * moves that one store into today's call cycle.
         */
        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            SMFragmentMerchandiserBeatNewCallcycle fragment = reference.get();
            SMCallcycle smMerchandiserCallCycle = lstCallCycle.get(position);
            holder.tvStoreName.setText(smMerchandiserCallCycle.getStorename());
            holder.tvRoute.setText(smMerchandiserCallCycle.getRoute());
            // The listener is detached before setChecked so that a recycled holder's old listener
            // does not write this row's state into the row it showed before.
            holder.chk.setOnCheckedChangeListener(null);
            holder.chk.setChecked(smMerchandiserCallCycle.isChecked);
            // Writes the user's tick back into the shared SMCallcycle object, which is where
            // selectAllStores and AsyncAddToCallCyle read it.
            holder.chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    smMerchandiserCallCycle.setChecked(isChecked);
                }
            });
            holder.imgAddToTodayCC.setVisibility(View.VISIBLE);
            holder.imgAddToTodayCC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        new SMAlertDialog(fragment.getActivity(), SMAlertDialog.WARNING_TYPE)
                                .setTitleText("Alert !")
                                .setContentText("Are you sure you want to add " + smMerchandiserCallCycle.getStorename() + " to Today's Callcycle ?")
                                .setConfirmText("Yes")
                                .setCancelText("No")
                                .setConfirmClickListener(new SMAlertDialog.OnClickListener() {
                                    @Override
                                    public void onClick(SMAlertDialog sMAlertDialog) {
                                        // Uses the current call cycle's order, route and beat when
                                        // CallcycleHelper has them, otherwise falls back to the
                                        // three-part todaysCallcycleData.
                                        Bundle bundle_callcyle_data = CallcycleHelper.getCallcycleData(fragment.projectID);
                                        Date date = Calendar.getInstance().getTime();
                                        // Today's date is formatted as MM/dd/yyyy in English and
                                        // given a fixed midnight time, e.g. "MM/dd/yyyy 12:00:00
                                        // AM".
                                        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
                                        String callcurrentdate = dateFormat.format(date);
                                        callcurrentdate = callcurrentdate + " 12:00:00 AM";

                                        int callorder = 1;
                                        // When a call cycle bundle exists, its call_type_order is
                                        // used (default 1), along with its route and beat further
                                        // down. The date stays today at midnight.
                                        if (bundle_callcyle_data != null) {
                                            callorder = bundle_callcyle_data.getInt("call_type_order", 1);
                                        } else {
                                            // In this path a three-part value like "X|R1|B2"
                                            // supplies only route R1 and beat B2, and the call
                                            // date stays today at midnight. Any other shape clears
                                            // the date so DateUtils.getCurrentDateSlash is used
                                            // instead.
                                            if (!TextUtils.isEmpty(fragment.todaysCallcycleData) && fragment.todaysCallcycleData.contains("|")) {
                                                String data[] = fragment.todaysCallcycleData.split("\\|");
                                                if (data.length == 3) {
                                                    bundle_callcyle_data = new Bundle();
                                                    bundle_callcyle_data.putString("route", data[1]);
                                                    bundle_callcyle_data.putString("beat", data[2]);
                                                } else {
                                                    callcurrentdate = "";
                                                }
                                            } else {
                                                callcurrentdate = "";
                                            }
                                        }

                                        // isalreadyexist stays true unless the lookup below finds
                                        // no matching row, so a store already in a non-pending
                                        // call cycle is never updated.
                                        boolean isupdate = false, isalreadyexist = true;
                                        // The storecode is escaped with sqlEscapeString before
                                        // being placed in the WHERE clause. Rows typed PENDING,
                                        // NEXT DAY or MERCHANDISER BEAT do not count as already
                                        // present.
                                        if (!CallcycleHelper.isStoreAvailable(fragment.projectID, " Where storecode = " + DatabaseUtils.sqlEscapeString(String.valueOf(smMerchandiserCallCycle.storecode)) + " and call_type<>'PENDING' COLLATE NOCASE and  call_type<>'NEXT DAY' and  call_type<>'MERCHANDISER BEAT' COLLATE NOCASE")) {
                                            isalreadyexist = false;
                                            // Adds the from_search column on first use so the
                                            // update below can set it.
                                            if (!fragment.pdbh.checkColumn("CALLCYCLE_" + fragment.projectID, "from_search")) {
                                                fragment.pdbh.execSQL("ALTER TABLE  CALLCYCLE_" + fragment.projectID + " ADD from_search text");
                                            }
                                            ContentValues calcycleCV = new ContentValues();
                                            calcycleCV.put("call_type", "TODAY");
                                            calcycleCV.put("from_search", "1");
                                            // An order of 0 leaves the row's existing
                                            // call_type_order untouched.
                                            if (callorder != 0) {
                                                calcycleCV.put("call_type_order", callorder);
                                            }
                                            if (!TextUtils.isEmpty(callcurrentdate)) {
                                                calcycleCV.put("call_date", callcurrentdate);
                                            } else {
                                                calcycleCV.put("call_date", DateUtils.getCurrentDateSlash());
                                            }
                                            if (bundle_callcyle_data != null) {
                                                calcycleCV.put("route", bundle_callcyle_data.getString("route"));
                                                calcycleCV.put("beat", bundle_callcyle_data.getString("beat"));
                                            }
                                            // Updates the store's own row by _id rather than
                                            // inserting a new one, so the row changes type from
                                            // merchandiser beat to TODAY.
                                            isupdate = fragment.pdbh.updateVals("CALLCYCLE_" + fragment.projectID, calcycleCV, "_id=" + smMerchandiserCallCycle._id);
                                        }
                                        if (isalreadyexist) {
                                            Toast.makeText(fragment.getActivity(), smMerchandiserCallCycle.getStorename() + " already exist in Today's Callcycle !", Toast.LENGTH_SHORT).show();
                                        } else {
                                            if (isupdate) {
                                                Toast.makeText(fragment.getActivity(), smMerchandiserCallCycle.getStorename() + " added to Today's Callcycle !", Toast.LENGTH_SHORT).show();
                                                // A successful update reloads this list, where the
                                                // store no longer appears as a merchandiser-beat
                                                // row, and refreshes the parent screen.
                                                fragment.loadData();
                                                fragment.smCallcycleScreen.initValues(false);
                                            } else {
                                                Toast.makeText(fragment.getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                        sMAlertDialog.dismiss();
                                    }
                                })
                                .setCancelClickListener(new SMAlertDialog.OnClickListener() {
                                    @Override
                                    public void onClick(SMAlertDialog sMAlertDialog) {
                                        sMAlertDialog.dismiss();
                                    }
                                })
                                .show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * Counts the displayed, possibly filtered, list, not the backup.
         */
        @Override
        public int getItemCount() {
            return this.lstCallCycle.size();
        }

        /**
         * Each call returns a new Filter bound to the fragment from the weak reference; the
         * fragment must still exist when filtering runs.
         */
        @Override
        public Filter getFilter() {
            SMFragmentMerchandiserBeatNewCallcycle fragment = reference.get();
            return new Filter() {

                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    ArrayList<SMCallcycle> filterList = new ArrayList<>();
                    // A row is kept when its joined column values equal the whole filter string,
                    // ignoring case. For example "R1|B2" matches "r1|b2", but "R1|B3" does not.
                    if (TextUtils.isNotEmpty(charSequence)) {
                        for (SMCallcycle model : AdapterMerchandiserBeatCallCycle.this.lstCallCycleBK) {
                            String values = fragment.getCallCycleForColumn(fragment.columnMap, model);
                            // An empty value string, for example when columnMap is empty or names
                            // only unknown columns, keeps the row.
                            if (values.equalsIgnoreCase(""))
                                filterList.add(model);
                            else if (values.toLowerCase().equalsIgnoreCase(charSequence.toString().toLowerCase())) {
                                filterList.add(model);
                            }
                        }
                    } else {
                        // An empty filter shows the backup list object itself, not a copy.
                        filterList = AdapterMerchandiserBeatCallCycle.this.lstCallCycleBK;
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = filterList;
                    filterResults.count = filterList.size();
                    return filterResults;

                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Clears the shared fields after every run, so the next filterStoreList call
                    // builds columnMap and filterString from scratch.
                    fragment.filterString = "";
                    fragment.columnMap = "";
                    if (filterResults != null) {
                        AdapterMerchandiserBeatCallCycle.this.lstCallCycle = (ArrayList<SMCallcycle>) filterResults.values;
                        AdapterMerchandiserBeatCallCycle.this.notifyDataSetChanged();
                    }

                }
            };
        }
    }

    /**
     * Adds every checked store to today's call cycle on a background thread, then reports the
     * result and reloads on the main thread.
     */
    private class AsyncAddToCallCyle extends AsyncTask<Void, Void, Boolean> {
        private String storeName;
        /**
         * isAlreadyExist is set once any checked store is already present. updatedCalltype holds
         * the result of the last update performed, since each update overwrites it.
         */
        private boolean isAlreadyExist = false, updatedCalltype = false;

        @Override
        protected Boolean doInBackground(Void... voids) {
            int callorder = 1;
            String callcurrentdate = "";
            // Unlike the single-store dialog, here call_date comes from the bundle or from the
            // first part of todaysCallcycleData. If neither provides one, today's date from
            // DateUtils is used per row.
            Bundle bundle_callcyle_data = CallcycleHelper.getCallcycleData(projectID);
            if (bundle_callcyle_data != null) {
                callorder = bundle_callcyle_data.getInt("call_type_order", 1);
                callcurrentdate = bundle_callcyle_data.getString("call_date");
            } else {
                if (!TextUtils.isEmpty(todaysCallcycleData) && todaysCallcycleData.contains("|")) {
                    String data[] = todaysCallcycleData.split("\\|");
                    if (data.length == 3) {
                        callcurrentdate = data[0];
                        bundle_callcyle_data = new Bundle();
                        bundle_callcyle_data.putString("route", data[1]);
                        bundle_callcyle_data.putString("beat", data[2]);
                    }
                }
            }
            // Walks the fragment's full loaded list, not the filtered view, so checked rows hidden
            // by a filter are still added.
            for (SMCallcycle smMerchandiserCallCycle : lstMerchandiserCallCycle) {
                if (smMerchandiserCallCycle.isChecked) {
                    // Collects every checked name whether it is added or already present. Once a
                    // name is held, each further name is preceded by a comma, giving e.g. "A,B".
                    storeName = TextUtils.isNotEmpty(storeName) ? storeName + "," : "";
                    storeName += smMerchandiserCallCycle.getStorename();
                    // Same escaped lookup as the single-store path: only rows whose type is not
                    // PENDING, NEXT DAY or MERCHANDISER BEAT mean the store is already in the
                    // cycle.
                    if (CallcycleHelper.isStoreAvailable(projectID, " Where storecode = " + DatabaseUtils.sqlEscapeString(String.valueOf(smMerchandiserCallCycle.storecode)) + " and call_type<>'PENDING' COLLATE NOCASE and  call_type<>'NEXT DAY' and  call_type<>'MERCHANDISER BEAT' COLLATE NOCASE")) {
                        isAlreadyExist = true;
                    } else {
                        if (!pdbh.checkColumn("CALLCYCLE_" + projectID, "from_search")) {
                            pdbh.execSQL("ALTER TABLE  CALLCYCLE_" + projectID + " ADD from_search text");
                        }
                        ContentValues calcycleCV = new ContentValues();
                        calcycleCV.put("call_type", "TODAY");
                        calcycleCV.put("from_search", "1");
                        if (callorder != 0)
                            calcycleCV.put("call_type_order", callorder);
                        if (!TextUtils.isEmpty(callcurrentdate)) {
                            calcycleCV.put("call_date", callcurrentdate);
                        } else {
                            calcycleCV.put("call_date", DateUtils.getCurrentDateSlash());
                        }
                        if (bundle_callcyle_data != null) {
                            calcycleCV.put("route", bundle_callcyle_data.getString("route"));
                            calcycleCV.put("beat", bundle_callcyle_data.getString("beat"));
                        }
                        // Only the last update's success is kept. With A updated and then B
                        // failing, updatedCalltype ends false even though A changed.
                        updatedCalltype = pdbh.updateVals("CALLCYCLE_" + projectID, calcycleCV, "_id=" + smMerchandiserCallCycle._id);
                    }
                }
            }
            // The task's result reports only whether some store already existed; update success
            // travels in updatedCalltype.
            return isAlreadyExist;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Skips all feedback when the fragment is no longer attached, since the toasts and
            // loadData need a live activity.
            if (getActivity() == null)
                return;
            // When some store already existed, the "already exist" toast is followed by either the
            // added toast or the error toast. Example: A added and B already present shows both
            // messages, each naming "A,B".
            if (aBoolean) {
                Toast.makeText(getActivity(), storeName + " already exist in Today's Callcycle !", Toast.LENGTH_SHORT).show();
                if (updatedCalltype) {
                    Toast.makeText(getActivity(), storeName + " added to Today's Callcycle !", Toast.LENGTH_SHORT).show();
                    loadData();
                    smCallcycleScreen.initValues(false);
                } else {
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            } else {
                // With nothing already present, either the added toast and a reload with a parent
                // refresh, or the error toast when the last update failed.
                if (updatedCalltype) {
                    Toast.makeText(getActivity(), storeName + " added to Today's Callcycle !", Toast.LENGTH_SHORT).show();
                    loadData();
                    smCallcycleScreen.initValues(false);
                } else {
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
