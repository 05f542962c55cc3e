/*
 * Concrete binding for gap_reason_dialog. A static table gives each of seven child ids a slot from
 * 1 to 7, and mapBindings fills an eight-slot array with the root, a NestedScrollView, in slot 0.
 * The constructor then passes the slots to the parent in its parameter order. The layout has no
 * variables, so the dirty flag only marks a pending rebind, which executeBindings clears.
 */
package com.eldatec.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public class GapReasonDialogBindingImpl extends GapReasonDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table, not the parent's parameter order; for example, R.id.btn_cancel
        // gets 7 and R.id.btn_done gets 6.
        sViewsWithIds.put(R.id.txt_select_item, 1);
        sViewsWithIds.put(R.id.chkall, 2);
        sViewsWithIds.put(R.id.productlist, 3);
        sViewsWithIds.put(R.id.ll_input, 4);
        sViewsWithIds.put(R.id.single_rg, 5);
        sViewsWithIds.put(R.id.btn_done, 6);
        sViewsWithIds.put(R.id.btn_cancel, 7);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView rootView;

    public GapReasonDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length: slot 0 for the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GapReasonDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken by slot to fit the parent's order: btnCancel, the first parameter,
        // comes from bindings[7], and txtSelectItem, the last, from bindings[1]. Editing the slot
        // table means updating these indexes.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RadioGroup) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Root is cast to NestedScrollView; another root type in the layout would throw
        // ClassCastException here.
        this.rootView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootView.setTag(null);
        // Clearing the root's tag and calling setRootTag leaves this binding recorded on the root
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock to 1, which is non-zero, so hasPendingBindings reports true
                // until executeBindings runs.
                mDirtyFlags = 1;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because no views take values from variables.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
