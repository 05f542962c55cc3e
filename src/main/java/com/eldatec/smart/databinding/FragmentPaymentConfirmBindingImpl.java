/*
 * Binds the confirm screen: it maps the layout's views into a 20-slot array, passes them to the
 * base constructor and wires the confirm button to one click callback. A long of dirty flags,
 * guarded by synchronizing on this, records pending work; invalidateAll and setClickListener set
 * bits and request a rebind, and executeBindings later takes and clears them. Only the full pass
 * sets the button's OnClickListener. From then on clicks reach _internalCallbackOnClick, which
 * reads mClickListener at the moment of the click, so a listener swapped later takes effect
 * without rewiring the button.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

/**
 * Implements the callback Listener so the OnClickListener built in the constructor can route each
 * click back here with its source id.
 */
public class FragmentPaymentConfirmBindingImpl extends FragmentPaymentConfirmBinding implements com.eldatec.smart.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no included layouts to bind.
        sIncludes = null;
        // Maps each view id to its slot in the binding array; for example R.id.rv_confirm_summary
        // goes to slot 8, which the constructor casts to RecyclerView for rvConfirmSummary. Slots
        // 0 and 1 have no entry, since the root and the confirm button are found through their
        // view tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerInvoice, 2);
        sViewsWithIds.put(R.id.rlHeader, 3);
        sViewsWithIds.put(R.id.hAging, 4);
        sViewsWithIds.put(R.id.hInvoiceAmt, 5);
        sViewsWithIds.put(R.id.hPaymentAmount, 6);
        sViewsWithIds.put(R.id.hInvoiceDate, 7);
        sViewsWithIds.put(R.id.rv_confirm_summary, 8);
        sViewsWithIds.put(R.id.totalLL, 9);
        sViewsWithIds.put(R.id.headerTotal, 10);
        sViewsWithIds.put(R.id.rlFooter, 11);
        sViewsWithIds.put(R.id.hInvoices, 12);
        sViewsWithIds.put(R.id.valInvoices, 13);
        sViewsWithIds.put(R.id.hTotalInvoiceAmt, 14);
        sViewsWithIds.put(R.id.valTotalInvoiceAmt, 15);
        sViewsWithIds.put(R.id.hTotalPaymentAmount, 16);
        sViewsWithIds.put(R.id.valTotalPaymentAmount, 17);
        sViewsWithIds.put(R.id.hTotalInvoiceBalance, 18);
        sViewsWithIds.put(R.id.valTotalInvoiceBalance, 19);
    }
    /**
     * Built once in the constructor with source id 1 and kept for the life of the binding, so
     * every pass reuses the same listener object.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public FragmentPaymentConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is one more than the highest slot used, 19, so indexes 0 through 19 all exist in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the base constructor's parameter position and the view's real type;
        // a view whose layout type differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            );
        // Clears the tags that located these two views during mapping, so they no longer carry the
        // binding marker.
        this.btnConfirm.setTag(null);
        this.mainLL.setTag(null);
        // Records this binding on the root view so DataBindingUtil can hand it back for that view
        // later.
        setRootTag(root);
        mCallback26 = new com.eldatec.smart.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializer has set every flag bit, so the starting state becomes
        // exactly 0x2 and a first full pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the full-pass bit covers everything, so any pending 0x1
                // bit is dropped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any flag bit is set; there are no child bindings that would also need
        // checking.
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
        // 16 is the variable id this binding routes to setClickListener, the same id it later
        // sends in notifyPropertyChanged; any other id returns false to tell the caller the
        // variable is not part of this layout.
        if (16 == variableId) {
            // The cast throws ClassCastException if the value is not a PaymentConfirmListener;
            // null passes through and clears the listener.
            setClickListener((com.eldatec.smart.smart.ui.payments.paymentconfirm.PaymentConfirmListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.eldatec.smart.smart.ui.payments.paymentconfirm.PaymentConfirmListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 marks the listener as changed; executeBindings does not act on it, because
            // clicks read mClickListener directly.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about property 16 before the rebind is queued.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change ever
        // asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a bit set by another thread during this pass
        // stays set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eldatec.smart.smart.ui.payments.paymentconfirm.PaymentConfirmListener clickListener = mClickListener;
        // Only the 0x2 full-pass bit installs the handler; for example flags of 0x1 from
        // setClickListener alone leave the button untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnConfirm.setOnClickListener(mCallback26);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize the listener for thread safety
        com.eldatec.smart.smart.ui.payments.paymentconfirm.PaymentConfirmListener clickListener = mClickListener;
        boolean clickListenerJavaLangObjectNull = false;

        // sourceId is never checked, since this layout registers only callback id 1; with a null
        // listener the click is a no-op.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.onConfirmClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
