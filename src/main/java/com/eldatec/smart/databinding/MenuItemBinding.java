/*
 * Abstract data-binding base for the menu_item layout, exposing its icon, container and name
 * views. Unlike the ViewBinding classes, it extends ViewDataBinding, and instances come from the
 * data binding library. The inflate and bind overloads pass the layout id and a binding component
 * to ViewDataBinding.inflateInternal or the library's bind, which choose the concrete subclass.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public abstract class MenuItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivMenuIcon;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final AppCompatTextView tvMenuName;

  /**
   * Protected, so only a subclass creates instances; _localFieldCount goes to ViewDataBinding,
   * which sizes its observed-field tracking from it.
   */
  protected MenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivMenuIcon, LinearLayout menuContainer, AppCompatTextView tvMenuName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMenuIcon = ivMenuIcon;
    this.menuContainer = menuContainer;
    this.tvMenuName = tvMenuName;
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library inflates R.layout.menu_item and attaches it to root only when attachToRoot is
    // true; the result is cast to MenuItemBinding through the type argument.
    return ViewDataBinding.<MenuItemBinding>inflateInternal(inflater, R.layout.menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view stays detached until the caller adds it.
    return ViewDataBinding.<MenuItemBinding>inflateInternal(inflater, R.layout.menu_item, null, false, component);
  }

  @NonNull
  public static MenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves a binding for this view and layout id; the cast assumes the view was
    // inflated from menu_item.
    return (MenuItemBinding)bind(component, view, R.layout.menu_item);
  }
}
