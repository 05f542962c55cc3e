/*
 * Binds the fragment_smdashboard_type1 layout to typed fields that hold twenty views, among them a
 * bar chart, a circular seek bar, a RecyclerView, and image and text views paired by the suffixes
 * 1 and 2. inflate builds the view tree from the layout resource and hands its root to bind. bind
 * looks up every required view by id, in the order the fields are declared, and only then calls
 * the private constructor. So an instance either exists with all twenty references set, or bind
 * throws and no instance is made. Nothing here sets text, data or listeners; callers fill the
 * views through the public fields after binding.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.eldatec.smart.R;
import com.eldatec.smart.smart.charts.charts.BarChart;
import com.eldatec.smart.smart.circularseekbar.CircularSeekBar;

/**
 * Instances come only from bind, because the constructor is private, so each public field is
 * guaranteed non-null.
 */
public final class FragmentSmdashboardType1Binding implements ViewBinding {
    /**
     * Set from the view passed to bind after a cast to LinearLayout; a root of any other type ends
     * in a ClassCastException at construction.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BarChart barChart;

    @NonNull
    public final MaterialCardView cardMain;

    @NonNull
    public final ConstraintLayout clMain;

    /**
     * clTile1 and clTile2 are two separate ConstraintLayouts. Their icon, label and value views
     * are held as fields of their own, so a caller can reach them without going through the tile
     * layouts.
     */
    @NonNull
    public final ConstraintLayout clTile1;

    @NonNull
    public final ConstraintLayout clTile2;

    @NonNull
    public final ConstraintLayout inmonthsales3;

    @NonNull
    public final AppCompatImageView ivIcon1;

    @NonNull
    public final AppCompatImageView ivIcon2;

    @NonNull
    public final LinearLayout llOne;

    @NonNull
    public final RelativeLayout rlSecond;

    /**
     * CircularSeekBar comes from the project's own package; bind only finds it and does not set
     * its progress or range.
     */
    @NonNull
    public final CircularSeekBar skbarSales;

    @NonNull
    public final AppCompatTextView tvSalesChartPercent;

    @NonNull
    public final AppCompatTextView tvSalesChartlabel;

    @NonNull
    public final AppCompatTextView tvSalesHeader;

    @NonNull
    public final AppCompatTextView tvSalesHeaderType2;

    @NonNull
    public final AppCompatTextView txtLabel1;

    @NonNull
    public final AppCompatTextView txtLabel2;

    @NonNull
    public final AppCompatTextView txtValue1;

    @NonNull
    public final AppCompatTextView txtValue2;

    /**
     * Found like the other views, but nothing in this class sets an adapter or a layout manager on
     * it; the caller must set both before items can show.
     */
    @NonNull
    public final RecyclerView type2Recycler;

    /**
     * Stores each reference exactly as bind passes it. The order of parameters must match the call
     * in bind, because several neighbouring parameters share the type AppCompatTextView and a swap
     * would still compile.
     */
    private FragmentSmdashboardType1Binding(@NonNull LinearLayout rootView, @NonNull BarChart barChart,
            @NonNull MaterialCardView cardMain, @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clTile1,
            @NonNull ConstraintLayout clTile2, @NonNull ConstraintLayout inmonthsales3,
            @NonNull AppCompatImageView ivIcon1, @NonNull AppCompatImageView ivIcon2, @NonNull LinearLayout llOne,
            @NonNull RelativeLayout rlSecond, @NonNull CircularSeekBar skbarSales,
            @NonNull AppCompatTextView tvSalesChartPercent, @NonNull AppCompatTextView tvSalesChartlabel,
            @NonNull AppCompatTextView tvSalesHeader, @NonNull AppCompatTextView tvSalesHeaderType2,
            @NonNull AppCompatTextView txtLabel1, @NonNull AppCompatTextView txtLabel2,
            @NonNull AppCompatTextView txtValue1, @NonNull AppCompatTextView txtValue2,
            @NonNull RecyclerView type2Recycler) {
        this.rootView = rootView;
        this.barChart = barChart;
        this.cardMain = cardMain;
        this.clMain = clMain;
        this.clTile1 = clTile1;
        this.clTile2 = clTile2;
        this.inmonthsales3 = inmonthsales3;
        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
        this.llOne = llOne;
        this.rlSecond = rlSecond;
        this.skbarSales = skbarSales;
        this.tvSalesChartPercent = tvSalesChartPercent;
        this.tvSalesChartlabel = tvSalesChartlabel;
        this.tvSalesHeader = tvSalesHeader;
        this.tvSalesHeaderType2 = tvSalesHeaderType2;
        this.txtLabel1 = txtLabel1;
        this.txtLabel2 = txtLabel2;
        this.txtValue1 = txtValue1;
        this.txtValue2 = txtValue2;
        this.type2Recycler = type2Recycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout on every call: the view bind was given.
        return rootView;
    }

    @NonNull
    public static FragmentSmdashboardType1Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is not added anywhere, and the inflater has
        // no parent to build the root's layout parameters from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSmdashboardType1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. When attachToParent is true, the parent is
        // still passed here so that it can supply layout parameters, and the attaching is left to
        // addView.
        View root = inflater.inflate(R.layout.fragment_smdashboard_type1, parent, false);
        if (attachToParent) {
            // Precondition: with attachToParent true, parent must be non-null, otherwise this
            // throws a NullPointerException before any binding is made.
            parent.addView(root);
        }
        // bind runs after addView, so a missing view throws while the new root is already a child
        // of parent; the caller would need to remove it.
        return bind(root);
    }

    /**
     * Also works on a tree that was not made by inflate, as long as the root is a LinearLayout and
     * every id below is present under it. Lookups stop at the first absent id, so the error names
     * only that view. For example, if iv_icon2 and txt_value1 are both absent, the message names
     * iv_icon2, which is checked eighth.
     */
    @NonNull
    public static FragmentSmdashboardType1Binding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        missingId: {
            id = R.id.barChart;
            BarChart barChart = ViewBindings.findChildViewById(rootView, id);
            if (barChart == null) {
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

            id = R.id.cl_tile1;
            ConstraintLayout clTile1 = ViewBindings.findChildViewById(rootView, id);
            if (clTile1 == null) {
                break missingId;
            }

            id = R.id.cl_tile2;
            ConstraintLayout clTile2 = ViewBindings.findChildViewById(rootView, id);
            if (clTile2 == null) {
                break missingId;
            }

            id = R.id.inmonthsales3;
            ConstraintLayout inmonthsales3 = ViewBindings.findChildViewById(rootView, id);
            if (inmonthsales3 == null) {
                break missingId;
            }

            id = R.id.iv_icon1;
            AppCompatImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon1 == null) {
                break missingId;
            }

            id = R.id.iv_icon2;
            AppCompatImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon2 == null) {
                break missingId;
            }

            id = R.id.ll_one;
            LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
            if (llOne == null) {
                break missingId;
            }

            id = R.id.rl_second;
            RelativeLayout rlSecond = ViewBindings.findChildViewById(rootView, id);
            if (rlSecond == null) {
                break missingId;
            }

            id = R.id.skbarSales;
            CircularSeekBar skbarSales = ViewBindings.findChildViewById(rootView, id);
            if (skbarSales == null) {
                break missingId;
            }

            id = R.id.tvSalesChartPercent;
            AppCompatTextView tvSalesChartPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvSalesChartPercent == null) {
                break missingId;
            }

            id = R.id.tvSalesChartlabel;
            AppCompatTextView tvSalesChartlabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSalesChartlabel == null) {
                break missingId;
            }

            id = R.id.tvSalesHeader;
            AppCompatTextView tvSalesHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvSalesHeader == null) {
                break missingId;
            }

            id = R.id.tvSalesHeader_type2;
            AppCompatTextView tvSalesHeaderType2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSalesHeaderType2 == null) {
                break missingId;
            }

            id = R.id.txt_label1;
            AppCompatTextView txtLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (txtLabel1 == null) {
                break missingId;
            }

            id = R.id.txt_label2;
            AppCompatTextView txtLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (txtLabel2 == null) {
                break missingId;
            }

            id = R.id.txt_value1;
            AppCompatTextView txtValue1 = ViewBindings.findChildViewById(rootView, id);
            if (txtValue1 == null) {
                break missingId;
            }

            id = R.id.txt_value2;
            AppCompatTextView txtValue2 = ViewBindings.findChildViewById(rootView, id);
            if (txtValue2 == null) {
                break missingId;
            }

            id = R.id.type2Recycler;
            RecyclerView type2Recycler = ViewBindings.findChildViewById(rootView, id);
            if (type2Recycler == null) {
                break missingId;
            }

            // Reached only when all twenty lookups have returned views; the cast of rootView is
            // checked only at run time.
            return new FragmentSmdashboardType1Binding((LinearLayout) rootView, barChart, cardMain, clMain, clTile1,
                    clTile2, inmonthsales3, ivIcon1, ivIcon2, llOne, rlSecond, skbarSales, tvSalesChartPercent,
                    tvSalesChartlabel, tvSalesHeader, tvSalesHeaderType2, txtLabel1, txtLabel2, txtValue1, txtValue2,
                    type2Recycler);
        }
        // Reached only by a break, when id holds the first absent view; getResourceName turns it
        // into the full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException rather than a checked exception, so callers are not forced to
        // handle a layout that lacks one of these views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
