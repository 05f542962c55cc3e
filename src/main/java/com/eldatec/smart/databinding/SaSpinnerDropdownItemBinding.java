/*
 * Wraps the row layout R.layout.sa_spinner_dropdown_item, whose LinearLayout root holds one
 * TextView. inflate builds the layout and bind resolves that TextView, throwing a
 * NullPointerException naming the id when it is absent.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class SaSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text2;

  private SaSpinnerDropdownItemBinding(@NonNull LinearLayout rootView, @NonNull TextView text2) {
    this.rootView = rootView;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the call returns this row's root; the row is added to the parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.sa_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // The lookup uses the platform id android.R.id.text2, not an app id, so the layout must
    // declare @android:id/text2. A failure then names android:id/text2.
    TextView text2 = ViewBindings.findChildViewById(rootView, android.R.id.text2);
    if (text2 == null) {
      String missingId = rootView.getResources().getResourceName(android.R.id.text2);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the row's root is not a LinearLayout.
    return new SaSpinnerDropdownItemBinding((LinearLayout) rootView, text2);
  }
}
