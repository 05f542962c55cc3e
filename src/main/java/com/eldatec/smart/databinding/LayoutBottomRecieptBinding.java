/*
 * Binds the layout_bottom_reciept layout: a LinearLayout root holding a submit button, an edit
 * text and a message text view, all required. inflate inflates the layout without attaching it,
 * adds it to the parent only when asked, and passes the root to bind. bind resolves the three
 * views in a fixed order and throws a NullPointerException naming the first ID it cannot find. The
 * root is reachable only through getRoot().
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class LayoutBottomRecieptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatEditText etReceipt;

  @NonNull
  public final AppCompatTextView tvMessage;

  private LayoutBottomRecieptBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatEditText etReceipt,
      @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etReceipt = etReceipt;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomRecieptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomRecieptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout parameters to the inflated root. Attaching is
    // left to the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom_reciept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomRecieptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go btnSubmit, etReceipt, then tv_message. A layout lacking both the button and the
    // edit text therefore reports btnSubmit.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etReceipt;
      AppCompatEditText etReceipt = ViewBindings.findChildViewById(rootView, id);
      if (etReceipt == null) {
        break missingId;
      }

      // This ID resource is named tv_message, while the field is tvMessage, so the error message
      // shows the resource spelling.
      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast only here, after all three views are found, so a missing child is
      // reported before a wrong root type could be.
      return new LayoutBottomRecieptBinding((LinearLayout) rootView, btnSubmit, etReceipt,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
