/*
 * Gives typed access to the content_batch_list_sm layout: its root RelativeLayout, a plain
 * RecyclerView, a CardView and two AppCompatTextViews. Inflation goes through bind, which checks
 * the four child views in a fixed order. It either builds the immutable holder or throws for the
 * first view it cannot find. bind can also wrap a view inflated elsewhere, as long as its root is
 * a RelativeLayout.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ContentBatchListSmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind hands the cast root in twice.
   */
  @NonNull
  public final RelativeLayout batchAnswerListLayout;

  @NonNull
  public final RecyclerView batchAnswerListRecyclerView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final AppCompatTextView tvAllSynced;

  @NonNull
  public final AppCompatTextView tvDate;

  private ContentBatchListSmBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout batchAnswerListLayout,
      @NonNull RecyclerView batchAnswerListRecyclerView, @NonNull CardView cv,
      @NonNull AppCompatTextView tvAllSynced, @NonNull AppCompatTextView tvDate) {
    this.rootView = rootView;
    this.batchAnswerListLayout = batchAnswerListLayout;
    this.batchAnswerListRecyclerView = batchAnswerListRecyclerView;
    this.cv = cv;
    this.tvAllSynced = tvAllSynced;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBatchListSmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBatchListSmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached below only when
    // attachToParent is true, so a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.content_batch_list_sm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBatchListSmBinding bind(@NonNull View rootView) {
    RelativeLayout batchAnswerListLayout = (RelativeLayout) rootView;

    int id;
    // Each lookup that comes back null records its id and breaks out of this block to the shared
    // throw below; only a complete set of four views reaches the return. Because the checks run in
    // order, the message names only the first gap: if both cv and tv_date are missing, it reports
    // cv.
    missingId: {
      RecyclerView batchAnswerListRecyclerView = ViewBindings.findChildViewById(rootView, R.id.batch_answer_list_recycler_view);
      if (batchAnswerListRecyclerView == null) {
        id = R.id.batch_answer_list_recycler_view;
        break missingId;
      }

      CardView cv = ViewBindings.findChildViewById(rootView, R.id.cv);
      if (cv == null) {
        id = R.id.cv;
        break missingId;
      }

      AppCompatTextView tvAllSynced = ViewBindings.findChildViewById(rootView, R.id.tv_all_synced);
      if (tvAllSynced == null) {
        id = R.id.tv_all_synced;
        break missingId;
      }

      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tv_date);
      if (tvDate == null) {
        id = R.id.tv_date;
        break missingId;
      }

      return new ContentBatchListSmBinding((RelativeLayout) rootView, batchAnswerListLayout,
          batchAnswerListRecyclerView, cv, tvAllSynced, tvDate);
    }
    // Reached only through a break, so id holds the id of the first missing view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
