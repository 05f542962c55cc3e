/*
 * Holds typed references into the inflated fragment_sainfo layout: its FrameLayout root and the
 * FrameLayout child frmactivitylayout. Both inflate overloads create the view tree and pass its
 * root to bind. Bind is the only caller of the private constructor, so every instance has already
 * had its child found.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentSainfoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout frmactivitylayout;

    private FragmentSainfoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frmactivitylayout) {
        this.rootView = rootView;
        this.frmactivitylayout = frmactivitylayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSainfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSainfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that the call returns the inflated view rather than the
        // parent, which is what bind needs. A non-null parent still supplies the layout params,
        // and adding to the parent is done by hand below.
        View root = inflater.inflate(R.layout.fragment_sainfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSainfoBinding bind(@NonNull View rootView) {
        FrameLayout frmactivitylayout = ViewBindings.findChildViewById(rootView, R.id.frmactivitylayout);
        if (frmactivitylayout == null) {
            String missingId = rootView.getResources().getResourceName(R.id.frmactivitylayout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new FragmentSainfoBinding((FrameLayout) rootView, frmactivitylayout);
    }
}
