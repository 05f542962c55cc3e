/*
 * Binds the scrollable_dropdown layout, whose root view is itself a Spinner, so there is no child
 * lookup. inflate builds the layout and hands the root to bind, which checks it for null and casts
 * it. title and getRoot both return that one Spinner.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldatec.smart.R;

public final class ScrollableDropdownBinding implements ViewBinding {
  @NonNull
  private final Spinner rootView;

  @NonNull
  public final Spinner title;

  private ScrollableDropdownBinding(@NonNull Spinner rootView, @NonNull Spinner title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public Spinner getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollableDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollableDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.scrollable_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollableDropdownBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a null root would be stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout root that is not a Spinner throws ClassCastException here.
    Spinner title = (Spinner) rootView;

    return new ScrollableDropdownBinding((Spinner) rootView, title);
  }
}
