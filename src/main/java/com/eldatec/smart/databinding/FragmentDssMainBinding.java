/*
 * Binds fragment_dss_main: a LinearLayout root holding a back button, a RelativeLayout with id
 * container, and two LinearLayouts with ids orderdetails_container and ordersummary_container.
 * bind looks up those four children in order and builds the binding only when every one is
 * present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentDssMainBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnBack;

  /**
   * Typed as RelativeLayout, so the view with id container must be one; any other type fails with
   * ClassCastException inside bind.
   */
  public final RelativeLayout container;

  public final LinearLayout orderdetailsContainer;

  public final LinearLayout ordersummaryContainer;

  private FragmentDssMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull RelativeLayout container, @NonNull LinearLayout orderdetailsContainer,
      @NonNull LinearLayout ordersummaryContainer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.container = container;
    this.orderdetailsContainer = orderdetailsContainer;
    this.ordersummaryContainer = ordersummaryContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDssMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDssMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root; adding it to parent
    // afterwards requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dss_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDssMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.container;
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

      // Reaching this line means all four lookups succeeded; the cast still requires the layout's
      // top element to be a LinearLayout.
      return new FragmentDssMainBinding((LinearLayout) rootView, btnBack, container,
          orderdetailsContainer, ordersummaryContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
