/*
 * Binds a checkout dialog's views to an OrderCheckoutFragmentVM and an Integer page number through
 * a long dirty mask in mDirtyFlags. The setters and LiveData change callbacks OR bits into that
 * mask and ask for a rebind. executeBindings later takes a snapshot of the mask, clears it and
 * reads only the LiveData whose bits are set. It then pushes text, visibility and listeners into
 * the views. The page number decides which of three blocks is visible, and four deal LiveData
 * fields fill the value text views. Spinner selection and radio-group changes go to the view model
 * only while one is set.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.tgorder.checkout.OrderCheckoutFragmentVM;

/**
 * Implements the OnItemSelected listener so that the spinner callback built in the constructor,
 * with source id 1, comes back into _internalCallbackOnItemSelected.
 */
public class DialogDealToBindingImpl extends DialogDealToBinding implements com.eldatec.smart.generated.callback.OnItemSelected.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to binding slots 11 to 32, the views that carry no binding expression; slots
     * 0 to 10 are the bound views, which the constructor later takes out of the same array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_container1, 11);
        sViewsWithIds.put(R.id.cl_container, 12);
        sViewsWithIds.put(R.id.btn_tm, 13);
        sViewsWithIds.put(R.id.btn_bill_to, 14);
        sViewsWithIds.put(R.id.btn_ship_to, 15);
        sViewsWithIds.put(R.id.ll_tm_billto_shipto, 16);
        sViewsWithIds.put(R.id.tv_header_tm, 17);
        sViewsWithIds.put(R.id.cv_spn_category, 18);
        sViewsWithIds.put(R.id.tv_header_bill_to, 19);
        sViewsWithIds.put(R.id.tv_header_ship_to, 20);
        sViewsWithIds.put(R.id.ll_promo, 21);
        sViewsWithIds.put(R.id.tv_header_promo, 22);
        sViewsWithIds.put(R.id.radio_yes, 23);
        sViewsWithIds.put(R.id.radio_no, 24);
        sViewsWithIds.put(R.id.ll_dsd, 25);
        sViewsWithIds.put(R.id.tv_header_dsd, 26);
        sViewsWithIds.put(R.id.ll_ded, 27);
        sViewsWithIds.put(R.id.tv_header_date, 28);
        sViewsWithIds.put(R.id.ll_nod, 29);
        sViewsWithIds.put(R.id.tv_header_nod, 30);
        sViewsWithIds.put(R.id.btn_save, 31);
        sViewsWithIds.put(R.id.iv_icon, 32);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Built once in the constructor and never replaced, so the spinner listener only needs to be
     * set on a full invalidate.
     */
    @Nullable
    private final AdapterViewBindingAdapter.OnItemSelected mCallback65;
    // listeners
    private DialogDealToBindingImpl.OnCheckedChangeListenerImpl mVmOnPromoOptionChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
    // State Variables
    private long mDirtyFlags = -1L;
    // End of State Variables

    public DialogDealToBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 slots cover indices 0 to 32, which is every index used in sViewsWithIds and in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private DialogDealToBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, slots 0 to 3, that
        // updateLiveDataRegistration and onFieldChange use; the casts must follow the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[31]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (com.jalrerix.views.CircleImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[23]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[2]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags on the bound views once they have been mapped, so they no longer hold
        // the markers used to find them.
        this.llBillTo.setTag(null);
        this.llShipTo.setTag(null);
        this.llTm.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spnLevels.setTag(null);
        this.toggle.setTag(null);
        this.tvValueBillTo.setTag(null);
        this.tvValueDed.setTag(null);
        this.tvValueDsd.setTag(null);
        this.tvValueNod.setTag(null);
        this.tvValueShipTo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new com.eldatec.smart.generated.callback.OnItemSelected(this, 1);
        // Runs every binding on the first pass, because nothing has been pushed into the views
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 dealNoOfDays, 0x2 dealEndDate, 0x4 dealValue, 0x8 dealStartDate,
                // 0x10 vm, 0x20 pagename, 0x40 all. Every mask tested in executeBindings (0x5f,
                // 0x51, 0x52, 0x54, 0x58, 0x50, 0x60, 0x40) contains 0x40, so setting only this
                // bit makes every block run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero mask means that some setter or LiveData change has not yet reached the
            // views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 95 selects the view model and id 62 the page number. The id matches the one each
        // setter reports through notifyPropertyChanged. Any other id is reported back as not
        // handled.
        if (95 == variableId) {
            setVm((OrderCheckoutFragmentVM) variable);
        }
        else if (62 == variableId) {
            setPagename((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable OrderCheckoutFragmentVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is included in every vm-dependent mask; for example, 0x51 is 0x40, 0x10 and
            // 0x1. A new vm therefore re-reads all four LiveData fields and rebuilds the radio
            // listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setPagename(@Nullable Integer Pagename) {
        this.mPagename = Pagename;
        synchronized(this) {
            // 0x20 appears only in the 0x60 mask, so a page change touches only the three
            // visibility calls.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for no-of-days, 1 for
        // end date, 2 for deal value and 3 for start date.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDealNoOfDays((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmDealEndDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmDealValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmDealStartDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDealNoOfDays(androidx.lifecycle.MutableLiveData<java.lang.String> VmDealNoOfDays, int fieldId) {
        // fieldId 0 is the LiveData's own value change; any other id leaves the mask untouched and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDealEndDate(androidx.lifecycle.MutableLiveData<java.lang.String> VmDealEndDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDealValue(androidx.lifecycle.MutableLiveData<java.lang.String> VmDealValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDealStartDate(androidx.lifecycle.MutableLiveData<java.lang.String> VmDealStartDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the snapshot and clears the mask under the lock. A change that arrives during
            // this pass then sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eldatec.smart.smart.ui.tgorder.checkout.OrderCheckoutFragmentVM vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDealNoOfDays = null;
        java.lang.String vmDealNoOfDaysGetValue = null;
        java.lang.String vmDealValueGetValue = null;
        java.lang.String vmDealEndDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDealEndDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDealStartDate = null;
        Integer pagename = mPagename;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDealValue = null;
        java.lang.String vmDealStartDateGetValue = null;
        OnCheckedChangeListenerImpl vmOnPromoOptionChangedAndroidWidgetRadioGroupOnCheckedChangeListener = null;
        int pagenameBillToVisibility = 0;
        int pagenameShipToVisibility = 0;
        int pagenameTmVisibility = 0;

        // 0x5f covers any of the four LiveData bits, the vm bit or a full invalidate; a page-only
        // change (0x20) skips this whole section.
        if ((dirtyFlags & 0x5fL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {

                    if (vm != null) {
                        // read vm.dealNoOfDays
                        vmDealNoOfDays = vm.getDealNoOfDays();
                    }
                    // This is called even when the LiveData is null, so slot 0 always follows the
                    // current vm's LiveData in place of whatever it observed before.
                    updateLiveDataRegistration(0, vmDealNoOfDays);

                    if (vmDealNoOfDays != null) {
                        // read vm.dealNoOfDays.getValue()
                        vmDealNoOfDaysGetValue = vmDealNoOfDays.getValue();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (vm != null) {
                        // read vm.dealEndDate
                        vmDealEndDate = vm.getDealEndDate();
                    }
                    updateLiveDataRegistration(1, vmDealEndDate);

                    if (vmDealEndDate != null) {
                        // read vm.dealEndDate.getValue()
                        vmDealEndDateGetValue = vmDealEndDate.getValue();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (vm != null) {
                        // read vm.dealValue
                        vmDealValue = vm.getDealValue();
                    }
                    updateLiveDataRegistration(2, vmDealValue);

                    if (vmDealValue != null) {
                        // read vm.dealValue.getValue()
                        vmDealValueGetValue = vmDealValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (vm != null) {
                        // read vm.dealStartDate
                        vmDealStartDate = vm.getDealStartDate();
                    }
                    updateLiveDataRegistration(3, vmDealStartDate);

                    if (vmDealStartDate != null) {
                        // read vm.dealStartDate.getValue()
                        vmDealStartDateGetValue = vmDealStartDate.getValue();
                    }
            }
            // The listener object is created once and reused; with a null vm the local stays null,
            // so setListeners below removes the radio listener.
            if ((dirtyFlags & 0x50L) != 0) {

                    if (vm != null) {
                        // read vm::onPromoOptionChanged
                        vmOnPromoOptionChangedAndroidWidgetRadioGroupOnCheckedChangeListener = (((mVmOnPromoOptionChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mVmOnPromoOptionChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mVmOnPromoOptionChangedAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(vm));
                    }
            }
        }

        if ((dirtyFlags & 0x60L) != 0) {
            // safeUnbox turns a null page into 0. For example, null gives 0, which makes llTm
            // VISIBLE and hides bill-to and ship-to. A page of 3 matches none of the cases and
            // hides all three blocks.
            int pagenameValue = androidx.databinding.ViewDataBinding.safeUnbox(pagename);
            // page 2 shows ship-to, page 0 shows the trade marketing block, page 1 shows bill-to
            boolean pagenameShipTo = pagenameValue == 2;
            boolean pagenameTm = pagenameValue == 0;
            boolean pagenameBillTo = pagenameValue == 1;
            if((dirtyFlags & 0x60L) != 0) {
                if(pagenameShipTo) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x60L) != 0) {
                if(pagenameTm) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x60L) != 0) {
                if(pagenameBillTo) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // GONE rather than INVISIBLE, so the hidden blocks take up no layout space.
                pagenameShipToVisibility = ((pagenameShipTo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                pagenameTmVisibility = ((pagenameTm) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                pagenameBillToVisibility = ((pagenameBillTo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished

        if ((dirtyFlags & 0x60L) != 0) {
            // api target 1

            this.llBillTo.setVisibility(pagenameBillToVisibility);
            this.llShipTo.setVisibility(pagenameShipToVisibility);
            this.llTm.setVisibility(pagenameTmVisibility);
        }
        // Runs only on a full invalidate, because mCallback65 never changes. The two nulls mean
        // there is no nothing-selected handler and no attribute-change listener.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spnLevels, mCallback65, null, null);
        }
        // Runs when the vm or everything changed; the listener argument is null when no vm is set.
        if ((dirtyFlags & 0x50L) != 0) {
            // api target 1

            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.toggle, vmOnPromoOptionChangedAndroidWidgetRadioGroupOnCheckedChangeListener, null);
        }
        // The single dealValue string fills both the bill-to and the ship-to value views.
        if ((dirtyFlags & 0x54L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueBillTo, vmDealValueGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueShipTo, vmDealValueGetValue);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueDed, vmDealEndDateGetValue);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueDsd, vmDealStartDateGetValue);
        }
        // The no-of-days text follows bit 0x1, the vm or a full invalidate, the same mask that
        // read its value above.
        if ((dirtyFlags & 0x51L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueNod, vmDealNoOfDaysGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // localize variables for thread safety
        // vm
        com.eldatec.smart.smart.ui.tgorder.checkout.OrderCheckoutFragmentVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // mVm is read once into a local. A selection that happens while no vm is set is silently
        // dropped.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            // Passes the adapter view, the selected view, the position and the row id on
            // unchanged.
            vm.onSelectTradeMarketingLevelItem(callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        /**
         * Set through setValue each time executeBindings runs with a non-null vm.
         */
        private OrderCheckoutFragmentVM value;
        public OnCheckedChangeListenerImpl setValue(OrderCheckoutFragmentVM value) {
            this.value = value;
            // Returning null for a null vm lets the caller hand the result straight to
            // setListeners, which then clears the listener.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            // value is non-null here whenever this listener was installed by executeBindings,
            // because setValue returns null rather than this for a null vm.
            this.value.onPromoOptionChanged(arg0, arg1);
        }
    }
}
