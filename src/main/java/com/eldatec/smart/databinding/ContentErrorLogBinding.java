/*
 * Binds the content_error_log layout, exposing its root RelativeLayout and a RealmRecyclerView as
 * typed fields. The inflate overloads inflate the layout, optionally attach it and hand the root
 * to bind. bind checks the single required child and builds the holder.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.moonmonkeylabs.realmrecyclerview.RealmRecyclerView;

import com.eldatec.smart.R;

public final class ContentErrorLogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final RelativeLayout errorLogListLayout;

  @NonNull
  public final RealmRecyclerView errorLogListRecyclerView;

  private ContentErrorLogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout errorLogListLayout,
      @NonNull RealmRecyclerView errorLogListRecyclerView) {
    this.rootView = rootView;
    this.errorLogListLayout = errorLogListLayout;
    this.errorLogListRecyclerView = errorLogListRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentErrorLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentErrorLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attachment is done explicitly below, while the parent is still
    // used for layout params. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.content_error_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentErrorLogBinding bind(@NonNull View rootView) {
    RelativeLayout errorLogListLayout = (RelativeLayout) rootView;

    // Looked up among the root's descendants. If it is absent, a NullPointerException naming the
    // resource is thrown instead of returning a holder with a null list.
    RealmRecyclerView errorLogListRecyclerView = ViewBindings.findChildViewById(rootView, R.id.error_log_list_recycler_view);
    if (errorLogListRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.error_log_list_recycler_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ContentErrorLogBinding((RelativeLayout) rootView, errorLogListLayout,
        errorLogListRecyclerView);
  }
}
