/*
 * Wraps the fragment_order_summary_csd layout, exposing its root LinearLayout, a Button, a nested
 * LinearLayout, an ExpandableListView and two TextViews as final fields. Callers get an instance
 * from inflate, which builds the tree and passes it on, or from bind directly; bind resolves all
 * five ids in order and throws at the first that is missing.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentOrderSummaryCsdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnnext;

  @NonNull
  public final LinearLayout layoutNoSummary;

  /**
   * The binding holds only the ExpandableListView reference; its adapter and group expansion are
   * left to the caller.
   */
  @NonNull
  public final ExpandableListView ordersummeryList;

  @NonNull
  public final TextView txtOrder;

  @NonNull
  public final TextView txtOrderdate;

  private FragmentOrderSummaryCsdBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnnext, @NonNull LinearLayout layoutNoSummary,
      @NonNull ExpandableListView ordersummeryList, @NonNull TextView txtOrder,
      @NonNull TextView txtOrderdate) {
    this.rootView = rootView;
    this.btnnext = btnnext;
    this.layoutNoSummary = layoutNoSummary;
    this.ordersummeryList = ordersummeryList;
    this.txtOrder = txtOrder;
    this.txtOrderdate = txtOrderdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderSummaryCsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderSummaryCsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives this layout's root rather than the parent; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_order_summary_csd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderSummaryCsdBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id currently being looked up, so a break reports the missing view; the first
    // miss in the order btnnext, layout_no_summary, ordersummery_list, txtOrder, txtOrderdate is
    // the one named.
    missingId: {
      id = R.id.btnnext;
      Button btnnext = ViewBindings.findChildViewById(rootView, id);
      if (btnnext == null) {
        break missingId;
      }

      id = R.id.layout_no_summary;
      LinearLayout layoutNoSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoSummary == null) {
        break missingId;
      }

      id = R.id.ordersummery_list;
      ExpandableListView ordersummeryList = ViewBindings.findChildViewById(rootView, id);
      if (ordersummeryList == null) {
        break missingId;
      }

      id = R.id.txtOrder;
      TextView txtOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtOrder == null) {
        break missingId;
      }

      id = R.id.txtOrderdate;
      TextView txtOrderdate = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderdate == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown here.
      return new FragmentOrderSummaryCsdBinding((LinearLayout) rootView, btnnext, layoutNoSummary,
          ordersummeryList, txtOrder, txtOrderdate);
    }
    // The numeric id is turned into its full resource name so the NullPointerException message
    // identifies which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
