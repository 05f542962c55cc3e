/*
 * Binds the receipt order layout. Its LinearLayout root holds an add/edit ImageButton, three
 * LinearLayout rows for list header, summary header and total, a RecyclerView, and TextViews for
 * total quantity, total value and a type header. inflate builds R.layout.fragment_receipt_order
 * and passes the root to bind. bind checks all eight ids in order and either constructs the
 * binding or throws with the first missing id's resource name. The total TextViews only show text
 * that callers set; nothing here computes totals.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentReceiptOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAddEdit;

  @NonNull
  public final LinearLayout listHeader;

  @NonNull
  public final LinearLayout llSummaryHeader;

  @NonNull
  public final LinearLayout llTotal;

  /**
   * No adapter or layout manager is set here. The caller must attach both before any rows appear.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtTotalQty;

  @NonNull
  public final TextView txtTotalValue;

  @NonNull
  public final TextView typeHeader;

  private FragmentReceiptOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnAddEdit, @NonNull LinearLayout listHeader,
      @NonNull LinearLayout llSummaryHeader, @NonNull LinearLayout llTotal,
      @NonNull RecyclerView recyclerView, @NonNull TextView txtTotalQty,
      @NonNull TextView txtTotalValue, @NonNull TextView typeHeader) {
    this.rootView = rootView;
    this.btnAddEdit = btnAddEdit;
    this.listHeader = listHeader;
    this.llSummaryHeader = llSummaryHeader;
    this.llTotal = llTotal;
    this.recyclerView = recyclerView;
    this.txtTotalQty = txtTotalQty;
    this.txtTotalValue = txtTotalValue;
    this.typeHeader = typeHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiptOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root view gets default LayoutParams and is not added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiptOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root, not the parent, which keeps
    // bind's cast valid.
    View root = inflater.inflate(R.layout.fragment_receipt_order, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiptOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below with id
    // still set.
    missingId: {
      // Assigning id before the lookup means the thrown message names this view if it is absent.
      id = R.id.btn_add_edit;
      ImageButton btnAddEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEdit == null) {
        break missingId;
      }

      id = R.id.list_header;
      LinearLayout listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }

      id = R.id.ll_summary_header;
      LinearLayout llSummaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (llSummaryHeader == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_total_qty;
      TextView txtTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalQty == null) {
        break missingId;
      }

      id = R.id.txt_total_value;
      TextView txtTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalValue == null) {
        break missingId;
      }

      id = R.id.typeHeader;
      TextView typeHeader = ViewBindings.findChildViewById(rootView, id);
      if (typeHeader == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new FragmentReceiptOrderBinding((LinearLayout) rootView, btnAddEdit, listHeader,
          llSummaryHeader, llTotal, recyclerView, txtTotalQty, txtTotalValue, typeHeader);
    }
    // Example: if txt_total_value is absent, the lookups from btn_add_edit through txt_total_qty
    // succeed, id is left at R.id.txt_total_value, and the message ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
