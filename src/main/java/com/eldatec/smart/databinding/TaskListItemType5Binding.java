/*
 * Exposes the task_list_item_type5 card layout through typed fields, including a tvSynced text
 * view that the type1, type3 and type4 holders lack. The inflate overloads route through bind
 * after an optional attach to the parent done by hand. bind requires seven child ids plus the root
 * card and throws a NullPointerException naming the first one not found. Callers therefore get
 * either a holder with every field set or no holder at all.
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

public final class TaskListItemType5Binding implements ViewBinding {
  /**
   * Same instance as cvMain, because both come from the root passed to bind.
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

  /**
   * Looked up by tv_synced, so any layout without that id cannot be bound by this class.
   */
  @NonNull
  public final AppCompatTextView tvSynced;

  @NonNull
  public final View viewIndicator;

  private TaskListItemType5Binding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvMain, @NonNull AppCompatImageView imgNxt,
      @NonNull AppCompatImageView imgSpecialMod, @NonNull LinearLayout llCategoryItem,
      @NonNull AppCompatTextView tvCategoryTitle, @NonNull AppCompatTextView tvQuestionsCount,
      @NonNull AppCompatTextView tvSynced, @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.imgNxt = imgNxt;
    this.imgSpecialMod = imgSpecialMod;
    this.llCategoryItem = llCategoryItem;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvQuestionsCount = tvQuestionsCount;
    this.tvSynced = tvSynced;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskListItemType5Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller is responsible for placing the returned card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListItemType5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card is returned. The optional addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.task_list_item_type5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListItemType5Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Cast directly from the root; a different root type throws ClassCastException before any id
      // check.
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

      // Checked between the count text and the indicator, so if both tv_synced and view_indicator
      // are missing, the message names tv_synced.
      id = R.id.tv_synced;
      AppCompatTextView tvSynced = ViewBindings.findChildViewById(rootView, id);
      if (tvSynced == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      return new TaskListItemType5Binding((MaterialCardView) rootView, cvMain, imgNxt, imgSpecialMod,
          llCategoryItem, tvCategoryTitle, tvQuestionsCount, tvSynced, viewIndicator);
    }
    // Runs only after a break, turning the last id tried into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
