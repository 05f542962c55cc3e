/*
 * Concrete team binding that copies one SMScorecard into three text views. setScorecard stores the
 * object, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings takes
 * and clears the flags under the object lock. When either bit is set, it reads the scorecard's
 * title, progress and score fields and writes all three texts, the last two with a percent sign.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMScorecard;

public class SmFragmentScorecardTeamBindingImpl extends SmFragmentScorecardTeamBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-only views fill slots 4 to 8; slots 0 to 3 are the root LinearLayout and the three text
     * views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_container, 4);
        sViewsWithIds.put(R.id.cl_container, 5);
        sViewsWithIds.put(R.id.pb_scorecard, 6);
        sViewsWithIds.put(R.id.rl_scorecards_overall_score, 7);
        sViewsWithIds.put(R.id.rv_scorecard, 8);
    }

    public SmFragmentScorecardTeamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, one for each view index from 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SmFragmentScorecardTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.jalrerix.views.RoundedHorizontalProgressBar) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags that mapBindings used for these views, which frees the view tags for
        // other use.
        this.constraintLayout.setTag(null);
        this.tvScorecard.setTag(null);
        this.tvScorecardScore.setTag(null);
        this.tvScorecardsOverallScore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is inside the 0x3 mask, so the first rebind writes every text even
                // before a scorecard is set.
                mDirtyFlags = 0x2L;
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
        // An unknown id returns false; a value that is not an SMScorecard throws
        // ClassCastException at the cast.
        if (70 == variableId) {
            setScorecard((com.eldatec.smart.smart.data.model.SMScorecard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScorecard(@Nullable SMScorecard Scorecard) {
        this.mScorecard = Scorecard;
        synchronized(this) {
            // Marks the scorecard as changed; notifyPropertyChanged(70) uses the same id that
            // setVariable maps to this setter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside an SMScorecard reach the
        // views only after setScorecard or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock; a setScorecard that races with this pass
            // sets its bit again and schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eldatec.smart.smart.data.model.SMScorecard scorecard = mScorecard;
        java.lang.String scorecardScore = null;
        java.lang.String scorecardProgress = null;
        java.lang.String scorecardTitle = null;
        java.lang.String scorecardsOverallScoreAndroidStringPercentScorecardScore = null;
        java.lang.String scorecardProgressAndroidStringPercent = null;

        // Either bit triggers a full re-read, because all three texts come from the same object.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null scorecard the three strings stay null, so the title view receives null
            // and both percentage views show "null%".
            if (scorecard != null) {
                // read scorecard.scorecardscore
                scorecardScore = scorecard.scorecardscore;
                // read scorecard.scorecardprogress
                scorecardProgress = scorecard.scorecardprogress;
                // read scorecard.scorecard
                scorecardTitle = scorecard.scorecard;
            }


            // read (scorecard.scorecardscore) + ("%")
            scorecardsOverallScoreAndroidStringPercentScorecardScore = (scorecardScore) + ("%");
            // read (scorecard.scorecardprogress) + ("%")
            scorecardProgressAndroidStringPercent = (scorecardProgress) + ("%");
        }
        // A progress of "60" shows as "60%" in tvScorecardScore, and a score of "75" shows as
        // "75%" in tvScorecardsOverallScore.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScorecard, scorecardTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScorecardScore, scorecardProgressAndroidStringPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScorecardsOverallScore, scorecardsOverallScoreAndroidStringPercentScorecardScore);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scorecard
        flag 1 (0x2L): null
    flag mapping end*/
}
