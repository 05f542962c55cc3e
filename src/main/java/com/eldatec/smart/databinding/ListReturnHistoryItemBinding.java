/*
 * Binds the list_return_history_item layout, a LinearLayout root wrapping one MaterialCardView,
 * llMatOne. The inflate overloads create the tree and pass the root to bind, which throws if the
 * card is not found by its id.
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

import com.google.android.material.card.MaterialCardView;
import com.eldatec.smart.R;

public final class ListReturnHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView llMatOne;

  private ListReturnHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView llMatOne) {
    this.rootView = rootView;
    this.llMatOne = llMatOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListReturnHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListReturnHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout parameters; addView below
    // attaches it and so needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_return_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListReturnHistoryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.llMatOne;
      MaterialCardView llMatOne = ViewBindings.findChildViewById(rootView, id);
      if (llMatOne == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException even though
      // llMatOne was found.
      return new ListReturnHistoryItemBinding((LinearLayout) rootView, llMatOne);
    }
    // With a single lookup, the only id that can reach here is R.id.llMatOne.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
