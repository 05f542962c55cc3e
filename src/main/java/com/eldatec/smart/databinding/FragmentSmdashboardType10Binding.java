/*
 * Binds the fragment_smdashboard_type10 layout to typed references to its views. inflate turns the
 * layout resource into a view tree, bind finds sixteen required child views by id under that root,
 * and the private constructor stores them in final fields. Callers use inflate when they need a
 * new tree, or bind when they already hold a tree inflated from this layout. Both paths end in
 * bind, which either returns a binding with every field set or throws. The binding keeps no other
 * state, and its references never change after construction.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.eldatec.smart.R;
import com.eldatec.smart.smart.charts.charts.BarChart;
import com.eldatec.smart.smart.charts.charts.LineChart;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null once an instance exists.
 */
public final class FragmentSmdashboardType10Binding implements ViewBinding {
    /**
     * Root of the tree; bind casts the view it receives to LinearLayout, so a layout whose root is
     * another type fails with a ClassCastException instead of the missing-view error.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The three bar charts and three line charts come from the project's own chart package; bind
     * requires all six to be present.
     */
    @NonNull
    public final BarChart barChart1;

    @NonNull
    public final BarChart barChart2;

    @NonNull
    public final BarChart barChart3;

    @NonNull
    public final MaterialCardView cardMain;

    @NonNull
    public final Chip chip1;

    @NonNull
    public final Chip chip2;

    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final ConstraintLayout inmonthsales3;

    @NonNull
    public final LineChart lineChart1;

    @NonNull
    public final LineChart lineChart2;

    @NonNull
    public final LineChart lineChart3;

    @NonNull
    public final LinearLayout llOne;

    @NonNull
    public final AppCompatTextView tvSalesHeader;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvTitle2;

    @NonNull
    public final TextView tvTitle3;

    /**
     * Stores the references without checks; bind has already confirmed each one is non-null before
     * it gets here.
     */
    private FragmentSmdashboardType10Binding(@NonNull LinearLayout rootView, @NonNull BarChart barChart1,
            @NonNull BarChart barChart2, @NonNull BarChart barChart3, @NonNull MaterialCardView cardMain,
            @NonNull Chip chip1, @NonNull Chip chip2, @NonNull ConstraintLayout clMain,
            @NonNull ConstraintLayout inmonthsales3, @NonNull LineChart lineChart1, @NonNull LineChart lineChart2,
            @NonNull LineChart lineChart3, @NonNull LinearLayout llOne, @NonNull AppCompatTextView tvSalesHeader,
            @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3) {
        this.rootView = rootView;
        this.barChart1 = barChart1;
        this.barChart2 = barChart2;
        this.barChart3 = barChart3;
        this.cardMain = cardMain;
        this.chip1 = chip1;
        this.chip2 = chip2;
        this.clMain = clMain;
        this.inmonthsales3 = inmonthsales3;
        this.lineChart1 = lineChart1;
        this.lineChart2 = lineChart2;
        this.lineChart3 = lineChart3;
        this.llOne = llOne;
        this.tvSalesHeader = tvSalesHeader;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.tvTitle3 = tvTitle3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view that was passed to bind, which is the top of the tree when inflate was
        // used.
        return rootView;
    }

    @NonNull
    public static FragmentSmdashboardType10Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflater has none to build layout parameters for the root
        // from; the caller adds getRoot to a container itself if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSmdashboardType10Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, even when attachToParent is true; the parent only
        // supplies layout parameters, and attaching is done by addView below.
        View root = inflater.inflate(R.layout.fragment_smdashboard_type10, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null when attachToParent is true, otherwise this
            // call throws a NullPointerException.
            parent.addView(root);
        }
        // bind runs after addView, so if a view is missing, the exception is thrown with the root
        // already added to parent.
        return bind(root);
    }

    /**
     * Checks views in a fixed order and stops at the first missing one, so the error names only
     * that id. For example, if chip1 and tvTitle3 are both absent, the message names chip1, which
     * is checked fifth.
     */
    @NonNull
    public static FragmentSmdashboardType10Binding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        missingId: {
            id = R.id.barChart1;
            BarChart barChart1 = ViewBindings.findChildViewById(rootView, id);
            if (barChart1 == null) {
                break missingId;
            }

            id = R.id.barChart2;
            BarChart barChart2 = ViewBindings.findChildViewById(rootView, id);
            if (barChart2 == null) {
                break missingId;
            }

            id = R.id.barChart3;
            BarChart barChart3 = ViewBindings.findChildViewById(rootView, id);
            if (barChart3 == null) {
                break missingId;
            }

            id = R.id.card_main;
            MaterialCardView cardMain = ViewBindings.findChildViewById(rootView, id);
            if (cardMain == null) {
                break missingId;
            }

            id = R.id.chip1;
            Chip chip1 = ViewBindings.findChildViewById(rootView, id);
            if (chip1 == null) {
                break missingId;
            }

            id = R.id.chip2;
            Chip chip2 = ViewBindings.findChildViewById(rootView, id);
            if (chip2 == null) {
                break missingId;
            }

            id = R.id.cl_main;
            ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
            if (clMain == null) {
                break missingId;
            }

            id = R.id.inmonthsales3;
            ConstraintLayout inmonthsales3 = ViewBindings.findChildViewById(rootView, id);
            if (inmonthsales3 == null) {
                break missingId;
            }

            id = R.id.lineChart1;
            LineChart lineChart1 = ViewBindings.findChildViewById(rootView, id);
            if (lineChart1 == null) {
                break missingId;
            }

            id = R.id.lineChart2;
            LineChart lineChart2 = ViewBindings.findChildViewById(rootView, id);
            if (lineChart2 == null) {
                break missingId;
            }

            id = R.id.lineChart3;
            LineChart lineChart3 = ViewBindings.findChildViewById(rootView, id);
            if (lineChart3 == null) {
                break missingId;
            }

            id = R.id.ll_one;
            LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
            if (llOne == null) {
                break missingId;
            }

            id = R.id.tvSalesHeader;
            AppCompatTextView tvSalesHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvSalesHeader == null) {
                break missingId;
            }

            id = R.id.tv_title1;
            TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            id = R.id.tv_title2;
            TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            id = R.id.tv_title3;
            TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle3 == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeed; the cast of rootView has no check
            // before it.
            return new FragmentSmdashboardType10Binding((LinearLayout) rootView, barChart1, barChart2, barChart3,
                    cardMain, chip1, chip2, clMain, inmonthsales3, lineChart1, lineChart2, lineChart3, llOne,
                    tvSalesHeader, tvTitle1, tvTitle2, tvTitle3);
        }
        // Reached only through a break; getResourceName turns the int id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException, so callers that want to handle a layout missing a
        // view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
