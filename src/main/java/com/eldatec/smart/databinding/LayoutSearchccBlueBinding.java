/*
 * Binds the blue search bar layout, whose close button, go button and search text box are looked
 * up by the same ids as the plain search bar binding. A caller gets an instance either from
 * inflate, which creates the views, or from bind on an existing view. Both paths end in bind, so a
 * returned binding never holds a null view.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class LayoutSearchccBlueBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnclose;

    @NonNull
    public final ImageButton btngo;

    @NonNull
    public final EditText edtSearch;

    private LayoutSearchccBlueBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton btnclose, @NonNull ImageButton btngo, @NonNull EditText edtSearch) {
        this.rootView = rootView;
        this.btnclose = btnclose;
        this.btngo = btngo;
        this.edtSearch = edtSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSearchccBlueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSearchccBlueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching even when a parent is given; passing the parent
        // still lets the root's layout params be resolved against it.
        View root = inflater.inflate(R.layout.layout_searchcc_blue, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException at this
            // call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchccBlueBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block early skips the return and falls through to the error path, carrying
        // the id of the view that was not found.
        missingId: {
            id = R.id.btnclose;
            ImageButton btnclose = ViewBindings.findChildViewById(rootView, id);
            if (btnclose == null) {
                break missingId;
            }

            id = R.id.btngo;
            ImageButton btngo = ViewBindings.findChildViewById(rootView, id);
            if (btngo == null) {
                break missingId;
            }

            id = R.id.edt_search;
            EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout; any other root type throws
            // ClassCastException here after all three lookups succeed.
            return new LayoutSearchccBlueBinding((LinearLayout) rootView, btnclose, btngo,
                    edtSearch);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message is
        // readable; for example, a missing go button reports the entry name btngo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
