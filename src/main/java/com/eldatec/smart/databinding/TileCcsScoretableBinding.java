/*
 * Wraps the R.layout.tile_ccs_scoretable tree, whose root is a LinearLayout, exposing four labels
 * and an inner container as fields. inflate builds the tree and passes its root to bind, which
 * resolves lbl1 to lbl4 and ll_container in that order and either returns a complete binding or
 * throws naming the first missing id.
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

public final class TileCcsScoretableBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, obtained by cast in bind; public, unlike rootView.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView lbl1;

    @NonNull
    public final TextView lbl2;

    @NonNull
    public final TextView lbl3;

    @NonNull
    public final TextView lbl4;

    /**
     * The child with id ll_container; not the same view as container, which is the root.
     */
    @NonNull
    public final LinearLayout llContainer;

    private TileCcsScoretableBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull TextView lbl1, @NonNull TextView lbl2, @NonNull TextView lbl3,
            @NonNull TextView lbl4, @NonNull LinearLayout llContainer) {
        this.rootView = rootView;
        this.container = container;
        this.lbl1 = lbl1;
        this.lbl2 = lbl2;
        this.lbl3 = lbl3;
        this.lbl4 = lbl4;
        this.llContainer = llContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TileCcsScoretableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets attach set to false so it returns the layout root; attachToParent
     * true then adds it by hand and needs a non-null parent.
     */
    @NonNull
    public static TileCcsScoretableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tile_ccs_scoretable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If both lbl2 and ll_container are absent, lbl2 is checked second and stops the block, so
     * ll_container is never searched.
     */
    @NonNull
    public static TileCcsScoretableBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view, reported below.
        int id;
        missingId: {
            // The root doubles as container, so it is cast before any lookup; a root that is not a
            // LinearLayout throws ClassCastException before lbl1 is searched.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.lbl1;
            TextView lbl1 = ViewBindings.findChildViewById(rootView, id);
            if (lbl1 == null) {
                break missingId;
            }

            id = R.id.lbl2;
            TextView lbl2 = ViewBindings.findChildViewById(rootView, id);
            if (lbl2 == null) {
                break missingId;
            }

            id = R.id.lbl3;
            TextView lbl3 = ViewBindings.findChildViewById(rootView, id);
            if (lbl3 == null) {
                break missingId;
            }

            id = R.id.lbl4;
            TextView lbl4 = ViewBindings.findChildViewById(rootView, id);
            if (lbl4 == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            return new TileCcsScoretableBinding((LinearLayout) rootView, container, lbl1, lbl2,
                    lbl3, lbl4, llContainer);
        }
        // Example message: "Missing required view with ID: com.eldatec.smart:id/lbl3".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
