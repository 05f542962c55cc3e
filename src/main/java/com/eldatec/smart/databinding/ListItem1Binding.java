/*
 * Binds list_item_1, whose LinearLayout root contains a RecyclerView exposed as rvitem. inflate
 * builds the tree and passes its root to bind, which finds rvitem once; the binding holds no
 * adapter or list state, only the two view references.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ListItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvitem;

  private ListItem1Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvitem) {
    this.rootView = rootView;
    this.rvitem = rvitem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the LinearLayout root; when attachToParent is true
    // the view is added by hand and the parent must not be null.
    View root = inflater.inflate(R.layout.list_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItem1Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvitem;
      RecyclerView rvitem = ViewBindings.findChildViewById(rootView, id);
      if (rvitem == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is another ViewGroup type
      // throws ClassCastException.
      return new ListItem1Binding((LinearLayout) rootView, rvitem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
