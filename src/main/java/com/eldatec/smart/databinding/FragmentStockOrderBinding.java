/*
 * Wraps the fragment_stock_order layout. inflate builds the view tree from the resource, and bind
 * finds eight required descendants by id, then passes them with the LinearLayout root to the
 * private constructor. A lookup that returns null ends bind early with a NullPointerException
 * naming that id, and nothing after it is looked up. The object only holds references into the
 * live tree, so setting text on a field such as a total TextView changes what the layout shows.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

/**
 * Created only through bind. Every public field is final and set once, so a binding never switches
 * to a different view later.
 */
public final class FragmentStockOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listHeader;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final TextView opTotal;

  @NonNull
  public final TextView rcTotal;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView slTotal;

  @NonNull
  public final TextView slrTotal;

  @NonNull
  public final TextView strTotal;

  /**
   * The arguments arrive in the order bind found them, and each has already passed its null check.
   */
  private FragmentStockOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listHeader, @NonNull LinearLayout llTotal, @NonNull TextView opTotal,
      @NonNull TextView rcTotal, @NonNull RecyclerView recyclerView, @NonNull TextView slTotal,
      @NonNull TextView slrTotal, @NonNull TextView strTotal) {
    this.rootView = rootView;
    this.listHeader = listHeader;
    this.llTotal = llTotal;
    this.opTotal = opTotal;
    this.rcTotal = rcTotal;
    this.recyclerView = recyclerView;
    this.slTotal = slTotal;
    this.slrTotal = slrTotal;
    this.strTotal = strTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root that bind needs, while
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_stock_order, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the binding, not the parent, as the return value. parent must not
      // be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockOrderBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Each break leaves this block before the constructor runs, with id set to the lookup that
    // failed.
    missingId: {
      // The order only decides which missing id is reported: if list_header and ll_total are both
      // absent, the message names list_header.
      id = R.id.list_header;
      // A view that carries this id but is not a LinearLayout fails here with ClassCastException
      // instead of producing null.
      LinearLayout listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.op_total;
      TextView opTotal = ViewBindings.findChildViewById(rootView, id);
      if (opTotal == null) {
        break missingId;
      }

      id = R.id.rc_total;
      TextView rcTotal = ViewBindings.findChildViewById(rootView, id);
      if (rcTotal == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sl_total;
      TextView slTotal = ViewBindings.findChildViewById(rootView, id);
      if (slTotal == null) {
        break missingId;
      }

      id = R.id.slr_total;
      TextView slrTotal = ViewBindings.findChildViewById(rootView, id);
      if (slrTotal == null) {
        break missingId;
      }

      id = R.id.str_total;
      TextView strTotal = ViewBindings.findChildViewById(rootView, id);
      if (strTotal == null) {
        break missingId;
      }

      // This fails with ClassCastException if the root view is not a LinearLayout.
      return new FragmentStockOrderBinding((LinearLayout) rootView, listHeader, llTotal, opTotal,
          rcTotal, recyclerView, slTotal, slrTotal, strTotal);
    }
    // Converts the numeric id into its resource name for the message. Only the break path gets
    // here, because the success path has already returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
