/*
 * Implements the timeline-return item binding. Each setter stores a value, marks its own dirty bit
 * and asks for a rebind. executeBindings later reads those bits and updates only the views whose
 * inputs changed. Bit 0x40 marks a full refresh, which the constructor requests through
 * invalidateAll. The bound values become text and VISIBLE or GONE states on seven child views.
 * mDirtyFlags is shared between the setters and executeBindings and is only read or written inside
 * synchronized(this).
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemTimelineReturnBindingImpl extends ItemTimelineReturnBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are mapped by id only, so all eight views are located by their binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTimelineReturnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root LinearLayout at 0 and the seven named views at 1 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemTimelineReturnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: tvProgressRight is slot 3 and tvProgressLeft is
        // slot 4, so swapping these casts would swap the two progress views.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.clProgress.setTag(null);
        this.ivDot.setTag(null);
        // The base type has no field for the root, so it is kept here to clear its tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLabel.setTag(null);
        this.tvLabelDate.setTag(null);
        this.tvProgressLeft.setTag(null);
        this.tvProgressRight.setTag(null);
        this.tvSyncStatus.setTag(null);
        // Stores this binding on the root view so a later lookup of the root's binding returns
        // this instance.
        setRootTag(root);
        // Forces the first executeBindings to apply every view, since no variable has been set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, because 0x40 alone is enough: every update
                // block's mask includes it.
                mDirtyFlags = 0x40L;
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
        // Dispatches a binding variable id to its typed setter. Ids not listed leave variableSet
        // false, so the caller learns the variable does not belong here. A value of the wrong type
        // throws ClassCastException at the cast.
        if (39 == variableId) {
            setLabel1((String) variable);
        }
        else if (67 == variableId) {
            setRightHide((Boolean) variable);
        }
        else if (61 == variableId) {
            setOrderstatus((String) variable);
        }
        else if (81 == variableId) {
            setSync((Integer) variable);
        }
        else if (47 == variableId) {
            setLabelDate((String) variable);
        }
        else if (48 == variableId) {
            setLeftHide((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the field, set its bit under the lock, notify
     * listeners of the property id, then ask for a rebind. Because the bit is set before
     * requestRebind, a rebind that runs right away still sees the change. Bit 0x1 drives ivDot and
     * tvLabel.
     */
    public void setLabel1(@Nullable String Label1) {
        this.mLabel1 = Label1;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    /**
     * Bit 0x2 drives tvProgressRight.
     */
    public void setRightHide(@Nullable Boolean RightHide) {
        this.mRightHide = RightHide;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives clProgress visibility.
     */
    public void setOrderstatus(@Nullable String Orderstatus) {
        this.mOrderstatus = Orderstatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    /**
     * Bit 0x8 drives tvSyncStatus. A null Integer is unboxed to 0 when bound.
     */
    public void setSync(@Nullable Integer Sync) {
        this.mSync = Sync;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    /**
     * Bit 0x10 drives both the text and the visibility of tvLabelDate.
     */
    public void setLabelDate(@Nullable String LabelDate) {
        this.mLabelDate = LabelDate;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    /**
     * Bit 0x20 drives tvProgressLeft.
     */
    public void setLeftHide(@Nullable Boolean LeftHide) {
        this.mLeftHide = LeftHide;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is no field
        // change to handle.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A setter that runs during the rest of this
        // method sets its bit again and requests another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every view updated in this pass sees the same
        // values.
        java.lang.String label1 = mLabel1;
        java.lang.Boolean rightHide = mRightHide;
        java.lang.String orderstatus = mOrderstatus;
        java.lang.Integer sync = mSync;
        java.lang.String labelDate = mLabelDate;
        java.lang.Boolean leftHide = mLeftHide;

        int viewVISIBLEViewGONE = 0;
        boolean leftHideValue = false;
        boolean labelDateNotEmpty = false;
        boolean rightHideValue = false;
        boolean label1NotEmpty = false;
        boolean orderstatusIsOrderNotCancelledOrder = false;
        boolean sync_IsOrderSynced = false;
        int viewVISIBLEViewGONE1 = 0;
        int viewVISIBLEViewGONE2 = 0;
        int viewVISIBLEViewGONE4 = 0;

        // Each block runs when its variable's bit or the full-refresh bit 0x40 is set. For
        // example, after only setLabel1 the flags are 0x1: mask 0x41 matches here, while 0x42,
        // 0x44, 0x48, 0x60 and 0x50 all give zero.
        if ((dirtyFlags & 0x41L) != 0) {
                    // read com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(label1)
                    label1NotEmpty = com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(label1);
            if((dirtyFlags & 0x41L) != 0) {
                if(label1NotEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read label1NotEmpty ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE = ((label1NotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read label1NotEmpty ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE1 = ((label1NotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // safeUnbox turns a null rightHide into false, so an unset value leaves tvProgressRight
        // VISIBLE.
        if ((dirtyFlags & 0x42L) != 0) {

                // read (rightHide) ? (View.GONE) : (View.VISIBLE)
                rightHideValue = androidx.databinding.ViewDataBinding.safeUnbox(rightHide);
            if((dirtyFlags & 0x42L) != 0) {
                if(rightHideValue) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read (rightHide) ? (View.GONE) : (View.VISIBLE)
                viewVISIBLEViewGONE2 = ((rightHideValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // When isOrderNotCancelled returns true, clProgress is shown. When it returns false,
        // clProgress becomes GONE and also gives up its space in the layout.
        if ((dirtyFlags & 0x44L) != 0) {
                    // read com.eldatec.smart.smart.utils.TextUtils.isOrderNotCancelled(orderstatus)
                    orderstatusIsOrderNotCancelledOrder = com.eldatec.smart.smart.utils.TextUtils.isOrderNotCancelled(orderstatus);
            if((dirtyFlags & 0x44L) != 0) {
                if(orderstatusIsOrderNotCancelledOrder) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read isOrderNotCancelledOrder ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE4 = ((orderstatusIsOrderNotCancelledOrder) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null sync unboxes to 0 before isOrderSynced is called. A synced order hides
        // tvSyncStatus, and any other result shows it.
        if ((dirtyFlags & 0x48L) != 0) {

                    // read com.eldatec.smart.smart.utils.TextUtils.isOrderSynced(safeUnbox(sync))
                    sync_IsOrderSynced = com.eldatec.smart.smart.utils.TextUtils.isOrderSynced(androidx.databinding.ViewDataBinding.safeUnbox(sync));
            if((dirtyFlags & 0x48L) != 0) {
                if(sync_IsOrderSynced) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        // Mask 0x60 is leftHide's bit 0x20 plus the full-refresh bit. A null value unboxes to
        // false, which keeps tvProgressLeft VISIBLE.
        if ((dirtyFlags & 0x60L) != 0) {
                // read (leftHide) ? (View.GONE) : (View.VISIBLE)
                leftHideValue = androidx.databinding.ViewDataBinding.safeUnbox(leftHide);
            if((dirtyFlags & 0x60L) != 0) {
                if(leftHideValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // Whether labelDate is empty decides tvLabelDate's visibility below. The text is still set
        // even when the view is then hidden.
        if ((dirtyFlags & 0x50L) != 0) {

                    // read com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(labelDate)
                    labelDateNotEmpty = com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(labelDate);
            if((dirtyFlags & 0x50L) != 0) {
                if(labelDateNotEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // View updates happen only after all values are computed and use the same masks, so a view
        // is touched only when its inputs changed or a full refresh is due.
        if ((dirtyFlags & 0x44L) != 0) {
            this.clProgress.setVisibility(viewVISIBLEViewGONE4);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.ivDot.setVisibility(viewVISIBLEViewGONE);
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one, which avoids needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, label1);
            this.tvLabel.setVisibility(viewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelDate, labelDate);
            this.tvLabelDate.setVisibility(((labelDateNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.tvProgressLeft.setVisibility(((leftHideValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.tvProgressRight.setVisibility(viewVISIBLEViewGONE2);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // This is inverted relative to clProgress: being synced hides the view.
            this.tvSyncStatus.setVisibility(((sync_IsOrderSynced) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
