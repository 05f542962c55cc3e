/*
 * Builds a typed holder for the views of the fragment_spot_discount layout. inflate turns the
 * layout resource into a view tree, and bind looks up eleven required descendants of that root by
 * id and hands them to the private constructor. The lookups run in a fixed order and stop at the
 * first id that finds nothing, which becomes a NullPointerException naming that resource. The
 * holder keeps no other state: its fields point at the same view objects as the inflated tree, so
 * changes made through them show up in the layout.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * whenever a caller can reach it.
 */
public final class FragmentSpotDiscountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView lblCol1;

  @NonNull
  public final TextView lblCol2;

  @NonNull
  public final TextView lblCol3;

  @NonNull
  public final TextView lblCol4;

  @NonNull
  public final TextView lblOrder;

  @NonNull
  public final LinearLayout llOrdertitle;

  @NonNull
  public final LinearLayout llSpottitle;

  @NonNull
  public final RecyclerView rvSpotdiscount;

  @NonNull
  public final Spinner spnSpotdiscount;

  @NonNull
  public final TextView txtOrderno;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so the
   * arguments need no further checks.
   */
  private FragmentSpotDiscountBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull TextView lblCol1, @NonNull TextView lblCol2, @NonNull TextView lblCol3,
      @NonNull TextView lblCol4, @NonNull TextView lblOrder, @NonNull LinearLayout llOrdertitle,
      @NonNull LinearLayout llSpottitle, @NonNull RecyclerView rvSpotdiscount,
      @NonNull Spinner spnSpotdiscount, @NonNull TextView txtOrderno) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.lblCol1 = lblCol1;
    this.lblCol2 = lblCol2;
    this.lblCol3 = lblCol3;
    this.lblCol4 = lblCol4;
    this.lblOrder = lblOrder;
    this.llOrdertitle = llOrdertitle;
    this.llSpottitle = llSpottitle;
    this.rvSpotdiscount = rvSpotdiscount;
    this.spnSpotdiscount = spnSpotdiscount;
    this.txtOrderno = txtOrderno;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpotDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpotDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_spot_discount, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpotDiscountBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the error path,
    // with id still holding the id that failed.
    missingId: {
      // For example, if btn_submit is found but lbl_col1 is not, id is left at R.id.lbl_col1, the
      // exception names that resource, and the later ids are never searched.
      id = R.id.btn_submit;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant has the id. A view that has the id but is not a Button fails here with
      // ClassCastException rather than null.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.lbl_col1;
      TextView lblCol1 = ViewBindings.findChildViewById(rootView, id);
      if (lblCol1 == null) {
        break missingId;
      }

      id = R.id.lbl_col2;
      TextView lblCol2 = ViewBindings.findChildViewById(rootView, id);
      if (lblCol2 == null) {
        break missingId;
      }

      id = R.id.lbl_col3;
      TextView lblCol3 = ViewBindings.findChildViewById(rootView, id);
      if (lblCol3 == null) {
        break missingId;
      }

      id = R.id.lbl_col4;
      TextView lblCol4 = ViewBindings.findChildViewById(rootView, id);
      if (lblCol4 == null) {
        break missingId;
      }

      id = R.id.lbl_order;
      TextView lblOrder = ViewBindings.findChildViewById(rootView, id);
      if (lblOrder == null) {
        break missingId;
      }

      id = R.id.ll_ordertitle;
      LinearLayout llOrdertitle = ViewBindings.findChildViewById(rootView, id);
      if (llOrdertitle == null) {
        break missingId;
      }

      id = R.id.ll_spottitle;
      LinearLayout llSpottitle = ViewBindings.findChildViewById(rootView, id);
      if (llSpottitle == null) {
        break missingId;
      }

      id = R.id.rv_spotdiscount;
      RecyclerView rvSpotdiscount = ViewBindings.findChildViewById(rootView, id);
      if (rvSpotdiscount == null) {
        break missingId;
      }

      id = R.id.spn_spotdiscount;
      Spinner spnSpotdiscount = ViewBindings.findChildViewById(rootView, id);
      if (spnSpotdiscount == null) {
        break missingId;
      }

      id = R.id.txt_orderno;
      TextView txtOrderno = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderno == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new FragmentSpotDiscountBinding((RelativeLayout) rootView, btnSubmit, lblCol1, lblCol2,
          lblCol3, lblCol4, lblOrder, llOrdertitle, llSpottitle, rvSpotdiscount, spnSpotdiscount,
          txtOrderno);
    }
    // This line is reached only through a break. getResourceName turns the failed numeric id into
    // its full resource name, so the message points at the entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
