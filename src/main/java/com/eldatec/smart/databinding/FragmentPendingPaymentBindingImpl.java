/*
 * Maps the inflated pending-payment view tree into a fixed array of 22 slots. It records pending
 * work in a dirty bitmask and wires the Next button to a callback that forwards to the current
 * click listener. During construction, mapBindings fills the slots, the tags used for lookup are
 * cleared, the binding is attached to the root, the shared click callback is created, and
 * invalidateAll marks the first bind. executeBindings consumes the bitmask under a lock and
 * attaches the callback to btnNext only on the invalidate-all bit. Each click reads mClickListener
 * afresh, so replacing the listener never needs the button to be rebound.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldatec.smart.R;

/**
 * Implementing Listener lets the shared OnClickListener object route clicks back into
 * _internalCallbackOnClick with source id 1.
 */
public class FragmentPendingPaymentBindingImpl extends FragmentPendingPaymentBinding implements com.eldatec.smart.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other binding layouts.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because
        // mainLL and btnNext are located by tag instead, as the constructor's casts of bindings[0]
        // and bindings[1] show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerInvoice, 2);
        sViewsWithIds.put(R.id.rlHeader, 3);
        sViewsWithIds.put(R.id.hAging, 4);
        sViewsWithIds.put(R.id.hInvoiceAmt, 5);
        sViewsWithIds.put(R.id.hPaymentAmount, 6);
        sViewsWithIds.put(R.id.hInvoiceDate, 7);
        sViewsWithIds.put(R.id.llSelectAll, 8);
        sViewsWithIds.put(R.id.chkSelectAll, 9);
        sViewsWithIds.put(R.id.rv_pending_summary, 10);
        sViewsWithIds.put(R.id.totalLL, 11);
        sViewsWithIds.put(R.id.headerTotal, 12);
        sViewsWithIds.put(R.id.rlFooter, 13);
        sViewsWithIds.put(R.id.hInvoices, 14);
        sViewsWithIds.put(R.id.valInvoices, 15);
        sViewsWithIds.put(R.id.hTotalInvoiceAmt, 16);
        sViewsWithIds.put(R.id.valTotalInvoiceAmt, 17);
        sViewsWithIds.put(R.id.hTotalPaymentAmount, 18);
        sViewsWithIds.put(R.id.valTotalPaymentAmount, 19);
        sViewsWithIds.put(R.id.hTotalInvoiceBalance, 20);
        sViewsWithIds.put(R.id.valTotalInvoiceBalance, 21);
    }

    /**
     * Bit 0x1 marks a changed click listener and bit 0x2 marks invalidate-all. Starting at -1 (all
     * bits set) means hasPendingBindings reports true even before invalidateAll first runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * A single callback instance is created once and reused each time btnNext is bound.
     */
    private final View.OnClickListener mCallback54;
    public FragmentPendingPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count, covering indices 0 through 21 from the tagged views and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentPendingPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: this binding observes no observable objects, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            );
        // Clears the tags that mapBindings used to find these two views.
        this.btnNext.setTag(null);
        this.mainLL.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback54 = new com.eldatec.smart.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2, so the first executeBindings attaches the click callback to btnNext.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending 0x1 bit is replaced; 0x2 alone
                // is enough to rebind the button.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero mask means executeBindings still has work; there are no child bindings to
            // consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 16 is the only variable this layout declares, and it is the same id setClickListener
        // passes to notifyPropertyChanged. Any other id returns false so the caller knows nothing
        // was set.
        if (16 == variableId) {
            setClickListener((com.eldatec.smart.smart.ui.payments.pending.PendingNextClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.eldatec.smart.smart.ui.payments.pending.PendingNextClickListener ClickListener) {
        // The field is written before the flag is raised, so the bind that the flag triggers sees
        // the new listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of variable 16 before scheduling the rebind via requestRebind.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the same lock as the setters ensures a flag raised
            // during binding lands in the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eldatec.smart.smart.ui.payments.pending.PendingNextClickListener clickListener = mClickListener;
        // Only the invalidate-all bit touches the button. For example, after setClickListener
        // alone, dirtyFlags is 0x1 and 0x1 & 0x2 is 0, so nothing is reattached, because the
        // callback already reads the listener lazily.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnNext.setOnClickListener(mCallback54);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        com.eldatec.smart.smart.ui.payments.pending.PendingNextClickListener clickListener = mClickListener;



        // Checks whichever listener is current at click time; a click before setClickListener, or
        // after it is set to null, is ignored.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            // The clicked view is not passed on; the listener receives only the event.
            clickListener.onNextClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
