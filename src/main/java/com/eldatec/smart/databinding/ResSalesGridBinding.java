/*
 * Wraps the res_sales_grid layout, whose LinearLayout root holds a card, a product-name text view,
 * a clear-row image, two TableRow views, a TableLayout and a LinearLayout named table, all
 * reachable through final fields. Inflation, with or without a parent, ends in bind, which looks
 * up the seven IDs in the order the constructor takes them. A binding is built only when all seven
 * resolve, so its fields are never null; otherwise the first unresolved ID is turned into its
 * resource name and thrown in a NullPointerException.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ResSalesGridBinding implements ViewBinding {

    ////////////////////
    //////////////////// ROOT
    ////////////////
    @NonNull private final LinearLayout rootView;
    /**
     * Returns the root LinearLayout; the table field is a separate LinearLayout looked up by ID
     * beneath it.
     */
    @NonNull @Override public LinearLayout getRoot() { return rootView; }


    //////////////////// VIEWS
    ////////////////
    @NonNull public final ImageView clearRow;
    @NonNull public final CardView cv;
    /**
     * firstrow and secondrow are fixed when bind runs; any rows added to the table layout later
     * are not reflected in these fields.
     */
    @NonNull public final TableRow firstrow;
    @NonNull public final TextView productname;
    @NonNull public final TableRow secondrow;
    @NonNull public final LinearLayout table;
    @NonNull public final TableLayout tabsecond;

    /**
     * Private, so every instance comes from bind after all seven views have been found.
     */
    private ResSalesGridBinding(
        @NonNull LinearLayout rootView, 
        // views
        @NonNull ImageView clearRow, 
        @NonNull CardView cv, 
        @NonNull TableRow firstrow, 
        @NonNull TextView productname, 
        @NonNull TableRow secondrow, 
        @NonNull LinearLayout table, 
        @NonNull TableLayout tabsecond) {
        this.rootView = rootView;
        // views
        this.clearRow = clearRow;
        this.cv = cv;
        this.firstrow = firstrow;
        this.productname = productname;
        this.secondrow = secondrow;
        this.table = table;
        this.tabsecond = tabsecond;
    }


    //////////////////// INFLATE
    ////////////////
    @NonNull
    public static ResSalesGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    //////////////////// INFLATE (parent)
    @NonNull
    public static ResSalesGridBinding inflate(
        @NonNull LayoutInflater inflater, 
        @Nullable ViewGroup parent, 
        boolean attachToParent) {
        // Inflates without attaching so that parent only supplies layout parameters; the view is
        // added below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.res_sales_grid, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    //////////////////// BIND
    ////////////////
    @NonNull
    public static ResSalesGridBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before each lookup so that, after a break, the error code reports the
            // view that failed.
            id = R.id.clearRow;
            // findChildViewById searches beneath rootView and returns null when the ID is absent.
            // Its result is cast to the declared type, so a different view class at this ID throws
            // ClassCastException.
            ImageView clearRow = ViewBindings.findChildViewById(rootView, id);
            if (clearRow == null) {
                break missingId;
            }
            id = R.id.cv;
            CardView cv = ViewBindings.findChildViewById(rootView, id);
            if (cv == null) {
                break missingId;
            }
            id = R.id.firstrow;
            TableRow firstrow = ViewBindings.findChildViewById(rootView, id);
            if (firstrow == null) {
                break missingId;
            }
            id = R.id.productname;
            TextView productname = ViewBindings.findChildViewById(rootView, id);
            if (productname == null) {
                break missingId;
            }
            id = R.id.secondrow;
            TableRow secondrow = ViewBindings.findChildViewById(rootView, id);
            if (secondrow == null) {
                break missingId;
            }
            id = R.id.table;
            LinearLayout table = ViewBindings.findChildViewById(rootView, id);
            if (table == null) {
                break missingId;
            }
            id = R.id.tabsecond;
            TableLayout tabsecond = ViewBindings.findChildViewById(rootView, id);
            if (tabsecond == null) {
                break missingId;
            }
            // Reached only when all seven lookups succeeded; the root cast to LinearLayout happens
            // here, after the lookups.
            return new ResSalesGridBinding((LinearLayout) rootView, clearRow, cv, firstrow,
                productname, secondrow, table, tabsecond);
        }
        // For example, a layout lacking tabsecond yields a message ending in a name of the form
        // package:id/tabsecond.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
