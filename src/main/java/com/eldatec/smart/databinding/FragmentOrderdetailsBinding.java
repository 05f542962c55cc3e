/*
 * Binds the order-details layout to typed fields. inflate builds the tree from
 * R.layout.fragment_orderdetails and passes its root to bind. bind looks up nineteen child views
 * by id, one at a time, and hands them with the root to the private constructor. Every field is
 * final, so a binding is tied to one inflated tree, and re-inflating needs a new binding. The
 * first lookup that finds nothing stops the chain and ends in a NullPointerException that names
 * that id.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.eldatec.smart.R;

public final class FragmentOrderdetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText autocompleteProduct;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final MaterialCardView cvSpinner;

  @NonNull
  public final RelativeLayout detailscontainer;

  @NonNull
  public final ImageView imgclear;

  @NonNull
  public final ImageView imgscan;

  @NonNull
  public final LinearLayout layoutSpinner;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout llspn1;

  @NonNull
  public final LinearLayout llspn2;

  @NonNull
  public final LinearLayout llspn3;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final Spinner spn1;

  @NonNull
  public final Spinner spn2;

  @NonNull
  public final Spinner spn3;

  @NonNull
  public final TextView txtBrand;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtProduct;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentOrderdetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText autocompleteProduct, @NonNull ImageView clearSearch,
      @NonNull MaterialCardView cvSpinner, @NonNull RelativeLayout detailscontainer,
      @NonNull ImageView imgclear, @NonNull ImageView imgscan, @NonNull LinearLayout layoutSpinner,
      @NonNull LinearLayout llScan, @NonNull LinearLayout llspn1, @NonNull LinearLayout llspn2,
      @NonNull LinearLayout llspn3, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout searchLayout, @NonNull Spinner spn1, @NonNull Spinner spn2,
      @NonNull Spinner spn3, @NonNull TextView txtBrand, @NonNull TextView txtCategory,
      @NonNull TextView txtProduct) {
    this.rootView = rootView;
    this.autocompleteProduct = autocompleteProduct;
    this.clearSearch = clearSearch;
    this.cvSpinner = cvSpinner;
    this.detailscontainer = detailscontainer;
    this.imgclear = imgclear;
    this.imgscan = imgscan;
    this.layoutSpinner = layoutSpinner;
    this.llScan = llScan;
    this.llspn1 = llspn1;
    this.llspn2 = llspn2;
    this.llspn3 = llspn3;
    this.rlSearch = rlSearch;
    this.searchLayout = searchLayout;
    this.spn1 = spn1;
    this.spn2 = spn2;
    this.spn3 = spn3;
    this.txtBrand = txtBrand;
    this.txtCategory = txtCategory;
    this.txtProduct = txtProduct;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to build layout params from, so the root's layout_
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, so the returned view is the layout root
    // and not parent. The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_orderdetails, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, as long as it is a RelativeLayout that holds all nineteen
   * ids with matching view types.
   */
  @NonNull
  public static FragmentOrderdetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.autocomplete_product;
      // findChildViewById looks among rootView's descendants. The result is cast to the variable's
      // type, so a view with this id but of another class throws ClassCastException instead of
      // breaking out.
      EditText autocompleteProduct = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteProduct == null) {
        break missingId;
      }

      id = R.id.clearSearch;
      ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      // The view with this id must be a MaterialCardView or a subclass of it; any other view class
      // fails the cast.
      id = R.id.cv_spinner;
      MaterialCardView cvSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cvSpinner == null) {
        break missingId;
      }

      id = R.id.detailscontainer;
      RelativeLayout detailscontainer = ViewBindings.findChildViewById(rootView, id);
      if (detailscontainer == null) {
        break missingId;
      }

      // Order decides only which id gets reported. If both imgclear and imgscan are absent, id
      // still holds R.id.imgclear at the break, so the message names imgclear.
      id = R.id.imgclear;
      ImageView imgclear = ViewBindings.findChildViewById(rootView, id);
      if (imgclear == null) {
        break missingId;
      }

      id = R.id.imgscan;
      ImageView imgscan = ViewBindings.findChildViewById(rootView, id);
      if (imgscan == null) {
        break missingId;
      }

      id = R.id.layout_spinner;
      LinearLayout layoutSpinner = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinner == null) {
        break missingId;
      }

      id = R.id.llScan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      // llspn1 to llspn3 are each checked on their own, so one absent wrapper stops the chain even
      // if the other two exist.
      id = R.id.llspn1;
      LinearLayout llspn1 = ViewBindings.findChildViewById(rootView, id);
      if (llspn1 == null) {
        break missingId;
      }

      id = R.id.llspn2;
      LinearLayout llspn2 = ViewBindings.findChildViewById(rootView, id);
      if (llspn2 == null) {
        break missingId;
      }

      id = R.id.llspn3;
      LinearLayout llspn3 = ViewBindings.findChildViewById(rootView, id);
      if (llspn3 == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // Example: with spn1 and spn2 found but spn3 absent, the break leaves id at R.id.spn3 and
      // the exception text ends in id/spn3.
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

      // Reached only after all sixteen earlier lookups succeed; the three text views are the last
      // lookups that can stop the binding.
      id = R.id.txt_brand;
      TextView txtBrand = ViewBindings.findChildViewById(rootView, id);
      if (txtBrand == null) {
        break missingId;
      }

      id = R.id.txt_category;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txt_product;
      TextView txtProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtProduct == null) {
        break missingId;
      }

      // Every local is non-null by this point. The root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new FragmentOrderdetailsBinding((RelativeLayout) rootView, autocompleteProduct,
          clearSearch, cvSpinner, detailscontainer, imgclear, imgscan, layoutSpinner, llScan,
          llspn1, llspn2, llspn3, rlSearch, searchLayout, spn1, spn2, spn3, txtBrand, txtCategory,
          txtProduct);
    }
    // Runs only after a break, with id holding the failed lookup. getResourceName throws
    // Resources.NotFoundException if it cannot resolve the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get a fully bound object or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
