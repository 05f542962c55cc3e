/*
 * Plain view binding for item_question_multiphoto_single_old that finds six child views by id
 * under a LinearLayout root and keeps them in final fields. inflate always inflates unattached,
 * optionally adds the root to parent, then calls bind. bind either returns a fully populated
 * instance or throws an exception naming the first id it could not find, so a partial binding is
 * never returned.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ItemQuestionMultiphotoSingleOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnView;

  @NonNull
  public final ImageView imgPhotoCaptured;

  @NonNull
  public final ImageView ivIqmps;

  @NonNull
  public final LinearLayout llCaptured;

  @NonNull
  public final TextView txtCaptured;

  @NonNull
  public final TextView txtNumber;

  private ItemQuestionMultiphotoSingleOldBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnView, @NonNull ImageView imgPhotoCaptured, @NonNull ImageView ivIqmps,
      @NonNull LinearLayout llCaptured, @NonNull TextView txtCaptured, @NonNull TextView txtNumber) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.imgPhotoCaptured = imgPhotoCaptured;
    this.ivIqmps = ivIqmps;
    this.llCaptured = llCaptured;
    this.txtCaptured = txtCaptured;
    this.txtNumber = txtNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionMultiphotoSingleOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionMultiphotoSingleOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so parent only supplies layout params. Adding happens
    // below, which means attachToParent true needs a non-null parent or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_question_multiphoto_single_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionMultiphotoSingleOldBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the view that was
    // missing. The check order decides which id is reported: if txt_captured and txt_number are
    // both absent, the message names txt_captured.
    missingId: {
      id = R.id.btnView;
      // findChildViewById searches rootView's descendants, not rootView itself, and returns null
      // instead of throwing.
      Button btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.img_photo_captured;
      ImageView imgPhotoCaptured = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoCaptured == null) {
        break missingId;
      }

      id = R.id.iv_iqmps;
      ImageView ivIqmps = ViewBindings.findChildViewById(rootView, id);
      if (ivIqmps == null) {
        break missingId;
      }

      id = R.id.ll_captured;
      LinearLayout llCaptured = ViewBindings.findChildViewById(rootView, id);
      if (llCaptured == null) {
        break missingId;
      }

      id = R.id.txt_captured;
      TextView txtCaptured = ViewBindings.findChildViewById(rootView, id);
      if (txtCaptured == null) {
        break missingId;
      }

      id = R.id.txt_number;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // all six lookups have succeeded.
      return new ItemQuestionMultiphotoSingleOldBinding((LinearLayout) rootView, btnView,
          imgPhotoCaptured, ivIqmps, llCaptured, txtCaptured, txtNumber);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
