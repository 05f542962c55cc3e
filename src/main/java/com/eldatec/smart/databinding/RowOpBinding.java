/*
 * Gives typed access to the four TextViews of the row_op layout, whose root is a LinearLayout.
 * inflate builds the view tree and delegates to bind, which finds each child by id, throws on the
 * first missing one, and otherwise wraps the root and children in a new instance with non-null
 * fields.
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

public final class RowOpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txtCat;

  @NonNull
  public final TextView txtMrp;

  @NonNull
  public final TextView txtQty;

  private RowOpBinding(@NonNull LinearLayout rootView, @NonNull TextView txt1,
      @NonNull TextView txtCat, @NonNull TextView txtMrp, @NonNull TextView txtQty) {
    this.rootView = rootView;
    this.txt1 = txt1;
    this.txtCat = txtCat;
    this.txtMrp = txtMrp;
    this.txtQty = txtQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so adding getRoot to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout parameters here; attaching is done explicitly below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.row_op, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOpBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // If txt_cat is absent the block exits there, leaving id at txt_cat; txt_mrp and txt_qty are
    // not searched.
    missingId: {
      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt_cat;
      TextView txtCat = ViewBindings.findChildViewById(rootView, id);
      if (txtCat == null) {
        break missingId;
      }

      id = R.id.txt_mrp;
      TextView txtMrp = ViewBindings.findChildViewById(rootView, id);
      if (txtMrp == null) {
        break missingId;
      }

      id = R.id.txt_qty;
      TextView txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      return new RowOpBinding((LinearLayout) rootView, txt1, txtCat, txtMrp, txtQty);
    }
    // Turns the missing id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
