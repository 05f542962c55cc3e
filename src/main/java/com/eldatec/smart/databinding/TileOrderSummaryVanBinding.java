/*
 * Wraps the R.layout.tile_order_summary_van tree, rooted at a LinearLayout, exposing fourteen
 * children: one ImageView, two LinearLayouts and eleven TextViews. inflate builds the tree and
 * passes its root to bind, the only caller of the private constructor. bind resolves the children
 * by id in a fixed order and returns a binding only if all are present; otherwise it throws naming
 * the first absent id.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class TileOrderSummaryVanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as ImageView, so an ImageButton, being a subclass, would also satisfy the lookup.
     */
    @NonNull
    public final ImageView imgbtnRemove;

    @NonNull
    public final LinearLayout llosa;

    /**
     * Child with id main_ll; the layout root is rootView, reached through getRoot.
     */
    @NonNull
    public final LinearLayout mainLl;

    /**
     * tvdiscount and txtdiscount, like tvtotal and txttotal, are separate ids and separate views;
     * mixing them up still compiles but writes to the wrong view.
     */
    @NonNull
    public final TextView tvdiscount;

    @NonNull
    public final TextView tvtotal;

    @NonNull
    public final TextView txtAmount;

    @NonNull
    public final TextView txtCs;

    @NonNull
    public final TextView txtDescription;

    @NonNull
    public final TextView txtdiscount;

    @NonNull
    public final TextView txthosa;

    @NonNull
    public final TextView txtosa;

    @NonNull
    public final TextView txtpiece;

    @NonNull
    public final TextView txtprice;

    @NonNull
    public final TextView txttotal;

    /**
     * Private, so every instance comes through bind with each argument already checked for null.
     */
    private TileOrderSummaryVanBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgbtnRemove, @NonNull LinearLayout llosa,
            @NonNull LinearLayout mainLl, @NonNull TextView tvdiscount, @NonNull TextView tvtotal,
            @NonNull TextView txtAmount, @NonNull TextView txtCs, @NonNull TextView txtDescription,
            @NonNull TextView txtdiscount, @NonNull TextView txthosa, @NonNull TextView txtosa,
            @NonNull TextView txtpiece, @NonNull TextView txtprice, @NonNull TextView txttotal) {
        this.rootView = rootView;
        this.imgbtnRemove = imgbtnRemove;
        this.llosa = llosa;
        this.mainLl = mainLl;
        this.tvdiscount = tvdiscount;
        this.tvtotal = tvtotal;
        this.txtAmount = txtAmount;
        this.txtCs = txtCs;
        this.txtDescription = txtDescription;
        this.txtdiscount = txtdiscount;
        this.txthosa = txthosa;
        this.txtosa = txtosa;
        this.txtpiece = txtpiece;
        this.txtprice = txtprice;
        this.txttotal = txttotal;
    }

    /**
     * Narrows the View return type of ViewBinding to LinearLayout; the value is the view passed to
     * bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent: the root's layout_ attributes yield no layout params, and a container adding the
     * view later applies its defaults.
     */
    @NonNull
    public static TileOrderSummaryVanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told never to attach, so it returns the layout root; attachToParent true
     * adds it by hand and needs a non-null parent.
     */
    @NonNull
    public static TileOrderSummaryVanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tile_order_summary_van, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fourteen lookups run in declaration order and stop at the first null. With txt_amount and
     * txtprice both absent, txt_amount is looked up sixth, ends the block, and txtprice is never
     * searched. A view present under an id but of the wrong class fails with ClassCastException
     * instead.
     */
    @NonNull
    public static TileOrderSummaryVanBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view, reported below.
        int id;
        missingId: {
            id = R.id.imgbtn_remove;
            ImageView imgbtnRemove = ViewBindings.findChildViewById(rootView, id);
            if (imgbtnRemove == null) {
                break missingId;
            }

            id = R.id.llosa;
            LinearLayout llosa = ViewBindings.findChildViewById(rootView, id);
            if (llosa == null) {
                break missingId;
            }

            id = R.id.main_ll;
            LinearLayout mainLl = ViewBindings.findChildViewById(rootView, id);
            if (mainLl == null) {
                break missingId;
            }

            id = R.id.tvdiscount;
            TextView tvdiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvdiscount == null) {
                break missingId;
            }

            id = R.id.tvtotal;
            TextView tvtotal = ViewBindings.findChildViewById(rootView, id);
            if (tvtotal == null) {
                break missingId;
            }

            id = R.id.txt_amount;
            TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtAmount == null) {
                break missingId;
            }

            id = R.id.txt_cs;
            TextView txtCs = ViewBindings.findChildViewById(rootView, id);
            if (txtCs == null) {
                break missingId;
            }

            id = R.id.txt_description;
            TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtDescription == null) {
                break missingId;
            }

            id = R.id.txtdiscount;
            TextView txtdiscount = ViewBindings.findChildViewById(rootView, id);
            if (txtdiscount == null) {
                break missingId;
            }

            id = R.id.txthosa;
            TextView txthosa = ViewBindings.findChildViewById(rootView, id);
            if (txthosa == null) {
                break missingId;
            }

            id = R.id.txtosa;
            TextView txtosa = ViewBindings.findChildViewById(rootView, id);
            if (txtosa == null) {
                break missingId;
            }

            id = R.id.txtpiece;
            TextView txtpiece = ViewBindings.findChildViewById(rootView, id);
            if (txtpiece == null) {
                break missingId;
            }

            id = R.id.txtprice;
            TextView txtprice = ViewBindings.findChildViewById(rootView, id);
            if (txtprice == null) {
                break missingId;
            }

            id = R.id.txttotal;
            TextView txttotal = ViewBindings.findChildViewById(rootView, id);
            if (txttotal == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all fourteen lookups succeed, so a root of
            // another type surfaces here as ClassCastException.
            return new TileOrderSummaryVanBinding((LinearLayout) rootView, imgbtnRemove, llosa,
                    mainLl, tvdiscount, tvtotal, txtAmount, txtCs, txtDescription, txtdiscount,
                    txthosa, txtosa, txtpiece, txtprice, txttotal);
        }
        // Example: a layout without txt_cs fails with "Missing required view with ID:
        // com.eldatec.smart:id/txt_cs".
        String missingId = rootView.getResources().getResourceName(id);
        // Each caller of bind or either inflate receives this exception rather than a partial
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
