/*
 * Connects the offer card layout to an OfferClickListener, an SMStockMaster and a position, and
 * turns taps on the card into onOfferClicked(stock, position) calls. Each setter stores its value,
 * sets a bit in mDirtyFlags, notifies its variable id and requests a rebind. executeBindings later
 * copies and clears those bits. The card listener is set only when bit 0x8 is pending;
 * invalidateAll sets that bit and the constructor calls it, so the listener is attached on the
 * first pass. The click handler reads the fields at tap time, so it passes whatever stock and
 * position are stored then.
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
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.order.ui.communicator.OfferClickListener;

public class OfferLayout1BindingImpl extends OfferLayout1Binding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps ic_offers to slot 1 of the bindings array; slot 0 is the root card, which needs no
        // entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_offers, 1);
    }

    @NonNull
    private final android.view.View.OnClickListener mCallback;

    /**
     * Bits: 0x1 stock, 0x2 item click, 0x4 position, 0x8 full rebind. Every read and write happens
     * inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public OfferLayout1BindingImpl(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // Collects 2 views into an array indexed by the slots above, and the private constructor
        // then casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private OfferLayout1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which setStock uses for the stock.
        super(bindingComponent, root, 1
                , (MaterialCardView) bindings[0]
                , (AppCompatImageView) bindings[1]
        );
        this.cvOffers.setTag(null);
        // Records this binding on the root view so that bind on the same view can find it.
        setRootTag(root);
        // One listener with source id 1 is created and reused. It must exist before invalidateAll
        // so that the first executeBindings has something to attach.
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8 and replaces any pending bits; since executeBindings tests only 0x8,
            // this makes the listener get set again.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, for example right after setPosition leaves 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each matched id calls the typed setter, whose cast throws ClassCastException if the
        // object has the wrong type. An unmatched id returns false and changes nothing.
        if (38 == variableId) {
            setItemclick((OfferClickListener) variable);
        } else if (64 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (78 == variableId) {
            setStock((SMStockMaster) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemclick(@Nullable OfferClickListener Itemclick) {
        this.mItemclick = Itemclick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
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
    public void setStock(@Nullable SMStockMaster Stock) {
        // Ties observable slot 0 to this stock so that its changes arrive in onFieldChange with
        // localFieldId 0. This is done before the field is stored.
        updateRegistration(0, Stock);
        this.mStock = Stock;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, which matches the count of 1 passed to the superclass; any other
        // slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeStock((SMStockMaster) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStock(SMStockMaster Stock, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            // Marks the stock bit and returns true so that the change counts. A change to a single
            // property (non-zero fieldId) returns false and leaves the flags untouched.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing inside one lock means that a setter running during binding sets
            // a fresh bit for the next pass instead of losing it. Example: flags 0x8|0x4 make this
            // pass see 0xC, attach the listener and leave 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OfferClickListener itemclick = mItemclick;
        java.lang.Integer position = mPosition;
        SMStockMaster stock = mStock;
        // the click listener is only attached on a full rebind
        if ((dirtyFlags & 0x8L) != 0) {
            // With only 0x4 from setPosition, 0x4 & 0x8 is 0, so the listener is not touched.
            this.cvOffers.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        OfferClickListener itemclick = mItemclick;
        java.lang.Integer position = mPosition;
        SMStockMaster stock = mStock;
        // itemclick != null
        boolean itemclickJavaLangObjectNull = false;

        // A null click listener makes the tap do nothing. sourceId is not checked because there is
        // only one callback. Stock and position may be null and are passed as they are.
        itemclickJavaLangObjectNull = (itemclick) != (null);
        if (itemclickJavaLangObjectNull) {
            itemclick.onOfferClicked(stock, position);
        }
    }
}
