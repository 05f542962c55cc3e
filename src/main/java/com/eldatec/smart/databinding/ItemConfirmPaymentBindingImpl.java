/*
 * Keeps five nullable strings in two-way sync with the text views of a payment row. Each setter
 * stores its value, sets that value's bit in mDirtyFlags and asks the framework to rebind.
 * executeBindings later copies only the marked values into their views. Text typed into those
 * views comes back through inverse listeners that read the new text and call the same setters.
 * mDirtyFlags is the shared state, read and written under synchronized(this), and the constructor
 * ends with invalidateAll so the first pass writes every view and attaches the text watchers.
 */
package com.eldatec.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public class ItemConfirmPaymentBindingImpl extends ItemConfirmPaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a layout id to a slot in the bindings array, here slots 6 to 11, for
        // views found by id that carry no binding expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainLL, 6);
        sViewsWithIds.put(R.id.status, 7);
        sViewsWithIds.put(R.id.agImg, 8);
        sViewsWithIds.put(R.id.InvoiceAmtImg, 9);
        sViewsWithIds.put(R.id.PaymentAmtImg, 10);
        sViewsWithIds.put(R.id.InvoiceDateImg, 11);
    }
    // Inverse Binding Event Handlers: push edited text back into the bound variables
    private androidx.databinding.InverseBindingListener InvoiceAmtValueandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the view's text changes: reads the current text as a String and sends it
        // through setInvoiceAmt, so the edit sets bit 0x4 and schedules a rebind like a set made
        // from code.
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(InvoiceAmtValue);
            java.lang.String invoiceAmt = mInvoiceAmt;
            setInvoiceAmt(((java.lang.String) callbackArg_0));
        }
    };
    /**
     * Same path as the invoice amount listener, feeding InvoiceDateValue's text into
     * setInvoiceDate and bit 0x8.
     */
    private androidx.databinding.InverseBindingListener InvoiceDateValueandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(InvoiceDateValue);
            java.lang.String invoiceDate = mInvoiceDate;
            setInvoiceDate(((java.lang.String) callbackArg_0));
        }
    };
    /**
     * Same path, feeding InvoiceNo's text into setInvoiceNo and bit 0x10.
     */
    private androidx.databinding.InverseBindingListener InvoiceNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(InvoiceNo);
            java.lang.String invoiceNo = mInvoiceNo;
            setInvoiceNo(((java.lang.String) callbackArg_0));
        }
    };
    /**
     * Same path, feeding PaymentAmtValue's text into setPaymentAmt and bit 0x2.
     */
    private androidx.databinding.InverseBindingListener PaymentAmtValueandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(PaymentAmtValue);
            java.lang.String paymentAmt = mPaymentAmt;
            setPaymentAmt(((java.lang.String) callbackArg_0));
        }
    };
    /**
     * Same path, feeding agValue's text into setAgingDays and bit 0x1.
     */
    private androidx.databinding.InverseBindingListener agValueandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(agValue);
            java.lang.String agingDays = mAgingDays;
            setAgingDays(((java.lang.String) callbackArg_0));
        }
    };

    /* flag mapping
        flag 0 (0x1L): agingDays
        flag 1 (0x2L): paymentAmt
        flag 2 (0x4L): invoiceAmt
        flag 3 (0x8L): invoiceDate
        flag 4 (0x10L): invoiceNo
        flag 5 (0x20L): full rebind
    flag mapping end*/
    private long mDirtyFlags = -1;

    public ItemConfirmPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 12 slots: 0 to 5 for the six views
        // whose tags are cleared below, and 6 to 11 from sViewsWithIds, so the count must cover
        // the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemConfirmPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which matches onFieldChange returning
        // false. The casts must follow the base constructor's parameter order, so moving a slot
        // means changing both sides together.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, leaving
        // getTag free for other code; setRootTag then attaches this binding to the root view.
        this.InvoiceAmtValue.setTag(null);
        this.InvoiceDateValue.setTag(null);
        this.InvoiceNo.setTag(null);
        this.PaymentAmtValue.setTag(null);
        this.agValue.setTag(null);
        this.cvMain.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings writes all five texts and installs
        // the watchers.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because every mask tested in
                // executeBindings includes 0x20, so this one bit selects every branch.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, even a single field bit, means a rebind was requested and has not
            // yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones the setters pass to notifyPropertyChanged. A non-String
        // value throws ClassCastException at the cast, and an unknown id returns false and changes
        // nothing.
        if (6 == variableId) {
            setAgingDays((java.lang.String) variable);
        }
        else if (63 == variableId) {
            setPaymentAmt((java.lang.String) variable);
        }
        else if (23 == variableId) {
            setInvoiceAmt((java.lang.String) variable);
        }
        else if (24 == variableId) {
            setInvoiceDate((java.lang.String) variable);
        }
        else if (26 == variableId) {
            setInvoiceNo((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAgingDays(@Nullable java.lang.String AgingDays) {
        // The field is written before the bit is set, so a pass that sees 0x1 reads this value.
        // Several sets before that pass merge into one rebind because the bit is OR-ed in.
        this.mAgingDays = AgingDays;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setPaymentAmt(@Nullable java.lang.String PaymentAmt) {
        // Same pattern as setAgingDays, with bit 0x2 and property id 63.
        this.mPaymentAmt = PaymentAmt;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setInvoiceAmt(@Nullable java.lang.String InvoiceAmt) {
        // Same pattern, with bit 0x4 and property id 23.
        this.mInvoiceAmt = InvoiceAmt;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setInvoiceDate(@Nullable java.lang.String InvoiceDate) {
        // Same pattern, with bit 0x8 and property id 24.
        this.mInvoiceDate = InvoiceDate;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setInvoiceNo(@Nullable java.lang.String InvoiceNo) {
        // Same pattern, with bit 0x10 and property id 26.
        this.mInvoiceNo = InvoiceNo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock means a setter that runs during this
            // pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the lock is released. A value set between the two steps is written
        // now and written again on the rebind its setter requested.
        java.lang.String agingDays = mAgingDays;
        java.lang.String paymentAmt = mPaymentAmt;
        java.lang.String invoiceAmt = mInvoiceAmt;
        java.lang.String invoiceDate = mInvoiceDate;
        java.lang.String invoiceNo = mInvoiceNo;
        // Each mask pairs one field bit with the full-rebind bit 0x20. For example, after
        // setInvoiceAmt the flags are 0x4; 0x4 & 0x24 is nonzero, so this view updates, while 0x4
        // & 0x28 is zero, so the date view is skipped.
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.InvoiceAmtValue, invoiceAmt);
        }
        // Watchers are attached only on a full rebind, not on every field change. An edit then
        // flows from listener to setter to rebind to setText, and TextViewBindingAdapter.setText
        // skips the write when the text is unchanged, which ends that round trip.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.InvoiceAmtValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, InvoiceAmtValueandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.InvoiceDateValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, InvoiceDateValueandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.InvoiceNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, InvoiceNoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.PaymentAmtValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, PaymentAmtValueandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.agValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, agValueandroidTextAttrChanged);
        }
        // Runs for bit 0x8 (invoiceDate) or a full rebind.
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.InvoiceDateValue, invoiceDate);
        }
        // Runs for bit 0x10 (invoiceNo) or a full rebind.
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.InvoiceNo, invoiceNo);
        }
        // Runs for bit 0x2 (paymentAmt) or a full rebind.
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.PaymentAmtValue, paymentAmt);
        }
        // Runs for bit 0x1 (agingDays) or a full rebind.
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agValue, agingDays);
        }
    }
}
