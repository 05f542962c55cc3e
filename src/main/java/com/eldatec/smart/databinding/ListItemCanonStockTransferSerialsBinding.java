/*
 * Gives typed access to a MaterialCardView item holding a checkbox and a nested RecyclerView. The
 * inflate overloads converge on inflating the layout and passing its root to bind. bind looks up
 * both children once and throws a NullPointerException naming the first one that is absent.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.eldatec.smart.R;

public final class ListItemCanonStockTransferSerialsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatCheckBox cbCheck;

  @NonNull
  public final RecyclerView rvSerialitems;

  private ListItemCanonStockTransferSerialsBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatCheckBox cbCheck, @NonNull RecyclerView rvSerialitems) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.rvSerialitems = rvSerialitems;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCanonStockTransferSerialsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so root layout_ attributes are not applied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCanonStockTransferSerialsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent true adds the root afterwards and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_canon_stock_transfer_serials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCanonStockTransferSerialsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    // cb_check is looked up first, so when both views are missing the message names cb_check.
    // rv_serialitems is only searched once the checkbox is found.
    missingId: {
      id = R.id.cb_check;
      AppCompatCheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.rv_serialitems;
      RecyclerView rvSerialitems = ViewBindings.findChildViewById(rootView, id);
      if (rvSerialitems == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; any other root type throws ClassCastException on this
      // cast.
      return new ListItemCanonStockTransferSerialsBinding((MaterialCardView) rootView, cbCheck,
          rvSerialitems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
