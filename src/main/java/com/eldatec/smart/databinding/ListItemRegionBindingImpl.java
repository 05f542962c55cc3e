/*
 * Binds a region list row: it shows the directory region's name in the tab label and sends taps on
 * the tab container to the screen view model. The constructor collects the root card, container,
 * label and checkbox into the bindings array, clears their tags, and requests the first bind. The
 * setters mark bits in mDirtyFlags and ask for a rebind. executeBindings reads the flags under the
 * lock, attaches the click callback on full invalidation, and rereads the region when the group or
 * full-invalidation bit is set. Neither variable is observed, so changes inside a group reach the
 * label only when setSmDirectoryGroup is called again.
 */
package com.eldatec.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;
import com.eldatec.smart.generated.callback.OnClickListener;
import com.eldatec.smart.smart.data.model.SMDirectory;

public class ListItemRegionBindingImpl extends ListItemRegionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the checkbox is found by id, in slot 3. Slots 1 and 2 are the container and label
        // that mapBindings fills from the layout's bound views, and their tags are cleared in the
        // constructor.
        sViewsWithIds.put(R.id.cb_left, 3);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;

    /**
     * Bit layout: 0x1 view model, 0x2 directory group, 0x4 full invalidation. The initial -1 sets
     * all bits until invalidateAll replaces them.
     */
    private long mDirtyFlags = -1L;

    public ListItemRegionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemRegionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, so onFieldChange always returns false and no change inside vm or
        // the group triggers a rebind.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.llLeftTab.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTabName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is left set, and it satisfies both the click-listener test and the 0x6
                // text test.
                mDirtyFlags = 0x4L;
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
        // The ids 95 and 77 match the setters' notifyPropertyChanged calls. Any other id returns
        // false and changes nothing.
        if (95 == variableId) {
            setVm((com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM) variable);
        }
        else if (77 == variableId) {
            setSmDirectoryGroup((com.eldatec.smart.smart.data.model.SMDirectoryGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public void setSmDirectoryGroup(@Nullable com.eldatec.smart.smart.data.model.SMDirectoryGroup SmDirectoryGroup) {
        this.mSmDirectoryGroup = SmDirectoryGroup;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM vm = mVm;
        com.eldatec.smart.smart.data.model.SMDirectoryGroup smDirectoryGroup = mSmDirectoryGroup;
        java.lang.String smDirectoryGroupSmDirectoryRegion = null;

        // The mask 0x6 covers the group and full-invalidation bits. For example, after setVm alone
        // dirtyFlags is 0x1, and 0x1 & 0x6 is 0, so the label keeps its old text.
        if ((dirtyFlags & 0x6L) != 0) {
                SMDirectory smDirectoryGroupSmDirectory = null;
                // Each step checks for null. A null group or a group without a directory leaves
                // the region null, and null is what gets passed to setText.
                if (smDirectoryGroup != null) {
                    // read smDirectoryGroup.smDirectory
                    smDirectoryGroupSmDirectory = smDirectoryGroup.getSmDirectory();
                }
                if (smDirectoryGroupSmDirectory != null) {
                    // read smDirectoryGroup.smDirectory.region
                    smDirectoryGroupSmDirectoryRegion = smDirectoryGroupSmDirectory.getRegion();
                }
        }

        // The click callback is attached only on full invalidation. Changing vm later needs no
        // reattach, because the callback reads mVm when the tap happens.
        if ((dirtyFlags & 0x4L) != 0) {

            this.llLeftTab.setOnClickListener(mCallback49);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTabName, smDirectoryGroupSmDirectoryRegion);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables
        // vm
        com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM vm = mVm;
        // smDirectoryGroup
        com.eldatec.smart.smart.data.model.SMDirectoryGroup smDirectoryGroup = mSmDirectoryGroup;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // The view model and group are read at tap time. With no view model the tap is ignored. A
        // null group is still passed on along with the tapped view.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onRegionSelectionClick(callbackArg_0, smDirectoryGroup);
        }
    }
}
