/*
 * Shows gap reasons as a checkable list, using the adapter itself as every checkbox's change
 * listener. Each change sets the item's isSelected flag and, while selectedValues is non-empty and
 * no row is being bound, mirrors it into selectedValues. Binding a row sets its checkbox from
 * selectedValues when that list has entries, otherwise from isSelected. The selection getters and
 * the save string all read the isSelected flags, so they reflect user checks and any rows bound
 * with a preselection.
 */
package com.eldatec.smart.smart.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.databinding.LayoutListItemGapReasonCheckBinding;
import com.eldatec.smart.smart.data.model.SMGapAction;

import java.util.ArrayList;

public class CustomGapReasonDialogAdapter extends RecyclerView.Adapter<CustomGapReasonDialogAdapter.ViewHolder> implements CompoundButton.OnCheckedChangeListener {

    private CheckedOnSelectedGapReason listener;
    /**
     * A new list, but it holds the caller's SMGapAction objects, so isSelected changes made here
     * are visible on the caller's items.
     */
    private ArrayList<SMGapAction> gapReasons = new ArrayList<>();
    /**
     * A copy of the caller's preselected reasons, kept in step with the user's checks. When
     * non-empty, it decides each row's checkbox state in bind.
     */
    private ArrayList<String> selectedValues = new ArrayList<>();
    private Context mContext;
    private String audit;
    /**
     * True only while a row's bind runs, so the checkbox updates bind causes still set isSelected
     * but do not add to or remove from selectedValues.
     */
    private boolean bindingRow = false;

    public CustomGapReasonDialogAdapter(Context mContext, ArrayList<SMGapAction> objects,
                                        ArrayList<String> selectedItems,
                                        CheckedOnSelectedGapReason listener,
                                        String audit) {
        this.gapReasons.clear();
        this.gapReasons.addAll(objects);
        this.mContext = mContext;
        this.selectedValues.clear();
        // A null or empty preselection leaves selectedValues empty, and bind then takes each row's
        // state from its isSelected flag.
        if (selectedItems != null && selectedItems.size() > 0) {
            this.selectedValues.addAll(selectedItems);
        }
        this.listener = listener;
        this.audit = audit;
    }

    public ArrayList<SMGapAction> getListProduct() {
        return this.gapReasons;
    }

    public ArrayList<SMGapAction> getSelectedGapReasons() {
        ArrayList<SMGapAction> arrSelectedProducts = new ArrayList<>();
        for (SMGapAction product : gapReasons) {
            if (product.realmGet$isSelected()) {
                arrSelectedProducts.add(product);
            }
        }
        return arrSelectedProducts;
    }

    public ArrayList<String> getSelectedReasons() {
        ArrayList<String> arrSelectedProducts = new ArrayList<>();
        for (SMGapAction product : gapReasons) {
            if (product.realmGet$isSelected()) {
                arrSelectedProducts.add(product.realmGet$reason());
            }
        }
        return arrSelectedProducts;
    }

    /**
     * Checking all adds each missing reason using an exact, case-sensitive contains check, unlike
     * checkItemChecked. Unchecking empties selectedValues, so the rebind falls back to isSelected
     * flags, which are now all false.
     */
    public void setSelectAll(boolean checked) {
        for (SMGapAction i : gapReasons) {
            i.realmSet$isSelected(checked);
            if (!selectedValues.contains(i.realmGet$reason()) && checked) {
                selectedValues.add(i.realmGet$reason());
            }
        }
        if (!checked) {
            selectedValues.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Reasons are joined in list order with ":"; for example, selected "Late" and "Closed" give
     * "Late:Closed", and no selection gives an empty string.
     */
    public String getSelectedProductsStringToSave() {
        String selectedProducts = "";
        for (SMGapAction product : gapReasons) {
            if (product.realmGet$isSelected()) {
                if (selectedProducts.length() > 0) {

                    selectedProducts += ":" + product.realmGet$reason();

                } else {
                    selectedProducts = product.realmGet$reason();

                }
            }
        }
        return selectedProducts;
    }


    @Override
    public @NonNull
    ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutListItemGapReasonCheckBinding binding = LayoutListItemGapReasonCheckBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    private SMGapAction getItem(int position) {
        return gapReasons.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(getItem(position), position, this);
    }

    /**
     * Matching ignores case, so a preselected "closed" checks the row whose reason is "Closed".
     */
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
        return gapReasons.size();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tag set in bind is the row index. The item's isSelected flag is updated here, and
        // user changes are also kept in selectedValues while it is in use.
        SMGapAction item = getItem((int) buttonView.getTag());
        item.realmSet$isSelected(isChecked);
        // Mirroring only happens while selectedValues has entries. For example, with ["A"]
        // preselected, unchecking A empties it; checking B afterwards leaves it empty, and later
        // binds use isSelected instead.
        if (!bindingRow && !selectedValues.isEmpty()) {
            String reason = item.realmGet$reason();
            if (isChecked) {
                if (!checkItemChecked(reason)) {
                    selectedValues.add(reason);
                }
            } else {
                // Walks backwards so that removing an entry does not skip the next one; every
                // case-insensitive copy of the reason is removed.
                for (int i = selectedValues.size() - 1; i >= 0; i--) {
                    if (selectedValues.get(i).equalsIgnoreCase(reason)) {
                        selectedValues.remove(i);
                    }
                }
            }
        }
    }

    public interface CheckedOnSelectedGapReason {
        public abstract void addOrRemoveFromSelectedGapReason(SMGapAction gp, boolean productChecked);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LayoutListItemGapReasonCheckBinding binding;

        public ViewHolder(LayoutListItemGapReasonCheckBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(SMGapAction gp, int position, CompoundButton.OnCheckedChangeListener listener) {
            // Set before any setChecked below so onCheckedChanged skips the selectedValues
            // bookkeeping for changes made by binding.
            bindingRow = true;
            binding.txtOption.setText(gp.realmGet$reason());
            binding.cbCheck.setTag(position);
            // The listener is attached before the setChecked calls, so when selectedValues has
            // entries and disagrees with the flag, bind rewrites the item's isSelected to match
            // it; rows never bound keep their original flag.
            binding.cbCheck.setOnCheckedChangeListener(listener);
            binding.cbCheck.setChecked(gp.realmGet$isSelected());

            if (selectedValues != null && selectedValues.size() > 0) {
                if (checkItemChecked(gp.realmGet$reason())) {
                    binding.cbCheck.setChecked(true);
                } else {
                    binding.cbCheck.setChecked(false);
                }
            } else {
                binding.cbCheck.setChecked(gp.realmGet$isSelected());
            }
            bindingRow = false;
        }
    }

}
