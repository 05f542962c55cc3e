/*
 * Binds the sales_list_item layout, whose root must be a LinearLayout, to a delete button and six
 * text views. inflate builds the tree from that layout, can add it to a parent, and passes the
 * root to bind. bind looks up each child below the root in a fixed order and then either builds
 * the holder or throws a NullPointerException naming the first id it could not find.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

/**
 * Immutable holder of one list item's views; the private constructor leaves bind as the only way
 * to create it.
 */
public final class SalesListItemBinding implements ViewBinding {
  /**
   * The LinearLayout root; unlike the children it is not looked up, only cast when the binding is
   * built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final TextView txtPKD;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtbasepackcode;

  @NonNull
  public final TextView txtdesc;

  @NonNull
  public final TextView txtprice;

  @NonNull
  public final TextView txtproductname;

  /**
   * Stores the references bind has already found and checked for null.
   */
  private SalesListItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull TextView txtPKD, @NonNull TextView txtQty, @NonNull TextView txtbasepackcode,
      @NonNull TextView txtdesc, @NonNull TextView txtprice, @NonNull TextView txtproductname) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.txtPKD = txtPKD;
    this.txtQty = txtQty;
    this.txtbasepackcode = txtbasepackcode;
    this.txtdesc = txtdesc;
    this.txtprice = txtprice;
    this.txtproductname = txtproductname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a non-null parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.sales_list_item, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView; on
    // success the root is attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order shown, e.g. if txtQty and txtdesc are both missing, only txtQty is
    // reported because the break happens before txtdesc is searched for.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.txtPKD;
      TextView txtPKD = ViewBindings.findChildViewById(rootView, id);
      if (txtPKD == null) {
        break missingId;
      }

      id = R.id.txtQty;
      TextView txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txtbasepackcode;
      TextView txtbasepackcode = ViewBindings.findChildViewById(rootView, id);
      if (txtbasepackcode == null) {
        break missingId;
      }

      id = R.id.txtdesc;
      TextView txtdesc = ViewBindings.findChildViewById(rootView, id);
      if (txtdesc == null) {
        break missingId;
      }

      id = R.id.txtprice;
      TextView txtprice = ViewBindings.findChildViewById(rootView, id);
      if (txtprice == null) {
        break missingId;
      }

      id = R.id.txtproductname;
      TextView txtproductname = ViewBindings.findChildViewById(rootView, id);
      if (txtproductname == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // root of the wrong type would cause a ClassCastException.
      return new SalesListItemBinding((LinearLayout) rootView, btnDelete, txtPKD, txtQty,
          txtbasepackcode, txtdesc, txtprice, txtproductname);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
