/*
 * Wraps the report2column_cell layout, a LinearLayout root that holds an attribute text view and a
 * value text view. It looks them up by the same two IDs, txt_attr and txt_val, that the one-column
 * cell binding uses, but it inflates its own layout. Inflation ends in bind, which returns a
 * binding only when both views are found beneath the root and otherwise throws a
 * NullPointerException naming the ID that was not found.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class Report2columnCellBinding implements ViewBinding {


    ////////////////////
    //////////////////// ROOT
    ////////////////
    @NonNull private final LinearLayout rootView;
    /**
     * Returns the root that bind cast to LinearLayout.
     */
    @NonNull @Override public LinearLayout getRoot() { return rootView; }


    //////////////////// VIEWS
    ////////////////
    @NonNull public final TextView txtAttr;
    @NonNull public final TextView txtVal;

    private Report2columnCellBinding(
        @NonNull LinearLayout rootView, 
        // views
        @NonNull TextView txtAttr, 
        @NonNull TextView txtVal) {
        this.rootView = rootView;
        // views
        this.txtAttr = txtAttr;
        this.txtVal = txtVal;
    }


    //////////////////// INFLATE
    ////////////////
    @NonNull
    public static Report2columnCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    //////////////////// INFLATE (parent)
    @NonNull
    public static Report2columnCellBinding inflate(
        @NonNull LayoutInflater inflater, 
        @Nullable ViewGroup parent, 
        boolean attachToParent) {
        // attachToRoot is false, so parent only provides layout parameters; the view is attached
        // below, and only on request.
        View root = inflater.inflate(R.layout.report2column_cell, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    //////////////////// BIND
    ////////////////
    @NonNull
    public static Report2columnCellBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.txt_attr;
            // The lookup order is txt_attr and then txt_val; if both are missing, only txt_attr is
            // reported.
            TextView txtAttr = ViewBindings.findChildViewById(rootView, id);
            if (txtAttr == null) {
                break missingId;
            }
            id = R.id.txt_val;
            TextView txtVal = ViewBindings.findChildViewById(rootView, id);
            if (txtVal == null) {
                break missingId;
            }
            // The LinearLayout cast runs after both lookups, so a root of another type fails with
            // ClassCastException only once both IDs have been found.
            return new Report2columnCellBinding((LinearLayout) rootView, txtAttr, txtVal);
        }
        // The numeric ID in id becomes a readable name of the form package:id/entry for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
