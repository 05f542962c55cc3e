/*
 * Backs a searchable checklist of SMMultiple options in a RecyclerView, where each row shows an
 * option's text and a tinted checkbox. Each checkbox change is written straight into the option's
 * isChecked flag and then reported to the CheckedOnSelectedProduct listener. Two list references
 * are kept: mListBk holds the full set passed in, while mList is what is displayed and is swapped
 * for a filtered subset by getFilter. getSelectedProducts, setSelectAll and
 * setNonOfTheAboveUnSelect all read mList, so they see only the options currently shown.
 */
package com.eldatec.smart.smart.ui.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.databinding.LayoutListItemMultipleBinding;
import com.eldatec.smart.smart.data.model.SMMultiple;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.util.ArrayList;
import java.util.Locale;

public class CustomMultipleAdapter extends RecyclerView.Adapter<CustomMultipleAdapter.ViewHolder> implements Filterable {

    /**
     * Callback fired on a checkbox change, after the option's isChecked has already been updated.
     */
    public interface CheckedOnSelectedProduct {

        void addorRemoveFromSelectedProduct(SMMultiple SMProduct, boolean checkedItem);
    }

    private ArrayList<SMMultiple> mListBk;
    private CustomMultipleAdapter.CheckedOnSelectedProduct listener;
    private String selectionOption, selectionType;
    private ArrayList<SMMultiple> mList;

    /**
     * mList and mListBk start as the same caller-owned list, so checking an item changes the
     * caller's SMMultiple objects; the context argument is not stored.
     */
    public CustomMultipleAdapter(Context context,
                                 ArrayList<SMMultiple> SMProducts, CheckedOnSelectedProduct listener,
                                 String previouslySelectedType, String selectionOption) {
        this.mList = SMProducts;
        this.mListBk = SMProducts;
        this.listener = listener;
        this.selectionOption = selectionOption;
        this.selectionType = previouslySelectedType;
    }


    public ArrayList<SMMultiple> getListProduct() {
        return mList;
    }

    /**
     * Builds a new list of the checked options in display order; while a filter is active, checked
     * options it hides are left out.
     */
    public ArrayList<SMMultiple> getSelectedProducts() {
        ArrayList<SMMultiple> smProducts = new ArrayList<>();
        for (SMMultiple smProduct : mList) {
            if (smProduct.isChecked) {
                smProducts.add(smProduct);
            }
        }
        return smProducts;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final LayoutListItemMultipleBinding dataBinding = LayoutListItemMultipleBinding.inflate(layoutInflater, parent, false);
        return new ViewHolder(dataBinding);
    }

    private SMMultiple getItem(int pos) {
        return mList.get(pos);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {
        holder.bind(getItem(pos), pos, listener);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Sets the flag on each displayed option, then redraws only when the RecyclerView is idle and
     * not computing a layout, because notifying during a layout pass throws; otherwise the flags
     * still change and rows pick them up on their next bind.
     */
    public void setSelectAll(RecyclerView RV, boolean isSelectAll){
        for(SMMultiple smMultiple : mList){
            smMultiple.isChecked = isSelectAll;
        }
        if (!RV.isComputingLayout()
                && RV.getScrollState()
                == RecyclerView.SCROLL_STATE_IDLE) {
            notifyDataSetChanged();
        }
    }

    /**
     * Clears the flag of each option whose display text equals the given label, ignoring case;
     * nothing is notified here, so a visible checkbox shows the new state only once its row is
     * rebound.
     */
    public void setNonOfTheAboveUnSelect(String nonOfTheAbove){
        for(int i= 0; i<mList.size(); i++){
            if(nonOfTheAbove.equalsIgnoreCase(mList.get(i).responseOptionToDisplay)){
                mList.get(i).isChecked = false;
            }
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                ArrayList<SMMultiple> items = new ArrayList<>();
                if(TextUtils.isNotEmpty(charSequence)) {
                    for (SMMultiple item : mListBk) {
                        if (item.responseOptionToDisplay.toUpperCase(Locale.ROOT).contains(charSequence.toString().toUpperCase(Locale.ROOT))) {
                            items.add(item);
                        }
                    }
                }
                else{
                    items = mListBk;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = items;
                filterResults.count = items.size();
                return filterResults;

            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the displayed list and redraws every row, which also resets the
                // position tags the checkboxes use.
                mList = (ArrayList<SMMultiple>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {
        LayoutListItemMultipleBinding mBinding;
        CustomMultipleAdapter.CheckedOnSelectedProduct listener;

        public ViewHolder(LayoutListItemMultipleBinding dataBinding) {
            super(dataBinding.getRoot());
            mBinding = dataBinding;
        }

        /**
         * The position is stored as the checkbox tag so onCheckedChanged can find the item in
         * mList; the tint comes from the "PrimaryColor" style entry, and Color.parseColor throws
         * if that entry is not a valid colour string.
         */
        public void bind(SMMultiple smProduct, int position, CheckedOnSelectedProduct listener) {
            this.listener = listener;
            mBinding.txtOption.setText(smProduct.responseOptionToDisplay);
            mBinding.cbCheck.setTag(position);
            StyleInitializer mStyleInitialiser = StyleInitializer.getInstance(mBinding.getRoot().getContext().getApplicationContext());
            mBinding.cbCheck.setButtonTintList(ColorStateList.valueOf(Color.parseColor(mStyleInitialiser.getStyles().get("PrimaryColor").trim())));
            // The listener is attached before setChecked, so restoring a recycled checkbox to a
            // different state fires onCheckedChanged with this row's tag, which writes the same
            // value back and notifies the listener.
            mBinding.cbCheck.setOnCheckedChangeListener(this);
            mBinding.cbCheck.setChecked(smProduct.isChecked);
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // The tag is an index into the current mList, so it points at the right item only
            // while the list this row was bound from is still displayed.
            int getPosition = (int) compoundButton.getTag();
            getItem(getPosition).isChecked = isChecked;
            listener.addorRemoveFromSelectedProduct(getItem(getPosition), isChecked);
        }
    }
}
