/*
 * Wraps the row_details_opre layout, whose LinearLayout root holds an image button, a button,
 * price and quantity edit fields, an image view and a button container, all exposed as final
 * fields. Callers either inflate the layout through an inflate method, which ends in bind, or call
 * bind on an existing view. bind resolves the six IDs in constructor order beneath the root. When
 * all six are found it returns the binding; otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class RowDetailsOpreBinding implements ViewBinding {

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
    @NonNull public final ImageButton btnAdddel;
    @NonNull public final Button btnPkd;
    @NonNull public final EditText edtMrp;
    @NonNull public final EditText edtQty;
    @NonNull public final ImageView imageView;
    @NonNull public final LinearLayout llButton;

    /**
     * Private, so instances come only from bind once all six views are found.
     */
    private RowDetailsOpreBinding(
        @NonNull LinearLayout rootView, 
        // views
        @NonNull ImageButton btnAdddel, 
        @NonNull Button btnPkd, 
        @NonNull EditText edtMrp, 
        @NonNull EditText edtQty, 
        @NonNull ImageView imageView, 
        @NonNull LinearLayout llButton) {
        this.rootView = rootView;
        // views
        this.btnAdddel = btnAdddel;
        this.btnPkd = btnPkd;
        this.edtMrp = edtMrp;
        this.edtQty = edtQty;
        this.imageView = imageView;
        this.llButton = llButton;
    }


    //////////////////// INFLATE
    ////////////////
    @NonNull
    public static RowDetailsOpreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    //////////////////// INFLATE (parent)
    @NonNull
    public static RowDetailsOpreBinding inflate(
        @NonNull LayoutInflater inflater, 
        @Nullable ViewGroup parent, 
        boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout parameters; the root is added
        // below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.row_details_opre, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    //////////////////// BIND
    ////////////////
    @NonNull
    public static RowDetailsOpreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup, so after a break it holds the ID that failed.
            id = R.id.btn_adddel;
            // findChildViewById searches beneath rootView and returns null for an absent ID. Its
            // result is cast to the declared type, so a different view class at this ID throws
            // ClassCastException.
            ImageButton btnAdddel = ViewBindings.findChildViewById(rootView, id);
            if (btnAdddel == null) {
                break missingId;
            }
            id = R.id.btn_pkd;
            Button btnPkd = ViewBindings.findChildViewById(rootView, id);
            if (btnPkd == null) {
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
            // This ID is the camel-case R.id.imageView, so a layout that spells it another way
            // fails this lookup.
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.ll_button;
            LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
            if (llButton == null) {
                break missingId;
            }
            // Reached only after all six lookups succeed; the root's cast to LinearLayout happens
            // here.
            return new RowDetailsOpreBinding((LinearLayout) rootView, btnAdddel, btnPkd, edtMrp,
                edtQty, imageView, llButton);
        }
        // For example, a layout lacking ll_button yields a message ending in a name of the form
        // package:id/ll_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
