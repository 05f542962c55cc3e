/*
 * Binds the app bar layout: a CoordinatorLayout root with a Toolbar and three included layouts,
 * each wrapped in its own binding class. bind finds each included root by id and passes it to that
 * class's bind, so a nested binding is built as soon as its view is found. A missing include or
 * toolbar ends in a NullPointerException naming its id.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding object for the included view with id layout_add_new_product, built by
   * LayoutAddProductBinding.bind.
   */
  @NonNull
  public final LayoutAddProductBinding layoutAddNewProduct;

  @NonNull
  public final LayoutOrderSummaryBinding layoutCart;

  @NonNull
  public final LayoutOrderHistoryBinding layoutHistory;

  @NonNull
  public final Toolbar toolbar;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutAddProductBinding layoutAddNewProduct,
      @NonNull LayoutOrderSummaryBinding layoutCart,
      @NonNull LayoutOrderHistoryBinding layoutHistory, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.layoutAddNewProduct = layoutAddNewProduct;
    this.layoutCart = layoutCart;
    this.layoutHistory = layoutHistory;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The included root is found by its id in this layout; a null result breaks out before the
      // nested bind is attempted.
      id = R.id.layout_add_new_product;
      View layoutAddNewProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddNewProduct == null) {
        break missingId;
      }
      // The nested bind is called outside any handler, so whatever it throws propagates straight
      // out of this method. The missing-id path below covers only lookups made in this layout.
      LayoutAddProductBinding binding_layoutAddNewProduct = LayoutAddProductBinding.bind(layoutAddNewProduct);

      id = R.id.layout_cart;
      View layoutCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutCart == null) {
        break missingId;
      }
      LayoutOrderSummaryBinding binding_layoutCart = LayoutOrderSummaryBinding.bind(layoutCart);

      id = R.id.layout_history;
      View layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }
      LayoutOrderHistoryBinding binding_layoutHistory = LayoutOrderHistoryBinding.bind(layoutHistory);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Built only after all three nested bindings and the toolbar exist; the root must be a
      // CoordinatorLayout for the cast.
      return new AppBarMainBinding((CoordinatorLayout) rootView, binding_layoutAddNewProduct,
          binding_layoutCart, binding_layoutHistory, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
