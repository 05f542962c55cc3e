/*
 * Binds the activity_login_availability layout to typed final fields: helpdesk and about buttons,
 * a login button, username and password fields with their hint wrappers, language and server
 * spinners and three images. Unlike the other lookups, the loginForm field is not searched for: it
 * is the root LinearLayout itself, so rootView and loginForm refer to the same object. The inflate
 * methods create the tree and pass its root to bind. bind resolves the twelve remaining children
 * by id and throws on the first one that is missing, so every field of a returned instance is
 * non-null.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.eldatec.smart.R;

public final class ActivityLoginAvailabilityBinding implements ViewBinding {
  @NonNull
  public final ImageButton btnHelpdesk;

  @NonNull
  public final ImageView languageImage;

  @NonNull
  public final ImageButton loginAboutButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final LinearLayout loginForm;

  @NonNull
  public final Spinner loginLanguageSpinner;

  @NonNull
  public final EditText loginPassword;

  @NonNull
  public final TextInputLayout loginPasswordHint;

  @NonNull
  public final EditText loginUsername;

  @NonNull
  public final TextInputLayout loginUsernameHint;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView serverImage;

  @NonNull
  public final Spinner serverSelection;

  @NonNull
  private final LinearLayout rootView;

  private ActivityLoginAvailabilityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnHelpdesk, @NonNull ImageView languageImage,
      @NonNull ImageButton loginAboutButton, @NonNull Button loginButton,
      @NonNull LinearLayout loginForm, @NonNull Spinner loginLanguageSpinner,
      @NonNull EditText loginPassword, @NonNull TextInputLayout loginPasswordHint,
      @NonNull EditText loginUsername, @NonNull TextInputLayout loginUsernameHint,
      @NonNull ImageView logo, @NonNull ImageView serverImage,
      @NonNull Spinner serverSelection) {
    this.rootView = rootView;
    this.btnHelpdesk = btnHelpdesk;
    this.languageImage = languageImage;
    this.loginAboutButton = loginAboutButton;
    this.loginButton = loginButton;
    this.loginForm = loginForm;
    this.loginLanguageSpinner = loginLanguageSpinner;
    this.loginPassword = loginPassword;
    this.loginPasswordHint = loginPasswordHint;
    this.loginUsername = loginUsername;
    this.loginUsernameHint = loginUsernameHint;
    this.logo = logo;
    this.serverImage = serverImage;
    this.serverSelection = serverSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, leaving the root without container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by hand so that the inflater returns this layout's root instead of the
    // parent, which is what bind and the loginForm cast expect.
    View root = inflater.inflate(R.layout.activity_login_availability, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginAvailabilityBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so a break leaves id on the first missing view in the
    // order btn_helpdesk, language_image, login_about_button, login_button,
    // login_language_spinner, login_password, login_password_hint, login_username,
    // login_username_hint, logo, server_image, server_selection.
    missingId: {
      id = R.id.btn_helpdesk;
      ImageButton btnHelpdesk = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpdesk == null) {
        break missingId;
      }

      id = R.id.language_image;
      ImageView languageImage = ViewBindings.findChildViewById(rootView, id);
      if (languageImage == null) {
        break missingId;
      }

      id = R.id.login_about_button;
      ImageButton loginAboutButton = ViewBindings.findChildViewById(rootView, id);
      if (loginAboutButton == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // The root view itself is the login form.
      LinearLayout loginForm = (LinearLayout) rootView;

      // The loginForm step does not touch id, so the error message stays correct for any lookup
      // from here on.
      id = R.id.login_language_spinner;
      Spinner loginLanguageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loginLanguageSpinner == null) {
        break missingId;
      }

      id = R.id.login_password;
      EditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_password_hint;
      // The hint wrapper and the text field inside it are looked up separately; both must be
      // present for binding to succeed.
      TextInputLayout loginPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordHint == null) {
        break missingId;
      }

      id = R.id.login_username;
      EditText loginUsername = ViewBindings.findChildViewById(rootView, id);
      if (loginUsername == null) {
        break missingId;
      }

      id = R.id.login_username_hint;
      TextInputLayout loginUsernameHint = ViewBindings.findChildViewById(rootView, id);
      if (loginUsernameHint == null) {
        break missingId;
      }

      // The logo id is shared with other layouts, but findChildViewById searches only under this
      // rootView, so a logo in another layout does not count.
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.server_image;
      ImageView serverImage = ViewBindings.findChildViewById(rootView, id);
      if (serverImage == null) {
        break missingId;
      }

      id = R.id.server_selection;
      Spinner serverSelection = ViewBindings.findChildViewById(rootView, id);
      if (serverSelection == null) {
        break missingId;
      }

      // loginForm and the root are passed as the same LinearLayout; a root of any other type has
      // already failed at the loginForm cast with ClassCastException.
      return new ActivityLoginAvailabilityBinding((LinearLayout) rootView, btnHelpdesk,
          languageImage, loginAboutButton, loginButton, loginForm, loginLanguageSpinner,
          loginPassword, loginPasswordHint, loginUsername, loginUsernameHint, logo, serverImage,
          serverSelection);
    }
    // For a missing server spinner, the message ends in id/server_selection.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
