/*
 * Binds the dialog_productinfo layout to final fields: an OK button, a photo image, a barcode
 * field, and editable and read-only fields for brand, description and family. inflate creates the
 * LinearLayout tree and passes it to bind. bind resolves the nine children in a fixed order and
 * fails on the first one it cannot find. Only a fully resolved set reaches the constructor, so no
 * field is ever null.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class DialogProductinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText edtBrand;

  @NonNull
  public final EditText edtDescription;

  @NonNull
  public final EditText edtFamily;

  @NonNull
  public final ImageView imgPhoto;

  /**
   * An EditText even though it shares the txt prefix with the three TextView fields below, so code
   * handling it must expect the EditText type.
   */
  @NonNull
  public final EditText txtBarcode;

  @NonNull
  public final TextView txtBrand;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtFamily;

  /**
   * Private; instances come only from bind, after every child lookup has succeeded.
   */
  private DialogProductinfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText edtBrand, @NonNull EditText edtDescription, @NonNull EditText edtFamily,
      @NonNull ImageView imgPhoto, @NonNull EditText txtBarcode, @NonNull TextView txtBrand,
      @NonNull TextView txtDescription, @NonNull TextView txtFamily) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edtBrand = edtBrand;
    this.edtDescription = edtDescription;
    this.edtFamily = edtFamily;
    this.imgPhoto = imgPhoto;
    this.txtBarcode = txtBarcode;
    this.txtBrand = txtBrand;
    this.txtDescription = txtDescription;
    this.txtFamily = txtFamily;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching happens explicitly below, so attachToParent true with
    // a null parent throws from addView.
    View root = inflater.inflate(R.layout.dialog_productinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductinfoBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      // id is reassigned before every search. After a break it identifies exactly the view that
      // was absent, which the error message below relies on.
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edt_brand;
      EditText edtBrand = ViewBindings.findChildViewById(rootView, id);
      if (edtBrand == null) {
        break missingId;
      }

      id = R.id.edt_description;
      EditText edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.edt_family;
      EditText edtFamily = ViewBindings.findChildViewById(rootView, id);
      if (edtFamily == null) {
        break missingId;
      }

      // imgPhoto is looked up like any other child. A missing img_photo stops bind here, and the
      // later txt_ lookups are skipped.
      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.txt_barcode;
      EditText txtBarcode = ViewBindings.findChildViewById(rootView, id);
      if (txtBarcode == null) {
        break missingId;
      }

      id = R.id.txt_brand;
      TextView txtBrand = ViewBindings.findChildViewById(rootView, id);
      if (txtBrand == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_family;
      TextView txtFamily = ViewBindings.findChildViewById(rootView, id);
      if (txtFamily == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view error.
      return new DialogProductinfoBinding((LinearLayout) rootView, btnOk, edtBrand, edtDescription,
          edtFamily, imgPhoto, txtBarcode, txtBrand, txtDescription, txtFamily);
    }
    // Reached only by break. For example, if btn_ok is absent, the NullPointerException message
    // names that resource, and no further lookups were attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
