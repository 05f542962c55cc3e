/*
 * Shows a store search screen: free text plus a column of filter dropdowns narrow a store list,
 * and tapping a store opens the EMU menu screen for it. Filter column names come from the
 * project's "StoreSearchOptions" list in the local database, or "city" and "userid" when that list
 * is empty. Each filter row's dropdown values are read from the database, narrowed by the other
 * chosen filters. Chosen values live in selectedfilterlist, which the filter rows and
 * onSearchStore share. onSearchStore turns those values and the search text into a where clause,
 * reloads the stores and installs a new list adapter. The filter rows and the text listener are
 * set up 200 ms after the view is created, and the progress dialog shown at that point is
 * dismissed at the end of onSearchStore.
 */
package com.eldatec.smart.empowerment.ui;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.components.CustomRecyclerView;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.model.SMCallcycle;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Declared as a click listener, but its onClick handles no view id.
 */
public class EMUStoreSearch extends Fragment implements View.OnClickListener{

    private static final String TAG = "EMUStoreSearch";
    private Screen scrn;
    private StyleInitializer styles;
    private BaseForm baseForm;
    private String projectId;
    private ViewGroup fragmentView;
    private LinearLayout llSearch;
    private EditText edtSearch;
    private TextView txtSearch;
    private CustomRecyclerView lvStores;
    /**
     * Filter column names, one per row of rvFilters; replaced in setupSpinnerAdapter.
     */
    private ArrayList<String> lstFilters = new ArrayList<String>();
    private CustomRecyclerView rvFilters;
    /**
     * Maps a filter column name to the value chosen for it. Picking "ALL" removes the key, so only
     * real selections are kept. onSearchStore and every ArrayItemsAdapter row read it.
     */
    private HashMap<String, String> selectedfilterlist = new HashMap<String, String>();
    /**
     * Result of the last search; each onSearchStore call replaces it.
     */
    private ArrayList<SMCallcycle> lstStoreData = new ArrayList<SMCallcycle>();
    private ProgressDialog progressDialog;

    private PlexiceDBHelper db;

    public EMUStoreSearch() {}

    public static EMUStoreSearch newInstance(BaseForm bForm, Screen scrn) {
        return new EMUStoreSearch(bForm, scrn);
    }

    /**
     * projectId is taken from the form only when its project id is non-empty; otherwise initVals
     * resolves it when the view is created.
     */
    public EMUStoreSearch(BaseForm bForm, Screen scrn) {
        baseForm = bForm;
        baseForm.selectedTask = null;
        if (baseForm != null && baseForm.projectInfo != null) {
            if(!TextUtils.isEmpty(baseForm.projectInfo.projectId))
                projectId = baseForm.projectInfo.projectId;
        }
        this.scrn = scrn;
    }

    /**
     * Order matters: views must be found before styling and setup, and initVals must set db and
     * projectId before setupSpinnerAdapter queries with them.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = (ViewGroup) inflater.inflate( R.layout.fragment_emustore_search, container, false);
        initViews(fragmentView);
        styleScreen(fragmentView);
        initVals();
        showProgressDialog();
        // Posting with a 200 ms delay lets the view be returned and the dialog appear before the
        // database reads start; the Runnable still runs on the main thread's looper.
        Handler handler2 = new Handler();
        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {

                setupSpinnerAdapter();
            }
        }, 200);
        return fragmentView;
    }

    /**
     * The title and the emptied menu are reapplied on every resume, so returning to this screen
     * resets what other screens put in the toolbar and menu.
     */
    public void onResume() {
        super.onResume();
        ((PlexiceActivity) getActivity()).toolbar.setTitle("STORE SEARCH");
        initMenu();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initViews(View v){
        llSearch = (LinearLayout) v.findViewById(R.id.ll_search);
        edtSearch = (EditText) v.findViewById(R.id.edt_search);
        lvStores = (CustomRecyclerView) v.findViewById(R.id.lstStores);
        txtSearch = (TextView) v.findViewById(R.id.txt_hcategory);
        rvFilters = (CustomRecyclerView) v.findViewById(R.id.list_filter);
        txtSearch.setText("FOUND STORES");
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Loading Data.. Please wait...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * The isShowing checks make repeated show and dismiss calls harmless, as onSearchStore runs on
     * each keystroke.
     */
    private void showProgressDialog() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Leaves the form with an empty menu and pushes it to the main activity; if there is no main
     * activity only the form's collections are cleared.
     */
    private void initMenu() {
        baseForm.mainMenu.clear();
        baseForm.menuObject.clear();
        if (AppData.getInstance().mainActivity != null) {
            AppData.getInstance().mainActivity.setMenu(baseForm.menuObject);
            AppData.getInstance().mainActivity.removeBottomMenu();
        }
    }

    /**
     * The colour string comes from the shared style map; a missing "BackgroundColor" key or a
     * value Color.parseColor cannot read fails with an exception.
     */
    private void styleScreen(View layout) {
        styles = StyleInitializer.getInstance(getActivity());
        int defaultColor = Color.parseColor(styles.getStyles().get("BackgroundColor").trim());
        layout.setBackgroundColor(defaultColor);
    }

    /**
     * An existing db is kept. projectId is resolved in order: the constructor's value, then
     * AppData's selected project, then the form's project id, which is also stored in AppData.
     * Example: constructor found nothing, AppData is empty, the form has "P1", so both become
     * "P1".
     */
    private void initVals(){
        db = (this.db == null ) ? AppData.getInstance().dbHelper : this.db;
        if (TextUtils.isEmpty(projectId)) {
            if (TextUtils.isEmpty(AppData.getInstance().selectedProjectId)) {
                if (baseForm != null && baseForm.projectInfo != null && baseForm.projectInfo.projectId != null)
                {
                    AppData.getInstance().selectedProjectId = baseForm.projectInfo.projectId;
                    projectId = baseForm.projectInfo.projectId;
                }
            } else
                projectId = AppData.getInstance().selectedProjectId;
        }
    }

    private void setupSpinnerAdapter() {

        // Options are looked up by type name and project, so each project can list its own filter
        // columns.
        lstFilters = db.getTypemasterResponseOptions("StoreSearchOptions", projectId);

        if (lstFilters == null || lstFilters.size() == 0) {
            lstFilters = new ArrayList<String>();
            lstFilters.add("city");
            lstFilters.add("userid");
        }

        if (lstFilters != null && lstFilters.size() > 0) {
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            ArrayItemsAdapter mAdapter = new ArrayItemsAdapter(lstFilters);
            rvFilters.setLayoutManager(mLayoutManager);
            rvFilters.setItemAnimator(new DefaultItemAnimator());
            rvFilters.setAdapter(mAdapter);
        }
        // The listener is added here, not in initViews, so typing cannot trigger a search before
        // the filter rows exist.
        edtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Every character change reruns the full database search with the whole current
                // text.
                onSearchStore(edtSearch.getText().toString());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * Traced example: selectedfilterlist {city: "Durban"} and search "ab" give " where city =
     * 'Durban'  AND (storecode like '%ab%' OR storename like '%ab%' )". Entries with empty values
     * are skipped, and with no filters and empty text the clause stays "" and all stores for the
     * project are loaded.
     */
    public void onSearchStore(String searchString) {
        showProgressDialog();
        lstStoreData.clear();
        String whereClause = "";

        // Single quotes are doubled so values stay inside their SQL string literals
        for (String key : selectedfilterlist.keySet()) {
            if (selectedfilterlist.get(key).length() > 0) {
                if (whereClause != null && whereClause.length() > 0) {
                    whereClause += " AND "+ key + " = '" + selectedfilterlist.get(key).replace("'", "''") + "' ";
                } else {
                    whereClause = " where "+ key + " = '" + selectedfilterlist.get(key).replace("'", "''") + "' ";
                }
            }
        }

        // The text is matched as a substring of either the store code or the store name.
        if (searchString != null && searchString.length() > 0){
            String escapedSearch = searchString.replace("'", "''");
            if (whereClause != null && whereClause.length() > 0) {
                whereClause += " AND (storecode like '%"+ escapedSearch + "%' OR storename like '%" + escapedSearch + "%' )";
            } else {
                whereClause = " where (storecode like '%"+ escapedSearch + "%' OR storename like '%" + escapedSearch + "%' )";
            }
        }

        lstStoreData = CallcycleHelper.getEMUMapCallCycles(db, projectId, whereClause);
        // A new layout manager and adapter are installed on each search rather than updating the
        // old adapter's data.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        ESSStoreListAdapter mAdapter = new ESSStoreListAdapter(lstStoreData);
        lvStores.setLayoutManager(mLayoutManager);
        lvStores.setItemAnimator(new DefaultItemAnimator());
        lvStores.setAdapter(mAdapter);
        dismissProgressDialog();
    }

    /**
     * Binds each found store to a row that shows its name and code.
     */
    private class ESSStoreListAdapter extends RecyclerView.Adapter<ESSStoreListAdapter.MyViewHolder> {

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvStorename, tvStorecode;
            LinearLayout llContainer;

            public MyViewHolder(View view) {
                super(view);
                tvStorename = (TextView) view.findViewById(R.id.tv_storename);
                tvStorecode = (TextView) view.findViewById(R.id.tv_storecode);
                llContainer = (LinearLayout) view.findViewById(R.id.ll_container);
            }

        }

        /**
         * The empty list is only a default; the constructor replaces it with the caller's list,
         * which is not copied.
         */
        private ArrayList<SMCallcycle> smCallcycles = new ArrayList<>();

        public ESSStoreListAdapter(ArrayList<SMCallcycle> callcycles) {
            this.smCallcycles = callcycles;
        }

        @Override
        public ESSStoreListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.callcycle_list_item, parent, false);

            return new ESSStoreListAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ESSStoreListAdapter.MyViewHolder holder, final int position) {

            // Held in a final local so the click listener keeps the store of this binding even
            // after the holder is reused.
            final SMCallcycle callcycle = getItem(position);
            holder.tvStorename.setText(callcycle.getStorename());
            holder.tvStorecode.setText(callcycle.getStorecode());
            holder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The code goes on the shared form before the screen change, since later
                    // screens such as EMUStoreStatus read baseForm.selStoreCode.
                    baseForm.selStoreCode = callcycle.getStorecode();
                    baseForm.smScreenManager.startEMUMenuScreen(baseForm.layout);
                }
            });
        }

        public SMCallcycle getItem(int position) {
            return smCallcycles.get(position);
        }

        @Override
        public int getItemCount() {
            return smCallcycles.size();
        }
    }

    /**
     * One row per filter column: a header and a spinner of that column's values. A selection
     * updates the shared filter map, refreshes the rows below and reruns the store search.
     */
    private class ArrayItemsAdapter extends RecyclerView.Adapter<ArrayItemsAdapter.MyViewHolder> {

        private List<String> lstValues;
        /**
         * Reassigned on every bind, so it holds the list of the most recently bound row, not of
         * any one row.
         */
        private ArrayList<String> smDropdownList = new ArrayList<String>();

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView _tv_header;
            public Spinner _spn_values;

            public MyViewHolder(View view) {
                super(view);
                _tv_header = view.findViewById(R.id.tv_filter);
                _spn_values = view.findViewById(R.id.spn_filter);
            }

        }

        public ArrayItemsAdapter(ArrayList<String> lstvalues) {
            this.lstValues = lstvalues;
        }

        @Override
        public ArrayItemsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.filters_item_adapter_search, parent, false);
            return new ArrayItemsAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final ArrayItemsAdapter.MyViewHolder holder, final int position) {

            final String item = getItem(position);
            String whereClause = "";
            // Dropdown values are narrowed by the other selected filters
            if (selectedfilterlist != null && selectedfilterlist.size() > 0) {
                for (String key : selectedfilterlist.keySet()) {
                    if (selectedfilterlist.get(key).length() > 0 && !key.equalsIgnoreCase(item)) {
                        if (whereClause != null && whereClause.length() > 0) {
                            whereClause += " AND "+ key + " = '" + selectedfilterlist.get(key).replace("'", "''") + "' ";
                        } else {
                            whereClause = " where "+ key + " = '" + selectedfilterlist.get(key).replace("'", "''") + "' ";
                        }
                    }
                }
                smDropdownList = CallcycleHelper.getValuesForDropdown(db, projectId, item, whereClause);
            } else {
                smDropdownList = CallcycleHelper.getValuesForDropdown(db, projectId, item, "");
            }

            holder._tv_header.setText(item.toUpperCase());
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_textview, smDropdownList);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_textview);
            holder._spn_values.setAdapter(adapter);
            // Restores the saved choice after rebinding, without firing an animation; if the value
            // is no longer among the values, the spinner keeps its default item.
            if (selectedfilterlist.containsKey(item)) {
                int selIndex = smDropdownList.indexOf(selectedfilterlist.get(item));
                if (selIndex >= 0) {
                    holder._spn_values.setSelection(selIndex, false);
                }
            }
            holder._spn_values
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> parentView,
                                                   View selectedView, int selectedPosition, long selectedId) {
                            // Choosing "ALL" (any letter case) clears this column's filter instead
                            // of storing the text.
                            if (!holder._spn_values.getSelectedItem().toString().equalsIgnoreCase("ALL")) {
                                selectedfilterlist.put(item, holder._spn_values.getSelectedItem().toString());

                                // Only rows after this one are rebound so their dropdowns are
                                // requeried with the new filter. Example: with 3 rows and row 0
                                // changed, rows 1 and 2 are rebound; the last row has none below.
                                if (position != getItemCount() - 1) {
                                    notifyItemRangeChanged(position + 1, getItemCount() - 1 - position);
                                }
                            } else {
                                if (selectedfilterlist.containsKey(item)) {
                                    selectedfilterlist.remove(item);
                                }
                                if (position != getItemCount() - 1) {
                                    notifyItemRangeChanged(position + 1, getItemCount() - 1 - position);
                                }
                            }
                            // The store list is reloaded with the new filters and the text
                            // currently in the search box.
                            onSearchStore(edtSearch.getText().toString());
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parentView) {
                        }
                    });

        }

        /**
         * Adds a column name only if absent, and does not notify the RecyclerView, so the new row
         * appears only after a later refresh.
         */
        public void updateListItems(String obj) {
            if (!lstValues.contains(obj)) {
                lstValues.add(obj);
            }
        }

        public String getItem(int position) {
            return lstValues.get(position);
        }

        @Override
        public int getItemCount() {
            return lstValues.size();
        }
    }
}
