/*
 * Holds the tile_print_receipt root and its single inner LinearLayout, ll_printlayout. inflate
 * builds the tree, and bind checks that the inner layout exists before wrapping both.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class TilePrintReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPrintlayout;

  private TilePrintReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPrintlayout) {
    this.rootView = rootView;
    this.llPrintlayout = llPrintlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TilePrintReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TilePrintReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.tile_print_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TilePrintReceiptBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so the single break means ll_printlayout is absent, and id still
    // holds its value for the message.
    missingId: {
      id = R.id.ll_printlayout;
      LinearLayout llPrintlayout = ViewBindings.findChildViewById(rootView, id);
      if (llPrintlayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new TilePrintReceiptBinding((LinearLayout) rootView, llPrintlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
