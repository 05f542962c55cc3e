/*
 * Binds the fragment_sales_entry layout to final fields: a LinearLayout root and twenty-two
 * children. These are one Button, three CardViews, eleven TextViews, three LinearLayouts, a
 * RelativeLayout, a RecyclerView and two Spinners. Either inflate overload builds the tree and
 * calls bind, which looks up each id in a fixed order. Bind builds the binding through the private
 * constructor only if no id is missing. A failed lookup ends in a NullPointerException that names
 * the first missing id, so a layout edit that drops or renames a view shows up as soon as binding
 * runs.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentSalesEntryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnGenerateOrder;

    @NonNull
    public final CardView cvCategory;

    @NonNull
    public final CardView cvOrder;

    @NonNull
    public final CardView cvOrderNumber;

    @NonNull
    public final TextView lblAmt;

    @NonNull
    public final TextView lblCs;

    @NonNull
    public final TextView lblCurrentselect;

    @NonNull
    public final TextView lblDiscount;

    @NonNull
    public final TextView lblItem;

    @NonNull
    public final TextView lblOrderno;

    @NonNull
    public final TextView lblOsa;

    @NonNull
    public final TextView lblTotal;

    @NonNull
    public final LinearLayout llOrderNumber;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final LinearLayout llTotal;

    @NonNull
    public final RelativeLayout rlOrder;

    @NonNull
    public final RecyclerView rvSalesentry;

    @NonNull
    public final Spinner spn1;

    @NonNull
    public final Spinner spn2;

    @NonNull
    public final TextView txtAmt;

    @NonNull
    public final TextView txtCases;

    @NonNull
    public final TextView txtOrderno;

    /**
     * Takes the root plus one argument per child, in field order. The only caller is bind, which
     * passes each argument only after its null check.
     */
    private FragmentSalesEntryBinding(@NonNull LinearLayout rootView, @NonNull Button btnGenerateOrder,
            @NonNull CardView cvCategory, @NonNull CardView cvOrder, @NonNull CardView cvOrderNumber,
            @NonNull TextView lblAmt, @NonNull TextView lblCs, @NonNull TextView lblCurrentselect,
            @NonNull TextView lblDiscount, @NonNull TextView lblItem, @NonNull TextView lblOrderno,
            @NonNull TextView lblOsa, @NonNull TextView lblTotal, @NonNull LinearLayout llOrderNumber,
            @NonNull LinearLayout llTitle, @NonNull LinearLayout llTotal, @NonNull RelativeLayout rlOrder,
            @NonNull RecyclerView rvSalesentry, @NonNull Spinner spn1, @NonNull Spinner spn2,
            @NonNull TextView txtAmt, @NonNull TextView txtCases, @NonNull TextView txtOrderno) {
        this.rootView = rootView;
        this.btnGenerateOrder = btnGenerateOrder;
        this.cvCategory = cvCategory;
        this.cvOrder = cvOrder;
        this.cvOrderNumber = cvOrderNumber;
        this.lblAmt = lblAmt;
        this.lblCs = lblCs;
        this.lblCurrentselect = lblCurrentselect;
        this.lblDiscount = lblDiscount;
        this.lblItem = lblItem;
        this.lblOrderno = lblOrderno;
        this.lblOsa = lblOsa;
        this.lblTotal = lblTotal;
        this.llOrderNumber = llOrderNumber;
        this.llTitle = llTitle;
        this.llTotal = llTotal;
        this.rlOrder = rlOrder;
        this.rvSalesentry = rvSalesentry;
        this.spn1 = spn1;
        this.spn2 = spn2;
        this.txtAmt = txtAmt;
        this.txtCases = txtCases;
        this.txtOrderno = txtOrderno;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSalesEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, so the returned root is detached and has
        // no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSalesEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sales_entry, parent, false);
        // Attaching by hand after an unattached inflate keeps the inflated view as the returned
        // value. With attachToParent true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSalesEntryBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so that the message after the block can name
        // whichever view was missing.
        int id;
        // Every lookup either falls through to the next or breaks to the shared throw, and the
        // return at the end of the block is the only way out on success. For example, with
        // btn_generate_order present and cv_category absent, lookups stop at the second step and
        // the message names cv_category.
        missingId: {
            id = R.id.btn_generate_order;
            Button btnGenerateOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnGenerateOrder == null) {
                break missingId;
            }

            id = R.id.cv_category;
            // CardView comes from androidx.cardview. The view in the layout must be that class or
            // a subclass, or the implicit cast throws ClassCastException.
            CardView cvCategory = ViewBindings.findChildViewById(rootView, id);
            if (cvCategory == null) {
                break missingId;
            }

            id = R.id.cv_order;
            CardView cvOrder = ViewBindings.findChildViewById(rootView, id);
            if (cvOrder == null) {
                break missingId;
            }

            // This id is written in camel case in the layout, unlike the underscored ids around
            // it, though the field name cvOrderNumber comes out the same either way. Renaming the
            // id in the layout means changing this constant too.
            id = R.id.cvOrderNumber;
            CardView cvOrderNumber = ViewBindings.findChildViewById(rootView, id);
            if (cvOrderNumber == null) {
                break missingId;
            }

            id = R.id.lbl_amt;
            TextView lblAmt = ViewBindings.findChildViewById(rootView, id);
            if (lblAmt == null) {
                break missingId;
            }

            id = R.id.lbl_cs;
            TextView lblCs = ViewBindings.findChildViewById(rootView, id);
            if (lblCs == null) {
                break missingId;
            }

            id = R.id.lbl_currentselect;
            TextView lblCurrentselect = ViewBindings.findChildViewById(rootView, id);
            if (lblCurrentselect == null) {
                break missingId;
            }

            id = R.id.lbl_discount;
            TextView lblDiscount = ViewBindings.findChildViewById(rootView, id);
            if (lblDiscount == null) {
                break missingId;
            }

            id = R.id.lbl_item;
            TextView lblItem = ViewBindings.findChildViewById(rootView, id);
            if (lblItem == null) {
                break missingId;
            }

            id = R.id.lbl_orderno;
            TextView lblOrderno = ViewBindings.findChildViewById(rootView, id);
            if (lblOrderno == null) {
                break missingId;
            }

            id = R.id.lbl_osa;
            TextView lblOsa = ViewBindings.findChildViewById(rootView, id);
            if (lblOsa == null) {
                break missingId;
            }

            id = R.id.lbl_total;
            TextView lblTotal = ViewBindings.findChildViewById(rootView, id);
            if (lblTotal == null) {
                break missingId;
            }

            id = R.id.llOrderNumber;
            // Another camel-case id, like cvOrderNumber above.
            LinearLayout llOrderNumber = ViewBindings.findChildViewById(rootView, id);
            if (llOrderNumber == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.ll_total;
            LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
            if (llTotal == null) {
                break missingId;
            }

            id = R.id.rl_order;
            // rlOrder is the only RelativeLayout. Like every lookup here, findChildViewById
            // searches the children of rootView and their descendants, so an id placed on the root
            // view itself would not be found.
            RelativeLayout rlOrder = ViewBindings.findChildViewById(rootView, id);
            if (rlOrder == null) {
                break missingId;
            }

            id = R.id.rv_salesentry;
            // rv_salesentry is required like every other child, so a layout variant without the
            // list cannot be bound by this class.
            RecyclerView rvSalesentry = ViewBindings.findChildViewById(rootView, id);
            if (rvSalesentry == null) {
                break missingId;
            }

            id = R.id.spn1;
            // The two Spinners are told apart only by their ids spn1 and spn2; which one holds
            // what is not visible in this class.
            Spinner spn1 = ViewBindings.findChildViewById(rootView, id);
            if (spn1 == null) {
                break missingId;
            }

            id = R.id.spn2;
            Spinner spn2 = ViewBindings.findChildViewById(rootView, id);
            if (spn2 == null) {
                break missingId;
            }

            id = R.id.txt_amt;
            TextView txtAmt = ViewBindings.findChildViewById(rootView, id);
            if (txtAmt == null) {
                break missingId;
            }

            id = R.id.txt_cases;
            TextView txtCases = ViewBindings.findChildViewById(rootView, id);
            if (txtCases == null) {
                break missingId;
            }

            id = R.id.txt_orderno;
            TextView txtOrderno = ViewBindings.findChildViewById(rootView, id);
            if (txtOrderno == null) {
                break missingId;
            }

            // Twenty-three arguments in constructor order. Eleven share the TextView type, so a
            // transposition between them compiles and silently swaps fields.
            return new FragmentSalesEntryBinding((LinearLayout) rootView, btnGenerateOrder, cvCategory,
                    cvOrder, cvOrderNumber, lblAmt, lblCs, lblCurrentselect, lblDiscount, lblItem,
                    lblOrderno, lblOsa, lblTotal, llOrderNumber, llTitle, llTotal, rlOrder,
                    rvSalesentry, spn1, spn2, txtAmt, txtCases, txtOrderno);
        }
        // Reached only through a break. getResourceName gives the package:id/entry name of the id
        // that failed, and the resulting NullPointerException propagates out of bind and, through
        // it, out of inflate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
