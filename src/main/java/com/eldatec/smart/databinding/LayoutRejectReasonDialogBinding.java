/*
 * Binds the reject-reason dialog layout: a RelativeLayout root with two buttons, a circular image,
 * a button row, a content container, a plain View, a RecyclerView and a title text view. The
 * inflate overloads delegate to bind, which checks eight ids in a fixed order and takes the root
 * itself as mainLayout; the first absent id stops the checks and is reported in a
 * NullPointerException, so a returned binding has every field set.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrerix.views.CircleImageView;
import com.eldatec.smart.R;

public final class LayoutRejectReasonDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final View line1;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final TextView tvTitle;

  private LayoutRejectReasonDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull CircleImageView ivUser,
      @NonNull LinearLayout layoutButtons, @NonNull RelativeLayout layoutContent,
      @NonNull View line1, @NonNull RelativeLayout mainLayout,
      @NonNull RecyclerView rvLanguage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivUser = ivUser;
    this.layoutButtons = layoutButtons;
    this.layoutContent = layoutContent;
    this.line1 = line1;
    this.mainLayout = mainLayout;
    this.rvLanguage = rvLanguage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRejectReasonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so bind always gets the layout's own root, then adds it to parent
   * only when attachToParent is true; in that case parent must be non-null or addView throws.
   */
  @NonNull
  public static LayoutRejectReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_reject_reason_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRejectReasonDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the failure path can name the exact view that was
    // absent.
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

      id = R.id.iv_user;
      CircleImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.line1;
      // line1 is typed as a plain View, so a widget of any type with this id is accepted.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // mainLayout is the root cast, not a lookup, so it cannot fail by absence; a root that is
      // not a RelativeLayout throws a ClassCastException here.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.rvLanguage;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as mainLayout, so getRoot() and mainLayout
      // return the same object.
      return new LayoutRejectReasonDialogBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          ivUser, layoutButtons, layoutContent, line1, mainLayout, rvLanguage, tvTitle);
    }
    // Example: if iv_user and rvLanguage are both absent, iv_user is checked first and is the only
    // id named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
