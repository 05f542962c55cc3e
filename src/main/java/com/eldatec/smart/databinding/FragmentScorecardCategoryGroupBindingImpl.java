/*
 * Generated implementation that moves the four scorecard variables into views. Each setter stores
 * its value, sets a bit in mDirtyFlags under the object lock, notifies property listeners and
 * requests a rebind. executeBindings later reads and clears those bits and updates only the views
 * whose inputs changed. Construction maps the layout's views into a nine-slot array and marks
 * everything dirty, so the first pass fills every bound view.
 */
package com.eldatec.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public class FragmentScorecardCategoryGroupBindingImpl extends FragmentScorecardCategoryGroupBinding  {

    /**
     * No included layouts, so no include mapping is needed.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped to their slots in the bindings
     * array; views with expressions take slots 0 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_container, 5);
        sViewsWithIds.put(R.id.pb_scorecard, 6);
        sViewsWithIds.put(R.id.rl_scorecards_overall_score, 7);
        sViewsWithIds.put(R.id.rv_category_subcategory_group, 8);
    }

    /**
     * mapBindings walks the tree and fills an array of nine slots, one per view referenced by
     * either mapping.
     */
    public FragmentScorecardCategoryGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentScorecardCategoryGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root constraint layout, slots 1 to 4 are the views with expressions, and
        // slots 5 to 8 come from sViewsWithIds; a slot-to-type mismatch would fail these casts at
        // construction.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.jalrerix.views.RoundedHorizontalProgressBar) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags the data binding library places on views with expressions, so the views
        // end up with no tag.
        this.btnSubmitScorecard.setTag(null);
        this.constraintLayout.setTag(null);
        this.tvScorecard.setTag(null);
        this.tvScorecardScore.setTag(null);
        this.tvScorecardsOverallScore.setTag(null);
        // Associates this binding with the root view so it can be found from the view later.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x10, so the first pass touches
        // every bound view.
        invalidateAll();
    }

    /**
     * Every mask in executeBindings includes 0x10, so setting only this bit refreshes all four
     * bound views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit means at least one variable changed since the last pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps numeric variable ids to setters; each setter passes its id to notifyPropertyChanged,
     * and any id not listed returns false, which tells the caller the variable does not belong to
     * this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (75 == variableId) {
            setSignOffEnable((Boolean) variable);
        }
        else if (71 == variableId) {
            setScorecardProgress((String) variable);
        }
        else if (72 == variableId) {
            setScorecardScore((String) variable);
        }
        else if (73 == variableId) {
            setScorecardTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, flags bit 0x1, notifies observers, then schedules a pass; the view changes
     * only when executeBindings runs.
     */
    @Override
    public void setSignOffEnable(@Nullable Boolean SignOffEnable) {
        this.mSignOffEnable = SignOffEnable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setScorecardProgress(@Nullable String ScorecardProgress) {
        this.mScorecardProgress = ScorecardProgress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setScorecardScore(@Nullable String ScorecardScore) {
        this.mScorecardScore = ScorecardScore;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setScorecardTitle(@Nullable String ScorecardTitle) {
        this.mScorecardTitle = ScorecardTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    /**
     * Returns false because no observable fields are tracked; the constructor passes zero as the
     * local field count.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and clears mDirtyFlags under the lock, so a setter that runs during this pass sets
     * fresh bits for the next one instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean signOffEnable = mSignOffEnable;
        java.lang.String scorecardProgress = mScorecardProgress;
        java.lang.String scorecardProgressJavaLangStringPercent = null;
        java.lang.String scorecardScore = mScorecardScore;
        boolean signOffEnableJavaLangObjectNull = false;
        boolean signOffEnableBooleanTrueBooleanFalse = false;
        java.lang.String scorecardTitle = mScorecardTitle;
        java.lang.String scorecardScoreJavaLangStringPercent = null;

        // A null signOffEnable falls through to false, leaving the submit button disabled.
        signOffEnableJavaLangObjectNull = (signOffEnable) != (null);
        if (signOffEnableJavaLangObjectNull) {
            if (signOffEnable != null) { signOffEnableBooleanTrueBooleanFalse = signOffEnable; }
        }
        // 0x12 combines the progress bit 0x2 with the invalidate-all bit 0x10; a null progress
        // renders as the text null%.
        if ((dirtyFlags & 0x12L) != 0) {
                scorecardProgressJavaLangStringPercent = (scorecardProgress) + ("%");
        }
        if ((dirtyFlags & 0x14L) != 0) {
                scorecardScoreJavaLangStringPercent = (scorecardScore) + ("%");
        }
        // After setSignOffEnable(true) the flags are 0x1, and 0x1 & 0x11 is nonzero, so only the
        // button is updated.
        if ((dirtyFlags & 0x11L) != 0) {
            this.btnSubmitScorecard.setEnabled(signOffEnableBooleanTrueBooleanFalse);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScorecard, scorecardTitle);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // scorecardProgress feeds tvScorecardScore; for example setScorecardProgress("75")
            // sets 0x2, this mask matches, and the text becomes 75%, while masks 0x11, 0x14 and
            // 0x18 are zero and those views are left alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScorecardScore, scorecardProgressJavaLangStringPercent);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // scorecardScore feeds tvScorecardsOverallScore with a percent sign appended, updated
            // only when bit 0x4 or the invalidate bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScorecardsOverallScore, scorecardScoreJavaLangStringPercent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signOffEnable
        flag 1 (0x2L): scorecardProgress
        flag 2 (0x4L): scorecardScore
        flag 3 (0x8L): scorecardTitle
        flag 4 (0x10L): null
    flag mapping end*/
}
