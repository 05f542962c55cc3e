/*
 * Binds the score_info_layout layout, whose root must be a LinearLayout, to two text views, and
 * also exposes the root itself as scoreInfoLayout. inflate builds the tree, can attach it, then
 * calls bind. bind looks up both text views below the root and throws a NullPointerException
 * naming the first missing id.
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

public final class ScoreInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scoreInfoLabelView;

  /**
   * Same object as rootView; bind takes it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout scoreInfoLayout;

  @NonNull
  public final TextView scoreInfoTextView;

  private ScoreInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView scoreInfoLabelView, @NonNull LinearLayout scoreInfoLayout,
      @NonNull TextView scoreInfoTextView) {
    this.rootView = rootView;
    this.scoreInfoLabelView = scoreInfoLabelView;
    this.scoreInfoLayout = scoreInfoLayout;
    this.scoreInfoTextView = scoreInfoTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a non-null parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.score_info_layout, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.score_info_label_view;
      TextView scoreInfoLabelView = ViewBindings.findChildViewById(rootView, id);
      if (scoreInfoLabelView == null) {
        break missingId;
      }

      // Cast between the two lookups: if the label view is missing that is reported first,
      // otherwise a non-LinearLayout root throws ClassCastException here before
      // score_info_text_view is searched for.
      LinearLayout scoreInfoLayout = (LinearLayout) rootView;

      id = R.id.score_info_text_view;
      TextView scoreInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreInfoTextView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and scoreInfoLayout, so both fields refer to the
      // same view.
      return new ScoreInfoLayoutBinding((LinearLayout) rootView, scoreInfoLabelView, scoreInfoLayout,
          scoreInfoTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
