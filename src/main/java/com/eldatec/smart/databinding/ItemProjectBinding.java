/*
 * Declares the view fields of the item_project layout and the static entry points that inflate or
 * bind it. A subclass passes every view into the protected constructor, which stores them in final
 * fields. The overloads without a component delegate to those that take
 * DataBindingUtil.getDefaultComponent(). Those in turn hand R.layout.item_project to
 * ViewDataBinding to create the concrete binding.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

/**
 * Abstract, so instances come from the inflate and bind methods, and ItemProjectBindingImpl
 * supplies the views.
 */
public abstract class ItemProjectBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardProjects;

  @NonNull
  public final CardView cvProjectIcon;

  @NonNull
  public final ImageView imgStaging;

  @NonNull
  public final ImageView imgTimed;

  @NonNull
  public final AppCompatImageView ivDirection;

  @NonNull
  public final RelativeLayout layoutPartner;

  @NonNull
  public final AppCompatImageView projectIcon;

  @NonNull
  public final TextView projectPercentage;

  @NonNull
  public final TextView projectStagingDesc;

  @NonNull
  public final LinearLayout projectStagingVersionStatus;

  @NonNull
  public final LinearLayout projectStatus;

  @NonNull
  public final ImageView projectStatusIcon;

  @NonNull
  public final TextView projectStatusText;

  @NonNull
  public final LinearLayout projectTextWrap;

  @NonNull
  public final LinearLayout projectTimeBasedStatus;

  @NonNull
  public final TextView textProjectDescription;

  @NonNull
  public final TextView textProjectName;

  @NonNull
  public final TextView timeBasedDesc;

  @NonNull
  public final View vwProjectStatus;

  /**
   * Parameter order must match the order in which the subclass passes its views. _localFieldCount
   * is the number of observable fields the subclass tracks and goes straight to ViewDataBinding.
   */
  protected ItemProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardProjects, CardView cvProjectIcon, ImageView imgStaging, ImageView imgTimed,
      AppCompatImageView ivDirection, RelativeLayout layoutPartner, AppCompatImageView projectIcon,
      TextView projectPercentage, TextView projectStagingDesc,
      LinearLayout projectStagingVersionStatus, LinearLayout projectStatus,
      ImageView projectStatusIcon, TextView projectStatusText, LinearLayout projectTextWrap,
      LinearLayout projectTimeBasedStatus, TextView textProjectDescription, TextView textProjectName,
      TextView timeBasedDesc, View vwProjectStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardProjects = cardProjects;
    this.cvProjectIcon = cvProjectIcon;
    this.imgStaging = imgStaging;
    this.imgTimed = imgTimed;
    this.ivDirection = ivDirection;
    this.layoutPartner = layoutPartner;
    this.projectIcon = projectIcon;
    this.projectPercentage = projectPercentage;
    this.projectStagingDesc = projectStagingDesc;
    this.projectStagingVersionStatus = projectStagingVersionStatus;
    this.projectStatus = projectStatus;
    this.projectStatusIcon = projectStatusIcon;
    this.projectStatusText = projectStatusText;
    this.projectTextWrap = projectTextWrap;
    this.projectTimeBasedStatus = projectTimeBasedStatus;
    this.textProjectDescription = textProjectDescription;
    this.textProjectName = textProjectName;
    this.timeBasedDesc = timeBasedDesc;
    this.vwProjectStatus = vwProjectStatus;
  }

  /**
   * Inflates a new item_project view and returns its binding. attachToRoot decides whether the
   * inflated view is added to root.
   */
  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant. The overload above always passes the default component here.
   */
  @NonNull
  @Deprecated
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which concrete binding to build for the inflated view.
    return ViewDataBinding.<ItemProjectBinding>inflateInternal(inflater, R.layout.item_project, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, the same as the four-argument form with null and
   * false.
   */
  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the inflated view is returned unattached.
    return ViewDataBinding.<ItemProjectBinding>inflateInternal(inflater, R.layout.item_project, null, false, component);
  }

  /**
   * Binds to a view already inflated from item_project. The cast expects the binding created for
   * that layout.
   */
  public static ItemProjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProjectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProjectBinding)bind(component, view, R.layout.item_project);
  }
}
