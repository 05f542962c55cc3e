/*
 * Binds the help dialog layout: two buttons, a circular image, a close icon, an inner
 * RelativeLayout, a FrameLayout, a text view and a WebView, all under a RelativeLayout root. Both
 * inflate overloads delegate to bind, which checks eight ids in turn and throws on the first one
 * it cannot find, so every public field of a returned binding is non-null. Two fields differ in
 * source: mainLayout is the root itself, while mainLayout1 is the child carrying the id
 * main_layout.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrerix.views.CircleImageView;
import com.eldatec.smart.R;

public final class LayoutMenuHelpDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CircleImageView ivDialog;

  @NonNull
  public final AppCompatImageView ivDialogClose;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout mainLayout1;

  @NonNull
  public final FrameLayout progressDialog;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final WebView webViewHelp;

  private LayoutMenuHelpDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull CircleImageView ivDialog,
      @NonNull AppCompatImageView ivDialogClose, @NonNull RelativeLayout mainLayout,
      @NonNull RelativeLayout mainLayout1, @NonNull FrameLayout progressDialog,
      @NonNull TextView tvContent, @NonNull WebView webViewHelp) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivDialog = ivDialog;
    this.ivDialogClose = ivDialogClose;
    this.mainLayout = mainLayout;
    this.mainLayout1 = mainLayout1;
    this.progressDialog = progressDialog;
    this.tvContent = tvContent;
    this.webViewHelp = webViewHelp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuHelpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches manually afterwards, so bind always receives the
   * layout's own root rather than the parent it was added to; with attachToParent true, parent
   * must not be null or addView throws.
   */
  @NonNull
  public static LayoutMenuHelpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_menu_help_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuHelpDialogBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still names the lookup that failed.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivDialog;
      CircleImageView ivDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivDialog == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      AppCompatImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      // mainLayout takes the root directly, without an id lookup, so it can never take the failure
      // path; the cast throws a ClassCastException if the root is not a RelativeLayout.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      // ViewBindings.findChildViewById searches only the views under the root, so main_layout
      // resolves to an inner RelativeLayout, separate from mainLayout.
      id = R.id.main_layout;
      RelativeLayout mainLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout1 == null) {
        break missingId;
      }

      id = R.id.progress_dialog;
      FrameLayout progressDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressDialog == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.web_view_help;
      WebView webViewHelp = ViewBindings.findChildViewById(rootView, id);
      if (webViewHelp == null) {
        break missingId;
      }

      return new LayoutMenuHelpDialogBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          ivDialog, ivDialogClose, mainLayout, mainLayout1, progressDialog, tvContent, webViewHelp);
    }
    // Only the first absent id is reported: if btnConfirm and tvContent are both absent, the
    // message names btnConfirm, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
