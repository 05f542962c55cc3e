/*
 * Inflates the left-hand selection row of the product survey and binds its checkbox, tab container
 * and tab label by id, stopping with an exception if one is missing. inflate always inflates
 * without attaching, adds the view to the parent itself only when asked, and then calls bind,
 * which casts the root to CardView.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ListItemProductSurveySelectionLeftBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbLeft;

  @NonNull
  public final LinearLayout llLeftTab;

  @NonNull
  public final AppCompatTextView tvTabName;

  private ListItemProductSurveySelectionLeftBinding(@NonNull CardView rootView,
      @NonNull CheckBox cbLeft, @NonNull LinearLayout llLeftTab,
      @NonNull AppCompatTextView tvTabName) {
    this.rootView = rootView;
    this.cbLeft = cbLeft;
    this.llLeftTab = llLeftTab;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProductSurveySelectionLeftBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductSurveySelectionLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. If attachToParent is true with a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_product_survey_selection_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProductSurveySelectionLeftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in the order checkbox, container, label. The id stored last before the break
    // tells the exception which one was missing. For example, a layout without ll_left_tab stops
    // at the second lookup.
    missingId: {
      id = R.id.cb_left;
      CheckBox cbLeft = ViewBindings.findChildViewById(rootView, id);
      if (cbLeft == null) {
        break missingId;
      }

      id = R.id.ll_left_tab;
      LinearLayout llLeftTab = ViewBindings.findChildViewById(rootView, id);
      if (llLeftTab == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      AppCompatTextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ListItemProductSurveySelectionLeftBinding((CardView) rootView, cbLeft, llLeftTab,
          tvTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
