/*
 * Holds typed references to the views of the shelf_life_cell_new layout: a LinearLayout root
 * containing a button, a description label, a card, an inner container and an edit text. inflate
 * builds the layout and always calls bind on it. bind finds the five children by id in field order
 * and casts the root only when it constructs the binding. A child that is not found ends binding
 * with a NullPointerException that names the id.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ShelfLifeCellNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final TextView lblDescription;

  @NonNull
  public final CardView llCardview;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final EditText txt1;

  private ShelfLifeCellNewBinding(@NonNull LinearLayout rootView, @NonNull Button btn1,
      @NonNull TextView lblDescription, @NonNull CardView llCardview,
      @NonNull LinearLayout llContainer, @NonNull EditText txt1) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.lblDescription = lblDescription;
    this.llCardview = llCardview;
    this.llContainer = llContainer;
    this.txt1 = txt1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShelfLifeCellNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShelfLifeCellNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, leaving that to addView below. A non-null parent still
    // provides layout params, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.shelf_life_cell_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShelfLifeCellNewBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Order is btn_1, lbl_description, ll_cardview, ll_container, txt_1. The first null result
    // jumps to the throw, and the remaining ids are not looked up.
    missingId: {
      id = R.id.btn_1;
      // The lookup's generic result is cast to Button at this assignment. A view of another class
      // under this id throws ClassCastException.
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.lbl_description;
      TextView lblDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblDescription == null) {
        break missingId;
      }

      id = R.id.ll_cardview;
      CardView llCardview = ViewBindings.findChildViewById(rootView, id);
      if (llCardview == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.txt_1;
      EditText txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      // The root's LinearLayout cast happens here, after all five children are found. A root of
      // another type fails only at this step.
      return new ShelfLifeCellNewBinding((LinearLayout) rootView, btn1, lblDescription, llCardview,
          llContainer, txt1);
    }
    // Turns the numeric id into package:type/entry text. For example, if the card is missing, the
    // message ends with the entry ll_cardview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
