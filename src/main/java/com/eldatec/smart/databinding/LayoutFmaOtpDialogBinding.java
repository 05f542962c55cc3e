/*
 * Binds the OTP dialog layout: the cancel, confirm and resend Buttons, the etOtp EditText, a
 * CircleImageView, the title, content and timer TextViews, a divider View and the nested
 * containers that hold them. inflate creates the tree and passes it to bind. bind resolves the
 * children in field order and either builds the binding or throws a NullPointerException naming
 * the first id not found. mainLayout and the private rootView are the same RelativeLayout, because
 * mainLayout is taken from the root rather than looked up. The object holds only these final
 * references and keeps no other state.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrerix.views.CircleImageView;
import com.eldatec.smart.R;

public final class LayoutFmaOtpDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnResentOtp;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final FrameLayout flContent;

  /**
   * ivDialog's type comes from the com.jalrerix.views library; a view of another type at this id
   * would fail the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final CircleImageView ivDialog;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutDialog;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * line1 is typed as plain View, so any view class at that id satisfies bind.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  private LayoutFmaOtpDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull Button btnResentOtp, @NonNull EditText etOtp,
      @NonNull FrameLayout flContent, @NonNull CircleImageView ivDialog,
      @NonNull LinearLayout layoutButtons, @NonNull LinearLayout layoutContent,
      @NonNull RelativeLayout layoutDialog, @NonNull LinearLayout layoutTitle, @NonNull View line1,
      @NonNull RelativeLayout mainLayout, @NonNull TextView tvContent, @NonNull TextView tvTimer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnResentOtp = btnResentOtp;
    this.etOtp = etOtp;
    this.flContent = flContent;
    this.ivDialog = ivDialog;
    this.layoutButtons = layoutButtons;
    this.layoutContent = layoutContent;
    this.layoutDialog = layoutDialog;
    this.layoutTitle = layoutTitle;
    this.line1 = line1;
    this.mainLayout = mainLayout;
    this.tvContent = tvContent;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFmaOtpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFmaOtpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps root as the dialog's own RelativeLayout; attaching through
    // the inflater would return parent instead and break the cast in bind.
    View root = inflater.inflate(R.layout.layout_fma_otp_dialog, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFmaOtpDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that came back
    // null; only a break reaches the throw.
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

      id = R.id.btn_resent_otp;
      Button btnResentOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnResentOtp == null) {
        break missingId;
      }

      id = R.id.etOtp;
      EditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivDialog;
      CircleImageView ivDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivDialog == null) {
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

      // layoutDialog is a nested RelativeLayout looked up by id, separate from the root
      // RelativeLayout.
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
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only below
      // rootView and would not match the root itself; this cast also throws a ClassCastException
      // before tvContent is checked if the root is not a RelativeLayout.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and again as mainLayout, so both fields
      // refer to one view.
      return new LayoutFmaOtpDialogBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          btnResentOtp, etOtp, flContent, ivDialog, layoutButtons, layoutContent, layoutDialog,
          layoutTitle, line1, mainLayout, tvContent, tvTimer, tvTitle);
    }
    // Reports e.g. "Missing required view with ID: com.eldatec.smart:id/tv_timer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
