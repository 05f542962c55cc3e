/*
 * Binds the list_product_serial_item layout, a LinearLayout root holding the spinner spnPkd, the
 * text view txtProductDesc and the edit text txtQty. inflate creates the tree and hands its root
 * to bind. bind checks the three ids in that order and builds the binding only if all are found;
 * otherwise it throws naming the first absent id.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ListProductSerialItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSpinner spnPkd;

  @NonNull
  public final AppCompatTextView txtProductDesc;

  @NonNull
  public final AppCompatEditText txtQty;

  private ListProductSerialItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSpinner spnPkd, @NonNull AppCompatTextView txtProductDesc,
      @NonNull AppCompatEditText txtQty) {
    this.rootView = rootView;
    this.spnPkd = spnPkd;
    this.txtProductDesc = txtProductDesc;
    this.txtQty = txtQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListProductSerialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListProductSerialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the parent only supplies layout parameters; attaching happens
    // through addView below, which is called on parent, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_product_serial_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListProductSerialItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before every lookup so the code after the labelled block can report which
      // one failed; a missing txtQty leaves id at R.id.txtQty after spnPkd and txtProductDesc were
      // found.
      id = R.id.spnPkd;
      AppCompatSpinner spnPkd = ViewBindings.findChildViewById(rootView, id);
      if (spnPkd == null) {
        break missingId;
      }

      id = R.id.txtProductDesc;
      AppCompatTextView txtProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtProductDesc == null) {
        break missingId;
      }

      id = R.id.txtQty;
      AppCompatEditText txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, at the end, so a root of another type fails
      // with ClassCastException after all three lookups succeed.
      return new ListProductSerialItemBinding((LinearLayout) rootView, spnPkd, txtProductDesc,
          txtQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
