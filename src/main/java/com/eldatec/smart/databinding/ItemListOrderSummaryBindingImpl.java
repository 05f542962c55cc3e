/*
 * Implements the order-summary row by mapping 17 view slots, three of which hold bindings of
 * included layouts, and tracking work in a dirty-flag mask guarded by synchronized(this). Each
 * string or sales setter sets its own bit, notifies observers and requests a rebind.
 * executeBindings then snapshots and clears the mask and rewrites only the text views whose bit or
 * the invalidate-all bit 0x200 is set. The included offer and plus-minus bindings follow this row:
 * they are invalidated, checked for pending work, given the lifecycle owner and executed whenever
 * this binding does those things.
 */
package com.eldatec.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public class ItemListOrderSummaryBindingImpl extends ItemListOrderSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots in all: 0 and 1 are the root and the inner RelativeLayout, 2 to 8 the
        // text views, 9 to 11 the included layouts and 12 to 16 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The three included layouts sit inside slot 1 and land in slots 9, 10 and 11; both
        // plus-minus entries use the same layout, so only their slot tells changeCarton (10) from
        // changePack (11).
        sIncludes.setIncludes(1, 
            new String[] {"offer_layout", "plus_minus_layout", "plus_minus_layout"},
            new int[] {9, 10, 11},
            new int[] {R.layout.offer_layout,
                R.layout.plus_minus_layout, R.layout.plus_minus_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_main, 12);
        sViewsWithIds.put(R.id.iv_product_image, 13);
        sViewsWithIds.put(R.id.view, 14);
        sViewsWithIds.put(R.id.tvofferapplied, 15);
        sViewsWithIds.put(R.id.iv_remove_product, 16);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ItemListOrderSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemListOrderSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are declared, matching the three cases of onFieldChange for the
        // included bindings.
        super(bindingComponent, root, 3
            , (com.eldatec.smart.databinding.PlusMinusLayoutBinding) bindings[10]
            , (com.eldatec.smart.databinding.PlusMinusLayoutBinding) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[16]
            , (com.eldatec.smart.databinding.OfferLayoutBinding) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[14]
            );
        // setContainedBinding links each included binding to this row as its container.
        setContainedBinding(this.changeCarton);
        setContainedBinding(this.changePack);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Tags on the root, the inner layout and the text views are cleared once mapping has
        // located them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.offers);
        this.tvProductActualMrp.setTag(null);
        this.tvProductAmt.setTag(null);
        this.tvProductBrand.setTag(null);
        this.tvProductDesc.setTag(null);
        this.tvProductFamily.setTag(null);
        this.tvProductFinalMrp.setTag(null);
        this.tvProductSaved.setTag(null);
        setRootTag(root);
        // Sets bit 0x200 and invalidates the children, so the first pass writes every text view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 lies above all variable bits (0x8 to 0x100) and is part of every mask
                // tested in executeBindings.
                mDirtyFlags = 0x200L;
        }
        offers.invalidateAll();
        changeCarton.invalidateAll();
        changePack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding also counts, so the row is not reported idle while
        // a child still has to bind.
        if (offers.hasPendingBindings()) {
            return true;
        }
        if (changeCarton.hasPendingBindings()) {
            return true;
        }
        if (changePack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            setMrpActual((java.lang.String) variable);
        }
        else if (68 == variableId) {
            setSales((com.eldatec.smart.smart.data.model.SMSalesMaster) variable);
        }
        else if (20 == variableId) {
            // A null value for id 20 throws NullPointerException when unboxed to boolean.
            setDeletevisible((boolean) variable);
        }
        else if (8 == variableId) {
            setAmtTotal((java.lang.String) variable);
        }
        else if (54 == variableId) {
            setMrp((java.lang.String) variable);
        }
        else if (7 == variableId) {
            setAmtSaved((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMrpActual(@Nullable String MrpActual) {
        this.mMrpActual = MrpActual;
        synchronized(this) {
            // Bit 0x8, tested by mask 0x208 for tvProductActualMrp.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setSales(@Nullable com.eldatec.smart.smart.data.model.SMSalesMaster Sales) {
        this.mSales = Sales;
        synchronized(this) {
            // Bit 0x10, tested by mask 0x210 for the three sales-derived texts.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setDeletevisible(boolean Deletevisible) {
        // Only stores the value; no dirty bit or rebind follows.
        this.mDeletevisible = Deletevisible;
    }
    @Override
    public void setAmtTotal(@Nullable String AmtTotal) {
        this.mAmtTotal = AmtTotal;
        synchronized(this) {
            // Bit 0x40, tested by mask 0x240 for tvProductAmt.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setMrp(@Nullable String Mrp) {
        this.mMrp = Mrp;
        synchronized(this) {
            // Bit 0x80, tested by mask 0x280 for tvProductFinalMrp.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setAmtSaved(@Nullable String AmtSaved) {
        this.mAmtSaved = AmtSaved;
        synchronized(this) {
            // Bit 0x100, tested by mask 0x300 for tvProductSaved.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to every included binding so their lifecycle-aware observation
        // follows the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        offers.setLifecycleOwner(lifecycleOwner);
        changeCarton.setLifecycleOwner(lifecycleOwner);
        changePack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 are the offers, carton and pack bindings; any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeOffers((com.eldatec.smart.databinding.OfferLayoutBinding) object, fieldId);
            case 1 :
                return onChangeChangeCarton((com.eldatec.smart.databinding.PlusMinusLayoutBinding) object, fieldId);
            case 2 :
                return onChangeChangePack((com.eldatec.smart.databinding.PlusMinusLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOffers(com.eldatec.smart.databinding.OfferLayoutBinding Offers, int fieldId) {
        // Only field id 0 of the child counts as a change; bit 0x1 is tested by no mask in
        // executeBindings but keeps hasPendingBindings true until the next pass clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChangeCarton(com.eldatec.smart.databinding.PlusMinusLayoutBinding ChangeCarton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChangePack(com.eldatec.smart.databinding.PlusMinusLayoutBinding ChangePack, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setter called during this pass sets fresh
            // bits for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String mrpActual = mMrpActual;
        com.eldatec.smart.smart.data.model.SMSalesMaster sales = mSales;
        java.lang.String amtTotal = mAmtTotal;
        java.lang.String mrp = mMrp;
        java.lang.String amtSaved = mAmtSaved;
        java.lang.String salesAttr10 = null;
        java.lang.String salesAttr11 = null;
        java.lang.String salesDescription = null;

        // Mask 0x210 is the sales bit or invalidate-all; after only setSales, dirty is 0x10, so
        // 0x10 & 0x210 is non-zero here while 0x10 & 0x208 is zero and tvProductActualMrp is left
        // alone.
        if ((dirtyFlags & 0x210L) != 0) {

                // A null sales line leaves all three strings null, so brand, description and
                // family are set to null text.
                if (sales != null) {
                    // read sales.attr10
                    salesAttr10 = sales.getAttr10();
                    // read sales.attr11
                    salesAttr11 = sales.getAttr11();
                    // read sales.description
                    salesDescription = sales.getDescription();
                }
        }
        if ((dirtyFlags & 0x208L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductActualMrp, mrpActual);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductAmt, amtTotal);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductBrand, salesAttr11);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductDesc, salesDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductFamily, salesAttr10);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductFinalMrp, mrp);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductSaved, amtSaved);
        }
        // Included bindings are executed after this row's own views.
        executeBindingsOn(offers);
        executeBindingsOn(changeCarton);
        executeBindingsOn(changePack);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
