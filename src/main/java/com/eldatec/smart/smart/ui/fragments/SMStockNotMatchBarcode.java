/*
 * Shows a list with one row per stock item, displaying its barcode. When input is enabled, each
 * row also gets read-only label and value pairs. The labels come from the first string of the
 * "field" argument, in the form "Label:x|Label:y", and the values come from the item's attr18 in
 * the same pipe form, matched to the labels by index. Only the field list travels in the fragment
 * arguments; the item list and flags are passed through the constructor.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMStockMaster;

import java.util.ArrayList;

public class SMStockNotMatchBarcode extends Fragment {


    /**
     * Starts as an empty list, so the adapter can count rows even when the no-argument constructor
     * is used.
     */
    private   ArrayList<SMStockMaster> stockMasterArrayList = new ArrayList<>();
    private RecyclerView rvNotFound;
    /**
     * Both fields belong to this fragment instance, so each adapter uses its own fragment's
     * field list.
     */
    private MyRecyclerViewAdapter adapter;
    private LinearLayoutManager layoutManager;
    private boolean isInputAvailable;
    /**
     * Replaced in onCreate by the "field" argument; binding reads only element 0, as the
     * pipe-separated field spec.
     */
    private ArrayList<String> inputFeilds = new ArrayList<>();
    private boolean isCategoryWiseTracking;
    private String selCategory;
    private Context context;

    /**
     * These values are kept only in fields; the no-argument constructor leaves them as an empty
     * list, false and null.
     */
    public SMStockNotMatchBarcode(Context context, ArrayList<SMStockMaster> stockMasterArrayList, boolean isInputAvailable, boolean isCategoryWiseTracking, String selCategory)
    {
        this.context=context;
        this.stockMasterArrayList=stockMasterArrayList;
        this.isInputAvailable=isInputAvailable;
        this.isCategoryWiseTracking=isCategoryWiseTracking;
        this.selCategory=selCategory;
    }



    public SMStockNotMatchBarcode()
    {

    }

    public static SMStockNotMatchBarcode newInstance(Context context, ArrayList<SMStockMaster> stockMasterArrayList,ArrayList<String> inputField,boolean isInputAvailable, boolean isCategoryWiseTracking, String selCategory)
    {
        Bundle args = new Bundle();
        SMStockNotMatchBarcode fragment = new SMStockNotMatchBarcode(context,stockMasterArrayList,isInputAvailable, isCategoryWiseTracking, selCategory);
        // The field list is the one value stored in the bundle; onCreate reads it back under the
        // same "field" key.
        args.putStringArrayList("field", inputField);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            // Holds null if newInstance was given a null inputField.
            inputFeilds = getArguments().getStringArrayList("field");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_smstock_not_match_barcode, container, false);

        // initViews must run first because initValues attaches the adapter to rvNotFound.
        initViews(view);
        initValues();
        initFlags();
        return view;
    }

    private void initValues() {

        layoutManager = new LinearLayoutManager(context);
        adapter = new MyRecyclerViewAdapter(stockMasterArrayList,context,isInputAvailable);
        rvNotFound.setLayoutManager(layoutManager);
        rvNotFound.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void initViews(View view) {

        rvNotFound= (RecyclerView) view.findViewById(R.id.rv_notfound);
    }

    private void initFlags() {
    }

    private class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.MyViewHolder>{

        private ArrayList<SMStockMaster> stockMasterArrayList=new ArrayList<>();
        private Context context;
        private boolean isInputAvailable;

        /**
         * Keeps the fragment's own list object rather than a copy, so changes to that list show up
         * on the next bind.
         */
        public MyRecyclerViewAdapter(ArrayList<SMStockMaster> notFoundSkuList, Context context,boolean isInputAvailable )
        {
            this.stockMasterArrayList = notFoundSkuList;
            this.context=context;
            this.isInputAvailable= isInputAvailable;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tile_not_found_sku, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {

            // Rows beyond the list, or a null list, get an empty barcode and no input rows.
            if (stockMasterArrayList!=null && stockMasterArrayList.size()>position) {
                holder.textView.setText("");
                holder.textView.setText(stockMasterArrayList.get(position).barcode);

                if (isInputAvailable) {
                    // Cleared first because a recycled holder still holds the previous item's
                    // input rows.
                    holder.llInput.removeAllViews();

                    String inputText = stockMasterArrayList.get(position).attr18;
                    if (!TextUtils.isEmpty(inputText)) {
                        // For example, a spec of "Qty:n|Color:t" with attr18 "Qty:5|Color:red"
                        // gives the rows Qty=5 and Color=red. Each label is the text before the
                        // first colon of its spec piece, and each value is the text between the
                        // first and second colon of the matching attr18 piece.
                        String[] strTemp = inputFeilds.get(0).split("\\|");

                        int i = 0;
                        for (String str : strTemp) {
                            // Inflating through PlexiceActivity requires the adapter's context to
                            // be that activity; each row is inflated without a parent and then
                            // added to llInput.
                            View viewInput = ((PlexiceActivity) context).getLayoutInflater().inflate(R.layout.sub_view_multiinput, null);
                            TextView txtLbl = (TextView) viewInput.findViewById(R.id.txt1);
                            EditText edtVal = (EditText) viewInput.findViewById(R.id.edt1);
                            txtLbl.setText(str.split("\\:")[0]);
                            // If attr18 has fewer pieces than the spec, or the i-th piece has no
                            // colon, the row keeps its label with an empty value.
                            if (inputText.split("\\|") != null && inputText.split("\\|").length > i && inputText.split("\\|")[i] != null && inputText.split("\\|")[i].split("\\:") != null && inputText.split("\\|")[i].split("\\:").length > 1) {
                                edtVal.setText(inputText.split("\\|")[i].split("\\:")[1]);

                            }

                            // Disabled and unfocusable, so these rows only display stored values.
                            edtVal.setFocusable(false);
                            edtVal.setEnabled(false);
                            txtLbl.setFocusable(false);
                            holder.llInput.addView(viewInput);
                            i++;
                        }
                    }
                }
            }
            else
                holder.textView.setText("");
        }

        @Override
        public int getItemCount() {
            return stockMasterArrayList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView textView;
            LinearLayout llInput;
            public MyViewHolder(View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(R.id.txt_sku_not_found);
                llInput =  (LinearLayout) itemView.findViewById(R.id.ll_input);
            }
        }
    }
}
