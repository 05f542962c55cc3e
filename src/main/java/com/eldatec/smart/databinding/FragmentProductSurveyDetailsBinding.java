/*
 * Binds the product survey details layout: a RelativeLayout root holding a CardView, a nested
 * RelativeLayout and a title TextView. inflate builds R.layout.fragment_product_survey_details and
 * passes its root to bind. bind returns an instance only when all three children are found, and
 * otherwise throws naming the first missing id.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class FragmentProductSurveyDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvQuestionTitle;

  /**
   * Typed as a RelativeLayout, not a list view, so only RelativeLayout and ViewGroup methods are
   * available on it.
   */
  @NonNull
  public final RelativeLayout rvData;

  @NonNull
  public final TextView tvQuestionTitle;

  private FragmentProductSurveyDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvQuestionTitle, @NonNull RelativeLayout rvData,
      @NonNull TextView tvQuestionTitle) {
    this.rootView = rootView;
    this.cvQuestionTitle = cvQuestionTitle;
    this.rvData = rvData;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductSurveyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductSurveyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects. Passing
    // a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_product_survey_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductSurveyDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order cv_questionTitle, rv_data, tv_questionTitle. The first one missing
    // ends the block with id still holding it.
    missingId: {
      id = R.id.cv_questionTitle;
      CardView cvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (cvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RelativeLayout rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_questionTitle;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentProductSurveyDetailsBinding((RelativeLayout) rootView, cvQuestionTitle,
          rvData, tvQuestionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with some views absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
