/*
 * Wraps the inflated helpdesk dialog layout so callers reach its views through typed final fields.
 * Both inflate overloads end in bind, which resolves each child view by id in a fixed order. bind
 * calls the private constructor only when every lookup succeeds. The first id it cannot find
 * aborts binding with a NullPointerException naming that resource, so a returned binding never
 * holds a null field.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrerix.views.CircleImageView;
import com.eldatec.smart.R;

public final class LayoutHelpdeskDialogBinding implements ViewBinding {
  /**
   * Same object as mainLayout, because bind passes the root view for both; getRoot exposes it
   * under the ViewBinding contract.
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
  public final LinearLayout llNumber;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView tvClickHere;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  private LayoutHelpdeskDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivUser, @NonNull RelativeLayout layoutContent, @NonNull View line1,
      @NonNull LinearLayout llNumber, @NonNull RelativeLayout mainLayout,
      @NonNull TextView tvClickHere, @NonNull TextView tvNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.layoutContent = layoutContent;
    this.line1 = line1;
    this.llNumber = llNumber;
    this.mainLayout = mainLayout;
    this.tvClickHere = tvClickHere;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHelpdeskDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHelpdeskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView lets the parent supply layout params
    // while bind still receives the layout's own root. Passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_helpdesk_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHelpdeskDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so when a break leaves the block, id still holds the
    // id that failed. The lookup order decides which id is reported if several are missing.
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

      id = R.id.llNumber;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining text views are checked.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.tvClickHere;
      TextView tvClickHere = ViewBindings.findChildViewById(rootView, id);
      if (tvClickHere == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutHelpdeskDialogBinding((RelativeLayout) rootView, ivUser, layoutContent, line1,
          llNumber, mainLayout, tvClickHere, tvNumber, tvTitle);
    }
    // Reached only through a break. For example, a layout that has every view up to llNumber but
    // lacks tvClickHere stops at that check and reports the tvClickHere resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
