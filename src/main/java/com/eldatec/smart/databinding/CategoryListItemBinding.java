/*
 * Binds the category_list_item layout's images, text views, indicator View and two LinearLayouts
 * to fields. bind looks up seven ids in order beneath the root. It fills one more field,
 * llMainCategoryItem, straight from the root itself. Any missing id ends in a NullPointerException
 * naming it. Otherwise a read-only binding is returned, whose getRoot() and llMainCategoryItem are
 * the same object.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

/**
 * Represents a data binding for an XML layout file, category_list_item.xml.
 */
public final class CategoryListItemBinding implements ViewBinding {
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
   * Not looked up by id but taken from the root, so it is identical to getRoot() and can never be
   * reported missing.
   */
  @NonNull
  public final LinearLayout llMainCategoryItem;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvQuestionsCount;

  /**
   * Declared as plain View, so only View members such as visibility or background are reachable
   * without a cast.
   */
  @NonNull
  public final View viewIndicator;

  /**
   * Receives rootView twice in effect: once as the root and once as llMainCategoryItem.
   */
  private CategoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCompletion, @NonNull ImageView imgNxt,
      @NonNull ImageView imgSpecialMod, @NonNull LinearLayout llCategoryItem,
      @NonNull LinearLayout llMainCategoryItem, @NonNull TextView tvCategoryTitle,
      @NonNull TextView tvQuestionsCount, @NonNull View viewIndicator) {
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
  public static CategoryListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view returned is the item's own LinearLayout root, never parent, because attachToRoot is
    // false here.
    View root = inflater.inflate(R.layout.category_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryListItemBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    // If the first four lookups succeed but tv_category_title is absent, id was set to that id
    // just before its lookup. The break then reports tv_category_title, not an earlier id.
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

      // findChildViewById searches only the root's descendants and skips the root itself, so the
      // root is cast directly. id is left unchanged because this step cannot produce null.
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

      // Both the root argument and llMainCategoryItem come from the same cast, so a
      // non-LinearLayout root fails with ClassCastException before construction.
      return new CategoryListItemBinding((LinearLayout) rootView, imgCompletion, imgNxt,
          imgSpecialMod, llCategoryItem, llMainCategoryItem, tvCategoryTitle, tvQuestionsCount,
          viewIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
