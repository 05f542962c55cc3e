/*
 * Provides typed access to the views of the fragment_sl_details_new_ui layout through a binding
 * object whose root is a RelativeLayout. It looks up the same nine ids, in the same order and with
 * the same view types, as FragmentSlDetailsBinding. Both layouts must therefore define every one
 * of them for either binding to succeed. Inflation always flows into bind, which checks each id in
 * turn and either constructs the binding or throws naming the first id that is absent.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentSlDetailsNewUiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBackSl;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView lblBillQty;

  @NonNull
  public final TextView lblMrp;

  @NonNull
  public final TextView lblPkd;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView stock;

  @NonNull
  public final LinearLayout title;

  /**
   * Stores references only; no view is changed. Reachable solely from bind once every child has
   * been found.
   */
  private FragmentSlDetailsNewUiBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBackSl, @NonNull Button btnSave, @NonNull TextView lblBillQty,
      @NonNull TextView lblMrp, @NonNull TextView lblPkd, @NonNull LinearLayout llButtons,
      @NonNull RecyclerView recyclerView, @NonNull TextView stock, @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.btnBackSl = btnBackSl;
    this.btnSave = btnSave;
    this.lblBillQty = lblBillQty;
    this.lblMrp = lblMrp;
    this.lblPkd = lblPkd;
    this.llButtons = llButtons;
    this.recyclerView = recyclerView;
    this.stock = stock;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the layout root held since bind, narrowed to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentSlDetailsNewUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): inflates without a parent and without
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlDetailsNewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, so the value returned is the layout root.
    // If attachToRoot were true, it would be the parent.
    View root = inflater.inflate(R.layout.fragment_sl_details_new_ui, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the view is added only after
      // inflation, before binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlDetailsNewUiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Leaving the labeled block skips the return and falls through to the error, with id still
    // holding the id of the view that was null.
    missingId: {
      id = R.id.btn_back_sl;
      Button btnBackSl = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSl == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.lbl_bill_qty;
      TextView lblBillQty = ViewBindings.findChildViewById(rootView, id);
      if (lblBillQty == null) {
        break missingId;
      }

      id = R.id.lbl_mrp;
      TextView lblMrp = ViewBindings.findChildViewById(rootView, id);
      if (lblMrp == null) {
        break missingId;
      }

      id = R.id.lbl_pkd;
      TextView lblPkd = ViewBindings.findChildViewById(rootView, id);
      if (lblPkd == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      // The RecyclerView is found but not configured here; adapter and layout manager are left to
      // the caller.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stock;
      TextView stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached when no lookup failed. Casting rootView assumes the layout root is a
      // RelativeLayout, otherwise ClassCastException.
      return new FragmentSlDetailsNewUiBinding((RelativeLayout) rootView, btnBackSl, btnSave,
          lblBillQty, lblMrp, lblPkd, llButtons, recyclerView, stock, title);
    }
    // getResourceName resolves the int id to its "package:type/entry" name for the message; an id
    // unknown to the resources would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
