/*
 * Binds one tile_pending_order row: a remove image, an inner main_tile layout and five text views.
 * inflate builds the tree and bind resolves the seven children in a fixed order. bind either
 * returns an immutable holder or throws, naming the first id it could not find. Callers read and
 * write the views through the public final fields and reach the outer layout through getRoot().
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

public final class TilePendingOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgbtnRemove;

  /**
   * ViewBindings.findChildViewById searches the root's children and their descendants, not the
   * root itself. This view is therefore a different object from the LinearLayout that getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout mainTile;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtdiscount;

  @NonNull
  public final TextView txtpiece;

  @NonNull
  public final TextView txtprice;

  @NonNull
  public final TextView txttotal;

  /**
   * Takes all eight views already resolved. bind is the only caller.
   */
  private TilePendingOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgbtnRemove,
      @NonNull LinearLayout mainTile, @NonNull TextView txtDescription, @NonNull TextView txtdiscount,
      @NonNull TextView txtpiece, @NonNull TextView txtprice, @NonNull TextView txttotal) {
    this.rootView = rootView;
    this.imgbtnRemove = imgbtnRemove;
    this.mainTile = mainTile;
    this.txtDescription = txtDescription;
    this.txtdiscount = txtdiscount;
    this.txtpiece = txtpiece;
    this.txtprice = txtprice;
    this.txttotal = txttotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TilePendingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps whatever layout params the inflater makes without a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TilePendingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. When attachToParent is true, the root is added once, by
    // the addView below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.tile_pending_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TilePendingOrderBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in declaration order and stop at the first null. For example, a layout
    // missing both txtprice and txttotal reports txtprice, because txttotal is never looked up.
    missingId: {
      id = R.id.imgbtn_remove;
      ImageView imgbtnRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnRemove == null) {
        break missingId;
      }

      id = R.id.main_tile;
      LinearLayout mainTile = ViewBindings.findChildViewById(rootView, id);
      if (mainTile == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtdiscount;
      TextView txtdiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtdiscount == null) {
        break missingId;
      }

      id = R.id.txtpiece;
      TextView txtpiece = ViewBindings.findChildViewById(rootView, id);
      if (txtpiece == null) {
        break missingId;
      }

      id = R.id.txtprice;
      TextView txtprice = ViewBindings.findChildViewById(rootView, id);
      if (txtprice == null) {
        break missingId;
      }

      id = R.id.txttotal;
      TextView txttotal = ViewBindings.findChildViewById(rootView, id);
      if (txttotal == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Otherwise this throws
      // ClassCastException instead of the NullPointerException below.
      return new TilePendingOrderBinding((LinearLayout) rootView, imgbtnRemove, mainTile,
          txtDescription, txtdiscount, txtpiece, txtprice, txttotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives a readable "package:id/name" form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
