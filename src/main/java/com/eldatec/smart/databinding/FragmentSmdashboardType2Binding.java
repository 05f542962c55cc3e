/*
 * Binds the fragment_smdashboard_type2 layout to nine typed view references, including two bar
 * charts and two line charts. inflate builds the view tree, optionally adds it to a parent, and
 * passes the root to bind. bind finds each required view by id and returns a binding only when all
 * nine are found; otherwise it throws and names the first id it could not find.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.eldatec.smart.R;
import com.eldatec.smart.smart.charts.charts.BarChart;
import com.eldatec.smart.smart.charts.charts.LineChart;

/**
 * The constructor is private and only bind calls it, so any instance holds non-null references for
 * all nine views.
 */
public final class FragmentSmdashboardType2Binding implements ViewBinding {
    /**
     * Cast from the view given to bind, so the layout's root must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BarChart barChart1;

    @NonNull
    public final BarChart barChart2;

    @NonNull
    public final MaterialCardView cardMain;

    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final ConstraintLayout inmonthsales3;

    @NonNull
    public final LineChart lineChart1;

    @NonNull
    public final LineChart lineChart2;

    @NonNull
    public final LinearLayout llOne;

    @NonNull
    public final AppCompatTextView tvSalesHeader;

    /**
     * Assigns the references without checks; bind has already checked each one for null.
     */
    private FragmentSmdashboardType2Binding(@NonNull LinearLayout rootView, @NonNull BarChart barChart1,
            @NonNull BarChart barChart2, @NonNull MaterialCardView cardMain, @NonNull ConstraintLayout clMain,
            @NonNull ConstraintLayout inmonthsales3, @NonNull LineChart lineChart1, @NonNull LineChart lineChart2,
            @NonNull LinearLayout llOne, @NonNull AppCompatTextView tvSalesHeader) {
        this.rootView = rootView;
        this.barChart1 = barChart1;
        this.barChart2 = barChart2;
        this.cardMain = cardMain;
        this.clMain = clMain;
        this.inmonthsales3 = inmonthsales3;
        this.lineChart1 = lineChart1;
        this.lineChart2 = lineChart2;
        this.llOne = llOne;
        this.tvSalesHeader = tvSalesHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSmdashboardType2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must add getRoot to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSmdashboardType2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; the parent, if there is one, only supplies
        // layout parameters here.
        View root = inflater.inflate(R.layout.fragment_smdashboard_type2, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the views in a fixed order and stops at the first one that is absent. For example, if
     * barChart2 and tvSalesHeader are both absent, only barChart2, checked second, is reported.
     */
    @NonNull
    public static FragmentSmdashboardType2Binding bind(@NonNull View rootView) {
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

            id = R.id.card_main;
            MaterialCardView cardMain = ViewBindings.findChildViewById(rootView, id);
            if (cardMain == null) {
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

            // Reached only when all nine lookups succeed.
            return new FragmentSmdashboardType2Binding((LinearLayout) rootView, barChart1, barChart2, cardMain, clMain,
                    inmonthsales3, lineChart1, lineChart2, llOne, tvSalesHeader);
        }
        // Reached only by a break; getResourceName turns the stored id into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
