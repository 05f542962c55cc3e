/*
 * Concrete binding for the scorecard category group layout: it locates the views once, keeps one
 * bit flag per bindable value, and on each rebind writes only the views whose inputs changed. Each
 * setter stores its value, sets its bit, notifies observers with its variable id and requests a
 * rebind. executeBindings later takes and clears the bits under the object lock, then copies
 * title, progress and score into the three text views, the last two with a percent sign. The
 * submit button's enabled state follows the sign-off flag, and its click is forwarded to whichever
 * view model is held at that moment.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldatec.smart.R;

public class SmFragmentScorecardCategoryGroupBindingImpl extends SmFragmentScorecardCategoryGroupBinding implements com.eldatec.smart.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the id-only views to slots 5 to 9 of the bindings array; slots 0 to 4 hold the root,
     * the three text views and the button.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_container, 5);
        sViewsWithIds.put(R.id.cl_container, 6);
        sViewsWithIds.put(R.id.pb_scorecard, 7);
        sViewsWithIds.put(R.id.rl_scorecards_overall_score, 8);
        sViewsWithIds.put(R.id.rv_category_subcategory_group, 9);
    }
    /**
     * Created once in the constructor with source id 1 and this binding as its target, so a tap on
     * the button reaches _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback791;

    public SmFragmentScorecardCategoryGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 passed to mapBindings is the size of the bindings array, one slot for each view
        // index from 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SmFragmentScorecardCategoryGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.jalrerix.views.RoundedHorizontalProgressBar) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags that mapBindings used for these views, which frees the view tags for
        // other use.
        this.btnSubmitScorecard.setTag(null);
        this.constraintLayout.setTag(null);
        this.tvScorecard.setTag(null);
        this.tvScorecardScore.setTag(null);
        this.tvScorecardsOverallScore.setTag(null);
        setRootTag(root);
        // listeners
        mCallback791 = new com.eldatec.smart.generated.callback.OnClickListener(this, 1);
        // Marks everything for the first rebind, so the initial pass writes every text, the
        // enabled state and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every check in executeBindings includes 0x20,
                // so this one bit forces a complete refresh. The click listener is attached only
                // when this bit is set.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment a setter or invalidateAll runs until executeBindings takes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its typed setter. A value of the wrong type throws
        // ClassCastException at the cast, and an unknown id returns false with nothing stored.
        if (75 == variableId) {
            setSignOffEnable((Boolean) variable);
        }
        else if (71 == variableId) {
            setScorecardProgress((String) variable);
        }
        else if (95 == variableId) {
            setVm((com.eldatec.smart.smart.ui.fragments.SMFragmentScorecardCategoryScreenVM) variable);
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
    /**
     * Sets bit 0x4, but no check in executeBindings tests that bit, so a new view model changes no
     * view; it is read only at click time.
     */
    @Override
    public void setVm(@Nullable com.eldatec.smart.smart.ui.fragments.SMFragmentScorecardCategoryScreenVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setScorecardScore(@Nullable String ScorecardScore) {
        this.mScorecardScore = ScorecardScore;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setScorecardTitle(@Nullable String ScorecardTitle) {
        this.mScorecardTitle = ScorecardTitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, then works on the copy; a setter that runs
        // afterwards sets its bit again and requests another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean signOffEnable = mSignOffEnable;
        java.lang.String scorecardProgress = mScorecardProgress;
        com.eldatec.smart.smart.ui.fragments.SMFragmentScorecardCategoryScreenVM vm = mVm;
        java.lang.String scorecardScore = mScorecardScore;
        java.lang.String scorecardTitle = mScorecardTitle;

        boolean signOffEnableValue = false;
        java.lang.String scorecardProgressJavaLangStringPercent = null;
        java.lang.String scorecardScoreJavaLangStringPercent = null;

        // Each mask pairs one value's bit with 0x20, so a value is re-read when it changed or on a
        // full refresh. For example, after setScorecardScore only 0x8 is set: the 0x28 mask
        // matches, while 0x21, 0x22 and 0x30 do not.
        if ((dirtyFlags & 0x21L) != 0) {
            // read signOffEnable
            signOffEnableValue = androidx.databinding.ViewDataBinding.safeUnbox(signOffEnable);
        }
        // A progress of "72" becomes "72%"; a null progress gives "null%" through string
        // concatenation.
        if ((dirtyFlags & 0x22L) != 0) {
            // read scorecardProgress + ("%")
            scorecardProgressJavaLangStringPercent = (scorecardProgress) + ("%");
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // read scorecardScore + ("%")
            scorecardScoreJavaLangStringPercent = (scorecardScore) + ("%");
        }
        // Because safeUnbox turns a null flag into false, the button stays disabled until a true
        // value is set.
        if ((dirtyFlags & 0x21L) != 0) {
            this.btnSubmitScorecard.setEnabled(signOffEnableValue);
        }
        // mCallback791 never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {
            this.btnSubmitScorecard.setOnClickListener(mCallback791);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScorecard, scorecardTitle);
        }
        // The progress text goes to tvScorecardScore, while the score text below goes to
        // tvScorecardsOverallScore.
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScorecardScore, scorecardProgressJavaLangStringPercent);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScorecardsOverallScore, scorecardScoreJavaLangStringPercent);
        }
    }
    /**
     * Receives the clicks from mCallback791; sourceId is not checked because the button is the
     * only callback source.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.eldatec.smart.smart.ui.fragments.SMFragmentScorecardCategoryScreenVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // If no view model is set, the tap is ignored.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            // Passes the tapped button view to the view model.
            vm.onScorecardSignOffClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signOffEnable
        flag 1 (0x2L): scorecardProgress
        flag 2 (0x4L): vm
        flag 3 (0x8L): scorecardScore
        flag 4 (0x10L): scorecardTitle
        flag 5 (0x20L): null
    flag mapping end*/
}
