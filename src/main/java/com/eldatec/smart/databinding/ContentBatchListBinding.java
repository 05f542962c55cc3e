/*
 * Wraps the content_batch_list layout so callers get its root RelativeLayout and its
 * RealmRecyclerView as typed fields instead of looking them up. Both inflate overloads end in
 * bind, which casts the root, finds the list view and builds the immutable holder. A caller that
 * already has an inflated view can call bind directly.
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

public final class ContentBatchListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout batchAnswerListLayout;

  @NonNull
  public final RealmRecyclerView batchAnswerListRecyclerView;

  private ContentBatchListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout batchAnswerListLayout,
      @NonNull RealmRecyclerView batchAnswerListRecyclerView) {
    this.rootView = rootView;
    this.batchAnswerListLayout = batchAnswerListLayout;
    this.batchAnswerListRecyclerView = batchAnswerListRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but false keeps the inflater from attaching. Attachment
    // happens next only when asked, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.content_batch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBatchListBinding bind(@NonNull View rootView) {
    // The root must be a RelativeLayout; any other view type throws ClassCastException here,
    // before the child lookup.
    RelativeLayout batchAnswerListLayout = (RelativeLayout) rootView;

    // Searched among the root's descendants. If it is absent, bind throws a NullPointerException
    // naming the resource rather than returning a holder with a null field.
    RealmRecyclerView batchAnswerListRecyclerView = ViewBindings.findChildViewById(rootView, R.id.batch_answer_list_recycler_view);
    if (batchAnswerListRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.batch_answer_list_recycler_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ContentBatchListBinding((RelativeLayout) rootView, batchAnswerListLayout,
        batchAnswerListRecyclerView);
  }
}
