/*
 * Concrete binding for layout_list_serial_item that copies reason, seal number and product count
 * from the ReturnHistorySerials variable into three text views. setSerials and invalidateAll each
 * set a dirty bit and request a rebind. executeBindings takes and clears the bits under the object
 * lock, then rewrites all three texts if either bit was set. The bound text views are located
 * through their layout tags, and only serialLL is located by ID.
 */
package com.eldatec.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public class LayoutListSerialItemBindingImpl extends LayoutListSerialItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only serialLL needs an ID entry; slots 1 to 3 are found through the binding tags on the
        // bound text views, and slot 0 is the root.
        sViewsWithIds.put(R.id.serialLL, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutListSerialItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the three bound text views and serialLL.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutListSerialItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The root LinearLayout is kept in its own field because the parent class has no field for
        // it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers from the root and the bound views once
        // they have been found.
        this.mboundView0.setTag(null);
        this.tvReason.setTag(null);
        this.txtProdCount.setTag(null);
        this.txtSerialNo.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 1, so the first executeBindings writes all three texts, whether
        // serials is set or not.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) means rebind everything; assigning it drops a pending bit 0, which
                // does no harm because executeBindings tests both bits together.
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
        // 74 is the generated id of the "serials" variable
        if (74 == variableId) {
            // A value of another type throws ClassCastException; any id other than serials leaves
            // the binding unchanged and returns false.
            setSerials((com.eldatec.smart.smart.data.model.ReturnHistorySerials) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSerials(@Nullable com.eldatec.smart.smart.data.model.ReturnHistorySerials Serials) {
        this.mSerials = Serials;
        synchronized(this) {
            // Bit 0 (0x1) marks serials as changed, and OR keeps a pending invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that serials (id 74) changed, before the
        // rebind is requested.
        notifyPropertyChanged(74);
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
            // Snapshot and reset in one locked step, so a setSerials that runs after this point
            // sets the bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String serialsReason = null;
        java.lang.String serialsSealNumber = null;
        // Read once into a local, so all three texts come from the same object.
        com.eldatec.smart.smart.data.model.ReturnHistorySerials serials = mSerials;
        java.lang.String serialsProductCount = null;

        // Mask 0x3 covers both bits; for example, after setSerials alone dirtyFlags is 0x1, and
        // 0x1 & 0x3 is nonzero, so the getters are read.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item the three strings stay null, and null is then passed to each
                // text view.
                if (serials != null) {
                    // read serials.reason
                    serialsReason = serials.getReason();
                    // read serials.sealNumber
                    serialsSealNumber = serials.getSealNumber();
                    // read serials.productCount
                    serialsProductCount = serials.getProductCount();
                }
        }
        // Uses the same mask as the read step, so texts are written exactly when values were read
        // or the item was null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReason, serialsReason);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtProdCount, serialsProductCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSerialNo, serialsSealNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): serials
    flag mapping end*/
}
