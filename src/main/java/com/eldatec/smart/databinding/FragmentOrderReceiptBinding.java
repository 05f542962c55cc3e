/*
 * Wraps the fragment_order_receipt layout, giving its root RelativeLayout and five child views (a
 * button, a card, a nested RelativeLayout, a spinner and a title text) as final fields. inflate
 * builds the tree and passes it to bind; bind finds each id in turn and throws at the first one
 * missing, so every field of a built instance is set.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentOrderReceiptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnReceipt;

  @NonNull
  public final CardView cvQuestionTitle;

  /**
   * Declared as RelativeLayout, matching the lookup of R.id.rv_data in bind, so the layout must
   * place a RelativeLayout under that id or the lookup's cast fails.
   */
  @NonNull
  public final RelativeLayout rvData;

  @NonNull
  public final Spinner spnOrderno;

  @NonNull
  public final TextView tvQuestionTitle;

  private FragmentOrderReceiptBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnReceipt, @NonNull CardView cvQuestionTitle,
      @NonNull RelativeLayout rvData, @NonNull Spinner spnOrderno,
      @NonNull TextView tvQuestionTitle) {
    this.rootView = rootView;
    this.btnReceipt = btnReceipt;
    this.cvQuestionTitle = cvQuestionTitle;
    this.rvData = rvData;
    this.spnOrderno = spnOrderno;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so the inflated root, not the parent, is what bind receives;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderReceiptBinding bind(@NonNull View rootView) {
    int id;
    // A miss breaks out with id still set to the failed id, which the code after the block turns
    // into the error message; e.g. without spn_orderno, the lookups of btn_receipt,
    // cv_questionTitle and rv_data pass and the message names spn_orderno.
    missingId: {
      id = R.id.btn_receipt;
      Button btnReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnReceipt == null) {
        break missingId;
      }

      id = R.id.cv_questionTitle;
      CardView cvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (cvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RelativeLayout rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.spn_orderno;
      Spinner spnOrderno = ViewBindings.findChildViewById(rootView, id);
      if (spnOrderno == null) {
        break missingId;
      }

      id = R.id.tv_questionTitle;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentOrderReceiptBinding((RelativeLayout) rootView, btnReceipt, cvQuestionTitle,
          rvData, spnOrderno, tvQuestionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
