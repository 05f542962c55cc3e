/*
 * Binds a LinearLayout root holding a cart image view and a count text view, with the root also
 * exposed as llCart. bind resolves iv_cart, takes the root as llCart, then resolves tv_cart_count;
 * any absent id ends in a NullPointerException naming it, so a returned binding has no null
 * fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class LayoutOrderSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final LinearLayout llCart;

  @NonNull
  public final TextView tvCartCount;

  private LayoutOrderSummaryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCart,
      @NonNull LinearLayout llCart, @NonNull TextView tvCartCount) {
    this.rootView = rootView;
    this.ivCart = ivCart;
    this.llCart = llCart;
    this.tvCartCount = tvCartCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root to parent by hand only when attachToParent is
   * true, which needs a non-null parent.
   */
  @NonNull
  public static LayoutOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      // Sits between the two lookups but cannot reach the failure path, since it is a cast of the
      // root rather than a search.
      LinearLayout llCart = (LinearLayout) rootView;

      id = R.id.tv_cart_count;
      TextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      return new LayoutOrderSummaryBinding((LinearLayout) rootView, ivCart, llCart, tvCartCount);
    }
    // Example: if iv_cart is found but tv_cart_count is not, id has already been reassigned to
    // tv_cart_count, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
