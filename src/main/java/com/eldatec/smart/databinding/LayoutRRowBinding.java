/*
 * Binds a LinearLayout root holding a nested LinearLayout and a RadioGroup. bind finds ll_row and
 * then single_rg among the views under the root; if either is absent it throws a
 * NullPointerException with that id's resource name instead of returning a partial binding.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class LayoutRRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRow;

  @NonNull
  public final RadioGroup singleRg;

  private LayoutRRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRow,
      @NonNull RadioGroup singleRg) {
    this.rootView = rootView;
    this.llRow = llRow;
    this.singleRg = singleRg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater only uses parent for layout params; the root is attached by hand when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static LayoutRRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_r_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_row;
      LinearLayout llRow = ViewBindings.findChildViewById(rootView, id);
      if (llRow == null) {
        break missingId;
      }

      id = R.id.single_rg;
      RadioGroup singleRg = ViewBindings.findChildViewById(rootView, id);
      if (singleRg == null) {
        break missingId;
      }

      return new LayoutRRowBinding((LinearLayout) rootView, llRow, singleRg);
    }
    // Example: if ll_row is present and single_rg absent, id was last set to single_rg, so the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
