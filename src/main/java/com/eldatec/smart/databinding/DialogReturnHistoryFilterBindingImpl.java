/*
 * Implements the return-history filter binding by copying two date strings from the view model
 * into the from-date and to-date text views. Work is tracked with a four-bit dirty mask: setVm,
 * changes to the two observed MutableLiveData values, and invalidateAll each set a bit, then
 * request a rebind. executeBindings later clears the mask under the lock and refreshes only the
 * text views whose bits were set. Reads and writes of mDirtyFlags are guarded by synchronized
 * blocks on this.
 */
package com.eldatec.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public class DialogReturnHistoryFilterBindingImpl extends DialogReturnHistoryFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_container1, 3);
        sViewsWithIds.put(R.id.cl_container, 4);
        sViewsWithIds.put(R.id.ll_from_date, 5);
        sViewsWithIds.put(R.id.tv_header_start_date, 6);
        sViewsWithIds.put(R.id.llFromDate, 7);
        sViewsWithIds.put(R.id.ll_to_date, 8);
        sViewsWithIds.put(R.id.tv_header_to_date, 9);
        sViewsWithIds.put(R.id.llToDate, 10);
        sViewsWithIds.put(R.id.btn_save, 11);
        sViewsWithIds.put(R.id.btn_cancel, 12);
        sViewsWithIds.put(R.id.iv_icon, 13);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public DialogReturnHistoryFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, matching slots 0 through 13 used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogReturnHistoryFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument 2 is the number of observable fields, matching the two registrations used
        // in executeBindings and the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.jalrerix.views.CircleImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root and the views from slots 1 and 2 are not in sViewsWithIds; their tags are reset
        // to null here.
        this.tvValueFromDate.setTag(null);
        this.tvValueToDate.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills both text views, even before
        // any vm is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask instead of OR-ing it. Bit 0x8 falls inside both the 0xd and
                // 0xe tests in executeBindings, so both dates are refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work, even if the bit's target is
            // null.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 95 is the only variable id this binding accepts. It is routed to setVm, and any other id
        // returns false without changing state.
        if (95 == variableId) {
            setVm((com.eldatec.smart.smart.ui.tgorder.history.OrderReturnHistoryFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.eldatec.smart.smart.ui.tgorder.history.OrderReturnHistoryFragmentVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is part of both masks 0xd and 0xe, so a new vm makes executeBindings re-read
            // both date values and re-register both observers.
            mDirtyFlags |= 0x4L;
        }
        // Announces the change under the same id 95 that setVariable accepts, then schedules a
        // rebind.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the end date and 1
        // the start date. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedEndDisplayDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSelectedStartDisplayDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectedEndDisplayDate(androidx.lifecycle.MutableLiveData<java.lang.String> VmSelectedEndDisplayDate, int fieldId) {
        // Only the whole-object change id marks the binding dirty; any other fieldId is ignored
        // and returns false.
        if (fieldId == com.eldatec.smart.BR._all) {
            synchronized(this) {
                    // Bit 0x1 appears only in mask 0xd, so an end-date change refreshes just
                    // tvValueToDate.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedStartDisplayDate(androidx.lifecycle.MutableLiveData<java.lang.String> VmSelectedStartDisplayDate, int fieldId) {
        if (fieldId == com.eldatec.smart.BR._all) {
            synchronized(this) {
                    // Bit 0x2 appears only in mask 0xe, so a start-date change refreshes just
                    // tvValueFromDate.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during the view updates sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSelectedEndDisplayDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSelectedStartDisplayDate = null;
        java.lang.String vmSelectedEndDisplayDateGetValue = null;
        java.lang.String vmSelectedStartDisplayDateGetValue = null;
        com.eldatec.smart.smart.ui.tgorder.history.OrderReturnHistoryFragmentVM vm = mVm;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8: end-date LiveData, vm, or invalidate-all. For example,
            // dirtyFlags 0x2 skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.selectedEndDisplayDate
                        vmSelectedEndDisplayDate = vm.getSelectedEndDisplayDate();
                    }
                    // Runs even when vm is null, passing null, so an observer from a previous vm
                    // does not stay registered in slot 0.
                    updateLiveDataRegistration(0, vmSelectedEndDisplayDate);


                    if (vmSelectedEndDisplayDate != null) {
                        // read vm.selectedEndDisplayDate.getValue()
                        vmSelectedEndDisplayDateGetValue = vmSelectedEndDisplayDate.getValue();
                    }
            }
            // 0xe is 0x2|0x4|0x8: start-date LiveData, vm, or invalidate-all.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.selectedStartDisplayDate
                        vmSelectedStartDisplayDate = vm.getSelectedStartDisplayDate();
                    }
                    // Slot 1 is re-registered for the current start-date LiveData, or cleared when
                    // vm is null.
                    updateLiveDataRegistration(1, vmSelectedStartDisplayDate);


                    if (vmSelectedStartDisplayDate != null) {
                        // read vm.selectedStartDisplayDate.getValue()
                        vmSelectedStartDisplayDateGetValue = vmSelectedStartDisplayDate.getValue();
                    }
            }
        }
        // Uses the same mask as the read above, so the text is set only when the value was
        // re-read. With a null vm or LiveData the text is set to null.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueFromDate, vmSelectedStartDisplayDateGetValue);
        }
        // Example: dirtyFlags 0x1 passes 0xd but fails 0xe, so only tvValueToDate is written.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueToDate, vmSelectedEndDisplayDateGetValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.selectedEndDisplayDate
        flag 1 (0x2L): vm.selectedStartDisplayDate
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
