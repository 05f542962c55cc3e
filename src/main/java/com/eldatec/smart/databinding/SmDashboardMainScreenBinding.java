/*
 * Gives typed access to the dashboard screen: a RelativeLayout root with nine FrameLayout slots, a
 * footer image and a NestedScrollView. inflate creates the tree from sm_dashboard_main_screen and
 * passes it to bind. bind looks up all eleven views in a fixed order and builds the binding only
 * when each one is found. The lookups run in alphabetical order of field name rather than numeric
 * order, and that order decides which id the exception reports when several views are missing.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class SmDashboardMainScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The FrameLayout fields are plain references to empty slots in the layout. This class puts
   * nothing into them.
   */
  @NonNull
  public final FrameLayout fragmentEight;

  @NonNull
  public final FrameLayout fragmentFive;

  @NonNull
  public final FrameLayout fragmentFooter;

  @NonNull
  public final FrameLayout fragmentFour;

  @NonNull
  public final FrameLayout fragmentOne;

  @NonNull
  public final FrameLayout fragmentSeven;

  @NonNull
  public final FrameLayout fragmentSix;

  @NonNull
  public final FrameLayout fragmentThree;

  @NonNull
  public final FrameLayout fragmentTwo;

  @NonNull
  public final ImageView imgFooter;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * The constructor is private, so instances come only from bind, which passes it no null view.
   */
  private SmDashboardMainScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentEight, @NonNull FrameLayout fragmentFive,
      @NonNull FrameLayout fragmentFooter, @NonNull FrameLayout fragmentFour,
      @NonNull FrameLayout fragmentOne, @NonNull FrameLayout fragmentSeven,
      @NonNull FrameLayout fragmentSix, @NonNull FrameLayout fragmentThree,
      @NonNull FrameLayout fragmentTwo, @NonNull ImageView imgFooter,
      @NonNull NestedScrollView scroll) {
    this.rootView = rootView;
    this.fragmentEight = fragmentEight;
    this.fragmentFive = fragmentFive;
    this.fragmentFooter = fragmentFooter;
    this.fragmentFour = fragmentFour;
    this.fragmentOne = fragmentOne;
    this.fragmentSeven = fragmentSeven;
    this.fragmentSix = fragmentSix;
    this.fragmentThree = fragmentThree;
    this.fragmentTwo = fragmentTwo;
    this.imgFooter = imgFooter;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmDashboardMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmDashboardMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params, and attachToParent then
    // adds the view itself, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sm_dashboard_main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmDashboardMainScreenBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // Example of the order: if fragmentOne and fragmentEight are both absent, the exception
      // names fragmentEight, because it is checked first and fragmentOne only fifth.
      id = R.id.fragmentEight;
      FrameLayout fragmentEight = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEight == null) {
        break missingId;
      }

      id = R.id.fragmentFive;
      FrameLayout fragmentFive = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFive == null) {
        break missingId;
      }

      // The footer slot is checked between fragmentFive and fragmentFour, following the
      // alphabetical order of the field names.
      id = R.id.fragment_footer;
      FrameLayout fragmentFooter = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFooter == null) {
        break missingId;
      }

      id = R.id.fragmentFour;
      FrameLayout fragmentFour = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFour == null) {
        break missingId;
      }

      id = R.id.fragmentOne;
      FrameLayout fragmentOne = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOne == null) {
        break missingId;
      }

      id = R.id.fragmentSeven;
      FrameLayout fragmentSeven = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSeven == null) {
        break missingId;
      }

      id = R.id.fragmentSix;
      FrameLayout fragmentSix = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSix == null) {
        break missingId;
      }

      id = R.id.fragmentThree;
      FrameLayout fragmentThree = ViewBindings.findChildViewById(rootView, id);
      if (fragmentThree == null) {
        break missingId;
      }

      id = R.id.fragmentTwo;
      FrameLayout fragmentTwo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTwo == null) {
        break missingId;
      }

      // The image and the scroll view come after all nine FrameLayout slots, so a missing one is
      // reported only when every slot is present.
      id = R.id.img_footer;
      ImageView imgFooter = ViewBindings.findChildViewById(rootView, id);
      if (imgFooter == null) {
        break missingId;
      }

      // Because scroll is the last lookup, reaching the return below means all eleven views were
      // found.
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, and another root type throws
      // ClassCastException after all the lookups succeed.
      return new SmDashboardMainScreenBinding((RelativeLayout) rootView, fragmentEight, fragmentFive,
          fragmentFooter, fragmentFour, fragmentOne, fragmentSeven, fragmentSix, fragmentThree,
          fragmentTwo, imgFooter, scroll);
    }
    // Each break comes right after id is set, so id here is the id whose lookup failed, turned
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
