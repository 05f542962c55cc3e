/*
 * Holds direct references to the views of one sales summary list row, so a caller can fill a row
 * without repeated findViewById calls. The root is a LinearLayout holding a divider and six
 * TextViews. Both inflate methods build the layout and pass its root to bind, which is also the
 * entry point when the row view already exists. bind looks up each child by id once and hands them
 * all to the private constructor. Every field is final and set once, and a layout lacking any of
 * the seven ids fails at bind time rather than later.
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

public final class SummarySalesListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvSalesDate;

  @NonNull
  public final TextView tvSalesPrice;

  @NonNull
  public final TextView tvSalesProduct;

  @NonNull
  public final TextView tvSalesRevenue;

  @NonNull
  public final TextView tvSalesTime;

  @NonNull
  public final TextView tvSalesUnits;

  private SummarySalesListItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView tvSalesDate, @NonNull TextView tvSalesPrice,
      @NonNull TextView tvSalesProduct, @NonNull TextView tvSalesRevenue,
      @NonNull TextView tvSalesTime, @NonNull TextView tvSalesUnits) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvSalesDate = tvSalesDate;
    this.tvSalesPrice = tvSalesPrice;
    this.tvSalesProduct = tvSalesProduct;
    this.tvSalesRevenue = tvSalesRevenue;
    this.tvSalesTime = tvSalesTime;
    this.tvSalesUnits = tvSalesUnits;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummarySalesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no container to derive the root's layout params
    // from; use the three-argument form when the row goes into a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummarySalesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach and the view is attached by hand afterwards, so
    // root is always the layout's own root view. Calling with attachToParent true and a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.summary_sales_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummarySalesListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed order and the block exits at the first null, so only the first
      // absent view is reported. For example, if tv_salesPrice is absent, id still holds
      // R.id.tv_salesPrice, and the three lookups after it never run.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_salesDate;
      TextView tvSalesDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesDate == null) {
        break missingId;
      }

      id = R.id.tv_salesPrice;
      TextView tvSalesPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesPrice == null) {
        break missingId;
      }

      id = R.id.tv_salesProduct;
      TextView tvSalesProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesProduct == null) {
        break missingId;
      }

      id = R.id.tv_salesRevenue;
      TextView tvSalesRevenue = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesRevenue == null) {
        break missingId;
      }

      id = R.id.tv_salesTime;
      TextView tvSalesTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesTime == null) {
        break missingId;
      }

      id = R.id.tv_salesUnits;
      TextView tvSalesUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesUnits == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here instead of taking the missing-id path.
      return new SummarySalesListItemBinding((LinearLayout) rootView, divider, tvSalesDate,
          tvSalesPrice, tvSalesProduct, tvSalesRevenue, tvSalesTime, tvSalesUnits);
    }
    // id holds the id whose lookup failed, and getResourceName turns it into its full
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
