/*
 * Binds a row with a LinearLayout root and two TextViews, txt_col1 and txt_col2. inflate builds it
 * and bind resolves both by id in that order, throwing a NullPointerException naming the first
 * missing one. No field besides the private root refers to the root layout.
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

public final class ListItemEssPer3colBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCol1;

  @NonNull
  public final TextView txtCol2;

  private ListItemEssPer3colBinding(@NonNull LinearLayout rootView, @NonNull TextView txtCol1,
      @NonNull TextView txtCol2) {
    this.rootView = rootView;
    this.txtCol1 = txtCol1;
    this.txtCol2 = txtCol2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEssPer3colBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEssPer3colBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_item_ess_per_3col, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEssPer3colBinding bind(@NonNull View rootView) {
    // The last id looked up names the missing view if any lookup fails.
    int id;
    // Both lookups run before any cast, so a missing column is reported even if the root has the
    // wrong type.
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

      // The only cast of the root happens here, after both columns are found; a non-LinearLayout
      // root throws ClassCastException at this point.
      return new ListItemEssPer3colBinding((LinearLayout) rootView, txtCol1, txtCol2);
    }
    // If txt_col1 is absent, the message ends in "id/txt_col1" and txt_col2 is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
