/*
 * Binds the fragment_smstock_summary_barcode layout, a RelativeLayout root holding one
 * RecyclerView, rvOSA, to a typed field. Callers inflate through one of the two overloads or pass
 * an existing root to bind; either way, bind returns a binding only when rvOSA is present.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentSmstockSummaryBarcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvOSA;

  private FragmentSmstockSummaryBarcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvOSA) {
    this.rootView = rootView;
    this.rvOSA = rvOSA;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmstockSummaryBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmstockSummaryBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a given parent only supplies layout params; the manual
    // attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_smstock_summary_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmstockSummaryBarcodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rvOSA;
      RecyclerView rvOSA = ViewBindings.findChildViewById(rootView, id);
      if (rvOSA == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after rvOSA has been
      // found.
      return new FragmentSmstockSummaryBarcodeBinding((RelativeLayout) rootView, rvOSA);
    }
    // With only one lookup, id here is always R.id.rvOSA, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
