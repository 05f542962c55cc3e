/*
 * Binds the smfragment_pending_order layout, a RelativeLayout root with eighteen required
 * children. These are three Buttons, two CardViews, lbl_ and txt_ TextViews for discount,
 * grosstotal and nettotal, the LinearLayouts llDeleteOrder, ll_discount, ll_grosstotal and
 * ll_spinner, an orderno TextView, a Spinner and a RecyclerView. Both inflate overloads end in
 * bind, which looks each child up by id in field order and throws NullPointerException naming the
 * first missing one. The private constructor is reached only after all eighteen are found, so
 * every public field of a returned binding holds a view from this one tree.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class SmfragmentPendingOrderBinding implements ViewBinding {
  /**
   * Typed RelativeLayout to match the root that the constructor receives from bind's cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCommitOrderPending;

  @NonNull
  public final Button btnDeleteOrderPending;

  @NonNull
  public final Button btnEditOrderPending;

  @NonNull
  public final CardView cdView;

  @NonNull
  public final CardView cvOrder;

  @NonNull
  public final TextView lblDiscount;

  @NonNull
  public final TextView lblGrosstotal;

  @NonNull
  public final TextView lblNettotal;

  @NonNull
  public final LinearLayout llDeleteOrder;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llGrosstotal;

  @NonNull
  public final LinearLayout llSpinner;

  @NonNull
  public final TextView orderno;

  @NonNull
  public final RecyclerView rvPendingOrder;

  @NonNull
  public final Spinner spnOrderno;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtGrosstotal;

  @NonNull
  public final TextView txtNettotal;

  /**
   * The argument order in bind's call must match this list exactly. Three Buttons, two CardViews,
   * four LinearLayouts and seven TextViews share types, so a swapped pair still compiles and wires
   * the wrong views.
   */
  private SmfragmentPendingOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCommitOrderPending, @NonNull Button btnDeleteOrderPending,
      @NonNull Button btnEditOrderPending, @NonNull CardView cdView, @NonNull CardView cvOrder,
      @NonNull TextView lblDiscount, @NonNull TextView lblGrosstotal, @NonNull TextView lblNettotal,
      @NonNull LinearLayout llDeleteOrder, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llGrosstotal, @NonNull LinearLayout llSpinner, @NonNull TextView orderno,
      @NonNull RecyclerView rvPendingOrder, @NonNull Spinner spnOrderno,
      @NonNull TextView txtDiscount, @NonNull TextView txtGrosstotal, @NonNull TextView txtNettotal) {
    this.rootView = rootView;
    this.btnCommitOrderPending = btnCommitOrderPending;
    this.btnDeleteOrderPending = btnDeleteOrderPending;
    this.btnEditOrderPending = btnEditOrderPending;
    this.cdView = cdView;
    this.cvOrder = cvOrder;
    this.lblDiscount = lblDiscount;
    this.lblGrosstotal = lblGrosstotal;
    this.lblNettotal = lblNettotal;
    this.llDeleteOrder = llDeleteOrder;
    this.llDiscount = llDiscount;
    this.llGrosstotal = llGrosstotal;
    this.llSpinner = llSpinner;
    this.orderno = orderno;
    this.rvPendingOrder = rvPendingOrder;
    this.spnOrderno = spnOrderno;
    this.txtDiscount = txtDiscount;
    this.txtGrosstotal = txtGrosstotal;
    this.txtNettotal = txtNettotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmfragmentPendingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for the root's LayoutParams; attaching is done by addView below, which
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static SmfragmentPendingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smfragment_pending_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmfragmentPendingOrderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    // Eighteen lookups follow, one for each field in order. For example, if ll_spinner were
    // absent, the eleven lookups before it succeed, id holds R.id.ll_spinner at the break, and the
    // remaining six are never tried.
    missingId: {
      id = R.id.btn_commit_order_pending;
      Button btnCommitOrderPending = ViewBindings.findChildViewById(rootView, id);
      if (btnCommitOrderPending == null) {
        break missingId;
      }

      id = R.id.btn_delete_order_pending;
      Button btnDeleteOrderPending = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteOrderPending == null) {
        break missingId;
      }

      id = R.id.btn_edit_order_pending;
      Button btnEditOrderPending = ViewBindings.findChildViewById(rootView, id);
      if (btnEditOrderPending == null) {
        break missingId;
      }

      id = R.id.cd_view;
      CardView cdView = ViewBindings.findChildViewById(rootView, id);
      if (cdView == null) {
        break missingId;
      }

      id = R.id.cv_order;
      CardView cvOrder = ViewBindings.findChildViewById(rootView, id);
      if (cvOrder == null) {
        break missingId;
      }

      id = R.id.lbl_discount;
      TextView lblDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lblDiscount == null) {
        break missingId;
      }

      id = R.id.lbl_grosstotal;
      TextView lblGrosstotal = ViewBindings.findChildViewById(rootView, id);
      if (lblGrosstotal == null) {
        break missingId;
      }

      id = R.id.lbl_nettotal;
      TextView lblNettotal = ViewBindings.findChildViewById(rootView, id);
      if (lblNettotal == null) {
        break missingId;
      }

      // This id is camelCase, unlike its snake_case neighbours; R.id.llDeleteOrder must match the
      // layout's android:id exactly or this lookup fails.
      id = R.id.llDeleteOrder;
      LinearLayout llDeleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteOrder == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_grosstotal;
      LinearLayout llGrosstotal = ViewBindings.findChildViewById(rootView, id);
      if (llGrosstotal == null) {
        break missingId;
      }

      id = R.id.ll_spinner;
      LinearLayout llSpinner = ViewBindings.findChildViewById(rootView, id);
      if (llSpinner == null) {
        break missingId;
      }

      id = R.id.orderno;
      TextView orderno = ViewBindings.findChildViewById(rootView, id);
      if (orderno == null) {
        break missingId;
      }

      id = R.id.rv_pending_order;
      // The assignment casts here too: a view under rv_pending_order that is not a RecyclerView
      // throws ClassCastException, not the missing-view exception.
      RecyclerView rvPendingOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvPendingOrder == null) {
        break missingId;
      }

      id = R.id.spn_orderno;
      Spinner spnOrderno = ViewBindings.findChildViewById(rootView, id);
      if (spnOrderno == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txt_grosstotal;
      TextView txtGrosstotal = ViewBindings.findChildViewById(rootView, id);
      if (txtGrosstotal == null) {
        break missingId;
      }

      id = R.id.txt_nettotal;
      TextView txtNettotal = ViewBindings.findChildViewById(rootView, id);
      if (txtNettotal == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type surfaces as
      // ClassCastException only once all eighteen children exist.
      return new SmfragmentPendingOrderBinding((RelativeLayout) rootView, btnCommitOrderPending,
          btnDeleteOrderPending, btnEditOrderPending, cdView, cvOrder, lblDiscount, lblGrosstotal,
          lblNettotal, llDeleteOrder, llDiscount, llGrosstotal, llSpinner, orderno, rvPendingOrder,
          spnOrderno, txtDiscount, txtGrosstotal, txtNettotal);
    }
    // The exception type is NullPointerException rather than a resource error, so callers that
    // want to handle an absent view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
