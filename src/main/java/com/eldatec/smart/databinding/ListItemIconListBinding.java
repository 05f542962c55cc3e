/*
 * Declares the view handles for an icon-list row: a card holding a category item with an indicator
 * view, two images, a status container and four texts. It also supplies the factory methods that
 * produce such a binding. Each inflate overload without a component argument passes
 * DataBindingUtil's default component to its deprecated twin, which inflates list_item_icon_list
 * through inflateInternal. bind attaches the binding to a view of that layout that is already
 * inflated. Every field is final and is set once by the protected constructor, which a concrete
 * subclass calls with the views it has located.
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

public abstract class ListItemIconListBinding extends ViewDataBinding {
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
  public final AppCompatTextView tvCategoryDesc;

  @NonNull
  public final AppCompatTextView tvCategoryTitle;

  @NonNull
  public final AppCompatTextView tvQuestionsCount;

  @NonNull
  public final AppCompatTextView tvSynced;

  @NonNull
  public final View viewIndicator;

  protected ListItemIconListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cvMain, AppCompatImageView imgNxt, AppCompatImageView imgSpecialMod,
      LinearLayout llCategoryItem, CoordinatorLayout statusContainer,
      AppCompatTextView tvCategoryDesc, AppCompatTextView tvCategoryTitle,
      AppCompatTextView tvQuestionsCount, AppCompatTextView tvSynced, View viewIndicator) {
    // _localFieldCount is the number of observed fields the subclass tracks; the icon-list
    // implementation in this document passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMain = cvMain;
    this.imgNxt = imgNxt;
    this.imgSpecialMod = imgSpecialMod;
    this.llCategoryItem = llCategoryItem;
    this.statusContainer = statusContainer;
    this.tvCategoryDesc = tvCategoryDesc;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvQuestionsCount = tvQuestionsCount;
    this.tvSynced = tvSynced;
    this.viewIndicator = viewIndicator;
  }

  @NonNull
  public static ListItemIconListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the row's root view, and when attachToRoot is true the
    // inflated row is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemIconListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type, and the layout id ties this binding to
    // list_item_icon_list.
    return ViewDataBinding.<ListItemIconListBinding>inflateInternal(inflater, R.layout.list_item_icon_list, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemIconListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemIconListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view's layout_ attributes are not turned into layout params
    // until some container adds the row.
    return ViewDataBinding.<ListItemIconListBinding>inflateInternal(inflater, R.layout.list_item_icon_list, null, false, component);
  }

  public static ListItemIconListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemIconListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against list_item_icon_list and casts the result to this type.
    return (ListItemIconListBinding)bind(component, view, R.layout.list_item_icon_list);
  }
}
