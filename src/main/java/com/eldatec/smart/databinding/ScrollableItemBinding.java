/*
 * Binds the scrollable_item layout, whose root is a single EditText. inflate builds the layout and
 * passes the root to bind. bind throws on null and casts the root to EditText. title and getRoot
 * both return that one EditText.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldatec.smart.R;

public final class ScrollableItemBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText title;

  private ScrollableItemBinding(@NonNull EditText rootView, @NonNull EditText title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the addView below does, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.scrollable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollableItemBinding bind(@NonNull View rootView) {
    // Needed because casting null to EditText would not fail and a null would be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout root that is not an EditText throws ClassCastException here.
    EditText title = (EditText) rootView;

    return new ScrollableItemBinding((EditText) rootView, title);
  }
}
