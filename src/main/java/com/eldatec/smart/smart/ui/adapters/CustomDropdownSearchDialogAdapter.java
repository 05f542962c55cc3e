/*
 * Shows a searchable list of strings in a RecyclerView and reports the tapped string through
 * OnItemClickListener. lstData keeps the full list, and lstFilteredData holds the rows on screen,
 * which every count and bind reads. The Filter from getFilter builds a new list of
 * case-insensitive substring matches from lstData and swaps it in when publishing. The caller
 * drives the search by passing the typed text to that Filter.
 */
package com.eldatec.smart.smart.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.databinding.SimpleSpinnerDropdownItemBinding;
import com.eldatec.smart.smart.utils.TextUtils;

import java.util.ArrayList;

public class CustomDropdownSearchDialogAdapter extends RecyclerView.Adapter<CustomDropdownSearchDialogAdapter.ViewHolder> implements Filterable {

    /**
     * The full list, held by reference to the caller's list; every filter run searches this, never
     * the filtered list.
     */
    private ArrayList<String> lstData = new ArrayList<>();
    /**
     * Rows currently shown: starts as a copy of all items and is replaced wholesale by each
     * published filter result.
     */
    private ArrayList<String> lstFilteredData = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public CustomDropdownSearchDialogAdapter(Context mContext, ArrayList<String> list, OnItemClickListener listener) {
        this.lstData = list;
        this.mContext = mContext;
        this.lstFilteredData.addAll(list);
        this.onItemClickListener = listener;
    }


    @NonNull
    @Override
    public CustomDropdownSearchDialogAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SimpleSpinnerDropdownItemBinding binding = SimpleSpinnerDropdownItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    private String getItem(int position) {
        return lstFilteredData.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomDropdownSearchDialogAdapter.ViewHolder holder, int position) {
        String item = getItem(position);
        holder.bindView(item);

    }

    @Override
    public int getItemCount() {
        return lstFilteredData.size();
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {


                // A new list is built on each run, so the list on screen is never edited while
                // filtering, which the Filter class runs off the main thread.
                ArrayList<String> lstFilteredAvailableData = new ArrayList<>();

                // Both sides are lowercased, so "ab" matches "Cabin" and "ABC"; when
                // TextUtils.isEmpty reports the constraint empty, every item is shown again.
                if (!TextUtils.isEmpty(constraint)) {
                    for (String s : lstData) {
                        if (s.toLowerCase().contains(constraint.toString().toLowerCase())) {
                            lstFilteredAvailableData.add(s);
                        }
                    }
                } else {
                    lstFilteredAvailableData.addAll(lstData);
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = lstFilteredAvailableData;
                filterResults.count = lstFilteredAvailableData.size();

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // The clear only empties the list that is about to be discarded; lstData is
                // untouched because lstFilteredData never refers to it.
                lstFilteredData.clear();
                lstFilteredData = (ArrayList<String>) results.values;
                notifyDataSetChanged();

            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleSpinnerDropdownItemBinding binding;

        public ViewHolder(SimpleSpinnerDropdownItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindView(String item) {
            binding.text1.setText(item);
            binding.text1.setMaxLines(5);
            // The click handler captures this row's string, so a tap reports the text shown even
            // after filtering has moved it to another position.
            binding.text1.setOnClickListener(v -> {
                onItemClickListener.onItemClick(item);
            });
        }
    }

    /**
     * Receives the chosen string itself rather than a position, because positions change as the
     * filter narrows the list.
     */
    public interface OnItemClickListener {
        void onItemClick(String item);
    }
}
