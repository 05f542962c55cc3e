/*
 * Declares the data-binding holder for task_list_item_type2, exposing its card, images, containers
 * and text views as fields set once through the constructor. Instances are not built here: the
 * inflate and bind entry points defer to ViewDataBinding. ViewDataBinding inflates or maps the
 * layout and returns the concrete class registered for that layout id. The overloads without a
 * component argument use DataBindingUtil's default component, and the deprecated overloads take
 * one explicitly.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.eldatec.smart.R;

public abstract class TaskListItemType2Binding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cvMain;

  @NonNull
  public final AppCompatImageView imgNxt;

  @NonNull
  public final AppCompatImageView imgSpecialMod;

  @NonNull
  public final LinearLayout llCategoryItem;

  @NonNull
  public final CoordinatorLayout statusContainer;

  @NonNull
  public final AppCompatTextView tvCategoryTitle;

  @NonNull
  public final AppCompatTextView tvQuestionsCount;

  @NonNull
  public final AppCompatTextView tvSynced;

  @NonNull
  public final View viewIndicator;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which sizes its table of observed local
   * fields from it; the subclass passes 0.
   */
  protected TaskListItemType2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cvMain, AppCompatImageView imgNxt, AppCompatImageView imgSpecialMod,
      LinearLayout llCategoryItem, CoordinatorLayout statusContainer,
      AppCompatTextView tvCategoryTitle, AppCompatTextView tvQuestionsCount,
      AppCompatTextView tvSynced, View viewIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMain = cvMain;
    this.imgNxt = imgNxt;
    this.imgSpecialMod = imgSpecialMod;
    this.llCategoryItem = llCategoryItem;
    this.statusContainer = statusContainer;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvQuestionsCount = tvQuestionsCount;
    this.tvSynced = tvSynced;
    this.viewIndicator = viewIndicator;
  }

  @NonNull
  public static TaskListItemType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskListItemType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create, and the result is typed
    // as this class.
    return ViewDataBinding.<TaskListItemType2Binding>inflateInternal(inflater, R.layout.task_list_item_type2, root, attachToRoot, component);
  }

  @NonNull
  public static TaskListItemType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskListItemType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form called with no parent and no attachment.
    return ViewDataBinding.<TaskListItemType2Binding>inflateInternal(inflater, R.layout.task_list_item_type2, null, false, component);
  }

  @NonNull
  public static TaskListItemType2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskListItemType2Binding bind(@NonNull View view, @Nullable Object component) {
    // Calls the protected ViewDataBinding.bind with this layout id, which maps an already inflated
    // view to its binding.
    return (TaskListItemType2Binding)bind(component, view, R.layout.task_list_item_type2);
  }
}
