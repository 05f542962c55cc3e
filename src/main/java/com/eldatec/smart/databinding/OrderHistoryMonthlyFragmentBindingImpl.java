/*
 * Keeps the order-history screen's text views in step with a view model and two plain string
 * inputs, total sales and currency. Setters and LiveData callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits, reads only the inputs
 * whose bits are set, re-registers the seven LiveData observers, and writes text only to the views
 * those bits affect. mDirtyFlags is the shared state and is guarded by synchronized(this); the
 * flag mapping at the end of the class lists the bit for each input.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldatec.smart.smart.utils.TextUtils;

public class OrderHistoryMonthlyFragmentBindingImpl extends OrderHistoryMonthlyFragmentBinding {

    /**
     * Null because this layout passes no included layouts to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 9 to 41 of the bindings array, so mapBindings can place views
        // that have an id; slots 0 to 8 are not listed here and are set up separately in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.eldatec.smart.R.id.cv_filter, 9);
        sViewsWithIds.put(com.eldatec.smart.R.id.cv_from_date, 10);
        sViewsWithIds.put(com.eldatec.smart.R.id.ll_from_date, 11);
        sViewsWithIds.put(com.eldatec.smart.R.id.tv_header_from_date, 12);
        sViewsWithIds.put(com.eldatec.smart.R.id.cv_to_date, 13);
        sViewsWithIds.put(com.eldatec.smart.R.id.ll_to_date, 14);
        sViewsWithIds.put(com.eldatec.smart.R.id.tv_header_to_date, 15);
        sViewsWithIds.put(com.eldatec.smart.R.id.cv_order_status, 16);
        sViewsWithIds.put(com.eldatec.smart.R.id.ll_order_status, 17);
        sViewsWithIds.put(com.eldatec.smart.R.id.tv_header_order_status, 18);
        sViewsWithIds.put(com.eldatec.smart.R.id.cv_delivery_status, 19);
        sViewsWithIds.put(com.eldatec.smart.R.id.ll_delivery_status, 20);
        sViewsWithIds.put(com.eldatec.smart.R.id.tv_header_delivery_status, 21);
        sViewsWithIds.put(com.eldatec.smart.R.id.btn_filter, 22);
        sViewsWithIds.put(com.eldatec.smart.R.id.nestedScrollView, 23);
        sViewsWithIds.put(com.eldatec.smart.R.id.cv_total_orders, 24);
        sViewsWithIds.put(com.eldatec.smart.R.id.ll_total_orders, 25);
        sViewsWithIds.put(com.eldatec.smart.R.id.tv_value_total_orders, 26);
        sViewsWithIds.put(com.eldatec.smart.R.id.cv_total_products, 27);
        sViewsWithIds.put(com.eldatec.smart.R.id.ll_total_products, 28);
        sViewsWithIds.put(com.eldatec.smart.R.id.tv_value_total_products, 29);
        sViewsWithIds.put(com.eldatec.smart.R.id.cv_total_cases, 30);
        sViewsWithIds.put(com.eldatec.smart.R.id.ll_total_cases, 31);
        sViewsWithIds.put(com.eldatec.smart.R.id.tv_value_total_cases, 32);
        sViewsWithIds.put(com.eldatec.smart.R.id.cv_total_sales, 33);
        sViewsWithIds.put(com.eldatec.smart.R.id.ll_total_sales, 34);
        sViewsWithIds.put(com.eldatec.smart.R.id.tv_value_total_sales, 35);
        sViewsWithIds.put(com.eldatec.smart.R.id.rv_history, 36);
        sViewsWithIds.put(com.eldatec.smart.R.id.llprogress, 37);
        sViewsWithIds.put(com.eldatec.smart.R.id.pb, 38);
        sViewsWithIds.put(com.eldatec.smart.R.id.tv_progress, 39);
        sViewsWithIds.put(com.eldatec.smart.R.id.ll_no_records, 40);
        sViewsWithIds.put(com.eldatec.smart.R.id.tv_no_records, 41);
    }

    public OrderHistoryMonthlyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the size of the bindings array, one slot for each index 0 to 41 read in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private OrderHistoryMonthlyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable local fields, matching ids 0 to 6 in onFieldChange and
        // updateLiveDataRegistration. Each cast index must line up with the superclass
        // constructor's parameter order; a wrong index hands the wrong view to a field or throws
        // ClassCastException.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.core.widget.NestedScrollView) bindings[23]
            , (android.widget.ProgressBar) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[35]
            );
        // Slots 0 to 8 are the root and the eight text views that executeBindings writes; their
        // tags are cleared here once the views are in the bindings array.
        this.clHistory.setTag(null);
        this.tvHeaderTotalCases.setTag(null);
        this.tvHeaderTotalOrders.setTag(null);
        this.tvHeaderTotalProducts.setTag(null);
        this.tvHeaderTotalSales.setTag(null);
        this.tvValueDeliveryStatus.setTag(null);
        this.tvValueFromDate.setTag(null);
        this.tvValueOrderStatus.setTag(null);
        this.tvValueToDate.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Sets flag 0x400, which every mask in executeBindings includes, so the first pass fills
        // every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which replaces the initial all-ones value; 0x400 alone
                // is enough because each mask tested in executeBindings contains it.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use. The result stays true from
        // construction until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes each numeric id to its setter. An unknown id returns false and stores nothing. A
        // value of the wrong type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (95 == variableId) {
            setVm((com.eldatec.smart.smart.ui.tgorder.history.OrderHistoryFragmentTGVM) variable);
        }
        else if (91 == variableId) {
            setTotalSales((java.lang.String) variable);
        }
        else if (17 == variableId) {
            setCurrency((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.eldatec.smart.smart.ui.tgorder.history.OrderHistoryFragmentTGVM Vm) {
        // The field is stored before its bit is set, so the pass triggered by requestRebind sees
        // the new view model.
        this.mVm = Vm;
        synchronized(this) {
            // 0x80 is in every view-model mask from 0x481 to 0x4c0, so a new or null vm re-reads
            // and re-registers all seven LiveData. It is not in 0x700, so the sales text is not
            // recomputed.
            mDirtyFlags |= 0x80L;
        }
        // Notifies property listeners on this binding with the same id that setVariable routes to
        // setVm.
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setTotalSales(@Nullable java.lang.String TotalSales) {
        this.mTotalSales = TotalSales;
        synchronized(this) {
            // 0x100 lies only inside mask 0x700, so a new total recomputes the sales text alone
            // and skips every view-model read.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setCurrency(@Nullable java.lang.String Currency) {
        this.mCurrency = Currency;
        synchronized(this) {
            // 0x200 also lies only inside 0x700. The currency and the total feed the same single
            // text view.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Returning true
        // tells the base class to schedule a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedInvoiceStatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSelectedEndDisplayDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmSelectedOrderStatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmTotalCases((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmSelectedStartDisplayDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmTotalOrders((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmTotalProducts((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectedInvoiceStatus(androidx.lifecycle.MutableLiveData<java.lang.String> VmSelectedInvoiceStatus, int fieldId) {
        // Only a fieldId of 0 marks the slot dirty; any other id returns false and no rebind
        // happens. The same rule applies to the six handlers below, each of which sets its own bit
        // from 0x1 to 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedEndDisplayDate(androidx.lifecycle.MutableLiveData<java.lang.String> VmSelectedEndDisplayDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedOrderStatus(androidx.lifecycle.MutableLiveData<java.lang.String> VmSelectedOrderStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalCases(androidx.lifecycle.MutableLiveData<java.lang.String> VmTotalCases, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedStartDisplayDate(androidx.lifecycle.MutableLiveData<java.lang.String> VmSelectedStartDisplayDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalOrders(androidx.lifecycle.MutableLiveData<java.lang.String> VmTotalOrders, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A change that arrives during the
            // pass sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one consistent set of inputs for the whole pass even if a setter runs
        // meanwhile.
        com.eldatec.smart.smart.ui.tgorder.history.OrderHistoryFragmentTGVM vm = mVm;
        java.lang.String totalSales = mTotalSales;
        java.lang.String currency = mCurrency;
        java.lang.String vmSelectedInvoiceStatusGetValue = null;
        java.lang.String vmSelectedEndDisplayDateGetValue = null;
        java.lang.String vmSelectedOrderStatusGetValue = null;
        java.lang.String vmTotalCasesGetValue = null;
        java.lang.String vmSelectedStartDisplayDateGetValue = null;
        java.lang.String vmTotalOrdersGetValue = null;
        java.lang.String vmTotalProductsGetValue = null;
        boolean textUtilsIsNotEmptyTotalSales = false;
        java.lang.String currencyConcatTotalSales = null;

        // 0x4ff covers view-model bits 0 to 7 plus invalidate-all. For example, setCurrency alone
        // leaves 0x200, and 0x200 & 0x4ff is 0, so no LiveData is read or re-registered.
        if ((dirtyFlags & 0x4ffL) != 0) {

                // Each mask is the input's own bit plus 0x80 (vm) and 0x400 (invalidate-all). A
                // change in the invoice-status LiveData sets only 0x1, so only this block and the
                // delivery-status text run again.
                if ((dirtyFlags & 0x481L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> vmSelectedInvoiceStatus = null;
                        if (vm != null) {
                            // read vm.selectedInvoiceStatus
                            vmSelectedInvoiceStatus = vm.getSelectedInvoiceStatus();
                        }
                        // Registers slot 0 on whatever LiveData the current vm returns and drops
                        // the previous registration. A null vm passes null, which leaves the slot
                        // without a source, and the view gets null text.
                        updateLiveDataRegistration(0, vmSelectedInvoiceStatus);

                        if (vmSelectedInvoiceStatus != null) {
                            // read vm.selectedInvoiceStatus.getValue()
                            vmSelectedInvoiceStatusGetValue = vmSelectedInvoiceStatus.getValue();
                        }
                }
                if ((dirtyFlags & 0x482L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> vmSelectedEndDisplayDate = null;
                        if (vm != null) {
                            // read vm.selectedEndDisplayDate
                            vmSelectedEndDisplayDate = vm.getSelectedEndDisplayDate();
                        }
                        // Slot 1 must match case 1 in onFieldChange; changing one number without
                        // the other would send change events to the wrong bit.
                        updateLiveDataRegistration(1, vmSelectedEndDisplayDate);

                        if (vmSelectedEndDisplayDate != null) {
                            // read vm.selectedEndDisplayDate.getValue()
                            vmSelectedEndDisplayDateGetValue = vmSelectedEndDisplayDate.getValue();
                        }
                }
                if ((dirtyFlags & 0x484L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> vmSelectedOrderStatus = null;
                        if (vm != null) {
                            // read vm.selectedOrderStatus
                            vmSelectedOrderStatus = vm.getSelectedOrderStatus();
                        }
                        updateLiveDataRegistration(2, vmSelectedOrderStatus);

                        if (vmSelectedOrderStatus != null) {
                            // read vm.selectedOrderStatus.getValue()
                            vmSelectedOrderStatusGetValue = vmSelectedOrderStatus.getValue();
                        }
                }
                if ((dirtyFlags & 0x488L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> vmTotalCases = null;
                        if (vm != null) {
                            // read vm.totalCases
                            vmTotalCases = vm.getTotalCases();
                        }
                        // Totals use slots 3, 5 and 6 in the same way as the filter values, each
                        // with its own bit.
                        updateLiveDataRegistration(3, vmTotalCases);

                        if (vmTotalCases != null) {
                            // read vm.totalCases.getValue()
                            vmTotalCasesGetValue = vmTotalCases.getValue();
                        }
                }
                if ((dirtyFlags & 0x490L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> vmSelectedStartDisplayDate = null;
                        if (vm != null) {
                            // read vm.selectedStartDisplayDate
                            vmSelectedStartDisplayDate = vm.getSelectedStartDisplayDate();
                        }
                        updateLiveDataRegistration(4, vmSelectedStartDisplayDate);

                        if (vmSelectedStartDisplayDate != null) {
                            // read vm.selectedStartDisplayDate.getValue()
                            vmSelectedStartDisplayDateGetValue = vmSelectedStartDisplayDate.getValue();
                        }
                }
                if ((dirtyFlags & 0x4a0L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> vmTotalOrders = null;
                        if (vm != null) {
                            // read vm.totalOrders
                            vmTotalOrders = vm.getTotalOrders();
                        }
                        updateLiveDataRegistration(5, vmTotalOrders);

                        if (vmTotalOrders != null) {
                            // read vm.totalOrders.getValue()
                            vmTotalOrdersGetValue = vmTotalOrders.getValue();
                        }
                }
                if ((dirtyFlags & 0x4c0L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.String> vmTotalProducts = null;
                        if (vm != null) {
                            // read vm.totalProducts
                            vmTotalProducts = vm.getTotalProducts();
                        }
                        updateLiveDataRegistration(6, vmTotalProducts);

                        if (vmTotalProducts != null) {
                            // read vm.totalProducts.getValue()
                            vmTotalProductsGetValue = vmTotalProducts.getValue();
                        }
                }
        }
        // Runs when total sales, currency or invalidate-all changed. For example, if currency is
        // "$" and TextUtils.isNotEmpty(totalSales) returns false, the total becomes "0.00" and the
        // text is "$0.00".
        if ((dirtyFlags & 0x700L) != 0) {
            // read TextUtils.isNotEmpty(totalSales)
            textUtilsIsNotEmptyTotalSales = TextUtils.isNotEmpty(totalSales);
            if ((dirtyFlags & 0x700L) != 0) {
                if (textUtilsIsNotEmptyTotalSales) {
                        // Records which branch was taken in the local copy of the flags only, so
                        // nothing is stored back into mDirtyFlags.
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x700L) != 0) {
                // an empty total is shown as zero
                if (!textUtilsIsNotEmptyTotalSales) {
                    totalSales = "0.00";
                }
                // If currency is null, currencyConcatTotalSales stays null and that null is what
                // setText receives.
                if (currency != null) {
                    // read currency.concat(totalSales)
                    currencyConcatTotalSales = currency.concat(totalSales);
                }
        }
        // Each view is written under the same mask as the block that read its value, so a view is
        // set only in a pass where its value was read again.
        if ((dirtyFlags & 0x488L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeaderTotalCases, vmTotalCasesGetValue);
        }
        if ((dirtyFlags & 0x4a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeaderTotalOrders, vmTotalOrdersGetValue);
        }
        if ((dirtyFlags & 0x4c0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeaderTotalProducts, vmTotalProductsGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // Written whenever 0x700 is set, including when the total was empty and replaced by
            // the zero string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeaderTotalSales, currencyConcatTotalSales);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            // The delivery-status text view shows the value of vm.selectedInvoiceStatus, under
            // mask 0x481.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueDeliveryStatus, vmSelectedInvoiceStatusGetValue);
        }
        if ((dirtyFlags & 0x490L) != 0) {
            // The from-date view takes selectedStartDisplayDate under 0x490, and the to-date view
            // below takes selectedEndDisplayDate under 0x482.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueFromDate, vmSelectedStartDisplayDateGetValue);
        }
        if ((dirtyFlags & 0x484L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueOrderStatus, vmSelectedOrderStatusGetValue);
        }
        if ((dirtyFlags & 0x482L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueToDate, vmSelectedEndDisplayDateGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.selectedInvoiceStatus
        flag 1 (0x2L): vm.selectedEndDisplayDate
        flag 2 (0x4L): vm.selectedOrderStatus
        flag 3 (0x8L): vm.totalCases
        flag 4 (0x10L): vm.selectedStartDisplayDate
        flag 5 (0x20L): vm.totalOrders
        flag 6 (0x40L): vm.totalProducts
        flag 7 (0x80L): vm
        flag 8 (0x100L): totalSales
        flag 9 (0x200L): currency
        flag 10 (0x400L): invalidate all
        flag 11 (0x800L): !TextUtils.isNotEmpty(totalSales)
        flag 12 (0x1000L): TextUtils.isNotEmpty(totalSales)
    flag mapping end*/
}
