/*
 * Holds typed references to the views of the smfragment_summarize_promotion layout: a
 * RelativeLayout root with buttons, cards, label and value text views, rows of LinearLayout, a
 * RecyclerView and a Spinner. Callers either inflate the layout with one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up each required child by id in a fixed order and only then calls the private constructor, so
 * every public field of a returned binding points at a real view. A missing view stops binding
 * with a NullPointerException that names that view's resource entry.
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

/**
 * The constructor is private, so instances come only from bind; all fields are final and set once,
 * so a binding keeps the same view references for its whole life.
 */
public final class SmfragmentSummarizePromotionBinding implements ViewBinding {
  /**
   * The inflated top-level view that getRoot returns; bind casts the view it is given to
   * RelativeLayout, so the layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCommitOrder;

  @NonNull
  public final Button btnEditOrder;

  @NonNull
  public final Button btnSpotDiscount;

  @NonNull
  public final Button btnscheme;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final CardView cvTotal;

  /**
   * Not looked up by id: bind assigns the root itself here, so idSummarize and getRoot() return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout idSummarize;

  @NonNull
  public final TextView lblBrandpayment;

  @NonNull
  public final TextView lblCategorypayment;

  @NonNull
  public final TextView lblDiscount;

  @NonNull
  public final TextView lblGrosstotal;

  @NonNull
  public final TextView lblNettotal;

  @NonNull
  public final TextView lblSpotdiscount;

  @NonNull
  public final LinearLayout llBrandvisible;

  @NonNull
  public final LinearLayout llCategroyvisible;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llEmptiesDeducted;

  @NonNull
  public final LinearLayout llGrosstotal;

  @NonNull
  public final LinearLayout llSpinner;

  /**
   * llSpotDiscount and the next field, llSpotdiscount, differ only in letter case and are bound to
   * different ids, llSpotDiscount and ll_spotdiscount; pick the field by the id the layout uses.
   */
  @NonNull
  public final LinearLayout llSpotDiscount;

  @NonNull
  public final LinearLayout llSpotdiscount;

  @NonNull
  public final TextView orderno;

  @NonNull
  public final RecyclerView rvOrderSummary;

  @NonNull
  public final Spinner spnOrder;

  @NonNull
  public final TextView txtBrandpayment;

  @NonNull
  public final TextView txtCategorypayment;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtEmptiesDeducted;

  @NonNull
  public final TextView txtGrosstotal;

  @NonNull
  public final TextView txtNettotal;

  @NonNull
  public final TextView txtSpotdiscount;

  /**
   * Takes the root and all thirty-one child references that bind has already resolved and stores
   * them without checks; since it is private, outside code can only get an instance through bind,
   * which has already rejected missing views.
   */
  private SmfragmentSummarizePromotionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCommitOrder, @NonNull Button btnEditOrder, @NonNull Button btnSpotDiscount,
      @NonNull Button btnscheme, @NonNull CardView cardview, @NonNull CardView cvTotal,
      @NonNull RelativeLayout idSummarize, @NonNull TextView lblBrandpayment,
      @NonNull TextView lblCategorypayment, @NonNull TextView lblDiscount,
      @NonNull TextView lblGrosstotal, @NonNull TextView lblNettotal, @NonNull TextView lblSpotdiscount,
      @NonNull LinearLayout llBrandvisible, @NonNull LinearLayout llCategroyvisible,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llEmptiesDeducted,
      @NonNull LinearLayout llGrosstotal, @NonNull LinearLayout llSpinner,
      @NonNull LinearLayout llSpotDiscount, @NonNull LinearLayout llSpotdiscount,
      @NonNull TextView orderno, @NonNull RecyclerView rvOrderSummary, @NonNull Spinner spnOrder,
      @NonNull TextView txtBrandpayment, @NonNull TextView txtCategorypayment,
      @NonNull TextView txtDiscount, @NonNull TextView txtEmptiesDeducted,
      @NonNull TextView txtGrosstotal, @NonNull TextView txtNettotal,
      @NonNull TextView txtSpotdiscount) {
    this.rootView = rootView;
    this.btnCommitOrder = btnCommitOrder;
    this.btnEditOrder = btnEditOrder;
    this.btnSpotDiscount = btnSpotDiscount;
    this.btnscheme = btnscheme;
    this.cardview = cardview;
    this.cvTotal = cvTotal;
    this.idSummarize = idSummarize;
    this.lblBrandpayment = lblBrandpayment;
    this.lblCategorypayment = lblCategorypayment;
    this.lblDiscount = lblDiscount;
    this.lblGrosstotal = lblGrosstotal;
    this.lblNettotal = lblNettotal;
    this.lblSpotdiscount = lblSpotdiscount;
    this.llBrandvisible = llBrandvisible;
    this.llCategroyvisible = llCategroyvisible;
    this.llDiscount = llDiscount;
    this.llEmptiesDeducted = llEmptiesDeducted;
    this.llGrosstotal = llGrosstotal;
    this.llSpinner = llSpinner;
    this.llSpotDiscount = llSpotDiscount;
    this.llSpotdiscount = llSpotdiscount;
    this.orderno = orderno;
    this.rvOrderSummary = rvOrderSummary;
    this.spnOrder = spnOrder;
    this.txtBrandpayment = txtBrandpayment;
    this.txtCategorypayment = txtCategorypayment;
    this.txtDiscount = txtDiscount;
    this.txtEmptiesDeducted = txtEmptiesDeducted;
    this.txtGrosstotal = txtGrosstotal;
    this.txtNettotal = txtNettotal;
    this.txtSpotdiscount = txtSpotdiscount;
  }

  /**
   * Satisfies ViewBinding; the returned RelativeLayout is the view bind received, the same object
   * as idSummarize.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root comes back detached and its layout_ attributes are not turned
   * into layout params by a container.
   */
  @NonNull
  public static SmfragmentSummarizePromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmfragmentSummarizePromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Attach is
    // always false here because LayoutInflater.inflate with attach true returns the parent rather
    // than the new root, and bind needs the new root.
    View root = inflater.inflate(R.layout.smfragment_summarize_promotion, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; with
    // false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree matches this layout, including one inflated elsewhere. Lookups
   * run in declaration order, and id always holds the id of the current lookup, so when one
   * returns null the break leaves the labelled block with id still naming that view. Example: if
   * btn_commit_order and btn_edit_order are found but btn_spot_discount is not, id becomes
   * R.id.btn_spot_discount, the third lookup returns null, and the exception names
   * btn_spot_discount; the views after it are never searched.
   */
  @NonNull
  public static SmfragmentSummarizePromotionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_commit_order;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when the id is absent; a view of another type under this id fails the implicit cast with
      // ClassCastException.
      Button btnCommitOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCommitOrder == null) {
        break missingId;
      }

      id = R.id.btn_edit_order;
      Button btnEditOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnEditOrder == null) {
        break missingId;
      }

      id = R.id.btn_spot_discount;
      Button btnSpotDiscount = ViewBindings.findChildViewById(rootView, id);
      if (btnSpotDiscount == null) {
        break missingId;
      }

      id = R.id.btnscheme;
      Button btnscheme = ViewBindings.findChildViewById(rootView, id);
      if (btnscheme == null) {
        break missingId;
      }

      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.cv_total;
      CardView cvTotal = ViewBindings.findChildViewById(rootView, id);
      if (cvTotal == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups, so a root that is not a RelativeLayout
      // throws ClassCastException here even if later views are missing.
      RelativeLayout idSummarize = (RelativeLayout) rootView;

      id = R.id.lbl_brandpayment;
      TextView lblBrandpayment = ViewBindings.findChildViewById(rootView, id);
      if (lblBrandpayment == null) {
        break missingId;
      }

      id = R.id.lbl_categorypayment;
      TextView lblCategorypayment = ViewBindings.findChildViewById(rootView, id);
      if (lblCategorypayment == null) {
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

      id = R.id.lbl_spotdiscount;
      TextView lblSpotdiscount = ViewBindings.findChildViewById(rootView, id);
      if (lblSpotdiscount == null) {
        break missingId;
      }

      id = R.id.ll_brandvisible;
      LinearLayout llBrandvisible = ViewBindings.findChildViewById(rootView, id);
      if (llBrandvisible == null) {
        break missingId;
      }

      id = R.id.ll_categroyvisible;
      LinearLayout llCategroyvisible = ViewBindings.findChildViewById(rootView, id);
      if (llCategroyvisible == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      // Ids are case-sensitive, so the mixed-case ll_EmptiesDeducted, like txt_EmptiesDeducted
      // below, must match the layout exactly.
      id = R.id.ll_EmptiesDeducted;
      LinearLayout llEmptiesDeducted = ViewBindings.findChildViewById(rootView, id);
      if (llEmptiesDeducted == null) {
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

      // This id is llSpotDiscount with no underscore, unlike ll_spotdiscount looked up next; both
      // must exist for bind to succeed.
      id = R.id.llSpotDiscount;
      LinearLayout llSpotDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llSpotDiscount == null) {
        break missingId;
      }

      id = R.id.ll_spotdiscount;
      LinearLayout llSpotdiscount = ViewBindings.findChildViewById(rootView, id);
      if (llSpotdiscount == null) {
        break missingId;
      }

      id = R.id.orderno;
      TextView orderno = ViewBindings.findChildViewById(rootView, id);
      if (orderno == null) {
        break missingId;
      }

      id = R.id.rv_order_summary;
      RecyclerView rvOrderSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderSummary == null) {
        break missingId;
      }

      id = R.id.spn_order;
      Spinner spnOrder = ViewBindings.findChildViewById(rootView, id);
      if (spnOrder == null) {
        break missingId;
      }

      id = R.id.txt_brandpayment;
      TextView txtBrandpayment = ViewBindings.findChildViewById(rootView, id);
      if (txtBrandpayment == null) {
        break missingId;
      }

      id = R.id.txt_categorypayment;
      TextView txtCategorypayment = ViewBindings.findChildViewById(rootView, id);
      if (txtCategorypayment == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txt_EmptiesDeducted;
      TextView txtEmptiesDeducted = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptiesDeducted == null) {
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

      id = R.id.txt_spotdiscount;
      TextView txtSpotdiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtSpotdiscount == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView is cast again for the root argument and
      // is the same object passed as idSummarize.
      return new SmfragmentSummarizePromotionBinding((RelativeLayout) rootView, btnCommitOrder,
          btnEditOrder, btnSpotDiscount, btnscheme, cardview, cvTotal, idSummarize,
          lblBrandpayment, lblCategorypayment, lblDiscount, lblGrosstotal, lblNettotal,
          lblSpotdiscount, llBrandvisible, llCategroyvisible, llDiscount, llEmptiesDeducted,
          llGrosstotal, llSpinner, llSpotDiscount, llSpotdiscount, orderno, rvOrderSummary,
          spnOrder, txtBrandpayment, txtCategorypayment, txtDiscount, txtEmptiesDeducted,
          txtGrosstotal, txtNettotal, txtSpotdiscount);
    }
    // Runs only after a break; getResourceName turns the stored id into a package:type/entry
    // string, for example one ending in id/btn_spot_discount.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate and bind never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
