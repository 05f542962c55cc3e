/*
 * Gives typed access to a MaterialCardView summary item holding a LinearLayout and five text
 * views. inflate creates the view hierarchy and passes its root to bind. bind resolves the six
 * children in a fixed order and either returns a binding with every field set or throws a
 * NullPointerException naming the first absent view.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.eldatec.smart.R;

public final class ListItemCanonStockTransferSummaryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout llMainView;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final AppCompatTextView tvStorecode;

  @NonNull
  public final AppCompatTextView tvStorename;

  private ListItemCanonStockTransferSummaryBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout llMainView, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvDate, @NonNull TextView tvStatus,
      @NonNull AppCompatTextView tvStorecode, @NonNull AppCompatTextView tvStorename) {
    this.rootView = rootView;
    this.llMainView = llMainView;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.tvStorecode = tvStorecode;
    this.tvStorename = tvStorename;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCanonStockTransferSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no container layout params until it is
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCanonStockTransferSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; a true attachToParent adds the root afterwards,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_canon_stock_transfer_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCanonStockTransferSummaryBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    // Checks run llMainView, tv_address, tv_date, tv_status, tv_storecode, tv_storename. For
    // example, if only tv_date and tv_storename are missing, the block exits at tv_date and that
    // name is reported.
    missingId: {
      id = R.id.llMainView;
      LinearLayout llMainView = ViewBindings.findChildViewById(rootView, id);
      if (llMainView == null) {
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

      id = R.id.tv_status;
      // tvStatus is typed as plain TextView, so any TextView subclass satisfies this lookup. The
      // other text fields require an AppCompatTextView or the assignment cast throws.
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      // A root that is not a MaterialCardView throws ClassCastException on this cast.
      return new ListItemCanonStockTransferSummaryBinding((MaterialCardView) rootView, llMainView,
          tvAddress, tvDate, tvStatus, tvStorecode, tvStorename);
    }
    // Resolves the recorded id to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
