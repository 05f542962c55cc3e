/*
 * Wraps the loading layout, a RelativeLayout root holding three image views and a message text
 * view, so callers reach each child through a typed final field instead of repeated lookups. Both
 * inflate overloads end in bind, which resolves every child once and either returns a complete
 * binding or throws, so a returned binding never holds a null view.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idLoading1;

  @NonNull
  public final ImageView idLoading2;

  @NonNull
  public final ImageView idLoading3;

  @NonNull
  public final TextView idTextViewMessage;

  private LayoutLoadingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView idLoading1,
      @NonNull ImageView idLoading2, @NonNull ImageView idLoading3,
      @NonNull TextView idTextViewMessage) {
    this.rootView = rootView;
    this.idLoading1 = idLoading1;
    this.idLoading2 = idLoading2;
    this.idLoading3 = idLoading3;
    this.idTextViewMessage = idTextViewMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the inflater only uses parent to build the root's layout
   * params, then adds the root itself when asked; attachToParent true needs a non-null parent, or
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a break leaves the labeled block it still holds
    // the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.idLoading_1;
      ImageView idLoading1 = ViewBindings.findChildViewById(rootView, id);
      if (idLoading1 == null) {
        break missingId;
      }

      id = R.id.idLoading_2;
      ImageView idLoading2 = ViewBindings.findChildViewById(rootView, id);
      if (idLoading2 == null) {
        break missingId;
      }

      id = R.id.idLoading_3;
      ImageView idLoading3 = ViewBindings.findChildViewById(rootView, id);
      if (idLoading3 == null) {
        break missingId;
      }

      id = R.id.idTextViewMessage;
      TextView idTextViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewMessage == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a RelativeLayout, for example when
      // bind is handed the root of another layout.
      return new LayoutLoadingBinding((RelativeLayout) rootView, idLoading1, idLoading2, idLoading3,
          idTextViewMessage);
    }
    // Lookups run in a fixed order and stop at the first failure, so only one id is reported: if
    // idLoading_1 and idLoading_3 are both absent, the message names idLoading_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
