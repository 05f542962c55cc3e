/*
 * Declares the data-binding contract for the item_list_scorecard row: eleven view references plus
 * three bindable variables (a scorecard, a vm and a position), whose setters are left abstract for
 * a subclass to implement. The static inflate and bind methods all route through ViewDataBinding.
 * The non-deprecated overloads supply DataBindingUtil.getDefaultComponent() as the binding
 * component and delegate to the deprecated ones, which do the work for
 * R.layout.item_list_scorecard.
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
import com.eldatec.smart.smart.ui.fragments.SMFragmentScorecardScreenVM;

public abstract class ItemListScorecardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final RoundedHorizontalProgressBar pb1;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvTimeLast;

  @NonNull
  public final AppCompatTextView tvTimeLast2;

  @NonNull
  public final AppCompatTextView tvTimeStart;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView txtTimeLast;

  @NonNull
  public final AppCompatTextView txtTimeStart;

  /**
   * These bindable holders are read by getScorecard, getVm and getPosition. They change only
   * through the abstract setters, so the getters see a new value only if the subclass setter
   * stores it here.
   */
  @Bindable
  protected SMScorecard mScorecard;

  @Bindable
  protected SMFragmentScorecardScreenVM mVm;

  @Bindable
  protected int mPosition;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, and each view argument is stored in
   * the field of the same name.
   */
  protected ItemListScorecardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatImageView appCompatImageView, @NonNull ConstraintLayout clContainer,
      @NonNull AppCompatImageView ivIcon, @NonNull RoundedHorizontalProgressBar pb1,
      @NonNull AppCompatTextView tvProgress, @NonNull AppCompatTextView tvTimeLast,
      @NonNull AppCompatTextView tvTimeLast2, @NonNull AppCompatTextView tvTimeStart,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView txtTimeLast,
      @NonNull AppCompatTextView txtTimeStart) {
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

  public abstract void setVm(@Nullable SMFragmentScorecardScreenVM vm);

  @Nullable
  public SMFragmentScorecardScreenVM getVm() {
    return mVm;
  }

  /**
   * Takes a primitive int, so mPosition reads 0 until a value is set.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemListScorecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so a single path performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListScorecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_list_scorecard and returns its binding, attaching it
    // to root only when attachToRoot is true.
    return ViewDataBinding.<ItemListScorecardBinding>inflateInternal(inflater, R.layout.item_list_scorecard, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListScorecardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListScorecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument path but with no parent and no attachment, so the returned root is
    // detached.
    return ViewDataBinding.<ItemListScorecardBinding>inflateInternal(inflater, R.layout.item_list_scorecard, null, false, component);
  }

  public static ItemListScorecardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListScorecardBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding's bind for this layout id is cast to this type.
    return (ItemListScorecardBinding)bind(component, view, R.layout.item_list_scorecard);
  }
}
