/*
 * Wraps the cart_count layout, whose RelativeLayout root holds a single required TextView. inflate
 * builds the tree, and bind confirms that TextView exists before building the binding; otherwise
 * it throws, naming the missing id.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

/**
 * Represents a data binding for an XML layout file, cart_count.xml.
 */
public final class CartCountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only view that is looked up. Its absence is the one way bind throws a
   * NullPointerException; a root that is not a RelativeLayout fails with ClassCastException
   * instead.
   */
  @NonNull
  public final TextView actionbarNotifcationTextview;

  private CartCountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionbarNotifcationTextview) {
    this.rootView = rootView;
    this.actionbarNotifcationTextview = actionbarNotifcationTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartCountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartCountBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent supplies LayoutParams even when not attaching; the returned root is the
    // RelativeLayout, not parent.
    View root = inflater.inflate(R.layout.cart_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartCountBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionbar_notifcation_textview;
      TextView actionbarNotifcationTextview = ViewBindings.findChildViewById(rootView, id);
      if (actionbarNotifcationTextview == null) {
        break missingId;
      }

      // The cast matches getRoot()'s RelativeLayout return type; a root of another class throws
      // ClassCastException here.
      return new CartCountBinding((RelativeLayout) rootView, actionbarNotifcationTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
