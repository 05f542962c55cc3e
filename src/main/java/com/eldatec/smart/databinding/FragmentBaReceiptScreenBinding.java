/*
 * Binds the fragment_ba_receipt_screen layout, a RelativeLayout root with twenty-two named
 * children: text inputs, a spinner, buttons, images, several LinearLayout containers, a
 * RecyclerView and TextViews for amounts, quantities and a bill date. inflate creates the tree and
 * hands it to bind, which checks every child in a fixed order and returns one binding holding them
 * all. A single missing id aborts the whole bind with NullPointerException, so no partly filled
 * binding is ever produced. The root is cast only at the end, after every lookup has succeeded.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentBaReceiptScreenBinding implements ViewBinding {
  /**
   * This is the view passed to bind, and getRoot returns it. None of the public fields refer to
   * it, since each is found below it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields are final and set once by the constructor, so each always refers to the view found when
   * bind ran.
   */
  @NonNull
  public final AutoCompleteTextView autocompleteProduct;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final RelativeLayout btnSearch;

  @NonNull
  public final LinearLayout cardBanner;

  @NonNull
  public final EditText edtChallan;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageButton imgCalBill;

  @NonNull
  public final ImageView imgsearch;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final LinearLayout layoutPkd;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llRecCalender;

  /**
   * Found by lookup like the others. bind leaves it as found and attaches no adapter.
   */
  @NonNull
  public final RecyclerView receiptList;

  @NonNull
  public final RelativeLayout relScan;

  @NonNull
  public final Spinner spnSource;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtAmt1;

  @NonNull
  public final TextView txtBilldate;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtQty1;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentBaReceiptScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autocompleteProduct, @NonNull Button btnScan,
      @NonNull RelativeLayout btnSearch, @NonNull LinearLayout cardBanner,
      @NonNull EditText edtChallan, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ImageButton imgCalBill, @NonNull ImageView imgsearch,
      @NonNull LinearLayout layoutContainer, @NonNull LinearLayout layoutFooter,
      @NonNull LinearLayout layoutPkd, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llRecCalender, @NonNull RecyclerView receiptList,
      @NonNull RelativeLayout relScan, @NonNull Spinner spnSource, @NonNull TextView txtAmount,
      @NonNull TextView txtAmt1, @NonNull TextView txtBilldate, @NonNull TextView txtQty,
      @NonNull TextView txtQty1) {
    this.rootView = rootView;
    this.autocompleteProduct = autocompleteProduct;
    this.btnScan = btnScan;
    this.btnSearch = btnSearch;
    this.cardBanner = cardBanner;
    this.edtChallan = edtChallan;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imgCalBill = imgCalBill;
    this.imgsearch = imgsearch;
    this.layoutContainer = layoutContainer;
    this.layoutFooter = layoutFooter;
    this.layoutPkd = layoutPkd;
    this.llDate = llDate;
    this.llRecCalender = llRecCalender;
    this.receiptList = receiptList;
    this.relScan = relScan;
    this.spnSource = spnSource;
    this.txtAmount = txtAmount;
    this.txtAmt1 = txtAmt1;
    this.txtBilldate = txtBilldate;
    this.txtQty = txtQty;
    this.txtQty1 = txtQty1;
  }

  /**
   * Returns the RelativeLayout given to bind, typed as RelativeLayout instead of View by the
   * covariant override.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaReceiptScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaReceiptScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true the view is added below, which
    // keeps bind's argument as the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_ba_receipt_screen, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, despite its @Nullable mark, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaReceiptScreenBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a break leaves the block it names the first child that
    // was not found.
    int id;
    missingId: {
      id = R.id.autocomplete_product;
      // findChildViewById searches the views beneath rootView and returns null when the id is
      // absent, which is what triggers each break.
      AutoCompleteTextView autocompleteProduct = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteProduct == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      Button btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btn_search;
      // Declared as RelativeLayout, so the view with id btn_search must be of that class or the
      // assignment throws ClassCastException.
      RelativeLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.card_banner;
      LinearLayout cardBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardBanner == null) {
        break missingId;
      }

      id = R.id.edt_challan;
      EditText edtChallan = ViewBindings.findChildViewById(rootView, id);
      if (edtChallan == null) {
        break missingId;
      }

      // imageView1 and imageView2 are separate ids checked one after the other, and a layout
      // lacking either fails with that id's name.
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.img_cal_bill;
      ImageButton imgCalBill = ViewBindings.findChildViewById(rootView, id);
      if (imgCalBill == null) {
        break missingId;
      }

      id = R.id.imgsearch;
      ImageView imgsearch = ViewBindings.findChildViewById(rootView, id);
      if (imgsearch == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      LinearLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layout_pkd;
      LinearLayout layoutPkd = ViewBindings.findChildViewById(rootView, id);
      if (layoutPkd == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_rec_calender;
      LinearLayout llRecCalender = ViewBindings.findChildViewById(rootView, id);
      if (llRecCalender == null) {
        break missingId;
      }

      id = R.id.receipt_list;
      RecyclerView receiptList = ViewBindings.findChildViewById(rootView, id);
      if (receiptList == null) {
        break missingId;
      }

      id = R.id.rel_scan;
      RelativeLayout relScan = ViewBindings.findChildViewById(rootView, id);
      if (relScan == null) {
        break missingId;
      }

      // The Spinner is only located here; this binding sets none of its entries.
      id = R.id.spn_source;
      Spinner spnSource = ViewBindings.findChildViewById(rootView, id);
      if (spnSource == null) {
        break missingId;
      }

      // The id is spelled txt_Amount with a capital A. Resource names are case-sensitive, so the
      // layout must match it exactly.
      id = R.id.txt_Amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_amt1;
      TextView txtAmt1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAmt1 == null) {
        break missingId;
      }

      id = R.id.txt_billdate;
      TextView txtBilldate = ViewBindings.findChildViewById(rootView, id);
      if (txtBilldate == null) {
        break missingId;
      }

      // The id txtQty is camel case while txt_qty1 uses underscores, and each must match the
      // layout's id exactly.
      id = R.id.txtQty;
      TextView txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txt_qty1;
      TextView txtQty1 = ViewBindings.findChildViewById(rootView, id);
      if (txtQty1 == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null. The root cast here throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentBaReceiptScreenBinding((RelativeLayout) rootView, autocompleteProduct,
          btnScan, btnSearch, cardBanner, edtChallan, imageView1, imageView2, imgCalBill, imgsearch,
          layoutContainer, layoutFooter, layoutPkd, llDate, llRecCalender, receiptList, relScan,
          spnSource, txtAmount, txtAmt1, txtBilldate, txtQty, txtQty1);
    }
    // id holds the first failed lookup, for example "com.eldatec.smart:id/receipt_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
