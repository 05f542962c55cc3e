/*
 * Inflates one table row of question details and binds its three text views, for question,
 * response and title, by id. inflate leaves attaching to the caller's flag and always ends in
 * bind, which casts the root to TableRow and stops with an exception naming the first view it
 * cannot find.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ListItemQuestionDetailsBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView tvQuestionDetailQuestion;

  @NonNull
  public final TextView tvQuestionDetailResponse;

  @NonNull
  public final TextView tvQuestionDetailTitle;

  private ListItemQuestionDetailsBinding(@NonNull TableRow rootView,
      @NonNull TextView tvQuestionDetailQuestion, @NonNull TextView tvQuestionDetailResponse,
      @NonNull TextView tvQuestionDetailTitle) {
    this.rootView = rootView;
    this.tvQuestionDetailQuestion = tvQuestionDetailQuestion;
    this.tvQuestionDetailResponse = tvQuestionDetailResponse;
    this.tvQuestionDetailTitle = tvQuestionDetailTitle;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemQuestionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemQuestionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_question_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemQuestionDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The lookup order is question, response, title. Whichever id was stored last before a break
    // is the one named in the exception.
    missingId: {
      id = R.id.tv_questionDetailQuestion;
      TextView tvQuestionDetailQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionDetailQuestion == null) {
        break missingId;
      }

      id = R.id.tv_questionDetailResponse;
      TextView tvQuestionDetailResponse = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionDetailResponse == null) {
        break missingId;
      }

      id = R.id.tv_questionDetailTitle;
      TextView tvQuestionDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionDetailTitle == null) {
        break missingId;
      }

      // The layout's root must be a TableRow, or this cast throws ClassCastException.
      return new ListItemQuestionDetailsBinding((TableRow) rootView, tvQuestionDetailQuestion,
          tvQuestionDetailResponse, tvQuestionDetailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
