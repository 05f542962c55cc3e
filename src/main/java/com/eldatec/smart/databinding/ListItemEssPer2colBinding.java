/*
 * Binds a two-column row whose LinearLayout root is also exposed as container. inflate produces
 * the view and hands it to bind. bind finds txt_col1 and then txt_col2, and throws a
 * NullPointerException naming the first id missing.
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

public final class ListItemEssPer2colBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, so container and getRoot return the same view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView txtCol1;

  @NonNull
  public final TextView txtCol2;

  private ListItemEssPer2colBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView txtCol1, @NonNull TextView txtCol2) {
    this.rootView = rootView;
    this.container = container;
    this.txtCol1 = txtCol1;
    this.txtCol2 = txtCol2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEssPer2colBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, and the caller adds the root to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEssPer2colBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below runs only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_ess_per_2col, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEssPer2colBinding bind(@NonNull View rootView) {
    // The last id looked up names the missing view if any lookup fails.
    int id;
    missingId: {
      // The cast precedes both lookups, so a non-LinearLayout root throws ClassCastException
      // first.
      LinearLayout container = (LinearLayout) rootView;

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

      return new ListItemEssPer2colBinding((LinearLayout) rootView, container, txtCol1, txtCol2);
    }
    // A missing txt_col2 gives a message ending in "id/txt_col2", because id was set just before
    // that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
