/*
 * Declares the bound views and the bindable position, stock and click-listener variables for the
 * list_item_order_video layout, along with static ways to obtain a binding for it. inflate builds
 * the views from that layout and bind attaches to an existing view, both using the default binding
 * component unless one is passed. The setters are abstract, so a concrete subclass decides how
 * each variable reaches the views.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.order.ui.ordersuggested.VideoClickListener;

/**
 * The views are final and fixed by the constructor, while the variables live in protected fields
 * that the getters return and subclasses assign.
 */
public abstract class ListItemOrderVideoBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivvideo;

  @NonNull
  public final TextView tvPublishDate;

  @NonNull
  public final TextView tvlastview;

  @NonNull
  public final TextView videoDescription;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected SMStockMaster mStock;

  @Bindable
  protected VideoClickListener mItemClickListener;

  /**
   * _localFieldCount tells the base class how many observed objects it tracks for this layout.
   */
  protected ListItemOrderVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivvideo, TextView tvPublishDate, TextView tvlastview,
      TextView videoDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivvideo = ivvideo;
    this.tvPublishDate = tvPublishDate;
    this.tvlastview = tvlastview;
    this.videoDescription = videoDescription;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setStock(@Nullable SMStockMaster Stock);

  @Nullable
  public SMStockMaster getStock() {
    return mStock;
  }

  public abstract void setItemClickListener(@Nullable VideoClickListener ItemClickListener);

  @Nullable
  public VideoClickListener getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static ListItemOrderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component so that callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemOrderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemOrderVideoBinding>inflateInternal(inflater, R.layout.list_item_order_video, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemOrderVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemOrderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<ListItemOrderVideoBinding>inflateInternal(inflater, R.layout.list_item_order_video, null, false, component);
  }

  public static ListItemOrderVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemOrderVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the given view; the cast expects that binding to
    // be a ListItemOrderVideoBinding.
    return (ListItemOrderVideoBinding)bind(component, view, R.layout.list_item_order_video);
  }
}
