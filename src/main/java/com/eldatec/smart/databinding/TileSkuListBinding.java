/*
 * Wraps a tile_sku_list tree with two status images, an input container layout and a label.
 * inflate builds the tree and delegates to bind. bind finds the four children in declaration order
 * and either returns the holder or throws, naming the first missing id.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class TileSkuListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAssorted;

  /**
   * Looked up by the id imgStatus, separate from imgAssorted. Both must exist for bind to succeed.
   */
  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final TextView txtLabel;

  /**
   * Reached only from bind, after all four lookups returned non-null views.
   */
  private TileSkuListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAssorted,
      @NonNull ImageView imgStatus, @NonNull LinearLayout llInput, @NonNull TextView txtLabel) {
    this.rootView = rootView;
    this.imgAssorted = imgAssorted;
    this.imgStatus = imgStatus;
    this.llInput = llInput;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TileSkuListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TileSkuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params suited to parent without adding it.
    // The addView below attaches it only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.tile_sku_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TileSkuListBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order imgAssorted, imgStatus, llInput, txtLabel decides which id is reported when
    // several are missing. For example, with llInput and txtLabel both absent, the error names
    // ll_input.
    missingId: {
      id = R.id.imgAssorted;
      ImageView imgAssorted = ViewBindings.findChildViewById(rootView, id);
      if (imgAssorted == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.txt_Label;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new TileSkuListBinding((LinearLayout) rootView, imgAssorted, imgStatus, llInput,
          txtLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException carrying its "package:id/name" resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
