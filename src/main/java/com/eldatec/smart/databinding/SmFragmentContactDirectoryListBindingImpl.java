/*
 * Implements the contact directory list binding with two-way text binding. etSearch is tied to
 * vm.mldSearchedText, and etSearchCountry to vm.mldSearchedCountryText. Changes are recorded as
 * bits in mDirtyFlags under a lock. setVm, LiveData changes and invalidateAll each set bits and
 * ask for a rebind. executeBindings takes a snapshot of the bits, clears them, and re-reads and
 * re-observes only the LiveData whose bits are set, then writes the text. The two
 * InverseBindingListener fields carry user edits back into the same LiveData. The bit meanings are
 * listed in the flag mapping comment at the end.
 */
package com.eldatec.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM;

/**
 * Built through ViewDataBinding from the layout id; the views are then held in the parent's
 * fields.
 */
public class SmFragmentContactDirectoryListBindingImpl extends SmFragmentContactDirectoryListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to indexes in the bindings array, which has 21 slots. Slots 0 to 2 are not
     * listed here; they hold the root and the two edit texts, whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_search, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
        sViewsWithIds.put(R.id.iv_filter, 5);
        sViewsWithIds.put(R.id.rv_contact_directory, 6);
        sViewsWithIds.put(R.id.cv_drawer, 7);
        sViewsWithIds.put(R.id.cl_drawer, 8);
        sViewsWithIds.put(R.id.tv_drawer_header, 9);
        sViewsWithIds.put(R.id.btn_close_filter, 10);
        sViewsWithIds.put(R.id.vw_seperator, 11);
        sViewsWithIds.put(R.id.cl_left, 12);
        sViewsWithIds.put(R.id.ll_left, 13);
        sViewsWithIds.put(R.id.tv_left_header, 14);
        sViewsWithIds.put(R.id.rv_region, 15);
        sViewsWithIds.put(R.id.ll_search, 16);
        sViewsWithIds.put(R.id.vw_bottom_line, 17);
        sViewsWithIds.put(R.id.rv_country, 18);
        sViewsWithIds.put(R.id.iv_icon, 19);
        sViewsWithIds.put(R.id.btn_apply, 20);
    }

    // Inverse Binding Event Handlers

    @NonNull
    private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        // Called when etSearch's text changes. It writes the new text into vm.mldSearchedText; if
        // the vm or its LiveData is null, the edit is not stored.
        @Override
        public void onChange() {
            // Push the edited text back into vm.mldSearchedText
            java.lang.String enteredText = TextViewBindingAdapter.getTextString(etSearch);
            // Reads mVm when the change happens, so edits go to the vm that is current at that
            // moment.
            SMFragmentContactDirectoryScreenVM vm = mVm;
            if (vm != null) {
                MutableLiveData<java.lang.String> vmMldSearchedText = vm.getMldSearchedText();
                if (vmMldSearchedText != null) {
                    // setValue makes onFieldChange set bit 0x2, which starts a rebind that writes
                    // this same text back. TextViewBindingAdapter.setText leaves the field alone
                    // when the text is unchanged.
                    vmMldSearchedText.setValue(enteredText);
                }
            }
        }
    };
    @NonNull
    private InverseBindingListener etSearchCountryandroidTextAttrChanged = new InverseBindingListener() {
        // Same as the etSearch listener, but for etSearchCountry and vm.mldSearchedCountryText.
        @Override
        public void onChange() {
            // Push the edited text back into vm.mldSearchedCountryText
            java.lang.String enteredText = TextViewBindingAdapter.getTextString(etSearchCountry);
            SMFragmentContactDirectoryScreenVM vm = mVm;
            if (vm != null) {
                MutableLiveData<java.lang.String> vmMldSearchedCountryText = vm.getMldSearchedCountryText();
                if (vmMldSearchedCountryText != null) {
                    // As for etSearch, this triggers a rebind with bit 0x1, which writes the same
                    // text back into etSearchCountry.
                    vmMldSearchedCountryText.setValue(enteredText);
                }
            }
        }
    };

    /**
     * The starting value is replaced at once by invalidateAll in the constructor. Every read and
     * write of this field is guarded by synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public SmFragmentContactDirectoryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 21 slots (indexes 0 to 20): three come from tagged views and the rest
        // from the sViewsWithIds table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SmFragmentContactDirectoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count. Slots 0 and 1 are the two LiveData objects registered in
        // executeBindings. The casts below match the indexes in sViewsWithIds; index 0 is the
        // root, clContainer.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[11]
            );
        // Tags were used only to find these views during mapping; clearing them leaves the tags
        // free for other use.
        this.clContainer.setTag(null);
        this.etSearch.setTag(null);
        this.etSearchCountry.setTag(null);
        setRootTag(root);
        // Sets only bit 0x8. Both masks 0xd and 0xe include that bit, so the first pass reads both
        // LiveData values, registers both observers and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because bit 0x8 on its own already brings every branch
                // of executeBindings into play.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from the vm, a LiveData or invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id 95, the same id setVm reports through notifyPropertyChanged, is accepted.
        // Any other id returns false, so callers can tell the variable is not part of this layout.
        if (95 == variableId) {
            setVm((com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Storing a vm, including null, sets bit 0x4, which lies in both 0xd and 0xe, so both fields
     * re-read their LiveData. With a null vm, both observers are unregistered and both texts are
     * set to null.
     */
    public void setVm(@Nullable com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Lets observers of this binding see that the vm property, id 95, has changed.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index passed to updateLiveDataRegistration: 0 is the country
        // text and 1 is the search text. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMldSearchedCountryText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmMldSearchedText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMldSearchedCountryText(androidx.lifecycle.MutableLiveData<java.lang.String> VmMldSearchedCountryText, int fieldId) {
        // fieldId 0 means the whole LiveData value changed. The method sets bit 0x1 and returns
        // true so a rebind is scheduled; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMldSearchedText(androidx.lifecycle.MutableLiveData<java.lang.String> VmMldSearchedText, int fieldId) {
        // Same as above, but sets bit 0x2 for the search text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock, so a change made while
        // bindings run sets new bits and is handled in a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMldSearchedCountryText = null;
        java.lang.String vmMldSearchedCountryTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMldSearchedText = null;
        com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM vm = mVm;
        java.lang.String vmMldSearchedTextGetValue = null;

        // 0xf covers all four bits; if none are set, nothing is re-read and each of the branches
        // below is skipped.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0, 2 and 3: a change in country text, a new vm, or the first pass. For
            // example, dirtyFlags 0x2 gives 0x2 & 0xd = 0, so the country text is not touched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.mldSearchedCountryText
                        vmMldSearchedCountryText = vm.getMldSearchedCountryText();
                    }
                    // Called even when the LiveData is null, so the observer on a previous vm's
                    // LiveData is removed.
                    updateLiveDataRegistration(0, vmMldSearchedCountryText);


                    if (vmMldSearchedCountryText != null) {
                        // read vm.mldSearchedCountryText.getValue()
                        vmMldSearchedCountryTextGetValue = vmMldSearchedCountryText.getValue();
                    }
            }
            // 0xe is bits 1, 2 and 3: a change in search text, a new vm, or the first pass. For
            // example, 0x1 & 0xe = 0, so the search text is left alone.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.mldSearchedText
                        vmMldSearchedText = vm.getMldSearchedText();
                    }
                    // Slot 1 keeps the search LiveData observed; a change there comes back through
                    // onFieldChange with localFieldId 1.
                    updateLiveDataRegistration(1, vmMldSearchedText);


                    if (vmMldSearchedText != null) {
                        // read vm.mldSearchedText.getValue()
                        vmMldSearchedTextGetValue = vmMldSearchedText.getValue();
                    }
            }
        }
        // Uses the same mask as the read above, so the text is written only when its value was
        // just read; a null value sets the field to null.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, vmMldSearchedTextGetValue);
        }
        // Bit 0x8 is set only by invalidateAll, so the watchers are installed on the first pass
        // and again after each later invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the after-change listener is set, so each edit calls
            // etSearchandroidTextAttrChanged.onChange.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearchCountry, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchCountryandroidTextAttrChanged);
        }
        // Uses the same mask as the country read, so etSearchCountry changes only when the vm, its
        // LiveData or the first pass required it.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearchCountry, vmMldSearchedCountryTextGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.mldSearchedCountryText
        flag 1 (0x2L): vm.mldSearchedText
        flag 2 (0x4L): vm
        flag 3 (0x8L): initial binding (text watchers)
    flag mapping end*/
}
