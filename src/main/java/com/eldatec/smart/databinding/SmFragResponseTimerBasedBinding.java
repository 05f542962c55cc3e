/*
 * Gives typed access to the views of the sm_frag_response_timer_based layout, whose root is a
 * LinearLayout. The inflate overloads always inflate detached, attach to the parent by hand when
 * asked, and then hand the root to bind. bind looks up each required child view by its id, in a
 * fixed order. It builds the binding only if every view is found; otherwise it throws, naming the
 * first id that was not found. The root view is stored twice: as rootView for getRoot and as the
 * public llMain.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class SmFragResponseTimerBasedBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as llMain, because bind passes the cast root for
     * both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView ivTimer;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final LinearLayout llPlButton;

    @NonNull
    public final RecyclerView responseRecyclerView;

    @NonNull
    public final RelativeLayout rlBorder;

    @NonNull
    public final RelativeLayout rlScore;

    @NonNull
    public final RelativeLayout rlTimer;

    @NonNull
    public final TextView txtScore;

    @NonNull
    public final TextView txtTimer;

    private SmFragResponseTimerBasedBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
            @NonNull ImageView ivTimer, @NonNull LinearLayout llMain, @NonNull LinearLayout llPlButton,
            @NonNull RecyclerView responseRecyclerView, @NonNull RelativeLayout rlBorder,
            @NonNull RelativeLayout rlScore, @NonNull RelativeLayout rlTimer, @NonNull TextView txtScore,
            @NonNull TextView txtTimer) {
        this.rootView = rootView;
        this.card = card;
        this.ivTimer = ivTimer;
        this.llMain = llMain;
        this.llPlButton = llPlButton;
        this.responseRecyclerView = responseRecyclerView;
        this.rlBorder = rlBorder;
        this.rlScore = rlScore;
        this.rlTimer = rlTimer;
        this.txtScore = txtScore;
        this.txtTimer = txtTimer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmFragResponseTimerBasedBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view stays detached and no parent is used while
        // inflating.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmFragResponseTimerBasedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so bind gets the inflated layout itself as its root. When
        // attachToParent is true, parent must be non-null, or addView below throws.
        View root = inflater.inflate(R.layout.sm_frag_response_timer_based, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmFragResponseTimerBasedBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id so it can be reported.
        int id;
        // Each step stores the id before its lookup, so after a break, id still holds the id whose
        // lookup failed.
        missingId: {
            id = R.id.card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.iv_timer;
            ImageView ivTimer = ViewBindings.findChildViewById(rootView, id);
            if (ivTimer == null) {
                break missingId;
            }

            // llMain is not looked up; it is the root itself. The cast throws ClassCastException
            // if the layout root is not a LinearLayout.
            LinearLayout llMain = (LinearLayout) rootView;

            id = R.id.llPlButton;
            LinearLayout llPlButton = ViewBindings.findChildViewById(rootView, id);
            if (llPlButton == null) {
                break missingId;
            }

            id = R.id.response_recycler_view;
            RecyclerView responseRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (responseRecyclerView == null) {
                break missingId;
            }

            id = R.id.rl_border;
            RelativeLayout rlBorder = ViewBindings.findChildViewById(rootView, id);
            if (rlBorder == null) {
                break missingId;
            }

            id = R.id.rl_score;
            RelativeLayout rlScore = ViewBindings.findChildViewById(rootView, id);
            if (rlScore == null) {
                break missingId;
            }

            id = R.id.rl_timer;
            RelativeLayout rlTimer = ViewBindings.findChildViewById(rootView, id);
            if (rlTimer == null) {
                break missingId;
            }

            id = R.id.txt_score;
            TextView txtScore = ViewBindings.findChildViewById(rootView, id);
            if (txtScore == null) {
                break missingId;
            }

            id = R.id.txt_timer;
            TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
            if (txtTimer == null) {
                break missingId;
            }

            // The arguments follow the constructor's order. Both the first argument and llMain are
            // the same root view.
            return new SmFragResponseTimerBasedBinding((LinearLayout) rootView, card, ivTimer, llMain, llPlButton,
                    responseRecyclerView, rlBorder, rlScore, rlTimer, txtScore, txtTimer);
        }
        // getResourceName turns the int id into a readable resource name for the message; the
        // error is raised as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
