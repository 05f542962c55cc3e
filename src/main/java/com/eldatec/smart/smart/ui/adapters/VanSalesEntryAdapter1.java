/*
 * Backs a RecyclerView order-entry list in which each stock row can be ticked, given a case
 * quantity and, for MDR orders, a second value, with running totals reported to the hosting
 * fragment through OrderEntryPresentor. Rows are held in listStock, and the Filter swaps in
 * filteredListStock, which drives positions, view types and binding, while the sum methods read
 * listStock. Header rows bind an editable view whose text watchers and checkbox listener write
 * quantity, checked state and attr14 back into the row's SMStockMaster and then ask the fragment
 * to recompute totals. The isFilteringCompleted flag is false while a row binds, so listeners
 * fired by the bind's own setText and setChecked calls skip those model writes. Prices come either
 * from flat fields chosen by storeType or from quantity tiers picked by getPricingObject.
 */
package com.eldatec.smart.smart.ui.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.PricingJson;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.fragments.SMFragmentOrderEntry;
import com.eldatec.smart.smart.ui.fragments.SMFragmentPendingOrderEdit;
import com.eldatec.smart.smart.utils.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VanSalesEntryAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public static final int HEADER = 0;
    public static final int CHILD = 1;
    /**
     * Set only when the fragment is an SMFragmentOrderEntry or SMFragmentPendingOrderEdit; the
     * bind, watcher and checkbox code calls it on that assumption.
     */
    private OrderEntryPresentor orderEntryPresentor;
    private String orderType;
    private String storeType;
    /**
     * Text shown in a row's error view when validation has flagged that row.
     */
    private String mandatory;
    private ArrayList<Item> listStock = new ArrayList<>();
    private ArrayList<Item> filteredListStock = new ArrayList<>();
    private ArrayList<Item> listStockCRD = new ArrayList<>();
    private static final String TAG = "VanSalesEntryAdapter";
    /**
     * Guards every listener that writes to the model: onBindViewHolder clears it around each bind
     * and publishResults sets it, so edits made by the user are applied and text set by a bind is
     * not.
     */
    private boolean isFilteringCompleted = false;
    private Context mCtx;

    /**
     * Callbacks the adapter fires whenever a quantity, checked state or price may have changed, so
     * the fragment can refresh its totals, typically by calling getSumOfAmt and getSumOfCases.
     */
    public interface OrderEntryPresentor {
        void onSumOfCases();

        void onSumOfAmt();
    }

    public VanSalesEntryAdapter1(ArrayList<Item> listStock, String orderType, String storeType, Context mCtx, Fragment fragment, String mandatory) {
        this.listStock = listStock;
        this.orderType = orderType;
        this.storeType = storeType;
        this.mandatory = mandatory;
        if (fragment instanceof SMFragmentOrderEntry) {
            this.orderEntryPresentor = (SMFragmentOrderEntry) fragment;
        } else if (fragment instanceof SMFragmentPendingOrderEdit) {
            this.orderEntryPresentor = (SMFragmentPendingOrderEdit) fragment;
        }

        // Until a filter is published, all three fields point at the same list object passed in,
        // so changes through one are seen through the others.
        this.filteredListStock = listStock;
        this.listStockCRD = listStock;
        this.mCtx = mCtx;
    }

    /**
     * A list entry whose type is HEADER or CHILD; header entries carry the editable stock row in
     * smStockMaster.
     */
    public static class Item {
        public int type;
        public String text;
        public SMStockMaster smStockMaster;
        public List<Item> invisibleChildren;

        public Item() {
        }

        public Item(int type, String text) {
            this.type = type;
            this.text = text;
        }
    }

    public ArrayList<Item> getListStock() {
        return listStock;
    }

    public ArrayList<Item> getFilteredListStock() {
        return filteredListStock;
    }

    /**
     * Positions are always indexes into the filtered list, not into listStock.
     */
    private Item getItem(int position) {
        return filteredListStock.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return filteredListStock.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // HEADER rows get the editable sale-entry layout and CHILD rows a plain title; any other
        // view type returns null.
        switch (viewType) {
            case HEADER: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sale_entry, parent, false);
                return new ListHeaderViewHolder(view, this);
            }
            case CHILD: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_child, parent, false);
                return new ListChildViewHolder(view, this);
            }
        }
        return null;
    }


    /**
     * Adds qty over every ticked row of the full list, including rows hidden by the current
     * filter. Each entry's smStockMaster must be non-null.
     */
    public long getSumOfCases() {
        long sumCases = 0;

        for (Item item : listStock) {
            SMStockMaster smStockMaster = item.smStockMaster;
            if (smStockMaster.isChecked) {
                sumCases = sumCases + smStockMaster.qty;
            }
        }
        return sumCases;
    }

    /**
     * Sums the second value over ticked rows of the full list; rows with an empty attr14 add
     * nothing, and "3.7" adds 3.
     */
    public long getSumOfOSA() {
        long sumOSA = 0;

        for (Item item : listStock) {
            SMStockMaster smStockMaster = item.smStockMaster;
            if (smStockMaster.isChecked && !TextUtils.isEmpty(smStockMaster.attr14)) {

                // attr14 may hold a decimal here, so it is parsed as a double and truncated.
                sumOSA = sumOSA + (long) Double.parseDouble(smStockMaster.attr14);
            }
        }
        return sumOSA;
    }

    /**
     * For each ticked row, a tiered price from getPricingObject is used when the row has pricing
     * JSON, otherwise the flat price matching storeType, multiplied by qty. Example: RETAIL with
     * rt "12.5" and qty 4 adds 50.0. A row with pricing JSON but no matching or default tier adds
     * nothing.
     */
    public double getSumOfAmt() {
        double sumOfAmt = 0.0;
        for (Item item : listStock) {
            SMStockMaster smStockMaster = item.smStockMaster;
            if (smStockMaster.isChecked) {
                if (!TextUtils.isEmpty(smStockMaster.jsonobject)) {
                    ArrayList<PricingJson> pricingJsonList = smStockMaster.getPricingJson();
                    if (pricingJsonList != null && pricingJsonList.size() > 0) {
                        PricingJson pricingJson = getPricingObject(String.valueOf(smStockMaster.qty), pricingJsonList, smStockMaster);
                        // The double from pricingMRP is turned into a string and parsed back, so
                        // this is just that price times qty.
                        if (pricingJson != null)
                            sumOfAmt = sumOfAmt + (Double.parseDouble(pricingMRP(storeType, pricingJson) + "") * smStockMaster.qty);
                    }
                } else if (TextUtils.isEmpty(storeType)) {
                    sumOfAmt = sumOfAmt + (Double.parseDouble(smStockMaster.mrp) * smStockMaster.qty);
                } else if (storeType.equalsIgnoreCase("RETAIL")) {
                    sumOfAmt = sumOfAmt + (Double.parseDouble(smStockMaster.rt) * smStockMaster.qty);
                } else if (storeType.equalsIgnoreCase("DISTRIBUTOR")) {
                    sumOfAmt = sumOfAmt + (Double.parseDouble(smStockMaster.dt) * smStockMaster.qty);
                } else if (storeType.equalsIgnoreCase("STOCKIST")) {
                    sumOfAmt = sumOfAmt + (Double.parseDouble(smStockMaster.st) * smStockMaster.qty);
                } else {
                    sumOfAmt = sumOfAmt + (Double.parseDouble(smStockMaster.mrp) * smStockMaster.qty);
                }
            }
        }
        return sumOfAmt;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItem(position).type) {
            case HEADER:
                ListHeaderViewHolder itemController = (ListHeaderViewHolder) holder;
                // The flag is cleared only for the length of bindView, so text and checkbox
                // listeners triggered by the bind see it false and return early.
                isFilteringCompleted = false;
                itemController.bindView(getItem(position));
                isFilteringCompleted = true;
                break;
            case CHILD:
                ListChildViewHolder listChildViewHolder = (ListChildViewHolder) holder;
                isFilteringCompleted = false;
                listChildViewHolder.bindView(getItem(position));
                isFilteringCompleted = true;

                break;
        }
    }

    @Override
    public int getItemCount() {
        return filteredListStock.size();
    }


    @Override
    public Filter getFilter() {

        // Each call builds a new Filter whose results replace filteredListStock on the main
        // thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                ArrayList<Item> resultList;
                String charString = charSequence.toString();
                // An empty query restores the full list; otherwise a row is kept when its type
                // matches the query ignoring case, and the query "all" in any case keeps every
                // row.
                if (charString.isEmpty()) {
                    resultList = listStock;
                } else {
                    ArrayList<Item> filteredList = new ArrayList<>();
                    for (Item row : listStock) {
                        if (row.smStockMaster.getType().toLowerCase().equalsIgnoreCase(charString.toLowerCase())) {
                            filteredList.add(row);
                        } else {
                            if (charString.toLowerCase().equalsIgnoreCase("All")) {
                                filteredList.add(row);
                            }
                        }
                    }
                    resultList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Positions bound after this point, and the tags set on row views, index into the
                // new list.
                filteredListStock = (ArrayList<Item>) filterResults.values;
                isFilteringCompleted = true;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Checks every line without stopping at the first failure, so each row's isError is refreshed
     * for the next bind. Mandatory "1" fails only when attr14 is null (an empty string passes),
     * mandatory "2" fails when the row is not ticked, and any other value clears the error.
     */
    public boolean isValidEntries(ArrayList<Item> listTaskLineItems) {
        boolean isValidEntries = true;
        for (Item lineItem : listTaskLineItems) {
            if (lineItem.smStockMaster.mandatory.equalsIgnoreCase("1") && lineItem.smStockMaster.attr14 == null) {
                lineItem.smStockMaster.isError = true;
                isValidEntries = false;
            } else if (lineItem.smStockMaster.mandatory.equalsIgnoreCase("2") && !lineItem.smStockMaster.isChecked) {
                lineItem.smStockMaster.isError = true;
                isValidEntries = false;
            } else {
                lineItem.smStockMaster.isError = false;
            }
        }
        return isValidEntries;
    }

    /**
     * Editable stock row: case quantity, a second value, a read-only price, a tick box and an
     * error line. It keeps only a weak reference to the adapter and remembers its own watchers so
     * a later bind can detach them.
     */
    private static class ListHeaderViewHolder extends RecyclerView.ViewHolder {

        private final WeakReference<VanSalesEntryAdapter1> mFrag;
        LinearLayout ll_title;
        EditText txtCases;
        EditText txtOSA;
        EditText txtAmt;
        TextView txtItem;
        CheckBox chbox;
        TextView txt_error;
        TextWatcher casesWatcher;
        TextWatcher osaWatcher;

        public ListHeaderViewHolder(View view, VanSalesEntryAdapter1 mFrag) {
            super(view);
            this.mFrag = new WeakReference<>(mFrag);
            ll_title = view.findViewById(R.id.ll_title);
            txtAmt = view.findViewById(R.id.txt_amt);
            txtItem = view.findViewById(R.id.txt_item);
            txtCases = view.findViewById(R.id.txt_cs);
            txtOSA = view.findViewById(R.id.txt_osa);
            chbox = view.findViewById(R.id.cb_currentselect);
            txt_error = view.findViewById(R.id.txt_error);
        }

        void bindView(final Item item) {
            final SMStockMaster smStockMaster = item.smStockMaster;
            // Resets the row's pricingJson list on every bind, before any price lookup below calls
            // getPricingJson.
            smStockMaster.pricingJson=new ArrayList<>();
            final VanSalesEntryAdapter1 adapter = mFrag.get();
            // The watchers left on these views by the previous bind are removed before any text
            // is set, so they cannot write the previous row's price or values.
            if (casesWatcher != null) {
                txtCases.removeTextChangedListener(casesWatcher);
            }
            if (osaWatcher != null) {
                txtOSA.removeTextChangedListener(osaWatcher);
            }
            // The error state is read from the row at this holder's layout position in the
            // filtered list, and that same row is cleared later when the box is toggled.
            txt_error.setTag(getLayoutPosition());
            final SMStockMaster smStockMaster2 = adapter.filteredListStock.get((Integer) txt_error.getTag()).smStockMaster;
            if (smStockMaster2.isError) {
                txt_error.setVisibility(View.VISIBLE);
                txt_error.setText(adapter.mandatory);
            } else {
                txt_error.setText("");
                txt_error.setVisibility(View.GONE);
            }

            // The middle field shows attr14 for MDR, stock-on-hand sac for DS and suggestedQty for
            // CRD, with "0" standing in for DS and CRD when empty; other order types do not set it
            // here.
            if (adapter.orderType.equalsIgnoreCase("MDR")) {
                if (!TextUtils.isEmpty(smStockMaster.attr14)) {
                    txtOSA.setText(smStockMaster.attr14);
                } else {
                    txtOSA.setText("");
                }
            } else if (adapter.orderType.equalsIgnoreCase("DS")) {
                if (!TextUtils.isEmpty(smStockMaster.sac)) {
                    txtOSA.setText(smStockMaster.sac);
                } else {
                    txtOSA.setText("0");
                }
            } else if (adapter.orderType.equalsIgnoreCase("CRD")) {
                if (!TextUtils.isEmpty(smStockMaster.suggestedQty)) {
                    txtOSA.setText(smStockMaster.suggestedQty);
                } else {
                    txtOSA.setText("0");
                }
            }

            // Flat price shown when no tier applies: mrp when storeType is empty or unrecognised,
            // else rt, dt or st, matching the flat branches of getSumOfAmt.
            if (TextUtils.isEmpty(adapter.storeType)) {
                txtAmt.setText(smStockMaster.mrp);
            } else if (adapter.storeType.equalsIgnoreCase("RETAIL")) {
                txtAmt.setText(smStockMaster.rt);
            } else if (adapter.storeType.equalsIgnoreCase("DISTRIBUTOR")) {
                txtAmt.setText(smStockMaster.dt);
            } else if (adapter.storeType.equalsIgnoreCase("STOCKIST")) {
                txtAmt.setText(smStockMaster.st);
            } else {
                txtAmt.setText(smStockMaster.mrp);
            }

            // Set before casesWatcher is attached further down, so this does not run the quantity
            // logic.
            txtCases.setText(String.valueOf(smStockMaster.qty));
            // Mandatory rows of an MDR order are marked with a leading asterisk.
            if (adapter.orderType.equalsIgnoreCase("MDR") && (smStockMaster.mandatory.equalsIgnoreCase("1") || smStockMaster.mandatory.equalsIgnoreCase("2"))) {
                txtItem.setText("*" + smStockMaster.description);
            } else {
                txtItem.setText(smStockMaster.description);
            }

            txtCases.setText(String.valueOf(smStockMaster.qty));

            // CRD rows are always ticked on bind, and the totals are refreshed each time such a
            // row binds.
            if (adapter.orderType.equalsIgnoreCase("CRD")) {
                chbox.setChecked(true);
                smStockMaster.isChecked = true;
                adapter.orderEntryPresentor.onSumOfAmt();
                adapter.orderEntryPresentor.onSumOfCases();
            } else {
                // Still runs under the listener from the previous bind, which does nothing here
                // because isFilteringCompleted is false.
                chbox.setChecked(smStockMaster.isChecked);
            }


            chbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!isChecked && smStockMaster.isChecked) {
                        txtCases.setText("0");
                    }
                }
            });


            chbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(txtCases.getText().toString().trim())) {
                    }
                }
            });

            // Replaces the listener set above
            chbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Ignored during binding; after that, a tap or a setChecked from one of the
                    // watchers copies the state to the model, recomputes totals and clears the
                    // row's error.
                    if (adapter.isFilteringCompleted) {
                        smStockMaster.isChecked = ((CheckBox) buttonView).isChecked();
                        adapter.orderEntryPresentor.onSumOfAmt();
                        adapter.orderEntryPresentor.onSumOfCases();
                        smStockMaster2.isError = false;
                        txt_error.setText("");
                        txt_error.setVisibility(View.GONE);
                    }
                }
            });
            // Watchers and the error view read these tags to find their row in filteredListStock.
            txtCases.setTag(getLayoutPosition());
            txtAmt.setTag(getLayoutPosition());
            txtOSA.setTag(getLayoutPosition());
            txt_error.setTag(getLayoutPosition());
            // Each bind replaces the watcher left on this view by the previous bind. The model
            // row is looked up through the view's tag, not through the captured item, so the
            // watcher writes to the row currently shown.
            casesWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {

                    // The tiered price is refreshed on every text change, even while binding, and
                    // always uses the row captured at bind time.
                    if (!TextUtils.isEmpty(smStockMaster.jsonobject)) {
                        ArrayList<PricingJson> pricingJsonList = smStockMaster.getPricingJson();
                        if (pricingJsonList != null && pricingJsonList.size() > 0) {
                            PricingJson pricingJson = adapter.getPricingObject(txtCases.getText().toString(), pricingJsonList, smStockMaster);
                            if (pricingJson != null) {
                                String mrpValue = adapter.pricingMRP(adapter.storeType, pricingJson) + "";
                                txtAmt.setText(mrpValue);
                            }
                        }
                    }
                    // Skips the model update when no position tag has been set on the field.
                    if (txtCases.getTag() == null)
                        return;

                    if (adapter.isFilteringCompleted) {

                        // Shadows the captured row: the write goes to whatever row the view's tag
                        // points at.
                        SMStockMaster smStockMaster = adapter.filteredListStock.get((Integer) txtCases.getTag()).smStockMaster;
                        // An empty field means qty 0. A leading dot strips every dot, so ".5"
                        // becomes 5, while "5.5" is not digits only, is logged and leaves qty
                        // unchanged.
                        if (TextUtils.isEmpty(s.toString())) {
                            smStockMaster.qty = 0;
                        } else {
                            String cases = s.toString();
                            if (cases.startsWith(".")) {
                                cases = cases.replace(".", "");
                            }
                            if (!cases.isEmpty() && android.text.TextUtils.isDigitsOnly(cases))
                                smStockMaster.qty = Integer.parseInt(cases);
                            else
                                Log.d("InvalidInput", cases);


                        }

                        // DS: a positive qty ticks the row; if it exceeds sac an error is shown
                        // but the row stays ticked. Example: sac "10" and qty 12 shows
                        // "Insufficient Stock!". Zero clears the error and unticks.
                        if (adapter.orderType.equalsIgnoreCase("DS")) {
                            if (smStockMaster.qty > 0 && !TextUtils.isEmpty(smStockMaster.sac)) {
                                if (Integer.parseInt(smStockMaster.sac) < (smStockMaster.qty)) {
                                    txtCases.setError("Insufficient Stock!");
                                } else {
                                    txtCases.setError(null);
                                }
                                smStockMaster.isChecked = true;
                            } else {
                                txtCases.setError(null);
                                smStockMaster.isChecked = false;
                            }
                        }

                        // MDR: the row is ticked exactly when qty is above zero.
                        if (adapter.orderType.equalsIgnoreCase("MDR")) {
                            if (smStockMaster.qty > 0) {
                                smStockMaster.isChecked = true;
                            } else {
                                smStockMaster.isChecked = false;
                            }
                        }

                        // CRD applies the same rule as DS but against suggestedQty, so qty 7 with
                        // suggestedQty "5" shows the error yet stays ticked.
                        if (adapter.orderType.equalsIgnoreCase("CRD")) {
                            if (smStockMaster.qty > 0 && !TextUtils.isEmpty(smStockMaster.suggestedQty)) {
                                if (Integer.parseInt(smStockMaster.suggestedQty) < (smStockMaster.qty)) {
                                    txtCases.setError("You cannot enter qty greater than previous entered qty!");
                                } else {
                                    txtCases.setError(null);
                                }
                                smStockMaster.isChecked = true;
                            } else {
                                txtCases.setError(null);
                                smStockMaster.isChecked = false;
                            }
                        }

                        // When the state changes, the checkbox listener also fires and recomputes
                        // totals, so totals may be requested twice.
                        chbox.setChecked(smStockMaster.isChecked);
                        adapter.orderEntryPresentor.onSumOfAmt();
                        adapter.orderEntryPresentor.onSumOfCases();
                    }
                }
            };
            txtCases.addTextChangedListener(casesWatcher);

            // The price field is display only.
            txtAmt.setBackground(null);
            txtAmt.setEnabled(false);
            txtAmt.setSelectAllOnFocus(false);


            // Only MDR orders make the middle field editable; its watcher writes attr14 through
            // the position tag.
            if (adapter.orderType.equalsIgnoreCase("MDR")) {
                txtOSA.setEnabled(true);
                txtOSA.setSelectAllOnFocus(true);

                osaWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (txtOSA.getTag() == null)
                            return;

                        if (adapter.isFilteringCompleted) {

                            SMStockMaster smStockMaster = adapter.filteredListStock.get((Integer) txtOSA.getTag()).smStockMaster;
                            // Non-empty text ticks the row and empty text unticks it; the model's
                            // checked state is written directly, and totals are refreshed only
                            // through the checkbox listener when the box state actually changes.
                            if (!TextUtils.isEmpty(s.toString())) {
                                if (adapter.orderType.equalsIgnoreCase("MDR")) {
                                    String osa = s.toString();
                                    // As with cases, a leading dot removes every dot, so ".25" is
                                    // stored as "25".
                                    if (osa.startsWith(".")) {
                                        osa = osa.replace(".", "");
                                    }
                                    smStockMaster.attr14 = osa;
                                } else if (adapter.orderType.equalsIgnoreCase("DS")) {
                                    smStockMaster.sac = s.toString();
                                }

                                smStockMaster.isChecked = true;
                            } else {
                                smStockMaster.isChecked = false;
                            }

                            chbox.setChecked(smStockMaster.isChecked);
                        }
                    }
                };
                txtOSA.addTextChangedListener(osaWatcher);
            } else {
                // For other order types the value shown by the bind is copied into attr1 and the
                // field is locked.
                smStockMaster.attr1 = txtOSA.getText().toString();
                txtOSA.setBackground(null);
                txtOSA.setEnabled(false);
                txtOSA.setSelectAllOnFocus(false);
            }

            // Initial tier price for the row's current qty, used when it carries pricing JSON.
            if (!TextUtils.isEmpty(smStockMaster.jsonobject)) {
                ArrayList<PricingJson> pricingJsonList = smStockMaster.getPricingJson();
                if (pricingJsonList != null && pricingJsonList.size() > 0) {
                    PricingJson pricingJson = adapter.getPricingObject(String.valueOf(smStockMaster.qty), pricingJsonList, smStockMaster);
                    if (pricingJson != null) {
                        String mrpValue = adapter.pricingMRP(adapter.storeType, pricingJson) + "";
                        txtAmt.setText(mrpValue);
                    }
                    // Setting the same text fires casesWatcher, which only refreshes the price
                    // here because the bind flag is still false.
                    txtCases.setText(txtCases.getText().toString());
                    adapter.orderEntryPresentor.onSumOfAmt();
                    adapter.orderEntryPresentor.onSumOfCases();
                }
            }

        }
    }

    /**
     * Plain row showing only the stock description; it does not use the adapter reference it
     * keeps.
     */
    private static class ListChildViewHolder extends RecyclerView.ViewHolder {
        private final WeakReference<VanSalesEntryAdapter1> mFrag;
        public TextView child_title;

        public ListChildViewHolder(View view, VanSalesEntryAdapter1 mFrag) {
            super(view);
            child_title = (TextView) view.findViewById(R.id.child_title);
            this.mFrag = new WeakReference<>(mFrag);
        }

        public void bindView(Item item) {
            final SMStockMaster smStockMaster = item.smStockMaster;
            final VanSalesEntryAdapter1 adapter = mFrag.get();
            child_title.setText(smStockMaster.description);
        }
    }

    /**
     * Tier counterpart of the flat price choice: MRP for an empty or unknown store type, otherwise
     * the retail, distributor or stockist MRP.
     */
    private double pricingMRP(String salesType, PricingJson pricingJson) {
        if (TextUtils.isEmpty(salesType)) {
            return pricingJson.getMRP();
        } else if (salesType.equalsIgnoreCase("RETAIL")) {
            return pricingJson.getRT_MRP();
        } else if (salesType.equalsIgnoreCase("DISTRIBUTOR")) {
            return pricingJson.getDT_MRP();
        } else if (salesType.equalsIgnoreCase("STOCKIST")) {
            return pricingJson.getST_MRP();
        } else {
            return pricingJson.getMRP();
        }
    }

    /**
     * Picks the price tier for a quantity string. For CRD, a qty whose text equals sac exactly
     * ("5", not "05") gets a built tier. Otherwise non-numeric or empty qty counts as 0, the first
     * tier whose min to max range holds it wins, and failing that the last "Yes" default tier met
     * while scanning is used, or null if none. Example: tiers 1-9 (default) and 10-49; qty 25
     * gives the second tier, qty 60 the first.
     */
    private PricingJson getPricingObject(String qty, List<PricingJson> pricingJsonList, SMStockMaster smStockMaster) {

        Log.e("Mira", " sac " + smStockMaster.sac);
        Log.e("Mira", " atr1 " + smStockMaster.attr1);
        Log.e("Mira", " suggested " + smStockMaster.suggestedQty);

        // For CRD, a qty exactly equal to sac gets a one-tier price built from the stock master's
        // flat prices, parsed as doubles like the flat prices in getSumOfAmt.
        if (orderType.equals("CRD")) {
            if (TextUtils.isNotEmpty(smStockMaster.sac)) {
                if (smStockMaster.sac.equals(qty)) {
                    SMStockMaster stockMaster = getORiginalStockMaster(smStockMaster);
                    PricingJson pricingJson = new PricingJson();
                    pricingJson.setDefault("No");
                    pricingJson.setDT_MRP(Double.parseDouble(stockMaster.dt));
                    pricingJson.setST_MRP(Double.parseDouble(stockMaster.st));
                    pricingJson.setRT_MRP(Double.parseDouble(stockMaster.rt));
                    pricingJson.setMRP(Double.parseDouble(stockMaster.mrp));
                    // The built tier covers only this one quantity.
                    pricingJson.setMinQty(Integer.parseInt(qty));
                    pricingJson.setMaxQty(Integer.parseInt(qty));
                    return pricingJson;
                }
            }
        }
        int newQty = 0;
        if (!TextUtils.isEmpty(qty)) {
            try {
                newQty = Integer.parseInt(qty);
            } catch (Exception ex) {
                newQty = 0;
            }
        }
        PricingJson defaultObject = null, resultantObject = null;
        for (PricingJson pricingJson : pricingJsonList) {
            if (newQty >= pricingJson.getMinQty() && newQty <= pricingJson.getMaxQty()) {
                resultantObject = pricingJson;
                break;
            }
            if (pricingJson.isDefault().equals("Yes"))
                defaultObject = pricingJson;
        }

        if (resultantObject != null)
            return resultantObject;
        return defaultObject;
    }

    /**
     * Returns the same instance, so the built CRD tier uses the row's own flat prices.
     */
    private SMStockMaster getORiginalStockMaster(SMStockMaster smStockMaster) {
        return smStockMaster;
    }
}
