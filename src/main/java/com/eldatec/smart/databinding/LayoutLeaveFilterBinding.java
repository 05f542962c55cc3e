/*
 * Binds the leave filter layout to sixteen public fields. The RelativeLayout root holds a search
 * field with its icon, two calendar images, a confirm button, a selected-user row and several text
 * views. inflate builds the tree from R.layout.layout_leave_filter and defers to bind. bind walks
 * fifteen child IDs in field order and stops at the first one that is absent, reporting its
 * resource name in a NullPointerException. The root is reused as mainLayout, so callers get a
 * binding only when every listed child is present and has its declared type.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class LayoutLeaveFilterBinding implements ViewBinding {
    /**
     * Private because the root is exposed through getRoot and, as the same object, through
     * mainLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AutoCompleteTextView actSearch;

    /**
     * Typed as ImageView, as is btnCalender2; bind throws ClassCastException if the layout gives
     * either ID to a view of another class.
     */
    @NonNull
    public final ImageView btnCalender1;

    @NonNull
    public final ImageView btnCalender2;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final ImageView imgSearch;

    @NonNull
    public final LinearLayout layoutButtons;

    @NonNull
    public final RelativeLayout layoutContent;

    @NonNull
    public final TextView lbl4;

    @NonNull
    public final View line1;

    @NonNull
    public final LinearLayout llSelectedUser;

    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final TextView tvSelectUserTitle;

    @NonNull
    public final TextView tvSelectUserValue;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView txt4;

    @NonNull
    public final TextView txt5;

    /**
     * Private, so instances come only from bind, after every argument has been found non-null.
     */
    private LayoutLeaveFilterBinding(@NonNull RelativeLayout rootView,
            @NonNull AutoCompleteTextView actSearch, @NonNull ImageView btnCalender1,
            @NonNull ImageView btnCalender2, @NonNull Button btnConfirm,
            @NonNull ImageView imgSearch, @NonNull LinearLayout layoutButtons,
            @NonNull RelativeLayout layoutContent, @NonNull TextView lbl4, @NonNull View line1,
            @NonNull LinearLayout llSelectedUser, @NonNull RelativeLayout mainLayout,
            @NonNull TextView tvSelectUserTitle, @NonNull TextView tvSelectUserValue,
            @NonNull TextView tvTitle, @NonNull TextView txt4, @NonNull TextView txt5) {
        this.rootView = rootView;
        this.actSearch = actSearch;
        this.btnCalender1 = btnCalender1;
        this.btnCalender2 = btnCalender2;
        this.btnConfirm = btnConfirm;
        this.imgSearch = imgSearch;
        this.layoutButtons = layoutButtons;
        this.layoutContent = layoutContent;
        this.lbl4 = lbl4;
        this.line1 = line1;
        this.llSelectedUser = llSelectedUser;
        this.mainLayout = mainLayout;
        this.tvSelectUserTitle = tvSelectUserTitle;
        this.tvSelectUserValue = tvSelectUserValue;
        this.tvTitle = tvTitle;
        this.txt4 = txt4;
        this.txt5 = txt5;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLeaveFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching; the inflater then drops the root's XML
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLeaveFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for the
        // parent while still returning the new root itself.
        View root = inflater.inflate(R.layout.layout_leave_filter, parent, false);
        if (attachToParent) {
            // attachToParent set to true with a null parent throws NullPointerException here,
            // before any binding is made.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLeaveFilterBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            // Lookups run in the same order as the fields, so when several IDs are absent the
            // error names the earliest one. For example, if both lbl4 and txt5 are absent, the
            // message reports lbl4.
            id = R.id.actSearch;
            AutoCompleteTextView actSearch = ViewBindings.findChildViewById(rootView, id);
            if (actSearch == null) {
                break missingId;
            }

            id = R.id.btnCalender1;
            ImageView btnCalender1 = ViewBindings.findChildViewById(rootView, id);
            if (btnCalender1 == null) {
                break missingId;
            }

            id = R.id.btnCalender2;
            ImageView btnCalender2 = ViewBindings.findChildViewById(rootView, id);
            if (btnCalender2 == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            // The field is imgSearch but the resource ID is img_search, so renaming either side
            // means updating this lookup.
            id = R.id.img_search;
            ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
            if (imgSearch == null) {
                break missingId;
            }

            id = R.id.layoutButtons;
            LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
            if (layoutButtons == null) {
                break missingId;
            }

            id = R.id.layoutContent;
            RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.lbl4;
            TextView lbl4 = ViewBindings.findChildViewById(rootView, id);
            if (lbl4 == null) {
                break missingId;
            }

            id = R.id.line1;
            // Held as a plain View, so line1 matches whatever class carries this ID.
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.llSelectedUser;
            LinearLayout llSelectedUser = ViewBindings.findChildViewById(rootView, id);
            if (llSelectedUser == null) {
                break missingId;
            }

            // This is the root itself, so it needs no lookup or null check; the fixed order of
            // checks resumes after it.
            RelativeLayout mainLayout = (RelativeLayout) rootView;

            id = R.id.tvSelectUserTitle;
            TextView tvSelectUserTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectUserTitle == null) {
                break missingId;
            }

            id = R.id.tvSelectUserValue;
            TextView tvSelectUserValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectUserValue == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.txt4;
            TextView txt4 = ViewBindings.findChildViewById(rootView, id);
            if (txt4 == null) {
                break missingId;
            }

            id = R.id.txt5;
            TextView txt5 = ViewBindings.findChildViewById(rootView, id);
            if (txt5 == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout again for rootView, so rootView and mainLayout
            // are the same object.
            return new LayoutLeaveFilterBinding((RelativeLayout) rootView, actSearch, btnCalender1,
                    btnCalender2, btnConfirm, imgSearch, layoutButtons, layoutContent, lbl4, line1,
                    llSelectedUser, mainLayout, tvSelectUserTitle, tvSelectUserValue, tvTitle, txt4,
                    txt5);
        }
        // Reached only through a break, with id holding the ID whose lookup came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
