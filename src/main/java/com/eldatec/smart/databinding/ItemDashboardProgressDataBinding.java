/*
 * Inflates or wraps a RelativeLayout row and exposes a nested RelativeLayout, a CircularSeekBar
 * and two text views as fields. Both inflate overloads end in bind. bind looks up the four
 * children in a fixed order and throws a NullPointerException naming the first one missing, so a
 * returned binding always has every field set.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.circularseekbar.CircularSeekBar;

/**
 * A view binding class for the layout {@code item_dashboard_progress_data.xml}.
 */
public final class ItemDashboardProgressDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final CircularSeekBar skbarSales;

  @NonNull
  public final AppCompatTextView tvSalesChartPercent;

  @NonNull
  public final AppCompatTextView txtLabelInfo;

  private ItemDashboardProgressDataBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlMain, @NonNull CircularSeekBar skbarSales,
      @NonNull AppCompatTextView tvSalesChartPercent, @NonNull AppCompatTextView txtLabelInfo) {
    this.rootView = rootView;
    this.rlMain = rlMain;
    this.skbarSales = skbarSales;
    this.tvSalesChartPercent = tvSalesChartPercent;
    this.txtLabelInfo = txtLabelInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardProgressDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardProgressDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still takes layout params from parent, and adding the view
    // is done separately; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dashboard_progress_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardProgressDataBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order rl_main, skbarSales, tvSalesChartPercent, txt_label_info, and id is
    // updated before each one, so when several views are absent the error names the earliest in
    // this order.
    missingId: {
      id = R.id.rl_main;
      // rl_main is searched below the root, so rlMain is a separate view from rootView even though
      // both are RelativeLayouts.
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.skbarSales;
      CircularSeekBar skbarSales = ViewBindings.findChildViewById(rootView, id);
      if (skbarSales == null) {
        break missingId;
      }

      id = R.id.tvSalesChartPercent;
      AppCompatTextView tvSalesChartPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesChartPercent == null) {
        break missingId;
      }

      id = R.id.txt_label_info;
      AppCompatTextView txtLabelInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelInfo == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout; another type throws
      // ClassCastException.
      return new ItemDashboardProgressDataBinding((RelativeLayout) rootView, rlMain, skbarSales,
          tvSalesChartPercent, txtLabelInfo);
    }
    // The message carries the full resource name of the id left in place by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
