/*
 * Binds the order return history layout to a view model and keeps two date text views in step with
 * the view model's selected start and end display dates. The constructor maps the views into a
 * 17-slot array, hands them to the parent constructor, and calls invalidateAll to schedule a first
 * executeBindings pass. Setting the view model, or a change reported by either observed date
 * LiveData, sets a bit in mDirtyFlags under a lock and requests a rebind. executeBindings then
 * takes and clears those bits and updates only the text views whose bits are set.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldatec.smart.BR;
import com.eldatec.smart.R;

public class OrderReturnHistoryMonthlyFragmentBindingImpl extends OrderReturnHistoryMonthlyFragmentBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps layout view ids to slots 3 through 16 of the bindings array. Slots 0 to 2 hold the
        // root and the two date value views, which mapBindings finds by their binding tags
        // instead.
        sViewsWithIds.put(R.id.cv_filter, 3);
        sViewsWithIds.put(R.id.cv_from_date, 4);
        sViewsWithIds.put(R.id.ll_from_date, 5);
        sViewsWithIds.put(R.id.tv_header_from_date, 6);
        sViewsWithIds.put(R.id.cv_to_date, 7);
        sViewsWithIds.put(R.id.ll_to_date, 8);
        sViewsWithIds.put(R.id.tv_header_to_date, 9);
        sViewsWithIds.put(R.id.btn_filter, 10);
        sViewsWithIds.put(R.id.rv_history, 11);
        sViewsWithIds.put(R.id.llprogress, 12);
        sViewsWithIds.put(R.id.pb, 13);
        sViewsWithIds.put(R.id.tv_progress, 14);
        sViewsWithIds.put(R.id.ll_no_records, 15);
        sViewsWithIds.put(R.id.tv_no_records, 16);
    }

    public OrderReturnHistoryMonthlyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an array indexed by the slot
        // numbers above; the private constructor casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private OrderReturnHistoryMonthlyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields: slot 0 is the end display date LiveData
        // and slot 1 is the start one, matching the cases in onFieldChange. The casts must follow
        // the parent constructor's parameter order.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // These three views were located through their tags during mapping, and the tags are
        // cleared now that the views are held in fields.
        this.clHistory.setTag(null);
        this.tvValueFromDate.setTag(null);
        this.tvValueToDate.setTag(null);
        setRootTag(root);
        // Forces a first full pass so both date texts are set even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. Bit 4 (0x10) is in both the 0x15 and
                // 0x16 masks of executeBindings, so this one bit refreshes both date views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 95 goes to setVm and 17 goes to setCurrency. Any other id returns false,
        // telling the caller this layout has no such variable.
        if (95 == variableId) {
            setVm((com.eldatec.smart.smart.ui.tgorder.history.OrderReturnHistoryFragmentVM) variable);
        }
        else if (17 == variableId) {
            setCurrency((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.eldatec.smart.smart.ui.tgorder.history.OrderReturnHistoryFragmentVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 2 (0x4) is in both the 0x15 and 0x16 masks, so a new view model causes both date
            // LiveData fields to be read again and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public void setCurrency(@Nullable java.lang.String Currency) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads mCurrency.
        this.mCurrency = Currency;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration. An
        // unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedEndDisplayDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSelectedStartDisplayDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectedEndDisplayDate(androidx.lifecycle.MutableLiveData<java.lang.String> VmSelectedEndDisplayDate, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0. Returning true tells the base class
        // that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedStartDisplayDate(androidx.lifecycle.MutableLiveData<java.lang.String> VmSelectedStartDisplayDate, int fieldId) {
        // Same rule as for the end date, but this marks bit 1, which only the 0x16 from-date masks
        // test.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that arrives while views are
        // being updated sets fresh bits and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmSelectedEndDisplayDateVmGetValue = null;
        com.eldatec.smart.smart.ui.tgorder.history.OrderReturnHistoryFragmentVM vm = mVm;
        java.lang.String vmSelectedStartDisplayDateVmGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSelectedEndDisplayDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSelectedStartDisplayDate = null;

        // 0x17 covers bits 0, 1, 2 and 4. The inner 0x15 narrows this to the bits that affect the
        // end date: 0, 2 and 4.
        if ((dirtyFlags & 0x17L) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {

                // With a null view model the LiveData stays null, so the registration below drops
                // any earlier observer in slot 0 and the to-date text is set to null.
                if (vm != null) {
                    // read vm.selectedEndDisplayDate
                    vmSelectedEndDisplayDate = vm.getSelectedEndDisplayDate();
                }
                // Observes the end date LiveData in slot 0, replacing whatever was registered
                // there, so later value changes arrive through onFieldChange case 0.
                updateLiveDataRegistration(0, vmSelectedEndDisplayDate);


                if (vmSelectedEndDisplayDate != null) {
                    // read vm.selectedEndDisplayDate.getValue()
                    vmSelectedEndDisplayDateVmGetValue = vmSelectedEndDisplayDate.getValue();
                }
            }
        }
        // 0x16 is bits 1, 2 and 4. Example: only the start LiveData changes, so the flags are 0x2;
        // 0x2 & 0x15 is 0 while 0x2 & 0x16 is 0x2, so only the from-date read and text update run.
        if ((dirtyFlags & 0x16L) != 0) {


                if (vm != null) {
                    // read vm.selectedStartDisplayDate
                    vmSelectedStartDisplayDate = vm.getSelectedStartDisplayDate();
                }
                updateLiveDataRegistration(1, vmSelectedStartDisplayDate);


                if (vmSelectedStartDisplayDate != null) {
                    // read vm.selectedStartDisplayDate.getValue()
                    vmSelectedStartDisplayDateVmGetValue = vmSelectedStartDisplayDate.getValue();
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Uses the same mask as the read above, so the text is written only in a pass that
            // fetched the value; a null value is written as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueFromDate, vmSelectedStartDisplayDateVmGetValue);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueToDate, vmSelectedEndDisplayDateVmGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.selectedEndDisplayDate
        flag 1 (0x2L): vm.selectedStartDisplayDate
        flag 2 (0x4L): vm
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
