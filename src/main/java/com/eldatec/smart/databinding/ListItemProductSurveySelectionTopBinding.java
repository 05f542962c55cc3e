/*
 * Inflates the top selection tab of the product survey and binds its checkbox and tab container by
 * id, stopping with an exception on the first missing one. The inflate overloads inflate without
 * attaching, add the view to the parent only when asked, and pass the root to bind, which casts it
 * to CardView.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ListItemProductSurveySelectionTopBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatCheckBox cbTopTab;

  @NonNull
  public final LinearLayoutCompat llTopTab;

  private ListItemProductSurveySelectionTopBinding(@NonNull CardView rootView,
      @NonNull AppCompatCheckBox cbTopTab, @NonNull LinearLayoutCompat llTopTab) {
    this.rootView = rootView;
    this.cbTopTab = cbTopTab;
    this.llTopTab = llTopTab;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProductSurveySelectionTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductSurveySelectionTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a null parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.list_item_product_survey_selection_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProductSurveySelectionTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The checkbox is looked up before the container. If both are missing, only cb_top_tab is
    // named, because the first failure breaks out.
    missingId: {
      id = R.id.cb_top_tab;
      AppCompatCheckBox cbTopTab = ViewBindings.findChildViewById(rootView, id);
      if (cbTopTab == null) {
        break missingId;
      }

      id = R.id.ll_top_tab;
      LinearLayoutCompat llTopTab = ViewBindings.findChildViewById(rootView, id);
      if (llTopTab == null) {
        break missingId;
      }

      // A root that is not a CardView makes this cast throw ClassCastException.
      return new ListItemProductSurveySelectionTopBinding((CardView) rootView, cbTopTab, llTopTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
