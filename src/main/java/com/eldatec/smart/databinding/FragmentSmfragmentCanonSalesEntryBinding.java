/*
 * Gives callers typed references to the eighteen child views of the sales entry layout, with the
 * root exposed through getRoot. Either inflate overload inflates the layout and hands the new root
 * to bind. bind looks up each child in a fixed order and stops at the first one missing, naming it
 * in a NullPointerException. When all are found, bind passes them with the root to the private
 * constructor. Nothing is stored beyond these final references, so the binding adds no state of
 * its own to the view hierarchy.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentSmfragmentCanonSalesEntryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the view it was given, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final CardView cvProducts;

  @NonNull
  public final AutoCompleteTextView etean;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout lllayout;

  @NonNull
  public final LinearLayout llprogressbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView productname;

  /**
   * Declared as AppCompatEditText. bind assigns its lookup to that type, so a view of another
   * class under this id throws ClassCastException rather than counting as missing.
   */
  @NonNull
  public final AppCompatEditText productprice;

  @NonNull
  public final RadioButton rbProduct;

  /**
   * A RelativeLayout found among the root's descendants. Because the lookups skip the root, it is
   * always a different object from the one getRoot returns.
   */
  @NonNull
  public final RelativeLayout rllayout;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextView tv1;

  /**
   * Private, so the only way to get an instance is through bind. That is where each of the
   * eighteen views has already been checked for null.
   */
  private FragmentSmfragmentCanonSalesEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnNext, @NonNull Button btnScan,
      @NonNull CardView cvProducts, @NonNull AutoCompleteTextView etean, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout lllayout, @NonNull LinearLayout llprogressbar,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView productname,
      @NonNull AppCompatEditText productprice, @NonNull RadioButton rbProduct,
      @NonNull RelativeLayout rllayout, @NonNull RecyclerView rvProducts, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnScan = btnScan;
    this.cvProducts = cvProducts;
    this.etean = etean;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.llButtons = llButtons;
    this.lllayout = lllayout;
    this.llprogressbar = llprogressbar;
    this.nestedScrollView = nestedScrollView;
    this.productname = productname;
    this.productprice = productprice;
    this.rbProduct = rbProduct;
    this.rllayout = rllayout;
    this.rvProducts = rvProducts;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so the root's own layout_ attributes are dropped and the caller
   * must add the root to a hierarchy itself.
   */
  @NonNull
  public static FragmentSmfragmentCanonSalesEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false, then adds the root by hand. This way the inflated view, not
   * the parent, is what reaches bind. If attachToParent is true, parent must be non-null or
   * addView throws NullPointerException.
   */
  @NonNull
  public static FragmentSmfragmentCanonSalesEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_smfragment_canon_sales_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that contains every listed id below it. The cast at the end still needs the
   * root itself to be a RelativeLayout.
   */
  @NonNull
  public static FragmentSmfragmentCanonSalesEntryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run from btn_back to tv1. If several views are absent, only the first in this
      // order is reported.
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnScan;
      Button btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.cv_products;
      CardView cvProducts = ViewBindings.findChildViewById(rootView, id);
      if (cvProducts == null) {
        break missingId;
      }

      id = R.id.etean;
      AutoCompleteTextView etean = ViewBindings.findChildViewById(rootView, id);
      if (etean == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.lllayout;
      LinearLayout lllayout = ViewBindings.findChildViewById(rootView, id);
      if (lllayout == null) {
        break missingId;
      }

      id = R.id.llprogressbar;
      LinearLayout llprogressbar = ViewBindings.findChildViewById(rootView, id);
      if (llprogressbar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.productname;
      TextView productname = ViewBindings.findChildViewById(rootView, id);
      if (productname == null) {
        break missingId;
      }

      id = R.id.productprice;
      AppCompatEditText productprice = ViewBindings.findChildViewById(rootView, id);
      if (productprice == null) {
        break missingId;
      }

      id = R.id.rbProduct;
      RadioButton rbProduct = ViewBindings.findChildViewById(rootView, id);
      if (rbProduct == null) {
        break missingId;
      }

      id = R.id.rllayout;
      RelativeLayout rllayout = ViewBindings.findChildViewById(rootView, id);
      if (rllayout == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null, which makes the @NonNull
      // annotations on the fields hold.
      return new FragmentSmfragmentCanonSalesEntryBinding((RelativeLayout) rootView, btnBack,
          btnNext, btnScan, cvProducts, etean, ll1, ll2, ll3, llButtons, lllayout, llprogressbar,
          nestedScrollView, productname, productprice, rbProduct, rllayout, rvProducts, tv1);
    }
    // id still holds the value set just before the failed lookup. For example, if every view up to
    // productname exists but productprice does not, the message ends in ":id/productprice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
