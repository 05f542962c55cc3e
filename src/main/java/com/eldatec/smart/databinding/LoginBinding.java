/*
 * Binds the login layout: mobile number and password fields with their labels, an auto-login
 * checkbox, login, about, setting and exit buttons, a logo and three containers. inflate builds
 * the layout and passes the root to bind. bind resolves thirteen child ids in declaration order,
 * and each one is required. The first one that cannot be found stops the process with a
 * NullPointerException naming it. No listeners or values are set here, so reading the fields and
 * wiring the buttons is left to the caller. The root must be a LinearLayout.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class LoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button aboutBtn;

  /**
   * Only the view is held; its checked state is neither read nor set by this class.
   */
  @NonNull
  public final CheckBox autoLoginCheckbox;

  @NonNull
  public final Button exitBtn;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final Button loginBtn;

  /**
   * The field that takes the typed mobile number; the binding does not read or validate its text.
   */
  @NonNull
  public final EditText mobileNumber;

  @NonNull
  public final TextView mobileNumberLabel;

  /**
   * The password input; input type and masking come from the layout, not from this class.
   */
  @NonNull
  public final EditText password;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final Button settingBtn;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private LoginBinding(@NonNull LinearLayout rootView, @NonNull Button aboutBtn,
      @NonNull CheckBox autoLoginCheckbox, @NonNull Button exitBtn, @NonNull ImageView imgLogo,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull Button loginBtn, @NonNull EditText mobileNumber,
      @NonNull TextView mobileNumberLabel, @NonNull EditText password,
      @NonNull TextView passwordLabel, @NonNull RelativeLayout relativeLayout1,
      @NonNull Button settingBtn) {
    this.rootView = rootView;
    this.aboutBtn = aboutBtn;
    this.autoLoginCheckbox = autoLoginCheckbox;
    this.exitBtn = exitBtn;
    this.imgLogo = imgLogo;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.loginBtn = loginBtn;
    this.mobileNumber = mobileNumber;
    this.mobileNumberLabel = mobileNumberLabel;
    this.password = password;
    this.passwordLabel = passwordLabel;
    this.relativeLayout1 = relativeLayout1;
    this.settingBtn = settingBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and then adds to the parent only on request, so bind always receives the
    // layout root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, on failure, it names the view that broke the chain.
      id = R.id.aboutBtn;
      Button aboutBtn = ViewBindings.findChildViewById(rootView, id);
      if (aboutBtn == null) {
        break missingId;
      }

      id = R.id.auto_login_checkbox;
      CheckBox autoLoginCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (autoLoginCheckbox == null) {
        break missingId;
      }

      id = R.id.exitBtn;
      Button exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      EditText mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.mobile_number_label;
      TextView mobileNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberLabel == null) {
        break missingId;
      }

      // The password field is looked up after mobile_number_label; if both are missing, only
      // mobile_number_label is reported, because the first failure exits the block.
      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_label;
      TextView passwordLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordLabel == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.settingBtn;
      Button settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all thirteen lookups succeed, so a wrong root
      // type gives ClassCastException, not the missing-id exception.
      return new LoginBinding((LinearLayout) rootView, aboutBtn, autoLoginCheckbox, exitBtn,
          imgLogo, linearLayout2, linearLayout3, loginBtn, mobileNumber, mobileNumberLabel,
          password, passwordLabel, relativeLayout1, settingBtn);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
