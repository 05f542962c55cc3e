/*
 * Binds a row with a LinearLayout root, also exposed as llContainer, and six TextViews named
 * txt_col1 to txt_col6. inflate produces the row and delegates to bind. bind checks the columns in
 * numeric order, stops at the first missing one and throws a NullPointerException naming its
 * resource. The fields are final and set only by the private constructor, so a binding always
 * holds a full set of views.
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

public final class ListItemEmuReport6colBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of the root view, not a nested layout; changes made through it also affect getRoot.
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

  private ListItemEmuReport6colBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull TextView txtCol1, @NonNull TextView txtCol2,
      @NonNull TextView txtCol3, @NonNull TextView txtCol4, @NonNull TextView txtCol5,
      @NonNull TextView txtCol6) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.txtCol1 = txtCol1;
    this.txtCol2 = txtCol2;
    this.txtCol3 = txtCol3;
    this.txtCol4 = txtCol4;
    this.txtCol5 = txtCol5;
    this.txtCol6 = txtCol6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEmuReport6colBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent layout parameters apply, and adding the row to a container is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEmuReport6colBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent shape layout parameters without
    // attaching; the explicit addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_emu_report_6col, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEmuReport6colBinding bind(@NonNull View rootView) {
    // The last id looked up names the missing view if any lookup fails.
    int id;
    missingId: {
      // Cast before any column lookup, so a root of another type throws ClassCastException before
      // any missing-column check.
      LinearLayout llContainer = (LinearLayout) rootView;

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

      // Columns five and six are looked up only after the first four succeed; for example, a
      // layout lacking txt_col2 never reaches this step.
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

      // Reaching this call means all six lookups returned a view, which keeps every @NonNull field
      // satisfied.
      return new ListItemEmuReport6colBinding((LinearLayout) rootView, llContainer, txtCol1, txtCol2,
          txtCol3, txtCol4, txtCol5, txtCol6);
    }
    // If txt_col6 alone is absent, id equals R.id.txt_col6 and the message ends in "id/txt_col6";
    // an earlier missing column would be reported instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
