/*
 * Binds the return history layout: a LinearLayout root with a filter row, two MaterialCardViews,
 * an order summary container and an AppCompatSpinner. inflate builds
 * R.layout.fragment_return_history and hands the root to bind. bind resolves the five children in
 * order and, if any is absent, throws naming the first one missing.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.eldatec.smart.R;

public final class FragmentReturnHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFilter;

  /**
   * Typed as MaterialCardView, so card methods are available on it and LinearLayout methods are
   * not.
   */
  @NonNull
  public final MaterialCardView llMatOne;

  @NonNull
  public final MaterialCardView llMatTwo;

  @NonNull
  public final LinearLayout ordersummaryContainer;

  /**
   * Shows no choices until the caller sets an adapter on it.
   */
  @NonNull
  public final AppCompatSpinner spinReason;

  private FragmentReturnHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFilter, @NonNull MaterialCardView llMatOne,
      @NonNull MaterialCardView llMatTwo, @NonNull LinearLayout ordersummaryContainer,
      @NonNull AppCompatSpinner spinReason) {
    this.rootView = rootView;
    this.llFilter = llFilter;
    this.llMatOne = llMatOne;
    this.llMatTwo = llMatTwo;
    this.ordersummaryContainer = ordersummaryContainer;
    this.spinReason = spinReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReturnHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReturnHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root. The optional parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_return_history, parent, false);
    // A true attachToParent with a null parent fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReturnHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups in field order. Each miss breaks out with id set to that view's id.
    missingId: {
      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llMatOne;
      MaterialCardView llMatOne = ViewBindings.findChildViewById(rootView, id);
      if (llMatOne == null) {
        break missingId;
      }

      id = R.id.llMatTwo;
      MaterialCardView llMatTwo = ViewBindings.findChildViewById(rootView, id);
      if (llMatTwo == null) {
        break missingId;
      }

      id = R.id.ordersummary_container;
      LinearLayout ordersummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordersummaryContainer == null) {
        break missingId;
      }

      id = R.id.spinReason;
      AppCompatSpinner spinReason = ViewBindings.findChildViewById(rootView, id);
      if (spinReason == null) {
        break missingId;
      }

      // Reached only after all five views are found. The root must be a LinearLayout for this cast
      // to succeed.
      return new FragmentReturnHistoryBinding((LinearLayout) rootView, llFilter, llMatOne, llMatTwo,
          ordersummaryContainer, spinReason);
    }
    // The message is the fixed prefix followed by the full resource name, for example the name of
    // spinReason when that spinner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
