/*
 * Binds the layout_add_serial_products layout, a LinearLayout root with eleven required
 * descendants: two buttons, an edit text, three linear layouts, a RecyclerView, an image view, a
 * spinner and two text views. inflate inflates the layout without attaching it, adds it to the
 * parent only on request, and passes the root to bind. bind looks up each descendant by ID in a
 * fixed order. It returns a binding only if all eleven are found, and otherwise throws a
 * NullPointerException naming the first missing ID. Unlike most bindings here, no public field
 * aliases the root, so the root is reachable only through getRoot().
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class LayoutAddSerialProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnSave1;

  @NonNull
  public final AppCompatEditText edtProducts;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final RecyclerView productsRecyclerView;

  @NonNull
  public final AppCompatImageView scnSerialBarcode;

  @NonNull
  public final AppCompatSpinner spinCategory;

  @NonNull
  public final AppCompatTextView txtReason;

  @NonNull
  public final AppCompatTextView txtSerialNo;

  /**
   * Private, so instances come only from bind, and only after every argument has been checked for
   * null.
   */
  private LayoutAddSerialProductsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull AppCompatButton btnSave1,
      @NonNull AppCompatEditText edtProducts, @NonNull LinearLayout llOne,
      @NonNull LinearLayout llThree, @NonNull LinearLayout llTwo,
      @NonNull RecyclerView productsRecyclerView, @NonNull AppCompatImageView scnSerialBarcode,
      @NonNull AppCompatSpinner spinCategory, @NonNull AppCompatTextView txtReason,
      @NonNull AppCompatTextView txtSerialNo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave1 = btnSave1;
    this.edtProducts = edtProducts;
    this.llOne = llOne;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.productsRecyclerView = productsRecyclerView;
    this.scnSerialBarcode = scnSerialBarcode;
    this.spinCategory = spinCategory;
    this.txtReason = txtReason;
    this.txtSerialNo = txtSerialNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddSerialProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddSerialProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters during inflation. Attachment is done
    // separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_add_serial_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddSerialProductsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so breaking out of this block carries that
    // ID to the exception message after it.
    missingId: {
      id = R.id.btn_back;
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSave1;
      AppCompatButton btnSave1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSave1 == null) {
        break missingId;
      }

      id = R.id.edtProducts;
      AppCompatEditText edtProducts = ViewBindings.findChildViewById(rootView, id);
      if (edtProducts == null) {
        break missingId;
      }

      // The three linear layouts are searched in field order, one, three, two. A layout missing
      // both ll_two and ll_three therefore reports ll_three.
      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_three;
      LinearLayout llThree = ViewBindings.findChildViewById(rootView, id);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.products_recycler_view;
      // findChildViewById is generic and checks no type, so a view with this ID that is not a
      // RecyclerView fails with a ClassCastException on this assignment rather than with the
      // missing-view error.
      RecyclerView productsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productsRecyclerView == null) {
        break missingId;
      }

      id = R.id.scnSerialBarcode;
      AppCompatImageView scnSerialBarcode = ViewBindings.findChildViewById(rootView, id);
      if (scnSerialBarcode == null) {
        break missingId;
      }

      id = R.id.spin_category;
      AppCompatSpinner spinCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinCategory == null) {
        break missingId;
      }

      id = R.id.txtReason;
      AppCompatTextView txtReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      id = R.id.txtSerialNo;
      AppCompatTextView txtSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (txtSerialNo == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A missing child therefore
      // reports its ID before any wrong root type could surface.
      return new LayoutAddSerialProductsBinding((LinearLayout) rootView, btnBack, btnSave1,
          edtProducts, llOne, llThree, llTwo, productsRecyclerView, scnSerialBarcode, spinCategory,
          txtReason, txtSerialNo);
    }
    // Reached only through a break, with id set to the missing view's ID, which getResourceName
    // expands to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
