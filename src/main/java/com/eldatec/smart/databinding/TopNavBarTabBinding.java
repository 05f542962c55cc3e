/*
 * Gives typed access to the eight views of one top_nav_bar_tab layout: a card, an image, two text
 * views, a rounded progress bar, a plain view and two LinearLayouts. inflate creates the tree and
 * passes its root to bind. bind checks each required child in a fixed order and stops at the first
 * one that is missing. The holder is built only when every lookup succeeds.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalrerix.views.RoundedHorizontalProgressBar;
import com.eldatec.smart.R;

public final class TopNavBarTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardTab;

  /**
   * cardTabView is the layout's root LinearLayout itself, the same object that getRoot returns,
   * not a separate child.
   */
  @NonNull
  public final LinearLayout cardTabView;

  @NonNull
  public final AppCompatImageView imageViewBar;

  @NonNull
  public final LinearLayout llTabView;

  /**
   * The progress bar type comes from the com.jalrerix.views library. The layout must declare a
   * view of exactly that class under progress_bar1, or the assignment in bind fails.
   */
  @NonNull
  public final RoundedHorizontalProgressBar progressBar1;

  @NonNull
  public final AppCompatTextView textViewBar;

  @NonNull
  public final AppCompatTextView textViewTaskCount;

  @NonNull
  public final View viewBar;

  private TopNavBarTabBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardTab,
      @NonNull LinearLayout cardTabView, @NonNull AppCompatImageView imageViewBar,
      @NonNull LinearLayout llTabView, @NonNull RoundedHorizontalProgressBar progressBar1,
      @NonNull AppCompatTextView textViewBar, @NonNull AppCompatTextView textViewTaskCount,
      @NonNull View viewBar) {
    this.rootView = rootView;
    this.cardTab = cardTab;
    this.cardTabView = cardTabView;
    this.imageViewBar = imageViewBar;
    this.llTabView = llTabView;
    this.progressBar1 = progressBar1;
    this.textViewBar = textViewBar;
    this.textViewTaskCount = textViewTaskCount;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopNavBarTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopNavBarTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Attaching is left to addView below, so the root is
    // added to parent at most once.
    View root = inflater.inflate(R.layout.top_nav_bar_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopNavBarTabBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order, and the first absent view ends the search. For
    // example, if both imageViewBar and viewBar are missing, the exception names only
    // imageViewBar.
    missingId: {
      MaterialCardView cardTab = ViewBindings.findChildViewById(rootView, R.id.card_tab);
      if (cardTab == null) {
        id = R.id.card_tab;
        break missingId;
      }

      // This cast comes after the card_tab check. So a missing card_tab is reported before a
      // non-LinearLayout root could raise ClassCastException.
      LinearLayout cardTabView = (LinearLayout) rootView;

      AppCompatImageView imageViewBar = ViewBindings.findChildViewById(rootView, R.id.imageViewBar);
      if (imageViewBar == null) {
        id = R.id.imageViewBar;
        break missingId;
      }

      LinearLayout llTabView = ViewBindings.findChildViewById(rootView, R.id.ll_tab_view);
      if (llTabView == null) {
        id = R.id.ll_tab_view;
        break missingId;
      }

      RoundedHorizontalProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, R.id.progress_bar1);
      if (progressBar1 == null) {
        id = R.id.progress_bar1;
        break missingId;
      }

      AppCompatTextView textViewBar = ViewBindings.findChildViewById(rootView, R.id.textViewBar);
      if (textViewBar == null) {
        id = R.id.textViewBar;
        break missingId;
      }

      AppCompatTextView textViewTaskCount = ViewBindings.findChildViewById(rootView, R.id.textViewTaskCount);
      if (textViewTaskCount == null) {
        id = R.id.textViewTaskCount;
        break missingId;
      }

      // viewBar is typed as plain View, so any widget with this ID passes. Callers get only the
      // View API.
      View viewBar = ViewBindings.findChildViewById(rootView, R.id.viewBar);
      if (viewBar == null) {
        id = R.id.viewBar;
        break missingId;
      }

      return new TopNavBarTabBinding((LinearLayout) rootView, cardTab, cardTabView, imageViewBar,
          llTabView, progressBar1, textViewBar, textViewTaskCount, viewBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
