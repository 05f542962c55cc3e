/*
 * Binds a LinearLayout-rooted bottom sheet to typed fields: a filter spinner with its label, a
 * search frame, and apply and back buttons. inflate turns
 * R.layout.dialog_bottom_sheet_order_callcycle into a view and passes it to bind. bind resolves
 * all six child views before the private constructor runs, so no field of a returned binding is
 * null.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class DialogBottomSheetOrderCallcycleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btApply;

    @NonNull
    public final Button btBack;

    @NonNull
    public final LinearLayout btnLL;

    @NonNull
    public final LinearLayout frameSearch;

    @NonNull
    public final Spinner spnFilter;

    @NonNull
    public final TextView tvFilter;

    /**
     * Reached only from bind, once every lookup has succeeded.
     */
    private DialogBottomSheetOrderCallcycleBinding(@NonNull LinearLayout rootView, @NonNull Button btApply,
            @NonNull Button btBack, @NonNull LinearLayout btnLL, @NonNull LinearLayout frameSearch,
            @NonNull Spinner spnFilter, @NonNull TextView tvFilter) {
        this.rootView = rootView;
        this.btApply = btApply;
        this.btBack = btBack;
        this.btnLL = btnLL;
        this.frameSearch = frameSearch;
        this.spnFilter = spnFilter;
        this.tvFilter = tvFilter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomSheetOrderCallcycleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller gets a detached root with no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomSheetOrderCallcycleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated layout root as the return value while still taking
        // layout params from parent; attaching is left to the check below.
        View root = inflater.inflate(R.layout.dialog_bottom_sheet_order_callcycle, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Tries the ids in the order bt_apply, bt_back, btnLL, frame_search, spn_filter, tv_filter,
     * and stops at the first one that is absent.
     */
    @NonNull
    public static DialogBottomSheetOrderCallcycleBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.bt_apply;
            Button btApply = ViewBindings.findChildViewById(rootView, id);
            if (btApply == null) {
                break missingId;
            }

            id = R.id.bt_back;
            Button btBack = ViewBindings.findChildViewById(rootView, id);
            if (btBack == null) {
                break missingId;
            }

            id = R.id.btnLL;
            LinearLayout btnLL = ViewBindings.findChildViewById(rootView, id);
            if (btnLL == null) {
                break missingId;
            }

            id = R.id.frame_search;
            LinearLayout frameSearch = ViewBindings.findChildViewById(rootView, id);
            if (frameSearch == null) {
                break missingId;
            }

            id = R.id.spn_filter;
            Spinner spnFilter = ViewBindings.findChildViewById(rootView, id);
            if (spnFilter == null) {
                break missingId;
            }

            id = R.id.tv_filter;
            TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogBottomSheetOrderCallcycleBinding((LinearLayout) rootView, btApply, btBack, btnLL,
                    frameSearch, spnFilter, tvFilter);
        }
        // Example: with tv_filter absent, the first five lookups pass, id ends as R.id.tv_filter,
        // and its resource name is put into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
