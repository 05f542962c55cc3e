/*
 * Wraps the R.layout.textview tree, a LinearLayout root with a single TextView, autoCompleteItem,
 * exposed as a field; inflate builds the tree and bind returns the binding or throws when that
 * child is absent.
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

public final class TextviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView autoCompleteItem;

    private TextviewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView autoCompleteItem) {
        this.rootView = rootView;
        this.autoCompleteItem = autoCompleteItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent: the root's layout_ attributes yield no layout params, so a container adding it
     * later applies its defaults.
     */
    @NonNull
    public static TextviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.textview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A view under autoCompleteItem whose class is neither TextView nor a subclass fails with
     * ClassCastException instead of the missing-view error.
     */
    @NonNull
    public static TextviewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view, reported below.
        int id;
        missingId: {
            id = R.id.autoCompleteItem;
            TextView autoCompleteItem = ViewBindings.findChildViewById(rootView, id);
            if (autoCompleteItem == null) {
                break missingId;
            }

            return new TextviewBinding((LinearLayout) rootView, autoCompleteItem);
        }
        // Only one id is checked, so the name reported here is always the resource name of
        // autoCompleteItem.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
