/*
 * Declares the views and bindable values of a scorecard sub-category row, plus the static entry
 * points that inflate it or attach to an inflated view. Views are passed in once through the
 * constructor and held as final fields. The view model, scorecard, position and weightage live in
 * protected fields that subclasses fill through the abstract setters, and the getters just return
 * them. Each overload without a component argument delegates to its deprecated twin with
 * DataBindingUtil's default component, which resolves the row layout and casts the result to this
 * type.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMScorecard;
import com.eldatec.smart.smart.ui.fragments.SMFragmentScorecardCategoryScreenVM;

@SuppressWarnings("unchecked")
public abstract class ItemListScorecardSubCategoryBinding extends ViewDataBinding {
  @NonNull
  public final
  AppCompatImageView appCompatImageView;

  @NonNull
  public final
  ConstraintLayout clContainer;

  @NonNull
  public final
  AppCompatImageView ivScale;

  @NonNull
  public final
  RelativeLayout rlSubCategoryWeightage;

  @NonNull
  public final
  AppCompatTextView tvSubCategory;

  @NonNull
  public final
  AppCompatTextView tvSubCategoryScore;

  @NonNull
  public final
  AppCompatTextView tvSubCategoryStatus;

  @NonNull
  public final
  AppCompatTextView tvSubCategoryWeightage;

  /**
   * These fields are written only by subclass setters; until then getters return null, or 0 for
   * position.
   */
  @Bindable
   protected SMFragmentScorecardCategoryScreenVM mVm;

  @Bindable
   protected SMScorecard mScorecard;

  @Bindable
   protected int mPosition;

  @Bindable
   protected String mSubcategoryweightage;

  /**
   * _localFieldCount is the number of observable values the subclass listens to; the sub-category
   * implementation passes 0.
   */
  protected ItemListScorecardSubCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageView, ConstraintLayout clContainer,
      AppCompatImageView ivScale, RelativeLayout rlSubCategoryWeightage,
      AppCompatTextView tvSubCategory, AppCompatTextView tvSubCategoryScore,
      AppCompatTextView tvSubCategoryStatus, AppCompatTextView tvSubCategoryWeightage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.clContainer = clContainer;
    this.ivScale = ivScale;
    this.rlSubCategoryWeightage = rlSubCategoryWeightage;
    this.tvSubCategory = tvSubCategory;
    this.tvSubCategoryScore = tvSubCategoryScore;
    this.tvSubCategoryStatus = tvSubCategoryStatus;
    this.tvSubCategoryWeightage = tvSubCategoryWeightage;
  }

  
  public abstract void setVm(@Nullable SMFragmentScorecardCategoryScreenVM vm);
  
  @Nullable
  public SMFragmentScorecardCategoryScreenVM getVm() {
    return mVm;
  }

  
  public abstract void setScorecard(@Nullable SMScorecard scorecard);
  
  @Nullable
  public SMScorecard getScorecard() {
    return mScorecard;
  }

  
  /**
   * Takes a primitive, so a row that never receives a position reports 0.
   */
  public abstract void setPosition(int position);
  
  public int getPosition() {
    return mPosition;
  }

  
  public abstract void setSubcategoryweightage(@Nullable String subcategoryweightage);
  
  @Nullable
  public String getSubcategoryweightage() {
    return mSubcategoryweightage;
  }

  @NonNull
  public static ItemListScorecardSubCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes root so the row's layout parameters can be resolved against it; the row is added to
    // root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListScorecardSubCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object dataBindingComponent) {
    return (ItemListScorecardSubCategoryBinding)inflateInternal(inflater, R.layout.item_list_scorecard_sub_category, root, attachToRoot, dataBindingComponent);
  }

  @NonNull
  public static ItemListScorecardSubCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListScorecardSubCategoryBinding inflate(LayoutInflater inflater,
      Object dataBindingComponent) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view to
    // a container itself.
    return (ItemListScorecardSubCategoryBinding)inflateInternal(inflater, R.layout.item_list_scorecard_sub_category, null, false, dataBindingComponent);
  }

  /**
   * Expects a view inflated from the sub-category row layout and returns the binding typed for it.
   */
  public static ItemListScorecardSubCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListScorecardSubCategoryBinding bind(@NonNull View view,
      Object dataBindingComponent) {
    return (ItemListScorecardSubCategoryBinding)bind(dataBindingComponent, view, R.layout.item_list_scorecard_sub_category);
  }
}
