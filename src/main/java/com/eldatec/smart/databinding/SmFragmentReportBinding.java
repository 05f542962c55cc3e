/*
 * Binds a CardView-rooted report item holding one TextView. `inflate` builds it from
 * `R.layout.sm_fragment_report` and passes it to `bind`. `bind` finds the TextView by
 * `R.id.report_tv_name` and either returns the binding or throws a NullPointerException naming
 * that ID.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class SmFragmentReportBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView reportTvName;

    private SmFragmentReportBinding(@NonNull CardView rootView, @NonNull TextView reportTvName) {
        this.rootView = rootView;
        this.reportTvName = reportTvName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SmFragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmFragmentReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so `parent` only gives layout params. attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.sm_fragment_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmFragmentReportBinding bind(@NonNull View rootView) {
        // With a single view to find, a plain if takes the place of a labeled block. A missing
        // TextView produces the same kind of named-ID exception.
        int id = R.id.report_tv_name;
        TextView reportTvName = ViewBindings.findChildViewById(rootView, id);
        if (reportTvName == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached only after the TextView is found; the cast needs the root to be a CardView.
        return new SmFragmentReportBinding((CardView) rootView, reportTvName);
    }
}
