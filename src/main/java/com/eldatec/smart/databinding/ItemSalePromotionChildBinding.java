/*
 * Keeps typed references to the views of one item_sale_promotion_child layout. The layout is a
 * LinearLayout root holding three labels, two title rows, criteria, error and item text views, and
 * an editable quantity field. inflate creates the tree from the layout and passes it to bind. bind
 * checks the nine children in order and builds the object only when all of them exist; otherwise
 * it reports the first absent one. The constructor is private, so every instance comes through
 * bind with all fields non-null.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ItemSalePromotionChildBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so the layout's top view must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblAmt;

  @NonNull
  public final TextView lblCs;

  @NonNull
  public final TextView lblItem;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTitle1;

  @NonNull
  public final TextView txtCriteria;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtItem;

  @NonNull
  public final EditText txtQty;

  private ItemSalePromotionChildBinding(@NonNull LinearLayout rootView, @NonNull TextView lblAmt,
      @NonNull TextView lblCs, @NonNull TextView lblItem, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llTitle1, @NonNull TextView txtCriteria, @NonNull TextView txtError,
      @NonNull TextView txtItem, @NonNull EditText txtQty) {
    this.rootView = rootView;
    this.lblAmt = lblAmt;
    this.lblCs = lblCs;
    this.lblItem = lblItem;
    this.llTitle = llTitle;
    this.llTitle1 = llTitle1;
    this.txtCriteria = txtCriteria;
    this.txtError = txtError;
    this.txtItem = txtItem;
    this.txtQty = txtQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalePromotionChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone row, with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalePromotionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater apply the root's layout_
    // attributes while leaving the root unattached. The value returned is the row itself.
    View root = inflater.inflate(R.layout.item_sale_promotion_child, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalePromotionChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is overwritten before each lookup. When a check fails, the break carries that id to the
    // error path, so only the first missing view in this order is named.
    missingId: {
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

      id = R.id.lbl_item;
      TextView lblItem = ViewBindings.findChildViewById(rootView, id);
      if (lblItem == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // ll_title and ll_title1 are distinct ids and both rows are required; dropping either from
      // the layout makes bind throw.
      id = R.id.ll_title1;
      LinearLayout llTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (llTitle1 == null) {
        break missingId;
      }

      id = R.id.txt_criteria;
      TextView txtCriteria = ViewBindings.findChildViewById(rootView, id);
      if (txtCriteria == null) {
        break missingId;
      }

      id = R.id.txt_error;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txt_item;
      TextView txtItem = ViewBindings.findChildViewById(rootView, id);
      if (txtItem == null) {
        break missingId;
      }

      id = R.id.txt_qty;
      EditText txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      // Reached only after all nine lookups have succeeded.
      return new ItemSalePromotionChildBinding((LinearLayout) rootView, lblAmt, lblCs, lblItem,
          llTitle, llTitle1, txtCriteria, txtError, txtItem, txtQty);
    }
    // Example: if lbl_cs is absent, lbl_amt passes and id holds R.id.lbl_cs. The exception text is
    // the fixed prefix followed by that view's name in package:id/lbl_cs form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
