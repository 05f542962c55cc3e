/*
 * Binds a list item that shows the country of a directory group's directory and forwards taps on
 * the tab to the view model. The setters record changes as bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the object lock, then updates only the
 * views whose inputs changed. The click listener is created once in the constructor and attached
 * during a pass where the full-refresh bit is set. It reads the current vm and group when a tap
 * happens.
 */
package com.eldatec.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;
import com.eldatec.smart.generated.callback.OnClickListener;

public class ListItemCountryBindingImpl extends ListItemCountryBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists ids of views that carry no binding expressions, mapped to their slots in the
        // bindings array: iv_right to 2 and vw_bottom_line to 3, matching the casts below. Slots 0
        // and 1 come from view tags, which the constructor clears after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_right, 2);
        sViewsWithIds.put(R.id.vw_bottom_line, 3);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback50;

    public ListItemCountryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size, one slot per view handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemCountryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.llRightTab.setTag(null);
        this.tvTabName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback50 = new OnClickListener(this, 1);
        // Forces a first full pass so the text is set and the listener attached before anything is
        // shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x4 alone suffices because executeBindings tests 0x6,
                // which contains 0x4, for the text and 0x4 for the listener, so every view
                // refreshes.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns whether the id named one of this layout's variables. Other ids return false and
        // change nothing. A value of the wrong type throws ClassCastException at the casts below.
        boolean variableSet = true;
        // 95: vm
        if (95 == variableId) {
            setVm((com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM) variable);
        }
        // 77: smDirectoryGroup
        else if (77 == variableId) {
            setSmDirectoryGroup((com.eldatec.smart.smart.data.model.SMDirectoryGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in neither mask that executeBindings tests, so a new vm updates no view;
            // the click handler reads mVm directly when tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setSmDirectoryGroup(@Nullable com.eldatec.smart.smart.data.model.SMDirectoryGroup SmDirectoryGroup) {
        this.mSmDirectoryGroup = SmDirectoryGroup;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask: 0x2 & 0x6 = 0x2, non-zero, so the next pass
            // rewrites tvTabName.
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
        // Copying and clearing under the same lock the setters use means a setter running during
        // this pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM vm = mVm;
        com.eldatec.smart.smart.data.model.SMDirectoryGroup smDirectoryGroup = mSmDirectoryGroup;
        java.lang.String smDirectoryGroupSmDirectoryCountry = null;
        com.eldatec.smart.smart.data.model.SMDirectory smDirectoryGroupSmDirectory = null;

        // The chain group to directory to country is null-checked at each step; if the group or
        // its directory is null, tvTabName is given null text.
        if ((dirtyFlags & 0x6L) != 0) {



                if (smDirectoryGroup != null) {
                    // read smDirectoryGroup.smDirectory
                    smDirectoryGroupSmDirectory = smDirectoryGroup.getSmDirectory();
                }


                if (smDirectoryGroupSmDirectory != null) {
                    // read smDirectoryGroup.smDirectory.country
                    smDirectoryGroupSmDirectoryCountry = smDirectoryGroupSmDirectory.getCountry();
                }
        }
        // Only the full-refresh bit attaches the listener, so a plain group change does not
        // reattach it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.llRightTab.setOnClickListener(mCallback50);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTabName, smDirectoryGroupSmDirectoryCountry);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM vm = mVm;
        // smDirectoryGroup
        com.eldatec.smart.smart.data.model.SMDirectoryGroup smDirectoryGroup = mSmDirectoryGroup;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // Fields are read at tap time, so the latest vm and group are used. With no vm the tap is
        // ignored, while a null group is still passed through.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onCountrySelectionClick(callbackArg_0, smDirectoryGroup);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): smDirectoryGroup
        flag 2 (0x4L): null
    flag mapping end*/
}
