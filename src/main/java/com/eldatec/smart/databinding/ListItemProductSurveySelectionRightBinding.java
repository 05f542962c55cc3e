/*
 * Inflates the right-hand selection row of the product survey and binds an image, a label and a
 * bottom-line view by id. The tab container field is the root view itself. A missing child stops
 * bind with an exception that names its id. Both inflate overloads inflate without attaching, add
 * the view to the parent only when asked, and then delegate to bind.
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

import com.eldatec.smart.R;

public final class ListItemProductSurveySelectionRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final LinearLayout llRightTab;

  @NonNull
  public final AppCompatTextView tvTabName;

  @NonNull
  public final View vwBottomLine;

  private ListItemProductSurveySelectionRightBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivRight, @NonNull LinearLayout llRightTab,
      @NonNull AppCompatTextView tvTabName, @NonNull View vwBottomLine) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.llRightTab = llRightTab;
    this.tvTabName = tvTabName;
    this.vwBottomLine = vwBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProductSurveySelectionRightBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductSurveySelectionRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.list_item_product_survey_selection_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProductSurveySelectionRightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The break leaves id holding the last id that was tried. The label lookup stores its own id
    // first, so a missing tv_tab_name is not reported under iv_right.
    missingId: {
      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // No lookup is done for the container: it is the root cast to LinearLayout. So llRightTab
      // and getRoot() always return the same object, and no missing-view error can name it.
      LinearLayout llRightTab = (LinearLayout) rootView;

      id = R.id.tv_tab_name;
      AppCompatTextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      id = R.id.vw_bottom_line;
      View vwBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vwBottomLine == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, the cast throws ClassCastException.
      return new ListItemProductSurveySelectionRightBinding((LinearLayout) rootView, ivRight,
          llRightTab, tvTabName, vwBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
