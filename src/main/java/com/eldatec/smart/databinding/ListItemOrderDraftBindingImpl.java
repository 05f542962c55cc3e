/*
 * Binds one order-draft card to a view model, a sales record, a total string and a currency
 * string, and sends the card's button clicks and PO-number edits back to the view model. Each
 * setter stores its value, sets a dirty bit and asks for a rebind. executeBindings later takes the
 * gathered bits, recomputes only the values those bits touch, and pushes them into the views. The
 * record's attr3 status decides which controls show, and the total is shown with the currency in
 * front. Click and text callbacks read the view model and record at event time, so they see new
 * values without a rebind.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

/**
 * Acts as its own click and after-text listener: each callback object carries a small source id,
 * and the _internalCallback methods switch on that id.
 */
public class ListItemOrderDraftBindingImpl extends ListItemOrderDraftBinding implements com.eldatec.smart.generated.callback.OnClickListener.Listener, com.eldatec.smart.generated.callback.AfterTextChanged.Listener {

    /**
     * Null because no nested bindings need mapping for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that are reached only by id to fixed slots 14 to 25 of the
        // bindings array; slots 0 to 13 hold the root and the views that have binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_order_no, 14);
        sViewsWithIds.put(R.id.tv_header_order_no, 15);
        sViewsWithIds.put(R.id.ll_date, 16);
        sViewsWithIds.put(R.id.tv_header_date, 17);
        sViewsWithIds.put(R.id.ll_total_products, 18);
        sViewsWithIds.put(R.id.tv_header_tp, 19);
        sViewsWithIds.put(R.id.ll_cases, 20);
        sViewsWithIds.put(R.id.tv_header_cases, 21);
        sViewsWithIds.put(R.id.ll_total_inclusive, 22);
        sViewsWithIds.put(R.id.tv_header_total_inclusive, 23);
        sViewsWithIds.put(R.id.ll_customer_po_no, 24);
        sViewsWithIds.put(R.id.tv_customer_po_number, 25);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    private final com.eldatec.smart.generated.callback.OnClickListener mCallback15;
    private final com.eldatec.smart.generated.callback.OnClickListener mCallback16;
    /**
     * Receives only after-text events from the customer PO field; the before-text and on-text
     * hooks are passed as null in executeBindings.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback12;
    private final com.eldatec.smart.generated.callback.OnClickListener mCallback13;
    private final com.eldatec.smart.generated.callback.OnClickListener mCallback14;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ListItemOrderDraftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the slot count, one more than the highest slot index, 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ListItemOrderDraftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, so onFieldChange has nothing to watch; each cast takes
        // a view from its slot, for example slot 10 becomes btnCancel and slot 0 is the root card.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags used to find these views during mapping; setRootTag then records this
        // binding on the root view.
        this.btnCancel.setTag(null);
        this.btnDelete.setTag(null);
        this.btnEdit.setTag(null);
        this.btnSubmit.setTag(null);
        this.clCustomerPoNo.setTag(null);
        this.etCustomerPoNumber.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAlertFalloff.setTag(null);
        this.tvMsgOne.setTag(null);
        this.tvValueCases.setTag(null);
        this.tvValueDate.setTag(null);
        this.tvValueOrderNo.setTag(null);
        this.tvValueTotalInclusive.setTag(null);
        this.tvValueTp.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.eldatec.smart.generated.callback.OnClickListener(this, 4);
        // The second argument is the source id the callbacks switch on: 1 is the PO text watcher,
        // 2 submit, 3 cancel, 4 edit and 5 delete.
        mCallback16 = new com.eldatec.smart.generated.callback.OnClickListener(this, 5);
        mCallback12 = new com.eldatec.smart.generated.callback.AfterTextChanged(this, 1);
        mCallback13 = new com.eldatec.smart.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.eldatec.smart.generated.callback.OnClickListener(this, 3);
        // Runs after the callbacks are assigned, so the first full bind can attach them to the
        // buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is the full-refresh bit, and the masks 0x11, 0x1a
                // and 0x14 all include it, so any earlier bits are covered; the listener block
                // tests 0x10 on its own.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id leaves every field untouched and returns false, so the caller can tell
        // this layout has no such variable.
        boolean variableSet = true;
        if (95 == variableId) {
            setVm((com.eldatec.smart.smart.ui.tgorder.draft.OrderDraftFragmentVM) variable);
        }
        else if (87 == variableId) {
            setTotalInclusive((java.lang.String) variable);
        }
        else if (78 == variableId) {
            setStock((com.eldatec.smart.smart.data.model.SMSalesMaster) variable);
        }
        else if (17 == variableId) {
            setCurrency((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter owns one bit (vm 0x1, totalInclusive 0x2, stock 0x4, currency 0x8); the bits
     * pile up until executeBindings clears them, so several setters in a row lead to one combined
     * pass.
     */
    public void setVm(@Nullable com.eldatec.smart.smart.ui.tgorder.draft.OrderDraftFragmentVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public void setTotalInclusive(@Nullable java.lang.String totalInclusive) {
        this.mTotalInclusive = totalInclusive;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    public void setStock(@Nullable com.eldatec.smart.smart.data.model.SMSalesMaster stock) {
        this.mStock = stock;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    public void setCurrency(@Nullable java.lang.String currency) {
        this.mCurrency = currency;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under one lock, so a setter that runs during this pass
            // sets bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmDraftForMessage = null;
        // Reads each field once, so every view in this pass uses the same values even if a setter
        // runs meanwhile.
        com.eldatec.smart.smart.ui.tgorder.draft.OrderDraftFragmentVM vm = mVm;
        java.lang.String totalInclusive = mTotalInclusive;
        boolean vmDraftIsEmptyTotalInclusive = false;
        com.eldatec.smart.smart.data.model.SMSalesMaster stock = mStock;
        boolean vmDraftIsEmptyTotalInclusiveStockAttr3EqualsIgnoreCaseODRAFTCREATED = false;
        java.lang.String currency = mCurrency;
        java.lang.String stringValueOfCurrency = null;
        java.lang.String stockAttr3 = null;
        boolean stockAttr3EqualsDraft = false;
        java.lang.String stockAttr11 = null;
        java.lang.String stockAttr12 = null;
        int cardviewVISIBLEVMDraftIsEmpty = 0;
        int btnDeleteAndroidVisibilityVISIBLEVMDraftIsEmpty = 0;
        java.lang.String stockDisplayDate = null;
        java.lang.String stockTicketNo = null;

        // Taken for a vm change or a full refresh; a null vm leaves the message null, which clears
        // both message views.
        if ((dirtyFlags & 0x11L) != 0) {



                if (vm != null) {
                    // read com.eldatec.smart.smart.ui.tgorder.draft.OrderDraftFragmentVM.draftForMessage
                    vmDraftForMessage = vm.getDraftForMessage();
                }
        }
        // 0x1a covers totalInclusive, currency and full refresh, because the shown total is built
        // from both strings.
        if ((dirtyFlags & 0x1aL) != 0) {



                // read com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(totalInclusive)
                vmDraftIsEmptyTotalInclusive = com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(totalInclusive);
            if((dirtyFlags & 0x1aL) != 0) {
                if(vmDraftIsEmptyTotalInclusive) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Taken for a stock change or a full refresh; a null stock leaves all five values null, so
        // the four text views are cleared and both status tests stay false.
        if ((dirtyFlags & 0x14L) != 0) {



                if (stock != null) {
                    // read com.eldatec.smart.smart.data.model.SMSalesMaster.attr3
                    stockAttr3 = stock.getAttr3();
                    // read com.eldatec.smart.smart.data.model.SMSalesMaster.attr11
                    stockAttr11 = stock.getAttr11();
                    // read com.eldatec.smart.smart.data.model.SMSalesMaster.displayDate
                    stockDisplayDate = stock.displayDate;
                    // read com.eldatec.smart.smart.data.model.SMSalesMaster.ticketNo
                    stockTicketNo = stock.getTicketNo();
                    // read com.eldatec.smart.smart.data.model.SMSalesMaster.attr12
                    stockAttr12 = stock.getAttr12();
                }


                if (stockAttr3 != null) {
                    // read (stock.getAttr3()).equalsIgnoreCase("Draft")
                    stockAttr3EqualsDraft = (stockAttr3).equalsIgnoreCase("Draft");
                }
            // 0x800 marks the case where attr3 is not "Draft", and only that case runs the
            // ORDER_DRAFT_CREATED test below.
            if((dirtyFlags & 0x14L) != 0) {
                if(stockAttr3EqualsDraft) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {


            if (!vmDraftIsEmptyTotalInclusive) {
                    // Replaces only the local copy; mTotalInclusive keeps the caller's value.
                    // Example: with currency "Rs ", a total that isNotEmpty rejects shows "Rs
                    // 0.00", and "12.50" shows "Rs 12.50".
                    totalInclusive = "0.00";
            }


                // With a null currency the text stays null, so the total view is cleared instead
                // of showing a bare amount.
                if (currency != null) {
                    // read currency.concat(totalInclusive)
                    stringValueOfCurrency = currency.concat(totalInclusive);
                }
        }
        // Example: attr3 "order_draft_created" fails the "Draft" test, which sets 0x800, and then
        // passes here because case is ignored.
        if ((dirtyFlags & 0x800L) != 0) {



                if (stockAttr3 != null) {
                    // read (stock.getAttr3()).equalsIgnoreCase("ORDER_DRAFT_CREATED")
                    vmDraftIsEmptyTotalInclusiveStockAttr3EqualsIgnoreCaseODRAFTCREATED = (stockAttr3).equalsIgnoreCase("ORDER_DRAFT_CREATED");
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // read stockAttr3EqualsDraft ? true : vmDraftIsEmptyTotalInclusiveStockAttr3EqualsIgnoreCaseODRAFTCREATED
                vmDraftIsEmptyTotalInclusiveStockAttr3EqualsIgnoreCaseODRAFTCREATED = stockAttr3EqualsDraft ? true : vmDraftIsEmptyTotalInclusiveStockAttr3EqualsIgnoreCaseODRAFTCREATED;
            if((dirtyFlags & 0x14L) != 0) {
                // True shows the PO-number row and hides edit, delete and the fall-off alert;
                // false, which includes a null attr3 or any other status, does the reverse.
                if(vmDraftIsEmptyTotalInclusiveStockAttr3EqualsIgnoreCaseODRAFTCREATED) {
                        dirtyFlags |= 0x500L;
                }
                else {
                        dirtyFlags |= 0x280L;
                }
            }


                // read vmDraftIsEmptyTotalInclusiveStockAttr3EqualsIgnoreCaseODRAFTCREATED ? View.VISIBLE : View.GONE
                cardviewVISIBLEVMDraftIsEmpty = vmDraftIsEmptyTotalInclusiveStockAttr3EqualsIgnoreCaseODRAFTCREATED ? android.view.View.VISIBLE : android.view.View.GONE;


                // read vmDraftIsEmptyTotalInclusiveStockAttr3EqualsIgnoreCaseODRAFTCREATED ? View.GONE : View.VISIBLE
                btnDeleteAndroidVisibilityVISIBLEVMDraftIsEmpty = vmDraftIsEmptyTotalInclusiveStockAttr3EqualsIgnoreCaseODRAFTCREATED ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // All four stock texts and the three visibilities are applied together, only when stock
        // changed or on a full refresh.
        if ((dirtyFlags & 0x14L) != 0) {

            this.btnDelete.setVisibility(btnDeleteAndroidVisibilityVISIBLEVMDraftIsEmpty);
            this.btnEdit.setVisibility(btnDeleteAndroidVisibilityVISIBLEVMDraftIsEmpty);
            this.clCustomerPoNo.setVisibility(cardviewVISIBLEVMDraftIsEmpty);
            this.tvAlertFalloff.setVisibility(btnDeleteAndroidVisibilityVISIBLEVMDraftIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueCases, stockAttr12);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueDate, stockDisplayDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueOrderNo, stockTicketNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueTp, stockAttr11);
        }
        // Listeners are attached only on a full refresh because the callback objects never change;
        // they look up vm and stock at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnCancel.setOnClickListener(mCallback14);
            this.btnDelete.setOnClickListener(mCallback16);
            this.btnEdit.setOnClickListener(mCallback15);
            this.btnSubmit.setOnClickListener(mCallback13);
            // Only the after-text hook is set and the inverse listener is null, so edits are not
            // written back into a binding variable; they are only handed to the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCustomerPoNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback12, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Both views get the same vm message, but tvAlertFalloff is visible only in the
            // non-draft state set above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlertFalloff, vmDraftForMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsgOne, vmDraftForMessage);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueTotalInclusive, stringValueOfCurrency);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.eldatec.smart.smart.ui.tgorder.draft.OrderDraftFragmentVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // stock
        com.eldatec.smart.smart.data.model.SMSalesMaster stock = mStock;



        // Each case passes the clicked view and the current stock, which may be null; a null vm
        // makes the click do nothing, and an unmatched id also does nothing.
        switch(sourceId) {
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.onSubmitClick(callbackArg_0, stock);
                }
                break;
            }
            case 3: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.onCancelDraft(callbackArg_0, stock);
                }
                break;
            }
            case 4: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.onEditClick(callbackArg_0, stock);
                }
                break;
            }
            case 5: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.onDeleteClick(callbackArg_0, stock);
                }
                break;
            }
        }
    }
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.eldatec.smart.smart.ui.tgorder.draft.OrderDraftFragmentVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // vm != null
        vmJavaLangObjectNull = (vm) != (null);
        // A null vm drops the edit; otherwise the field's Editable goes straight to the view
        // model.
        if (vmJavaLangObjectNull) {



            vm.onCallPONoTextChange(callbackArg_0);
        }
    }
}
