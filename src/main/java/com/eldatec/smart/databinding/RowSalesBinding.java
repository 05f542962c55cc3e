/*
 * Gives typed access to the views of the row_sales layout: a LinearLayout root holding two nested
 * LinearLayouts and six TextViews. inflate creates the tree and passes it to bind, which also
 * accepts an existing view. bind searches the eight ids in a fixed order and constructs the
 * binding only after every one is found, so each public field is non-null; otherwise it throws
 * naming the first missing id.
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

public final class RowSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final LinearLayout llItems2;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txtType;

  private RowSalesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItems,
      @NonNull LinearLayout llItems2, @NonNull TextView txt1, @NonNull TextView txt2,
      @NonNull TextView txt3, @NonNull TextView txt4, @NonNull TextView txt5,
      @NonNull TextView txtType) {
    this.rootView = rootView;
    this.llItems = llItems;
    this.llItems2 = llItems2;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a row with no parent, so layout_ attributes on its root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent shapes the root's layout parameters while false defers attaching to the check below,
    // where parent must be non-null.
    View root = inflater.inflate(R.layout.row_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSalesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Each step records its id before searching; with txt4 and txtType both missing, the block
    // exits at txt4, so txt5 and txtType are never searched and the message names txt4.
    missingId: {
      id = R.id.ll_items;
      LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
      if (llItems == null) {
        break missingId;
      }

      id = R.id.ll_items2;
      LinearLayout llItems2 = ViewBindings.findChildViewById(rootView, id);
      if (llItems2 == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt4;
      TextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt5;
      TextView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // Only reached with all eight views found; the cast needs rootView to be a LinearLayout.
      return new RowSalesBinding((LinearLayout) rootView, llItems, llItems2, txt1, txt2, txt3, txt4,
          txt5, txtType);
    }
    // Resource name of the failing id, used to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
