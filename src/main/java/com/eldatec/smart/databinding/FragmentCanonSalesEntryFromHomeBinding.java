/*
 * Wraps the layout fragment_canon_sales_entry_from_home so callers get typed references to its
 * buttons, cards, text fields, list and layout containers instead of calling findViewById
 * themselves. Either inflate overload builds the view tree and hands it to bind. bind looks up
 * each of the thirty-two required children by id and passes them all to the private constructor.
 * If any child is absent, bind stops at the first missing one and throws a NullPointerException
 * naming that id, so a returned binding always has every field set. The root is expected to be a
 * RelativeLayout.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

/**
 * Holds nothing but final view references, so one instance stays tied to the single view tree it
 * was bound to; a newly inflated tree needs its own bind call.
 */
public final class FragmentCanonSalesEntryFromHomeBinding implements ViewBinding {
  /**
   * The top of the bound tree, kept private and exposed only through getRoot.
   */
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and assigned once by the constructor from a child that bind
   * has already checked to be non-null.
   */
  public final Button btnBack;

  public final Button btnNext;

  public final Button btnScan;

  public final Button btnView;

  public final CardView cvProducts;

  public final CardView cvProductsPhoto;

  public final AutoCompleteTextView etean;

  public final ImageView imgPhoto;

  public final LinearLayout ll1;

  public final LinearLayout ll2;

  public final LinearLayout ll3;

  public final LinearLayout ll4;

  public final LinearLayout llButtons;

  public final LinearLayout llContainer;

  public final LinearLayout llLocation;

  public final LinearLayout llLocationDaviation;

  public final LinearLayout llPhoto;

  public final LinearLayout lllayout;

  public final LinearLayout llprogressbar;

  public final NestedScrollView nestedScrollView;

  public final TextView productname;

  public final TextView productprice;

  public final RadioButton rbProduct;

  public final RelativeLayout rllayout;

  public final RecyclerView rvProducts;

  public final TextView tv1;

  public final TextView txtDaviation;

  public final TextView txtError;

  public final TextView txtLocationLat;

  public final TextView txtLocationLong;

  public final TextView txtPhoto;

  public final TextView txtPhotoInfo;

  /**
   * Private, so the only way to build one is through bind, directly or via inflate, and that path
   * ensures no argument is null; the constructor itself only stores them.
   */
  private FragmentCanonSalesEntryFromHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnNext, @NonNull Button btnScan,
      @NonNull Button btnView, @NonNull CardView cvProducts, @NonNull CardView cvProductsPhoto,
      @NonNull AutoCompleteTextView etean, @NonNull ImageView imgPhoto, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull LinearLayout ll4,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llLocationDaviation,
      @NonNull LinearLayout llPhoto, @NonNull LinearLayout lllayout,
      @NonNull LinearLayout llprogressbar, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView productname, @NonNull TextView productprice, @NonNull RadioButton rbProduct,
      @NonNull RelativeLayout rllayout, @NonNull RecyclerView rvProducts, @NonNull TextView tv1,
      @NonNull TextView txtDaviation, @NonNull TextView txtError, @NonNull TextView txtLocationLat,
      @NonNull TextView txtLocationLong, @NonNull TextView txtPhoto,
      @NonNull TextView txtPhotoInfo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnScan = btnScan;
    this.btnView = btnView;
    this.cvProducts = cvProducts;
    this.cvProductsPhoto = cvProductsPhoto;
    this.etean = etean;
    this.imgPhoto = imgPhoto;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.llButtons = llButtons;
    this.llContainer = llContainer;
    this.llLocation = llLocation;
    this.llLocationDaviation = llLocationDaviation;
    this.llPhoto = llPhoto;
    this.lllayout = lllayout;
    this.llprogressbar = llprogressbar;
    this.nestedScrollView = nestedScrollView;
    this.productname = productname;
    this.productprice = productprice;
    this.rbProduct = rbProduct;
    this.rllayout = rllayout;
    this.rvProducts = rvProducts;
    this.tv1 = tv1;
    this.txtDaviation = txtDaviation;
    this.txtError = txtError;
    this.txtLocationLat = txtLocationLat;
    this.txtLocationLong = txtLocationLong;
    this.txtPhoto = txtPhoto;
    this.txtPhotoInfo = txtPhotoInfo;
  }

  /**
   * Returns the RelativeLayout that was passed to bind, the top of the bound tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout params are not resolved against any
   * container; suited to callers that add the view somewhere themselves.
   */
  @NonNull
  public static FragmentCanonSalesEntryFromHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent, when given, so the root receives that parent's layout params, but always inflates
   * unattached and then adds the view manually only if asked.
   */
  @NonNull
  public static FragmentCanonSalesEntryFromHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the inflated root; with true it would return
    // parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_canon_sales_entry_from_home, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView, so callers asking
    // to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view of this layout, not only on one produced by inflate.
   */
  @NonNull
  public static FragmentCanonSalesEntryFromHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path below, while each
    // found view stays a local for the final constructor call.
    missingId: {
      // id is updated before each lookup so that on break it still holds the failed id; if
      // btn_back and btn_next are found but btnScan is not, the error names btnScan and the
      // remaining lookups never run.
      id = R.id.btn_back;
      // findChildViewById searches only beneath rootView's children, returning null when rootView
      // is not a ViewGroup, and its result is cast unchecked, so a view of the wrong type fails
      // here with ClassCastException.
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

      id = R.id.btnView;
      Button btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.cv_products;
      CardView cvProducts = ViewBindings.findChildViewById(rootView, id);
      if (cvProducts == null) {
        break missingId;
      }

      id = R.id.cv_products_photo;
      CardView cvProductsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cvProductsPhoto == null) {
        break missingId;
      }

      id = R.id.etean;
      AutoCompleteTextView etean = ViewBindings.findChildViewById(rootView, id);
      if (etean == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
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

      id = R.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_location_daviation;
      LinearLayout llLocationDaviation = ViewBindings.findChildViewById(rootView, id);
      if (llLocationDaviation == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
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
      TextView productprice = ViewBindings.findChildViewById(rootView, id);
      if (productprice == null) {
        break missingId;
      }

      id = R.id.rbProduct;
      RadioButton rbProduct = ViewBindings.findChildViewById(rootView, id);
      if (rbProduct == null) {
        break missingId;
      }

      // A separate RelativeLayout found under the root, distinct from rootView even though both
      // have the same type.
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

      id = R.id.txt_daviation;
      TextView txtDaviation = ViewBindings.findChildViewById(rootView, id);
      if (txtDaviation == null) {
        break missingId;
      }

      id = R.id.txt_error;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txt_location_lat;
      TextView txtLocationLat = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationLat == null) {
        break missingId;
      }

      id = R.id.txt_location_long;
      TextView txtLocationLong = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationLong == null) {
        break missingId;
      }

      id = R.id.txt_photo;
      TextView txtPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoto == null) {
        break missingId;
      }

      id = R.id.txt_photo_info;
      TextView txtPhotoInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtPhotoInfo == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type fails
      // here with ClassCastException rather than the missing-view error.
      return new FragmentCanonSalesEntryFromHomeBinding((RelativeLayout) rootView, btnBack, btnNext,
          btnScan, btnView, cvProducts, cvProductsPhoto, etean, imgPhoto, ll1, ll2, ll3, ll4,
          llButtons, llContainer, llLocation, llLocationDaviation, llPhoto, lllayout, llprogressbar,
          nestedScrollView, productname, productprice, rbProduct, rllayout, rvProducts, tv1,
          txtDaviation, txtError, txtLocationLat, txtLocationLong, txtPhoto, txtPhotoInfo);
    }
    // Reached only through a break, so id is the first missing one; getResourceName turns it into
    // a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the non-null guarantee on every field for all
    // callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
