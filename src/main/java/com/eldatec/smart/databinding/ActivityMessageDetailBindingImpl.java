/*
 * Implementation that maps the layout's root, toolbar and included content binding into three
 * slots and tracks dirtiness in a long bit mask. Bit 0x2 is set by invalidateAll and bit 0x1 by a
 * change reported from the content binding. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each act on this binding and then on content, so the pair stays in step. The
 * constructor must register content and call invalidateAll before the first rebind.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldatec.smart.R;

/**
 * Binding for activity_message_detail. It declares no variables; the only observable is the
 * included content binding, which is invalidated and executed along with this one.
 */
@SuppressWarnings("unchecked")
public class ActivityMessageDetailBindingImpl extends ActivityMessageDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // content_message_detail is included directly under the root (slot 0) and takes slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"content_message_detail"},
            new int[] {2},
            new int[] {R.layout.content_message_detail});
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar has an id and gets slot 1; the root LinearLayout has none and is slot 0.
        sViewsWithIds.put(R.id.toolbar, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMessageDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a three-element array with 0 as root, 1 as
        // toolbar and 2 as the content binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMessageDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, the content binding, which has local field id 0.
        super(bindingComponent, root, 1
            , (com.eldatec.smart.databinding.ContentMessageDetailBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Registers content as local field 0, so its change notifications reach onFieldChange.
        setContainedBinding(this.content);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root with this binding so a later bind on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing, so any pending 0x1 bit is folded into a
                // full rebind.
                mDirtyFlags = 0x2L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in content counts even when this binding's own flags are clear.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.eldatec.smart.databinding.ContentMessageDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(com.eldatec.smart.databinding.ContentMessageDetailBinding Content, int fieldId) {
        // Field id 0 is BR._all, meaning any property of content changed; other ids are ignored.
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
        synchronized(this) {
            // Flags are cleared before running, so a change that arrives during execution marks
            // the binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(content);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
