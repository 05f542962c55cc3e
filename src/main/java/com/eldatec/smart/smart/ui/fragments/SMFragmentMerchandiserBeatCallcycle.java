/*
 * Shows the project's merchandiser-beat call-cycle rows in a checkable list and moves chosen
 * stores into today's call cycle by rewriting their rows in the CALLCYCLE_ table. onCreateView
 * reads the project id and route from the arguments. loadData then fetches the database helper,
 * the default data and the filter options, and setSpinner loads the rows and builds a fresh
 * adapter. Stores are added either in bulk through AsyncAddToCallCyle for every checked row, or
 * one at a time from a row's button after a confirmation dialog; both paths skip stores that
 * already have a row of another call type and, on success, reload the list and refresh the parent
 * SMCallcycleScreen. Filtering passes pipe-joined column names and values through the fields
 * columnMap and filterString to the adapter's Filter, which compares them with each row and then
 * clears both fields.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.ContentValues;
import android.content.Context;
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

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.ui.dialogs.SMAlertDialog;
import com.eldatec.smart.smart.ui.dialogs.SMStoreFilterListDialogFragment;
import com.eldatec.smart.smart.ui.screens.SMCallcycleScreen;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.LanguageUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class SMFragmentMerchandiserBeatCallcycle extends Fragment implements View.OnClickListener {
    /**
     * Database helper, taken from AppData in loadData on first use; every query and update in this
     * fragment goes through it.
     */
    private PlexiceDBHelper pdbh;
    private PlexiceObject plexiceObject;
    private StyleInitializer styles;
    private String projectID;
    private String route;

    RecyclerView rvCallCycle;
    LinearLayout llTitle;
    AppCompatSpinner spSelectDate;

    private TextView tvroute, tvstorename;
    private Button btnAddtocallcycle;

    private BaseForm baseForm;
    /**
     * Rows currently loaded. The bulk add walks this list, not the adapter's filtered list, so
     * checked rows hidden by a filter are still added.
     */
    private ArrayList<SMCallcycle> lstMerchandiserCallCycle = new ArrayList<>();

    public SMFragmentMerchandiserBeatCallcycle() {

    }

    private AdapterMerchandiserBeatCallCycle adapterMerchandiserBeatCallCycle;
    private CheckBox imgBtnSelectAll;
    private ImageButton btnFilter;

    private SMCallcycleScreen smCallcycleScreen;
    /**
     * Default for today's call, read from the type master. Both add paths use it only when
     * CallcycleHelper returns no call-cycle data, and only when it splits on | into exactly three
     * parts: date, route, beat.
     */
    private String todaysCallcycleData;

    private Screen scrn;
    public LanguageUtils languageUtils;

    /**
     * Filter options read from the type table; when the list is empty, tapping the filter button
     * hides the button instead of opening the dialog.
     */
    private ArrayList<String> storeListFilter = new ArrayList<>();
    /**
     * Pipe-joined filter values built by filterStoreList and matched position by position against
     * columnMap; both are reset to empty once the adapter's filter publishes.
     */
    String filterString = "";
    String columnMap = "";

    /**
     * Stores the base form and screen on the instance; project id and route come from the argument
     * bundle that newInstance sets instead.
     */
    public SMFragmentMerchandiserBeatCallcycle(BaseForm baseForm, Screen scrn, String projectid) {
        this.scrn = scrn;
        this.baseForm = baseForm;
    }

    /**
     * Puts projectId and route into the arguments, which onCreateView reads back, while the form
     * and screen go straight onto the instance.
     */
    public static SMFragmentMerchandiserBeatCallcycle newInstance(String projectId, BaseForm baseForm, Screen scrn, String data, String route) {
        SMFragmentMerchandiserBeatCallcycle myFragment = new SMFragmentMerchandiserBeatCallcycle(baseForm, scrn, data);
        Bundle args = new Bundle();
        args.putString("projectid", projectId);
        args.putString("route", route);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // You need to inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_smfragment_merchandiser_beat_callcycle, container, false);

        // Needs the argument bundle set by newInstance; both keys are read before any view setup.
        projectID = getArguments().getString("projectid");
        route = getArguments().getString("route");
        initViews(view);
        styleScreen(view);
        // loadData runs before the language setup because it is where pdbh is assigned, and
        // setLanguage and getMessage below depend on it.
        loadData();
        initMenu();
        languageUtils = new LanguageUtils(getContext());
        languageUtils.setLanguage(projectID, "Callcycle", pdbh);
        tvroute.setText(pdbh.getMessage("Callcycle", "tvroute", "Route",projectID ));
        tvstorename.setText(pdbh.getMessage("Callcycle", "tvstorename", "Store Name", projectID));
        initListener();
        return view;

    }

    /**
     * Clicks on the select-all checkbox also reach onClick, which has no case for its id;
     * selecting all is done by the checked-change listener set in initViews.
     */
    private void initListener() {
        btnAddtocallcycle.setOnClickListener(this);
        imgBtnSelectAll.setOnClickListener(this);
        btnFilter.setOnClickListener(this);
    }

    /**
     * Opens the store filter dialog with the filter options and route and hands it this fragment
     * after showing it. The visibility check runs on a dialog just created, so show is reached on
     * each tap.
     */
    public void initStoreListFilter() {
        if (!storeListFilter.isEmpty()) {
            FragmentManager fm = ((PlexiceActivity) getContext()).getSupportFragmentManager();
            SMStoreFilterListDialogFragment dialogFragment = SMStoreFilterListDialogFragment.newInstance(baseForm, getContext(), storeListFilter, route);

            // Show DialogFragment
            dialogFragment.setCancelable(true);
            if (!dialogFragment.isVisible()) {
                dialogFragment.show(fm, "SMStoreFilterListDialogFragment");
                dialogFragment.setFragment(this);
            }
        } else {
            // No filter options are configured for the project, so the filter button is removed
            // from the layout.
            btnFilter.setVisibility(View.GONE);
        }
    }

    private void initViews(View v) {
        rvCallCycle = v.findViewById(R.id.rv_nextday_callcycle);
        llTitle = v.findViewById(R.id.ll_title);
        spSelectDate = v.findViewById(R.id.sp_selectdate);
        tvroute = v.findViewById(R.id.tv_route);
        tvstorename = v.findViewById(R.id.tv_storename);
        btnAddtocallcycle = v.findViewById(R.id.bt_addtocallcycle);
        imgBtnSelectAll = v.findViewById(R.id.cb_select_all);
        btnFilter = v.findViewById(R.id.ib_close_selection);

        // Sets every row of the adapter's current list, which may be a filtered subset, to the
        // box's state. Filtered rows are the same objects as the full list, so their checks
        // persist when the filter is cleared. The adapter field is read at event time, so the
        // latest adapter after a reload is used.
        imgBtnSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ArrayList<SMCallcycle> callcycles = adapterMerchandiserBeatCallCycle.getLstCallCycle();
                for (SMCallcycle model : callcycles) {
                    if (isChecked) {
                        model.isChecked = true;
                    } else {
                        model.isChecked = false;
                    }
                }
                adapterMerchandiserBeatCallCycle.selectAllStores(callcycles);
            }
        });
    }

    /**
     * Colors come from the shared style map; values are trimmed because Color.parseColor rejects
     * surrounding spaces and throws IllegalArgumentException on any malformed color string.
     */
    private void styleScreen(View v) {
        styles = StyleInitializer.getInstance(getActivity());
        String bg = styles.getStyles().get("BackgroundColor");
        v.setBackgroundColor(Color.parseColor(bg.trim()));
        llTitle.setBackgroundColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));
        btnAddtocallcycle.setBackgroundColor(Color.parseColor(styles.getStyles().get("PrimaryColor").trim()));

    }

    /**
     * Empties the form's menus, pushes the empty menu to the main activity and removes its bottom
     * menu when that activity exists, then registers command 1006 and invalidates the options menu
     * so it is rebuilt.
     */
    public void initMenu() {
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();

        if (AppData.getInstance().mainActivity != null) {
            if (baseForm.menuObject != null) {
                AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
                AppData.getInstance().mainActivity.removeBottomMenu();
            }

        }
        baseForm.addCommand(1006);
        getActivity().invalidateOptionsMenu();
    }

    public void loadData() {
        // Keeps an existing helper and falls back to the shared one from AppData only when none is
        // set yet.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        lstMerchandiserCallCycle = new ArrayList<>();
        // The parent fragment must be an SMCallcycleScreen or this cast throws; it is the screen
        // refreshed after stores are added.
        smCallcycleScreen = (SMCallcycleScreen) getParentFragment();
        // Without the project's TYPE_ table, the default data and filter options keep their
        // previous values, which on first load are null and an empty list.
        if (pdbh.tableExists("TYPE_" + projectID)) {
            todaysCallcycleData = pdbh.gettypemasterstring(projectID, "TodaysCallcycleDefaultData","");
            storeListFilter = pdbh.getTypeReasons(projectID, "MerchandiserCallCycleFilter");
        }
        setSpinner();
    }

    public void setSpinner(){
        // Passes the project's CALLCYCLE_ table name and the lowercase call type to
        // CallcycleHelper, replacing the loaded list, then rebuilds the adapter around it.
        lstMerchandiserCallCycle = CallcycleHelper.getMerchandiserCallCycle("CALLCYCLE_" + projectID, "MERCHANDISER BEAT".toLowerCase());
        setupRecyclerView();
    }

    public void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvCallCycle.setLayoutManager(layoutManager);
        // A new adapter is created on every reload, so any active filter and the previous
        // adapter's lists are dropped.
        adapterMerchandiserBeatCallCycle = new AdapterMerchandiserBeatCallCycle(SMFragmentMerchandiserBeatCallcycle.this);
        adapterMerchandiserBeatCallCycle.setLstCallCycle(lstMerchandiserCallCycle);
        rvCallCycle.setAdapter(adapterMerchandiserBeatCallCycle);
        adapterMerchandiserBeatCallCycle.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_addtocallcycle:
                // Nothing is started when no rows are loaded, so tapping with an empty list shows
                // no toast.
                if (!lstMerchandiserCallCycle.isEmpty()) {
                    addToCallCycle();
                }
                break;
            case R.id.ib_close_selection:
                initStoreListFilter();
                break;
        }
    }

    /**
     * Flips each row's check on its own rather than setting all rows alike, so a mixed selection
     * becomes its complement: two checked rows and one unchecked row end as two unchecked and one
     * checked.
     */
    private void selectAllStores() {
        ArrayList<SMCallcycle> arrayList = adapterMerchandiserBeatCallCycle.getLstCallCycle();
        for (SMCallcycle smCallcycle : arrayList) {
            if (smCallcycle.isChecked) {
                smCallcycle.setChecked(false);
            } else {
                smCallcycle.setChecked(true);
            }
        }
        adapterMerchandiserBeatCallCycle.selectAllStores(arrayList);
    }

    /**
     * Receives column names mapped to selected values. Entries whose value is ALL in any case are
     * skipped, and each remaining key and value are appended in the map's iteration order, so the
     * nth column lines up with the nth value. For example {channel=GT, region=ALL, city=C1}, with
     * channel iterated first, gives columnMap channel|city and filterString GT|C1. Both strings
     * extend whatever they already hold, which publishResults resets after each run.
     */
    public void filterStoreList(HashMap<String, String> data) {
        for (String model1 : data.keySet()) {
            if (!data.get(model1).equalsIgnoreCase("ALL")) {
                if (TextUtils.isNotEmpty(columnMap)) {
                    columnMap += "|" + model1;
                } else {
                    columnMap += "" + model1;
                }
                filterString += TextUtils.isNotEmpty(filterString) ? ("|" + data.get(model1)) : "" + data.get(model1);
            }
        }
        Log.d("filterStoreList", filterString + "  " + columnMap);
        // If every value was ALL, filterString stays empty and the adapter shows the full list
        // again.
        adapterMerchandiserBeatCallCycle.getFilter().filter(filterString);

    }

    /**
     * A new task instance is needed for each run, since an AsyncTask can execute only once.
     */
    private void addToCallCycle() {
        new SMFragmentMerchandiserBeatCallcycle.AsyncAddToCallCyle().execute();
    }


    /**
     * Moves every checked row to today's call cycle off the UI thread and reports the outcome on
     * it. Its fields carry the joined store names and the flags that onPostExecute needs.
     */
    private class AsyncAddToCallCyle extends AsyncTask<Void, Void, Boolean> {
        private String storeName;
        private boolean isAlreadyExist = false;
        private boolean updatedCalltype = false;
        private boolean isUpdateAttempted = false;

        public AsyncAddToCallCyle() {

        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Call-cycle data from the helper takes precedence. It supplies the order, defaulting
            // to 1, and the date, and its route and beat are written later as well.
            Bundle data = CallcycleHelper.getCallcycleData(projectID);
            int calltypeOrder = 1;
            String calltypeDate = "";
            if (data != null) {
                calltypeOrder = data.getInt("call_type_order", 1);
                calltypeDate = data.getString("call_date");
            } else {
                // Fallback: todaysCallcycleData must split on | into exactly three parts, read as
                // date, route and beat. For example d|R1|B7 gives call_date d, route R1 and beat
                // B7, while a two-part value is ignored and data stays null, so route and beat are
                // not written.
                if (!TextUtils.isEmpty(todaysCallcycleData)) {
                    if (todaysCallcycleData.contains("|")) {
                        String[] array = todaysCallcycleData.split("\\|");
                        if (array.length == 3) {
                            calltypeDate = array[0];
                            data = new Bundle();
                            data.putString("route", array[1]);
                            data.putString("beat", array[2]);
                        }
                    }
                }
            }
            for (SMCallcycle smCallcycle : lstMerchandiserCallCycle) {
                if (smCallcycle.isChecked) {
                    // Every checked name is appended, whether the store is added or already
                    // present, so the toasts list all checked stores; checking A and B gives A,B.
                    storeName = TextUtils.isNotEmpty(storeName) ? storeName + "," + smCallcycle.getStorename() : "" + smCallcycle.getStorename();
                    // Single quotes in the store code are doubled for the SQL literal. A store
                    // counts as already present only when it has a row whose call type is none of
                    // PENDING, NEXT DAY or MERCHANDISER BEAT.
                    if (!CallcycleHelper.isStoreAvailable(projectID, " Where storecode = '" + String.valueOf(smCallcycle.storecode).replace("'", "''") + "' and call_type<>'PENDING' COLLATE NOCASE" +
                            " and  call_type<>'NEXT DAY' and  call_type<>'MERCHANDISER BEAT' COLLATE NOCASE")) {
                        String query;
                        // The from_search column is added on first use, because an update that
                        // names a column the table lacks would fail.
                        if (!pdbh.checkColumn("CALLCYCLE_" + projectID, "from_search")) {
                            query = "ALTER TABLE  CALLCYCLE_" + projectID + " ADD from_search text";
                            pdbh.execSQL(query);
                        }

                        ContentValues values = new ContentValues();
                        values.put("call_type", "TODAY");
                        values.put("from_search", "1");
                        // An order of 0 leaves the row's existing call_type_order unchanged.
                        if (calltypeOrder != 0) {
                            values.put("call_type_order", calltypeOrder);
                        }

                        // When neither source gives a date, the current date in slash form is
                        // written.
                        if (!TextUtils.isEmpty(calltypeDate))
                            values.put("call_date", calltypeDate);
                        else
                            values.put("call_date", DateUtils.getCurrentDateSlash());

                        if (data != null) {
                            values.put("route", data.getString("route"));
                            values.put("beat", data.getString("beat"));
                        }
                        // The result is true if any update attempted succeeded.
                        isUpdateAttempted = true;
                        // updateVals sits left of || so it runs for every row; with the operands
                        // swapped, short-circuiting would skip each update after the first
                        // success. Only the row with this _id is changed.
                        updatedCalltype = pdbh.updateVals("CALLCYCLE_" + projectID, values, "_id=" + smCallcycle._id) || updatedCalltype;
                    } else {
                        // A store already present is left as is and does not stop the loop, so the
                        // other checked rows are still processed.
                        isAlreadyExist = true;
                    }
                }
            }
            // The result reports whether any checked store already existed, not whether updates
            // succeeded; success travels in updatedCalltype.
            return isAlreadyExist;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // When some stores were already present, a second toast follows the first if any
            // update was attempted, based on whether one succeeded. If nothing was checked,
            // updatedCalltype stays false and the failure toast is shown.
            if (aBoolean) {
                Toast.makeText(getActivity(), storeName + " already exist in Today's Callcycle !", Toast.LENGTH_SHORT).show();
                if (updatedCalltype) {
                    Toast.makeText(getActivity(), storeName + " added to Today's Callcycle !", Toast.LENGTH_SHORT).show();
                    // Reloads the rows and rebuilds the adapter, then has the parent screen
                    // refresh through initValues(false).
                    loadData();
                    smCallcycleScreen.initValues(false);
                } else if (isUpdateAttempted) {
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            } else {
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

    /**
     * Builds the row's values for the columns named in columnMap, joined by | in the same order,
     * so the result can be compared whole with filterString. For columnMap channel|city and a row
     * with channel GT and city C1, the result is GT|C1. A separator precedes each entry after the
     * first, an unrecognised name adds only its separator, a null field adds the text null, and an
     * empty columnMap gives an empty string.
     */
    public String getCallCycleForColumn(String columnMap, SMCallcycle smCallcycle) {
        String callColumn = "";
        if (TextUtils.isNotEmpty(columnMap)) {
            String[] arr = columnMap.split("\\|");
            for (int i = 0; i < arr.length; i++) {
                if (arr[i].equalsIgnoreCase("All")) {
                    callColumn += "";
                } else {
                    if (i != 0) {
                        callColumn += "|";
                    }
                    if (arr[i].equalsIgnoreCase("_id"))
                        callColumn += smCallcycle._id + "";
                    if (arr[i].equalsIgnoreCase("storecode"))
                        callColumn += smCallcycle.storecode + "";
                    if (arr[i].equalsIgnoreCase("channel"))
                        callColumn += smCallcycle.channel + "";
                    if (arr[i].equalsIgnoreCase("userid"))
                        callColumn += smCallcycle.userid + "";
                    if (arr[i].equalsIgnoreCase("username"))
                        callColumn += smCallcycle.username + "";
                    if (arr[i].equalsIgnoreCase("color_code"))
                        callColumn += smCallcycle.colorcode + "";
                    if (arr[i].equalsIgnoreCase("perfect"))
                        callColumn += smCallcycle.perfect + "";
                    if (arr[i].equalsIgnoreCase("latitude"))
                        callColumn += smCallcycle.latitude + "";
                    if (arr[i].equalsIgnoreCase("longitude"))
                        callColumn += smCallcycle.longitude + "";
                    if (arr[i].equalsIgnoreCase("region"))
                        callColumn += smCallcycle.region + "";
                    if (arr[i].equalsIgnoreCase("state"))
                        callColumn += smCallcycle.state + "";
                    if (arr[i].equalsIgnoreCase("city"))
                        callColumn += smCallcycle.city + "";
                    if (arr[i].equalsIgnoreCase("enrollment"))
                        callColumn += smCallcycle.enrollment + "";
                    if (arr[i].equalsIgnoreCase("route"))
                        callColumn += smCallcycle.route + "";
                    if (arr[i].equalsIgnoreCase("beat"))
                        callColumn += smCallcycle.beat + "";
                    if (arr[i].equalsIgnoreCase("packet"))
                        callColumn += smCallcycle.packet + "";
                    if (arr[i].equalsIgnoreCase("maxpacket"))
                        callColumn += smCallcycle.maxPacket + "";
                    if (arr[i].equalsIgnoreCase("storename"))
                        callColumn += smCallcycle.storename + "";
                    if (arr[i].equalsIgnoreCase("kyc_status"))
                        callColumn += smCallcycle.kyc_status + "";
                    if (arr[i].equalsIgnoreCase("lastorder_status"))
                        callColumn += smCallcycle.lastorder_status + "";
                    if (arr[i].equalsIgnoreCase("kyc_colorcode"))
                        callColumn += smCallcycle.kyc_colorcode + "";
                    if (arr[i].equalsIgnoreCase("lastorder_colorcode"))
                        callColumn += smCallcycle.lastorder_colorcode + "";
                    if (arr[i].equalsIgnoreCase("store_address"))
                        callColumn += smCallcycle.store_address + "";
                    if (arr[i].equalsIgnoreCase("call_type"))
                        callColumn += smCallcycle.callType + "";
                    if (arr[i].equalsIgnoreCase("call_date"))
                        callColumn += smCallcycle.callDate + "";
                    if (arr[i].equalsIgnoreCase("call_type_order"))
                        callColumn += smCallcycle.getCallTypeOrder() + "";
                    if (arr[i].equalsIgnoreCase("area"))
                        callColumn += smCallcycle.area + "";
                    if (arr[i].equalsIgnoreCase("muserid"))
                        callColumn += smCallcycle.muserid + "";
                }
            }
        }
        return callColumn;
    }

    /**
     * Shows lstCallCycle while keeping lstCallCycleBK as the full list that filtering always
     * starts from. It reads the fragment's columnMap, filterString, pdbh and default data fields
     * directly through a weak reference.
     */
    private static class AdapterMerchandiserBeatCallCycle extends RecyclerView.Adapter<AdapterMerchandiserBeatCallCycle.MyViewHolder> implements Filterable {
        private ArrayList<SMCallcycle> lstCallCycle = new ArrayList<>();
        private ArrayList<SMCallcycle> lstCallCycleBK = new ArrayList<>();
        /**
         * Weak, so the adapter does not keep the fragment alive; get() returns null once the
         * fragment is collected.
         */
        private WeakReference<SMFragmentMerchandiserBeatCallcycle> reference;

        public AdapterMerchandiserBeatCallCycle(SMFragmentMerchandiserBeatCallcycle reference) {
            this.reference = new WeakReference<SMFragmentMerchandiserBeatCallcycle>(reference);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvStoreName, tvRoute;
            LinearLayout llMain;
            CheckBox chk;
            ImageView imgAddToTodayCC;

            public MyViewHolder(View v) {
                super(v);
                tvStoreName = v.findViewById(R.id.inc_storename);
                tvRoute = v.findViewById(R.id.inc_route);
                llMain = v.findViewById(R.id.main_ll);
                imgAddToTodayCC = v.findViewById(R.id.imgAddToTodayCC);
                chk = v.findViewById(R.id.chk);
            }
        }

        public ArrayList<SMCallcycle> getLstCallCycle() {
            return lstCallCycle;
        }

        /**
         * Both fields point at the same list, so the backup is the fragment's loaded list itself,
         * and later filter results never replace it.
         */
        public void setLstCallCycle(ArrayList<SMCallcycle> lstCallCycle) {
            this.lstCallCycle = lstCallCycle;
            this.lstCallCycleBK = lstCallCycle;
            notifyDataSetChanged();
        }

        /**
         * Only the shown list is replaced; the backup that filtering starts from is kept.
         */
        public void selectAllStores(ArrayList<SMCallcycle> lstCallCycle){
            this.lstCallCycle = lstCallCycle;
            notifyDataSetChanged();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchandiser_beat_callcycle, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            SMFragmentMerchandiserBeatCallcycle scm = reference.get();
            final SMCallcycle smCallcycle = lstCallCycle.get(position);
            holder.tvStoreName.setText(smCallcycle.getStorename());
            holder.tvRoute.setText(smCallcycle.getRoute());
            // The listener is cleared before setChecked so that a recycled holder's old listener
            // does not write this row's state into the row it showed before.
            holder.chk.setOnCheckedChangeListener(null);
            holder.chk.setChecked(smCallcycle.isChecked);
            holder.chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    smCallcycle.setChecked(isChecked);
                }
            });

            holder.imgAddToTodayCC.setVisibility(View.VISIBLE);
            // Captured for the click listeners; every use of the fragment inside them goes through
            // this reference.
            final SMFragmentMerchandiserBeatCallcycle finalScm = scm;
            holder.imgAddToTodayCC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        new SMAlertDialog(finalScm.getActivity(), SMAlertDialog.WARNING_TYPE)
                                .setTitleText("Alert !")
                                .setContentText("Are you sure you want to add " + smCallcycle.getStorename() + " to Today's Callcycle ?")
                                .setConfirmText("Yes")
                                .setCancelText("No")
                                .setConfirmClickListener(new SMAlertDialog.OnClickListener() {
                                    @Override
                                    public void onClick(SMAlertDialog sDialog) {
                                        // isalreadyExist starts true and turns false only when the
                                        // lookup finds no row of another call type, so the success
                                        // toast needs both that and a successful update.
                                        boolean status = false;
                                        boolean isalreadyExist = true;
                                        int calltypeOrder = 1;
                                        String calltypeDate = "";

                                        // Same source order as the bulk task: helper data first,
                                        // then the three-part default string.
                                        Bundle data = CallcycleHelper.getCallcycleData(finalScm.projectID);

                                        if (data != null) {
                                            calltypeOrder = data.getInt("call_type_order", 1);
                                            calltypeDate = data.getString("call_date");
                                        } else {
                                            if (!TextUtils.isEmpty(finalScm.todaysCallcycleData)) {
                                                if (finalScm.todaysCallcycleData.contains("|")) {
                                                    String[] array = finalScm.todaysCallcycleData.split("\\|");
                                                    if (array.length == 3) {
                                                        calltypeDate = array[0];
                                                        data = new Bundle();
                                                        data.putString("route", array[1]);
                                                        data.putString("beat", array[2]);
                                                    }
                                                }
                                            }
                                        }


                                        // Same existence check as the bulk task, applied to this
                                        // one store.
                                        if (!CallcycleHelper.isStoreAvailable(finalScm.projectID, " Where storecode = '" + String.valueOf(smCallcycle.storecode).replace("'", "''") + "' and call_type<>'PENDING' COLLATE NOCASE and  call_type<>'NEXT DAY' and  call_type<>'MERCHANDISER BEAT' COLLATE NOCASE")) {
                                            isalreadyExist = false;
                                            String query;
                                            if (!finalScm.pdbh.checkColumn("CALLCYCLE_" + finalScm.projectID, "from_search")) {
                                                query = "ALTER TABLE  CALLCYCLE_" + finalScm.projectID + " ADD from_search text";
                                                finalScm.pdbh.execSQL(query);
                                            }

                                            ContentValues values = new ContentValues();
                                            values.put("call_type", "TODAY");
                                            values.put("from_search", "1");
                                            if (calltypeOrder != 0) {
                                                values.put("call_type_order", calltypeOrder);
                                            }

                                            if (!TextUtils.isEmpty(calltypeDate))
                                                values.put("call_date", calltypeDate);
                                            else
                                                values.put("call_date", DateUtils.getCurrentDateSlash());

                                            if (data != null) {
                                                values.put("route", data.getString("route"));
                                                values.put("beat", data.getString("beat"));
                                            }
                                            // Updates just this row by _id, synchronously inside
                                            // the dialog's confirm callback.
                                            status = finalScm.pdbh.updateVals("CALLCYCLE_" + finalScm.projectID, values, "_id=" + smCallcycle._id);
                                        }

                                        if (isalreadyExist) {
                                            Toast.makeText(finalScm.getActivity(), smCallcycle.getStorename() + " already exist in Today's Callcycle !", Toast.LENGTH_SHORT).show();
                                        } else {
                                            if (status) {
                                                Toast.makeText(finalScm.getActivity(), smCallcycle.getStorename() + " added to Today's Callcycle !", Toast.LENGTH_SHORT).show();
                                                finalScm.loadData();
                                                finalScm.smCallcycleScreen.initValues(false);
                                            } else {
                                                Toast.makeText(finalScm.getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                        // The dialog is dismissed whatever the outcome.
                                        sDialog.dismiss();
                                    }
                                })
                                .setCancelClickListener(new SMAlertDialog.OnClickListener() {
                                    @Override
                                    public void onClick(SMAlertDialog sDialog) {
                                        sDialog.dismiss();
                                    }
                                })
                                .show();
                    } catch (Exception e) {
                        // Failures while building or showing the dialog are printed and otherwise
                        // ignored.
                        e.printStackTrace();
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // Counts the shown list, which is the filtered subset while a filter is active.
            return lstCallCycle.size();
        }

        @Override
        public Filter getFilter() {
            // The fragment is fetched once when the Filter is created; performFiltering reads its
            // columnMap on the filter's worker thread.
            SMFragmentMerchandiserBeatCallcycle reference1 = this.reference.get();
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    ArrayList<SMCallcycle> callcycles = new ArrayList<>();

                    // A non-empty constraint keeps rows whose column string equals it ignoring
                    // case, so every selected column must match. An empty column string, as when
                    // columnMap is empty, keeps every row. An empty constraint restores the full
                    // backup list.
                    if (TextUtils.isNotEmpty(constraint)) {
                        for (SMCallcycle model : lstCallCycleBK) {
                            String callColumn = reference1.getCallCycleForColumn(reference1.columnMap, model);
                            if (callColumn.equalsIgnoreCase("") || callColumn.toLowerCase().equalsIgnoreCase(constraint.toString().toLowerCase())) {
                                callcycles.add(model);
                            }
                        }
                    } else {
                        callcycles = lstCallCycleBK;
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = callcycles;
                    filterResults.count = callcycles.size();
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Both filter strings are cleared so the next filterStoreList call starts
                    // fresh; the shown list is replaced only when results are present.
                    reference1.filterString = "";
                    reference1.columnMap = "";
                    if (results != null) {
                        lstCallCycle = (ArrayList<SMCallcycle>) results.values;
                        notifyDataSetChanged();
                    }
                }
            };
        }
    }
}
