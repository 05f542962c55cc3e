/*
 * Connects the offer card layout to an OrderItemClick, an SMSalesMaster and a position, and
 * forwards taps on the card as onOfferClicked(sales, position). Setters store the value, set a
 * dirty bit, notify its id and request a rebind. executeBindings copies and clears the bits and
 * sets the card listener only when bit 0x8 is present, which happens after invalidateAll,
 * including the call from the constructor. No field is observed, so changes inside a sales object
 * do not reach this binding. The click handler reads the fields at tap time.
 */
package com.eldatec.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.eldatec.smart.R;
import com.eldatec.smart.generated.callback.OnClickListener;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.ui.order.ui.ordersummary.OrderItemClick;

public class OfferLayoutBindingImpl extends OfferLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the image; slot 0 is the root card.
        sViewsWithIds.put(R.id.ic_offers, 1);
    }

    @NonNull
    private final android.view.View.OnClickListener mCallback;

    /**
     * Bits: 0x1 item click, 0x2 sales, 0x4 position, 0x8 full rebind. This order differs from the
     * one in OfferLayout1BindingImpl.
     */
    private long mDirtyFlags = -1L;

    public OfferLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private OfferLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is registered for change tracking, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[0]
                , (AppCompatImageView) bindings[1]
        );
        this.cvOffers.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so that the first executeBindings can attach it.
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x8, the only bit that executeBindings acts on.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 38, 68 and 64 return false with no change. An object of the wrong type
        // throws ClassCastException at the cast.
        if (38 == variableId) {
            setItemclick((OrderItemClick) variable);
        } else if (68 == variableId) {
            setSales((SMSalesMaster) variable);
        } else if (64 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemclick(@Nullable OrderItemClick Itemclick) {
        this.mItemclick = Itemclick;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setSales(@Nullable SMSalesMaster Sales) {
        this.mSales = Sales;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because a local field count of 0 leaves no observable slot.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under one lock, so that a setter called during binding sets a bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderItemClick itemclick = mItemclick;
        SMSalesMaster sales = mSales;
        java.lang.Integer position = mPosition;
        // the click listener is only attached on a full rebind
        if ((dirtyFlags & 0x8L) != 0) {
            // Example: after setSales alone the flags are 0x2, so this is skipped.
            this.cvOffers.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        OrderItemClick itemclick = mItemclick;
        SMSalesMaster sales = mSales;
        java.lang.Integer position = mPosition;
        // itemclick != null
        boolean itemclickJavaLangObjectNull = false;

        // A null click listener makes the tap do nothing. sourceId is not checked because there is
        // only one callback. Sales and position are passed even when null.
        itemclickJavaLangObjectNull = (itemclick) != (null);
        if (itemclickJavaLangObjectNull) {
            itemclick.onOfferClicked(sales, position);
        }
    }
}
