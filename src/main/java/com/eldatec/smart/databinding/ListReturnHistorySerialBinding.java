/*
 * Binds the list_return_history_serial layout, a LinearLayout root holding the text views
 * txtProdCount and txtSerialNo. inflate creates the tree and calls bind, which looks up both ids
 * in that order and throws naming the first one missing.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ListReturnHistorySerialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtProdCount;

  @NonNull
  public final AppCompatTextView txtSerialNo;

  private ListReturnHistorySerialBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtProdCount, @NonNull AppCompatTextView txtSerialNo) {
    this.rootView = rootView;
    this.txtProdCount = txtProdCount;
    this.txtSerialNo = txtSerialNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListReturnHistorySerialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListReturnHistorySerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false inflates without attaching, so the parent only supplies layout parameters; the
    // addView call then needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_return_history_serial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListReturnHistorySerialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is stored before each lookup; with txtProdCount present and txtSerialNo absent, the
      // break leaves id at R.id.txtSerialNo and the exception names it.
      id = R.id.txtProdCount;
      TextView txtProdCount = ViewBindings.findChildViewById(rootView, id);
      if (txtProdCount == null) {
        break missingId;
      }

      id = R.id.txtSerialNo;
      AppCompatTextView txtSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (txtSerialNo == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after both lookups succeed, so a root of another type
      // throws ClassCastException, not the missing-view exception.
      return new ListReturnHistorySerialBinding((LinearLayout) rootView, txtProdCount, txtSerialNo
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
