/*
 * Holds typed references to one item_serial_product_header layout: a LinearLayout root with two
 * AppCompatTextView labels, an inner LinearLayout and a RecyclerView. inflate creates the tree and
 * hands it to bind, which finds the four children in order and builds the object only if all of
 * them exist. Only references are stored. Nothing here sets an adapter or layout manager on
 * rvProductDetails, and callers must supply both before it shows any rows.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ItemSerialProductHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView lblReason;

  @NonNull
  public final AppCompatTextView lblSerial;

  @NonNull
  public final LinearLayout ordersummaryContainer;

  @NonNull
  public final RecyclerView rvProductDetails;

  private ItemSerialProductHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView lblReason, @NonNull AppCompatTextView lblSerial,
      @NonNull LinearLayout ordersummaryContainer, @NonNull RecyclerView rvProductDetails) {
    this.rootView = rootView;
    this.lblReason = lblReason;
    this.lblSerial = lblSerial;
    this.ordersummaryContainer = ordersummaryContainer;
    this.rvProductDetails = rvProductDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSerialProductHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSerialProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned and then bound, not the parent.
    View root = inflater.inflate(R.layout.item_serial_product_header, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSerialProductHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each id is stored before its lookup, so a break reports the first missing child in this
    // order.
    missingId: {
      id = R.id.lbl_reason;
      AppCompatTextView lblReason = ViewBindings.findChildViewById(rootView, id);
      if (lblReason == null) {
        break missingId;
      }

      id = R.id.lbl_serial;
      AppCompatTextView lblSerial = ViewBindings.findChildViewById(rootView, id);
      if (lblSerial == null) {
        break missingId;
      }

      id = R.id.ordersummary_container;
      LinearLayout ordersummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordersummaryContainer == null) {
        break missingId;
      }

      id = R.id.rv_product_details;
      // The RecyclerView is required just like the labels; a layout without rv_product_details
      // makes bind throw.
      RecyclerView rvProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvProductDetails == null) {
        break missingId;
      }

      return new ItemSerialProductHeaderBinding((LinearLayout) rootView, lblReason, lblSerial,
          ordersummaryContainer, rvProductDetails);
    }
    // Example: if lbl_serial is absent, lbl_reason is found and id stays R.id.lbl_serial. The
    // message then ends with that view's name in package:id/lbl_serial form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
