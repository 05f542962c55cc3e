/*
 * Wraps the label_cell_view layout, whose root is itself an AppCompatTextView, in a ViewBinding;
 * rootView and text refer to the same view.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.eldatec.smart.R;

public final class LabelCellViewBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView text;

  private LabelCellViewBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is attached through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.label_cell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelCellViewBinding bind(@NonNull View rootView) {
    // The null check comes before the casts. A root that is not an AppCompatTextView throws
    // ClassCastException below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: the text view is the root itself, so getRoot and text return one
    // object.
    AppCompatTextView text = (AppCompatTextView) rootView;

    return new LabelCellViewBinding((AppCompatTextView) rootView, text);
  }
}
