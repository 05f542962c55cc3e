/*
 * Declares typed fields for the views of the content_message_detail layout on top of the
 * data-binding ViewDataBinding base. The class is abstract, and ContentMessageDetailBindingImpl is
 * the subclass that fills the fields through the protected constructor. The static inflate and
 * bind methods pass this layout's id to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * Overloads without a component argument fetch DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads that take one.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldatec.smart.R;

public abstract class ContentMessageDetailBinding extends ViewDataBinding {
  /**
   * Root of the layout; ContentMessageDetailBindingImpl passes bindings[0], the slot mapBindings
   * reserves for the root.
   */
  @NonNull
  public final RelativeLayout batchAnswerDetailLayout;

  @NonNull
  public final CardView batchDetailsHeaderCardview;

  @NonNull
  public final AppCompatImageView btnDate;

  @NonNull
  public final AppCompatImageView btnSendDate;

  @NonNull
  public final AppCompatImageView btnSendNumeric;

  @NonNull
  public final AppCompatImageView btnSendText;

  @NonNull
  public final ConstraintLayout clDateContainer;

  @NonNull
  public final AppCompatEditText edtNumeric;

  @NonNull
  public final AppCompatEditText edtText;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llNumeric;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final LinearLayout llcontent;

  @NonNull
  public final TextView messageDescription;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioGroup rgThumbs;

  @NonNull
  public final RadioButton thumbsDisLike;

  @NonNull
  public final RadioButton thumbsLike;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView txtMesageFooter;

  @NonNull
  public final AppCompatTextView txtSelectedDate;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vw;

  @NonNull
  public final WebView webview;

  /**
   * _localFieldCount is forwarded to the base class as the number of observed local fields, and
   * ContentMessageDetailBindingImpl passes 0. The view arguments are stored in parameter order, so
   * a subclass must match each argument to its declared type and position.
   */
  protected ContentMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout batchAnswerDetailLayout, CardView batchDetailsHeaderCardview,
      AppCompatImageView btnDate, AppCompatImageView btnSendDate,
      AppCompatImageView btnSendNumeric, AppCompatImageView btnSendText,
      ConstraintLayout clDateContainer, AppCompatEditText edtNumeric, AppCompatEditText edtText,
      LinearLayout llButtons, LinearLayout llDate, LinearLayout llInput, LinearLayout llNumeric,
      LinearLayout llText, LinearLayout llcontent, TextView messageDescription,
      ImageView messageImage, TextView messageTitle, ProgressBar progressBar, RadioGroup rgThumbs,
      RadioButton thumbsDisLike, RadioButton thumbsLike, TextView tvDescription,
      TextView txtMesageFooter, AppCompatTextView txtSelectedDate, View vw, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batchAnswerDetailLayout = batchAnswerDetailLayout;
    this.batchDetailsHeaderCardview = batchDetailsHeaderCardview;
    this.btnDate = btnDate;
    this.btnSendDate = btnSendDate;
    this.btnSendNumeric = btnSendNumeric;
    this.btnSendText = btnSendText;
    this.clDateContainer = clDateContainer;
    this.edtNumeric = edtNumeric;
    this.edtText = edtText;
    this.llButtons = llButtons;
    this.llDate = llDate;
    this.llInput = llInput;
    this.llNumeric = llNumeric;
    this.llText = llText;
    this.llcontent = llcontent;
    this.messageDescription = messageDescription;
    this.messageImage = messageImage;
    this.messageTitle = messageTitle;
    this.progressBar = progressBar;
    this.rgThumbs = rgThumbs;
    this.thumbsDisLike = thumbsDisLike;
    this.thumbsLike = thumbsLike;
    this.tvDescription = tvDescription;
    this.txtMesageFooter = txtMesageFooter;
    this.txtSelectedDate = txtSelectedDate;
    this.vw = vw;
    this.webview = webview;
  }

  @NonNull
  public static ContentMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one; the parent and attach flag go
    // straight through to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.content_message_detail and returns it typed as this class through the
    // generic call; the component may be null.
    return ViewDataBinding.<ContentMessageDetailBinding>inflateInternal(inflater, R.layout.content_message_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ContentMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the other inflate, but with a null parent and attach false, so the root gets no
    // container layout params.
    return ViewDataBinding.<ContentMessageDetailBinding>inflateInternal(inflater, R.layout.content_message_detail, null, false, component);
  }

  @NonNull
  public static ContentMessageDetailBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentMessageDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the component, the view and this layout's id to ViewDataBinding.bind and casts the
    // result to this type.
    return (ContentMessageDetailBinding)bind(component, view, R.layout.content_message_detail);
  }
}
