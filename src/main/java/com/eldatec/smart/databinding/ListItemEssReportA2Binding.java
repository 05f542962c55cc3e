/*
 * Gives typed access to the five text columns of the list_item_ess_report_a2 row layout. Either
 * inflate overload inflates that layout and hands its root to bind. bind looks up each required
 * child by id in column order. It either builds the binding or throws, naming the first id it
 * could not find. The root has to be a LinearLayout, and llContainer ends up holding that same
 * root object.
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

public final class ListItemEssReportA2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child view: bind casts the root itself into this field, so llContainer and
   * getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView txtCol1;

  @NonNull
  public final TextView txtCol2;

  @NonNull
  public final TextView txtCol3;

  @NonNull
  public final TextView txtCol4;

  @NonNull
  public final TextView txtCol5;

  private ListItemEssReportA2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull TextView txtCol1, @NonNull TextView txtCol2,
      @NonNull TextView txtCol3, @NonNull TextView txtCol4, @NonNull TextView txtCol5) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.txtCol1 = txtCol1;
    this.txtCol2 = txtCol2;
    this.txtCol3 = txtCol3;
    this.txtCol4 = txtCol4;
    this.txtCol5 = txtCol5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEssReportA2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEssReportA2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's own root rather than parent, which is
    // what bind expects; parent only supplies layout params here. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_ess_report_a2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEssReportA2Binding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    LinearLayout llContainer = (LinearLayout) rootView;

    // Holds the id being checked, so after a break it names the missing view. If txt_col2 and
    // txt_col4 are both absent, only txt_col2 is reported, because the checks run in column order.
    int id;
    missingId: {
      id = R.id.txt_col1;
      TextView txtCol1 = ViewBindings.findChildViewById(rootView, id);
      if (txtCol1 == null) {
        break missingId;
      }

      id = R.id.txt_col2;
      TextView txtCol2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCol2 == null) {
        break missingId;
      }

      id = R.id.txt_col3;
      TextView txtCol3 = ViewBindings.findChildViewById(rootView, id);
      if (txtCol3 == null) {
        break missingId;
      }

      id = R.id.txt_col4;
      TextView txtCol4 = ViewBindings.findChildViewById(rootView, id);
      if (txtCol4 == null) {
        break missingId;
      }

      id = R.id.txt_col5;
      TextView txtCol5 = ViewBindings.findChildViewById(rootView, id);
      if (txtCol5 == null) {
        break missingId;
      }

      return new ListItemEssReportA2Binding((LinearLayout) rootView, llContainer, txtCol1, txtCol2,
          txtCol3, txtCol4, txtCol5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
