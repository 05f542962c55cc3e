/*
 * Binds one scorecard sub-category row in the same way as the category row, with different
 * content. Setters store a value, set a dirty bit and ask for a rebind. executeBindings snapshots
 * and clears the bits, then writes only the texts whose inputs changed. The name and status come
 * from the scorecard as they are, while the score and the separately set weightage string get a
 * percent sign appended. Tapping anywhere on the row container calls back into this binding, which
 * hands the view, scorecard and position to the view model's sub-category click handler.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldatec.smart.R;

public class ItemListScorecardSubCategoryBindingImpl extends ItemListScorecardSubCategoryBinding implements com.eldatec.smart.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding expression go to slots 5 to 7; slots 0 to 4 are the
     * container and the four bound text views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appCompatImageView, 5);
        sViewsWithIds.put(R.id.rl_sub_category_weightage, 6);
        sViewsWithIds.put(R.id.iv_scale, 7);
    }

    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public ItemListScorecardSubCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the bindings array size, slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemListScorecardSubCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor's parameters, not the slot order: the image view
        // comes from slot 5 and the root container from slot 0.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Removes the binding tags that located these views, then tags the root with this binding.
        this.clContainer.setTag(null);
        this.tvSubCategory.setTag(null);
        this.tvSubCategoryScore.setTag(null);
        this.tvSubCategoryStatus.setTag(null);
        this.tvSubCategoryWeightage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.eldatec.smart.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x10 set, so the first pass attaches the click listener and fills every
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Ids map to setters: 70 is scorecard, 64 position, 95 view model and 79 sub-category
        // weightage; unknown ids return false.
        if (70 == variableId) {
            setScorecard((com.eldatec.smart.smart.data.model.SMScorecard) variable);
        }
        else if (64 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (95 == variableId) {
            setVm((com.eldatec.smart.smart.ui.fragments.SMFragmentScorecardCategoryScreenVM) variable);
        }
        else if (79 == variableId) {
            setSubcategoryweightage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter here sets its own bit, notifies observers of its property id and schedules a
     * rebind; the bit numbering differs from the category row, with view model 0x4 and weightage
     * 0x8.
     */
    public void setScorecard(@Nullable com.eldatec.smart.smart.data.model.SMScorecard Scorecard) {
        this.mScorecard = Scorecard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    /**
     * The view model and position feed no text; they are read only in the click callback.
     */
    public void setVm(@Nullable com.eldatec.smart.smart.ui.fragments.SMFragmentScorecardCategoryScreenVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public void setSubcategoryweightage(@Nullable java.lang.String Subcategoryweightage) {
        this.mSubcategoryweightage = Subcategoryweightage;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(79);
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
            // Copying and zeroing the flags under one lock means a setter that runs mid-pass marks
            // a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eldatec.smart.smart.data.model.SMScorecard scorecard = mScorecard;
        java.lang.String scorecardSubcategorystatus = null;
        java.lang.String scorecardSubcategoryscore = null;
        java.lang.String scorecardSubcategoryscorePercent = null;
        int position = mPosition;
        com.eldatec.smart.smart.ui.fragments.SMFragmentScorecardCategoryScreenVM vm = mVm;
        java.lang.String subcategoryweightage = mSubcategoryweightage;
        java.lang.String scorecardSubcategory = null;
        java.lang.String subcategoryweightagePercent = null;

        // 0x11 is scorecard or initial binding; on the first pass the flags are 0x10, so this
        // block runs even with no scorecard set.
        if ((dirtyFlags & 0x11L) != 0) {

                // A null scorecard leaves name and status null, which clears those texts, while
                // the score text becomes null% through string concatenation.
                if (scorecard != null) {
                    // read scorecard.subcategory
                    scorecardSubcategory = scorecard.subcategory;
                    // read scorecard.subcategorystatus
                    scorecardSubcategorystatus = scorecard.subcategorystatus;
                    // read scorecard.subcategoryscore
                    scorecardSubcategoryscore = scorecard.subcategoryscore;
                }

                // read scorecard.subcategoryscore + ("%")
                scorecardSubcategoryscorePercent = (scorecardSubcategoryscore) + ("%");
        }
        // 0x18 is weightage (0x8) or initial binding; a weightage of "10" becomes "10%".
        if ((dirtyFlags & 0x18L) != 0) {

                // read subcategoryweightage + ("%")
                subcategoryweightagePercent = (subcategoryweightage) + ("%");
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The whole container is the click target, unlike the category row, where only the
            // name text is.
            this.clContainer.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubCategory, scorecardSubcategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubCategoryScore, scorecardSubcategoryscorePercent);
            // The status is shown exactly as stored, with no suffix.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubCategoryStatus, scorecardSubcategorystatus);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubCategoryWeightage, subcategoryweightagePercent);
        }
    }

    /**
     * Reads the view model, scorecard and position at click time and does nothing while no view
     * model is set; sourceId goes unchecked because the single callback uses id 1.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        com.eldatec.smart.smart.ui.fragments.SMFragmentScorecardCategoryScreenVM vm = mVm;
        // scorecard
        com.eldatec.smart.smart.data.model.SMScorecard scorecard = mScorecard;
        // position
        int position = mPosition;

        if (vm != null) {
            vm.onScorecardSubCategoryClick(callbackArg_0, scorecard, position);
        }
    }

    /**
     * Starts all ones until the constructor's invalidateAll sets it to 0x10; the bit map follows.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scorecard
        flag 1 (0x2L): position
        flag 2 (0x4L): vm
        flag 3 (0x8L): subcategoryweightage
        flag 4 (0x10L): initial binding
    flag mapping end*/
}
