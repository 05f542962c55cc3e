/*
 * Declares the abstract data binding type for the item_timeline_return layout: seven final view
 * references set once by the constructor, six bindable values, and the inflate and bind factories.
 * Subclasses supply the setters and must store each value in the matching protected field, because
 * the getters here read those fields directly. ItemTimelineReturnBindingImpl does this and also
 * queues a rebind. Every factory ends in ViewDataBinding.inflateInternal or the inherited bind
 * with R.layout.item_timeline_return, and uses DataBindingUtil's default component when none is
 * given.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public abstract class ItemTimelineReturnBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final View ivDot;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabelDate;

  @NonNull
  public final View tvProgressLeft;

  @NonNull
  public final View tvProgressRight;

  @NonNull
  public final TextView tvSyncStatus;

  /**
   * Bindable state read back by the getters. Each field is null until its setter runs, and a
   * subclass turns these values into view text and visibility.
   */
  @Bindable
  protected String mLabel1;

  @Bindable
  protected Boolean mRightHide;

  @Bindable
  protected String mOrderstatus;

  @Bindable
  protected Integer mSync;

  @Bindable
  protected String mLabelDate;

  @Bindable
  protected Boolean mLeftHide;

  /**
   * _localFieldCount is the number of observable fields tracked for change callbacks. The view
   * arguments come from the subclass's mapped bindings array, in this parameter order.
   */
  protected ItemTimelineReturnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clProgress, View ivDot, TextView tvLabel, TextView tvLabelDate,
      View tvProgressLeft, View tvProgressRight, TextView tvSyncStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clProgress = clProgress;
    this.ivDot = ivDot;
    this.tvLabel = tvLabel;
    this.tvLabelDate = tvLabelDate;
    this.tvProgressLeft = tvProgressLeft;
    this.tvProgressRight = tvProgressRight;
    this.tvSyncStatus = tvSyncStatus;
  }

  /**
   * Implementations must assign mLabel1, since getLabel1 returns that field as it stands.
   */
  public abstract void setLabel1(@Nullable String label1);

  @Nullable
  public String getLabel1() {
    return mLabel1;
  }

  public abstract void setRightHide(@Nullable Boolean rightHide);

  @Nullable
  public Boolean getRightHide() {
    return mRightHide;
  }

  public abstract void setOrderstatus(@Nullable String orderstatus);

  @Nullable
  public String getOrderstatus() {
    return mOrderstatus;
  }

  public abstract void setSync(@Nullable Integer sync);

  @Nullable
  public Integer getSync() {
    return mSync;
  }

  public abstract void setLabelDate(@Nullable String labelDate);

  @Nullable
  public String getLabelDate() {
    return mLabelDate;
  }

  public abstract void setLeftHide(@Nullable Boolean leftHide);

  @Nullable
  public Boolean getLeftHide() {
    return mLeftHide;
  }

  @NonNull
  public static ItemTimelineReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTimelineReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimelineReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding registered for it. The result is
    // returned as this type, so the layout must map to a subclass of this class.
    return ViewDataBinding.<ItemTimelineReturnBinding>inflateInternal(inflater, R.layout.item_timeline_return, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTimelineReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTimelineReturnBinding>inflateInternal(inflater, R.layout.item_timeline_return, null, false, component);
  }

  @NonNull
  public static ItemTimelineReturnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimelineReturnBinding bind(@NonNull View view, @Nullable Object component) {
    // This calls the inherited ViewDataBinding helper that takes (component, view, layoutId), not
    // this overload; its result is cast to this type.
    return (ItemTimelineReturnBinding)bind(component, view, R.layout.item_timeline_return);
  }
}
