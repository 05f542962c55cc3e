/*
 * Binds the fragment_sl_details layout to fields for its nine required children: two Buttons, four
 * TextViews, two LinearLayouts and a RecyclerView, under a RelativeLayout root. A caller either
 * inflates through one of the two inflate overloads or hands an existing view tree to bind. In
 * both cases bind does all the lookups and builds the instance. Fields are public and final, so
 * callers read the views straight off the binding. A missing child id stops binding with a
 * NullPointerException rather than yielding a partly filled object.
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

public final class FragmentSlDetailsBinding implements ViewBinding {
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
   * Private, so bind is the single path to an instance; it never receives a null argument because
   * each lookup is checked first.
   */
  private FragmentSlDetailsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBackSl,
      @NonNull Button btnSave, @NonNull TextView lblBillQty, @NonNull TextView lblMrp,
      @NonNull TextView lblPkd, @NonNull LinearLayout llButtons,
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
    // Gives back the same RelativeLayout that was passed to bind, typed as RelativeLayout instead
    // of View.
    return rootView;
  }

  @NonNull
  public static FragmentSlDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller places the returned root in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's own root, which
    // bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_sl_details, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child; a null parent here, combined with attachToParent
      // true, throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each step stores the id before looking it up, so breaking out leaves id set to the view that
    // could not be found.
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

      // title is the last lookup, so it is reported only when all eight earlier ids were found.
      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new FragmentSlDetailsBinding((RelativeLayout) rootView, btnBackSl, btnSave, lblBillQty,
          lblMrp, lblPkd, llButtons, recyclerView, stock, title);
    }
    // The thrown message carries the full resource name, for example "com.eldatec.smart:id/stock"
    // when the stock view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
