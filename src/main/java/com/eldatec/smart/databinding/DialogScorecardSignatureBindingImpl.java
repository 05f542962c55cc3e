/*
 * Connects the scorecard signature dialog's views to its four bound values. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits and updates only the views tied to set bits: visibility of the merchandiser views,
 * the enabled state of both canvases and, on a full pass, the click listeners. Clicks arrive in
 * _internalCallbackOnClick with a source id and go to the current callback; index 0 marks the
 * first enable/save/clear icons and index 1 the set whose names end in 2. Flags are read and
 * written under the instance lock.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldatec.smart.R;

public class DialogScorecardSignatureBindingImpl extends DialogScorecardSignatureBinding implements com.eldatec.smart.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the three views that have no binding expressions fixed slots 12 to 14 in the
        // bindings array; slots 0 to 11 hold the root and the views that bindings touch.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_container1, 12);
        sViewsWithIds.put(R.id.cl_container, 13);
        sViewsWithIds.put(R.id.tv_fm_signature, 14);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback8;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback10;
    @NonNull
    private final android.view.View.OnClickListener mCallback9;
    @NonNull
    private final android.view.View.OnClickListener mCallback7;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Starts with all bits set, but invalidateAll in the constructor replaces this with 0x10
     * before any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogScorecardSignatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 15 covers indices 0 to 14, which the casts below read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogScorecardSignatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick views by slot: for example, 10 is the submit button, 13 and 12 are the
        // two containers, and 14 is tvFmSignature from sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.eldatec.smart.smart.ui.views.SignatureCanvas) bindings[6]
            , (com.eldatec.smart.smart.ui.views.SignatureCanvas) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Resets the tags of the looked-up views to null; views placed through sViewsWithIds are
        // not in this list.
        this.btnSubmitScorecard.setTag(null);
        this.ivClearSignature.setTag(null);
        this.ivClearSignature2.setTag(null);
        this.ivDialogClose.setTag(null);
        this.ivEnableSignature.setTag(null);
        this.ivEnableSignature2.setTag(null);
        this.ivFmSignature.setTag(null);
        this.ivMerchandiserSignature.setTag(null);
        this.ivSaveSignature.setTag(null);
        this.ivSaveSignature2.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMerchandiserSignature.setTag(null);
        // Tags the root with this binding, so a later bind or lookup on the same view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback8 = new com.eldatec.smart.generated.callback.OnClickListener(this, 6);
        // Source ids run from 1 to 8 and are what _internalCallbackOnClick switches on; a field's
        // suffix is not its id, so mCallback6 carries 4 and mCallback8, above, carries 6.
        mCallback6 = new com.eldatec.smart.generated.callback.OnClickListener(this, 4);
        mCallback4 = new com.eldatec.smart.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.eldatec.smart.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.eldatec.smart.generated.callback.OnClickListener(this, 7);
        mCallback7 = new com.eldatec.smart.generated.callback.OnClickListener(this, 5);
        mCallback5 = new com.eldatec.smart.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.eldatec.smart.generated.callback.OnClickListener(this, 1);
        // Must run after the listeners exist, because the first binding pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x10 alone is enough because every branch mask in
                // executeBindings (0x11, 0x12, 0x18 and 0x10) contains that bit.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged: 28 employee flag, 31
        // merchandiser flag, 51 callback, 30 manager flag. An unknown id returns false and changes
        // nothing, while a value of the wrong type fails the cast with ClassCastException.
        if (28 == variableId) {
            setIsEmployeeSignEnabled((Boolean) variable);
        }
        else if (31 == variableId) {
            setIsMerchandiserSign((Boolean) variable);
        }
        else if (51 == variableId) {
            setMCallback((com.eldatec.smart.smart.ui.fragments.SMFragmentScorecardCategoryScreenVM) variable);
        }
        else if (30 == variableId) {
            setIsManagerSignEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 under the lock, notifies property 28 and schedules a rebind; the canvas itself
     * changes later, in executeBindings.
     */
    public void setIsEmployeeSignEnabled(@Nullable Boolean IsEmployeeSignEnabled) {
        this.mIsEmployeeSignEnabled = IsEmployeeSignEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setIsMerchandiserSign(@Nullable Boolean IsMerchandiserSign) {
        this.mIsMerchandiserSign = IsMerchandiserSign;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is set, but no branch in executeBindings tests it; the new callback still takes
     * effect because click handling reads mMCallback when each click arrives.
     */
    public void setMCallback(@Nullable com.eldatec.smart.smart.ui.fragments.SMFragmentScorecardCategoryScreenVM MCallback) {
        this.mMCallback = MCallback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public void setIsManagerSignEnabled(@Nullable Boolean IsManagerSignEnabled) {
        this.mIsManagerSignEnabled = IsManagerSignEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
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
            // Takes and clears the flags in one locked step, so a setter called during the pass
            // sets a fresh bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals once, so every branch in this pass works from the same
        // values.
        java.lang.Boolean isEmployeeSignEnabled = mIsEmployeeSignEnabled;
        java.lang.Boolean isMerchandiserSign = mIsMerchandiserSign;
        com.eldatec.smart.smart.ui.fragments.SMFragmentScorecardCategoryScreenVM mCallback = mMCallback;
        java.lang.Boolean isManagerSignEnabled = mIsManagerSignEnabled;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsMerchandiserSign = false;
        boolean isManagerSignEnabled1 = false;
        boolean isEmployeeSignEnabled1 = false;

        // 0x11 matches an employee-flag change or a full pass. For example, after
        // setIsEmployeeSignEnabled(null) the flags are 0x1, this branch runs, safeUnbox yields
        // false, and the merchandiser canvas is disabled.
        if ((dirtyFlags & 0x11L) != 0) {

                // read ViewDataBinding.safeUnbox(isEmployeeSignEnabled)
                isEmployeeSignEnabled1 = androidx.databinding.ViewDataBinding.safeUnbox(isEmployeeSignEnabled);
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // read ViewDataBinding.safeUnbox(isMerchandiserSign)
                androidxDatabindingViewDataBindingSafeUnboxIsMerchandiserSign = androidx.databinding.ViewDataBinding.safeUnbox(isMerchandiserSign);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // read ViewDataBinding.safeUnbox(isManagerSignEnabled)
                isManagerSignEnabled1 = androidx.databinding.ViewDataBinding.safeUnbox(isManagerSignEnabled);
        }
        // Listeners are set only on a full pass; they never change afterwards, because each one
        // holds this binding and reads the callback at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnSubmitScorecard.setOnClickListener(mCallback9);
            this.ivClearSignature.setOnClickListener(mCallback5);
            this.ivClearSignature2.setOnClickListener(mCallback8);
            this.ivDialogClose.setOnClickListener(mCallback10);
            this.ivEnableSignature.setOnClickListener(mCallback3);
            this.ivEnableSignature2.setOnClickListener(mCallback6);
            this.ivSaveSignature.setOnClickListener(mCallback4);
            this.ivSaveSignature2.setOnClickListener(mCallback7);
        }
        // One flag drives all five merchandiser views through showHide; the FM canvas and
        // tvFmSignature are not touched here.
        if ((dirtyFlags & 0x12L) != 0) {

            com.eldatec.smart.smart.utils.CustomViewBindings.showHide(this.ivClearSignature, androidxDatabindingViewDataBindingSafeUnboxIsMerchandiserSign);
            com.eldatec.smart.smart.utils.CustomViewBindings.showHide(this.ivEnableSignature, androidxDatabindingViewDataBindingSafeUnboxIsMerchandiserSign);
            com.eldatec.smart.smart.utils.CustomViewBindings.showHide(this.ivMerchandiserSignature, androidxDatabindingViewDataBindingSafeUnboxIsMerchandiserSign);
            com.eldatec.smart.smart.utils.CustomViewBindings.showHide(this.ivSaveSignature, androidxDatabindingViewDataBindingSafeUnboxIsMerchandiserSign);
            com.eldatec.smart.smart.utils.CustomViewBindings.showHide(this.tvMerchandiserSignature, androidxDatabindingViewDataBindingSafeUnboxIsMerchandiserSign);
        }
        // The manager flag sets whether the FM canvas is enabled; the branch after it does the
        // same for the merchandiser canvas using the employee flag.
        if ((dirtyFlags & 0x18L) != 0) {

            this.ivFmSignature.setEnabled(isManagerSignEnabled1);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.ivMerchandiserSignature.setEnabled(isEmployeeSignEnabled1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mMCallback != null
        boolean mCallbackJavaLangObjectNull = false;
        // mCallback
        com.eldatec.smart.smart.ui.fragments.SMFragmentScorecardCategoryScreenVM mCallback = mMCallback;



        // Reads mMCallback once into a local, so the null check and the call use the same object
        // even if the field is reassigned in between; with no callback, the click does nothing.
        switch(sourceId) {
            // Source 7 is btnSubmitScorecard, through mCallback9.
            case 7: {
                // mMCallback != null
                mCallbackJavaLangObjectNull = (mCallback) != (null);
                if (mCallbackJavaLangObjectNull) {




                    mCallback.onScorecardDialogSignOffClick(callbackArg_0);
                }
                break;
            }
            // Source 4 is ivEnableSignature2, so it passes index 1.
            case 4: {
                // mCallback != null
                mCallbackJavaLangObjectNull = (mCallback) != (null);
                if (mCallbackJavaLangObjectNull) {




                    mCallback.onScorecardSignEditableClick(callbackArg_0, 1);
                }
                break;
            }
            // Source 1 is ivEnableSignature, so it passes index 0.
            case 1: {
                // mCallback != null
                mCallbackJavaLangObjectNull = (mCallback) != (null);
                if (mCallbackJavaLangObjectNull) {




                    mCallback.onScorecardSignEditableClick(callbackArg_0, 0);
                }
                break;
            }
            // Source 6 is ivClearSignature2, index 1.
            case 6: {
                // mCallback != null
                mCallbackJavaLangObjectNull = (mCallback) != (null);
                if (mCallbackJavaLangObjectNull) {




                    mCallback.onScorecardSignClearClick(callbackArg_0, 1);
                }
                break;
            }
            // Source 5 is ivSaveSignature2, index 1.
            case 5: {
                // mCallback != null
                mCallbackJavaLangObjectNull = (mCallback) != (null);
                if (mCallbackJavaLangObjectNull) {




                    mCallback.onScorecardSignSaveClick(callbackArg_0, 1);
                }
                break;
            }
            // Source 3 is ivClearSignature, index 0.
            case 3: {
                // mCallback != null
                mCallbackJavaLangObjectNull = (mCallback) != (null);
                if (mCallbackJavaLangObjectNull) {




                    mCallback.onScorecardSignClearClick(callbackArg_0, 0);
                }
                break;
            }
            // Source 2 is ivSaveSignature, index 0.
            case 2: {
                // mCallback != null
                mCallbackJavaLangObjectNull = (mCallback) != (null);
                if (mCallbackJavaLangObjectNull) {




                    mCallback.onScorecardSignSaveClick(callbackArg_0, 0);
                }
                break;
            }
            // Source 8 is ivDialogClose, through mCallback10.
            case 8: {
                // mMCallback != null
                mCallbackJavaLangObjectNull = (mCallback) != (null);
                if (mCallbackJavaLangObjectNull) {




                    mCallback.onScorecardDialogCloseClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): isEmployeeSignEnabled
        flag 1 (0x2L): isMerchandiserSign
        flag 2 (0x4L): mCallback
        flag 3 (0x8L): isManagerSignEnabled
        flag 4 (0x10L): null
    flag mapping end*/
}
