/*
 * Gives typed access to the views of task_list_item_type3, a card-rooted row with a title, a
 * count, an indicator and two images. inflate builds the card without attaching it, adds it to the
 * parent only when asked, and passes it to bind. bind checks each required child in turn and
 * throws with the name of the first missing id. In this holder imgSpecialMod is declared as a
 * plain ImageView, so the view with that id only has to be an ImageView.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.eldatec.smart.R;

public final class TaskListItemType3Binding implements ViewBinding {
  /**
   * Holds the same card instance as cvMain.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvMain;

  @NonNull
  public final AppCompatImageView imgNxt;

  @NonNull
  public final ImageView imgSpecialMod;

  @NonNull
  public final LinearLayout llCategoryItem;

  @NonNull
  public final AppCompatTextView tvCategoryTitle;

  @NonNull
  public final AppCompatTextView tvQuestionsCount;

  @NonNull
  public final View viewIndicator;

  private TaskListItemType3Binding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvMain, @NonNull AppCompatImageView imgNxt,
      @NonNull ImageView imgSpecialMod, @NonNull LinearLayout llCategoryItem,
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
  public static TaskListItemType3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListItemType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for it, while false keeps the
    // returned view the card. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.task_list_item_type3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListItemType3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // The card is the root, so it is cast rather than searched for.
      MaterialCardView cvMain = (MaterialCardView) rootView;

      id = R.id.img_nxt;
      AppCompatImageView imgNxt = ViewBindings.findChildViewById(rootView, id);
      if (imgNxt == null) {
        break missingId;
      }

      id = R.id.img_special_mod;
      // Declared as ImageView to match this holder's field type.
      ImageView imgSpecialMod = ViewBindings.findChildViewById(rootView, id);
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

      return new TaskListItemType3Binding((MaterialCardView) rootView, cvMain, imgNxt, imgSpecialMod,
          llCategoryItem, tvCategoryTitle, tvQuestionsCount, viewIndicator);
    }
    // id still holds the failing lookup. For example, it is tv_category_title when the three views
    // before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
