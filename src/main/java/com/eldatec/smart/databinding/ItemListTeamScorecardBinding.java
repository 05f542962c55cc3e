/*
 * Declares the views and bindable values of a team scorecard row, plus the static factories that
 * inflate the row layout or attach to an inflated one. The constructor stores each view once in a
 * final field. The scorecard, team view model and position sit in protected fields that a subclass
 * fills through the abstract setters and that the getters return unchanged. Every factory without
 * a component argument calls its deprecated twin with DataBindingUtil's default component, which
 * casts the result to this type.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrerix.views.RoundedHorizontalProgressBar;
import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMScorecard;
import com.eldatec.smart.smart.ui.fragments.SMFragmentScorecardTeamScreenVM;

@SuppressWarnings("unchecked")
public abstract class ItemListTeamScorecardBinding extends ViewDataBinding {
  @NonNull
  public final
  AppCompatImageView appCompatImageView;

  @NonNull
  public final
  ConstraintLayout clContainer;

  @NonNull
  public final
  AppCompatImageView ivIcon;

  /**
   * A progress bar from a separate view library; only a reference is held here, and nothing in
   * this class sets its value.
   */
  @NonNull
  public final
  RoundedHorizontalProgressBar pb1;

  @NonNull
  public final
  AppCompatTextView tvProgress;

  @NonNull
  public final
  AppCompatTextView tvTimeLast;

  @NonNull
  public final
  AppCompatTextView tvTimeLast2;

  @NonNull
  public final
  AppCompatTextView tvTimeStart;

  @NonNull
  public final
  AppCompatTextView tvTitle;

  @NonNull
  public final
  AppCompatTextView txtTimeLast;

  @NonNull
  public final
  AppCompatTextView txtTimeStart;

  /**
   * Nullable until a subclass setter assigns it; getScorecard returns whatever was last set.
   */
  @Bindable
   protected SMScorecard mScorecard;

  @Bindable
   protected SMFragmentScorecardTeamScreenVM mVm;

  /**
   * Primitive, so getPosition reports 0 until a position is set.
   */
  @Bindable
   protected int mPosition;

  /**
   * _localFieldCount tells the base binding how many observable values the subclass listens to;
   * the views follow in the order the subclass passes them.
   */
  protected ItemListTeamScorecardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageView, ConstraintLayout clContainer,
      AppCompatImageView ivIcon, RoundedHorizontalProgressBar pb1, AppCompatTextView tvProgress,
      AppCompatTextView tvTimeLast, AppCompatTextView tvTimeLast2, AppCompatTextView tvTimeStart,
      AppCompatTextView tvTitle, AppCompatTextView txtTimeLast, AppCompatTextView txtTimeStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.clContainer = clContainer;
    this.ivIcon = ivIcon;
    this.pb1 = pb1;
    this.tvProgress = tvProgress;
    this.tvTimeLast = tvTimeLast;
    this.tvTimeLast2 = tvTimeLast2;
    this.tvTimeStart = tvTimeStart;
    this.tvTitle = tvTitle;
    this.txtTimeLast = txtTimeLast;
    this.txtTimeStart = txtTimeStart;
  }

  
  public abstract void setScorecard(@Nullable SMScorecard scorecard);
  
  @Nullable
  public SMScorecard getScorecard() {
    return mScorecard;
  }

  
  public abstract void setVm(@Nullable SMFragmentScorecardTeamScreenVM vm);
  
  @Nullable
  public SMFragmentScorecardTeamScreenVM getVm() {
    return mVm;
  }

  
  public abstract void setPosition(int position);
  
  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemListTeamScorecardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses root for layout parameters and adds the row to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListTeamScorecardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object dataBindingComponent) {
    return (ItemListTeamScorecardBinding)inflateInternal(inflater, R.layout.item_list_team_scorecard, root, attachToRoot, dataBindingComponent);
  }

  @NonNull
  public static ItemListTeamScorecardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListTeamScorecardBinding inflate(LayoutInflater inflater,
      Object dataBindingComponent) {
    // Inflates with no parent and never attaches, so the caller places the returned root view
    // itself.
    return (ItemListTeamScorecardBinding)inflateInternal(inflater, R.layout.item_list_team_scorecard, null, false, dataBindingComponent);
  }

  /**
   * Expects a view inflated from the team scorecard row layout.
   */
  public static ItemListTeamScorecardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListTeamScorecardBinding bind(@NonNull View view, Object dataBindingComponent) {
    return (ItemListTeamScorecardBinding)bind(dataBindingComponent, view, R.layout.item_list_team_scorecard);
  }
}
