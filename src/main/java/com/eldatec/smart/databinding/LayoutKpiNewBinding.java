/*
 * Binds the KPI layout's five child views to final fields, so callers can use them without looking
 * them up: an icon, a profile container, a BubbleSeekBar and two text views. Both inflate
 * overloads build the view tree from R.layout.layout_kpi_new and pass its root to bind. bind is
 * also the entry point for a view that is already inflated. It succeeds only when every required
 * child is found and the root is a RelativeLayout; otherwise it throws, so a returned binding
 * never holds a null field.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.views.seekbar.BubbleSeekBar;

public final class LayoutKpiNewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final RelativeLayout ivProfile;

    @NonNull
    public final BubbleSeekBar progressBar;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvTitle;

    private LayoutKpiNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
            @NonNull RelativeLayout ivProfile, @NonNull BubbleSeekBar progressBar,
            @NonNull TextView tvScore, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivProfile = ivProfile;
        this.progressBar = progressBar;
        this.tvScore = tvScore;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutKpiNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to resolve the root's XML layout
        // parameters against, and the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutKpiNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build layout params suited to it, while
        // attachToRoot stays false so the inflated root, not the parent, is what gets returned.
        View root = inflater.inflate(R.layout.layout_kpi_new, parent, false);
        // attachToParent set to true needs a non-null parent, because addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutKpiNewBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            id = R.id.iv_icon;
            // findChildViewById returns a generic type, so a view with this ID but a different
            // class fails here with ClassCastException rather than being reported as missing.
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_profile;
            RelativeLayout ivProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivProfile == null) {
                break missingId;
            }

            id = R.id.progressBar;
            BubbleSeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root itself to be a RelativeLayout; any other root
            // class throws ClassCastException.
            return new LayoutKpiNewBinding((RelativeLayout) rootView, ivIcon, ivProfile,
                    progressBar, tvScore, tvTitle);
        }
        // getResourceName turns the last ID tried into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
