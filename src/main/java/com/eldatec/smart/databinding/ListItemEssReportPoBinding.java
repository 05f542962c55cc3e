/*
 * Gives typed access to the two text columns of the list_item_ess_report_po row layout. Each
 * inflate overload inflates the layout and passes its root to bind. bind finds txt_col1 and then
 * txt_col2, and throws naming the first missing one. The root has to be a LinearLayout; it is
 * stored both as the root and as llContainer.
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

public final class ListItemEssReportPoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, cast in bind, not to a child found by id.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView txtCol1;

  @NonNull
  public final TextView txtCol2;

  private ListItemEssReportPoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull TextView txtCol1, @NonNull TextView txtCol2) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.txtCol1 = txtCol1;
    this.txtCol2 = txtCol2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEssReportPoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEssReportPoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the call yields the layout root, not parent. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.list_item_ess_report_po, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEssReportPoBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    LinearLayout llContainer = (LinearLayout) rootView;

    // Keeps the id under test, so a break reports it. If txt_col1 is absent, txt_col2 is never
    // looked up.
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

      return new ListItemEssReportPoBinding((LinearLayout) rootView, llContainer, txtCol1, txtCol2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
