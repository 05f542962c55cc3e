/*
 * Keeps one pending-payment list row in sync with its data: five text views show invoice number,
 * date, amounts and aging days, and a checkbox shows whether the row is checked. Each setter
 * stores its value, sets one bit in mDirtyFlags, notifies the property id and requests a rebind.
 * executeBindings later takes and clears all bits under the lock and pushes only the affected
 * values to the views. Edits made in the views flow back through the inverse listeners into the
 * same setters. A checkbox toggle is forwarded to the navigator together with the current invoice
 * master.
 */
package com.eldatec.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.eldatec.smart.R;
import com.eldatec.smart.generated.callback.OnCheckedChangeListener;

/**
 * Implements the checked-change listener interface so that mCallback58 can hand checkbox toggles
 * back to _internalCallbackOnCheckedChanged.
 */
public class ItemPendingPaymentBindingImpl extends ItemPendingPaymentBinding implements OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Checkbox listener built in the constructor with source id 1 and installed on chkInvoice
     * during the first full executeBindings pass.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback58;
    // Inverse Binding Event Handlers
    private InverseBindingListener InvoiceAmtValueandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the text of InvoiceAmtValue changes. It reads the view's text and passes it to
        // setInvoiceAmt, which sets flag 0x8 and requests a rebind, so mInvoiceAmt follows what
        // the user typed.
        @Override
        public void onChange() {
            // Inverse of mInvoiceAmt
            String InvoiceAmtValueandroidTextAttr = TextViewBindingAdapter.getTextString(InvoiceAmtValue);
            String oldInvoiceAmtmInvoiceAmtGet = mInvoiceAmt;
            // set the new value
            if (ItemPendingPaymentBindingImpl.this != null)
            {
                ItemPendingPaymentBindingImpl.this.setInvoiceAmt(InvoiceAmtValueandroidTextAttr);
            }

        }
    };
    private InverseBindingListener InvoiceDateValueandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back for InvoiceDateValue into mInvoiceDate, marking flag 0x10.
        @Override
        public void onChange() {
            // Inverse of mInvoiceDate
            String InvoiceDateValueandroidTextAttr = TextViewBindingAdapter.getTextString(InvoiceDateValue);
            String oldInvoiceDatemInvoiceDateGet = mInvoiceDate;
            // set the new value
            if (ItemPendingPaymentBindingImpl.this != null)
            {
                ItemPendingPaymentBindingImpl.this.setInvoiceDate(InvoiceDateValueandroidTextAttr);
            }

        }
    };
    private InverseBindingListener InvoiceNoandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back for InvoiceNo into mInvoiceNo, marking flag 0x80.
        @Override
        public void onChange() {
            // Inverse of mInvoiceNo
            String InvoiceNoandroidTextAttr = TextViewBindingAdapter.getTextString(InvoiceNo);
            String oldInvoiceNomInvoiceNoGet = mInvoiceNo;
            // set the new value
            if (ItemPendingPaymentBindingImpl.this != null)
            {
                ItemPendingPaymentBindingImpl.this.setInvoiceNo(InvoiceNoandroidTextAttr);
            }

        }
    };
    private InverseBindingListener PaymentAmtValueandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back for PaymentAmtValue into mPaymentAmt, marking flag 0x4.
        @Override
        public void onChange() {
            // Inverse of mPaymentAmt
            String PaymentAmtValueandroidTextAttr = TextViewBindingAdapter.getTextString(PaymentAmtValue);
            String oldPaymentAmtmPaymentAmtGet = mPaymentAmt;
            // set the new value
            if (ItemPendingPaymentBindingImpl.this != null)
            {
                ItemPendingPaymentBindingImpl.this.setPaymentAmt(PaymentAmtValueandroidTextAttr);
            }

        }
    };
    private InverseBindingListener agValueandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back for agValue into mAgingDays, marking flag 0x2.
        @Override
        public void onChange() {
            // Inverse of mAgingDays
            String agValueandroidTextAttr = TextViewBindingAdapter.getTextString(agValue);
            String oldAgingDaysmAgingDaysGet = mAgingDays;
            // set the new value
            if (ItemPendingPaymentBindingImpl.this != null)
            {
                ItemPendingPaymentBindingImpl.this.setAgingDays(agValueandroidTextAttr);
            }

        }
    };
    private InverseBindingListener chkInvoiceandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when chkInvoice toggles. The primitive isChecked result is boxed into
        // setCheckedItem, which marks flag 0x40, so this path never stores null in mCheckedItem.
        @Override
        public void onChange() {
            // Inverse of mCheckedItem
            boolean chkInvoiceandroidCheckedAttr = chkInvoice.isChecked();
            Boolean oldCheckedItemmCheckedItemGet = mCheckedItem;
            // set the new value
            if (ItemPendingPaymentBindingImpl.this != null)
            {
                ItemPendingPaymentBindingImpl.this.setCheckedItem(chkInvoiceandroidCheckedAttr);
            }

        }
    };

    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Views that have an id but no binding expression are located by id and stored at slots 7
        // to 11. The bound views at slots 0 to 6 are located by their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainLL, 7);
        sViewsWithIds.put(R.id.agImg, 8);
        sViewsWithIds.put(R.id.InvoiceAmtImg, 9);
        sViewsWithIds.put(R.id.PaymentAmtImg, 10);
        sViewsWithIds.put(R.id.InvoiceDateImg, 11);
    }

    public ItemPendingPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, one slot for each index 0 to 11 read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemPendingPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The casts must follow the parameter order of the superclass constructor. The 0 means no
        // observable fields are tracked, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Clears the layout tags that were used to find the bound views; setRootTag then tags the
        // root.
        this.InvoiceAmtValue.setTag(null);
        this.InvoiceDateValue.setTag(null);
        this.InvoiceNo.setTag(null);
        this.PaymentAmtValue.setTag(null);
        this.agValue.setTag(null);
        this.chkInvoice.setTag(null);
        this.cvMain.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new com.eldatec.smart.generated.callback.OnCheckedChangeListener(this, 1);
        // Marks everything dirty, so the first executeBindings pass writes all values and installs
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. Flag 0x200 alone is enough
                // because every mask in executeBindings includes it, so after this call each view
                // is rewritten and every listener installed.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag bit is set, that is, from any flagging setter or invalidateAll
            // until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its id to the matching setter. An unknown id changes nothing and
        // returns false. The cast throws ClassCastException if the object does not match the
        // setter's type.
        boolean variableSet = true;
        if (13 == variableId) {
            setCanClick((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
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
        else if (58 == variableId) {
            setNavigator((com.eldatec.smart.smart.ui.payments.pending.PendingNextClickListener) variable);
        }
        else if (15 == variableId) {
            setCheckedItem((java.lang.Boolean) variable);
        }
        else if (26 == variableId) {
            setInvoiceNo((java.lang.String) variable);
        }
        else if (25 == variableId) {
            setInvoiceMaster((com.eldatec.smart.smart.data.model.SMInvoiceMaster) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCanClick(@Nullable java.lang.Boolean CanClick) {
        this.mCanClick = CanClick;
    }
    @Override
    public void setAgingDays(@Nullable java.lang.String AgingDays) {
        this.mAgingDays = AgingDays;
        synchronized(this) {
            // The lock guards mDirtyFlags against executeBindings, which reads and zeroes it under
            // the same monitor. Setting the bit before requestRebind ensures the pending pass sees
            // it.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id that setVariable maps to setAgingDays.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setPaymentAmt(@Nullable java.lang.String PaymentAmt) {
        this.mPaymentAmt = PaymentAmt;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setInvoiceAmt(@Nullable java.lang.String InvoiceAmt) {
        this.mInvoiceAmt = InvoiceAmt;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setInvoiceDate(@Nullable java.lang.String InvoiceDate) {
        this.mInvoiceDate = InvoiceDate;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setNavigator(@Nullable com.eldatec.smart.smart.ui.payments.pending.PendingNextClickListener Navigator) {
        this.mNavigator = Navigator;
        synchronized(this) {
            // No mask in executeBindings includes 0x20. The navigator is read from mNavigator when
            // the checkbox fires, so a new one takes effect without rewriting any view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setCheckedItem(@Nullable java.lang.Boolean CheckedItem) {
        this.mCheckedItem = CheckedItem;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setInvoiceNo(@Nullable java.lang.String InvoiceNo) {
        this.mInvoiceNo = InvoiceNo;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setInvoiceMaster(@Nullable com.eldatec.smart.smart.data.model.SMInvoiceMaster InvoiceMaster) {
        this.mInvoiceMaster = InvoiceMaster;
        synchronized(this) {
            // Like the navigator, mInvoiceMaster is only read in
            // _internalCallbackOnCheckedChanged, so flag 0x100 updates no view.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change that needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags atomically. A setter called after this point sets a fresh bit
        // and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so the whole pass uses one set of values even if a setter
        // runs meanwhile.
        java.lang.String agingDays = mAgingDays;
        java.lang.String paymentAmt = mPaymentAmt;
        java.lang.String invoiceAmt = mInvoiceAmt;
        java.lang.String invoiceDate = mInvoiceDate;
        com.eldatec.smart.smart.ui.payments.pending.PendingNextClickListener navigator = mNavigator;
        java.lang.Boolean checkedItem = mCheckedItem;
        java.lang.String invoiceNo = mInvoiceNo;
        com.eldatec.smart.smart.data.model.SMInvoiceMaster invoiceMaster = mInvoiceMaster;
        boolean checkedItemJavaLangBooleanFalse = false;
        // 0x240 is checkedItem (0x40) or invalidate all (0x200). It gates both the unboxing and
        // the setChecked call below.
        long dirtyFlagsAndBRcheckedItem = dirtyFlags & 0x240L;

        if (dirtyFlagsAndBRcheckedItem != 0) {
            // read checkedItem, null unboxes to false
            checkedItemJavaLangBooleanFalse = ViewDataBinding.safeUnbox(checkedItem);
        }
        // Each mask pairs one field bit with 0x200. For example, after setInvoiceAmt alone the
        // flags are 0x8: 0x8 & 0x208 is nonzero, so InvoiceAmtValue is rewritten, while 0x8 &
        // 0x210 is zero, so InvoiceDateValue is left as is.
        if ((dirtyFlags & 0x208L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.InvoiceAmtValue, invoiceAmt);
        }
        // Watchers and checkbox listeners are installed only on a full bind (0x200), not on each
        // field change.
        if ((dirtyFlags & 0x200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.InvoiceAmtValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, InvoiceAmtValueandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.InvoiceDateValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, InvoiceDateValueandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.InvoiceNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, InvoiceNoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.PaymentAmtValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, PaymentAmtValueandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.agValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, agValueandroidTextAttrChanged);
            // Installs mCallback58 for the toggle event and the inverse listener for write-back on
            // the same checkbox.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.chkInvoice, mCallback58, chkInvoiceandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.InvoiceDateValue, invoiceDate);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.InvoiceNo, invoiceNo);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.PaymentAmtValue, paymentAmt);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agValue, agingDays);
        }
        if ((dirtyFlagsAndBRcheckedItem) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chkInvoice, checkedItemJavaLangBooleanFalse);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Reads mInvoiceMaster and mNavigator at event time, not from the last binding pass.
        // sourceId is not used here; mCallback58, with id 1, is the only callback created.
        com.eldatec.smart.smart.data.model.SMInvoiceMaster invoiceMaster = mInvoiceMaster;
        // navigator != null
        boolean navigatorJavaLangObjectNull = false;
        com.eldatec.smart.smart.ui.payments.pending.PendingNextClickListener navigator = mNavigator;

        navigatorJavaLangObjectNull = (navigator != null);
        // With no navigator set, the toggle is not forwarded, though the inverse listener still
        // updates mCheckedItem.
        if (navigatorJavaLangObjectNull) {
            navigator.onCheckedChange(callbackArg_0, callbackArg_1, invoiceMaster);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): agingDays
        flag 2 (0x4L): paymentAmt
        flag 3 (0x8L): invoiceAmt
        flag 4 (0x10L): invoiceDate
        flag 5 (0x20L): navigator
        flag 6 (0x40L): checkedItem
        flag 7 (0x80L): invoiceNo
        flag 8 (0x100L): invoiceMaster
        flag 9 (0x200L): invalidate all
    flag mapping end*/
}
