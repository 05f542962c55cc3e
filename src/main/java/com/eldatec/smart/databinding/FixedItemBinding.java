/*
 * Wraps the fixed_item layout, whose root LinearLayout holds one TextView with id title, in typed
 * fields. Both inflate methods build the view tree and pass it to bind, which finds the title
 * child and builds the binding, or throws NullPointerException naming the id it could not find.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FixedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind gets it by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final LinearLayout llFixedItem;

  @NonNull
  public final TextView title;

  private FixedItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFixedItem,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.llFixedItem = llFixedItem;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FixedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, then adds the view
    // itself. The parent still supplies layout params, and it must be non-null when attachToParent
    // is true or addView fails.
    View root = inflater.inflate(R.layout.fixed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixedItemBinding bind(@NonNull View rootView) {
    // Throws ClassCastException before any lookup if the root is not a LinearLayout.
    LinearLayout llFixedItem = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FixedItemBinding((LinearLayout) rootView, llFixedItem, title);
    }
    // Reached only by break. id names the missing view, for example "com.eldatec.smart:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
