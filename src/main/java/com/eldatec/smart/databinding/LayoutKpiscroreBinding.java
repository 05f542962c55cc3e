/*
 * Binds the single text view txt1 inside R.layout.layout_kpiscrore, whose root must be a
 * RelativeLayout. The inflate overloads build the view tree and pass its root to bind. bind throws
 * if txt1 is absent, so any binding it returns holds a non-null txt1.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class LayoutKpiscroreBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView txt1;

    private LayoutKpiscroreBinding(@NonNull RelativeLayout rootView, @NonNull TextView txt1) {
        this.rootView = rootView;
        this.txt1 = txt1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutKpiscroreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given layout params
        // suited to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutKpiscroreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_kpiscrore, parent, false);
        // The view is added here instead of letting the inflater attach it, so the returned root
        // stays the inflated view rather than the parent. A null parent with this flag set fails
        // on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutKpiscroreBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            id = R.id.txt1;
            TextView txt1 = ViewBindings.findChildViewById(rootView, id);
            if (txt1 == null) {
                break missingId;
            }

            // Casting the root means a layout whose root is not a RelativeLayout throws
            // ClassCastException even when txt1 is found.
            return new LayoutKpiscroreBinding((RelativeLayout) rootView, txt1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
