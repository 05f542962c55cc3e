/*
 * Holds typed references for a vendor list card whose root is a MaterialCardView, which also
 * serves as the cvMainItem field. inflate builds the tree and then calls bind, which checks two
 * text views by ID.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.eldatec.smart.R;

public final class ItemSaVendorListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvMainItem;

  @NonNull
  public final TextView txtSerial;

  @NonNull
  public final TextView txtVendorName;

  private ItemSaVendorListBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvMainItem, @NonNull TextView txtSerial,
      @NonNull TextView txtVendorName) {
    this.rootView = rootView;
    this.cvMainItem = cvMainItem;
    this.txtSerial = txtSerial;
    this.txtVendorName = txtVendorName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaVendorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true throws NullPointerException at addView.
   */
  @NonNull
  public static ItemSaVendorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sa_vendor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaVendorListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is used as cvMainItem, so no lookup is done for it. This cast runs before
      // the text lookups, so a root of another type throws ClassCastException rather than the
      // missing-view message.
      MaterialCardView cvMainItem = (MaterialCardView) rootView;

      // Only two IDs are searched. If txt_serial is missing, txt_vendor_name is not tried and the
      // exception names txt_serial.
      id = R.id.txt_serial;
      TextView txtSerial = ViewBindings.findChildViewById(rootView, id);
      if (txtSerial == null) {
        break missingId;
      }

      id = R.id.txt_vendor_name;
      TextView txtVendorName = ViewBindings.findChildViewById(rootView, id);
      if (txtVendorName == null) {
        break missingId;
      }

      return new ItemSaVendorListBinding((MaterialCardView) rootView, cvMainItem, txtSerial,
          txtVendorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
