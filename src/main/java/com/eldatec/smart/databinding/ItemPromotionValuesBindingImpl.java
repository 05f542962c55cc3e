/*
 * Concrete binding for a promotion scheme card. It writes the scheme's name into the offer title
 * and forwards taps on the apply button, with the tapped view and current scheme, to the
 * item-click handler. Setters and scheme change events set bits in mDirtyFlags and request a
 * rebind. executeBindings copies and clears the bits under the lock and applies only the steps
 * whose bits are set. The scheme is registered as observable field 0 so its events reach
 * onFieldChange.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public class ItemPromotionValuesBindingImpl extends ItemPromotionValuesBinding implements com.eldatec.smart.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // cv and rvproduct are located by their IDs into slots 3 and 4; executeBindings never
        // writes to them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv, 3);
        sViewsWithIds.put(R.id.rvproduct, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public ItemPromotionValuesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, matching the casts below: 0 root, 1 offer title, 2 apply button, 3 card, 4
        // product list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPromotionValuesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Only the bound views have their tags reset; cv and rvproduct are left unchanged.
        this.btnapply.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.offerTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new com.eldatec.smart.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the all-views bit and is part of both masks, so the first pass sets the
            // listener and the title.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means recorded changes not yet applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // IDs other than itemClick and scheme return false, leaving the variable unset.
        boolean variableSet = true;
        // 36: itemClick, 69: scheme
        if (36 == variableId) {
            setItemClick((com.eldatec.smart.smart.ui.order.ui.ordersuggested.MySchemesListAdapter.MyViewHolder) variable);
        }
        else if (69 == variableId) {
            setScheme((com.eldatec.smart.smart.data.model.SMOrderSchemeMaster) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is in no mask of executeBindings; the handler is read when the button is tapped, so
     * no view changes here.
     */
    public void setItemClick(@Nullable com.eldatec.smart.smart.ui.order.ui.ordersuggested.MySchemesListAdapter.MyViewHolder ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setScheme(@Nullable com.eldatec.smart.smart.data.model.SMOrderSchemeMaster Scheme) {
        // Makes the new scheme observable field 0 in place of any earlier one, so its change
        // events reach onChangeScheme.
        updateRegistration(0, Scheme);
        this.mScheme = Scheme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeScheme((com.eldatec.smart.smart.data.model.SMOrderSchemeMaster) object, fieldId);
        }
        return false;
    }
    /**
     * Only the all-properties event (fieldId 0) marks the scheme dirty. Any other property returns
     * false and triggers no rebind.
     */
    private boolean onChangeScheme(com.eldatec.smart.smart.data.model.SMOrderSchemeMaster Scheme, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps changes made during binding for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String schemeSchemename = null;
        com.eldatec.smart.smart.ui.order.ui.ordersuggested.MySchemesListAdapter.MyViewHolder itemClick = mItemClick;
        com.eldatec.smart.smart.data.model.SMOrderSchemeMaster scheme = mScheme;

        // 0x5 is scheme or all views. After setScheme only 0x1 is set, so the title is rewritten
        // while the listener step (0x4) is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
                    // A null scheme leaves the name null, and setText receives null.
                    if (scheme != null) {
                        // read scheme.schemename
                        schemeSchemename = scheme.getSchemename();
                    }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnapply.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerTitle, schemeSchemename);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // There is no switch on sourceId. The tapped view and the scheme bound at that moment go
        // to onApplyClick, and nothing happens without a handler.
        com.eldatec.smart.smart.ui.order.ui.ordersuggested.MySchemesListAdapter.MyViewHolder itemClick = mItemClick;
        com.eldatec.smart.smart.data.model.SMOrderSchemeMaster scheme = mScheme;
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;

        itemClickJavaLangObjectNull = (itemClick) != (null);
        if (itemClickJavaLangObjectNull) {
            itemClick.onApplyClick(callbackArg_0, scheme);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: scheme
        0x2L: itemClick
        0x4L: all views
    flag mapping end*/
}
