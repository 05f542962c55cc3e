/*
 * Gives typed access to the thirteen views of the cart item layout, whose root is a LinearLayout.
 * Inflation always goes through bind, which checks the views one by one in a fixed order and
 * either returns a binding holding all of them or throws a NullPointerException naming the first
 * id it could not find.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ListCartItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView amountname;

  @NonNull
  public final TextView category;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView itemname;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final TextView mrp;

  @NonNull
  public final TextView mrpname;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView qty;

  private ListCartItemBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView amountname, @NonNull TextView category, @NonNull View divider,
      @NonNull TextView itemname, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull LinearLayout ll4, @NonNull TextView mrp,
      @NonNull TextView mrpname, @NonNull TextView position, @NonNull TextView qty) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountname = amountname;
    this.category = category;
    this.divider = divider;
    this.itemname = itemname;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.mrp = mrp;
    this.mrpname = mrpname;
    this.position = position;
    this.qty = qty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated item as the returned view, which bind needs as its root;
    // parent, if given, still supplies layout parameters, and attachToParent true then needs it to
    // be non-null.
    View root = inflater.inflate(R.layout.list_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCartItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // findChildViewById searches the views below rootView, not rootView itself. The order of the
    // lookups decides what is reported: if both amount and qty are missing, amount is named,
    // because it is checked first and the break happens there.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amountname;
      TextView amountname = ViewBindings.findChildViewById(rootView, id);
      if (amountname == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.itemname;
      TextView itemname = ViewBindings.findChildViewById(rootView, id);
      if (itemname == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.mrp;
      TextView mrp = ViewBindings.findChildViewById(rootView, id);
      if (mrp == null) {
        break missingId;
      }

      id = R.id.mrpname;
      TextView mrpname = ViewBindings.findChildViewById(rootView, id);
      if (mrpname == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; rootView must be a LinearLayout or the
      // cast fails.
      return new ListCartItemBinding((LinearLayout) rootView, amount, amountname, category,
          divider, itemname, ll1, ll2, ll3, ll4, mrp, mrpname, position, qty);
    }
    // id still holds the value set just before the failing lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
