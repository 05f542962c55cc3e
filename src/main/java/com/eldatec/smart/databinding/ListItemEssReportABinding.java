/*
 * Gives typed access to the eight text columns of the list_item_ess_report_a row layout. Either
 * inflate overload inflates the layout without attaching it and passes the root to bind; the root
 * is attached afterwards only on request. bind looks up txt_col1 through txt_col8 in order and
 * returns a binding holding all eight plus the root. Otherwise it throws with the first id it
 * could not find. A root that is not a LinearLayout fails with a ClassCastException before any
 * lookup.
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

public final class ListItemEssReportABinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view: bind stores the cast root here rather than looking up a child.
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

  @NonNull
  public final TextView txtCol6;

  @NonNull
  public final TextView txtCol7;

  @NonNull
  public final TextView txtCol8;

  private ListItemEssReportABinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull TextView txtCol1, @NonNull TextView txtCol2,
      @NonNull TextView txtCol3, @NonNull TextView txtCol4, @NonNull TextView txtCol5,
      @NonNull TextView txtCol6, @NonNull TextView txtCol7, @NonNull TextView txtCol8) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.txtCol1 = txtCol1;
    this.txtCol2 = txtCol2;
    this.txtCol3 = txtCol3;
    this.txtCol4 = txtCol4;
    this.txtCol5 = txtCol5;
    this.txtCol6 = txtCol6;
    this.txtCol7 = txtCol7;
    this.txtCol8 = txtCol8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEssReportABinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEssReportABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so inflate returns the layout root, not parent. When attachToParent is true
    // the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_ess_report_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEssReportABinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    LinearLayout llContainer = (LinearLayout) rootView;

    // After a break this still holds the id that failed. For example, with txt_col6 absent, col1
    // to col5 are found and the message names txt_col6.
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

      id = R.id.txt_col6;
      TextView txtCol6 = ViewBindings.findChildViewById(rootView, id);
      if (txtCol6 == null) {
        break missingId;
      }

      id = R.id.txt_col7;
      TextView txtCol7 = ViewBindings.findChildViewById(rootView, id);
      if (txtCol7 == null) {
        break missingId;
      }

      id = R.id.txt_col8;
      TextView txtCol8 = ViewBindings.findChildViewById(rootView, id);
      if (txtCol8 == null) {
        break missingId;
      }

      return new ListItemEssReportABinding((LinearLayout) rootView, llContainer, txtCol1, txtCol2,
          txtCol3, txtCol4, txtCol5, txtCol6, txtCol7, txtCol8);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // an id/txt_colN name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
