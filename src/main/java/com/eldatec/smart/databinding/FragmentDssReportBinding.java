/*
 * Holds typed references to the LinearLayout root of R.layout.fragment_dss_report and to
 * twenty-five of its descendants, so callers reach them without repeated id lookups. Both inflate
 * methods build the view tree, optionally add it to a parent, and pass the root to bind. bind can
 * also wrap a root that was inflated elsewhere. It looks up each required id in a fixed order and
 * either builds the binding through the private constructor or throws, naming the first id it
 * could not find. Every reference is final, so a binding always points at the views it was built
 * with.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

/**
 * Implements ViewBinding so code that handles bindings in general can get the root through getRoot
 * without knowing this concrete layout type.
 */
public final class FragmentDssReportBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to LinearLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds a view that bind found non-null, so none is null once the constructor
   * has run; its declared type is enforced by a cast at its lookup.
   */
  @NonNull
  public final TextView cashValue;

  @NonNull
  public final TextView collectedValue;

  @NonNull
  public final LinearLayout listHeader;

  @NonNull
  public final LinearLayout llCashValue;

  @NonNull
  public final LinearLayout llCurrentTime;

  @NonNull
  public final LinearLayout llHeaderMain;

  @NonNull
  public final LinearLayout llReturns;

  @NonNull
  public final LinearLayout llReturnsHeading;

  @NonNull
  public final LinearLayout llReturnsValue;

  @NonNull
  public final LinearLayout llSignoff;

  @NonNull
  public final LinearLayout llSyncTime;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final LinearLayout llTotalRevenue;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView opTotal;

  @NonNull
  public final TextView rcTotal;

  /**
   * Two separate lists, found under R.id.recycler_view and R.id.recycler_view2; this class sets no
   * adapter or layout manager on either.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView revenueValue;

  @NonNull
  public final TextView slTotal;

  @NonNull
  public final TextView tvCurrentDateTime;

  @NonNull
  public final TextView tvSignoffTime;

  @NonNull
  public final TextView tvSyncTime;

  @NonNull
  public final TextView tvTotalUnsync;

  @NonNull
  public final TextView tvUserid;

  /**
   * Private so that bind is the only way to build an instance, which ensures every argument was
   * looked up and null-checked first; the constructor only stores references.
   */
  private FragmentDssReportBinding(@NonNull LinearLayout rootView, @NonNull TextView cashValue,
      @NonNull TextView collectedValue, @NonNull LinearLayout listHeader,
      @NonNull LinearLayout llCashValue, @NonNull LinearLayout llCurrentTime,
      @NonNull LinearLayout llHeaderMain, @NonNull LinearLayout llReturns,
      @NonNull LinearLayout llReturnsHeading, @NonNull LinearLayout llReturnsValue,
      @NonNull LinearLayout llSignoff, @NonNull LinearLayout llSyncTime,
      @NonNull LinearLayout llTotal, @NonNull LinearLayout llTotalRevenue,
      @NonNull LinearLayout llUser, @NonNull TextView opTotal, @NonNull TextView rcTotal,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2,
      @NonNull TextView revenueValue, @NonNull TextView slTotal,
      @NonNull TextView tvCurrentDateTime, @NonNull TextView tvSignoffTime,
      @NonNull TextView tvSyncTime, @NonNull TextView tvTotalUnsync, @NonNull TextView tvUserid) {
    this.rootView = rootView;
    this.cashValue = cashValue;
    this.collectedValue = collectedValue;
    this.listHeader = listHeader;
    this.llCashValue = llCashValue;
    this.llCurrentTime = llCurrentTime;
    this.llHeaderMain = llHeaderMain;
    this.llReturns = llReturns;
    this.llReturnsHeading = llReturnsHeading;
    this.llReturnsValue = llReturnsValue;
    this.llSignoff = llSignoff;
    this.llSyncTime = llSyncTime;
    this.llTotal = llTotal;
    this.llTotalRevenue = llTotalRevenue;
    this.llUser = llUser;
    this.opTotal = opTotal;
    this.rcTotal = rcTotal;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.revenueValue = revenueValue;
    this.slTotal = slTotal;
    this.tvCurrentDateTime = tvCurrentDateTime;
    this.tvSignoffTime = tvSignoffTime;
    this.tvSyncTime = tvSyncTime;
    this.tvTotalUnsync = tvTotalUnsync;
    this.tvUserid = tvUserid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object on every call, the view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentDssReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no container to build params
    // from and the root is not attached; use the three-argument form when the destination
    // ViewGroup is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDssReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but forcing attach to false lets the inflater build layout params from parent
    // without adding the root, so attaching is left to the attachToParent flag below.
    View root = inflater.inflate(R.layout.fragment_dss_report, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs only after the optional addView, so if a required view is absent the exception is
    // thrown with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDssReportBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was looked up last.
    int id;
    // Labeled block: any lookup that returns null breaks straight to the error path after the
    // block, and only passing every check reaches the return.
    missingId: {
      // Lookups run in this fixed order, and the error names the first absent id in it; if both
      // list_header and tv_userid are absent, the block stops at list_header, the third lookup,
      // and tv_userid is never checked.
      id = R.id.cash_value;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id; assigning its generic result to TextView inserts a cast, so a view of another type
      // under this id throws ClassCastException instead.
      TextView cashValue = ViewBindings.findChildViewById(rootView, id);
      if (cashValue == null) {
        break missingId;
      }

      id = R.id.collected_value;
      TextView collectedValue = ViewBindings.findChildViewById(rootView, id);
      if (collectedValue == null) {
        break missingId;
      }

      id = R.id.list_header;
      LinearLayout listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }

      id = R.id.ll_cash_value;
      LinearLayout llCashValue = ViewBindings.findChildViewById(rootView, id);
      if (llCashValue == null) {
        break missingId;
      }

      id = R.id.ll_current_time;
      LinearLayout llCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentTime == null) {
        break missingId;
      }

      id = R.id.ll_header_main;
      LinearLayout llHeaderMain = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderMain == null) {
        break missingId;
      }

      id = R.id.ll_returns;
      LinearLayout llReturns = ViewBindings.findChildViewById(rootView, id);
      if (llReturns == null) {
        break missingId;
      }

      id = R.id.ll_returns_heading;
      LinearLayout llReturnsHeading = ViewBindings.findChildViewById(rootView, id);
      if (llReturnsHeading == null) {
        break missingId;
      }

      id = R.id.ll_returns_value;
      LinearLayout llReturnsValue = ViewBindings.findChildViewById(rootView, id);
      if (llReturnsValue == null) {
        break missingId;
      }

      id = R.id.ll_signoff;
      LinearLayout llSignoff = ViewBindings.findChildViewById(rootView, id);
      if (llSignoff == null) {
        break missingId;
      }

      id = R.id.ll_sync_time;
      LinearLayout llSyncTime = ViewBindings.findChildViewById(rootView, id);
      if (llSyncTime == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.ll_total_revenue;
      LinearLayout llTotalRevenue = ViewBindings.findChildViewById(rootView, id);
      if (llTotalRevenue == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.op_total;
      TextView opTotal = ViewBindings.findChildViewById(rootView, id);
      if (opTotal == null) {
        break missingId;
      }

      id = R.id.rc_total;
      TextView rcTotal = ViewBindings.findChildViewById(rootView, id);
      if (rcTotal == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.revenue_value;
      TextView revenueValue = ViewBindings.findChildViewById(rootView, id);
      if (revenueValue == null) {
        break missingId;
      }

      id = R.id.sl_total;
      TextView slTotal = ViewBindings.findChildViewById(rootView, id);
      if (slTotal == null) {
        break missingId;
      }

      id = R.id.tv_current_date_time;
      TextView tvCurrentDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDateTime == null) {
        break missingId;
      }

      id = R.id.tv_signoff_time;
      TextView tvSignoffTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSignoffTime == null) {
        break missingId;
      }

      id = R.id.tv_sync_time;
      TextView tvSyncTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncTime == null) {
        break missingId;
      }

      id = R.id.tv_total_unsync;
      TextView tvTotalUnsync = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUnsync == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView tvUserid = ViewBindings.findChildViewById(rootView, id);
      if (tvUserid == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the cast to LinearLayout requires the
      // root itself to be a LinearLayout.
      return new FragmentDssReportBinding((LinearLayout) rootView, cashValue, collectedValue,
          listHeader, llCashValue, llCurrentTime, llHeaderMain, llReturns, llReturnsHeading,
          llReturnsValue, llSignoff, llSyncTime, llTotal, llTotalRevenue, llUser, opTotal, rcTotal,
          recyclerView, recyclerView2, revenueValue, slTotal, tvCurrentDateTime, tvSignoffTime,
          tvSyncTime, tvTotalUnsync, tvUserid);
    }
    // Turns the numeric id left in id into its resource name, so the message points at a name in
    // the layout rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this class fails here at bind time, instead of returning a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
