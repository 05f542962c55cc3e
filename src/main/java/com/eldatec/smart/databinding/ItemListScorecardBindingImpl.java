/*
 * Concrete binding for the scorecard row: it turns a scorecard into text on five views and
 * forwards clicks on the root card to vm. Each setter records a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object's lock and updates
 * only the views whose inputs changed. Only the scorecard bit and the full-invalidate bit drive
 * view updates; vm and position are read only when a click arrives, so changing them alone never
 * touches the views.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldatec.smart.R;
import com.eldatec.smart.generated.callback.OnClickListener;

public class ItemListScorecardBindingImpl extends ItemListScorecardBinding implements com.eldatec.smart.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no expression are mapped to fixed slots 6 to 11 of the
        // bindings array. The constructor takes the root and the expression-bound views from slots
        // 0 to 5, which is why mapBindings is asked for 12 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_container, 6);
        sViewsWithIds.put(R.id.iv_icon, 7);
        sViewsWithIds.put(R.id.appCompatImageView, 8);
        sViewsWithIds.put(R.id.txt_time_start, 9);
        sViewsWithIds.put(R.id.txt_time_last, 10);
        sViewsWithIds.put(R.id.pb1, 11);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    private final View.OnClickListener mCallback2;

    public ItemListScorecardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the views in an array indexed by slot,
        // which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemListScorecardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.jalrerix.views.RoundedHorizontalProgressBar) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Slot 0 is the root CardView. It is kept privately because it has no public field but
        // still needs its click listener set.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Once the views are captured, their tags are set to null.
        this.mboundView0.setTag(null);
        this.tvProgress.setTag(null);
        this.tvTimeLast.setTag(null);
        this.tvTimeLast2.setTag(null);
        this.tvTimeStart.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // mCallback2 is created with source id 1 before invalidateAll, so it already exists when
        // the first binding pass installs it on the root card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8 and overwrites any pending bits. Because the scorecard texts
                // are guarded by mask 0x9, this one bit also forces them to be rebuilt.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever any dirty bit is pending, including the position or vm bits,
            // which executeBindings does not turn into view changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 70, 64 and 95 are the variable ids of scorecard, position and vm
        boolean variableSet = true;
        if (70 == variableId) {
            setScorecard((com.eldatec.smart.smart.data.model.SMScorecard) variable);
        }
        else if (64 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (95 == variableId) {
            setVm((com.eldatec.smart.smart.ui.fragments.SMFragmentScorecardScreenVM) variable);
        }
        else {
            // An unknown id leaves every field untouched and reports false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    public void setScorecard(@Nullable com.eldatec.smart.smart.data.model.SMScorecard Scorecard) {
        this.mScorecard = Scorecard;
        synchronized(this) {
            // Bit 0x1 falls inside mask 0x9, so the next pass recomputes all five texts from the
            // new scorecard.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 matches neither mask 0x9 nor 0x8, so a pass with dirtyFlags 0x2 leaves every
            // view unchanged. The new value is used at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setVm(@Nullable com.eldatec.smart.smart.ui.fragments.SMFragmentScorecardScreenVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together under the lock means a setter called during
            // this pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eldatec.smart.smart.data.model.SMScorecard scorecard = mScorecard;
        int position = mPosition;
        com.eldatec.smart.smart.ui.fragments.SMFragmentScorecardScreenVM vm = mVm;
        java.lang.String tvProgressScoreJavaLangStringCompSCOREScorecardScorecardprogress = null;
        java.lang.String tvTimeLastJavaLangStringScorecardEnddateApplyTimeDateFormatEnddate = null;
        java.lang.String scoreScorecardscorecardstatus = null;
        java.lang.String tvTimeStartJavaLangStringScorecardStartdateApplyTimeDateFormatStartdate = null;
        java.lang.String scoreScorecardscorecard = null;
        java.lang.String enddate = null;
        java.lang.String startdate = null;
        java.lang.String tvProgressScoreJavaLangStringCompScoreScorecardScorecardprogress = null;

        // Mask 0x9 matches a changed scorecard (0x1) or a full invalidate (0x8). For dirtyFlags
        // 0x4 from setVm alone, this block is skipped.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null scorecard, the five extracted strings all stay null.
                if (scorecard != null) {
                    // read scorecard.scorecardstatus
                    scoreScorecardscorecardstatus = scorecard.scorecardstatus;
                    // read scorecard.scorecardprogress
                    tvProgressScoreJavaLangStringCompScoreScorecardScorecardprogress = scorecard.scorecardprogress;
                    // read scorecard.scorecard
                    scoreScorecardscorecard = scorecard.scorecard;
                    // read scorecard.enddate
                    enddate = scorecard.enddate;
                    // read scorecard.startdate
                    startdate = scorecard.startdate;
                }


                // read scorecard.scorecardprogress + "%"
                tvProgressScoreJavaLangStringCompSCOREScorecardScorecardprogress = tvProgressScoreJavaLangStringCompScoreScorecardScorecardprogress + "%";


                // read TimeDateFormat.parseDateToCustomFormat("yyyy-MM-dd", "dd MMM yyyy", scorecard.enddate)
                tvTimeLastJavaLangStringScorecardEnddateApplyTimeDateFormatEnddate = com.jalrerix.utils.TimeDateFormat.parseDateToCustomFormat("yyyy-MM-dd","dd MMM yyyy", enddate);
                // read TimeDateFormat.parseDateToCustomFormat("yyyy-MM-dd", "dd MMM yyyy", scorecard.startdate)
                tvTimeStartJavaLangStringScorecardStartdateApplyTimeDateFormatStartdate = com.jalrerix.utils.TimeDateFormat.parseDateToCustomFormat("yyyy-MM-dd","dd MMM yyyy", startdate);
        }
        // Only invalidateAll sets 0x8, so the listener is attached on the first pass and after
        // each invalidateAll, not on every scorecard change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
        // Uses the same 0x9 mask as the compute block, so the texts are set exactly when they were
        // recomputed. For example, a scorecardprogress of "75" shows as 75% in tvProgress,
        // tvTimeLast2 shows scorecardstatus, and tvTitle shows the scorecard field.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgress, tvProgressScoreJavaLangStringCompSCOREScorecardScorecardprogress);
            // enddate and startdate are each passed, with the patterns yyyy-MM-dd and dd MMM yyyy,
            // to TimeDateFormat.parseDateToCustomFormat, and its result becomes the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeLast, tvTimeLastJavaLangStringScorecardEnddateApplyTimeDateFormatEnddate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeLast2, scoreScorecardscorecardstatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeStart, tvTimeStartJavaLangStringScorecardStartdateApplyTimeDateFormatStartdate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, scoreScorecardscorecard);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        com.eldatec.smart.smart.ui.fragments.SMFragmentScorecardScreenVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // scorecard
        com.eldatec.smart.smart.data.model.SMScorecard scorecard = mScorecard;
        // position
        int position = mPosition;



        // vm, scorecard and position are read at click time rather than taken from the last
        // binding pass, so a click sees values that were set but not yet bound. sourceId is not
        // read, since mCallback2 is the only callback routed here. With a null vm, the click does
        // nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.onScorecardItemClick(callbackArg_0, scorecard, position);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, matching the local field count of 0 passed to the
        // superclass, so no field change ever triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scorecard
        flag 1 (0x2L): position
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
