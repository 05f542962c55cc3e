/*
 * Gives typed access to the views of the row_footer_opre layout: a LinearLayout root holding an
 * ImageButton, a Button, two EditTexts, an ImageView and a nested LinearLayout. inflate creates
 * the view tree and passes it to bind; bind may also be used on an existing view. Because bind
 * constructs the object only after all six lookups succeed, no public field is ever null.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class RowFooterOpreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAdddel;

  @NonNull
  public final Button btnPkd;

  @NonNull
  public final EditText edtMrp;

  @NonNull
  public final EditText edtQty;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llButton;

  private RowFooterOpreBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnAdddel,
      @NonNull Button btnPkd, @NonNull EditText edtMrp, @NonNull EditText edtQty,
      @NonNull ImageView imageView, @NonNull LinearLayout llButton) {
    this.rootView = rootView;
    this.btnAdddel = btnAdddel;
    this.btnPkd = btnPkd;
    this.edtMrp = edtMrp;
    this.edtQty = edtQty;
    this.imageView = imageView;
    this.llButton = llButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFooterOpreBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the row stays detached and its root's layout_ attributes
    // are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFooterOpreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to shape layout parameters; the view is added below when
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.row_footer_opre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFooterOpreBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Lookups run in this fixed order and stop at the first miss, so with both btn_pkd and
    // imageView missing, id is left at btn_pkd and the exception names btn_pkd.
    missingId: {
      id = R.id.btn_adddel;
      ImageButton btnAdddel = ViewBindings.findChildViewById(rootView, id);
      if (btnAdddel == null) {
        break missingId;
      }

      id = R.id.btn_pkd;
      Button btnPkd = ViewBindings.findChildViewById(rootView, id);
      if (btnPkd == null) {
        break missingId;
      }

      id = R.id.edt_mrp;
      EditText edtMrp = ViewBindings.findChildViewById(rootView, id);
      if (edtMrp == null) {
        break missingId;
      }

      id = R.id.edt_qty;
      EditText edtQty = ViewBindings.findChildViewById(rootView, id);
      if (edtQty == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new RowFooterOpreBinding((LinearLayout) rootView, btnAdddel, btnPkd, edtMrp, edtQty,
          imageView, llButton);
    }
    // Reached only through a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
