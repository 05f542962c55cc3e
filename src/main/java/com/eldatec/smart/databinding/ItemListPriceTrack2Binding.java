/*
 * Holds the views of layout item_list_price_track2 for plain view binding, with no variables or
 * rebind logic. Each inflate path ends in bind, which looks up every required child by id and
 * throws if one is absent; the root LinearLayout doubles as rlContainer.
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

public final class ItemListPriceTrack2Binding implements ViewBinding{
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final android.widget.Button btnEdit;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout rlContainer;
    @NonNull
    public final android.widget.CheckedTextView title;
    @NonNull
    public final TextView txtCamera;
    @NonNull
    public final TextView viewIndicator;
    /**
     * rlContainer is the same object as the root, since bind passes rootView for both.
     */
    private ItemListPriceTrack2Binding(@NonNull LinearLayout rootView, @NonNull android.widget.Button btnEdit, @NonNull View divider, LinearLayout rlContainer, @NonNull android.widget.CheckedTextView title, @NonNull TextView txtCamera, @NonNull TextView viewIndicator){
        this.rootView = rootView;
        this.btnEdit = btnEdit;
        this.divider = divider;
        this.rlContainer = rlContainer;
        this.title = title;
        this.txtCamera = txtCamera;
        this.viewIndicator = viewIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }


    public static ItemListPriceTrack2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and gets no layout parameters
        // from one.
        return inflate(inflater, null, false);
    }

    public static ItemListPriceTrack2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false so the call returns the layout's own root, not the
        // parent, and bind can search it; attachment is done by hand below.
        View root = inflater.inflate(R.layout.item_list_price_track2, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);

    }


    public static ItemListPriceTrack2Binding bind(@NonNull View rootView) {
        int id;
        // Each lookup breaks out of this labeled block on the first missing view, leaving id set
        // to that view's id for the message below.
        missingId: {
            id = R.id.btnEdit;
            android.widget.Button btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a LinearLayout throws
            // ClassCastException.
            LinearLayout rlContainer = (LinearLayout) rootView;

            id = R.id.title;
            android.widget.CheckedTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.txtCamera;
            TextView txtCamera = ViewBindings.findChildViewById(rootView, id);
            if (txtCamera == null) {
                break missingId;
            }

            id = R.id.view_indicator;
            TextView viewIndicator = ViewBindings.findChildViewById(rootView, id);
            if (viewIndicator == null) {
                break missingId;
            }

            return new ItemListPriceTrack2Binding((LinearLayout) rootView, btnEdit, divider,
                    rlContainer, title, txtCamera, viewIndicator);
        }
        // getResourceName turns the failing id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
