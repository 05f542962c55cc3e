/*
 * Binds the fragment_smcanon_stock_transfer_details_screen layout to eight typed view fields plus
 * its RelativeLayout root. Both inflate methods create the view tree and hand it to bind. bind
 * finds each required child by id, in the order the fields are declared, and throws
 * NullPointerException naming the first id it cannot find. Only a complete set reaches the private
 * constructor, and the root is reachable only through getRoot.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentSmcanonStockTransferDetailsScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final LinearLayout llMainView;

  @NonNull
  public final RecyclerView rvEans;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvStorecode;

  @NonNull
  public final AppCompatTextView tvStorename;

  /**
   * Stores each view as given; bind has already rejected nulls, so no check is repeated here.
   */
  private FragmentSmcanonStockTransferDetailsScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull AppCompatButton btnConfirm,
      @NonNull LinearLayout llMainView, @NonNull RecyclerView rvEans,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvStorecode, @NonNull AppCompatTextView tvStorename) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.llMainView = llMainView;
    this.rvEans = rvEans;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvStorecode = tvStorecode;
    this.tvStorename = tvStorename;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmcanonStockTransferDetailsScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmcanonStockTransferDetailsScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root; a parent passed
    // here only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_smcanon_stock_transfer_details_screen, parent, false);
    // Needs a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmcanonStockTransferDetailsScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if tv_address is the only missing view, btnBack through rvEans are found, the block
    // exits with id = R.id.tv_address, and tv_date onward is never searched.
    missingId: {
      id = R.id.btnBack;
      // Only descendants of rootView are searched, and the match must be an AppCompatButton or the
      // assignment fails with ClassCastException.
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.llMainView;
      LinearLayout llMainView = ViewBindings.findChildViewById(rootView, id);
      if (llMainView == null) {
        break missingId;
      }

      id = R.id.rvEans;
      RecyclerView rvEans = ViewBindings.findChildViewById(rootView, id);
      if (rvEans == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_storecode;
      AppCompatTextView tvStorecode = ViewBindings.findChildViewById(rootView, id);
      if (tvStorecode == null) {
        break missingId;
      }

      id = R.id.tv_storename;
      AppCompatTextView tvStorename = ViewBindings.findChildViewById(rootView, id);
      if (tvStorename == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type throws ClassCastException here
      // even though every child was found.
      return new FragmentSmcanonStockTransferDetailsScreenBinding((RelativeLayout) rootView, btnBack,
          btnConfirm, llMainView, rvEans, tvAddress, tvDate, tvStorecode, tvStorename);
    }
    // Converts the failing id to its resource name, so the message ends with a form such as
    // package:id/tv_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
