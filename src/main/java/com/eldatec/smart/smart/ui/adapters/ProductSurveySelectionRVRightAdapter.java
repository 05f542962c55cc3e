/*
 * Lists the stock item descriptions for the selected family in the right-hand pane, and the list
 * can be narrowed with a text filter. The adapter holds the full list from setLstData and a
 * filtered list that drives every position, count and bind. Tapping a row flips that item's
 * isCheckedFilter3 flag and passes the item to the communicator's onRightTabClick.
 */
package com.eldatec.smart.smart.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.interfaces.ProductSurveySelectionCommunicator;
import com.eldatec.smart.smart.utils.TextUtils;

import java.util.ArrayList;

public class ProductSurveySelectionRVRightAdapter extends RecyclerView.Adapter<ProductSurveySelectionRVRightAdapter.MyViewHolder> implements Filterable {

    private ProductSurveySelectionCommunicator mCommunicator;
    /**
     * The full, unfiltered list. This is the caller's own instance, and the filter always searches
     * it.
     */
    private ArrayList<SMStockMaster> lstData = new ArrayList<>();
    /**
     * The rows actually shown. Positions and tags from bind index into this list, not into
     * lstData.
     */
    private ArrayList<SMStockMaster> lstFilteredData = new ArrayList<>();

    /**
     * The colorSelection argument is not stored.
     */
    public ProductSurveySelectionRVRightAdapter(ProductSurveySelectionCommunicator mCommunicator, String colorSelection) {
        this.mCommunicator = mCommunicator;

    }

    /**
     * Until a filter is applied, the shown rows are a copy of the full list.
     */
    public void setLstData(ArrayList<SMStockMaster> lstData) {
        this.lstData = lstData;
        lstFilteredData.clear();
        lstFilteredData.addAll(lstData);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_product_survey_selection_right, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bind(getItem(position), position);
    }

    public SMStockMaster getItem(int position) {
        return lstFilteredData.get(position);
    }

    @Override
    public int getItemCount() {
        return lstFilteredData.size();
    }

    @Override
    public Filter getFilter() {
        // Android runs performFiltering on a worker thread and publishResults on the UI thread, so
        // only publishResults touches the list being shown.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                ArrayList<SMStockMaster> lstFiltered = new ArrayList<>();
                // An empty or null constraint returns every item, which clears the filter.
                if (!TextUtils.isEmpty(constraint)) {
                    for (SMStockMaster stockMaster : lstData) {
                        // This is a case-insensitive substring match on the description: "mil"
                        // matches "Whole Milk".
                        if (stockMaster.description.toLowerCase().contains(constraint.toString().toLowerCase()))
                            lstFiltered.add(stockMaster);
                    }
                } else {
                    lstFiltered.addAll(lstData);
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = lstFiltered;
                filterResults.count = lstFiltered.size();

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The old shown list is emptied and then replaced by the new result list, so later
                // setLstData calls refill the filter's list.
                lstFilteredData.clear();
                lstFilteredData = (ArrayList<SMStockMaster>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView _tvTabName;
        private LinearLayout _llRightTab;
        private ImageView _ivRight;

        public MyViewHolder(View itemView) {
            super(itemView);

            _tvTabName = itemView.findViewById(R.id.tv_tab_name);
            _ivRight = itemView.findViewById(R.id.iv_right);
            _llRightTab = itemView.findViewById(R.id.ll_right_tab);
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Only the row container is wired to this listener, and bind does the wiring.
            if (id == R.id.ll_right_tab) {
                SMStockMaster smStockMaster = getItem(Integer.parseInt(view.getTag().toString()));
                // The flag is flipped on the item itself, which the full list shares. The adapter
                // does not notify itself, so the check icon changes only when the row is bound
                // again.
                smStockMaster.isCheckedFilter3 = !smStockMaster.isCheckedFilter3;
                mCommunicator.onRightTabClick(smStockMaster);
            }
        }

        public void bind(SMStockMaster smStockMaster, int position) {
            _tvTabName.setText(smStockMaster.description);
            if (smStockMaster.isCheckedFilter3)
                _ivRight.setImageResource(R.drawable.ic_check_primary);
            else
                _ivRight.setImageResource(R.drawable.ic_check);

            // The listener and position tag are set on every bind, so a recycled row always
            // reports its current position.
            _llRightTab.setOnClickListener(this);
            _llRightTab.setTag(position);
        }
    }
}
