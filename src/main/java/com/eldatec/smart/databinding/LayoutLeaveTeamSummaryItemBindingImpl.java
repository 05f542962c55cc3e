/*
 * Implements the team leave summary item binding with one dirty bit per variable plus one bit for
 * a full refresh. Each setter stores its value, sets its bit, notifies observers of that
 * property's ID and requests a rebind. executeBindings later takes and clears all bits at once,
 * then updates only the text views whose mask intersects them. The title strings feed lbl1 to
 * lbl3, while the summary object feeds a formatted name line and txt1 to txt3.
 */
package com.eldatec.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public class LayoutLeaveTeamSummaryItemBindingImpl extends LayoutLeaveTeamSummaryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have IDs but no binding expressions go into slots 8 to 11 of the twelve-slot
        // array. Slots 0 to 7 hold the root and the views that bind expressions.
        sViewsWithIds.put(R.id.card_leave_summary, 8);
        sViewsWithIds.put(R.id.ll1, 9);
        sViewsWithIds.put(R.id.ll2, 10);
        sViewsWithIds.put(R.id.ll3, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameView;

    public LayoutLeaveTeamSummaryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a twelve-element array from the view tree, and the private constructor
        // then unpacks it by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutLeaveTeamSummaryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable objects are watched, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // The tags placed on the views for mapBindings are cleared once the views have been found.
        this.lbl1.setTag(null);
        this.lbl2.setTag(null);
        this.lbl3.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        this.txt1.setTag(null);
        this.txt2.setTag(null);
        this.txt3.setTag(null);
        // setRootTag stores this binding on the root, so a later lookup of the same view can find
        // it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x10 lies in all four masks used by executeBindings (0x11, 0x12, 0x14 and
                // 0x18), so this single bit forces every block to run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a rebind has been requested but has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable IDs: 1 balanceTitle, 2 teamSummary, 3 totalTitle, 4 usedTitle
        if (4 == variableId) {
            // Each cast throws ClassCastException when the value has the wrong type, rather than
            // returning false.
            setUsedTitle((String) variable);
        }
        else if (1 == variableId) {
            setBalanceTitle((String) variable);
        }
        else if (3 == variableId) {
            setTotalTitle((String) variable);
        }
        else if (2 == variableId) {
            setTeamSummary((com.eldatec.smart.smart.data.model.SMLeaveTeamSummary) variable);
        }
        else {
            // False tells the caller that the ID does not belong to this layout, and all state is
            // left unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUsedTitle(@Nullable String UsedTitle) {
        this.mUsedTitle = UsedTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 4 is usedTitle's variable ID, matching setVariable; the other setters pair their bit and
        // ID the same way.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setBalanceTitle(@Nullable String BalanceTitle) {
        this.mBalanceTitle = BalanceTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTotalTitle(@Nullable String TotalTitle) {
        this.mTotalTitle = TotalTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setTeamSummary(@Nullable com.eldatec.smart.smart.data.model.SMLeaveTeamSummary TeamSummary) {
        this.mTeamSummary = TeamSummary;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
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
            // Copying and then clearing under the lock means a setter that runs during this pass
            // sets a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String usedTitle = mUsedTitle;
        java.lang.String balanceTitle = mBalanceTitle;
        java.lang.String totalTitle = mTotalTitle;
        com.eldatec.smart.smart.data.model.SMLeaveTeamSummary teamSummary = mTeamSummary;
        java.lang.String teamSummaryTotal = null;
        java.lang.String teamSummaryUsed = null;
        java.lang.String teamSummaryBalance = null;
        java.lang.String teamSummaryEmployeeid = null;
        java.lang.String teamSummaryEmployeename = null;
        java.lang.String teamSummaryEmployeeIdTemplate = null;
        java.lang.String teamSummaryEmployeeLabel = null;

        // Each mask pairs one variable's bit with the full-refresh bit 0x10. For example, after
        // only setUsedTitle the flags are 0x1; 0x1 & 0x11 is nonzero, so lbl2 updates, while the
        // other three masks give 0 and are skipped.
        long dirtyFlagsAndList = dirtyFlags & 0x11L;
        long dirtyFlagsAndList1 = dirtyFlags & 0x12L;
        long dirtyFlagsAndList2 = dirtyFlags & 0x14L;
        long dirtyFlagsAndList3 = dirtyFlags & 0x18L;
        if (dirtyFlagsAndList3 != 0) {
            // With a null summary the five values stay null, and String.format below still runs
            // with null name and ID arguments.
            if (teamSummary != null) {
                // read teamSummary.employeename
                teamSummaryEmployeename = teamSummary.getEmployeename();
                // read teamSummary.employeeid
                teamSummaryEmployeeid = teamSummary.getEmployeeid();
                // read teamSummary.total
                teamSummaryTotal = teamSummary.getTotal();
                // read teamSummary.used
                teamSummaryUsed = teamSummary.getUsed();
                // read teamSummary.balance
                teamSummaryBalance = teamSummary.getBalance();
            }

            // read @string/teamsummaryename
            teamSummaryEmployeeIdTemplate = nameView.getResources().getString(R.string.teamsummaryename);
            // read String.format(@string/teamsummaryename, teamSummary.employeename, teamSummary.employeeid)
            teamSummaryEmployeeLabel = java.lang.String.format(teamSummaryEmployeeIdTemplate, teamSummaryEmployeename, teamSummaryEmployeeid);
        }
        // Titles go to the labels in the order total, used, balance, matching txt1 to txt3 below.
        if (dirtyFlagsAndList2 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lbl1, totalTitle);
        }
        if (dirtyFlagsAndList != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lbl2, usedTitle);
        }
        if (dirtyFlagsAndList1 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lbl3, balanceTitle);
        }
        if (dirtyFlagsAndList3 != 0) {
            // All four summary views update together, so a null summary leaves txt1 to txt3 with
            // null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, teamSummaryEmployeeLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txt1, teamSummaryTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txt2, teamSummaryUsed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txt3, teamSummaryBalance);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): usedTitle
        flag 1 (0x2L): balanceTitle
        flag 2 (0x4L): totalTitle
        flag 3 (0x8L): teamSummary
        flag 4 (0x10L): null
    flag mapping end*/
}
