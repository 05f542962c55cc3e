/*
 * Builds a typed holder for the sales screen layout so callers can reach its views without looking
 * each one up themselves. Callers either inflate the layout through one of the two inflate
 * methods, or call bind on a view that is already inflated. Every inflate path ends in bind. bind
 * looks up each required child view in a fixed order. It creates the holder only when every lookup
 * succeeds; otherwise it throws with the resource name of the first view it could not find.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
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

/**
 * Each instance holds the layout's root and one final reference per required child view. Because
 * the only constructor is private and reached only from bind, no instance ever exists with any of
 * these views missing.
 */
public final class FragmentBaSalesScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as RelativeLayout because bind casts the root to that type
   * before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is set once in the constructor and never reassigned. bind supplies
   * each one only after its null check passes, which is what the NonNull annotations rely on.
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
  public final LinearLayout llCalender;

  @NonNull
  public final LinearLayout llConcent;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final CheckBox phoneCheck;

  @NonNull
  public final RelativeLayout relScan;

  /**
   * The list is handed over as found; no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView salesList;

  @NonNull
  public final Spinner spinnerOffer;

  @NonNull
  public final TextView txPhone;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtAmt1;

  @NonNull
  public final TextView txtBilldate;

  /**
   * Holds an EditText, while the similarly named txPhone above holds a TextView. Their names
   * differ by one letter, so check which one a caller means.
   */
  @NonNull
  public final EditText txtPhone;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtQty1;

  /**
   * Does no checking of its own. It relies on bind having already verified every argument as
   * non-null.
   */
  private FragmentBaSalesScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autocompleteProduct, @NonNull Button btnScan,
      @NonNull RelativeLayout btnSearch, @NonNull LinearLayout cardBanner,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageButton imgCalBill,
      @NonNull ImageView imgsearch, @NonNull LinearLayout layoutContainer,
      @NonNull LinearLayout layoutFooter, @NonNull LinearLayout layoutPkd,
      @NonNull LinearLayout llCalender, @NonNull LinearLayout llConcent,
      @NonNull LinearLayout llDate, @NonNull CheckBox phoneCheck,
      @NonNull RelativeLayout relScan, @NonNull RecyclerView salesList,
      @NonNull Spinner spinnerOffer, @NonNull TextView txPhone, @NonNull TextView txtAmount,
      @NonNull TextView txtAmt1, @NonNull TextView txtBilldate, @NonNull EditText txtPhone,
      @NonNull TextView txtQty, @NonNull TextView txtQty1) {
    this.rootView = rootView;
    this.autocompleteProduct = autocompleteProduct;
    this.btnScan = btnScan;
    this.btnSearch = btnSearch;
    this.cardBanner = cardBanner;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imgCalBill = imgCalBill;
    this.imgsearch = imgsearch;
    this.layoutContainer = layoutContainer;
    this.layoutFooter = layoutFooter;
    this.layoutPkd = layoutPkd;
    this.llCalender = llCalender;
    this.llConcent = llConcent;
    this.llDate = llDate;
    this.phoneCheck = phoneCheck;
    this.relScan = relScan;
    this.salesList = salesList;
    this.spinnerOffer = spinnerOffer;
    this.txPhone = txPhone;
    this.txtAmount = txtAmount;
    this.txtAmt1 = txtAmt1;
    this.txtBilldate = txtBilldate;
    this.txtPhone = txtPhone;
    this.txtQty = txtQty;
    this.txtQty1 = txtQty1;
  }

  /**
   * Gives back the same root view that was passed to bind, so a fragment can return it as its
   * content view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. With no parent, the root element's layout_ attributes have no
   * container to build layout params from, so the caller must size the view later.
   */
  @NonNull
  public static FragmentBaSalesScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly to
   * add the view.
   */
  @NonNull
  public static FragmentBaSalesScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root from the parent's type.
    // Passing false defers the actual attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_ba_sales_screen, parent, false);
    if (attachToParent) {
      // Attaches the view before binding, so a bind failure still leaves the inflated view inside
      // parent.
      parent.addView(root);
    }
    // Shares one lookup-and-validate path with callers that inflated the view themselves.
    return bind(root);
  }

  /**
   * Accepts any inflated instance of this layout. If rootView is not a RelativeLayout, the cast at
   * construction throws ClassCastException even when every child is found.
   */
  @NonNull
  public static FragmentBaSalesScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Any break jumps past the return to the error lines below. At that point id still holds the
    // identifier of the lookup that failed.
    missingId: {
      // id is assigned before each lookup rather than after. That way, when several views are
      // missing, the report names the earliest one in this sequence.
      id = R.id.autocomplete_product;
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
      RelativeLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.card_banner;
      LinearLayout cardBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardBanner == null) {
        break missingId;
      }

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

      id = R.id.ll_calender;
      LinearLayout llCalender = ViewBindings.findChildViewById(rootView, id);
      if (llCalender == null) {
        break missingId;
      }

      id = R.id.ll_concent;
      LinearLayout llConcent = ViewBindings.findChildViewById(rootView, id);
      if (llConcent == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.phone_check;
      CheckBox phoneCheck = ViewBindings.findChildViewById(rootView, id);
      if (phoneCheck == null) {
        break missingId;
      }

      id = R.id.rel_scan;
      RelativeLayout relScan = ViewBindings.findChildViewById(rootView, id);
      if (relScan == null) {
        break missingId;
      }

      id = R.id.sales_list;
      RecyclerView salesList = ViewBindings.findChildViewById(rootView, id);
      if (salesList == null) {
        break missingId;
      }

      id = R.id.spinnerOffer;
      Spinner spinnerOffer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOffer == null) {
        break missingId;
      }

      id = R.id.tx_phone;
      TextView txPhone = ViewBindings.findChildViewById(rootView, id);
      if (txPhone == null) {
        break missingId;
      }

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

      id = R.id.txt_phone;
      EditText txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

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

      // This is reached only if none of the 25 lookups above hit a break, so every argument here
      // is non-null.
      return new FragmentBaSalesScreenBinding((RelativeLayout) rootView, autocompleteProduct,
          btnScan, btnSearch, cardBanner, imageView1, imageView2, imgCalBill, imgsearch,
          layoutContainer, layoutFooter, layoutPkd, llCalender, llConcent, llDate, phoneCheck,
          relScan, salesList, spinnerOffer, txPhone, txtAmount, txtAmt1, txtBilldate, txtPhone,
          txtQty, txtQty1);
    }
    // For example, if btn_scan is absent, id still equals R.id.btn_scan, and the message ends with
    // the name in the package:id/btn_scan form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partially populated holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
