/*
 * Binds one card-shaped list row for a video entry and sends a tap on the card to a click listener
 * together with the row's stock item and position. The constructor collects the root card and four
 * id-mapped views, then calls invalidateAll for the first pass. Each setter stores its value, ORs
 * a bit into mDirtyFlags and asks for a rebind. executeBindings takes and clears those bits under
 * the lock, but of the four bits it only tests the full-invalidation bit, which attaches the
 * card's click callback. The stock object is observed as local field 0, so its change
 * notifications set the same bit that setStock sets.
 */
package com.eldatec.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;
import com.eldatec.smart.generated.callback.OnClickListener;

public class ListItemOrderVideoBindingImpl extends ListItemOrderVideoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills: slot 0 is the root
        // card, and slots 1 to 4 hold the image and three text views passed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivvideo, 1);
        sViewsWithIds.put(R.id.video_description, 2);
        sViewsWithIds.put(R.id.tv_publish_date, 3);
        sViewsWithIds.put(R.id.tvlastview, 4);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback27;

    /**
     * Bit layout: 0x1 stock, 0x2 position, 0x4 item click listener, 0x8 full invalidation.
     * Starting at -1 sets every bit, so hasPendingBindings reports true even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ListItemOrderVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the length of the bindings array: the root plus the four views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemOrderVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, and only stock uses it, as field 0. The
        // casts are ordered to match the superclass parameters, so slot 3 and slot 4 are passed
        // before slot 2.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 1);
        // Sets only the full-invalidation bit and schedules the first bind, which is what attaches
        // the card's click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so any bits set earlier are replaced by
                // 0x8.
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
        // The ids 64, 37 and 78 are the same ids the setters pass to notifyPropertyChanged. An
        // unknown id changes nothing and returns false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (64 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (37 == variableId) {
            setItemClickListener((com.eldatec.smart.smart.ui.order.ui.ordersuggested.VideoClickListener) variable);
        }
        else if (78 == variableId) {
            setStock((com.eldatec.smart.smart.data.model.SMStockMaster) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setItemClickListener(@Nullable com.eldatec.smart.smart.ui.order.ui.ordersuggested.VideoClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public void setStock(@Nullable com.eldatec.smart.smart.data.model.SMStockMaster Stock) {
        // Moves the field-0 observation from the previous stock to this one before the new value
        // is stored, so changes on the old object stop reaching onChangeStock.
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
    private boolean onChangeStock(com.eldatec.smart.smart.data.model.SMStockMaster Stock, int fieldId) {
        // Only fieldId 0 marks stock dirty and returns true. Changes reported under any other
        // field id are ignored.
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
            // The flags are copied and zeroed inside the lock, so a setter that runs during
            // binding sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.eldatec.smart.smart.ui.order.ui.ordersuggested.VideoClickListener itemClickListener = mItemClickListener;
        com.eldatec.smart.smart.data.model.SMStockMaster stock = mStock;

        // Only the 0x8 bit leads here. For example, after setPosition alone dirtyFlags is 0x2, and
        // 0x2 & 0x8 is 0, so nothing in the views changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback27);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables
        // itemClickListener
        com.eldatec.smart.smart.ui.order.ui.ordersuggested.VideoClickListener itemClickListener = mItemClickListener;
        // stock
        com.eldatec.smart.smart.data.model.SMStockMaster stock = mStock;
        // position
        java.lang.Integer position = mPosition;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        // The listener, stock and position are read when the tap happens, so values set after the
        // last bind are still used. With no listener set, the tap is ignored.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {




            // stock and position may each be null. They are passed on unchanged.
            itemClickListener.playVideo(stock, position);
        }
    }
}
