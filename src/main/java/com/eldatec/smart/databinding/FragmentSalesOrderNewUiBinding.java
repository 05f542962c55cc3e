/*
 * Holds typed references to the child views of the sales-order card layout so callers avoid
 * repeated id lookups. Both inflate methods build the tree from
 * R.layout.fragment_sales_order_new_ui and hand it to bind. bind either returns a fully populated
 * instance or throws naming the first id it could not find. The root must be a MaterialCardView
 * because bind casts it, and every field is final and set once, so an instance stays tied to one
 * view tree.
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

import com.google.android.material.card.MaterialCardView;
import com.eldatec.smart.R;

public final class FragmentSalesOrderNewUiBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the ViewBinding return type to
   * MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnAddEdit;

  @NonNull
  public final LinearLayout listHeader;

  @NonNull
  public final LinearLayout listHeader2;

  @NonNull
  public final LinearLayout llSummaryHeader;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final TextView mrp;

  @NonNull
  public final TextView pkd;

  @NonNull
  public final TextView pkdHolder;

  @NonNull
  public final TextView qty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtTotalQty;

  @NonNull
  public final TextView txtTotalValue;

  @NonNull
  public final TextView typeHeader;

  @NonNull
  public final TextView value;

  /**
   * Private so instances come only from bind, which has already checked that none of these
   * references is null.
   */
  private FragmentSalesOrderNewUiBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnAddEdit, @NonNull LinearLayout listHeader,
      @NonNull LinearLayout listHeader2, @NonNull LinearLayout llSummaryHeader,
      @NonNull LinearLayout llTotal, @NonNull TextView mrp, @NonNull TextView pkd,
      @NonNull TextView pkdHolder, @NonNull TextView qty, @NonNull RecyclerView recyclerView,
      @NonNull TextView txtTotalQty, @NonNull TextView txtTotalValue, @NonNull TextView typeHeader,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.btnAddEdit = btnAddEdit;
    this.listHeader = listHeader;
    this.listHeader2 = listHeader2;
    this.llSummaryHeader = llSummaryHeader;
    this.llTotal = llTotal;
    this.mrp = mrp;
    this.pkd = pkd;
    this.pkdHolder = pkdHolder;
    this.qty = qty;
    this.recyclerView = recyclerView;
    this.txtTotalQty = txtTotalQty;
    this.txtTotalValue = txtTotalValue;
    this.typeHeader = typeHeader;
    this.value = value;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentSalesOrderNewUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentSalesOrderNewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater derive layout params from
    // parent. Attaching separately below means bind receives the layout root and not the parent,
    // which inflate would return if asked to attach.
    View root = inflater.inflate(R.layout.fragment_sales_order_new_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout; lookups search beneath rootView, so the
   * root's own id is never checked.
   */
  @NonNull
  public static FragmentSalesOrderNewUiBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the first missing
    // view; the fourteen lookups run in a fixed order and stop at the first failure.
    missingId: {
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

      id = R.id.list_header2;
      LinearLayout listHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (listHeader2 == null) {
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

      id = R.id.mrp;
      TextView mrp = ViewBindings.findChildViewById(rootView, id);
      if (mrp == null) {
        break missingId;
      }

      id = R.id.pkd;
      TextView pkd = ViewBindings.findChildViewById(rootView, id);
      if (pkd == null) {
        break missingId;
      }

      id = R.id.pkd_holder;
      TextView pkdHolder = ViewBindings.findChildViewById(rootView, id);
      if (pkdHolder == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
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

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a MaterialCardView.
      return new FragmentSalesOrderNewUiBinding((MaterialCardView) rootView, btnAddEdit,
          listHeader, listHeader2, llSummaryHeader, llTotal, mrp, pkd, pkdHolder, qty, recyclerView,
          txtTotalQty, txtTotalValue, typeHeader, value);
    }
    String missingId;
    // getResourceName renders the numeric id as package:type/entry, so a layout lacking pkd yields
    // a message ending in id/pkd instead of a raw integer.
    missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps the @NonNull contract: no caller ever receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
