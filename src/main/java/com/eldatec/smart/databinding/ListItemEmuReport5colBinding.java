/*
 * Binds a row whose LinearLayout root is exposed both through getRoot and as llContainer, plus
 * four TextViews found by id. inflate creates the row, optionally attaches it, and hands it to
 * bind. bind resolves txt_col1 through txt_col4 in order and throws a NullPointerException naming
 * the first absent id.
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

public final class ListItemEmuReport5colBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, the same object getRoot returns; it is not a separate child view.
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

  private ListItemEmuReport5colBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull TextView txtCol1, @NonNull TextView txtCol2,
      @NonNull TextView txtCol3, @NonNull TextView txtCol4) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.txtCol1 = txtCol1;
    this.txtCol2 = txtCol2;
    this.txtCol3 = txtCol3;
    this.txtCol4 = txtCol4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEmuReport5colBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the row and no parent layout parameters
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEmuReport5colBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; attachment is done explicitly below, and a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.list_item_emu_report_5col, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEmuReport5colBinding bind(@NonNull View rootView) {
    // The last id looked up names the missing view if any lookup fails.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when all columns exist.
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

      // The root is cast a second time for the rootView parameter, giving rootView and llContainer
      // the same reference.
      return new ListItemEmuReport5colBinding((LinearLayout) rootView, llContainer, txtCol1, txtCol2,
          txtCol3, txtCol4);
    }
    // With txt_col3 absent, id equals R.id.txt_col3 at this point and the message ends in
    // "id/txt_col3"; txt_col4 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
