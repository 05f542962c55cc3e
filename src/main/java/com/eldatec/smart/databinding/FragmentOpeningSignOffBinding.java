/*
 * Gives typed access to the views of the fragment_opening_sign_off layout, which has a
 * RelativeLayout root and sixteen required children. Either inflate overload creates the tree and
 * calls bind. bind resolves every child by id in declaration order and constructs the binding only
 * after all are found. A missing child aborts with a NullPointerException naming its resource, and
 * a root that is not a RelativeLayout fails at the final cast.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

/**
 * The constructor is private and the fields are final, so instances come only from bind and always
 * reference views that existed when it ran.
 */
public final class FragmentOpeningSignOffBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, after the cast there. getRoot is the only way
   * out.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnsignoff;

  @NonNull
  public final Button btnsync;

  /**
   * This field binds the view with id R.id.layout. That is a view id, not a layout resource.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llProductTitles;

  @NonNull
  public final LinearLayout llProducts;

  @NonNull
  public final LinearLayout llSelectors;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final Spinner spTickets;

  @NonNull
  public final Spinner sptype;

  @NonNull
  public final ScrollView svProduct;

  @NonNull
  public final TextView tvBasepack;

  @NonNull
  public final TextView tvMrp;

  @NonNull
  public final TextView tvPkd;

  @NonNull
  public final TextView tvQty;

  /**
   * Reached only from bind, after every argument has passed a null check.
   */
  private FragmentOpeningSignOffBinding(@NonNull RelativeLayout rootView, @NonNull Button btnsignoff,
      @NonNull Button btnsync, @NonNull LinearLayout layout, @NonNull LinearLayout llAction,
      @NonNull LinearLayout llFooter, @NonNull LinearLayout llProductTitles,
      @NonNull LinearLayout llProducts, @NonNull LinearLayout llSelectors,
      @NonNull LinearLayout llTitle, @NonNull Spinner spTickets, @NonNull Spinner sptype,
      @NonNull ScrollView svProduct, @NonNull TextView tvBasepack, @NonNull TextView tvMrp,
      @NonNull TextView tvPkd, @NonNull TextView tvQty) {
    this.rootView = rootView;
    this.btnsignoff = btnsignoff;
    this.btnsync = btnsync;
    this.layout = layout;
    this.llAction = llAction;
    this.llFooter = llFooter;
    this.llProductTitles = llProductTitles;
    this.llProducts = llProducts;
    this.llSelectors = llSelectors;
    this.llTitle = llTitle;
    this.spTickets = spTickets;
    this.sptype = sptype;
    this.svProduct = svProduct;
    this.tvBasepack = tvBasepack;
    this.tvMrp = tvMrp;
    this.tvPkd = tvPkd;
    this.tvQty = tvQty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpeningSignOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpeningSignOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout's own root rather than parent. parent is
    // passed only so suitable layout params are generated.
    View root = inflater.inflate(R.layout.fragment_opening_sign_off, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. The root is attached before bind runs, so a later missing-view error
    // leaves it in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated by other means if it carries these child ids and types. A child
   * with the expected id but another class fails with ClassCastException at its assignment.
   */
  @NonNull
  public static FragmentOpeningSignOffBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump to the single throw at the end with id still
    // set. A complete run returns from inside the block, so the throw is skipped.
    missingId: {
      id = R.id.btnsignoff;
      // findChildViewById returns null when the id is absent, and each null check turns that into
      // a break. Lookups stop at the first missing view, so if both btnsync and tvQty are absent,
      // only btnsync is reported.
      Button btnsignoff = ViewBindings.findChildViewById(rootView, id);
      if (btnsignoff == null) {
        break missingId;
      }

      id = R.id.btnsync;
      Button btnsync = ViewBindings.findChildViewById(rootView, id);
      if (btnsync == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.llAction;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.llProductTitles;
      LinearLayout llProductTitles = ViewBindings.findChildViewById(rootView, id);
      if (llProductTitles == null) {
        break missingId;
      }

      id = R.id.llProducts;
      LinearLayout llProducts = ViewBindings.findChildViewById(rootView, id);
      if (llProducts == null) {
        break missingId;
      }

      id = R.id.llSelectors;
      LinearLayout llSelectors = ViewBindings.findChildViewById(rootView, id);
      if (llSelectors == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.spTickets;
      Spinner spTickets = ViewBindings.findChildViewById(rootView, id);
      if (spTickets == null) {
        break missingId;
      }

      id = R.id.sptype;
      Spinner sptype = ViewBindings.findChildViewById(rootView, id);
      if (sptype == null) {
        break missingId;
      }

      id = R.id.svProduct;
      ScrollView svProduct = ViewBindings.findChildViewById(rootView, id);
      if (svProduct == null) {
        break missingId;
      }

      id = R.id.tvBasepack;
      TextView tvBasepack = ViewBindings.findChildViewById(rootView, id);
      if (tvBasepack == null) {
        break missingId;
      }

      id = R.id.tvMrp;
      TextView tvMrp = ViewBindings.findChildViewById(rootView, id);
      if (tvMrp == null) {
        break missingId;
      }

      id = R.id.tvPkd;
      TextView tvPkd = ViewBindings.findChildViewById(rootView, id);
      if (tvPkd == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      // This cast runs last. A root that is not a RelativeLayout causes ClassCastException here,
      // even when every child was found.
      return new FragmentOpeningSignOffBinding((RelativeLayout) rootView, btnsignoff, btnsync,
          layout, llAction, llFooter, llProductTitles, llProducts, llSelectors, llTitle, spTickets,
          sptype, svProduct, tvBasepack, tvMrp, tvPkd, tvQty);
    }
    // getResourceName maps the numeric id to its package:type/entry name, so the message shows
    // something like id/spTickets.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception goes straight to the caller of bind or inflate, and no binding object is
    // created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
