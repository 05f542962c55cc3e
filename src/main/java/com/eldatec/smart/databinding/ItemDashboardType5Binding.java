/*
 * Inflates or wraps a RelativeLayout item and exposes a card, an image view, a nested
 * ConstraintLayout and two text views as fields. Both inflate overloads end in bind. bind looks up
 * the five children in a fixed order and throws a NullPointerException naming the first one
 * missing, so a returned binding has every field set.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.eldatec.smart.R;

/**
 * A view binding class for the layout {@code item_dashboard_type5.xml}.
 */
public final class ItemDashboardType5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardBanner;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final ConstraintLayout rlMain;

  @NonNull
  public final AppCompatTextView txtLabel;

  @NonNull
  public final AppCompatTextView txtValue;

  private ItemDashboardType5Binding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardBanner, @NonNull AppCompatImageView ivImage,
      @NonNull ConstraintLayout rlMain, @NonNull AppCompatTextView txtLabel,
      @NonNull AppCompatTextView txtValue) {
    this.rootView = rootView;
    this.cardBanner = cardBanner;
    this.ivImage = ivImage;
    this.rlMain = rlMain;
    this.txtLabel = txtLabel;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardType5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardType5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still takes layout params from parent, and adding is done
    // separately; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dashboard_type5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardType5Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order card_banner, iv_image, rl_main, txt_label, txt_value, with id
    // updated before each, so when several are absent the error names the earliest in that order.
    missingId: {
      id = R.id.card_banner;
      MaterialCardView cardBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardBanner == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rl_main;
      // rl_main is searched below the root and is expected to be a ConstraintLayout, while the
      // root itself is a RelativeLayout, so rlMain and rootView are different views.
      ConstraintLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.txt_label;
      AppCompatTextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txt_value;
      AppCompatTextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a layout whose top element is another type
      // throws ClassCastException after all five lookups succeed.
      return new ItemDashboardType5Binding((RelativeLayout) rootView, cardBanner, ivImage, rlMain,
          txtLabel, txtValue);
    }
    // The message uses the full resource name of the id that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
