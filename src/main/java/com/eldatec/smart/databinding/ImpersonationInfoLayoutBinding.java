/*
 * Binds the impersonation_info_layout: a LinearLayout root that also fills impersonateInfoLayout,
 * plus one TextView found by ID. inflate builds the tree without attaching, optionally adds it to
 * the parent, then calls bind, which throws a NullPointerException naming the TextView's ID when
 * that view is absent.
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

public final class ImpersonationInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout impersonateInfoLayout;

  @NonNull
  public final TextView impersonateUserInfoDisplayNameTextView;

  private ImpersonationInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout impersonateInfoLayout,
      @NonNull TextView impersonateUserInfoDisplayNameTextView) {
    this.rootView = rootView;
    this.impersonateInfoLayout = impersonateInfoLayout;
    this.impersonateUserInfoDisplayNameTextView = impersonateUserInfoDisplayNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImpersonationInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImpersonationInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.impersonation_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImpersonationInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as this field, so it needs no lookup; a root that is not a LinearLayout
      // throws ClassCastException before the TextView is searched.
      LinearLayout impersonateInfoLayout = (LinearLayout) rootView;

      id = R.id.impersonate_user_info_display_name_text_view;
      // The only required lookup; findChildViewById searches below the root, so the TextView must
      // be a descendant, not the root.
      TextView impersonateUserInfoDisplayNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (impersonateUserInfoDisplayNameTextView == null) {
        break missingId;
      }

      return new ImpersonationInfoLayoutBinding((LinearLayout) rootView, impersonateInfoLayout,
          impersonateUserInfoDisplayNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the text view's ID can appear in this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
