/*
 * Binds a LinearLayout root that holds one image view, with the root also exposed as llCart. bind
 * needs a single lookup, for iv_history, and throws a NullPointerException naming that id when it
 * is absent.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class LayoutOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final LinearLayout llCart;

  private LayoutOrderHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHistory,
      @NonNull LinearLayout llCart) {
    this.rootView = rootView;
    this.ivHistory = ivHistory;
    this.llCart = llCart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater does not attach, so bind always gets the layout root; attaching happens
   * afterwards only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static LayoutOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      // llCart reuses the root, so llCart and getRoot() return the same LinearLayout object; a
      // root of another type throws a ClassCastException here.
      LinearLayout llCart = (LinearLayout) rootView;

      return new LayoutOrderHistoryBinding((LinearLayout) rootView, ivHistory, llCart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
