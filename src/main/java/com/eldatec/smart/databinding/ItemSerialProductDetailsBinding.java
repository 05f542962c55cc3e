/*
 * Gives typed access to one item_serial_product_details layout: a LinearLayout root with four
 * AppCompatTextView labels and an inner LinearLayout named ordersummaryContainer. inflate builds
 * the tree and passes it to bind. bind looks up the five children in order and calls the private
 * constructor only when every one is found. A missing child stops bind with a NullPointerException
 * naming that child, so a partly filled binding is never returned.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ItemSerialProductDetailsBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the given view to LinearLayout, so the layout must have one
   * at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView lblProductAmount;

  @NonNull
  public final AppCompatTextView lblProductMrp;

  @NonNull
  public final AppCompatTextView lblProductName;

  @NonNull
  public final AppCompatTextView lblProductQty;

  @NonNull
  public final LinearLayout ordersummaryContainer;

  private ItemSerialProductDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView lblProductAmount, @NonNull AppCompatTextView lblProductMrp,
      @NonNull AppCompatTextView lblProductName, @NonNull AppCompatTextView lblProductQty,
      @NonNull LinearLayout ordersummaryContainer) {
    this.rootView = rootView;
    this.lblProductAmount = lblProductAmount;
    this.lblProductMrp = lblProductMrp;
    this.lblProductName = lblProductName;
    this.lblProductQty = lblProductQty;
    this.ordersummaryContainer = ordersummaryContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSerialProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root that gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSerialProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent only supplies layout params, and the view returned is
    // the layout's own root.
    View root = inflater.inflate(R.layout.item_serial_product_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSerialProductDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each lookup, so a break leaves it on the first child that was not found.
    missingId: {
      id = R.id.lbl_product_amount;
      AppCompatTextView lblProductAmount = ViewBindings.findChildViewById(rootView, id);
      if (lblProductAmount == null) {
        break missingId;
      }

      id = R.id.lbl_product_mrp;
      AppCompatTextView lblProductMrp = ViewBindings.findChildViewById(rootView, id);
      if (lblProductMrp == null) {
        break missingId;
      }

      id = R.id.lbl_product_name;
      AppCompatTextView lblProductName = ViewBindings.findChildViewById(rootView, id);
      if (lblProductName == null) {
        break missingId;
      }

      id = R.id.lbl_product_qty;
      AppCompatTextView lblProductQty = ViewBindings.findChildViewById(rootView, id);
      if (lblProductQty == null) {
        break missingId;
      }

      id = R.id.ordersummary_container;
      // ordersummaryContainer is a child found by id, not the root, because findChildViewById
      // never matches the root itself.
      LinearLayout ordersummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordersummaryContainer == null) {
        break missingId;
      }

      return new ItemSerialProductDetailsBinding((LinearLayout) rootView, lblProductAmount,
          lblProductMrp, lblProductName, lblProductQty, ordersummaryContainer);
    }
    // Example: with lbl_product_qty absent, id holds R.id.lbl_product_qty, and the message is the
    // prefix plus that view's name in package:id/lbl_product_qty form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
