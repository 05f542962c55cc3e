/*
 * Gives typed, non-null access to the views of the fragment_serial_order_details layout. That
 * layout has a LinearLayout root holding two AppCompatTextView labels, three LinearLayout
 * containers and a RecyclerView. Both inflate overloads end in bind, which finds every required
 * child by id and is the only caller of the private constructor. A layout that lacks any of those
 * ids fails inside bind with a NullPointerException naming the id, not later when a field is first
 * used.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentSerialOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView lblTotalAmt;

  @NonNull
  public final AppCompatTextView lblTotalQty;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final LinearLayout lltotal;

  @NonNull
  public final LinearLayout ordersummaryContainer;

  @NonNull
  public final RecyclerView prodRecycler;

  /**
   * Only bind calls this, and only after all six child lookups succeed, so every public field is
   * assigned once and is never null.
   */
  private FragmentSerialOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView lblTotalAmt, @NonNull AppCompatTextView lblTotalQty,
      @NonNull LinearLayout llSubmit, @NonNull LinearLayout lltotal,
      @NonNull LinearLayout ordersummaryContainer, @NonNull RecyclerView prodRecycler) {
    this.rootView = rootView;
    this.lblTotalAmt = lblTotalAmt;
    this.lblTotalQty = lblTotalQty;
    this.llSubmit = llSubmit;
    this.lltotal = lltotal;
    this.ordersummaryContainer = ordersummaryContainer;
    this.prodRecycler = prodRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the inflated LinearLayout itself; the narrowed return type spares callers a cast
    // from View.
    return rootView;
  }

  @NonNull
  public static FragmentSerialOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSerialOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater would otherwise return the parent
    // rather than the layout's root. Passing the parent still lets the root's layout parameters be
    // built for that parent's type.
    View root = inflater.inflate(R.layout.fragment_serial_order_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSerialOrderDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id always holds the last id tried, so a break leaves it naming the first view not found.
    // Lookups run in this fixed order: if lbl_total_qty and prod_recycler were both absent, only
    // lbl_total_qty is reported.
    missingId: {
      id = R.id.lbl_total_amt;
      AppCompatTextView lblTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalAmt == null) {
        break missingId;
      }

      id = R.id.lbl_total_qty;
      AppCompatTextView lblTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalQty == null) {
        break missingId;
      }

      id = R.id.llSubmit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.lltotal;
      LinearLayout lltotal = ViewBindings.findChildViewById(rootView, id);
      if (lltotal == null) {
        break missingId;
      }

      id = R.id.ordersummary_container;
      LinearLayout ordersummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordersummaryContainer == null) {
        break missingId;
      }

      id = R.id.prod_recycler;
      RecyclerView prodRecycler = ViewBindings.findChildViewById(rootView, id);
      if (prodRecycler == null) {
        break missingId;
      }

      return new FragmentSerialOrderDetailsBinding((LinearLayout) rootView, lblTotalAmt,
          lblTotalQty, llSubmit, lltotal, ordersummaryContainer, prodRecycler);
    }
    // getResourceName yields the full "package:type/entry" form, so a missing list gives "Missing
    // required view with ID: com.eldatec.smart:id/prod_recycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
