/*
 * Implements the deal_layout binding with a bit set of dirty flags: stock 0x1, itemclick 0x2,
 * position 0x4, and 0x8 set only by invalidateAll. Each setter stores its value, marks its bit,
 * notifies the property id and requests a rebind. executeBindings takes and clears the flags, and
 * only bit 0x8 attaches the click callback to cvOffers. A tap on cvOffers goes to
 * _internalCallbackOnClick, which reads the listener, stock and position at that moment and passes
 * the last two to the listener.
 */
package com.eldatec.smart.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.tgorder.entry.communicator.DealClickListener;

public class DealLayoutBindingImpl extends DealLayoutBinding implements com.eldatec.smart.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Gives the views that need references their slots in the bindings array: ic_offers to 1 and
    // btn_new_deal to 2; the constructor reads cvOffers from slot 0.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ic_offers, 1);
    sViewsWithIds.put(R.id.btn_new_deal, 2);
  }
  private final android.view.View.OnClickListener mCallback46;

  public DealLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
    // mapBindings collects 3 views from root into the array the private constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DealLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, @NonNull Object[] bindings) {
        // The 1 is the local field count: a single observable slot, index 0, which setStock
        // registers for stock.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.cvOffers.setTag(null);
        setRootTag(root);
        // Callback id 1 comes back as sourceId on each click; _internalCallbackOnClick ignores it
        // because this is the only callback.
        mCallback46 = new com.eldatec.smart.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs in 0x8, which replaces the all-ones starting value; this
                // is enough because executeBindings only checks 0x8.
                mDirtyFlags = 0x8L;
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
        // Variable ids: 38 is itemclick, 64 position and 78 stock, the same ids the setters
        // notify. An unknown id returns false; a value of the wrong type throws
        // ClassCastException.
        if (38 == variableId) {
            setItemclick((com.eldatec.smart.smart.ui.tgorder.entry.communicator.DealClickListener) variable);
        }
        else if (64 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (78 == variableId) {
            setStock((com.eldatec.smart.smart.data.model.SMStockMaster) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemclick(@Nullable DealClickListener Itemclick) {
        this.mItemclick = Itemclick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setStock(@Nullable SMStockMaster Stock) {
        // Points observable slot 0 at the new stock, so its property changes come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Stock);
        this.mStock = Stock;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStock((com.eldatec.smart.smart.data.model.SMStockMaster) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStock(SMStockMaster Stock, int fieldId) {
        // Only fieldId 0 marks stock dirty and asks for a rebind; other field ids return false.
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
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eldatec.smart.smart.ui.tgorder.entry.communicator.DealClickListener itemclick = mItemclick;
        java.lang.Integer position = mPosition;
        com.eldatec.smart.smart.data.model.SMStockMaster stock = mStock;

        // Changes to itemclick, position or stock set other bits and do nothing here, since the
        // click handler reads the fields when the tap happens.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cvOffers.setOnClickListener(mCallback46);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.eldatec.smart.smart.ui.tgorder.entry.communicator.DealClickListener itemclick = mItemclick;
        java.lang.Integer position = mPosition;
        com.eldatec.smart.smart.data.model.SMStockMaster stock = mStock;
        // itemclick != null
        boolean javaLangObjectNull = false;

        // With a null listener a tap does nothing. Example: after setStock(s), setPosition(3) and
        // setItemclick(l), a tap calls l.onDealClicked(s, 3); stock and position may still be
        // null.
        javaLangObjectNull = (itemclick) != (null);
        if (javaLangObjectNull) {
            itemclick.onDealClicked(stock, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stock
        flag 1 (0x2L): itemclick
        flag 2 (0x4L): position
        flag 3 (0x8L): null
    flag mapping end*/
}
