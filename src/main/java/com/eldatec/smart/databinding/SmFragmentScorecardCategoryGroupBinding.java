/*
 * Exposes the views and bindable values of the sm_fragment_scorecard_category_group layout. The
 * inflate and bind factories create or attach that layout through ViewDataBinding, which returns a
 * concrete subclass that fills the final view fields once in its constructor. Callers then pass a
 * title, progress, score, sign-off flag and view model through the abstract setters, and each
 * getter returns whatever was last stored in its protected field. The subclass turns those stored
 * values into view text and button state on its next rebind.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerix.views.RoundedHorizontalProgressBar;
import com.eldatec.smart.R;
import com.eldatec.smart.smart.ui.fragments.SMFragmentScorecardCategoryScreenVM;

public abstract class SmFragmentScorecardCategoryGroupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubmitScorecard;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * This is the layout's root view, a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout constraintLayout;

  @NonNull
  public final CardView cvContainer;

  /**
   * Neither this progress bar nor rvCategorySubcategoryGroup is written by the bindings, so any
   * progress or adapter must be set from outside this binding.
   */
  @NonNull
  public final RoundedHorizontalProgressBar pbScorecard;

  @NonNull
  public final RelativeLayout rlScorecardsOverallScore;

  @NonNull
  public final RecyclerView rvCategorySubcategoryGroup;

  @NonNull
  public final AppCompatTextView tvScorecard;

  @NonNull
  public final AppCompatTextView tvScorecardScore;

  @NonNull
  public final AppCompatTextView tvScorecardsOverallScore;

  /**
   * The subclass setter stores the value here before it marks the binding dirty, so the getter
   * returns the new value even before the views are refreshed.
   */
  @Bindable
  protected String mScorecardTitle;

  @Bindable
  protected String mScorecardProgress;

  @Bindable
  protected String mScorecardScore;

  /**
   * Boxed so it can be null; the subclass unboxes null to false, which leaves the submit button
   * disabled.
   */
  @Bindable
  protected Boolean mSignOffEnable;

  /**
   * The subclass does not bind this to any view; it is read only when the submit button is
   * clicked.
   */
  @Bindable
  protected SMFragmentScorecardCategoryScreenVM mVm;

  protected SmFragmentScorecardCategoryGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSubmitScorecard, ConstraintLayout clContainer,
      RelativeLayout constraintLayout, CardView cvContainer,
      RoundedHorizontalProgressBar pbScorecard, RelativeLayout rlScorecardsOverallScore,
      RecyclerView rvCategorySubcategoryGroup, AppCompatTextView tvScorecard,
      AppCompatTextView tvScorecardScore, AppCompatTextView tvScorecardsOverallScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitScorecard = btnSubmitScorecard;
    this.clContainer = clContainer;
    this.constraintLayout = constraintLayout;
    this.cvContainer = cvContainer;
    this.pbScorecard = pbScorecard;
    this.rlScorecardsOverallScore = rlScorecardsOverallScore;
    this.rvCategorySubcategoryGroup = rvCategorySubcategoryGroup;
    this.tvScorecard = tvScorecard;
    this.tvScorecardScore = tvScorecardScore;
    this.tvScorecardsOverallScore = tvScorecardsOverallScore;
  }

  public abstract void setScorecardTitle(@Nullable String scorecardTitle);

  @Nullable
  public String getScorecardTitle() {
    return mScorecardTitle;
  }

  public abstract void setScorecardProgress(@Nullable String scorecardProgress);

  @Nullable
  public String getScorecardProgress() {
    return mScorecardProgress;
  }

  public abstract void setScorecardScore(@Nullable String scorecardScore);

  @Nullable
  public String getScorecardScore() {
    return mScorecardScore;
  }

  public abstract void setSignOffEnable(@Nullable Boolean signOffEnable);

  @Nullable
  public Boolean getSignOffEnable() {
    return mSignOffEnable;
  }

  public abstract void setVm(@Nullable SMFragmentScorecardCategoryScreenVM vm);

  @Nullable
  public SMFragmentScorecardCategoryScreenVM getVm() {
    return mVm;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component; with
   * attachToRoot false, the root only supplies layout params.
   */
  @NonNull
  public static SmFragmentScorecardCategoryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmFragmentScorecardCategoryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmFragmentScorecardCategoryGroupBinding>inflateInternal(inflater, R.layout.sm_fragment_scorecard_category_group, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * container.
   */
  @NonNull
  public static SmFragmentScorecardCategoryGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmFragmentScorecardCategoryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmFragmentScorecardCategoryGroupBinding>inflateInternal(inflater, R.layout.sm_fragment_scorecard_category_group, null, false, component);
  }

  /**
   * The view is expected to be the root of sm_fragment_scorecard_category_group; the base bind
   * result is cast to this type.
   */
  public static SmFragmentScorecardCategoryGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmFragmentScorecardCategoryGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SmFragmentScorecardCategoryGroupBinding)bind(component, view, R.layout.sm_fragment_scorecard_category_group);
  }
}
