/*
 * Shows a list of store stock rows with one header row and a variable number of value columns per
 * row. initValues reads the argument bundle and two column labels, then loadData fetches rows
 * through SAHelper on a background task and splits each row's pipe-separated value into lstValues
 * and a parsed date. onPostExecute then builds the header from the first row and shows either the
 * RecyclerView or the empty-state layout. The host narrows the visible rows with setSearchedText
 * (text match on attr) or setSelectededDates (date match), and both act only once the adapter
 * exists.
 */
package com.jalrerix.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerix.helper.SAHelper;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMStoreStockInfo;
import com.eldatec.smart.smart.utils.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Fragment whose fields are filled from its arguments in onCreateView, so no value here is usable
 * before the view is created.
 */
public class SAFragmentStockInfo extends Fragment {

    /**
     * Stays null until setupRecyclerView runs, which happens only when at least one row was
     * loaded.
     */
    private StockListAdapter adapter;
    private String title;
    private String userName;
    private String level1;
    private String userId;
    private String projectId;
    private String mVendorId;
    private String mStorecode;
    private LinearLayoutManager layoutManager;
    private PlexiceDBHelper pdbh;
    /**
     * Header texts in display order: the first row's description, then each pipe-separated part of
     * its header.
     */
    private ArrayList<String> headerList = new ArrayList<>();
    /**
     * Shared between the background task, which replaces it, and the adapter, which starts out
     * showing this same list object.
     */
    private ArrayList<SMStoreStockInfo> lstData = new ArrayList<>();

    /**
     * Labels looked up per project in initValues and passed to getDataListForNotes, col2 for STOCK
     * COUNTS and col1 for ORDER COUNTS.
     */
    private String col1, col2;

    /**
     * _llnotask is the empty-state layout and _llHeader receives the header TextViews built in
     * setHeader.
     */
    private LinearLayout _llnotask, _llHeader;
    private RecyclerView _rvList;
    private TextView _txtDate;

    /**
     * When the framework re-creates the fragment it uses this constructor, so title and level1
     * then come only from the arguments bundle.
     */
    public SAFragmentStockInfo() {
    }

    /**
     * title and level1 are kept in fields. newInstance also puts them in the arguments bundle
     * that initValues reads, along with the other values.
     */
    public SAFragmentStockInfo(String title, String level1) {
        this.title = title;
        this.level1 = level1;

    }

    public static SAFragmentStockInfo newInstance(String title, String storecode, String l1, String userName, String userId, String projectId, String mVendorId) {
        // Keys here must match those read in initValues.
        Bundle bundle = new Bundle();
        bundle.putString("storecode", storecode);
        bundle.putString("username", userName);
        bundle.putString("userid", userId);
        bundle.putString("projectid", projectId);
        bundle.putString("vendorid", mVendorId);
        bundle.putString("title", title);
        bundle.putString("level1", l1);

        SAFragmentStockInfo fragment = new SAFragmentStockInfo(title, l1);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sa_response, container, false);
        // Views are bound first because onPostExecute touches _llHeader, _llnotask and _rvList,
        // and values are read before loading because the background task uses title, level1 and
        // the ids.
        initViews(view);

        initValues();
        loadData();

        return view;
    }

    private void loadData() {

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // Clears the current list before a fresh load; a failing lookup below is
                // swallowed, so lstData keeps whatever was built so far and an empty result shows
                // the empty-state layout.
                lstData.clear();
                // Store notes combine the notes rows for the title's column label with the regular
                // data rows; any other title in this mode adds only the regular rows to the
                // cleared list.
                boolean isStore = level1.equalsIgnoreCase("Your store notes");
                try {

                    if (isStore) {
                        if (title.equalsIgnoreCase("STOCK COUNTS")) {
                            lstData = SAHelper.getDataListForNotes(col2, level1, title, projectId, userId, mStorecode, mVendorId);
                        } else if (title.equalsIgnoreCase("ORDER COUNTS")) {
                            lstData = SAHelper.getDataListForNotes(col1, level1, title, projectId, userId, mStorecode, mVendorId);
                        }
                        lstData.addAll(SAHelper.getDataList(level1, title, projectId, userId, mStorecode, mVendorId));
                    } else {
                        lstData = SAHelper.getDataList(level1, title, projectId, userId, mStorecode, mVendorId);
                    }

                } catch (Exception ex) {

                }
                for (SMStoreStockInfo smStoreStockInfo : lstData) {

                    // For store notes the value is reduced to one column: with "x|12" both value
                    // and lstValues become "12", and a value without a pipe is kept whole.
                    if (level1.equalsIgnoreCase("Your store notes")) {
                        String attr = smStoreStockInfo.value;
                        // Rows with an empty value are skipped and keep their lstValues as loaded.
                        if (TextUtils.isEmpty(attr)) continue;
                        smStoreStockInfo.lstValues.clear();
                        if (attr.contains("|")) {

                            String[] split = attr.split("\\|");
                            if (split.length > 1) {
                                attr = split[1];
                                smStoreStockInfo.value = attr;
                            }
                        }

                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                        try {
                            // responseDate is what setSelectededDates compares against in
                            // store-notes mode; an unparsable date leaves it unset, so the row
                            // never matches a date filter.
                            smStoreStockInfo.responseDate = formatter.parse(smStoreStockInfo.date);
                        } catch (Exception e) {

                        }

                        smStoreStockInfo.lstValues.add(attr);
                    } else {
                        String attr = smStoreStockInfo.value;
                        // Every other row gets one column per pipe-separated part, so "5|10"
                        // becomes ["5", "10"]; parts shaped yyyy-MM-dd are shown as dd.MMM.yyyy
                        // instead.
                        if (attr.contains("|")) {
                            String[] split = attr.split("\\|");
                            smStoreStockInfo.lstValues.clear();
                            for (String s : split) {
                                if (s.matches("\\d{4}-\\d{2}-\\d{2}")) {
                                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                                    try {
                                        // With several date parts, estDeliveryDate ends up holding
                                        // the last one parsed.
                                        smStoreStockInfo.estDeliveryDate = formatter.parse(s);
                                    } catch (Exception e) {

                                    }
                                    formatter = new SimpleDateFormat("dd.MMM.yyyy", Locale.ENGLISH);
                                    String date = "";
                                    try {
                                        // If parsing failed, formatting the unset date throws and
                                        // is caught, so an empty string is added and the column
                                        // count stays the same.
                                        date = formatter.format(smStoreStockInfo.estDeliveryDate);
                                    } catch (Exception ignored) {
                                    }
                                    smStoreStockInfo.lstValues.add(date);
                                } else {
                                    smStoreStockInfo.lstValues.add(s);
                                }

                            }

                        } else if (attr.matches("\\d{4}-\\d{2}-\\d{2}")) {
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                            try {
                                smStoreStockInfo.estDeliveryDate = formatter.parse(attr);
                            } catch (Exception e) {

                            }
                            formatter = new SimpleDateFormat("dd.MMM.yyyy", Locale.ENGLISH);
                            String date = "";
                            try {
                                date = formatter.format(smStoreStockInfo.estDeliveryDate);
                            } catch (Exception ignored) {
                            }
                            smStoreStockInfo.lstValues.add(date);
                        } else {
                            smStoreStockInfo.lstValues.add(attr);
                        }
                    }

                }
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                // Runs on the main thread after the load; the header is built even when no rows
                // came back, in which case headerList is empty and nothing is added.
                setHeader();
                if (lstData.size() > 0) {
                    setupRecyclerView();
                } else {
                    _llnotask.setVisibility(View.VISIBLE);
                    _rvList.setVisibility(View.GONE);
                }
            }
        }.execute();

    }

    private void initValues() {
        // Keeps an already set helper and otherwise takes the shared one from AppData.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        mStorecode = getArguments().getString("storecode");
        userName = getArguments().getString("username");
        userId = getArguments().getString("userid");
        projectId = getArguments().getString("projectid");
        mVendorId = getArguments().getString("vendorid");
        // Passing the constructor value as the default keeps it when the bundle lacks the key.
        title = getArguments().getString("title", title);
        level1 = getArguments().getString("level1", level1);
        // The project id must be read before these lookups because it scopes them.
        col1 = AppData.getInstance().dbHelper.gettypemasterstring(projectId, "STORE_INFO_COL1", "SUGGESTED ORDER COUNT UNITS");
        col2 = AppData.getInstance().dbHelper.gettypemasterstring(projectId, "STORE_INFO_COL2", "SUGGESTED STOCK COUNT UNITS");
    }

    private void setupRecyclerView() {
        _llnotask.setVisibility(View.GONE);
        _rvList.setVisibility(View.VISIBLE);


        // A new adapter is made on each call, starting with lstData as both its shown list and its
        // search base.
        layoutManager = new LinearLayoutManager(getActivity());
        _rvList.setLayoutManager(layoutManager);
        adapter = new StockListAdapter();

        _rvList.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }

    private void setHeader() {
        if (lstData.size() > 0) {
            String des = lstData.get(0).header;
            // The header's first column is the description of row 0, matching the description
            // shown at the start of each row.
            headerList.add(lstData.get(0).description);
            if (des.contains("|")) {
                String[] split = des.split("\\|");
                for (String s : split) {
                    headerList.add(s);
                }
            } else {
                headerList.add(des);
            }
        }
        // First column takes 4 of 10 weight units, the rest share the remaining 6
        float weight = 6f / (headerList.size() - 1);
        // With header "A|B|C" the list holds four texts, so each of the three value columns gets
        // 6/3 = 2 and the total is 4 + 6 = 10, the weight sum set below.
        int count = 0;
        for (String s : headerList) {
            LinearLayout.LayoutParams para;
            if (count == 0) {
                para = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 4f);
            } else {
                para = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight);
            }
            TextView txt = new TextView(getActivity());
            txt.setLayoutParams(para);
            if (count != 0) {
                // Only value columns are centred; the first column keeps the default gravity.
                txt.setGravity(Gravity.CENTER);
            }
            txt.setPadding(5, 0, 5, 0);
            txt.setSingleLine(false);
            txt.setMaxLines(3);
            txt.setTextColor(ContextCompat.getColor(getContext(), R.color.colortoptab));
            txt.setText(s);
            // Setting the same sum on every pass leaves it at 10 for the whole header.
            _llHeader.setWeightSum(10f);
            _llHeader.addView(txt);
            count++;
        }
    }

    private void initViews(View view) {
        _llHeader = view.findViewById(R.id.ll_title);
        _rvList = view.findViewById(R.id.rv_list);
        _txtDate = view.findViewById(R.id.txtdate);


        _llnotask = view.findViewById(R.id.llnotask);
        _llnotask.setVisibility(View.GONE);
    }


    /**
     * Does nothing before the adapter exists, for example while loading or when no rows came back.
     */
    public void setSearchedText(String newText) {
        if (adapter != null) adapter.getFilter().filter(newText);
    }

    public ArrayList<SMStoreStockInfo> getData() {
        return lstData;
    }

    /**
     * Matches rows whose parsed date equals a selected calendar's time to the millisecond; parsed
     * dates fall at midnight, so calendars set to another time of day match nothing.
     */
    public void setSelectededDates(List<Calendar> calendarList) {

        if (calendarList != null && calendarList.size() > 0) {
            ArrayList<SMStoreStockInfo> filteredlistSort = new ArrayList<>();
            for (Calendar c : calendarList) {
                for (SMStoreStockInfo info : lstData) {
                    // Store notes are matched on responseDate and other rows on estDeliveryDate,
                    // the same split used when the dates were parsed in loadData.
                    if (level1.equalsIgnoreCase("Your store notes")) {
                        if (info.responseDate != null && info.responseDate.compareTo(c.getTime()) == 0) {
                            filteredlistSort.add(info);
                            SimpleDateFormat formatter = new SimpleDateFormat("dd.MMM.yyyy", Locale.ENGLISH);
                            try {
                                String formattedDate = formatter.format(info.responseDate);
                                _txtDate.setVisibility(View.VISIBLE);
                                // With several matches the label shows the date of the last row
                                // matched.
                                _txtDate.setText("Date : " + formattedDate);
                            } catch (Exception ignored) {
                            }
                        }
                    } else {
                        if (info.estDeliveryDate != null && info.estDeliveryDate.compareTo(c.getTime()) == 0) {
                            filteredlistSort.add(info);
                            SimpleDateFormat formatter = new SimpleDateFormat("dd.MMM.yyyy", Locale.ENGLISH);
                            try {
                                String formattedDate = formatter.format(info.estDeliveryDate);
                                _txtDate.setVisibility(View.VISIBLE);
                                _txtDate.setText("Date : " + formattedDate);
                            } catch (Exception ignored) {
                            }
                        }
                    }

                }
            }
            // Only the shown list is replaced, so a later text search still runs over the full
            // base list and drops this date filter.
            if (adapter != null) adapter.filteredlst = filteredlistSort;
        } else {
            // A null or empty selection shows every loaded row again.
            if (adapter != null) adapter.filteredlst = lstData;
        }

        if (adapter != null) adapter.notifyDataSetChanged();
    }

    private class StockListAdapter extends RecyclerView.Adapter<StockListAdapter.MyViewHolder> implements Filterable {
        /**
         * filteredlst is what the rows show, while filteredlstbk is the base that text searches
         * run over.
         */
        private ArrayList<SMStoreStockInfo> filteredlst = new ArrayList<>();
        private ArrayList<SMStoreStockInfo> filteredlstbk = new ArrayList<>();

        public StockListAdapter() {
            filteredlst = lstData;
            filteredlstbk = lstData;
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {

                    String charString = charSequence.toString();
                    if (charString.isEmpty()) {
                        // An empty query restores the base list and drops any date filter set
                        // before.
                        filteredlst = filteredlstbk;
                    } else {
                        ArrayList<SMStoreStockInfo> filteredlistSort = new ArrayList<>();
                        for (SMStoreStockInfo store : filteredlstbk) {
                            // Matching is a case-insensitive substring test on attr, with both
                            // sides trimmed first.
                            if (store.attr.toLowerCase().trim().contains(charString.toLowerCase().trim())) {
                                filteredlistSort.add(store);
                            }
                        }
                        filteredlst = filteredlistSort;
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = filteredlst;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Values always hold the list set in performFiltering, so the cast matches.
                    filteredlst = (ArrayList<SMStoreStockInfo>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            LinearLayout llHeaders1, llHeaders2;
            TextView txtDescription, txtProductBasepackcode;

            public MyViewHolder(View v) {
                super(v);

                llHeaders1 = v.findViewById(R.id.ll_headers1);
                llHeaders2 = v.findViewById(R.id.ll_headers2);
                txtDescription = v.findViewById(R.id.txt_description);
                txtProductBasepackcode = v.findViewById(R.id.txt_productBasepackcode);
            }
        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tile_stocklist, parent, false);
            MyViewHolder vh = new MyViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            SMStoreStockInfo smStoreStockInfo = getItem(position);

            // Recycled holders still carry the previous row's column views, which would pile up
            // without this removal.
            if (holder.llHeaders2 != null && holder.llHeaders2.getChildCount() > 0)
                holder.llHeaders2.removeAllViews();

            // Each row's value columns share 6 weight units: three values get 2 each, matching the
            // header widths when the row has as many values as the header has parts.
            float weight = 6f / (smStoreStockInfo.lstValues.size());
            LinearLayout.LayoutParams para;
            for (String s : smStoreStockInfo.lstValues) {
                para = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight);
                TextView txt = new TextView(getActivity());
                txt.setLayoutParams(para);
                txt.setPadding(5, 0, 5, 0);
                txt.setSingleLine(false);
                txt.setGravity(Gravity.CENTER);
                txt.setMaxLines(3);
                txt.setText(s);
                holder.llHeaders2.addView(txt);
            }

            // The base pack code and attr fill the fixed fields shown with the value columns.
            holder.txtProductBasepackcode.setText(smStoreStockInfo.basepackcode);
            holder.txtDescription.setText(smStoreStockInfo.attr);
        }

        @Override
        public int getItemCount() {
            // Counts the shown list, which changes with text and date filtering, not lstData.
            return filteredlst.size();
        }

        private SMStoreStockInfo getItem(int position) {
            return filteredlst.get(position);
        }
    }
}
