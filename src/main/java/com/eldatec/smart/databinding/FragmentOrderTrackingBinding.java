/*
 * Binds the order-tracking layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_order_tracking and hands its root to bind. bind finds the pager and the tab by
 * id and passes them, with the root, to the private constructor. The root also serves as
 * llOrdertrackContainer, so both of those fields hold the same RelativeLayout.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eldatec.smart.R;

public final class FragmentOrderTrackingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llOrdertrackContainer;

  @NonNull
  public final ViewPager orderPager;

  @NonNull
  public final TabLayout orderTab;

  private FragmentOrderTrackingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llOrdertrackContainer, @NonNull ViewPager orderPager,
      @NonNull TabLayout orderTab) {
    this.rootView = rootView;
    this.llOrdertrackContainer = llOrdertrackContainer;
    this.orderPager = orderPager;
    this.orderTab = orderTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself. A non-null parent
    // still supplies the root's layout params, and the addView call below does the attaching.
    View root = inflater.inflate(R.layout.fragment_order_tracking, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderTrackingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout llOrdertrackContainer = (RelativeLayout) rootView;

      id = R.id.order_pager;
      ViewPager orderPager = ViewBindings.findChildViewById(rootView, id);
      if (orderPager == null) {
        break missingId;
      }

      id = R.id.order_tab;
      TabLayout orderTab = ViewBindings.findChildViewById(rootView, id);
      if (orderTab == null) {
        break missingId;
      }

      return new FragmentOrderTrackingBinding((RelativeLayout) rootView, llOrdertrackContainer,
          orderPager, orderTab);
    }
    // Reached only by a break; the id is turned into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
