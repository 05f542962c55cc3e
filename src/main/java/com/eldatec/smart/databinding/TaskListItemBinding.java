/*
 * Holds typed references to the views of the task_list_item layout, whose root is a LinearLayout.
 * Both inflate overloads create the layout without attaching it, add it to the parent only when
 * asked, and pass the root to bind. bind looks up each required child by id and builds the holder
 * from them. It stops at the first child it cannot find and throws a NullPointerException naming
 * that resource, so a layout edit that drops or renames one of these ids fails on the first bind.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class TaskListItemBinding implements ViewBinding {
  /**
   * Same object as llMainCategoryItem, because bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCompletion;

  @NonNull
  public final ImageView imgNxt;

  @NonNull
  public final ImageView imgSpecialMod;

  @NonNull
  public final LinearLayout llCategoryItem;

  /**
   * Not a looked-up child: bind sets this to the root view itself, so it spans the whole row.
   */
  @NonNull
  public final LinearLayout llMainCategoryItem;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvQuestionsCount;

  @NonNull
  public final View viewIndicator;

  private TaskListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCompletion,
      @NonNull ImageView imgNxt, @NonNull ImageView imgSpecialMod,
      @NonNull LinearLayout llCategoryItem, @NonNull LinearLayout llMainCategoryItem,
      @NonNull TextView tvCategoryTitle, @NonNull TextView tvQuestionsCount,
      @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.imgCompletion = imgCompletion;
    this.imgNxt = imgNxt;
    this.imgSpecialMod = imgSpecialMod;
    this.llCategoryItem = llCategoryItem;
    this.llMainCategoryItem = llMainCategoryItem;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvQuestionsCount = tvQuestionsCount;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container resolves the root's XML layout parameters and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflater returns the root and not the parent. The
    // parent still supplies layout parameters, and attaching is done by hand below. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.task_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.img_completion;
      ImageView imgCompletion = ViewBindings.findChildViewById(rootView, id);
      if (imgCompletion == null) {
        break missingId;
      }

      id = R.id.img_nxt;
      ImageView imgNxt = ViewBindings.findChildViewById(rootView, id);
      if (imgNxt == null) {
        break missingId;
      }

      id = R.id.img_special_mod;
      ImageView imgSpecialMod = ViewBindings.findChildViewById(rootView, id);
      if (imgSpecialMod == null) {
        break missingId;
      }

      id = R.id.ll_category_item;
      LinearLayout llCategoryItem = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryItem == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails here
      // with a ClassCastException instead of the missing-view exception.
      LinearLayout llMainCategoryItem = (LinearLayout) rootView;

      id = R.id.tv_category_title;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_questions_count;
      TextView tvQuestionsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionsCount == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      return new TaskListItemBinding((LinearLayout) rootView, imgCompletion, imgNxt, imgSpecialMod,
          llCategoryItem, llMainCategoryItem, tvCategoryTitle, tvQuestionsCount, viewIndicator);
    }
    // Only reached by a break, and id still holds the last id tried. For example, if
    // img_completion is found and img_nxt is absent, the message names img_nxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
