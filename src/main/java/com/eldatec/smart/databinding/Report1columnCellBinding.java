/*
 * Wraps the report1column_cell layout, whose LinearLayout root holds an attribute text view and a
 * value text view, and exposes both views as non-null fields. The inflate methods load the layout
 * and pass its root to bind. bind finds txt_attr and then txt_val beneath that root, and it either
 * builds the binding or throws a NullPointerException that names the first ID it could not find.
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

public final class Report1columnCellBinding implements ViewBinding {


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

    private Report1columnCellBinding(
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
    public static Report1columnCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    //////////////////// INFLATE (parent)
    @NonNull
    public static Report1columnCellBinding inflate(
        @NonNull LayoutInflater inflater, 
        @Nullable ViewGroup parent, 
        boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout parameters; attaching happens
        // below when requested, and a null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.report1column_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    //////////////////// BIND
    ////////////////
    @NonNull
    public static Report1columnCellBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.txt_attr;
            // id is set before each lookup, so it holds the missing ID when the block is left by
            // break.
            TextView txtAttr = ViewBindings.findChildViewById(rootView, id);
            if (txtAttr == null) {
                break missingId;
            }
            id = R.id.txt_val;
            TextView txtVal = ViewBindings.findChildViewById(rootView, id);
            if (txtVal == null) {
                break missingId;
            }
            // The root is cast only after both lookups, so a layout missing an ID reports that ID
            // even when its root is not a LinearLayout.
            return new Report1columnCellBinding((LinearLayout) rootView, txtAttr, txtVal);
        }
        // For example, without txt_val the message ends with a name of the form
        // package:id/txt_val.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
