/*
 * Wraps a tile_sa_tasklist tree whose root is a MaterialCardView, keeping the task icon, an inner
 * layout and the title text. inflate builds the tree and hands it to bind. bind finds the three
 * children by id in a fixed order and throws, naming the first missing one, before any binding
 * exists.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.eldatec.smart.R;

public final class TileSaTasklistBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the other tiles, this root is a card, and getRoot() returns
   * it with that narrower type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView imgTaskIcon;

  @NonNull
  public final LinearLayout llMainlayout;

  @NonNull
  public final TextView txtTaskTitle;

  private TileSaTasklistBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView imgTaskIcon, @NonNull LinearLayout llMainlayout,
      @NonNull TextView txtTaskTitle) {
    this.rootView = rootView;
    this.imgTaskIcon = imgTaskIcon;
    this.llMainlayout = llMainlayout;
    this.txtTaskTitle = txtTaskTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TileSaTasklistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, the same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TileSaTasklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tile_sa_tasklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TileSaTasklistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_task_icon;
      // The result is cast to AppCompatImageView on assignment. A view with this id but of another
      // type throws ClassCastException here, not the missing-view error.
      AppCompatImageView imgTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTaskIcon == null) {
        break missingId;
      }

      id = R.id.ll_mainlayout;
      LinearLayout llMainlayout = ViewBindings.findChildViewById(rootView, id);
      if (llMainlayout == null) {
        break missingId;
      }

      id = R.id.txt_task_title;
      TextView txtTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a MaterialCardView.
      return new TileSaTasklistBinding((MaterialCardView) rootView, imgTaskIcon, llMainlayout,
          txtTaskTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first view in this order that was missing, such as "id/txt_task_title"
    // when only the title is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
