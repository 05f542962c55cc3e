/*
 * Binds R.layout.sa_spinner_item, a LinearLayout root holding a single TextView. inflate creates
 * the row and passes it to bind, which finds that TextView or throws a NullPointerException naming
 * the missing id.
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

public final class SaSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text2;

  private SaSpinnerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView text2) {
    this.rootView = rootView;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the call returns the row itself, and a true flag adds it to the parent
    // afterwards.
    View root = inflater.inflate(R.layout.sa_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaSpinnerItemBinding bind(@NonNull View rootView) {
    // Looked up by the platform id android.R.id.text2, so the layout must use @android:id/text2,
    // and the error message then reads android:id/text2.
    TextView text2 = ViewBindings.findChildViewById(rootView, android.R.id.text2);
    if (text2 == null) {
      String missingId = rootView.getResources().getResourceName(android.R.id.text2);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with ClassCastException unless the root is a LinearLayout.
    return new SaSpinnerItemBinding((LinearLayout) rootView, text2);
  }
}
