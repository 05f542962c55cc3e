/*
 * Binds one scorecard category list row. Each setter stores its value, sets a dirty bit and asks
 * for a rebind. executeBindings later reads and clears those bits, then pushes only the affected
 * texts into the row. The category name, progress and score come from the scorecard's public
 * fields, and the two numbers get a percent sign appended; the weightage string gets the same
 * suffix. A tap on the category name goes through a callback object back into this binding, which
 * forwards the view, scorecard and position to the view model. Dirty-bit reads and writes happen
 * under the binding's own lock.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldatec.smart.R;

public class ItemListScorecardCategoryBindingImpl extends ItemListScorecardCategoryBinding implements com.eldatec.smart.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that carries no binding expression to its fixed slot, 5 to 12, in the
     * array that mapBindings fills; slots 0 to 4 hold the card and the four bound text views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_container, 5);
        sViewsWithIds.put(R.id.cl_container1, 6);
        sViewsWithIds.put(R.id.iv_category_group_down, 7);
        sViewsWithIds.put(R.id.rl_category_weightage, 8);
        sViewsWithIds.put(R.id.iv_scale, 9);
        sViewsWithIds.put(R.id.pb_category, 10);
        sViewsWithIds.put(R.id.rl_category_overall_score, 11);
        sViewsWithIds.put(R.id.rv_scorecard_sub_category, 12);
    }

    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public ItemListScorecardCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, slots 0 through 12, matching the highest index the
        // constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemListScorecardCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no bound value is observed field by field;
        // onFieldChange below always returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.jalrerix.views.RoundedHorizontalProgressBar) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find these views; setRootTag then tags
        // the root with this binding so it can be looked up from the view.
        this.cardView.setTag(null);
        this.tvCategory.setTag(null);
        this.tvCategoryOverallScore.setTag(null);
        this.tvCategoryScore.setTag(null);
        this.tvObjectiveWeightage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.eldatec.smart.generated.callback.OnClickListener(this, 1);
        // Leaves only the initial-binding bit set, so the first executeBindings pass installs the
        // click listener and writes every text, since each text block also tests bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so this also discards the all-ones starting value of
                // mDirtyFlags.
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
        // Matches ids to setters: 70 is scorecard, 64 position, 14 weightage and 95 view model;
        // any other id returns false so the caller knows this row has no such variable.
        if (70 == variableId) {
            setScorecard((com.eldatec.smart.smart.data.model.SMScorecard) variable);
        }
        else if (64 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (14 == variableId) {
            setCategoryweightage((java.lang.String) variable);
        }
        else if (95 == variableId) {
            setVm((com.eldatec.smart.smart.ui.fragments.SMFragmentScorecardCategoryScreenVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, ORs in its own bit under the lock, notifies observers of property 70 and
     * schedules a rebind; bits set by several setters before the next pass are all read by that
     * one pass.
     */
    public void setScorecard(@Nullable com.eldatec.smart.smart.data.model.SMScorecard Scorecard) {
        this.mScorecard = Scorecard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    /**
     * Position (0x2) and the view model (0x8) drive no text; they are only read when the category
     * name is clicked.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setCategoryweightage(@Nullable java.lang.String Categoryweightage) {
        this.mCategoryweightage = Categoryweightage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setVm(@Nullable com.eldatec.smart.smart.ui.fragments.SMFragmentScorecardCategoryScreenVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(95);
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
            // Snapshots and zeroes the flags in one locked step, so a setter running during this
            // pass sets a fresh bit and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eldatec.smart.smart.data.model.SMScorecard scorecard = mScorecard;
        int position = mPosition;
        java.lang.String categoryweightage = mCategoryweightage;
        com.eldatec.smart.smart.ui.fragments.SMFragmentScorecardCategoryScreenVM vm = mVm;
        java.lang.String vmCategoryCompletionTMCategoryTMPercentageJavaLangObjectNull = null;
        java.lang.String categoryweightage1 = null;
        java.lang.String scorecardCategoryScorecardCategoryprogressScorecardCategoryscore = null;
        java.lang.String scorecardCategoryscore = null;
        java.lang.String scorecardCategory = null;
        java.lang.String scorecardCategoryprogress = null;

        // 0x11 is scorecard (0x1) or initial binding (0x10); after only setCategoryweightage the
        // flags are 0x4 and this block is skipped.
        if ((dirtyFlags & 0x11L) != 0) {

                // With a null scorecard the three strings stay null, so the name text is cleared
                // and both percent texts become null% through Java string concatenation.
                if (scorecard != null) {
                    // read scorecard.category
                    scorecardCategory = scorecard.category;
                    // read scorecard.categoryprogress
                    scorecardCategoryprogress = scorecard.categoryprogress;
                    // read scorecard.categoryscore
                    scorecardCategoryscore = scorecard.categoryscore;
                }

                // read (scorecard.categoryprogress) + ("%")
                vmCategoryCompletionTMCategoryTMPercentageJavaLangObjectNull = (scorecardCategoryprogress) + ("%");
                // read (scorecard.categoryscore) + ("%")
                scorecardCategoryScorecardCategoryprogressScorecardCategoryscore = (scorecardCategoryscore) + ("%");
        }
        // 0x14 is weightage (0x4) or initial binding; a weightage of "25" becomes "25%".
        if ((dirtyFlags & 0x14L) != 0) {

                // read (categoryweightage) + ("%")
                categoryweightage1 = (categoryweightage) + ("%");
        }
        // The click listener is attached only on the initial pass, since the callback object never
        // changes afterwards.
        if ((dirtyFlags & 0x10L) != 0) {

            this.tvCategory.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategory, scorecardCategory);
            // tvCategoryOverallScore shows categoryscore with a percent sign, while
            // tvCategoryScore on the next line shows categoryprogress; a progress of "40" gives
            // "40%".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategoryOverallScore, scorecardCategoryScorecardCategoryprogressScorecardCategoryscore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategoryScore, vmCategoryCompletionTMCategoryTMPercentageJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvObjectiveWeightage, categoryweightage1);
        }
    }

    /**
     * Handles the click on the category name. It reads the fields at click time, so values set
     * after the last rebind are what get passed, and it does nothing while no view model is set.
     * sourceId goes unchecked because this binding creates only the one callback, id 1.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        com.eldatec.smart.smart.ui.fragments.SMFragmentScorecardCategoryScreenVM vm = mVm;
        // scorecard
        com.eldatec.smart.smart.data.model.SMScorecard scorecard = mScorecard;
        // position
        int position = mPosition;

        if (vm != null) {
            vm.onScorecardCategoryClick(callbackArg_0, scorecard, position);
        }
    }

    /**
     * Starts all ones, but the constructor's invalidateAll replaces it with 0x10 before any
     * binding pass; the bit map follows.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scorecard
        flag 1 (0x2L): position
        flag 2 (0x4L): categoryweightage
        flag 3 (0x8L): vm
        flag 4 (0x10L): initial binding
    flag mapping end*/
}
