/*
 * Gives typed access to the views of the row_footer_op layout: a LinearLayout root holding two
 * TextViews, two EditTexts and a nested LinearLayout. Both inflate overloads end in bind, which
 * can also wrap a view inflated elsewhere. The constructor runs only after bind has found every
 * child, so all public fields are non-null.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class RowFooterOpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final EditText edtMrp;

  @NonNull
  public final EditText edtQty;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final TextView tvOp;

  private RowFooterOpBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull EditText edtMrp, @NonNull EditText edtQty, @NonNull LinearLayout llButton,
      @NonNull TextView tvOp) {
    this.rootView = rootView;
    this.description = description;
    this.edtMrp = edtMrp;
    this.edtQty = edtQty;
    this.llButton = llButton;
    this.tvOp = tvOp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFooterOpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFooterOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout parameters suited to it, while false keeps
    // the inflater from attaching; attachment happens here only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_footer_op, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFooterOpBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // The block is left at the first null lookup with id still naming that view; if edt_mrp is
    // absent, edt_qty, ll_button and tv_op are never searched.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.tv_op;
      TextView tvOp = ViewBindings.findChildViewById(rootView, id);
      if (tvOp == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view passed to bind is a LinearLayout.
      return new RowFooterOpBinding((LinearLayout) rootView, description, edtMrp, edtQty, llButton,
          tvOp);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
