/*
 * Typed holder for the content_impersonate_user layout: its root RelativeLayout and a plain
 * RecyclerView. Callers either use one of the two inflate methods, which end in bind, or pass an
 * existing root view straight to bind. Either way the fields are fixed once the holder is built.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ContentImpersonateUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RelativeLayout impersonateUserListLayout;

  @NonNull
  public final RecyclerView impersonateUserListRecyclerView;

  private ContentImpersonateUserBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout impersonateUserListLayout,
      @NonNull RecyclerView impersonateUserListRecyclerView) {
    this.rootView = rootView;
    this.impersonateUserListLayout = impersonateUserListLayout;
    this.impersonateUserListRecyclerView = impersonateUserListRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentImpersonateUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated views get no layout params from a container and are not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentImpersonateUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_impersonate_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentImpersonateUserBinding bind(@NonNull View rootView) {
    // The root must be a RelativeLayout; any other view type throws ClassCastException here,
    // before the child lookup.
    RelativeLayout impersonateUserListLayout = (RelativeLayout) rootView;

    // A missing list view throws a NullPointerException whose message carries the resource name of
    // impersonate_user_list_recycler_view.
    RecyclerView impersonateUserListRecyclerView = ViewBindings.findChildViewById(rootView, R.id.impersonate_user_list_recycler_view);
    if (impersonateUserListRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.impersonate_user_list_recycler_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ContentImpersonateUserBinding((RelativeLayout) rootView, impersonateUserListLayout,
        impersonateUserListRecyclerView);
  }
}
