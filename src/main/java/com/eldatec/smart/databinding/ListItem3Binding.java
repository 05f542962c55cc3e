/*
 * Wraps the root LinearLayout of list_item_3, which exposes no child views by id. inflate produces
 * the view tree unattached, optionally adds it to the parent, then bind wraps the root.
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

public final class ListItem3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListItem3Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItem3Binding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView instead of later; a non-LinearLayout root
    // fails at the cast on the return.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItem3Binding((LinearLayout) rootView);
  }
}
