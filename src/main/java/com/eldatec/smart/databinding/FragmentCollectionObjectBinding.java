/*
 * Binds fragment_collection_object, a layout made of a single TextView. bind checks for null, then
 * exposes that same view both as the root and as text1, so no child lookup takes place and nothing
 * can be reported missing.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldatec.smart.R;

public final class FragmentCollectionObjectBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private FragmentCollectionObjectBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_collection_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionObjectBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java; without this check a null root would be stored
    // silently in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and text1 end up as the same object, and a root that is not a TextView throws
    // ClassCastException here.
    TextView text1 = (TextView) rootView;
    return new FragmentCollectionObjectBinding((TextView) rootView, text1);
  }
}
