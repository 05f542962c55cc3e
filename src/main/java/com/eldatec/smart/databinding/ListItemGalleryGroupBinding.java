/*
 * Declares the data-binding class for the list_item_gallery_group layout, exposing an image view,
 * a container and two text views as fields. Unlike the view-binding rows, it extends
 * ViewDataBinding and is abstract. Instances therefore come from ViewDataBinding's inflateInternal
 * or bind for this layout id, not from a constructor here. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.eldatec.smart.R;

public abstract class ListItemGalleryGroupBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivImage;

  @NonNull
  public final LinearLayout llcontainer;

  @NonNull
  public final TextView tvcount;

  @NonNull
  public final TextView tvtitle;

  /**
   * Only subclasses call this; _localFieldCount goes straight to ViewDataBinding along with the
   * root and component.
   */
  protected ListItemGalleryGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivImage, LinearLayout llcontainer, TextView tvcount, TextView tvtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.llcontainer = llcontainer;
    this.tvcount = tvcount;
    this.tvtitle = tvtitle;
  }

  @NonNull
  public static ListItemGalleryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGalleryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns whatever inflateInternal builds for list_item_gallery_group, typed as this class
    // through the explicit type argument.
    return ViewDataBinding.<ListItemGalleryGroupBinding>inflateInternal(inflater, R.layout.list_item_gallery_group, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemGalleryGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGalleryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemGalleryGroupBinding>inflateInternal(inflater, R.layout.list_item_gallery_group, null, false, component);
  }

  @NonNull
  public static ListItemGalleryGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemGalleryGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding for this layout id; the cast gives the
    // caller this class's fields.
    return (ListItemGalleryGroupBinding)bind(component, view, R.layout.list_item_gallery_group);
  }
}
