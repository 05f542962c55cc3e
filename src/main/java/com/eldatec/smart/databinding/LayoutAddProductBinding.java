/*
 * Binds the layout_add_product layout, whose root is a LinearLayout holding one required image
 * view. inflate inflates the layout, optionally attaches it to the parent, and hands the root to
 * bind. bind checks for the image view and throws if it is missing.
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

public final class LayoutAddProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddProduct;

  /**
   * Not a child view: bind sets this to the root itself, so it and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llCart;

  private LayoutAddProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddProduct, @NonNull LinearLayout llCart) {
    this.rootView = rootView;
    this.ivAddProduct = ivAddProduct;
    this.llCart = llCart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only lends layout parameters, and attaching
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_add_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is the only lookup, so iv_add_product is the only ID the missing-view error can ever
      // name.
      id = R.id.iv_add_product;
      ImageView ivAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivAddProduct == null) {
        break missingId;
      }

      LinearLayout llCart = (LinearLayout) rootView;

      // The root is cast twice, once above for llCart and once here for rootView. A root of
      // another type fails at the first cast.
      return new LayoutAddProductBinding((LinearLayout) rootView, ivAddProduct, llCart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
