/*
 * Binds the simple_linearlayout layout: a LinearLayout root holding one child LinearLayout with id
 * ll_simpletext. inflate creates the layout and calls bind. bind looks up that single child,
 * throws a NullPointerException naming the id if it is absent, and otherwise casts the root and
 * builds the binding.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class SimpleLinearlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSimpletext;

  private SimpleLinearlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSimpletext) {
    this.rootView = rootView;
    this.llSimpletext = llSimpletext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleLinearlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleLinearlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. addView below attaches when asked and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.simple_linearlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleLinearlayoutBinding bind(@NonNull View rootView) {
    // Only one id is ever tried, so a failure here always names ll_simpletext.
    int id;
    missingId: {
      id = R.id.ll_simpletext;
      // A view with this id that is not a LinearLayout throws ClassCastException at this
      // assignment.
      LinearLayout llSimpletext = ViewBindings.findChildViewById(rootView, id);
      if (llSimpletext == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a non-LinearLayout root fails here.
      return new SimpleLinearlayoutBinding((LinearLayout) rootView, llSimpletext);
    }
    // Formats the id as package:type/entry text so the message shows the id name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
