/*
 * Wraps the stock summary layout in a holder that exposes its radio controls, spinners and product
 * sections as typed fields. The flow matches the other binding: inflate creates the view hierarchy
 * and always delegates to bind. bind checks each required child in turn and constructs the holder
 * only when all eight are present; otherwise it throws, naming the first absent one.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

/**
 * The root here is a LinearLayout, so bind rejects a root of any other type through its cast.
 */
public final class FragmentBaStockSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSRProduct;

  @NonNull
  public final LinearLayout llSRProductDetails;

  @NonNull
  public final LinearLayout llStockQV;

  @NonNull
  public final RadioButton rbStockQuantity;

  @NonNull
  public final RadioButton rbStockValue;

  @NonNull
  public final RadioGroup rgSummary;

  @NonNull
  public final Spinner spinnerSRFamily;

  @NonNull
  public final Spinner spinnerSRType;

  /**
   * Private, and called only from bind after every argument has passed its null check.
   */
  private FragmentBaStockSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSRProduct, @NonNull LinearLayout llSRProductDetails,
      @NonNull LinearLayout llStockQV, @NonNull RadioButton rbStockQuantity,
      @NonNull RadioButton rbStockValue, @NonNull RadioGroup rgSummary,
      @NonNull Spinner spinnerSRFamily, @NonNull Spinner spinnerSRType) {
    this.rootView = rootView;
    this.llSRProduct = llSRProduct;
    this.llSRProductDetails = llSRProductDetails;
    this.llStockQV = llStockQV;
    this.rbStockQuantity = rbStockQuantity;
    this.rbStockValue = rbStockValue;
    this.rgSummary = rgSummary;
    this.spinnerSRFamily = spinnerSRFamily;
    this.spinnerSRType = spinnerSRType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaStockSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it directly.
   */
  @NonNull
  public static FragmentBaStockSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params here. Attaching happens separately, so bind
    // runs on the inflated root whether or not it was added.
    View root = inflater.inflate(R.layout.fragment_ba_stock_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaStockSummaryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out with id still set to that view's identifier, skipping
    // construction.
    missingId: {
      // Lookups run in this fixed order, so if both llSRProduct and rgSummary are missing, only
      // llSRProduct is reported.
      id = R.id.llSRProduct;
      LinearLayout llSRProduct = ViewBindings.findChildViewById(rootView, id);
      if (llSRProduct == null) {
        break missingId;
      }

      id = R.id.llSRProductDetails;
      LinearLayout llSRProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (llSRProductDetails == null) {
        break missingId;
      }

      id = R.id.llStockQV;
      LinearLayout llStockQV = ViewBindings.findChildViewById(rootView, id);
      if (llStockQV == null) {
        break missingId;
      }

      id = R.id.rbStockQuantity;
      RadioButton rbStockQuantity = ViewBindings.findChildViewById(rootView, id);
      if (rbStockQuantity == null) {
        break missingId;
      }

      id = R.id.rbStockValue;
      RadioButton rbStockValue = ViewBindings.findChildViewById(rootView, id);
      if (rbStockValue == null) {
        break missingId;
      }

      id = R.id.rgSummary;
      RadioGroup rgSummary = ViewBindings.findChildViewById(rootView, id);
      if (rgSummary == null) {
        break missingId;
      }

      id = R.id.spinnerSRFamily;
      Spinner spinnerSRFamily = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSRFamily == null) {
        break missingId;
      }

      id = R.id.spinnerSRType;
      Spinner spinnerSRType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSRType == null) {
        break missingId;
      }

      // All eight children are non-null here. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new FragmentBaStockSummaryBinding((LinearLayout) rootView, llSRProduct,
          llSRProductDetails, llStockQV, rbStockQuantity, rbStockValue, rgSummary, spinnerSRFamily,
          spinnerSRType);
    }
    // For example, a missing spinnerSRType leaves id at R.id.spinnerSRType, and the message ends
    // with its id/spinnerSRType resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
