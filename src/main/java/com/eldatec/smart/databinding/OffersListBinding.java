package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerix.views.CircleImageView;
import com.eldatec.smart.R;

/**
 * Base for offers_list. It exposes the card, circle image and offers list and declares no
 * variables, so the implementation has nothing to bind.
 */
public abstract class OffersListBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circle;

  @NonNull
  public final CardView cv;

  @NonNull
  public final RecyclerView rvOffers;

  /**
   * Parameters follow field name order, not the bindings array order; circle is index 3 in
   * OffersListBindingImpl.
   */
  protected OffersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circle, CardView cv, RecyclerView rvOffers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circle = circle;
    this.cv = cv;
    this.rvOffers = rvOffers;
  }

  @NonNull
  public static OffersListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated use {@link #inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)}
   * instead.
   */
  @Deprecated
  @NonNull
  public static OffersListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<OffersListBinding>inflateInternal(inflater, R.layout.offers_list, root, attachToRoot, component);
  }

  @NonNull
  public static OffersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated use {@link #inflate(LayoutInflater inflater)}
   * instead.
   */
  @Deprecated
  @NonNull
  public static OffersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root view.
    return ViewDataBinding.<OffersListBinding>inflateInternal(inflater, R.layout.offers_list, null, false, component);
  }

  public static OffersListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated use {@link #bind(View view)}
   * instead.
   */
  @Deprecated
  public static OffersListBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes view is the root of an offers_list layout.
    return (OffersListBinding)bind(component, view, R.layout.offers_list);
  }
}
