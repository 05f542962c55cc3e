/*
 * Gives typed access to the fragment_stockreport layout. inflate produces the view tree, and bind
 * checks five required descendants in turn. It builds the holder only when all five are present;
 * otherwise it throws a NullPointerException with the name of the first missing id. The
 * RelativeLayout called container and the two LinearLayout containers are only referenced here, so
 * anything placed in them is added by callers through these fields.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

/**
 * Instances exist only through bind, so the root and all five child fields are non-null.
 */
public final class FragmentStockreportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout orderdetailsContainer;

  @NonNull
  public final LinearLayout ordersummaryContainer;

  @NonNull
  public final Spinner spinOrdertype;

  private FragmentStockreportBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull RelativeLayout container, @NonNull LinearLayout orderdetailsContainer,
      @NonNull LinearLayout ordersummaryContainer, @NonNull Spinner spinOrdertype) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.container = container;
    this.orderdetailsContainer = orderdetailsContainer;
    this.ordersummaryContainer = ordersummaryContainer;
    this.spinOrdertype = spinOrdertype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockreportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the return value the layout root; attaching follows only
    // when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_stockreport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockreportBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // If btn_back is absent, id stays R.id.btn_back and the error names it, without checking
      // container or the later views.
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.container;
      // The id is named container, and the field takes that same name.
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.orderdetails_container;
      LinearLayout orderdetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderdetailsContainer == null) {
        break missingId;
      }

      id = R.id.ordersummary_container;
      LinearLayout ordersummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordersummaryContainer == null) {
        break missingId;
      }

      id = R.id.spin_ordertype;
      Spinner spinOrdertype = ViewBindings.findChildViewById(rootView, id);
      if (spinOrdertype == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentStockreportBinding((LinearLayout) rootView, btnBack, container,
          orderdetailsContainer, ordersummaryContainer, spinOrdertype);
    }
    // Reached only by breaking out of the block above, once id holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
