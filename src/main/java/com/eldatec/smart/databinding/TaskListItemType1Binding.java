/*
 * Binds the task_list_item_type1 layout, whose root is a MaterialCardView, to typed fields for its
 * title, count, indicator, container and image views. inflate creates the card with attachToRoot
 * false, attaches it by hand when asked, and passes it to bind. bind resolves each child by id in
 * a fixed order. It either returns a fully populated holder or throws naming the first id it could
 * not find. Unlike task_list_item, this layout has no completion image.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.eldatec.smart.R;

public final class TaskListItemType1Binding implements ViewBinding {
  /**
   * Same card as cvMain; both are filled from the single root passed to bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvMain;

  @NonNull
  public final AppCompatImageView imgNxt;

  @NonNull
  public final AppCompatImageView imgSpecialMod;

  @NonNull
  public final LinearLayout llCategoryItem;

  @NonNull
  public final AppCompatTextView tvCategoryTitle;

  @NonNull
  public final AppCompatTextView tvQuestionsCount;

  @NonNull
  public final View viewIndicator;

  private TaskListItemType1Binding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvMain, @NonNull AppCompatImageView imgNxt,
      @NonNull AppCompatImageView imgSpecialMod, @NonNull LinearLayout llCategoryItem,
      @NonNull AppCompatTextView tvCategoryTitle, @NonNull AppCompatTextView tvQuestionsCount,
      @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.imgNxt = imgNxt;
    this.imgSpecialMod = imgSpecialMod;
    this.llCategoryItem = llCategoryItem;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvQuestionsCount = tvQuestionsCount;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskListItemType1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is created standalone and its XML layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListItemType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the card itself is returned
    // and bound. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.task_list_item_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListItemType1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // cvMain is the root itself, cast directly, so a root of another type throws
      // ClassCastException before any id is looked up.
      MaterialCardView cvMain = (MaterialCardView) rootView;

      // Each lookup first stores its id so that the failure path can report which view was
      // missing.
      id = R.id.img_nxt;
      AppCompatImageView imgNxt = ViewBindings.findChildViewById(rootView, id);
      if (imgNxt == null) {
        break missingId;
      }

      id = R.id.img_special_mod;
      AppCompatImageView imgSpecialMod = ViewBindings.findChildViewById(rootView, id);
      if (imgSpecialMod == null) {
        break missingId;
      }

      id = R.id.ll_category_item;
      LinearLayout llCategoryItem = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryItem == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      AppCompatTextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_questions_count;
      AppCompatTextView tvQuestionsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionsCount == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      return new TaskListItemType1Binding((MaterialCardView) rootView, cvMain, imgNxt,
          imgSpecialMod, llCategoryItem, tvCategoryTitle, tvQuestionsCount, viewIndicator);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
