/*
 * Binds the receipt details layout, whose LinearLayout root holds two buttons, a receipt number
 * EditText, a receipt date TextView, an add ImageView, an ExpandableListView, an order Spinner and
 * an order number TextView. The inflate overloads build R.layout.fragment_receipt_details_csd and
 * delegate to bind. bind resolves all eight children or throws naming the first absent id. Fields
 * are public and final, so fragments read them directly once bind returns.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentReceiptDetailsCsdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnViewSales;

  @NonNull
  public final Button btnnext;

  /**
   * Typed as TextView, unlike edtreceiptno, so code using this field gets only TextView methods.
   */
  @NonNull
  public final TextView edtreceiptdate;

  @NonNull
  public final EditText edtreceiptno;

  @NonNull
  public final ImageView imgAdd;

  /**
   * Shows no groups until the caller sets an ExpandableListAdapter on it.
   */
  @NonNull
  public final ExpandableListView receiptExpList;

  /**
   * Holds no items until the caller sets an adapter.
   */
  @NonNull
  public final Spinner spOrderList;

  @NonNull
  public final TextView txtorderno;

  private FragmentReceiptDetailsCsdBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnViewSales, @NonNull Button btnnext, @NonNull TextView edtreceiptdate,
      @NonNull EditText edtreceiptno, @NonNull ImageView imgAdd,
      @NonNull ExpandableListView receiptExpList, @NonNull Spinner spOrderList,
      @NonNull TextView txtorderno) {
    this.rootView = rootView;
    this.btnViewSales = btnViewSales;
    this.btnnext = btnnext;
    this.edtreceiptdate = edtreceiptdate;
    this.edtreceiptno = edtreceiptno;
    this.imgAdd = imgAdd;
    this.receiptExpList = receiptExpList;
    this.spOrderList = spOrderList;
    this.txtorderno = txtorderno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiptDetailsCsdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiptDetailsCsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which is the view bind needs. A
    // given parent still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_receipt_details_csd, parent, false);
    // attachToParent true requires a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiptDetailsCsdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups in field order. On a miss, the break leaves id set to the failing view's id.
    missingId: {
      id = R.id.btn_view_sales;
      Button btnViewSales = ViewBindings.findChildViewById(rootView, id);
      if (btnViewSales == null) {
        break missingId;
      }

      id = R.id.btnnext;
      Button btnnext = ViewBindings.findChildViewById(rootView, id);
      if (btnnext == null) {
        break missingId;
      }

      id = R.id.edtreceiptdate;
      // Matched as a TextView, so a layout view that subclasses TextView, such as an EditText,
      // also fits here.
      TextView edtreceiptdate = ViewBindings.findChildViewById(rootView, id);
      if (edtreceiptdate == null) {
        break missingId;
      }

      id = R.id.edtreceiptno;
      EditText edtreceiptno = ViewBindings.findChildViewById(rootView, id);
      if (edtreceiptno == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.receipt_exp_list;
      ExpandableListView receiptExpList = ViewBindings.findChildViewById(rootView, id);
      if (receiptExpList == null) {
        break missingId;
      }

      id = R.id.sp_order_list;
      Spinner spOrderList = ViewBindings.findChildViewById(rootView, id);
      if (spOrderList == null) {
        break missingId;
      }

      id = R.id.txtorderno;
      TextView txtorderno = ViewBindings.findChildViewById(rootView, id);
      if (txtorderno == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. It is reached only when every
      // lookup found its view.
      return new FragmentReceiptDetailsCsdBinding((LinearLayout) rootView, btnViewSales, btnnext,
          edtreceiptdate, edtreceiptno, imgAdd, receiptExpList, spOrderList, txtorderno);
    }
    // Turns the numeric id into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
