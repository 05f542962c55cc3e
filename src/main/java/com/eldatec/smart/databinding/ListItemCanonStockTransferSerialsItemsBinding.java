/*
 * Gives typed access to a list item whose root is a LinearLayout, holding a LinearLayoutCompat and
 * title and value text views. inflate produces the root view and hands it to bind, which finds the
 * three children once. The result is stored in final fields, or bind throws a NullPointerException
 * naming the first missing view.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ListItemCanonStockTransferSerialsItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat llSerialNo1;

  @NonNull
  public final AppCompatTextView tvSerialTitle;

  @NonNull
  public final AppCompatTextView tvSerialValue;

  private ListItemCanonStockTransferSerialsItemsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat llSerialNo1, @NonNull AppCompatTextView tvSerialTitle,
      @NonNull AppCompatTextView tvSerialValue) {
    this.rootView = rootView;
    this.llSerialNo1 = llSerialNo1;
    this.tvSerialTitle = tvSerialTitle;
    this.tvSerialValue = tvSerialValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCanonStockTransferSerialsItemsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are dropped until the caller adds the view
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCanonStockTransferSerialsItemsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation; when attachToParent is true, addView
    // runs afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_canon_stock_transfer_serials_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCanonStockTransferSerialsItemsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    // Order is ll_serial_no_1, tv_serial_title, tv_serial_value; the first lookup returning null
    // stops the block, and only that id reaches the exception.
    missingId: {
      id = R.id.ll_serial_no_1;
      LinearLayoutCompat llSerialNo1 = ViewBindings.findChildViewById(rootView, id);
      if (llSerialNo1 == null) {
        break missingId;
      }

      id = R.id.tv_serial_title;
      AppCompatTextView tvSerialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialTitle == null) {
        break missingId;
      }

      id = R.id.tv_serial_value;
      AppCompatTextView tvSerialValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialValue == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, while the LinearLayoutCompat is a separate child
      // found beneath it.
      return new ListItemCanonStockTransferSerialsItemsBinding((LinearLayout) rootView,
          llSerialNo1, tvSerialTitle, tvSerialValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
