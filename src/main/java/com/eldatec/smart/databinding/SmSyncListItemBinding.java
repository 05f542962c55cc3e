/*
 * Binds the sm_sync_list_item layout: two ImageViews, a LinearLayout, a CardView and a TextView
 * under a LinearLayout root. Both inflate overloads end in bind, which finds the five children in
 * field order and stops at the first absent one, throwing with its resource name. No field aliases
 * the root, so the root is reached only through getRoot().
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

public final class SmSyncListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcons;

  @NonNull
  public final ImageView imgNxt;

  @NonNull
  public final LinearLayout llClick;

  /**
   * Declared as CardView despite its name. The assignment in bind casts the found view, so a view
   * of another type under ll_container throws ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final CardView llContainer;

  @NonNull
  public final TextView tvCategory;

  private SmSyncListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcons,
      @NonNull ImageView imgNxt, @NonNull LinearLayout llClick, @NonNull CardView llContainer,
      @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.imgIcons = imgIcons;
    this.imgNxt = imgNxt;
    this.llClick = llClick;
    this.llContainer = llContainer;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes yield no LayoutParams; the three-argument form
   * with the target container and false keeps those params without attaching.
   */
  @NonNull
  public static SmSyncListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmSyncListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sm_sync_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmSyncListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    // For example, a layout lacking ll_click stops after img_icons and img_nxt succeed, with id
    // holding R.id.ll_click for the message below.
    missingId: {
      id = R.id.img_icons;
      ImageView imgIcons = ViewBindings.findChildViewById(rootView, id);
      if (imgIcons == null) {
        break missingId;
      }

      id = R.id.img_nxt;
      ImageView imgNxt = ViewBindings.findChildViewById(rootView, id);
      if (imgNxt == null) {
        break missingId;
      }

      id = R.id.ll_click;
      LinearLayout llClick = ViewBindings.findChildViewById(rootView, id);
      if (llClick == null) {
        break missingId;
      }

      id = R.id.ll_container;
      CardView llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // The root is cast only after all five lookups, so a missing child is reported before a
      // wrong root type would be.
      return new SmSyncListItemBinding((LinearLayout) rootView, imgIcons, imgNxt, llClick,
          llContainer, tvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
