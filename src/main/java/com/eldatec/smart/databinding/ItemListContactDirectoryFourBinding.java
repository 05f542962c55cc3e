/*
 * Declares the data-binding class for the item_list_contact_directory_four layout: fifteen view
 * fields plus five @Bindable variables (isEnd, expandClickListener, position, smDirectory, vm).
 * The class is abstract, so a concrete subclass must supply the abstract setters, while the
 * getters here only return the protected m-fields. Instances come from the static inflate and bind
 * methods, which all route through ViewDataBinding with this layout's id. They use
 * DataBindingUtil's default component unless one is given.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMDirectory;
import com.eldatec.smart.smart.ui.fragments.SMFragmentContactDirectoryScreenVM;

public abstract class ItemListContactDirectoryFourBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clExpandableOptions;

  @NonNull
  public final AppCompatImageView ivCall;

  @NonNull
  public final AppCompatImageView ivEmail;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivIcon2;

  @NonNull
  public final AppCompatImageView ivIcon3;

  @NonNull
  public final AppCompatImageView ivIcon4;

  @NonNull
  public final AppCompatImageView ivSms;

  @NonNull
  public final AppCompatImageView ivWeb;

  @NonNull
  public final AppCompatImageView ivWhatsapp;

  @NonNull
  public final AppCompatTextView tvContact;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final View vwSeperator;

  /**
   * A boxed Boolean, so it stays null until set; readers must handle null rather than assume
   * false.
   */
  @Bindable
  protected Boolean mIsEnd;

  @Bindable
  protected View.OnClickListener mExpandClickListener;

  /**
   * A primitive int, so getPosition returns 0 before any setPosition call.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected SMDirectory mSmDirectory;

  @Bindable
  protected SMFragmentContactDirectoryScreenVM mVm;

  /**
   * Only stores the views it is handed; the first three arguments are passed to ViewDataBinding
   * unchanged.
   */
  protected ItemListContactDirectoryFourBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContainer, ConstraintLayout clExpandableOptions,
      AppCompatImageView ivCall, AppCompatImageView ivEmail, AppCompatImageView ivIcon,
      AppCompatImageView ivIcon2, AppCompatImageView ivIcon3, AppCompatImageView ivIcon4,
      AppCompatImageView ivSms, AppCompatImageView ivWeb, AppCompatImageView ivWhatsapp,
      AppCompatTextView tvContact, AppCompatTextView tvDescription, AppCompatTextView tvName,
      View vwSeperator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.clExpandableOptions = clExpandableOptions;
    this.ivCall = ivCall;
    this.ivEmail = ivEmail;
    this.ivIcon = ivIcon;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.ivSms = ivSms;
    this.ivWeb = ivWeb;
    this.ivWhatsapp = ivWhatsapp;
    this.tvContact = tvContact;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.vwSeperator = vwSeperator;
  }

  /**
   * getIsEnd only reads mIsEnd and nothing in this class writes it, so that field's value depends
   * on the subclass's setter.
   */
  public abstract void setIsEnd(@Nullable Boolean isEnd);

  @Nullable
  public Boolean getIsEnd() {
    return mIsEnd;
  }

  public abstract void setExpandClickListener(@Nullable View.OnClickListener expandClickListener);

  @Nullable
  public View.OnClickListener getExpandClickListener() {
    return mExpandClickListener;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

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

  @NonNull
  public static ItemListContactDirectoryFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so this overload matches the deprecated one when
    // that component is passed to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListContactDirectoryFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands inflation and binding to ViewDataBinding, keyed by the layout id; root may be null
    // when attachToRoot is false.
    return ViewDataBinding.<ItemListContactDirectoryFourBinding>inflateInternal(inflater, R.layout.item_list_contact_directory_four, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListContactDirectoryFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListContactDirectoryFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<ItemListContactDirectoryFourBinding>inflateInternal(inflater, R.layout.item_list_contact_directory_four, null, false, component);
  }

  @NonNull
  public static ItemListContactDirectoryFourBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads that take none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListContactDirectoryFourBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind receives the component, the view and this layout's id, and its result is
    // cast down to this class.
    return (ItemListContactDirectoryFourBinding)bind(component, view, R.layout.item_list_contact_directory_four);
  }
}
