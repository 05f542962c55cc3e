/*
 * Binds the fragment_ba_camera_open layout: a FrameLayout root holding an OK Button, a CardView,
 * an image view and a text label. bind casts the root first, then finds the four children in
 * order, returning the binding or throwing NullPointerException for the first id it cannot find.
 * inflate creates the tree, optionally attaches it, and hands it to bind. activityMain and
 * rootView refer to the same FrameLayout.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.eldatec.smart.R;

public final class FragmentBaCameraOpenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout activityMain;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CardView first;

  @NonNull
  public final SimpleDraweeView imgPhoto;

  @NonNull
  public final TextView txtPhoto;

  private FragmentBaCameraOpenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityMain, @NonNull Button btnOk, @NonNull CardView first,
      @NonNull SimpleDraweeView imgPhoto, @NonNull TextView txtPhoto) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.btnOk = btnOk;
    this.first = first;
    this.imgPhoto = imgPhoto;
    this.txtPhoto = txtPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaCameraOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaCameraOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ba_camera_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaCameraOpenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast is the first step inside the block, so a root that is not a FrameLayout throws
      // ClassCastException before any child lookup.
      FrameLayout activityMain = (FrameLayout) rootView;

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.first;
      CardView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.img_photo;
      // The generic return type is inferred from this declaration. A view with this id but of
      // another class fails with ClassCastException here, not with the missing-view error.
      SimpleDraweeView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.txt_photo;
      TextView txtPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoto == null) {
        break missingId;
      }

      return new FragmentBaCameraOpenBinding((FrameLayout) rootView, activityMain, btnOk, first,
          imgPhoto, txtPhoto);
    }
    // Reached only by break. id is the first missing child, for example
    // "com.eldatec.smart:id/btn_ok".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
