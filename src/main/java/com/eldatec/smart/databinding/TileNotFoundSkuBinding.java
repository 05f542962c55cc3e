/*
 * Wraps the R.layout.tile_not_found_sku tree, a RelativeLayout root with an image, a LinearLayout,
 * a text view and a plain separator view, as typed fields. Instances come only from bind, reached
 * directly or through either inflate overload; it returns a binding with all four children set or
 * throws.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class TileNotFoundSkuBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgstate;

    @NonNull
    public final LinearLayout llInput;

    @NonNull
    public final TextView txtSkuNotFound;

    /**
     * Declared as plain View, so any view class under viewseperate satisfies the lookup.
     */
    @NonNull
    public final View viewseperate;

    private TileNotFoundSkuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgstate,
            @NonNull LinearLayout llInput, @NonNull TextView txtSkuNotFound,
            @NonNull View viewseperate) {
        this.rootView = rootView;
        this.imgstate = imgstate;
        this.llInput = llInput;
        this.txtSkuNotFound = txtSkuNotFound;
        this.viewseperate = viewseperate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's layout_ attributes produce no layout params until a
     * container supplies defaults on addView.
     */
    @NonNull
    public static TileNotFoundSkuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true calls addView on parent, which must then be non-null; the inflater
     * itself is never asked to attach.
     */
    @NonNull
    public static TileNotFoundSkuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tile_not_found_sku, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order is imgstate, ll_input, txt_sku_not_found, viewseperate; with ll_input and viewseperate
     * both absent, ll_input is reported and viewseperate is never searched.
     */
    @NonNull
    public static TileNotFoundSkuBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view, reported below.
        int id;
        missingId: {
            id = R.id.imgstate;
            ImageView imgstate = ViewBindings.findChildViewById(rootView, id);
            if (imgstate == null) {
                break missingId;
            }

            id = R.id.ll_input;
            LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
            if (llInput == null) {
                break missingId;
            }

            id = R.id.txt_sku_not_found;
            TextView txtSkuNotFound = ViewBindings.findChildViewById(rootView, id);
            if (txtSkuNotFound == null) {
                break missingId;
            }

            id = R.id.viewseperate;
            View viewseperate = ViewBindings.findChildViewById(rootView, id);
            if (viewseperate == null) {
                break missingId;
            }

            // The RelativeLayout cast follows all four lookups, so a root of another type fails
            // here with ClassCastException.
            return new TileNotFoundSkuBinding((RelativeLayout) rootView, imgstate, llInput,
                    txtSkuNotFound, viewseperate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
