/*
 * Declares the data-binding class for the team leave summary item layout. It exposes ten bound
 * child views and four bindable variables that the layout's expressions read: three title strings
 * and one SMLeaveTeamSummary. The setters are abstract, so the concrete implementation can mark
 * which variable changed and schedule a rebind; the getters here just return the stored fields.
 * Every inflate and bind overload routes to ViewDataBinding's inflateInternal or bind with
 * R.layout.layout_leave_team_summary_item and casts the result to this type. Each uses
 * DataBindingUtil's default component unless one is passed.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMLeaveTeamSummary;

@SuppressWarnings("unchecked")
public abstract class LayoutLeaveTeamSummaryItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout cardLeaveSummary;

    @NonNull
    public final TextView lbl1;

    @NonNull
    public final TextView lbl2;

    @NonNull
    public final TextView lbl3;

    @NonNull
    public final LinearLayout ll1;

    @NonNull
    public final LinearLayout ll2;

    @NonNull
    public final LinearLayout ll3;

    @NonNull
    public final TextView txt1;

    @NonNull
    public final TextView txt2;

    @NonNull
    public final TextView txt3;

    /**
     * The implementation's setter stores this field and marks it dirty; assigning the field
     * directly would not schedule a rebind.
     */
    @Bindable
    protected String mBalanceTitle;

    @Bindable
    protected SMLeaveTeamSummary mTeamSummary;

    @Bindable
    protected String mTotalTitle;

    @Bindable
    protected String mUsedTitle;

    /**
     * _localFieldCount is the number of observable objects the base class tracks for change
     * callbacks.
     */
    protected LayoutLeaveTeamSummaryItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout cardLeaveSummary, TextView lbl1, TextView lbl2,
            TextView lbl3, LinearLayout ll1, LinearLayout ll2, LinearLayout ll3, TextView txt1,
            TextView txt2, TextView txt3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLeaveSummary = cardLeaveSummary;
        this.lbl1 = lbl1;
        this.lbl2 = lbl2;
        this.lbl3 = lbl3;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.txt1 = txt1;
        this.txt2 = txt2;
        this.txt3 = txt3;
    }

    /**
     * Implemented in the concrete class, which stores the value and requests a rebind rather than
     * setting any text directly.
     */
    public abstract void setBalanceTitle(@Nullable String balanceTitle);

    @Nullable
    public String getBalanceTitle() {
        // Returns the last value set, or null before any value has been set.
        return mBalanceTitle;
    }

    public abstract void setTeamSummary(@Nullable SMLeaveTeamSummary teamSummary);

    @Nullable
    public SMLeaveTeamSummary getTeamSummary() {
        return mTeamSummary;
    }

    public abstract void setTotalTitle(@Nullable String totalTitle);

    @Nullable
    public String getTotalTitle() {
        return mTotalTitle;
    }

    public abstract void setUsedTitle(@Nullable String usedTitle);

    @Nullable
    public String getUsedTitle() {
        return mUsedTitle;
    }

    @NonNull
    public static LayoutLeaveTeamSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null when none has been
        // installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLeaveTeamSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal picks the binding class from the layout ID, so this cast holds only
        // while that ID maps to this type.
        return (LayoutLeaveTeamSummaryItemBinding)inflateInternal(inflater, R.layout.layout_leave_team_summary_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutLeaveTeamSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLeaveTeamSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No root and no attaching, so the inflated view comes back detached.
        return (LayoutLeaveTeamSummaryItemBinding)inflateInternal(inflater, R.layout.layout_leave_team_summary_item, null, false, component);
    }

    @NonNull
    public static LayoutLeaveTeamSummaryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLeaveTeamSummaryItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an existing view tree inflated from this layout and casts the result to this type.
        return (LayoutLeaveTeamSummaryItemBinding)bind(component, view, R.layout.layout_leave_team_summary_item);
    }
}
