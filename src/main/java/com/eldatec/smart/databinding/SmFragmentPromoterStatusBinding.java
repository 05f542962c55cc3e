/*
 * Binds the promoter-status layout to typed fields: store-code and time labels, a store-code
 * container, an ExpandableListView, a Spinner, and the root exposed a second time as
 * `promoterSceen`. `inflate` builds the tree from `R.layout.sm_fragment_promoter_status` and
 * passes it to `bind`. `bind` looks up six child views by ID and takes the seventh from the root
 * itself. `bind` returns a fully set binding or throws a NullPointerException naming the first ID
 * it could not find.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class SmFragmentPromoterStatusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView lblStoreCode;

    @NonNull
    public final TextView lblTime;

    @NonNull
    public final TextView lblTimeValue;

    @NonNull
    public final LinearLayout llStorecode;

    @NonNull
    public final ExpandableListView lvpromoterstatus;

    /**
     * Refers to the same LinearLayout object as `rootView`, so changes made through this field and
     * through `getRoot()` affect one view.
     */
    @NonNull
    public final LinearLayout promoterSceen;

    @NonNull
    public final Spinner spStoreCode;

    private SmFragmentPromoterStatusBinding(@NonNull LinearLayout rootView,
            @NonNull TextView lblStoreCode, @NonNull TextView lblTime,
            @NonNull TextView lblTimeValue, @NonNull LinearLayout llStorecode,
            @NonNull ExpandableListView lvpromoterstatus, @NonNull LinearLayout promoterSceen,
            @NonNull Spinner spStoreCode) {
        this.rootView = rootView;
        this.lblStoreCode = lblStoreCode;
        this.lblTime = lblTime;
        this.lblTimeValue = lblTimeValue;
        this.llStorecode = llStorecode;
        this.lvpromoterstatus = lvpromoterstatus;
        this.promoterSceen = promoterSceen;
        this.spStoreCode = spStoreCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmFragmentPromoterStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmFragmentPromoterStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so `parent` only supplies layout params. A caller asking to attach
        // must give a non-null parent.
        View root = inflater.inflate(R.layout.sm_fragment_promoter_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmFragmentPromoterStatusBinding bind(@NonNull View rootView) {
        // After a break, `id` holds the first ID whose lookup returned null, which the exception
        // then names.
        int id;
        missingId: {
            id = R.id.lbl_store_code;
            TextView lblStoreCode = ViewBindings.findChildViewById(rootView, id);
            if (lblStoreCode == null) {
                break missingId;
            }

            id = R.id.lbl_time;
            TextView lblTime = ViewBindings.findChildViewById(rootView, id);
            if (lblTime == null) {
                break missingId;
            }

            id = R.id.lbl_time_value;
            TextView lblTimeValue = ViewBindings.findChildViewById(rootView, id);
            if (lblTimeValue == null) {
                break missingId;
            }

            id = R.id.ll_storecode;
            LinearLayout llStorecode = ViewBindings.findChildViewById(rootView, id);
            if (llStorecode == null) {
                break missingId;
            }

            // Looked up as an ExpandableListView; a view with this ID of another type would fail
            // with ClassCastException at this assignment.
            id = R.id.lvpromoterstatus;
            ExpandableListView lvpromoterstatus = ViewBindings.findChildViewById(rootView, id);
            if (lvpromoterstatus == null) {
                break missingId;
            }

            // The root layout itself is the promoter screen container
            LinearLayout promoterSceen = (LinearLayout) rootView;

            // The root step before this does no lookup and cannot break out of the block. `id`
            // still holds `R.id.lvpromoterstatus` until it is reassigned here.
            id = R.id.sp_store_code;
            Spinner spStoreCode = ViewBindings.findChildViewById(rootView, id);
            if (spStoreCode == null) {
                break missingId;
            }

            // Both the first argument and `promoterSceen` come from casting `rootView`, so the
            // root must be a LinearLayout.
            return new SmFragmentPromoterStatusBinding((LinearLayout) rootView, lblStoreCode, lblTime,
                    lblTimeValue, llStorecode, lvpromoterstatus, promoterSceen, spStoreCode);
        }
        // For example, if only the Spinner is missing, `id` is `R.id.sp_store_code` here and the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
