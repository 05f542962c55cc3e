/*
 * Binds the update-password screen. It inflates R.layout.activity_update_password, then looks up
 * the logo, the requirement text, three password fields with their TextInputLayout wrappers and
 * the submit button, and holds them in final fields. Both inflate overloads end in bind, and bind
 * is the only caller of the private constructor, so an instance exists only when every required
 * view was found. A missing view makes bind throw a NullPointerException that names the view's
 * resource. The root must be a LinearLayout, because bind casts it.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.eldatec.smart.R;

public final class ActivityUpdatePasswordBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView passwordRequirements;

  @NonNull
  public final LinearLayout passwordRequirementsLayout;

  @NonNull
  public final Button updatePasswordButton;

  @NonNull
  public final EditText updatePasswordCurrentPassword;

  @NonNull
  public final TextInputLayout updatePasswordCurrentPasswordHint;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to it rather than
   * searching for a child view.
   */
  @NonNull
  public final LinearLayout updatePasswordForm;

  @NonNull
  public final EditText updatePasswordNewConfirmPassword;

  @NonNull
  public final TextInputLayout updatePasswordNewConfirmPasswordHint;

  @NonNull
  public final EditText updatePasswordNewPassword;

  @NonNull
  public final TextInputLayout updatePasswordNewPasswordHint;

  /**
   * Private so that instances come only from bind, after each view has been checked for null; it
   * only stores its arguments.
   */
  private ActivityUpdatePasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo,
      @NonNull TextView passwordRequirements, @NonNull LinearLayout passwordRequirementsLayout,
      @NonNull Button updatePasswordButton, @NonNull EditText updatePasswordCurrentPassword,
      @NonNull TextInputLayout updatePasswordCurrentPasswordHint,
      @NonNull LinearLayout updatePasswordForm,
      @NonNull EditText updatePasswordNewConfirmPassword,
      @NonNull TextInputLayout updatePasswordNewConfirmPasswordHint,
      @NonNull EditText updatePasswordNewPassword,
      @NonNull TextInputLayout updatePasswordNewPasswordHint) {
    this.rootView = rootView;
    this.logo = logo;
    this.passwordRequirements = passwordRequirements;
    this.passwordRequirementsLayout = passwordRequirementsLayout;
    this.updatePasswordButton = updatePasswordButton;
    this.updatePasswordCurrentPassword = updatePasswordCurrentPassword;
    this.updatePasswordCurrentPasswordHint = updatePasswordCurrentPasswordHint;
    this.updatePasswordForm = updatePasswordForm;
    this.updatePasswordNewConfirmPassword = updatePasswordNewConfirmPassword;
    this.updatePasswordNewConfirmPasswordHint = updatePasswordNewConfirmPasswordHint;
    this.updatePasswordNewPassword = updatePasswordNewPassword;
    this.updatePasswordNewPasswordHint = updatePasswordNewPasswordHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters. With true, the inflater would return the parent, and bind would be handed
    // the wrong view; attaching is done below instead.
    View root = inflater.inflate(R.layout.activity_update_password, parent, false);
    // parent.addView is called when attachToParent is true, so parent must be non-null in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // For example, if logo is found but password_requirements is not, id still holds
      // R.id.password_requirements at the break, so the message names it even if later views are
      // also missing.
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.password_requirements;
      TextView passwordRequirements = ViewBindings.findChildViewById(rootView, id);
      if (passwordRequirements == null) {
        break missingId;
      }

      id = R.id.password_requirements_layout;
      LinearLayout passwordRequirementsLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordRequirementsLayout == null) {
        break missingId;
      }

      id = R.id.update_password_button;
      Button updatePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordButton == null) {
        break missingId;
      }

      id = R.id.update_password_current_password;
      EditText updatePasswordCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordCurrentPassword == null) {
        break missingId;
      }

      id = R.id.update_password_current_password_hint;
      TextInputLayout updatePasswordCurrentPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordCurrentPasswordHint == null) {
        break missingId;
      }

      // The form is the root itself, so there is no lookup or null check here. A root that is not
      // a LinearLayout throws ClassCastException at this cast, before the remaining fields are
      // looked up.
      LinearLayout updatePasswordForm = (LinearLayout) rootView;

      id = R.id.update_password_new_confirm_password;
      EditText updatePasswordNewConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordNewConfirmPassword == null) {
        break missingId;
      }

      id = R.id.update_password_new_confirm_password_hint;
      TextInputLayout updatePasswordNewConfirmPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordNewConfirmPasswordHint == null) {
        break missingId;
      }

      id = R.id.update_password_new_password;
      EditText updatePasswordNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordNewPassword == null) {
        break missingId;
      }

      id = R.id.update_password_new_password_hint;
      TextInputLayout updatePasswordNewPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordNewPasswordHint == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root is cast again for the rootView
      // field.
      return new ActivityUpdatePasswordBinding((LinearLayout) rootView, logo, passwordRequirements,
          passwordRequirementsLayout, updatePasswordButton, updatePasswordCurrentPassword,
          updatePasswordCurrentPasswordHint, updatePasswordForm, updatePasswordNewConfirmPassword,
          updatePasswordNewConfirmPasswordHint, updatePasswordNewPassword,
          updatePasswordNewPasswordHint);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which is
    // appended to the fixed prefix below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
