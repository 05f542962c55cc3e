/*
 * Declares the binding surface for the contact-directory row layout
 * item_list_contact_directory_two: final references to its five views, three bindable variables,
 * and static factories that inflate or wrap that layout. The variable setters are abstract, so the
 * concrete subclass decides whether and when a new value reaches the views, while the getters here
 * just return the stored fields. Every factory ends in ViewDataBinding with this layout id, and
 * the overloads without a component pass DataBindingUtil's default one.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMDirectory;
import com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM;

public abstract class ItemListContactDirectoryTwoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final CardView cvIcon;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final RecyclerView rvContactDirectoryTitles;

  @NonNull
  public final AppCompatTextView tvCountry;

  /**
   * Row data; the concrete subclass reads its country and flag to fill tvCountry and ivIcon.
   */
  @Bindable
  protected SMDirectory mSmDirectory;

  @Bindable
  protected SMFragmentContactDirectoryScreenVM mVm;

  /**
   * Position as last passed to setPosition; getPosition returns it unchanged.
   */
  @Bindable
  protected int mPosition;

  /**
   * Receives views already located by the subclass; _localFieldCount is the number of observable
   * local fields the base class tracks, zero for this row.
   */
  protected ItemListContactDirectoryTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContainer, CardView cvIcon, AppCompatImageView ivIcon,
      RecyclerView rvContactDirectoryTitles, AppCompatTextView tvCountry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.cvIcon = cvIcon;
    this.ivIcon = ivIcon;
    this.rvContactDirectoryTitles = rvContactDirectoryTitles;
    this.tvCountry = tvCountry;
  }

  /**
   * The shown implementation stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setSmDirectory(@Nullable SMDirectory smDirectory);

  @Nullable
  public SMDirectory getSmDirectory() {
    return mSmDirectory;
  }

  public abstract void setVm(@Nullable SMFragmentContactDirectoryScreenVM vm);

  @Nullable
  public SMFragmentContactDirectoryScreenVM getVm() {
    return mVm;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemListContactDirectoryTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListContactDirectoryTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the caller must add the returned root to a parent itself.
    return ViewDataBinding.<ItemListContactDirectoryTwoBinding>inflateInternal(inflater, R.layout.item_list_contact_directory_two, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListContactDirectoryTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListContactDirectoryTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root in a
    // view tree.
    return ViewDataBinding.<ItemListContactDirectoryTwoBinding>inflateInternal(inflater, R.layout.item_list_contact_directory_two, null, false, component);
  }

  @NonNull
  public static ItemListContactDirectoryTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListContactDirectoryTwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_list_contact_directory_two.
    return (ItemListContactDirectoryTwoBinding)bind(component, view, R.layout.item_list_contact_directory_two);
  }
}
