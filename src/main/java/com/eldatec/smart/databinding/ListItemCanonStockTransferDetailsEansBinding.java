/*
 * Gives typed access to a CardView item holding a delete icon, a selection checkbox, a
 * LinearLayout, title and value text views, and a nested RecyclerView. The one-argument inflate
 * delegates to the three-argument form, which inflates the layout and calls bind. bind resolves
 * all six children or throws, so a returned binding never holds a null view field.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ListItemCanonStockTransferDetailsEansBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final AppCompatCheckBox cbSelect;

  @NonNull
  public final LinearLayout llEan;

  @NonNull
  public final RecyclerView rvSerials;

  @NonNull
  public final AppCompatTextView tvEanTitle;

  @NonNull
  public final AppCompatTextView tvEanValue;

  private ListItemCanonStockTransferDetailsEansBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView btnDelete, @NonNull AppCompatCheckBox cbSelect,
      @NonNull LinearLayout llEan, @NonNull RecyclerView rvSerials,
      @NonNull AppCompatTextView tvEanTitle, @NonNull AppCompatTextView tvEanValue) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cbSelect = cbSelect;
    this.llEan = llEan;
    this.rvSerials = rvSerials;
    this.tvEanTitle = tvEanTitle;
    this.tvEanValue = tvEanValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCanonStockTransferDetailsEansBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps no layout params from a container; the caller
    // places it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCanonStockTransferDetailsEansBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params because attachment is always deferred to
    // the addView below. Passing attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.list_item_canon_stock_transfer_details_eans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCanonStockTransferDetailsEansBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    // Ids are checked in the order btn_delete, cbSelect, ll_ean, rvSerials, tv_ean_title,
    // tv_ean_value. If both btn_delete and tv_ean_value are absent, the exception names
    // btn_delete, because the block exits at the first miss.
    missingId: {
      id = R.id.btn_delete;
      AppCompatImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cbSelect;
      AppCompatCheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.ll_ean;
      LinearLayout llEan = ViewBindings.findChildViewById(rootView, id);
      if (llEan == null) {
        break missingId;
      }

      id = R.id.rvSerials;
      RecyclerView rvSerials = ViewBindings.findChildViewById(rootView, id);
      if (rvSerials == null) {
        break missingId;
      }

      id = R.id.tv_ean_title;
      AppCompatTextView tvEanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEanTitle == null) {
        break missingId;
      }

      id = R.id.tv_ean_value;
      AppCompatTextView tvEanValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEanValue == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws. Each lookup result is also cast by its
      // assignment, so a view of another class under a matching id throws ClassCastException.
      return new ListItemCanonStockTransferDetailsEansBinding((CardView) rootView, btnDelete,
          cbSelect, llEan, rvSerials, tvEanTitle, tvEanValue);
    }
    // Maps the stored id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
