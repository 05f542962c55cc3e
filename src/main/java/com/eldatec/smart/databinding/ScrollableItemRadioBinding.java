/*
 * Binds the scrollable_item_radio layout, whose root view is a lone RadioButton. inflate inflates
 * the layout and passes it to bind. bind checks for null and casts the root to RadioButton. The
 * same button is returned by getRoot and held in title.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldatec.smart.R;

public final class ScrollableItemRadioBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton title;

  private ScrollableItemRadioBinding(@NonNull RadioButton rootView, @NonNull RadioButton title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollableItemRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollableItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. Attaching happens only through the addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.scrollable_item_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollableItemRadioBinding bind(@NonNull View rootView) {
    // A null root would get through the cast below unnoticed, so it is rejected here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a RadioButton.
    RadioButton title = (RadioButton) rootView;

    return new ScrollableItemRadioBinding((RadioButton) rootView, title);
  }
}
