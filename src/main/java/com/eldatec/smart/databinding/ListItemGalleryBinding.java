/*
 * Gives typed access to the list_item_gallery layout: a CardView container, a TextView and a
 * SimpleDraweeView image view. inflate inflates the layout and hands its root to bind. bind looks
 * up ll_item_container, tv_icon and vw_img in that order and throws naming the first absent one.
 * The root must be a LinearLayout, which the cast checks when the binding is built.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.eldatec.smart.R;

public final class ListItemGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a CardView; it is looked up by id and is not the root.
   */
  @NonNull
  public final CardView llItemContainer;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final SimpleDraweeView vwImg;

  private ListItemGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull CardView llItemContainer, @NonNull TextView tvIcon,
      @NonNull SimpleDraweeView vwImg) {
    this.rootView = rootView;
    this.llItemContainer = llItemContainer;
    this.tvIcon = tvIcon;
    this.vwImg = vwImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate unattached so the layout root is returned; attaching afterwards requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.list_item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGalleryBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    // On a break, id still names the view that was not found, for example vw_img when the CardView
    // and tv_icon exist.
    missingId: {
      id = R.id.ll_item_container;
      CardView llItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llItemContainer == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.vw_img;
      SimpleDraweeView vwImg = ViewBindings.findChildViewById(rootView, id);
      if (vwImg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // succeed.
      return new ListItemGalleryBinding((LinearLayout) rootView, llItemContainer, tvIcon, vwImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
