/*
 * Concrete binding for dialog_new_deal that connects its two edit fields to the current
 * DealClickListener. The constructor fills a 29-slot array from the view tree, hands the views to
 * the base class and creates two AfterTextChanged callbacks with source ids 1 and 2. setListener
 * sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings installs the text watchers only
 * when 0x2 is set. Each later edit goes through _internalCallbackAfterTextChanged, which looks up
 * mListener at that moment, so changing the listener takes effect without re-installing watchers.
 */
package com.eldatec.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public class DialogNewDealBindingImpl extends DialogNewDealBinding implements com.eldatec.smart.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 28 come from this id map. Slots 0, 1 and 2 (the root and the two edit fields)
        // are not listed here, yet the constructor reads them from the same array and clears their
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_container1, 3);
        sViewsWithIds.put(R.id.cl_container, 4);
        sViewsWithIds.put(R.id.tv_description, 5);
        sViewsWithIds.put(R.id.tv_brand, 6);
        sViewsWithIds.put(R.id.ll_order_qty, 7);
        sViewsWithIds.put(R.id.tv_header_order_qty, 8);
        sViewsWithIds.put(R.id.ll_dsp, 9);
        sViewsWithIds.put(R.id.tv_header_dsp, 10);
        sViewsWithIds.put(R.id.ll_mpp, 11);
        sViewsWithIds.put(R.id.tv_header_mpp, 12);
        sViewsWithIds.put(R.id.tv_value_mpp, 13);
        sViewsWithIds.put(R.id.ll_dvmp, 14);
        sViewsWithIds.put(R.id.tv_header_dvmp, 15);
        sViewsWithIds.put(R.id.tv_value_dvmp, 16);
        sViewsWithIds.put(R.id.ll_dsup, 17);
        sViewsWithIds.put(R.id.tv_header_dsup, 18);
        sViewsWithIds.put(R.id.tv_value_dsup, 19);
        sViewsWithIds.put(R.id.ll_scp, 20);
        sViewsWithIds.put(R.id.tv_header_scp, 21);
        sViewsWithIds.put(R.id.tv_value_scp, 22);
        sViewsWithIds.put(R.id.ll_dspi, 23);
        sViewsWithIds.put(R.id.tv_header_dspi, 24);
        sViewsWithIds.put(R.id.tv_value_dspi, 25);
        sViewsWithIds.put(R.id.btn_save, 26);
        sViewsWithIds.put(R.id.btn_cancel, 27);
        sViewsWithIds.put(R.id.iv_icon, 28);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback52;
    /**
     * mCallback51 carries source id 1 and is attached to the order quantity field; mCallback52
     * carries id 2 and is attached to etValueDspExcl.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback51;

    public DialogNewDealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the slot count, indices 0 to 28, which matches the highest slot in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private DialogNewDealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[27]
            , (androidx.appcompat.widget.AppCompatButton) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.jalrerix.views.CircleImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            );
        // Tags on the two edit fields and on the root are cleared once they have been mapped; the
        // root then gets this binding through setRootTag.
        this.etValueDspExcl.setTag(null);
        this.etValueOrderQty.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.eldatec.smart.generated.callback.AfterTextChanged(this, 2);
        mCallback51 = new com.eldatec.smart.generated.callback.AfterTextChanged(this, 1);
        // Sets bit 0x2 and schedules a rebind, so the first executeBindings attaches the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 from setListener is dropped: for
                // example, flags 0x1 become 0x2. Nothing is lost, because executeBindings never
                // tests 0x1.
                mDirtyFlags = 0x2L;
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
        // 50 is the binding id of the listener variable
        if (50 == variableId) {
            // A variable of another type makes this cast throw ClassCastException.
            setListener((com.eldatec.smart.smart.ui.tgorder.entry.communicator.DealClickListener) variable);
        }
        else {
            // Unknown ids return false, so the caller knows this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.eldatec.smart.smart.ui.tgorder.entry.communicator.DealClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so a rebind caused only by this call
            // does no work: flags 0x1 are copied, cleared and ignored.
            mDirtyFlags |= 0x1L;
        }
        // Notifies the property-change callbacks registered on this binding, using the listener's
        // binding id.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so flags set while binding runs are kept for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eldatec.smart.smart.ui.tgorder.entry.communicator.DealClickListener listener = mListener;
        // Only a pass that follows invalidateAll installs the watchers, and that includes the pass
        // the constructor triggers.
        if ((dirtyFlags & 0x2L) != 0) {
            // Installs a TextWatcher whose after-change hook calls mCallback52; the before-change
            // hook, the on-change hook and the attribute-change listener are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etValueDspExcl, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback52, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etValueOrderQty, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback51, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // The listener is read at event time, so whichever listener is current at each keystroke
        // receives the edit; with none set, the change is ignored.
        com.eldatec.smart.smart.ui.tgorder.entry.communicator.DealClickListener listener = mListener;
        boolean listenerJavaLangObjectNull = (listener) != (null);

        // sourceId is the id given to the callback's constructor; any id other than 1 or 2 does
        // nothing.
        switch(sourceId) {
            // order quantity field
            case (1): {
                if (listenerJavaLangObjectNull) {
                    listener.onOrderQtyChange(callbackArg_0);
                }
                break;
            }
            // deal shrink price (excl.) field
            case (2): {
                if (listenerJavaLangObjectNull) {
                    listener.onDealShrinkPriceExclChange(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
