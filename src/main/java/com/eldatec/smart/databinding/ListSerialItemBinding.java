/*
 * Holds typed references to the views in the list_serial_item layout, so callers reach the add
 * button, delete icon, reason spinner, serial container and two text views without doing their own
 * lookups. Either inflate overload builds the layout and hands its root to bind. bind looks up
 * each child id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. The root must be a LinearLayout, because bind casts it to one.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ListSerialItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final LinearLayout serialLL;

  @NonNull
  public final AppCompatSpinner spinReason;

  @NonNull
  public final AppCompatTextView txtProdCount;

  @NonNull
  public final AppCompatTextView txtSerialNo;

  /**
   * Private, so bind is the only way to create an instance, and every field is therefore non-null.
   */
  private ListSerialItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnAdd,
      @NonNull AppCompatImageView btnDelete, @NonNull LinearLayout serialLL,
      @NonNull AppCompatSpinner spinReason, @NonNull AppCompatTextView txtProdCount,
      @NonNull AppCompatTextView txtSerialNo) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnDelete = btnDelete;
    this.serialLL = serialLL;
    this.spinReason = spinReason;
    this.txtProdCount = txtProdCount;
    this.txtSerialNo = txtSerialNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSerialItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the inflated root detached, so the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSerialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the returned View is the layout's own root and not the
    // parent. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_serial_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSerialItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before every lookup so that a failed lookup leaves id holding the failing
      // resource id when the labelled block is exited. For example, if btnAdd is found but
      // btnDelete is not, the break leaves id equal to R.id.btnDelete, and that id is the one
      // reported.
      id = R.id.btnAdd;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      AppCompatImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.serialLL;
      LinearLayout serialLL = ViewBindings.findChildViewById(rootView, id);
      if (serialLL == null) {
        break missingId;
      }

      id = R.id.spinReason;
      AppCompatSpinner spinReason = ViewBindings.findChildViewById(rootView, id);
      if (spinReason == null) {
        break missingId;
      }

      id = R.id.txtProdCount;
      AppCompatTextView txtProdCount = ViewBindings.findChildViewById(rootView, id);
      if (txtProdCount == null) {
        break missingId;
      }

      id = R.id.txtSerialNo;
      AppCompatTextView txtSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (txtSerialNo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout, even when all
      // six children were found.
      return new ListSerialItemBinding((LinearLayout) rootView, btnAdd, btnDelete, serialLL,
          spinReason, txtProdCount, txtSerialNo);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
