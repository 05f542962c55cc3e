/*
 * Plain view binding for the dialog_eye_level_data layout; it does no data binding and does no
 * observing. inflate always inflates without attaching, and adds the view to the parent only when
 * asked. bind looks up each required child by id. If any lookup fails it throws a
 * NullPointerException that names the resource of the first missing id, so a layout that is
 * missing any of these views fails as soon as it is bound.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class DialogEyeLevelDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final ListView listEyeLevel;

    /**
     * This is the root LinearLayout itself, so it is the same object as getRoot().
     */
    @NonNull
    public final LinearLayout llBackground;

    @NonNull
    public final LinearLayout llHeader;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvName;

    private DialogEyeLevelDataBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
                                      @NonNull ListView listEyeLevel, @NonNull LinearLayout llBackground,
                                      @NonNull LinearLayout llHeader, @NonNull TextView tvCategory,
                                      @NonNull TextView tvName) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.listEyeLevel = listEyeLevel;
        this.llBackground = llBackground;
        this.llHeader = llHeader;
        this.tvCategory = tvCategory;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEyeLevelDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEyeLevelDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so that its layout params are applied, while false defers attaching
        // to the explicit addView below.
        View view = inflater.inflate(R.layout.dialog_eye_level_data, parent, false);
        if (attachToParent) {
            // attachToParent set to true requires a non-null parent, because addView is called on
            // it directly.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogEyeLevelDataBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.list_eye_level;
            ListView listEyeLevel = ViewBindings.findChildViewById(rootView, id);
            if (listEyeLevel == null) {
                break missingId;
            }
            // The root is used as is, with no lookup, so this view can never be reported as
            // missing.
            LinearLayout llBackground = (LinearLayout) rootView;

            id = R.id.llHeader;
            LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.tv_category;
            TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new DialogEyeLevelDataBinding((LinearLayout) rootView, btnConfirm, listEyeLevel,
                    llBackground, llHeader, tvCategory, tvName);
        }
        // id still holds the last id assigned before the break, so the message names the first
        // view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
