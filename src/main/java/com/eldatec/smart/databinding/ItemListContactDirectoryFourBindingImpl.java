/*
 * Binds one contact row. It keeps five variables (isEnd, position, vm, expandClickListener,
 * smDirectory), fills three text views from smDirectory, passes the negated isEnd to the
 * separator's showHide, and attaches eight click listeners to icon views. Every setter except
 * setPosition stores its value, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears the flags under the lock and updates only the views whose masks match.
 * Clicks reach _internalCallbackOnClick with a source id, and it reads vm, smDirectory or
 * expandClickListener at click time, so later setter calls affect clicks without any rebind.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldatec.smart.R;

/**
 * Implements the callback Listener so that the click objects built in the constructor can report
 * into _internalCallbackOnClick with their source id.
 */
public class ItemListContactDirectoryFourBindingImpl extends ItemListContactDirectoryFourBinding implements com.eldatec.smart.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_icon, 13);
        sViewsWithIds.put(R.id.cl_expandable_options, 14);
    }
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    public ItemListContactDirectoryFourBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 15 slots, numbered 0 to 14, one for each view the binding
        // holds. The private constructor casts each slot to the view type expected at that
        // position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemListContactDirectoryFourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are watched, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        // Clears the tags that let mapBindings find each bound view. ivIcon and
        // clExpandableOptions were found by id through sViewsWithIds and are not listed here.
        this.clContainer.setTag(null);
        this.ivCall.setTag(null);
        this.ivEmail.setTag(null);
        this.ivIcon2.setTag(null);
        this.ivIcon3.setTag(null);
        this.ivIcon4.setTag(null);
        this.ivSms.setTag(null);
        this.ivWeb.setTag(null);
        this.ivWhatsapp.setTag(null);
        this.tvContact.setTag(null);
        this.tvDescription.setTag(null);
        this.tvName.setTag(null);
        this.vwSeperator.setTag(null);
        // Stores this binding on the root view's tag so the binding can be found again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback39 = new com.eldatec.smart.generated.callback.OnClickListener(this, 2);
        mCallback45 = new com.eldatec.smart.generated.callback.OnClickListener(this, 8);
        mCallback43 = new com.eldatec.smart.generated.callback.OnClickListener(this, 6);
        mCallback42 = new com.eldatec.smart.generated.callback.OnClickListener(this, 5);
        mCallback40 = new com.eldatec.smart.generated.callback.OnClickListener(this, 3);
        mCallback38 = new com.eldatec.smart.generated.callback.OnClickListener(this, 1);
        mCallback44 = new com.eldatec.smart.generated.callback.OnClickListener(this, 7);
        mCallback41 = new com.eldatec.smart.generated.callback.OnClickListener(this, 4);
        // Comes after every listener field is assigned, so the first binding pass attaches
        // non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 rather than OR-ing it replaces the all-ones starting value.
                // Because 0x20 is in every mask in executeBindings (0x21, 0x30 and 0x20), the next
                // pass rewrites the texts, the separator and all eight listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set. executeBindings resets the flags to 0, so this turns false
        // after a pass unless a setter runs in between.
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
        // Ids are tested one by one. An unknown id returns false and changes nothing. A value of
        // the wrong type for a known id throws ClassCastException, and null for id 64 throws
        // NullPointerException on the cast to int.
        if (29 == variableId) {
            setIsEnd((Boolean) variable);
        }
        else if (64 == variableId) {
            setPosition((int) variable);
        }
        else if (95 == variableId) {
            setVm((com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM) variable);
        }
        else if (21 == variableId) {
            setExpandClickListener((android.view.View.OnClickListener) variable);
        }
        else if (76 == variableId) {
            setSmDirectory((com.eldatec.smart.smart.data.model.SMDirectory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x1 lies only in mask 0x21, so a change here reruns just the separator update on the
     * next pass.
     */
    public void setIsEnd(@Nullable Boolean IsEnd) {
        this.mIsEnd = IsEnd;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    /**
     * Only stores the value: no flag is set and no rebind is requested, and executeBindings never
     * reads the position.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
    }
    /**
     * Sets flag 0x4 and requests a rebind, but no mask in executeBindings includes 0x4, so no view
     * changes. The click cases read mVm when a click happens.
     */
    public void setVm(@Nullable com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    /**
     * Flag 0x8 is likewise in no mask. The listener is picked up by case 3 when ivIcon4 is
     * clicked.
     */
    public void setExpandClickListener(@Nullable android.view.View.OnClickListener ExpandClickListener) {
        this.mExpandClickListener = ExpandClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Flag 0x10 falls in mask 0x30, so the next pass reads mobile, description and name again and
     * rewrites tvContact, tvDescription and tvName.
     */
    public void setSmDirectory(@Nullable com.eldatec.smart.smart.data.model.SMDirectory SmDirectory) {
        this.mSmDirectory = SmDirectory;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(76);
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
        // Copying and zeroing mDirtyFlags under the same lock means a setter that runs during this
        // pass sets fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works from one snapshot even
        // if a setter runs meanwhile.
        java.lang.Boolean isEnd = mIsEnd;
        com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM vm = mVm;
        android.view.View.OnClickListener expandClickListener = mExpandClickListener;
        com.eldatec.smart.smart.data.model.SMDirectory smDirectory = mSmDirectory;

        boolean isEnd1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsEnd = false;
        java.lang.String smDirectoryMobile = null;
        java.lang.String smDirectoryDescription = null;
        java.lang.String smDirectoryName = null;

        // Example: after setIsEnd(null) the flags are 0x1, and 0x1 & 0x21 is nonzero. safeUnbox
        // turns null into false, so isEnd1 becomes true. After setIsEnd(true), isEnd1 is false.
        if ((dirtyFlags & 0x21L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(isEnd)
                    androidxDatabindingViewDataBindingSafeUnboxIsEnd = androidx.databinding.ViewDataBinding.safeUnbox(isEnd);


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(isEnd)
                    isEnd1 = !androidxDatabindingViewDataBindingSafeUnboxIsEnd;
        }
        // When smDirectory is null the three strings stay null, and the setText calls below pass
        // null to each text view.
        if ((dirtyFlags & 0x30L) != 0) {



                if (smDirectory != null) {
                    // read smDirectory.mobile
                    smDirectoryMobile = smDirectory.getMobile();
                    // read smDirectory.description
                    smDirectoryDescription = smDirectory.getDescription();
                    // read smDirectory.name
                    smDirectoryName = smDirectory.getName();
                }
        }
        // Listeners are attached only when bit 0x20 is set, since the listener objects never
        // change after construction.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivCall.setOnClickListener(mCallback42);
            this.ivEmail.setOnClickListener(mCallback43);
            this.ivIcon2.setOnClickListener(mCallback38);
            this.ivIcon3.setOnClickListener(mCallback39);
            this.ivIcon4.setOnClickListener(mCallback40);
            this.ivSms.setOnClickListener(mCallback44);
            this.ivWeb.setOnClickListener(mCallback45);
            this.ivWhatsapp.setOnClickListener(mCallback41);
        }
        // Example: flags of 0x10 from setSmDirectory give 0x10 & 0x30 = 0x10, so the texts update.
        // 0x10 & 0x21 and 0x10 & 0x20 are both 0, so the separator and the listeners are left
        // alone.
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContact, smDirectoryMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, smDirectoryDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, smDirectoryName);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Receives the negation of isEnd: a row with isEnd true passes false, and a row with
            // isEnd null or false passes true.
            com.eldatec.smart.smart.utils.CustomViewBindings.showHide(this.vwSeperator, isEnd1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the field into a local before its null check, so the check and the call
        // see the same reference. A null vm, or a null listener in case 3, makes the click do
        // nothing, while smDirectory is passed on even when it is null.
        switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            // vm
            com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM vm = mVm;
            // smDirectory
            com.eldatec.smart.smart.data.model.SMDirectory smDirectory = mSmDirectory;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vm.onShareClick(callbackArg_0, smDirectory);
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // vm
            com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM vm = mVm;
            // smDirectory
            com.eldatec.smart.smart.data.model.SMDirectory smDirectory = mSmDirectory;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vm.onCopyClick(callbackArg_0, smDirectory);
            }
            break;
        }
        // Case 3 goes to the listener set through setExpandClickListener instead of to vm, and
        // passes it the clicked view.
        case 3: {
            // localize variables for thread safety
            // expandClickListener
            android.view.View.OnClickListener expandClickListener = mExpandClickListener;


            // expandClickListener != null
            boolean expandClickListenerJavaLangObjectNull = false;



            expandClickListenerJavaLangObjectNull = (expandClickListener) != (null);
            if (expandClickListenerJavaLangObjectNull) {


                expandClickListener.onClick(callbackArg_0);
            }
            break;
        }
        case 4: {
            // localize variables for thread safety
            // vm
            com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM vm = mVm;
            // smDirectory
            com.eldatec.smart.smart.data.model.SMDirectory smDirectory = mSmDirectory;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vm.onWhatsAppClick(callbackArg_0, smDirectory);
            }
            break;
        }
        case 5: {
            // localize variables for thread safety
            // vm
            com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM vm = mVm;
            // smDirectory
            com.eldatec.smart.smart.data.model.SMDirectory smDirectory = mSmDirectory;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vm.onCallClick(callbackArg_0, smDirectory);
            }
            break;
        }
        case 6: {
            // localize variables for thread safety
            // vm
            com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM vm = mVm;
            // smDirectory
            com.eldatec.smart.smart.data.model.SMDirectory smDirectory = mSmDirectory;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vm.onEmailClick(callbackArg_0, smDirectory);
            }
            break;
        }
        case 7: {
            // localize variables for thread safety
            // vm
            com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM vm = mVm;
            // smDirectory
            com.eldatec.smart.smart.data.model.SMDirectory smDirectory = mSmDirectory;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vm.onSmsClick(callbackArg_0, smDirectory);
            }
            break;
        }
        case 8: {
            // localize variables for thread safety
            // vm
            com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM vm = mVm;
            // smDirectory
            com.eldatec.smart.smart.data.model.SMDirectory smDirectory = mSmDirectory;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vm.onWebsiteClick(callbackArg_0, smDirectory);
            }
            break;
        }
    }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEnd
        flag 1 (0x2L): position
        flag 2 (0x4L): vm
        flag 3 (0x8L): expandClickListener
        flag 4 (0x10L): smDirectory
        flag 5 (0x20L): null
    flag mapping end*/
}
