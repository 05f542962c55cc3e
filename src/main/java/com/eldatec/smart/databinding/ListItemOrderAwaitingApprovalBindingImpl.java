/*
 * Binds one order-history record, a total and a currency to the views of an awaiting-approval
 * order card, and routes taps on the submit button to a view model. Each setter stores its value,
 * sets its own bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the object lock and updates only the views whose inputs changed. Bit 0x10
 * stands for a full refresh: the constructor sets it through invalidateAll, so the first pass
 * writes every view and attaches the click listener. The click handler reads the current data and
 * view model when the tap happens, not when the views were bound.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public class ListItemOrderAwaitingApprovalBindingImpl extends ListItemOrderAwaitingApprovalBinding implements com.eldatec.smart.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that carry ids but no bound expression to slots 10 to 18 of the bindings
        // array, so mapBindings can find them; slots 0 to 9 hold the views that the expressions
        // write.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_order_no, 10);
        sViewsWithIds.put(R.id.ll_date, 11);
        sViewsWithIds.put(R.id.tv_header_date, 12);
        sViewsWithIds.put(R.id.ll_total_products, 13);
        sViewsWithIds.put(R.id.tv_header_tp, 14);
        sViewsWithIds.put(R.id.ll_cases, 15);
        sViewsWithIds.put(R.id.tv_header_cases, 16);
        sViewsWithIds.put(R.id.ll_total_inclusive, 17);
        sViewsWithIds.put(R.id.tv_header_total_inclusive, 18);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ListItemOrderAwaitingApprovalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 19 slots, one per mapped view (0 to 18), which the private constructor then
        // casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ListItemOrderAwaitingApprovalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags that mapBindings used to locate the bound views frees them for other
        // use; setRootTag then stores this binding on the root view so it can be looked up from
        // there.
        this.btnSubmitOrder.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHeaderOrderNo.setTag(null);
        this.tvMsgOne.setTag(null);
        this.tvMsgTwo.setTag(null);
        this.tvValueCases.setTag(null);
        this.tvValueDate.setTag(null);
        this.tvValueOrderNo.setTag(null);
        this.tvValueTotalInclusive.setTag(null);
        this.tvValueTp.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.eldatec.smart.generated.callback.OnClickListener(this, 1);
        // Forces the first pass to bind everything, replacing the all-ones initial value of
        // mDirtyFlags with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending per-variable bits are dropped; that
                // is harmless because 0x10 lies inside both the 0x12 and 0x1c masks and so
                // recomputes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x10 full-refresh bit, means the views are out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 95, 18, 87 and 17 are the binding ids of vm, data, totalInclusive and currency. A
        // value of the wrong type fails the cast with ClassCastException, and an unknown id
        // returns false.
        if (95 == variableId) {
            setVm((com.eldatec.smart.smart.ui.tgorder.awaiting.OrderAwaitingApprovalFragmentVM) variable);
        }
        else if (18 == variableId) {
            setData((com.eldatec.smart.smart.data.model.SMOrderHistory) variable);
        }
        else if (87 == variableId) {
            setTotalInclusive((String) variable);
        }
        else if (17 == variableId) {
            setCurrency((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is not tested by executeBindings, so a new view model changes no view; it takes
     * effect the next time the button is tapped.
     */
    public void setVm(@Nullable com.eldatec.smart.smart.ui.tgorder.awaiting.OrderAwaitingApprovalFragmentVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    /**
     * Bit 0x2 reruns every data-driven view (mask 0x12) but not the total line.
     */
    public void setData(@Nullable com.eldatec.smart.smart.data.model.SMOrderHistory Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Bit 0x4 recomputes only the total line (mask 0x1c).
     */
    public void setTotalInclusive(@Nullable String TotalInclusive) {
        this.mTotalInclusive = TotalInclusive;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    /**
     * Bit 0x8 also falls in mask 0x1c, since the shown total is the currency followed by the
     * amount.
     */
    public void setCurrency(@Nullable String Currency) {
        this.mCurrency = Currency;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter called during this
            // pass sets a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataDisplayDate = null;
        com.eldatec.smart.smart.data.model.SMOrderHistory data = mData;
        java.lang.String dataAcknowledgementmessage = null;
        int tvMsgTwoVisibility = 0;
        java.lang.String dataCustomerponumber = null;
        boolean dataAcknowledgementmessageIsEmpty = false;
        boolean dataApprovalmessageIsEmpty = false;
        java.lang.String dataTotalcases = null;
        boolean dataCustomerponumberIsNotEmpty = false;
        boolean totalInclusiveIsNotEmpty = false;
        java.lang.String currency = mCurrency;
        int tvMsgOneVisibility = 0;
        java.lang.String tvHeaderOrderNoText = null;
        java.lang.String tvValueTotalInclusiveText = null;
        java.lang.String tvValueOrderNoText = null;
        java.lang.String dataOrderstatus = null;
        java.lang.String totalInclusive = mTotalInclusive;
        java.lang.String dataTotalproducts = null;
        java.lang.String dataApprovalmessage = null;
        boolean dataOrderstatusEqualsApproved = false;

        // Runs when data changed or on a full refresh; with data null every field read stays null
        // and the TextUtils checks decide the empty-state results.
        if ((dirtyFlags & 0x12L) != 0) {



                if (data != null) {
                    // read data.displayDate
                    dataDisplayDate = data.getDisplayDate();
                    // read data.totalproducts
                    dataTotalproducts = data.getTotalproducts();
                    // read data.acknowledgementmessage
                    dataAcknowledgementmessage = data.getAcknowledgementmessage();
                    // read data.customerponumber
                    dataCustomerponumber = data.getCustomerponumber();
                    // read data.totalcases
                    dataTotalcases = data.getTotalcases();
                    // read data.approvalmessage
                    dataApprovalmessage = data.getApprovalmessage();
                    // read data.orderstatus
                    dataOrderstatus = data.getOrderstatus();
                }


                // read TextUtils.isEmpty(data.acknowledgementmessage)
                dataAcknowledgementmessageIsEmpty = com.eldatec.smart.smart.utils.TextUtils.isEmpty(dataAcknowledgementmessage);
                // read TextUtils.isNotEmpty(data.customerponumber)
                dataCustomerponumberIsNotEmpty = com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(dataCustomerponumber);
                // read TextUtils.isEmpty(data.approvalmessage)
                dataApprovalmessageIsEmpty = com.eldatec.smart.smart.utils.TextUtils.isEmpty(dataApprovalmessage);
            // Bits 0x20 to 0x4000 record which branch of each condition was taken; of these only
            // 0x800, the no-customer-PO-number branch, is tested later.
            if((dirtyFlags & 0x12L) != 0) {
                if(dataAcknowledgementmessageIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(dataCustomerponumberIsNotEmpty) {
                        // Example: customerponumber "PO-7" sets 0x5000, so the header reads
                        // "Customer PO No." and the value is "PO-7"; an empty one sets 0x2800,
                        // which includes 0x800, so the ticket number is read and shown under
                        // "Order No.".
                        dirtyFlags |= 0x5000L;
                }
                else {
                        dirtyFlags |= 0x2800L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(dataApprovalmessageIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read data.orderstatus.equalsIgnoreCase("Approved")
                dataOrderstatusEqualsApproved = dataOrderstatus != null ? dataOrderstatus.equalsIgnoreCase("Approved") : false;
                // read TextUtils.isEmpty(data.acknowledgementmessage) ? View.GONE : View.VISIBLE
                tvMsgOneVisibility = ((dataAcknowledgementmessageIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isNotEmpty(data.customerponumber) ? "Customer PO No." : "Order No."
                tvHeaderOrderNoText = ((dataCustomerponumberIsNotEmpty) ? ("Customer PO No.") : ("Order No."));
                // read TextUtils.isEmpty(data.approvalmessage) ? View.GONE : View.VISIBLE
                tvMsgTwoVisibility = ((dataApprovalmessageIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs when the total, the currency or everything is dirty.
        if ((dirtyFlags & 0x1cL) != 0) {
            // read TextUtils.isNotEmpty(totalInclusive)
            totalInclusiveIsNotEmpty = com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(totalInclusive);
            if((dirtyFlags & 0x1cL) != 0) {
                if(totalInclusiveIsNotEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // read TextUtils.isNotEmpty(totalInclusive) ? totalInclusive : "0.00"
            totalInclusive = ((totalInclusiveIsNotEmpty) ? (totalInclusive) : ("0.00"));
            if (currency != null) {
                // read currency.concat(TextUtils.isNotEmpty(totalInclusive) ? totalInclusive : "0.00")
                tvValueTotalInclusiveText = currency.concat(totalInclusive);
            }
        }
        // read data.ticketno
        if ((dirtyFlags & 0x800L) != 0) {

                // The ticket number is needed only when there is no customer PO number, so it is
                // fetched only on that branch.
                if (data != null) {
                    // read data.ticketno
                    tvValueOrderNoText = data.getTicketno();
                }
        }

        // Picks the PO number when present, otherwise the ticket number read just above.
        if ((dirtyFlags & 0x12L) != 0) {
            // read TextUtils.isNotEmpty(data.customerponumber) ? data.customerponumber : data.ticketno
            tvValueOrderNoText = ((dataCustomerponumberIsNotEmpty) ? (dataCustomerponumber) : (tvValueOrderNoText));
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {

            // Only an approved order can be submitted from this card.
            this.btnSubmitOrder.setEnabled(dataOrderstatusEqualsApproved);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeaderOrderNo, tvHeaderOrderNoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsgOne, dataAcknowledgementmessage);
            this.tvMsgOne.setVisibility(tvMsgOneVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsgTwo, dataApprovalmessage);
            this.tvMsgTwo.setVisibility(tvMsgTwoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueCases, dataTotalcases);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueDate, dataDisplayDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueOrderNo, tvValueOrderNoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueTp, dataTotalproducts);
        }
        // The listener is attached only on a full refresh; it never needs re-attaching because it
        // reads mData and mVm itself at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnSubmitOrder.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueTotalInclusive, tvValueTotalInclusiveText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        com.eldatec.smart.smart.data.model.SMOrderHistory data = mData;
        // vm
        com.eldatec.smart.smart.ui.tgorder.awaiting.OrderAwaitingApprovalFragmentVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // With no view model set, a tap does nothing; the data passed on may still be null.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onSubmitOrderClicked(callbackArg_0, data);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so there is nothing to
        // react to.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): data
        flag 2 (0x4L): totalInclusive
        flag 3 (0x8L): currency
        flag 4 (0x10L): null
    flag mapping end*/
}
