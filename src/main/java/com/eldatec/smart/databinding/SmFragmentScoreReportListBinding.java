/*
 * Binds a CardView-rooted score-report list item to three typed child views: an ImageView, a
 * LinearLayout and a TextView. `inflate` builds the tree from
 * `R.layout.sm_fragment_score_report_list` and hands it to `bind`. `bind` looks the views up by ID
 * in order and stops at the first one it cannot find. `bind` then throws a NullPointerException
 * naming that ID, so a returned binding always has every field set.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class SmFragmentScoreReportListBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView imgNxt;

    @NonNull
    public final LinearLayout llCategoryItem;

    @NonNull
    public final TextView scoreReportTvName;

    private SmFragmentScoreReportListBinding(@NonNull CardView rootView,
            @NonNull ImageView imgNxt, @NonNull LinearLayout llCategoryItem,
            @NonNull TextView scoreReportTvName) {
        this.rootView = rootView;
        this.imgNxt = imgNxt;
        this.llCategoryItem = llCategoryItem;
        this.scoreReportTvName = scoreReportTvName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SmFragmentScoreReportListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmFragmentScoreReportListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so `parent` only supplies layout params. A true attachToParent needs a
        // non-null parent for `addView`.
        View root = inflater.inflate(R.layout.sm_fragment_score_report_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmFragmentScoreReportListBinding bind(@NonNull View rootView) {
        // `id` is reassigned before each lookup, so a break leaves it on the ID that failed.
        int id;
        missingId: {
            // If several views are missing, only the first in this order is reported. For example,
            // with both `img_nxt` and `score_report_tv_name` absent, only `img_nxt` is named.
            id = R.id.img_nxt;
            ImageView imgNxt = ViewBindings.findChildViewById(rootView, id);
            if (imgNxt == null) {
                break missingId;
            }

            id = R.id.ll_category_item;
            LinearLayout llCategoryItem = ViewBindings.findChildViewById(rootView, id);
            if (llCategoryItem == null) {
                break missingId;
            }

            id = R.id.score_report_tv_name;
            TextView scoreReportTvName = ViewBindings.findChildViewById(rootView, id);
            if (scoreReportTvName == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed. The cast needs the layout's root to be
            // a CardView.
            return new SmFragmentScoreReportListBinding((CardView) rootView, imgNxt, llCategoryItem,
                    scoreReportTvName);
        }
        // Converts the failing numeric ID to its full resource name so the message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
