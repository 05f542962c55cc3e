/*
 * Shows SMMultiSelect products as a checkable list with the product name as heading and the base
 * pack code as body. A checkbox change sets the item's productChecked and reports it to the
 * CheckedOnSelectedProduct listener. selectedValues is the caller's own list of "code|name" keys;
 * when it has entries, it decides each row's checkbox state during bind. setSelectAll sets every
 * item's flag and either fills that list or empties it, then rebinds all rows.
 */
package com.eldatec.smart.smart.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMMultiSelect;

import java.util.ArrayList;

public class CustomMultiDialogAdapter extends RecyclerView.Adapter<CustomMultiDialogAdapter.ViewHolder> implements CompoundButton.OnCheckedChangeListener {

    private CheckedOnSelectedProduct listener;
    private ArrayList<SMMultiSelect> objects;
    /**
     * Held by reference, so entries added or cleared here change the caller's list; bind treats
     * null the same as empty.
     */
    private ArrayList<String> selectedValues;
    private Context mContext;

    public CustomMultiDialogAdapter(Context mContext,
                                    ArrayList<SMMultiSelect> objects,
                                    ArrayList<String> selectedItems,
                                    CheckedOnSelectedProduct listener) {
        this.objects = objects;
        this.mContext = mContext;
        this.selectedValues = selectedItems;
        this.listener = listener;
    }

    public ArrayList<SMMultiSelect> getListProduct() {
        return this.objects;
    }

    public ArrayList<SMMultiSelect> getSelectedProducts() {
        ArrayList<SMMultiSelect> arrSelectedProducts = new ArrayList<>();
        for (SMMultiSelect product : objects) {
            if (product.productChecked) {
                arrSelectedProducts.add(product);
            }
        }
        return arrSelectedProducts;
    }


    @Override
    public @NonNull
    ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_check, parent, false);
        return new ViewHolder(view);
    }

    private SMMultiSelect getItem(int position) {
        // Returns null only when the list is empty; callers skip the row in that case.
        if(objects.size() > 0) {
            return objects.get(position);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        SMMultiSelect pd = getItem(position);
        if(pd != null) {
            holder.lblBody.setText(pd.productbasepackcode);
            holder.lblHead.setText(pd.productName);
            holder.cb.setTag(position);
            // The listener is attached before setChecked, so whenever bind changes the checkbox
            // state, productChecked is rewritten and the listener is notified for this row.
            holder.cb.setOnCheckedChangeListener(this);
            holder.cb.setChecked(pd.productChecked);


            if (selectedValues != null && selectedValues.size() > 0) {
                // The key is the base pack code, "|", then the product name, matched ignoring
                // case; for example, code "P01" and name "Soap" give "P01|Soap".
                if (checkItemChecked(pd.productbasepackcode+"|"+pd.getProductName())) {
                    holder.cb.setChecked(true);
                } else {
                    holder.cb.setChecked(false);
                }
            } else {
                holder.cb.setChecked(pd.productChecked);
            }

        }


    }

    private boolean checkItemChecked(String value) {
        for (String s : selectedValues) {
            if (s.equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tag is the row position set during bind.
        int position = (int) buttonView.getTag();
        if (getItem(position) != null) {
            getItem((int) buttonView.getTag()).productChecked = isChecked;
            listener.addorRemoveFromSelectedProduct(getItem((int) buttonView.getTag()), isChecked);
        }
    }

    /**
     * This method does not call the listener itself; only rows whose checkbox state changes when
     * rebound trigger it. Its contains check is case-sensitive, unlike checkItemChecked.
     * Unchecking empties the caller's list, so binds fall back to productChecked.
     */
    public void setSelectAll(boolean checked) {
        for (SMMultiSelect i : objects) {
            i.productChecked = checked;
            if (!selectedValues.contains(i.productbasepackcode+"|"+i.getProductName()) && checked) {
                selectedValues.add(i.productbasepackcode+"|"+i.getProductName());
            }
        }
        if (!checked) {
            selectedValues.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Called with the item and its new checked state each time a row's checkbox changes, including
     * changes made while binding.
     */
    public interface CheckedOnSelectedProduct {
        public abstract void addorRemoveFromSelectedProduct(SMMultiSelect p, boolean productChecked);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CheckBox cb;
        public TextView lblHead;
        public TextView lblBody;

        public ViewHolder(View itemView) {
            super(itemView);

            cb = (CheckBox) itemView.findViewById(R.id.cb_check);
            lblHead = (TextView) itemView.findViewById(R.id.lbl_head);
            lblBody = (TextView) itemView.findViewById(R.id.lbl_body);
        }
    }
}
