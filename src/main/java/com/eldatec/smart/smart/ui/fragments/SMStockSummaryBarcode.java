/*
 * Shows a store's stock as a three-level list: each type with a found/total score, the families
 * under it, and the SKUs under each family with status icons and stored input values. onCreateView
 * finds the RecyclerView, takes the database helper, starts LoadDataList and then reads two yes/no
 * settings. The task groups the SKU list given to the constructor by type and family on a
 * background thread, filling the fragment's type list and maps. Its onPostExecute builds
 * Level1Adapter over them. Level1Adapter makes a Level2Adapter for each type row, which makes a
 * Level3Adapter for each family row, so all three levels read the same lists the task built.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.BarcodeScore;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.ui.baseform.BaseForm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Holds the constructor inputs and the grouped data built by LoadDataList; the nested adapters are
 * inner classes, so they read the flags, context and inputFields straight from this instance.
 */
public class SMStockSummaryBarcode extends Fragment {
    private Context context;
    /**
     * One score per type, in the order the types survive filtering in LoadDataList; Level1Adapter
     * draws one card per entry.
     */
    private ArrayList<BarcodeScore> lstType = new ArrayList<>();
    private ArrayList<String> lstFamily = new ArrayList<>();
    /**
     * Type name to the family names read from the database for that type and store; a type with no
     * families here is drawn as a disabled card that never expands.
     */
    private HashMap<String, ArrayList<String>> lstTitlelevel2 = new HashMap<>();
    /**
     * Type name, then family name, to the SKUs of that type and family; the same inner map and
     * list objects are handed on to Level2Adapter and Level3Adapter.
     */
    private HashMap<String, HashMap<String, ArrayList<SMStockMaster>>> stockMasterLevel2Hashmap = new HashMap<>();
    /**
     * Every SKU for the store as passed in; entries are grouped by their type and family fields,
     * and attr1 equal to "1" counts as found.
     */
    private ArrayList<SMStockMaster> stockMasterArrayList = new ArrayList<>();
    //region private flags and elements
    private boolean isInputAvailable = false;
    /**
     * Set from the ScoreForOSABarcode setting; when true each type card shows its
     * found/total=percent text.
     */
    private boolean isScore = false;
    /**
     * When true only the type equal to selCategory, ignoring case, is listed.
     */
    private boolean isCategoryWiseTracking = false;
    /**
     * Field descriptors from the "field" argument; only the first entry is read, as '|'-separated
     * items whose text before ':' is the label.
     */
    private ArrayList<String> inputFields = new ArrayList<>();
    private static int mLastExpandedGroupPosition = -1;
    private PlexiceDBHelper pdbh;
    private String projectId;
    private String selStoreCode;
    private String selCategory;
    private RecyclerView recyclerViewOSA;
    private Level1Adapter adapter;
    private LinearLayoutManager layoutManager;
    private ExpandableListView expandableListView;
    //endregion

    //region constructor and factory
    public SMStockSummaryBarcode() {
        // Required empty public constructor
    }

    /**
     * Context, SKU list, project id and store code are set directly rather than through the
     * arguments Bundle, so they hold values only when the fragment is made through this
     * constructor or newInstance.
     */
    public SMStockSummaryBarcode(Context context, ArrayList<SMStockMaster> stockMasterArrayList, BaseForm baseForm, boolean isCategoryWiseTracking, String selCategory) {
        this.context = context;
        this.stockMasterArrayList = stockMasterArrayList;
        this.projectId = baseForm.projectInfo.projectId;
        this.selStoreCode = baseForm.selStoreCode;
        this.isCategoryWiseTracking = isCategoryWiseTracking;
        this.selCategory = selCategory;
    }

    /**
     * Only param1 travels in the Bundle, under the key "field" that onCreate reads back into
     * inputFields; everything else goes through the constructor.
     */
    public static SMStockSummaryBarcode newInstance(Context context, ArrayList<SMStockMaster> stockMasterArrayList, BaseForm baseForm, ArrayList<String> param1, boolean isCategoryWiseTracking, String selCategory) {
        Bundle args = new Bundle();
        SMStockSummaryBarcode fragment = new SMStockSummaryBarcode(context, stockMasterArrayList, baseForm, isCategoryWiseTracking, selCategory);
        args.putStringArrayList("field", param1);
        fragment.setArguments(args);
        return fragment;
    }
    //endregion

    //region lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments inputFields keeps its empty default list.
        if (getArguments() != null) {
            inputFields = getArguments().getStringArrayList("field");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smstock_summary_barcode, container, false);
        // initViews must come first because setupRecyclerView later uses recyclerViewOSA.
        initViews(view);
        initValues();
        // Reading the flags after the task has started still works: they are read only when
        // adapters are built and bound, which happens in onPostExecute on the main thread after
        // this method has returned.
        initFlags();
        return view;
    }
    //endregion

    //region init methods
    private void initFlags() {
        //input fields shown per SKU
        if (this.pdbh.gettypemasterstring(projectId, "InputForOSABarcode", "No").equalsIgnoreCase("Yes"))
            isInputAvailable = true;
        else
            isInputAvailable = false;
        //score required
        if (this.pdbh.gettypemasterstring(projectId, "ScoreForOSABarcode", "No").equalsIgnoreCase("Yes"))
            isScore = true;
        else
            isScore = false;

    }

    private void initValues() {
        // Keeps a helper that is already set and otherwise takes the app-wide one; it has to be
        // set before loadData because the task reads pdbh.
        this.pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        loadData();
    }

    private void loadData() {
        // The grouping runs off the main thread; the task holds the fragment only through a weak
        // reference.
        new LoadDataList(context, this).execute();
    }
    //endregion

    //region Reusable methods

    void setupRecyclerView() {
        // Called from onPostExecute once the lists are filled; each call builds a new
        // Level1Adapter over the fragment's own list and maps.
        layoutManager = new LinearLayoutManager(context);
        adapter = new Level1Adapter(context, lstType, lstTitlelevel2, stockMasterLevel2Hashmap, isScore);
        recyclerViewOSA.setLayoutManager(layoutManager);
        recyclerViewOSA.setAdapter(adapter);
        recyclerViewOSA.setNestedScrollingEnabled(false);
        adapter.notifyDataSetChanged();
    }

    private void initViews(View view) {
        recyclerViewOSA = view.findViewById(R.id.rvOSA);
    }

    /**
     * Raw AsyncTask: doInBackground fills the fragment's type list and maps, and onPostExecute on
     * the main thread hands them to setupRecyclerView. If the fragment has already been collected,
     * both steps do nothing.
     */
    private static class LoadDataList extends AsyncTask {
        Context context;
        WeakReference<SMStockSummaryBarcode> summaryBarcode;

        public LoadDataList(Context context, SMStockSummaryBarcode summaryBarcode) {
            this.context = context;
            this.summaryBarcode = new WeakReference<>(summaryBarcode);
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            SMStockSummaryBarcode mSummaryBarcode = summaryBarcode.get();
            if (mSummaryBarcode != null) {
                ArrayList<String> lstParentList;
                // Type names come from the database, not from stockMasterArrayList, so a type with
                // no SKUs in the list still gets a row with a 0/0 score.
                ArrayList<String> lstTemp = mSummaryBarcode.pdbh.getStockMasterData("type", mSummaryBarcode.projectId, mSummaryBarcode.selStoreCode, "");
                // Each database entry equal to selCategory, ignoring case, is kept, so a name the
                // database returns twice would give two rows.
                if (mSummaryBarcode.isCategoryWiseTracking) {
                    lstParentList = new ArrayList<>();
                    for (String value : lstTemp) {
                        if (value.equalsIgnoreCase(mSummaryBarcode.selCategory))
                            lstParentList.add(value);
                    }
                } else {
                    // Without category tracking every type is kept in the database's order.
                    lstParentList = new ArrayList<>();
                    lstParentList.addAll(lstTemp);
                }
                // The type list and maps are cleared only when there is at least one type. An
                // empty type list leaves them as they were.
                if (lstParentList.size() > 0) {
                    mSummaryBarcode.lstType.clear();
                    mSummaryBarcode.lstTitlelevel2.clear();
                    mSummaryBarcode.stockMasterLevel2Hashmap.clear();
                    for (String parentName : lstParentList) {
                        BarcodeScore score = new BarcodeScore();
                        score.setTitle(parentName);
                        // valueTgt counts the SKUs placed under some family of this type, and
                        // valueAch those among them whose attr1 is "1".
                        int valueTgt = 0, valueAch = 0;
                        ArrayList<SMStockMaster> lstFilteredLevel2 = new ArrayList<>();
                        ArrayList<String> lstChildList = new ArrayList<>();
                        // First narrows the full SKU list to this type, ignoring case; a null or
                        // empty list leaves every family empty with zero counts.
                        if (mSummaryBarcode.stockMasterArrayList != null && mSummaryBarcode.stockMasterArrayList.size() > 0) {
                            for (SMStockMaster value : mSummaryBarcode.stockMasterArrayList) {
                                if (value.type.equalsIgnoreCase(parentName)) {
                                    lstFilteredLevel2.add(value);
                                }
                            }
                        }
                        lstChildList.clear();
                        // Family names come from the database for this type and store, so an SKU
                        // whose family is not among them is left out of both the map and the
                        // counts.
                        lstChildList = mSummaryBarcode.pdbh.getStockMasterColValue("family", "type= '" + parentName + "' AND storecode= '" + mSummaryBarcode.selStoreCode + "' ", mSummaryBarcode.projectId);
                        HashMap<String, ArrayList<SMStockMaster>> mLevel2Hashmap = new HashMap<>();
                        for (String childName : lstChildList) {
                            ArrayList<SMStockMaster> value = new ArrayList<>();
                            for (SMStockMaster stockMaster : lstFilteredLevel2) {
                                // The type check repeats the filter above. A family name returned
                                // twice would count its SKUs twice, since put replaces the map
                                // entry while the counters keep adding.
                                if (stockMaster.family.equalsIgnoreCase(childName) && stockMaster.type.equalsIgnoreCase(parentName)) {
                                    value.add(stockMaster);
                                    if (stockMaster.attr1.equalsIgnoreCase("1"))
                                        valueAch++;
                                    valueTgt++;
                                }
                            }
                            mLevel2Hashmap.put(childName, value);
                        }
                        score.setValue_tgt(valueTgt);
                        score.setValue_ach(valueAch);
                        // Percent is found over total times 100 as a float, for example 3 found of
                        // 4 gives 75.0; with nothing found or nothing listed it is 0, which also
                        // keeps the division away from zero.
                        if (valueAch > 0 && valueTgt > 0)
                            score.setValue_per((valueAch * 100f) / valueTgt);
                        else
                            score.setValue_per(0);
                        // The score list and both maps share the type name as key, which
                        // Level1Adapter uses to join them.
                        mSummaryBarcode.lstType.add(score);
                        mSummaryBarcode.lstTitlelevel2.put(parentName, lstChildList);
                        mSummaryBarcode.stockMasterLevel2Hashmap.put(parentName, mLevel2Hashmap);
                    }
                }
            }
            // No result is passed on; the data live in the fragment's fields.
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            SMStockSummaryBarcode mSummaryBarcode = summaryBarcode.get();
            if (mSummaryBarcode != null) {
                mSummaryBarcode.setupRecyclerView();
            }
        }
    }
    //endregion

    //region Inner class
    public class Level3Adapter extends RecyclerView.Adapter<Level3Adapter.MylevelViewHolder> implements Filterable {

        /**
         * SKUs of one family; this is the same list object stored in stockMasterLevel2Hashmap.
         */
        private ArrayList<SMStockMaster> list = new ArrayList<>();

        public Level3Adapter(ArrayList<SMStockMaster> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public MylevelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tile_sku_list, parent, false);
            return new MylevelViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MylevelViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // Rows are recycled, so old text, icons and any input rows added by an earlier bind
            // are removed first; without removeAllViews the input rows would pile up.
            clearAllValues(holder);
            if (this.list != null && this.list.size() > position) {
                // A mandatory value of "1" shows the assorted icon; anything else clears it.
                if (!TextUtils.isEmpty(this.list.get(position).mandatory) && this.list.get(position).mandatory.equalsIgnoreCase("1")) {
                    holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_assorted));
                } else
                    holder.imageView.setImageDrawable(null);
                // attr1 equal to "1" shows a check; anything else, empty included, shows the close
                // icon.
                if (!TextUtils.isEmpty(this.list.get(position).attr1) && this.list.get(position).attr1.equalsIgnoreCase("1")) {
                    holder.imgStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_checked));
                } else {
                    holder.imgStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.close_button));
                }
                // An empty description leaves the label blank as cleared above.
                if (!TextUtils.isEmpty(this.list.get(position).masterDescription))
                    holder.textView.setText(this.list.get(position).masterDescription);
                if (isInputAvailable) {
                    if (!TextUtils.isEmpty(this.list.get(position).attr18)) {
                        String remark = this.list.get(position).attr18;
                        // Labels come from the first inputFields entry; for example
                        // "Qty:num|Price:num" gives two rows labelled Qty and Price.
                        String[] inputName = inputFields.get(0).split("\\|");
                        int count = 0;
                        for (String val : inputName) {
                            String remarksData;
                            // Each field gets its own inflated row added to llInput; the cast
                            // needs the context to be a PlexiceActivity.
                            View list = ((PlexiceActivity) context).getLayoutInflater().inflate(R.layout.sub_view_multiinput, null);
                            TextView textView1 = list.findViewById(R.id.txt1);
                            EditText edittext1 = list.findViewById(R.id.edt1);
                            remarksData = val;
                            textView1.setText(remarksData.split("\\:")[0]);

                            // stored values are "name:value" pairs separated by '|', in the order of the input fields
                            if (remark.split("\\|") != null && remark.split("\\|").length > count && remark.split("\\|")[count] != null && remark.split("\\|")[count].split("\\:") != null && remark.split("\\|")[count].split("\\:").length > 1) {
                                // Values are matched by position, not by name: with remark
                                // "Qty:5|Price:20", field 0 shows 5 and field 1 shows 20, while a
                                // missing piece or one without ':' leaves that box empty.
                                edittext1.setText(remark.split("\\|")[count].split("\\:")[1]);
                            }
                            count++;
                            // The boxes only display stored values, so focus and editing are
                            // turned off.
                            edittext1.setFocusable(false);
                            edittext1.setEnabled(false);
                            textView1.setFocusable(false);
                            holder.llInput.addView(list);
                        }
                    }
                }
            }

        }

        @Override
        public int getItemCount() {
            if (this.list == null)
                return 0;
            return this.list.size();
        }

        private void clearAllValues(MylevelViewHolder holder) {
            holder.textView.setText("");
            holder.imageView.setImageDrawable(null);
            holder.imgStatus.setImageDrawable(null);
            holder.llInput.removeAllViews();
        }

        @Override
        public Filter getFilter() {
            // The query text is ignored; filtering only reorders the rows.
            Filter filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    // moves items with attr1 == "1" to the front
                    SMStockMaster temp = null;
                    // filteredList is the adapter's own list object, so iterator.remove takes each
                    // found item out of it during the loop.
                    ArrayList<SMStockMaster> filteredList = Level3Adapter.this.list;
                    ArrayList<SMStockMaster> list1 = new ArrayList<>();
                    try {
                        if (filteredList != null && filteredList.size() > 0) {
                            for (Iterator<SMStockMaster> iterator = filteredList.iterator(); iterator.hasNext(); ) {
                                SMStockMaster master = iterator.next();
                                if (master.attr1.equalsIgnoreCase("1")) {
                                    iterator.remove();
                                    temp = master;
                                } else {
                                    temp = null;
                                }
                                if (temp != null) {
                                    // Found items are inserted at the front one at a time, so they
                                    // end up in reverse order, while the rest are appended in
                                    // order: A(found), B, C(found) gives A, then A B, then C A B.
                                    list1.add(0, temp);
                                } else {
                                    list1.add(master);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception is printed and whatever list1 holds by then becomes the
                        // result.
                        e.printStackTrace();
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = list1;
                    filterResults.count = list1.size();
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // The old list object is emptied before the new one replaces it; as that
                    // object is also the one in the fragment's map, the map's entry for this
                    // family is left empty.
                    Level3Adapter.this.list.clear();
                    Level3Adapter.this.list = (ArrayList<SMStockMaster>) filterResults.values;
                    Level3Adapter.this.notifyDataSetChanged();
                }
            };
            return filter;
        }

        public class MylevelViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView, imgStatus;
            TextView textView;
            LinearLayout llInput;

            public MylevelViewHolder(View vItem) {
                super(vItem);
                imageView = vItem.findViewById(R.id.imgAssorted);
                textView = vItem.findViewById(R.id.txt_Label);
                imgStatus = vItem.findViewById(R.id.imgStatus);
                llInput = vItem.findViewById(R.id.ll_input);

            }
        }

    }

    /**
     * Binds one card per type with its title and optional score; tapping a card whose type has
     * families toggles a nested Level2Adapter list.
     */
    public class Level1Adapter extends RecyclerView.Adapter<Level1Adapter.MyViewHolder> {

        private ArrayList<BarcodeScore> lstTitleLevel1 = new ArrayList<>();
        private HashMap<String, ArrayList<String>> lstTitleLevel2 = new HashMap<>();
        private HashMap<String, HashMap<String, ArrayList<SMStockMaster>>> lstStock = new HashMap<>();
        private boolean isScore;
        /**
         * Per position, true means the family list is hidden and the next tap shows it; false
         * means it is shown, or, for a type without families, that the card never expands.
         */
        private SparseArray<Boolean> lstStatus = new SparseArray<>();
        private LinearLayoutManager layoutManager;
        private Level2Adapter adapter;
        private Context context;

        /**
         * Keeps the fragment's own list and maps rather than copies, so changes to them appear on
         * the next bind.
         */
        public Level1Adapter(Context context, ArrayList<BarcodeScore> lstTitleLevel1, HashMap<String, ArrayList<String>> lstTitleLevel2, HashMap<String, HashMap<String, ArrayList<SMStockMaster>>> lstStock, boolean score) {
            this.context = context;
            this.lstTitleLevel1 = lstTitleLevel1;
            this.lstTitleLevel2 = lstTitleLevel2;
            this.lstStock = lstStock;
            this.isScore = score;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tile_osa_barcode, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // Recycled cards lose old text, icon, score and click listener before binding, so a
            // card reused for a type without families is not left clickable.
            clearAllViews(holder);
            String title = "";
            if (this.lstTitleLevel1 != null && this.lstTitleLevel1.size() > position) {
                BarcodeScore score = this.lstTitleLevel1.get(position);
                title = score.getTitle();
                if (isScore) {
                    holder.score.setVisibility(View.VISIBLE);
                    // Score text is found/total=percent, for example 3/4=75.0.
                    holder.score.setText(String.format("%s/%s=%s", score.getValue_ach(), score.getValue_tgt(), score.getValue_per()));
                }
            }
            holder.textView.setText(title);
            // A type with at least one family gets an enabled card, a down arrow and a hidden
            // nested list; otherwise the card is disabled and its list stays hidden.
            if (this.lstTitleLevel2 != null && this.lstTitleLevel2.get(title) != null && this.lstTitleLevel2.get(title).size() > 0) {
                holder.imgAvailable.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrow_down));
                holder.imgAvailable.setEnabled(false);
                // Each bind resets this position to collapsed, so a card scrolled away and back is
                // folded again.
                lstStatus.put(position, true);
                holder.textView.setEnabled(true);
                holder.cvTitleLevel1.setEnabled(true);
                layoutManager = new LinearLayoutManager(context);
                holder.recyclerViewLevel2.setLayoutManager(layoutManager);
                holder.imgAvailable.setEnabled(false);
                // A new Level2Adapter is built on every bind from the type's families and its
                // family-to-SKU map; the adapter field only keeps the most recent one.
                adapter = new Level2Adapter(context, this.lstTitleLevel2.get(title), lstStock.get(title));
                holder.recyclerViewLevel2.setAdapter(adapter);
                holder.recyclerViewLevel2.setVisibility(View.GONE);
                holder.cvTitleLevel1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener reads lstStatus at tap time rather than a captured value,
                        // so the arrow and the list visibility follow each toggle.
                        if (lstStatus.get(position)) {
                            holder.imgAvailable.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrow_up));
                            holder.recyclerViewLevel2.setVisibility(View.VISIBLE);
                            lstStatus.put(position, false);
                        } else {
                            holder.imgAvailable.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrow_down));
                            holder.recyclerViewLevel2.setVisibility(View.GONE);
                            lstStatus.put(position, true);
                        }
                    }
                });
            } else {
                holder.imgAvailable.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrow_down));
                holder.imgAvailable.setEnabled(false);
                lstStatus.put(position, false);
                holder.cvTitleLevel1.setEnabled(false);
                holder.textView.setEnabled(false);
                holder.recyclerViewLevel2.setVisibility(View.GONE);
            }
        }

        private void clearAllViews(MyViewHolder holder) {
            holder.imgAvailable.setImageDrawable(null);
            holder.textView.setText("");
            holder.score.setText("");
            holder.score.setVisibility(View.GONE);
            holder.cvTitleLevel1.setOnClickListener(null);
        }

        @Override
        public int getItemCount() {
            // Rows are counted from the type list only; a type with no entry in the maps still
            // gets a disabled card.
            return lstTitleLevel1.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            RecyclerView recyclerViewLevel2;
            CardView cvTitleLevel1;
            TextView textView, score;
            ImageView imgAvailable;

            public MyViewHolder(View vItem) {
                super(vItem);
                recyclerViewLevel2 = vItem.findViewById(R.id.rvLevel2);
                textView = vItem.findViewById(R.id.txt_Label);
                score = vItem.findViewById(R.id.txt_score);
                cvTitleLevel1 = vItem.findViewById(R.id.cv_titleLevel1);
                imgAvailable = vItem.findViewById(R.id.imgAvailable);
            }
        }
    }

    /**
     * Lists the families of one type, each with a nested Level3Adapter over that family's SKUs.
     */
    private class Level2Adapter extends RecyclerView.Adapter<Level2Adapter.MyviewHolder> {
        private Context context;
        private ArrayList<String> strings = new ArrayList<>();
        private HashMap<String, ArrayList<SMStockMaster>> lstStock = new HashMap<>();
        private LinearLayoutManager layoutManager;
        private Level3Adapter adapter;

        public Level2Adapter(Context context, ArrayList<String> strings, HashMap<String, ArrayList<SMStockMaster>> lstStock) {
            this.context = context;
            this.strings = strings;
            this.lstStock = lstStock;
        }

        @NonNull
        @Override
        public MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.checked_card_layout, parent, false);
            return new MyviewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyviewHolder holder, int position) {
            clearAllValues(holder);
            // A new layout manager is made per bind because a RecyclerView cannot share one layout
            // manager with another.
            layoutManager = new LinearLayoutManager(context);
            if (this.strings != null && this.strings.size() > position) {
                holder.txtTtile.setText(this.strings.get(position));
                holder.recyclerView.setLayoutManager(layoutManager);
                // A family with no entry in lstStock gives a null list, which Level3Adapter shows
                // as zero rows.
                adapter = new Level3Adapter(lstStock.get(this.strings.get(position)));
                holder.recyclerView.setAdapter(adapter);
                holder.recyclerView.setVisibility(View.VISIBLE);
            }
        }

        private void clearAllValues(MyviewHolder holder) {
            holder.txtTtile.setText("");
            // The nested list stays hidden unless onBindViewHolder finds a family at this
            // position.
            holder.recyclerView.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            return strings.size();
        }

        public class MyviewHolder extends RecyclerView.ViewHolder {
            TextView txtTtile;
            RecyclerView recyclerView;

            public MyviewHolder(View vItem) {
                super(vItem);
                txtTtile = vItem.findViewById(R.id.txt_titleLevel2);
                recyclerView = vItem.findViewById(R.id.rv_level2);
            }
        }
    }

    //endregion
}
