/*
 * Binds the fragment_smstock_not_match_barcode layout, a RelativeLayout root with one
 * RecyclerView, to a typed field. Both inflate overloads end in bind, which throws a
 * NullPointerException naming rv_notfound when that view is absent.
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

public final class FragmentSmstockNotMatchBarcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvNotfound;

  private FragmentSmstockNotMatchBarcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvNotfound) {
    this.rootView = rootView;
    this.rvNotfound = rvNotfound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmstockNotMatchBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmstockNotMatchBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so a given parent only provides layout params; the attach below requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_smstock_not_match_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmstockNotMatchBarcodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break here always leaves id at R.id.rv_notfound, so the message
    // always names that view.
    missingId: {
      id = R.id.rv_notfound;
      RecyclerView rvNotfound = ViewBindings.findChildViewById(rootView, id);
      if (rvNotfound == null) {
        break missingId;
      }

      // Reached only when rv_notfound was found; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentSmstockNotMatchBarcodeBinding((RelativeLayout) rootView, rvNotfound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
