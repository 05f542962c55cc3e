/*
 * Binds the content_batch_detail layout, a relative layout root that contains a header recycler
 * view. inflate produces the view tree and hands it to bind; bind can also wrap a root created
 * elsewhere. Only the recycler view is looked up, and its absence raises a NullPointerException
 * naming the id.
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

public final class ContentBatchDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout batchAnswerDetailLayout;

  @NonNull
  public final RecyclerView batchAnswerHeaderRecyclerView;

  private ContentBatchDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout batchAnswerDetailLayout,
      @NonNull RecyclerView batchAnswerHeaderRecyclerView) {
    this.rootView = rootView;
    this.batchAnswerDetailLayout = batchAnswerDetailLayout;
    this.batchAnswerHeaderRecyclerView = batchAnswerHeaderRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; attaching happens through addView only when attachToParent is
    // true, so parent may be null otherwise.
    View root = inflater.inflate(R.layout.content_batch_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBatchDetailBinding bind(@NonNull View rootView) {
    // batchAnswerDetailLayout is the root itself, cast rather than searched, because
    // findChildViewById looks only below the root; the field and getRoot therefore refer to one
    // view.
    RelativeLayout batchAnswerDetailLayout = (RelativeLayout) rootView;

    int id = R.id.batch_answer_header_recycler_view;
    RecyclerView batchAnswerHeaderRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (batchAnswerHeaderRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same RelativeLayout is passed as both rootView and batchAnswerDetailLayout.
    return new ContentBatchDetailBinding((RelativeLayout) rootView, batchAnswerDetailLayout,
        batchAnswerHeaderRecyclerView);
  }
}
