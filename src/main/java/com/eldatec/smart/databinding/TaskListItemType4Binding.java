/*
 * Wraps the task_list_item_type4 card layout in typed fields: the root card, two images, the item
 * container, the title and count text, and the indicator. The inflate overloads funnel into bind,
 * which resolves children strictly in the order written. bind returns a holder only when all six
 * lookups succeed, and otherwise throws a NullPointerException naming the first absent id. Its
 * fields and lookup order match the type1 holder, and only the inflated layout resource differs.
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

public final class TaskListItemType4Binding implements ViewBinding {
  /**
   * Always the same object as cvMain.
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

  private TaskListItemType4Binding(@NonNull MaterialCardView rootView,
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
  public static TaskListItemType4Binding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflate: with no parent, nothing is attached and no container supplies layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListItemType4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the card itself. Attaching it by hand keeps the card, not the
    // parent, as the view handed to bind. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.task_list_item_type4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListItemType4Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // The root doubles as cvMain; a root that is not a MaterialCardView throws
      // ClassCastException here.
      MaterialCardView cvMain = (MaterialCardView) rootView;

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

      // Last required view: reaching the constructor below means every lookup returned non-null.
      id = R.id.view_indicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      return new TaskListItemType4Binding((MaterialCardView) rootView, cvMain, imgNxt, imgSpecialMod,
          llCategoryItem, tvCategoryTitle, tvQuestionsCount, viewIndicator);
    }
    // The message carries the resource name of whichever id the loop stopped on, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
