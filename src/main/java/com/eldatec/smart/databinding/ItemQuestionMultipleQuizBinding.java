/*
 * View binding for item_question_multiple_quiz with a LinearLayout root and five child views
 * looked up by id. inflate produces a detached root, adds it to parent only when asked, then
 * delegates to bind. bind checks each id in turn and throws a NullPointerException naming the
 * first one it cannot find. Callers therefore get either every field set or no binding at all.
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

public final class ItemQuestionMultipleQuizBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llMultiple;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtMultiple;

  @NonNull
  public final TextView txtMultipleInfo;

  private ItemQuestionMultipleQuizBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llMultiple,
      @NonNull TextView txtError, @NonNull TextView txtMultiple,
      @NonNull TextView txtMultipleInfo) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llMultiple = llMultiple;
    this.txtError = txtError;
    this.txtMultiple = txtMultiple;
    this.txtMultipleInfo = txtMultipleInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionMultipleQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionMultipleQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent's layout params without adding it
    // yet.
    View root = inflater.inflate(R.layout.item_question_multiple_quiz, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionMultipleQuizBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still
    // holding that lookup's id.
    missingId: {
      id = R.id.ll_container;
      // The search covers rootView's descendants, not rootView itself; a null result means the id
      // is absent from this tree.
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_multiple;
      LinearLayout llMultiple = ViewBindings.findChildViewById(rootView, id);
      if (llMultiple == null) {
        break missingId;
      }

      id = R.id.txt_error;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txt_multiple;
      TextView txtMultiple = ViewBindings.findChildViewById(rootView, id);
      if (txtMultiple == null) {
        break missingId;
      }

      id = R.id.txt_multiple_info;
      TextView txtMultipleInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtMultipleInfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed; another root type
      // throws ClassCastException.
      return new ItemQuestionMultipleQuizBinding((LinearLayout) rootView, llContainer, llMultiple,
          txtError, txtMultiple, txtMultipleInfo);
    }
    // Builds the message from the resource name of the id that failed, for example the txt_error
    // entry if that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
