/*
 * Wraps the fragment_order_promotion layout, exposing its root RelativeLayout and thirty-one child
 * views (two Buttons, two ImageViews, four cards, an ExpandableListView, five spinners, layouts,
 * labels and text fields) as final fields. Creation goes through inflate, which builds the tree
 * from the layout resource, or through bind on an already built tree; both paths end in bind. bind
 * checks the thirty-one ids one by one in a fixed order and throws at the first missing view, so a
 * constructed instance holds a non-null reference in every field.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentOrderPromotionBinding implements ViewBinding {
  /**
   * Typed RelativeLayout to match the cast in bind; getRoot returns this same reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnCancelTicket and btnNewTicket are ImageViews rather than Buttons, so they accept click
   * listeners but carry no button text.
   */
  @NonNull
  public final ImageView btnCancelTicket;

  @NonNull
  public final Button btnGenerateOrder;

  @NonNull
  public final ImageView btnNewTicket;

  @NonNull
  public final Button btnViewPromotion;

  @NonNull
  public final CardView cvCategory;

  @NonNull
  public final CardView cvOrder;

  /**
   * Two distinct ids back these card fields: cvOrder holds R.id.cvOrder and cvOrder1 holds
   * R.id.cv_order, so code touching one card must pick the right field.
   */
  @NonNull
  public final CardView cvOrder1;

  @NonNull
  public final CardView cvTitle;

  @NonNull
  public final ExpandableListView elvSalesPromotion;

  @NonNull
  public final TextView lblAmt;

  @NonNull
  public final TextView lblCs;

  @NonNull
  public final TextView lblDiscount;

  @NonNull
  public final TextView lblItem;

  @NonNull
  public final TextView lblOrderno;

  @NonNull
  public final TextView lblOsa;

  @NonNull
  public final TextView lblTotal;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llOrderNumber;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final RelativeLayout rlOrder;

  /**
   * spn1 through spn4 are four independent Spinners; the binding holds only references, so
   * adapters and selection listeners are set by the caller.
   */
  @NonNull
  public final Spinner spn1;

  @NonNull
  public final Spinner spn2;

  @NonNull
  public final Spinner spn3;

  @NonNull
  public final Spinner spn4;

  /**
   * Looked up under R.id.spn_orderno, the same id name FragmentOrderReceiptBinding uses; each
   * binding searches only the tree passed to its own bind.
   */
  @NonNull
  public final Spinner spnOrderno;

  @NonNull
  public final TextView txtAmt;

  /**
   * txtAmt1 is bound to its own id txt_amt1, separate from the txtAmt view.
   */
  @NonNull
  public final TextView txtAmt1;

  @NonNull
  public final TextView txtCases;

  @NonNull
  public final TextView txtCs1;

  @NonNull
  public final TextView txtOrderno;

  /**
   * Private: only bind calls it, after confirming each of the thirty-one views exists.
   */
  private FragmentOrderPromotionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnCancelTicket, @NonNull Button btnGenerateOrder,
      @NonNull ImageView btnNewTicket, @NonNull Button btnViewPromotion,
      @NonNull CardView cvCategory, @NonNull CardView cvOrder, @NonNull CardView cvOrder1,
      @NonNull CardView cvTitle, @NonNull ExpandableListView elvSalesPromotion,
      @NonNull TextView lblAmt, @NonNull TextView lblCs, @NonNull TextView lblDiscount,
      @NonNull TextView lblItem, @NonNull TextView lblOrderno, @NonNull TextView lblOsa,
      @NonNull TextView lblTotal, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llOrderNumber, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llTotal, @NonNull RelativeLayout rlOrder, @NonNull Spinner spn1,
      @NonNull Spinner spn2, @NonNull Spinner spn3, @NonNull Spinner spn4,
      @NonNull Spinner spnOrderno, @NonNull TextView txtAmt, @NonNull TextView txtAmt1,
      @NonNull TextView txtCases, @NonNull TextView txtCs1, @NonNull TextView txtOrderno) {
    this.rootView = rootView;
    this.btnCancelTicket = btnCancelTicket;
    this.btnGenerateOrder = btnGenerateOrder;
    this.btnNewTicket = btnNewTicket;
    this.btnViewPromotion = btnViewPromotion;
    this.cvCategory = cvCategory;
    this.cvOrder = cvOrder;
    this.cvOrder1 = cvOrder1;
    this.cvTitle = cvTitle;
    this.elvSalesPromotion = elvSalesPromotion;
    this.lblAmt = lblAmt;
    this.lblCs = lblCs;
    this.lblDiscount = lblDiscount;
    this.lblItem = lblItem;
    this.lblOrderno = lblOrderno;
    this.lblOsa = lblOsa;
    this.lblTotal = lblTotal;
    this.llButtons = llButtons;
    this.llOrderNumber = llOrderNumber;
    this.llTitle = llTitle;
    this.llTotal = llTotal;
    this.rlOrder = rlOrder;
    this.spn1 = spn1;
    this.spn2 = spn2;
    this.spn3 = spn3;
    this.spn4 = spn4;
    this.spnOrderno = spnOrderno;
    this.txtAmt = txtAmt;
    this.txtAmt1 = txtAmt1;
    this.txtCases = txtCases;
    this.txtCs1 = txtCs1;
    this.txtOrderno = txtOrderno;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes are not
    // turned into LayoutParams until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching because LayoutInflater would otherwise return the parent instead
    // of this layout's root, which bind needs; passing parent still lets the inflater build
    // LayoutParams suited to it.
    View root = inflater.inflate(R.layout.fragment_order_promotion, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderPromotionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id left at the id that could not
    // be found; only a complete set of successful lookups reaches the return inside the block.
    missingId: {
      // The order of lookups fixes which id is reported: with both btn_cancelTicket and
      // txt_orderno absent, the message names btn_cancelTicket.
      id = R.id.btn_cancelTicket;
      // The found view is cast to the declared type, so a view of another class under this id
      // throws ClassCastException instead of the missing-view error.
      ImageView btnCancelTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelTicket == null) {
        break missingId;
      }

      id = R.id.btn_generate_order;
      Button btnGenerateOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateOrder == null) {
        break missingId;
      }

      id = R.id.btn_newTicket;
      ImageView btnNewTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnNewTicket == null) {
        break missingId;
      }

      id = R.id.btn_view_promotion;
      Button btnViewPromotion = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPromotion == null) {
        break missingId;
      }

      id = R.id.cv_category;
      CardView cvCategory = ViewBindings.findChildViewById(rootView, id);
      if (cvCategory == null) {
        break missingId;
      }

      id = R.id.cvOrder;
      CardView cvOrder = ViewBindings.findChildViewById(rootView, id);
      if (cvOrder == null) {
        break missingId;
      }

      // cv_order feeds cvOrder1, while the lookup just above used the separate id cvOrder;
      // swapping these two ids would swap the cards the fields point to.
      id = R.id.cv_order;
      CardView cvOrder1 = ViewBindings.findChildViewById(rootView, id);
      if (cvOrder1 == null) {
        break missingId;
      }

      id = R.id.cv_title;
      CardView cvTitle = ViewBindings.findChildViewById(rootView, id);
      if (cvTitle == null) {
        break missingId;
      }

      id = R.id.elv_sales_promotion;
      ExpandableListView elvSalesPromotion = ViewBindings.findChildViewById(rootView, id);
      if (elvSalesPromotion == null) {
        break missingId;
      }

      id = R.id.lbl_amt;
      TextView lblAmt = ViewBindings.findChildViewById(rootView, id);
      if (lblAmt == null) {
        break missingId;
      }

      id = R.id.lbl_cs;
      TextView lblCs = ViewBindings.findChildViewById(rootView, id);
      if (lblCs == null) {
        break missingId;
      }

      id = R.id.lbl_discount;
      TextView lblDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lblDiscount == null) {
        break missingId;
      }

      id = R.id.lbl_item;
      TextView lblItem = ViewBindings.findChildViewById(rootView, id);
      if (lblItem == null) {
        break missingId;
      }

      id = R.id.lbl_orderno;
      TextView lblOrderno = ViewBindings.findChildViewById(rootView, id);
      if (lblOrderno == null) {
        break missingId;
      }

      id = R.id.lbl_osa;
      TextView lblOsa = ViewBindings.findChildViewById(rootView, id);
      if (lblOsa == null) {
        break missingId;
      }

      id = R.id.lbl_total;
      TextView lblTotal = ViewBindings.findChildViewById(rootView, id);
      if (lblTotal == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llOrderNumber;
      LinearLayout llOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNumber == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.rl_order;
      RelativeLayout rlOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlOrder == null) {
        break missingId;
      }

      // The four numbered spinners are checked individually in order, so if spn3 and spn4 are both
      // absent the error names spn3.
      id = R.id.spn1;
      Spinner spn1 = ViewBindings.findChildViewById(rootView, id);
      if (spn1 == null) {
        break missingId;
      }

      id = R.id.spn2;
      Spinner spn2 = ViewBindings.findChildViewById(rootView, id);
      if (spn2 == null) {
        break missingId;
      }

      id = R.id.spn3;
      Spinner spn3 = ViewBindings.findChildViewById(rootView, id);
      if (spn3 == null) {
        break missingId;
      }

      id = R.id.spn4;
      Spinner spn4 = ViewBindings.findChildViewById(rootView, id);
      if (spn4 == null) {
        break missingId;
      }

      id = R.id.spn_orderno;
      Spinner spnOrderno = ViewBindings.findChildViewById(rootView, id);
      if (spnOrderno == null) {
        break missingId;
      }

      id = R.id.txt_amt;
      TextView txtAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtAmt == null) {
        break missingId;
      }

      id = R.id.txt_amt1;
      TextView txtAmt1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAmt1 == null) {
        break missingId;
      }

      id = R.id.txt_cases;
      TextView txtCases = ViewBindings.findChildViewById(rootView, id);
      if (txtCases == null) {
        break missingId;
      }

      id = R.id.txt_cs1;
      TextView txtCs1 = ViewBindings.findChildViewById(rootView, id);
      if (txtCs1 == null) {
        break missingId;
      }

      id = R.id.txt_orderno;
      TextView txtOrderno = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderno == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a different root type throws
      // ClassCastException here, even after every lookup succeeded.
      return new FragmentOrderPromotionBinding((RelativeLayout) rootView, btnCancelTicket,
          btnGenerateOrder, btnNewTicket, btnViewPromotion, cvCategory, cvOrder, cvOrder1, cvTitle,
          elvSalesPromotion, lblAmt, lblCs, lblDiscount, lblItem, lblOrderno, lblOsa, lblTotal,
          llButtons, llOrderNumber, llTitle, llTotal, rlOrder, spn1, spn2, spn3, spn4, spnOrderno,
          txtAmt, txtAmt1, txtCases, txtCs1, txtOrderno);
    }
    // getResourceName gives the full resource name of the failing id, appended to a fixed prefix;
    // the failure surfaces as an unchecked NullPointerException, so no caller is forced to handle
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
