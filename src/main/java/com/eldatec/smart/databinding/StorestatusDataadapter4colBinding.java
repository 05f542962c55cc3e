/*
 * Binds storestatus_dataadapter_4col, whose root is a LinearLayout. Bind finds an inner
 * LinearLayout and four TextViews (key, response, status, value) by id and keeps them with the
 * root in final fields. Inflate creates the tree and defers to bind, so both entry points give the
 * same fully checked result or throw.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class StorestatusDataadapter4colBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvResponse;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvValue;

  private StorestatusDataadapter4colBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llView, @NonNull TextView tvKey, @NonNull TextView tvResponse,
      @NonNull TextView tvStatus, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.llView = llView;
    this.tvKey = tvKey;
    this.tvResponse = tvResponse;
    this.tvStatus = tvStatus;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's XML layout parameters are not resolved against a container.
   */
  @NonNull
  public static StorestatusDataadapter4colBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorestatusDataadapter4colBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added afterwards, so that bind gets this layout's root and
    // not the parent. attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.storestatus_dataadapter_4col, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorestatusDataadapter4colBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    // The lookup order fixes which id is reported. If tv_response and tv_status are both missing,
    // id is left at R.id.tv_response when the block is left.
    missingId: {
      id = R.id.ll_view;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_response;
      TextView tvResponse = ViewBindings.findChildViewById(rootView, id);
      if (tvResponse == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout; binding a view of any other type throws
      // ClassCastException even after all five lookups succeed.
      return new StorestatusDataadapter4colBinding((LinearLayout) rootView, llView, tvKey,
          tvResponse, tvStatus, tvValue);
    }
    // The failure is an unchecked NullPointerException carrying the full resource name of the
    // first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
