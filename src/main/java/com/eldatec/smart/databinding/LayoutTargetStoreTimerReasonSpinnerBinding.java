/*
 * Binds a small layout whose LinearLayout root holds one Spinner, exposed as spReason. inflate and
 * bind work as in the other bindings: inflate creates the views and bind checks for the spinner,
 * throwing if it is absent.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class LayoutTargetStoreTimerReasonSpinnerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Spinner spReason;

    private LayoutTargetStoreTimerReasonSpinnerBinding(@NonNull LinearLayout rootView,
            @NonNull Spinner spReason) {
        this.rootView = rootView;
        this.spReason = spReason;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTargetStoreTimerReasonSpinnerBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTargetStoreTimerReasonSpinnerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only shapes the root's layout params; attaching is left to the check
        // below.
        View root = inflater.inflate(R.layout.layout_target_store_timer_reason_spinner, parent,
                false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTargetStoreTimerReasonSpinnerBinding bind(@NonNull View rootView) {
        int id;
        // Only one lookup, so the error path can only report sp_reason.
        missingId: {
            id = R.id.sp_reason;
            Spinner spReason = ViewBindings.findChildViewById(rootView, id);
            if (spReason == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, even though the
            // spinner was found.
            return new LayoutTargetStoreTimerReasonSpinnerBinding((LinearLayout) rootView,
                    spReason);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the numeric id into its readable name before it is joined to the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
