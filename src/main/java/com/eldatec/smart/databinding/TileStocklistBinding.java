/*
 * Holds a tile_stocklist tree whose root is a RelativeLayout, with two header layouts, a list
 * layout and two text views. inflate builds the tree and hands it to bind. bind finds the five
 * children in a fixed order and returns the immutable holder, or throws naming the first absent
 * id. getRoot() gives callers the RelativeLayout for adding to a parent.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class TileStocklistBinding implements ViewBinding {
  /**
   * A RelativeLayout, unlike the LinearLayout roots of most other tiles. getRoot() returns it with
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llHeaders1;

  @NonNull
  public final LinearLayout llHeaders2;

  /**
   * An inner layout found by id under the root, distinct from the headers and from the root
   * itself.
   */
  @NonNull
  public final LinearLayout llStocklist;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtProductBasepackcode;

  /**
   * Private. bind is the only caller and passes views it has already checked for null.
   */
  private TileStocklistBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llHeaders1,
      @NonNull LinearLayout llHeaders2, @NonNull LinearLayout llStocklist,
      @NonNull TextView txtDescription, @NonNull TextView txtProductBasepackcode) {
    this.rootView = rootView;
    this.llHeaders1 = llHeaders1;
    this.llHeaders2 = llHeaders2;
    this.llStocklist = llStocklist;
    this.txtDescription = txtDescription;
    this.txtProductBasepackcode = txtProductBasepackcode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TileStocklistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TileStocklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout params match it. attachToParent false here prevents a
    // second attach, because the addView below attaches when asked. That path requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.tile_stocklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TileStocklistBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so at a break it holds the failing view's id. For
    // example, with llHeaders2 found but ll_stocklist absent, the error names ll_stocklist, and
    // the two text views are never looked up.
    missingId: {
      id = R.id.ll_headers1;
      LinearLayout llHeaders1 = ViewBindings.findChildViewById(rootView, id);
      if (llHeaders1 == null) {
        break missingId;
      }

      id = R.id.ll_headers2;
      LinearLayout llHeaders2 = ViewBindings.findChildViewById(rootView, id);
      if (llHeaders2 == null) {
        break missingId;
      }

      id = R.id.ll_stocklist;
      LinearLayout llStocklist = ViewBindings.findChildViewById(rootView, id);
      if (llStocklist == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_productBasepackcode;
      TextView txtProductBasepackcode = ViewBindings.findChildViewById(rootView, id);
      if (txtProductBasepackcode == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. A root of any other type throws
      // ClassCastException.
      return new TileStocklistBinding((RelativeLayout) rootView, llHeaders1, llHeaders2, llStocklist,
          txtDescription, txtProductBasepackcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException message ends with the missing view's resource name, such as
    // "id/txt_productBasepackcode".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
