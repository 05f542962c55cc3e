/*
 * Concrete binding for a promotion product row. It shows a product's description in the offer
 * title and its quantity as text, and sends taps on the minus and add views to the item-click
 * handler. Setters and observed property changes set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, then updates only the views
 * whose bits are set. The product is registered as observable field 0, so its change events come
 * in through onFieldChange; click listeners are attached on the all-views pass that follows
 * invalidateAll.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemPromotionProductsBindingImpl extends ItemPromotionProductsBinding implements com.eldatec.smart.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no ID-only views are mapped for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;

    public ItemPromotionProductsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array, matched by the casts below: 0 root, 1 offer title,
        // 2 minus view, 3 quantity text, 4 add view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPromotionProductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable fields; only the product uses slot 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Each mapped view's tag is reset to null now that it is held in a field.
        this.btnminus.setTag(null);
        this.ivAdd.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.offerTitle.setTag(null);
        // Stores this binding on the root so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback47 = new com.eldatec.smart.generated.callback.OnClickListener(this, 1);
        mCallback48 = new com.eldatec.smart.generated.callback.OnClickListener(this, 2);
        // Marks all views dirty so the first executeBindings attaches listeners and sets both
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the all-views bit, which every mask in executeBindings includes (0xd, 0x9,
            // 0x8), so every view is refreshed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means changes have been recorded but executeBindings has not yet applied
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown IDs return false so the caller knows this binding has no such variable.
        boolean variableSet = true;
        // 38: itemclick, 65: product
        if (38 == variableId) {
            setItemclick((com.eldatec.smart.smart.ui.order.ui.ordersuggested.MySchemesListAdapter.SubProductList) variable);
        }
        else if (65 == variableId) {
            setProduct((com.eldatec.smart.smart.data.model.SMStockMaster) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is in none of the masks in executeBindings. The handler is read only at tap time, so
     * setting it updates no view.
     */
    public void setItemclick(@Nullable com.eldatec.smart.smart.ui.order.ui.ordersuggested.MySchemesListAdapter.SubProductList Itemclick) {
        this.mItemclick = Itemclick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setProduct(@Nullable com.eldatec.smart.smart.data.model.SMStockMaster Product) {
        // Registers the new product as observable field 0 in place of any earlier one, so its
        // property changes reach onChangeProduct.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((com.eldatec.smart.smart.data.model.SMStockMaster) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 (all properties) sets the product bit, which refreshes both texts. The qty
     * property sets only 0x4, which refreshes the quantity text but not the description.
     */
    private boolean onChangeProduct(com.eldatec.smart.smart.data.model.SMStockMaster Product, int fieldId) {
        // 0: all properties, 66: qty
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving during binding sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productQty = null;
        com.eldatec.smart.smart.ui.order.ui.ordersuggested.MySchemesListAdapter.SubProductList itemclick = mItemclick;
        int intProductQty = 0;
        com.eldatec.smart.smart.data.model.SMStockMaster product = mProduct;
        java.lang.String productDescription = null;

        // 0xd covers product, qty and all views. A qty-only change (0x4) enters here but not the
        // 0x9 blocks, so only the quantity text is rewritten.
        if ((dirtyFlags & 0xdL) != 0) {
                    if (product != null) {
                        // read product.qty
                        intProductQty = product.getQty();
                    }

                    // read (`` + product.qty)
                    productQty = ("" + intProductQty);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                    // A null product leaves the description null, and setText then receives null.
                    if (product != null) {
                        // read product.description
                        productDescription = product.getDescription();
                    }
        }
        // Listeners are set only on the all-views pass; later product or qty changes do not
        // re-attach them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnminus.setOnClickListener(mCallback47);
            this.ivAdd.setOnClickListener(mCallback48);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, productQty);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerTitle, productDescription);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Handler and product are read at tap time, so the current product, possibly null, is
            // passed on. Nothing happens while no handler is set.
            case 1: {
                com.eldatec.smart.smart.ui.order.ui.ordersuggested.MySchemesListAdapter.SubProductList itemclick = mItemclick;
                com.eldatec.smart.smart.data.model.SMStockMaster product = mProduct;
                // itemclick != null
                boolean itemclickJavaLangObjectNull = false;

                itemclickJavaLangObjectNull = (itemclick) != (null);
                if (itemclickJavaLangObjectNull) {
                    itemclick.onMinusClick(product);
                }
                break;
            }
            // Same as the minus path, but calls onPlusClick for the add view.
            case 2: {
                com.eldatec.smart.smart.ui.order.ui.ordersuggested.MySchemesListAdapter.SubProductList itemclick = mItemclick;
                com.eldatec.smart.smart.data.model.SMStockMaster product = mProduct;
                // itemclick != null
                boolean itemclickJavaLangObjectNull = false;

                itemclickJavaLangObjectNull = (itemclick) != (null);
                if (itemclickJavaLangObjectNull) {
                    itemclick.onPlusClick(product);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: product
        0x2L: itemclick
        0x4L: product.qty
        0x8L: all views
    flag mapping end*/
}
