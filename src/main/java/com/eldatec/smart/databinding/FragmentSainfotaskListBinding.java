/*
 * Exposes the fragment_sainfotask_list layout through typed fields: the FrameLayout root and the
 * RecyclerView rv_taskinfolist. The inflate overloads build the tree and hand it to bind. Bind
 * resolves the RecyclerView before it creates the instance, so rvTaskinfolist is never null once a
 * binding exists.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentSainfotaskListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvTaskinfolist;

    private FragmentSainfotaskListBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView rvTaskinfolist) {
        this.rootView = rootView;
        this.rvTaskinfolist = rvTaskinfolist;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSainfotaskListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSainfotaskListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sainfotask_list, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it. The
        // one-argument overload avoids this by passing null together with false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSainfotaskListBinding bind(@NonNull View rootView) {
        RecyclerView rvTaskinfolist = ViewBindings.findChildViewById(rootView, R.id.rv_taskinfolist);
        if (rvTaskinfolist == null) {
            String missingId = rootView.getResources().getResourceName(R.id.rv_taskinfolist);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout's root to be a FrameLayout; any other root type throws
        // ClassCastException here.
        return new FragmentSainfotaskListBinding((FrameLayout) rootView, rvTaskinfolist);
    }
}
