/*
 * Binds a cell layout made of a checkbox, a text container and a description text view under a
 * LinearLayout root. A cell can be built by inflating the layout or by binding an already-inflated
 * view; both routes reach bind. bind looks up the three children in order, failing on the first
 * missing one with a NullPointerException that names its id, and otherwise returns a binding with
 * all fields set.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class LayoutUrgentOosCellBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkbox;

    /**
     * A LinearLayout looked up by the lltext_container id, distinct from the root LinearLayout
     * returned by getRoot().
     */
    @NonNull
    public final LinearLayout lltextContainer;

    @NonNull
    public final TextView txtDescription;

    private LayoutUrgentOosCellBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox checkbox, @NonNull LinearLayout lltextContainer,
            @NonNull TextView txtDescription) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.lltextContainer = lltextContainer;
        this.txtDescription = txtDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUrgentOosCellBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form creates a detached view with no parent to resolve its layout
        // params against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUrgentOosCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so the view is added at most once, by the call
        // below.
        View root = inflater.inflate(R.layout.layout_urgent_oos_cell, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUrgentOosCellBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is checkbox, lltext_container, txtDescription; for example, if only the
        // description is missing, the first two are found and id ends as R.id.txtDescription.
        missingId: {
            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.lltext_container;
            LinearLayout lltextContainer = ViewBindings.findChildViewById(rootView, id);
            if (lltextContainer == null) {
                break missingId;
            }

            // A view under this id that is not a TextView throws ClassCastException on assignment
            // instead of taking the missing-view path.
            id = R.id.txtDescription;
            TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtDescription == null) {
                break missingId;
            }

            // The root is cast directly, so it must be a LinearLayout or ClassCastException is
            // thrown after all three lookups succeed.
            return new LayoutUrgentOosCellBinding((LinearLayout) rootView, checkbox,
                    lltextContainer, txtDescription);
        }
        // Runs only after a break, with id holding the failed lookup; getResourceName turns it
        // into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
