/*
 * Binds the newer summary layout, exposing eighteen child views: text views, image views, four
 * RelativeLayout rows and a text container. inflate creates the tree and delegates to bind, the
 * single place where children are found by id and checked. bind either returns an instance with
 * every field set or throws a NullPointerException naming the first child it could not find. Field
 * types must agree with the view classes in the layout, because each lookup's result is assigned
 * straight to a typed local.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class LayoutSummaryNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView barcode;

    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final AppCompatTextView expDate;

    /**
     * Declared as plain TextView while the other text fields are AppCompatTextView; the lookup in
     * bind uses the same type, so callers get only TextView methods through this field.
     */
    @NonNull
    public final TextView family;

    @NonNull
    public final AppCompatTextView id1;

    @NonNull
    public final AppCompatTextView id2;

    @NonNull
    public final AppCompatTextView id3;

    @NonNull
    public final AppCompatTextView id4;

    /**
     * The four image views and the four RelativeLayout fields below are looked up and stored
     * independently; bind does not check how they are nested.
     */
    @NonNull
    public final AppCompatImageView imgBarcode;

    @NonNull
    public final AppCompatImageView imgDescription;

    @NonNull
    public final AppCompatImageView imgExpiry;

    @NonNull
    public final AppCompatImageView imgQty;

    @NonNull
    public final RelativeLayout llBarcode;

    @NonNull
    public final RelativeLayout llDescription;

    @NonNull
    public final RelativeLayout llExpiry;

    @NonNull
    public final RelativeLayout llQty;

    /**
     * Container looked up by the lltext_container id, the same id used by the older summary
     * binding.
     */
    @NonNull
    public final LinearLayout lltextContainer;

    @NonNull
    public final AppCompatTextView qty;

    /**
     * Private; bind is the only caller, so all nineteen arguments arrive already null-checked.
     */
    private LayoutSummaryNewBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView barcode, @NonNull AppCompatTextView description,
            @NonNull AppCompatTextView expDate, @NonNull TextView family,
            @NonNull AppCompatTextView id1, @NonNull AppCompatTextView id2,
            @NonNull AppCompatTextView id3, @NonNull AppCompatTextView id4,
            @NonNull AppCompatImageView imgBarcode, @NonNull AppCompatImageView imgDescription,
            @NonNull AppCompatImageView imgExpiry, @NonNull AppCompatImageView imgQty,
            @NonNull RelativeLayout llBarcode, @NonNull RelativeLayout llDescription,
            @NonNull RelativeLayout llExpiry, @NonNull RelativeLayout llQty,
            @NonNull LinearLayout lltextContainer, @NonNull AppCompatTextView qty) {
        this.rootView = rootView;
        this.barcode = barcode;
        this.description = description;
        this.expDate = expDate;
        this.family = family;
        this.id1 = id1;
        this.id2 = id2;
        this.id3 = id3;
        this.id4 = id4;
        this.imgBarcode = imgBarcode;
        this.imgDescription = imgDescription;
        this.imgExpiry = imgExpiry;
        this.imgQty = imgQty;
        this.llBarcode = llBarcode;
        this.llDescription = llDescription;
        this.llExpiry = llExpiry;
        this.llQty = llQty;
        this.lltextContainer = lltextContainer;
        this.qty = qty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSummaryNewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout attributes are not turned into layout params until the
        // view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSummaryNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching here keeps a single addView below, done only when attachToParent asks for
        // it.
        View root = inflater.inflate(R.layout.layout_summary_new, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSummaryNewBinding bind(@NonNull View rootView) {
        int id;
        // Eighteen lookups run in field order and the first null ends the block. For example, if
        // llExpiry is absent, barcode through llDescription (fourteen views) are found, id is set
        // to R.id.llExpiry, the search fails, and llQty, lltextContainer and qty are never looked
        // up.
        missingId: {
            id = R.id.barcode;
            // findChildViewById is generic, so its result is cast to the local's declared type; a
            // view of a different class under this id throws ClassCastException instead of being
            // reported as missing.
            AppCompatTextView barcode = ViewBindings.findChildViewById(rootView, id);
            if (barcode == null) {
                break missingId;
            }

            id = R.id.description;
            AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.exp_date;
            AppCompatTextView expDate = ViewBindings.findChildViewById(rootView, id);
            if (expDate == null) {
                break missingId;
            }

            id = R.id.family;
            TextView family = ViewBindings.findChildViewById(rootView, id);
            if (family == null) {
                break missingId;
            }

            id = R.id.id1;
            AppCompatTextView id1 = ViewBindings.findChildViewById(rootView, id);
            if (id1 == null) {
                break missingId;
            }

            id = R.id.id2;
            AppCompatTextView id2 = ViewBindings.findChildViewById(rootView, id);
            if (id2 == null) {
                break missingId;
            }

            id = R.id.id3;
            AppCompatTextView id3 = ViewBindings.findChildViewById(rootView, id);
            if (id3 == null) {
                break missingId;
            }

            id = R.id.id4;
            AppCompatTextView id4 = ViewBindings.findChildViewById(rootView, id);
            if (id4 == null) {
                break missingId;
            }

            id = R.id.imgBarcode;
            AppCompatImageView imgBarcode = ViewBindings.findChildViewById(rootView, id);
            if (imgBarcode == null) {
                break missingId;
            }

            id = R.id.imgDescription;
            AppCompatImageView imgDescription = ViewBindings.findChildViewById(rootView, id);
            if (imgDescription == null) {
                break missingId;
            }

            id = R.id.imgExpiry;
            AppCompatImageView imgExpiry = ViewBindings.findChildViewById(rootView, id);
            if (imgExpiry == null) {
                break missingId;
            }

            id = R.id.imgQty;
            AppCompatImageView imgQty = ViewBindings.findChildViewById(rootView, id);
            if (imgQty == null) {
                break missingId;
            }

            id = R.id.llBarcode;
            RelativeLayout llBarcode = ViewBindings.findChildViewById(rootView, id);
            if (llBarcode == null) {
                break missingId;
            }

            id = R.id.llDescription;
            RelativeLayout llDescription = ViewBindings.findChildViewById(rootView, id);
            if (llDescription == null) {
                break missingId;
            }

            id = R.id.llExpiry;
            RelativeLayout llExpiry = ViewBindings.findChildViewById(rootView, id);
            if (llExpiry == null) {
                break missingId;
            }

            id = R.id.llQty;
            RelativeLayout llQty = ViewBindings.findChildViewById(rootView, id);
            if (llQty == null) {
                break missingId;
            }

            id = R.id.lltext_container;
            LinearLayout lltextContainer = ViewBindings.findChildViewById(rootView, id);
            if (lltextContainer == null) {
                break missingId;
            }

            id = R.id.qty;
            AppCompatTextView qty = ViewBindings.findChildViewById(rootView, id);
            if (qty == null) {
                break missingId;
            }

            // The root is cast rather than searched for, so it must be a LinearLayout, or this
            // line throws ClassCastException after all lookups have passed.
            return new LayoutSummaryNewBinding((LinearLayout) rootView, barcode, description,
                    expDate, family, id1, id2, id3, id4, imgBarcode, imgDescription, imgExpiry,
                    imgQty, llBarcode, llDescription, llExpiry, llQty, lltextContainer, qty);
        }
        // id still holds the id whose lookup failed; getResourceName gives its package:type/entry
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
