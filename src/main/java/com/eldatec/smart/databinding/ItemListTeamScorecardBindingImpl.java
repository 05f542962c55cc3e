/*
 * Shows one team scorecard as a card: executeBindings copies the scorecard's progress, status,
 * username and two reformatted dates into five text views, and a click on the card is forwarded to
 * the view model with the scorecard and its position. Each setter stores its variable, ORs a bit
 * into mDirtyFlags and requests a rebind, and executeBindings later reads and clears those bits
 * under the same lock. Only the scorecard bit and the full-refresh bit drive view updates.
 * Position and vm are read only when a click arrives.
 */
package com.eldatec.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrerix.utils.TimeDateFormat;
import com.eldatec.smart.R;

public class ItemListTeamScorecardBindingImpl extends ItemListTeamScorecardBinding implements com.eldatec.smart.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array, for views found by id rather than by a
        // binding tag; slots 6 to 11 are filled this way.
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
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    public ItemListTeamScorecardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, indices 0 to 11: slots 6–11 come from sViewsWithIds, and slot 0 (the card)
        // and slots 1–5 (text views) are the others; the private constructor casts each slot to
        // its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemListTeamScorecardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Tags on the mapped views are cleared once the array has been built.
        this.mboundView0.setTag(null);
        this.tvProgress.setTag(null);
        this.tvTimeLast.setTag(null);
        this.tvTimeLast2.setTag(null);
        this.tvTimeStart.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new com.eldatec.smart.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializer set mDirtyFlags to all ones and replaces it with 0x8
        // alone, so the first pass attaches the click listener and fills every text view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x8 alone satisfies both masks used in
                // executeBindings (0x9 and 0x8), so the other bits are not needed for a full
                // refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has marked work that executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 70, 64 and 95 match the ones each setter passes to notifyPropertyChanged; any other
        // id changes nothing and returns false, telling the caller the variable does not belong to
        // this layout.
        if (70 == variableId) {
            setScorecard((com.eldatec.smart.smart.data.model.SMScorecard) variable);
        }
        else if (64 == variableId) {
            // A null value fails here when it is unboxed to the int parameter.
            setPosition((Integer) variable);
        }
        else if (95 == variableId) {
            setVm((com.eldatec.smart.smart.ui.fragments.SMFragmentScorecardTeamScreenVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setScorecard(@Nullable com.eldatec.smart.smart.data.model.SMScorecard Scorecard) {
        this.mScorecard = Scorecard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        // Bit 0x1 falls within the 0x9 mask, so the next executeBindings rewrites all five text
        // views.
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        // No mask in executeBindings checks bit 0x2; the new position matters only when the card
        // is clicked.
        super.requestRebind();
    }
    public void setVm(@Nullable com.eldatec.smart.smart.ui.fragments.SMFragmentScorecardTeamScreenVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        // As with position, bit 0x4 triggers no view update, because vm is read at click time.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside an SMScorecard do not rebind; only
        // calling setScorecard again does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a setter that runs during binding
        // sets fresh bits that cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String scorecardTeamprogress = null;
        com.eldatec.smart.smart.data.model.SMScorecard scorecard = mScorecard;
        java.lang.String scorecardTeamstatus = null;
        java.lang.String scorecardTeamusername = null;
        java.lang.String scorecardEnddate = null;
        java.lang.String scorecardStartdate = null;
        java.lang.String stringConcatenationToString1 = null;
        java.lang.String timeDateFormatParseDateToCustomFormatScorecardStartdate = null;
        java.lang.String timeDateFormatParseDateToCustomFormatScorecardEnddate = null;

        // 0x9 means the scorecard changed (0x1) or a full refresh was requested (0x8).
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null scorecard every value stays null, so string concatenation makes the
                // progress text "null%" and null is passed to both date conversions.
                if (scorecard != null) {
                    // read scorecard.teamstatus
                    scorecardTeamstatus = scorecard.teamstatus;
                    // read scorecard.teamusername
                    scorecardTeamusername = scorecard.teamusername;
                    // read scorecard.teamprogress
                    scorecardTeamprogress = scorecard.teamprogress;
                    // read scorecard.enddate
                    scorecardEnddate = scorecard.enddate;
                    // read scorecard.startdate
                    scorecardStartdate = scorecard.startdate;
                }

                // read (scorecard.teamprogress) + ("%")
                stringConcatenationToString1 = (scorecardTeamprogress) + ("%");
            // Converts from the yyyy-MM-dd pattern to dd MMM yyyy; the start date gets the same
            // conversion next.
            timeDateFormatParseDateToCustomFormatScorecardEnddate = TimeDateFormat.parseDateToCustomFormat(("yyyy-MM-dd"), ("dd MMM yyyy"), scorecardEnddate);
            timeDateFormatParseDateToCustomFormatScorecardStartdate = TimeDateFormat.parseDateToCustomFormat(("yyyy-MM-dd"), ("dd MMM yyyy"), scorecardStartdate);
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // The listener object never changes, so it is attached only on a full refresh and not
            // on each scorecard change.
            this.mboundView0.setOnClickListener(mCallback29);
        }

        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgress, stringConcatenationToString1);
            // tvTimeLast shows the end date, tvTimeLast2 the team status and tvTimeStart the start
            // date.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeLast, timeDateFormatParseDateToCustomFormatScorecardEnddate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeLast2, scorecardTeamstatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeStart, timeDateFormatParseDateToCustomFormatScorecardStartdate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, scorecardTeamusername);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.eldatec.smart.smart.ui.fragments.SMFragmentScorecardTeamScreenVM vm = mVm;
        // scorecard
        com.eldatec.smart.smart.data.model.SMScorecard scorecard = mScorecard;
        // position
        int position = mPosition;

        // vm != null
        boolean vmJavaLangObjectNull = false;

        // Fields were copied to locals first so the null check and the call see the same vm; when
        // no vm is set, the click is dropped.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            vm.onScorecardItemClick(callbackArg_0, scorecard, position);
        }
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
