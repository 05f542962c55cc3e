/*
 * Declares the data-binding contract for the scorecard category-group layout: nine view references
 * fixed at construction plus four bindable variables. The setters are abstract and left to the
 * generated implementation, while the getters here just return the last value stored. Callers set
 * variables, and the implementation turns them into view updates on a later binding pass. The
 * static inflate and bind methods route through ViewDataBinding with the default DataBindingUtil
 * component; the overloads taking an explicit component are deprecated.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerix.views.RoundedHorizontalProgressBar;
import com.eldatec.smart.R;

/**
 * Abstract because variable setters and binding logic live in the generated subclass; callers hold
 * this type.
 */
public abstract class FragmentScorecardCategoryGroupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubmitScorecard;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout constraintLayout;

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

  @Bindable
  protected String mScorecardProgress;

  @Bindable
  protected String mScorecardScore;

  @Bindable
  protected String mScorecardTitle;

  @Bindable
  protected Boolean mSignOffEnable;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the view arguments
   * arrive already resolved and cast by the subclass.
   */
  protected FragmentScorecardCategoryGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSubmitScorecard, ConstraintLayout clContainer,
      ConstraintLayout constraintLayout, RoundedHorizontalProgressBar pbScorecard,
      RelativeLayout rlScorecardsOverallScore, RecyclerView rvCategorySubcategoryGroup,
      AppCompatTextView tvScorecard, AppCompatTextView tvScorecardScore,
      AppCompatTextView tvScorecardsOverallScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitScorecard = btnSubmitScorecard;
    this.clContainer = clContainer;
    this.constraintLayout = constraintLayout;
    this.pbScorecard = pbScorecard;
    this.rlScorecardsOverallScore = rlScorecardsOverallScore;
    this.rvCategorySubcategoryGroup = rvCategorySubcategoryGroup;
    this.tvScorecard = tvScorecard;
    this.tvScorecardScore = tvScorecardScore;
    this.tvScorecardsOverallScore = tvScorecardsOverallScore;
  }

  /**
   * Implemented by the subclass, which stores the value and schedules a rebind instead of touching
   * views directly.
   */
  public abstract void setScorecardProgress(@Nullable String scorecardProgress);

  /**
   * Returns the stored value, which may be null if the setter was never called.
   */
  @Nullable
  public String getScorecardProgress() {
    return mScorecardProgress;
  }

  public abstract void setScorecardScore(@Nullable String scorecardScore);

  @Nullable
  public String getScorecardScore() {
    return mScorecardScore;
  }

  public abstract void setScorecardTitle(@Nullable String scorecardTitle);

  @Nullable
  public String getScorecardTitle() {
    return mScorecardTitle;
  }

  public abstract void setSignOffEnable(@Nullable Boolean signOffEnable);

  @Nullable
  public Boolean getSignOffEnable() {
    return mSignOffEnable;
  }

  /**
   * Uses the default component so callers do not need to supply one.
   */
  @NonNull
  public static FragmentScorecardCategoryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScorecardCategoryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the data binding library, which produces the
    // concrete binding for this layout id.
    return ViewDataBinding.<FragmentScorecardCategoryGroupBinding>inflateInternal(inflater, R.layout.fragment_scorecard_category_group, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static FragmentScorecardCategoryGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScorecardCategoryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentScorecardCategoryGroupBinding>inflateInternal(inflater, R.layout.fragment_scorecard_category_group, null, false, component);
  }

  /**
   * Binds an already inflated view, again using the default component.
   */
  public static FragmentScorecardCategoryGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScorecardCategoryGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the concrete binding from the layout id; the cast relies on
    // that id mapping to this class.
    return (FragmentScorecardCategoryGroupBinding)bind(component, view, R.layout.fragment_scorecard_category_group);
  }
}
