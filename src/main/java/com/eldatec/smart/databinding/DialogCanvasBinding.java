/*
 * Holds typed references to the views of the dialog_canvas layout, whose root is a CardView.
 * inflate builds the view tree and passes it to bind, which looks up six child views by id and
 * either returns a binding or throws, naming the first id it could not find. Callers then use the
 * public fields and getRoot instead of repeated findViewById calls.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

/**
 * Immutable: every field is set once in the private constructor, so instances can only come from
 * bind or inflate.
 */
public final class DialogCanvasBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btDcClear;

  @NonNull
  public final Button btDcSave;

  @NonNull
  public final ImageButton ibDcClose;

  @NonNull
  public final ImageView ivDcSign;

  @NonNull
  public final LinearLayout llDcCanvas;

  @NonNull
  public final TextView tvDcTitle;

  private DialogCanvasBinding(@NonNull CardView rootView, @NonNull Button btDcClear,
      @NonNull Button btDcSave, @NonNull ImageButton ibDcClose, @NonNull ImageView ivDcSign,
      @NonNull LinearLayout llDcCanvas, @NonNull TextView tvDcTitle) {
    this.rootView = rootView;
    this.btDcClear = btDcClear;
    this.btDcSave = btDcSave;
    this.ibDcClose = ibDcClose;
    this.ivDcSign = ivDcSign;
    this.llDcCanvas = llDcCanvas;
    this.tvDcTitle = tvDcTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches by hand below. This way bind receives the
    // layout's own root rather than the parent that LayoutInflater returns when attaching. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_canvas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCanvasBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the failing id, so
    // reaching the return means all six views were found. Lookups run in a fixed order: if both
    // bt_dc_clear and bt_dc_save are missing, bt_dc_clear is the one reported.
    missingId: {
      id = R.id.bt_dc_clear;
      Button btDcClear = ViewBindings.findChildViewById(rootView, id);
      if (btDcClear == null) {
        break missingId;
      }

      id = R.id.bt_dc_save;
      Button btDcSave = ViewBindings.findChildViewById(rootView, id);
      if (btDcSave == null) {
        break missingId;
      }

      id = R.id.ib_dc_close;
      ImageButton ibDcClose = ViewBindings.findChildViewById(rootView, id);
      if (ibDcClose == null) {
        break missingId;
      }

      id = R.id.iv_dc_sign;
      ImageView ivDcSign = ViewBindings.findChildViewById(rootView, id);
      if (ivDcSign == null) {
        break missingId;
      }

      id = R.id.ll_dc_canvas;
      LinearLayout llDcCanvas = ViewBindings.findChildViewById(rootView, id);
      if (llDcCanvas == null) {
        break missingId;
      }

      id = R.id.tv_dc_title;
      TextView tvDcTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDcTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type throws
      // ClassCastException here.
      return new DialogCanvasBinding((CardView) rootView, btDcClear, btDcSave, ibDcClose, ivDcSign,
          llDcCanvas, tvDcTitle);
    }
    // getResourceName turns the int id into its readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
