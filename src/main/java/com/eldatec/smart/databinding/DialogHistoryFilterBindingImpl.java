/*
 * Concrete history-filter binding that shows the view model's selected start and end display dates
 * in two TextViews. setVm and changes to either LiveData raise bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock. It then re-reads only the
 * affected LiveData, re-registers observers in local slots 0 and 1 through
 * updateLiveDataRegistration, and writes the text. Bits: 0x1 end date, 0x2 start date, 0x4 vm, 0x8
 * full invalidation. Mask 0xd selects the end-date path and 0xe the start-date path.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public class DialogHistoryFilterBindingImpl extends DialogHistoryFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two value TextViews have no entry here, yet they fill indexes 1 and 2. mapBindings
        // places views that carry binding expressions there, next to the id-mapped slots 3 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_container1, 3);
        sViewsWithIds.put(R.id.cl_container, 4);
        sViewsWithIds.put(R.id.ll_from_date, 5);
        sViewsWithIds.put(R.id.tv_header_start_date, 6);
        sViewsWithIds.put(R.id.ll_to_date, 7);
        sViewsWithIds.put(R.id.tv_header_to_date, 8);
        sViewsWithIds.put(R.id.cv_spn_order_status, 9);
        sViewsWithIds.put(R.id.spn_order_status, 10);
        sViewsWithIds.put(R.id.cv_spn_delivery_status, 11);
        sViewsWithIds.put(R.id.spn_invoice_status, 12);
        sViewsWithIds.put(R.id.btn_save, 13);
        sViewsWithIds.put(R.id.btn_cancel, 14);
        sViewsWithIds.put(R.id.iv_icon, 15);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public DialogHistoryFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root at 0, the two bound text views at 1 and 2, and thirteen
        // id-mapped views at 3 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogHistoryFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes vm.selectedEndDisplayDate and slot 1 observes
        // vm.selectedStartDisplayDate, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (com.jalrerix.views.CircleImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[12]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The two bound TextViews have their tags cleared after mapping, like the root.
        this.tvValueFromDate.setTag(null);
        this.tvValueToDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in both 0xd and 0xe, so a full invalidation refreshes both
                // dates.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 95 is the generated binding id of the "vm" variable
        if (95 == variableId) {
            setVm((com.eldatec.smart.smart.ui.tgorder.history.OrderHistoryFragmentTGVM) variable);
        }
        else {
            // Any id other than vm returns false, so the caller can tell that this binding has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.eldatec.smart.smart.ui.tgorder.history.OrderHistoryFragmentTGVM Vm) {
        // The model is stored before 0x4 is raised. Because 0x4 is in both masks, a new vm causes
        // both LiveData to be re-read and their observers moved to the new instances on the next
        // pass.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of the vm property, then schedules executeBindings.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. A true result lets the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedEndDisplayDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSelectedStartDisplayDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectedEndDisplayDate(androidx.lifecycle.MutableLiveData<java.lang.String> VmSelectedEndDisplayDate, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // Only 0x1 is raised. It is in 0xd but not in 0xe, so only tvValueToDate is
                    // rewritten.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedStartDisplayDate(androidx.lifecycle.MutableLiveData<java.lang.String> VmSelectedStartDisplayDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 falls only in 0xe, so only tvValueFromDate is rewritten.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock. A change that arrives
            // during this pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSelectedEndDisplayDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSelectedStartDisplayDate = null;
        java.lang.String vmSelectedEndDisplayDateGetValue = null;
        com.eldatec.smart.smart.ui.tgorder.history.OrderHistoryFragmentTGVM vm = mVm;
        java.lang.String vmSelectedStartDisplayDateGetValue = null;

        // 0xf covers all four flags; with none set, nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {
            // Example: with dirtyFlags 0x1, 0x1 & 0xd is 1, so the end date is re-read. 0x1 & 0xe
            // is 0, so the start date is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.selectedEndDisplayDate
                        vmSelectedEndDisplayDate = vm.getSelectedEndDisplayDate();
                    }
                    // This runs even when vm or its LiveData is null. Registering null drops the
                    // previous observer in slot 0, so an old model's LiveData no longer drives
                    // this view.
                    updateLiveDataRegistration(0, vmSelectedEndDisplayDate);


                    // A null LiveData leaves the value null, and that null is what reaches setText
                    // below.
                    if (vmSelectedEndDisplayDate != null) {
                        // read vm.selectedEndDisplayDate.getValue()
                        vmSelectedEndDisplayDateGetValue = vmSelectedEndDisplayDate.getValue();
                    }
            }
            // With dirtyFlags 0x2, only this branch runs, because 0x2 & 0xd is 0.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.selectedStartDisplayDate
                        vmSelectedStartDisplayDate = vm.getSelectedStartDisplayDate();
                    }
                    updateLiveDataRegistration(1, vmSelectedStartDisplayDate);


                    if (vmSelectedStartDisplayDate != null) {
                        // read vm.selectedStartDisplayDate.getValue()
                        vmSelectedStartDisplayDateGetValue = vmSelectedStartDisplayDate.getValue();
                    }
            }
        }
        // The same masks as above guard the writes, so a view is updated only when its value was
        // recomputed in this pass.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueFromDate, vmSelectedStartDisplayDateGetValue);
        }
        // The end date goes to tvValueToDate and the start date to tvValueFromDate.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueToDate, vmSelectedEndDisplayDateGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.selectedEndDisplayDate
        flag 1 (0x2L): vm.selectedStartDisplayDate
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
