/*
 * Holds only the root RelativeLayout of the item_ticket_multitab layout, with no child view
 * references. inflate creates the view and bind wraps an existing one.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldatec.smart.R;

public final class ItemTicketMultitabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemTicketMultitabBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketMultitabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketMultitabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can apply its layout params. Attaching is done
    // separately, so the root is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ticket_multitab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketMultitabBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null, so the check is explicit. The cast below throws
    // ClassCastException if the root is not a RelativeLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTicketMultitabBinding((RelativeLayout) rootView);
  }
}
