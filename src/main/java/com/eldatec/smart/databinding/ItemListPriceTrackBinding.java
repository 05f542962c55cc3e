/*
 * Holds direct references to the views of the item_list_price_track layout, whose root is a
 * LinearLayout. Either inflate overload inflates that layout and passes the resulting root to
 * bind. bind looks up each required child by id in a fixed order, then either builds the binding
 * or throws an exception naming the first id it could not find. The constructor only stores what
 * bind found, so every public field is non-null once an instance exists, and getRoot returns the
 * same view that bind was given.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ItemListPriceTrackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText edtBuyX;

  @NonNull
  public final EditText edtPsp;

  @NonNull
  public final EditText edtRemarks;

  /**
   * llMain is the root LinearLayout itself rather than a child, so it refers to the same object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final CardView rlContainer;

  @NonNull
  public final EditText spnPromo;

  @NonNull
  public final CheckedTextView title;

  @NonNull
  public final TextView txtBuyX;

  @NonNull
  public final TextView txtBuyXLabel;

  @NonNull
  public final TextView txtCamera;

  @NonNull
  public final TextView txtCameraclick;

  @NonNull
  public final TextView txtPsp;

  @NonNull
  public final TextView txtPspLabel;

  /**
   * This field is looked up under R.id.view_indicator, the one id whose spelling differs from its
   * field name.
   */
  @NonNull
  public final TextView viewIndicator;

  private ItemListPriceTrackBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull EditText edtBuyX, @NonNull EditText edtPsp, @NonNull EditText edtRemarks,
      @NonNull LinearLayout llMain, @NonNull CardView rlContainer, @NonNull EditText spnPromo,
      @NonNull CheckedTextView title, @NonNull TextView txtBuyX, @NonNull TextView txtBuyXLabel,
      @NonNull TextView txtCamera, @NonNull TextView txtCameraclick, @NonNull TextView txtPsp,
      @NonNull TextView txtPspLabel, @NonNull TextView viewIndicator) {
    this.rootView = rootView;
    this.divider = divider;
    this.edtBuyX = edtBuyX;
    this.edtPsp = edtPsp;
    this.edtRemarks = edtRemarks;
    this.llMain = llMain;
    this.rlContainer = rlContainer;
    this.spnPromo = spnPromo;
    this.title = title;
    this.txtBuyX = txtBuyX;
    this.txtBuyXLabel = txtBuyXLabel;
    this.txtCamera = txtCamera;
    this.txtCameraclick = txtCameraclick;
    this.txtPsp = txtPsp;
    this.txtPspLabel = txtPspLabel;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPriceTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPriceTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, because inflating with true would
    // return the parent instead of the layout's own root, and bind needs that root. Attaching is
    // done by hand below. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_list_price_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPriceTrackBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block at any
    // point leaves id naming the view that was not found. The views are checked in field order,
    // which decides which id is reported when several are absent. For example, if edtPsp is
    // absent, divider and edtBuyX are found, id is set to R.id.edtPsp, and the break skips every
    // remaining lookup.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edtBuyX;
      EditText edtBuyX = ViewBindings.findChildViewById(rootView, id);
      if (edtBuyX == null) {
        break missingId;
      }

      id = R.id.edtPsp;
      EditText edtPsp = ViewBindings.findChildViewById(rootView, id);
      if (edtPsp == null) {
        break missingId;
      }

      id = R.id.edtRemarks;
      EditText edtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (edtRemarks == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a layout whose root is not a LinearLayout
      // fails here with a ClassCastException instead of the missing-view message.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.rlContainer;
      CardView rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.spnPromo;
      EditText spnPromo = ViewBindings.findChildViewById(rootView, id);
      if (spnPromo == null) {
        break missingId;
      }

      id = R.id.title;
      CheckedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtBuyX;
      TextView txtBuyX = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyX == null) {
        break missingId;
      }

      id = R.id.txtBuyXLabel;
      TextView txtBuyXLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyXLabel == null) {
        break missingId;
      }

      id = R.id.txtCamera;
      TextView txtCamera = ViewBindings.findChildViewById(rootView, id);
      if (txtCamera == null) {
        break missingId;
      }

      id = R.id.txtCameraclick;
      TextView txtCameraclick = ViewBindings.findChildViewById(rootView, id);
      if (txtCameraclick == null) {
        break missingId;
      }

      id = R.id.txtPsp;
      TextView txtPsp = ViewBindings.findChildViewById(rootView, id);
      if (txtPsp == null) {
        break missingId;
      }

      id = R.id.txtPspLabel;
      TextView txtPspLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtPspLabel == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      TextView viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      return new ItemListPriceTrackBinding((LinearLayout) rootView, divider, edtBuyX, edtPsp,
          edtRemarks, llMain, rlContainer, spnPromo, title, txtBuyX, txtBuyXLabel, txtCamera,
          txtCameraclick, txtPsp, txtPspLabel, viewIndicator);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
