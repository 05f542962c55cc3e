/*
 * Binds the activity_barcode layout, which has a RelativeLayout root and a single required child,
 * the ZXing scanner view zxView. inflate builds the tree and passes it to bind; bind returns a
 * binding when zxView is found and otherwise throws NullPointerException naming R.id.zx_view.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class ActivityBarcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZXingScannerView zxView;

  private ActivityBarcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ZXingScannerView zxView) {
    this.rootView = rootView;
    this.zxView = zxView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens in the next step, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.zx_view;
      ZXingScannerView zxView = ViewBindings.findChildViewById(rootView, id);
      if (zxView == null) {
        break missingId;
      }

      // Reached only when zxView was found; the cast requires the root to be a RelativeLayout.
      return new ActivityBarcodeBinding((RelativeLayout) rootView, zxView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
