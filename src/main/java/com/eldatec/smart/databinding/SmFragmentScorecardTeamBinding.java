/*
 * Typed access to the sm_fragment_scorecard_team layout: a card with a title, progress and overall
 * score, plus a progress bar and a RecyclerView. The factories inflate or bind the layout through
 * ViewDataBinding, and the subclass fills the final view fields in its constructor. One bindable
 * SMScorecard supplies all three texts on rebind. The setter stores the scorecard and the getter
 * returns the last one stored.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerix.views.RoundedHorizontalProgressBar;
import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMScorecard;

public abstract class SmFragmentScorecardTeamBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * This is the layout's root view, a LinearLayout.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final CardView cvContainer;

  /**
   * Neither this progress bar nor rvScorecard is written by the binding, so their progress and
   * adapter must be set by the caller.
   */
  @NonNull
  public final RoundedHorizontalProgressBar pbScorecard;

  @NonNull
  public final RelativeLayout rlScorecardsOverallScore;

  @NonNull
  public final RecyclerView rvScorecard;

  @NonNull
  public final AppCompatTextView tvScorecard;

  @NonNull
  public final AppCompatTextView tvScorecardScore;

  @NonNull
  public final AppCompatTextView tvScorecardsOverallScore;

  /**
   * One object feeds all three text views, so replacing it refreshes them together.
   */
  @Bindable
  protected SMScorecard mScorecard;

  protected SmFragmentScorecardTeamBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContainer, LinearLayout constraintLayout,
      CardView cvContainer, RoundedHorizontalProgressBar pbScorecard,
      RelativeLayout rlScorecardsOverallScore, RecyclerView rvScorecard,
      AppCompatTextView tvScorecard, AppCompatTextView tvScorecardScore,
      AppCompatTextView tvScorecardsOverallScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.constraintLayout = constraintLayout;
    this.cvContainer = cvContainer;
    this.pbScorecard = pbScorecard;
    this.rlScorecardsOverallScore = rlScorecardsOverallScore;
    this.rvScorecard = rvScorecard;
    this.tvScorecard = tvScorecard;
    this.tvScorecardScore = tvScorecardScore;
    this.tvScorecardsOverallScore = tvScorecardsOverallScore;
  }

  public abstract void setScorecard(@Nullable SMScorecard scorecard);

  @Nullable
  public SMScorecard getScorecard() {
    return mScorecard;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static SmFragmentScorecardTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmFragmentScorecardTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmFragmentScorecardTeamBinding>inflateInternal(inflater, R.layout.sm_fragment_scorecard_team, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root.
   */
  @NonNull
  public static SmFragmentScorecardTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmFragmentScorecardTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmFragmentScorecardTeamBinding>inflateInternal(inflater, R.layout.sm_fragment_scorecard_team, null, false, component);
  }

  /**
   * The view is expected to be the root of sm_fragment_scorecard_team; the base bind result is
   * cast to this type.
   */
  public static SmFragmentScorecardTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmFragmentScorecardTeamBinding bind(@NonNull View view, @Nullable Object component) {
    return (SmFragmentScorecardTeamBinding)bind(component, view, R.layout.sm_fragment_scorecard_team);
  }
}
