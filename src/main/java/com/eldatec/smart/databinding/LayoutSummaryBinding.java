/*
 * Holds typed references to the summary layout: nine text views and one LinearLayout container
 * under a LinearLayout root. inflate creates the tree from the summary layout resource and hands
 * it to bind, which resolves all ten children in a fixed order before building the binding. If any
 * child is absent, no binding is created and a NullPointerException names the first missing id.
 * Callers then read or set the views through the public fields.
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

public final class LayoutSummaryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView barcode;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView expDate;

    @NonNull
    public final TextView family;

    @NonNull
    public final TextView id1;

    @NonNull
    public final TextView id2;

    @NonNull
    public final TextView id3;

    @NonNull
    public final TextView id4;

    /**
     * The only child here that is a LinearLayout rather than a TextView; its lookup in bind must
     * match that type.
     */
    @NonNull
    public final LinearLayout lltextContainer;

    @NonNull
    public final TextView qty;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * argument against null.
     */
    private LayoutSummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView barcode,
            @NonNull TextView description, @NonNull TextView expDate, @NonNull TextView family,
            @NonNull TextView id1, @NonNull TextView id2, @NonNull TextView id3,
            @NonNull TextView id4, @NonNull LinearLayout lltextContainer, @NonNull TextView qty) {
        this.rootView = rootView;
        this.barcode = barcode;
        this.description = description;
        this.expDate = expDate;
        this.family = family;
        this.id1 = id1;
        this.id2 = id2;
        this.id3 = id3;
        this.id4 = id4;
        this.lltextContainer = lltextContainer;
        this.qty = qty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form for a standalone view: no parent, nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attachToParent is true, so that adding the view is done once,
        // by hand, below.
        View root = inflater.inflate(R.layout.layout_summary, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSummaryBinding bind(@NonNull View rootView) {
        int id;
        // Each of the ten lookups assigns id first, then searches; on the first null, control
        // leaves the block with id still pointing at that view. For example, if exp_date is
        // missing, barcode and description are found, id becomes R.id.exp_date, and family through
        // qty are never searched.
        missingId: {
            id = R.id.barcode;
            TextView barcode = ViewBindings.findChildViewById(rootView, id);
            if (barcode == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.exp_date;
            TextView expDate = ViewBindings.findChildViewById(rootView, id);
            if (expDate == null) {
                break missingId;
            }

            id = R.id.family;
            TextView family = ViewBindings.findChildViewById(rootView, id);
            if (family == null) {
                break missingId;
            }

            id = R.id.id1;
            TextView id1 = ViewBindings.findChildViewById(rootView, id);
            if (id1 == null) {
                break missingId;
            }

            id = R.id.id2;
            TextView id2 = ViewBindings.findChildViewById(rootView, id);
            if (id2 == null) {
                break missingId;
            }

            id = R.id.id3;
            TextView id3 = ViewBindings.findChildViewById(rootView, id);
            if (id3 == null) {
                break missingId;
            }

            id = R.id.id4;
            TextView id4 = ViewBindings.findChildViewById(rootView, id);
            if (id4 == null) {
                break missingId;
            }

            id = R.id.lltext_container;
            LinearLayout lltextContainer = ViewBindings.findChildViewById(rootView, id);
            if (lltextContainer == null) {
                break missingId;
            }

            id = R.id.qty;
            TextView qty = ViewBindings.findChildViewById(rootView, id);
            if (qty == null) {
                break missingId;
            }

            // The root is cast, not looked up; a layout whose root is not a LinearLayout fails
            // with ClassCastException here.
            return new LayoutSummaryBinding((LinearLayout) rootView, barcode, description, expDate,
                    family, id1, id2, id3, id4, lltextContainer, qty);
        }
        // Reached only by a break from the block above, so id is always one of the ten ids just
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
