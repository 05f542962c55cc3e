/*
 * Connects the single-signature dialog's views to its enabled flag and its ViewHolderSignature
 * callback. The two setters each store a value, set one dirty bit and request a rebind.
 * executeBindings takes and clears the bits, enables or disables the canvas, and attaches the four
 * click listeners on a full pass. Clicks reach _internalCallbackOnClick with a source id from 1 to
 * 4 and are forwarded to the callback read at that moment.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldatec.smart.R;

public class DialogSignatureBindingImpl extends DialogSignatureBinding implements com.eldatec.smart.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives the views with no binding expressions fixed slots 6 to 8; slots 0 to 5 are the
        // root and the views that bindings touch.
        sViewsWithIds.put(R.id.cl_container1, 6);
        sViewsWithIds.put(R.id.cl_container, 7);
        sViewsWithIds.put(R.id.tv_merchandiser_signature, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback21;
    @NonNull
    private final android.view.View.OnClickListener mCallback18;
    @NonNull
    private final android.view.View.OnClickListener mCallback19;
    @NonNull
    private final android.view.View.OnClickListener mCallback20;
    /**
     * Starts with all bits set, but invalidateAll in the constructor narrows it to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogSignatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 9 covers indices 0 to 8, which the casts below read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogSignatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the canvas, 2 the enable icon, 3 save, 4 clear and 5 close.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.eldatec.smart.smart.ui.views.SignatureCanvas) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Resets the tags of the looked-up views to null; tvMerchandiserSignature and the
        // containers come from sViewsWithIds and are skipped.
        this.ivClearSignature.setTag(null);
        this.ivDialogClose.setTag(null);
        this.ivEnableSignature.setTag(null);
        this.ivSaveSignature.setTag(null);
        this.ivSignature.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.eldatec.smart.generated.callback.OnClickListener(this, 4);
        // Source ids: 1 enable, 2 save, 3 clear; mCallback21, above, carries 4 for close, so the
        // field suffixes do not match the ids.
        mCallback18 = new com.eldatec.smart.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.eldatec.smart.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.eldatec.smart.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone triggers every branch, because both 0x5 and 0x4 contain that bit.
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
        // 32 is the id setIsSignEnabled notifies, and 51 the one setMCallback notifies; any other
        // id returns false.
        if (32 == variableId) {
            setIsSignEnabled((Boolean) variable);
        }
        else if (51 == variableId) {
            setMCallback((com.eldatec.smart.smart.ui.controls.ViewHolderSignature) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsSignEnabled(@Nullable Boolean IsSignEnabled) {
        this.mIsSignEnabled = IsSignEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is not tested in executeBindings; clicks still reach the new callback because they
     * read mMCallback at click time.
     */
    public void setMCallback(@Nullable com.eldatec.smart.smart.ui.controls.ViewHolderSignature MCallback) {
        this.mMCallback = MCallback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change made during the pass survives
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSignEnabled = mIsSignEnabled;
        com.eldatec.smart.smart.ui.controls.ViewHolderSignature mCallback = mMCallback;
        boolean isSignEnabled1 = false;

        // 0x5 matches a flag change or a full pass; for example, setIsSignEnabled(true) sets 0x1,
        // this branch yields true, and the canvas becomes enabled.
        if ((dirtyFlags & 0x5L) != 0) {

                // read ViewDataBinding.safeUnbox(isSignEnabled)
                isSignEnabled1 = androidx.databinding.ViewDataBinding.safeUnbox(isSignEnabled);
        }
        // Only a full pass attaches the listeners; they stay attached and read the callback when a
        // click arrives.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivClearSignature.setOnClickListener(mCallback20);
            this.ivDialogClose.setOnClickListener(mCallback21);
            this.ivEnableSignature.setOnClickListener(mCallback18);
            this.ivSaveSignature.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivSignature.setEnabled(isSignEnabled1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mMCallback
        com.eldatec.smart.smart.ui.controls.ViewHolderSignature mCallback = mMCallback;
        // mMCallback != null
        boolean mCallbackJavaLangObjectNull = false;



        // Each case first checks the local copy of the callback for null, then calls it with the
        // clicked view; an unlisted id does nothing.
        switch(sourceId) {
            case 4: {
                // mCallback != null
                mCallbackJavaLangObjectNull = (mCallback) != (null);
                if (mCallbackJavaLangObjectNull) {




                    mCallback.onDialogCloseClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // mCallback != null
                mCallbackJavaLangObjectNull = (mCallback) != (null);
                if (mCallbackJavaLangObjectNull) {




                    mCallback.onSignEditableClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // mCallback != null
                mCallbackJavaLangObjectNull = (mCallback) != (null);
                if (mCallbackJavaLangObjectNull) {




                    mCallback.onSignSaveClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // mCallback != null
                mCallbackJavaLangObjectNull = (mCallback) != (null);
                if (mCallbackJavaLangObjectNull) {




                    mCallback.onSignClearClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): isSignEnabled
        flag 1 (0x2L): mCallback
        flag 2 (0x4L): null
    flag mapping end*/
}
