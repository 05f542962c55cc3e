/*
 * Turns the search bar layout into a typed holder for its close button, go button and search text
 * box. inflate builds the view tree and passes its root to bind, which looks each child up by id
 * and either returns a complete binding or throws. Every field of a returned instance is therefore
 * non-null.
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

public final class LayoutSearchccBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnclose;

    @NonNull
    public final ImageButton btngo;

    @NonNull
    public final EditText edtSearch;

    private LayoutSearchccBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnclose,
            @NonNull ImageButton btngo, @NonNull EditText edtSearch) {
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
    public static LayoutSearchccBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's
        // layout attributes are not applied until a caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSearchccBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout params can be created from it; false stops the
        // inflater from attaching, and attaching happens below only when asked.
        View root = inflater.inflate(R.layout.layout_searchcc, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent fails here with NullPointerException, since
            // addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchccBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first absent view, and id holds the id looked up last, so the
        // message below names exactly that view.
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

            return new LayoutSearchccBinding((LinearLayout) rootView, btnclose, btngo, edtSearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
