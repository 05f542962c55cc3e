/*
 * Gathers the views of the layout_edit_profile tree into final fields: two buttons, two circular
 * image views, an image view, three linear layouts, a relative layout, three text views, a plain
 * View, and the root itself. The inflate overloads create the tree and pass its root to bind,
 * which looks up each child in a fixed order and throws on the first one absent. One field,
 * mainLayout, is not looked up at all but taken from the root, so it never causes a failure. A
 * returned binding therefore has every field set, and no field changes after construction.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrerix.views.CircleImageView;
import com.eldatec.smart.R;

public final class LayoutEditProfileBinding implements ViewBinding {
  /**
   * Top of the tree; bind casts it to RelativeLayout, so the layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CircleImageView ivDialog;

  @NonNull
  public final ImageView ivEditProfilePicture;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutDialog;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * Typed as plain View, so the view under this id can be of any view class without the lookup
   * failing on type.
   */
  @NonNull
  public final View line1;

  /**
   * The same object as rootView, so mainLayout and getRoot() give one and the same view.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView menuUsername;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView usertitle;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * mainLayout.
   */
  private LayoutEditProfileBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull CircleImageView ivDialog,
      @NonNull ImageView ivEditProfilePicture, @NonNull CircleImageView ivProfile,
      @NonNull LinearLayout layoutButtons, @NonNull LinearLayout layoutContent,
      @NonNull RelativeLayout layoutDialog, @NonNull LinearLayout layoutTitle, @NonNull View line1,
      @NonNull RelativeLayout mainLayout, @NonNull TextView menuUsername, @NonNull TextView tvTitle,
      @NonNull TextView usertitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivDialog = ivDialog;
    this.ivEditProfilePicture = ivEditProfilePicture;
    this.ivProfile = ivProfile;
    this.layoutButtons = layoutButtons;
    this.layoutContent = layoutContent;
    this.layoutDialog = layoutDialog;
    this.layoutTitle = layoutTitle;
    this.line1 = line1;
    this.mainLayout = mainLayout;
    this.menuUsername = menuUsername;
    this.tvTitle = tvTitle;
    this.usertitle = usertitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters; attaching is left to addView below
    // so the returned view stays the layout's own root.
    View root = inflater.inflate(R.layout.layout_edit_profile, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and reaches the throw below, with id naming the
    // view not found.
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
      // Assignment to CircleImageView requires the view under this id to be of that class or a
      // subclass; another view type throws ClassCastException rather than reporting a missing
      // view.
      CircleImageView ivDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivDialog == null) {
        break missingId;
      }

      id = R.id.ivEditProfilePicture;
      ImageView ivEditProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivEditProfilePicture == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutDialog;
      RelativeLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.line1;
      // Any view class is accepted here; only a missing view under this id fails.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup and no id recorded, so it cannot break out of
      // the block; a root that is not a RelativeLayout throws ClassCastException here instead.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.menu_username;
      TextView menuUsername = ViewBindings.findChildViewById(rootView, id);
      if (menuUsername == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.usertitle;
      TextView usertitle = ViewBindings.findChildViewById(rootView, id);
      if (usertitle == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the root is cast once more for the private
      // rootView field.
      return new LayoutEditProfileBinding((RelativeLayout) rootView, btnCancel, btnConfirm, ivDialog,
          ivEditProfilePicture, ivProfile, layoutButtons, layoutContent, layoutDialog, layoutTitle,
          line1, mainLayout, menuUsername, tvTitle, usertitle);
    }
    // Gives the full resource name of the first view found absent in lookup order, e.g.
    // package:id/tvTitle if menu_username exists but tvTitle does not; views after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
