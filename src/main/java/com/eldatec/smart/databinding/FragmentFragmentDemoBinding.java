/*
 * Binds the demo fragment layout, whose root LinearLayout holds a Button. bind looks up only the
 * button by id; the llDemo field is the root itself, so it and getRoot() return the same object.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentFragmentDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button click;

  @NonNull
  public final LinearLayout llDemo;

  private FragmentFragmentDemoBinding(@NonNull LinearLayout rootView, @NonNull Button click,
      @NonNull LinearLayout llDemo) {
    this.rootView = rootView;
    this.click = click;
    this.llDemo = llDemo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFragmentDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFragmentDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fragment_demo, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFragmentDemoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The button is the one child that must be found; if it is absent, control ends in the
      // exception below.
      id = R.id.click;
      Button click = ViewBindings.findChildViewById(rootView, id);
      if (click == null) {
        break missingId;
      }

      // No lookup is done for llDemo: it is the root view cast once more, so it can never be
      // missing.
      LinearLayout llDemo = (LinearLayout) rootView;

      return new FragmentFragmentDemoBinding((LinearLayout) rootView, click, llDemo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
