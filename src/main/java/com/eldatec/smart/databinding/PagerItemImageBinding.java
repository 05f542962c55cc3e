/*
 * Gives typed access to five views in the pager_item_image layout under a LinearLayout root: a
 * SimpleDraweeView, two LinearLayouts, a RelativeLayout and a details text. bind finds each by id
 * in a fixed order and throws, naming the first one that is missing. inflate builds the tree and
 * delegates to bind.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.eldatec.smart.R;

public final class PagerItemImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final LinearLayout llArrow;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final TextView tvDetails;

  private PagerItemImageBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView imageView, @NonNull LinearLayout llArrow,
      @NonNull LinearLayout llContainer, @NonNull RelativeLayout rl1,
      @NonNull TextView tvDetails) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.llArrow = llArrow;
    this.llContainer = llContainer;
    this.rl1 = rl1;
    this.tvDetails = tvDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterward; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pager_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerItemImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order imageView, ll_arrow, ll_container, rl1, tvDetails, and the first
    // null ends the search. The message therefore names only that view even if later ones are also
    // absent; with ll_container and rl1 both missing, id still holds ll_container when the block
    // is left.
    missingId: {
      id = R.id.imageView;
      // The result is cast to the assigned type, so a view that has this id but another class
      // throws ClassCastException here instead of the missing-view message.
      SimpleDraweeView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_arrow;
      LinearLayout llArrow = ViewBindings.findChildViewById(rootView, id);
      if (llArrow == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must be a LinearLayout for this
      // cast.
      return new PagerItemImageBinding((LinearLayout) rootView, imageView, llArrow, llContainer,
          rl1, tvDetails);
    }
    // The numeric id becomes package:type/name text, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
