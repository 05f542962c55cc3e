/*
 * Binds the barcode_edit_dialog layout to public final fields. Its LinearLayout root holds an
 * autocomplete barcode field, a prompt text view, save and cancel buttons, and two LinearLayouts.
 * Both inflate methods end in bind, which searches the inflated tree for six views by id and
 * passes them with the root to the private constructor. Every field of a returned binding is
 * therefore non-null, and a layout that lacks one of the views produces no binding at all.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class BarcodeEditDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actEnterBarcode;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final AppCompatTextView tvEnterBarcode;

  private BarcodeEditDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actEnterBarcode, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull LinearLayout llButton, @NonNull LinearLayout llTitle,
      @NonNull AppCompatTextView tvEnterBarcode) {
    this.rootView = rootView;
    this.actEnterBarcode = actEnterBarcode;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.llButton = llButton;
    this.llTitle = llTitle;
    this.tvEnterBarcode = tvEnterBarcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only lends layout parameters. With attachToParent
    // true and a null parent, addView below throws.
    View root = inflater.inflate(R.layout.barcode_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeEditDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in field-name order, and the block exits at the first null. If btnCancel
      // and btnSave are both absent, only btnCancel is named in the exception.
      id = R.id.actEnterBarcode;
      AppCompatAutoCompleteTextView actEnterBarcode = ViewBindings.findChildViewById(rootView, id);
      if (actEnterBarcode == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvEnterBarcode;
      AppCompatTextView tvEnterBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterBarcode == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all six lookups succeed, so a different
      // root type gives a ClassCastException instead of the missing-view message.
      return new BarcodeEditDialogBinding((LinearLayout) rootView, actEnterBarcode, btnCancel,
          btnSave, llButton, llTitle, tvEnterBarcode);
    }
    // id still holds the value set just before the failing lookup. For example, it is
    // R.id.ll_title when the four earlier views exist but ll_title does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
