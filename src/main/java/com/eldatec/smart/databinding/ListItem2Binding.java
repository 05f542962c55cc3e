/*
 * Binds list_item_2, a layout whose root LinearLayout has no child views with ids, so the binding
 * carries only the root. inflate creates it and bind wraps it with no lookups.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldatec.smart.R;

public final class ListItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListItem2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItem2Binding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so the only checks are this null test and
    // the LinearLayout cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItem2Binding((LinearLayout) rootView);
  }
}
