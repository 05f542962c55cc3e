/*
 * Connects an order-summary layout to two view models. The summary view model (vm) supplies
 * customer, business unit and total strings. The parent checkout view model supplies the
 * visibility of the delivery-date and warehouse rows and handles user input. Setters and LiveData
 * change callbacks only OR bits into mDirtyFlags and request a rebind; executeBindings then takes
 * those bits, rereads just the values they cover, and writes text, visibility and listeners to the
 * views. User input goes the other way: two radio groups, two text fields and the warehouse
 * spinner call into the parent view model, which is read at the moment each event fires.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.tgorder.checkout.summary.OrderSummaryQuestionsFragmentVM;

/**
 * Implements both callback listener interfaces itself. The OnItemSelected and AfterTextChanged
 * relay objects built in the constructor therefore route events back to the _internalCallback
 * methods below, each tagged with the source id it was created with.
 */
public class OrderSummaryQuestionFragmentBindingImpl extends OrderSummaryQuestionFragmentBinding implements com.eldatec.smart.generated.callback.OnItemSelected.Listener, com.eldatec.smart.generated.callback.AfterTextChanged.Listener {

    /**
     * With no included layouts listed, mapBindings creates no nested bindings for this root.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no bound expression to slots 15 to 45 of the bindings array.
     * Slots 0 to 14 hold the views found by tag, which executeBindings writes to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_business_unit, 15);
        sViewsWithIds.put(R.id.tv_header_business_unit, 16);
        sViewsWithIds.put(R.id.ll_customer, 17);
        sViewsWithIds.put(R.id.tv_header_customer, 18);
        sViewsWithIds.put(R.id.ll_total_products, 19);
        sViewsWithIds.put(R.id.tv_header_total_products, 20);
        sViewsWithIds.put(R.id.ll_total_cases, 21);
        sViewsWithIds.put(R.id.tv_header_total_case, 22);
        sViewsWithIds.put(R.id.ll_total_exclusive, 23);
        sViewsWithIds.put(R.id.tv_header_total_exclusive, 24);
        sViewsWithIds.put(R.id.ll_vat, 25);
        sViewsWithIds.put(R.id.tv_header_vat, 26);
        sViewsWithIds.put(R.id.ll_total_inclusive, 27);
        sViewsWithIds.put(R.id.tv_header_total_inclusive, 28);
        sViewsWithIds.put(R.id.ll_customer_po_number, 29);
        sViewsWithIds.put(R.id.tv_header_customer_po_number, 30);
        sViewsWithIds.put(R.id.ll_delivery_instruction, 31);
        sViewsWithIds.put(R.id.tv_header_delivery_instruction, 32);
        sViewsWithIds.put(R.id.ll_srdd, 33);
        sViewsWithIds.put(R.id.tv_header_promo, 34);
        sViewsWithIds.put(R.id.radio_yes, 35);
        sViewsWithIds.put(R.id.radio_no, 36);
        sViewsWithIds.put(R.id.tv_header_srd_date, 37);
        sViewsWithIds.put(R.id.tv_value_dsd, 38);
        sViewsWithIds.put(R.id.btn_date, 39);
        sViewsWithIds.put(R.id.ll_factory_order, 40);
        sViewsWithIds.put(R.id.tv_header_factory_order, 41);
        sViewsWithIds.put(R.id.factory_order_radio_yes, 42);
        sViewsWithIds.put(R.id.factory_order_radio_no, 43);
        sViewsWithIds.put(R.id.tv_header_warehouse, 44);
        sViewsWithIds.put(R.id.cv_spn_warehouse, 45);
    }
    /**
     * Spinner relay with source id 3. It is installed once on a full bind and reaches the parent
     * view model only when an item is selected.
     */
    private final com.eldatec.smart.generated.callback.OnItemSelected mCallback25;
    /**
     * Factory-order radio listener, created the first time a non-null parent view model is bound
     * and afterwards only pointed at the current one through setValue.
     */
    @Nullable
    private com.eldatec.smart.databinding.OrderSummaryQuestionFragmentBindingImpl.OnCheckedChangeListenerImpl1 mMParentVMOnFOOptionChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
    /**
     * SRDD radio listener, built and reused the same way as the factory-order one, so rebinding
     * does not allocate a new listener each pass.
     */
    @Nullable
    private com.eldatec.smart.databinding.OrderSummaryQuestionFragmentBindingImpl.OnCheckedChangeListenerImpl mMParentVMOnSRDDOptionChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
    /**
     * Text relays for the PO number field (source id 1) and the delivery instruction field (source
     * id 2). These ids select the branch taken in _internalCallbackAfterTextChanged.
     */
    private final com.eldatec.smart.generated.callback.AfterTextChanged mCallback23;
    private final com.eldatec.smart.generated.callback.AfterTextChanged mCallback24;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills a 46-slot array, indices 0 to 45, from the view tags and
     * the sViewsWithIds table. The private constructor then casts the slots into the typed view
     * fields of the base class.
     */
    public OrderSummaryQuestionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private OrderSummaryQuestionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed to the base class is the number of observed LiveData fields. It matches
        // local field ids 0 to 8, which onFieldChange dispatches on.
        super(bindingComponent, root, 9
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[45]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (android.widget.RadioButton) bindings[43]
            , (android.widget.RadioButton) bindings[42]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RadioButton) bindings[36]
            , (android.widget.RadioButton) bindings[35]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[14]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find the 15 bound views in slots 0 to 14, so
        // those layout markers are not left on the views.
        this.cv.setTag(null);
        this.edtCustomerPoNumber.setTag(null);
        this.edtDeliveryInstruction.setTag(null);
        this.factoryOrderToggle.setTag(null);
        this.llSrdDate.setTag(null);
        this.llWarehouse.setTag(null);
        this.spnWarehouse.setTag(null);
        this.toggle.setTag(null);
        this.tvValueBusinessUnit.setTag(null);
        this.tvValueCustomer.setTag(null);
        this.tvValueTotalCase.setTag(null);
        this.tvValueTotalExclusive.setTag(null);
        this.tvValueTotalInclusive.setTag(null);
        this.tvValueTotalProducts.setTag(null);
        this.tvValueVat.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback25 = new com.eldatec.smart.generated.callback.OnItemSelected(this, 3);
        // Source ids 1 and 2 tell the two AfterTextChanged relays apart when both call the same
        // _internalCallbackAfterTextChanged method.
        mCallback23 = new com.eldatec.smart.generated.callback.AfterTextChanged(this, 1);
        mCallback24 = new com.eldatec.smart.generated.callback.AfterTextChanged(this, 2);
        // mDirtyFlags starts with every bit set; invalidateAll replaces that with the single
        // 0x1000 bit and schedules the first full bind.
        invalidateAll();
    }

    /**
     * Assigns 0x1000 instead of ORing it in, dropping any pending per-field bits. Every mask
     * tested in executeBindings contains 0x1000, so all values are still reread and the three
     * input listeners are installed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * True while any bit from a setter, a LiveData change or invalidateAll has not yet been
     * consumed by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 95 sets vm, 17 the currency string and 53 the parent view model.
     * Any other id changes nothing and returns false, telling the caller the variable is not used
     * by this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (95 == variableId) {
            setVm((com.eldatec.smart.smart.ui.tgorder.checkout.summary.OrderSummaryQuestionsFragmentVM) variable);
        }
        else if (17 == variableId) {
            setCurrency((String) variable);
        }
        else if (53 == variableId) {
            setMParentVM((com.eldatec.smart.smart.ui.tgorder.checkout.OrderCheckoutFragmentVM) variable);
        }
        else {
            // An unknown id falls through here without touching any field or dirty bit.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before marking its bit, so a rebind that follows reads the new value. vm
     * uses bit 0x200, currency 0x400 and the parent view model 0x800. The same id as in
     * setVariable goes to notifyPropertyChanged.
     */
    public void setVm(@Nullable OrderSummaryQuestionsFragmentVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public void setCurrency(@Nullable String Currency) {
        this.mCurrency = Currency;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setMParentVM(@Nullable com.eldatec.smart.smart.ui.tgorder.checkout.OrderCheckoutFragmentVM MParentVM) {
        this.mMParentVM = MParentVM;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the id given to
     * updateLiveDataRegistration, and each handler sets bit 1 shifted left by that id; for
     * example, warehouseVisibility at id 5 sets 0x20. A true return lets the base class schedule a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCustomer((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmTotalVat((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmTotalExclMrp((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMParentVMSrddVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmTotalCases((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMParentVMWarehouseVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmTotalProducts((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmTotalInclMrp((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmBusinessUnit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // A local field id outside 0 to 8 reports no change, so no rebind follows.
        return false;
    }
    private boolean onChangeVmCustomer(androidx.lifecycle.MutableLiveData<java.lang.String> VmCustomer, int fieldId) {
        // Only fieldId 0 marks the field dirty; any other id returns false and leaves the flags
        // unchanged. The same rule holds for each onChange handler below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalVat(androidx.lifecycle.MutableLiveData<java.lang.String> VmTotalVat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalExclMrp(androidx.lifecycle.MutableLiveData<java.lang.String> VmTotalExclMrp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The parent view model's srddVisibility sits at local id 3, hence bit 0x8; its
     * warehouseVisibility takes id 5, and the summary fields take the remaining ids.
     */
    private boolean onChangeMParentVMSrddVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MParentVMSrddVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalCases(androidx.lifecycle.MutableLiveData<java.lang.String> VmTotalCases, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMParentVMWarehouseVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MParentVMWarehouseVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalProducts(androidx.lifecycle.MutableLiveData<java.lang.String> VmTotalProducts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalInclMrp(androidx.lifecycle.MutableLiveData<java.lang.String> VmTotalInclMrp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBusinessUnit(androidx.lifecycle.MutableLiveData<java.lang.String> VmBusinessUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block below tests a mask built from the bits of the values it reads, plus 0x200 for vm,
     * 0x400 for currency, 0x800 for the parent view model and 0x1000 for a full bind. A change
     * therefore touches only the views that depend on it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while binding sets
        // fresh bits in mDirtyFlags and leads to another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the three variables once, so a single pass uses one consistent set even if a
        // setter runs on another thread meanwhile.
        OrderSummaryQuestionsFragmentVM vm = mVm;
        java.lang.String currency = mCurrency;
        com.eldatec.smart.smart.ui.tgorder.checkout.OrderCheckoutFragmentVM mParentVM = mMParentVM;
        java.lang.String vmCustomerGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmBusinessUnit = null;
        boolean vmTotalVatIsNotEmpty = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTotalExclMrp = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTotalCases = null;
        java.lang.String vmTotalCasesGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mParentVMWarehouseVisibility = null;
        java.lang.String vmTotalInclMrpGetValue = null;
        boolean vmTotalProductsIsNotEmpty = false;
        java.lang.String vmTotalExclMrpGetValue = null;
        int mParentVMWarehouseVisibilityViewVISIBLEViewGONE = 0;
        boolean safeUnboxMParentVMSrddVisibilityGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mParentVMSrddVisibility = null;
        boolean vmBusinessUnitIsNotEmpty = false;
        boolean vmTotalCasesIsNotEmpty = false;
        com.eldatec.smart.databinding.OrderSummaryQuestionFragmentBindingImpl.OnCheckedChangeListenerImpl1 mParentVMOnFOOptionChangedAndroidWidgetRadioGroupOnCheckedChangeListener = null;
        java.lang.String vmTotalProductsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTotalProducts = null;
        com.eldatec.smart.databinding.OrderSummaryQuestionFragmentBindingImpl.OnCheckedChangeListenerImpl mParentVMOnSRDDOptionChangedAndroidWidgetRadioGroupOnCheckedChangeListener = null;
        boolean vmCustomerIsNotEmpty = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTotalInclMrp = null;
        int mMParentVMSrddVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCustomer = null;
        boolean vmTotalExclMrpIsNotEmpty = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTotalVat = null;
        boolean safeUnboxMParentVMWarehouseVisibilityGetValue = false;
        boolean vmTotalInclMrpIsNotEmpty = false;
        java.lang.String vmBusinessUnitGetValue = null;
        java.lang.String currencyVmTotalInclMrpJavaLangStringVmTotalInclMrpGetValue = null;
        java.lang.String vmTotalVatGetValue = null;
        java.lang.String currencyVmTotalVatJavaLangStringVmTotalVatGetValue = null;
        java.lang.String currencyVmTotalExclMrpJavaLangStringVmTotalExclMrpGetValue = null;

        // 0x17d7 is the union of every summary view model mask. It includes currency 0x400 because
        // three of the totals are shown with the currency prefix.
        if ((dirtyFlags & 0x17d7L) != 0) {


            // Customer mask 0x1201 combines full bind 0x1000, vm 0x200 and the customer LiveData
            // bit 0x1.
            if ((dirtyFlags & 0x1201L) != 0) {

                    if (vm != null) {
                        // read vm.customer
                        vmCustomer = vm.getCustomer();
                    }
                    // Points observation at local id 0 to the current LiveData, or clears it when
                    // vm or its LiveData is null. This is why replacing vm reregisters every
                    // summary field.
                    updateLiveDataRegistration(0, vmCustomer);


                    if (vmCustomer != null) {
                        // read vm.customer.getValue()
                        vmCustomerGetValue = vmCustomer.getValue();
                    }


                    // read com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(vm.customer.getValue())
                    vmCustomerIsNotEmpty = com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(vmCustomerGetValue);
                // Records which branch was taken only in the local copy of the flags; mDirtyFlags
                // itself is not changed here.
                if((dirtyFlags & 0x1201L) != 0) {
                    if(vmCustomerIsNotEmpty) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
            // Total VAT mask 0x1602 also holds currency bit 0x400, since the displayed VAT string
            // depends on both the amount and the prefix.
            if ((dirtyFlags & 0x1602L) != 0) {

                    if (vm != null) {
                        // read vm.totalVat
                        vmTotalVat = vm.getTotalVat();
                    }
                    updateLiveDataRegistration(1, vmTotalVat);


                    if (vmTotalVat != null) {
                        // read vm.totalVat.getValue()
                        vmTotalVatGetValue = vmTotalVat.getValue();
                    }


                    // read com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(vm.totalVat.getValue())
                    vmTotalVatIsNotEmpty = com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(vmTotalVatGetValue);
                if((dirtyFlags & 0x1602L) != 0) {
                    if(vmTotalVatIsNotEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            // Exclusive total mask 0x1604: full bind, currency, vm and bit 0x4 from local id 2.
            if ((dirtyFlags & 0x1604L) != 0) {

                    if (vm != null) {
                        // read vm.totalExclMrp
                        vmTotalExclMrp = vm.getTotalExclMrp();
                    }
                    updateLiveDataRegistration(2, vmTotalExclMrp);


                    if (vmTotalExclMrp != null) {
                        // read vm.totalExclMrp.getValue()
                        vmTotalExclMrpGetValue = vmTotalExclMrp.getValue();
                    }


                    // read com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(vm.totalExclMrp.getValue())
                    vmTotalExclMrpIsNotEmpty = com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(vmTotalExclMrpGetValue);
                if((dirtyFlags & 0x1604L) != 0) {
                    if(vmTotalExclMrpIsNotEmpty) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
            // Total cases mask 0x1210 has no currency bit, because the case count is shown without
            // a prefix.
            if ((dirtyFlags & 0x1210L) != 0) {

                    if (vm != null) {
                        // read vm.totalCases
                        vmTotalCases = vm.getTotalCases();
                    }
                    updateLiveDataRegistration(4, vmTotalCases);


                    if (vmTotalCases != null) {
                        // read vm.totalCases.getValue()
                        vmTotalCasesGetValue = vmTotalCases.getValue();
                    }


                    // read com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(vm.totalCases.getValue())
                    vmTotalCasesIsNotEmpty = com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(vmTotalCasesGetValue);
                if((dirtyFlags & 0x1210L) != 0) {
                    if(vmTotalCasesIsNotEmpty) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
            // Total products mask 0x1240: full bind, vm and bit 0x40 from local id 6. No currency
            // bit applies here.
            if ((dirtyFlags & 0x1240L) != 0) {

                    if (vm != null) {
                        // read vm.totalProducts
                        vmTotalProducts = vm.getTotalProducts();
                    }
                    updateLiveDataRegistration(6, vmTotalProducts);


                    if (vmTotalProducts != null) {
                        // read vm.totalProducts.getValue()
                        vmTotalProductsGetValue = vmTotalProducts.getValue();
                    }


                    // read com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(vm.totalProducts.getValue())
                    vmTotalProductsIsNotEmpty = com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(vmTotalProductsGetValue);
                if((dirtyFlags & 0x1240L) != 0) {
                    if(vmTotalProductsIsNotEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            // Inclusive total mask 0x1680: full bind, currency, vm and bit 0x80 from local id 7.
            if ((dirtyFlags & 0x1680L) != 0) {

                    if (vm != null) {
                        // read vm.totalInclMrp
                        vmTotalInclMrp = vm.getTotalInclMrp();
                    }
                    updateLiveDataRegistration(7, vmTotalInclMrp);


                    if (vmTotalInclMrp != null) {
                        // read vm.totalInclMrp.getValue()
                        vmTotalInclMrpGetValue = vmTotalInclMrp.getValue();
                    }


                    // read com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(vm.totalInclMrp.getValue())
                    vmTotalInclMrpIsNotEmpty = com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(vmTotalInclMrpGetValue);
                if((dirtyFlags & 0x1680L) != 0) {
                    if(vmTotalInclMrpIsNotEmpty) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
            }
            // Business unit mask 0x1300: full bind, vm and bit 0x100 from local id 8.
            if ((dirtyFlags & 0x1300L) != 0) {

                    if (vm != null) {
                        // read vm.businessUnit
                        vmBusinessUnit = vm.getBusinessUnit();
                    }
                    updateLiveDataRegistration(8, vmBusinessUnit);


                    if (vmBusinessUnit != null) {
                        // read vm.businessUnit.getValue()
                        vmBusinessUnitGetValue = vmBusinessUnit.getValue();
                    }


                    // read com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(vm.businessUnit.getValue())
                    vmBusinessUnitIsNotEmpty = com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(vmBusinessUnitGetValue);
                if((dirtyFlags & 0x1300L) != 0) {
                    if(vmBusinessUnitIsNotEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
        }
        // Parent view model section. 0x1828 joins the listener mask 0x1800 with srddVisibility 0x8
        // and warehouseVisibility 0x20.
        if ((dirtyFlags & 0x1828L) != 0) {

            // The radio listeners depend only on which parent view model is set, not on its
            // LiveData values. They are rebuilt only on 0x800 or a full bind; with a null parent
            // both locals stay null and the radio groups get null listeners.
            if ((dirtyFlags & 0x1800L) != 0) {

                    // Each listener object is created once, then retargeted through setValue on
                    // later binds with a different parent view model.
                    if (mParentVM != null) {
                        // read mParentVM::onSRDDOptionChanged
                        mParentVMOnSRDDOptionChangedAndroidWidgetRadioGroupOnCheckedChangeListener = (((mMParentVMOnSRDDOptionChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mMParentVMOnSRDDOptionChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mMParentVMOnSRDDOptionChangedAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(mParentVM));
                        // read mParentVM::onFOOptionChanged
                        mParentVMOnFOOptionChangedAndroidWidgetRadioGroupOnCheckedChangeListener = (((mMParentVMOnFOOptionChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mMParentVMOnFOOptionChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl1()) : mMParentVMOnFOOptionChangedAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(mParentVM));
                    }
            }
            // safeUnbox turns a null LiveData or null value into false, so the delivery-date row
            // stays GONE until the parent reports true.
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (mParentVM != null) {
                        // read mParentVM.srddVisibility
                        mParentVMSrddVisibility = mParentVM.getSrddVisibility();
                    }
                    // Local id 3 ties this LiveData to onChangeMParentVMSrddVisibility and bit
                    // 0x8.
                    updateLiveDataRegistration(3, mParentVMSrddVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mParentVM.srddVisibility.getValue())
                    safeUnboxMParentVMSrddVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mParentVMSrddVisibility != null ? mParentVMSrddVisibility.getValue() : null);
                if((dirtyFlags & 0x1808L) != 0) {
                    if(safeUnboxMParentVMSrddVisibilityGetValue) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mParentVM.srddVisibility.getValue()) ? View.VISIBLE : View.GONE
                    mMParentVMSrddVisibilityViewVISIBLEViewGONE = safeUnboxMParentVMSrddVisibilityGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Same rule for the warehouse row: visible only when warehouseVisibility holds true,
            // otherwise GONE. Its observation uses local id 5.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (mParentVM != null) {
                        // read mParentVM.warehouseVisibility
                        mParentVMWarehouseVisibility = mParentVM.getWarehouseVisibility();
                    }
                    updateLiveDataRegistration(5, mParentVMWarehouseVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mParentVM.warehouseVisibility.getValue())
                    safeUnboxMParentVMWarehouseVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mParentVMWarehouseVisibility != null ? mParentVMWarehouseVisibility.getValue() : null);
                if((dirtyFlags & 0x1820L) != 0) {
                    if(safeUnboxMParentVMWarehouseVisibilityGetValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mParentVM.warehouseVisibility.getValue()) ? View.VISIBLE : View.GONE
                    mParentVMWarehouseVisibilityViewVISIBLEViewGONE = safeUnboxMParentVMWarehouseVisibilityGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Example: currency "$" and totalVat "12.50" give "$12.50". When isNotEmpty is false the
        // text is "$0.0", and a null currency leaves the text null whatever the total is.
        if ((dirtyFlags & 0x1602L) != 0) {

                // read currency.concat(vm.totalVat.getValue() or "0.0")
                currencyVmTotalVatJavaLangStringVmTotalVatGetValue = currency != null ? currency.concat(vmTotalVatIsNotEmpty ? vmTotalVatGetValue : "0.0") : null;
        }
        // Built from the exclusive total with the same currency and "0.0" fallback rules as the
        // VAT string.
        if ((dirtyFlags & 0x1604L) != 0) {

                // read currency.concat(vm.totalExclMrp.getValue() or "0.0")
                currencyVmTotalExclMrpJavaLangStringVmTotalExclMrpGetValue = currency != null ? currency.concat(vmTotalExclMrpIsNotEmpty ? vmTotalExclMrpGetValue : "0.0") : null;
        }
        // Built from the inclusive total with the same currency and "0.0" fallback rules.
        if ((dirtyFlags & 0x1680L) != 0) {

                // read currency.concat(vm.totalInclMrp.getValue() or "0.0")
                currencyVmTotalInclMrpJavaLangStringVmTotalInclMrpGetValue = currency != null ? currency.concat(vmTotalInclMrpIsNotEmpty ? vmTotalInclMrpGetValue : "0.0") : null;
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {

            // Text watchers and the spinner listener are installed only on a full bind. Their
            // callbacks read mMParentVM when an event fires, so they need no reinstall when the
            // parent view model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtCustomerPoNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mCallback23, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtDeliveryInstruction, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mCallback24, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spnWarehouse, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)mCallback25, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
        }
        // Setting listeners on each radio group replaces whatever listener it had, including
        // clearing it when the local listener is null.
        if ((dirtyFlags & 0x1800L) != 0) {

            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.factoryOrderToggle, mParentVMOnFOOptionChangedAndroidWidgetRadioGroupOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.toggle, mParentVMOnSRDDOptionChangedAndroidWidgetRadioGroupOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
        // Applies the VISIBLE or GONE value computed above under the same 0x1808 mask.
        if ((dirtyFlags & 0x1808L) != 0) {

            this.llSrdDate.setVisibility(mMParentVMSrddVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            this.llWarehouse.setVisibility(mParentVMWarehouseVisibilityViewVISIBLEViewGONE);
        }
        // When isNotEmpty is false, business unit and customer show an empty string rather than
        // the raw value.
        if ((dirtyFlags & 0x1300L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueBusinessUnit, vmBusinessUnitIsNotEmpty ? vmBusinessUnitGetValue : "");
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueCustomer, vmCustomerIsNotEmpty ? vmCustomerGetValue : "");
        }
        // Counts fall back to "0" when isNotEmpty is false, while the money fields fall back to
        // the currency followed by "0.0".
        if ((dirtyFlags & 0x1210L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueTotalCase, vmTotalCasesIsNotEmpty ? vmTotalCasesGetValue : "0");
        }
        // The exclusive, inclusive and VAT strings were built above under the same masks, so each
        // is ready whenever its mask matches here.
        if ((dirtyFlags & 0x1604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueTotalExclusive, currencyVmTotalExclMrpJavaLangStringVmTotalExclMrpGetValue);
        }
        if ((dirtyFlags & 0x1680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueTotalInclusive, currencyVmTotalInclMrpJavaLangStringVmTotalInclMrpGetValue);
        }
        if ((dirtyFlags & 0x1240L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueTotalProducts, vmTotalProductsIsNotEmpty ? vmTotalProductsGetValue : "0");
        }
        if ((dirtyFlags & 0x1602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueVat, currencyVmTotalVatJavaLangStringVmTotalVatGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // localize variables for thread safety
        // vm
        com.eldatec.smart.smart.ui.tgorder.checkout.OrderCheckoutFragmentVM vm = mMParentVM;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // Reads mMParentVM when the item is selected; with no parent view model the selection is
        // ignored. sourceId is not checked because 3 is the only spinner relay.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            // Passes all four AdapterView arguments through unchanged: the view, the selected item
            // view, its position and its row id.
            vm.onSelectWarehouseNameItem(callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
        }
    }
    /**
     * sourceId picks the field: 1 is the PO number watcher and 2 the delivery instruction watcher.
     * Any other id does nothing.
     */
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.eldatec.smart.smart.ui.tgorder.checkout.OrderCheckoutFragmentVM vm = mMParentVM;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // With no parent view model the edit is not reported, though the typed text stays
                // in the field.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.onCallPONoTextChange(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.eldatec.smart.smart.ui.tgorder.checkout.OrderCheckoutFragmentVM vm = mMParentVM;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // Same null check for the delivery instruction field; the parent view model is
                // read fresh for every edit.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.onDeliveryInstructionTextChange(callbackArg_0);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        /**
         * Target view model, replaced on each bind with a parent view model so one listener
         * instance serves every bind.
         */
        private com.eldatec.smart.smart.ui.tgorder.checkout.OrderCheckoutFragmentVM value;
        /**
         * Returns this for a non-null target and null otherwise, so the caller gets either a
         * usable listener or nothing to install.
         */
        public OnCheckedChangeListenerImpl setValue(com.eldatec.smart.smart.ui.tgorder.checkout.OrderCheckoutFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            // Forwards the group and the checked radio button id to onSRDDOptionChanged; value has
            // to be set before a check event arrives.
            this.value.onSRDDOptionChanged(arg0, arg1);
        }
    }
    /**
     * Same pattern as OnCheckedChangeListenerImpl, used for the factory-order toggle.
     */
    public static class OnCheckedChangeListenerImpl1 implements android.widget.RadioGroup.OnCheckedChangeListener{
        private com.eldatec.smart.smart.ui.tgorder.checkout.OrderCheckoutFragmentVM value;
        public OnCheckedChangeListenerImpl1 setValue(com.eldatec.smart.smart.ui.tgorder.checkout.OrderCheckoutFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            // Forwards the group and the checked radio button id to onFOOptionChanged on the
            // current target.
            this.value.onFOOptionChanged(arg0, arg1);
        }
    }
}
