/*
 * Wraps the row_detail_op layout: a LinearLayout root with a description text view, price and
 * quantity edit fields, a button container and a text view, each exposed as a final field. The
 * inflate methods load the layout and hand its root to bind. bind resolves the five IDs in
 * constructor order and builds the binding only when all of them are present. If one is missing,
 * it throws a NullPointerException naming the first absent ID.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class RowDetailOpBinding implements ViewBinding {


    ////////////////////
    //////////////////// ROOT
    ////////////////
    @NonNull private final LinearLayout rootView;
    /**
     * Returns the root that bind cast to LinearLayout after its lookups.
     */
    @NonNull @Override public LinearLayout getRoot() { return rootView; }


    //////////////////// VIEWS
    ////////////////
    @NonNull public final TextView description;
    /**
     * edtMrp and edtQty are EditText fields; they start with whatever text the layout XML gives
     * them.
     */
    @NonNull public final EditText edtMrp;
    @NonNull public final EditText edtQty;
    @NonNull public final LinearLayout llButton;
    @NonNull public final TextView tvOp;

    /**
     * Private, so instances exist only after bind has found all five views.
     */
    private RowDetailOpBinding(
        @NonNull LinearLayout rootView, 
        // views
        @NonNull TextView description, 
        @NonNull EditText edtMrp, 
        @NonNull EditText edtQty, 
        @NonNull LinearLayout llButton, 
        @NonNull TextView tvOp) {
        this.rootView = rootView;
        // views
        this.description = description;
        this.edtMrp = edtMrp;
        this.edtQty = edtQty;
        this.llButton = llButton;
        this.tvOp = tvOp;
    }


    //////////////////// INFLATE
    ////////////////
    @NonNull
    public static RowDetailOpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    //////////////////// INFLATE (parent)
    @NonNull
    public static RowDetailOpBinding inflate(
        @NonNull LayoutInflater inflater, 
        @Nullable ViewGroup parent, 
        boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout parameters; attaching is done
        // below, and only when asked.
        View root = inflater.inflate(R.layout.row_detail_op, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    //////////////////// BIND
    ////////////////
    @NonNull
    public static RowDetailOpBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned before each lookup so that after a break it names the view that was
            // not found.
            id = R.id.description;
            // findChildViewById searches beneath rootView and returns null when absent. Its result
            // is cast to the declared type, so a view of another class at this ID throws
            // ClassCastException.
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.edt_mrp;
            EditText edtMrp = ViewBindings.findChildViewById(rootView, id);
            if (edtMrp == null) {
                break missingId;
            }
            id = R.id.edt_qty;
            EditText edtQty = ViewBindings.findChildViewById(rootView, id);
            if (edtQty == null) {
                break missingId;
            }
            id = R.id.ll_button;
            LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
            if (llButton == null) {
                break missingId;
            }
            id = R.id.tv_op;
            TextView tvOp = ViewBindings.findChildViewById(rootView, id);
            if (tvOp == null) {
                break missingId;
            }
            // Reached only when all five lookups succeeded; the root cast happens here, after
            // them.
            return new RowDetailOpBinding((LinearLayout) rootView, description, edtMrp, edtQty,
                llButton, tvOp);
        }
        // For example, a layout without tv_op yields a message ending in a name of the form
        // package:id/tv_op.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
