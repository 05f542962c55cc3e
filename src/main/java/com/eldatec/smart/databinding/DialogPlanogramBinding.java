/*
 * Binds the dialog_planogram layout, a RelativeLayout root with title, accept/reject radio
 * buttons, a reason field, a separator view and two buttons, to final fields. inflate creates the
 * tree and hands it to bind. bind looks up each child by id in a fixed order, stops at the first
 * absent one, and builds the binding only when all were found.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class DialogPlanogramBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnback;

  @NonNull
  public final Button btnsave;

  /**
   * Declared as plain View, so any view class carrying the line1 id satisfies the lookup.
   */
  @NonNull
  public final View line1;

  /**
   * Not a child lookup: bind sets this to the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RadioButton rbtnAccept;

  @NonNull
  public final RadioButton rbtnReject;

  @NonNull
  public final EditText rejectReason;

  @NonNull
  public final TextView tvTitle;

  private DialogPlanogramBinding(@NonNull RelativeLayout rootView, @NonNull Button btnback,
      @NonNull Button btnsave, @NonNull View line1, @NonNull RelativeLayout mainLayout,
      @NonNull RadioButton rbtnAccept, @NonNull RadioButton rbtnReject,
      @NonNull EditText rejectReason, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnback = btnback;
    this.btnsave = btnsave;
    this.line1 = line1;
    this.mainLayout = mainLayout;
    this.rbtnAccept = rbtnAccept;
    this.rbtnReject = rbtnReject;
    this.rejectReason = rejectReason;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlanogramBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlanogramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it is done explicitly below, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_planogram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlanogramBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      // Each step stores the id before searching, so a break leaves id pointing at the missing
      // view for the error message.
      id = R.id.btnback;
      Button btnback = ViewBindings.findChildViewById(rootView, id);
      if (btnback == null) {
        break missingId;
      }

      id = R.id.btnsave;
      Button btnsave = ViewBindings.findChildViewById(rootView, id);
      if (btnsave == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // This cast sits between lookups. If the root is not a RelativeLayout, a ClassCastException
      // is thrown only after btnback, btnsave and line1 were already found.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.rbtn_accept;
      RadioButton rbtnAccept = ViewBindings.findChildViewById(rootView, id);
      if (rbtnAccept == null) {
        break missingId;
      }

      id = R.id.rbtn_reject;
      RadioButton rbtnReject = ViewBindings.findChildViewById(rootView, id);
      if (rbtnReject == null) {
        break missingId;
      }

      id = R.id.reject_reason;
      EditText rejectReason = ViewBindings.findChildViewById(rootView, id);
      if (rejectReason == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPlanogramBinding((RelativeLayout) rootView, btnback, btnsave, line1,
          mainLayout, rbtnAccept, rbtnReject, rejectReason, tvTitle);
    }
    // Only reachable by break. For example, a missing reject_reason view yields a
    // NullPointerException whose message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
