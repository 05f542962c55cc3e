/*
 * Binds an eight-column report row whose LinearLayout root is also exposed as llContainer. inflate
 * builds the view tree, optionally adds it to a parent, and calls bind. bind resolves txt_col1
 * through txt_col8 in order, stopping at the first absent id and throwing a NullPointerException
 * that names it. Because every field is final and set once in the private constructor, a returned
 * binding always holds all nine view references.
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

public final class ListItemEssHistoryReportsDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points at the root LinearLayout, not at a child, so it is the same object getRoot returns.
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

  private ListItemEssHistoryReportsDataBinding(@NonNull LinearLayout rootView,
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
  public static ListItemEssHistoryReportsDataBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and leaves attachment to the caller, so no
    // parent layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEssHistoryReportsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout parameters;
    // attachment happens below, and it fails with a NullPointerException if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_ess_history_reports_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEssHistoryReportsDataBinding bind(@NonNull View rootView) {
    // The last id looked up names the missing view if any lookup fails.
    int id;
    missingId: {
      // Casting happens first, so a root that is not a LinearLayout throws ClassCastException
      // before any column lookup runs.
      LinearLayout llContainer = (LinearLayout) rootView;

      // Lookups follow column order; the first null result breaks out, and later columns are not
      // examined.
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

      // Last of the eight lookups; only when this succeeds does control reach the constructor
      // call.
      id = R.id.txt_col8;
      TextView txtCol8 = ViewBindings.findChildViewById(rootView, id);
      if (txtCol8 == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, giving the root field and llContainer the
      // same reference.
      return new ListItemEssHistoryReportsDataBinding((LinearLayout) rootView, llContainer,
          txtCol1, txtCol2, txtCol3, txtCol4, txtCol5, txtCol6, txtCol7, txtCol8);
    }
    // Example: if txt_col5 and txt_col7 are both absent, the loop stops at txt_col5, so id holds
    // R.id.txt_col5 and the message ends in "id/txt_col5".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
