/*
 * Declares the data-binding contract for the item_list_scorecard_category row: thirteen view
 * references, including a nested RecyclerView and a progress bar, plus four bindable variables (a
 * scorecard, a vm, a position and a categoryweightage string). The setters for these variables are
 * abstract, while the getters simply return the protected fields. Inflation and binding go through
 * ViewDataBinding with R.layout.item_list_scorecard_category, and the non-deprecated overloads
 * fill in DataBindingUtil.getDefaultComponent() before delegating.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerix.views.RoundedHorizontalProgressBar;
import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMScorecard;
import com.eldatec.smart.smart.ui.fragments.SMFragmentScorecardCategoryScreenVM;

public abstract class ItemListScorecardCategoryBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clContainer1;

  @NonNull
  public final AppCompatImageView ivCategoryGroupDown;

  @NonNull
  public final AppCompatImageView ivScale;

  @NonNull
  public final RoundedHorizontalProgressBar pbCategory;

  @NonNull
  public final RelativeLayout rlCategoryOverallScore;

  @NonNull
  public final RelativeLayout rlCategoryWeightage;

  /**
   * The row holds this RecyclerView, but this class only exposes it and sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView rvScorecardSubCategory;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvCategoryOverallScore;

  @NonNull
  public final AppCompatTextView tvCategoryScore;

  @NonNull
  public final AppCompatTextView tvObjectiveWeightage;

  /**
   * These fields back the getters below. Because the setters are abstract, a getter reflects a new
   * value only if the subclass stores it here.
   */
  @Bindable
  protected SMScorecard mScorecard;

  @Bindable
  protected SMFragmentScorecardCategoryScreenVM mVm;

  /**
   * A primitive int, so it reads 0 until a value is set.
   */
  @Bindable
  protected int mPosition;

  /**
   * Held as a String rather than a number, so any numeric formatting is left to whoever sets it.
   */
  @Bindable
  protected String mCategoryweightage;

  /**
   * Each view argument goes to the field of the same name. A subclass must pass its views in this
   * parameter order, or the fields would hold the wrong widgets.
   */
  protected ItemListScorecardCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull CardView cardView, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout clContainer1, @NonNull AppCompatImageView ivCategoryGroupDown,
      @NonNull AppCompatImageView ivScale, @NonNull RoundedHorizontalProgressBar pbCategory,
      @NonNull RelativeLayout rlCategoryOverallScore, @NonNull RelativeLayout rlCategoryWeightage,
      @NonNull RecyclerView rvScorecardSubCategory, @NonNull AppCompatTextView tvCategory,
      @NonNull AppCompatTextView tvCategoryOverallScore, @NonNull AppCompatTextView tvCategoryScore,
      @NonNull AppCompatTextView tvObjectiveWeightage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.clContainer = clContainer;
    this.clContainer1 = clContainer1;
    this.ivCategoryGroupDown = ivCategoryGroupDown;
    this.ivScale = ivScale;
    this.pbCategory = pbCategory;
    this.rlCategoryOverallScore = rlCategoryOverallScore;
    this.rlCategoryWeightage = rlCategoryWeightage;
    this.rvScorecardSubCategory = rvScorecardSubCategory;
    this.tvCategory = tvCategory;
    this.tvCategoryOverallScore = tvCategoryOverallScore;
    this.tvCategoryScore = tvCategoryScore;
    this.tvObjectiveWeightage = tvObjectiveWeightage;
  }

  public abstract void setScorecard(@Nullable SMScorecard scorecard);

  @Nullable
  public SMScorecard getScorecard() {
    return mScorecard;
  }

  public abstract void setVm(@Nullable SMFragmentScorecardCategoryScreenVM vm);

  @Nullable
  public SMFragmentScorecardCategoryScreenVM getVm() {
    return mVm;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  /**
   * Like the other variable setters, it has no body here, so a concrete subclass must supply one.
   */
  public abstract void setCategoryweightage(@Nullable String categoryweightage);

  @Nullable
  public String getCategoryweightage() {
    return mCategoryweightage;
  }

  @NonNull
  public static ItemListScorecardCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the deprecated four-argument overload, which performs the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListScorecardCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated row to root only when attachToRoot is true; root may be null when
    // attachToRoot is false.
    return ViewDataBinding.<ItemListScorecardCategoryBinding>inflateInternal(inflater, R.layout.item_list_scorecard_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListScorecardCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListScorecardCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<ItemListScorecardCategoryBinding>inflateInternal(inflater, R.layout.item_list_scorecard_category, null, false, component);
  }

  public static ItemListScorecardCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListScorecardCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view by this layout's id and casts it to this
    // type.
    return (ItemListScorecardCategoryBinding)bind(component, view, R.layout.item_list_scorecard_category);
  }
}
