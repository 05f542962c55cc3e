/*
 * Binds the layout_alert_bottom_sheet_dialog layout: a RelativeLayout root holding two buttons, a
 * circular image, two text views, a divider view and several nested containers. inflate inflates
 * without attaching, optionally adds the root to the parent, and passes it to bind. bind looks up
 * ten descendants by ID in a fixed order and throws on the first that is missing, naming its
 * resource. The root is also exposed as mainLayout, so that field and getRoot() return the same
 * object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrerix.views.CircleImageView;
import com.eldatec.smart.R;

public final class LayoutAlertBottomSheetDialogBinding implements ViewBinding {
  /**
   * Same object as mainLayout. Both are set from the root passed to bind.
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
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutDialog;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final View line1;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutAlertBottomSheetDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull CircleImageView ivDialog,
      @NonNull LinearLayout layoutButtons, @NonNull LinearLayout layoutContent,
      @NonNull RelativeLayout layoutDialog, @NonNull LinearLayout layoutTitle, @NonNull View line1,
      @NonNull RelativeLayout mainLayout, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivDialog = ivDialog;
    this.layoutButtons = layoutButtons;
    this.layoutContent = layoutContent;
    this.layoutDialog = layoutDialog;
    this.layoutTitle = layoutTitle;
    this.line1 = line1;
    this.mainLayout = mainLayout;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller asks. The addView below attaches instead, and
    // it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_alert_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertBottomSheetDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups run in the order shown. Each assigns id first, so a break leaves id naming the
    // view that was not found. If btnConfirm and tvTitle were both absent, the error would name
    // btnConfirm.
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

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      // Here layoutContent must resolve to a LinearLayout, while the about dialog's layoutContent
      // is a RelativeLayout. The lookup does not check the type, so a mismatched view fails with a
      // ClassCastException on this assignment.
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
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // The root is used directly, with no lookup or null check. A root that is not a
      // RelativeLayout throws a ClassCastException at this cast.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutAlertBottomSheetDialogBinding((RelativeLayout) rootView, btnCancel,
          btnConfirm, ivDialog, layoutButtons, layoutContent, layoutDialog, layoutTitle, line1,
          mainLayout, tvContent, tvTitle);
    }
    // Converts the failed ID into its full resource name so the exception identifies which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
