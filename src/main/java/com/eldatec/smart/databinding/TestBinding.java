/*
 * Wraps the R.layout.test tree, a RelativeLayout root with two RecyclerViews, and exposes both as
 * fields; inflate builds the tree and bind resolves rv1 then rv2, returning a binding only when
 * both exist.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class TestBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rv1;

    @NonNull
    public final RecyclerView rv2;

    private TestBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rv1,
            @NonNull RecyclerView rv2) {
        this.rootView = rootView;
        this.rv1 = rv1;
        this.rv2 = rv2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attach is always false in the inflater call so it returns the layout root; a true
     * attachToParent needs a non-null parent for addView.
     */
    @NonNull
    public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If rv1 is absent the block ends there, rv2 is never searched, and only rv1 is named.
     */
    @NonNull
    public static TestBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view, reported below.
        int id;
        missingId: {
            id = R.id.rv1;
            RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
            if (rv1 == null) {
                break missingId;
            }

            id = R.id.rv2;
            RecyclerView rv2 = ViewBindings.findChildViewById(rootView, id);
            if (rv2 == null) {
                break missingId;
            }

            // The root cast comes after both lookups, so a root that is not a RelativeLayout fails
            // here with ClassCastException.
            return new TestBinding((RelativeLayout) rootView, rv1, rv2);
        }
        // id still holds the last value assigned, the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
