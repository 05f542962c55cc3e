/*
 * Binds a layout whose root is itself a RecyclerView. `bind` makes no child lookups, so `getRoot`
 * and `list` both return the same view. `inflate` builds the tree from
 * `R.layout.sm_fragment_report_list` and `bind` casts it.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldatec.smart.R;

public final class SmFragmentReportListBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView list;

    private SmFragmentReportListBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static SmFragmentReportListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmFragmentReportListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so `parent` only supplies layout params; asking to attach
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.sm_fragment_report_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmFragmentReportListBinding bind(@NonNull View rootView) {
        // A null root is rejected with a NullPointerException whose message is "rootView", before
        // any cast runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // `list` is the root cast to RecyclerView; a root of any other type throws
        // ClassCastException here.
        RecyclerView list = (RecyclerView) rootView;

        return new SmFragmentReportListBinding((RecyclerView) rootView, list);
    }
}
