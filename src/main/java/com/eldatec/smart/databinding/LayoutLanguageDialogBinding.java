/*
 * Binds the language dialog layout: a CircleImageView, a content container, a separator view, a
 * RecyclerView and a title text, plus the root RelativeLayout exposed a second time as mainLayout.
 * Inflation goes through R.layout.layout_language_dialog and then bind, which looks up the
 * children in a fixed order and throws on the first one that is absent. A binding exists only if
 * all five looked-up children were found, so its public fields can be used without null checks.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrerix.views.CircleImageView;
import com.eldatec.smart.R;

public final class LayoutLanguageDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CircleImageView ivUser;

    @NonNull
    public final RelativeLayout layoutContent;

    /**
     * line1 is held as a plain View, so a view of any class with that ID is accepted.
     */
    @NonNull
    public final View line1;

    /**
     * Refers to the same object that getRoot returns.
     */
    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final RecyclerView rvLanguage;

    @NonNull
    public final TextView tvTitle;

    private LayoutLanguageDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull CircleImageView ivUser, @NonNull RelativeLayout layoutContent,
            @NonNull View line1, @NonNull RelativeLayout mainLayout,
            @NonNull RecyclerView rvLanguage, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivUser = ivUser;
        this.layoutContent = layoutContent;
        this.line1 = line1;
        this.mainLayout = mainLayout;
        this.rvLanguage = rvLanguage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLanguageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately below, so the value returned here is always the inflated
        // root, never the parent.
        View root = inflater.inflate(R.layout.layout_language_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLanguageDialogBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            id = R.id.iv_user;
            CircleImageView ivUser = ViewBindings.findChildViewById(rootView, id);
            if (ivUser == null) {
                break missingId;
            }

            id = R.id.layoutContent;
            RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            // mainLayout is the root view itself, so it is taken by cast instead of by a child
            // lookup and can never be the missing view. The same cast is repeated when the binding
            // is built.
            RelativeLayout mainLayout = (RelativeLayout) rootView;

            id = R.id.rvLanguage;
            RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (rvLanguage == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutLanguageDialogBinding((RelativeLayout) rootView, ivUser, layoutContent,
                    line1, mainLayout, rvLanguage, tvTitle);
        }
        // id still holds the ID whose lookup returned null, because each step assigns it before
        // searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
