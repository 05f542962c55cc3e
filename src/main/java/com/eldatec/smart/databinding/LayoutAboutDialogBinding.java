/*
 * Holds typed references to the views of the layout_about_dialog layout so callers can reach them
 * without their own ID lookups. inflate inflates the layout, optionally adds it to a parent, and
 * passes the root to bind. bind can also be called directly on a root that was inflated elsewhere.
 * bind resolves each required child by ID and throws if any is absent, so a returned binding never
 * holds a null field. The root RelativeLayout is held twice: privately for getRoot and publicly as
 * mainLayout.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrerix.views.CircleImageView;
import com.eldatec.smart.R;

public final class LayoutAboutDialogBinding implements ViewBinding {
  /**
   * The inflated root. bind stores the same object in mainLayout, so getRoot() and mainLayout
   * always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final View line1;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRelease;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvView;

  private LayoutAboutDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivUser, @NonNull RelativeLayout layoutContent, @NonNull View line1,
      @NonNull RelativeLayout mainLayout, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvRelease, @NonNull TextView tvTitle, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.layoutContent = layoutContent;
    this.line1 = line1;
    this.mainLayout = mainLayout;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRelease = tvRelease;
    this.tvTitle = tvTitle;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAboutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAboutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the parent only
    // supplies layout parameters here and the addView below does the attaching. attachToParent may
    // be true only when parent is non-null.
    View root = inflater.inflate(R.layout.layout_about_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAboutDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. A break out of this block therefore leaves
    // id naming the first view that was not found, and the code after the block turns that ID into
    // the error. Lookups run in the order shown, so if both line1 and tvTitle were absent, the
    // message would name line1.
    missingId: {
      id = R.id.iv_user;
      CircleImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // mainLayout is the root itself rather than a child lookup, so it needs no null check. A
      // root that is not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvRelease;
      TextView tvRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvRelease == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      return new LayoutAboutDialogBinding((RelativeLayout) rootView, ivUser, layoutContent, line1,
          mainLayout, tvPrivacyPolicy, tvRelease, tvTitle, tvView);
    }
    // getResourceName returns the name in package:type/entry form, for example
    // com.eldatec.smart:id/tvView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
