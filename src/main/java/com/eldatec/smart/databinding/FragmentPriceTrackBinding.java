/*
 * Wraps the fragment_price_track layout in a holder of seven typed child views plus its
 * RelativeLayout root. inflate creates the root without attaching it, optionally adds it to the
 * parent, and then hands it to bind. bind looks up each child by id in a fixed order inside a
 * labeled block. The first null lookup exits the block and throws a NullPointerException naming
 * that id's resource, so a successful return guarantees every field is present.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.views.DefaultSelectionSpinner;

/**
 * Instances are immutable; getRoot returns the same RelativeLayout passed in by bind.
 */
public final class FragmentPriceTrackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout layoutSpinner;

  @NonNull
  public final LinearLayout listProducts;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final DefaultSelectionSpinner spnBrand;

  @NonNull
  public final Spinner spnCategory;

  /**
   * Private, so bind is the only caller and every field has already passed its null check.
   */
  private FragmentPriceTrackBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull LinearLayout layoutSpinner, @NonNull LinearLayout listProducts,
      @NonNull LinearLayout llBtn, @NonNull ProgressBar progress,
      @NonNull DefaultSelectionSpinner spnBrand, @NonNull Spinner spnCategory) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.layoutSpinner = layoutSpinner;
    this.listProducts = listProducts;
    this.llBtn = llBtn;
    this.progress = progress;
    this.spnBrand = spnBrand;
    this.spnCategory = spnCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attachment and no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root itself rather than
    // the parent; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_price_track, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceTrackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // The id variable always holds the id currently being checked, so breaking out leaves the
    // missing view's id in it.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.layoutSpinner;
      LinearLayout layoutSpinner = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinner == null) {
        break missingId;
      }

      id = R.id.list_products;
      LinearLayout listProducts = ViewBindings.findChildViewById(rootView, id);
      if (listProducts == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      // The progress bar is looked up under the platform id android.R.id.progress rather than an
      // app-defined id.
      id = android.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.spnBrand;
      DefaultSelectionSpinner spnBrand = ViewBindings.findChildViewById(rootView, id);
      if (spnBrand == null) {
        break missingId;
      }

      id = R.id.spnCategory;
      Spinner spnCategory = ViewBindings.findChildViewById(rootView, id);
      if (spnCategory == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPriceTrackBinding((RelativeLayout) rootView, btnSubmit, layoutSpinner,
          listProducts, llBtn, progress, spnBrand, spnCategory);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
