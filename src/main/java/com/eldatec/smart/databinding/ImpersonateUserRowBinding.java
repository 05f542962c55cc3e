/*
 * Binds the impersonate_user_row layout, whose root is a CardView holding two text views and a
 * LinearLayout. The root serves twice, as the private root and as the public
 * impersonateUserCardview field, so only three children need an ID lookup. bind either returns a
 * holder with every field set or throws a NullPointerException naming the first child it could not
 * find.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ImpersonateUserRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView impersonateUserCardview;

  @NonNull
  public final TextView impersonateUserDisplayName;

  @NonNull
  public final LinearLayout impersonateUserLayout;

  @NonNull
  public final TextView impersonateUserName;

  private ImpersonateUserRowBinding(@NonNull CardView rootView,
      @NonNull CardView impersonateUserCardview, @NonNull TextView impersonateUserDisplayName,
      @NonNull LinearLayout impersonateUserLayout, @NonNull TextView impersonateUserName) {
    this.rootView = rootView;
    this.impersonateUserCardview = impersonateUserCardview;
    this.impersonateUserDisplayName = impersonateUserDisplayName;
    this.impersonateUserLayout = impersonateUserLayout;
    this.impersonateUserName = impersonateUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImpersonateUserRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImpersonateUserRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.impersonate_user_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImpersonateUserRowBinding bind(@NonNull View rootView) {
    // Every break follows an assignment to id, so the failure path always has the ID of the lookup
    // that returned null.
    int id;
    missingId: {
      // Taken from the root itself, so it cannot be missing; this cast runs first and throws
      // ClassCastException at once if the root is not a CardView.
      CardView impersonateUserCardview = (CardView) rootView;

      id = R.id.impersonate_user_display_name;
      TextView impersonateUserDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (impersonateUserDisplayName == null) {
        break missingId;
      }

      id = R.id.impersonate_user_layout;
      LinearLayout impersonateUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (impersonateUserLayout == null) {
        break missingId;
      }

      id = R.id.impersonate_user_name;
      TextView impersonateUserName = ViewBindings.findChildViewById(rootView, id);
      if (impersonateUserName == null) {
        break missingId;
      }

      // rootView and impersonateUserCardview are the same object, so getRoot() and the field
      // return one view.
      return new ImpersonateUserRowBinding((CardView) rootView, impersonateUserCardview,
          impersonateUserDisplayName, impersonateUserLayout, impersonateUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if impersonate_user_layout is absent, the display name lookup passes, the second
    // check breaks, and the message names impersonate_user_layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
